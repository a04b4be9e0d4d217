/*
 * Runs the login screen: one fragment container starts on the initial menu or on PIN verification,
 * depending on the launching intent's action. Fragments report back through URIs passed to
 * onFragmentInteraction, and Otto @Subscribe handlers react to activation, login, error and
 * no-connection results posted to the bus. onCreate must inflate and bind the views before
 * setupInitialScreen, which reads them. A login response with error code 0 is copied into the
 * SessionManager app config and saved, then ContentActivity opens and this one finishes. Each
 * onResume in non-debug builds runs a root check that can wipe the session and close the screen.
 */
package com.rensavel.kentbank.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.InitialMenuFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.fragments.dialogs.EngeneeringTestUserDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseActivateModel;
import com.rensavel.kentbank.models.ResponseErrorRootModel;
import com.rensavel.kentbank.models.ResponseLoginModel;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.PrefsUtils;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LoginActivityBase extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

    // Views
    @BindView(R.id.textViewToolbarTitle) TextView mTextViewToolbarTitle;
    /**
     * Toolbar text that setupInitialScreen sets to "USER" with its drawables removed; a long press
     * on it opens EngeneeringTestUserDialogFragment.
     */
    @BindView(R.id.textViewSignOut) TextView mTextViewSignOut;
    /**
     * Made visible by setupInitialScreen and toggled later through setCallSupportVisible; tapping
     * it dials the stored support number.
     */
    @BindView(R.id.image_view_call_support) ImageView mImageViewCallSupport;

    // Params

    private boolean isInitialMenu = false;

    /**
     * Clear session
     */
    private void clearSession() {
        // Called only from the root check in onResume; the -3 login branch repeats these steps
        // inline and also deletes the fingerprint key.
        PrefsUtils.clearPreferences(this);
        PrefsUtils.clearFingerprintPreferences(this);
        SessionManager.getInstance().reset(this);
    }

    /**
     * Setup views for initial screen
     */
    private void setupInitialScreen() {
        // A null action counts as the initial menu, and only the exact PIN action string turns the
        // flag off, which makes onBackPressed ignore back presses. A non-null action other than
        // that string keeps the flag on but pushes no fragment below.
        isInitialMenu = (getIntent().getAction() == null || !getIntent().getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment"));

        // show PinFragment when started with the PIN action, otherwise the initial menu
        if (getIntent().getAction() != null) {
            if (BaseActivity.DEBUG) Log.d(getLogTag(), "action() -> " + getIntent().getAction());

            if (getIntent().getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment")) {
                // PIN entry starts in local-verification mode as the container's first fragment.
                FragmentNavigator.pushFirstFragment(
                        PinFragment.newInstanceForLocalVerification(true), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
            }
        } else {
            FragmentNavigator.pushFirstFragment(new InitialMenuFragment(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        }
        // The stored locale key is re-applied only when the current language equals the
        // picked-language preference; otherwise the locale is left as it is.
        if (LocaleManager.getLanguage(getApplicationContext()).equals(
                PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences_picked_language"))) {
            LocaleManager.setLanguage(getApplicationContext(), PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences.locale_key"));
        }

        mTextViewSignOut.setVisibility(View.VISIBLE);
        mTextViewSignOut.setCompoundDrawables(null, null, null, null);
        mTextViewSignOut.setText("USER");
        mImageViewCallSupport.setVisibility(View.VISIBLE);
    }

    /**
     * Open main activity after successful api login
     */
    private void openContentScreen() {
        // Two BankApi fetches start with fixed arguments before leaving, using the application
        // context, which stays valid after this activity finishes.
        BankApi.fetchKnizenjaParams(getApplicationContext(), "1", "702");
        BankApi.fetchExtraLetters(getApplicationContext(), "1", "717");

        // open ContentActivity
        startActivity(new Intent(this, ContentActivity.class));
        // The transition must follow startActivity, and finish removes the login screen so back
        // from ContentActivity does not return here.
        overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        finish();
    }

    @Override
    public void showFragment(BaseFragment baseFragment) {
        super.showFragment(baseFragment);

        // Each fragment requested through showFragment is pushed onto the single login container
        // after the base class handling.
        FragmentNavigator.pushFragment(baseFragment, R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    @Override
    public void setCallSupportVisible(boolean visible) {
        super.setCallSupportVisible(visible);

        // GONE rather than INVISIBLE, so the hidden icon takes no toolbar space.
        if (visible) {
            mImageViewCallSupport.setVisibility(View.VISIBLE);
        } else {
            mImageViewCallSupport.setVisibility(View.GONE);
        }

    }

    /**
     * Fragments signal the activity with a URI whose path goes through two independent contains
     * checks, so a path matching both would do both. For example, a path containing
     * "com.gauss.kentbank.utils/authorize" with query identification_code=A&activation_code=B
     * calls getActivationToken(context, "A", "B"), with the identification code first.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        super.onFragmentInteraction(uri);

        // parse identification_code and activation_code from uri
        if (uri.getPath().contains("com.gauss.kentbank.utils/authorize")) {
            if (BaseActivity.DEBUG) {
                Log.d(getLogTag(), "onFragmentInteraction () -> " + uri.getPath());
            }

            // If either query parameter is missing, no activation request is sent and nothing is
            // shown.
            if (uri.getQueryParameter("activation_code") != null && uri.getQueryParameter("identification_code") != null) {
                BankApi.getActivationToken(getApplicationContext(), uri.getQueryParameter("identification_code"), uri.getQueryParameter("activation_code"));
            }
        }

        // open ContentActivity
        if (uri.getPath().contains("com.gauss.kentbank.utils/continue_content")) {
            // A path containing "com.gauss.kentbank.utils/continue_content" goes straight to
            // ContentActivity without a login response.
            openContentScreen();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(title);

        mTextViewToolbarTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back works only on the initial menu: with one back stack entry the activity finishes
        // rather than popping to an empty container, and otherwise the top fragment is popped.
        // When started with the PIN action, every back press is ignored.
        if (isInitialMenu) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.image_view_call_support)
    public void onClickCallSupport() {
        if (BaseActivity.DEBUG) Log.d(getLogTag(), "onClickCallSupport() -> ");

        // A null preference shows a dismissible error dialog. Otherwise the number is trimmed and
        // handed to the dialer, e.g. " 0123 456 " becomes "tel:0123 456". ACTION_DIAL only fills
        // in the dialer and does not place the call.
        String customerSupport = PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences_telephone_number");
        if (customerSupport == null) {
            SimpleConfirmationDialogFragment.createDismissible(
                    getString(R.string.txt_customer_support_error_message), "", true)
                    .show(getSupportFragmentManager(), "");
        } else {
            String uri = "tel:" + customerSupport.trim();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before ButterKnife.bind, and setupInitialScreen
        // uses the bound views.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setupInitialScreen();
    }

    /**
     * Confirm callbacks from the no-connection and -2 login dialogs end here and do nothing.
     */
    @Override
    public void onConfirm(boolean userInput) {

    }


    @OnLongClick(R.id.textViewSignOut)
    public boolean onLongClickSignOut() {
        if (BaseActivity.DEBUG) Log.d(getLogTag(), "onLongClickSignOut() -> ");
        new EngeneeringTestUserDialogFragment().show(getSupportFragmentManager(), getLogTag());

        // Returning true consumes the long press, so no normal click follows it.
        return true;


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // For an already running instance only the PIN action reacts, pushing a fresh PinFragment
        // onto the back stack rather than the local-verification instance. isInitialMenu and
        // getIntent() keep their first-launch values, since setIntent is not called.
        if (intent != null && intent.getAction() != null) {
            if (BaseActivity.DEBUG) Log.d(getLogTag(), "action() -> " + intent.getAction());

            if (intent.getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment")) {
                FragmentNavigator.pushFragmentWithBackStack(
                        new PinFragment(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
            }
        }
    }

    @Subscribe
    public void onNoInternetConnectionModel(final NoInternetConnectionModel noInternetConnectionModel) {
        // The message is formatted with the app name, and this activity is the listener, so
        // confirming runs the empty onConfirm.
        SimpleConfirmationDialogFragment.createWithToggle(true,
                String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)),
                "", this).show(getSupportFragmentManager(), getLogTag());
    }

    @Subscribe
    public void onReceiveErrorREST(ResponseErrorRootModel errorREST) {
        // Init dialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        progressDialog.setMessage(errorREST.getErrorMsg());

        // show dialog
        if (!progressDialog.isShowing()) {

            progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    @Subscribe
    public void onReceiveSuccessResponseActivateModel(final ResponseActivateModel responseActivateModel) {
        if (BaseActivity.DEBUG) Log.d(getLogTag(), "onReceiveSuccessResponseActivateModel()");

        // open PinFragment
        if (responseActivateModel.getErrorCode() == 0) {
            // Error code 0 pushes a PinFragment built with the returned signature key; any other
            // code shows the server's error message in a dismissible dialog.
            FragmentNavigator.pushFragment(PinFragment.newInstanceWithSignature(responseActivateModel.getSigKey()),
                    R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        } else {
            // show error dialog
            SimpleConfirmationDialogFragment.createDismissible(responseActivateModel.getErrorMsg(),
                    "", true).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(this);

        // In non-debug builds, a device that RootBeer reports as rooted gets its manufacturer,
        // model and Android version sent with the Android id and device secret. Preferences and
        // session are then cleared and the screen closes. Debug builds skip the check entirely.
        if (!BaseActivity.DEBUG && rootBeer.isRooted()) {
            if (!Build.MANUFACTURER.toLowerCase().contains("motorola") && !Build.MANUFACTURER.toLowerCase().contains("oneplus")) {
                // The device description sent is manufacturer and model joined by a space, e.g.
                // "Google Pixel 7", with a version string such as "Android 14".
                String version = "Android " + Build.VERSION.RELEASE;
                String deviceName = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                // report the device, then clear session
                BankApi.sendLog(this, SessionManager.getInstance().getAndroidId(this), SessionManager.getInstance().getDeviceSecret(this), manufacturer + " " + deviceName, version);
                // sendLog runs before clearSession, so the Android id and device secret are read
                // from SessionManager before the session is reset.
                clearSession();
                finish();
            } else {
                if (rootBeer.isRooted()) {
                    String version = "Android " + Build.VERSION.RELEASE;
                    String deviceName = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // report the device, then clear session
                    BankApi.sendLog(this, SessionManager.getInstance().getAndroidId(this), SessionManager.getInstance().getDeviceSecret(this), manufacturer + " " + deviceName, version);
                    clearSession();
                    finish();
                }
            }
        }
    }

    @Subscribe
    public void onSuccessLogin(ResponseLoginModel responseLoginModel) {
        if (BaseActivity.DEBUG) Log.d(getLogTag(), "onSuccessPinVerification() -> ");

        // check success errorCode
        if (responseLoginModel.getErrorCode() == 0) {

            // update SessionManager
            SessionManager.getInstance().getAppConfig(getApplicationContext());
            // Fields from a successful login are copied into the app config one setter at a time,
            // each call fetching the config again from SessionManager. saveToDisk runs only after
            // all of them, so a setter placed after it would not be saved.
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUserAccountType(responseLoginModel.getVrsterac());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUserSignInID(responseLoginModel.getPrijava());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setBrdf(responseLoginModel.getBrdf());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setBrdp(responseLoginModel.getBrdp());
            // A missing list is stored as an empty ArrayList, so later readers of the config get a
            // list either way.
            if (responseLoginModel.getPoslovnicered() != null) {
                SessionManager.getInstance().getAppConfig(getApplicationContext()).setPoslovnicered(responseLoginModel.getPoslovnicered());
            } else {
                SessionManager.getInstance().getAppConfig(getApplicationContext()).setPoslovnicered(new ArrayList<>());
            }
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setProvPOB(responseLoginModel.getProvPOB());
            // Inactivity
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setSession_timeout(responseLoginModel.getSes_timeout());
            // The session timeout and user inactivity values come straight from the login
            // response.
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUser_inactivity(responseLoginModel.getUser_inactivity());

            SessionManager.getInstance().getAppConfig(getApplicationContext()).saveToDisk(getApplicationContext());
            // The page size is set on SessionManager itself from getMaxdays, not on the saved
            // config.
            SessionManager.getInstance().setPageSize(responseLoginModel.getMaxdays());
            SessionManager.getInstance().getAppConfig(getApplicationContext());

            // This runs only after the config is saved, because openContentScreen finishes this
            // activity.
            openContentScreen();
        } else if (responseLoginModel.getErrorCode() == -3) {
            // clear local data and log out after a short delay
            final LoginActivityBase activity = this;
            // Error code -3 wipes preferences, fingerprint data and the session, re-enables events
            // and posts LogoutEvent(false). This work is posted with a 300 ms delay on the current
            // thread's looper, so it runs after this handler returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrefsUtils.clearPreferences(activity);
                    PrefsUtils.clearFingerprintPreferences(activity);
                    SessionManager.getInstance().deleteFingerprintKey(activity);
                    SessionManager.getInstance().reset(activity);
                    SessionManager.getInstance().setFingerprintDisabled(false);
                    KentBank.getInstance().setSuppressEvents(false);
                    EventBus.getInstance().post(new LogoutEvent(false));
                }
            }, 300);
        } else if (responseLoginModel.getErrorCode() == -2) {
            // Error code -2 shows the server message with this activity as listener; codes other
            // than 0, -3 and -2 are ignored.
            SimpleConfirmationDialogFragment.createWithToggle(false, responseLoginModel.getErrorMsg(),
                    "", this).show(getSupportFragmentManager(), "");
        }
    }
}
