// Stand-in for the scanning SDK's DocumentUISettings: the UI settings of a document scan, read by the document overlay (whose scan activity is not in the tree).
package com.microblink.uisettings;

import com.microblink.entities.recognizers.RecognizerBundle;

public abstract class DocumentUISettings extends BaseOcrUISettings {

    private static final String showMrzDetectionKey = buildOptionKeyConstant("DocumentScanActivity", "showMrzDetection");

    protected DocumentUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * Whether the points of a detected machine readable zone are shown.
     */
    public boolean getShowMrzDetection() {
        return readBoolean(showMrzDetectionKey, false);
    }
}
