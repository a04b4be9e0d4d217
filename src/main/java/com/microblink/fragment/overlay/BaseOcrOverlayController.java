/*
 * Adds an OCR result display to the scan overlay. The constructor reads the help and display
 * settings. setupViews inflates the viewfinder layout and adds the point, focus, overlay and OCR
 * result views to the RecognizerRunnerView, and the callbacks then feed or clear those views. When
 * the display mode is NOTHING, no OCR result view is created, so ocrResultView stays null and
 * every handler checks for null before using it. Subclasses supply the quad view manager through
 * createQuadViewManager, which setupViews calls first.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.uisettings.BaseOcrUISettings;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.uisettings.options.OverlayOrientation;
import com.microblink.util.Log;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectangleView;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

/**
 * Base overlay controller that can be used as a basis for all UI controllers with OCR result view.
 */
public abstract class BaseOcrOverlayController extends BaseScanOverlayController implements OcrCallback {

    /**
     * Set only in setupViews and only when the display mode is not NOTHING: a dots view for
     * ANIMATED_DOTS, otherwise a chars view.
     */
    protected IOcrResultView ocrResultView;
    /**
     * Launched by the help button only when helpAction is null.
     */
    protected Intent helpIntent;
    /**
     * Takes precedence over helpIntent when the help button is clicked.
     */
    protected Runnable helpAction;
    /**
     * Stays null until setupViews runs, which is why onResume checks it before changing
     * visibility.
     */
    protected ImageButton helpButton = null;
    protected OcrResultDisplayMode ocrResultDisplayMode;

    /**
     * Construct new OverlayController with the provided {@link BaseOcrUISettings} and
     * {@link ScanResultListener}.
     *
     * @param uiSettings UI settings object to provide settings
     * @param resultListener result listener to receive callback
     */
    public BaseOcrOverlayController(final BaseOcrUISettings uiSettings, final ScanResultListener resultListener) {
        super(uiSettings, resultListener);
        helpIntent = uiSettings.getHelpIntent();
        helpAction = uiSettings.getHelpAction();
        ocrResultDisplayMode = uiSettings.getOcrResultDisplayMode();
        // Registering here lets onOcrResult receive OCR results; with NOTHING no results are
        // routed to this controller.
        if (ocrResultDisplayMode != OcrResultDisplayMode.NOTHING) {
            mMetadataCallbacks.setOcrCallback(this);
        }
    }

    /**
     * Requires setupViews to have run, since helpButton is null before that.
     */
    @SuppressLint("RtlHardcoded")
    protected void setHelpButtonVisible(boolean visible) {
        if (visible) {
            helpButton.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE hides the button but keeps its space in the layout, unlike the GONE set
            // during setup.
            helpButton.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setupViews(final RecognizerRunnerView recognizerRunnerView) {
        // Inflated without a parent; the view is attached to recognizerRunnerView further down
        // with addChildView.
        overlayView = (ViewGroup) mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_default_viewfinder, null);

        // The subclass may return null, so every later use of quadViewManager is guarded.
        quadViewManager = createQuadViewManager(recognizerRunnerView);
        OverlayOrientation forcedOrientation = uiSettings.getForcedOrientation();
        if (quadViewManager != null && forcedOrientation != null) {
            // The forced orientation is converted to an activity orientation constant so the
            // manager starts from the orientation the host activity is locked to.
            quadViewManager.setInitialHostActivityOrientation(forcedOrientation.toActivityInfoOrientation());
        }

        pointSetView = createPointSetView(recognizerRunnerView);
        backButton = (ImageButton) overlayView.findViewById(R.id.defaultBackButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // add point set view
        if (pointSetView != null) {
            // Skipped when createPointSetView returns null.
            recognizerRunnerView.addChildView(pointSetView, false);
        }

        // add focus rectangle view
        if (showFocusRectangle) {
            Log.i(this, "Enabling focus rectangle view");
            focusRectangleView = new FocusRectangleView(recognizerRunnerView.getContext());
            recognizerRunnerView.addChildView(focusRectangleView, false);
        }

        // add viewfinder layout
        recognizerRunnerView.addChildView(overlayView, true);
        recognizerRunnerView.setAnimateRotation(true);

        helpButton = (ImageButton) overlayView.findViewById(R.id.defaultHelpButton);
        // Hidden until onResume decides visibility from whether helpIntent or helpAction is set.
        helpButton.setVisibility(View.GONE);
        helpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // helpAction, when present, runs in place of starting helpIntent.
                if (helpAction != null)
                    helpAction.run();
                else
                    mRecognizerRunnerFragment.startActivity(helpIntent);
            }
        });

