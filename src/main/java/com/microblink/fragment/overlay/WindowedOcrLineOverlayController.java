/*
 * Builds a landscape-only single-line OCR overlay from its own inflated layout, with a line
 * viewfinder, a slide-in help panel and an optional OCR result view. setupViews wires the buttons
 * and creates the inherited status text manager. Detection callbacks update the viewfinder's
 * target and status, and the failure and quad callbacks then hand over to the parent, which
 * updates the status text. Whether the help panel counts as shown is held in helpVisible, and
 * animating keeps a new slide from starting while one runs; both are written from the animation
 * listeners. The help button is always requested visible, but it is hidden when the recognizer
 * bundle is not in RECOGNITION mode.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextSwitcher;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.StatusTextManager;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.library.R;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.uisettings.WindowedOcrLineUISettings;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.OcrLineViewfinder;

@Deprecated
public class WindowedOcrLineOverlayController extends PhotopayOverlayController {
    /**
     * True while the help panel counts as shown; it is set when the slide-in starts and cleared
     * only when the slide-out ends, so it stays true during hiding.
     */
    boolean helpVisible = false;
    /**
     * Guards both slide animations: while it is set, a request to start another slide is ignored.
     * It is read by the click handlers and written by the animation listeners.
     */
    volatile boolean animating = false;

    private View helpView = null;
    private OcrLineViewfinder viewfinder = null;

    public WindowedOcrLineOverlayController(WindowedOcrLineUISettings initialSettings, ScanResultListener scanResultListener) {
        super(initialSettings, scanResultListener);
    }

    /**
     * Slides the help panel down by its own full height (Y from 0 to 1.0 of its size) over 500 ms,
     * then sets it GONE and clears both flags in the end callback; it does nothing if an animation
     * is already running.
     */
    private void hideHelp() {

        if (!animating) {
            final TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    helpView.setVisibility(View.GONE);
                    helpVisible = false;
                    animating = false;

                }
            });
            anim.setDuration(500);
            // With no help view the animation is built but never started, so neither flag changes.
            if (helpView != null) {
                helpView.startAnimation(anim);
            }

        }


    }

    @Override
    public boolean isOrientationAllowed(Orientation orientation) {
        // Only the two landscape orientations are accepted; portrait requests are refused.
        return (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT
                || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT);
    }

    @Override
    public void onAutofocusFailed() {
        // Does not call the parent handler: it sets the autofocus failure text directly and, once
        // the viewfinder exists, resets it to its default target with FAIL status.
        super.statusTextManager.updateStatus(R.string.mb_autofocus_fail);
        if(viewfinder != null) {
            viewfinder.setDefaultTarget();
            viewfinder.publishDetectionStatus(DetectionStatus.FAIL);
        }
    }

    @Override
    public void onDetectionFailed() {
        // The viewfinder is reset before the parent runs, and the parent then shows the align
        // prompt for FAIL.
        if(viewfinder != null) {
            viewfinder.setDefaultTarget();
            viewfinder.publishDetectionStatus(DetectionStatus.FAIL);
        }

        super.onDetectionFailed();
    }

    @Override
    public void onQuadDetection(DisplayableQuadDetection quadDetection) {
        // Moves the viewfinder to a new target and forwards the detection status before the parent
        // updates the status text; this expects setupViews to have assigned the viewfinder.
        viewfinder.setNewTarget();
        viewfinder.publishDetectionStatus(quadDetection.getDetectionStatus());
        super.onQuadDetection(quadDetection);
    }

    @Override
    protected final void setHelpButtonVisible(boolean showHelpButton) {
        // Ignores the argument and always asks the parent to show the help button.
        super.setHelpButtonVisible(true);
    }

    @Override
    protected final Orientation getPreferredOrientation() {
        // Right landscape is preferred, one of the two orientations isOrientationAllowed accepts.
        return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    }

    @Override
    @SuppressLint("InflateParams")
    protected final void setupViews(RecognizerRunnerView recognizerRunnerView) {
        // animate rotation only on API levels above 17
        recognizerRunnerView.setAnimateRotation(Build.VERSION.SDK_INT > 17);

        // Does not call the parent setupViews: it inflates its own layout into the inherited
        // overlayView and fills the inherited helpButton and backButton fields itself.
        overlayView = (ViewGroup) mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_ocr_line_viewfinder, null);
        helpButton = (ImageButton) overlayView.findViewById(R.id.ocr_line_help_button);
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts as a toggle: a tap while the panel is hidden slides it in, and a tap while
                // it is shown calls hideHelp.
                if (!helpVisible) {
                    // show the help view and slide it in
                    helpView.setVisibility(View.VISIBLE);
                    // The view is made visible before this check, so if a slide is already running
                    // the panel appears without the slide-in animation.
                    if (!animating) {
                        // Slides in from one full height below (Y from 1.0 to 0) over 500 ms;
                        // helpVisible turns on when the slide starts, not when it ends.
                        final TranslateAnimation anim = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f);
                        anim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                                helpVisible = true;
                                animating = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animating = false;
                            }
                        });
                        anim.setDuration(500);
                        if (helpView != null) {
                            helpView.startAnimation(anim);
                        }

                    }

                } else {
                    hideHelp();
                }
            }
        });
        backButton = (ImageButton) overlayView.findViewById(R.id.ocr_line_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewfinder = (OcrLineViewfinder) overlayView.findViewById(R.id.ocr_line_viewfinder);

        viewfinder.setHostActivityOrientation(recognizerRunnerView.getHostScreenOrientation());

        final TextSwitcher statusTextSwitcher = (TextSwitcher) overlayView.findViewById(R.id.defaultStatusTextSwitcher);
        // Assigned to the inherited field so the parent's status and result methods use this
        // layout's switcher; unlike the parent, this code sets neither the switcher's visibility
        // nor its initial text.
        super.statusTextManager = new StatusTextManager(statusTextSwitcher, R.style.MB_scan_status_text);

        ViewGroup helpHolder = (ViewGroup) overlayView.findViewById(R.id.ocr_line_help_holder);
        helpView = helpHolder.findViewById(R.id.ocr_line_moveable_help);

        // On first setup helpVisible is false, so the panel starts GONE and hideHelp still plays
        // the slide-out, whose end callback sets GONE and clears the flags again.
        if (!helpVisible && helpView != null) {
            helpView.setVisibility(View.GONE);
            hideHelp();
        }

        if (helpView != null) {
            ImageButton btnHelpClose = (ImageButton) helpView.findViewById(R.id.btnOcrLineHelpClose);
            btnHelpClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The close button only acts while the panel counts as shown.
                    if (helpVisible) {
                        hideHelp();
                    }
                }
            });
        }

        // The help button is kept only in RECOGNITION mode.
        if (recognizerBundle.getRecognitionMode() != RecognizerBundle.RecognitionMode.RECOGNITION) {
            hideHelpButton();
        }

        recognizerRunnerView.addChildView(overlayView, true);

        // NOTHING adds no result view; ANIMATED_DOTS gets a dots view that is also registered for
        // orientation changes, and any other mode gets a chars view built from the host screen
        // orientation alone.
        if(ocrResultDisplayMode != OcrResultDisplayMode.NOTHING) {
            if(ocrResultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
                OcrResultDotsView dotsView = new OcrResultDotsView(mRecognizerRunnerFragment.getActivity(),
                        recognizerRunnerView.getHostScreenOrientation(),
                        recognizerRunnerView.getInitialOrientation());
                recognizerRunnerView.addOrientationChangeListener(dotsView);

                this.ocrResultView = dotsView;
            } else {
                this.ocrResultView = new OcrResultCharsView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation());
            }
            // The result view is added after the overlay view, with false where the overlay passed
            // true.
            recognizerRunnerView.addChildView(this.ocrResultView.getView(), false);
        }
    }

    @Override
    protected final int getTorchButtonId() {
        // Points the parent at the torch button in the ocr_line layout inflated in setupViews.
        return R.id.ocr_line_torch_button;
    }
}
