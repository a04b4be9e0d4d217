package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.PhotopayActivity;
import com.microblink.entities.recognizers.RecognizerBundle;

/**
 * OCR settings bound to PhotopayActivity. Subclasses reuse all of its options and only override
 * getTargetActivity.
 */
public class PhotopayUISettings extends BaseOcrUISettings {
    /**
     * Creates default UI settings for photopay activity using desired recognizer bundle.
     *
     * @param recognizerBundle bundle with desired recognizers
     */
    public PhotopayUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    @Override
    public Class<?> getTargetActivity() {
        return PhotopayActivity.class;
    }

    /**
     * Constructs PhotopayUISettings from given intent.
     * @param intent intent containing the UISettings
     */
    public PhotopayUISettings(Intent intent) {
        super(intent);
    }
}
