/*
 * Runs the camera overlay for a two-sided document scan: it inflates the document step's layout,
 * sets up the back and torch buttons from the settings, and shows a splash, instructions and title
 * for each side. onCameraPreviewStarted, onStartDocumentFirstSide and onStartDocumentSecondSide
 * pause scanning and show a splash through the DocumentViewfinderManager, then clearSplash reveals
 * the instructions and resumes scanning. View updates are posted through mHandler.
 * createDocumentStepCameraOverlay must run before the side callbacks, because their posted
 * runnables use instructionsView without a null check.
 */
package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.listener.verification.OverlayTitleUpdateListener;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.util.Log;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.ViewfinderShapeView;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

import androidx.core.content.ContextCompat;

/**
 * Verification overlay controller that supports scanning of front and back side of a document.
 */
public class DocumentVerificationOverlayController extends BaseVerificationOverlayController {

    // shared settings object
    private DocumentVerificationUISettings uiSettings;

    /**
     * Created in createDocumentStepCameraOverlay and null until then; while null, showSplash and
     * clearSplash skip all splash work.
     */
    private DocumentViewfinderManager viewfinderManager;

    /**
     * Hidden while a splash is shown and made visible again in the clearSplash callback.
     */
    TextView instructionsView;
    /**
     * Kept so that a listener set before the overlay is inflated is still applied to
     * instructionsView once it exists.
     */
    private View.OnClickListener instructionsClickListener;
    private OverlayTitleUpdateListener titleUpdateListener;

    /**
     * Shown by onGlare and hidden again by glareTimer.
     */
    private TextView glareMessageView;

    /**
     * True if this controller should show the top Back and Torch buttons of not.
     * Set to false to use custom buttons.
     */
    protected boolean showTopButtons = true;

    /**
     * Receives the torch button, or null when top buttons are hidden, in setupTorch.
     */
    private TorchController torchController = new TorchController();

    public DocumentVerificationOverlayController(final DocumentVerificationUISettings uiSettings, final ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
        // Kept in its own typed field so the document-specific getters can be called without
        // casting the base controller's settings.
        this.uiSettings = uiSettings;
    }

    @Override
    protected BaseVerificationOverlayController.AdditionalStepConfiguration createAdditionalStepConfiguration() {
        // Returns null, so the base controller gets no additional step configuration from this
        // class.
        return null;
    }

