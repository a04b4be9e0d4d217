/*
 * Sends a savings deletion request after the user picks a destination account and passes a PIN
 * check, using the store's selected account as the source. onCreateView binds the views and runs
 * initScreen, which copies the store's accounts and requests a fresh list. The Otto reply fills
 * the list handed to the account picker. The picker result and the PIN result both return through
 * onActivityResult, told apart by request code. The server's reply is shown in a confirmation
 * dialog, and the user's answer comes back to onConfirm.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseDeleteSavingsModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import androidx.fragment.app.FragmentManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Screen that sends deleteSavings after a PIN check. The source is the store's selected account
 * and the destination is the account picked here. Flow: pick an account (request 100000001), press
 * follow-through, verify the PIN (request 1003), send.
 */
public class CancelSavingsFragment
        extends BaseFragment
        implements SimpleConfirmationDialogFragment.ConfirmListener {

    // Bind mTextViewAccountIBAN
    @SuppressWarnings("unused")
    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewAccountIBAN;

    // Bind mTextViewAccountName
    @SuppressWarnings("unused")
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewAccountName;

    // Bind mTextViewAccountType
    @SuppressWarnings("unused")
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewAccountType;

    // Bind mTextViewAccountTitle
    @SuppressWarnings("unused")
    @BindView(R.id.textViewFromAccountTitle)
    TextView mTextViewAccountTitle;

    // Bind mRelativeLayoutAccountSelection
    @SuppressWarnings("unused")
    @BindView(R.id.relativeLayoutToAccountState)
    RelativeLayout mRelativeLayoutAccountSelection;

    // Bind mRelativeLayoutAccountSelectionShown
    @SuppressWarnings("unused")
    @BindView(R.id.relativeLayoutAccountState)
    RelativeLayout mRelativeLayoutAccountSelectionShown;

    // Bind mButtonFollowThrough
    @SuppressWarnings("unused")
    @BindView(R.id.buttonFollowThrough)
    ButtonCustom mButtonFollowThrough;

    // Bind mEditTextCustomComment
    @SuppressWarnings("unused")
    @BindView(R.id.editTextComment)
    EditTextCustom mEditTextCustomComment;

    /**
     * Destination account taken from the picker's result; it is read again when the PIN result
     * triggers the send.
     */
    private AccountModel selectedAccount;
    /**
     * Account list from the latest accounts reply, handed to the picker; it stays null until that
     * reply arrives.
     */
    private ArrayList<AccountModel> accounts;
    /**
     * Copy of the store's accounts taken in initScreen; the click handlers and the delayed task in
     * onAccountsReceived write this copy back into AccountStore.
     */
    private ArrayList<AccountModel> accountList = new ArrayList<>();

    private void initScreen() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog")
                    .build());

            // All four action-bar commands travel in one URI as successive path segments, and the
            // title text is carried as a query parameter.
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_filters_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_currency_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_reverse_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendQueryParameter("action_bar_title_custom_title", getString(R.string.savings_canceling))
                    .build());
        }

        // The title and the two layouts start in the no-account-picked state; onActivityResult
        // swaps the layouts once a pick arrives.
        mTextViewAccountTitle.setText(getString(R.string.to_account));
        mRelativeLayoutAccountSelection.setVisibility(View.VISIBLE);
        mRelativeLayoutAccountSelectionShown.setVisibility(View.GONE);

        // The list is cleared before refilling so that a repeated onCreateView does not duplicate
        // entries. The copy is taken before getAccounts is sent, so it holds the store's list as
        // it stood on entry.
        accountList.clear();
        accountList.addAll(AccountStore.getInstance().getAccounts());
        // The account type is derived from the store's view mode; the reply comes back
        // asynchronously to onAccountsReceived.
        BankApi.getAccounts(
                context,
                AppConstants.AccountType.fromValue(AccountStore.getInstance().getViewMode()),
                AppConstants.AccountSubType.fromValue(AppConstants.AccountSubType.accounts.getValue())
        );
    }

    private void openAccountPicker() {

        AccountPickerDialogFragment accountPickerDialogFragment = new AccountPickerDialogFragment();
        // This request code is the one onActivityResult checks when it reads the picked account.
        accountPickerDialogFragment.setTargetFragment(this,100000001);
        accountPickerDialogFragment.setAccounts(accounts);
        accountPickerDialogFragment.setSaveEnabled(true);
        try {
            // If showing through getFragmentManager() throws, the same dialog is shown through the
            // child fragment manager instead.
            accountPickerDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            accountPickerDialogFragment.show(getChildFragmentManager(), getLogTag());
        }

    }

    @Override
    public void onConfirm(boolean confirmed) {
        // Confirmed finishes the whole host activity with the reverse slide. Otherwise it calls
        // popBackStack() on getSupportFragmentManager() and sends a back-press through the navigation listener.
        if(confirmed){
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }else{
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/action_back_press")
                        .build());
            }
        }
    }

    // region Subscribers
    @Subscribe
    public void onAccountsReceived(ResponseAccountsRootModel response) {

        // The picker receives this list. The delayed task below puts the initScreen copy, not this
        // list, back into AccountStore 300 ms later on the main thread.
        accounts = response.getRacRespResult().getPartije();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set all accounts to AccountStore
                AccountStore.getInstance().setAccounts(accountList);
            }
        },300);
    }
    // endregion

    // region Overridden methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_cancel_savings, container, false);

        // OK, we're good to go, let's bind view to variables
        ButterKnife.bind(this, view);

        // initScreen must run after ButterKnife.bind, because it writes to the bound views.
        initScreen();

        return view;
    }

    @Subscribe
    public void onReceiveDeleteSavings(ResponseDeleteSavingsModel responseDeleteSavingsModel) {
        // The server's error message becomes the dialog text and this fragment is the listener, so
        // the user's answer is handled by onConfirm.
        showConfirmationDialog(
                false,
                responseDeleteSavingsModel.getErrorMsg(),
                "",
                this
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> " + requestCode + " resultCode: " + resultCode);
        }

        // Any other result code, such as a cancelled picker or PIN screen, leaves the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // Account picked in the account picker dialog
            if (requestCode == 100000001) {
                // The key must match the one the picker puts in its result intent; on RESULT_OK
                // the data intent is dereferenced directly.
                selectedAccount = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
                mTextViewAccountIBAN.setText(selectedAccount.getIban());
                mTextViewAccountName.setText(selectedAccount.getVlasnik());
                mTextViewAccountType.setText(selectedAccount.getOpis());
                mRelativeLayoutAccountSelection.setVisibility(View.GONE);
                mRelativeLayoutAccountSelectionShown.setVisibility(View.VISIBLE);
                // This is the only place in the fragment that enables the follow-through button,
                // which ties the PIN step to having a picked account.
                mButtonFollowThrough.setEnabled(true);
            }
            // PIN verified, send the cancel request
            if(requestCode == 1003){
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/progress_dialog")
                            .build());
                }
                // The arguments are, in order, the comment text, the source IBAN from the store's
                // selected account and the destination IBAN from the pick; the reply arrives in
                // onReceiveDeleteSavings.
                BankApi.deleteSavings(
                        context,
                        String.valueOf(mEditTextCustomComment.getText()),
                        AccountStore.getInstance().getSelectedAccount().getIban(),
                        selectedAccount.getIban()
                );
            }
        }
    }
    // endregion

    // region Events
    @SuppressWarnings("unused")
    @OnClick(R.id.relativeLayoutToAccountState)
    public void onClickSelectAccount() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSelectAccount() -> ");
        }
        openAccountPicker();
        // After the picker is opened, the store's account list is reset to the initScreen copy.
        AccountStore.getInstance().setAccounts(accountList);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickSelectAccountShown() {
        if (DEBUG) {
            Log.d(getLogTag(), "relativeLayoutAccountState() -> ");
        }
        openAccountPicker();
        AccountStore.getInstance().setAccounts(accountList);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.buttonFollowThrough)
    public void onClickFollowThrough(){
        if (DEBUG) {
            Log.d(getLogTag(), "onClickFollowThrough() -> ");
        }
        // 1003 is the request code onActivityResult checks before sending the deletion once the
        // PIN screen returns RESULT_OK; the slide animation is set right after the activity is
        // started.
        startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.delete_savings_confirmation)), 1003);
        getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);

    }
    // endregion

}
