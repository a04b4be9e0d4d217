/*
 * Runs a card scan inside an activity and hands the outcome back to the caller. onCreate reads
 * BlinkCardUISettings from the launch intent, builds the overlay controller with
 * scanResultListener, and places a RecognizerRunnerFragment in the layout; the fragment reaches
 * the controller through getScanningOverlay. When scanning ends, the listener pauses the view,
 * sets the result code, writes the recognizer bundle and high-resolution images into the result
 * intent, and finishes. The torch is driven by a menu item: a tap asks the controller for the
 * opposite state, and the controller's torch listener then updates torchOn and the icon.
 */
package com.microblink.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayController;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BlinkCardUISettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Scanning activity for cards. Settings are read from the starting {@link android.content.Intent Intent}
 * and recognition results are returned in the result intent.
 */
public class BlinkCardActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder {

    /**
     * Controller for card overlays
     */
    private BlinkCardOverlayController overlayController;

    /**
     * Set in onCreate, either newly added or found again after recreation; onScanningDone uses it
     * to pause scanning.
     */
    private RecognizerRunnerFragment runnerFragment;

    /**
     * Settings with which activity was opened
     */
    private BlinkCardUISettings uiSettings;

    /**
     * Reference to menu item that toggles torch
     */
    private MenuItem torchMenuItem = null;

    /**
     * Flag that holds information about whether torch is on or off
     */
    private boolean torchOn = false;

    /**
     * Listener that listens to recognition results from recognizer
     */
    private ScanResultListener scanResultListener = new ScanResultListener() {
        @Override
        public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
            // Scanning is paused first so no further results arrive while the activity builds its
            // result and finishes.
            runnerFragment.getRecognizerRunnerView().pauseScanning();
            Intent dataIntent = new Intent();
            // propagate recognition success type
            switch (recognitionSuccessType) {
                case SUCCESSFUL:
                    setResult(Activity.RESULT_OK, dataIntent);
                    break;
                // On failure the result carries no intent, so the bundles saved below are not
                // attached to it.
                case UNSUCCESSFUL:
                    setResult(Activity.RESULT_CANCELED);
                    break;
                // A partial result is reported as RESULT_OK with the data intent, exactly like a
                // full success.
                case PARTIAL:
                    setResult(Activity.RESULT_OK, dataIntent);
                    break;
            }
            // The recognizer bundle from the settings and the controller's high-resolution images
            // both go into the one result intent.
            uiSettings.getDocumentRecognizerBundle().saveToIntent(dataIntent);
            overlayController.getHighResImagesBundle().saveToIntent(dataIntent);
            finish();
        }
    };

    /**
     * Updates torch icon according to torch state on the UI thread.
     *
     * @param enabled true if torch is enabled, otherwise false
     */
    private void updateTorchIcon(boolean enabled) {
        // The torch listener can fire before onCreateOptionsMenu creates the item; then the update
        // is skipped, and onCreateOptionsMenu sets the icon itself.
        if (torchMenuItem == null) {
            return;
        }

        final int iconId;
        if (enabled) {
            iconId = uiSettings.getTorchOnIconResourceID();
        } else {
            iconId = uiSettings.getTorchOffIconResourceID();
        }

        // The icon change is posted with runOnUiThread, so callers need not be on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                torchMenuItem.setIcon(iconId);
            }
        });
    }

    /**
     * Keeps torchOn and the icon in step; every torch change the controller reports goes through
     * here.
     */
    private void setTorchState(boolean isOn) {
        torchOn = isOn;
        updateTorchIcon(isOn);
    }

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the layout extend behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        Intent intent = getIntent();
        this.uiSettings = new BlinkCardUISettings(intent);

        // The controller and its listeners are built before super.onCreate, which on recreation
        // restores the fragment, so any call to getScanningOverlay from then on returns a built
        // controller.
        overlayController = new BlinkCardOverlayController(uiSettings, scanResultListener);

        ActionBar ab = getActionBar();
        if (ab != null) {
            // With an action bar, the overlay's own buttons are hidden; torch and back are reached
            // through the menu item and the up arrow instead.
            overlayController.setShowButtons(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        overlayController.setTorchStateListener(new OverlayTorchStateListener() {
            @Override
            public void onTorchStateChanged(boolean isEnabled) {
                setTorchState(isEnabled);
            }

            @Override
            public void onTorchStateInitialised(boolean isAvailable) {
                // Without a torch the menu item is hidden; if the menu does not exist yet, this
                // step is skipped and the item stays visible.
                if (torchMenuItem != null && !isAvailable) {
                    torchMenuItem.setVisible(false);
                }
                setTorchState(false);
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_activity_scan);
        // On first creation a new fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up by its container id instead of being added
        // twice.
        if (savedInstanceState == null) {
            runnerFragment = new RecognizerRunnerFragment();

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.recognizer_runner_view_container, runnerFragment);
            ft.commit();
        } else {
            runnerFragment = (RecognizerRunnerFragment)getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 37 is the id of the torch menu item
        torchMenuItem = menu.add(Menu.NONE, 37, Menu.NONE, R.string.mb_light);
        torchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        setTorchState(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Same id 37 that onCreateOptionsMenu gives the torch item.
        if (id == 37) {
            // Only a request to the controller; torchOn changes later, when the controller reports
            // back through onTorchStateChanged.
            overlayController.setTorchState(!torchOn);
            return true;
        }
        // The up arrow behaves like back, so it also returns RESULT_CANCELED.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
