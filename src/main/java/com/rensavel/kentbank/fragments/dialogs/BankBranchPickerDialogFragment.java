/*
 * Shows a title-less dialog with a wheel of bank branches given through setLocations and reports
 * which one was picked. onCreateView inflates the account wheel layout, binds the views and calls
 * setupWheel. setupWheel turns each LocationModel into a wheel item and keeps the models in the
 * same order. onItemSelected tracks the wheel position, and the select button sends that position,
 * not a model, to the target fragment before dismissing. EventBus registration follows onResume
 * and onDestroy.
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
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.views.wheelpicker.WheelPicker;
import com.rensavel.kentbank.views.wheelpicker.WheelPickerItem;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class BankBranchPickerDialogFragment extends SafeDialogFragment implements WheelPicker.OnItemSelectedListener {
    public static final String TAG = AccountPickerDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    /**
     * Extra key for the chosen position in the result Intent; the value stored is an int.
     */
    private static final String bundle_key_selected_data_value = "com.gauss.kentbank.fragments.dialogs.BankBranchPickerDialogFragment.selected_data_value_location";

    @BindView(R.id.wheelPicker)
    WheelPicker mWheelPicker;

    private ArrayList<WheelPickerItem> items = new ArrayList<>();
    /**
     * Starts as an empty list, so without setLocations the wheel is simply empty.
     */
    private ArrayList<LocationModel> locations = new ArrayList<>();
    private ArrayList<LocationModel> models = new ArrayList<>();
    /**
     * Defaults to 0, the first branch, until the wheel reports a move.
     */
    private int selectedIndex;

    /**
     * Each location becomes an item from getOpis, getAdresa and getGrad. models follows locations
     * index for index, so wheel position 1 is locations.get(1).
     */
    private void setupWheel() {
        Dialog dialog = getDialog();
        // Tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        for (int i = 0; i < locations.size(); i++) {
            LocationModel entry = locations.get(i);
            items.add(new WheelPickerItem(entry.getOpis(), entry.getAdresa(), entry.getGrad()));
            models.add(entry);
        }

        mWheelPicker.setData(items);
        mWheelPicker.setOnItemSelectedListener(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Call before the view is created, since setupWheel reads the list only once, from
     * onCreateView.
     */
    public void setLocations(ArrayList<LocationModel> locations) {
        this.locations = locations;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object item, int position) {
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

    @OnClick(R.id.buttonSelect)
    public void onclickSelect() {
        // With no branches the click does nothing and the dialog stays open.
        if (models.size() == 0) {
            return;
        }

        // The result carries the index of the chosen branch, not the model
        if (getTargetFragment() != null) {
            // The receiver maps the index back into the list it passed to setLocations, whose
            // order the wheel keeps.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra(bundle_key_selected_data_value, selectedIndex));
        }
        dismiss();
    }
}