        RecognizerBundle.RecognitionMode recognitionMode = recognizerBundle.getRecognitionMode();
        if (quadViewManager != null) {
            // In DETECTION_TEST mode quads move with no animation, so each detection shows
            // immediately; other modes animate over 300 ms.
            if (recognitionMode == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
                quadViewManager.setAnimationDuration(0);
            } else {
                quadViewManager.setAnimationDuration(300);
            }
        }

        // Every mode except RECOGNITION, for example DETECTION_TEST, is handed to
        // handleNonRecognitionMode.
        if (recognitionMode != RecognizerBundle.RecognitionMode.RECOGNITION) {
            handleNonRecognitionMode();
        }

        if (ocrResultDisplayMode != OcrResultDisplayMode.NOTHING) {
            Log.i(this, "Enabling OCR result view");
            // The dots view is given the initial orientation and registered as an orientation
            // listener so it follows rotation; the chars view gets only the host screen
            // orientation.
            if (ocrResultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
                final OcrResultDotsView orv = new OcrResultDotsView(mRecognizerRunnerFragment.getActivity(), recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
                recognizerRunnerView.addOrientationChangeListener(orv);
                ocrResultView = orv;
            } else {
                ocrResultView = new OcrResultCharsView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation());
            }
            // The result view is added as a child of the camera view, so OCR output is drawn over
            // the preview.
            recognizerRunnerView.addChildView(ocrResultView.getView(), false);
            mMetadataCallbacks.setOcrCallback(this);
        }

        if (showFocusRectangle) {
            Log.i(this, "Enabling focus rectangle view");
            focusRectangleView = new FocusRectangleView(mRecognizerRunnerFragment.getActivity());
            recognizerRunnerView.addChildView(focusRectangleView, false);
        }
    }

    @Override
    public void onActivityFlip() {
        super.onActivityFlip();
        // Keeps the result view aligned with the new host orientation after a flip; does nothing
        // when no result view exists.
        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onAutofocusFailed() {
        super.onAutofocusFailed();

        // Removes OCR content that no longer matches the camera image after focus fails.
        if (ocrResultView != null) {
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ocrResultView != null) {
            // Same orientation update as onActivityFlip, triggered by a configuration change.
            ocrResultView.setHostActivityOrientation(getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();

        // Clears stale OCR content when detection fails, after the base handling.
        if (ocrResultView != null) {
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onOcrResult(DisplayableOcrResult result) {
        if (ocrResultView != null) {
            // Results are only accumulated while a result view exists; otherwise they are dropped.
            ocrResultView.addOcrResult(result);
        }
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detection) {
        // OCR_RESULT points go to the result view when it can show points; otherwise, and for
        // every other points type, the base handler processes them.
        if (detection.getPointsType() == PointsType.OCR_RESULT) {
            if (ocrResultView instanceof IDisplayablePointsView) {
                ((IDisplayablePointsView) ocrResultView).addDisplayablePointsDetection(detection);
            } else {
                super.onPointsDetection(detection);
            }
        } else {
            super.onPointsDetection(detection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (helpButton != null) {
            // The button is shown only when there is something to open, either a help action or an
            // intent.
            setHelpButtonVisible(helpIntent != null || helpAction != null);
        }
    }

    @Override
    protected int getTorchButtonId() {
        return R.id.defaultTorchButton;
    }

    /**
     * May return null; setupViews skips orientation and animation settings in that case.
     */
    protected abstract QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView);
}
