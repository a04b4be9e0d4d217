// Stand-in for the scanning SDK's OcrResultDotsView: the view over the camera preview that shows OCR results and detected points as dots.
package com.microblink.view.ocrResult;

import android.content.Context;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the OCR results and detections it is given until they are cleared.
 */
public class OcrResultDotsView extends View implements IOcrResultView, IDisplayablePointsView {

    /**
     * Results and detections are only stored here, and each change calls invalidate(); this stub
     * has no onDraw, so nothing appears, whereas the SDK's view draws them as dots over the
     * preview.
     */
    private final List<DisplayableOcrResult> results = new ArrayList<>();
    private final List<DisplayablePointsDetection> detections = new ArrayList<>();
    private Orientation hostOrientation;
    private final Orientation initialOrientation;

    public OcrResultDotsView(Context context, Orientation hostOrientation, Orientation initialOrientation) {
        super(context);
        this.hostOrientation = hostOrientation;
        this.initialOrientation = initialOrientation;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(Orientation hostOrientation) {
        this.hostOrientation = hostOrientation;
        invalidate();
    }

    @Override
    public void clearDisplayedContent() {
        results.clear();
        detections.clear();
        invalidate();
    }

    @Override
    public void addOcrResult(DisplayableOcrResult ocrResult) {
        results.add(ocrResult);
        invalidate();
    }

    @Override
    public void addDisplayablePointsDetection(DisplayablePointsDetection detection) {
        detections.add(detection);
        invalidate();
    }

    @Override
    public void setDisplayablePointsDetection(DisplayablePointsDetection detection) {
        detections.clear();
        addDisplayablePointsDetection(detection);
    }
}
