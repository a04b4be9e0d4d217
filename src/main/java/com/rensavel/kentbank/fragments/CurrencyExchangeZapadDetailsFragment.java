/*
 * Shows one exchange pair passed in through the arguments and runs a calculate, submit and confirm
 * sequence with the bank API. Leaving the amount input requests a calculation, whose result fills
 * the target amount and enables confirm. Pressing confirm submits the exchange; the insert reply
 * triggers a fetch of the request list, and that reply opens a confirmation dialog for the first
 * request. A confirm or cancel reply dismisses that dialog and goes back. Replies arrive as Otto
 * events, and confirmDialog is shared between the handler that opens it and the two handlers that
 * dismiss it.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.ConfirmCurrencyConversionZapadDialog;
import com.rensavel.kentbank.models.CurrencyExchangeZapadModel;
import com.rensavel.kentbank.models.ResponseCancelExchangeZapadModel;
import com.rensavel.kentbank.models.ResponseConfirmExchangeZapadModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeInputZapadModel;
import com.rensavel.kentbank.models.ResponseExchangeCalculationZapadModel;
import com.rensavel.kentbank.models.ResponseExchangeRequestListZapadModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class CurrencyExchangeZapadDetailsFragment extends BaseFragment {

    @BindView(R.id.buttonConfirm)
    ButtonCustom confirmExchange;

    @BindView(R.id.editTextFromAmount)
    EditTextCustom fromCurrencyInput;

    @BindView(R.id.editTextFromCurrency)
    EditTextCustom fromCurrencyTitle;

    @BindView(R.id.editTextToCurrency)
    EditTextCustom toCurrencyTitle;

    @BindView(R.id.editTextToAmount)
    EditTextCustom toAmount;

    @BindView(R.id.editTextDescription)
    EditTextCustom descriptionInput;

    /**
     * Set from the arguments in initViews; its two value fields are parsed to integers for every
     * API call.
     */
    private CurrencyExchangeZapadModel exchangeModel;
    /**
     * Created in onConfirmExchangeRequest and dismissed by the success and cancel handlers, which
     * therefore rely on a list reply having come first.
     */
    private ConfirmCurrencyConversionZapadDialog confirmDialog;

    // Recalculates the target amount when the amount input loses focus
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Leaving the field with text in it requests a calculation, and getVal1 and getVal2
            // must be numeric or Integer.parseInt throws NumberFormatException. If the field is
            // empty, confirm is kept disabled.
            if (!hasFocus) {
                if (fromCurrencyInput.getText().length() != 0) {
                    BankApi.calculateExchange(requireContext(), Integer.parseInt(exchangeModel.getVal1()), Integer.parseInt(exchangeModel.getVal2()), fromCurrencyInput.getAmountAsDouble());
                } else {
                    confirmExchange.setEnabled(false);
                    confirmExchange.setClickable(false);
                }
            } else {
                // Focusing the field disables confirm and resets the amount to a formatted zero,
                // so each new amount must go through another calculation before it can be
                // submitted.
                confirmExchange.setEnabled(false);
                confirmExchange.setClickable(false);
                fromCurrencyInput.setText(DateStringUtils.formatAmount(0.0d));
            }
        }
    };

    private void initViews() {
        // Without arguments the texts stay unset, but the focus listener is still attached below.
        if (getArguments() != null) {
            exchangeModel = getArguments().getParcelable("exchangeModel");
            fromCurrencyTitle.setText(exchangeModel.getOpisval1());
            toCurrencyTitle.setText(exchangeModel.getOpisval2());
            toAmount.setText(DateStringUtils.formatAmount(0.0d));
            fromCurrencyInput.setText(DateStringUtils.formatAmount(0.0d));
            fromCurrencyInput.enableAmountInput();
            // setRawInputType switches the keyboard to numbers without reapplying other text
            // settings.
            fromCurrencyInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        fromCurrencyInput.setOnFocusChangeListener(focusChangeListener);
    }

    public static CurrencyExchangeZapadDetailsFragment newInstance(CurrencyExchangeZapadModel exchangeModel) {

        Bundle args = new Bundle();
        // The key must match the one initViews reads.
        args.putParcelable("exchangeModel", exchangeModel);
        CurrencyExchangeZapadDetailsFragment fragment = new CurrencyExchangeZapadDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onCancelSuccess(ResponseCancelExchangeZapadModel response) {
        confirmDialog.dismiss();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.buttonConfirm)
    public void onConfirmClick() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog")
                    .build());
        }
        // The amount and the free-text description are sent with both parsed values; the reply
        // arrives in onInsertExchangeRequest.
        BankApi.currencyExchange(getContext(), Integer.parseInt(exchangeModel.getVal1()), Integer.parseInt(exchangeModel.getVal2()), fromCurrencyInput.getAmountAsDouble(), descriptionInput.getText().toString());
    }

    @Subscribe
    public void onConfirmExchangeRequest(ResponseExchangeRequestListZapadModel response) {
        // Only the first request in the list is shown; an empty list throws
        // IndexOutOfBoundsException.
        confirmDialog = ConfirmCurrencyConversionZapadDialog.newInstance(response.getZahtjevi().get(0));
        confirmDialog.show(getChildFragmentManager(), "ConfirmConversionDialog");
    }

    @Subscribe
    public void onConfirmSuccess(ResponseConfirmExchangeZapadModel response) {
        confirmDialog.dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_currency_exchange_zapad_details, container, false);
        // Binding comes before initViews, which writes to the bound inputs.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Subscribe
    public void onExchangeCalculationFinish(ResponseExchangeCalculationZapadModel response) {
        // The calculated result is formatted into the target field, and this is the only place
        // confirm becomes usable.
        toAmount.setText(DateStringUtils.formatAmount(response.getRez().doubleValue()));
        confirmExchange.setEnabled(true);
        confirmExchange.setClickable(true);
    }

    @Subscribe
    public void onInsertExchangeRequest(ResponseCurrencyExchangeInputZapadModel response) {
        // Nothing from this reply is used; it only triggers the fetch whose reply opens the
        // confirmation dialog.
        BankApi.fetchExchangeListZapad(getContext());
    }
}
