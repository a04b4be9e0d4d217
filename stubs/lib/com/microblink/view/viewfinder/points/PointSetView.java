// Stand-in for the scanning SDK's PointSetView: the view over the camera preview that shows the points the detector found.
package com.microblink.view.viewfinder.points;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the detections it is given until they are cleared.
 */
public class PointSetView extends View implements IDisplayablePointsView {

    /**
     * This stub only keeps detections in a list and has no onDraw, so nothing appears; the SDK's
     * PointSetView draws the detected points over the camera preview.
     */
    private final List<DisplayablePointsDetection> detections = new ArrayList<>();
    private Orientation hostOrientation;
    private final int pointRadius;
    private final int pointColor;

    public PointSetView(Context context, AttributeSet attrs, Orientation hostOrientation, int pointRadius, int pointColor) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
        this.pointRadius = pointRadius;
        this.pointColor = pointColor;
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

    @Override
    public void setHostActivityOrientation(Orientation hostOrientation) {
        this.hostOrientation = hostOrientation;
        invalidate();
    }

    @Override
    public void clearDisplayedContent() {
        detections.clear();
        invalidate();
    }
}
