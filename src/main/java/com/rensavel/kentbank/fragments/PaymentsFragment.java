/*
 * Builds the payments hub screen: a currency tab strip, an account header and a column of
 * navigation rows, each wired to a FragmentClickListener that prepares OrderSession and opens its
 * target fragment. Picking a tab or an account updates OrderSession's currency code,
 * AccountStore's item count and the enabled state of the new-order and scan rows, then asks
 * BankApi for payment counts; a bus subscriber later fills the badges from the response. Rows that
 * need an asynchronous step (camera permission, scanning, an accounts fetch) park themselves in
 * pendingClickListener, and onActivityResult, onRequestPermissionsResult or onAccountsReceived
 * finish the navigation. The OrderSession and AccountStore singletons carry the state these
 * handlers share.
 */
package com.rensavel.kentbank.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.Pdf417ScanActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponsePaymentsCountModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.PermissionUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TabLayoutCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.tabs.TabLayout;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.photopay.croatia.pdf417.CroatiaPdf417Recognizer;
import com.microblink.entities.recognizers.photopay.croatia.qr.CroatiaQrCodeRecognizer;
import com.microblink.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PaymentsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, SimpleConfirmationDialogFragment.ConfirmListener {

    /**
     * Stores the account type in the arguments under a fixed key; initContent reads the same key
     * back to pick the icon set and to color the tabs, so the two strings must stay identical.
     */
    public static PaymentsFragment newInstance(int accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_account_type", accountType);

        PaymentsFragment fragment = new PaymentsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Read from the arguments in initContent and mapped through AccountType.fromValue; stays 0
     * when the key is absent on a fresh instance.
     */
    private int accountType;

    /**
     * Kept as fields because the tab, account-picker and count handlers change these rows after
     * initContent has built them; the two order rows are indicator rows whose badges
     * onReceiveCount fills.
     */
    private View newPaymentOrderItem;
    private View scanSlipItem;
    private View preparedOrdersItem;
    private View inProgressOrdersItem;

    /**
     * The three recognizers are wrapped in one RecognizerBundle, so loadFromIntent fills the
     * results of these same instances and onActivityResult reads each one back from its own field.
     */
    private CroatiaSlipRecognizer slipRecognizer = new CroatiaSlipRecognizer();
    private CroatiaPdf417Recognizer pdf417Recognizer = new CroatiaPdf417Recognizer();
    private CroatiaQrCodeRecognizer qrCodeRecognizer = new CroatiaQrCodeRecognizer();
    private RecognizerBundle recognizerBundle = new RecognizerBundle(slipRecognizer, pdf417Recognizer, qrCodeRecognizer);

    /**
     * Holds the row whose navigation waits on a later callback; the consumers read its fragment
     * and set it back to null once they have shown it.
     */
    private FragmentClickListener pendingClickListener;




    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;
    @BindView(R.id.textViewToolbarOwner)
    TextViewCustom mTextViewToolbarOwner;
    @BindView(R.id.textViewToolbarIBAN)
    TextViewCustom mTextViewToolbarIBAN;

    @BindView(R.id.tabLayoutCurrency)
    TabLayoutCustom mTabLayoutCurrency;
    @BindView(R.id.imageViewAccount)
    ImageView mImageViewAccount;




    /**
     * Bound to one target fragment per row. On click it resets OrderSession, writes the selected
     * tab's currency into it, then dispatches on the fragment's type: PaymentOrderFragment gets
     * currency and title and may go through the camera, PaymentOrderStatesFragment gets the
     * currency code and clears the account filter, TemplatesFragment gets the tab text,
     * PaymentsInternalFragment waits for an accounts response, and any other fragment is shown at
     * once.
     */
    private class FragmentClickListener implements View.OnClickListener {

        private BaseFragment fragment;

        FragmentClickListener(BaseFragment fragment) {
            this.fragment = fragment;
        }

        BaseFragment getFragment() {
            return fragment;
        }

        @Override
        public void onClick(View v) {
            // With no fragment only a retry toast appears; OrderSession and pendingClickListener
            // stay untouched.
            if (fragment == null) {
                Toast.makeText(context, "Please try Again", Toast.LENGTH_SHORT).show();
            } else {
                if (DEBUG) {
                    Log.d(getLogTag(), "onClick() -> " + fragment.getLogTag());
                }

                // Set before branching so the permission, scan-result and accounts callbacks can
                // find the target fragment; among the branches below only the order-state branch
                // clears it right away.
                pendingClickListener = this;

                // Reset comes first; the currency code and index written next must survive it, so they
                // follow it.
                OrderSession.getInstance().reset();
                // fromName maps the visible tab label to a Currency constant, so tab texts must
                // match the names that fromName recognizes.
                AppConstants.Currency currency = AppConstants.Currency
                        .fromName(getSelectedCurrencyCode());
                // The session currency code holds the id of the selected currency and the currency index holds that
                // currency's index; the tab and item logic below compares against these ids.
                OrderSession.getInstance().setCurrencyCode(currency.getCode());
                OrderSession.getInstance().setCurrencyIndex(AppConstants.Currency.getIndex(currency));

                // The title is the capitalized new_payment_order string, a space and the raw tab
                // label, so the label appears exactly as the tab shows it.
                if (fragment instanceof PaymentOrderFragment) {
                    PaymentOrderFragment tempFragment = (PaymentOrderFragment) fragment;
                    tempFragment.withCurrency(getSelectedCurrencyCode());
                    tempFragment.withTitle(DateStringUtils.capitalize(getString(R.string.new_payment_order)) + " " + getSelectedCurrencyCode());

                    // The scan row's fragment was built with withScan(true), which routes this
                    // branch through the camera; a PaymentOrderFragment for which shouldScan() is
                    // false just navigates.
                    if (((PaymentOrderFragment) fragment).shouldScan()) {
                        //scan and navigate
                        if (PermissionUtils.isPermissionMissing(getActivity(), Manifest.permission.CAMERA)) {
                            //request permission and scan on callback
                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    1010);
                        } else {
                            // scan and navigate on callback
                            startScan();
                        }
                    } else {// just navigate
                        if (navigationListener != null) {
                            navigationListener.showFragment(fragment);
                        }
                    }
                } else if (fragment instanceof PaymentOrderStatesFragment) {

                    // Resolved from the same tab text as currency above, so it yields the same
                    // constant and the same code that was just written to OrderSession.
                    AppConstants.Currency currency1 = AppConstants.Currency.fromName(getSelectedCurrencyCode());
                    ((PaymentOrderStatesFragment) fragment).setCurrency(currency1.getCode());

                    if (navigationListener != null) {
                        navigationListener.showFragment(fragment);
                    }

                    // The account filter is cleared after the fragment has been handed to
                    // showFragment, and the pending listener is dropped because nothing
                    // asynchronous follows here.
                    AccountStore.getInstance().setAccountFilter(null);
                    pendingClickListener = null;
                } else if (fragment instanceof TemplatesFragment) {
                    ((TemplatesFragment) fragment).setCurrency(getSelectedCurrencyCode());
                    if (navigationListener != null) {
                        navigationListener.showFragment(fragment);
                    }
                } else if (fragment instanceof PaymentsInternalFragment) {
                    if (navigationListener != null) {
                        navigationListener
                                .onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }

                    BankApi.getAccounts(context, AppConstants.AccountType.allAccounts,
                            AppConstants.AccountSubType.fromValue(AppConstants.AccountSubType.all_with_exclusion.getValue()));

                } else {
                    if (navigationListener != null) {
                        navigationListener.showFragment(fragment);
                    }
                }

            }
        }
    }

    /**
     * Inflates item_navigation without a parent, sets its icon and label and appends it to
     * mLinearLayoutContent, so rows appear in the order of the calls; the view is returned so the
     * caller can attach its click listener.
     */
    private View createNavigationItem(LayoutInflater layoutInflater, int drawableResource, String text) {
        View view = layoutInflater.inflate(R.layout.item_navigation, null);
        ImageView imageView = view.findViewById(R.id.imageViewItemNavigation);
        TextView textView = view.findViewById(R.id.textViewItemNavigation);

        imageView.setImageResource(drawableResource);
        textView.setText(text);

        mLinearLayoutContent.addView(view);

        return view;
    }

    /**
     * Same as createNavigationItem but with the indicator layout and a secondary background; the
     * badge starts hidden and only onReceiveCount shows it, for a positive count.
     */
    private View createIndicatorItem(LayoutInflater layoutInflater, int drawableResource, String text) {
        View view = layoutInflater.inflate(R.layout.item_navigation_indicator, null);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorWhiteBackgroundSecondary));

        ImageView imageView = view.findViewById(R.id.imageViewItem);
        TextView textView = view.findViewById(R.id.textViewItemNavigation);
        TextView textViewIndicator = view.findViewById(R.id.textViewItemIndicator);

        // The cast needs the badge background to be a GradientDrawable; its fill is set from
        // SessionManager.getPageIndex() used as a color int, the same value that tints the tab
        // indicator.
        GradientDrawable drawable = (GradientDrawable) textViewIndicator.getBackground();
        drawable.setColor(SessionManager.getInstance().getPageIndex());

        textViewIndicator.setVisibility(View.GONE);

        imageView.setImageResource(drawableResource);
        imageView.setImageResource(drawableResource);
        textView.setText(text);

        mLinearLayoutContent.addView(view);

        return view;
    }

    /**
     * Returns the label of the selected tab; callers either pass it to Currency.fromName or use it
     * directly as the currency text in titles and TemplatesFragment.
     */
    private String getSelectedCurrencyCode() {
        return mTabLayoutCurrency.getTabAt(mTabLayoutCurrency.getSelectedTabPosition()).getText().toString();
    }

    /**
     * Copies a valid PDF417 result into a new TemplateModel, stores it as the OrderSession
     * template and shows the fragment of the pending click. Most missing text fields become empty
     * strings, but the amount stays unset when absent, the three purpose fields stay unset when
     * the description is null, the currency stays unset when getCurrency() is null, and setPbz_m
     * is skipped when the payer model is null.
     */
    private void applyPdf417Result(CroatiaPdf417Recognizer.Result result) {
        TemplateModel temp = new TemplateModel();

        if (result.getParsedAmount() != null) {
            temp.setIznos(result.getParsedAmount().doubleValue());
        }

        if (result.getIBAN() != null) {
            temp.setIBANpr(result.getIBAN());
        } else {
            temp.setIBANpr("");
        }

        if (result.getPaymentDescription() != null) {
            // splitIntoChunks is called with 35 and 3 and indexes 0 to 2 are read, so it must
            // return an array of at least three elements.
            String[] purposes = DateStringUtils
                    .splitIntoChunks(result.getPaymentDescription(), 35, 3);
            temp.setSvrha(purposes[0]);
            temp.setSvrha2(purposes[1]);
            temp.setSvrha3(purposes[2]);
        }

        if (result.getCurrency() != null) {
            // The stored value is String.valueOf of the Currency constant, that is its toString(),
            // not its numeric code; a currency name fromName does not recognize is stored as an
            // empty string.
            if (AppConstants.Currency.fromName(result.getCurrency()) != null) {
                temp.setValuta(String.valueOf(AppConstants.Currency.fromName(result.getCurrency())));
            } else {
                temp.setValuta("");
            }
        }

        if (result.getReferenceNumber() != null) {
            temp.setPbo(result.getReferenceNumber());
        } else {
            temp.setPbo("");
        }

        if (result.getReferenceModel() != null && !result.getReferenceModel().isEmpty()) {
            // Only the last two characters are kept: "HR01" gives "01", while a one-character "5"
            // stays "5" because max(1 - 2, 0) is 0; a null or empty model falls back to "00".
            temp.setPbo_m(result.getReferenceModel().substring(Math.max(result.getReferenceModel().length() - 2, 0)));
        } else {
            temp.setPbo_m("00");
        }

        if (result.getPayerReferenceNumber() != null) {
            temp.setPbz(result.getPayerReferenceNumber());
        } else {
            temp.setPbz("");
        }

        if (result.getPayerReferenceModel() != null) {
            // Same last-two-characters rule, but an empty model stays "" through substring(0) and
            // a null model leaves the field as TemplateModel created it.
            temp.setPbz_m(result.getPayerReferenceModel().substring(Math.max(result.getPayerReferenceModel().length() - 2, 0)));
        }


        if (result.getRecipientName() != null) {
            temp.setPrimatelj(result.getRecipientName());
        } else {
            temp.setPrimatelj("");
        }

        if (result.getRecipientAddress() != null) {
            temp.setPrimatelj2(result.getRecipientAddress());
        } else {
            temp.setPrimatelj2("");
        }

        if (result.getRecipientDetailedAddress() != null) {
            temp.setPrimatelj3(result.getRecipientDetailedAddress());
        } else {
            temp.setPrimatelj3("");
        }


        // setSifnam is filled here from the purpose code; the QR and slip variants do not set it.
        if (result.getPurposeCode() != null) {
            temp.setSifnam(result.getPurposeCode());
        } else {
            temp.setSifnam("");
        }

        OrderSession.getInstance().setTemplate(temp);

        if (navigationListener != null) {
            // Reads the fragment of the click that started the scan, so pendingClickListener must
            // still be set when this result arrives; it is cleared right after.
            navigationListener.showFragment(pendingClickListener.getFragment());
        }

        pendingClickListener = null;

    }

    /**
     * Same mapping as applyPdf417Result with these differences: a null currency is stored as ""
     * while an unrecognized one leaves the field unset, a null payer model sets setPbz_m to "",
     * and setSifnam is never called.
     */
    private void applyQrCodeResult(CroatiaQrCodeRecognizer.Result result) {
        TemplateModel temp = new TemplateModel();

        if (result.getParsedAmount() != null) {
            temp.setIznos(result.getParsedAmount().doubleValue());
        }

        if (result.getIBAN() != null) {
            temp.setIBANpr(result.getIBAN());
        } else {
            temp.setIBANpr("");
        }

        if (result.getPaymentDescription() != null) {
            String[] purposes = DateStringUtils
                    .splitIntoChunks(result.getPaymentDescription(), 35, 3);
            temp.setSvrha(purposes[0]);
            temp.setSvrha2(purposes[1]);
            temp.setSvrha3(purposes[2]);
        }

        // The empty-string fallback here belongs to the null check, so the unrecognized-name case
        // falls through without writing any currency.
        if (result.getCurrency() != null) {
            if (AppConstants.Currency.fromName(result.getCurrency()) != null) {
                temp.setValuta(String.valueOf(AppConstants.Currency.fromName(result.getCurrency())));
            }
        } else {
            temp.setValuta("");
        }

        if (result.getReferenceNumber() != null) {
            temp.setPbo(result.getReferenceNumber());
        } else {
            temp.setPbo("");
        }

        if (result.getReferenceModel() != null && !result.getReferenceModel().isEmpty()) {
            temp.setPbo_m(result.getReferenceModel().substring(Math.max(result.getReferenceModel().length() - 2, 0)));
        } else {
            temp.setPbo_m("00");
        }

        if (result.getPayerReferenceNumber() != null) {
            temp.setPbz(result.getPayerReferenceNumber());
        } else {
            temp.setPbz("");
        }

        if (result.getPayerReferenceModel() != null) {
            temp.setPbz_m(result.getPayerReferenceModel().substring(Math.max(result.getPayerReferenceModel().length() - 2, 0)));
        } else {
            temp.setPbz_m("");
        }


        if (result.getRecipientName() != null) {
            temp.setPrimatelj(result.getRecipientName());
        } else {
            temp.setPrimatelj("");
        }

        if (result.getRecipientAddress() != null) {
            temp.setPrimatelj2(result.getRecipientAddress());
        } else {
            temp.setPrimatelj2("");
        }

        if (result.getRecipientDetailedAddress() != null) {
            temp.setPrimatelj3(result.getRecipientDetailedAddress());
        } else {
            temp.setPrimatelj3("");
        }

        // Stored before navigation so the shown fragment can pick the template up from
        // OrderSession.
        OrderSession.getInstance().setTemplate(temp);

        if (navigationListener != null) {
            navigationListener.showFragment(pendingClickListener.getFragment());
        }

        pendingClickListener = null;

    }

    /**
     * Slip variant of the same mapping: amount, IBAN, purpose, currency and both reference pairs
     * are copied as in applyPdf417Result, while the recipient fields and setSifnam are not written
     * and keep their TemplateModel defaults.
     */
    private void applySlipResult(CroatiaSlipRecognizer.Result result) {
        TemplateModel temp = new TemplateModel();

        if (result.getParsedAmount() != null) {
            temp.setIznos(result.getParsedAmount().doubleValue());
        }

        if (result.getIBAN() != null) {
            temp.setIBANpr(result.getIBAN());
        } else {
            temp.setIBANpr("");
        }

        if (result.getPaymentDescription() != null) {
            String[] purposes = DateStringUtils
                    .splitIntoChunks(result.getPaymentDescription(), 35, 3);
            temp.setSvrha(purposes[0]);
            temp.setSvrha2(purposes[1]);
            temp.setSvrha3(purposes[2]);
        }

        if (result.getCurrency() != null) {
            if (AppConstants.Currency.fromName(result.getCurrency()) != null) {
                temp.setValuta(String.valueOf(AppConstants.Currency.fromName(result.getCurrency())));
            } else {
                temp.setValuta("");
            }
        }

        if (result.getReferenceNumber() != null) {
            temp.setPbo(result.getReferenceNumber());
        } else {
            temp.setPbo("");
        }

        if (result.getReferenceModel() != null && !result.getReferenceModel().isEmpty()) {
            temp.setPbo_m(result.getReferenceModel().substring(Math.max(result.getReferenceModel().length() - 2, 0)));
        } else {
            temp.setPbo_m("00");
        }

        if (result.getPayerReferenceNumber() != null) {
            temp.setPbz(result.getPayerReferenceNumber());
        } else {
            temp.setPbz("");
        }

        if (result.getPayerReferenceModel() != null) {
            temp.setPbz_m(result.getPayerReferenceModel().substring(Math.max(result.getPayerReferenceModel().length() - 2, 0)));
        }

        OrderSession.getInstance().setTemplate(temp);

        if (navigationListener != null) {
            navigationListener.showFragment(pendingClickListener.getFragment());
        }

        pendingClickListener = null;

    }

    /**
     * Runs from onCreateView right after ButterKnife binding, so all bound views exist. It sets
     * the toolbar title, makes sure a currency code is set, colors the tabs, builds the rows in
     * display order, selects an account (which also requests counts), registers the tab listener
     * and finally applies the per-currency enabled state of the new-order and scan rows.
     */
    private void initContent() {

        if (navigationListener != null) {
            // Quantity 10 picks the plural form the resources define for that count, used here as
            // the screen title.
            String strings = getResources().getQuantityText(R.plurals.payment, 10).toString();
            navigationListener.setToolbarTitle(DateStringUtils.capitalize(strings));
            navigationListener
                    .onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom").build());
        }


        // A currency code of 0 means no currency has been chosen yet; HRK is the default.
        if (OrderSession.getInstance().getCurrencyCode() == 0) {
            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.hrk.getCode());
        }

        // Tab colors are applied only when the account-type key is present; otherwise the layout's
        // own colors stay.
        if (getArguments() != null
                && getArguments().containsKey("com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_account_type")) {
            accountType = getArguments().getInt("com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_account_type");
            mTabLayoutCurrency.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
            mTabLayoutCurrency.setTabTextColors(androidx.core.content.ContextCompat.getColor(context, R.color.payments_toolbar_background),
                    SessionManager.getInstance().getPageIndex());
        }

        if (AccountStore.getInstance() != null
                && AccountStore.getInstance().getAccounts() != null) {
            // The account-picker arrow is shown only when more than one account exists; with one
            // account or none it is hidden.
            mImageViewAccount.setVisibility(AccountStore.getInstance().getAccounts().size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            mImageViewAccount.setVisibility(View.GONE);
        }

        // Nine icons in a fixed order that the rows below read by position, so inserting or
        // reordering entries shifts every row's icon. The account type must map to businessAccount
        // or privateAccount, otherwise the list stays empty and the first resources.get call
        // throws.
        List<Integer> resources = new ArrayList<>();
        if (AppConstants.AccountType.fromValue(accountType).equals(AppConstants.AccountType.businessAccount)) {
            resources.add(R.drawable.ic_novi_nalog_b);
            resources.add(R.drawable.ic_skeniranje_uplatnice_b);
            resources.add(R.drawable.ic_interni_prijenosi_b);
            resources.add(R.drawable.ic_pripremljeni_nalozi_b);
            resources.add(R.drawable.ic_nalozi_u_obradi_b);
            resources.add(R.drawable.ic_izvrseni_nalozi_b);
            resources.add(R.drawable.ic_neizvrseni_nalozi_b);
            resources.add(R.drawable.ic_predlosci_b);
            resources.add(R.drawable.ic_trajni_nalozi_b);

        } else if (AppConstants.AccountType.fromValue(accountType).equals(AppConstants.AccountType.privateAccount)) {
            resources.add(R.drawable.ic_novi_nalog);
            resources.add(R.drawable.ic_skeniranje_uplatnice);
            resources.add(R.drawable.ic_interni_prijenosi);
            resources.add(R.drawable.ic_pripremljeni_nalozi);
            resources.add(R.drawable.ic_nalozi_u_obradi);
            resources.add(R.drawable.ic_izvrseni_nalozi);
            resources.add(R.drawable.ic_neizvrseni_nalozi);
            resources.add(R.drawable.ic_predlosci); //predlosci
            resources.add(R.drawable.ic_trajni_nalozi);//trajni nalozi
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The new-order row gets its own fragment instance; the scan row below uses a separate
        // PaymentOrderFragment with withScan(true) so the click listener routes it through the
        // camera.
        PaymentOrderFragment newPaymentOrderFragment = PaymentOrderFragment.newInstance("", "", true);

        newPaymentOrderItem =
                createNavigationItem(layoutInflater, resources.get(0), getString(R.string.new_payment_order));
        newPaymentOrderItem.setOnClickListener(new FragmentClickListener(newPaymentOrderFragment));

        PaymentOrderFragment tempOrderFragment = new PaymentOrderFragment();
        tempOrderFragment.withScan(true);

        scanSlipItem = createNavigationItem(layoutInflater, resources.get(1),
                getString(R.string.payment_slips_scan));
        scanSlipItem.setOnClickListener(new FragmentClickListener(tempOrderFragment));

        // Prepared and in-progress rows are indicator rows kept in fields because onReceiveCount
        // writes their badges; the other rows keep no reference after their listener is set.
        preparedOrdersItem = createIndicatorItem(layoutInflater, resources.get(3), getString(R.string.prepared_orders));
        PaymentOrderStatesFragment preparedOrdersFragment = PaymentOrderStatesFragment.newInstance(
                AppConstants.OrderState.prepared_orders);
        preparedOrdersItem.setOnClickListener(new FragmentClickListener(preparedOrdersFragment));

        inProgressOrdersItem = createIndicatorItem(layoutInflater, resources.get(4), getString(R.string.orders_in_progress));
        PaymentOrderStatesFragment inProgressOrdersFragment = PaymentOrderStatesFragment.newInstance(
                AppConstants.OrderState.in_process);
        inProgressOrdersItem.setOnClickListener(new FragmentClickListener(inProgressOrdersFragment));

        PaymentOrderStatesFragment completedOrdersFragment = PaymentOrderStatesFragment.newInstance(
                AppConstants.OrderState.finished_orders);
        View completedOrdersItem =
                createNavigationItem(layoutInflater, resources.get(5), getString(R.string.completed_orders));
        completedOrdersItem.setOnClickListener(new FragmentClickListener(completedOrdersFragment));

        PaymentOrderStatesFragment uncompletedOrdersFragment = PaymentOrderStatesFragment.newInstance(
                AppConstants.OrderState.un_finished_orders);
        View uncompletedOrdersItem =
                createNavigationItem(layoutInflater, resources.get(6), getString(R.string.uncompleted_orders));
        uncompletedOrdersItem.setOnClickListener(new FragmentClickListener(uncompletedOrdersFragment));

        TemplatesFragment templatesFragment = TemplatesFragment.newInstance(accountType);
        View templatesItem =
                createNavigationItem(layoutInflater, resources.get(7),
                        getResources().getQuantityText(R.plurals.template, 10).toString());
        templatesItem.setOnClickListener(new FragmentClickListener(templatesFragment));

        PaymentsLastingOrderFragment lastingOrdersFragment = new PaymentsLastingOrderFragment();
        View lastingOrdersItem =
                createNavigationItem(layoutInflater, resources.get(8), getString(R.string.payment_order_lasting));
        lastingOrdersItem.setOnClickListener(new FragmentClickListener(lastingOrdersFragment));

        // Without a selected account the one at the focused index is used, so AccountStore must
        // hold a non-null account list and a valid focused index when this screen is built.
        if (AccountStore.getInstance().getSelectedAccount() == null) {
            selectAccount(AccountStore.getInstance().getAccounts().get(AccountStore.getInstance().getFocusedAccountIndex()));
        } else {
            selectAccount(AccountStore.getInstance().getSelectedAccount());
        }

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // Registered after the rows exist and before the select() below, so when tab 1 is not yet
        // selected that call also runs onTabSelected, which sets the currency, the item count and
        // requests counts once more.
        mTabLayoutCurrency.addOnTabSelectedListener(this);

        // EUR state: only applied with at least two tabs. Item count 2 tells onResume to refresh
        // EUR counts; the scan row is always disabled, and the new-order row is re-enabled only
        // when getBlokiran() is not 1.
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {

            if (mTabLayoutCurrency.getTabCount() > 1) {
                mTabLayoutCurrency.getTabAt(1).select();
                AccountStore.getInstance().setItemCount(2);
                setItemEnabled(scanSlipItem, false, 0.5f);
                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
                    disableItems();
                } else {
                    disableItems();
                    setItemEnabled(newPaymentOrderItem, true, 1.0f);
                }

            }

        }

        // HRK state: item count 1 marks HRK for onResume; getBlokiran() of 1 disables both rows, 0
        // enables both, and any other value leaves them as they were.
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {
            AccountStore.getInstance().setItemCount(1);
            if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
                disableItems();
            }
            if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 0) {
                enableItems();
            }
        }
    }

    /**
     * Stores the account, shows getVlasnik() and getIban() in the toolbar, then requests counts
     * for the session currency, passing the currency index rather than its code together with the
     * IBAN.
     */
    private void selectAccount(AccountModel account) {
        AccountStore.getInstance().setSelectedAccount(account);
        mTextViewToolbarOwner.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewToolbarIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());

        // Counts are requested only when the session currency code holds the HRK or EUR id; any other
        // value fetches nothing.
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {
            BankApi.getPaymentsCount(context, AppConstants.Currency.getIndex(AppConstants.Currency.hrk),AccountStore.getInstance().getSelectedAccount().getIban());
        } else if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {
            BankApi.getPaymentsCount(context, AppConstants.Currency.getIndex(AppConstants.Currency.eur),AccountStore.getInstance().getSelectedAccount().getIban());
        }
    }

    /**
     * Both action rows dimmed to half opacity and made unclickable; enableItems below restores
     * both to full opacity.
     */
    private void disableItems() {
        setItemEnabled(scanSlipItem, false, 0.5f);
        setItemEnabled(newPaymentOrderItem, false, 0.5f);
    }

    private void enableItems() {
        setItemEnabled(scanSlipItem, true, 1.0f);
        setItemEnabled(newPaymentOrderItem, true, 1.0f);
    }

    private void startScan() {
        launchPdf417Scanner();
    }

    /**
     * Starts Pdf417ScanActivity with request code 2001; the 2001 branch of onActivityResult reads
     * the "pdf417readResultData" extra it returns.
     */
    public void launchPdf417Scanner() {
        launchActivity(Pdf417ScanActivity.class);
    }

    public void launchActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        startActivityForResult(intent, 2001);
    }

    /**
     * The view must contain imageViewItemNavigation and textViewItemNavigation, or the alpha calls
     * fail; a disabled view does not deliver clicks to its listener, which is what blocks the row.
     */
    public void setItemEnabled(View view, boolean enabled, float alpha) {
        view.setEnabled(enabled);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewItemNavigation);
        TextView textView = (TextView) view.findViewById(R.id.textViewItemNavigation);
        imageView.setAlpha(alpha);
        textView.setAlpha(alpha);
    }

    /**
     * Answers the no-connection dialog; whatever the choice, a back press is requested through the
     * navigation listener.
     */
    @Override
    public void onConfirm(boolean confirm) {
        if (navigationListener != null) {
            navigationListener
                    .onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    /**
     * Bus subscriber for the accounts response; it acts only while a click is pending, and the
     * cast relies on the PaymentsInternalFragment row being the only place in this class that
     * calls getAccounts.
     */
    @Subscribe
    public void onAccountsReceived(ResponseAccountsRootModel model) {
        if (navigationListener != null) {
            if (pendingClickListener != null) {
                ((PaymentsInternalFragment) pendingClickListener.getFragment())
                        .setAccountList(model.getRacRespResult().getPartije());
                navigationListener.showFragment(pendingClickListener.getFragment());
                pendingClickListener = null;
            }
        }
    }

    /**
     * Hides any open soft keyboard using this fragment's window token once the hosting activity is
     * created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Non-OK results are dropped first. Code 1010 starts the scan, code 1001 reads the recognizer
     * bundle, code 2001 takes the scanner activity's template; 1010 and 1001 return early, while
     * 2001 falls through to the account-picker check below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> "
                    + "request Code: " + requestCode
                    + " resultCode: " + resultCode);
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1010) {
            if (DEBUG) {
                Log.d(getLogTag(), "permission added");
            }
            startScan();
            return;
        } else if (requestCode == 1001) {
            if (DEBUG) {
                Log.d(getLogTag(), "photo pay handled");
            }

            // Each recognizer whose result is Valid is applied in turn (slip, then PDF417, then
            // QR), and each apply method stores its own template and clears pendingClickListener.
            recognizerBundle.loadFromIntent(data);
            CroatiaSlipRecognizer.Result slipResult = slipRecognizer.getResult();
            if (slipResult.getResultState() == Recognizer.Result.State.Valid) {
                applySlipResult(slipResult);
            }
            CroatiaPdf417Recognizer.Result pdfResult = pdf417Recognizer.getResult();
            if (pdfResult.getResultState() == Recognizer.Result.State.Valid) {
                applyPdf417Result(pdfResult);
            }
            CroatiaQrCodeRecognizer.Result qrResult = qrCodeRecognizer.getResult();
            if (qrResult.getResultState() == Recognizer.Result.State.Valid) {
                applyQrCodeResult(qrResult);
            }
            return;
        } else if (requestCode == 2001) {

            // A missing or null extra becomes an empty TemplateModel, so OrderSession always holds
            // a template before the pending fragment is shown.
            TemplateModel template = null;
            if (data.hasExtra("pdf417readResultData")) {
                template = data.getParcelableExtra("pdf417readResultData");
            }

            if (template == null) {
                template = new TemplateModel();
            }

            OrderSession.getInstance().setTemplate(template);

            if (navigationListener != null) {
                navigationListener.showFragment(pendingClickListener.getFragment());
            }

            pendingClickListener = null;

        }
        // The picker returns the chosen account under this key; only its target request code
        // 10000000 from onClickAccount calls selectAccount, while the currency-based row state
        // below runs for any result that carries the extra.
        if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value")) {
            AccountModel account = data.getParcelableExtra(
                    "com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");

            if (requestCode == 10000000) {
                selectAccount(account);
            }

            // Mirrors the EUR state of initContent, but judges getBlokiran() on the returned
            // account and leaves the item count unchanged.
            if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {

                if (mTabLayoutCurrency.getTabCount() > 1) {
                    mTabLayoutCurrency.getTabAt(1).select();
                    setItemEnabled(scanSlipItem, false, 0.5f);
                    if (account.getBlokiran() == 1) {
                        disableItems();
                    } else {
                        disableItems();
                        setItemEnabled(newPaymentOrderItem, true, 1.0f);
                    }
                }
            }

            // HRK state for the returned account: 1 disables both rows, 0 enables both, other
            // values change nothing.
            if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {

                if (account.getBlokiran() == 1) {
                    disableItems();
                }
                if (account.getBlokiran() == 0) {
                    enableItems();
                }
            }

        }
    }

    /**
     * Opens the account picker for a tap on the header or the arrow; setTargetFragment with
     * 10000000 routes the picker's result back into onActivityResult. If showing with
     * getFragmentManager throws, the child manager is tried instead.
     */
    @OnClick({R.id.linearLayoutAccount, R.id.linearLayoutArrow})
    public void onClickAccount() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }

        AccountPickerDialogFragment dialogFragment = new AccountPickerDialogFragment();
        dialogFragment.setTargetFragment(this, 10000000);
        dialogFragment.setAccounts(AccountStore.getInstance().getAccountsList());

        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind must run before initContent, which reads every bound view.
        View view = inflater.inflate(R.layout.fragment_payments_a, container, false);

        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * Shows the no_connection text with the app name formatted in; this fragment is the dialog's
     * listener, so confirming leads to onConfirm.
     */
    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        showConfirmationDialog(true, String.format(getString(R.string.no_connection),
                getString(R.string.app_name)), "", this);
    }


    /**
     * getCekpot() fills the prepared badge and getPotdatval() the in-progress badge; for example 3
     * and 0 show "3" on the prepared row and hide the other badge. A MessageEvent is posted on the
     * bus 500 ms later through a Handler on the calling thread's looper.
     */
    @Subscribe
    public void onReceiveCount(ResponsePaymentsCountModel model) {
        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveCount() -> ");
        }

        final int prepared = model.getCekpot();
        final int inprogess = model.getPotdatval();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(new MessageEvent());
            }
        }, 500);


        TextView textViewPrepared = preparedOrdersItem.findViewById(R.id.textViewItemIndicator);
        if (prepared > 0) {
            textViewPrepared.setText(String.valueOf(prepared));
            textViewPrepared.setVisibility(View.VISIBLE);
        } else {
            textViewPrepared.setVisibility(View.GONE);
        }

        TextView textViewInProgress = inProgressOrdersItem.findViewById(R.id.textViewItemIndicator);
        if (inprogess > 0) {
            textViewInProgress.setText(String.valueOf(inprogess));
            textViewInProgress.setVisibility(View.VISIBLE);
        } else {
            textViewInProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first requested permission is checked, through checkSelfPermission rather than
     * grantResults, and only request code 1010 starts the scan.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the arrays are empty when the permission request was interrupted
        if (permissions.length > 0
                && androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1010) {
                startScan();
            }
        }
    }

    /**
     * After 200 ms, refreshes counts for the currency the item count marks (1 for HRK, 2 for EUR),
     * then resets it to 0 so later resumes fetch nothing until a tab change or initContent sets it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AccountStore.getInstance().getItemCount() == 1) {
                    BankApi.getPaymentsCount(context,
                            AppConstants.Currency.getIndex(AppConstants.Currency.hrk),
                            AccountStore.getInstance().getSelectedAccount().getIban());
                }

                if (AccountStore.getInstance().getItemCount() == 2) {
                    BankApi.getPaymentsCount(context, AppConstants.Currency.
                            getIndex(AppConstants.Currency.eur), AccountStore.getInstance().getSelectedAccount().getIban());

                }

                AccountStore.getInstance().setItemCount(0);
            }
        }, 200);

    }


    /**
     * Required by OnTabSelectedListener; leaving a tab needs no action because onTabSelected sets
     * the full state.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Requests a progress dialog and maps the tab text to a currency. EUR sets code and item count
     * 2, disables scanning, enables new orders unless getBlokiran() is 1 and always requests EUR
     * counts. Every other currency is handled as HRK: scan is enabled, getBlokiran() of 1 disables
     * both rows, any other value enables them, and counts are requested only when an account is
     * selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (DEBUG) {
            Log.d(getLogTag(), "onTabSelected() -> " + tab.getText().toString());
        }

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        AppConstants.Currency currency = AppConstants.Currency.fromName(tab.getText().toString());

        if (currency == AppConstants.Currency.eur) {

            AccountStore.getInstance().setItemCount(2);
            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.eur.getCode());
            setItemEnabled(scanSlipItem, false, 0.5f);
            if (AccountStore.getInstance().getSelectedAccount() != null) {
                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
                    disableItems();
                } else {
                    setItemEnabled(newPaymentOrderItem, true, 1.0f);
                }
            }
            BankApi.getPaymentsCount(context, AppConstants.Currency.getIndex(AppConstants.Currency.eur),
                    AccountStore.getInstance().getSelectedAccount().getIban());
        } else {

            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.hrk.getCode());
            AccountStore.getInstance().setItemCount(1);
            setItemEnabled(scanSlipItem, true, 1.0f);
            if (AccountStore.getInstance().getSelectedAccount() != null) {
                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
                    disableItems();
                } else {
                    enableItems();
                }
                BankApi.getPaymentsCount(context, AppConstants.Currency.getIndex(AppConstants.Currency.hrk),
                        AccountStore.getInstance().getSelectedAccount().getIban());
            }

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
