/*
 * Adapts the parent overlay for line OCR. Only the two landscape orientations are allowed. The
 * showInfoMessages setting picks the quad view preset and, after the parent's view setup, turns
 * status text messages on or off.
 */
package com.microblink.fragment.overlay;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.uisettings.OcrLineUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Default overlay controller for OCR in scan mode (Photopay).
 */
public class OcrLineOverlayController extends PhotopayOverlayController {

    /**
     * Read once in the constructor; both the preset choice and the status message switch depend on
     * it, so they always agree.
     */
    private boolean showInfoMessages;

    /**
     * Construct new OverlayController for scan capable recognizers with the provided
     * {@link OcrLineUISettings} and {@link ScanResultListener}.
     * 
     * @param uiSettings UI settings object to provide settings
     * @param resultListener result listener to receive callback
     */
    public OcrLineOverlayController(final OcrLineUISettings uiSettings,
                                    final ScanResultListener resultListener) {
        super(uiSettings, resultListener);
        showInfoMessages = uiSettings.getShowInfoMessages();

    }

    @Override
    public boolean isOrientationAllowed(Orientation orientation) {
        // Only the two landscape values pass; every other Orientation value returns false.
        return orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT ||
                orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    }

    @Override
    protected final QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView) {
        // The preset with info is chosen exactly when setupViews later enables status messages.
        if (showInfoMessages) {
            return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO);
        } else {
            return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY);
        }
    }

    @Override
    protected final void setupViews(final RecognizerRunnerView recognizerRunnerView) {
        // Status messages are configured only after the parent setup has finished.
        super.setupViews(recognizerRunnerView);

        if (showInfoMessages) {
            // Equivalent to passing showInfoMessages directly: true enables messages, false
            // disables them.
            statusTextManager.setStatusMessagesEnabled(true);
        } else {
            statusTextManager.setStatusMessagesEnabled(false);
        }
    }

}
