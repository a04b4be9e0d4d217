// Stand-in for the scanning SDK's BaseScanUISettings: the UI settings of the scan activities that run one RecognizerBundle.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.options.OverlayOrientation;

/**
 * The recognizer bundle travels in the same Intent as the options.
 */
public abstract class BaseScanUISettings extends UISettings {

    private static final String forcedOrientationKey = buildOptionKeyConstant("BaseScanActivity", "forcedOrientation");

    private final RecognizerBundle recognizerBundle;

    protected BaseScanUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    protected BaseScanUISettings(Intent intent) {
        super(intent);
        recognizerBundle = new RecognizerBundle();
        recognizerBundle.loadFromIntent(intent);
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    /**
     * Orientation the scan screen is held in, or null to follow the device.
     */
    public OverlayOrientation getForcedOrientation() {
        int ordinal = readInteger(forcedOrientationKey, -1);
        return ordinal < 0 ? null : OverlayOrientation.values()[ordinal];
    }

    @Override
    public void saveToIntent(Intent intent) {
        super.saveToIntent(intent);
        recognizerBundle.saveToIntent(intent);
    }
}
