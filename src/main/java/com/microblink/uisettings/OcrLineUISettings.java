package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.OcrLineScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;

/**
 * Photopay settings redirected to OcrLineScanActivity, with one extra flag stored under a key in
 * the OcrLineScanActivity namespace.
 */
public class OcrLineUISettings extends PhotopayUISettings {
    private static final String showInfoMessagesKey = UISettings.buildOptionKeyConstant("OcrLineScanActivity", "showInfoMessages");

    /**
     * Creates default UI settings for ocr line scanning activity
     * using desired recognizer bundle.
     *
     * @param recognizerBundle bundle with desired recognizers
     */
    public OcrLineUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public boolean getShowInfoMessages() {
        // Info messages stay off unless setShowInfoMessages(true) was called.
        return readBoolean(showInfoMessagesKey, false);
    }

    @Override
    public Class<?> getTargetActivity() {
        return OcrLineScanActivity.class;
    }

    public void setShowInfoMessages(boolean showInfoMessages) {
        putBoolean(showInfoMessagesKey, showInfoMessages);
    }

    /**
     * Constructs OcrLineUISettings from given intent.
     * @param intent intent containing the UISettings
     */
    public OcrLineUISettings(Intent intent) {
        super(intent);
    }
}
