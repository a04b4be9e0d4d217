/*
 * Drives the on-screen scanning status text: the base controller's detection, autofocus and resume
 * callbacks are passed to a StatusTextManager, which shows a string resource chosen from the
 * reported detection status. Final recognition outcomes switch the text through
 * updateStatusImmediately instead of updateStatus. The manager exists only after setupViews has
 * run, so the detection and resume paths check it for null before using it. The quad view always
 * comes from one fixed factory preset.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextSwitcher;

import com.microblink.fragment.overlay.components.StatusTextManager;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.PhotopayUISettings;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Overlay controller which shows detection and recognition status messages while scanning.
 */
public class PhotopayOverlayController extends BaseOcrOverlayController {

    /**
     * Created in setupViews from the overlay's status text switcher and null until then, which is
     * why the detection and resume handlers check it before use.
     */
    protected StatusTextManager statusTextManager = null;

    public PhotopayOverlayController(PhotopayUISettings initialSettings, ScanResultListener scanResultListener) {
        super(initialSettings, scanResultListener);
    }

    @Override
    protected QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView) {
        // Uses a fixed preset rather than anything from the UI settings, so every instance gets
        // the same corner-style quad view.
        return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY);
    }

    @Override
    public void onAutofocusFailed() {
        // Sets the autofocus failure text first, then lets the base class do its own handling;
        // this path expects setupViews to have already created the manager.
        statusTextManager.updateStatus(R.string.mb_autofocus_fail);
        super.onAutofocusFailed();
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();
        // Base handling runs first, then FAIL is mapped to the align prompt by
        // showDetectionStatus.
        showDetectionStatus(DetectionStatus.FAIL);
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detectionResult) {
        super.onPointsDetection(detectionResult);
        showDetectionStatus(detectionResult.getDetectionStatus());
    }

    @Override
    public void onQuadDetection(DisplayableQuadDetection quadDetection) {
        super.onQuadDetection(quadDetection);
        showDetectionStatus(quadDetection.getDetectionStatus());
    }

    @Override
    public void onResume() {
        // After resume the text goes back to the align prompt, but only once the views have been
        // set up.
        super.onResume();

        if(statusTextManager != null) {
            statusTextManager.updateStatus(R.string.mb_align);
        }
    }

    /**
     * Maps a detection status to a string resource, e.g. CAMERA_TOO_NEAR shows mb_camera_too_near.
     * Statuses not listed leave the current text unchanged, and the call does nothing before
     * setupViews.
     */
    private void showDetectionStatus(DetectionStatus detectionStatus) {
        if(statusTextManager == null) {
            return;
        }

        if (detectionStatus == DetectionStatus.SUCCESS) {
            statusTextManager.updateStatus(R.string.mb_processing);
        } else if (detectionStatus == DetectionStatus.FAIL) {
            statusTextManager.updateStatus(R.string.mb_align);
        } else if (detectionStatus == DetectionStatus.CAMERA_TOO_HIGH) {
            statusTextManager.updateStatus(R.string.mb_camera_too_high);
        } else if (detectionStatus == DetectionStatus.PARTIAL_OBJECT) {
            statusTextManager.updateStatus(R.string.mb_partial_detected);
        } else if (detectionStatus == DetectionStatus.CAMERA_AT_ANGLE) {
            statusTextManager.updateStatus(R.string.mb_camera_at_angle);
        } else if (detectionStatus == DetectionStatus.CAMERA_TOO_NEAR) {
            statusTextManager.updateStatus(R.string.mb_camera_too_near);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void setupViews(RecognizerRunnerView recognizerRunnerView) {
        super.setupViews(recognizerRunnerView);

        final TextSwitcher statusTextSwitcher = (TextSwitcher) overlayView.findViewById(R.id.defaultStatusTextSwitcher);
        // The switcher is looked up in overlayView, which the base setupViews call above must
        // already have inflated.
        statusTextManager = new StatusTextManager(statusTextSwitcher, R.style.MB_scan_status_text);
        // Made visible and seeded with the align prompt so text shows before the first detection
        // callback arrives.
        statusTextSwitcher.setVisibility(View.VISIBLE);
        statusTextManager.updateStatus(R.string.mb_align);
    }

    @Override
    protected final void showRecognitionResult(RecognitionSuccessType recSuccess) {
        // Values other than these three cases fall through and leave the text as it was.
        switch (recSuccess) {
            case SUCCESSFUL:
                statusTextManager.updateStatusImmediately(R.string.mb_full_recognition);
                break;
            case UNSUCCESSFUL:
                statusTextManager.updateStatusImmediately(R.string.mb_no_recognition);
                break;
            case PARTIAL:
                statusTextManager.updateStatusImmediately(R.string.mb_partial_recognition);
                break;
        }
    }
}
