/*
 * Runs a payment-order form. The user picks a source account and fills in the receiver, amount,
 * date, model, call number and description, then pays or saves a template. Input is checked in
 * validateForm and sent through BankApi, and replies come back as bus events to the @Subscribe
 * handlers, each of which starts the next step: IBAN check, the pending action, order reply, PIN
 * screen, signing and a final confirmation dialog. The pendingPay, pendingSave and
 * pendingAdditionalInfo flags carry the chosen action across these asynchronous replies. The
 * OrderSession and AccountStore singletons hold the template, currency, purpose code, date and
 * account shared with other screens, and onResume refills the form from them.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.adapters.CountriesAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.AddTemplateEvent;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.ReverseEvent;
import com.rensavel.kentbank.callbacks.RangeInputFilter;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.EnterTitleDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.PurposeCodeModel;
import com.rensavel.kentbank.models.ResponseCancelOrderModel;
import com.rensavel.kentbank.models.ResponseCheckIBANModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseGetParametersModel;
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
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * The fragment is the listener for the confirmation dialogs it opens, which end in onConfirm, and
 * for the currency picker, which ends in onExchangeRateSelected. Every other dialog and the PIN
 * activity report back through onActivityResult, keyed by the request codes below.
 */
public class PaymentOrderV3Fragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener,
        CurrencyPickerDialogFragment.ExchangeRateSelectionListener {

    /**
     * request codes
     */
    private static int requestCodeStatePicker = 10000000;
    /**
     * onActivityResult tells results apart only by these codes, so each value must stay unique.
     * The purpose code picker uses the literal 10000002, which must also stay clear of them.
     * requestCodeEnterTitle is shared by the template-name dialog and the missing-fields dialog.
     */
    private static int requestCodeDatePicker = 10000001;
    private static int requestCodeVerifyPin = 1000;
    private static int requestCodeAccountPicker = 10000010;
    private static int requestCodeEnterTitle = 10000100;
    private static int requestCodeBackPress = 1100;


    /**
     * views
     */
    @BindView(R.id.paymentOrderFragmentRelativeLayout)
    RelativeLayout mPaymentOrderFragmentRelativeLayout;
    @BindView(R.id.buttonSave)
    Button mButtonSave;
    @BindView(R.id.textViewTemplate)
    TextViewCustom mTextViewTemplate;
    @BindView(R.id.editTextIBAN)
    EditTextCustom mEditTextIBAN;
    @BindView(R.id.editTextName)
    EditTextCustom mEditTextName;
    @BindView(R.id.editTextAddress)
    EditTextCustom mEditTextAddress;
    @BindView(R.id.editTextCity)
    EditTextCustom mEditTextCity;
    @BindView(R.id.textViewPayments)
    TextViewCustom mTextViewPayments;
    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustom mTextViewFromAccountTitle;
    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;
    @BindView(R.id.buttonPay)
    Button mButtonPay;
    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;
    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;
    @BindView(R.id.textViewOnDate)
    TextViewCustom mTextViewOnDate;
    @BindView(R.id.textViewOnDateTitle)
    TextViewCustom mTextViewOnDateTitle;
    @BindView(R.id.editTextModel)
    EditTextCustom mEditTextModel;
    @BindView(R.id.editTextConfirmationCallNumber)
    EditTextCustom mEditTextConfirmationCallNumber;
    @BindView(R.id.spinnerEnterCountry)
    Spinner mSpinnerEnterCountry;
    @BindView(R.id.textViewCountry)
    TextViewCustom mTextViewCountry;
    @BindView(R.id.editTextBIC)
    EditTextCustom mEditTextBIC;
    @BindView(R.id.textViewBIC)
    TextViewCustom mTextViewBIC;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout mTextInputLayoutName;
    @BindView(R.id.textInputLayoutIBAN)
    TextInputLayout mTextInputLayoutIBAN;
    @BindView(R.id.textViewTitleTitle)
    TextViewCustom mTextViewTitleTitle;
    @BindView(R.id.textViewIBANTitle)
    TextViewCustom mTextViewIBANTitle;
    @BindView(R.id.textViewAddress)
    TextView mTextViewAddress;
    @BindView(R.id.textViewPaymentDescriptionTitle)
    TextViewCustom mTextViewPaymentDescriptionTitle;
    @BindView(R.id.textViewAmountTitle)
    TextViewCustom mTextViewAmountTitle;
    @BindView(R.id.textViewNumberOfValidationTitle)
    TextViewCustom mTextViewNumberOfValidationTitle;
    @BindView(R.id.textViewModelTitle)
    TextViewCustom mTextViewModelTitle;
    @BindView(R.id.textViewCityTitle)
    TextViewCustom mTextViewCityTitle;
    @BindView(R.id.relativeLayoutCountry)
    RelativeLayout mRelativeLayoutCountry;
    @BindView(R.id.textViewErrorCountry)
    TextViewCustom mTextViewErrorCountry;
    @BindView(R.id.textViewErrorDate)
    TextViewCustom mTextViewErrorDate;
    @BindView(R.id.textInputLayoutPaymentDescription)
    TextInputLayout mTextInputLayoutPaymentDescription;
    @BindView(R.id.textInputLayoutAddress)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.textInputLayoutCity)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.textInputLayoutBIC)
    TextInputLayout mTextInputLayoutBIC;
    @BindView(R.id.textInputLayoutConfirmationCallNumber)
    TextInputLayout mTextInputLayoutConfirmationCallNumber;
    @BindView(R.id.textInputLayoutAmount)
    TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.textInputLayoutModel)
    TextInputLayout mTextInputLayoutModel;


    /**
     * Shows the order currency as upper-case text and opens the currency picker when tapped.
     * onResume writes the template currency here and then reads currencyCode back from this text.
     */
    @BindView(R.id.editTextCurrency)
    TextView editTextCurrency;
    @BindView(R.id.accountTypeRG)
    RadioGroup accountTypeRadioGroup;
    @BindView(R.id.imageViewPurposeCode)
    ImageView imageViewPurposeCode;
    @BindView(R.id.relativeLayoutPurposeCode)
    RelativeLayout relativeLayoutPurposeCode;
    @BindView(R.id.textViewPurposeCode)
    TextViewCustom textViewPurposeCode;

    /**
     * input variables
     */
    private ArrayList<String> currencyCodes;
    /**
     * Holds the purpose code list that onSuccessReceived parses. It stays null until that reply
     * arrives, and onClickPurposeCode and openAdditionalInfo both stop with a retry message while
     * it is missing.
     */
    private ResponsePurposeCodeRootModel purposeCodeResponse;
    /**
     * Caches the picker labels, built once from the sorted purpose code list. The index the picker
     * returns is looked up in that same list, so labels and list must keep the same order.
     */
    private String[] purposeCodeLabels;
    /**
     * Holds a currency name, compared ignoring case. It comes from the arguments, the loaded
     * template, the currency picker or the account's default state. AppConstants.Currency.fromName
     * turns it into the numeric code sent with every request.
     */
    private String currencyCode;
    private TemplateModel template;
    private String screenTitle = "";
    private CountriesAdapter countriesAdapter;
    /**
     * Spinner position of the chosen country. The last position is the placeholder set in
     * setupViews, and validateForm treats it as no country for EUR orders.
     */
    private int selectedCountryIndex;
    /**
     * Order date in epoch milliseconds. A date later than now skips the local balance checks in
     * validateAndPay and in onResponsePayTemplate.
     */
    private long selectedDateMillis;
    /**
     * sendPaymentRequest sets this to true for a payment and false for a template save.
     * onResponsePayTemplate then chooses between opening the PIN screen and reporting a saved
     * template.
     */
    private boolean isPaymentFlow;
    /**
     * Set once a payment is sent and cleared by onConfirm or onPause. While it is true, onResume
     * keeps the window untouchable so the form can't be changed while the order is out.
     */
    private boolean isOrderInProgress;
    /**
     * Balance of the source account in the order currency, found by setFromAccount or
     * onExchangeRateSelected. It is zero when no balance state matches.
     */
    private double accountBalance = 0;
    /**
     * Holds the last order reply until the PIN result arrives. Its entries are signed when the PIN
     * is accepted and cancelled when the PIN screen is cancelled.
     */
    private ResponseOrderModel pendingOrderResponse;
    /**
     * pendingPay, pendingSave and pendingAdditionalInfo name the action to run once validation
     * replies arrive. validatePob and onResponsePOB run the first one set, checked in the order
     * pay, save, additional info, and then clear all three.
     */
    private boolean pendingPay;
    private boolean pendingSave;
    private boolean pendingAdditionalInfo;
    /**
     * Set from the first bank parameter in onGetParametersResponse. It picks which of the two PIN
     * title strings onResponsePayTemplate formats.
     */
    private boolean use902PinTitle;
    /**
     * Holds the last IBAN sent for checking. It is emptied when the check fails, so the same text
     * can be checked again.
     */
    private String validatedIban;
    @BindView(R.id.editTextBuildingNumber)
    EditTextCustom editTextBuildingNumber;
    @BindView(R.id.editTextPostCode)
    EditTextCustom editTextPostCode;
    private PurposeCodeModel selectedPurposeCode;
    /**
     * Collects the titles of empty required fields, each followed by ", ". validateForm builds it
     * up, and showMissingFieldsDialog shows it and then empties it.
     */
    private String missingFieldsMessage = "";
    @BindView(R.id.textViewBuildingNumber)
    TextViewCustomColored textViewBuildingNumber;
    @BindView(R.id.textViewPostCodeTitle)
    TextViewCustomColored textViewPostCodeTitle;
    @BindView(R.id.textViewPurposeCodeTitle)
    TextViewCustomColored textViewPurposeCodeTitle;
    @BindView(R.id.textInputLayoutBuildingNumber)
    TextInputLayout textInputLayoutBuildingNumber;
    @BindView(R.id.textInputLayoutPostCode)
    TextInputLayout textInputLayoutPostCode;
    @BindView(R.id.spinnerCurrency)
    Spinner spinnerCurrency;
    private boolean isReverseOrder = false;
    /**
     * onClickDate reads this from the arguments. When it is true, the date picker gets a latest
     * allowed date.
     */
    private boolean shouldLockMaxDate;
    /**
     * Lets setupViews skip the automatic focus on the amount field once, after openAdditionalInfo
     * opens the follow-up screen. setupViews sets it back to true afterwards.
     */
    private boolean shouldFocusAmount = true;

    /**
     * Puts the currency into the arguments and reuses an existing bundle, so this call can be
     * chained with withTitle in either order. setupViews reads the value into currencyCode. As
     * with any fragment, arguments have to be set before the fragment is added.
     */
    public PaymentOrderV3Fragment withCurrency(String currency) {
        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency", currency);
        setArguments(bundle);
        return this;
    }

    /**
     * Puts the toolbar title into the same argument bundle. setupViews copies it into screenTitle,
     * and onResume shows screenTitle in the toolbar.
     */
    public PaymentOrderV3Fragment withTitle(String title) {
        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title", title);
        setArguments(bundle);
        return this;
    }

    /**
     * Any ErrorEvent leads, after the transition animation's duration, to an empty MessageEvent
     * and a NoInternetConnectionModel on the bus and to the error screen of AlertActivity. The
     * delay is posted on the main looper, so both the posts and the activity start happen on the
     * UI thread.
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
     * Asks for confirmation before cancelling the loaded order, and the dialog can't be dismissed
     * without a choice. On confirm it shows the progress dialog and calls cancelOrder with the
     * template's getRbr() and the numeric code of currencyCode, so template and currencyCode must
     * both be set by then.
     */
    @Subscribe
    public void onReceiveReverse(ReverseEvent e) {
        if (DEBUG) {
            Log.d(getLogTag(), "onReceiveReverse() -> ");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.confirm_order_delete));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                BankApi.cancelOrder(context, template.getRbr(), "", AppConstants.Currency.fromName(currencyCode).getCode());
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // AlertDialog.getButton returns the buttons only after show(), so their colours are set
        // after that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorBluePrimary));

    }

    /**
     * After a cancel reply the user sees a success message. A back press is then requested once
     * the fade animation's duration has passed.
     */
    @Subscribe
    public void onReceiveReverseResponse(ResponseCancelOrderModel e) {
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
     * On a successful check, the receiver name, address and city are filled from the reply only
     * where the user left them empty, so typed values always win. Any nonzero error code shows the
     * server message and empties validatedIban, so the IBAN can be checked again.
     */
    @Subscribe
    public void onValidateIBAN(ResponseCheckIBANModel e) {
        if (DEBUG) {
            Log.d(getLogTag(), "onValidateIBAN() -> " + e.getErrorCode());
        }
        if (e.getErrorCode() == 0) {
            if (TextUtils.isEmpty(mEditTextAddress.getText())) {
                mEditTextAddress.setText(e.getAdresa());
            }
            if (TextUtils.isEmpty(mEditTextName.getText())) {
                mEditTextName.setText(e.getImeVlasnika());
            }
            if (TextUtils.isEmpty(mEditTextCity.getText())) {
                mEditTextCity.setText(e.getMjesto());
            }

            // don't overwrite a BIC the user already entered
            if ((mEditTextBIC.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEditTextBIC.getText()))) {
                mEditTextBIC.setText(e.getBIC());
            }
            // The reply's country is applied only while the country spinner is visible and its
            // adapter reports a selection.
            if (mSpinnerEnterCountry.getVisibility() == View.VISIBLE && countriesAdapter != null && countriesAdapter.hasSelection()) {
                countriesAdapter.selectByName(e.getDrzava());
            }
        } else if (e.getErrorCode() == -6) {
            showMessageDialog(e.getErrorMsg(), "", true);
            validatedIban = "";
        } else {
            showMessageDialog(e.getErrorMsg(), "", true);
            validatedIban = "";
        }
        // For EUR orders the spinner is then set from the IBAN prefix, whatever the error code
        // was. An IBAN typed as DE89... selects the country with code DE. An IBAN shorter than two
        // characters selects nothing.
        if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {
            String iban = mEditTextIBAN.getText().toString();
            String countrycode = iban.length() >= 2 ? iban.substring(0, 2) : "";

            if (countrycode != null && !countrycode.isEmpty()) {
                // first two IBAN characters are the country code
                countriesAdapter.selectByCode(countrycode);
            }
        }
    }


    /**
     * Handles the reply to the call number check. The error code arrives as a string and goes
     * through parseInt, so non-numeric text throws. On code 0 the pending action runs. On any
     * other code it still runs, unless the app config's getProvPOB() is 1, in which case the
     * server message is shown and the action is dropped. For example, pendingSave with code 3 and
     * getProvPOB() 0 still saves. All three flags are cleared afterwards in every case.
     */
    @Subscribe
    public void onResponsePOB(ResponseCheckPOBModel e) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePOB() -> " + e.getErrorCode() + " message: " + e.getErrorMsg());
        }

        if (Integer.parseInt(e.getErrorCode()) == 0) {
            if (pendingPay) {
                validateAndPay();
            } else if (pendingSave) {
                validateAndSave();
            } else if (pendingAdditionalInfo) {
                openAdditionalInfo();
            }
        } else {
            if (SessionManager.getInstance().getAppConfig(context).getProvPOB() == 1) {
                showMessageDialog(e.getErrorMsg(), "", true);
            } else {
                if (pendingPay) {
                    validateAndPay();
                } else if (pendingSave) {
                    validateAndSave();
                } else if (pendingAdditionalInfo) {
                    openAdditionalInfo();
                }
            }
        }
        pendingPay = false;
        pendingSave = false;
        pendingAdditionalInfo = false;

    }

    /**
     * Takes the template from OrderSession and, if there is one, sets currencyCode from its
     * numeric getValuta(), so the EUR code gives "EUR". A getValuta() that isn't numeric makes
     * parseInt throw.
     */
    private void loadTemplate() {
        template = OrderSession.getInstance().getTemplate();
        if (template != null) {
            currencyCode = AppConstants.Currency.fromCode(Integer.parseInt(template.getValuta())).name().toUpperCase();
        }
    }

    /**
     * Leaving a non-empty IBAN field starts the bank IBAN check, and entering the field clears its
     * shown error.
     */
    @OnFocusChange(R.id.editTextIBAN)
    public void onFocusChangeEditTextIBAN(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextIBAN() -> " + hasFocus);
        }

        if (!hasFocus && !TextUtils.isEmpty(mEditTextIBAN.getText())) {
            validateIban();
        }
        if (hasFocus) {
            mTextInputLayoutIBAN.setError("");
        }

    }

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
     * Leaving a non-empty model field runs validatePob with all flags cleared. validateAndPay
     * marks the session finished just before sending. While that mark is set, one such focus loss
     * is skipped and the mark is removed instead.
     */
    @OnFocusChange(R.id.editTextModel)
    public void onFocusChangeEditTextModel(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextModel() -> " + hasFocus);
        }
        if (!hasFocus && !TextUtils.isEmpty(mEditTextModel.getText())) {
            if (!OrderSession.getInstance().isFinished()) {
                pendingPay = false;
                pendingSave = false;
                pendingAdditionalInfo = false;
                validatePob();
            } else {
                OrderSession.getInstance().setFinished(false);
            }
        }
    }


    /**
     * Records the spinner position, which validateForm and both order builders read.
     */
    @OnItemSelected(R.id.spinnerEnterCountry)
    public void spinnerItemSelected(int index) {
        selectedCountryIndex = index;
    }

    /**
     * A tap on the country row or its label opens the spinner's own dropdown.
     */
    @OnClick({R.id.relativeLayoutCountry, R.id.textViewCountry})
    public void countryClicked() {
        if (mSpinnerEnterCountry != null) {
            mSpinnerEnterCountry.performClick();
        }
    }

    /**
     * Opens the account picker. The chosen account comes back through onActivityResult as a
     * parcelable extra and goes to setFromAccount. If showing through the fragment manager throws,
     * the child fragment manager is tried instead, and every dialog here uses the same fallback.
     */
    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccounts() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }

        AccountPickerDialogFragment dialog = new AccountPickerDialogFragment();
        dialog.setTargetFragment(PaymentOrderV3Fragment.this, requestCodeAccountPicker);
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.editTextCurrency)
    public void onClickCurrency() {
        showCurrencyPicker(R.id.editTextCurrency);
    }

    /**
     * Strips edge dashes from the call number and saves the chosen country code through
     * setDeviceId. onResume uses that code to restore the country when no template is loaded. When
     * both call number and IBAN are filled, the extra info screen opens through validatePob with
     * pendingAdditionalInfo set; otherwise it opens at once.
     */
    @OnClick(R.id.relativeLayoutAdditionalInfo)
    public void onClickAdditionalInfo() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickPay() -> ");
        }

        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();

        }

        if (countriesAdapter != null && countriesAdapter.getSelectedCountryCode() != null) {
            OrderSession.getInstance().setDeviceId(countriesAdapter.getSelectedCountryCode());

        }


        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString()) && !TextUtils.isEmpty(mEditTextIBAN.getText().toString())) {
            pendingAdditionalInfo = true;
            validatePob();
        } else {
            openAdditionalInfo();
        }
        AndroidUtils.hideKeyboard(context, mEditTextConfirmationCallNumber);
    }

    @OnClick(R.id.textViewTemplate)
    public void onClickTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickTemplate() -> ");
        }
        if (navigationListener != null) {
            TemplatesFragment fragment = TemplatesFragment.newInstance(AccountStore.getInstance().getViewMode());
            // With no currency chosen yet, the session currency code decides: the HRK code gives HRK, any
            // other value gives EUR.
            if (TextUtils.isEmpty(currencyCode)) {
                int currency = OrderSession.getInstance().getCurrencyCode();
                AppConstants.Currency hrk = AppConstants.Currency.hrk;
                if (currency == hrk.getCode()) {
                    currencyCode = hrk.name().toUpperCase();
                } else {
                    currencyCode = AppConstants.Currency.eur.name().toUpperCase();
                }
            }
            fragment.setCurrency(currencyCode);
            fragment.setFragmentResult(true);
            navigationListener.showFragment(fragment);
        }
    }

    /**
     * If a template exists, the form is copied into it so the extra info screen edits the current
     * values. The date and description are stored as the session timestamp and token, and onResume
     * restores both on return. splitIntoChunks gets 35 and 3, and the code reads three entries, so
     * its result must hold at least three.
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
            OrderSession.getInstance().getTemplate().setPbo(AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currencyCode, getContext()));
            OrderSession.getInstance().getTemplate().setPbo_m(mEditTextModel.getText().toString());
            OrderSession.getInstance().getTemplate().setDatum(mTextViewOnDate.getText().toString());

            String[] tokens = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currencyCode, getContext()), 35, 3);

            OrderSession.getInstance().getTemplate().setSvrha(tokens[0]);
            OrderSession.getInstance().getTemplate().setSvrha2(tokens[1]);
            OrderSession.getInstance().getTemplate().setSvrha3(tokens[2]);


            if (countriesAdapter != null && countriesAdapter.getSelectedCountryCode() != null) {
                OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
            }
        }
        OrderSession.getInstance().setTimestamp(DateStringUtils.parseDefaultDate(mTextViewOnDate.getText().toString()));
        OrderSession.getInstance().setToken(mEditTextPaymentDescription.getText().toString());

        if (navigationListener != null) {

            // The next screen opens only when purpose codes have loaded and the list isn't empty.
            // Otherwise the user is told to retry and focus moves off the fields.
            if (purposeCodeResponse != null && purposeCodeResponse.getSifraNamRespResult() != null && purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size() > 0) {
                navigationListener.showFragment(PaymentOrderAdditionalInformationFragment.newInstance(purposeCodeResponse.getSifraNamRespResult().getSifnamdata(), OrderSession.getInstance().getTemplate() == null ? AppConstants.FragmentMode.new_mode : AppConstants.FragmentMode.edit_mode));
                shouldFocusAmount = false;
            } else {
                showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            }
        }
    }

    /**
     * Inflate payment order layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before setupViews because it uses them. applyKeyListener then gets false
        // for EUR and true for every other currency, including an unset one.
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_payment_order,
                container, false);

        ButterKnife.bind(this, rootView);
        setupViews();
        if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {
            mEditTextName.applyKeyListener(context, false);
            mEditTextAddress.applyKeyListener(context, false);
            mEditTextPaymentDescription.applyKeyListener(context, false);
        } else {
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        }

        mEditTextName.enableSlashFilter();
        mEditTextAddress.enableSlashFilter();
        mEditTextPaymentDescription.enableSlashFilter();

        editTextPostCode.setDigitsNumbers(context);
        editTextPostCode.enableSlashFilter();

        editTextBuildingNumber.applyKeyListener(context, false);
        editTextBuildingNumber.enableSlashFilter();

        editTextBuildingNumber.setInputType(EditorInfo.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        editTextPostCode.setInputType(EditorInfo.TYPE_CLASS_NUMBER);

        return rootView;
    }

    /**
     * setup views
     */
    private void setupViews() {

        // The order of steps matters. The arguments set currencyCode first, loadTemplate may then
        // replace it, and setFromAccount runs after both so the balance matches the final
        // currency.
        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_delete_text").build());

        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title")) {

                if (navigationListener != null) {
                    screenTitle = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_title");
                }

            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency")) {
                if (DEBUG) {
                    Log.d(getLogTag(), "Currency: " + getArguments().get("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency"));
                }
                currencyCode = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_currency");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_scan")) {
                getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_scan");
            }

            // Edit mode hides the pay button, the save button and the template link, so the form
            // can only be edited here.
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_mode") && getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_mode") == AppConstants.FragmentMode.edit_mode.getValue()) {
                mButtonPay.setVisibility(View.GONE);
                mButtonSave.setVisibility(View.GONE);
                mTextViewTemplate.setVisibility(View.GONE);
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_reverse")) {
                isReverseOrder = getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_reverse");
            }
        }

        // views setup
        mTextViewPayments.setText(getResources().getQuantityText(R.plurals.payment, 1));
        mTextViewTemplate.setText(getResources().getQuantityText(R.plurals.template, 1));
        mEditTextIBAN.setHint(getString(R.string.enter_field, getString(R.string.iban).toUpperCase().replace(":", "")));
        mEditTextName.setHint(getString(R.string.enter_field, getString(R.string.name).toLowerCase()));
        mTextViewAddress.setText(getResources().getQuantityString(R.plurals.address, 1));
        mEditTextAddress.setHint(getString(R.string.enter_field, getResources().getQuantityString(R.plurals.address, 1000).toLowerCase()));
        mEditTextCity.setHint(getString(R.string.enter_field, getString(R.string.city).toLowerCase()));
        editTextPostCode.setHint(getString(R.string.enter_field, getString(R.string.post_code).toLowerCase()));
        editTextBuildingNumber.setHint(getString(R.string.enter_field, getString(R.string.building_number).toLowerCase()));

        // For any set currency other than HRK, the model field gets a hint and setAllowTag(false).
        // An unset currency leaves the model field as it is.
        if (!TextUtils.isEmpty(currencyCode) && AppConstants.Currency.fromName(currencyCode).getCode() != AppConstants.Currency.hrk.getCode()) {
            mEditTextModel.setHint(getString(R.string.enter_field, getString(R.string.model).toLowerCase()));
            mEditTextModel.setAllowTag(false);
        }

        mEditTextConfirmationCallNumber.setHint(getString(R.string.enter_field, getString(R.string.confirmation_call_number).toLowerCase()));
        mEditTextPaymentDescription.setHint(getString(R.string.enter_field, getString(R.string.payment_description).toLowerCase()));

        mEditTextAmount.setRawInputType(EditorInfo.TYPE_CLASS_NUMBER);
        mEditTextAmount.enableAmountInput();
        // set default date
        if (selectedDateMillis != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));

        } else {
            mTextViewOnDate.setHint(getString(R.string.enter_field, getString(R.string.date).toLowerCase()));

        }
        // 34 is the longest IBAN the standard allows and is kept for non-HRK orders. The HRK
        // branch lowers it to 21. The branch depends on the session currency code, not on the currencyCode field.
        int maxLen = 34;
        // get currency string from currency selection
        String currencyString;
        // A session currency code that AppConstants doesn't know shows as "HRK" in the currency
        // field.
        AppConstants.Currency selectedCurrency = AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode());
        if (selectedCurrency != null) {
            currencyString = selectedCurrency.toString().toUpperCase();
        } else {
            currencyString = "HRK";
        }
        // The country spinner and the BIC are shown for every session currency code other than the HRK
        // code. Countries are then loaded from the server behind a progress dialog.
        if (OrderSession.getInstance().getCurrencyCode() != AppConstants.Currency.hrk.getCode()) {
            editTextCurrency.setText(currencyString);
            mEditTextBIC.setHint(getString(R.string.enter_field, getString(R.string.bic)));
            mTextViewBIC.setVisibility(View.VISIBLE);
            mEditTextBIC.setVisibility(View.VISIBLE);
            mTextInputLayoutBIC.setVisibility(View.VISIBLE);

            mRelativeLayoutCountry.setVisibility(View.VISIBLE);
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }
            // setup countries adapter
            countriesAdapter = new CountriesAdapter(context);
            mSpinnerEnterCountry.setAdapter(countriesAdapter);
            mSpinnerEnterCountry.setSelection(countriesAdapter.getCount() - 1);
            countriesAdapter.setSpinner(mSpinnerEnterCountry);

            // Countries are requested with the numeric code of currencyCode, so currencyCode must
            // name a known currency at this point.
            BankApi.getCountries(context, AppConstants.Currency.fromName(currencyCode).getCode());
        } else {
            editTextCurrency.setText(currencyString);
            mTextViewBIC.setVisibility(View.GONE);
            mEditTextBIC.setVisibility(View.GONE);
            mTextInputLayoutBIC.setVisibility(View.GONE);

            mRelativeLayoutCountry.setVisibility(View.GONE);
            maxLen = 21;
        }

        // Sets the IBAN length limit, which replaces any filters the field had before.
        mEditTextIBAN.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});

        // setup from accounts
        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());


        // The keyboard's Done action on the IBAN field starts the check directly, because the
        // field may keep focus and never trigger the focus-loss check.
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
        // The Done action on the call number field runs validatePob with no action pending.
        mEditTextConfirmationCallNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    pendingPay = false;
                    pendingSave = false;
                    pendingAdditionalInfo = false;
                    validatePob();
                    handled = true;
                }
                return handled;
            }
        });

        if (shouldFocusAmount) {
            focusAmountField();
        }

        // Starts the purpose code request. Its reply arrives as a LocationsResponseEvent in
        // onSuccessReceived.
        LocationsRequestTask locationsRequestTask = new LocationsRequestTask();
        locationsRequestTask.setMethod("POST");
        locationsRequestTask.setEndpoint(context, "sifnam");
        locationsRequestTask.start();

        loadTemplate();
        setFromAccount(AccountStore.getInstance().getSelectedAccount());

        // Every new view starts on today's date. onResume may then replace it with the template
        // date or the session timestamp.
        selectedDateMillis = Calendar.getInstance().getTime().getTime();
        mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));


        // The Next action on the amount field moves focus to the IBAN field.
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

        // The Next action on the city field moves focus to the model field.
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
        mEditTextModel.setFilters(new InputFilter[]{new RangeInputFilter("00", "99")});

        mEditTextModel.setFilters(new InputFilter[]{new RangeInputFilter(0, 99)});

        // setFilters replaces the whole filter array, so each of these fields keeps only the
        // length limit taken from resources.
        mEditTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});
        mEditTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_name))});
        mEditTextAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_address))});
        mEditTextCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_city))});
        mEditTextPaymentDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length))});
        mEditTextConfirmationCallNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});

        shouldFocusAmount = true;
        // The radio choice is stored in OrderSession as 1 for individual and 2 for business.
        // sendPaymentRequest and saveTemplateRequest send it as their last argument.
        accountTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.indvidualRB:
                        OrderSession.getInstance().setSelectedIndex(1);
                        break;
                    case R.id.bussniesRB:
                        OrderSession.getInstance().setSelectedIndex(2);
                        break;
                }

            }
        });

        // Fetches the bank parameter whose reply sets use902PinTitle.
        BankApi.fetchBankParameter(requireContext());
    }

    /**
     * Purpose codes are sorted in place by "code - description" before the picker opens. The index
     * returned in onActivityResult therefore points into the same order that built the labels.
     */
    @OnClick(R.id.relativeLayoutPurposeCode)
    public void onClickPurposeCode() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickPurposeCode() -> ");
        }
        if (purposeCodeResponse == null || purposeCodeResponse.getSifraNamRespResult() == null) {
            showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
            return;
        }


        Collections.sort(purposeCodeResponse.getSifraNamRespResult().getSifnamdata(), new Comparator<PurposeCodeModel>() {
            @Override
            public int compare(PurposeCodeModel lhs, PurposeCodeModel rhs) {
                return (lhs.getNam() + " - " + lhs.getOpis()).compareTo((rhs.getNam() + " - " + rhs.getOpis()));
            }
        });

        // build the picker labels once
        if (purposeCodeLabels == null || purposeCodeLabels.length == 0) {
            purposeCodeLabels = new String[purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size()];
            for (int i = 0; i < purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size(); i++) {
                PurposeCodeModel purposeCodeModel = purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(i);
                // A blank code shows the description alone, otherwise "code - description", the
                // same format setPurposeCodeText uses.
                purposeCodeLabels[i] = TextUtils.isEmpty(purposeCodeModel.getNam().trim()) ? purposeCodeModel.getOpis() : (purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis());
            }

        }


        PickerDialogFragment dialog = PickerDialogFragment.newInstance(purposeCodeLabels);
        dialog.setTargetFragment(PaymentOrderV3Fragment.this, 10000002);
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply body with Gson into purposeCodeResponse, which replaces any earlier list. A
     * body that Gson can't parse throws here.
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
     * Adding a template starts from cleared session fields and opens the template details screen
     * in new mode for currencyCode.
     */
    @Subscribe
    public void onAddTemplate(AddTemplateEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onAddTemplate() -> ");
        }
        OrderSession.getInstance().clearSessionFields();
        openNewTemplate();
    }

    private void openNewTemplate() {
        if (navigationListener != null) {
            navigationListener.showFragment(TemplateDetailsFragmentV3.newInstance(currencyCode, AppConstants.FragmentMode.new_mode));
        }
    }

    /**
     * Only the first parameter is read. A value of "1" turns the 902 PIN title on and any other
     * non-null value turns it off. An empty list or a null value leaves the flag as it was.
     */
    @Subscribe
    public void onGetParametersResponse(ResponseGetParametersModel response) {
        if (response != null && !response.getParam().isEmpty() && response.getParam().get(0).getVrijednost() != null) {
            use902PinTitle = response.getParam().get(0).getVrijednost().equals("1");
        }
    }

    /**
     * Builds one picker entry per balance state of the selected account. Only the numeric currency
     * code and the upper-case currency name are filled; the other values are zero or empty. The
     * choice comes back through onExchangeRateSelected.
     */
    private void showCurrencyPicker(final int requestCode) {

        final ArrayList<CurrencyExchangeRateModel> currencyExchangeRateModels = new ArrayList<>();
        for (StateModel model : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            currencyExchangeRateModels.add(new CurrencyExchangeRateModel(0.0, 0.0, 0, 0.0, 0.0, model.getVal(), 0.0, model.getValuta().toUpperCase(), ""));
        }


        final CurrencyPickerDialogFragment dialog = CurrencyPickerDialogFragment.newInstance(requestCode, currencyExchangeRateModels);
        dialog.setExchangeRateListener(PaymentOrderV3Fragment.this);


        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }


    /**
     * With no call number the form is saved at once. With one, save is marked pending and runs
     * through validatePob.
     */
    @OnClick(R.id.buttonSave)
    public void onClickSave() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSave() -> ");
        }
        if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            validateAndSave();

        } else {
            pendingSave = true;
            pendingPay = false;
            validatePob();

        }
    }

    /**
     * perform client-side validation and request template save with bank
     */
    private void validateAndSave() {
        // Saving a template sends the order with onPay false, and onResponsePayTemplate then
        // reports the save. An invalid form shows the missing-fields dialog instead.
        if (validateForm()) {

            sendPaymentRequest(false);
        } else {
            showMissingFieldsDialog();
        }
    }


    /**
     * A blocked account stops the payment at once. With an IBAN filled in, the bank checks it
     * first and onPayValidateIban continues. Without one, pay is marked pending and validatePob
     * runs it. An unset currencyCode is taken from the account's default state before the check,
     * and an unknown currency sends code 0.
     */
    @OnClick(R.id.buttonPay)
    public void onClickPay() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBANOnPay()() -> ");
        }


        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();

        }

        if (AccountStore.getInstance().getSelectedAccount().getBlokiran() == 1) {
            showMessageDialog(getString(R.string.blocked_account), "", true);

        } else if (!TextUtils.isEmpty(mEditTextIBAN.getText())) {
            final String iBAN = mEditTextIBAN.getText().toString();

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }
            if (TextUtils.isEmpty(currencyCode)) {
                currencyCode = AccountStore.getInstance().getDefaultState().getValuta();
            }

            BankApi.checkIban(context, iBAN, AppConstants.Currency.fromName(currencyCode) != null ? AppConstants.Currency.fromName(currencyCode).getCode() : 0);
        } else {
            if (DEBUG) {
                Log.d(getLogTag(), "onClickPay() -> ");
            }
            if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                pendingPay = true;
                validatePob();

            } else {
                pendingPay = true;
                validatePob();

            }

        }
    }

    /**
     * A clean IBAN continues the pay flow through validatePob. Codes -200 and -300 mark the IBAN
     * field invalid, and any other code stops without a message.
     */
    @Subscribe
    public void onPayValidateIban(ResponseOnPayCheckIbanModel e) {
        if (e.getErrorCode() == 0) {
            if (DEBUG) {
                Log.d(getLogTag(), "onClickPay() -> ");
            }
            if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                pendingPay = true;
                validatePob();

            } else {
                pendingPay = true;
                validatePob();

            }
        } else if (e.getErrorCode() == -200 || e.getErrorCode() == -300) {
            mTextInputLayoutIBAN.setVisibility(View.VISIBLE);
            mTextInputLayoutIBAN.setErrorEnabled(true);
            mTextInputLayoutIBAN.setError(getResources().getString(R.string.invalid_iban));
        }
    }

    /**
     * marks an empty required field and adds its title to the missing fields message
     *
     * @return true if the field is empty
     */
    public boolean validateRequiredField(EditTextCustom editText, TextInputLayout textInputLayout, TextView textView) {

        // Returns true when the field is empty, the opposite of "valid". An empty field shows its
        // error row, even if it was hidden, and appends its title. Non-empty input clears the
        // error. Only an empty string counts as empty, so spaces pass.
        if (TextUtils.isEmpty(editText.getText().toString())) {

            textInputLayout.setVisibility(View.VISIBLE);
            textInputLayout.setError(getResources().getString(R.string.this_field_is_mandatory));
            missingFieldsMessage += textView.getText() + ", ";

            return true;

        } else {
            textInputLayout.setError(null);
            return false;
        }

    }

    /**
     * If both the model and the call number are empty, the model is set to "99" before the name
     * dialog opens. The entered name comes back with requestCodeEnterTitle and leads to
     * saveTemplateRequest.
     */
    @OnClick(R.id.buttonSaveAsTemplate)
    public void onClickSaveAsTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSaveAsTemplate() -> ");
        }

        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            mEditTextConfirmationCallNumber.stripEdgeDashes();

        }

        if (TextUtils.isEmpty(mEditTextModel.getText()) && (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString()))) {

            mEditTextModel.setText("99");

        }

        EnterTitleDialogFragment dialog = EnterTitleDialogFragment.newInstance(false);
        dialog.setMessage(getString(R.string.template_name));
        dialog.setContent(getString(R.string.enter_template_name));
        dialog.setTargetFragment(PaymentOrderV3Fragment.this, requestCodeEnterTitle);
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }

    }

    /**
     * Past dates are blocked. With the lock argument set, the latest date is selectedDateMillis
     * plus getPageSize() days, counted from the current selection rather than from today. With
     * today selected and 30 days, the last allowed date is 30 days from today.
     */
    @OnClick({R.id.textViewOnDate, R.id.textViewOnDateTitle})
    public void onClickDate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickDate() ->  current date: " + selectedDateMillis + " maxdays date: " + SessionManager.getInstance().getPageSize());
        }
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(false);
        dialog.setTargetFragment(PaymentOrderV3Fragment.this, requestCodeDatePicker);
        dialog.setAllowPastDates(false);

        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_lock_max_date") && navigationListener != null) {
            shouldLockMaxDate = getArguments().getBoolean("com.gauss.kentbank.fragments.PaymentOrderFragment.bundle_key_should_lock_max_date");
            if (shouldLockMaxDate) {
                // limit the date to the allowed number of days ahead
                dialog.setMaxDate(selectedDateMillis + DateStringUtils.daysToMillis(SessionManager.getInstance().getPageSize()));
            }
        }
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * perform client-side validation and request payment with bank
     */
    private void validateAndPay() {


        // A date later than now skips the balance check. Otherwise an amount above accountBalance
        // stops the payment, and the test is strict: with a balance of 100, 150 fails and 100
        // passes. On failure the form is copied into the session template and the insufficient
        // funds dialog leads to onConfirm.
        Calendar calendarNow = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDateMillis);

        if (cal.after(calendarNow)) {

            if (DEBUG) {
                Log.d("daycheck", "buducnostt");
            }

        } else {
            if (mEditTextAmount.getAmountAsDouble() > accountBalance) {
                if (OrderSession.getInstance().getTemplate() != null) {
                    OrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
                    OrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
                    OrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
                    OrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
                    OrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
                    OrderSession.getInstance().getTemplate().setPbo(AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currencyCode, getContext()));
                    String[] tokens = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currencyCode, getContext()), 35, 3);

                    OrderSession.getInstance().getTemplate().setSvrha(tokens[0]);
                    OrderSession.getInstance().getTemplate().setSvrha2(tokens[1]);
                    OrderSession.getInstance().getTemplate().setSvrha3(tokens[2]);

                    OrderSession.getInstance().getTemplate().setBrbgl(editTextBuildingNumber.getText().toString());
                    OrderSession.getInstance().getTemplate().setPtt(editTextPostCode.getText().toString());

                    if (countriesAdapter != null && countriesAdapter.getSelectedCountryCode() != null) {
                        OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
                    }
                }

                if (DEBUG) {
                    Log.d("accState", "currentAccState: " + accountBalance);
                    Log.d("accState", "currentAmount: " + mEditTextAmount.getAmountAsDouble());
                }
                showConfirmationDialog(true, getString(R.string.error_insufficient_funds), "", this);
                mPaymentOrderFragmentRelativeLayout.requestFocus();

                return;
            }
        }

        // With a valid form the values go into the session template. Touches on the window are
        // blocked until onConfirm or onResume lifts them. The session is marked finished so that
        // the next focus loss on the model or call number skips revalidation.
        if (validateForm()) {
            if (OrderSession.getInstance().getTemplate() != null) {
                OrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
                OrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
                OrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
                OrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
                OrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
                OrderSession.getInstance().getTemplate().setPbo(AndroidUtils.normalizeField(mEditTextConfirmationCallNumber.getText().toString(), 2, currencyCode, getContext()));

                Log.d("testiranje", mEditTextPaymentDescription.getText().toString());
                Log.d("testiranje", AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currencyCode, getContext()));

                String[] tokens = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString(), 0, currencyCode, getContext()), 35, 3);

                OrderSession.getInstance().getTemplate().setSvrha(tokens[0]);
                OrderSession.getInstance().getTemplate().setSvrha2(tokens[1]);
                OrderSession.getInstance().getTemplate().setSvrha3(tokens[2]);


                OrderSession.getInstance().getTemplate().setBrbgl(editTextBuildingNumber.getText().toString());
                OrderSession.getInstance().getTemplate().setPtt(editTextPostCode.getText().toString());

                if (getActivity() != null) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                if (countriesAdapter != null && countriesAdapter.getSelectedCountryCode() != null) {
                    OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
                }

                OrderSession.getInstance().setFinished(true);
                sendPaymentRequest(true);


            } else {
                if (getActivity() != null) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }
                OrderSession.getInstance().setFinished(true);
                sendPaymentRequest(true);

            }
            // Kept so that onResume blocks touches again if the screen comes back while the order
            // is still out. onPause clears it.
            isOrderInProgress = true;

        } else {

            showMissingFieldsDialog();
        }
    }

    /**
     * check for empty required fields, bic and country
     *
     * @return true if everything has passed
     */
    private boolean validateForm() {
        // An empty model becomes "99" before the checks, so the model is never reported as
        // missing.
        if (TextUtils.isEmpty(mEditTextModel.getText())) {
            mEditTextModel.setText("99");
        }

        boolean formIsValid = true;


        // Each check runs on its own instead of stopping at the first failure, so every empty
        // field shows its error and is added to missingFieldsMessage.
        if (validateRequiredField(mEditTextAddress, mTextInputLayoutAddress, mTextViewAddress)) {
            formIsValid = false;
        }
        if (validateRequiredField(mEditTextIBAN, mTextInputLayoutIBAN, mTextViewIBANTitle)) {
            formIsValid = false;
        }
        if (validateRequiredField(mEditTextCity, mTextInputLayoutCity, mTextViewCityTitle)) {
            formIsValid = false;
        }
        if (validateRequiredField(mEditTextName, mTextInputLayoutName, mTextViewTitleTitle)) {
            formIsValid = false;
        }
        if (validateRequiredField(editTextBuildingNumber, textInputLayoutBuildingNumber, textViewBuildingNumber)) {
            formIsValid = false;
        }
        if (validateRequiredField(editTextPostCode, textInputLayoutPostCode, textViewPostCodeTitle)) {
            formIsValid = false;
        }
        if (mTextViewBIC.getVisibility() == View.VISIBLE) {
            if (validateRequiredField(mEditTextBIC, mTextInputLayoutBIC, mTextViewBIC)) {
                formIsValid = false;
            }
        }
        // A description of exactly one space counts as empty, while two spaces pass.
        if (TextUtils.isEmpty(mEditTextPaymentDescription.getText().toString()) || mEditTextPaymentDescription.getText().toString().equals(" ")) {
            mTextInputLayoutPaymentDescription.setVisibility(View.VISIBLE);
            mTextInputLayoutPaymentDescription.setError(getResources().getString(R.string.this_field_is_mandatory));
            missingFieldsMessage += mTextViewPaymentDescriptionTitle.getText() + ", ";

            formIsValid = false;

        }

        // check country only for eur payments
        if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {
            if (mSpinnerEnterCountry != null) {
                // The last spinner item is the placeholder from setupViews, so leaving the spinner
                // there fails the form.
                if (selectedCountryIndex == mSpinnerEnterCountry.getAdapter().getCount() - 1) {
                    mTextViewErrorCountry.setVisibility(View.VISIBLE);
                    missingFieldsMessage += mTextViewCountry.getText() + ", ";


                    formIsValid = false;
                } else {
                    mTextViewErrorCountry.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The date error is shown or hidden here but never changes the result.
        if (mTextViewOnDate.getText().toString().isEmpty()) {
            mTextViewErrorDate.setVisibility(View.VISIBLE);
        } else {
            mTextViewErrorDate.setVisibility(View.INVISIBLE);
        }

        return formIsValid;
    }

    /**
     * Shows the collected titles in lower case, then empties the message so the next validation
     * starts from nothing.
     */
    private void showMissingFieldsDialog() {
        EnterTitleDialogFragment dialog = EnterTitleDialogFragment.newInstance(true);
        dialog.setMessage(getString(R.string.fill_in_required_fields));
        dialog.setContent(missingFieldsMessage.toLowerCase());
        dialog.setTargetFragment(PaymentOrderV3Fragment.this, requestCodeEnterTitle);
        try {
            dialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
        missingFieldsMessage = "";
    }

    /**
     * request an IBAN check from the bank, the response fills in the receiver fields
     */
    private void validateIban() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBAN()() -> ");
        }


        // validatedIban is emptied first, so any non-empty IBAN is sent on each call. The reply
        // arrives in onValidateIBAN.
        validatedIban = "";

        if (!TextUtils.isEmpty(mEditTextIBAN.getText()) && !mEditTextIBAN.getText().toString().equals(validatedIban)) {
            validatedIban = mEditTextIBAN.getText().toString();

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }

            BankApi.checkIBAN(context, validatedIban, AppConstants.Currency.fromName(currencyCode) != null ? AppConstants.Currency.fromName(currencyCode).getCode() : 0);

        }
    }

    /**
     * Checks POB
     */
    private void validatePob() {
        if (DEBUG) {
            Log.d(getLogTag(), "validatePOB()");
        }


        // Nothing runs unless currencyCode names a known currency, and in that case the flags stay
        // set. Otherwise the first set flag picks the action, pay before save before additional
        // info, and all flags are then cleared. With no flag set, this only clears them.
        if (AppConstants.Currency.fromName(currencyCode) != null) {
            if (pendingPay) {

                validateAndPay();
            } else if (pendingSave) {
                validateAndSave();
            } else if (pendingAdditionalInfo) {
                openAdditionalInfo();
            }
            pendingPay = false;
            pendingSave = false;
            pendingAdditionalInfo = false;

        }
    }


    /**
     * send the order to the bank, as a payment or as a template
     */
    private void sendPaymentRequest(boolean onPay) {

        // Records the flow for onResponsePayTemplate and reruns validateForm. That call also sets
        // an empty model to "99", which getIntTextOrZero reads below.
        isPaymentFlow = onPay;

        validateForm();

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // The description is trimmed, normalised and split. Each of the three parts is trimmed and
        // normalised again as it is passed on.
        String[] tokens = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString().trim(), 0, currencyCode, getContext()), 35, 3);

        // The sender address is built as "street, number" from the selected account, or left empty
        // when the street is null. The sender city is empty when it is null.
        String senderAddress = "";
        if (AccountStore.getInstance().getSelectedAccount().getUlica() != null) {
            senderAddress = AccountStore.getInstance().getSelectedAccount().getUlica() + ", " + AccountStore.getInstance().getSelectedAccount().getKucnibr();
        }
        String senderCity = "";

        if (AccountStore.getInstance().getSelectedAccount().getMjesto() != null) {
            senderCity = AccountStore.getInstance().getSelectedAccount().getMjesto();
        }


        // The arguments are positional and must follow BankApi.placeForeignOrder's order. BIC is
        // empty while the BIC field is gone. The country code comes from the adapter item at
        // selectedCountryIndex only while the country row shows. The model is sent as an int, and
        // the amount is 0.0 when the field is empty.
        BankApi.placeForeignOrder(context, mEditTextBIC.getVisibility() == View.GONE ? "" : mEditTextBIC.getText().toString() // BIC

                , ""
                , mRelativeLayoutCountry.getVisibility() == View.GONE ? "" : countriesAdapter.getItem(selectedCountryIndex).getSifraDrzave()// country code
                , getTextOrEmpty(mEditTextIBAN) //IBAN

                , OrderSession.getInstance().getTransactionId() != null ? OrderSession.getInstance().getTransactionId() : "" // purpose code

                , 0

                , selectedDateMillis

                , OrderSession.getInstance().getAmount()

                , AndroidUtils.normalizeField(OrderSession.getInstance().getSourceAccount(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(OrderSession.getInstance().getDestinationAccount(), 0, currencyCode, getContext())

                , getIntTextOrZero(mEditTextModel)

                , OrderSession.getInstance().getReferenceNumber()

                , AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(getTextOrEmpty(mEditTextConfirmationCallNumber), 2, currencyCode, getContext()))
                , AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(OrderSession.getInstance().getRecipientName(), 2, currencyCode, getContext()))
                , AndroidUtils.normalizeField(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 3, currencyCode, getContext())
                , AndroidUtils.normalizeField(senderAddress, 3, currencyCode, getContext())
                , AndroidUtils.normalizeField(senderCity, 3, currencyCode, getContext())

                , AndroidUtils.normalizeField(mEditTextName.getText().toString(), 3, currencyCode, getContext())
                , AndroidUtils.normalizeField(mEditTextAddress.getText().toString(), 3, currencyCode, getContext())
                , AndroidUtils.normalizeField(mEditTextCity.getText().toString(), 3, currencyCode, getContext())
                , AccountStore.getInstance().getSelectedAccount().getRacun()
                , TextUtils.isEmpty(getTextOrEmpty(mEditTextAmount)) ? 0.0 : mEditTextAmount.getAmountAsDouble()

                , AndroidUtils.normalizeField(tokens[0].trim(), 0, currencyCode, getContext()).trim()
                , AndroidUtils.normalizeField(tokens[1].trim(), 0, currencyCode, getContext()).trim()
                , AndroidUtils.normalizeField(tokens[2].trim(), 0, currencyCode, getContext()).trim()
                // currency code
                , AppConstants.Currency.fromName(currencyCode).getCode()

                , editTextPostCode.getText().toString()
                , editTextBuildingNumber.getText().toString()
                , OrderSession.getInstance().getSelectedIndex()


        );
    }

    /**
     * Empty text gives 0 and "07" gives 7. Text that isn't digits makes parseInt throw.
     */
    private int getIntTextOrZero(EditTextCustom view) {
        int value = 0;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            value = Integer.parseInt(view.getText().toString());
        }
        return value;
    }

    /**
     * Returns the field text, or an empty string when the field has none.
     */
    private String getTextOrEmpty(EditTextCustom view) {
        String value = "";
        if (!TextUtils.isEmpty(view.getText().toString())) {
            value = view.getText().toString();
        }
        return value;
    }

    /**
     * On the payment reply, code 0 with a transaction key shows the success message with that key.
     * Code 0 without a key shows the processing message for EUR and the generic success message
     * for other currencies. Any other code shows the server message. In every case the
     * confirmation dialog leads to onConfirm.
     */
    @Subscribe
    public void onResponsePaid(ResponseSetOrderModel e) {
        String message = e.getErrorMsg();

        if (e.getErrorCode() == 0) {
            if (!TextUtils.isEmpty(e.getTranskey()) && !e.getTranskey().equals("")) {
                message = String.format(getString(R.string.payment_order_success_code), e.getTranskey());
            } else {

                if (AppConstants.Currency.fromName(currencyCode) != null
                        && AppConstants.Currency.fromName(currencyCode).getCode() == AppConstants.Currency.eur.getCode()) {
                    message = getString(R.string.order_is_processing);
                } else {
                    message = getString(R.string.payment_order_success);
                }

            }
        }


        showConfirmationDialog(true, message, "", PaymentOrderV3Fragment.this);
        mPaymentOrderFragmentRelativeLayout.requestFocus();
    }

    /**
     * Destroying the fragment resets the finished mark and clears the session fields, so the next
     * order starts empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderSession.getInstance().setFinished(false);
        OrderSession.getInstance().clearSessionFields();

    }

    @Override
    public void onPause() {
        super.onPause();
        isOrderInProgress = false;
    }

    /**
     * Same rule as the model field: leaving a non-empty call number runs validatePob unless the
     * finished mark is set, in which case the mark is cleared instead. Entering the field clears
     * its error.
     */
    @OnFocusChange(R.id.editTextConfirmationCallNumber)
    public void onFocusChangeEditTextConfirmationCallNumber(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextConfirmationCallNumber() -> " + hasFocus);
        }

        if (!hasFocus && !TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText())) {
            if (!OrderSession.getInstance().isFinished()) {
                pendingPay = false;
                pendingSave = false;
                pendingAdditionalInfo = false;
                validatePob();
            } else {
                OrderSession.getInstance().setFinished(false);
            }
        } else if (hasFocus) {

            mTextInputLayoutConfirmationCallNumber.setError("");
        }
    }

    /**
     * Leaving the amount field while it is empty or not positive pulls focus back to it.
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

    private void focusAmountField() {
        // The focus request is posted to the main looper, so it runs after the current focus event
        // has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mEditTextAmount.requestFocus();
            }

        });

    }


    /**
     * Any RESULT_OK reply is expected to carry data. The account picker is handled first. Replies
     * that carry a picker index go to balance-state or purpose-code handling, and all others are
     * routed by request code.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
        }

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == requestCodeAccountPicker) {

                AccountModel accountModel = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
                setFromAccount(accountModel);
                return;
            }

            if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index")) {
                if (requestCode == requestCodeStatePicker) {
                    int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                    // The index points into the selected account's balance states, and the amount
                    // field is filled with that state's value.
                    StateModel stateModel = AccountStore.getInstance().getSelectedAccount().getStanje().get(index);
                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value") + " index: " + index);
                    }
                    if (DEBUG) {
                        Log.d(getLogTag(), "Valuta: " + stateModel.getValuta() + " iznos: " + stateModel.getIznos());
                    }
                    mEditTextAmount.setText(String.valueOf(stateModel.getIznos()));
                }

                // For a purpose code pick, the index points into the sorted list. The code's
                // getNam() becomes the session transaction id, which both order builders send as
                // the purpose code.
                if (requestCode == 10000002) {
                    int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                    setPurposeCodeText(purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(index));
                    selectedPurposeCode = purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(index);
                    OrderSession.getInstance().setTransactionId(selectedPurposeCode.getNam());
                }


            } else {


                if (requestCode == requestCodeVerifyPin) {

                    // When the PIN is accepted, the kept order entries are signed with
                    // getNKSpripBr() after 500 ms. pendingOrderResponse is then released and
                    // signature required is set, so onConfirm later goes back a screen.
                    if (pendingOrderResponse != null) {
                        if (navigationListener != null) {
                            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                        }

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (navigationListener != null) {
                                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                                }
                                BankApi.signOrders(context, pendingOrderResponse.getNalogpotpisdata(), pendingOrderResponse.getNKSpripBr());
                                pendingOrderResponse = null;
                                OrderSession.getInstance().setSignatureRequired(true);
                            }
                        }, 500);

                    }
                } else if (requestCode == requestCodeEnterTitle) {
                    // The dialog's input becomes screenTitle and is sent as the template name by
                    // saveTemplateRequest.
                    screenTitle = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.EnterTitleDialogFragment.input_value");

                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + screenTitle);
                    }

                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    saveTemplateRequest();
                } else if (requestCode == requestCodeDatePicker) {

                    // A missing date extra gives 0.
                    selectedDateMillis = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", 0);

                    if (DEBUG) {
                        Log.d(getLogTag(), "onActivityResult() -> value: " + selectedDateMillis);
                    }

                    mTextViewOnDate.setText(DateStringUtils.formatDateMillis(selectedDateMillis, AppConstants.DATE_FORMAT));
                } else if (requestCode == requestCodeBackPress) {
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                    }
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // When the PIN screen is cancelled, the kept order is cancelled with the currency of
            // its first entry, so that list must not be empty.
            if (requestCode == requestCodeVerifyPin) {
                // cancel transfer
                if (pendingOrderResponse != null) {
                    BankApi.cancelPaymentOrder(false, requireActivity(), pendingOrderResponse.getNKSpripBr(), "", pendingOrderResponse.getNalogpotpisdata().get(0).getValuta());

                }

            }
        }
    }

    /**
     * Gathers the same fields as sendPaymentRequest but for saveTemplateWithNumber, whose
     * positional order differs. The destination account comes before the source account,
     * screenTitle is the name, the source IBAN replaces the account number, and the model is sent
     * as raw text. Post code and building number are normalised and stripped of leading dashes
     * here, but sent raw on payment.
     */
    private void saveTemplateRequest() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }


        String[] tokens = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(mEditTextPaymentDescription.getText().toString().trim(), 0, currencyCode, getContext()), 35, 3);

        String senderAddress = "";
        if (AccountStore.getInstance().getSelectedAccount().getUlica() != null) {
            senderAddress = AccountStore.getInstance().getSelectedAccount().getUlica() + ", " + AccountStore.getInstance().getSelectedAccount().getKucnibr();
        }
        String senderCity = "";

        if (AccountStore.getInstance().getSelectedAccount().getMjesto() != null) {
            senderCity = AccountStore.getInstance().getSelectedAccount().getMjesto();
        }


        BankApi.saveTemplateWithNumber(context, mEditTextBIC.getVisibility() == View.GONE ? "" : AndroidUtils.normalizeField(mEditTextBIC.getText().toString(), 1, currencyCode, getContext())
                , "", mRelativeLayoutCountry.getVisibility() == View.GONE ? "" : countriesAdapter.getItem(selectedCountryIndex).getSifraDrzave()// country code
                , AndroidUtils.normalizeField(getTextOrEmpty(mEditTextIBAN), 1, currencyCode, getContext()) //IBAN

                , OrderSession.getInstance().getTransactionId() != null ? OrderSession.getInstance().getTransactionId() : "" // purpose code
                , AndroidUtils.normalizeField(OrderSession.getInstance().getDestinationAccount(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(OrderSession.getInstance().getSourceAccount(), 0, currencyCode, getContext())
                , mEditTextModel.getText().toString()
                , OrderSession.getInstance().getReferenceNumber()
                , AndroidUtils.normalizeField(screenTitle, 0, currencyCode, getContext())
                , AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(getTextOrEmpty(mEditTextConfirmationCallNumber), 2, currencyCode, getContext()))
                , AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(OrderSession.getInstance().getRecipientName(), 2, currencyCode, getContext()))
                , AndroidUtils.normalizeField(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(senderAddress, 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(senderCity, 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(mEditTextName.getText().toString(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(mEditTextAddress.getText().toString(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(mEditTextCity.getText().toString(), 0, currencyCode, getContext())
                , TextUtils.isEmpty(getTextOrEmpty(mEditTextAmount)) ? 0.0 : mEditTextAmount.getAmountAsDouble()
                , AccountStore.getInstance().getSelectedAccount().getIban()
                , 0
                , AndroidUtils.normalizeField(tokens[0].trim(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(tokens[1].trim(), 0, currencyCode, getContext())
                , AndroidUtils.normalizeField(tokens[2].trim(), 0, currencyCode, getContext())

                , AppConstants.Currency.fromName(currencyCode).getCode()

                , AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(editTextPostCode.getText().toString(), 2, currencyCode, context)),
                AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(editTextBuildingNumber.getText().toString(), 0, currencyCode, context)),
                OrderSession.getInstance().getSelectedIndex()

        );
    }

    /**
     * Builds the same label as the picker list and shows it in the purpose code row.
     */
    private void setPurposeCodeText(PurposeCodeModel purposeCodeModel) {

        String finalPurposeCode;
        String opis = TextUtils.isEmpty(purposeCodeModel.getNam().trim()) ? purposeCodeModel.getOpis() : (purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis());

        if (DEBUG) {
            Log.d(getLogTag(), "setPurposeCodeText() -> " + opis);
        }
        finalPurposeCode = opis;
        textViewPurposeCode.setText(finalPurposeCode);
    }

    /**
     * Stores the account in AccountStore and shows its IBAN, owner and description. accountBalance
     * becomes the first state whose currency equals currencyCode, ignoring case. States EUR 120.50
     * and HRK 30 with currencyCode "eur" give 120.50, and no match gives 0. currencyCode must be
     * non-null here.
     */
    private void setFromAccount(AccountModel accountModel) {

        AccountStore.getInstance().setSelectedAccount(accountModel);
        // setup from accounts
        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());
        accountBalance = 0;
        for (StateModel model : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            if (model.getValuta().toUpperCase().equals(currencyCode.toUpperCase())) {
                accountBalance = model.getIznos();
                break;
            }
        }
    }

    /**
     * Touches stay blocked while an order is in progress and are restored otherwise. A template
     * that isn't confirmed refills the form. setConfirmed(false) at the end means the next resume
     * refills it again unless something marks it confirmed first.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isOrderInProgress && getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        if (OrderSession.getInstance().getTemplate() != null && !OrderSession.getInstance().isConfirmed()) {
            if (DEBUG) {
                Log.d(getLogTag(), "TemplateModel() -> " + OrderSession.getInstance().getTemplate().getDatum());
            }
            template = OrderSession.getInstance().getTemplate();
            if (template.getPbo_m() != null) {

                // The reference number is taken from getPbz_m() only when getPbo_m() is not null;
                // an empty value sets an empty string.
                if (!TextUtils.isEmpty(template.getPbz_m())) {
                    OrderSession.getInstance().setReferenceNumber(template.getPbz_m());
                } else {
                    OrderSession.getInstance().setReferenceNumber("");
                }
            }

            OrderSession.getInstance().setRecipientName(template.getPbz());
            OrderSession.getInstance().setSourceAccount(template.getImeStvarniDuz());
            OrderSession.getInstance().setDestinationAccount(template.getImeKrajnjiPrim());

            OrderSession.getInstance().setTransactionId(template.getSifnam());

            textViewPurposeCode.setText(template.getSifnam());
            // A getTipos() of 0 is treated as 1.
            int selectedAccountType = template.getTipos() == 0 ? 1 : template.getTipos();
            OrderSession.getInstance().setSelectedIndex(selectedAccountType);


            mEditTextAmount.setText(DateStringUtils.formatAmount(template.getIznos()));
            mEditTextIBAN.setText(AndroidUtils.normalizeField(template.getIBANpr(), 1, currencyCode, getContext()));

            if (!TextUtils.isEmpty(template.getPbo_m())) {
                // A one-character model is padded, so "7" shows as "07".
                if (template.getPbo_m().length() == 1) {
                    mEditTextModel.setText("0" + template.getPbo_m());
                } else {
                    mEditTextModel.setText(template.getPbo_m());
                }
            } else {
                mEditTextModel.setText("");
            }

            mEditTextConfirmationCallNumber.setText(template.getPbo());
            editTextPostCode.setText(template.getPtt() == null ? "" : template.getPtt());
            editTextBuildingNumber.setText(template.getBrbgl() == null ? "" : template.getBrbgl());
            // currencyCode is read back from this text, so the template's currency overrides any
            // currency from the arguments or the picker.
            editTextCurrency.setText(AppConstants.Currency.fromCode(Integer.parseInt(template.getValuta())).name().toUpperCase());

            currencyCode = editTextCurrency.getText().toString().toUpperCase();

            // The three purpose parts are joined with no separator, and null parts are skipped.
            String purpose = "";
            if (template.getSvrha() != null) {
                purpose = purpose + template.getSvrha();
            }

            if (template.getSvrha2() != null) {
                purpose = purpose + template.getSvrha2();
            }
            if (template.getSvrha3() != null) {
                purpose = purpose + template.getSvrha3();
            }

            // tipos 2 is business, otherwise individual
            if (template.getTipos() == 2) {
                accountTypeRadioGroup.check(R.id.bussniesRB);
            } else {
                accountTypeRadioGroup.check(R.id.indvidualRB);
            }
            mEditTextPaymentDescription.setText(AndroidUtils.normalizeField(purpose, 0, currencyCode, getContext()));
            if (template.getBICprim() != null) {
                mEditTextBIC.setText(AndroidUtils.normalizeField(template.getBICprim(), 1, currencyCode, getContext()));
            }
            mEditTextName.setText(AndroidUtils.normalizeField(template.getPrimatelj(), 0, currencyCode, getContext()));
            mEditTextAddress.setText(AndroidUtils.normalizeField(template.getPrimatelj2(), 0, currencyCode, getContext()));
            mEditTextCity.setText(AndroidUtils.normalizeField(template.getPrimatelj3(), 0, currencyCode, getContext()));

            if (countriesAdapter != null && template.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(template.getDrzPrim());
            }

            // The date is tried with parseCroatianDate and then with parseIsoDate. If both return
            // 0, or there is no date, it falls back to now.
            long date = 0;

            if (template.getDatum() != null) {
                date = DateStringUtils.parseCroatianDate(template.getDatum());
                if (date == 0) {

                    date = DateStringUtils.parseIsoDate(template.getDatum());
                }
                selectedDateMillis = date;
            }

            if (date == 0) {
                date = System.currentTimeMillis();
                selectedDateMillis = date;
            }

            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(date, AppConstants.DATE_FORMAT));


            // A session index of -1 becomes individual (1), and 1 stays individual. Any other
            // value is forced to business (2), which overrides the radio button set from
            // getTipos() above.
            if (OrderSession.getInstance().getSelectedIndex() == -1) {
                OrderSession.getInstance().setSelectedIndex(1);
                accountTypeRadioGroup.check(R.id.indvidualRB);
            } else {
                if (OrderSession.getInstance().getSelectedIndex() == 1) {
                    accountTypeRadioGroup.check(R.id.indvidualRB);
                } else {
                    OrderSession.getInstance().setSelectedIndex(2);
                    accountTypeRadioGroup.check(R.id.bussniesRB);
                }
            }

            // get selection for currency spinner
            if (template.getValuta() != null) {
                String currencyString;
                // The currency spinner is matched only if currencyCodes has been filled. A
                // template currency that can't be parsed is logged and skipped.
                if (currencyCodes != null) {
                    for (int i = 0; i < currencyCodes.size(); i++) {
                        currencyString = currencyCodes.get(i);
                        try {
                            if (currencyString.toLowerCase().equals(AppConstants.Currency.fromCode(Integer.parseInt(template.getValuta())).name().toLowerCase())) {
                                spinnerCurrency.setSelection(i);
                                break;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }


        // Restores the description stored by openAdditionalInfo, then clears the token so it is
        // used only once.
        if (OrderSession.getInstance() != null && OrderSession.getInstance().getToken() != null) {
            mEditTextPaymentDescription.setText(OrderSession.getInstance().getToken());

            OrderSession.getInstance().setToken(null);

        }
        if (OrderSession.getInstance().getTemplate() != null && OrderSession.getInstance().getTemplate().getDrzPrim() != null && countriesAdapter != null) {
            countriesAdapter.setSelectedCode(OrderSession.getInstance().getTemplate().getDrzPrim());

        }


        // Without a template, the country stored by onClickAdditionalInfo is restored and the
        // account type is reset to individual.
        if (OrderSession.getInstance().getTemplate() == null) {
            if (countriesAdapter != null && OrderSession.getInstance() != null && OrderSession.getInstance().getDeviceId() != null) {
                countriesAdapter.setSelectedCode(OrderSession.getInstance().getDeviceId());
            }
            OrderSession.getInstance().setSelectedIndex(1);
            accountTypeRadioGroup.check(R.id.indvidualRB);
        }

        // Restores the date saved by openAdditionalInfo. A timestamp of 0 means none, and the
        // value is reset after use so it applies only once.
        if (OrderSession.getInstance().getTimestamp() != 0) {
            mTextViewOnDate.setText(DateStringUtils.formatDateMillis(OrderSession.getInstance().getTimestamp(), AppConstants.DATE_FORMAT));
            selectedDateMillis = OrderSession.getInstance().getTimestamp();
            OrderSession.getInstance().setTimestamp(0);
        }

        // The toolbar title comes from the arguments or from the template name dialog. A reverse
        // order adds action_bar_reverse=true to the title request.
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(screenTitle);
            Uri.Builder uriBuilder = new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom");
            if (isReverseOrder) {
                uriBuilder.appendQueryParameter("action_bar_reverse", "true");
            }
            navigationListener.onFragmentInteraction(uriBuilder.build());
        }

        OrderSession.getInstance().setConfirmed(false);

    }

    /**
     * An empty signed list means insufficient rights. Otherwise the first signed entry is passed
     * on with the session currency code as its currency.
     */
    @Subscribe
    public void onResponsePaidTemplate(ResponsePayModel response) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePaidTemplate() -> " + response.getErrorCode());
        }

        if (response.getErrorCode() == 0) {
            if (response.getPotpisani().length == 0) {
                showConfirmationDialog(true, getString(R.string.rights_inssuficient), "", this);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else {
                BankApi.setPaymentOrder(context, response.getPotpisani()[0], OrderSession.getInstance().getCurrencyCode(), null, null);
            }
        } else {
            showConfirmationDialog(true, response.getErrorMsg(), "", this);
        }
    }

    /**
     * Called after every confirmation dialog opened with this fragment as listener: insufficient
     * funds, the payment result and rights or error messages. Focus moves off the form fields
     * after 100 ms.
     */
    @Override
    public void onConfirm(boolean isYes) {
        // move focus away from the form fields
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditTextAddress.clearFocus();
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            }
        }, 100);

        // Yes clears the form and the session, and after a signed order it also goes back a
        // screen. Touch blocking and isOrderInProgress are reset whatever the answer was.
        if (isYes) {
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
        isOrderInProgress = false;

    }


    /**
     * Clears ten views. Post code, building number, country, purpose code and account type keep
     * their values.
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
    }

    /**
     * Keeps the reply first, so a later PIN result can sign or cancel it. With entries present,
     * code -1 shows the error. Otherwise non-future payments go through the balance checks and
     * then open the PIN screen, while a template save shows success, clears session and form and
     * goes back. With no entries, the server message is shown.
     */
    @Subscribe
    public void onResponsePayTemplate(ResponseOrderModel response) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePayTemplate() -> " + isPaymentFlow);
        }

        pendingOrderResponse = response;

        if (response.getNalogpotpisdata().size() > 0) {

            if (response.getErrorCode() == -1) {
                showMessageDialog(response.getErrorMsg(), "", true);
                return;
            }

            Calendar calendarNow = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(selectedDateMillis);
            if (cal.after(calendarNow)) {

                if (DEBUG) {
                    Log.d("daycheck", "buducnostt");
                }

            } else if (isPaymentFlow) {
                /* |||||||||||| HR ACCOUNTS||||||||||| */
                if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).getCode() == AppConstants.Currency.hrk.getCode()) {
                    // amount plus fee must not exceed the balance
                    if (mEditTextAmount.getAmountAsDouble() < accountBalance) {
                        // Checked only when the amount alone is below the balance. A balance of
                        // 100 with amount 90 and getIznak() 15 gives 105 and fails. An amount of
                        // 100 skips this check, because 100 is not below 100.
                        if (mEditTextAmount.getAmountAsDouble() + response.getIznak() > accountBalance) {
                            showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                            return;
                        }
                    }

                    /* |||||||||||| EUR ACCOUNTS||||||||||| */
                } else if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).getCode() == AppConstants.Currency.eur.getCode()) {
                    // Balances are picked by numeric currency code. With several states of one
                    // currency the last one wins, and a missing state leaves 0.
                    double hrk_amount = 0;
                    double eur_amount = 0;
                    for (StateModel stateModel : AccountStore.getInstance().getSelectedAccount().getStanje()) {
                        if (stateModel.getVal() == AppConstants.Currency.hrk.getCode()) {
                            hrk_amount = stateModel.getIznos();
                        }
                        if (stateModel.getVal() == AppConstants.Currency.eur.getCode()) {
                            eur_amount = stateModel.getIznos();
                        }

                    }
                    // check fee amount against HRK account
                    if (response.getIznak() > hrk_amount) {
                        showMessageDialog(getString(R.string.error_insufficient_funds_fee_eur), "", true);
                        mPaymentOrderFragmentRelativeLayout.requestFocus();
                        return;
                    }
                    // check amount against EUR account
                    if (Double.valueOf(response.getNalogpotpisdata().get(0).getSvota()) > eur_amount) {
                        if (response.getIznak() > hrk_amount) {
                            showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                            mPaymentOrderFragmentRelativeLayout.requestFocus();
                            return;
                        }
                    }

                }

            }

            if (isPaymentFlow) {
                // The PIN title is filled in the order 1, rate, ordered currency, cost, paid
                // currency. The ordered currency comes from the first entry, a getValnak() of 0
                // counts as HRK, and getIznak() and the first entry's getSvota() are formatted as
                // amounts.
                final String orderedCurrency = AppConstants.Currency.fromCode(response.getNalogpotpisdata().get(0).getValuta()).toString().toUpperCase();
                final String paidCurrency;
                if (response.getValnak() == 0) {
                    paidCurrency = AppConstants.Currency.hrk.name().toUpperCase();
                } else {
                    paidCurrency = AppConstants.Currency.fromCode(response.getValnak()).toString().toUpperCase();
                }

                final String cost = DateStringUtils.formatAmount(response.getIznak());

                final String rate = DateStringUtils.formatAmount(Double.valueOf(response.getNalogpotpisdata().get(0).getSvota()));
                final String title;
                if (use902PinTitle) {
                    title = String.format(getString(R.string.pin_verification_title_option_902), 1, rate, orderedCurrency, cost, paidCurrency);
                } else {
                    title = String.format(getString(R.string.pin_verification_title), 1, rate, orderedCurrency, cost, paidCurrency);
                }
                // The PIN result comes back through onActivityResult with requestCodeVerifyPin.
                startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), title),
                        requestCodeVerifyPin);

                // Animation!
                getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            } else {
                showMessageDialog(getString(R.string.template_saved_successfully), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
                OrderSession.getInstance().clearSessionFields();
                clearForm();
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());

                }
            }
        } else {
            showMessageDialog(response.getErrorMsg(), "", true);
        }
    }


    /**
     * On the save reply, code -1, or any negative code with a message, shows that message. A
     * negative code with no message opens the error screen. Zero or a positive code shows the
     * reply's message as well.
     */
    @Subscribe
    public void onResponseSaveTemplate(ResponseSaveTemplateModel response) {
        EventBus.getInstance().post(new MessageEvent());
        if (response.getErrorCode() < 0) {
            if (response.getErrorCode() == -1) {
                showMessageDialog(response.getErrorMsg(), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else if (response.getErrorMsg() != null) {
                showMessageDialog(response.getErrorMsg(), "", true);
                mPaymentOrderFragmentRelativeLayout.requestFocus();
            } else {
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        } else {
            showMessageDialog(response.getErrorMsg(), "", true);
            mPaymentOrderFragmentRelativeLayout.requestFocus();
        }
    }

    @Override
    public void onDetached() {

    }


    /**
     * currencyCode follows the picked model. accountBalance becomes the value of a state whose
     * currency name equals text. With no match it keeps its old value, and with several matches
     * the last one wins.
     */
    @Override
    public void onExchangeRateSelected(int requestCode, CurrencyExchangeRateModel currencyExchangeRateModel, String text) {
        currencyCode = currencyExchangeRateModel.getValuta();
        // pick amount for selected currency
        for (StateModel state : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            if (text.equals(AppConstants.Currency.fromCode(state.getVal()).name().toUpperCase())) {
                accountBalance = state.getIznos();
            }
        }

        editTextCurrency.setText(currencyExchangeRateModel.getValuta().toUpperCase());

    }
}
