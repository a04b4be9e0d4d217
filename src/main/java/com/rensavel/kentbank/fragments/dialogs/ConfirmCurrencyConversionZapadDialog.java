/*
 * Shows the details of a currency exchange request and lets the user confirm or cancel it through
 * BankApi. newInstance stores the ExchangeRequestZapadModel in the arguments under "requestInfo".
 * onCreateView binds four text views, then populateViews reads the request back and fills them
 * with the amounts and currencies, the rate and the remaining time. Each button shows a
 * ProgressDialogFragment and calls BankApi with the request's getZahbr value; neither handler
 * dismisses this dialog.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.ExchangeRequestZapadModel;
import com.rensavel.kentbank.views.TextViewCustom;

import androidx.fragment.app.DialogFragment;

import hr.abba.kovanica.R;

public class ConfirmCurrencyConversionZapadDialog extends DialogFragment {

    @BindView(R.id.from_currency)
    TextViewCustom fromCurrencyText;
    @BindView(R.id.exchange_rate)
    TextViewCustom exchangeRateText;
    @BindView(R.id.to_currency)
    TextViewCustom toCurrencyText;
    @BindView(R.id.time)
    TextViewCustom timeText;

    private ExchangeRequestZapadModel request;

    private void populateViews() {
        getDialog().setCanceledOnTouchOutside(false);
        if (getArguments() != null) {
            // Without arguments request stays null, so the dialog has to be built through
            // newInstance for the lines below to work.
            request = getArguments().getParcelable("requestInfo");
        }
        fromCurrencyText.setText(String.format(getString(R.string.from_currency_value), String.valueOf(request.getIznos1()), request.getOpisval1()));
        toCurrencyText.setText(String.format(getString(R.string.to_currency_value), String.valueOf(request.getIznos2()), request.getOpisval2()));
        exchangeRateText.setText(String.format(getString(R.string.exchange_rate_value), String.valueOf(request.getTecaj())));
        // formatElapsedTime takes seconds and gives MM:SS or H:MM:SS, so 90 shows as 01:30.
        // intValue narrows the value to an int first.
        String result = DateUtils.formatElapsedTime(request.getDoIsteka().intValue());
        timeText.setText(String.format(getString(R.string.exchange_time_value), result));
    }

    /**
     * The request is kept as a Parcelable in the arguments, so it survives the fragment being
     * recreated.
     */
    public static ConfirmCurrencyConversionZapadDialog newInstance(ExchangeRequestZapadModel request) {
        Bundle arguments = new Bundle();
        ConfirmCurrencyConversionZapadDialog fragment = new ConfirmCurrencyConversionZapadDialog();
        arguments.putParcelable("requestInfo", request);
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClick() {
        // The progress dialog goes up before the call; the outcome of cancelExchange is not
        // handled in this class.
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getTag());
        BankApi.cancelExchange(getContext(), request.getZahbr());
    }

    @OnClick(R.id.button_confirm)
    public void onConfirmClick() {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getTag());
        // Same pattern as cancel, with the same getZahbr value sent to confirmExchange.
        BankApi.confirmExchange(getContext(), request.getZahbr());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_currency_conversion_zapad, container, false);
        ButterKnife.bind(this, rootView);
        populateViews();
        return rootView;
    }
}
