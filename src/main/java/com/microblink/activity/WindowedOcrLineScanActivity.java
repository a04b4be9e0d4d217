package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.fragment.overlay.WindowedOcrLineOverlayController;
import com.microblink.uisettings.WindowedOcrLineUISettings;

/**
 * Scanning activity that uses the windowed OCR line overlay, configured from the starting
 * {@link android.content.Intent Intent}.
 */
@Deprecated
public class WindowedOcrLineScanActivity extends PhotopayActivity {

    @Override
    protected final BaseScanOverlayController createOverlayController(Intent intent) {
        // This only replaces the overlay built from the starting intent. It is final and cannot be
        // overridden further.
        return new WindowedOcrLineOverlayController(new WindowedOcrLineUISettings(intent), this);
    }
}
