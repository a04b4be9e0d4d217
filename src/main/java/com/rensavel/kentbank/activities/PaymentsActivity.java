/*
 * Hosts the payments screens in one activity. setupContent reads an account type and an account
 * response from the launching intent and loads the response's partije list into AccountStore. It
 * then colors every toolbar view and the status bar with SessionManager's getPageIndex value and
 * pushes a PaymentsFragment for that type as the first back-stack entry. After that, fragments
 * steer the toolbar through onFragmentInteraction URIs: the path picks an action, and query
 * parameters pick which buttons show and whether they are enabled. Button taps reach the fragments
 * only as EventBus events, and back navigation closes the activity with a slide once a single
 * back-stack entry remains.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.AddTemplateEvent;
import com.rensavel.kentbank.events.OrderFinishEvent;
import com.rensavel.kentbank.events.PayRequestEvent;
import com.rensavel.kentbank.events.ReverseEvent;
import com.rensavel.kentbank.events.DateFilterEvent;
import com.rensavel.kentbank.events.HttpRequestValidatedEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.PaymentsFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseAccountModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Toolbar host for the payments flow. Fragments drive its buttons by sending URIs to
 * onFragmentInteraction, and the buttons answer only by posting events on EventBus, so no payment logic
 * lives here.
 */
public class PaymentsActivity extends BaseActivity {
    /**
     * Bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.imageViewAddTemplate)
    ImageView mImageViewAddTemplate;

    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;

    @BindView(R.id.imageViewFilters)
    ImageView mImageViewFilter;

    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;

    @BindView(R.id.textViewCreate)
    TextViewCustom mTextViewCreate;

    @BindView(R.id.textViewFinish)
    TextViewCustom mTextViewFinish;

    @BindView(R.id.textViewPay)
    TextViewCustom mTextViewPay;

    @BindView(R.id.textViewReverse)
    TextViewCustom mTextViewReverse;

    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Stays 0 when the intent carries no account type extra, and is passed on to
     * PaymentsFragment.newInstance.
     */
    private int accountType;
    /**
     * Read from the intent extras; its partije list seeds both account collections in
     * AccountStore.
     */
    private ResponseAccountModel accountData;
    /**
     * Nothing in this class reassigns it, so getPaymentType always returns NATIONAL_PAYMENT here.
     */
    private PaymentType paymentType = PaymentType.NATIONAL_PAYMENT;

    /**
     * Pay and reverse can appear only when a selected account exists and its getBlokiran() is 0;
     * otherwise both are hidden whatever the URI asks. Finish is hidden on every path. Example:
     * ?action_bar_pay=false&add_template=1 on an account with getBlokiran() 0 shows pay disabled
     * and shows create, and because action_bar_reverse is absent it hides reverse and finish.
     */
    private void applyActionBarState(Uri uri) {
        if (AccountStore.getInstance().getSelectedAccount() != null
                && AccountStore.getInstance().getSelectedAccount().getBlokiran() == 0) {
            applyQueryVisibility(uri, "action_bar_pay", mTextViewPay);
        } else {
            mTextViewPay.setVisibility(View.GONE);
        }

        // Create follows add_template alone: it is not tied to the account state, and its enabled
        // flag is never changed here.
        mTextViewCreate
                .setVisibility(TextUtils.isEmpty(uri.getQueryParameter("add_template")) ? View.GONE : View.VISIBLE);
        // Only the presence of action_bar_reverse matters; its value is never read.
        if (!TextUtils.isEmpty(uri.getQueryParameter("action_bar_reverse"))) {
            if (AccountStore.getInstance().getSelectedAccount() != null
                    && AccountStore.getInstance().getSelectedAccount().getBlokiran() == 0) {
                mTextViewReverse.setVisibility(View.VISIBLE);
            } else {
                mTextViewReverse.setVisibility(View.GONE);
            }
            mTextViewFinish.setVisibility(View.GONE);
        } else {
            mTextViewFinish.setVisibility(View.GONE);
            mTextViewReverse.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it colors the bound views and pushes the first
     * fragment into the bound layout's container.
     */
    private void setupContent() {

        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("com.example.mobile.activities.PaymentsActivity.bundle_key_account_type"))
                accountType = b.getInt("com.example.mobile.activities.PaymentsActivity.bundle_key_account_type");
            if (b.containsKey("com.example.mobile.activities.PaymentsActivity.bundle_key_account_data"))
                accountData = b.getParcelable("com.example.mobile.activities.PaymentsActivity.bundle_key_account_data");
            // The accounts and the accounts list in AccountStore both receive the same partije
            // list from the response.
            AccountStore.getInstance().setAccounts(accountData.getPartije());
            AccountStore.getInstance().setAccountsList(accountData.getPartije());

            // Logs each account's getVlasnik value only when BaseActivity.DEBUG is true.
            if (BaseActivity.DEBUG)
                for (AccountModel a : AccountStore.getInstance()
                        .getAccounts()) {
                    Log.d(getLogTag(), a.getVlasnik());
                }

        }

        // Every toolbar piece, every action button and, on API 21 and later where
        // setStatusBarColor exists, the status bar take the same color, so the bar reads as one
        // block.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewFilter.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewFinish.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewReverse.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewPay.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewAddTemplate.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewCreate.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        // Pushed with back stack as the first entry. Fragments attached later go through
        // showFragment, which pushes without it.
        FragmentNavigator.pushFirstFragment(
                PaymentsFragment.newInstance(accountType),
                R.id.frameLayoutFragmentContainer,
                getSupportFragmentManager()
        );
    }

