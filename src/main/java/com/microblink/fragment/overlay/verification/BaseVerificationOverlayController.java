/*
 * Runs a camera scanning flow made of a document step and an optional additional step, all on one
 * recognizer runner view. The flow starts when the fragment attaches: the controller registers a
 * lifecycle observer and a camera events listener. When the view is created, it builds the step
 * list, adds the detection views and a container for the step overlay, and sets the bundle for the
 * current step. A first-side metadata callback moves the document step to its second side.
 * onScanningDone checks that the data of both sides match, then finishScanningStep either moves to
 * the next step or reports the result. Moving between steps reconfigures the same view, or
 * recreates it when the camera type changes. The shared state is currentStepIndex, documentSide
 * and mOverlayState.
 */
package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.recognition.RecognizerError;
import com.microblink.uisettings.BaseVerificationUISettings;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;
import com.microblink.view.viewfinder.points.PointSetView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Base overlay for the verification flow. It runs the document scanning step (first and second
 * side) and an optional additional step, configured with {@link AdditionalStepConfiguration},
 * reconfiguring the recognizers of the same camera view between steps.
 */
public abstract class BaseVerificationOverlayController implements ScanningOverlay, GlareCallback {
    /**
     * Describes the step that follows the document step: its recognizer, the listener told when
     * the step starts, the camera it needs and its overlay view. buildRecognizerBundle places the
     * recognizer alone in a fresh bundle, and that bundle takes its timeout from
     * getNumMsBeforeTimeout.
     */
    public static abstract class AdditionalStepConfiguration {
        private Recognizer<?,?> recognizer;
        private AdditionalStepEventListener eventListener;

        public AdditionalStepConfiguration(Recognizer<?,?> recognizer, AdditionalStepEventListener listener) {
            this.recognizer = recognizer;
            this.eventListener = listener;
        }

        public AdditionalStepEventListener getAdditionalStepEventListener() {
            return eventListener;
        }

        public Recognizer<?,?> getRecognizer() {
            return recognizer;
        }

        public abstract CameraType getCameraType();
        public abstract View createStepCameraOverlay();

        /**
         * Subclasses may override this. The default of 30000 ms becomes the timeout of the bundle
         * built for the additional step.
         */
        public int getNumMsBeforeTimeout() {
            return 30000;
        }
    }

    protected interface AdditionalStepEventListener {
        /**
         * Receives the flag given to notifyStepStarted. It is false when the step is announced
         * from fragment resume, and true when the flow moves on to the step.
         */
        void onStartAdditionalStep(boolean resuming);
    }

    private enum DocumentSide {
        FIRST_SIDE,
        SECOND_SIDE
    }

    /**
     * A step's position in the steps array is its index. DOCUMENT_SCAN comes first when a document
     * bundle exists, and ADDITIONAL follows when a configuration is supplied.
     */
    private enum VerificationStep {
        DOCUMENT_SCAN,
        ADDITIONAL
    }

    /**
     * Mirrors the fragment lifecycle through lifecycleObserver. Error dialogs are shown only in
     * STARTED or RESUMED, and metering areas are set only in RESUMED.
     */
    protected enum OverlayState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    private BaseVerificationUISettings uiSettings;

    private RecognizerBundle recognizerBundle;

    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    protected RecognizerRunnerView mRecognizerRunnerView;

    /**
     * Built in onRecognizerRunnerViewCreated with one or two entries. Every read of
     * steps[currentStepIndex] therefore needs the view to have been created.
     */
    private VerificationStep[] steps;
    /**
     * Left null when there is no document bundle. It becomes FIRST_SIDE at view creation and
     * SECOND_SIDE after the first-side callback. Resume or a mismatch retry puts it back to
     * FIRST_SIDE.
     */
    private DocumentSide documentSide;

    private AdditionalStepConfiguration additionalStepConfiguration;

    /**
     * The camera type last set on the view. applyStep compares the next step's type with it to
     * choose between reconfiguring the view and recreating it.
     */
    private CameraType currentCameraType;
    private CameraType defaultCameraType;

    private FrameLayout stepOverlayContainer;

    protected Context mApplicationContext;

    /**
     * Restored from saved state in onCreate, so a recreated view starts on the same step.
     */
    private int currentStepIndex;

    /**
     * Main-looper handler. It defers view changes, view recreation and orientation updates until
     * the current callback has returned.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /** ScanResultListener that listens for scan results */
    private ScanResultListener scanResultListener;

    private CurrentImageListener currentImageListener;

    private VerificationStepListener stepListener;

    /**
     * Collects high-res frames across sides and steps. applyStep clears it whenever it runs at
     * index 0, and its saved state follows the fragment's save and resume.
     */
    protected HighResImagesBundle mHighResImagesBundle = new HighResImagesBundle();

    private SoundPool soundPool;