    // hides the glare message 1500ms after the last glare report
    private CountDownTimer glareTimer = new CountDownTimer(1500, 1500) {
        // The interval equals the total duration, so only onFinish does useful work.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Hides the message only while the overlay is RESUMED; otherwise the message stays as
            // it is.
            if (mOverlayState == OverlayState.RESUMED && glareMessageView != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();

        // Scanning stays paused while the splash is visible, and clearSplash resumes it.
        pauseScanning();
        // dismiss splashscreen after 500ms
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearSplash();
            }
        }, 500);
    }

    /**
     * If viewfinderManager is null, nothing happens and scanning stays paused. The runnable handed
     * to the manager shows the instructions and resumes scanning, so its timing is set by the
     * manager.
     */
    protected final void clearSplash() {
        if (viewfinderManager != null) {
            viewfinderManager.clearSplashScreen(0, 500, new Runnable() {
                @Override
                public void run() {
                    if (instructionsView != null) {
                        instructionsView.setVisibility(View.VISIBLE);
                    }
                    resumeScanning();
                }
            });
        }
    }

    @Override
    protected View createDocumentStepCameraOverlay() {
        Activity hostActivity = mRecognizerRunnerFragment.getActivity();
        // The layout is inflated against mRecognizerRunnerView without attaching it; the caller
        // decides where it goes.
        View cameraOverlay = hostActivity.getLayoutInflater().inflate(R.layout.mb_verification_document_camera_overlay, mRecognizerRunnerView, false);

        instructionsView = (TextView) cameraOverlay.findViewById(R.id.documentScanInstructions);
        if (instructionsClickListener != null) {
            // Reapplies a listener that was registered before inflation.
            instructionsView.setOnClickListener(instructionsClickListener);
        }

        glareMessageView = (TextView) cameraOverlay.findViewById(R.id.tvGlareMessage);
        // findString gets the resource ID, the literal string and the library default, in that
        // order, for each overlay text.
        glareMessageView.setText(findString(uiSettings.getGlareMessageResourceID(), uiSettings.getGlareMessage(), R.string.mb_tooltip_glare, mApplicationContext));

        // setup back button if necessary

        ImageView backButton = (ImageView) cameraOverlay.findViewById(R.id.backButton);
        int backResID = uiSettings.getBackIconResourceID();
        // The back button is shown only when an icon resource is set (nonzero) and showTopButtons
        // is true; otherwise it is GONE.
        if (backResID != 0 && showTopButtons) {
            backButton.setImageResource(backResID);
            backButton.setVisibility(View.VISIBLE);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Activity hostActivity = mRecognizerRunnerFragment.getActivity();
                    // Back presses are handed to the host activity, so the activity decides how
                    // the scan is cancelled.
                    hostActivity.onBackPressed();
                }
            });
        } else {
            // hide back button
            backButton.setVisibility(View.GONE);
        }

        // if top buttons are not shown, hide the torch container and set up torch without a button
        View torchContainer = cameraOverlay.findViewById(R.id.torchContainer);

        // Without top buttons, the torch container is removed but the torch is still set up, with
        // no button.
        if (!showTopButtons) {
            torchContainer.setVisibility(View.GONE);
            setupTorch(null);
        } else {
            // The margin view may be missing from the layout, so it is null-checked before it is
            // hidden.
            View marginView = cameraOverlay.findViewById(R.id.viewfinderMarginTop);
            if (marginView != null) {
                marginView.setVisibility(View.GONE);
            }

            ImageView torchButton = (ImageView) torchContainer.findViewById(R.id.torchButton);
            setupTorch(torchButton);
        }

        ViewfinderShapeView viewfinderShapeView = (ViewfinderShapeView) cameraOverlay.findViewById(R.id.viewfinderRectangle);

        TextView cardMessageView = (TextView) cameraOverlay.findViewById(R.id.tvCardMessage);
        ImageView cardIconView = (ImageView) cameraOverlay.findViewById(R.id.ivCardIcon);

        // setup viewfinder manager
        viewfinderManager = new DocumentViewfinderManager(viewfinderShapeView, cardMessageView, cardIconView);

        return cameraOverlay;
    }

    private void setupTorch(ImageView torch) {
        // The off and on icon IDs from the settings are passed through to the torch controller.
        torchController.setup(torch, mRecognizerRunnerView, uiSettings.getTorchOffIconResourceID(), uiSettings.getTorchOnIconResourceID());
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment rrf, Activity act) {
        // Only delegates to the base class and adds nothing of its own.
        super.onRecognizerRunnerFragmentAttached(rrf, act);
    }

    @Override
    public void onGlare(boolean hasGlare) {
        // Reports of no glare are ignored, so hiding is left to the timer.
        if (glareMessageView != null && hasGlare) {
            // Cancelling and restarting makes the 1500 ms countdown start again on every report.
            // With reports at 0 ms and 1000 ms, the message hides at about 2500 ms.
            glareTimer.cancel();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    glareMessageView.setVisibility(View.VISIBLE);
                }
            });
            glareTimer.start();
        }
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(boolean torchSupported) {
        // The torchSupported flag is not passed on; the controller is only told that the status is
        // now known.
        torchController.onTorchSupportStatusAvailable();
    }

    private void showSplash(final CharSequence splashMessage, final int icon) {
        // show splash screen
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // No null check here, so instructionsView must already have been inflated.
                instructionsView.setVisibility(View.INVISIBLE);
                if (viewfinderManager != null) {
                    viewfinderManager.showSplashScreen(splashMessage, icon, R.color.mb_viewfinder_inner_splash);
                }
            }
        });
    }

    @Override
    protected void onStartDocumentFirstSide(boolean animateIDFlipToBack) {
        // Scanning is paused, and the splash cleared after 1000 ms, only when animating the flip.
        // When the flag is false, nothing here clears the splash or resumes scanning.
        if (animateIDFlipToBack) {
            pauseScanning();
        }

        // show splash screen
        CharSequence splashMsg = findString(uiSettings.getFirstSideSplashMessageResourceID(0), uiSettings.getFirstSideSplashMessage(), R.string.mb_splash_msg_id_front, mApplicationContext);
        // The front-ID drawable is passed as the fallback used when no icon is configured.
        int splashIcon = uiSettings.getFirstSideSplashIconResourceID(R.drawable.mb_frontid_white);
        showSplash(splashMsg, splashIcon);

        // Posted after showSplash's runnable, so on the handler the text and title change after
        // the splash appears.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // set first side instructions
                instructionsView.setText(findString(uiSettings.getFirstSideInstructionsResourceID(), uiSettings.getFirstSideInstructions(), R.string.mb_tooltip_front_id, mApplicationContext));
                // The static helper gets the controller explicitly, so it can reach
                // instructionsView and the application context.
                setInstructionsIcon(DocumentVerificationOverlayController.this, uiSettings.getFirstSideInstructionsIconResourceID());
                final CharSequence title = findString(uiSettings.getFirstSideTitleResourceID(), uiSettings.getFirstSideTitle(), R.string.mb_activity_title_step_front_side, mApplicationContext);
                updateOverlayTitle(title);
            }
        });

        if (animateIDFlipToBack) {
            // dismiss splash screen after 1000ms
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearSplash();
                }
            }, 1000);
        }
    }

    @Override
    protected void onStartDocumentSecondSide(boolean animateIDFlipToBack) {
        if (animateIDFlipToBack) {
            pauseScanning();
        }

        // show splash screen

        CharSequence splashMsg = findString(uiSettings.getSecondSideSplashMessageResourceID(0), uiSettings.getSecondSideSplashMessage(), R.string.mb_splash_msg_id_back, mApplicationContext);
        int splashIcon = uiSettings.getSecondSideSplashIconResourceID(R.drawable.mb_backid_white);

        showSplash(splashMsg, splashIcon);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                instructionsView.setText(findString(uiSettings.getSecondSideInstructionsResourceID(), uiSettings.getSecondSideInstructions(), R.string.mb_tooltip_back_id, mApplicationContext));
                setInstructionsIcon(DocumentVerificationOverlayController.this, uiSettings.getSecondSideInstructionsIconResourceID());
                // Unlike the first side, the title resource getter here takes a 0 argument.
                final CharSequence title = findString(uiSettings.getSecondSideTitleResourceID(0), uiSettings.getSecondSideTitle(), R.string.mb_activity_title_step_back_side, mApplicationContext);
                updateOverlayTitle(title);
            }
        });

        if (animateIDFlipToBack) {
            // dismiss splash screen after 1000ms
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearSplash();
                }
            }, 1000);
        }
    }

    /**
     * Works before or after inflation: the listener is stored, and it is applied at once if the
     * view already exists.
     */
    public void setDocumentInstructionsClickListener(View.OnClickListener clickListener) {
        instructionsClickListener = clickListener;

        if (instructionsView != null) {
            instructionsView.setOnClickListener(clickListener);
        }
    }

    public void setOverlayTitleUpdateListener(OverlayTitleUpdateListener listener) {
        // Only one listener is kept; a new call replaces the previous one, and null turns off
        // title updates.
        titleUpdateListener = listener;
    }

    protected final void updateOverlayTitle(CharSequence title) {
        // With no listener registered, title updates are dropped.
        if (titleUpdateListener != null) {
            titleUpdateListener.onOverlayTitleUpdated(title);
        }
    }

    public void setTorchStateListener(OverlayTorchStateListener listener) {
        // Delegated so that callers using custom buttons can follow torch changes.
        torchController.setTorchStateListener(listener);
    }

    public void setTorchState(boolean torchState) {
        // Lets a custom button drive the torch when the built-in torch button is hidden.
        torchController.updateTorchState(torchState);
    }

    /**
     * Shows or hides top buttons of this controller.
     * @param showTopButtons if true, top buttons will be shown. if false, all top buttons will be hidden
     */
    public void setShowTopButtons(boolean showTopButtons) {
        // This flag is read only in createDocumentStepCameraOverlay, so it must be set before the
        // overlay is created to take effect.
        this.showTopButtons = showTopButtons;
    }

    private static void setInstructionsIcon(DocumentVerificationOverlayController cont, int iconRes) {
        Drawable icon;
        // The icon is placed in the right-hand compound slot of instructionsView.
        try {
            icon = ContextCompat.getDrawable(cont.mApplicationContext, iconRes);
        } catch (Resources.NotFoundException e) {
            Log.w(cont, "Status drawable cannot be found: " + e.getMessage());
            // A missing drawable is logged and the icon is cleared instead of the exception being
            // passed on.
            icon = null;
        }
        cont.instructionsView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
