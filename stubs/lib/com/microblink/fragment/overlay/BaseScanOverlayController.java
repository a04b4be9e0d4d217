// Stand-in for the scanning SDK's BaseScanOverlayController: the base of the scan overlays, binding the UI settings' recognizers, the scanning view and the result listener.
package com.microblink.fragment.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BaseScanUISettings;
import com.microblink.uisettings.options.OverlayOrientation;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectangleView;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

/**
 * When the scanning view is created, it gets the recognizers of the UI settings and this
 * controller's callbacks, and {@link #setupViews(RecognizerRunnerView)} lays the overlay over it.
 * The torch button (id from {@link #getTorchButtonId()}) is shown once the camera reports a
 * torch. When scanning is done the result is shown and handed to the result listener.
 */
public abstract class BaseScanOverlayController implements ScanningOverlay, FailedDetectionCallback, PointsDetectionCallback, OnActivityFlipListener, OrientationAllowedListener {

    protected BaseScanUISettings uiSettings;
    protected RecognizerBundle recognizerBundle;
    protected ScanResultListener scanResultListener;
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;
    protected MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();
    protected ViewGroup overlayView;
    protected QuadViewManager quadViewManager;
    protected PointSetView pointSetView;
    protected ImageButton backButton;
    protected boolean showFocusRectangle = false;
    protected FocusRectangleView focusRectangleView;

    private final TorchController torchController = new TorchController();

    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            BaseScanOverlayController.this.onResume();
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            BaseScanOverlayController.this.onConfigurationChanged(newConfig);
        }
    };

    private final BaseCameraEventsListener cameraEventsListener = new BaseCameraEventsListener() {
        @Override
        public void onCameraPreviewStarted() {
            torchController.onTorchSupportStatusAvailable();
        }

        @Override
        public void onCameraPreviewStopped() {
        }

        @Override
        public void onError(Throwable exc) {
            Log.e(BaseScanOverlayController.this, exc, "Camera error: {}", exc.getMessage());
        }

        @Override
        public void onAutofocusStarted(Rect[] focusAreas) {
        }

        @Override
        public void onAutofocusStopped(Rect[] focusAreas) {
        }

        @Override
        public void onAutofocusFailed() {
            BaseScanOverlayController.this.onAutofocusFailed();
        }
    };

    public BaseScanOverlayController(BaseScanUISettings uiSettings, ScanResultListener scanResultListener) {
        this.uiSettings = uiSettings;
        this.recognizerBundle = uiSettings.getRecognizerBundle();
        this.scanResultListener = scanResultListener;
        mMetadataCallbacks.setFailedDetectionCallback(this);
        mMetadataCallbacks.setPointsDetectionCallback(this);
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity) {
        mRecognizerRunnerFragment = fragment;
        fragment.registerLifecycleObserver(lifecycleObserver);
        fragment.setCameraEventsListener(cameraEventsListener);
        OverlayOrientation forcedOrientation = uiSettings.getForcedOrientation();
        if (forcedOrientation != null) {
            activity.setRequestedOrientation(forcedOrientation.toActivityInfoOrientation());
        }
    }

    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment fragment) {
        RecognizerRunnerView recognizerRunnerView = fragment.getRecognizerRunnerView();
        recognizerRunnerView.setRecognizerBundle(recognizerBundle);
        recognizerRunnerView.setMetadataCallbacks(mMetadataCallbacks);
        recognizerRunnerView.setOrientationAllowedListener(this);
        recognizerRunnerView.setOnActivityFlipListener(this);
        Orientation preferredOrientation = getPreferredOrientation();
        if (preferredOrientation != null) {
            recognizerRunnerView.setInitialOrientation(preferredOrientation);
        }
        setupViews(recognizerRunnerView);
        ImageView torchButton = overlayView == null || getTorchButtonId() == 0 ? null : (ImageView) overlayView.findViewById(getTorchButtonId());
        torchController.setup(torchButton, recognizerRunnerView, R.drawable.mb_ic_flash_off_24dp, R.drawable.mb_ic_flash_on_24dp);
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        showRecognitionResult(recognitionSuccessType);
        if (recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL) {
            onRecognitionSuccess(recognitionSuccessType);
        }
        scanResultListener.onScanningDone(recognitionSuccessType);
    }

    /**
     * Lays this overlay's views over the scanning view, into {@link #overlayView}.
     */
    protected abstract void setupViews(RecognizerRunnerView recognizerRunnerView);

    protected PointSetView createPointSetView(RecognizerRunnerView recognizerRunnerView) {
        return new PointSetView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation(), 7, Color.WHITE);
    }

    protected RecognizerRunnerView getRecognizerRunnerView() {
        return mRecognizerRunnerFragment.getRecognizerRunnerView();
    }

    protected void onBackPressed() {
        mRecognizerRunnerFragment.getActivity().onBackPressed();
    }

    /**
     * The bundle only tests detection: there is no help for that.
     */
    protected void handleNonRecognitionMode() {
        hideHelpButton();
    }

    /**
     * Overlays with a help button hide it.
     */
    protected void hideHelpButton() {
    }

    /**
     * Id of the torch button in {@link #overlayView}; 0 for none.
     */
    protected int getTorchButtonId() {
        return 0;
    }

    /**
     * Orientation the scanning view starts in; null for the screen's own.
     */
    protected Orientation getPreferredOrientation() {
        return null;
    }

    /**
     * Shows how scanning ended.
     */
    protected void showRecognitionResult(RecognitionSuccessType recognitionSuccessType) {
    }

    /**
     * Something was recognized: the detected points are no longer needed.
     */
    protected void onRecognitionSuccess(RecognitionSuccessType recognitionSuccessType) {
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
    }

    @Override
    public boolean isOrientationAllowed(Orientation orientation) {
        return true;
    }

    @Override
    public void onActivityFlip() {
        if (pointSetView != null) {
            pointSetView.setHostActivityOrientation(getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    public void onAutofocusFailed() {
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (pointSetView != null) {
            pointSetView.setHostActivityOrientation(getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onDetectionFailed() {
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detection) {
        if (pointSetView != null) {
            pointSetView.setDisplayablePointsDetection(detection);
        }
    }

    /**
     * A document quad was detected; overlays that show detection status override this.
     */
    public void onQuadDetection(DisplayableQuadDetection quadDetection) {
    }

    /**
     * The scanning fragment resumed; the torch is known again once the preview starts.
     */
    public void onResume() {
    }
}
