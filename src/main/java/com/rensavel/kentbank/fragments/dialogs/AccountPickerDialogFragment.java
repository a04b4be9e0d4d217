/*
 * Shows a title-less dialog with a transparent background and a wheel of accounts. The accounts
 * come from setAccounts, or from AccountStore when none were set. onCreateView inflates the
 * layout, binds the views and calls setupWheel, which reads the saving flag from the arguments and
 * fills two lists in step: wheel items and the matching models. onItemSelected stores the wheel
 * position, and the select button uses it to take the model and hand it out. The fragment
 * registers with EventBus in onResume and unregisters in onDestroy.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.callbacks.AccountSelectionListener;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.views.wheelpicker.WheelPicker;
import com.rensavel.kentbank.views.wheelpicker.WheelPickerItem;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class AccountPickerDialogFragment extends SafeDialogFragment implements WheelPicker.OnItemSelectedListener {
    public static final String TAG = AccountPickerDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    /**
     * Extra key under which the chosen AccountModel is put in the result Intent sent to the target
     * fragment.
     */
    private static final String bundle_key_selected_data_value = "com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value";
    /**
     * Argument key for the flag set by newInstance; when true, the select button also writes the
     * choice into AccountStore.
     */
    private static final String is_saving_to_singleton = "com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.is_saving_to_singleton";

    @BindView(R.id.wheelPicker)
    WheelPicker mWheelView;

    /**
     * Wheel entries; index i here matches index i in models, so a wheel position maps straight to
     * a model.
     */
    private ArrayList<WheelPickerItem> items = new ArrayList<>();
    private boolean savingToSingleton = false;
    /**
     * Starts at 0 so pressing select without scrolling takes the first account.
     */
    private int selectedIndex = 0;

    private ArrayList<AccountModel> models;
    /**
     * Null until setAccounts is called; setupWheel then falls back to AccountStore.
     */
    private ArrayList<AccountModel> accounts;

    private AccountSelectionListener selectionListener;

    /**
     * Needs a live dialog and a bound mWheelView, so it runs from onCreateView after
     * ButterKnife.bind. Each account becomes an item from getOpis, getVlasnik and getIban and is
     * added to models at the same index, e.g. three accounts give items 0..2 and models 0..2.
     */
    private void setupWheel() {
        Dialog dialog = getDialog();
        // Tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        if (getArguments() != null) {
            if (getArguments().containsKey(is_saving_to_singleton)) {
                savingToSingleton = getArguments().getBoolean(is_saving_to_singleton);
            }
        }
        if (accounts == null) {
            accounts = AccountStore.getInstance().getAccounts();
        }
        models = new ArrayList<>();

        int accountsSize = accounts.size();
        for (int i = 0; i < accountsSize; i++) {
            AccountModel entry = accounts.get(i);
            items.add(new WheelPickerItem(entry.getOpis(), entry.getVlasnik(), entry.getIban()));
            models.add(entry);
        }
        mWheelView.setData(items);
        mWheelView.setOnItemSelectedListener(this);
    }

    /**
     * The flag travels in the arguments Bundle, which is where setupWheel reads it back.
     */
    public static AccountPickerDialogFragment newInstance(boolean savingToSingleton) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(is_saving_to_singleton, savingToSingleton);
        AccountPickerDialogFragment fragment = new AccountPickerDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog gets its content, which is why it is done here and
        // not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    public void setSaveEnabled(boolean enabled) {}

    /**
     * Takes effect only if called before the view is created, since setupWheel reads the list
     * once.
     */
    public void setAccounts(ArrayList<AccountModel> accounts) {
        this.accounts = accounts;
    }
    
    public void setSelectionListener(AccountSelectionListener selectionListener) {
    	this.selectionListener = selectionListener;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object item, int position) {
        // A position in items, which is the same index in models.
        selectedIndex = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (DEBUG) Log.i(TAG, "onCreateView()");

        View rootView = inflater.inflate(R.layout.picker_dialog_wheel_account, container, false);
        ButterKnife.bind(this, rootView);

        setupWheel();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) Log.i(TAG, "onDestroy()");

        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) Log.i(TAG, "onResume()");

        EventBus.getInstance().register(this);
    }

    /**
     * The delivery order is: store, target fragment, listener, then dismiss().
     */
    @OnClick(R.id.buttonSelect)
    public void onclickSelect() {
        // With no accounts there is nothing to return, so the click does nothing and the dialog
        // stays open.
        if (models.size() == 0) {
            return;
        }
        // Example: after scrolling to position 2, the third entry of models is chosen.
        AccountModel result = models.get(selectedIndex);

        if (savingToSingleton) {
            AccountStore.getInstance().setSelectedAccount(result);
        }

        if (getTargetFragment() != null) {
            // Calls the target fragment's onActivityResult directly with RESULT_OK and the request
            // code given through setTargetFragment.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra(bundle_key_selected_data_value, result));
        }
        
        if (selectionListener != null ) {
        	selectionListener.onAccountSelected(result);
        }

        dismiss();
    }
}
