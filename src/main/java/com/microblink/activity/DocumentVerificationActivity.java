/*
 * Runs a document verification scan in an activity and returns its outcome to the caller. onCreate
 * reads DocumentVerificationUISettings from the launch intent and builds the overlay controller
 * with scanResultListener. It then hooks torch and title listeners onto it and adds or recovers a
 * RecognizerRunnerFragment, which fetches the controller through getScanningOverlay. When scanning
 * ends, the listener pauses the view, sets the result code and calls saveResults to fill the
 * result intent before finishing. The torch menu item asks the controller for the opposite of
 * torchOn, and the controller's torch listener updates torchOn and the icon.
 */
package com.microblink.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.listener.verification.OverlayTitleUpdateListener;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.fragment.overlay.verification.DocumentVerificationOverlayController;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Scanning activity for document verification. Settings are read from the starting
 * {@link android.content.Intent Intent} and recognition results are returned in the result intent.
 */
public class DocumentVerificationActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder {

    /**
     * Controller for document verification overlay
     */
    private DocumentVerificationOverlayController overlayController;

    /**
     * Created or found again in onCreate; the scan listener uses it to pause scanning.
     */
    private RecognizerRunnerFragment mRecognizerRunnerFragment;

    /**
     * Protected, so subclasses can reach it. It pauses scanning, maps the success type to a result
     * code and fills the intent through saveResults.
     */
    protected ScanResultListener scanResultListener = new ScanResultListener() {
        @Override
        public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
            // Scanning is paused first so no further results arrive while the result is built.
            mRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();
            Intent dataIntent = new Intent();
            // propagate recognition success type
            switch (recognitionSuccessType) {
                case SUCCESSFUL:
                    setResult(Activity.RESULT_OK, dataIntent);
                    break;
                // On failure the result carries no intent, so what saveResults writes is not
                // attached to it.
                case UNSUCCESSFUL:
                    setResult(Activity.RESULT_CANCELED);
                    break;
                // A partial result is reported as RESULT_OK with the data intent, the same as a
                // full success.
                case PARTIAL:
                    setResult(Activity.RESULT_OK, dataIntent);
                    break;
            }
            saveResults(dataIntent);
            finish();
        }
    };

    /**
     * Reference to menu item that toggles torch
     */
    private MenuItem torchMenuItem = null;

    /**
     * Flag that holds information about whether torch is on or off
     */
    private boolean torchOn = false;

    /**
     * Settings with which activity was opened
     */
    private DocumentVerificationUISettings uiSettings;

    @Override
    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    @Override
    public void onBackPressed() {
        // push cancelled result before default back function is called
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.uiSettings = new DocumentVerificationUISettings(intent);

        // Built before super.onCreate, which on recreation restores the fragment, so any
        // getScanningOverlay call from then on returns a built controller.
        overlayController = new DocumentVerificationOverlayController(uiSettings, scanResultListener);

        ActionBar ab = getActionBar();
        if (ab != null) {
            // With an action bar, the overlay's top buttons are hidden; the menu item and up arrow
            // take their place.
            overlayController.setShowTopButtons(false);
        }

        overlayController.setTorchStateListener(new OverlayTorchStateListener() {
            @Override
            public void onTorchStateChanged(boolean isEnabled) {
                // torchOn changes only here and in onTorchStateInitialised, from what the
                // controller reports, never from the menu tap itself.
                torchOn = isEnabled;
                updateTorchIcon(torchOn);
            }

            @Override
            public void onTorchStateInitialised(boolean isAvailable) {
                // Without a torch the menu item is hidden; if the menu does not exist yet, this is
                // skipped and the item stays visible.
                if (torchMenuItem != null && !isAvailable) {
                    torchMenuItem.setVisible(false);
                }
                torchOn = false;
                updateTorchIcon(false);
            }
        });

        overlayController.setOverlayTitleUpdateListener(new OverlayTitleUpdateListener() {
            @Override
            public void onOverlayTitleUpdated(CharSequence title) {
                // The overlay's title is shown in the action bar; with no action bar it is
                // dropped.
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(title);
                }
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_activity_document_verification);
        // Up navigation is enabled after setContentView; selecting it calls onBackPressed and so
        // returns RESULT_CANCELED.
        ActionBar actionbar = getActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        // On first creation a new fragment is added; after recreation the restored one is looked
        // up by container id rather than added again.
        if (savedInstanceState == null) {
            mRecognizerRunnerFragment = new RecognizerRunnerFragment();

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.recognizer_runner_view_container, mRecognizerRunnerFragment);
            ft.commit();
        } else {
            mRecognizerRunnerFragment = (RecognizerRunnerFragment)getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 37 is the id of the torch menu item
        torchMenuItem = menu.add(Menu.NONE, 37, Menu.NONE, R.string.mb_light);
        torchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        updateTorchIcon(false);
        // Returns true directly instead of calling super; true makes the menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 37) {
            // Same id 37 as in onCreateOptionsMenu; this only asks the controller, and torchOn
            // updates when it reports back.
            overlayController.setTorchState(!torchOn);
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates torch icon according to the torch state on the UI thread.
     *
     * @param enabled true if torch is enabled, otherwise false
     */
    private void updateTorchIcon(boolean enabled) {
        // The torch listener can fire before the menu exists; then the icon update is skipped.
        if (torchMenuItem == null) {
            return;
        }

        final int iconId;
        if (enabled) {
            iconId = uiSettings.getTorchOnIconResourceID();
        } else {
            iconId = uiSettings.getTorchOffIconResourceID();
        }
        // Posted with runOnUiThread, so callers need not be on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                torchMenuItem.setIcon(iconId);
            }
        });
    }

    /**
     * High-resolution images are always written. The recognizer bundle is written only when the
     * settings hold one, so a null bundle leaves just the images. Being protected final,
     * subclasses may call this but not replace it.
     */
    protected final void saveResults(Intent dataIntent) {
        overlayController.getHighResImagesBundle().saveToIntent(dataIntent);

        RecognizerBundle recognizerBundle = uiSettings.getDocumentRecognizerBundle();
        if (recognizerBundle != null) {
            recognizerBundle.saveToIntent(dataIntent);
        }
    }

}
