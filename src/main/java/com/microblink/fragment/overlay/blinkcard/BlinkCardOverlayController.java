/*
 * Builds and drives the BlinkCard camera overlay: it inflates a view with a status text switcher,
 * a card flip animation, a scan line and optional back and torch buttons, then updates them as the
 * two document sides are scanned. The step callbacks post their UI work to mHandler and use the
 * managers created when the overlay view is built, so that view must exist before either side
 * starts. For the second side, scanning is paused, the card flip plays, and after the delay
 * returned by the flip the back-side instructions appear and scanning resumes.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.StatusTextManager;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.fragment.overlay.verification.BaseVerificationOverlayController;
import com.microblink.library.R;
import com.microblink.uisettings.BlinkCardUISettings;
import com.microblink.view.animation.DefaultScanLineAnimator;
import com.microblink.view.animation.ScanLineAnimator;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Controller for showing and hiding information when BlinkCard is used.
 */
public class BlinkCardOverlayController extends BaseVerificationOverlayController {

    /**
     * These three stay null until createDocumentStepCameraOverlay runs, and both side-start
     * callbacks dereference them.
     */
    private StatusTextManager statusTextManager;
    private FlipManager flipManager;
    private ScanLineAnimator scanLineAnimator;
    /**
     * Created with the controller rather than with the view, so setTorchState and
     * setTorchStateListener can be called before the overlay is inflated.
     */
    private TorchController torchController = new TorchController();
    /**
     * Determines whether buttons should be visible in overlay.
     */
    protected boolean showButtons = true;


    /**
     * UI settings defining the behavior of BlinkCard overlay
     */
    private BlinkCardUISettings uiSettings;

    /**
     * Create new instance of {@link BlinkCardOverlayController}.
     *
     * @param uiSettings     UI settings defining the behavior of BlinkCard overlay.
     * @param scanResultListener scan results listener.
     */
    public BlinkCardOverlayController(BlinkCardUISettings uiSettings, ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
        this.uiSettings = uiSettings;
    }

    @Override
    protected View createDocumentStepCameraOverlay() {
        // Relies on mRecognizerRunnerFragment and mRecognizerRunnerView being set by the base
        // class once the fragment is attached.
        LayoutInflater inflater = mRecognizerRunnerFragment.getActivity().getLayoutInflater();
        View overlayView = inflater.inflate(R.layout.mb_overlay_blink_card, mRecognizerRunnerView, false);

        statusTextManager =
                new StatusTextManager((TextSwitcher) overlayView.findViewById(R.id.scanInstructionsTv), R.style.MB_scan_instructions_text);
        statusTextManager.setShouldAnimate(true);

        flipManager = new FlipManager(overlayView.findViewById(R.id.flipCardView));
        scanLineAnimator = new DefaultScanLineAnimator((BlinkidCameraOverlay) overlayView.findViewById(R.id.scan_frame_layout));

        // showButtons is read only while the view is built, so setShowButtons has to be called
        // before this method to take effect.
        overlayView.findViewById(R.id.top_buttons_container).setFitsSystemWindows(showButtons);
        ImageView backButton = (ImageView) overlayView.findViewById(R.id.back_button);
        int backIconResID = uiSettings.getBackIconResourceID();
        // A back icon resource ID of 0 means no icon is configured; the button is then hidden, as
        // it also is when buttons are turned off.
        if (backIconResID != 0 && showButtons) {
            backButton.setImageResource(backIconResID);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BlinkCardOverlayController.this.mRecognizerRunnerFragment.getActivity().onBackPressed();
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
        }

        ImageView torchButton = (ImageView) overlayView.findViewById(R.id.torch_button);

        // With buttons off, the torch controller is still set up, with a null button, so it keeps
        // the recognizer view and both torch icons.
        if (!showButtons) {
            torchButton.setVisibility(View.GONE);
            setupTorchButton(null);
        } else {
            setupTorchButton(torchButton);
            torchButton.setVisibility(View.VISIBLE);
        }

        View toolbarSpace = overlayView.findViewById(R.id.toolbarSpace);
        // Not every layout variant has this view, hence the null check; it is shown exactly when
        // the top buttons are hidden.
        if (toolbarSpace != null) {
            toolbarSpace.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        }

        return overlayView;
    }


    @Override
    protected BaseVerificationOverlayController.AdditionalStepConfiguration createAdditionalStepConfiguration() {
        return null;
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(boolean hasCameraTorch) {
        torchController.onTorchSupportStatusAvailable();
    }

    @Override
    public void onGlare(boolean glare) {
        // glare is not reported in this overlay
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity) {
        super.onRecognizerRunnerFragmentAttached(fragment, activity);
        // Runs after the base attach so that mRecognizerRunnerFragment is already assigned.
        mRecognizerRunnerFragment.setSplashScreenResourceId(uiSettings.getSplashScreenLayoutResourceID());
    }

    @Override
    protected void onStartDocumentFirstSide(boolean animated) {
        // Posted through mHandler so the text and scan line updates run on the handler's thread
        // instead of the caller's.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // findString gets the settings' resource ID, the settings' text and a default
                // string resource for the front-side instruction.
                statusTextManager.updateStatusImmediately(findString(
                        uiSettings.getFirstSideInstructionsResourceID(),
                        uiSettings.getFirstSideInstructions(),
                        R.string.mb_instructions_scan_front_side, mApplicationContext));

                scanLineAnimator.onScanStart();
            }
        });
    }

    @Override
    protected void onStartDocumentSecondSide(boolean animated) {
        // Recognition stops before the flip starts and is only restarted by the delayed runnable
        // below.
        pauseScanning();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The old front-side instruction is cleared so that no text is shown while the
                // card flips.
                statusTextManager.updateStatusImmediately("");
                // The flip starts immediately, and the returned delay is the fade-out offset
                // integer resource; if it were 300, the back-side text would appear 300 ms after
                // the flip starts.
                long delay = flipManager.flipToBackSide();
                scanLineAnimator.onScanPause();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statusTextManager.updateStatusImmediately(findString(
                                uiSettings.getSecondSideInstructionsResourceID(),
                                uiSettings.getSecondSideInstructions(),
                                R.string.mb_instructions_scan_back_side, mApplicationContext));

                        scanLineAnimator.onScanResume();

                        // Called last, so recognition resumes only after the back-side instruction
                        // is visible and the scan line has restarted.
                        resumeScanning();
                    }
                }, delay);
            }
        });
    }

    /**
     * You can modify current state of buttons visibility using this method.
     * Default value is true.
     *
     * @param value whether top buttons should be shown
     */
    public void setShowButtons(boolean value) {
        this.showButtons = value;
    }

    /**
     * You can modify current state of torch button using this method.
     *
     * @param enableTorch whether torch should be enabled
     */
    public void setTorchState(boolean enableTorch) {
        // Only forwarded; the torch controller holds the state and applies it to the button and
        // recognizer view.
        torchController.updateTorchState(enableTorch);
    }

    /**
     * Sets the {@link OverlayTorchStateListener} on the torch controller.
     *
     * @param listener listener to add
     */
    public void setTorchStateListener(OverlayTorchStateListener listener) {
        torchController.setTorchStateListener(listener);
    }

    /**
     * Setup torch button with the torch icons from UI settings
     *
     * @param torchButton image view used for torch button
     */
    private void setupTorchButton(ImageView torchButton) {
        // torchButton may be null when buttons are hidden.
        torchController.setup(torchButton, mRecognizerRunnerView,
                uiSettings.getTorchOffIconResourceID(), uiSettings.getTorchOnIconResourceID());
    }
}
