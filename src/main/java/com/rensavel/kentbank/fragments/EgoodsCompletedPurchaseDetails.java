/*
 * Shows one purchased e-good, either fetched by transaction number or taken from a model passed in
 * the arguments. newWithTransactionNumber leads populateFromArguments to call
 * BankApi.fetchEGoodDetails; the Otto bus then delivers the answer to getEGoodsDetails, which
 * fills the text views and keeps the activation code. newWithModel fills the views straight away
 * from the parcelable model. Both buttons use the activation code: one opens the dialer with it,
 * the other opens an SMS composer with it as the message text.
 */
package com.rensavel.kentbank.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.EdobradetaljiredItemModel;
import com.rensavel.kentbank.models.ResponseGetEGoodDetailsModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class EgoodsCompletedPurchaseDetails extends BaseFragment {

    private static final String ARGUMENT_EGOOD_TRANSACTION_NUMBER = "com.gauss.kentbank.fragments.EgoodsCompletedPurchaseDetails.egood_transaction_number";
    private static final String ARGUMENT_EGOOD_MODEL = "com.gauss.kentbank.fragments.EgoodsCompletedPurchaseDetails.egood_model";
    /**
     * Set only from a fetched result; it stays null on the model path.
     */
    private String activationCode;

    /**
     * 0 means no transaction number, because getInt returns 0 when the key is absent.
     */
    private int transactionNumber;

    /**
     * Set only on the newWithModel path; on the transaction-number path it stays null.
     */
    private EdobradetaljiredItemModel details;

    @BindView(R.id.textViewEgoodTransactionNumber)
    TextViewCustom egoodTransactionNumberTextView;
    @BindView(R.id.textViewEgoodAccountNumber)
    TextViewCustom egoodAccountNumberTextView;
    @BindView(R.id.textViewEgoodName)
    TextViewCustom egoodNameTextView;
    @BindView(R.id.textViewEgoodAmount)
    TextViewCustom egoodAmountTextView;
    @BindView(R.id.textViewEgoodSerialNumber)
    TextViewCustom egoodSerialNumberTextView;
    @BindView(R.id.textViewEgoodActivationCode)
    TextViewCustom egoodActivationCodeTextView;
    @BindView(R.id.textViewEgoodValidUntill)
    TextViewCustom egoodValidUntillTextView;
    @BindView(R.id.textViewEgoodAfterActivationValid)
    TextViewCustom egoodAfterActivationValidTextView;
    @BindView(R.id.textViewEgoodInstructions)
    TextViewCustom egoodInstructionsTextView;
    @BindView(R.id.buttonActivate)
    Button mButtonActivate;
    @BindView(R.id.buttonSendAsSMS)
    Button mButtonSendAsSMS;

    /**
     * Strips separators and escapes '#' so the code fits a tel: URI. For example, "01/234-56 #"
     * becomes "tel:0123456%23".
     */
    private void dialNumber(String number) {
        // Strip separators and encode '#' so the number survives in a tel: URI
        String string = "tel:" + number
                .replaceAll("-", "")
                .replaceAll("/", "")
                .replaceAll(" ", "")
                .replaceAll("#", "%23")
                .trim();


        Uri phoneNumberUri = Uri.parse(string);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, phoneNumberUri);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    private void populateFromArguments() {

        // If either key is present, both are read: a missing int gives 0 and a missing parcelable
        // gives null.
        if (getArguments() != null && (getArguments().containsKey(ARGUMENT_EGOOD_TRANSACTION_NUMBER) || getArguments().containsKey(ARGUMENT_EGOOD_MODEL))) {

            transactionNumber = getArguments().getInt(ARGUMENT_EGOOD_TRANSACTION_NUMBER);
            details = getArguments().getParcelable(ARGUMENT_EGOOD_MODEL);
        }
        // A transaction number wins over a model. With neither, the views keep their layout
        // defaults.
        if (transactionNumber != 0) {
            BankApi.fetchEGoodDetails(context, transactionNumber);
        } else {
            if (details!= null) {
                egoodTransactionNumberTextView.setText(String.valueOf(details.getTrilixTransID()));
                egoodAccountNumberTextView.setText(details.getRacun());
                egoodNameTextView.setText(details.getNazivBona());
                // Two decimals in the default locale, e.g. 12.5 becomes "12.50" (or "12,50" in a
                // locale that uses a decimal comma).
                String value = String.format("%.2f", details.getVrijednost());
                egoodAmountTextView.setText(getString(R.string.egood_ammount_format, value));
                egoodSerialNumberTextView.setText(String.valueOf(details.getSerialNo()));
                egoodActivationCodeTextView.setText(details.getActivationNumber());
                egoodValidUntillTextView.setText(DateStringUtils.toCroatianDate(details.getExpirationDate()));
                egoodAfterActivationValidTextView.setText(getString(R.string.egood_expiration_days_format, String.valueOf(details.getValidationDays())));
                egoodInstructionsTextView.setText(details.getReceiptData());
            }


        }
    }

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment EgoodsCompletedPurchaseDetails.
     */
    public static EgoodsCompletedPurchaseDetails newWithTransactionNumber(int transactionNumber) {
        EgoodsCompletedPurchaseDetails fragment;

        Bundle args = new Bundle();

        args.putInt(ARGUMENT_EGOOD_TRANSACTION_NUMBER, transactionNumber);

        fragment = new EgoodsCompletedPurchaseDetails();
        fragment.setArguments(args);


        return fragment;
    }
    /**
     * Sets no transaction number, so populateFromArguments takes the model branch and makes no
     * network call.
     */
    public static EgoodsCompletedPurchaseDetails newWithModel(EdobradetaljiredItemModel details) {
        EgoodsCompletedPurchaseDetails fragment;

        Bundle args = new Bundle();

        args.putParcelable(ARGUMENT_EGOOD_MODEL, details);

        fragment = new EgoodsCompletedPurchaseDetails();
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * The smsto: URI carries no recipient, so the user picks one; the text travels in the
     * "sms_body" extra.
     */
    private void sendSms(String text) {
        Uri smsToUri = Uri.parse("smsto:");

        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);

        intent.putExtra("sms_body", text);

        startActivity(intent);
    }

    /**
     * Only the first detail row of the result is shown.
     */
    @Subscribe
    public void getEGoodsDetails(ResponseGetEGoodDetailsModel result) {

        if (DEBUG) {
            Log.d(getLogTag(), "getEGoodsDetails()");
        }
        if (null != result) {
            egoodTransactionNumberTextView.setText(String.valueOf(result.getEdobradetaljired().get(0).getTrilixTransID()));
            egoodAccountNumberTextView.setText(result.getEdobradetaljired().get(0).getRacun());
            egoodNameTextView.setText(result.getEdobradetaljired().get(0).getNazivBona());
            String value = String.format("%.2f", result.getEdobradetaljired().get(0).getVrijednost());
            egoodAmountTextView.setText(getString(R.string.egood_ammount_format, value));
            egoodSerialNumberTextView.setText(String.valueOf(result.getEdobradetaljired().get(0).getSerialNo()));
            egoodActivationCodeTextView.setText(result.getEdobradetaljired().get(0).getActivationNumber());
            egoodValidUntillTextView.setText(DateStringUtils.toCroatianDate(result.getEdobradetaljired().get(0).getExpirationDate()));
            egoodAfterActivationValidTextView.setText(getString(R.string.egood_expiration_days_format, String.valueOf(result.getEdobradetaljired().get(0).getValidationDays())));
            egoodInstructionsTextView.setText(result.getEdobradetaljired().get(0).getReceiptData());

            // The activation code is kept for both buttons; it is a separate value from the
            // activation number shown on screen.
            activationCode = result.getEdobradetaljired().get(0).getAktivacijaBona();
        }

        // Posted even when the result is null.
        EventBus.getInstance().post(new MessageEvent());
    }

    @OnClick(R.id.buttonActivate)
    public void onClickActivate() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickActivate() ");
        }

        // Each source is checked on its own. The factories set either the fetched code or the
        // model, so normally only one applies.
        if (activationCode != null) dialNumber(activationCode);

        if (details!= null && !details.getAktivacijaBona().isEmpty()) dialNumber(details.getAktivacijaBona());
    }

    @OnClick(R.id.buttonSendAsSMS)
    public void onClickSendAsSMS() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickSendAsSMS() ");
        }

        // Same two-source rule as the activate button.
        if (activationCode != null) sendSms(activationCode);

        if (details!= null && !details.getAktivacijaBona().isEmpty()) sendSms(details.getAktivacijaBona());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call's returned view is not used; this method inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_egoods_completed_purchase_details, container, false);
        ButterKnife.bind(this, view);

        // Must follow binding, because both branches write to the bound text views.
        populateFromArguments();

        return view;
    }
}
