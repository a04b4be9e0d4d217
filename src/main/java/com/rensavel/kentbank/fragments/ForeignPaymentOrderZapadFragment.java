/*
 * Runs a form for a foreign payment order. It requests reference lists (routes, currencies,
 * countries, transaction, user and payment types, currency dates, ino charges, payee info), stores
 * each reply through ForeignOrderSession.getInstance(), and lets pickers write the chosen codes
 * back there. requestTaxCalculation refreshes the fee and total fields whenever the amount, date,
 * currency or some picker choices change. Pay, prepared save, check and save-as-template all send
 * submitCheck first, and onCheckForeignOrderResponse then branches on pendingAction. Replies
 * arrive as @Subscribe events, so the pending fields carry the context from each request to its
 * reply.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.AddTemplateEvent;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.ReverseEvent;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.EnterTitleDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.TextPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.TextPickerRecyclerAdapter;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.GeneralSelectionOptions;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.RequestCheckForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestForeignOrderZapad;
import com.rensavel.kentbank.models.RequestInoTaxForeignOrderZapadModel;
import com.rensavel.kentbank.models.RequestSaveTemplateForeignOrderZapad;
import com.rensavel.kentbank.models.ResponseBicSwiftForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCancelOrderModel;
import com.rensavel.kentbank.models.ResponseCheckBBANModel;
import com.rensavel.kentbank.models.ResponseCheckBicForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCheckControlNumberModel;
import com.rensavel.kentbank.models.ResponseCheckForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseCurrencyDateForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCurrencyTypesForeignOrderZapad;
import com.rensavel.kentbank.models.ResponseGetParametersModel;
import com.rensavel.kentbank.models.ResponseGetPayeeInfoForeignZapadModel;
import com.rensavel.kentbank.models.ResponseInoChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseInoTaxForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseOrderModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.ResponsePaymentOnCargoForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponsePaymentTypeForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponsePurposeCodeRootModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.ResponseSetOrderModel;
import com.rensavel.kentbank.models.ResponseTransactionTypesForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseUserCountriesForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseUserTypeInfoForeignOrderZapadModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Fragment that also serves as listener for three dialogs: onConfirm when a confirmation dialog
 * closes, onStateSelected when an account state (currency) is picked, and onTextSelected when the
 * payment-type text picker returns. Most selection codes live in the session object, not in fields
 * here. onDestroy resets that session, so a later form does not inherit this form's choices.
 */
public class ForeignPaymentOrderZapadFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener,
        CurrencyPickerDialogFragment.StateSelectionListener, TextPickerRecyclerAdapter.OnTextSelectListener {

    /**
     * Request codes given to setTargetFragment or startActivityForResult. onActivityResult tells
     * results apart only by these numbers, so each must stay distinct. Every list picker shares
     * REQUEST_PICKER and is identified instead by the picker-type extra that it returns.
     */
    private static int REQUEST_VERIFY_PIN = 1000;
    private static int REQUEST_ACCOUNT_PICKER = 10000010;
    private static int REQUEST_ENTER_TITLE = 10000100;
    private static int REQUEST_BACK_PRESS = 1100;
    private static int REQUEST_PICKER = 200020;
    private static int REQUEST_AMOUNT_PICKER = 10000000;
    private static int REQUEST_DATE_PICKER = 10000001;
    /**
     * Template name. setupViews seeds it from the arguments, and the EnterTitle dialog result
     * overwrites it. saveTemplate sends it, and onResume shows it as the toolbar title.
     */
    private String title = "";
    private String pendingIban;
    /**
     * pendingPay and pendingSave remember which action, payment or prepared save, should run once
     * validatePob or onResponsePOB lets the flow continue. Both are cleared after each such check,
     * so a later response cannot run the same action twice.
     */
    private boolean pendingPay;
    private boolean pendingSave;
    private int selectedIndex;
    /**
     * Language id read from LocaleManager in prefetchReferenceData. Every language-dependent list
     * request and the template save send it. It stays 0 until onCreateView has run.
     */
    private int languageId;

    /**
     * When this is true at onResume, the activity window is marked not touchable. onPause and
     * onConfirm set it to false, so the next resume removes that flag again.
     */
    private boolean keepScreenOn;
    /**
     * Read from the arguments in setupViews. When it is true, onResume adds the
     * action_bar_reverse=true query parameter to the action bar request it sends to the navigation
     * listener.
     */
    private boolean isReverse = false;
    /**
     * Views below are injected by ButterKnife.bind in onCreateView. They are null before that
     * call, so no method that touches them may run earlier.
     */
    @BindView(R.id.editTextIBAN)
    EditTextCustom mEditTextIBAN;
    @BindView(R.id.zapadCurrencyPicker)
    TextViewCustom zapadCurrencyPicker;
    @BindView(R.id.editTextName)
    EditTextCustom mEditTextName;
    @BindView(R.id.editTextAddress)
    EditTextCustom mEditTextAddress;
    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;
    @BindView(R.id.editTextCity)
    EditTextCustom mEditTextCity;
    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;
    @BindView(R.id.textViewOnDate)
    TextViewCustom mTextViewOnDate;
    @BindView(R.id.textViewOnDateTitle)
    TextViewCustom mTextViewOnDateTitle;
    @BindView(R.id.textViewErrorDate)
    TextViewCustom mTextViewErrorDate;
    @BindView(R.id.textInputLayoutPaymentDescription)
    TextInputLayout mTextInputLayoutPaymentDescription;
    @BindView(R.id.textInputLayoutIBAN)
    TextInputLayout mTextInputLayoutIBAN;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout mTextInputLayoutName;
    @BindView(R.id.textInputLayoutAddress)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.textInputLayoutCity)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.textInputLayoutAmount)
    TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustom mTextViewFromAccountTitle;
    @BindView(R.id.buttonSave)
    Button mButtonSave;
    @BindView(R.id.paymentOrderFragmentConstraintLayout)
    ConstraintLayout mPaymentOrderFragmentConstraintLayout;
    @BindView(R.id.buttonPay)
    Button mButtonPay;
    @BindView(R.id.textViewErrorCountry)
    TextViewCustom mTextViewErrorCountry;
    @BindView(R.id.userCountryLayout)
    ConstraintLayout userCountryLayout;
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;
    @BindView(R.id.userCountryInput)
    TextViewCustom userCountryInput;
    @BindView(R.id.basisOfPaymentInput)
    TextViewCustom basisOfPaymentInput;
    @BindView(R.id.transactionTypeInput)
    TextViewCustom transactionTypeInput;
    @BindView(R.id.userBICLayout)
    ConstraintLayout userBICLayout;
    @BindView(R.id.userBICNumberInput)
    TextViewCustom userBICNumberInput;
    @BindView(R.id.correspondentBICLayout)
    ConstraintLayout correspondentBICLayout;
    @BindView(R.id.correspondentBICNumberInput)
    TextViewCustom correspondentBICNumberInput;
    @BindView(R.id.textViewPayments)
    TextViewCustom mTextViewPayments;
    @BindView(R.id.textViewTemplate)
    TextViewCustom mTextViewTemplate;
    @BindView(R.id.textViewTitleTitle)
    TextViewCustom mTextViewTitleTitle;
    @BindView(R.id.textViewIBANTitle)
    TextViewCustom mTextViewIBANTitle;
    @BindView(R.id.textViewAddress)
    TextView mTextViewAddress;
    @BindView(R.id.textViewCityTitle)
    TextViewCustom mTextViewCityTitle;
    @BindView(R.id.textViewPaymentDescriptionTitle)
    TextViewCustom mTextViewPaymentDescriptionTitle;
    @BindView(R.id.textViewAmountTitle)
    TextViewCustom mTextViewAmountTitle;
    @BindView(R.id.inoChargeInput)
    TextViewCustom inoChargeInput;
    @BindView(R.id.buttonSaveAsTemplate)
    ButtonCustom buttonSaveAsTemplate;
    @BindView(R.id.textInputLayoutUserBicManualInput)
    TextInputLayout textInputLayoutUserBicManualInput;
    @BindView(R.id.transactionTypeLayout)
    ConstraintLayout transactionTypeLayout;
    @BindView(R.id.ibanInputLayout)
    ConstraintLayout ibanLayout;
    @BindView(R.id.textInputLayoutCorrespondentBicManualInput)
    TextInputLayout textInputLayoutCorrespondentBicManualInput;
    @BindView(R.id.textInputLayoutUserTitle)
    TextInputLayout textInputLayoutUserTitle;
    @BindView(R.id.textInputLayoutCorrespondentTitle)
    TextInputLayout textInputLayoutCorrespondentTitle;
    @BindView(R.id.textInputLayoutUserAddress)
    TextInputLayout textInputLayoutUserAddress;
    @BindView(R.id.textInputLayoutUserPlace)
    TextInputLayout textInputLayoutUserPlace;
    @BindView(R.id.textInputLayoutCorrespondentAddress)
    TextInputLayout textInputLayoutCorrespondentAddress;
    @BindView(R.id.textInputLayoutCorrespondentPlace)
    TextInputLayout textInputLayoutCorrespondentPlace;
    @BindView(R.id.textInputLayoutTotalAmount)
    TextInputLayout textInputLayoutTotalAmount;
    @BindView(R.id.textInputLayoutFeeAmount)
    TextInputLayout textInputLayoutFeeAmount;
    @BindView(R.id.editTextUserTitle)
    EditTextCustom editTextUserTitle;
    @BindView(R.id.editTextUserPlace)
    EditTextCustom editTextUserPlace;
    @BindView(R.id.editTextUserAddress)
    EditTextCustom editTextUserAddress;
    @BindView(R.id.editTextCorrespondentTitle)
    EditTextCustom editTextCorrespondentTitle;
    @BindView(R.id.editTextCorrespondentPlace)
    EditTextCustom editTextCorrespondentPlace;
    @BindView(R.id.editTextCorrespondentAddress)
    EditTextCustom editTextCorrespondentAddress;
    @BindView(R.id.correspondentBankCountryLayout)
    ConstraintLayout correspondentBankCountryLayout;
    @BindView(R.id.correspondentBankCountryInput)
    TextViewCustom correspondentBankCountryInput;
    @BindView(R.id.userBankCountryLayout)
    ConstraintLayout userBankCountryLayout;
    @BindView(R.id.userBankCountryInput)
    TextViewCustom userBankCountryInput;
    @BindView(R.id.cargoPaymentInput)
    TextViewCustom cargoPaymentInput;
    @BindView(R.id.cargoPaymentLayout)
    ConstraintLayout cargoPaymentLayout;
    @BindView(R.id.inoChargeLayout)
    ConstraintLayout inoChargeLayout;
    @BindView(R.id.basisOfPaymentLayout)
    ConstraintLayout basisOfPaymentLayout;
    @BindView(R.id.userTypeInput)
    TextViewCustom userTypeInput;
    @BindView(R.id.userTypeLayout)
    ConstraintLayout userTypeLayout;
    @BindView(R.id.editTextUserBankBicManualInput)
    EditTextCustom editTextUserBankBicManualInput;
    @BindView(R.id.editTextCorrespondentBankBicManualInput)
    EditTextCustom editTextCorrespondentBankBicManualInput;
    @BindView(R.id.editTextTotalAmount)
    EditTextCustom editTextTotalAmount;
    @BindView(R.id.editTextFeeAmount)
    EditTextCustom editTextFeeAmount;

    /**
     * The session template captured in onResume when one is loaded. onReceiveReverse reads its
     * getRbr() to cancel the order, which requires that a template was loaded first.
     */
    private TemplateModel template;
    /**
     * Decides what onCheckForeignOrderResponse does once the check reply arrives: save a template,
     * place an order, save it as prepared, or nothing for JUST_CHECK. Callers set it before
     * submitCheck. The template branch of submitPayment leaves it unchanged and relies on
     * onClickPay having set CHECK_AND_PAY.
     */
    private PaymentAction pendingAction;
    /**
     * Set by submitOrder to its fromTemplate argument. onResponsePayTemplate uses it to choose
     * between the balance checks plus PIN verification (true) and the saved-successfully path
     * (false).
     */
    private boolean isPaying;
    /**
     * Balance of the selected account's state whose currency name equals currency, recomputed by
     * applyAccount. It stays 0 when no state matches, and then any positive amount with a date
     * that is not in the future fails the check in submitPayment.
     */
    private double availableBalance = 0.0;
    private String currency;
    /**
     * Collects "Title, " fragments from each failed validation. showRequiredFieldsDialog shows
     * them in lower case and then empties the string, otherwise names from earlier attempts would
     * pile up. Example: empty IBAN and city give "IBAN, City, " if those are the label texts.
     */
    private String missingFields = "";
    /**
     * Order reply held between opening the PIN screen and its result. RESULT_OK signs it and then
     * sets it to null. RESULT_CANCELED cancels it through BankApi.cancelPaymentOrder.
     */
    private ResponseOrderModel pendingOrder;
    private boolean shouldFocusAmount = true;
    /**
     * Execution date in epoch milliseconds. setupViews sets it to now, and the date picker, a
     * loaded template or a session timestamp may replace it. Every request formats it with
     * DATE_FORMAT_API.
     */
    private long selectedDate;
    /**
     * True only when the first bank parameter's value equals "1". It picks which PIN message
     * string onResponsePayTemplate formats.
     */
    private boolean pinOptionEnabled;
    /**
     * Records which BIC field lost focus last, so that onCheckBICResponse knows whether to fill
     * the user bank block or the correspondent bank block. The reply itself does not say which
     * field it belongs to.
     */
    private boolean isUserBankBic = false;
    /**
     * Kept so that onTextSelected can dismiss the same dialog the click handler showed.
     */
    private TextPickerDialogFragment textPicker;

    /**
     * Packs the arguments under fixed string keys, and setupViews reads them back under the same
     * strings, so a key changed on one side silently stops working. Only the create-template flag
     * and the title and currency values are read in this class; the create-template flag hides the
     * pay, save and template controls.
     */
    public static ForeignPaymentOrderZapadFragment newInstance(final String title, final String currency,
                                                               final boolean shouldLockMaxDate, final boolean internationalPayment,
                                                               final boolean internalPayment, final boolean internationalTemplate)
    {
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title", title);
        args.putString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency", currency);
        args.putBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_lock_max_date", shouldLockMaxDate);
        args.putBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.zapad_internal_payment", internalPayment);
        args.putBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.zapad_international_payment", internationalPayment);
        args.putBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.zapad_international_create_template", internationalTemplate);

        ForeignPaymentOrderZapadFragment fragment = new ForeignPaymentOrderZapadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empties only the beneficiary, amount, description and date texts. IBAN, bank fields, picker
     * labels and session codes keep their values, so callers that want a full restart also call
     * ForeignOrderSession reset.
     */
    private void clearFields() {
        mEditTextName.setText(null);
        mEditTextAddress.setText(null);
        mEditTextAmount.setText(null);
        mEditTextCity.setText(null);
        mEditTextPaymentDescription.setText(null);
        mTextViewOnDate.setText(null);
    }

    /**
     * Shows the collected missing field names in an EnterTitleDialogFragment that targets this
     * fragment with REQUEST_ENTER_TITLE. missingFields is emptied afterwards so the next
     * validation starts from nothing.
     */
    private void showRequiredFieldsDialog() {
        EnterTitleDialogFragment fragment = EnterTitleDialogFragment.newInstance(true);
        fragment.setMessage(getString(R.string.fill_in_required_fields));
        fragment.setContent(missingFields.toLowerCase());

        fragment.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_ENTER_TITLE);
        // If showing the dialog through the parent fragment manager throws, the same dialog
        // instance is shown through the child fragment manager instead, and the exception is only
        // printed.
        try {
            fragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            fragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
        missingFields = "";
    }

    /**
     * Starts loading every list the form needs. Eight requests are posted with a 20 ms delay, a
     * progress dialog is requested, and the BIC/SWIFT list is requested at once. Each reply
     * arrives as an event and is stored in the session. checkReferenceDataLoaded then decides
     * whether the progress dialog is still needed.
     */
    private void prefetchReferenceData() {
        languageId = LocaleManager.getLanguageId(getContext());

        // A Handler made with no arguments uses the looper of the current thread. onCreateView
        // runs on the main thread, so all these runnables run there later.
        Handler handler = new Handler();

        long delay = 20;

        Runnable currencyTypes = new Runnable() {
            @Override
            public void run() {
                BankApi.getCurrencyTypes(getContext(), languageId);
            }
        };

        Runnable transactionTypes = new Runnable() {
            @Override
            public void run() {
                BankApi.getTransactionTypes(getContext(), languageId);
            }
        };

        Runnable userCountries = new Runnable() {
            @Override
            public void run() {
                BankApi.getUserCountries(getContext(), languageId);
            }
        };

        Runnable userTypes = new Runnable() {
            @Override
            public void run() {
                BankApi.getUserTypeInfo(getContext(), languageId);
            }
        };

        Runnable paymentTypes = new Runnable() {
            @Override
            public void run() {
                BankApi.fetchPaymentTypes(getContext(), languageId);
            }
        };

        Runnable currencyDates = new Runnable() {
            @Override
            public void run() {
                BankApi.getCurrencyDates(getContext());
            }
        };

        Runnable inoCharge = new Runnable() {
            @Override
            public void run() {
                // First ino charge fetch, with 0 as the selection value and the default state's
                // currency value. onCountriesResponse and onPaymentOnCargoResponse fetch again
                // with the first option of their list.
                BankApi.fetchInoCharge(getContext(), languageId, 0,
                        AccountStore.getInstance().getDefaultState().getVal());
            }
        };

        Runnable payeeInfo = new Runnable() {
            @Override
            public void run() {
                // The account number is parsed with Long.valueOf and the sign-in id with
                // Integer.valueOf when the runnable runs. A non-numeric value throws
                // NumberFormatException on the main thread.
                BankApi.fetchPayeeInfo(getContext(),
                        Long.valueOf(AccountStore.getInstance().getSelectedAccount().getRacun()), Integer.valueOf(SessionManager.getInstance().getAppConfig(getContext()).getUserSignInID()));
            }
        };

        // All eight runnables share one delay on one looper, so they run in the order they were
        // posted. None can run before onCreateView returns, so setupViews has already set the
        // default state that the ino charge runnable reads.
        handler.postDelayed(currencyTypes, delay);
        handler.postDelayed(transactionTypes, delay);
        handler.postDelayed(userCountries, delay);
        handler.postDelayed(userTypes, delay);
        handler.postDelayed(paymentTypes, delay);
        handler.postDelayed(currencyDates, delay);
        handler.postDelayed(inoCharge, delay);
        handler.postDelayed(payeeInfo, delay);

        // The navigation listener receives this path and shows a progress dialog; the same Uri is
        // sent before every long request in this class.
        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        // The BIC/SWIFT list is requested directly, not posted. Its reply is one of the seven
        // lists checkReferenceDataLoaded waits for.
        BankApi.getBicSwiftForeignOrder(getContext(), languageId);
    }

    /**
     * Payment entry reached from validatePob or onResponsePOB. A date that is not in the future
     * must pass the balance check first. Then the fields are validated. With a session template,
     * the form values are copied into that template; otherwise pendingAction becomes
     * CHECK_AND_PAY. Both branches enable the session and send submitCheck.
     */
    private void submitPayment() {
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(selectedDate);

        // Calendar.after compares instants. A date chosen as today is earlier than the fresh
        // Calendar, so it counts as not in the future and the balance check runs. Example: amount
        // 150.00 with availableBalance 100.00 shows the insufficient funds dialog and returns
        // before validation.
        if (cal2.after(cal)) {
            if (DEBUG) {
                Log.d("daycheck", "buducnostt");
            }
        } else {
            double amount = mEditTextAmount.getAmountAsDouble();
            if (amount > availableBalance) {
                showConfirmationDialog(true, getString(R.string.error_insufficient_funds), "", this);
                mPaymentOrderFragmentConstraintLayout.requestFocus();
                return;
            }
        }

        if (validateFields()) {
            if (ForeignOrderSession.getInstance().getTemplate() != null) {
                ForeignOrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
                ForeignOrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
                ForeignOrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
                ForeignOrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
                ForeignOrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
                // The description is normalized with mode 0 for the current currency before it is
                // split. The same mode is used when onResume writes template text back into the
                // form.
                String normalizedReference = AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(),
                        0, currency, getContext());

                // The result is read at indexes 0, 1 and 2, one per template purpose field, so it
                // must have at least three entries. The arguments ask for pieces of at most 35
                // characters and a count of 3.
                String[] reference = DateStringUtils.splitIntoChunks(normalizedReference, 35, 3);

                ForeignOrderSession.getInstance().getTemplate().setSvrha(reference[0]);
                ForeignOrderSession.getInstance().getTemplate().setSvrha2(reference[1]);
                ForeignOrderSession.getInstance().getTemplate().setSvrha3(reference[2]);

                ForeignOrderSession.getInstance().setEnabled(true);
                submitCheck();
            } else {
                ForeignOrderSession.getInstance().setEnabled(true);
                pendingAction = PaymentAction.CHECK_AND_PAY;
                submitCheck();
            }

        } else showRequiredFieldsDialog();
    }

    /**
     * Prepared-order entry. It uses the same validation and check request as payment, but the
     * check reply then calls submitOrder(false, 0), which later ends in the saved-successfully
     * path instead of PIN verification.
     */
    private void submitPreparedOrder() {
        if (validateFields()) {
            pendingAction = PaymentAction.CHECK_AND_SAVE_IN_PREPARED;
            submitCheck();
        } else showRequiredFieldsDialog();
    }

    /**
     * Inflates and binds the layout, then starts the list requests before setupViews.
     * prefetchReferenceData sets languageId, and later requests read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_payment_order_foreign_zapad, container, false);
        ButterKnife.bind(this, view);

        prefetchReferenceData();

        setupViews();

        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        } else {

            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);

        }

        // Slash filtering is enabled after setupViews has installed the length filters on these
        // same fields.
        mEditTextName.enableSlashFilter();
        mEditTextAddress.enableSlashFilter();
        mEditTextPaymentDescription.enableSlashFilter();

        return view;
    }

    /**
     * Prepares the whole form once the views are bound. It reads the arguments, sets hints and
     * initial fee and total text, and picks the first account state as the default currency. It
     * also requests countries and the location data, applies the selected account, sets the date
     * to today, and installs length filters, picker clicks and focus listeners. Session mode is
     * set to 2 at both the start and the middle.
     */
    private void setupViews() {

        ForeignOrderSession.getInstance().setMode(2);

        // In create-template mode only save-as-template remains, because pay, save and the
        // template link are hidden.
        if (getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.zapad_international_create_template")) {
            mButtonPay.setVisibility(View.GONE);
            mButtonSave.setVisibility(View.GONE);
            mTextViewTemplate.setVisibility(View.GONE);
        }

        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_delete_text").build());

        if (getArguments() != null) {

            // The title is only taken when a navigation listener exists, because onResume only
            // shows it through that listener.
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title") && navigationListener != null) {
                title = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title");
            }

            // The argument currency sets the picker text, and the fee and total suffixes are built
            // from that text. The currency field itself is replaced further down by the default
            // state's currency.
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency")) {
                if (DEBUG) {
                    Log.d(getLogTag(), "Currency: " + getArguments().get("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency"));
                }
                currency = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency");
                zapadCurrencyPicker.setText(currency);
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_scan")) {
                getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_scan");
            }

            // Edit mode hides the same three controls as create-template mode.
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_mode")) {
                int code = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_mode");
                if (code == AppConstants.FragmentMode.edit_mode.getValue()) {
                    mButtonPay.setVisibility(View.GONE);
                    mButtonSave.setVisibility(View.GONE);
                    mTextViewTemplate.setVisibility(View.GONE);
                }
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_reverse")) {
                isReverse = getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_reverse");
            }

        }

        mTextViewPayments.setText(getResources().getQuantityText(R.plurals.payment, 1));
        mTextViewTemplate.setText(getResources().getQuantityText(R.plurals.template, 1));

        mEditTextIBAN.setHint(getString(R.string.enter_field, getString(R.string.iban).toUpperCase().replace(":", "")));
        mEditTextName.setHint(getString(R.string.enter_field, getString(R.string.name).toLowerCase()));
        mTextViewAddress.setText(getResources().getQuantityString(R.plurals.address, 1));
        mEditTextAddress.setHint(getString(R.string.enter_field, getResources().getQuantityString(R.plurals.address, 1000).toLowerCase()));
        mEditTextCity.setHint(getString(R.string.enter_field, getString(R.string.city).toLowerCase()));
        mEditTextPaymentDescription.setHint(getString(R.string.enter_field, getString(R.string.payment_description).toLowerCase()));
        editTextUserBankBicManualInput.setHint(getString(R.string.enter_bic));
        editTextCorrespondentBankBicManualInput.setHint(getString(R.string.enter_bic));

        editTextUserTitle.setHint(getString(R.string.user_bank_title_hint_zapad_foreign_order));
        editTextCorrespondentTitle.setHint(getString(R.string.correspondent_bank_title_hint_zapad_foreign_order));
        editTextUserPlace.setHint(getString(R.string.user_bank_place_hint_zapad_foreign_order));
        editTextCorrespondentPlace.setHint(getString(R.string.correspondent_bank_place_hint_zapad_foreign_order));
        editTextUserAddress.setHint(getString(R.string.user_bank_address_hint_zapad_foreign_order));
        editTextCorrespondentAddress.setHint(getString(R.string.correspondent_bank_address_hint_zapad_foreign_order));

        // The raw input type is numeric so the keyboard offers digits. Fee and total start as a
        // formatted zero followed by the picker text in upper case, until onInoTaxResponse
        // supplies real values.
        mEditTextAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTextAmount.enableAmountInput();
        editTextFeeAmount.setText(DateStringUtils.formatAmount(0) + " " + zapadCurrencyPicker.getText().toString().toUpperCase(Locale.ROOT));
        editTextTotalAmount.setText(DateStringUtils.formatAmount(0) + " " + zapadCurrencyPicker.getText().toString().toUpperCase(Locale.ROOT));

        // On a first creation selectedDate is still 0, so the hint is shown. The assignment
        // further down then sets the date to today anyway.
        if (selectedDate != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT));
        } else {
            mTextViewOnDate.setHint(getString(R.string.enter_field, getString(R.string.date).toLowerCase()));
        }

        AppConstants.Currency enumValue = AppConstants.Currency.fromCode(ForeignOrderSession.getInstance().getCurrentStep());
        if (enumValue != null) {
            enumValue.toString().toUpperCase();
        }

        mTextViewErrorCountry.setVisibility(View.GONE);
        ForeignOrderSession.getInstance().setMode(2);

        // Opens a currency picker built from the selected account's states. Its choice comes back
        // through onStateSelected, which changes the default state and recalculates the fee.
        zapadCurrencyPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrencyPickerDialogFragment picker = CurrencyPickerDialogFragment.newInstanceWithStates(R.id.zapadCurrencyPicker, AccountStore.getInstance().getSelectedAccount().getStanje());
                picker.setStateListener(ForeignPaymentOrderZapadFragment.this);
                picker.show(getFragmentManager(), "currency_picker");

            }
        });
        // The first state of the selected account becomes the default. This requires a non-empty
        // state list, and its currency name then replaces currency.
        AccountStore.getInstance().setDefaultState(AccountStore.getInstance().getSelectedAccount().getStanje().get(0));
        currency = AccountStore.getInstance().getDefaultState().getValuta();
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(
                    new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // fromName must recognise currency here, because getCode is called on its result without a
        // null check.
        BankApi.getCountries(context, AppConstants.Currency.fromName(currency).getCode());

        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());

        if (shouldFocusAmount) {
            focusAmountField();
        }

        // POST request to the sifnam endpoint. Its success arrives as LocationsResponseEvent in
        // onSuccessReceived, and its failure as ErrorEvent in onErrorReceived.
        LocationsRequestTask request = new LocationsRequestTask();
        request.setMethod("POST");
        request.setEndpoint(context, "sifnam");
        request.start();

        // Run after currency is set, so that availableBalance is taken from the state with that
        // currency.
        applyAccount(AccountStore.getInstance().getSelectedAccount());

        Calendar cal = Calendar.getInstance();
        selectedDate = cal.getTime().getTime();
        mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT));

        // Pressing next on the keyboard clears focus instead of moving it. Losing focus fires the
        // amount focus listener, which requests a tax calculation.
        mEditTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEditTextAmount.clearFocus();
                    return true;
                }
                return false;
            }
        });

        mEditTextCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEditTextCity.clearFocus();
                    return true;
                }
                return false;
            }
        });

        // setFilters replaces the view's whole filter array, so each field ends up with just the
        // length cap from its integer resource at this point.
        mEditTextAmount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))
        });
        mEditTextName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_name))
        });
        mEditTextAddress.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_address))
        });
        mEditTextCity.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_city))
        });
        mEditTextPaymentDescription.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length))
        });

        shouldFocusAmount = true;

        // The reply arrives in onGetParametersResponse, which sets pinOptionEnabled for the PIN
        // message.
        BankApi.fetchBankParameter(requireContext());

        setupPickerClicks();
        setupFocusListeners();

    }

    /**
     * Returns true when every required field is filled. |= keeps checking after the first failure,
     * so every empty field gets its error and its name in missingFields. A description of exactly
     * one space counts as empty. An empty date only shows the date error text and does not change
     * the result.
     */
    private boolean validateFields() {
        boolean hasErrors = false;

        hasErrors |= validateRequired(mEditTextIBAN, mTextInputLayoutIBAN, mTextViewIBANTitle);
        hasErrors |= validateRequired(mEditTextCity, mTextInputLayoutCity, mTextViewCityTitle);
        hasErrors |= validateRequired(mEditTextName, mTextInputLayoutName, mTextViewTitleTitle);
        hasErrors |= validateRequired(mEditTextAddress, mTextInputLayoutAddress, mTextViewAddress);

        String paymentDescription = mEditTextPaymentDescription.getText().toString();
        if (TextUtils.isEmpty(paymentDescription) || paymentDescription.equals(" ")) {
            mTextInputLayoutPaymentDescription.setVisibility(View.VISIBLE);
            mTextInputLayoutPaymentDescription.setError(getResources().getString(R.string.this_field_is_mandatory));
            missingFields += mTextViewPaymentDescriptionTitle.getText() + ", ";
            hasErrors = true;
        }

        if (AppConstants.Currency.fromName(currency) != null) {
            AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur);
        }
        if (mTextViewOnDate.getText().toString().isEmpty()) {
            mTextViewErrorDate.setVisibility(View.VISIBLE);
        } else {
            mTextViewErrorDate.setVisibility(View.INVISIBLE);
        }

        return !hasErrors;
    }

    /**
     * Locking sets input type TYPE_NULL, so the keyboard cannot edit the three correspondent bank
     * fields, and it makes the country row unclickable. Code can still set their text, as
     * onCheckBICResponse and onResume do.
     */
    private void setCorrespondentBankLocked(boolean locked) {
        if (locked) {
            correspondentBankCountryLayout.setClickable(false);
            editTextCorrespondentPlace.setInputType(InputType.TYPE_NULL);
            editTextCorrespondentAddress.setInputType(InputType.TYPE_NULL);
            editTextCorrespondentTitle.setInputType(InputType.TYPE_NULL);
        } else {
            correspondentBankCountryLayout.setClickable(true);
            editTextCorrespondentPlace.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextCorrespondentAddress.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextCorrespondentTitle.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Same locking as the correspondent bank, applied to the user bank fields and their country
     * row.
     */
    private void setUserBankLocked(boolean locked) {
        if (locked) {
            userBankCountryLayout.setClickable(false);
            editTextUserPlace.setInputType(InputType.TYPE_NULL);
            editTextUserAddress.setInputType(InputType.TYPE_NULL);
            editTextUserTitle.setInputType(InputType.TYPE_NULL);
        } else {
            userBankCountryLayout.setClickable(true);
            editTextUserPlace.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextUserAddress.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextUserTitle.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Builds the tax request from the form and the session. Session codes are passed as null when
     * unset, the fee account is the selected account's number or "", and the date is formatted for
     * the API. Callers include amount focus loss, some picker choices, date and currency changes,
     * BIC replies and onResume. The reply updates fee and total in onInoTaxResponse.
     */
    private void requestTaxCalculation() {
        ForeignOrderSession session = ForeignOrderSession.getInstance();

        Integer userCountry = null;
        if (session.getCountryCode() != null) userCountry = session.getCountryCode();

        Double amount = mEditTextAmount.getAmountAsDouble();

        // The currency is the default state's value, not the currency field, so a change made
        // through onStateSelected is reflected here at once.
        int currencyCode = AccountStore.getInstance().getDefaultState().getVal();

        Integer cargoCode = null;
        if (session.getServiceCode() != null) cargoCode = session.getServiceCode();

        Integer bankCode = null;
        if (session.getBankCode() != null) bankCode = session.getBankCode();

        String feeAccount = "";
        if (AccountStore.getInstance().getSelectedAccount().getRacun() != null) feeAccount = AccountStore.getInstance().getSelectedAccount().getRacun();

        String bic = editTextCorrespondentBankBicManualInput.getText().toString();

        String iban = mEditTextIBAN.getText().toString();

        Integer userCode = null;

        if (session.getTypeCode() != null) userCode = session.getTypeCode();

        String date = DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT_API);

        String refMatbr = null;
        if (session.getPayeeInfo() != null) refMatbr = session.getPayeeInfo().getMatbr();

        RequestInoTaxForeignOrderZapadModel request = new RequestInoTaxForeignOrderZapadModel(userCountry, refMatbr, amount, currencyCode,
                userCode, bankCode, feeAccount, bic, iban, cargoCode, date, 0);

        BankApi.sendInoTaxForeignOrder(getContext(), request);
    }

    /**
     * Places the order after a successful check. fromTemplate becomes isPaying for the reply
     * handler, and isIban is the route flag taken from the check reply. Urgency, bank, payer,
     * charge and tax codes are read into int locals, so each must have been set through a picker
     * or a template before this runs. Unboxing a null code throws.
     */
    private void submitOrder(boolean fromTemplate, final int isIban) {
        ForeignOrderSession session = ForeignOrderSession.getInstance();
        isPaying = fromTemplate;

        validateFields();

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        Long userId = Long.valueOf(SessionManager.getInstance().getAppConfig(getContext()).getUserSignInID());
        int inoCode = session.getUrgencyCode();
        int bankCode = session.getBankCode();
        Double amount = mEditTextAmount.getAmountAsDouble();
        int currencyCode = AccountStore.getInstance().getDefaultState().getVal();
        String swiftAccno = editTextUserBankBicManualInput.getText().toString();
        String userTitle = editTextUserTitle.getText().toString();
        String userPlace = editTextUserAddress.getText().toString();
        String userAddress = editTextUserPlace.getText().toString();
        String userType = session.getTypeCode() != null ? String.valueOf(session.getTypeCode()) : "";
        String creditorTitle = mEditTextName.getText().toString();
        String creditorPlace = mEditTextAddress.getText().toString();
        String creditorAddress = mEditTextCity.getText().toString();
        String purposeCode = session.getPurposeCode() != null ? String.valueOf(session.getPurposeCode()) : "";
        String correspondentSwiftAccno = editTextCorrespondentBankBicManualInput.getText().toString();
        String correspondentTitle = editTextCorrespondentTitle.getText().toString();
        String correspondentPlace = editTextCorrespondentPlace.getText().toString();
        String correspondentAddress = editTextCorrespondentAddress.getText().toString();
        String serviceCode = session.getServiceCode() != null ? String.valueOf(session.getServiceCode()) : "";
        int payerCode = session.getPayerCode();
        String reference = mEditTextPaymentDescription.getText().toString();
        Integer proNumber = null;
        if (session.getCountryCode() != null) proNumber = session.getCountryCode();
        String transLetters = "";
        String signDate = DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT_API);
        int cargos = session.getChargeCode();
        int taxes = session.getTaxCode();
        // Payee info must already have arrived through onPayeeInfoResponse, and its matbr must
        // parse as a long.
        Long matbr = Long.valueOf(session.getPayeeInfo().getMatbr());
        String ibanFromAccount = AccountStore.getInstance().getSelectedAccount().getRacun();
        // A new signed hash is requested for each request; the same call is made in saveTemplate
        // and submitCheck.
        String signedHash = SessionManager.getInstance().refreshSignedHash(getContext());
        String currentDate = DateStringUtils.formatDateMillis(DateStringUtils.currentTimeMillis(), AppConstants.DATE_FORMAT_API);
        String iban = mEditTextIBAN.getText().toString();

        RequestForeignOrderZapad request = new RequestForeignOrderZapad(userId, inoCode, amount, currencyCode, bankCode, swiftAccno, userTitle, userPlace,
                userAddress, userType, iban, creditorTitle, creditorPlace, creditorAddress, purposeCode,
                correspondentSwiftAccno, correspondentTitle, correspondentAddress, correspondentPlace,
                serviceCode, payerCode, reference, proNumber, transLetters, signDate,
                cargos, taxes, matbr, ibanFromAccount, signedHash, isIban, currentDate);

        // Its reply is handled by onResponsePayTemplate, which uses isPaying to choose PIN
        // verification or the saved path.
        BankApi.placeForeignOrder(context, request);
    }

    /**
     * Maps a list picker result to a session code. The picker type id chooses the branch, and
     * index points into the same session list the picker was built from, so that list must not
     * change while the dialog is open. Choosing a country, an ino charge, a user bank country or a
     * cargo option also triggers a tax calculation. A missing picker type gives -1, and then
     * nothing happens.
     */
    private void handlePickerResult(Intent data) {

        Integer pickerTypeId = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type", -1);

        int index;

        String selectedValue;

        ForeignOrderSession session = ForeignOrderSession.getInstance();

        if (pickerTypeId != -1) {
            index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", -1);
            selectedValue = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value");

            // The chosen route value also becomes the charge code. Option value 1 unlocks the user
            // bank fields, and any other value locks them.
            if (pickerTypeId == AppConstants.PickerType.userBicSwiftPicker.getId()) {
                userBICNumberInput.setText(selectedValue);
                session.setChargeCode(session.getBicSwift().getIzbor().get(index).getVrijednost());
                if (ForeignOrderSession.getInstance().getBicSwift().getIzbor().get(index).getVrijednost() != 1) {
                    setUserBankLocked(true);
                }
                else setUserBankLocked(false);

            } else if (pickerTypeId == AppConstants.PickerType.currencyTypesPicker.getId()) {
                // currency type selection needs no handling here
            } else if (pickerTypeId == AppConstants.PickerType.transactionTypesPicker.getId()) {
                transactionTypeInput.setText(selectedValue);
                session.setUrgencyCode(session.getTransactionTypes().getIzbor().get(index).getVrijednost());
            } else if (pickerTypeId == AppConstants.PickerType.userCountriesPicker.getId()) {
                // The country chosen here is stored as the purpose code, while the user bank
                // country picker stores its choice as the type code, so the same country list
                // feeds two different session fields.
                userCountryInput.setText(selectedValue);
                session.setPurposeCode(session.getUserCountries().getIzbor().get(index).getVrijednost());
                requestTaxCalculation();
            } else if (pickerTypeId == AppConstants.PickerType.userTypePicker.getId()) {
                userTypeInput.setText(selectedValue);
                session.setTaxCode(session.getUserTypeInfo().getIzbor().get(index).getVrijednost());
            } else if (pickerTypeId == AppConstants.PickerType.paymentTypePicker.getId()) {
                basisOfPaymentInput.setText(selectedValue);
                session.setPayerCode(session.getPaymentType().getIzbor().get(index).getVrijednost());
            } else if (pickerTypeId == AppConstants.PickerType.inoChargePicker.getId()) {
                inoChargeInput.setText(selectedValue);
                session.setBankCode(session.getInoCharge().getIzbor().get(index).getVrijednost());
                requestTaxCalculation();
            } else if (pickerTypeId == AppConstants.PickerType.userBankCountryPicker.getId()) {
                userBankCountryInput.setText(selectedValue);
                session.setTypeCode(session.getUserCountries().getIzbor().get(index).getVrijednost());
                requestTaxCalculation();
            } else if (pickerTypeId == AppConstants.PickerType.correspondentBankCountryPicker.getId()) {
                session.setServiceCode(session.getUserCountries().getIzbor().get(index).getVrijednost());
                correspondentBankCountryInput.setText(selectedValue);
            } else if (pickerTypeId == AppConstants.PickerType.paymentOnCargoPicker.getId()) {
                session.setCountryCode(session.getPaymentOnCargo().getIzbor().get(index).getVrijednost());
                cargoPaymentInput.setText(selectedValue);
                requestTaxCalculation();
            } else if (pickerTypeId == AppConstants.PickerType.correspondentBicSwiftPicker.getId()) {
                correspondentBICNumberInput.setText(selectedValue);
                // Correspondent route choice changes only the lock state and the label. Unlike the
                // user BIC picker, it stores no session code.
                if (ForeignOrderSession.getInstance().getBicSwift().getIzbor().get(index).getVrijednost() != 1) {
                    setCorrespondentBankLocked(true);
                }
                else setCorrespondentBankLocked(false);
            }

        }

    }

    /**
     * Posts the focus request to the main looper instead of calling it directly. It therefore runs
     * after the message being handled, including any focus change in progress, has finished.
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
     * Sends the form as a template. It uses the same fields as submitOrder and adds the title and
     * languageId. The route flag comes from the session, where onCheckForeignOrderResponse stores
     * it just before calling this method. Like submitOrder, it unboxes the urgency, bank, payer,
     * charge and tax codes, so all must be set.
     */
    private void saveTemplate() {

        ForeignOrderSession session = ForeignOrderSession.getInstance();

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(
                    new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        Long userId = Long.valueOf(SessionManager.getInstance().getAppConfig(getContext()).getUserSignInID());
        String title = this.title;
        int urgencyCode = session.getUrgencyCode();
        Double amount = mEditTextAmount.getAmountAsDouble();
        int currencyCode = AccountStore.getInstance().getDefaultState().getVal();
        int bankCode = session.getBankCode();
        String swiftAccno = editTextUserBankBicManualInput.getText().toString();
        String userTitle = editTextUserTitle.getText().toString();
        String userPlace = editTextUserPlace.getText().toString();
        String userAddress = editTextUserAddress.getText().toString();
        String userType = session.getTypeCode() != null ? String.valueOf(session.getTypeCode()) : "";
        String creditorTitle = mEditTextName.getText().toString();
        String creditorPlace = mEditTextAddress.getText().toString();
        String creditorAddress = mEditTextCity.getText().toString();
        String purposeCode = session.getPurposeCode() != null ? String.valueOf(session.getPurposeCode()) : "";
        String correspondentSwiftAccno = editTextCorrespondentBankBicManualInput.getText().toString();
        String correspondentTitle = editTextCorrespondentTitle.getText().toString();
        String correspondentPlace = editTextCorrespondentPlace.getText().toString();
        String correspondentAddress = editTextCorrespondentAddress.getText().toString();
        String serviceCode = session.getServiceCode() != null ? String.valueOf(session.getServiceCode()) : "";
        int payerComposition = session.getPayerCode();
        String reference = mEditTextPaymentDescription.getText().toString();
        String transLetters = "";
        String signDate = DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT_API);
        int cargos = session.getChargeCode();
        int taxes = session.getTaxCode();
        long matbr = Long.valueOf(session.getPayeeInfo().getMatbr());
        String ibanFromAccount = AccountStore.getInstance().getSelectedAccount().getRacun();
        String signedHash = SessionManager.getInstance().refreshSignedHash(getContext());
        int isIban = session.getRouteCode();

        RequestSaveTemplateForeignOrderZapad request = new RequestSaveTemplateForeignOrderZapad(userId, title, urgencyCode, amount, currencyCode, bankCode,
                swiftAccno, userTitle, userAddress, userPlace, userType, mEditTextIBAN.getText().toString(),
                creditorTitle, creditorPlace, creditorAddress, purposeCode,
                correspondentSwiftAccno, correspondentTitle, correspondentAddress, correspondentPlace, serviceCode,
                payerComposition, reference, transLetters,
                signDate, cargos, taxes, matbr, ibanFromAccount,
                signedHash, isIban, languageId);

        BankApi.saveForeignOrderTemplate(context, request);
    }

    /**
     * Each BIC field starts a BIC lookup when it loses focus, and first records which field it was
     * so the reply can be routed. Losing focus on the amount field requests a tax calculation,
     * unless the field is empty.
     */
    private void setupFocusListeners() {
        editTextUserBankBicManualInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isUserBankBic = true;
                    BankApi.checkBic(getContext(), editTextUserBankBicManualInput.getText().toString());
                }
            }
        });

        editTextCorrespondentBankBicManualInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isUserBankBic = false;
                    BankApi.checkBic(getContext(), editTextCorrespondentBankBicManualInput.getText().toString());
                }
            }
        });

        mEditTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!mEditTextAmount.getText().toString().equals("")) requestTaxCalculation();
                }
            }
        });


    }

    /**
     * Installs click handlers for every list row. Each builds a label array from the getOpis texts
     * of a session list, in list order, and opens PickerDialogFragment with a picker type id and
     * REQUEST_PICKER. The chosen position then indexes the same list in handlePickerResult. Each
     * list must have been loaded, since its getIzbor() is called without a null check.
     */
    private void setupPickerClicks() {

        // The cargo row opens no picker itself. It sends payOnCharge with the fee amount, the bank
        // code and the last tax reply's amounts, which are all null when no tax reply has arrived.
        // The picker opens later, in onPaymentOnCargoResponse.
        cargoPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

                ResponseInoTaxForeignOrderZapadModel tax = ForeignOrderSession.getInstance().getInoTax();

                Double hitnoUk = null;
                Double hitnoKn = null;
                Double hitnoSw = null;
                Double hitnoNakkn = null;

                if (tax != null) {
                    hitnoUk = tax.getIznosukupno();
                    hitnoKn = tax.getIznosnakkn();
                    hitnoSw = tax.getIznosnaksw();
                    hitnoNakkn = tax.getHitnoNakKn();
                }

                BankApi.payOnCharge(getContext(), AccountStore.getInstance().getDefaultState().getVal(),
                        editTextFeeAmount.getAmountAsDouble(), ForeignOrderSession.getInstance().getBankCode(), hitnoUk, hitnoKn, hitnoSw, hitnoNakkn);
            }
        });

        correspondentBankCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getUserCountries().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.correspondentBankCountryPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        userBankCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getUserCountries().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.userBankCountryPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        transactionTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getTransactionTypes().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.transactionTypesPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        inoChargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getInoCharge().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.inoChargePicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        userTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getUserTypeInfo().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.userTypePicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        userBICLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getBicSwift().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.userBicSwiftPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        correspondentBICLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getBicSwift().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.correspondentBicSwiftPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        userCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<GeneralSelectionOptions> zapadUserCountriesSelection =
                        ForeignOrderSession.getInstance().getUserCountries().getIzbor();

                String[] zapadUserCountries = new String[zapadUserCountriesSelection.size()];

                for (int i = 0; i < zapadUserCountriesSelection.size(); i++) {
                    zapadUserCountries[i] = zapadUserCountriesSelection.get(i).getOpis();
                }

                PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                        zapadUserCountries, AppConstants.PickerType.userCountriesPicker.getId());
                dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
                dialog.show(getFragmentManager(), getTag());
            }
        });

        // Payment basis uses a text picker instead of an index picker. Its choice comes back as a
        // string through onTextSelected.
        basisOfPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> test = new ArrayList<String>();
                for (int i = 0; i < ForeignOrderSession.getInstance().getPaymentType().getIzbor().size(); i++) {
                    test.add(ForeignOrderSession.getInstance().getPaymentType().getIzbor().get(i).getOpis());
                }

                textPicker = new TextPickerDialogFragment(test);
                textPicker.setItemListener(ForeignPaymentOrderZapadFragment.this::onTextSelected);
                textPicker.show(getFragmentManager(), "test");

            }
        });
    }

    /**
     * Dispatches dialog and activity results. On RESULT_OK the order of the checks matters: the
     * account picker comes first. Any result carrying a selected index is treated as a list picker
     * and returns before the request codes for PIN, title, date and back press are checked. On
     * RESULT_CANCELED only a cancelled PIN screen with a pending order does anything.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> request Code: "
                    + requestCode + " resultCode: " + resultCode);
        }

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_ACCOUNT_PICKER) {
                AccountModel account = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
                applyAccount(account);
                return;
            }

            // Every list picker and the amount picker put this index extra in their result. A
            // result with it never reaches the request-code branches below.
            if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index")) {
                // The amount picker puts the balance of the state at the chosen index into the
                // amount field. The index defaults to 0 when the extra is missing.
                if (requestCode == REQUEST_AMOUNT_PICKER) {
                    int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);

                    StateModel state = AccountStore.getInstance().getSelectedAccount().getStanje().get(index);

                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: "
                                + data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value") + " index: " + index);
                        Log.d(getLogTag(), "Valuta: " + state.getValuta() + " iznos: " + state.getIznos());
                    }

                    mEditTextAmount.setText(String.valueOf(state.getIznos()));
                }

                if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.zapad_picker_type")) {
                    handlePickerResult(data);
                }
                return;

            }

            if (requestCode == REQUEST_VERIFY_PIN) {

                // After a successful PIN, signing waits 500 ms on the main looper. It then signs
                // with the pending order's data and number, sets pendingOrder to null so a later
                // result cannot sign again, and marks the session confirmed. The confirmed mark
                // later makes onConfirm navigate back.
                if (pendingOrder != null) {
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (navigationListener != null) {
                                navigationListener.onFragmentInteraction(
                                        new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                            }

                            BankApi.signOrdersWithCode(context,
                                    pendingOrder.getNalogpotpisdata(),
                                    pendingOrder.getNKSpripBr());

                            pendingOrder = null;
                            ForeignOrderSession.getInstance().setConfirmed(true);
                        }
                    }, 500);
                }
                return;

            }

            // The entered title becomes the template name. The action becomes
            // CHECK_AND_SAVE_TEMPLATE, so the check request is sent with its template indicator
            // set to 1.
            if (requestCode == REQUEST_ENTER_TITLE) {
                title = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.input_value");
                if (DEBUG) {
                    Log.d(getLogTag(), "onActivityResult() -> value: " + title);
                }
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(
                            new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                pendingAction = PaymentAction.CHECK_AND_SAVE_TEMPLATE;
                submitCheck();
                return;

            }

            //DATE PICKER
            if (requestCode == REQUEST_DATE_PICKER) {
                // The date comes from the key_date_to extra and is 0 if that extra is missing. The
                // displayed date and a new tax calculation follow immediately.
                selectedDate = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", 0);
                if (DEBUG) {
                    Log.d(getLogTag(), "onActivityResult() -> value: " + selectedDate);
                }
                mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT));
                requestTaxCalculation();

                return;
            }

            if (requestCode == REQUEST_BACK_PRESS) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
                return;
            }

        } else {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (requestCode == REQUEST_VERIFY_PIN) {
                    // Cancelling the PIN screen cancels the prepared order by its number, using
                    // the currency of the first signing line.
                    if (pendingOrder != null) {
                        BankApi.cancelPaymentOrder(false, requireActivity(), pendingOrder.getNKSpripBr(), "",
                                pendingOrder.getNalogpotpisdata().get(0).getValuta());
                    }
                }
            }
        }

    }

    /**
     * Runs when any confirmation dialog closes. After 100 ms focus moves from the address field to
     * the root layout. On confirm the visible fields are cleared and the session is reset. The
     * fragment also navigates back, but only if a signed order marked the session confirmed. The
     * window becomes touchable again in every case.
     */
    @Override
    public void onConfirm(final boolean confirmed) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditTextAddress.clearFocus();
                mPaymentOrderFragmentConstraintLayout.requestFocus();
            }
        }, 100);

        if (confirmed) {
            clearFields();

            if (ForeignOrderSession.getInstance().isConfirmed()) {
                ForeignOrderSession.getInstance().setConfirmed(false);
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(
                            new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }
            ForeignOrderSession.getInstance().reset();
        }
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        keepScreenOn = false;
    }

    /**
     * Returns true when the field is empty, meaning an error was found, and then shows the layout
     * with its mandatory message and appends the title text to missingFields. A filled field
     * clears its error and returns false.
     */
    public boolean validateRequired(EditTextCustom editText, TextInputLayout textInputLayout, TextView title) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            textInputLayout.setVisibility(View.VISIBLE);
            textInputLayout.setError(getResources().getString(R.string.this_field_is_mandatory));
            missingFields += title.getText() + ", ";
            return true;
        } else {
            textInputLayout.setError(null);
        }
        return false;
    }

    /**
     * Checks seven lists. Countries, cargo options and payee info are not among them. While any
     * list is still null, the progress dialog is requested again, and each list reply repeats this
     * check. Once all seven are present, a bare MessageEvent is posted on the event bus.
     */
    public void checkReferenceDataLoaded() {
        if (ForeignOrderSession.getInstance().getBicSwift() == null
                || ForeignOrderSession.getInstance().getCurrencyTypes() == null
                || ForeignOrderSession.getInstance().getTransactionTypes() == null
                || ForeignOrderSession.getInstance().getUserTypeInfo() == null
                || ForeignOrderSession.getInstance().getPaymentType() == null
                || ForeignOrderSession.getInstance().getCurrencyDates() == null
                || ForeignOrderSession.getInstance().getInoCharge() == null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendEncodedPath("com.gauss.kentbank.utils/progress_dialog").build());
        } else EventBus.getInstance().post(new MessageEvent());
    }

    /**
     * Stores the account as selected and shows its IBAN, owner and description. availableBalance
     * is taken from the first state whose currency name equals currency, ignoring case. Example:
     * currency "eur" with states HRK 200 and EUR 150 gives 150. currency must be non-null here.
     */
    private void applyAccount(AccountModel model) {

        AccountStore.getInstance().setSelectedAccount(model);

        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());

        availableBalance = 0;

        for (StateModel state : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            if (state.getValuta().toUpperCase().equals(currency.toUpperCase())) {
                availableBalance = state.getIznos();
                break;
            }
        }
    }

    private void openTemplateDetails() {
        if (navigationListener != null) {
            navigationListener.showFragment(TemplateDetailsFragment.newInstance(currency, AppConstants.FragmentMode.new_mode));
        }
    }

    /**
     * Runs the pending action only when currency maps to the eur code. Then pay runs submitPayment
     * and save runs submitPreparedOrder, and both flags are cleared. For any other currency, or an
     * unknown one, the error-model message is shown, and the flags stay set.
     */
    private void validatePob() {

        if (DEBUG) {
            Log.d(getLogTag(), "validatePOB()");
        }


        if (AppConstants.Currency.fromName(currency) != null &&
                AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
            selectedIndex = -1;
            pendingIban = null;
            if (pendingPay) {
                submitPayment();
            } else {
                if (pendingSave) {
                    submitPreparedOrder();
                }
            }
            pendingPay = false;
            pendingSave = false;
        } else {
            showMessageDialog(getString(R.string.txt_error_model), "", true);
        }
    }

    /**
     * Stores the chosen state as the default currency, requests a new tax calculation and shows
     * the state's currency in the picker. The currency field and availableBalance are not changed
     * here.
     */
    @Override
    public void onStateSelected(int index, StateModel stateModel, String currency) {
        AccountStore.getInstance().setDefaultState(stateModel);
        requestTaxCalculation();
        zapadCurrencyPicker.setText(stateModel.getValuta());

    }

    /**
     * Sends the check request that every submit path goes through. Unset session codes become -1,
     * except the country code, which stays null. isTemplate is 1 only for CHECK_AND_SAVE_TEMPLATE.
     * Payee info must be loaded for matbr. The reply arrives in onCheckForeignOrderResponse, which
     * acts on pendingAction.
     */
    public void submitCheck() {
        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        String iban = mEditTextIBAN.getText().toString();

        ForeignOrderSession session = ForeignOrderSession.getInstance();

        int isTemplate = pendingAction == PaymentAction.CHECK_AND_SAVE_TEMPLATE ? 1 : 0;

        RequestCheckForeignOrderZapadModel request = new RequestCheckForeignOrderZapadModel(
                Long.parseLong(SessionManager.getInstance().getAppConfig(getContext()).getUserSignInID()),
                session.getUrgencyCode() != null ? session.getUrgencyCode() : -1,//urgency code
                mEditTextAmount.getAmountAsDouble(), //amount
                AccountStore.getInstance().getDefaultState().getVal(),//currency
                session.getBankCode() != null ? session.getBankCode() : -1,
                editTextUserBankBicManualInput.getText().toString () != null ? editTextUserBankBicManualInput.getText().toString() : "" ,//user bank swift code
                editTextUserTitle.getText().toString () != null ? editTextUserTitle.getText().toString () : "",//user bank title
                editTextUserAddress.getText().toString () != null ? editTextUserAddress.getText().toString () : "",//user bank address
                editTextUserPlace.getText().toString () != null ? editTextUserPlace.getText().toString () : "",//user bank place
                session.getTypeCode() != null ? String.valueOf(session.getTypeCode()) : "",//user type code
                iban,//beneficiary IBAN
                mEditTextName.getText().toString () != null ? mEditTextName.getText().toString () : "",//beneficiary - name
                mEditTextAddress.getText().toString () != null ? mEditTextAddress.getText().toString () : "",//beneficiary - address
                mEditTextCity.getText().toString () != null ? mEditTextCity.getText().toString () : "",//beneficiary - city
                session.getPurposeCode() != null ? String.valueOf(session.getPurposeCode()) : "",
                editTextCorrespondentBankBicManualInput.getText().toString () != null ? editTextCorrespondentBankBicManualInput.getText().toString () : "",//correspondent bank swift code
                editTextCorrespondentTitle.getText().toString () != null ? editTextCorrespondentTitle.getText().toString () : "",//correspondent bank title
                editTextCorrespondentAddress.getText().toString () != null ? editTextCorrespondentAddress.getText().toString () : "",//correspondent bank address
                editTextCorrespondentPlace.getText().toString () != null ? editTextCorrespondentPlace.getText().toString () : "",//correspondent bank place
                session.getServiceCode() != null ? String.valueOf(session.getServiceCode()) : "",//service code
                session.getPayerCode() != null ? session.getPayerCode() : -1,//payer composition code
                mEditTextPaymentDescription.getText().toString() != null ? mEditTextPaymentDescription.getText().toString () : "",//payment description
                "",
                DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT_API),//selected date
                session.getChargeCode() != null ? session.getChargeCode() : -1,//charge code
                session.getTaxCode() != null ? session.getTaxCode() : -1,//tax code
                Long.valueOf(session.getPayeeInfo().getMatbr()),//matbr
                AccountStore.getInstance().getSelectedAccount().getRacun(),//ibanFromAccount
                SessionManager.getInstance().refreshSignedHash(getContext()),//signedHash
                session.getCountryCode() != null ? session.getCountryCode() : null,
                isTemplate//template indicator (1/0)
        );

        BankApi.checkForeignOrder(getContext(), request);
    }


    /**
     * Only the first parameter is read. An empty list or a null value leaves pinOptionEnabled
     * unchanged.
     */
    @Subscribe
    public void onGetParametersResponse(ResponseGetParametersModel code) {
        if (code != null && !code.getParam().isEmpty() && code.getParam().get(0).getVrijednost() != null) {
            pinOptionEnabled = code.getParam().get(0).getVrijednost().equals("1");
        }
    }

    /**
     * Posts a MessageEvent first, then reports the result. Every branch shows the server message,
     * except a negative code other than -1 that has no message, which opens the generic error
     * alert instead.
     */
    @Subscribe
    public void onResponseSaveTemplate(ResponseSaveTemplateModel code) {
        EventBus.getInstance().post(new MessageEvent());
        if (code.getErrorCode() < 0) {
            if (code.getErrorCode() == -1) {
                showMessageDialog(code.getErrorMsg(), "", true);
                mPaymentOrderFragmentConstraintLayout.requestFocus();
            } else if (code.getErrorMsg() != null) {
                showMessageDialog(code.getErrorMsg(), "", true);
                mPaymentOrderFragmentConstraintLayout.requestFocus();
            } else {
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        } else {
            showMessageDialog(code.getErrorMsg(), "", true);
            mPaymentOrderFragmentConstraintLayout.requestFocus();
        }
    }

    /**
     * The error code arrives as a string and is parsed, so a non-numeric value throws. Code 0 runs
     * the pending action. Otherwise provPOB 1 shows the error and stops, while any other provPOB
     * runs the action anyway. Example: code "3" with provPOB 0 still calls submitPayment. Both
     * flags are cleared afterwards in every case.
     */
    @Subscribe
    public void onResponsePOB(ResponseCheckPOBModel responsePOBModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePOB() -> " + responsePOBModel.getErrorCode() + " message: " + responsePOBModel.getErrorMsg());
        }

        if (Integer.parseInt(responsePOBModel.getErrorCode()) == 0) {

            if (pendingPay) {
                submitPayment();

            } else if (pendingSave) {

                submitPreparedOrder();
            }
        } else {
            if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 1) {
                showMessageDialog(responsePOBModel.getErrorMsg(), "", true);
            } else {
                if (pendingPay) {
                    submitPayment();

                } else if (pendingSave) {

                    submitPreparedOrder();
                }
            }
        }
        pendingPay = false;
        pendingSave = false;

    }


    /**
     * Dismisses the text picker, which must be the one opened by the payment-basis click, and
     * shows the chosen label.
     */
    @Override
    public void onTextSelected(String text) {

        ForeignOrderSession session = ForeignOrderSession.getInstance();

        textPicker.dismiss();
        basisOfPaymentInput.setText(text);
        for (int i = 0; i < session.getPaymentType().getIzbor().size(); i++) {
            if (text == session.getPaymentType().getIzbor().get(i).getOpis()) {
                session.setPayerCode(session.getPaymentType().getIzbor().get(i).getVrijednost());
            }
        }

        Log.v("testSelect", text);
    }

    @Override
    public void onPause() {
        super.onPause();
        keepScreenOn = false;
    }

    /**
     * Applies the window touch flag, then loads a session template into the form when the session
     * is not dirty. It consumes a pending reference and timestamp once each, sets the toolbar
     * title with the optional reverse flag, and recalculates the tax. Because dirty is set to
     * false at the end, the template is applied again on every resume unless something marks the
     * session dirty in between.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (keepScreenOn && getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        if (ForeignOrderSession.getInstance().getTemplate() != null) {
            if (!ForeignOrderSession.getInstance().isDirty()) {
                if (DEBUG) {
                    Log.d(getLogTag(), "TemplateModel() -> " + ForeignOrderSession.getInstance().getTemplate().getDatum());
                }
                template = ForeignOrderSession.getInstance().getTemplate();

                // When pbo_m is present, the session info takes pbz_m, or the fixed "99" when
                // pbz_m is empty.
                if (template.getPbo_m() != null) {
                    if (!TextUtils.isEmpty(template.getPbz_m()))
                        ForeignOrderSession.getInstance().setInfo(template.getPbz_m());
                    else ForeignOrderSession.getInstance().setInfo("99");
                }

                ForeignOrderSession.getInstance().setTitle(template.getPbz());
                ForeignOrderSession.getInstance().setFooter(template.getImeStvarniDuz());
                ForeignOrderSession.getInstance().setNote(template.getImeKrajnjiPrim());
                ForeignOrderSession.getInstance().setSubtitle(template.getSifnam());
                ForeignOrderSession.getInstance().setTitle(template.getPbz());

                // The IBAN is normalized with mode 1, while the text fields below use mode 0. An
                // empty template IBAN leaves the field unchanged.
                if (template.getIBANpr() != null && template.getIBANpr().length() > 0) {
                    mEditTextIBAN.setText(AndroidUtils.normalizeField(template.getIBANpr(), 1, currency, getContext()));
                    mTextInputLayoutIBAN.setError(null);
                }

                mEditTextAmount.setText(DateStringUtils.formatAmount(template.getIznos()));

                String reference = "";

                if (template.getSvrha() != null) {
                    reference += template.getSvrha();
                }

                mEditTextPaymentDescription.setText(AndroidUtils.normalizeField(reference, 0, currency, getContext()));

                if (!reference.equals("")) {
                    mTextInputLayoutPaymentDescription.setError(null);
                }
                //name
                mEditTextName.setText(AndroidUtils.normalizeField(template.getPrimatelj(), 0, currency, getContext()));
                // Each setError(null) clears an error left by an earlier validation. The equals
                // call requires the template's recipient lines to be non-null.
                if (!template.getPrimatelj().equals("")) {
                    mTextInputLayoutName.setError(null);
                }
                //address
                mEditTextAddress.setText(AndroidUtils.normalizeField(template.getPrimatelj2(), 0, currency, getContext()));
                if (!template.getPrimatelj2().equals("")) {
                    mTextInputLayoutAddress.setError(null);
                }
                //city
                mEditTextCity.setText(AndroidUtils.normalizeField(template.getPrimatelj3(), 0, currency, getContext()));

                if (!template.getPrimatelj3().equals("")) {
                    mTextInputLayoutCity.setError(null);
                }

                // The template country is parsed with Integer.valueOf, so it must be numeric. It
                // becomes the purpose code, and its label is shown only when the country list
                // contains it.
                if (template.getDrzPrim() != null) {
                    ForeignOrderSession.getInstance().setPurposeCode(Integer.valueOf(template.getDrzPrim()));
                    String userCountry = ForeignOrderSession.getInstance().getUserCountryLabel(Integer.valueOf(template.getDrzPrim()));
                    if (userCountry != null) userCountryInput.setText(userCountry);
                }

                // The template date is tried with parseCroatianDate first and parseIsoDate second.
                // A result of 0 from both, or a missing date, falls back to the current time, so
                // selectedDate is never left at 0 here.
                long selectedTimestamp = 0;

                if (template.getDatum() != null) {
                    selectedTimestamp = DateStringUtils.parseCroatianDate(template.getDatum());
                    if (selectedTimestamp == 0) selectedTimestamp = DateStringUtils.parseIsoDate(template.getDatum());
                    this.selectedDate = selectedTimestamp;
                }

                if (selectedTimestamp == 0) {
                    selectedTimestamp = System.currentTimeMillis();
                    this.selectedDate = selectedTimestamp;
                }

                mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedTimestamp, AppConstants.DATE_FORMAT));

                // The template's routtip becomes the charge code, as the user BIC picker does. The
                // route label is shown only when the loaded BIC/SWIFT list has an option for it.
                ForeignOrderSession.getInstance().setChargeCode(template.getRouttip());

                String swift = ForeignOrderSession.getInstance().getBicSwiftLabel(template.getRouttip());

                if (swift != null) {
                    if (swift == ForeignOrderSession.getInstance().getBicSwift().getIzbor().get(0).getOpis()) {
                        setUserBankLocked(true);
                    }
                    else setUserBankLocked(false);

                    userBICNumberInput.setText(swift);
                }

                if (template.getAdresabnk() != null) editTextUserAddress.setText(template.getAdresabnk());

                if (template.getAdresa56() != null) editTextCorrespondentAddress.setText(template.getAdresa56());

                // Country values for the user bank and the correspondent bank are parsed as
                // integers and stored as the type code and the service code. An empty string is
                // skipped, which avoids a NumberFormatException.
                if (template.getDrzavabnk() != null && !template.getDrzavabnk().isEmpty()) {
                    ForeignOrderSession.getInstance().setTypeCode(Integer.valueOf(template.getDrzavabnk()));
                    String countryCode = ForeignOrderSession.getInstance().getUserCountryLabel(Integer.valueOf(template.getDrzavabnk()));
                    if (countryCode != null) userBankCountryInput.setText(countryCode);
                }

                if (template.getDrzava56() != null && !template.getDrzava56().isEmpty()) {
                    ForeignOrderSession.getInstance().setServiceCode(Integer.valueOf(template.getDrzava56()));
                    String corresCode = ForeignOrderSession.getInstance().getUserCountryLabel(Integer.valueOf(template.getDrzava56()));
                    if (corresCode != null) correspondentBankCountryInput.setText(corresCode);
                }

                // Setting these texts from code does not pass through the BIC fields' focus
                // listeners, so no BIC lookup is sent for the template values.
                if (template.getBic56() != null) {
                    isUserBankBic = false;
                    editTextCorrespondentBankBicManualInput.setText(template.getBic56());
                }

                if (template.getBICprim() != null) {
                    isUserBankBic = true;
                    editTextUserBankBicManualInput.setText(template.getBICprim());
                }

                String instrument = ForeignOrderSession.getInstance().getTransactionTypeLabel(template.getInstrument());
                ForeignOrderSession.getInstance().setUrgencyCode(template.getInstrument());
                if (instrument != null) transactionTypeInput.setText(instrument);

                String ino = ForeignOrderSession.getInstance().getInoChargeLabel(template.getIno());
                ForeignOrderSession.getInstance().setBankCode(template.getIno());
                if (ino != null) inoChargeInput.setText(ino);

                // The template's matbr overwrites the matbr of the payee info already loaded.
                // Without loaded payee info it is dropped.
                if (ForeignOrderSession.getInstance().getPayeeInfo() != null) ForeignOrderSession.getInstance().getPayeeInfo().setMatbr(String.valueOf(template.getMatbr()));

                if (template.getMjestobnk() != null) editTextUserPlace.setText(template.getMjestobnk());

                if (template.getMjesto56() != null) editTextCorrespondentPlace.setText(template.getMjesto56());

                if (template.getNazivbnk() != null) editTextUserTitle.setText(template.getNazivbnk());

                if (template.getNaziv56() != null) editTextCorrespondentTitle.setText(template.getNaziv56());

                String payee = ForeignOrderSession.getInstance().getPaymentTypeLabel(template.getOsnovica());
                ForeignOrderSession.getInstance().setPayerCode(template.getOsnovica());
                if (payee != null) basisOfPaymentInput.setText(payee);

                String usert = ForeignOrderSession.getInstance().getUserTypeLabel(template.getSifrakoris());
                ForeignOrderSession.getInstance().setTaxCode(template.getSifrakoris());
                if (usert != null) userTypeInput.setText(usert);

            }

        }

        // A reference and a timestamp left in the session are applied once and then cleared, so
        // they do not overwrite user edits on the next resume.
        if (ForeignOrderSession.getInstance() != null && ForeignOrderSession.getInstance().getReference() != null) {
            mEditTextPaymentDescription.setText(ForeignOrderSession.getInstance().getReference());
            ForeignOrderSession.getInstance().setReference(null);
        }

        if (ForeignOrderSession.getInstance().getTimestamp() != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(ForeignOrderSession.getInstance().getTimestamp(), AppConstants.DATE_FORMAT));
            selectedDate = ForeignOrderSession.getInstance().getTimestamp();
            ForeignOrderSession.getInstance().setTimestamp(0);
        }

        if (navigationListener != null) {
            navigationListener.setToolbarTitle(title);

            Uri.Builder builder = new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom");

            if (isReverse) {
                builder = builder.appendQueryParameter("action_bar_reverse", "true");
            }

            navigationListener.onFragmentInteraction(builder.build());
        }

        // Recalculates on every resume, so fee and total follow any template or timestamp just
        // applied.
        requestTaxCalculation();

        ForeignOrderSession.getInstance().setDirty(false);
    }

    /**
     * The reference-list replies below each store their list in the session and then call
     * checkReferenceDataLoaded. The progress dialog therefore stays until the last of the seven
     * lists arrives, in whatever order they come.
     */
    @Subscribe
    public void onBicSwiftResponse(ResponseBicSwiftForeignOrderZapadModel responseBicSwiftForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setBicSwift(responseBicSwiftForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    @Subscribe
    public void onCurrencyTypesResponse(ResponseCurrencyTypesForeignOrderZapad responseCurrencyTypesForeignOrderZapad) {
        ForeignOrderSession.getInstance().setCurrencyTypes(responseCurrencyTypesForeignOrderZapad);
        checkReferenceDataLoaded();
    }

    @Subscribe
    public void onTransactionTypesResponse(ResponseTransactionTypesForeignOrderZapadModel responseTransactionTypesForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setTransactionTypes(responseTransactionTypesForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    /**
     * Requests the ino charges again with the first country's value, which requires a non-empty
     * list, and stores the countries. It does not call checkReferenceDataLoaded, because countries
     * are not among the lists it checks.
     */
    @Subscribe
    public void onCountriesResponse(ResponseUserCountriesForeignOrderZapadModel paymentsForeignOrderZapadModel) {
        Context context = getContext();
        int langId = languageId;

        BankApi.fetchInoCharge(context, langId, paymentsForeignOrderZapadModel.getIzbor().get(0).getVrijednost(), AccountStore.getInstance().getDefaultState().getVal());
        ForeignOrderSession.getInstance().setUserCountries(paymentsForeignOrderZapadModel);
    }

    @Subscribe
    public void onUserTypesResponse(ResponseUserTypeInfoForeignOrderZapadModel responseUserTypeInfoForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setUserTypeInfo(responseUserTypeInfoForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    @Subscribe
    public void onPaymentTypeResponse(ResponsePaymentTypeForeignOrderZapadModel responsePaymentTypeForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setPaymentType(responsePaymentTypeForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    @Subscribe
    public void onCurrencyDateResponse(ResponseCurrencyDateForeignOrderZapadModel responseCurrencyDateForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setCurrencyDates(responseCurrencyDateForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    @Subscribe
    public void onInoChargeResponse(ResponseInoChargeForeignOrderZapadModel responseInoChargeForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setInoCharge(responseInoChargeForeignOrderZapadModel);
        checkReferenceDataLoaded();
    }

    /**
     * Reply to the cargo row click. It fetches the ino charges again with the first option's
     * value, stores the options, and opens the cargo picker with their labels. That picker's
     * choice sets the country code in handlePickerResult.
     */
    @Subscribe
    public void onPaymentOnCargoResponse(ResponsePaymentOnCargoForeignOrderZapadModel responsePaymentOnCargoForeignOrderZapadModel) {
        Context context = getContext();
        int langId = languageId;

        BankApi.fetchInoCharge(context, langId, responsePaymentOnCargoForeignOrderZapadModel.getIzbor().get(0).getVrijednost(), AccountStore.getInstance().getDefaultState().getVal());
        ForeignOrderSession.getInstance().setPaymentOnCargo(responsePaymentOnCargoForeignOrderZapadModel);

        String[] zapadPaymentOnCargoSelection =
                new String[responsePaymentOnCargoForeignOrderZapadModel.getIzbor().size()];


        for (int i = 0; i < responsePaymentOnCargoForeignOrderZapadModel.getIzbor().size(); i++) {
            zapadPaymentOnCargoSelection[i] = responsePaymentOnCargoForeignOrderZapadModel.getIzbor().get(i).getOpis();
        }

        PickerDialogFragment dialog = PickerDialogFragment.newInstanceWithType(
                zapadPaymentOnCargoSelection, AppConstants.PickerType.paymentOnCargoPicker.getId());
        dialog.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_PICKER);
        dialog.show(getFragmentManager(), getTag());
    }

    /**
     * Stores the tax reply for later payOnCharge calls. It shows getIznosnak as the fee and
     * getIznosukupno as the total, each followed by the picker currency in upper case. Example: a
     * fee of 12.5 with picker text "eur" shows the formatted amount plus " EUR".
     */
    @Subscribe
    public void onInoTaxResponse(ResponseInoTaxForeignOrderZapadModel responseInoTaxForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setInoTax(responseInoTaxForeignOrderZapadModel);
        editTextFeeAmount.setText(DateStringUtils.formatAmount(responseInoTaxForeignOrderZapadModel.getIznosnak())
                + " " + zapadCurrencyPicker.getText().toString().toUpperCase(Locale.ROOT));
        editTextTotalAmount.setText(DateStringUtils.formatAmount(responseInoTaxForeignOrderZapadModel.getIznosukupno().doubleValue())
                + " " + zapadCurrencyPicker.getText().toString().toUpperCase(Locale.ROOT));
    }

    /**
     * Stored payee info supplies matbr to submitCheck, submitOrder and saveTemplate, which all
     * fail if it has not arrived.
     */
    @Subscribe
    public void onPayeeInfoResponse(ResponseGetPayeeInfoForeignZapadModel responseGetPayeeInfoForeignZapadModel) {
        ForeignOrderSession.getInstance().setPayeeInfo(responseGetPayeeInfoForeignZapadModel);
    }

    /**
     * Disables and resets the session when the fragment is destroyed. Selections and lists stored
     * there would otherwise carry over into the next form.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ForeignOrderSession.getInstance().setEnabled(false);
        ForeignOrderSession.getInstance().reset();
    }

    @OnClick(R.id.buttonSave)
    public void onClickSave() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSave() -> ");
        }
        submitPreparedOrder();
    }

    /**
     * A blocked account stops the payment with a message. Otherwise an empty currency falls back
     * to the default state's currency, and pendingPay is set before validatePob decides whether
     * submitPayment runs.
     */
    @OnClick(R.id.buttonPay)
    public void onClickPay() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBANOnPay()() -> ");
        }

        pendingAction = PaymentAction.CHECK_AND_PAY;

        if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
            showMessageDialog(getString(R.string.blocked_account), "", true);
        } else {
            if (TextUtils.isEmpty(currency))
                currency = AccountStore.getInstance().getDefaultState().getValuta();

            pendingPay = true;
            validatePob();
        }
    }

    /**
     * Validates and sends a check with JUST_CHECK. The reply only copies returned values into the
     * form and triggers no follow-up request.
     */
    @OnClick(R.id.buttonCheck)
    public void onClickCheck() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSave() -> ");
        }
        if (validateFields()) {
            pendingAction = PaymentAction.JUST_CHECK;
            submitCheck();
        } else showRequiredFieldsDialog();
    }

    /**
     * Opens the payment templates list in result mode. A non-empty currency is replaced with HRK
     * when the session's current step equals the hrk code, and with EUR otherwise.
     */
    @OnClick(R.id.textViewTemplate)
    public void onClickTemplate() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickTemplate() -> ");
        }

        if (navigationListener != null) {
            TemplatesFragment f = TemplatesFragment.newPaymentInstance(AccountStore.getInstance().getViewMode(), 1);

            if (!TextUtils.isEmpty(currency)) {
                if (ForeignOrderSession.getInstance().getCurrentStep() == AppConstants.Currency.hrk.getCode())
                    currency = AppConstants.Currency.hrk.name().toUpperCase();
                else currency = AppConstants.Currency.eur.name().toUpperCase();
            }
            f.setCurrency(currency);
            f.setFragmentResult(true);
            navigationListener.showFragment(f);

        }
    }

    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccounts() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }
        AccountPickerDialogFragment dialog = new AccountPickerDialogFragment();
        dialog.setTargetFragment(this, REQUEST_ACCOUNT_PICKER);

        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * The date picker forbids past dates and is bounded by the session's currency dates, parsed
     * with parseCroatianDate. Those dates must have loaded before the date can be tapped.
     */
    @OnClick({R.id.textViewOnDate, R.id.textViewOnDateTitle})
    public void onClickDate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickDate() ->  current date: " + selectedDate + " maxdays date: " + SessionManager.getInstance().getPageSize());
        }
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(false);
        dialog.setTargetFragment(this, REQUEST_DATE_PICKER);
        dialog.setAllowPastDates(false);
        dialog.setMaxDate(DateStringUtils.parseCroatianDate(ForeignOrderSession.getInstance().getCurrencyDates().getMaxdatum()));
        dialog.setMinDate(DateStringUtils.parseCroatianDate(ForeignOrderSession.getInstance().getCurrencyDates().getMindatum()));
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }

    }

    /**
     * Asks for a template name. The entered title comes back under REQUEST_ENTER_TITLE and starts
     * the CHECK_AND_SAVE_TEMPLATE check.
     */
    @OnClick(R.id.buttonSaveAsTemplate)
    public void onClickSaveAsTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSaveAsTemplate() -> ");
        }
        EnterTitleDialogFragment fragment = EnterTitleDialogFragment.newInstance(false);
        fragment.setMessage(getString(R.string.template_name));
        fragment.setContent(getString(R.string.enter_template_name));
        fragment.setTargetFragment(ForeignPaymentOrderZapadFragment.this, REQUEST_ENTER_TITLE);
        try {
            fragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            fragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Giving focus to a field passes an empty message to setError, which hides that field's
     * mandatory error while the user edits it.
     */
    @OnFocusChange(R.id.editTextName)
    public void onFocusChangeEditTextName(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutName.setError("");
        }
    }

    @OnFocusChange(R.id.editTextAddress)
    public void onFocusChangeEditTextAddress(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutAddress.setError("");
        }
    }

    @OnFocusChange(R.id.editTextCity)
    public void onFocusChangeEditTextCity(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutCity.setError("");
        }
    }

    @OnFocusChange(R.id.editTextPaymentDescription)
    public void onFocusChangeEditTextPaymentDescription(boolean hasFocus) {
        if (hasFocus) {
            mTextInputLayoutPaymentDescription.setError("");
        }
    }

    /**
     * Leaving the amount field empty or not positive posts a request that gives the field focus
     * again.
     */
    @OnFocusChange(R.id.editTextAmount)
    public void onFocusChangeEditTextAmount(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextAmount() -> " + hasFocus + " text: " + mEditTextAmount.getText());
        }
        if ((!hasFocus && TextUtils.isEmpty(mEditTextAmount.getText())) ||
                (!hasFocus && !mEditTextAmount.hasPositiveAmount())) {
            focusAmountField();
        }
    }

    /**
     * Reply to every check request. It stores the route flag getJeIban, which saveTemplate reads,
     * and copies the returned beneficiary lines and purpose into the form. pendingAction then
     * decides the follow-up. CHECK_AND_PAY places the order with isPaying true and the returned
     * route flag, CHECK_AND_SAVE_IN_PREPARED places it with false and 0, and JUST_CHECK does
     * nothing more.
     */
    @Subscribe
    public void onCheckForeignOrderResponse(ResponseCheckForeignOrderZapadModel responseCheckForeignOrderZapadModel) {
        ForeignOrderSession.getInstance().setRouteCode(responseCheckForeignOrderZapadModel.getJeIban());

        mTextViewTitleTitle.setText(responseCheckForeignOrderZapadModel.getPrimatelj1());
        mEditTextAddress.setText(responseCheckForeignOrderZapadModel.getPrimatelj2());
        mEditTextCity.setText(responseCheckForeignOrderZapadModel.getPrimatelj3());
        mEditTextPaymentDescription.setText(responseCheckForeignOrderZapadModel.getSvrha1());

        if (pendingAction == PaymentAction.CHECK_AND_SAVE_TEMPLATE) {
            saveTemplate();
        } else if (pendingAction == PaymentAction.CHECK_AND_PAY) {
            submitOrder(true, responseCheckForeignOrderZapadModel.getJeIban());
        } else if (pendingAction == PaymentAction.CHECK_AND_SAVE_IN_PREPARED) {
            submitOrder(false, 0);
        }
    }

    /**
     * Fills one bank block from a BIC lookup reply, chosen by isUserBankBic. The country label is
     * the first matching option in the session country list, or "" when none matches. The list
     * itself must be loaded. Only the user bank branch stores the type code and recalculates the
     * tax, while the correspondent branch stores the service code.
     */
    @Subscribe
    public void onCheckBICResponse(ResponseCheckBicForeignOrderZapadModel responseCheckBicForeignOrderZapadModel) {

        ArrayList<GeneralSelectionOptions> responseCountrySelections =
                ForeignOrderSession.getInstance().getUserCountries().getIzbor();

        String country = "";

        for (int i = 0; i < responseCountrySelections.size(); i++) {
            if (responseCountrySelections.get(i).getVrijednost() == responseCheckBicForeignOrderZapadModel.getDrzava()) {
                country = responseCountrySelections.get(i).getOpis();
                break;
            }
        }

        if (isUserBankBic) {
            editTextUserAddress.setText(responseCheckBicForeignOrderZapadModel.getAdresa());
            editTextUserTitle.setText(responseCheckBicForeignOrderZapadModel.getNaziv());
            editTextUserPlace.setText(responseCheckBicForeignOrderZapadModel.getMjesto());
            userBankCountryInput.setText(country);
            ForeignOrderSession.getInstance().setTypeCode(responseCheckBicForeignOrderZapadModel.getDrzava());
            requestTaxCalculation();
        } else {
            editTextCorrespondentAddress.setText(responseCheckBicForeignOrderZapadModel.getAdresa());
            editTextCorrespondentTitle.setText(responseCheckBicForeignOrderZapadModel.getNaziv());
            editTextCorrespondentPlace.setText(responseCheckBicForeignOrderZapadModel.getMjesto());
            ForeignOrderSession.getInstance().setServiceCode(responseCheckBicForeignOrderZapadModel.getDrzava());
            correspondentBankCountryInput.setText(country);
        }

    }

    /**
     * Posts a MessageEvent only when the returned check digit is exactly two characters long.
     */
    @Subscribe
    public void onCheckControlNumberResponse(ResponseCheckControlNumberModel responseCheckControlNumberModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onCheckControlNumberResponse - > ");
        }
        if (responseCheckControlNumberModel.getCheckDig().length() == 2)
            EventBus.getInstance().post(new MessageEvent());
    }

    /**
     * Posts a MessageEvent as soon as the location data succeeds, then parses the body with Gson
     * into a ResponsePurposeCodeRootModel.
     */
    @Subscribe
    public void onSuccessReceived(LocationsResponseEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onSuccessReceived() -> " + event.getCode() + " body: " + event.getBody());
        }

        EventBus.getInstance().post(new MessageEvent());

        ResponsePurposeCodeRootModel purposeCodeRootModel = new com.google.gson.Gson().fromJson(event.getBody(), ResponsePurposeCodeRootModel.class);
    }

    /**
     * After the transition animation duration, read from resources, it posts a MessageEvent and a
     * NoInternetConnectionModel on the main looper and opens the generic error alert.
     */
    @Subscribe
    public void onErrorReceived(ErrorEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onErrorReceived() -> " + event.getCode() + " body: " + event.getBody());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(new MessageEvent());
                EventBus.getInstance().post(new NoInternetConnectionModel());
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        }, getResources().getInteger(R.integer.animation_duration_transition));
    }

    /**
     * Reply to placeForeignOrder. The reply is kept as pendingOrder. An empty signing list, or
     * error code -1, shows the message and stops. While paying with a date that is not in the
     * future, the currency-specific balance checks run. Then a paying flow opens PIN verification
     * with a formatted summary. A prepared save shows the saved message, resets the session,
     * clears the fields and navigates back.
     */
    @Subscribe
    public void onResponsePayTemplate(final ResponseOrderModel orderModel) {

        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePayTemplate() -> " + isPaying);
        }

        pendingOrder = orderModel;

        if (orderModel.getNalogpotpisdata().size() > 0) {
            if (orderModel.getErrorCode() == -1) {
                showMessageDialog(orderModel.getErrorMsg(), "", true);
                return;
            }
        } else {
            showMessageDialog(orderModel.getErrorMsg(), "", true);
            return;
        }


        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(selectedDate);

        if (cal2.after(cal)) {
            if (DEBUG) {
                Log.d("daycheck", "buducnostt");
            }
        } else {
            if (isPaying) {
                // For HRK the fee is checked only when the amount alone is below the balance.
                // Example: amount 90, balance 100, fee 15 gives 105 > 100, so the insufficient
                // funds message is shown.
                if (AppConstants.Currency.fromName(currency) != null &&
                        AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.hrk.getCode()) {

                    double amount = mEditTextAmount.getAmountAsDouble();
                    if (amount < availableBalance) {
                        if (amount + orderModel.getIznak() > availableBalance) {
                            showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                            return;
                        }
                    }
                } else {
                    // For EUR the fee must be covered by the account's HRK state and the amount by
                    // its EUR state. Example: a fee of 20 with an HRK balance of 10 shows the
                    // fee-specific insufficient funds message.
                    if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
                        double stateVal = 0;
                        double stateValccy = 0;

                        for (StateModel state : AccountStore.getInstance().getSelectedAccount().getStanje()) {
                            if (state.getVal() == AppConstants.Currency.hrk.getCode()) {
                                stateVal = state.getIznos();
                            }
                            if (state.getVal() == AppConstants.Currency.eur.getCode()) {
                                stateValccy = state.getIznos();
                            }
                        }

                        if (orderModel.getIznak() > stateVal) {
                            showMessageDialog(getString(R.string.error_insufficient_funds_fee_eur), "", true);
                            mPaymentOrderFragmentConstraintLayout.requestFocus();
                            return;
                        } else {
                            if (Double.valueOf(orderModel.getNalogpotpisdata().get(0).getSvota()) > stateValccy && orderModel.getIznak() > stateVal) {
                                showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                                mPaymentOrderFragmentConstraintLayout.requestFocus();
                                return;
                            }
                        }
                    }
                }
            }
        }

        if (isPaying) {

            // The balance currency is the enum name for the first signing line's currency code.
            // fromCode must recognise that code, because toString is called on its result.
            String balanceCurrency = AppConstants.Currency.fromCode(orderModel.getNalogpotpisdata().get(0).getValuta()).toString().toUpperCase();

            String orderCurrency = "";

            // The fee currency comes from the order's valnak. With 0 it follows the session's
            // current step. With the hrk code it is HRK. Any other value starts as EUR and is
            // replaced by the name of each account state with that value, so the last match wins.
            if (pendingOrder.getValnak() == 0) {
                if (AppConstants.Currency.fromCode(ForeignOrderSession.getInstance().getCurrentStep()) != null) {
                    orderCurrency = AppConstants.Currency.fromCode(ForeignOrderSession.getInstance().getCurrentStep()).name().toUpperCase();
                }
            } else {
                if (pendingOrder.getValnak() == AppConstants.Currency.hrk.getCode()) {
                    orderCurrency = AppConstants.Currency.hrk.name().toUpperCase();
                } else {
                    orderCurrency = AppConstants.Currency.eur.name().toUpperCase();
                    ArrayList<StateModel> stm = AccountStore.getInstance().getSelectedAccount().getStanje();

                    for (int i = 0; i < stm.size(); i++) {
                        if (stm.get(i).getVal() == pendingOrder.getValnak()) {
                            orderCurrency = stm.get(i).getValuta();
                        }
                    }
                }
            }

            String feesString = DateStringUtils.formatAmount(orderModel.getIznak());

            // The amount is formatted with German grouping, so 1234.5 becomes "1.234,5". The fee
            // uses DateStringUtils.formatAmount instead.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
            String amountString = nf.format(Double.valueOf(orderModel.getNalogpotpisdata().get(0).getSvota()));

            String message;

            // With the PIN option enabled, getNaplata 1 picks the 902 message and other values
            // pick its immediate variant. Without the option the payments message is used. All
            // three receive 1, the amount, the balance currency, the fee and the fee currency.
            if (pinOptionEnabled) {
                if (orderModel.getNaplata() == 1) {
                    message = String.format(getString(R.string.pin_verification_title_option_902), 1, amountString, balanceCurrency, feesString, orderCurrency);
                } else {
                    message = String.format(getString(R.string.pin_verification_title_option_902_immediate), 1, amountString, balanceCurrency, feesString, orderCurrency);
                }
            } else {
                message = String.format(getString(R.string.pin_verification_title_payments), 1, amountString, balanceCurrency, feesString, orderCurrency);
            }


            // The PIN result returns to onActivityResult under REQUEST_VERIFY_PIN, where
            // pendingOrder is signed or cancelled.
            startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), message), REQUEST_VERIFY_PIN);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        } else {
            showMessageDialog(getString(R.string.template_saved_successfully), "", true);
            mPaymentOrderFragmentConstraintLayout.requestFocus();
            ForeignOrderSession.getInstance().reset();

            clearFields();

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
            }
        }
    }

    /**
     * Resets the session before opening template details, so the new template does not start from
     * this form's stored codes.
     */
    @Subscribe
    public void onAddTemplate(final AddTemplateEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onAddTemplate() -> ");
        }

        ForeignOrderSession.getInstance().reset();

        openTemplateDetails();
    }

    /**
     * On error code 0, an empty getPotpisani array means nothing was signed and the rights message
     * is shown. Otherwise the first signed entry is sent through setPaymentOrder with the default
     * state's currency value and an exec value of 1. A non-zero code shows the server message.
     * Every dialog here targets onConfirm.
     */
    @Subscribe
    public void onResponsePaidTemplate(final ResponsePayModel orderModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePaidTemplate() -> " + orderModel.getErrorCode());
        }
        if (orderModel.getErrorCode() == 0) {
            if (orderModel.getPotpisani().length == 0) {
                showConfirmationDialog(true, getString(R.string.rights_inssuficient), "", this);
                mPaymentOrderFragmentConstraintLayout.requestFocus();
            } else {
                AccountStore.getInstance().getDefaultState().getValuta();
                Integer restExecValue = 1;
                BankApi.setPaymentOrder(context, orderModel.getPotpisani()[0],
                        AccountStore.getInstance().getDefaultState().getVal(), null,
                        restExecValue);
            }
        } else {
            showConfirmationDialog(true, orderModel.getErrorMsg(), "", this);
        }
    }

    /**
     * Asks, in a dialog that cannot be cancelled, whether to delete the order. Confirming shows
     * progress and cancels the order by the loaded template's getRbr, so a template must have been
     * loaded in onResume. The button colours are set after show because AlertDialog creates its
     * buttons only when shown.
     */
    @Subscribe
    public void onReceiveReverse(ReverseEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveReverse() -> ");
        }
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alertDialog.setCancelable(false);

        String message = getString(R.string.confirm_order_delete);

        alertDialog.setMessage(message);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                BankApi.cancelOrder(context, template.getRbr(), "", AppConstants.Currency.fromName(currency).getCode());
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));
    }

    /**
     * Posts a deletion success message, then navigates back after the fade animation duration so
     * the message can appear first.
     */
    @Subscribe
    public void onReceiveReverseResponse(ResponseCancelOrderModel responseCancelOrderModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveReverseResponse() -> ");
        }
        EventBus.getInstance().post(new MessageEvent(getString(R.string.order_successfully_deleted)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }
        }, getResources().getInteger(R.integer.animation_duration_fade));
    }

    /**
     * For a performed check with code 0, it reports a valid account and fills the name, address
     * and city from the non-null returned values. When no check was performed and the code is 0,
     * it continues as a payment by setting pendingPay and calling validatePob.
     */
    @Subscribe
    public void onPayValidateBban(final ResponseCheckBBANModel responseCheckBBANModel) {
        if (responseCheckBBANModel.getCheck() == true) {

            if (responseCheckBBANModel.getErrorCode() == 0) {
                showMessageDialog(getResources().getString(R.string.bban_check_valid), "", true);
                if (responseCheckBBANModel.getImeVlasnika() != null) mEditTextName.setText(responseCheckBBANModel.getImeVlasnika());
                if (responseCheckBBANModel.getAdresa() != null) mEditTextAddress.setText(responseCheckBBANModel.getAdresa());
                if (responseCheckBBANModel.getMjesto() != null) mEditTextCity.setText(responseCheckBBANModel.getMjesto());

            } else {
                responseCheckBBANModel.getErrorCode().intValue();
            }
        } else if (responseCheckBBANModel.getErrorCode() == 0) {
            if (DEBUG) {
                Log.d(getLogTag(), "onClickPay() -> ");
            }

            pendingPay = true;
            validatePob();
        }

    }

    /**
     * Final reply of the payment. On success the message includes the transaction key when there
     * is one. Without a key it is the processing message for EUR and the plain success message
     * otherwise. Failures show the server message. Both go through a confirmation dialog, so
     * onConfirm runs next and clears the form.
     */
    @Subscribe
    public void onResponsePaid(final ResponseSetOrderModel setOrderModel) {
        setOrderModel.getErrorMsg();
        if (setOrderModel.getErrorCode() == 0) {
            String message2ask;

            if (TextUtils.isEmpty(setOrderModel.getTranskey())) {
                if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).getCode() == AppConstants.Currency.eur.getCode()) {
                    message2ask = getString(R.string.order_is_processing);
                } else
                    message2ask = getString(R.string.payment_order_success);
            } else {

                message2ask = String.format(getString(R.string.payment_order_success_code), setOrderModel.getTranskey());
            }
            showConfirmationDialog(true, message2ask, "", this);
            mPaymentOrderFragmentConstraintLayout.requestFocus();
        } else {
            showConfirmationDialog(true, setOrderModel.getErrorMsg(), "", this);
            mPaymentOrderFragmentConstraintLayout.requestFocus();
        }
    }

    /**
     * What onCheckForeignOrderResponse does after a successful check. JUST_CHECK stops there. The
     * other three lead to placing the order with PIN verification, saving a template, or placing
     * it as prepared without PIN.
     */
    public enum PaymentAction {
        JUST_CHECK, CHECK_AND_PAY, CHECK_AND_SAVE_TEMPLATE, CHECK_AND_SAVE_IN_PREPARED
    }
}
