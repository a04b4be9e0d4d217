/*
 * Drives a form for entering, checking, saving and paying one payment order, or saving it as a
 * template. Click and focus handlers start BankApi checks whose replies arrive as Otto events in
 * the @Subscribe methods, which show errors or continue the chain: IBAN check,
 * model/confirmation-number check (validatePob, onResponsePOB), submitPayment or saveOrder,
 * sendPaymentOrder, a PIN screen, signOrders and a closing confirmation dialog. The payPending,
 * savePending and additionalInfoPending flags carry the chosen action across those replies. Form
 * values are shared with the OrderSession and AccountStore singletons, which onResume reads to
 * refill the form from a template or after another screen.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.adapters.CountriesAdapter;
import com.rensavel.kentbank.events.AddTemplateEvent;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.ReverseEvent;
import com.rensavel.kentbank.callbacks.RangeInputFilter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.EnterTitleDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.PurposeCodeModel;
import com.rensavel.kentbank.models.ResponseCancelOrderModel;
import com.rensavel.kentbank.models.ResponseCheckAccountZapadModel;
import com.rensavel.kentbank.models.ResponseCheckBBANModel;
import com.rensavel.kentbank.models.ResponseCheckControlNumberModel;
import com.rensavel.kentbank.models.ResponseCheckIBANModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseGetParametersModel;
import com.rensavel.kentbank.models.ResponseGetZapadInternalPaymentParametersModel;
import com.rensavel.kentbank.models.ResponseOnPayCheckIbanModel;
import com.rensavel.kentbank.models.ResponseOrderModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.ResponsePurposeCodeRootModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseSetOrderModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class PaymentOrderFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener, CurrencyPickerDialogFragment.StateSelectionListener {

    /**
     * Argument keys written by newInstance and the with* builders. setupViews reads title,
     * currency, mode and reverse; shouldScan reads the scan flag; onClickDate reads the max-date
     * lock flag.
     */
    private static final String bundle_key_title = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title";
    private static final String bundle_key_should_scan = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_scan";
    private static final String bundle_key_currency = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency";
    private static final String bundle_key_mode = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_mode";
    private static final String bundle_key_reverse = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_reverse";
    private static final String bundle_key_should_lock_max_date = "com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_lock_max_date";

    /**
     * Request codes passed to setTargetFragment or startActivityForResult and matched in
     * onActivityResult. REQUEST_DATE_PICKER is used both for the date picker and for the
     * purpose-code picker; onActivityResult tells them apart by whether the result carries the
     * picker's selected_data_index extra.
     */
    private static final int REQUEST_DATE_PICKER = 10000001;
    private static final int REQUEST_CURRENCY_PICKER = 10000000;
    private static final int REQUEST_VERIFY_PIN = 1000;
    private static final int REQUEST_ACCOUNT_PICKER = 10000010;
    private static final int REQUEST_ENTER_TITLE = 10000100;
    private static final int REQUEST_BACK_PRESS = 1100;
    /**
     * Toolbar title set in onResume and also the template name sent by saveWithTitle; the title
     * dialog's result replaces it.
     */
    private String orderTitle = "";
    /**
     * Currency name, such as the one passed to newInstance; onStateSelected, onClickPay and
     * onClickTemplate can replace it. Several paths call
     * AppConstants.Currency.fromName(currency).getCode() without a null check, so they expect a
     * name that fromName resolves.
     */
    private String currency;
    /**
     * Result of the last POB check from onResponsePOB; clearForm sets it to false. When the app
     * config's getProvPOB() is 1, validateForm fails while this is false.
     */
    private boolean isPobValid = true;
    /**
     * When true, onResume adds the action_bar_reverse query parameter to the toolbar title
     * interaction.
     */
    private boolean isReverseOrder = false;
    /**
     * Balance of the selected account in the current currency, set by withAccount; it stays 0 when
     * no state matches. submitPayment compares the amount against it, and onResponsePayTemplate
     * uses it in the hrk fee check.
     */
    private double availableBalance = 0;

    /**
     * Template copied from OrderSession in onResume; onReceiveReverse needs it for getRbr, so a
     * reverse request expects a template to have been loaded.
     */
    private TemplateModel templateModel;

    /**
     * Action to run once validatePob or onResponsePOB finishes: pay, save or open additional info.
     * At most one is acted on, in that order of priority, and onResponsePOB clears all three
     * afterwards.
     */
    private boolean payPending;
    private boolean savePending;
    private boolean additionalInfoPending;
    /**
     * Set by sendPaymentOrder: true for a payment, false for a plain save. onResponsePayTemplate
     * reads it to choose between the funds check and PIN screen, or the saved message.
     */
    private boolean pendingSubmit;
    /**
     * Last ResponseOrderModel. After PIN success its items are passed to signOrders and it is set
     * to null; after PIN cancellation its first item's valuta is used to cancel the order.
     */
    private ResponseOrderModel pendingOrder;
    /**
     * True when the first parameter from onGetParametersResponse equals "1"; it picks which PIN
     * message text onResponsePayTemplate builds.
     */
    private boolean requiresPin;

    /**
     * Execution date in epoch milliseconds; 0 means not set. setupViews sets it to now, and the
     * date picker, a loaded template or the OrderSession timestamp can replace it.
     */
    private long selectedDateMillis;
    /**
     * Comma-separated titles of empty mandatory fields, appended by validateField and
     * validateForm, for example "Name, City, ". showEnterTitleDialog shows it lowercased and then
     * resets it, so the next validation starts from an empty list.
     */
    private String missingFieldsMessage = "";

    /**
     * Compared with INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES to skip the city, name and address
     * checks, pick checkZapadAccount and set platiNalogProv; compared with INTERNATIONAL_PAYMENT
     * to skip template saving. A null value takes the default branches.
     */
    private PaymentsActivity.PaymentType paymentType;

    private int purposeCodeMode;


    /**
     * Views bound by ButterKnife.bind in onCreateView; they are unusable before that call, so
     * setupViews and every handler run only after binding.
     */
    @BindView(R.id.editTextAddress)
    EditTextCustom mEditTextAddress;
    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;
    @BindView(R.id.editTextModel)
    EditTextCustom mEditTextModel;
    @BindView(R.id.editTextConfirmationCallNumber)
    EditTextCustom mEditTextConfirmationCallNumber;
    @BindView(R.id.editTextBIC)
    EditTextCustom mEditTextBIC;
    @BindView(R.id.editTextCity)
    EditTextCustom mEditTextCity;
    @BindView(R.id.editTextIBAN)
    EditTextCustom mEditTextIBAN;
    @BindView(R.id.editTextName)
    EditTextCustom mEditTextName;
    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;
    @BindView(R.id.spinnerEnterCountry)
    Spinner mSpinnerEnterCountry;

    /**
     * Pay and Save start the order chain; setupViews hides both, plus the template link, in edit
     * mode.
     */
    @BindView(R.id.buttonPay)
    Button mButtonPay;
    @BindView(R.id.buttonSave)
    Button mButtonSave;
    @BindView(R.id.buttonSaveAsTemplate)
    ButtonCustom buttonSaveAsTemplate;

    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustom mTextViewFromAccountTitle;
    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;
    @BindView(R.id.textViewAddress)
    TextView mTextViewAddress;
    @BindView(R.id.textViewAmountTitle)
    TextViewCustom mTextViewAmountTitle;
    @BindView(R.id.textViewBIC)
    TextViewCustom mTextViewBIC;
    @BindView(R.id.textViewCityTitle)
    TextViewCustom mTextViewCityTitle;
    @BindView(R.id.textViewCountry)
    TextViewCustom mTextViewCountry;
    @BindView(R.id.textViewIBANTitle)
    TextViewCustom mTextViewIBANTitle;
    @BindView(R.id.textViewOnDate)
    TextViewCustom mTextViewOnDate;
    @BindView(R.id.textViewModelTitle)
    TextViewCustom mTextViewModelTitle;
    @BindView(R.id.textViewNumberOfValidationTitle)
    TextViewCustom mTextViewNumberOfValidationTitle;
    @BindView(R.id.textViewPayments)
    TextViewCustom mTextViewPayments;
    @BindView(R.id.textViewPaymentDescriptionTitle)
    TextViewCustom mTextViewPaymentDescriptionTitle;
    @BindView(R.id.textViewOnDateTitle)
    TextViewCustom mTextViewOnDateTitle;
    @BindView(R.id.textViewPurposeCode)
    TextView mTextViewPurposeCode;
    @BindView(R.id.textViewTemplate)
    TextViewCustom mTextViewTemplate;
    @BindView(R.id.textViewTitleTitle)
    TextViewCustom mTextViewTitleTitle;
    @BindView(R.id.textInputLayoutIBAN)
    TextInputLayout mTextInputLayoutIBAN;
    @BindView(R.id.textInputLayoutCity)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.textInputLayoutPaymentDescription)
    TextInputLayout mTextInputLayoutPaymentDescription;
    @BindView(R.id.textInputLayoutModel)
    TextInputLayout mTextInputLayoutModel;
    @BindView(R.id.textInputLayoutConfirmationCallNumber)
    TextInputLayout mTextInputLayoutConfirmationCallNumber;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout mTextInputLayoutName;
    @BindView(R.id.textInputLayoutAddress)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.textInputLayoutBIC)
    TextInputLayout mTextInputLayoutBIC;
    @BindView(R.id.paymentOrderFragmentRelativeLayout)
    RelativeLayout mPaymentOrderFragmentRelativeLayout;
    @BindView(R.id.relativeLayoutCountry)
    RelativeLayout mRelativeLayoutCountry;
    @BindView(R.id.textViewErrorCountry)
    TextViewCustom mTextViewErrorCountry;
    @BindView(R.id.textViewErrorDate)
    TextViewCustom mTextViewErrorDate;
    @BindView(R.id.textInputLayoutAmount)
    TextInputLayout mTextInputLayoutAmount;


    @BindView(R.id.textViewAdditionalData)
    TextViewCustom additionalDataTv;
    @BindView(R.id.relativeLayoutAdditionalInfo)
    RelativeLayout additionalInfoLayout;


    @BindView(R.id.purposeCodeLayout)
    ConstraintLayout purposeCodeLayout;

    /**
     * editTextCurrency shows the name derived from OrderSession's currency code, while
     * zapadCurrencyPicker shows the currency argument or the state chosen in onStateSelected.
     */
    @BindView(R.id.editTextCurrency)
    EditTextCustom editTextCurrency;

    @BindView(R.id.zapadCurrencyPicker)
    TextViewCustom zapadCurrencyPicker;

    /**
     * VBDI, BBAN and control-number inputs, limited to 3, 13 and 2 characters by setupViews.
     * onClickCheckBBAN concatenates them, and validateField reports their emptiness through the
     * shared bbanError text instead of the layout error.
     */
    @BindView(R.id.textInputLayoutVBDI)
    TextInputLayout vbdiTextInputLayout;

    @BindView(R.id.editTextVBDI)
    EditTextCustom vbdiTextInput;

    @BindView(R.id.textViewBBANTitle)
    TextViewCustomColored bbanTitle;

    @BindView(R.id.textInputLayoutBBAN)
    TextInputLayout bbanTextInputLayout;

    @BindView(R.id.editTextBBAN)
    EditTextCustom bbanTextInput;

    @BindView(R.id.textInputLayoutControlNumber)
    TextInputLayout controlNumberTextInputLayout;

    @BindView(R.id.editTextControlNumber)
    EditTextCustom controlNumberTextInput;

    @BindView(R.id.bbanErrorText)
    TextViewCustom bbanError;


    /**
     * Model and number inputs for payer and recipient; onResume fills them from the template's
     * pbz, pbo, pbo_m and pbz_m.
     */
    @BindView(R.id.zapadRecipientConfirmationCallNumberInputLayout)
    TextInputLayout zapadRecipientConfirmationCallNumberLayout;

    @BindView(R.id.zapadRecipientConfirmationCallNumberTitle)
    TextViewCustomColored zapadRecipientConfirmationCallNumberTitle;

    @BindView(R.id.zapadRecipientConfirmationCallNumberInput)
    EditTextCustom zapadRecipientConfirmationCallNumberInput;

    @BindView(R.id.zapadRecipientConfirmationCallModelInputLayout)
    TextInputLayout zapadRecipientConfirmationCallModelLayout;

    @BindView(R.id.zapadRecipientConfirmationCallModelInput)
    EditTextCustom zapadRecipientConfirmationCallModelInput;


    @BindView(R.id.zapadPayerConfirmationCallNumberInputLayout)
    TextInputLayout zapadPayerConfirmationCallNumberLayout;

    @BindView(R.id.zapadPayerConfirmationCallNumberInput)
    EditTextCustom zapadPayerConfirmationCallNumberInput;

    @BindView(R.id.zapadPayerConfirmationCallModelInputLayout)
    TextInputLayout zapadPayerConfirmationCallModelLayout;

    @BindView(R.id.zapadPayerConfirmationCallModelInput)
    EditTextCustom zapadPayerConfirmationCallModelInput;

    /**
     * Hidden by onCreateView after setupViews, together with checkBbanButton.
     */
    @BindView(R.id.bbanInputLayout)
    ConstraintLayout bbanLayout;

    @BindView(R.id.ibanInputLayout)
    ConstraintLayout ibanLayout;

    @BindView(R.id.checkBbanButton)
    ButtonCustom checkBbanButton;


    /**
     * Purpose-code list parsed from the LocationsResponseEvent body; null until that reply
     * arrives, in which case openAdditionalInfo and onClickPurposeCode show the retry message.
     */
    private ResponsePurposeCodeRootModel purposeCodeResponse;
    /**
     * Sorted copy used by the purpose-code picker; the index the picker returns is looked up in
     * this list.
     */
    private ArrayList<PurposeCodeModel> purposeCodes;
    /**
     * Created only in setupViews' eur branch, so it is null for other currencies; most uses check
     * for null first.
     */
    private CountriesAdapter countriesAdapter;
    /**
     * Display strings for the purpose-code picker, built once and reused on later openings.
     */
    private String[] purposeCodeNames;
    private boolean shouldLockMaxDate;
    /**
     * True from a submit until onConfirm or onPause; onResume re-applies FLAG_NOT_TOUCHABLE while
     * it is true so the window stays blocked during the request.
     */
    private boolean isPaymentInProgress;


    /**
     * Empties the entered fields and the date text. Setting isPobValid to false means that, with
     * getProvPOB() equal to 1, validateForm fails until a new POB check succeeds.
     */
    private void clearForm() {

        mEditTextAddress.setText(null);
        mEditTextAmount.setText(null);
        mEditTextModel.setText(null);
        mEditTextConfirmationCallNumber.setText(null);
        mEditTextBIC.setText(null);
        mEditTextCity.setText(null);
        mEditTextIBAN.setText(null);
        mEditTextName.setText(null);
        mEditTextPaymentDescription.setText(null);
        mTextViewOnDate.setText(null);
        isPobValid = false;
    }

    /**
     * Lists the missing fields in a title dialog that uses REQUEST_ENTER_TITLE, so confirming it
     * leads to saveWithTitle in onActivityResult. If show with getFragmentManager throws, the
     * child fragment manager is used instead.
     */
    private void showEnterTitleDialog() {
        EnterTitleDialogFragment newFragment = EnterTitleDialogFragment.newInstance(true);
        newFragment.setMessage(getString(R.string.fill_in_required_fields));
        newFragment.setContent(missingFieldsMessage.toLowerCase());
        newFragment.setTargetFragment(this, REQUEST_ENTER_TITLE);
        try {
            newFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            newFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
        missingFieldsMessage = "";
    }

    /**
     * Returns "" for an empty field and the text otherwise, so callers never receive null from
     * this helper.
     */
    private String textOf(EditTextCustom et) {
        return TextUtils.isEmpty(et.getText().toString()) ? "" : et.getText().toString();
    }

    /**
     * Copies the form into OrderSession before leaving for the additional-information screen, so
     * onResume can restore it on return: field values go into the session template when one
     * exists, the date into the timestamp and the description into the token.
     */
    private void openAdditionalInfo() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAdditionalInfo() -> ");
        }

        if (OrderSession.getInstance().getTemplate() != null) {
            OrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
            OrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
            OrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
            OrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
            OrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
            OrderSession.getInstance().getTemplate().setPbo(AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currency, getContext()));
            OrderSession.getInstance().getTemplate().setPbo_m(mEditTextModel.getText().toString());
            OrderSession.getInstance().getTemplate().setDatum(mTextViewOnDate.getText().toString());

            // The description is normalized in mode 0 and split with the arguments 35 and 3; the
            // first three entries go to setSvrha, setSvrha2 and setSvrha3, so the split must
            // return at least three entries.
            String[] result = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currency, getContext()), 35, 3);


            OrderSession.getInstance().getTemplate().setSvrha(result[0]);
            OrderSession.getInstance().getTemplate().setSvrha2(result[1]);
            OrderSession.getInstance().getTemplate().setSvrha3(result[2]);
            // The selected country code goes into the template only when the adapter exists, which
            // happens only in the eur layout.
            if (countriesAdapter!=null && countriesAdapter.getSelectedCountryCode()!=null){
                OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
            }

        }
        // onResume reads this timestamp back into selectedDateMillis and then resets it to 0.
        OrderSession.getInstance().setTimestamp(DateStringUtils.parseDefaultDate(mTextViewOnDate.getText().toString()));
        // The description is parked in the session token; onResume writes it back into the field
        // and clears the token.
        OrderSession.getInstance().setToken(mEditTextPaymentDescription.getText().toString());
        if (navigationListener!=null){
            // The next screen needs a non-empty purpose-code list; the mode is edit when a session
            // template exists and new otherwise.
            if (purposeCodeResponse != null
                    && purposeCodeResponse.getSifraNamRespResult() != null
                    && purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size() > 0) {
                navigationListener.showFragment(PaymentOrderAdditionalInformationFragment.newInstance(
                        purposeCodeResponse.getSifraNamRespResult().getSifnamdata(),
                        OrderSession.getInstance().getTemplate() == null ? AppConstants.FragmentMode.new_mode : AppConstants.FragmentMode.edit_mode));
                // Keeps setupViews from moving focus to the amount field when this view is rebuilt
                // after returning.
                shouldFocusAmount = false;
            } else {
                showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            }
        }
    }

    /**
     * Checks funds only when the chosen date is not after now: for example an amount of 150 with
     * availableBalance 100 and today's date shows the insufficient-funds dialog and stops, while a
     * future date skips the check. Then it validates and, if valid, blocks touches, marks the
     * session finished and calls sendPaymentOrder(true); otherwise it asks for the missing fields.
     */
    private void submitPayment() {
        Calendar cal = Calendar.getInstance();
        Calendar dateToCal = Calendar.getInstance();
        dateToCal.setTimeInMillis(selectedDateMillis);

        if (dateToCal.after(cal)) {
            if (DEBUG) {
                Log.d("daycheck", "buducnostt");
            }
        } else {
            if (mEditTextAmount.getAmountAsDouble() > availableBalance) {
                // Closing this dialog goes through onConfirm, which also clears FLAG_NOT_TOUCHABLE
                // and isPaymentInProgress.
                showConfirmationDialog(true, getString(R.string.error_insufficient_funds), "", this);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
                return;
            }
        }

        if (validateForm()) {
            // With a session template, the form is first copied into it and the country code
            // stored; both branches then block touches and send the same order.
            if (OrderSession.getInstance().getTemplate() != null) {
                OrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
                OrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
                OrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
                OrderSession.getInstance().getTemplate().setPbo_m(mEditTextModel.getText().toString());
                OrderSession.getInstance().getTemplate().setPbo(AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currency, getContext()));
                OrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
                OrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
                String[] result = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currency, getContext()), 35, 3);


                OrderSession.getInstance().getTemplate().setSvrha(result[0]);
                OrderSession.getInstance().getTemplate().setSvrha2(result[1]);
                OrderSession.getInstance().getTemplate().setSvrha3(result[2]);

                //prevent user interaction to the system while request is being processed
                if (getActivity() != null) {
                    // Touches stay blocked until onConfirm or onResume clears FLAG_NOT_TOUCHABLE.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                if (countriesAdapter!=null && countriesAdapter.getSelectedCountryCode()!=null){
                    OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
                }

                // While finished is true, the focus-loss handlers of the model and
                // confirmation-number fields skip one validatePob call and reset the flag, so
                // focus moving during submission does not start another POB check.
                OrderSession.getInstance().setFinished(true);

                sendPaymentOrder(true);
            } else {
                if (getActivity() != null) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                OrderSession.getInstance().setFinished(true);
                sendPaymentOrder(true);
            }
            // onResume reads this to keep the window blocked if the fragment is resumed before the
            // reply arrives.
            isPaymentInProgress = true;
        } else {
            showEnterTitleDialog();
        }
    }

    /**
     * Sends the order with submit false, so onResponsePayTemplate reports it as saved instead of
     * asking for a PIN.
     */
    private void saveOrder() {
        if (validateForm()) {
            sendPaymentOrder(false);
        } else {
            showEnterTitleDialog();
        }
    }


    /**
     * Prepares the form from the arguments and the sessions: title, currency, mode and reverse
     * flag, hints, length filters, the currency-specific BIC and country layout, the account
     * header, editor-action routing and today's date. It also starts the purpose-code request and
     * the bank parameter fetch whose replies feed purposeCodeResponse and requiresPin.
     */
    private void setupViews() {


        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_delete_text").build());

        if (getArguments() != null) {
            // The title is taken only when a navigation listener exists, since onResume shows it
            // through that listener.
            if (getArguments().containsKey(bundle_key_title) && navigationListener != null) {
                orderTitle = getArguments().getString(bundle_key_title);
            }
            if (getArguments().containsKey(bundle_key_currency)) {
                if (DEBUG) {
                    Log.d(getLogTag(), "Currency: " +
                            getArguments().get(bundle_key_currency));
                }
                currency = getArguments().getString(bundle_key_currency);
                zapadCurrencyPicker.setText(currency);
            }
            if (getArguments().containsKey(bundle_key_should_scan)) {
                getArguments().getBoolean(bundle_key_should_scan);
            }
            // Edit mode hides Pay, Save and the template link, leaving only the template actions.
            if (getArguments().containsKey(bundle_key_mode)) {
                if (getArguments().getInt(bundle_key_mode) == AppConstants.FragmentMode.edit_mode.getValue()) {
                    mButtonPay.setVisibility(View.GONE);
                    mButtonSave.setVisibility(View.GONE);
                    mTextViewTemplate.setVisibility(View.GONE);
                }
            }
            if (getArguments().containsKey(bundle_key_reverse)) {
                isReverseOrder = getArguments().getBoolean(bundle_key_reverse);
            }
        }


        mTextViewPayments.setText(getResources().getQuantityText(R.plurals.payment, 1));
        mTextViewTemplate.setText(getResources().getQuantityText(R.plurals.template, 1));
        mEditTextIBAN.setHint(getString(R.string.enter_field, getString(R.string.iban).toUpperCase().replace(":", "")));

        mEditTextName.setHint(getString(R.string.enter_field, getString(R.string.name).toLowerCase()));
        mTextViewAddress.setText(getResources().getQuantityString(R.plurals.address, 1));
        mEditTextAddress.setHint(getString(R.string.enter_field, (getResources().getQuantityString(R.plurals.address, 1000)).toLowerCase()));
        mEditTextCity.setHint(getString(R.string.enter_field, getString(R.string.city).toLowerCase()));
        // For any currency other than hrk, the model field gets a plain hint and
        // setAllowTag(false).
        if (!TextUtils.isEmpty(currency) && AppConstants.Currency.fromName(currency).getCode() != AppConstants.Currency.hrk.getCode()) {
            mEditTextModel.setHint(getString(R.string.enter_field, getString(R.string.model).toLowerCase()));
            mEditTextModel.setAllowTag(false);
        }
        zapadRecipientConfirmationCallNumberInput.setHint(getString(R.string.enter_field, getString(R.string.confirmation_call_number).toLowerCase()));
        mEditTextConfirmationCallNumber.setHint(getString(R.string.enter_field, getString(R.string.confirmation_call_number).toLowerCase()));
        mEditTextPaymentDescription.setHint(getString(R.string.enter_field, getString(R.string.payment_description).toLowerCase()));
        mEditTextAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTextAmount.enableAmountInput();
        if (selectedDateMillis != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));
        } else {
            mTextViewOnDate.setHint(getString(R.string.enter_field, getString(R.string.date).toLowerCase()));
        }

        int ibanMax = 34;


        // Falls back to "HRK" when OrderSession's currency code matches no AppConstants.Currency.
        String curreny = "HRK";
        AppConstants.Currency state = AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode());
        if (state != null) {
            curreny = state.toString().toUpperCase();
        }
        editTextCurrency.setText(curreny);

        // The eur layout shows BIC and country, hides the purpose code, shows a progress dialog
        // and requests the country list; any other currency hides BIC and country and limits the
        // IBAN to 21 characters instead of 34.
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {
            mEditTextBIC.setHint(getString(R.string.enter_field, getString(R.string.bic)));
            mTextViewBIC.setVisibility(View.VISIBLE);
            mEditTextBIC.setVisibility(View.VISIBLE);
            mTextInputLayoutBIC.setVisibility(View.VISIBLE);
            mRelativeLayoutCountry.setVisibility(View.VISIBLE);

            purposeCodeLayout.setVisibility(View.GONE);
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }

            countriesAdapter = new CountriesAdapter(context);

            mSpinnerEnterCountry.setAdapter(countriesAdapter);

            // Preselects the adapter's last item; validateForm treats that last index as no
            // country chosen, for example index 49 in a 50-item adapter.
            mSpinnerEnterCountry.setSelection(countriesAdapter.getCount() - 1);
            countriesAdapter.setSpinner(mSpinnerEnterCountry);

            // Uses fromName(currency).getCode(), so the currency argument must resolve here.
            BankApi.getCountries(context, AppConstants.Currency.fromName(currency).getCode());
        } else {

            mTextViewBIC.setVisibility(View.GONE);
            mEditTextBIC.setVisibility(View.GONE);
            mTextInputLayoutBIC.setVisibility(View.GONE);
            mRelativeLayoutCountry.setVisibility(View.GONE);
            ibanMax = 21;
        }

        mEditTextIBAN.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ibanMax)});
        // Lengths match onClickCheckBBAN, which requires exactly 3 VBDI and 13 BBAN characters.
        vbdiTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        bbanTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        controlNumberTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        zapadPayerConfirmationCallModelInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        zapadRecipientConfirmationCallModelInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        zapadPayerConfirmationCallNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});
        zapadRecipientConfirmationCallNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});

        //set account item info
        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());

        // Pressing Done in the IBAN field starts the server IBAN check in validateIban.
        mEditTextIBAN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateIban();
                    handled = true;
                }
                return handled;
            }
        });

        // Done in the confirmation-number field clears all pending actions first, so validatePob
        // only checks the number and does not pay, save or navigate.
        mEditTextConfirmationCallNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    payPending = false;
                    savePending = false;
                    additionalInfoPending = false;
                    validatePob();
                    handled = true;
                }
                return handled;
            }
        });

        if (shouldFocusAmount) {
            focusAmountField();
        }
        // Request to the "sifnam" endpoint; the purpose-code list is read from the
        // LocationsResponseEvent body in onSuccessReceived.
        LocationsRequestTask task = new LocationsRequestTask();
        task.setMethod("POST");
        task.setEndpoint(context, "sifnam");
        task.start();

        // Refreshes the header and availableBalance for the account already selected in
        // AccountStore.
        withAccount(AccountStore.getInstance().getSelectedAccount());

        // The date is reset to the current time here whatever was shown above; onResume may later
        // replace it from a template or the session timestamp.
        selectedDateMillis = Calendar.getInstance().getTime().getTime();
        mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));

        // Next on the amount field jumps to the IBAN field, and Next on the city field jumps to
        // the model field.
        mEditTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEditTextAmount.clearFocus();
                    mEditTextIBAN.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        mEditTextCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEditTextCity.clearFocus();
                    mEditTextModel.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        // setFilters replaces the whole filter array, so only the RangeInputFilter(0, 99) from the
        // second call stays on the model field.
        mEditTextModel.setFilters(new InputFilter[]{new RangeInputFilter("00", "99")});
        mEditTextModel.setFilters(new InputFilter[]{new RangeInputFilter(0, 99)});
        mEditTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});
        mEditTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_name))});
        mEditTextAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_address))});
        mEditTextCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_city))});
        mEditTextPaymentDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length))});
        mEditTextConfirmationCallNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});
        // Restored to true so the next rebuild focuses the amount unless openAdditionalInfo clears
        // it again.
        shouldFocusAmount = true;

        // The parameter reply handled in onGetParametersResponse sets requiresPin.
        BankApi.fetchBankParameter(requireContext());
    }


    /**
     * Returns true only when every checked field passes; as a side effect it shows field errors
     * and appends missing titles to missingFieldsMessage. The date error is shown but does not
     * affect the result.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(mEditTextModel.getText())) {
            // An empty model defaults to "99", which later means no confirmation number is
            // required.
            mEditTextModel.setText("99");
        }


        // validateField returns true when the field is empty, so the result is negated to start
        // isValid.
        boolean isValid = !validateField(mEditTextIBAN, mTextInputLayoutIBAN, mTextViewIBANTitle);

        // Internal payments in foreign currencies skip city, name and address.
        if (paymentType != PaymentsActivity.PaymentType.INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES) {
            if (validateField(mEditTextCity, mTextInputLayoutCity, mTextViewCityTitle)) {
                isValid = false;
            }

            if (validateField(mEditTextName, mTextInputLayoutName, mTextViewTitleTitle)) {
                isValid = false;
            }
            if (validateField(mEditTextAddress, mTextInputLayoutAddress, mTextViewAddress)) {
                isValid = false;
            }
        }

        // BIC is checked only when visible, which is the eur layout.
        if (mTextViewBIC.getVisibility() == View.VISIBLE) {
            if (validateField(mEditTextBIC, mTextInputLayoutBIC, mTextViewBIC)) {
                isValid = false;
            }
        }
        String paymentDescription = mEditTextPaymentDescription.getText().toString();
        // A blank description or one that is a single space counts as missing.
        if (TextUtils.isEmpty(paymentDescription) || paymentDescription.equals(" ")) {
            mTextInputLayoutPaymentDescription.setVisibility(View.VISIBLE);
            mTextInputLayoutPaymentDescription.setError(getResources().getString(R.string.this_field_is_mandatory));
            missingFieldsMessage += mTextViewPaymentDescriptionTitle.getText() + ", ";
            isValid = false;
        }


        // A model below 99 requires a confirmation number: "05" parses to 5, so the number is
        // mandatory, while "99" is not. Integer.parseInt throws on non-numeric text.
        if (mEditTextModel.getText() != null && Integer.parseInt(mEditTextModel.getText().toString()) < 99) {
            if (validateField(mEditTextConfirmationCallNumber, mTextInputLayoutConfirmationCallNumber, mTextViewNumberOfValidationTitle)) {
                isValid = false;
            }
        }

        // For eur, the adapter's last index, the placeholder preselected in setupViews, means no
        // country and fails validation.
        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
            if (mSpinnerEnterCountry != null) {
                if (selectedCountryIndex == mSpinnerEnterCountry.getAdapter().getCount() - 1) {
                    mTextViewErrorCountry.setVisibility(View.VISIBLE);
                    missingFieldsMessage += mTextViewCountry.getText() + ", ";
                    isValid = false;
                } else {
                    mTextViewErrorCountry.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (mTextViewOnDate.getText().toString().isEmpty()) {
            mTextViewErrorDate.setVisibility(View.VISIBLE);
        } else {
            mTextViewErrorDate.setVisibility(View.INVISIBLE);
        }

        // With getProvPOB() equal to 1, a failed or missing POB check blocks the form and names
        // the model field.
        if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 1 && !isPobValid) {
            missingFieldsMessage += mTextViewModelTitle.getText() + ", ";
            isValid = false;
        }

        return isValid;
    }

    /**
     * Builds the fragment with title, currency and the max-date lock flag; the with* builders can
     * add more keys before it is shown.
     */
    public static PaymentOrderFragment newInstance(String title, String currency, boolean shouldLockMaxDate) {

        Bundle args = new Bundle();
        args.putString(bundle_key_title, title);
        args.putString(bundle_key_currency, currency);
        args.putBoolean(bundle_key_should_lock_max_date, shouldLockMaxDate);

        PaymentOrderFragment fragment = new PaymentOrderFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Collects the order fields and calls BankApi.submitOrder. pendingSubmit is stored first
     * because onResponsePayTemplate reads it to tell a payment from a save. validateForm runs
     * again here to refresh field errors; its result does not gate the request.
     */
    private void sendPaymentOrder(boolean submit) {
        pendingSubmit = submit;
        validateForm();
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        String address = "";
        String city = "";
        // The description is trimmed, normalized and split into three parts, each trimmed and
        // normalized again before sending.
        String[] result = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString().trim(), 0, currency, getContext()), 35, 3);
        // Payer address comes from the selected account as "Ulica, Kucnibr", for example "Main
        // Street, 5"; it stays empty when Ulica is null.
        if (AccountStore.getInstance().getSelectedAccount().getUlica() != null) {
            address = AccountStore.getInstance().getSelectedAccount().getUlica() + ", " + AccountStore.getInstance().getSelectedAccount().getKucnibr();
        }

        if (AccountStore.getInstance().getSelectedAccount().getMjesto() != null) {
            city = AccountStore.getInstance().getSelectedAccount().getMjesto();
        }

        // Currency code from OrderSession, not from the currency name field.
        int valuta = OrderSession.getInstance().getCurrencyCode();
        String primatelj = AndroidUtils.normalizeField(mEditTextName.getText().toString(), 0, currency, getContext());
        String primatelj2 = AndroidUtils.normalizeField(mEditTextAddress.getText().toString(), 0, currency, getContext());
        String primatelj3 = AndroidUtils.normalizeField(mEditTextCity.getText().toString(), 0, currency, getContext());
        String IBANprim = "";
        String pbo_m = mEditTextModel.getText().toString();
        // pbz_m and pbz come from the OrderSession reference-number and recipient-name slots,
        // which onResume fills with the template's pbz_m and pbz.
        String pbz_m = OrderSession.getInstance().getReferenceNumber();
        // The confirmation number is normalized in mode 2 and a leading dash is removed.
        String pbo = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(textOf(mEditTextConfirmationCallNumber), 2, currency, getContext()));
        String pbz = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(OrderSession.getInstance().getRecipientName(), 2, currency, getContext()));
        String IBANpr = textOf(mEditTextIBAN);

        // IBANprim comes from OrderSession's destination account, which onResume sets from the
        // template; without it the value stays "".
        if (OrderSession.getInstance().getDestinationAccount() != null) {
            IBANprim = AndroidUtils.normalizeField((OrderSession.getInstance().getDestinationAccount()), 0, currency, getContext());
        }
        String BICprim = mEditTextBIC.getVisibility() == View.GONE ? "" : mEditTextBIC.getText().toString();

        String drzPrim = "";
        // The country code is taken from the spinner position only when the country row is
        // visible, which is also when countriesAdapter exists.
        if (mRelativeLayoutCountry.getVisibility() != View.GONE) {
            drzPrim = countriesAdapter.getItem(selectedCountryIndex).getSifraDrzave();
        }
        String prPrezime = AndroidUtils.normalizeField(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 0, currency, getContext());

        // An empty amount field sends 0.0.
        double iznak = TextUtils.isEmpty(textOf(mEditTextAmount)) ? 0.0 : mEditTextAmount.getAmountAsDouble();
        String svrha = AndroidUtils.normalizeField(result[0].trim(), 0, currency, getContext()).trim();
        String svrha2 = AndroidUtils.normalizeField(result[1].trim(), 0, currency, getContext()).trim();
        String svrha3 = AndroidUtils.normalizeField(result[2].trim(), 0, currency, getContext()).trim();
        // oms is OrderSession's transaction id, which onResume sets from the template's sifnam, or
        // "" when absent.
        String oms = OrderSession.getInstance().getTransactionId();
        if (oms == null) {
            oms = "";
        }

        BankApi.submitOrder(context, BICprim, "", drzPrim, IBANpr, oms, 0, selectedDateMillis,
                OrderSession.getInstance().getAmount(), AndroidUtils.normalizeField(OrderSession.getInstance().getSourceAccount(), 0, currency, getContext()), IBANprim, pbo_m, pbz_m, pbo, pbz, prPrezime,
                AndroidUtils.normalizeField(address, 0, currency, getContext()),
                AndroidUtils.normalizeField(city, 0, currency, getContext()),
                primatelj, primatelj2, primatelj3,
                AccountStore.getInstance().getSelectedAccount().getRacun(), iznak,
                svrha, svrha2, svrha3, valuta);
    }

    /**
     * Posting to the main looper defers the focus request until the current event, such as a focus
     * change, has finished.
     */
    private void focusAmountField() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mEditTextAmount.requestFocus();
            }
        });
    }


    /**
     * Builds a template from the form and OrderSession and sends it with BankApi.saveTemplate;
     * onResponseSaveTemplate shows the reply. The save is skipped for INTERNATIONAL_PAYMENT, and
     * the template name is orderTitle from the title dialog.
     */
    private void saveWithTitle() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        String address = "";
        String city = "";
        String[] result = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString().trim(), 0, currency, getContext()), 35, 3);
        if (AccountStore.getInstance().getSelectedAccount().getUlica() != null) {
            address = AccountStore.getInstance().getSelectedAccount().getUlica() + ", " + AccountStore.getInstance().getSelectedAccount().getKucnibr();
        }

        if (AccountStore.getInstance().getSelectedAccount().getMjesto() != null) {
            city = AccountStore.getInstance().getSelectedAccount().getMjesto();
        }

        int valuta = OrderSession.getInstance().getCurrencyCode();
        String IBAN = mEditTextIBAN.getText().toString();
        // Transaction id from OrderSession, or "" when none is set.
        String other = "";
        if (OrderSession.getInstance().getTransactionId() != null) {
            other = OrderSession.getInstance().getTransactionId();
        }
        String pbo_m = mEditTextModel.getText().toString();
        String pbz_m = OrderSession.getInstance().getReferenceNumber();
        String pbo = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(textOf(mEditTextConfirmationCallNumber), 2, currency, getContext()));
        String pbz = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(OrderSession.getInstance().getRecipientName(), 2, currency, getContext()));

        if (paymentType == null || !paymentType.equals(PaymentsActivity.PaymentType.INTERNATIONAL_PAYMENT)) {
            // BIC and country are sent as "" when their views are hidden, and the BIC is
            // normalized in mode 1.
            BankApi.saveTemplate(context, mEditTextBIC.getVisibility() == View.GONE ? "" : AndroidUtils.normalizeField(mEditTextBIC.getText().toString(), 1, currency, getContext()), "",
                    mRelativeLayoutCountry.getVisibility() == View.GONE ? "" : countriesAdapter.getItem(selectedCountryIndex).getSifraDrzave(),
                    IBAN, other, AndroidUtils.normalizeField(OrderSession.getInstance().getDestinationAccount(), 0, currency, getContext()), AndroidUtils.normalizeField(OrderSession.getInstance().getSourceAccount(), 0, currency, getContext()), pbo_m, pbz_m, AndroidUtils.normalizeField(orderTitle, 0, currency, getContext()), pbo, pbz,
                    AndroidUtils.normalizeField(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 0, currency, getContext()), AndroidUtils.normalizeField(address, 0, currency, getContext()),
                    AndroidUtils.normalizeField(city, 0, currency, getContext()), AndroidUtils.normalizeField(mEditTextName.getText().toString(), 0, currency, getContext()), AndroidUtils.normalizeField(mEditTextAddress.getText().toString(), 0, currency, getContext()),
                    AndroidUtils.normalizeField(mEditTextCity.getText().toString(), 0, currency, getContext()), TextUtils.isEmpty(textOf(mEditTextAmount)) ? 0.0 : mEditTextAmount.getAmountAsDouble(), AccountStore.getInstance().getSelectedAccount().getIban(),
                    0, AndroidUtils.normalizeField(result[0].trim(), 0, currency, getContext()), AndroidUtils.normalizeField(result[1].trim(), 0, currency, getContext()), AndroidUtils.normalizeField(result[2].trim(), 0, currency, getContext()), valuta);
        }
    }


    /**
     * Shows "nam - opis", or only opis when nam is blank after trimming; for example nam "A1 " and
     * opis "Rent" gives "A1 - Rent".
     */
    private void showPurposeCode(PurposeCodeModel purposeCode) {
        String purposeCodeString = "";
        if (TextUtils.isEmpty(purposeCode.getNam().trim())) {
            purposeCodeString = purposeCode.getOpis();
        } else {
            purposeCodeString = purposeCode.getNam().trim() + " - " + purposeCode.getOpis();
        }
        if (DEBUG) {
            Log.d(getLogTag(), "setPurposeCodeText() -> " + purposeCodeString);
        }
        mTextViewPurposeCode.setText(purposeCodeString);
    }

    /**
     * Stores the account as selected, refreshes the header and sets availableBalance from the
     * first state whose valuta matches currency ignoring case. For example, states EUR 120.5 and
     * HRK 40 with currency "eur" give 120.5; no match leaves 0.
     */
    private void withAccount(AccountModel selectedAccount) {
        AccountStore.getInstance().setSelectedAccount(selectedAccount);

        //set account item info
        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());

        availableBalance = 0;
        for (StateModel stateModel : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            if (stateModel.getValuta().toUpperCase().equals(currency.toUpperCase())) {
                availableBalance = stateModel.getIznos();
                break;
            }
        }
    }

    /**
     * Opens template details in new mode for the current currency.
     */
    private void openTemplateDetails() {
        if (navigationListener != null) {
            navigationListener.showFragment(TemplateDetailsFragment.newInstance(currency, AppConstants.FragmentMode.new_mode));
        }
    }

    /**
     * Shows a progress dialog and sends the IBAN to BankApi.checkIBAN; onValidateIBAN handles the
     * reply. An IBAN starting with "HR" under eur is checked with the hrk code; otherwise the
     * currency's code is used, or 0 if the name does not resolve.
     */
    private void validateIban() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBAN()() -> ");
        }

        // Because the cached value is reset first, the comparison below stops only on an empty
        // field, and each non-empty IBAN is sent.
        lastValidatedIban = "";

        if (TextUtils.isEmpty(mEditTextIBAN.getText()) || mEditTextIBAN.getText().toString().equals(lastValidatedIban)) {
            return;
        }
        lastValidatedIban = mEditTextIBAN.getText().toString();
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        if (mEditTextIBAN.getText().toString().startsWith("HR") && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
            BankApi.checkIBAN(context, lastValidatedIban, AppConstants.Currency.hrk.getCode());
        } else {
            BankApi.checkIBAN(context, lastValidatedIban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0);

        }

    }

    /**
     * onValidateIBAN resets it to "" after a failed check.
     */
    private String lastValidatedIban;

    /**
     * Decides whether a POB check is needed and what happens next. Under eur no server check is
     * made and the pending action runs at once. Otherwise model 99 is always sent to
     * BankApi.checkPob; another model is sent when the number changed since the last check or an
     * action is pending, and onResponsePOB then runs that action. An empty model shows the model
     * error.
     */
    private void validatePob() {
        if (DEBUG) {
            Log.d(getLogTag(), "validatePOB()");
        }
        int model = -1;
        String confirmationNumber = null;
        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText())) {
            // The normalized number, mode 2, is written back so the field shows what will be
            // checked and sent.
            confirmationNumber = AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currency, getContext());
            mEditTextConfirmationCallNumber.setText(confirmationNumber);
        }

        if (!TextUtils.isEmpty(mEditTextModel.getText())) {
            model = Integer.parseInt(mEditTextModel.getText().toString());
        }


        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
            // The eur path records the values and clears the pending flags itself, since no
            // onResponsePOB reply will arrive to do it.
            lastModelNumber = model;
            lastConfirmationNumber = confirmationNumber;
            if (payPending) {
                submitPayment();
            } else if (savePending) {
                saveOrder();
            } else if (additionalInfoPending) {
                openAdditionalInfo();
            }
            payPending = false;
            savePending = false;
            additionalInfoPending = false;
            return;
        }

        if (model > -1) {

            // Model 99 is checked even with an empty number, which is sent as "".
            if (model == 99) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                if (confirmationNumber == null) {
                    confirmationNumber = "";
                }
                BankApi.checkPob(context, mEditTextIBAN.getText().toString(), model, confirmationNumber);
                lastModelNumber = model;
                lastConfirmationNumber = confirmationNumber;
                return;
            }
            // Only a changed pair starts a check: last (5, "123") and now (5, "123") sends
            // nothing, while (5, "124") does.
            if (!TextUtils.isEmpty(confirmationNumber)
                    && (model != lastModelNumber || !confirmationNumber.equals(lastConfirmationNumber))) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                String pobString = AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currency, getContext());
                mEditTextConfirmationCallNumber.setText(confirmationNumber);
                BankApi.checkPob(context, mEditTextIBAN.getText().toString(), model, pobString);
                lastModelNumber = model;
                lastConfirmationNumber = confirmationNumber;
            }
            // A pending action always starts a check so onResponsePOB can run it; when the pair
            // also changed, checkPob is called twice in a row.
            if (payPending || savePending || additionalInfoPending) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                String pobString = AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currency, getContext());
                mEditTextConfirmationCallNumber.setText(confirmationNumber);
                BankApi.checkPob(context, mEditTextIBAN.getText().toString(), model, pobString);
                lastModelNumber = model;
                lastConfirmationNumber = confirmationNumber;
            }

        } else {
            showMessageDialog(getString(R.string.txt_error_model), "", true);
        }

    }

    /**
     * Switches the working currency and AccountStore's default state to the chosen state and shows
     * its valuta.
     */
    @Override
    public void onStateSelected(int selectedIndex, StateModel item, String buttonTag) {
        currency = item.getValuta();
        AccountStore.getInstance().setDefaultState(item);
        zapadCurrencyPicker.setText(item.getValuta());
    }

    /**
     * Adds the currency to the existing arguments or a new Bundle; like the other with* builders
     * it returns this for chaining, and setArguments is only allowed before the fragment's state
     * is saved.
     */
    public PaymentOrderFragment withCurrency(String currency) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(bundle_key_currency, currency);
        setArguments(args);
        return this;
    }

    public PaymentOrderFragment withMode(AppConstants.FragmentMode mode) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putInt(bundle_key_mode, mode.getValue());
        setArguments(args);
        return this;
    }

    public PaymentOrderFragment withScan(boolean shouldScan) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putBoolean(bundle_key_should_scan, shouldScan);
        setArguments(args);
        return this;
    }

    public PaymentOrderFragment withTitle(String title) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(bundle_key_title, title);
        setArguments(args);
        return this;
    }

    /**
     * Returns the stored scan flag, or false when it was never set.
     */
    public boolean shouldScan() {
        if (getArguments() != null && getArguments().containsKey(bundle_key_should_scan)) {
            return getArguments().getBoolean(bundle_key_should_scan);
        }
        return false;
    }

    /**
     * Tapping the country row or title opens the spinner's drop-down.
     */
    @OnClick({R.id.relativeLayoutCountry, R.id.textViewCountry})
    public void countryClicked() {
        if (mSpinnerEnterCountry != null) {
            mSpinnerEnterCountry.performClick();
        }
    }

    public PaymentOrderFragment withReverse(boolean reverse) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putBoolean(bundle_key_reverse, reverse);
        setArguments(args);
        return this;
    }

    /**
     * Runs after a confirmation dialog closes. A 100 ms delayed post moves focus off the address
     * field. When confirmed, the form and session are cleared, and if a signature was required the
     * flag is reset and a back press is sent. In every case touches are re-enabled and
     * isPaymentInProgress cleared.
     */
    @Override
    public void onConfirm(boolean confirmed) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditTextAddress.clearFocus();
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            }
        }, 100);

        if (confirmed) {
            clearForm();
            if (OrderSession.getInstance().isSignatureRequired()) {
                OrderSession.getInstance().setSignatureRequired(false);
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }
            OrderSession.getInstance().clearSessionFields();
        }

        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        isPaymentInProgress = false;
    }

    /**
     * Returns true when the field is empty, meaning invalid, and false after clearing the error
     * otherwise. Empty VBDI, BBAN or control-number fields show the shared bbanError text and are
     * not added to missingFieldsMessage.
     */
    public boolean validateField(EditTextCustom editTextField, TextInputLayout textInputLayout, TextView textView) {
        if (TextUtils.isEmpty(editTextField.getText().toString())) {
            textInputLayout.setVisibility(View.VISIBLE);
            if (textInputLayout == vbdiTextInputLayout ||
                    textInputLayout == controlNumberTextInputLayout || textInputLayout == bbanTextInputLayout) {
                bbanError.setVisibility(View.VISIBLE);
                bbanError.setText(getResources().getString(R.string.this_field_is_mandatory));
            } else {
                textInputLayout.setError(getResources().getString(R.string.this_field_is_mandatory));
                missingFieldsMessage += textView.getText() + ", ";
            }
            return true;
        } else {
            textInputLayout.setError(null);
            return false;
        }
    }

    /**
     * Handles picker, PIN, title and date results. A result with the picker's selected_data_index
     * extra comes from a PickerDialogFragment (purpose code or currency); one without it comes
     * from the PIN screen, the title dialog, the date picker or a back-press request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ACCOUNT_PICKER) {
                // The account picker returns the chosen AccountModel as a parcelable; withAccount
                // applies it and recomputes the balance.
                withAccount((AccountModel) data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value"));
                return;
            }
            if (requestCode == REQUEST_DATE_PICKER) {
                // With REQUEST_DATE_PICKER, the index maps into the sorted purposeCodes list built
                // in onClickPurposeCode.
                Integer index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                if (purposeCodes != null) {
                    PurposeCodeModel purposeCode = purposeCodes.get(index);
                    showPurposeCode(purposeCode);
                }
            }
            if (!data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index")) {
                //not from picker fragment

                if (requestCode == REQUEST_VERIFY_PIN) {
                    if (pendingOrder != null) {
                        if (navigationListener != null) {
                            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                        }

                        // After a 500 ms delay the pending order is signed; signatureRequired is
                        // then set so that onConfirm sends a back press after the final dialog.
                        final Handler handler = new Handler(Looper.getMainLooper()); //delay triggered
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (navigationListener != null) {
                                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                                }
                                BankApi.signOrders(context, pendingOrder.getNalogpotpisdata(), pendingOrder.getNKSpripBr());
                                pendingOrder = null;
                                OrderSession.getInstance().setSignatureRequired(true);
                            }
                        }, 500);
                    }


                } else if (requestCode == REQUEST_ENTER_TITLE) {
                    // The title dialog serves both the template button and showEnterTitleDialog,
                    // so confirming either saves a template with this title.
                    orderTitle = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.input_value");
                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + orderTitle);
                    }
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    saveWithTitle();
                } else if (requestCode == REQUEST_DATE_PICKER) {
                    // A missing date extra gives 0L.
                    selectedDateMillis = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", 0L);
                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + selectedDateMillis);
                    }
                    mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));
                } else if (requestCode == REQUEST_BACK_PRESS) {
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                    }
                }
            } else {
                // The currency picker index selects a state of the selected account, and its full
                // balance is put into the amount field.
                if (requestCode == REQUEST_CURRENCY_PICKER) {
                    int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                    StateModel stateModel = AccountStore.getInstance().getSelectedAccount().getStanje().get(index);

                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value") + " index: "
                                + index);
                    }
                    if (DEBUG) {
                        Log.d(getLogTag(), "Valuta: " + stateModel.getValuta() + " iznos: " + stateModel.getIznos());
                    }

                    mEditTextAmount.setText(String.valueOf(stateModel.getIznos()));
                }
            }
        } else {
            // Cancelling the PIN screen cancels the pending order using its reference and its
            // first item's valuta.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (requestCode == REQUEST_VERIFY_PIN) {
                    if (pendingOrder != null) {
                        BankApi.cancelPaymentOrder(false, requireActivity(), pendingOrder.getNKSpripBr(), "", pendingOrder.getNalogpotpisdata().get(0).getValuta());
                    }
                }
            }
        }
    }


    /**
     * Clears the session and opens an empty template-details screen.
     */
    @Subscribe
    public void onAddTemplate(AddTemplateEvent addTemplateEvent){
        if (DEBUG) {
            Log.d(getLogTag(), "onAddTemplate() -> ");
        }
        OrderSession.getInstance().clearSessionFields();
        openTemplateDetails();
    }

    /**
     * Only a two-character check digit is accepted: it fills the control-number field and, for
     * internal foreign-currency payments, continues with checkZapadAccount.
     */
    @Subscribe
    public void onCheckControlNumberResponse(ResponseCheckControlNumberModel controlNumberModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onCheckControlNumberResponse - > ");
        }
        String controlNumber = controlNumberModel.getCheckDig();
        int controlNumberLength = controlNumber.length();

        if (controlNumberLength == 2) {
            EventBus.getInstance().post(new MessageEvent());
            controlNumberTextInput.setText(controlNumber);

            if (paymentType == PaymentsActivity.PaymentType.INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES) {
                BankApi.checkZapadAccount(getContext());
            }
        }
    }

    /**
     * Any ResponseCheckAccountZapadModel reply is shown as a valid BBAN and clears the BBAN error.
     */
    @Subscribe
    public void onCheckInternalPaymentBban(ResponseCheckAccountZapadModel responseCheckAccountZapadModel) {
        Toast.makeText(getContext(), getResources().getString(R.string.bban_check_valid), Toast.LENGTH_SHORT).show();
        bbanError.setVisibility(View.GONE);
        bbanError.setText("");
    }

    /**
     * Opens the account picker; its result arrives in onActivityResult under
     * REQUEST_ACCOUNT_PICKER.
     */
    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccounts() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }
        AccountPickerDialogFragment newFragment = new AccountPickerDialogFragment();
        newFragment.setTargetFragment(this, REQUEST_ACCOUNT_PICKER);
        try {
            newFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            newFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Prepares the model and number, stores the chosen country code in OrderSession's device-id
     * slot (restored in onResume when there is no template), and then opens the
     * additional-information screen directly or, when both a confirmation number and an IBAN are
     * present, after validatePob with additionalInfoPending set.
     */
    @OnClick(R.id.relativeLayoutAdditionalInfo)
    public void onClickAdditionalInfo() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickPay() -> ");
        }

        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();
        }

        // When both model and number are empty, model 99 is filled in so no number is required.
        if (TextUtils.isEmpty(mEditTextModel.getText().toString()) && TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextModel.setText("99");
        }

        if (countriesAdapter!=null && countriesAdapter.getSelectedCountryCode()!=null){
            OrderSession.getInstance().setDeviceId(countriesAdapter.getSelectedCountryCode());
        }
        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString()) && !TextUtils.isEmpty(mEditTextIBAN.getText().toString())) {
            additionalInfoPending = true;
            validatePob();

        } else {
            openAdditionalInfo();
        }

        AndroidUtils.hideKeyboard(context, mEditTextConfirmationCallNumber);
    }

    /**
     * Builds the BBAN as VBDI + BBAN + control number, for example 3 + 13 + 2 characters gives 18.
     * Internal foreign-currency payments call checkZapadAccount instead; other types call
     * checkBBAN with TRUE, which onPayValidateBban reads as a stand-alone check rather than a
     * payment step.
     */
    @OnClick(R.id.checkBbanButton)
    public void onClickCheckBBAN() {
        if (vbdiTextInput.getText().toString().length() == 3
                && bbanTextInput.getText().toString().length() == 13) {
            String bban = vbdiTextInput.getText().toString() + bbanTextInput.getText().toString() + controlNumberTextInput.getText().toString();


            if (paymentType == PaymentsActivity.PaymentType.INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES) {
                BankApi.checkZapadAccount(context);
            } else {
                BankApi.checkBBAN(context, bban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0, Boolean.TRUE);
            }
        } else {
            SimpleConfirmationDialogFragment fragment = SimpleConfirmationDialogFragment.createDismissible(getString(R.string.fill_in_bban_fields), "",
                    true);
            fragment.show(getFragmentManager(), getLogTag());
        }
    }

    /**
     * Opens the date picker without past dates. When the lock flag is set, the maximum date is
     * selectedDateMillis plus daysToMillis of SessionManager's getPageSize().
     */
    @OnClick({R.id.textViewOnDate, R.id.textViewOnDateTitle})
    public void onClickDate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickDate() ->  current date: " + selectedDateMillis + " maxdays date: " + SessionManager.getInstance().getPageSize());
        }
        DatePickerDialogFragment newFragment = DatePickerDialogFragment.newInstance(false);
        newFragment.setTargetFragment(this, REQUEST_DATE_PICKER);
        newFragment.setAllowPastDates(false);
        if (getArguments() != null && getArguments().containsKey(bundle_key_should_lock_max_date) && navigationListener != null) {
            shouldLockMaxDate = getArguments().getBoolean(bundle_key_should_lock_max_date);
            if (shouldLockMaxDate) {
                newFragment.setMaxDate(selectedDateMillis +
                        DateStringUtils.daysToMillis(SessionManager.getInstance().getPageSize()));
            }
        }
        try {
            newFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            newFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Starts the payment chain. A blocked account or an eur internal foreign-currency payment
     * stops it with a message. With an IBAN, BankApi.checkIban runs first and onPayValidateIban
     * continues with validatePob; without one, validatePob runs at once with payPending set.
     */
    @OnClick(R.id.buttonPay)
    public void onClickPay() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBANOnPay()() -> ");
        }

        if (paymentType == PaymentsActivity.PaymentType.INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES) {
            if (AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
                showMessageDialog(getString(R.string.internal_payment_in_foreign_currencies_wrong_currency_type), "", true);
                return;
            }
        }

        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();
        }

        if (TextUtils.isEmpty(mEditTextModel.getText().toString()) && TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextModel.setText("99");
        }

        if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
            showMessageDialog(getString(R.string.blocked_account), "", true);
            return;
        }

        if (!TextUtils.isEmpty(mEditTextIBAN.getText())) {
            String accountIban = mEditTextIBAN.getText().toString();
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }
            if (TextUtils.isEmpty(currency)) {
                currency = AccountStore.getInstance().getDefaultState().getValuta();
            }
            // As in validateIban, an "HR" IBAN under eur is checked with the hrk currency code.
            if (mEditTextIBAN.getText().toString().startsWith("HR") && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
                BankApi.checkIban(context, accountIban, AppConstants.Currency.hrk.getCode());
            } else {
                BankApi.checkIban(context, accountIban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0);
            }
        } else {
            if (DEBUG) {
                Log.d(getLogTag(), "onClickPay() -> ");
            }
            if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                payPending = true;
                validatePob();
            } else {
                payPending = true;
                validatePob();
            }
        }
    }


    /**
     * Opens the purpose-code picker from purposeCodeResponse, or shows the retry message if the
     * list has not arrived.
     */
    @OnClick(R.id.purposeCodeLayout)
    public void onClickPurposeCode() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickPurposeCode() -> ");
        }
        PickerDialogFragment newFragment;

        purposeCodeMode = OrderSession.getInstance().getTemplate() == null ? AppConstants.FragmentMode.new_mode.getValue() : AppConstants.FragmentMode.edit_mode.getValue();
        if (purposeCodeMode != AppConstants.FragmentMode.preview_mode.getValue()) {
            if (purposeCodeResponse == null || purposeCodeResponse.getSifraNamRespResult() == null) {
                showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
                return;
            }
            purposeCodes = purposeCodeResponse.getSifraNamRespResult().getSifnamdata();

            // Sorts by "nam - opis" using the raw nam, while the displayed text drops a blank nam,
            // so the picker order follows the raw strings.
            Collections.sort(purposeCodes, new Comparator<PurposeCodeModel>() {
                @Override
                public int compare(PurposeCodeModel purposeCode1, PurposeCodeModel purposeCode2) {
                    String purposeCodeString1 = purposeCode1.getNam() + " - " + purposeCode1.getOpis();
                    String purposeCodeString2 = purposeCode2.getNam() + " - " + purposeCode2.getOpis();
                    return purposeCodeString1.compareTo(purposeCodeString2);
                }
            });
            // Names are built only once, so later openings reuse the first list even if
            // purposeCodes was re-sorted from a new response.
            if (purposeCodeNames == null || purposeCodeNames.length == 0) {
                purposeCodeNames = new String[purposeCodes.size()];
                for (int i = 0; i < purposeCodes.size(); i++) {
                    PurposeCodeModel purposeCode = purposeCodes.get(i);
                    String purposeCodeString = "";
                    if (TextUtils.isEmpty(purposeCode.getNam().trim())) {
                        purposeCodeString = purposeCode.getOpis();
                    } else {
                        purposeCodeString = purposeCode.getNam().trim() + " - " + purposeCode.getOpis();
                    }
                    purposeCodeNames[i] = purposeCodeString;
                }
            }

            newFragment = PickerDialogFragment.newInstance(purposeCodeNames);
            // The picker reuses REQUEST_DATE_PICKER; onActivityResult recognises it by the
            // selected_data_index extra.
            newFragment.setTargetFragment(this, REQUEST_DATE_PICKER);
            try {
                newFragment.show(getFragmentManager(), getLogTag());
            } catch (Exception e) {
                newFragment.show(getChildFragmentManager(), getLogTag());
                e.printStackTrace();
            }
        }
    }


    /**
     * Saves directly when there is no confirmation number; otherwise savePending is set and
     * validatePob decides when saveOrder runs.
     */
    @OnClick(R.id.buttonSave)
    public void onClickSave() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSave() -> ");
        }

        if (TextUtils.isEmpty(mEditTextModel.getText().toString()) && TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextModel.setText("99");
        }

        if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            saveOrder();
        } else {
            savePending = true;
            payPending = false;
            validatePob();
        }
    }

    /**
     * Prepares the model and number as the other buttons do, then asks for a template name; the
     * result goes through onActivityResult to saveWithTitle.
     */
    @OnClick(R.id.buttonSaveAsTemplate)
    public void onClickSaveAsTemplate() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickSaveAsTemplate() -> ");
        }
        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();
        }

        if (TextUtils.isEmpty(mEditTextModel.getText()) && TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextModel.setText("99");
        }

        EnterTitleDialogFragment newFragment = EnterTitleDialogFragment.newInstance(false);
        newFragment.setMessage(getString(R.string.template_name));
        newFragment.setContent(getString(R.string.enter_template_name));
        newFragment.setTargetFragment(this, REQUEST_ENTER_TITLE);
        try {
            newFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            newFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Before opening templates, a non-empty currency is replaced by "HRK" when the session code is
     * hrk and by "EUR" otherwise.
     */
    @OnClick(R.id.textViewTemplate)
    public void onClickTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickTemplate() -> ");
        }
        if (navigationListener != null) {
            TemplatesFragment templatesFragment = TemplatesFragment.newInstance(AccountStore.getInstance().getViewMode());

            if (!TextUtils.isEmpty(currency)) {
                if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode()) {
                    currency = AppConstants.Currency.hrk.name().toUpperCase();

                } else {
                    currency = AppConstants.Currency.eur.name().toUpperCase();
                }
            }
            templatesFragment.setCurrency(currency);
            templatesFragment.setFragmentResult(true);
            navigationListener.showFragment(templatesFragment);
        }
    }

    /**
     * Binds views before setupViews, which needs them. The purpose-code, BBAN and payer-number
     * layouts are hidden afterwards, overriding anything setupViews set for them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_payment_order, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        if(AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur))
        {
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        }
        else
        {
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        }
        zapadPayerConfirmationCallNumberLayout.setVisibility(View.GONE);
        purposeCodeLayout.setVisibility(View.GONE);
        bbanLayout.setVisibility(View.GONE);
        checkBbanButton.setVisibility(View.GONE);

        mEditTextName.enableSlashFilter();
        mEditTextAddress.enableSlashFilter();
        mEditTextPaymentDescription.enableSlashFilter();

        return view;
    }

    /**
     * Leaving the screen resets the finished flag and clears the session fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderSession.getInstance().setFinished(false);
        OrderSession.getInstance().clearSessionFields();
    }

    /**
     * After the transition-animation delay, posts MessageEvent and NoInternetConnectionModel and
     * opens the alert screen with its error action.
     */
    @Subscribe
    public void onErrorReceived(ErrorEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onErrorReceived() -> "+event.getCode()+" body: "+event.getBody());
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(new MessageEvent());
                EventBus.getInstance().post(new NoInternetConnectionModel());
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        }, getResources().getInteger(R.integer.animation_duration_transition));
    }

    /**
     * Focusing a field clears its error; the same pattern is used for city, confirmation number,
     * IBAN, name and description.
     */
    @OnFocusChange(R.id.editTextAddress)
    public void onFocusChangeEditTextAddress(boolean hasFocus) {

        if (hasFocus) {
            mTextInputLayoutAddress.setError("");
        }
    }

    /**
     * Set to false by openAdditionalInfo and back to true by setupViews.
     */
    private boolean shouldFocusAmount = true;

    /**
     * When the amount field loses focus while empty or without a positive amount, focus is sent
     * back to it.
     */
    @OnFocusChange(R.id.editTextAmount)
    public void onFocusChangeEditTextAmount(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextAmount() -> " + hasFocus + " text: " + mEditTextAmount.getText());
        }
        if ((!hasFocus && TextUtils.isEmpty(mEditTextAmount.getText())) || (!hasFocus && !mEditTextAmount.hasPositiveAmount())) {
            focusAmountField();
        }
    }

    @OnFocusChange(R.id.editTextCity)
    public void onFocusChangeEditTextCity(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutCity.setError("");
        }
    }

    /**
     * Losing focus with a number runs a check-only validatePob with all pending actions cleared;
     * if a submission just marked the session finished, the check is skipped once and the flag
     * reset.
     */
    @OnFocusChange(R.id.editTextConfirmationCallNumber)
    public void onFocusChangeEditTextConfirmationCallNumber(boolean hasFocus) {

        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextConfirmationCallNumber() -> " + hasFocus);
        }
        if ((!hasFocus && !TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText())) ) {
            if (!OrderSession.getInstance().isFinished()) {
                payPending = false;
                savePending = false;
                additionalInfoPending = false;
                validatePob();
            } else {
                OrderSession.getInstance().setFinished(false);
            }
        } else if (hasFocus) {
            mTextInputLayoutConfirmationCallNumber.setError("");
        }
    }

    /**
     * Last pair sent to the POB check; validatePob compares against it to skip repeated requests
     * for unchanged values.
     */
    private int lastModelNumber;
    private String lastConfirmationNumber;

    @OnFocusChange(R.id.editTextIBAN)
    public void onFocusChangeEditTextIBAN(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextIBAN() -> " + hasFocus);
        }
        // Leaving a non-empty IBAN field starts validateIban.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextIBAN.getText())) {
            validateIban();
        }
        if (hasFocus) {
            mTextInputLayoutIBAN.setError("");
        }
    }

    @OnFocusChange(R.id.editTextModel)
    public void onFocusChangeEditTextModel(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextModel() -> " + hasFocus);
        }
        // Same check-only rule as for the confirmation number, triggered by the model field.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextModel.getText())) {
            if (!OrderSession.getInstance().isFinished()) {
                payPending = false;
                savePending = false;
                additionalInfoPending = false;
                validatePob();
            } else {
                OrderSession.getInstance().setFinished(false);
            }
        }
    }

    @OnFocusChange(R.id.editTextName)
    public void onFocusChangeEditTextName(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutName.setError("");
        }
    }

    @OnFocusChange(R.id.editTextPaymentDescription)
    public void onFocusChangeEditTextPaymentDescription(boolean hasFocus) {

        if (hasFocus) {
            mTextInputLayoutPaymentDescription.setError("");
        }
    }

    @Subscribe
    public void onGetParametersResponse(ResponseGetParametersModel responseGetParametersModel) {
        // Only the first parameter is read; requiresPin keeps its previous value if it is missing.
        if (responseGetParametersModel != null && !responseGetParametersModel.getParam().isEmpty() &&
                responseGetParametersModel.getParam().get(0).getVrijednost() != null) {
            requiresPin = responseGetParametersModel.getParam().get(0).getVrijednost().equals("1");
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag means onResume will not re-block touches after a pause.
        isPaymentInProgress = false;
    }
    /**
     * Handles a BBAN reply. With getCheck() true (the stand-alone check), code 0 reports success
     * and fills empty-or-not name, address and city from non-null values, and -1 shows the BBAN
     * error. Otherwise code 0 continues the payment through validatePob with payPending set, and
     * -1 marks the IBAN field invalid.
     */
    @Subscribe
    public void onPayValidateBban(ResponseCheckBBANModel responseCheckBBANModel) {

        if (responseCheckBBANModel.getCheck()) {
            if (responseCheckBBANModel.getErrorCode() == 0) {
                bbanError.setText("");
                bbanError.setVisibility(View.GONE);
                showMessageDialog(getResources().getString(R.string.bban_check_valid), "", true);
                if (responseCheckBBANModel.getImeVlasnika() != null) {
                    mEditTextName.setText(responseCheckBBANModel.getImeVlasnika());

                }

                if (responseCheckBBANModel.getAdresa() != null) {
                    mEditTextAddress.setText(responseCheckBBANModel.getAdresa());
                }

                if (responseCheckBBANModel.getMjesto() != null) {
                    mEditTextCity.setText(responseCheckBBANModel.getMjesto());
                }
            } else if (responseCheckBBANModel.getErrorCode() == -1) {
                bbanError.setVisibility(View.VISIBLE);
                bbanError.setText(getResources().getString(R.string.invalid_iban));
            }
        } else {
            if (responseCheckBBANModel.getErrorCode() == 0) {
                if (DEBUG) {
                    Log.d(getLogTag(), "onClickPay() -> ");
                }
                if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                    payPending = true;
                    validatePob();
                } else {
                    payPending = true;
                    validatePob();
                }

            } else if (responseCheckBBANModel.getErrorCode() == -1) {
                mTextInputLayoutIBAN.setVisibility(View.VISIBLE);
                mTextInputLayoutIBAN.setErrorEnabled(true);
                mTextInputLayoutIBAN.setError(getResources().getString(R.string.invalid_iban));
            }
        }
    }

    /**
     * Code 0 continues to validatePob with payPending set; codes -200 and -300 mark the IBAN
     * invalid; any other code does nothing here.
     */
    @Subscribe
    public void onPayValidateIban(ResponseOnPayCheckIbanModel onPayCheckIbanModel) {
        if (onPayCheckIbanModel.getErrorCode() == 0) {
            if (DEBUG) {
                Log.d(getLogTag(), "onClickPay() -> ");
            }
            payPending = true;
            validatePob();
        } else if (onPayCheckIbanModel.getErrorCode() == -200 || onPayCheckIbanModel.getErrorCode() == -300) {
            mTextInputLayoutIBAN.setVisibility(View.VISIBLE);
            mTextInputLayoutIBAN.setErrorEnabled(true);
            mTextInputLayoutIBAN.setError(getResources().getString(R.string.invalid_iban));
        }
    }

    /**
     * Asks for confirmation before cancelling; confirming shows a progress dialog and calls
     * cancelOrder with the template's rbr and the currency code, and onReceiveReverseResponse
     * handles the reply.
     */
    @Subscribe
    public void onReceiveReverse(ReverseEvent reverseEvent) {

        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveReverse() -> ");
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.confirm_order_delete));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                BankApi.cancelOrder(context, templateModel.getRbr(),"", AppConstants.Currency.fromName(currency).getCode());
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
                dialog.dismiss();
            }
        });
        dialog.show();
        //noinspection ConstantConditions
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));
        //noinspection ConstantConditions
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));
    }

    /**
     * Announces the deletion, then after the fade-animation delay sends a back press.
     */
    @Subscribe
    public void onReceiveReverseResponse(ResponseCancelOrderModel reverseResponse) {

        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveReverseResponse() -> ");
        }

        EventBus.getInstance().post(new MessageEvent(getString(R.string.order_successfully_deleted)));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }
        }, getResources().getInteger(R.integer.animation_duration_fade));
    }

    @Subscribe
    public void onResponsePOB(ResponseCheckPOBModel responsePOBModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePOB() -> "+responsePOBModel.getErrorCode()+" message: "+responsePOBModel.getErrorMsg());
        }
        // The error code arrives as a string; "0" marks the number valid and runs the pending
        // action.
        if (Integer.parseInt(responsePOBModel.getErrorCode()) == 0) {
            isPobValid = true;
            //pob ok
            if (payPending) {
                submitPayment();
            } else if (savePending) {
                saveOrder();
            } else if (additionalInfoPending) {
                openAdditionalInfo();
            }
        } else {

            isPobValid = false;

            // With getProvPOB() equal to 1 an invalid number stops the action and shows the server
            // message; otherwise the pending action still runs.
            if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 1) {
                showMessageDialog(responsePOBModel.getErrorMsg(), "", true);
            } else {
                //pob is not ok but we still submit the order as long as this option is enabled
                if (payPending) {
                    submitPayment();
                } else if (savePending) {
                    saveOrder();
                } else if (additionalInfoPending) {
                    openAdditionalInfo();
                }
            }
        }
        // Clearing all flags after any reply stops a later reply from repeating the same action.
        payPending = false;
        savePending = false;
        additionalInfoPending = false;
    }

    /**
     * This is the result of setPaymentOrder. With code 0 and no transkey, the text depends on the
     * currency; with a transkey, the key is shown in the success text. Other codes show the server
     * message. Closing the dialog calls onConfirm.
     */
    @Subscribe
    public void onResponsePaid(ResponseSetOrderModel model) {
        // Any non-zero code keeps the server's error message as the dialog text.
        String message = model.getErrorMsg();
        if (model.getErrorCode() == 0) {
            if (TextUtils.isEmpty(model.getTranskey()) || model.getTranskey().equals("")) {
                if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
                    message = getString(R.string.order_is_processing);
                } else {
                    message = getString(R.string.payment_order_success);
                }
            } else {
                message = String.format(getString(R.string.payment_order_success_code), model.getTranskey());
            }
        }

        showConfirmationDialog(true, message, "", this);
        mPaymentOrderFragmentRelativeLayout.requestFocus();

    }

    /**
     * Code 0 with no signed items reports insufficient rights; otherwise the first signed item
     * goes to setPaymentOrder, whose reply onResponsePaid shows. platiNalogProv is 1 only for
     * internal foreign-currency payments and null otherwise. A non-zero code shows the server
     * message.
     */
    @Subscribe
    public void onResponsePaidTemplate(ResponsePayModel template) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePaidTemplate() -> "+template.getErrorCode());
        }
        if (template.getErrorCode() == 0) {
            if (template.getPotpisani().length == 0) {
                showConfirmationDialog(true, getString(R.string.rights_inssuficient), "", this);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else {
                AccountStore.getInstance().getDefaultState().getValuta();

                int valuta = OrderSession.getInstance().getCurrencyCode();

                Integer platiNalogProv = null;

                if (paymentType == PaymentsActivity.PaymentType.INTERNAL_PAYMENT_IN_FOREIGN_CURRENCIES) {
                    platiNalogProv = 1;
                }

                BankApi.setPaymentOrder(context, template.getPotpisani()[0], valuta, platiNalogProv, null);
            }
        } else {
            showConfirmationDialog(true, template.getErrorMsg(), "", this);
        }
    }

    /**
     * Handles the submitOrder reply. pendingOrder is stored before any check, so the PIN result
     * can use it. An empty item list or code -1 shows the message. For a payment, fee and balance
     * checks run and then the PIN screen opens; for a save, the saved message is shown, the form
     * and session cleared and a back press sent.
     */
    @Subscribe
    public void onResponsePayTemplate(ResponseOrderModel responseOrderModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePayTemplate() -> "+pendingSubmit);
        }
        pendingOrder = responseOrderModel;
        if (responseOrderModel.getNalogpotpisdata().size() <= 0) {
            showMessageDialog(responseOrderModel.getErrorMsg(), "", true);
            return;
        }

        if (responseOrderModel.getErrorCode() == -1) {
            showMessageDialog(responseOrderModel.getErrorMsg(), "", true);
            return;
        }

        Calendar cal = Calendar.getInstance();
        Calendar dateToCal = Calendar.getInstance();
        dateToCal.setTimeInMillis(selectedDateMillis);

        // Funds checks apply only when the date is not in the future, matching submitPayment.
        if (dateToCal.after(cal)) {
            if (DEBUG) {
                Log.d("daycheck", "buducnostt");
            }
        } else {
            if (pendingSubmit) {
                if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.hrk.getCode()) {
                    // For hrk, the fee is what tips the balance: balance 100, amount 95, fee 10
                    // gives 95 < 100 and 105 > 100, so the insufficient-funds message appears. An
                    // amount of 120 was already stopped by submitPayment.
                    if (mEditTextAmount.getAmountAsDouble() < availableBalance && mEditTextAmount.getAmountAsDouble() + responseOrderModel.getIznak() > availableBalance) {

                        showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                        return;
                    }
                } else if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {

                    // For eur the fee is compared with the hrk balance found among the account's
                    // states; for example a fee of 5 against an hrk balance of 3 shows the eur fee
                    // message.
                    double availableBalanceHrk = 0;
                    double availableBalanceEur = 0;
                    for (StateModel stateModel : AccountStore.getInstance().getSelectedAccount().getStanje()) {

                        if (stateModel.getVal() == AppConstants.Currency.hrk.getCode()) {
                            availableBalanceHrk = stateModel.getIznos();
                        }
                        if (stateModel.getVal() == AppConstants.Currency.eur.getCode()) {
                            availableBalanceEur = stateModel.getIznos();
                        }
                    }
                    if ((responseOrderModel.getIznak()) > availableBalanceHrk) {

                        showMessageDialog(getString(R.string.error_insufficient_funds_fee_eur), "", true);
                        mPaymentOrderFragmentRelativeLayout.requestFocus();
                        return;

                    } else if (Double.valueOf(responseOrderModel.getNalogpotpisdata().get(0).getSvota())
                            > availableBalanceEur && (responseOrderModel.getIznak()) > availableBalanceHrk) {
                        showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                        mPaymentOrderFragmentRelativeLayout.requestFocus();
                        return;
                    }
                }
            }
        }

        // Fee currency: valnak 0 uses the session currency, the hrk code uses "HRK", and any other
        // code starts as "EUR" and is replaced by the valuta of an account state whose val equals
        // valnak.
        String feeCurrency = "";

        if (pendingSubmit) {


            String amountCurrency = AppConstants.Currency.fromCode(responseOrderModel.getNalogpotpisdata().get(0).getValuta()).toString().toUpperCase();
            if (pendingOrder.getValnak() == 0) {
                if (AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()) != null) {
                    feeCurrency = AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()).name().toUpperCase();
                }
            } else if (pendingOrder.getValnak() == AppConstants.Currency.hrk.getCode()) {
                feeCurrency = AppConstants.Currency.hrk.name().toUpperCase();
            } else {
                feeCurrency = AppConstants.Currency.eur.name().toUpperCase();

                ArrayList<StateModel> stanjeList = AccountStore.getInstance().getSelectedAccount().getStanje();

                for (int i = 0; i < stanjeList.size(); i++) {
                    if (stanjeList.get(i).getVal() == pendingOrder.getValnak()) {
                        feeCurrency = stanjeList.get(i).getValuta();
                    }
                }
            }

            String iznosString = DateStringUtils.formatAmount(responseOrderModel.getIznak());

            // The first item's svota is formatted with German grouping, so 1234.5 becomes
            // "1.234,5".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
            String rate = formatter.format(Double.valueOf(responseOrderModel.getNalogpotpisdata().get(0).getSvota()));
            String message;
            // requiresPin picks the 902 texts, split by naplata 1 or immediate; otherwise the
            // payments text is used. All take the same five arguments.
            if (requiresPin) {
                if (pendingOrder.getNaplata() == 1) {
                    message = String.format(getString(R.string.pin_verification_title_option_902), 1, rate, amountCurrency, iznosString, feeCurrency);
                } else {
                    message = String.format(getString(R.string.pin_verification_title_option_902_immediate), 1, rate, amountCurrency, iznosString, feeCurrency);
                }
            } else {
                message = String.format(getString(R.string.pin_verification_title_payments), 1, rate, amountCurrency, iznosString, feeCurrency);
            }
            // The PIN result returns to onActivityResult under REQUEST_VERIFY_PIN, where signing
            // or cancellation happens.
            startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), message), REQUEST_VERIFY_PIN);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            return;
        }

        showMessageDialog(getString(R.string.template_saved_successfully), "", true);
        mPaymentOrderFragmentRelativeLayout.requestFocus();
        OrderSession.getInstance().clearSessionFields();
        clearForm();
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    @Subscribe
    public void onResponseSaveTemplate(ResponseSaveTemplateModel responseSaveTemplateModel) {
        EventBus.getInstance().post(new MessageEvent());
        // Code -1 or any negative code with a message shows that message; a negative code without
        // a message opens the error alert. Non-negative codes also show the server message.
        if (responseSaveTemplateModel.getErrorCode() < 0) {
            if (responseSaveTemplateModel.getErrorCode() == -1) {
                showMessageDialog(responseSaveTemplateModel.getErrorMsg(), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else if (responseSaveTemplateModel.getErrorMsg() != null) {
                showMessageDialog(responseSaveTemplateModel.getErrorMsg(), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else {
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        } else {
            showMessageDialog(responseSaveTemplateModel.getErrorMsg(), "", true);
            mPaymentOrderFragmentRelativeLayout.requestFocus();
        }
    }

    /**
     * Re-applies or clears the touch block, refills the form from an unconfirmed session template,
     * restores the description token, country selection and timestamp, and updates the toolbar.
     * setConfirmed(false) at the end means the template is loaded again on the next resume unless
     * something marks it confirmed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isPaymentInProgress && getActivity() != null) {
            //prevent user interaction to the system while request is being processed
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }


        if (OrderSession.getInstance().getTemplate() != null && !OrderSession.getInstance().isConfirmed()) {
            if (DEBUG) {
                Log.d(getLogTag(), "TemplateModel() -> " + OrderSession.getInstance().getTemplate().getDatum());
            }

            templateModel = OrderSession.getInstance().getTemplate();

            // With a template model set, the reference number falls back to "99" when pbz_m is
            // empty.
            if (templateModel.getPbo_m() != null ) {
                if (!TextUtils.isEmpty(templateModel.getPbz_m())) {

                    OrderSession.getInstance().setReferenceNumber(templateModel.getPbz_m());

                } else {
                    OrderSession.getInstance().setReferenceNumber("99");
                }
            }

            OrderSession.getInstance().setRecipientName(templateModel.getPbz());

            // The template's sender, recipient and sifnam are stored in OrderSession slots that
            // sendPaymentOrder and saveWithTitle read back.
            OrderSession.getInstance().setSourceAccount(templateModel.getImeStvarniDuz());
            OrderSession.getInstance().setDestinationAccount(templateModel.getImeKrajnjiPrim());
            OrderSession.getInstance().setTransactionId(templateModel.getSifnam());
            OrderSession.getInstance().setRecipientName(templateModel.getPbz());
            mTextViewPurposeCode.setText(OrderSession.getInstance().getTemplate().getSifnam());

            mEditTextIBAN.setText(AndroidUtils.normalizeField(templateModel.getIBANpr(), 1, currency, getContext()));
            mEditTextAmount.setText(DateStringUtils.formatAmount(templateModel.getIznos()));
            if (!TextUtils.isEmpty(templateModel.getPbo_m())) {
                // A one-digit model is zero-padded: "5" becomes "05".
                if (templateModel.getPbo_m().length() == 1) {
                    mEditTextModel.setText("0" + templateModel.getPbo_m());
                } else {
                    mEditTextModel.setText(templateModel.getPbo_m());
                }
            } else {
                mEditTextModel.setText("99");
            }

            mEditTextConfirmationCallNumber.setText(templateModel.getPbo());
            // The three description parts are joined without separators, skipping null parts.
            String paymentDescription = "";
            if (templateModel.getSvrha() != null) {
                paymentDescription += templateModel.getSvrha();
            }
            if (templateModel.getSvrha2() != null) {
                paymentDescription += templateModel.getSvrha2();
            }
            if (templateModel.getSvrha3() != null) {
                paymentDescription += templateModel.getSvrha3();
            }
            mEditTextPaymentDescription.setText(AndroidUtils.normalizeField(paymentDescription, 0, currency, getContext()));
            if (templateModel.getBICprim() != null) {
                mEditTextBIC.setText(AndroidUtils.normalizeField(templateModel.getBICprim(), 1, currency, getContext()));
            }
            mEditTextName.setText(AndroidUtils.normalizeField(templateModel.getPrimatelj(), 0, currency, getContext()));
            mEditTextAddress.setText(AndroidUtils.normalizeField(templateModel.getPrimatelj2(), 0, currency, getContext()));
            mEditTextCity.setText(AndroidUtils.normalizeField(templateModel.getPrimatelj3(), 0, currency, getContext()));

            zapadPayerConfirmationCallNumberInput.setText(templateModel.getPbz());
            zapadRecipientConfirmationCallNumberInput.setText(templateModel.getPbo());
            zapadRecipientConfirmationCallModelInput.setText(templateModel.getPbo_m());
            zapadPayerConfirmationCallModelInput.setText(templateModel.getPbz_m());


            if (countriesAdapter!=null && templateModel.getDrzPrim()!=null){
                countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
            }
            // The template date is parsed in the Croatian format first and the ISO format second;
            // if both give 0, or there is no date, the current time is used.
            long selectedDateMillis = 0;
            if (templateModel.getDatum() != null) {
                selectedDateMillis = DateStringUtils.parseCroatianDate(templateModel.getDatum());
                if (selectedDateMillis == 0) {
                    selectedDateMillis = DateStringUtils.parseIsoDate(templateModel.getDatum());
                }
                this.selectedDateMillis = selectedDateMillis;
            }
            if (selectedDateMillis == 0) {
                selectedDateMillis = System.currentTimeMillis();
                this.selectedDateMillis = selectedDateMillis;
            }
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));
        }

        // Restores the description parked by openAdditionalInfo and clears the token so it is used
        // only once.
        if (OrderSession.getInstance() != null && OrderSession.getInstance().getToken() != null) {
            mEditTextPaymentDescription.setText(OrderSession.getInstance().getToken());
            OrderSession.getInstance().setToken(null);
        }

        if (OrderSession.getInstance().getTemplate() != null && OrderSession.getInstance().getTemplate().getDrzPrim()!=null){
            if (countriesAdapter!=null){
                countriesAdapter.setSelectedCode(OrderSession.getInstance().getTemplate().getDrzPrim());
            }

        }

        // Without a template, the country code stored by onClickAdditionalInfo reselects the
        // spinner.
        if (OrderSession.getInstance().getTemplate() == null && countriesAdapter!=null && OrderSession.getInstance()!=null && OrderSession.getInstance().getDeviceId()!=null){
            countriesAdapter.setSelectedCode(OrderSession.getInstance().getDeviceId());
        }
        // A non-zero timestamp from openAdditionalInfo overrides the date and is reset to 0 after
        // use.
        if (OrderSession.getInstance().getTimestamp() != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(OrderSession.getInstance().getTimestamp(), AppConstants.DATE_FORMAT));
            selectedDateMillis = OrderSession.getInstance().getTimestamp();
            OrderSession.getInstance().setTimestamp(0);
        }
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(orderTitle);
            Uri.Builder builder = new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom");
            if(isReverseOrder) {
                builder.appendQueryParameter("action_bar_reverse", "true");
            }
            navigationListener.onFragmentInteraction(builder.build());
        }
        OrderSession.getInstance().setConfirmed(false);
    }

    /**
     * Parses the event body as the purpose-code list with Gson; malformed JSON would throw here.
     */
    @Subscribe
    public void onSuccessReceived(LocationsResponseEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onSuccessReceived() -> " + event.getCode() + " body: " + event.getBody());
        }
        EventBus.getInstance().post(new MessageEvent());
        purposeCodeResponse = new com.google.gson.Gson().fromJson(event.getBody(), ResponsePurposeCodeRootModel.class);
    }

    /**
     * On code 0, fills address, name and city only where empty, always overwrites a visible BIC
     * and, if the adapter reports a selection, selects the returned country by name. Any other
     * code shows the server message and resets lastValidatedIban. Under eur the country is then
     * selected by the IBAN's first two letters, for example "DE" from "DE89…".
     */
    @Subscribe
    public void onValidateIBAN(ResponseCheckIBANModel responseCheckIbanModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onValidateIBAN() -> " + responseCheckIbanModel.getErrorCode());
        }

        if (responseCheckIbanModel.getErrorCode() == 0) {
            if (TextUtils.isEmpty(mEditTextAddress.getText())) {
                mEditTextAddress.setText(responseCheckIbanModel.getAdresa());
            }
            if (TextUtils.isEmpty(mEditTextName.getText())) {
                mEditTextName.setText(responseCheckIbanModel.getImeVlasnika());
            }
            if (TextUtils.isEmpty(mEditTextCity.getText())) {
                mEditTextCity.setText(responseCheckIbanModel.getMjesto());
            }
            if (mEditTextBIC.getVisibility() == View.VISIBLE) {
                mEditTextBIC.setText(responseCheckIbanModel.getBIC());
            }
            if (mSpinnerEnterCountry.getVisibility() == View.VISIBLE) {

                if (countriesAdapter != null) {
                    if (countriesAdapter.hasSelection()) {
                        countriesAdapter.selectByName(responseCheckIbanModel.getDrzava());
                    }
                }
            }

        } else if (responseCheckIbanModel.getErrorCode() == -6) {
            showMessageDialog(responseCheckIbanModel.getErrorMsg(), "", true);
            lastValidatedIban = "";
        } else {
            showMessageDialog(responseCheckIbanModel.getErrorMsg(), "", true);
            lastValidatedIban = "";
        }

        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {

            String ibanText = mEditTextIBAN.getText().toString();
            String iso2 = ibanText.length() >= 2 ? ibanText.substring(0, 2) : "";
            if (iso2 != null && !iso2.isEmpty()) {
                countriesAdapter.selectByCode(iso2);
            }
        }
    }

    @Subscribe
    public void onZapadInternalPaymentParamsResult(ResponseGetZapadInternalPaymentParametersModel getZapadInternalPaymentParametersModel) {
        // The first parameter's value, when present, becomes the VBDI prefix used by
        // onClickCheckBBAN.
        if (getZapadInternalPaymentParametersModel != null && !getZapadInternalPaymentParametersModel.getParam().isEmpty() &&
                getZapadInternalPaymentParametersModel.getParam().get(0).getVrijednost() != null) {
            vbdiTextInput.setText(getZapadInternalPaymentParametersModel.getParam().get(0).getVrijednost());
        }
    }

    /**
     * Spinner position read by validateForm, sendPaymentOrder and saveWithTitle; it starts at 0
     * until the spinner reports a selection.
     */
    private int selectedCountryIndex;
    @OnItemSelected(R.id.spinnerEnterCountry)
    public void spinnerItemSelected(int position) {
        selectedCountryIndex = position;
    }
}
