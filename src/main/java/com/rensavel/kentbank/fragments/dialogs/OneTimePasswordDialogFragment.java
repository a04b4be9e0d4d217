/*
 * Shows a one-time code in a dialog whose single OK button closes it. newInstance stores the code
 * in the arguments, and onCreateView inflates the layout, binds the views and then formats the
 * code into the text view.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class OneTimePasswordDialogFragment extends SafeDialogFragment {

    @BindView(R.id.textViewCode)
    TextViewCustom mTextViewCode;
    @BindView(R.id.buttonOk)
    ButtonCustom mButtonOk;

    /**
     * Filled from the arguments in setupViews, which is the only place that reads it.
     */
    private String code;

    private void setupViews() {
        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.OneTimePasswordDialogFragment.code")) {
            code = getArguments().getString("com.gauss.kentbank.fragments.dialogs.OneTimePasswordDialogFragment.code");

            // A code of eight or more characters gets a space after the fourth, so "12345678"
            // becomes "1234 5678". Shorter or null codes leave the text view as the layout set it.
            if (code != null && code.length() > 7) {
                String firstPart = code.substring(0, 4);
                String secondPart = code.substring(4);
                mTextViewCode.setText(firstPart + " " + secondPart);
            }
        }
    }

    public OneTimePasswordDialogFragment() {
        // Required empty public constructor
    }


    public static OneTimePasswordDialogFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.dialogs.OneTimePasswordDialogFragment.code", code);

        OneTimePasswordDialogFragment fragment = new OneTimePasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.buttonOk)
    public void onButtonOkClicked() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.one_time_password_dialog_fragment, container, false);
        // Binding must come before setupViews, which writes to mTextViewCode.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }
}
