/*
 * Shows a title-less dialog with a transparent window around the picker_dialog_standard layout,
 * and routes the select button to onClick.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Dialog;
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

import androidx.fragment.app.DialogFragment;

import hr.abba.kovanica.R;

/**
 * Extends DialogFragment and inflates picker_dialog_standard, binding its NumberPicker.
 */
public class EngeneeringTestUserDialogFragment extends DialogFragment {
    public static final String TAG = EngeneeringTestUserDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    @BindView(R.id.numberPicker)
    NumberPicker mNumberPicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here and not in onCreateView. The transparent window leaves only the layout's
        // own background visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.i(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.picker_dialog_standard, container, false);

        // Binds mNumberPicker and the select button's listener. The returned unbinder is not kept.
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.buttonSelect)
    public void onClick() {
    }
}
