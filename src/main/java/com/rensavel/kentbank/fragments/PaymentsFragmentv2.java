/*
 * Builds the payments menu: a toolbar with the chosen account's owner and IBAN, currency tabs, and
 * a column of navigation rows that each open a prepared fragment, with count badges on the
 * prepared and in-progress rows. Two singletons carry the shared state: AccountStore holds the
 * selected account and OrderSession holds the currency code. Tab selection, the account picker
 * result and row clicks all read and write them. Count requests go out through BankApi and return
 * as Otto events to onReceiveCount. When a row's target can open only after an async step, either
 * the accounts event or the scanner's activity result, the clicked row waits in
 * pendingClickListener until that step completes the navigation.
 */
package com.rensavel.kentbank.fragments;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the currency tab listener and as the confirm listener of the no-connection
 * dialog, so onTabSelected and onConfirm are driven from this class.
 */
public class PaymentsFragmentv2
        extends BaseFragment
        implements TabLayout.OnTabSelectedListener, SimpleConfirmationDialogFragment.ConfirmListener {

    /**
     * Visible only when AccountStore lists more than one account; hidden when it lists one, none,
     * or has no list.
     */
    @BindView(R.id.imageViewAccount)
    ImageView mImageViewAccount;
    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;
    @BindView(R.id.tabLayoutCurrency)
    TabLayoutCustom mTabLayoutCurrency;
    @BindView(R.id.textViewToolbarIBAN)
    TextViewCustom mTextViewToolbarIBAN;
    @BindView(R.id.textViewToolbarOwner)
    TextViewCustom mTextViewToolbarOwner;
    /**
     * Read from the arguments in initViews and stays 0 when the key is absent; it picks the icon
     * set and is passed to TemplatesFragment.
     */
    private int accountType;
    // the listener for clicks
    private PaymentsFragmentv2.NavigationClickListener pendingClickListener;
    // prepared orders
    private View preparedOrdersItem;
    // orders in progress
    private View ordersInProgressItem;
    /**
     * Kept as a field so tab selection and the account picker result can enable or dim the
     * new-order row according to the account's blocked flag.
     */
    private View newPaymentItem;

    /*
     * add navigation item in the list
     * @return the concrete view in order to be able to configure the item
     * */
    private View addNavigationItem(LayoutInflater inflater,
                                   int imageResourceId,
                                   @NonNull String title) {

        // Inflated with no parent, so the row gets the default layout params of
        // mLinearLayoutContent when it is added below.
        View view = inflater.inflate(R.layout.item_navigation, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewItemNavigation);
        TextView textView = (TextView) view.findViewById(R.id.textViewItemNavigation);

        imageView.setImageResource(imageResourceId);
        textView.setText(title);

        // add in the list
        mLinearLayoutContent.addView(view);

        // The caller keeps the returned row to attach a click listener and, for the new-order row,
        // to toggle it later.
        return view;
    }

    /*
     * add navigation item with an indicator in the list
     * @return the concrete view in order to be able to configure the item
     * */
    private View addNavigationIndicatorItem(LayoutInflater inflater,
                                            int imageResourceId,
                                            @NonNull String title) {

        // Inflated with no parent like addNavigationItem, from a layout that also holds a badge
        // TextView.
        View view = inflater.inflate(R.layout.item_navigation_indicator, null);

        // set the background for the item
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteBackgroundSecondary));

        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewItem);
        TextView textView = (TextView) view.findViewById(R.id.textViewItemNavigation);
        TextView textViewIndicator = (TextView) view.findViewById(R.id.textViewItemIndicator);

        // the gradient for indicator
        GradientDrawable gradientDrawable = (GradientDrawable) textViewIndicator.getBackground();
        // The badge background must be a GradientDrawable or this cast fails; its fill is set to
        // the int returned by SessionManager.getPageIndex(), used here as a color.
        gradientDrawable.setColor(SessionManager.getInstance().getPageIndex());

        // Badges start hidden; onReceiveCount shows one only when its count is above zero.
        textViewIndicator.setVisibility(View.GONE);

        imageView.setImageResource(imageResourceId);
        textView.setText(title);

        // add in the list
        mLinearLayoutContent.addView(view);

        return view;
    }


    /*
     * currency of the selected tab
     * @returns the currency
     * */
    private String getSelectedCurrency() {

        // Requires a selected tab. The tab at the selected position is looked up and its label
        // returned, and callers feed that label to Currency.fromName.
        return mTabLayoutCurrency.getTabAt(mTabLayoutCurrency.getSelectedTabPosition()).getText().toString();
    }


    /*
     * Initializing the resources and components
     * */
    private void initViews() {

        // Toolbar setup is skipped when no navigation listener is attached.
        if (navigationListener != null) {

            // the title
            String title = getResources().getQuantityText(R.plurals.payment, 10).toString();

            // set action bar title
            navigationListener.setToolbarTitle(DateStringUtils.capitalize(title));

            // The host is signalled with a URI whose path names the action, here the custom action
            // bar title.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath(
                    "com.gauss.kentbank.utils/action_bar_title_custom"
            ).build());
        }

        // order session verification
        if (OrderSession.getInstance().getCurrencyCode() == 0) {

            // initializing
            if (AccountStore.getInstance().getSelectedAccount() != null) {

                // in prior step the account was initialized
                OrderSession.getInstance().setCurrencyCode(
                        AccountStore.getInstance().getSelectedAccount().getStanje().get(0).getVal());
            } else {

                // if none of the above
                OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.eur.getCode());
            }
        }

        // Account type and tab colors are applied only when the arguments carry the account-type
        // key; otherwise accountType stays 0 and the tabs keep their default colors. Just before
        // this, a currency code of 0 in OrderSession is treated as unset and filled from the
        // selected account's first balance entry, or EUR when there is none.
        if (getArguments() != null
                && getArguments()
                .containsKey("com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_account_type")) {

            // initializing account type to the concrete property
            accountType = getArguments().getInt("com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_account_type");

            // setting tab layout items indicator and color
            mTabLayoutCurrency.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());

            // tab colors
            mTabLayoutCurrency.setTabTextColors(
                    ContextCompat.getColor(context, R.color.payments_toolbar_background),
                    SessionManager.getInstance().getPageIndex()
            );
        }

        // The picker arrow depends on the account count, for example two accounts give VISIBLE and
        // one gives GONE.
        if (AccountStore.getInstance() != null && AccountStore.getInstance().getAccounts() != null) {
            mImageViewAccount.setVisibility(AccountStore.getInstance().getAccounts().size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            mImageViewAccount.setVisibility(View.GONE);
        }

        // item icons for business and personal accounts
        List<Integer> iconList = new ArrayList<>();

        // Both branches add nine icons in the same order, and the rows below pick them by index: 0
        // new order, 3 prepared, 4 in progress, 5 completed, 6 uncompleted, 7 templates, 8
        // standing orders.
        if (AppConstants.AccountType.fromValue(accountType).equals(AppConstants.AccountType.businessAccount)) {
            //Business Accounts

            iconList.add(R.drawable.ic_novi_nalog_b);
            iconList.add(R.drawable.ic_skeniranje_uplatnice_b);
            iconList.add(R.drawable.ic_interni_prijenosi_b);
            iconList.add(R.drawable.ic_pripremljeni_nalozi_b);
            iconList.add(R.drawable.ic_nalozi_u_obradi_b);
            iconList.add(R.drawable.ic_izvrseni_nalozi_b);
            iconList.add(R.drawable.ic_neizvrseni_nalozi_b);
            iconList.add(R.drawable.ic_predlosci_b);
            iconList.add(R.drawable.ic_trajni_nalozi_b);

        } else if (AppConstants.AccountType.fromValue(accountType).equals(AppConstants.AccountType.privateAccount)) {
            //Private Accounts

            iconList.add(R.drawable.ic_novi_nalog);
            iconList.add(R.drawable.ic_skeniranje_uplatnice);
            iconList.add(R.drawable.ic_interni_prijenosi);
            iconList.add(R.drawable.ic_pripremljeni_nalozi);
            iconList.add(R.drawable.ic_nalozi_u_obradi);
            iconList.add(R.drawable.ic_izvrseni_nalozi);
            iconList.add(R.drawable.ic_neizvrseni_nalozi);
            iconList.add(R.drawable.ic_predlosci);
            iconList.add(R.drawable.ic_trajni_nalozi);
        }

        // Obtained from the fragment's context field rather than from the inflater passed to
        // onCreateView.
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // add navigation items
        newPaymentItem = addNavigationItem(layoutInflater, iconList.get(0), getString(R.string.new_payment_order));
        // Each row's target fragment is created once here. Repeated clicks reuse the same
        // instance, and the listener configures it again before each showing.
        newPaymentItem.setOnClickListener(new NavigationClickListener(new PaymentOrderV3Fragment()));

        preparedOrdersItem = addNavigationIndicatorItem(layoutInflater, iconList.get(3), getString(R.string.prepared_orders));
        // The four order-state rows differ only in the OrderState passed to newInstance; the click
        // listener adds the currency before showing.
        preparedOrdersItem.setOnClickListener(new NavigationClickListener(PaymentOrderStatesFragment.newInstance(AppConstants.OrderState.prepared_orders)));

        ordersInProgressItem = addNavigationIndicatorItem(layoutInflater, iconList.get(4), getString(R.string.orders_in_progress));
        ordersInProgressItem.setOnClickListener(new NavigationClickListener(PaymentOrderStatesFragment.newInstance(AppConstants.OrderState.in_process)));

        // One local is reused for the rows that are not kept as fields.
        View view;

        // finished orders
        view = addNavigationItem(layoutInflater, iconList.get(5), getString(R.string.completed_orders));
        view.setOnClickListener(new NavigationClickListener(PaymentOrderStatesFragment.newInstance(AppConstants.OrderState.finished_orders)));

        // unfinished orders
        view = addNavigationItem(layoutInflater, iconList.get(6), getString(R.string.uncompleted_orders));
        view.setOnClickListener(new NavigationClickListener(PaymentOrderStatesFragment.newInstance(AppConstants.OrderState.un_finished_orders)));

        // The templates title uses the same plural form with quantity 10, and the fragment is
        // created with accountType.
        view = addNavigationItem(layoutInflater, iconList.get(7), getResources().getQuantityText(R.plurals.template, 10).toString());
        view.setOnClickListener(new NavigationClickListener(TemplatesFragment.newInstance(accountType)));

        view = addNavigationItem(layoutInflater, iconList.get(8), getString(R.string.payment_order_lasting));
        view.setOnClickListener(new NavigationClickListener(new PaymentsLastingOrderFragment()));


        // With no account chosen yet, the account at AccountStore's focused index is shown.
        // showAccount also stores it as the selected account, so the code below can read
        // getSelectedAccount().
        if (AccountStore.getInstance().getSelectedAccount() == null) {
            // the account at the stored position
            showAccount(AccountStore.getInstance().getAccounts().get(AccountStore.getInstance().getFocusedAccountIndex()));
        } else {

            // selection from settings
            showAccount(AccountStore.getInstance().getSelectedAccount());
        }

        // The progress dialog is requested after showAccount has already sent its count request.
        if (navigationListener != null) {
            navigationListener
                    .onFragmentInteraction(
                            new Uri.Builder()
                                    .appendPath(
                                            "com.gauss.kentbank.utils/progress_dialog"
                                    ).build()
                    );
        }

        // listen for tab selection
        mTabLayoutCurrency.addOnTabSelectedListener(this);

        // when selected euro
        if (OrderSession.getInstance().getCurrencyCode() != AppConstants.Currency.hrk.getCode()) {

            // The listener was registered just before this, so selecting tab 1 for a non-HRK code
            // runs onTabSelected when tab 1 is not already selected, which sets EUR and sends
            // another count request. For example, code EUR with two tabs selects tab 1 and sets
            // item count 2.
            if (mTabLayoutCurrency.getTabCount() > 1) {

                // selecting a tab
                mTabLayoutCurrency.getTabAt(1).select();
                // Item count 2 is the value paired with EUR throughout; HRK uses 1.
                AccountStore.getInstance().setItemCount(2);

                // getSelectedAccount() is non-null here because showAccount just stored it; a
                // blocked flag of 1 dims the new-order row.
                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {

                    // disabling new payment entry
                    disableNewPaymentItem();
                } else {

                    // new payment is enabled
                    disableNewPaymentItem();
                    // Disabling and then enabling leaves the row enabled at full alpha for any
                    // flag other than 1.
                    setItemEnabled(newPaymentItem, true, 1.0f);
                }
            }
        }
    }


    /*
     * Displays all account data
     * */
    private void showAccount(AccountModel account) {

        // storage
        AccountStore.getInstance().setSelectedAccount(account);

        // Both toolbar texts are read back from AccountStore right after storing, so they show the
        // account passed in. After that, a count request is sent only when the OrderSession code
        // is HRK or EUR, using that currency's index and the IBAN; any other code sends nothing.
        mTextViewToolbarOwner.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewToolbarIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());


        // HRK
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {

            // request the payments count
            BankApi.getPaymentsCount(
                    context,
                    AppConstants.Currency.getIndex(AppConstants.Currency.hrk),
                    AccountStore.getInstance().getSelectedAccount().getIban()
            );

            // EUR
        } else if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {

            // request the payments count
            BankApi.getPaymentsCount(
                    context,
                    AppConstants.Currency.getIndex(AppConstants.Currency.eur),
                    AccountStore.getInstance().getSelectedAccount().getIban()
            );
        }
    }


    /*
     * Disabling the item navigation new payment order
     * */
    private void disableNewPaymentItem() {

        // Alpha 0.5 dims the icon and the label, and the disabled view no longer fires its click
        // listener.
        setItemEnabled(newPaymentItem, false, 0.5f);
    }


    /*
     * Enabling the item navigation new payment order
     * */
    private void enableNewPaymentItem() {

        setItemEnabled(newPaymentItem, true, 1.0f);
    }


    /*
     * Starting pdf 417 scanning
     * */
    private void startScan() {

        // start the scanner activity
        launchScanner();
    }


    /*
     * Launching pdf 417 scanner
     * */
    public void launchScanner() {

        // The scan result comes back through onActivityResult under the code set in
        // launchActivity.
        launchActivity(Pdf417ScanActivity.class);
    }


    /*
     * Launching the concrete activity
     * */
    public void launchActivity(@NonNull Class<?> clazz) {

        Intent intent = new Intent(context, clazz);

        // onActivityResult treats 2001 as a returned PDF417 scan and turns it into a template.
        startActivityForResult(intent, 2001);
    }


    /*
     * managing item state on click where it is necessary
     * */
    public void setItemEnabled(View viewItem, boolean status, float enabledStatus) {

        // Expects a row from item_navigation, whose icon and label ids are looked up below. It is
        // only given newPaymentItem here. The enabled state and the alpha come separately from the
        // caller's arguments.
        viewItem.setEnabled(status);

        ImageView itemImageView =
                (ImageView) viewItem.findViewById(R.id.imageViewItemNavigation);
        TextView itemTextView =
                (TextView) viewItem.findViewById(R.id.textViewItemNavigation);

        itemImageView.setAlpha(enabledStatus);
        itemTextView.setAlpha(enabledStatus);
    }


    /*
     * @implements
     * SimpleConfirmationDialogFragment.ConfirmListener
     * */
    @Override
    public void onConfirm(boolean response) {

        // The response flag is not read, so confirming always asks the host to go back. This
        // fragment is the listener for the no-connection dialog shown in
        // onNoInternetConnectionModel.
        if (navigationListener != null) {

            // navigate only back
            navigationListener
                    .onFragmentInteraction(
                            new Uri.Builder()
                                    .appendPath("com.gauss.kentbank.utils/action_back_press")
                                    .build()
                    );
        }
    }

    /*
     * provides accounts' data
     * */
    @Subscribe
    public void onAccountsReceived(ResponseAccountsRootModel racModel) {

        // Acts only while a row click is pending. The PaymentsInternalFragment branch of the click
        // listener sends the accounts request and leaves itself pending; this handler then hands
        // over the account list, shows that fragment and clears the pending click. Events that
        // arrive with nothing pending are ignored.
        if (navigationListener != null && pendingClickListener != null) {

            // pass the accounts to the fragment
            ((PaymentsInternalFragment) pendingClickListener.getFragment())
                    .setAccountList(racModel.getRacRespResult().getPartije());

            // open the concrete fragment
            navigationListener.showFragment(pendingClickListener.getFragment());

            // nullify
            pendingClickListener = null;
        }
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Hides the soft keyboard for this fragment's window once the view exists.
        super.onActivityCreated(savedInstanceState);

        ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) {
            Log.d(getLogTag(),
                    "onActivityResult() -> request Code: "
                            + requestCode
                            + " resultCode: "
                            + resultCode
            );
        }

        // result ok handling
        if (resultCode == Activity.RESULT_OK) {

            // Request codes: 1010 camera permission, 1001 returns with nothing to do, 2001 scanner
            // result, 10000000 account picker. The first two return early, while 2001 falls
            // through to the account-extra check below.
            if (requestCode == 1010) {

                if (DEBUG) {
                    Log.d(getLogTag(), "permission added");
                }

                // An OK result under 1010 starts scanning, just as a granted permission does in
                // onRequestPermissionsResult.
                startScan();
                return;
            } else if (requestCode == 1001) {

                if (DEBUG) {
                    Log.d(getLogTag(), "photo pay handled");
                }

                return;

            } else if (requestCode == 2001) {

                // Reached after a scan started from a pending row click. A template is stored in
                // OrderSession before that row's fragment is shown, and the pending click is
                // cleared afterwards.
                TemplateModel template = null;

                // The extra may be absent or hold null; in both cases an empty TemplateModel is
                // stored, so the order screen opens unfilled.
                if (data.hasExtra("pdf417readResultData")) {

                    template = data.getParcelableExtra("pdf417readResultData");
                }

                // condition
                if (template == null) {

                    // reset
                    template = new TemplateModel();
                }

                // store
                OrderSession.getInstance().setTemplate(template);

                // listener
                if (navigationListener != null) {

                    // open the pending fragment
                    navigationListener.showFragment(pendingClickListener.getFragment());
                }

                // nullify
                pendingClickListener = null;
            }

            // when we receive given account from  account picker
            if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value")) {

                // The picked account is read from the picker's result extra.
                AccountModel account =
                        data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");

                // onClickAccount gives the picker the code 10000000, and only that code switches
                // the displayed account. The tab and blocked-flag handling below runs for any
                // result that carries the picked account.
                if (requestCode == 10000000) {

                    // showing the balance for the received resources
                    showAccount(account);
                }

                // If tab 1 is already selected, select() reaches only the empty onTabReselected,
                // so the blocked flag must also be applied here directly.
                if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {

                    if (mTabLayoutCurrency.getTabCount() > 1) {

                        // selecting a tab
                        mTabLayoutCurrency.getTabAt(1).select();

                        // A flag of 1 dims the row; any other value ends with the row enabled, as
                        // in initViews.
                        if (account.getBlokiran() == 1) {

                            // disabling new payment entry
                            disableNewPaymentItem();
                        } else {

                            // new payment is enabled
                            disableNewPaymentItem();
                            setItemEnabled(newPaymentItem, true, 1.0f);
                        }
                    }
                }

                // For HRK only the exact values 1 and 0 change the row; any other flag value
                // leaves it as it was.
                if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {

                    // disable items when its needed
                    if (account.getBlokiran() == 1) {

                        // disabling new payment entry
                        disableNewPaymentItem();
                    }

                    // enable items when its needed
                    if (account.getBlokiran() == 0) {

                        // enable new payment entry
                        enableNewPaymentItem();
                    }
                }
            }

        }
    }

    /*
     * On account click
     * @Note the result for the concrete account with currency is handled in onActivityResult() method
     * */
    @OnClick({R.id.linearLayoutAccount, R.id.linearLayoutArrow})
    public void onClickAccount() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }

        // The picker's result returns to onActivityResult through the target fragment and code
        // 10000000.
        AccountPickerDialogFragment dialogFragment = new AccountPickerDialogFragment();

        // to catch the result
        dialogFragment.setTargetFragment(this, 10000000);

        // setting dataset
        dialogFragment.setAccounts(AccountStore.getInstance().getAccountsList());

        // If showing through getFragmentManager() throws, the dialog is shown through the child
        // fragment manager instead.
        try {
            // show dialog for the account selection
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {

            // when some problems with fragment manager occurs
            dialogFragment.show(getChildFragmentManager(), getLogTag());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound before initViews, which reads every bound field; calling initViews
        // earlier would find them null.
        View view = inflater.inflate(R.layout.fragment_paymentsv2, container, false);
        ButterKnife.bind(this, view);

        initViews();
        return view;
    }


    /*
     * simple method for getting model
     * */
    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        // The app name fills the no-connection message. Passing this as the listener sends
        // confirmation through onConfirm, which navigates back.
        showConfirmationDialog(true, String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)), "", this);
    }


    /*
     * data available
     * @Note
     * updates the indicators of prepared orders and orders in progress
     * */
    @Subscribe
    public void onReceiveCount(ResponsePaymentsCountModel receivedData) {

        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveCount() -> ");
        }

        // getCekpot feeds the prepared-orders badge and getPotdatval feeds the in-progress badge.
        int notDoneOrders = receivedData.getCekpot();
        int processingOrders = receivedData.getPotdatval();


        // The no-argument Handler uses the calling thread's looper, so the MessageEvent is posted
        // on that thread 500 ms later, after the badges below are set.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // posting the event after a short delay
                EventBus.getInstance().post(new MessageEvent());
            }
        }, 500);

        // indicator for prepared orders
        TextView preparedOrdersTextView =
                (TextView) preparedOrdersItem.findViewById(R.id.textViewItemIndicator);

        // Worked case: a count of 3 shows "3" and makes the badge visible; 0 or a negative count
        // hides it.
        if (notDoneOrders > 0) {

            preparedOrdersTextView.setText(String.valueOf(notDoneOrders));
            preparedOrdersTextView.setVisibility(View.VISIBLE);
        } else {

            preparedOrdersTextView.setVisibility(View.GONE);
        }

        // indicator for orders in progress
        TextView processingOrdersTextView =
                (TextView) ordersInProgressItem.findViewById(R.id.textViewItemIndicator);

        // Same rule for the in-progress badge: above zero shows the number, anything else hides
        // it.
        if (processingOrders > 0) {

            processingOrdersTextView.setText(String.valueOf(processingOrders));
            processingOrdersTextView.setVisibility(View.VISIBLE);
        } else {

            processingOrdersTextView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers empty arrays
        if (permissions.length > 0
                && (ContextCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED)
                && (requestCode == 1010)) {

            // Scanning starts once the camera permission, the only one requested under 1010, is
            // held.
            startScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After 200 ms the EUR count is requested for the selected account and the item count is
        // set to 2, whichever tab is showing.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                BankApi.getPaymentsCount(
                        context,
                        AppConstants.Currency.getIndex(AppConstants.Currency.eur),
                        AccountStore.getInstance().getSelectedAccount().getIban()
                );

                AccountStore.getInstance().setItemCount(2);
            }
        }, 200);

    }

    /**
     * Empty; only onTabSelected reacts to tabs.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * The tab's getText() text is taken as the currency code, and anything that isn't EUR is handled as
     * HRK. Currency type 2 pairs with EUR and 1 with HRK, matching initViews and onResume.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (DEBUG) {
            Log.d(getLogTag(), "onTabSelected() -> " + tab.getText().toString());
        }

        // The progress dialog is requested before the count request below.
        if (navigationListener != null) {

            // navigation
            navigationListener
                    .onFragmentInteraction(
                            new Uri.Builder()
                                    .appendPath(
                                            "com.gauss.kentbank.utils/progress_dialog"
                                    ).build()
                    );
        }

        // getting the appropriate currency
        AppConstants.Currency currency = AppConstants.Currency.fromName(tab.getText().toString());

        // verifying the selection
        if (currency == AppConstants.Currency.eur) {

            // The EUR item count and code go into the shared singletons before the row state and
            // the count request use them.
            AccountStore.getInstance().setItemCount(2);

            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.eur.getCode());

            // Without a selected account, neither the row state nor the count request changes.
            if (AccountStore.getInstance().getSelectedAccount() != null) {

                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {

                    // if the account is blocked

                    // disabling the button
                    disableNewPaymentItem();
                } else {
                    // enabling the button
                    setItemEnabled(newPaymentItem, true, 1.0f);
                }
            }

            // EUR
            if (AccountStore.getInstance().getSelectedAccount() != null) {
                BankApi.getPaymentsCount(
                        context,
                        AppConstants.Currency.getIndex(AppConstants.Currency.eur),
                        AccountStore.getInstance().getSelectedAccount().getIban()
                );
            }
        } else {

            // Shared state is written before the account check, so it changes even when no account
            // is selected.
            OrderSession.getInstance().setCurrencyCode(AppConstants.Currency.hrk.getCode());
            AccountStore.getInstance().setItemCount(1);


            if (AccountStore.getInstance().getSelectedAccount() != null) {

                // A flag of 1 dims the new-order row and any other value enables it; then the HRK
                // count is requested for the selected IBAN.
                if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {

                    // if the account is blocked

                    // disabling the button
                    disableNewPaymentItem();
                } else {
                    // enabling the button, if is disabled
                    enableNewPaymentItem();
                }


                // HRK
                BankApi.getPaymentsCount(
                        context,
                        AppConstants.Currency.getIndex(AppConstants.Currency.hrk),
                        AccountStore.getInstance().getSelectedAccount().getIban()
                );
            }
        }
    }


    /*
     * click listener for navigation items which open a fragment
     * */
    private class NavigationClickListener
            implements View.OnClickListener {

        /**
         * Target fragment for this row, fixed at construction; a null one makes onClick show a
         * retry toast instead of navigating.
         */
        private BaseFragment fragment;


        // constructor
        NavigationClickListener(BaseFragment fragment) {

            this.fragment = fragment;
        }


        // getter
        BaseFragment getFragment() {

            // Read by onAccountsReceived and onActivityResult to finish a pending navigation.
            return fragment;
        }


        /**
         * Each click with a fragment first records itself as pending, resets OrderSession, and
         * copies the selected tab's currency code and index into it, so the target reads a fresh
         * session. The branches then configure the fragment by type, tested in the order written,
         * and either show it now or wait for an async step.
         */
        @Override
        public void onClick(View view) {

            // no fragment assigned to this item
            if (fragment == null) {

                Toast.makeText(context, "Please try Again", Toast.LENGTH_SHORT).show();
            } else {

                if (DEBUG) {
                    Log.d(getLogTag(), "onClick() -> " + fragment.getLogTag());
                }

                // temporary listener
                pendingClickListener = this;


                // reset order session
                OrderSession.getInstance().reset();

                // currency type
                AppConstants.Currency currencyType = AppConstants.Currency.fromName(getSelectedCurrency());

                // storing data for concrete order type
                OrderSession.getInstance().setCurrencyCode(currencyType.getCode());

                // additional information for payment order processes, based on the same methods
                OrderSession.getInstance().setCurrencyIndex(AppConstants.Currency.getIndex(currencyType));


                // A PaymentOrderFragment gets the currency and a title such as the capitalized
                // new-order string plus the tab label. When it asks to scan, a missing camera
                // permission is requested under 1010, otherwise scanning starts; the fragment is
                // then shown from onActivityResult under 2001. Without scanning it is shown at
                // once.
                if (fragment instanceof PaymentOrderFragment) {
                    //For instance is clicked 'New payment'

                    ((PaymentOrderFragment) fragment).withCurrency(getSelectedCurrency());

                    ((PaymentOrderFragment) fragment).withTitle(
                            DateStringUtils.capitalize(getString(R.string.new_payment_order))
                                    + " "
                                    + getSelectedCurrency()
                    );

                    // scanning options for pdf 417 must be initialized
                    if (((PaymentOrderFragment) fragment).shouldScan()) {

                        // bar-code scanning process should begin
                        if (PermissionUtils.isPermissionMissing(getActivity(), "android.permission.CAMERA")) {

                            // must be added
                            requestPermissions(
                                    new String[]{"android.permission.CAMERA"},
                                    1010
                            );
                        } else {

                            // permission is granted -> let's scan
                            startScan();
                        }
                    } else {

                        if (navigationListener != null) {

                            navigationListener
                                    .showFragment(fragment);
                        }
                    }

                } else if (fragment instanceof PaymentOrderStatesFragment) {

                    // State fragments take the numeric currency code. The pending click and the
                    // selected account are cleared after showing, so the next initViews falls back
                    // to the focused account index.
                    int currencyValue = AppConstants.Currency.fromName(getSelectedCurrency()).getCode();

                    // getting selected currency for this fragment
                    ((PaymentOrderStatesFragment) fragment).setCurrency(currencyValue);

                    if (navigationListener != null) {

                        navigationListener
                                .showFragment(fragment);
                    }

                    // all actions have been resolved
                    pendingClickListener = null;

                    // reset the selected account
                    AccountStore.getInstance().setSelectedAccount(null);

                } else if (fragment instanceof TemplatesFragment) {

                    // in this case, the currency is the only property
                    ((TemplatesFragment) fragment).setCurrency(getSelectedCurrency());

                    if (navigationListener != null) {

                        // navigation
                        navigationListener
                                .showFragment(fragment);
                    }
                } else if (fragment instanceof PaymentsInternalFragment) {

                    // navigation
                    if (navigationListener != null) {
                        // This target cannot open until the accounts list arrives. A progress
                        // dialog is requested, all accounts are fetched with the
                        // all_with_exclusion sub-type, and onAccountsReceived shows the fragment.
                        navigationListener
                                .onFragmentInteraction(
                                        new Uri.Builder()
                                                .appendPath(
                                                        "com.gauss.kentbank.utils/progress_dialog"
                                                ).build()
                                );
                    }

                    // make a request for accounts data only
                    BankApi.getAccounts(
                            context,
                            AppConstants.AccountType.allAccounts,
                            AppConstants.AccountSubType
                                    .fromValue(AppConstants.AccountSubType.all_with_exclusion.getValue())
                    );

                } else if (fragment instanceof PaymentOrderV3Fragment) {

                    ((PaymentOrderV3Fragment) fragment).withCurrency(getSelectedCurrency());
                    ((PaymentOrderV3Fragment) fragment).withTitle(DateStringUtils.capitalize(getString(R.string.new_payment_order)));

                    // navigation
                    navigationListener.showFragment(fragment);
                } else {


                    // Fragments that match none of the types above open without setup. The
                    // PaymentOrderV3Fragment branch just above, whose type is the new-order row's
                    // target, sets the currency and a title without the currency suffix.
                    if (navigationListener != null) {

                        // navigation
                        navigationListener
                                .showFragment(fragment);
                    }
                }
            }
        }

    }
}