    /**
     * Puts in the two extras that setupContent reads back under the same keys.
     * FLAG_ACTIVITY_NEW_TASK lets a caller that is not an activity start it.
     */
    public static Intent createIntent(Context context, int accountType, ResponseAccountModel accountData) {
        Intent intent = new Intent(context, PaymentsActivity.class);
        intent.putExtra("com.example.mobile.activities.PaymentsActivity.bundle_key_account_type", accountType);
        intent.putExtra("com.example.mobile.activities.PaymentsActivity.bundle_key_account_data", accountData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * A non-empty parameter shows the view, and its value then decides enabled: only a
     * case-insensitive "true" enables it, so "1" or "yes" shows a disabled view. An absent or
     * empty parameter hides the view and leaves its enabled state as it was.
     */
    private void applyQueryVisibility(Uri uri, String parameterName, TextView view) {
        view.setVisibility(TextUtils.isEmpty(uri.getQueryParameter(parameterName)) ? View.GONE : View.VISIBLE);

        if (view.getVisibility() == View.VISIBLE) {
            view.setEnabled(Boolean.parseBoolean(uri.getQueryParameter(parameterName)));
        }
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    /*********************
     * Events
     *********************/

    @OnClick(R.id.textViewCreate)
    public void addTemplate() {
        // Create button tap; the template itself is handled by whichever subscriber receives
        // AddTemplateEvent.
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickAddTemplate() -> ");
        EventBus.getInstance().post(new AddTemplateEvent());
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        // The base implementation runs before FragmentNavigator pushes the fragment into
        // frameLayoutFragmentContainer, the same container setupContent uses.
        super.showFragment(fragment);

        FragmentNavigator.pushFragment(
                fragment,
                R.id.frameLayoutFragmentContainer,
                getSupportFragmentManager()
        );
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Each check below is independent, so a path containing several action names triggers all
        // of them in this order. For example, a path ending in action_bar_filters_show_only_date
        // also contains action_bar_filters_show, so the filter icon is shown for it.
        super.onFragmentInteraction(uri);

        // Path fragments are matched as the senders spell them, including their differing prefixes.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_title_custom")) {
            applyActionBarState(uri);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_show")) {
            mImageViewFilter.setVisibility(View.VISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_hide")) {
            mImageViewFilter.setVisibility(View.GONE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_show_only_date")) {
        }

        // Only relays a HttpRequestValidatedEvent; no request is made here.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_http")) {
            EventBus.getInstance().post(new HttpRequestValidatedEvent());
        }

        // Changes only the reverse button's label; a tap on it still posts ReverseEvent.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_delete_text")) {
            mTextViewReverse.setText(getString(R.string.delete));
        }

        if (uri.getPath().contains("com.gausss.kentbank.utils/action_bar_title_hide_text_whatever")) {
            mTextViewReverse.setVisibility(View.GONE);
        }

        if (uri.getPath().contains("com.gausss.kentbank.utils/action_bar_title_show_text_whatever")) {
            mTextViewReverse.setVisibility(View.VISIBLE);
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_reverse_text")) {
            mTextViewReverse.setText(getString(R.string.reverse_capitalized));
            mTextViewReverse.invalidate();
        }
        if (uri.getPath().contains("com.gauus.kentbbank.utisl/acutib_bar_tutke_hide_text")) {
            mTextViewReverse.setText("");
        }
        // Runs 200 ms later on the main looper, so it takes effect after any reverse visibility or
        // label change made earlier in this same call.
        if (uri.getPath().contains("com.gausss.kentbank.utils/action_bar_title_toolbar_show")) {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextViewReverse.setVisibility(View.VISIBLE);
                    mTextViewReverse.setText(getString(R.string.reverse_capitalized));
                    mTextViewReverse.invalidate();
                }
            }, 200);

        }
    }

    /*********************
     * Other methods
     *********************/

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(title);

        mTextViewToolbarTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // When getBackStackEntryCount() returns 1, the activity closes with its own slide
        // animation instead of the default back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            overridePendingTransition(
                    R.anim.move_left_in,
                    R.anim.move_right_out
            );
            return;
        }

        // With more than one entry on the back stack, the inherited back handling applies.
        super.onBackPressed();
    }

    public enum PaymentType {NATIONAL_PAYMENT, INTERNATIONAL_PAYMENT, INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES}

    /**
     * Events
     */
    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton() {
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickBackButton() -> ");

        // Hides the soft keyboard before navigating back, so it does not stay open over the
        // previous screen.
        AndroidUtils.hideKeyboard(this, mImageViewBackButton);
        onBackPressed();
    }

    @OnClick(R.id.imageViewFilters)
    public void onClickFilter() {
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickFilter() -> ");

        // The date filter itself is handled by whatever listens for DateFilterEvent.
        EventBus.getInstance().post(new DateFilterEvent());
    }

    @OnClick(R.id.textViewFinish)
    public void onClickFinish() {
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickFinish() -> ");

        EventBus.getInstance().post(new OrderFinishEvent());

    }

    @OnClick(R.id.textViewPay)
    public void onClickPay() {
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickPay() -> ");

        // Android delivers this tap only while the pay button is visible and enabled, which
        // applyActionBarState and applyQueryVisibility decide.
        EventBus.getInstance().post(new PayRequestEvent());
    }

    @OnClick(R.id.textViewReverse)
    public void onClickReverse() {
        if (BaseActivity.DEBUG)
            Log.d(getLogTag(), "onClickReverse() -> ");

        // Also fires when the button is labelled as delete, since onFragmentInteraction only swaps
        // the text.
        EventBus.getInstance().post(new ReverseEvent());
    }

    /*********************
     * Override methods
     *********************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind finds the views, and
        // binding must finish before setupContent uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        ButterKnife.bind(this);

        setupContent();


    }

}