    /**
     * -1 means no beep is loaded, and playBeep checks for it before playing.
     */
    private int beepSoundId = -1;

    protected OverlayState mOverlayState = OverlayState.DESTROYED;

    /**
     * Registered in onRecognizerRunnerFragmentAttached. It keeps mOverlayState in step with the
     * fragment and forwards resume and state saving to the protected hooks.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The key matches the one written in onRecognizerRunnerFragmentSaveInstanceState. A
            // missing key falls back to 0, the first step.
            if (savedInstanceState != null) {
                currentStepIndex = savedInstanceState.getInt("STATE_CURRENT_STEP", 0);
            } else {
                currentStepIndex = 0;
            }
        }

        @Override
        public void onStart() {
            mOverlayState = OverlayState.STARTED;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // Both points views exist only after onRecognizerRunnerViewCreated, so a configuration
            // change that comes earlier skips them.
            if (ocrPointsView != null) {
                ocrPointsView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
            }
            if (mrzPointsView != null) {
                mrzPointsView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
            }
        }

        @Override
        public void onResume() {
            mOverlayState = OverlayState.RESUMED;
            // The state is set to RESUMED before the hook runs, so the hook's code and the camera
            // callbacks it triggers already see RESUMED.
            onRecognizerRunnerFragmentResume();
        }

        @Override
        public void onPause() {
            mOverlayState = OverlayState.STARTED;
        }

        @Override
        public void onStop() {
            mOverlayState = OverlayState.CREATED;
        }

        @Override
        public void onDestroy() {
            mOverlayState = OverlayState.DESTROYED;
            // An IllegalStateException from release is ignored. Resetting beepSoundId to -1 turns
            // any later playBeep into a no-op.
            if (soundPool != null) {
                try {
                    soundPool.release();
                } catch (IllegalStateException exc) {
                    // ignored
                }
                soundPool = null;
                beepSoundId = -1;
            }
            // clear field that holds reference to recognizer runner fragment
            mRecognizerRunnerFragment = null;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            onRecognizerRunnerFragmentSaveInstanceState(outState);
        }
    };

    /**
     * The document bundle may be null, which means the flow has no document step.
     * defaultCameraType is used only for the document step; the additional step's camera comes
     * from its configuration.
     */
    protected BaseVerificationOverlayController(BaseVerificationUISettings settings,
                                                ScanResultListener listener) {
        this.uiSettings = settings;
        this.recognizerBundle = uiSettings.getDocumentRecognizerBundle();
        this.scanResultListener = listener;
        this.currentImageListener = settings.getCurrentImageListener();
        this.defaultCameraType = settings.getCameraTypeForDocumentScan();
    }

    /**
     * Set on the fragment at attach. Preview start is forwarded to onCameraPreviewStarted, and
     * every error is turned into a localized warning dialog.
     */
    private final BaseCameraEventsListener cameraEventsListener = new BaseCameraEventsListener() {

        @Override
        public void onCameraPreviewStarted() {
            BaseVerificationOverlayController.this.onCameraPreviewStarted();
        }

        @Override
        public void onCameraPreviewStopped() {

        }

        @Override
        public void onError(Throwable exc) {
            // The message is picked by the first instanceof that matches. For example, a
            // FeatureNotSupportedException with reason INVALID_OR_MISSING_LICENSE gives
            // mb_invalid_license. Any other throwable falls through to mb_camera_not_ready.
            String title = mApplicationContext.getString(R.string.mb_warning_title);
            String message = null;

            if (exc instanceof CameraResolutionTooSmallException) {
                Log.e(this, exc, "Camera resolution too low!");
                message = mApplicationContext.getString(R.string.mb_feature_unsupported_device);
            } else if (exc instanceof RecognizerError) {
                Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
                message = mApplicationContext.getString(R.string.mb_error_initializing);
            } else if (exc instanceof UnsatisfiedLinkError) {
                Log.e(this, exc, "Native library not loaded!");
                message = mApplicationContext.getString(R.string.mb_error_initializing);
            } else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
                Log.e(this, exc, "Autofocus required, but not supported!");
                message = mApplicationContext.getString(R.string.mb_feature_unsupported_autofocus);
            } else if (exc instanceof FeatureNotSupportedException) {
                NotSupportedReason notSupportedReason = ((FeatureNotSupportedException) exc).getReason();
                switch (notSupportedReason) {
                    case BLACKLISTED_DEVICE:
                    case NO_CAMERA:
                    case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
                        message = mApplicationContext.getString(R.string.mb_feature_unsupported_device);
                        break;
                    case CUSTOM_UI_FORBIDDEN:
                        message = mApplicationContext.getString(R.string.mb_custom_ui_forbidden);
                        break;
                    case INVALID_OR_MISSING_LICENSE:
                        message = mApplicationContext.getString(R.string.mb_invalid_license);
                        break;
                    case UNSUPPORTED_ANDROID_VERSION:
                        message = mApplicationContext.getString(R.string.mb_feature_unsupported_android_version);
                        break;
                }
            } else if (exc instanceof SecurityException) {
                Log.e(this, exc, "Camera permission not given!");
                message = mApplicationContext.getString(R.string.mb_camera_not_allowed);
            } else {
                message = mApplicationContext.getString(R.string.mb_camera_not_ready);
            }

            showErrorDialog(title, message);
        }

