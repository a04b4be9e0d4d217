/*
 * Runs the sign-in screen. It picks the first fragment from the launching intent's action, reacts
 * to URIs that fragments send through onFragmentInteraction, and handles server responses from the
 * event bus. For activation, an authorize URI leads to BankApi.getActivationToken, and a
 * successful ResponseActivateModel then pushes PinFragment with the signature key. A successful
 * ResponseLoginModel copies the login values into the app config, saves them, and opens
 * ContentActivity. In non-debug builds each resume runs a RootBeer check, and a rooted result can
 * send a device log, wipe the session and close the screen.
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
import com.scottyab.rootbeer.RootBeer;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {
    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.image_view_call_support)
    ImageView mImageViewCallSupport;

    @BindView(R.id.textViewSignOut)
    TextView mTextViewSignOut;


    /**
     * Set in setupInitialFragment. It is false only when the launching action is the PinFragment
     * action, in which case onBackPressed ignores every press; onNewIntent never changes it.
     */
    private boolean backNavigationEnabled = false;


    /**
     * Wipes the stored preferences, the fingerprint preferences and the SessionManager session;
     * the rooted-device path calls it just before finishing.
     */
    private void resetSession() {
        PrefsUtils.clearPreferences(this);
        PrefsUtils.clearFingerprintPreferences(this);
        SessionManager.getInstance().reset(this);
    }

    private void setupInitialFragment() {
        // Example: a null action gives true, the PinFragment action string gives false, and any
        // other action gives true.
        backNavigationEnabled = (!(getIntent().getAction() != null && getIntent().getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment")));
        // An action other than the PinFragment one pushes no first fragment, so the container
        // starts empty in that case.
        if (getIntent().getAction() != null) {
            if (BaseActivity.DEBUG) {
                Log.d(getLogTag(), "action() -> " + getIntent().getAction());
            }
            if (getIntent().getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment")) {
                // Started this way, the PIN screen is the first fragment and runs local
                // verification, and because back is disabled the user cannot leave it with the
                // back key.
                FragmentNavigator.pushFirstFragment(PinFragment.newInstanceForLocalVerification(true), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
            }
        } else {
            FragmentNavigator.pushFirstFragment(new InitialMenuFragment(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        }

        // The saved locale is applied only when the current language equals the picked-language
        // preference; otherwise the current locale stays as it is.
        if (LocaleManager.getLanguage(getApplicationContext()).equals(PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences_picked_language"))) {
            LocaleManager.setLanguage(getApplicationContext(), PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences.locale_key"));
        }
        // The support icon is shown on every start, whichever fragment was pushed;
        // setCallSupportVisible can hide it later.
        mImageViewCallSupport.setVisibility(View.VISIBLE);
    }

    private void openContent() {
        // Both fetches take the application context, so they are not tied to this activity, which
        // finishes a few lines below.
        BankApi.fetchKnizenjaParams(getApplicationContext(),"1", "702");
        BankApi.fetchExtraLetters(getApplicationContext(),"1","717");

        Intent accountsActivityIntent = new Intent(this, ContentActivity.class);
        startActivity(accountsActivityIntent);
        overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        // Finishing removes the login screen from the stack, so back from ContentActivity does not
        // return here.
        finish();
    }


	/*
	* OVERRIDES
	* */

    @Override
    public void showFragment(BaseFragment baseFragment) {
        super.showFragment(baseFragment);
        FragmentNavigator.pushFragment(baseFragment, R.id.frameLayoutFragmentContainer, this.getSupportFragmentManager());
    }

    @Override
    public void setCallSupportVisible(boolean supportVisible) {
        super.setCallSupportVisible(supportVisible);
        if (supportVisible) {
            mImageViewCallSupport.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
            mImageViewCallSupport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentInteraction(Uri data) {
        super.onFragmentInteraction(data);
        // The path is matched with contains, so any path that includes this text qualifies, and
        // the same URI can also match the continue_content check below.
        if (data.getPath().contains("com.gauss.kentbank.utils/authorize")) {
            if (BaseActivity.DEBUG) {
                // Only report presence of the codes, never their values
                Log.d(this.getLogTag(), "onFragmentInteraction () -> "
                        + "\n activation_code present: "
                        + (data.getQueryParameter("activation_code") != null)
                        + "\n identification_code present: "
                        + (data.getQueryParameter("identification_code") != null));
            }
            // A token is requested only when both query parameters are present; getActivationToken
            // receives the identification code first and the activation code second.
            if (data.getQueryParameter("activation_code") != null && data.getQueryParameter("identification_code") != null) {
                BankApi.getActivationToken(
                        getApplicationContext(),
                        data.getQueryParameter("identification_code"),
                        data.getQueryParameter("activation_code")
                );
            }
        }

        // Checked independently of the authorize branch, so a path containing both strings both
        // requests a token and opens the content screen.
        if (data.getPath().contains("com.gauss.kentbank.utils/continue_content")) {
            openContent();
        }
    }

    @Override
    public void setToolbarTitle(String screenTitle) {
        super.setToolbarTitle(screenTitle);
        mTextViewToolbarTitle.setText(screenTitle);
    }

    @Override
    public void onBackPressed() {
        // With back disabled the press does nothing. Otherwise a getBackStackEntryCount() value
        // of 1 finishes the activity.
        if (backNavigationEnabled) {
            if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfirm(boolean signOut) {
    }

	/*
	* OVERRIDES
	* */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setupInitialFragment();
        // Made visible so that the long press handled by onLongClickSignOut can be reached.
        mTextViewSignOut.setVisibility(View.VISIBLE);
    }

    @OnLongClick(R.id.textViewSignOut)
    public boolean onLongClickSignOut() {
        if (BaseActivity.DEBUG) {
            Log.d(this.getLogTag(), "onLongClickSignOut() -> ");
        }
        EngeneeringTestUserDialogFragment engeneeringTestUserDialogFragment = new EngeneeringTestUserDialogFragment();
        engeneeringTestUserDialogFragment.show(getSupportFragmentManager(), this.getLogTag());
        // Returning true consumes the long press, so no regular click is delivered after it.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A PinFragment action reaching the running instance pushes a new PinFragment onto the
        // back stack. Unlike setupInitialFragment, it uses the no-argument constructor rather than
        // newInstanceForLocalVerification.
        if (intent != null && intent.getAction() != null) {
            if (BaseActivity.DEBUG) {
                Log.d(getLogTag(), "action() -> " + intent.getAction());
            }
            if (intent.getAction().equals("com.gauss.kentbank.utils.LoginActivity.PinFragment")) {
                FragmentNavigator.pushFragmentWithBackStack(new PinFragment(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
            }
        }
    }

    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        // The message template gets the app name as its format argument.
        SimpleConfirmationDialogFragment.createWithToggle(
                true,
                String.format(getString(R.string.no_connection),
                        getString(hr.abba.kovanica.R.string.app_name)), "", this).show(getSupportFragmentManager(), this.getLogTag());
    }

    @Subscribe
    public void onReceiveErrorREST(ResponseErrorRootModel model) {
        // The progress dialog also displays errors: it is created on first use and its message is
        // replaced each time. It is shown only when not already visible, so repeated errors update
        // one dialog instead of stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        progressDialog.setMessage(model.getErrorMsg());
        if (!progressDialog.isShowing()) {
            progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
    }


    @Subscribe
    public void onReceiveSuccessResponseActivateModel(ResponseActivateModel model) {
        if (BaseActivity.DEBUG) {
            Log.d(getLogTag(), "onReceiveSuccessResponseActivateModel()");
        }
        // Zero is the success code, and the returned signature key goes to the PIN fragment for
        // the next step; any other code shows the server message.
        if (model.getErrorCode() == 0) {
            FragmentNavigator.pushFragment(PinFragment.newInstanceWithSignature(model.getSigKey()), R.id.frameLayoutFragmentContainer, this.getSupportFragmentManager());
        } else {
            //Show Error
            SimpleConfirmationDialogFragment.createDismissible(
                    model.getErrorMsg(), "", true
            ).show(getSupportFragmentManager(), "");
        }
    }

	/*
	* LISTENERS
	* */


    @OnClick(R.id.image_view_call_support)
    public void onClickCallSupport() {
        if (BaseActivity.DEBUG) {
            Log.d(this.getLogTag(), "onClickCallSupport() -> ");
        }
        String phoneNumber = PrefsUtils.getPreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences_telephone_number");

        // With no stored number, an error dialog appears. Otherwise the number is trimmed,
        // prefixed with "tel:" and opened with ACTION_DIAL, which shows the dialer without placing
        // the call.
        if (phoneNumber != null) {
            phoneNumber = "tel:" + phoneNumber.trim();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phoneNumber));
            startActivity(intent);
        } else {
            SimpleConfirmationDialogFragment.createDismissible(
                    getString(R.string.txt_customer_support_error_message),
                    "",
                    true
            ).show(getSupportFragmentManager(), "");
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation; debug builds skip the whole check.
        RootBeer rootBeer=new RootBeer(this);
        if (!BaseActivity.DEBUG) {
            if (rootBeer.isRooted()) {
                //we found indication of root
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // A manufacturer name containing "motorola" or "oneplus" goes through a second
                // rootBeer.isRooted() call before the same steps. Every other device acts on the first
                // result.
                if (manufacturer.toLowerCase().contains("motorola") || manufacturer.toLowerCase().contains("oneplus")){
                    if (rootBeer.isRooted()){
                        // The log sends the Android ID, the device secret, the manufacturer and
                        // model joined by a space, and "Android " followed by
                        // Build.VERSION.RELEASE.
                        String os = "Android "+Build.VERSION.RELEASE;
                        BankApi.sendLog(this, SessionManager.getInstance().getAndroidId(this), SessionManager.getInstance().getDeviceSecret(this), manufacturer + " " + model,os);
                        // The session is wiped before finish(), so the next launch starts without
                        // the stored preferences or session state.
                        resetSession();
                        finish();
                    }
                }else{
                    String os = "Android "+Build.VERSION.RELEASE;
                    BankApi.sendLog(this, SessionManager.getInstance().getAndroidId(this), SessionManager.getInstance().getDeviceSecret(this), manufacturer + " " + model,os);
                    resetSession();
                    finish();
                }
            }
        }
    }


    @Subscribe
    public void onSuccessLogin(ResponseLoginModel model) {
        if (BaseActivity.DEBUG) {
            Log.d(this.getLogTag(), "onSuccessPinVerification() -> ");
        }
        // Code 0 stores the login values and opens the content screen, -3 schedules a full
        // sign-out, and -2 shows the server message; any other code leaves the screen unchanged.
        if (model.getErrorCode() == 0) {
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUserAccountType(model.getVrsterac());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUserSignInID(model.getPrijava());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setBrdf(model.getBrdf());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setBrdp(model.getBrdp());
            // A null Poslovnicered list is replaced with an empty one, so this path never stores
            // null for it.
            if(model.getPoslovnicered()!=null) {
                SessionManager.getInstance().getAppConfig(getApplicationContext()).setPoslovnicered(model.getPoslovnicered());
            }else{
                SessionManager.getInstance().getAppConfig(getApplicationContext()).setPoslovnicered(new ArrayList<>());
            }
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setProvPOB(model.getProvPOB());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setSession_timeout(model.getSes_timeout());
            SessionManager.getInstance().getAppConfig(getApplicationContext()).setUser_inactivity(model.getUser_inactivity());
            // saveToDisk runs after every setter, so the saved config holds all the values from
            // this response.
            SessionManager.getInstance().getAppConfig(getApplicationContext()).saveToDisk(getApplicationContext());
            // Sets the page size from getMaxdays on SessionManager itself, not on the saved
            // config.
            SessionManager.getInstance().setPageSize(model.getMaxdays());
            openContent();
        } else if (model.getErrorCode()==-3){
            final LoginActivity activity=LoginActivity.this;
            // Handler() binds to the looper of the thread running this method, and the sign-out
            // work runs 300 ms later on it.
            Handler handler=new Handler();
            Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    // Clears both preference sets, the fingerprint key and the session, then sets
                    // fingerprint-disabled and suppress-events to false before posting
                    // LogoutEvent(false), so subscribers receive the event after the reset is
                    // complete.
                    PrefsUtils.clearPreferences(activity);
                    PrefsUtils.clearFingerprintPreferences(activity);
                    SessionManager.getInstance().deleteFingerprintKey(activity);
                    SessionManager.getInstance().reset(activity);
                    SessionManager.getInstance().setFingerprintDisabled(false);
                    KentBank.getInstance().setSuppressEvents(false);
                    EventBus.getInstance().post(new LogoutEvent(false));
                }
            };
            handler.postDelayed(runnable,300);

        } else if (model.getErrorCode() == -2) {
            SimpleConfirmationDialogFragment.createWithToggle(
                    false,
                    model.getErrorMsg(),
                    "", this).show(getSupportFragmentManager(), "");
        }


    }
}
