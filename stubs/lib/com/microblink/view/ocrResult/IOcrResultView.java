// Stand-in for the scanning SDK's IOcrResultView: a view that shows OCR results over the camera preview.
package com.microblink.view.ocrResult;

import android.view.View;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.ocr.DisplayableOcrResult;

public interface IOcrResultView {
    View getView();

    void setHostActivityOrientation(Orientation orientation);

    void clearDisplayedContent();

    void addOcrResult(DisplayableOcrResult ocrResult);
}
