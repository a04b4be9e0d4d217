package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.fragment.overlay.PhotopayOverlayController;
import com.microblink.uisettings.PhotopayUISettings;

/**
 * Scanning activity that uses the Photopay overlay, configured from the starting
 * {@link android.content.Intent Intent}.
 */
public class PhotopayActivity extends BaseScanActivity {

    @Override
    protected BaseScanOverlayController createOverlayController(Intent intent) {
        // Settings are read from the starting intent. Subclasses override this to supply a
        // different overlay.
        return new PhotopayOverlayController(new PhotopayUISettings(intent), this);
    }
}
