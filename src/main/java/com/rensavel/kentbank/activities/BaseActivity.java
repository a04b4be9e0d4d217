package com.rensavel.kentbank.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.models.ResetTimerModel;
import com.rensavel.kentbank.utils.AndroidUtils;

/**
 * Base of the app's activities and host of their fragments. The navigation methods do the common
 * part; subclasses call super, then show the fragment in their own container or react to their
 * own actions. Bus events reach an activity only while it is resumed.
 */
public class BaseActivity extends AppCompatActivity implements BaseFragment.NavigationListener {

    public static final boolean DEBUG = KentBank.debug;

    /**
     * Shown for the progress_dialog action; it closes itself on a MessageEvent.
     */
    protected ProgressDialogFragment progressDialog;

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialogFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Any touch or key restarts the inactivity timer of KentBank (ignored while it is off).
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        EventBus.getInstance().post(new ResetTimerModel());
    }

    /**
     * Closes the soft keyboard of the screen being left.
     */
    @Override
    public void showFragment(BaseFragment fragment) {
        AndroidUtils.hideKeyboard(this, getWindow().getDecorView());
    }

    /**
     * Handles the actions common to every screen: progress_dialog and action_back_press.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        if (uri.getPath().contains("com.gauss.kentbank.utils/progress_dialog")) {
            if (!progressDialog.isShowing()) {
                progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
            }
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_back_press")) {
            onBackPressed();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
    }

    @Override
    public void setRatesVisible(boolean visible) {
    }

    @Override
    public void setCallSupportVisible(boolean visible) {
    }
}
