package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.WindowedOcrLineScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;

/**
 * Deprecated. It has exactly the options of PhotopayUISettings and differs only in launching
 * WindowedOcrLineScanActivity.
 */
@Deprecated
public class WindowedOcrLineUISettings extends PhotopayUISettings {

    /**
     * Creates default UI settings for windowed ocr line scan activity with
     * desired recognizer bundle.
     *
     * @param recognizerBundle bundle with desired recognizers
     */
    public WindowedOcrLineUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    @Override
    public Class<?> getTargetActivity() {
        return WindowedOcrLineScanActivity.class;
    }

    /**
     * Constructs WindowedOcrLineUISettings from given intent.
     * @param intent intent containing the UISettings
     */
    public WindowedOcrLineUISettings(Intent intent) {
        super(intent);
    }
}
