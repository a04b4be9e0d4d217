// Stand-in for the scanning SDK's OcrResultCharsView: the view over the camera preview that shows the OCR results' characters.
package com.microblink.view.ocrResult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.ocr.DisplayableOcrResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the OCR results it is given until they are cleared.
 */
public class OcrResultCharsView extends View implements IOcrResultView {

    private final List<DisplayableOcrResult> results = new ArrayList<>();
    private Orientation hostOrientation;

    public OcrResultCharsView(Context context, AttributeSet attrs, Orientation hostOrientation) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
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
        invalidate();
    }

    @Override
    public void addOcrResult(DisplayableOcrResult ocrResult) {
        results.add(ocrResult);
        invalidate();
    }
}
