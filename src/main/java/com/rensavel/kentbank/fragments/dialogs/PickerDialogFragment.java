/*
 * Lets the user pick one entry from a list of strings on a number picker and delivers the choice
 * either to EGoodsActivity or to the target fragment. The factory methods put the list and
 * optional flags into the arguments. onCreateView inflates and binds the layout, and setupPicker
 * reads the arguments, sets the title and maps picker positions 0 to n-1 onto the list. On Select,
 * onclickSelect uses the picker position as an index into that same list.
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
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.EGoodsActivity;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.views.NumberPickerCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PickerDialogFragment extends SafeDialogFragment {
    public static final String TAG = PickerDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    @BindView(R.id.numberPicker)
    NumberPickerCustom mNumberPicker;
    @BindView(R.id.picker_title)
    TextViewCustom pickerTitle;
    /**
     * Indexed by the picker value, so it must hold at least one entry by the time setupPicker sets
     * the range.
     */
    private String[] items;

    /**
     * fromActivity sends the selection to the hosting activity instead of the target fragment, and
     * showTitle shows the fixed last-purchases title.
     */
    private boolean showTitle = false,fromActivity;

    /**
     * Stays null unless the fragment was created through newInstanceWithType, and is returned
     * unchanged in the result intent.
     */
    private Integer pickerType;

    private void setupPicker() {
        getDialog().setCanceledOnTouchOutside(false);

        // Blocking descendant focus keeps the picker's inner input field from taking focus, so
        // values are chosen by scrolling and cannot be typed.
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment")) {
                items = getArguments().getStringArray("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment");
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type")) {
                pickerType = getArguments().getInt("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type");
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_from_activity")) {
                fromActivity = getArguments().getBoolean("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_from_activity");
            }

            // Without the is_title key the title is hidden, which is what newInstance and
            // newInstanceWithType produce.
            showTitle = getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_title") ? getArguments().getBoolean("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_title") : false;

        } else {
            // Used only when no arguments were set at all. It builds 11 entries: the all string at
            // index 0, then 10 through 100 in steps of 10, so picker index 3 shows and returns
            // "30".
            items = new String[11];
            for (int i = 0; i <= 10; i++) {
                items[i] = (i == 0) ? getResources().getString(R.string.all) : String.valueOf(i * 10);
            }
        }

        if (showTitle) {
            pickerTitle.setVisibility(View.VISIBLE);
            pickerTitle.setText(R.string.txt_mumber_last_purchases);
        } else {
            pickerTitle.setVisibility(View.GONE);
            pickerTitle.setText("");
        }

        // Positions run from 0 to items.length - 1, so every picker value is a valid index into
        // items; with 11 items the range is 0 to 10.
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(items.length - 1);
        mNumberPicker.setDisplayedValues(items);
    }

    public PickerDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Passes items only, so no type is sent back, the title is hidden and the result goes to the
     * target fragment.
     */
    public static PickerDialogFragment newInstance(String[] items) {
        Bundle args = new Bundle();
        args.putStringArray("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment", items);

        PickerDialogFragment fragment = new PickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PickerDialogFragment newInstanceWithType(String[] items, int zapadPickerType) {
        Bundle args = new Bundle();
        args.putStringArray("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment", items);
        args.putInt("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type", zapadPickerType);

        PickerDialogFragment fragment = new PickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With fromActivity true the result goes to EGoodsActivity, and no target fragment is needed.
     */
    public static PickerDialogFragment newInstanceWithTitle(String[] items, boolean showTitle, boolean fromActivity) {
        Bundle args = new Bundle();
        args.putStringArray("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment", items);
        args.putBoolean("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_from_activity", fromActivity);
        args.putBoolean("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.is_title", showTitle);

        PickerDialogFragment fragment = new PickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before the dialog content is set. The transparent
        // background leaves the layout to draw its own background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onCreateView()");
        }

        View view = inflater.inflate(R.layout.picker_dialog_standard, container, false);

        ButterKnife.bind(this, view);

        setupPicker();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            Log.i(TAG, "onDestroy()");
        }
        // Removes the bus registration made in onResume.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) {
            Log.i(TAG, "onResume()");
        }

        EventBus.getInstance().register(this);
    }

    /**
     * The selection is read from mNumberPicker after dismiss() is called, so the views must still be
     * bound at that point.
     */
    @OnClick(R.id.buttonSelect)
    public void onclickSelect() {
        dismiss();
        // The activity route passes both the index and its label. If the host is not an
        // EGoodsActivity, nothing is delivered.
        if (fromActivity) {
            if (getActivity() != null && getActivity() instanceof EGoodsActivity) {
                ((EGoodsActivity) getActivity()).setNumberFilter(mNumberPicker.getValue() , items[mNumberPicker.getValue()]);
            }
        } else {
            // The fragment route sends the label, the index and the picker type under separate
            // keys with RESULT_OK, so a target fragment must be set.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value", items[mNumberPicker.getValue()])
                            .putExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", mNumberPicker.getValue())
                            .putExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type", pickerType));

        }
    }
}
