/*
 * Hosts either a terms-of-service step or a PIN-verification step in one fragment container,
 * chosen from the extras of the launching intent. The static factories pack values under a shared
 * key prefix. onCreate tints the toolbar and copies those extras into fields, and onResume pushes
 * the matching fragment once. In second-step mode the toolbar offers a print icon, which writes
 * the filled terms HTML to app storage and shares it through a FileProvider URI. The accept button
 * and back navigation finish or pop the flow and set the activity result for the caller.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.fragments.TermsOfServiceFragment;
import com.rensavel.kentbank.fragments.VerifyPinFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.utils.AppState;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionHolder;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

public class VerifyPinActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

    /**
     * Every extra key is this prefix plus a suffix, and the factories and readIntentExtras must
     * spell each suffix the same way, including ".deadine"; otherwise the value reads back as its
     * default.
     */
    private static final String EXTRA_PREFIX = "com.gauss.kentbank.activities.VerifyPinActivity";

    private TermsOfServiceFragment termsFragment;
    private String message;
    private String verifyTitle;

    private String url;
    private double amount;
    private String currency;
    private String option;
    private String deadline;
    private String contractNumber;

    private boolean loadTerms;
    private boolean isFromLoans;
    private boolean isSecondStep;
    /**
     * Set after the first onResume, so later resumes, such as returning from the share chooser, do
     * not push a second fragment.
     */
    private boolean fragmentPushed;

    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewTitle;

    @BindView(R.id.textViewToolbarAccept)
    TextView mTextViewToolbarAccept;

    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;

    @BindView(R.id.imageViewPrint)
    ImageView mImageViewPrint;

    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.frameLayoutFragmentContainer)
    FrameLayout mFrameLayoutFragmentContainer;

    /**
     * A null action yields a null intent. Only ".message" is set, so readIntentExtras takes its
     * first branch and leaves loadTerms false, and onResume then shows the plain PIN fragment.
     */
    public static Intent createMessageIntent(Context context, String action) {
        if (DEBUG)
            Log.d("VerifyPinActivity", "newInstance() -> action: " + action);

        if (action == null) return null;

        return new Intent(context, VerifyPinActivity.class)
                .putExtra(EXTRA_PREFIX + ".message", action);
    }

    /**
     * The action is stored as the url extra; with loadTerms true and a non-empty action, onResume
     * shows the terms fragment instead of the PIN fragment.
     */
    public static Intent createTermsIntent(Context context, String action, double amount, String currency, String option, boolean loadTerms, String message, boolean isSecondStep, String verifytitle, String deadline, String contractnumber, int oib) {
        if (DEBUG)
            Log.d("VerifyPinActivity", "newInstance() -> action: " + action);

        return new Intent(context, VerifyPinActivity.class)
                .putExtra(EXTRA_PREFIX + ".url", action)
                .putExtra(EXTRA_PREFIX + ".amount", amount)
                .putExtra(EXTRA_PREFIX + ".currency", currency)
                .putExtra(EXTRA_PREFIX + ".option", option)
                .putExtra(EXTRA_PREFIX + ".loadTerms", loadTerms)
                .putExtra(EXTRA_PREFIX + ".verify_message", message)
                .putExtra(EXTRA_PREFIX + ".verify_title", verifytitle)
                .putExtra(EXTRA_PREFIX + ".verify_second_url", isSecondStep)
                .putExtra(EXTRA_PREFIX + ".deadine", deadline)
                .putExtra(EXTRA_PREFIX + ".contractnumber", contractnumber)
                .putExtra(EXTRA_PREFIX + ".oib", oib);
    }

    /**
     * The text goes under ".verify_message" rather than ".message", so readIntentExtras takes its
     * second branch, and with no url onResume pushes the loans variant of the PIN fragment.
     */
    public static Intent createLoansIntent(Context context, String action, boolean isFromLoans) {
        if (DEBUG)
            Log.d("VerifyPinActivity", "newInstance() -> action: " + isFromLoans);

        return new Intent(context, VerifyPinActivity.class)
                .putExtra(EXTRA_PREFIX + ".verify_message", action)
                .putExtra(EXTRA_PREFIX + ".is_from_loans", isFromLoans);
    }

    /**
     * The two branches are exclusive and keyed on ".message": when it is present, every other
     * field keeps its default. Absent strings become null, except verifyTitle, which becomes "",
     * so an untitled share adds nothing to the file name. Absent booleans are false, and a null
     * intent changes nothing.
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_PREFIX + ".message")) {
            message = intent.hasExtra(EXTRA_PREFIX + ".message") ? intent.getStringExtra(EXTRA_PREFIX + ".message") : null;

            if (DEBUG)
                Log.d(getLogTag(), message);
        } else if (intent != null) {
            url = intent.hasExtra(EXTRA_PREFIX + ".url") ? intent.getStringExtra(EXTRA_PREFIX + ".url") : null;
            amount = intent.hasExtra(EXTRA_PREFIX + ".amount") ? intent.getDoubleExtra(EXTRA_PREFIX + ".amount", 0) : 0;
            currency = intent.hasExtra(EXTRA_PREFIX + ".currency") ? intent.getStringExtra(EXTRA_PREFIX + ".currency") : null;
            verifyTitle = intent.hasExtra(EXTRA_PREFIX + ".verify_title") ? intent.getStringExtra(EXTRA_PREFIX + ".verify_title") : "";
            option = intent.hasExtra(EXTRA_PREFIX + ".option") ? intent.getStringExtra(EXTRA_PREFIX + ".option") : null;
            loadTerms = intent.hasExtra(EXTRA_PREFIX + ".loadTerms") && intent.getBooleanExtra(EXTRA_PREFIX + ".loadTerms", false);
            message = intent.hasExtra(EXTRA_PREFIX + ".verify_message") ? intent.getStringExtra(EXTRA_PREFIX + ".verify_message") : null;
            isFromLoans = intent.hasExtra(EXTRA_PREFIX + ".is_from_loans") && intent.getBooleanExtra(EXTRA_PREFIX + ".is_from_loans", false);
            isSecondStep = intent.hasExtra(EXTRA_PREFIX + ".verify_second_url") && intent.getBooleanExtra(EXTRA_PREFIX + ".verify_second_url", false);
            deadline = intent.hasExtra(EXTRA_PREFIX + ".deadine") ? intent.getStringExtra(EXTRA_PREFIX + ".deadine") : null;
            int oib = intent.hasExtra(EXTRA_PREFIX + ".oib") ? intent.getIntExtra(EXTRA_PREFIX + ".oib", 0) : 0;
            contractNumber = intent.hasExtra(EXTRA_PREFIX + ".contractnumber") ? intent.getStringExtra(EXTRA_PREFIX + ".contractnumber") : null;
        }

    }

    /**
     * Remembers the last document given to prepareShare, because the permission-result callback
     * carries no document of its own.
     */
    private String pendingHtml;

    private void prepareShare(final String html) {
        pendingHtml = html;
        shareHtmlDocument(html);
    }

    private void shareHtmlDocument(final String html) {
        // The label, title and a timestamp down to the second form the file name, so shares in
        // different seconds do not overwrite each other; "hh" is the 12-hour clock.
        String time = getString(R.string.txt_contract) + verifyTitle + DateFormat.format("_dd_MM_yyyy_hh_mm_ss", System.currentTimeMillis()).toString();
        File file;
        FileOutputStream fileOutputStream;

        String filename = time + ".html";
        // The file goes into the app-private files directory, which the FileProvider authority
        // below must cover for getUriForFile to succeed.
        File filesDir = new File(getFilesDir().getAbsolutePath());
        file = new File(filesDir, filename);

        // A write failure is only printed, and the chooser below is still started.
        try {
            fileOutputStream = new FileOutputStream(file);

            // The document is stored in the Windows-1250 code page
            fileOutputStream.write(html.getBytes(Charset.forName("Cp1250")));

            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A content URI plus the read-grant flag lets the receiving app open the private file
        // without any storage permission of its own.
        Uri contentUri = FileProvider.getUriForFile(this, "hr.abba.kovanica.contentprovider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("plain/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, filename);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.txt_save_document)));
    }

    /**
     * Confirming the no-connection dialog leaves the screen through the normal back handling,
     * whatever the checkbox state.
     */
    @Override
    public void onConfirm(boolean preferenceChecked) {
        onBackPressed();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        super.onFragmentInteraction(uri);

        // A matching path swaps the toolbar title for the PIN-accept string.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_title_custom")) {
            mTextViewTitle.setText(getString(R.string.pin_accept_title));
        }
    }

    @Override
    public void setToolbarTitle(String pageTitle) {
        super.setToolbarTitle(pageTitle);

        mTextViewTitle.setText(pageTitle);
    }


    /**
     * With one back-stack entry, popping would leave an empty container, so the activity finishes
     * instead. In second-step mode every exit reports RESULT_OK. Otherwise a pop reports
     * RESULT_CANCELED, and a finish relies on the platform default result.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (isSecondStep)
                setResult(RESULT_OK, new Intent());
            finish();
        } else {
            if (isSecondStep)
                setResult(RESULT_OK, new Intent());
            else
                setResult(RESULT_CANCELED);

            super.onBackPressed();
        }
    }

    @OnClick(R.id.imageViewBackButton)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_verify_pin);

        ButterKnife.bind(this);

        // The color from getPageIndex is applied to every toolbar view and, on API 21 and above,
        // to the status bar.
        mTextViewTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        toolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        // Extras are read last, but no fragment is pushed until onResume.
        readIntentExtras(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the stored PIN-attempt preference, so the next instance of this screen starts
        // without it.
        PrefsUtils.removePreference(getApplicationContext(), "com.gauss.kentbank.shared_preferences.pin_attempts_key");
    }

    /**
     * An Otto event for lost connectivity shows a confirmation dialog with this activity as the
     * listener, and confirming it ends in onConfirm.
     */
    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel models) {
        SimpleConfirmationDialogFragment.createWithToggle(true, String.format(getString(R.string.no_connection), getString(R.string.app_name)),"", this).show(getSupportFragmentManager(), getLogTag());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // In second-step mode, pausing swaps the print icon for the accept button, and onResume
        // swaps them back.
        if (isSecondStep){
            mImageViewPrint.setVisibility(View.GONE);
            mTextViewToolbarAccept.setVisibility(View.VISIBLE);
        }

        // The slide-out animation runs only when the activity is really finishing, not when
        // something such as the share chooser merely covers it.
        if (isFinishing()) {
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }

    @OnClick(R.id.imageViewPrint)
    public void onPrintClick() {
        // Nothing happens unless second-step mode is on, termsFragment exists (only the terms path
        // in onResume creates it) and the device runs API 19 or above.
        if (isSecondStep) {
            if (termsFragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    final String html = termsFragment.buildFilledHtml();
                    prepareShare(html);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Share the pending document once the second requested permission is granted
        String permission = permissions[1];
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Request code 10021 ties this callback to the share flow, and pendingHtml supplies
            // the document to share.
            if (requestCode == 10021) {
                shareHtmlDocument(pendingHtml);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the terms path, termsFragment is assigned at once, so print and accept can reach it,
        // but it is attached only after a 300 ms delay on the main looper. On any other path, the
        // PIN fragment is pushed onto the back stack right away.
        if (!fragmentPushed && loadTerms && url != null && !TextUtils.isEmpty(url)) {
            mTextViewToolbarAccept.setVisibility(View.VISIBLE);
            termsFragment = TermsOfServiceFragment.newInstance(url, amount, currency, option, verifyTitle, contractNumber, deadline, isSecondStep);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentNavigator.pushFragmentNoAnimation(termsFragment, R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
                }
            }, 300);
        } else if (!fragmentPushed) {
            mTextViewToolbarAccept.setVisibility(View.GONE);
            FragmentNavigator.pushFragmentWithBackStack(VerifyPinFragment.newInstanceFromLoans(message, isFromLoans), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        }
        // Set even on the delayed path, so a pause and resume within those 300 ms cannot schedule
        // a second push.
        fragmentPushed = true;

        // In second-step mode this overrides the accept visibility set above: print is shown and
        // accept is hidden.
        if (isSecondStep){
            mImageViewPrint.setVisibility(View.VISIBLE);
            mTextViewToolbarAccept.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.textViewToolbarAccept)
    public void onToolbarAcceptClick() {
        // In second-step mode, accepting resets AppState, returns RESULT_OK and leaves with the
        // same slide animation used in onPause.
        if (isSecondStep) {
            mTextViewToolbarAccept.setVisibility(View.GONE);
            AppState.reset();
            setResult(RESULT_OK, new Intent());
            finish();
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        } else {
            // Outside second-step mode, accept is made visible only by the terms path in onResume,
            // which also assigns termsFragment. Its filled HTML is handed to SessionHolder before
            // the PIN fragment is pushed over the terms.
            SessionHolder.getInstance().setAccessToken(termsFragment.buildFilledHtml());
            mTextViewToolbarAccept.setVisibility(View.GONE);
            FragmentNavigator.pushFragmentWithBackStack(VerifyPinFragment.newInstance(message), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        }
    }
}