        private void showErrorDialog(String title, String message) {
            // Returns early when an error arrives after onStop or before onStart, so no dialog is
            // built for an activity that is not visible.
            if (mOverlayState != OverlayState.RESUMED && mOverlayState != OverlayState.STARTED) {
                return;
            }
            // The dialog cannot be cancelled, so the only way out is OK. OK dismisses it and calls
            // onBackPressed, which leaves the scanning screen.
            AlertDialog alertDialog =
                    new AlertDialog.Builder(mRecognizerRunnerFragment.getActivity()).setTitle(title).setMessage(message)
                            .setNeutralButton(mApplicationContext.getString(R.string.mb_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    onBackPressed();
                                }
                            }).setCancelable(false).create();

            // show the dialog only while the overlay is started or resumed
            if (mOverlayState == OverlayState.RESUMED || mOverlayState == OverlayState.STARTED) {
                alertDialog.show();
            }
        }

        @Override
        public void onAutofocusStarted(final Rect[] focusAreas) {

        }

        @Override
        public void onAutofocusStopped(final Rect[] focusAreas) {

        }

        @Override
        public void onAutofocusFailed() {

        }

    };

    /**
     * On a flip, each points view gets an update posted to the main handler. The update reads the
     * host orientation when it runs, after the flip has taken effect.
     */
    private final OnActivityFlipListener activityFlipListener = new OnActivityFlipListener() {

        @Override
        public void onActivityFlip() {
            if (mRecognizerRunnerView != null) {
                if (ocrPointsView != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ocrPointsView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
                        }
                    });
                }
                if (mrzPointsView != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mrzPointsView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
                        }
                    });
                }
            }
        }
    };

    /**
     * Called when the document is lost from view, so stale points are not left on screen.
     */
    private final FailedDetectionCallback failedDetectionCallback = new FailedDetectionCallback() {
        @Override
        public void onDetectionFailed() {
            //clear all detections
            clearDetectionViews();
        }
    };

    private final PointsDetectionCallback pointsDetectionCallback = new PointsDetectionCallback() {
        @Override
        public void onPointsDetection(final DisplayablePointsDetection displayablePointsDetection) {
            // OCR_RESULT points go to the OCR view and MRTD_DETECTION points go to the MRZ view.
            // Any other points type is ignored.
            switch (displayablePointsDetection.getPointsType()) {
                case OCR_RESULT:
                    if (ocrPointsView != null) {
                        ocrPointsView.setDisplayablePointsDetection(displayablePointsDetection);
                    }
                    break;
                case MRTD_DETECTION:
                    if (mrzPointsView != null) {
                        mrzPointsView.setDisplayablePointsDetection(displayablePointsDetection);
                    }
                    break;
            }
        }
    };

    private final FirstSideRecognitionCallback firstSideRecognitionCallback = new FirstSideRecognitionCallback() {
        @Override
        public void onFirstSideRecognitionFinished() {
            // Acts only during the document step on the first side. A repeated callback after the
            // switch to the second side, or one during the additional step, does nothing.
            if (steps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN
                    && documentSide == DocumentSide.FIRST_SIDE) {
                // Scanning pauses so that no frames are processed while the bundle is swapped for
                // the second side.
                mRecognizerRunnerView.pauseScanning();

                if (uiSettings.isHighResSuccessFrameCaptureEnabled()) {
                    // With high-res capture on, the switch to the second side waits until the
                    // image is delivered. The image is stored in the bundle before the
                    // reconfiguration.
                    mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                        @Override
                        public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                            mHighResImagesBundle.addImage(highResImage);

                            playBeep();

                            documentSide = DocumentSide.SECOND_SIDE;
                            // documentSide is already SECOND_SIDE here, so the bundle holds only
                            // combined recognizers whose first side is done, plus a frame grabber
                            // when a current image listener is set.
                            mRecognizerRunnerView.reconfigureRecognizers(buildRecognizerBundle(VerificationStep.DOCUMENT_SCAN));
                            clearDetectionViews();
                            // Passing true makes the subclass and stepListener get
                            // onStartDocumentSecondSide. resumeScanning then passes false, because
                            // the side is now SECOND_SIDE.
                            notifyStepStarted(true);
                            resumeScanning();
                        }
                    });
                } else {
                    playBeep();

                    documentSide = DocumentSide.SECOND_SIDE;
                    mRecognizerRunnerView.reconfigureRecognizers(buildRecognizerBundle(VerificationStep.DOCUMENT_SCAN));
                    clearDetectionViews();
                    notifyStepStarted(true);
                    resumeScanning();
                }
            }
        }
    };

    //*****************************************
    //
    // abstract method declarations
    //
    //*****************************************

    protected abstract AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * The returned view is placed in stepOverlayContainer while the document step is active.
     */
    protected abstract View createDocumentStepCameraOverlay();

    /**
     * Called on every preview start with the view's torch support.
     */
    protected abstract void onCameraTorchSupportStatusAvailable(boolean available);

    @Override
    public abstract void onGlare(boolean hasGlare);

    /**
     * Both side hooks run before stepListener is notified. They receive the resuming flag from
     * notifyStepStarted.
     */
    protected abstract void onStartDocumentFirstSide(boolean resuming);
    protected abstract void onStartDocumentSecondSide(boolean resuming);

    //*****************************************
    //
    // end of abstract method declarations
    //
    //*****************************************

    private void notifyStepStarted(boolean resuming) {
        // The document step dispatches on documentSide, which is set at view creation whenever
        // that step exists. The additional step notifies only its configuration's listener,
        // because VerificationStepListener has no method for it.
        VerificationStep step = steps[currentStepIndex];
        if (step == VerificationStep.DOCUMENT_SCAN) {
            switch (documentSide) {
                case FIRST_SIDE:
                    onStartDocumentFirstSide(resuming);
                    if (stepListener != null) {
                        stepListener.onStartDocumentFirstSide();
                    }
                    break;
                case SECOND_SIDE:
                    onStartDocumentSecondSide(resuming);
                    if (stepListener != null) {
                        stepListener.onStartDocumentSecondSide();
                    }
                    break;
            }
        } else if (step == VerificationStep.ADDITIONAL) {
            additionalStepConfiguration.getAdditionalStepEventListener().onStartAdditionalStep(resuming);
        }
    }


    /**
     * This method is called when fragment is being attached to activity
     *
     * @param fragment fragment being attached
     * @param activity activity to which the fragment is attached
     */
    @Override
    public void onRecognizerRunnerFragmentAttached(final RecognizerRunnerFragment fragment,
                                                   final Activity activity) {
        // The fragment is kept until onDestroy clears it. Dialogs and onBackPressed reach the
        // activity through it.
        mRecognizerRunnerFragment = fragment;
        // disable default splash screen
        fragment.setSplashScreenResourceId(0);

        // FLAG_SECURE marks the window as secure, which keeps its content out of screenshots and
        // non-secure displays.
        if (uiSettings.getUsingFlagSecure(false)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Volume keys then control the music stream, the same stream the beep's sound pool plays
        // on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The application context is used for strings, views and the sound pool, so none of them
        // hold the activity.
        mApplicationContext = activity.getApplicationContext();

        // Registering the observer here lets it track the fragment from its first lifecycle
        // callback.
        mRecognizerRunnerFragment.registerLifecycleObserver(lifecycleObserver);
        mRecognizerRunnerFragment.setCameraEventsListener(cameraEventsListener);
    }

    /**
     * Called on every fragment resume. Saved state in both bundles is cleared, and glare and
     * detection views are reset. Leaving the second side sends the document step back to the first
     * side with the full bundle and without resuming scanning. Any other state just announces the
     * current step with resuming false.
     */
    protected void onRecognizerRunnerFragmentResume() {
        if (recognizerBundle != null) {
            recognizerBundle.clearSavedState();
        }
        mHighResImagesBundle.clearSavedState();
        onGlare(false);
        clearDetectionViews();

        // For example, if the app was paused on the second side, resume sets FIRST_SIDE and
        // applyStep rebuilds the bundle from all document recognizers.
        if (steps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN
                && documentSide == DocumentSide.SECOND_SIDE) {
            documentSide = DocumentSide.FIRST_SIDE;
            applyStep(false, false, false);
        } else {
            notifyStepStarted(false);
        }
    }

    /**
     * The step index is written under the key read back in onCreate. Both bundles save their own
     * state next to it.
     */
    protected void onRecognizerRunnerFragmentSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_CURRENT_STEP", currentStepIndex);

        if (recognizerBundle != null) {
            recognizerBundle.saveState();
        }
        mHighResImagesBundle.saveState();
    }

    public HighResImagesBundle getHighResImagesBundle() {
        return mHighResImagesBundle;
    }

    /**
     * This method is called when the {@link RecognizerRunnerView} is created.
     * <p>
     * Here the {@link RecognizerRunnerView} is initialized with the {@link RecognizerBundle}
     * that should be used to configure the recognition process.
     *
     * @param fragment RecognizerRunnerFragment whose RecognizerRunnerView was created
     */
    @Override
    public void onRecognizerRunnerViewCreated(final RecognizerRunnerFragment fragment) {
        // Runs for each view creation, including the recreation posted by applyStep on a camera
        // switch. steps and documentSide are rebuilt each time, but currentStepIndex is kept, so
        // the new view starts on that step with its camera.
        mRecognizerRunnerView = fragment.getRecognizerRunnerView();
        additionalStepConfiguration = createAdditionalStepConfiguration();

        List<VerificationStep> stepsList = new ArrayList<>();
        if (recognizerBundle != null) {
            stepsList.add(VerificationStep.DOCUMENT_SCAN);
            documentSide = DocumentSide.FIRST_SIDE;
        }
        if (additionalStepConfiguration != null) {
            stepsList.add(VerificationStep.ADDITIONAL);
        }

        // With neither a document bundle nor an additional configuration, there is nothing to scan
        // and setup fails.
        if (stepsList.size() == 0) {
            throw new IllegalStateException("At least one step must be configured: document step or/and liveness step");
        }

        // For example, both configured gives [DOCUMENT_SCAN, ADDITIONAL], and only the additional
        // configuration gives [ADDITIONAL].
        steps = stepsList.toArray(new VerificationStep[stepsList.size()]);

        mRecognizerRunnerView.setOnActivityFlipListener(activityFlipListener);

        // fill the view with camera preview
        mRecognizerRunnerView.setAspectMode(CameraAspectMode.ASPECT_FILL);

        // obtain MetadataCallbacks
        MetadataCallbacks metadataCallbacks = createMetadataCallbacks();
        // set MetadataCallbacks to recognizer runner view
        mRecognizerRunnerView.setMetadataCallbacks(metadataCallbacks);

        // Reads the settings flag that forces the legacy camera API.
        mRecognizerRunnerView.setForceUseLegacyCamera(uiSettings.getUsingLegacyCameraAPI());

        // The bundle is built after documentSide is set, because the document step's content
        // depends on the side.
        mRecognizerRunnerView.setRecognizerBundle(buildRecognizerBundle(steps[currentStepIndex]));
        mRecognizerRunnerView.setHighResFrameCaptureEnabled(uiSettings.isHighResSuccessFrameCaptureEnabled());

        // The type is recorded so that a later applyStep can tell when the next step needs a
        // different camera.
        currentCameraType = getCameraTypeForStep(steps[currentStepIndex]);
        mRecognizerRunnerView.setCameraType(currentCameraType);

        mRecognizerRunnerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
        mRecognizerRunnerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
        mRecognizerRunnerView.setPinchToZoomAllowed(false);

        // Allows portrait and both landscape orientations. Any other orientation, such as
        // upside-down portrait, is rejected.
        mRecognizerRunnerView.setOrientationAllowedListener(new OrientationAllowedListener() {
            @Override
            public boolean isOrientationAllowed(Orientation orientation) {
                return (orientation == Orientation.ORIENTATION_PORTRAIT
                        || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT
                        || orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT);
            }
        });

        // The local variable shadows the field. The assignment below stores the view so that
        // callbacks and clearDetectionViews can reach it.
        PointSetView mrzPointsView = new PointSetView(mApplicationContext, null, mRecognizerRunnerView.getHostScreenOrientation(), 7, ContextCompat.getColor(mApplicationContext, R.color.mb_mrz_point_color));
        mRecognizerRunnerView.addChildView(mrzPointsView, false);
        BaseVerificationOverlayController.this.mrzPointsView = mrzPointsView;


        // to display OCR result, we use OcrResultDotsView
        OcrResultDotsView ocrView = new OcrResultDotsView(mApplicationContext, mRecognizerRunnerView.getHostScreenOrientation(),
                mRecognizerRunnerView.getInitialOrientation());
        // register orientation change listener so we can handle camera
        // changes due to orientation change
        mRecognizerRunnerView.addOrientationChangeListener(ocrView);
        // The OCR view is also registered as an orientation change listener, so it follows
        // rotations on its own.
        ocrPointsView = ocrView;
        // add it to recognizer runner view!
        mRecognizerRunnerView.addChildView(ocrView.getView(), false);

        // container that holds the camera overlay of the current step
        stepOverlayContainer = new FrameLayout(mApplicationContext);
        // The container fills the view and stays attached. applyStep swaps only its child, so
        // overlays can change without touching the view hierarchy of the runner view.
        stepOverlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stepOverlayContainer.addView(createStepOverlay(steps[currentStepIndex]));
        mRecognizerRunnerView.addChildView(stepOverlayContainer, true);

        // A resource id of 0 means no beep. No sound pool is created, and playBeep does nothing.
        int soundResourceID = uiSettings.getBeepSoundResourceID();
        if (soundResourceID != 0) {
            // API 21 and later use the builder with media usage. Older versions use the
            // constructor on the music stream. Both allow at most one stream at a time.
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes attrs = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(1)
                        .setAudioAttributes(attrs)
                        .build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }
            // The returned id is kept for playBeep. Loading finishes asynchronously, so a beep
            // requested before loading completes may not sound.
            beepSoundId = soundPool.load(mApplicationContext, soundResourceID, 1);
        }
    }

    /**
     * Only SUCCESSFUL results are handled; any other type is ignored. Scanning pauses and the beep
     * plays. In the document step, a side-data mismatch shows a retry dialog instead of advancing.
     * Otherwise the step finishes, after a high-res capture when that is enabled.
     */
    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        if (recognitionSuccessType == RecognitionSuccessType.SUCCESSFUL) {
            pauseScanning();

            playBeep();

            // when scanning the document, check whether data of both sides match
            if (steps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN) {
                // Searches for the first recognizer whose unwrapped result is Valid. A combined
                // result is kept for the match check, and any other valid result marks the outcome
                // partial, which skips the check. With no valid result, invalid stays true and the
                // check is skipped too.
                boolean invalid = true;
                boolean partial = false;
                CombinedResult combinedResult = null;
                for (Recognizer wrapperRecognizer : recognizerBundle.getRecognizers()) {
                    Recognizer innerRecognizer = unwrapRecognizer(wrapperRecognizer);

                    Recognizer.Result result = innerRecognizer.getResult();
                    Recognizer.Result.State state = result.getResultState();
                    if (state == Recognizer.Result.State.Valid) {
                        // we have valid result
                        invalid = false;
                        if (result instanceof CombinedResult) {
                            combinedResult = (CombinedResult) result;
                        } else {
                            partial = true;
                            combinedResult = null;
                        }
                        break;
                    }
                }

                // The dialog appears only for a valid combined result whose sides do not match.
                // For example, a wrapped combined recognizer with isDocumentDataMatch false leads
                // here, and the method returns without finishing the step.
                if (!invalid && !partial && combinedResult != null && !combinedResult.isDocumentDataMatch()) {
                    // document data does not match!
                    new AlertDialog.Builder(mRecognizerRunnerFragment.getActivity())
                            .setTitle(findString(uiSettings.getDialogNotMatchTitleResourceID(), uiSettings.getDialogNotMatchTitle(), R.string.mb_alert_title, mApplicationContext))
                            .setMessage(findString(uiSettings.getDialogNotMatchMessageResourceID(), uiSettings.getDialogNotMatchMessage(), R.string.mb_data_not_match_msg, mApplicationContext))
                            .setPositiveButton(findString(uiSettings.getDialogNotMatchButtonTextResourceID(), uiSettings.getDialogNotMatchButtonText(), R.string.mb_scan_again, mApplicationContext), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The document step, when present, is at index 0, so a retry
                                    // restarts it from the first side. applyStep then rebuilds the
                                    // full bundle and clears collected images before scanning
                                    // resumes.
                                    currentStepIndex = 0;

                                    if (documentSide != null) {
                                        documentSide = DocumentSide.FIRST_SIDE;
                                    }

                                    applyStep(true, false, false);
                                    resumeScanning();
                                }
                            }).setCancelable(false).create().show();
                    return;
                }
            }

            // The capture completes and the image is stored before the step finishes, so the
            // bundle already holds it when the result listener is called.
            if (uiSettings.isHighResSuccessFrameCaptureEnabled()) {
                mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                    @Override
                    public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                        mHighResImagesBundle.addImage(highResImage);
                        finishScanningStep();
                    }
                });
            } else {
                finishScanningStep();
            }
        }
    }

    /**
     * When steps remain, the index advances and applyStep is posted with reset, resume and a new
     * overlay. After the last step, the final type is worked out, reported to scanResultListener,
     * and scanning resumes.
     */
    private void finishScanningStep() {
        if (currentStepIndex < steps.length - 1) {
            // move to next step
            currentStepIndex++;
            // reconfigure recognizer view by posting a new Runnable
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyStep(true, true, true);
                }
            });
        } else {
            // The type becomes PARTIAL when no document recognizer holds a Valid result, or when
            // the additional recognizer's result is not Valid. For example, a valid document with
            // an unfinished additional step gives PARTIAL.
            RecognitionSuccessType type = RecognitionSuccessType.SUCCESSFUL;
            if (recognizerBundle != null) {
                boolean invalid = true;
                for (Recognizer r : recognizerBundle.getRecognizers()) {
                    // we have valid result
                    if (r.getResult().getResultState() == Recognizer.Result.State.Valid) {
                        invalid = false;
                        break;
                    }
                }

                if (invalid) {
                    type = RecognitionSuccessType.PARTIAL;
                }
            }
            if (additionalStepConfiguration != null) {
                if (additionalStepConfiguration.getRecognizer().getResult().getResultState() != Recognizer.Result.State.Valid) {
                    type = RecognitionSuccessType.PARTIAL;
                }
            }

            scanResultListener.onScanningDone(type);
            resumeScanning();
        }
    }

    /**
     * Creates {@link MetadataCallbacks} object that will be registered to
     * {@link RecognizerRunnerView} so we can obtain MB metadata callbacks directly.
     *
     * @return {@link MetadataCallbacks} object
     */
    protected MetadataCallbacks createMetadataCallbacks() {
        // create MetadataCallbacks object
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();

        // set detection failed callback, called when document has been lost from the view
        metadataCallbacks.setFailedDetectionCallback(failedDetectionCallback);
        // set points detection callback, used to display detected points
        metadataCallbacks.setPointsDetectionCallback(pointsDetectionCallback);
        // set first side recognition callback, called when document's first side has been recognized
        metadataCallbacks.setFirstSideRecognitionCallback(firstSideRecognitionCallback);
        // set glare callback
        metadataCallbacks.setGlareCallback(this);

        // add debug image listener, if one is set
        DebugImageListener debugImageListener = uiSettings.getDebugImageListener();
        // The debug image callback is set only when the settings provide a listener.
        if (debugImageListener != null) {
            metadataCallbacks.setDebugImageCallback(debugImageListener);
        }

        // return the metadata callbacks
        return metadataCallbacks;
    }

    /**
     * A non-zero resource id wins, then a non-null raw string, then the default resource. For
     * example, findString(0, "Retry", R.string.mb_scan_again, ctx) returns "Retry".
     */
    protected CharSequence findString(int resourceId, String rawString, int defaultResourceId, Context ctx) {
        if (resourceId != 0) {
            return ctx.getText(resourceId);
        } else if (rawString != null) {
            return rawString;
        } else {
            return ctx.getText(defaultResourceId);
        }
    }

    /**
     * Needs an attached fragment, because onDestroy sets mRecognizerRunnerFragment to null.
     */
    protected final void onBackPressed() {
        mRecognizerRunnerFragment.getActivity().onBackPressed();
    }

    /**
     * Torch support is reported on every preview start. Metering areas are set only when the
     * overlay is RESUMED.
     */
    protected void onCameraPreviewStarted() {
        onCameraTorchSupportStatusAvailable(mRecognizerRunnerView.isCameraTorchSupported());

        if (mOverlayState == OverlayState.RESUMED) {
            RectF meteringArea = new Rectangle(0.33f, 0.33f, 0.33f, 0.33f).toRectF();
            mRecognizerRunnerView.setMeteringAreas(new RectF[]{meteringArea}, true);
        }
    }

    /**
     * Does nothing before the view is created.
     */
    public void pauseScanning() {
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.pauseScanning();
        }
    }

    /**
     * Needs the view and steps from onRecognizerRunnerViewCreated. Only the second document side
     * passes false; every other state passes true.
     */
    public void resumeScanning() {
        if (mRecognizerRunnerView == null) {
            return;
        }

        if (steps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN && documentSide == DocumentSide.SECOND_SIDE) {
            mRecognizerRunnerView.resumeScanning(false);
        } else {
            mRecognizerRunnerView.resumeScanning(true);
        }
    }

    /**
     * Set VerificationStepListener for document verification step.
     *
     * @param listener listener that receives events related to verification steps.
     */
    public void setVerificationStepListener(VerificationStepListener listener) {
        stepListener = listener;
    }

    /**
     * Plays at full volume on both channels, priority 1, no loop and normal rate. It does nothing
     * when no beep is loaded or after destroy.
     */
    private void playBeep() {
        if (soundPool != null && beepSoundId != -1) {
            soundPool.play(beepSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * The document overlay comes from the subclass, and the additional overlay comes from its
     * configuration. Each call creates a new view.
     */
    private View createStepOverlay(VerificationStep step) {
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.createStepCameraOverlay();
        } else { // VerificationStep.DOCUMENT_SCAN
            return createDocumentStepCameraOverlay();
        }
    }

    /**
     * Builds a new bundle on every call. The document step uses the document bundle's timeout with
     * all recognizers on the first side, or only the finished combined ones on the second. With a
     * current image listener, the first frame grabber is dropped and a new one is appended. For
     * example, [Combined, FrameGrabber] becomes [Combined, FrameGrabber(listener)].
     */
    private RecognizerBundle buildRecognizerBundle(VerificationStep verificationStep) {
        int timeout = 30000;
        List<Recognizer> recognizers = new ArrayList<>();
        switch (verificationStep) {
            case DOCUMENT_SCAN:
                timeout = recognizerBundle.getNumMsBeforeTimeout();
                if (documentSide == DocumentSide.FIRST_SIDE) {
                    Collections.addAll(recognizers, recognizerBundle.getRecognizers());
                } else if (documentSide == DocumentSide.SECOND_SIDE) {
                    Collections.addAll(recognizers, filterFirstSideRecognizers(recognizerBundle.getRecognizers()));
                }
                break;
            case ADDITIONAL:
                recognizers.add(additionalStepConfiguration.getRecognizer());
                timeout = additionalStepConfiguration.getNumMsBeforeTimeout();
                break;
        }

        if (currentImageListener != null) {
            // remove the first FrameGrabberRecognizer, if there is one
            for (Iterator<Recognizer> iter = recognizers.iterator(); iter.hasNext();) {
                if (iter.next() instanceof FrameGrabberRecognizer) {
                    // remove this recognizer
                    iter.remove();
                    break;
                }
            }

            // add listener to obtain images from recognizer(s)
            recognizers.add(new FrameGrabberRecognizer(currentImageListener));
        }

        RecognizerBundle recognizerBundle = new RecognizerBundle(recognizers.toArray(new Recognizer[recognizers.size()]));
        recognizerBundle.setNumMsBeforeTimeout(timeout);
        return recognizerBundle;
    }

    /**
     * Keeps each recognizer whose unwrapped form is combined and whose first side is done. The
     * wrapper is kept rather than the inner recognizer, so success-frame grabbing carries on into
     * the second side. Any other kind of recognizer is dropped.
     */
    private static Recognizer[] filterFirstSideRecognizers(Recognizer[] recognizers) {
        List<Recognizer> filtered = new ArrayList<>();
        for (Recognizer recognizer : recognizers) {
            final Recognizer actualRecognizer = unwrapRecognizer(recognizer);
            if (actualRecognizer instanceof CombinedRecognizer) {
                final CombinedRecognizer combinedRecognizer = (CombinedRecognizer) actualRecognizer;
                final CombinedResult combinedResult = combinedRecognizer.getCombinedResult();

                if (combinedResult.isScanningFirstSideDone()) {
                    filtered.add(recognizer);
                }
            }
        }
        return filtered.toArray(new Recognizer[filtered.size()]);
    }

    /**
     * Unwraps a single SuccessFrameGrabberRecognizer level. Any other recognizer is returned as it
     * is.
     */
    private static Recognizer<?,?> unwrapRecognizer(Recognizer<?,?> recognizer) {
        Recognizer<?,?> actualRecognizer = recognizer;
        if (recognizer instanceof SuccessFrameGrabberRecognizer) {
            // unwrap recognizer from SuccessFrameGrabberRecognizer
            actualRecognizer = ((SuccessFrameGrabberRecognizer)recognizer).getSlaveRecognizer();
        }
        return actualRecognizer;
    }

    /**
     * The document step uses the camera from the settings, and the additional step uses its
     * configuration's camera.
     */
    private CameraType getCameraTypeForStep(VerificationStep step) {
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.getCameraType();
        } else {
            return defaultCameraType;
        }
    }

    /**
     * reset is passed on to notifyStepStarted, resume resumes scanning, and reapplyStepView swaps
     * the overlay. Index 0 clears collected images. When the camera type changes, the fragment
     * recreates the view and the method returns; the new view's creation then sets up the current
     * step.
     */
    private void applyStep(boolean reset, boolean resume, boolean reapplyStepView) {
        if (currentStepIndex == 0) {
            mHighResImagesBundle.clearImages();
        }
        final VerificationStep step = steps[currentStepIndex];

        CameraType newStepCameraType = getCameraTypeForStep(step);
        if (newStepCameraType != currentCameraType) {
            // perform a camera switch
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRecognizerRunnerFragment.recreateRecognizerRunnerView();
                }
            });
            return;
        }

        clearDetectionViews();

        if (reapplyStepView) {
            // Posted to the main handler, so the overlay swap runs after the current callback,
            // once the bundle reconfiguration below has been issued.
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    // replace the step overlay with the one for the current step
                    stepOverlayContainer.removeAllViews();
                    stepOverlayContainer.addView(createStepOverlay(step));
                }
            });
        }

        // The bundle is reconfigured before the step is announced, so listeners see the view
        // already set up for the new step.
        mRecognizerRunnerView.reconfigureRecognizers(buildRecognizerBundle(step));
        notifyStepStarted(reset);

        if (resume) {
            // resume scanning
            resumeScanning();
        }
    }

    /**
     * The points views exist only after view creation, so both are checked for null.
     */
    private void clearDetectionViews() {
        if (ocrPointsView != null) {
            ocrPointsView.clearDisplayedContent();
        }

        if (mrzPointsView != null) {
            mrzPointsView.clearDisplayedContent();
        }
    }

    // drawable view for displaying OCR result
    private IDisplayablePointsView ocrPointsView;

    // drawable view for displaying MRZ points
    private IDisplayablePointsView mrzPointsView;



    /**
     * Set through setVerificationStepListener. It is notified after the subclass hooks, and only
     * for the two document sides.
     */
    public static interface VerificationStepListener {
        void onStartDocumentFirstSide();
        void onStartDocumentSecondSide();
    }
}
