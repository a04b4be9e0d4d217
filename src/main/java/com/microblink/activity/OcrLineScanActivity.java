package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.fragment.overlay.OcrLineOverlayController;
import com.microblink.uisettings.OcrLineUISettings;

/**
 * Scanning activity that uses the OCR line overlay, configured from the starting
 * {@link android.content.Intent Intent}.
 */
public class OcrLineScanActivity extends PhotopayActivity {

    @Override
    protected final BaseScanOverlayController createOverlayController(Intent intent) {
        // Settings come from the starting intent. This method is final, so subclasses keep this
        // overlay.
        return new OcrLineOverlayController(new OcrLineUISettings(intent), this);
    }
}
