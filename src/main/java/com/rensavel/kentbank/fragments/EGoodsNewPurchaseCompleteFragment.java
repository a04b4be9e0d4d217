/*
 * Confirms the purchase of one e-good: it shows its price, lets the user choose a paying account
 * and, after PIN verification, sends the payment. onCreateView binds the views and calls loadData,
 * which reads the e-good from the arguments and requests accounts from BankApi; the accounts
 * arrive through an Otto event that selects a default account. The buy button starts
 * VerifyPinActivity under request code 1003, and a successful result triggers BankApi.payEgood. A
 * successful payment event trims the back stack and shows the completed purchase details.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseEgoodPayModel;
import com.rensavel.kentbank.utils.AppConstants.AccountSubType;
import com.rensavel.kentbank.utils.AppConstants.AccountType;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class EGoodsNewPurchaseCompleteFragment extends EGoodsDetailsPageFragment {


    /**
     * Bundle key holding the parcelable e-good model passed to newInstance.
     */
    private static final String ARG_EGOOD_MODEL = "com.gauss.kentbank.fragments.EGoodsNewPurchaseCompleteFragment.egood_model";

    @BindView(R.id.priceTextView)
    TextViewCustom mPriceTextView;

    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mAccountTypeTextView;

    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mAccountNameTextView;

    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mAccountIbanTextView;

    private double price;
    private String itemName;
    /**
     * Source of the denomination, name id and operator sent with the payment; it stays null when
     * the arguments carry no model.
     */
    private EGoodModel egoodModel;
    /**
     * Account charged on payment; it changes through selectAccount and is first set from the
     * cached account list.
     */
    private AccountModel selectedAccount;

    /**
     * Must run after ButterKnife.bind, because it writes to mPriceTextView; the first cached
     * account is stored here without filling the account text views, which is left to
     * selectAccount.
     */
    private void loadData() {
        if (AccountStore.getInstance().getAccounts() != null && AccountStore.getInstance().getAccounts().size() > 0)
            selectedAccount = AccountStore.getInstance().getAccounts().get(0);

        if (getArguments() != null && getArguments().containsKey(ARG_EGOOD_MODEL)) {

            EGoodModel model = getArguments().getParcelable(ARG_EGOOD_MODEL);

            if (model != null) {
                this.price = model.getVrijednost();
                this.itemName = model.getDobro();
                // The price is shown as the formatted amount, a space and the kuna currency
                // string.
                mPriceTextView.setText(DateStringUtils.formatAmount(price) + " " + getString(R.string.currency_croatian_kuna));
                this.egoodModel = model;
            }
        }

        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog")
                    .build()
            );

        // The answer arrives as a ResponseAccountsRootModel event handled by
        // onRecieveResponseAccountsRootModel, which picks the account to show.
        BankApi.getAccounts(
                context,
                AccountType.fromValue(AccountStore.getInstance().getViewMode()),
                AccountSubType.accounts
        );
    }

    public EGoodsNewPurchaseCompleteFragment() {
        // Required empty public constructor
    }


    public static EGoodsNewPurchaseCompleteFragment newInstance(EGoodModel model) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_EGOOD_MODEL, model);
        EGoodsNewPurchaseCompleteFragment fragment = new EGoodsNewPurchaseCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the first two back-stack entries: the first iteration pops entry 2 inclusively, which
     * removes it and everything above it; since popBackStack only enqueues the request, the count
     * read by the loop does not shrink while it runs.
     */
    private void clearBackStack() {
        if (getActivity() != null) {
            androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
            for (int i = 2; i < fm.getBackStackEntryCount(); i++)
                fm.popBackStack(fm.getBackStackEntryAt(i).getId(), androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Updates the shared AccountStore, the three account text views and selectedAccount together;
     * onBuyButtonClick tests the IBAN view filled here.
     */
    private void selectAccount(AccountModel account) {
        if (DEBUG)
            Log.d(getLogTag(), "setSelectedAccount() -> " + account.getIban());

        AccountStore.getInstance().setSelectedAccount(account);
        mAccountIbanTextView.setText(account.getIban());
        mAccountNameTextView.setText(account.getVlasnik());
        mAccountTypeTextView.setText(account.getOpis());
        selectedAccount = account;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG)
            Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);

        // 1003 is the request code used when onBuyButtonClick starts PIN verification, so a
        // confirmed PIN leads straight to the payment call.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            if (navigationListener != null)
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/progress_dialog")
                        .build()
                );
            // The payment result arrives as a ResponseEgoodPayModel event handled by
            // onRecieveResponsePayEgood.
            BankApi.payEgood(
                    context,
                    selectedAccount.getRacun(),
                    egoodModel.getDenominacija(),
                    egoodModel.getNazivID(),
                    egoodModel.getOperater()
            );
        }
        // 10000000 is the request code set as the target for the account picker in onClickAccount;
        // the chosen account comes back as a parcelable extra.
        if (requestCode == 10000000
                && data.hasExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value")) {
            AccountModel accountModel = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
            selectAccount(accountModel);
        }
    }


    @OnClick(R.id.buyButton)
    public void onBuyButtonClick() {
        // An empty IBAN view means selectAccount has not yet run, so the user is asked to choose
        // an account instead.
        if (!TextUtils.isEmpty(mAccountIbanTextView.getText().toString())) {
            // The PIN prompt includes the item name read in loadData.
            startActivityForResult(
                    VerifyPinActivity.createLoansIntent(context, getString(R.string.egood_pin_confirmation_message, itemName), false),
                    1003);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        } else
            showMessageDialog(getString(R.string.txt_select_account), "", true);
    }

    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccount() {
        if (DEBUG)
            Log.d(getLogTag(), "onClickAccount() -> ");

        AccountPickerDialogFragment chooseAccountDialogFragment = new AccountPickerDialogFragment();
        // Making this fragment the target lets the dialog deliver its choice through
        // onActivityResult with this request code.
        chooseAccountDialogFragment.setTargetFragment(this, 10000000);

        // If showing through the fragment manager throws, the dialog is shown through the child
        // fragment manager instead.
        try {
            chooseAccountDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception ex) {
            chooseAccountDialogFragment.show(getChildFragmentManager(), getLogTag());
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_egoods_new_purchase_complete, container, false);
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    @Subscribe
    public void onRecieveResponseAccountsRootModel(ResponseAccountsRootModel m) {
        AccountStore.getInstance().setAccounts(m.getRacRespResult().getPartije());
        if (AccountStore.getInstance().getAccounts() != null && AccountStore.getInstance().getAccounts().size() > 0) {
            for (AccountModel accountModel : AccountStore.getInstance().getAccounts())
                if (accountModel.getFocus() == 1) {
                    selectAccount(accountModel);
                    return;
                }
            selectAccount(AccountStore.getInstance().getAccounts().get(0));
        }
    }

    @Subscribe
    public void onRecieveResponsePayEgood(ResponseEgoodPayModel model) {
        // Only error code 0 with a listener present moves on; other codes leave this screen as it
        // is.
        if (model.getErrorCode() == 0 && navigationListener != null) {
            clearBackStack();
            // The details screen is built from the first entry of the returned detail list.
            navigationListener.showFragment(
                    EgoodsCompletedPurchaseDetails.newWithModel(model.getEdobradetaljired().get(0)));
        }
    }
}
