/*
 * Runs the form for creating, editing or previewing a payment template in one currency. A factory
 * method stores currency, mode and an optional template in the arguments; onCreateView binds the
 * views and calls setupViews, which reads them back, sets up the inputs for that currency and
 * mode, starts the purpose code and country requests and puts the template into OrderSession.
 * IBAN, model, BBAN and save checks go out through BankApi, and their answers come back
 * asynchronously to the @Subscribe handlers. Saving first rechecks the IBAN when one is entered,
 * and a successful save sends a back press to the host. The OrderSession template and token,
 * together with the AccountStore selection, carry the form's data to and from the additional
 * information screen and onResume.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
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
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.adapters.CountriesAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.PurposeCodeModel;
import com.rensavel.kentbank.models.ResponseCheckBBANModel;
import com.rensavel.kentbank.models.ResponseCheckControlNumberModel;
import com.rensavel.kentbank.models.ResponseCheckIBANModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.ResponseOnPayCheckIbanModel;
import com.rensavel.kentbank.models.ResponsePurposeCodeRootModel;
import com.rensavel.kentbank.models.ResponseSaveTemplateModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TemplateDetailsFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener, CurrencyPickerDialogFragment.StateSelectionListener {

    /**
     * Argument keys written by newInstance and newInstanceWithTemplate and read back in
     * setupViews. The mode travels as its int value and the template as a Parcelable.
     */
    private static final String bundle_key_currency = "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_currency";
    private static final String bundle_key_mode = "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_mode";
    private static final String bundle_key_template_model = "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_template_model";
    /**
     * Request codes given to the picker dialogs through setTargetFragment. onActivityResult
     * compares the returned code with them to tell an account pick from a purpose code pick.
     */
    private static final int purpose_code_dialog_request_code = 10000001;
    private static final int account_picker_pick_result = 10000000;

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    /**
     * In this class the zapad inputs only receive length filters, the two payer layouts are
     * hidden, and zapadCurrencyPicker shows the currency text from setupViews or onStateSelected.
     */
    @BindView(R.id.zapadRecipientConfirmationCallNumberTitle)
    TextViewCustomColored zapadRecipientConfirmationCallNumberTitle;
    @BindView(R.id.zapadRecipientConfirmationCallNumberInput)
    EditTextCustom zapadRecipientConfirmationCallNumberInput;
    @BindView(R.id.zapadRecipientConfirmationCallNumberInputLayout)
    TextInputLayout zapadRecipientConfirmationCallNumberLayout;
    @BindView(R.id.zapadRecipientConfirmationCallModelInput)
    EditTextCustom zapadRecipientConfirmationCallModelInput;
    @BindView(R.id.zapadRecipientConfirmationCallModelInputLayout)
    TextInputLayout zapadRecipientConfirmationCallModelLayout;
    @BindView(R.id.zapadPayerConfirmationCallNumberInput)
    EditTextCustom zapadPayerConfirmationCallNumberInput;
    @BindView(R.id.zapadPayerConfirmationCallNumberInputLayout)
    TextInputLayout zapadPayerConfirmationCallNumberLayout;
    @BindView(R.id.zapadPayerConfirmationCallModelInput)
    EditTextCustom zapadPayerConfirmationCallModelInput;
    @BindView(R.id.zapadPayerConfirmationCallModelInputLayout)
    TextInputLayout zapadPayerConfirmationCallModelLayout;
    @BindView(R.id.zapadCurrencyPicker)
    TextViewCustom zapadCurrencyPicker;

    /**
     * Hidden in both setupViews and onCreateView. A click on it runs onClickPurposeCode.
     */
    @BindView(R.id.purposeCodeLayout)
    ConstraintLayout purposeCodeLayout;

    /**
     * A click on this row runs onClickAdditionalInformation, which copies the form into the
     * session template.
     */
    @BindView(R.id.relativeLayoutAdditionalInfo)
    RelativeLayout mRelativeLayoutAdditionalInfo;

    @BindView(R.id.textViewPayments)
    TextViewCustom mTextViewPayments;
    @BindView(R.id.textViewModelTitle)
    TextView mTextViewModelTitle;
    @BindView(R.id.textViewNumberOfValidationTitle)
    TextView mTextViewNumberOfValidationTitle;
    @BindView(R.id.textViewPurposeCode)
    TextView mTextViewPurposeCode;
    @BindView(R.id.editTextTemplateName)
    EditTextCustom mEditTextTemplateName;
    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;
    @BindView(R.id.editTextIBAN)
    EditTextCustom mEditTextIBAN;
    @BindView(R.id.editTextModel)
    EditTextCustom mEditTextModel;
    @BindView(R.id.editTextConfirmationCallNumber)
    EditTextCustom mEditTextConfirmationCallNumber;

    /**
     * Recipient fields. BIC and the country row are visible only for EUR templates (see
     * setupViews), and saveTemplate checks that visibility to decide whether to send their values.
     */
    @BindView(R.id.editTextName)
    EditTextCustom mEditTextName;
    @BindView(R.id.editTextBIC)
    EditTextCustom mEditTextBIC;
    @BindView(R.id.editTextCurrency)
    EditTextCustom mEditTextCurrency;
    @BindView(R.id.textViewBIC)
    TextViewCustom mTextViewBIC;
    @BindView(R.id.textViewAddress)
    TextView mTextViewAddress;
    /**
     * spinnerItemSelected records the selected index, and saveTemplate reads the country code from
     * the adapter at that index.
     */
    @BindView(R.id.spinnerEnterCountry)
    Spinner mSpinnerEnterCountry;
    @BindView(R.id.editTextAddress)
    EditTextCustom mEditTextAddress;
    @BindView(R.id.editTextCity)
    EditTextCustom mEditTextCity;
    @BindView(R.id.relativeLayoutCountry)
    RelativeLayout mRelativeLayoutCountry;

    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;
    //from account
    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustomColored mTextViewFromAccountTitle;
    /**
     * Filled by setFromAccount from the account held in AccountStore.
     */
    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;
    //control and vbdi
    @BindView(R.id.ibanInputLayout)
    ConstraintLayout ibanLayout;
    /**
     * Hidden in onCreateView. onClickCheckBBAN joins the VBDI (3 chars), BBAN (13 chars) and
     * control number (2 chars) fields into one value.
     */
    @BindView(R.id.textInputLayoutVBDI)
    TextInputLayout vbdiTextInputLayout;
    @BindView(R.id.editTextVBDI)
    EditTextCustom vbdiTextInput;
    //control field
    @BindView(R.id.textInputLayoutControlNumber)
    TextInputLayout controlNumberTextInputLayout;
    @BindView(R.id.editTextControlNumber)
    EditTextCustom controlNumberTextInput;
    //bban fields
    @BindView(R.id.textViewBBANTitle)
    TextViewCustomColored bbanTitle;
    @BindView(R.id.editTextBBAN)
    EditTextCustom bbanTextInput;
    @BindView(R.id.textInputLayoutBBAN)
    TextInputLayout bbanTextInputLayout;
    @BindView(R.id.bbanErrorText)
    TextViewCustom bbanError;
    @BindView(R.id.bbanInputLayout)
    ConstraintLayout bbanLayout;
    @BindView(R.id.checkBbanButton)
    ButtonCustom checkBbanButton;

    @BindView(R.id.buttonSaveTemplate)
    ButtonCustom mButtonSaveTemplate;

    /**
     * Last position reported by spinnerItemSelected. Until the spinner reports one, it keeps the
     * int default 0.
     */
    private int selectedCountryPosition;
    /**
     * Currency name from the arguments. Wherever this class needs a currency code or the EUR
     * check, it looks the name up with AppConstants.Currency.fromName.
     */
    private String currency;
    /**
     * Chosen in the arguments as new, edit or preview mode. onClickPurposeCode overwrites it
     * depending on whether OrderSession holds a template.
     */
    private AppConstants.FragmentMode mode;
    /**
     * Parsed from the LocationsResponseEvent body in onSuccessReceived.
     * onClickAdditionalInformation and onClickPurposeCode both show a retry message while it or
     * its result is null.
     */
    private ResponsePurposeCodeRootModel purposeCodeResponse;
    private CountriesAdapter countriesAdapter;
    /**
     * Starts as an empty TemplateModel, so new templates pass the template null checks. setupViews
     * replaces it with the argument Parcelable, and onResume replaces it with the session
     * template.
     */
    private TemplateModel template = new TemplateModel();
    /**
     * Toolbar text. It is the new_template string with the upper-cased currency, or the
     * capitalised review text in edit and preview mode, and onResume sets it on the toolbar.
     */
    private String title;
    /**
     * lastIban, lastCallNumber and lastModelNumber hold the values of the last check request sent.
     * validateIban and validatePob skip a request when the input still matches them, and setting
     * lastIban to an empty string forces the next IBAN check.
     */
    private String lastIban;
    private String lastCallNumber;
    private int lastModelNumber;

    /**
     * Picker labels, built on the first purpose code pick and reused after that. They follow the
     * order of the sorted purposeCodes list, so a returned index maps back to the matching model.
     */
    private String[] purposeCodeTexts;
    private ArrayList<PurposeCodeModel> purposeCodes;
    /**
     * Returns the field text as a String, so an empty field gives an empty string.
     */
    private String getTextOrEmpty(EditTextCustom editText) {
        return TextUtils.isEmpty(editText.getText().toString()) ? "" : editText.getText().toString();
    }

    /**
     * Sets up every input for the current mode and currency. In edit and preview mode it fills the
     * inputs from the template, and it always publishes the template to OrderSession. onCreateView
     * calls it only after ButterKnife.bind, so every bound view is available here.
     */
    private void setupViews() {
        final PaymentsActivity paymentsActivity = (PaymentsActivity) getActivity();
        // Preview mode disables the text inputs and hides the save button. A later block also
        // makes them non-focusable.
        if (mode == AppConstants.FragmentMode.preview_mode) {
            mEditTextModel.setEnabled(false);

            mEditTextAddress.setEnabled(false);

            mEditTextAmount.setEnabled(false);

            mEditTextBIC.setEnabled(false);

            mEditTextCity.setEnabled(false);

            mEditTextConfirmationCallNumber.setEnabled(false);

            mEditTextIBAN.setEnabled(false);

            mEditTextName.setEnabled(false);

            mEditTextPaymentDescription.setEnabled(false);

            mEditTextTemplateName.setEnabled(false);
            mButtonSaveTemplate.setVisibility(View.GONE);
        }
        // Each argument is read only if its key is present, so a fragment built with newInstance
        // keeps the default empty template.
        if (getArguments() != null) {
            if (getArguments() != null && getArguments().containsKey(bundle_key_mode)) {
                mode = AppConstants.FragmentMode.fromValue(getArguments().getInt(bundle_key_mode));
            }
            if (getArguments() != null && getArguments().containsKey(bundle_key_currency)) {
                currency = getArguments().getString(bundle_key_currency);
            }

            zapadCurrencyPicker.setText(currency);
            if (getArguments() != null && getArguments().containsKey(bundle_key_template_model)) {
                template = getArguments().getParcelable(bundle_key_template_model);
            }
            // A known currency string is upper-cased as it is. An unknown one is replaced by
            // AppConstants.Currency.hrk.name(), so the title shows "HRK".
            title = getString(R.string.new_template, (AppConstants.Currency.fromName(currency) != null ? currency : AppConstants.Currency.hrk.name()).toUpperCase());

            // For EUR only, the BIC and country inputs are shown, a progress dialog is requested,
            // the country adapter is attached to the spinner, and the countries are requested with
            // the EUR code.
            if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
                mEditTextCurrency.setText(currency);
                //set BIC and country
                mEditTextBIC.setHint(getString(R.string.enter_field, getString(R.string.bic)));
                mTextViewBIC.setVisibility(View.VISIBLE);
                mEditTextBIC.setVisibility(View.VISIBLE);
                mRelativeLayoutCountry.setVisibility(View.VISIBLE);
                //request countries
                if (navigationListener != null) {
                    // Asks the host for a progress dialog through a path-only URI. Most BankApi
                    // calls in this class are preceded by the same request.
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                countriesAdapter = new CountriesAdapter(context);

                mSpinnerEnterCountry.setAdapter(countriesAdapter);
                // Points the spinner at the adapter's last entry before any country data is
                // requested. The template's drzPrim code, if present, then overrides that choice
                // through the adapter.
                mSpinnerEnterCountry.setSelection(countriesAdapter.getCount() - 1);
                // If adapter & DrzPrim are not empty, set drzPrim as a selection inside the country spinner
                if (countriesAdapter != null && template != null && template.getDrzPrim() != null)
                    countriesAdapter.setSelectedCode(template.getDrzPrim());

                countriesAdapter.setSpinner(mSpinnerEnterCountry);
                // The countries are requested with the numeric code that AppConstants.Currency
                // gives for the currency.
                BankApi.getCountries(context, AppConstants.Currency.fromName(currency).getCode());
            } else {
                // Any other currency hides BIC and country, so saveTemplate sends both as empty
                // strings.
                mEditTextCurrency.setText(currency);
                mTextViewBIC.setVisibility(View.GONE);
                mEditTextBIC.setVisibility(View.GONE);
                mRelativeLayoutCountry.setVisibility(View.GONE);
            }
        }

        mTextViewPayments.setText(getResources().getQuantityText(R.plurals.payment, 1));
        mEditTextAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTextAmount.enableAmountInput();
        // The model may hold at most two characters. validatePob parses it with Integer.parseInt,
        // and onResume pads a one-character stored model, turning "5" into "05".
        mEditTextModel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        //set hints
        mEditTextAmount.setHint(getString(R.string.enter_field, getString(R.string.amount).toLowerCase()));
        mEditTextIBAN.setHint(getString(R.string.enter_field, getString(R.string.iban).toUpperCase().replace(":", "")));

        mEditTextName.setHint(getString(R.string.enter_field, getString(R.string.name).toLowerCase()));
        mTextViewAddress.setText(getResources().getQuantityString(R.plurals.address, 1));
        mEditTextAddress.setHint(getString(R.string.enter_field, getResources().getQuantityString(R.plurals.address, 1000).toLowerCase()));
        mEditTextCity.setHint(getString(R.string.enter_field, getString(R.string.city).toLowerCase()));
        // Every currency except hrk also gets setAllowTag(false) on the model field. The hint set
        // inside this block is set again for all currencies just below.
        if (AppConstants.Currency.fromName(currency).getCode() != AppConstants.Currency.hrk.getCode()) {
            mEditTextModel.setHint(getString(R.string.enter_field, getString(R.string.model).toLowerCase()));
            mEditTextModel.setAllowTag(false);
        }

        mEditTextModel.setHint(getString(R.string.enter_field, getString(R.string.model).toLowerCase()));
        mEditTextConfirmationCallNumber.setHint(getString(R.string.enter_field, getString(R.string.confirmation_call_number).toLowerCase()));

        mEditTextPaymentDescription.setHint(getString(R.string.enter_field, getString(R.string.payment_description).toLowerCase()));
        mEditTextTemplateName.setHint(getString(R.string.enter_field, getString(R.string.template_name).toLowerCase()));

        // The keyboard's Next action on the amount moves focus to the IBAN field and consumes the
        // action. Any other action returns false, so the default handling still applies.
        mEditTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEditTextAmount.clearFocus();
                    mEditTextIBAN.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Done on the IBAN runs the same check as leaving the field (onFocusChangeEditTextIBAN).
        // The lastIban comparison in validateIban keeps the two from sending the same IBAN twice.
        mEditTextIBAN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateIban();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Done on the model starts the model and call number check, as leaving the field does.
        mEditTextModel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validatePob();
                    return true;
                } else {
                    return false;
                }
            }
        });


        // Starts a POST to the "sifnam" endpoint. onSuccessReceived later parses a
        // LocationsResponseEvent body into purposeCodeResponse.
        LocationsRequestTask task = new LocationsRequestTask();
        task.setMethod("POST");
        task.setEndpoint(context, "sifnam");
        task.start();

        //load data into views
        if (mode == AppConstants.FragmentMode.edit_mode || mode == AppConstants.FragmentMode.preview_mode) {
            if (template != null) {
                mEditTextTemplateName.setText(template.getNaziv());

                title = DateStringUtils.capitalize(getString(R.string.review));

                mEditTextAmount.setText(DateStringUtils.formatAmount(template.getIznos()));
                mEditTextIBAN.setText(template.getIBANpr());
                mEditTextModel.setText(template.getPbo_m());
                mEditTextConfirmationCallNumber.setText(template.getPbo());
                // The non-empty description parts are joined with no separator, so "abc", null and
                // "def" give "abcdef". saveTemplate splits the text again with
                // DateStringUtils.splitIntoChunks(text, 35, 3).
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(template.getSvrha())) {
                    sb.append(template.getSvrha());
                }

                if (!TextUtils.isEmpty(template.getSvrha2())) {
                    sb.append(template.getSvrha2());
                }

                if (!TextUtils.isEmpty(template.getSvrha3())) {
                    sb.append(template.getSvrha3());
                }

                mEditTextPaymentDescription.setText(sb.toString());
                if (template.getBICprim() != null)
                    mEditTextBIC.setText(template.getBICprim());
                mEditTextName.setText(template.getPrimatelj());
                mEditTextAddress.setText(template.getPrimatelj2());
                mEditTextCity.setText(template.getPrimatelj3());
                if (countriesAdapter != null && template.getDrzPrim() != null)
                    countriesAdapter.setSelectedCode(template.getDrzPrim());
            }
        }
        // Preview also clears focusability and stops spinner clicks, so the filled values can be
        // read but not edited.
        if (mode == AppConstants.FragmentMode.preview_mode && template != null) {
            mEditTextTemplateName.setFocusable(false);
            mEditTextAmount.setFocusable(false);
            mEditTextIBAN.setFocusable(false);
            mEditTextBIC.setFocusable(false);
            mEditTextModel.setFocusable(false);
            mEditTextName.setFocusable(false);
            mEditTextAddress.setFocusable(false);
            mEditTextPaymentDescription.setFocusable(false);
            mEditTextCity.setFocusable(false);
            mSpinnerEnterCountry.setClickable(false);
            mButtonSaveTemplate.setVisibility(View.GONE);
            if (countriesAdapter != null && template.getDrzPrim() != null)
                countriesAdapter.setSelectedCode(template.getDrzPrim());
        }


        //request account
        if (AccountStore.getInstance().getSelectedAccount() != null) {
            // Uses the account already selected in AccountStore, and otherwise the first stored
            // account. setFromAccount stores the choice back as the selection, which saveTemplate
            // then reads for the owner's name, address and IBAN.
            setFromAccount(AccountStore.getInstance().getSelectedAccount());
        } else {
            setFromAccount(AccountStore.getInstance().getAccounts().get(0));
        }

        // Focus moves to the template name only after the current main thread work has finished
        // (see requestTemplateNameFocus).
        requestTemplateNameFocus();
        if (mode == AppConstants.FragmentMode.edit_mode) {
            mButtonSaveTemplate.setText(getString(R.string.save_changes).toUpperCase());
        }

        // The IBAN is upper-cased before the template becomes the OrderSession template. onResume,
        // onClickAdditionalInformation and onClickPurposeCode all read the session copy.
        if (template != null) {
            if (template.getIBANpr() != null) {
                template.setIBANpr(template.getIBANpr().toUpperCase());
            }
            OrderSession.getInstance().setTemplate(template);
        }

        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
            // If there is a template and countriesAdapter, try selecting by drzPrim
            if (countriesAdapter != null && template != null && template.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(template.getDrzPrim());
            }

            // A non-empty drzPrim is also passed to selectByCode, after setSelectedCode has
            // already received it.
            if (template != null) {
                String countryCode = template.getDrzPrim();
                if (countryCode != null && !countryCode.isEmpty() && countriesAdapter != null) {
                    countriesAdapter.selectByCode(countryCode);
                }
            }
        }
        // From here on, inputs are hidden and capped in length. Each setFilters call replaces the
        // field's whole filter array, so a later setFilters call on the same field would discard
        // these filters.
        purposeCodeLayout.setVisibility(View.GONE);
        zapadPayerConfirmationCallModelLayout.setVisibility(View.GONE);
        zapadPayerConfirmationCallModelInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });
        zapadRecipientConfirmationCallModelInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });
        zapadPayerConfirmationCallNumberInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))
        });
        zapadRecipientConfirmationCallNumberInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))
        });

        mEditTextTemplateName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_template_name))
        });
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
        mEditTextConfirmationCallNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))
        });
        // The VBDI and BBAN limits of 3 and 13 match the exact lengths onClickCheckBBAN requires.
        // The control number holds up to 2 characters, so the joined value is at most 18
        // characters.
        vbdiTextInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)
        });
        bbanTextInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13)
        });
        controlNumberTextInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });
    }

    /**
     * Stores the mode as its int value, which setupViews turns back with FragmentMode.fromValue.
     * No template is stored, so the fragment starts with an empty TemplateModel.
     */
    public static TemplateDetailsFragment newInstance(String currency, AppConstants.FragmentMode mode) {
        Bundle args = new Bundle();
        args.putString(bundle_key_currency, currency);
        args.putInt(bundle_key_mode, mode.getValue());

        TemplateDetailsFragment fragment = new TemplateDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance, but also stores the template that setupViews loads into the inputs in edit
     * and preview mode.
     */
    public static TemplateDetailsFragment newInstanceWithTemplate(String currency, AppConstants.FragmentMode mode, TemplateModel usedTemplate) {
        Bundle args = new Bundle();
        args.putString(bundle_key_currency, currency);
        args.putInt(bundle_key_mode, mode.getValue());
        args.putParcelable(bundle_key_template_model, usedTemplate);
        TemplateDetailsFragment fragment = new TemplateDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes text to AndroidUtils.normalizeField together with the fragment's currency. This class
     * uses mode 0 for free text, mode 1 for IBAN and BIC, and mode 2 for the call number.
     */
    private String encodeText(String text, int normalizeMode) {
        return AndroidUtils.normalizeField(text, normalizeMode, currency, context);
    }

    /**
     * Posting to the main looper delays requestFocus until the message that called this method,
     * such as onCreateView, has finished.
     */
    private void requestTemplateNameFocus() {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {

                mEditTextTemplateName.requestFocus();
            }
        });
    }

    private void setPurposeCodeText(PurposeCodeModel purposeCodeModel) {
        // The label is the trimmed getNam, then " - ", then getOpis, or getOpis alone when the
        // trimmed getNam is empty. For example, nam " A1 " and opis "Rent" give "A1 - Rent".
        String purposeCodeText = TextUtils.isEmpty(purposeCodeModel.getNam().trim()) ? purposeCodeModel.getOpis() : purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis();
        if (DEBUG) {
            Log.d(getLogTag(), "setPurposeCodeText() -> " + purposeCodeText);
        }
        mTextViewPurposeCode.setText(purposeCodeText);
    }

    /**
     * Makes the account the AccountStore selection and then shows its IBAN, owner and description,
     * read back from the store.
     */
    private void setFromAccount(AccountModel accountModel) {
        AccountStore.getInstance().setSelectedAccount(accountModel);

        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());
    }

    /**
     * Sends a check only for a non-empty IBAN that differs from lastIban. lastIban is updated
     * before the request, so blurring or pressing Done again with the same text sends nothing. An
     * unknown currency sends code 0, and onValidateIBAN handles the answer.
     */
    private void validateIban() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBAN()() -> ");
        }
        if (!TextUtils.isEmpty(mEditTextIBAN.getText()) && !mEditTextIBAN.getText().toString().equals(lastIban)) {

            lastIban = mEditTextIBAN.getText().toString();
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/progress_dialog")
                        .build());
            }

            BankApi.checkIBAN(context, lastIban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0);
        }

    }

    /**
     * Same guard as validateIban, but the request goes through BankApi.checkIban.
     * onClickSaveTemplate sets lastIban to an empty string first, so a non-empty IBAN is sent
     * every time.
     */
    private void validateIbanOnPay() {
        if (DEBUG) {
            Log.d(getLogTag(), "validateIBANOnPay()() -> ");
        }
        if (!TextUtils.isEmpty(mEditTextIBAN.getText()) && !mEditTextIBAN.getText().toString().equals(lastIban)) {

            lastIban = mEditTextIBAN.getText().toString();
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/progress_dialog")
                        .build());
            }
            BankApi.checkIban(context, lastIban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0);
        }

    }

    /**
     * An empty model gives -1, and then nothing is sent. Model 99 is checked every time with an
     * empty call number. Any other model is sent only with a non-empty call number, and only if
     * the model or call number changed since the last request: "00" with "123" is sent once, and
     * the same pair again is skipped.
     */
    private void validatePob() {
        if (DEBUG) {
            Log.d(getLogTag(), "validatePOB()");
        }
        String callNumber = null;
        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText())) {
            callNumber = mEditTextConfirmationCallNumber.getText().toString();
        }
        int modelNumber = -1;
        if (!TextUtils.isEmpty(mEditTextModel.getText())) {
            modelNumber = Integer.parseInt(mEditTextModel.getText().toString());
        }

        if (modelNumber > -1) {
            if (modelNumber == 99) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/progress_dialog")
                            .build());
                }
                BankApi.checkPob(context, mEditTextIBAN.getText().toString(), modelNumber, "");
                lastModelNumber = modelNumber;
                lastCallNumber = "";
            } else if (!TextUtils.isEmpty(callNumber) && (modelNumber != lastModelNumber || !callNumber.equals(lastCallNumber))) {

                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/progress_dialog")
                            .build());
                }
                BankApi.checkPob(context, mEditTextIBAN.getText().toString(), modelNumber, mEditTextConfirmationCallNumber.getText().toString());
                lastModelNumber = modelNumber;
                lastCallNumber = callNumber;

            }
        }
    }

    /**
     * Stores the chosen state as the AccountStore default and shows its currency on
     * zapadCurrencyPicker.
     */
    @Override
    public void onStateSelected(int id, StateModel selectedItem, String tag) {
        AccountStore.getInstance().setDefaultState(selectedItem);
        zapadCurrencyPicker.setText(selectedItem.getValuta());
    }

    /**
     * Builds the save request from the inputs, the AccountStore selection and the OrderSession
     * values that onResume copies from the template. BankApi.saveTemplate takes its arguments by
     * position, so their order must match. The answer arrives in onReceivedSaveTemplate.
     */
    public void saveTemplate() {

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog")
                    .build());
        }

        // The description is cut into three parts with limits 35 and 3. Indexes 0 to 2 are read
        // below.
        final String[] tokens = DateStringUtils.splitIntoChunks(mEditTextPaymentDescription.getText().toString(), 35, 3);
        // The owner street is "ulica, kucnibr", for example "Main, 5". When getUlica is null it
        // becomes an empty string, and the city likewise becomes empty when getMjesto is null.
        final String street = (AccountStore.getInstance().getSelectedAccount().getUlica() != null) ? (AccountStore.getInstance().getSelectedAccount().getUlica() + ", " + AccountStore.getInstance().getSelectedAccount().getKucnibr()) : "";
        final String city = (AccountStore.getInstance().getSelectedAccount().getMjesto() != null) ? AccountStore.getInstance().getSelectedAccount().getMjesto() : "";
        // The IBAN text is sent as entered, without encodeText.
        final String letters = mEditTextIBAN.getText().toString();
        final String transactionId = (OrderSession.getInstance().getTransactionId() != null) ? OrderSession.getInstance().getTransactionId() : "";
        final String number = mEditTextModel.getText().toString();

        // bankId, confirmationNumber, transactionId, sourceAccount and destinationAccount come
        // from OrderSession fields that onResume copies from the session template.
        final String bankId = OrderSession.getInstance().getReferenceNumber();
        final String callNumber = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(getTextOrEmpty(mEditTextConfirmationCallNumber), 2, currency, getContext()));
        final String confirmationNumber = AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(OrderSession.getInstance().getRecipientName(), 2, currency, getContext()));
        // BIC and country are sent only when their inputs are visible, which in practice means
        // only for EUR. The country code comes from the adapter item at selectedCountryPosition.
        final String bic = (mEditTextBIC.getVisibility() == View.GONE) ? "" : mEditTextBIC.getText().toString();
        final String countryId = (mRelativeLayoutCountry.getVisibility() == View.GONE) ? "" : countriesAdapter.getItem(selectedCountryPosition).getSifraDrzave();

        final String destinationAccount = encodeText(OrderSession.getInstance().getDestinationAccount(), 0);
        final String sourceAccount = encodeText(OrderSession.getInstance().getSourceAccount(), 0);
        final String templateName = encodeText(mEditTextTemplateName.getText().toString(), 0);
        final String ownerName = encodeText(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 0);
        final String ownerAddress = encodeText(street, 0);
        final String ownerCity = encodeText(city, 0);
        final String recipientName = encodeText(mEditTextName.getText().toString(), 0);
        final String recipientAddress = encodeText(mEditTextAddress.getText().toString(), 0);
        final String recipientCity = encodeText(mEditTextCity.getText().toString(), 0);
        final String tag = "";
        // An empty amount field is sent as 0, and otherwise the field's own getAmountAsDouble
        // value is sent.
        final double amount = TextUtils.isEmpty(getTextOrEmpty(mEditTextAmount)) ? 0 : mEditTextAmount.getAmountAsDouble();
        final String sourceAccountString = AccountStore.getInstance().getSelectedAccount().getIban();

        BankApi.saveTemplate(context, bic, tag, countryId, letters, transactionId,
                destinationAccount, sourceAccount, number, bankId, templateName, callNumber, confirmationNumber,
                ownerName, ownerAddress, ownerCity, recipientName, recipientAddress, recipientCity, amount,
                sourceAccountString, (template != null) ? template.getRbr() : 0,
                encodeText(tokens[0], 0),
                encodeText(tokens[1], 0),
                encodeText(tokens[2], 0),
                AppConstants.Currency.fromName(currency).getCode());
    }

    /**
     * This fragment listens for the error dialogs from onReceivedSaveTemplate and
     * onPayValidateBban. Confirming either one sends a back press to the host.
     */
    @Override
    public void onConfirm(boolean toggleStatus) {

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    /**
     * Picker dialogs return through setTargetFragment. Each result is checked for its extra and
     * then routed by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data.hasExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value")) {
            AccountModel selectedAccount = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
            if (DEBUG) {
                Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
            }
            if (requestCode == account_picker_pick_result) {
                setFromAccount(selectedAccount);
            }
        }

        if (resultCode == Activity.RESULT_OK && data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index")) {
            int purposeCodeIndex = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
            if (requestCode == purpose_code_dialog_request_code) {
                // The returned index refers to purposeCodes in its sorted order, which is the same
                // order used for the labels shown in the picker.
                setPurposeCodeText(purposeCodes.get(purposeCodeIndex));
            }
        }
    }

    @Subscribe
    public void onCheckControlNumberResponse(final ResponseCheckControlNumberModel event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onCheckControlNumberResponse - > ");
        }
        // Only a two-character value, such as "07", is written to the control number field, and
        // the MessageEvent is posted only in that case. Any other length is ignored.
        String value = event.getCheckDig();
        if (value.length() == 2) {
            EventBus.getInstance().post(new MessageEvent());
            controlNumberTextInput.setText(value);
        }
    }

    @OnClick(R.id.linearLayoutAccount)
    public void onClickAccount() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }
        AccountPickerDialogFragment accountPickerDialogFragment = new AccountPickerDialogFragment();
        // The dialog returns its choice to onActivityResult under account_picker_pick_result, and
        // that result updates the source account through setFromAccount.
        accountPickerDialogFragment.setTargetFragment(this, TemplateDetailsFragment.account_picker_pick_result);
        accountPickerDialogFragment.setAccounts(AccountStore.getInstance().getAccounts());
        try {
            // If showing the dialog with getFragmentManager throws, it is shown with the child
            // fragment manager instead.
            accountPickerDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            accountPickerDialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Saves the current data into the session template and opens the additional information screen.
     */

    @OnClick(R.id.relativeLayoutAdditionalInfo)
    public void onClickAdditionalInformation() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAdditionalInformation() -> ");
        }
        // The country code, BIC and call number are stored only when present, so empty fields keep
        // the session template's earlier values.
        if (countriesAdapter != null && countriesAdapter.getSelectedCountryCode() != null)
            OrderSession.getInstance().getTemplate().setDrzPrim(countriesAdapter.getSelectedCountryCode());
        if (!TextUtils.isEmpty(mEditTextBIC.getText().toString())) {
            OrderSession.getInstance().getTemplate().setBICprim(mEditTextBIC.getText().toString());
        }
        if (!TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
            OrderSession.getInstance().getTemplate().setPbo(encodeText(mEditTextConfirmationCallNumber.getText().toString(), 2));
        }

        // The remaining fields overwrite the session template unconditionally. The description
        // goes into the OrderSession token, which onResume puts back in the description field and
        // then clears.
        OrderSession.getInstance().getTemplate().setIznos(mEditTextAmount.getAmountAsDouble());
        OrderSession.getInstance().getTemplate().setPrimatelj(mEditTextName.getText().toString());
        OrderSession.getInstance().getTemplate().setPrimatelj2(mEditTextAddress.getText().toString());
        OrderSession.getInstance().getTemplate().setIBANpr(mEditTextIBAN.getText().toString());
        OrderSession.getInstance().getTemplate().setPrimatelj3(mEditTextCity.getText().toString());
        OrderSession.getInstance().getTemplate().setPbo_m(mEditTextModel.getText().toString());
        OrderSession.getInstance().setToken(encodeText(mEditTextPaymentDescription.getText().toString(), 0));

        // Navigate to PaymentOrderAdditionalInformationFragment
        if (navigationListener != null) {
            // This needs purposeCodeResponse, which is filled only once the locations request has
            // answered. Until then the retry message is shown.
            if (purposeCodeResponse != null && purposeCodeResponse.getSifraNamRespResult() != null) {
                // The next screen receives the purpose code list from the response together with
                // the current mode.
                navigationListener.showFragment(PaymentOrderAdditionalInformationFragment.newInstance(purposeCodeResponse.getSifraNamRespResult().getSifnamdata(), mode));
            } else {
                showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
            }
        }
    }

    /**
     * Check the entered BBAN.
     */
    @OnClick(R.id.checkBbanButton)
    public void onClickCheckBBAN() {
        // The VBDI must be exactly 3 characters and the BBAN exactly 13. The control number is
        // added whatever its length, so "123" + "1234567890123" + "45" gives an 18-character
        // value. The answer arrives in onPayValidateBban.
        if (vbdiTextInput.getText().toString().length() == 3 && bbanTextInput.getText().toString().length() == 13) {
            String bban = vbdiTextInput.getText().toString() + bbanTextInput.getText().toString() + controlNumberTextInput.getText().toString();
            BankApi.checkBBAN(context, bban, AppConstants.Currency.fromName(currency) != null ? AppConstants.Currency.fromName(currency).getCode() : 0, Boolean.TRUE);
        } else {
            SimpleConfirmationDialogFragment.createDismissible(getString(R.string.fill_in_bban_fields), "", true).show(getFragmentManager(), getLogTag());
        }
    }

    /**
     * Handle purpose code click
     */

    @OnClick(R.id.purposeCodeLayout)
    public void onClickPurposeCode() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickPurposeCode() -> ");
        }
        // mode is reset from OrderSession: new_mode when there is no session template, edit_mode
        // otherwise. The new value stays in effect for later calls, such as the next
        // onClickAdditionalInformation.
        mode = (OrderSession.getInstance().getTemplate() == null) ? AppConstants.FragmentMode.new_mode : AppConstants.FragmentMode.edit_mode;
        if (mode != AppConstants.FragmentMode.preview_mode) {
            if (purposeCodeResponse == null || purposeCodeResponse.getSifraNamRespResult() == null) {
                showMessageDialog(getString(R.string.error_retry_purpose_code), "", true);
                return;
            }
            // The response's list is sorted in place by "nam - opis" with String.compareTo, which
            // is case-sensitive.
            purposeCodes = purposeCodeResponse.getSifraNamRespResult().getSifnamdata();
            Collections.sort(purposeCodes, new Comparator<PurposeCodeModel>() {
                @Override
                public int compare(PurposeCodeModel lhs, PurposeCodeModel rhs) {
                    String firstText = lhs.getNam() + " - " + lhs.getOpis();
                    String secondText = rhs.getNam() + " - " + rhs.getOpis();
                    return firstText.compareTo(secondText);
                }
            });
            // Labels are built only when none exist yet, so later opens reuse the first set.
            if (purposeCodeTexts == null || purposeCodeTexts.length == 0) {
                purposeCodeTexts = new String[purposeCodes.size()];
                for (int i = 0; i < purposeCodes.size(); i++) {
                    PurposeCodeModel purposeCodeModel = purposeCodes.get(i);
                    String purposeCodeText = TextUtils.isEmpty(purposeCodeModel.getNam().trim()) ? purposeCodeModel.getOpis() : purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis();
                    purposeCodeTexts[i] = purposeCodeText;
                }
            }

            PickerDialogFragment dialog = PickerDialogFragment.newInstance(purposeCodeTexts);
            dialog.setTargetFragment(this, purpose_code_dialog_request_code);
            try {
                dialog.show(getFragmentManager(), getLogTag());
            } catch (Exception e) {
                dialog.show(getChildFragmentManager(), getLogTag());
                e.printStackTrace();
            }

        }
    }

    @OnClick(R.id.buttonSaveTemplate)
    public void onClickSaveTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSaveTemplate() -> ");
        }
        if (TextUtils.isEmpty(mEditTextIBAN.getText().toString())) {
            // With no IBAN, an empty model and an empty call number become model "99" and the
            // template is saved directly. With an IBAN, the save continues in onPayValidateIban
            // once the check answers with code 0.
            if (TextUtils.isEmpty(mEditTextModel.getText()) && TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                mEditTextModel.setText("99");
            }
            this.saveTemplate();
        } else {
            lastIban = "";
            validateIbanOnPay();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_template_details,
                container, false);
        // setupViews needs the bound views and runs right after binding. Everything after it
        // adjusts the already configured inputs.
        ButterKnife.bind(this, rootView);
        setupViews();
        // EUR applies the key listener with true to all four fields. Other currencies pass false
        // only for the template name.
        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
            mEditTextTemplateName.applyKeyListener(context, true);
        } else {
            mEditTextTemplateName.applyKeyListener(context, false);
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        }
        // These layouts are hidden again even though setupViews has already run.
        zapadPayerConfirmationCallNumberLayout.setVisibility(View.GONE);
        purposeCodeLayout.setVisibility(View.GONE);
        bbanLayout.setVisibility(View.GONE);
        checkBbanButton.setVisibility(View.GONE);

        mEditTextTemplateName.enableSlashFilter();
        mEditTextName.enableSlashFilter();
        mEditTextAddress.enableSlashFilter();
        mEditTextPaymentDescription.enableSlashFilter();
        return rootView;
    }


    @Subscribe
    public void onErrorReceived(ErrorEvent event) {
        if (DEBUG) {
            Log.d(getLogTag(), "onErrorReceived() -> " + event.getCode() + " body: " + event.getBody());
        }
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(new MessageEvent());
                EventBus.getInstance().post(new NoInternetConnectionModel());
                context.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        }, 500);
    }

    /**
     * Only logs the focus change and the amount text.
     */
    @OnFocusChange(R.id.editTextAmount)
    public void onFocusChangeEditTextAmount(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextAmount() -> " + hasFocus + " text: " + mEditTextAmount.getText());
        }

    }

    @OnFocusChange(R.id.editTextIBAN)
    public void onFocusChangeEditTextIBAN(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextIBAN() -> " + hasFocus);
        }
        // Leaving a non-empty IBAN field runs validateIban, and the lastIban comparison there
        // prevents a repeat request.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextIBAN.getText())) {
            validateIban();
        }

    }

    @OnFocusChange(R.id.editTextModel)
    public void onFocusChangeEditTextModel(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextModel() -> " + hasFocus);
        }
        // Leaving a non-empty model field runs validatePob, with the same duplicate check as the
        // Done action.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextModel.getText())) {
            validatePob();
        }
    }

    @Subscribe
    public void onPayValidateBban(final ResponseCheckBBANModel event) {
        // Branches on getCheck(). The true branch reports the result and, on code 0, fills the
        // recipient name, address and city. The false branch continues with validatePob on code 0
        // and shows an error dialog on -1. Other codes do nothing.
        if (event.getCheck()) {
            if (event.getErrorCode() == 0) {
                showMessageDialog(getResources().getString(R.string.bban_check_valid), "", true);
                mEditTextName.setText(event.getImeVlasnika());
                mEditTextAddress.setText(event.getAdresa());
                mEditTextCity.setText(event.getMjesto());
            } else if (event.getErrorCode() == -1) {
                // Only -1 writes the invalid_iban text into the BBAN error view.
                bbanError.setText(getResources().getString(R.string.invalid_iban));
            }
        } else {
            if (event.getErrorCode() == 0) {

                if (DEBUG) {
                    Log.d(getLogTag(), "onClickPay() -> ");
                }

                if (TextUtils.isEmpty(mEditTextConfirmationCallNumber.getText().toString())) {
                    validatePob();
                } else {
                    validatePob();
                }
            } else if (event.getErrorCode() == -1) {
                // The dialog uses this fragment as its listener, so confirming it leaves the
                // screen through onConfirm.
                SimpleConfirmationDialogFragment.createWithToggle(true, event.getErrorMsg(), "", this).show(getFragmentManager(), getLogTag());
            }
        }

    }

    @Subscribe
    public void onPayValidateIban(final ResponseOnPayCheckIbanModel event) {

        // Only code 0 continues. An empty model becomes "99" before saving, even when a call
        // number is filled in. Other codes do nothing here.
        if (event.getErrorCode() == 0) {
            if (TextUtils.isEmpty(mEditTextModel.getText())) {
                mEditTextModel.setText("99");
            }
            this.saveTemplate();
        }
    }

    @Subscribe
    public void onReceivedSaveTemplate(final ResponseSaveTemplateModel event) {

        if (DEBUG) {
            Log.d(getLogTag(), "onReceivedSaveTemplate() -> " + event.getErrorCode());
        }
        // Posts a MessageEvent carrying the server message for every answer, whether or not the
        // save succeeded.
        EventBus.getInstance().post(new MessageEvent(event.getErrorMsg()));

        // A failed save shows the message and clears lastIban, so the next save sends the IBAN
        // check again. A successful one sends a back press after the fade animation duration.
        if (event.getErrorCode() != 0) {
            showConfirmationDialog(true, event.getErrorMsg(), "", this);
            lastIban = "";
        } else if (event.getErrorCode() == 0 && navigationListener != null) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }, getResources().getInteger(R.integer.animation_duration_fade));
        }
    }

    @Subscribe
    public void onResponsePOB(final ResponseCheckPOBModel event) {

        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePOB() -> " + event.getErrorCode() + " message: " + event.getErrorMsg());
        }
        // The error code arrives as a String and is parsed. Only a negative value, for example
        // "-2", opens AlertActivity with the server message, and zero or positive values do
        // nothing.
        if (Integer.parseInt(event.getErrorCode()) < 0) {
            context.startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error", event.getErrorMsg()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // The inputs are refilled from the session template only while it is not confirmed, so the
        // values come back after returning from the additional information screen.
        if (OrderSession.getInstance().getTemplate() != null && !OrderSession.getInstance().isConfirmed()) {
            if (DEBUG) {
                Log.d(getLogTag(), "TemplateModel() -> " + OrderSession.getInstance().getTemplate().getDatum());
            }
            template = OrderSession.getInstance().getTemplate();
            mEditTextAmount.setText(DateStringUtils.formatAmount(template.getIznos()));
            // IBAN and BIC are normalised with mode 1, and the text fields with mode 0.
            mEditTextIBAN.setText(encodeText(template.getIBANpr(), 1));

            if (!TextUtils.isEmpty(template.getPbo_m())) {
                // A one-character model is padded with a leading zero, so "5" becomes "05". An
                // empty model clears the field.
                if (template.getPbo_m().length() == 1) {
                    mEditTextModel.setText("0" + template.getPbo_m());
                } else {
                    mEditTextModel.setText(template.getPbo_m());
                }
            } else {
                mEditTextModel.setText("");
            }

            mEditTextConfirmationCallNumber.setText(template.getPbo());
            // The getSvrha parts are joined with no separator, skipping nulls, and the joined text
            // is normalised with mode 0.
            String svrha = "";
            if (template.getSvrha() != null) {
                svrha += template.getSvrha();
            }
            if (template.getSvrha2() != null) {
                svrha += template.getSvrha2();
            }
            if (template.getSvrha3() != null) {
                svrha += template.getSvrha3();
            }
            mEditTextPaymentDescription.setText(encodeText(svrha, 0));
            if (template.getBICprim() != null) {
                mEditTextBIC.setText(encodeText(template.getBICprim(), 1));
            }

            mEditTextName.setText(encodeText(template.getPrimatelj(), 0));
            mEditTextAddress.setText(encodeText(template.getPrimatelj2(), 0));
            mEditTextCity.setText(encodeText(template.getPrimatelj3(), 0));
            // If adapter & DrzPrim are not empty, set drzPrim as a selection inside the country spinner
            if (countriesAdapter != null && template.getDrzPrim() != null)
                countriesAdapter.setSelectedCode(template.getDrzPrim());

            // A token saved by onClickAdditionalInformation replaces the description and is then
            // cleared, so the next resume rebuilds the description from the template parts.
            if (OrderSession.getInstance() != null && OrderSession.getInstance().getToken() != null) {
                mEditTextPaymentDescription.setText(OrderSession.getInstance().getToken());
                OrderSession.getInstance().setToken(null);
            }


            if (navigationListener != null) {
                navigationListener.setToolbarTitle(title);
                Uri.Builder uriBuilder = new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom");
                if (navigationListener != null) {
                    navigationListener.setToolbarTitle(title);
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom").build());
                }
            }
        }
        // Copies template fields into OrderSession for saveTemplate: getSifnam becomes the
        // transaction id, getPbz_m the reference number, getPbz the recipient name,
        // getImeStvarniDuz the source account and getImeKrajnjiPrim the destination account. The
        // confirmed flag is then cleared.
        OrderSession.getInstance().setTransactionId(OrderSession.getInstance().getTemplate().getSifnam());
        OrderSession.getInstance().setReferenceNumber(OrderSession.getInstance().getTemplate().getPbz_m());
        OrderSession.getInstance().setRecipientName(OrderSession.getInstance().getTemplate().getPbz());
        OrderSession.getInstance().setSourceAccount(OrderSession.getInstance().getTemplate().getImeStvarniDuz());
        OrderSession.getInstance().setDestinationAccount(OrderSession.getInstance().getTemplate().getImeKrajnjiPrim());
        OrderSession.getInstance().setConfirmed(false);


    }

    @Subscribe
    public void onSuccessReceived(LocationsResponseEvent event) {

        if (DEBUG) {
            Log.d(getLogTag(), "onSuccessReceived() -> " + event.getCode() + " body: " + event.getBody());
        }
        EventBus.getInstance().post(new MessageEvent());
        purposeCodeResponse = new com.google.gson.Gson().fromJson(event.getBody(), ResponsePurposeCodeRootModel.class);
    }

    @Subscribe
    public void onValidateIBAN(ResponseCheckIBANModel event) {

        if (DEBUG) {
            Log.d(getLogTag(), "onValidateIBAN() -> " + event.getErrorCode());
        }
        // On code 0, only empty fields are filled, so recipient data typed by the user is kept.
        // The BIC is filled only while visible, and the country is set by name only while the
        // spinner is visible and the adapter has a selection.
        if (event.getErrorCode() == 0) {
            if (TextUtils.isEmpty(mEditTextAddress.getText())) {
                mEditTextAddress.setText(event.getAdresa());
            }
            if (TextUtils.isEmpty(mEditTextName.getText())) {
                mEditTextName.setText(event.getImeVlasnika());
            }
            if (TextUtils.isEmpty(mEditTextCity.getText())) {
                mEditTextCity.setText(event.getMjesto());
            }
            if (mEditTextBIC.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEditTextBIC.getText())) {
                mEditTextBIC.setText(event.getBIC());
            }
            if (mSpinnerEnterCountry.getVisibility() == View.VISIBLE && countriesAdapter != null && countriesAdapter.hasSelection()) {
                countriesAdapter.selectByName(event.getDrzava());
            }
        } else if (event.getErrorCode() == -6) {
            showMessageDialog(event.getErrorMsg(), "", true);
            lastIban = "";
        } else {
            showMessageDialog(event.getErrorMsg(), "", true);
            lastIban = "";
        }

        // For EUR the country is first selected from the template's drzPrim and then from the IBAN
        // prefix, and the prefix selection runs last.
        if (AppConstants.Currency.fromName(currency) != null && AppConstants.Currency.fromName(currency).equals(AppConstants.Currency.eur)) {
            // If there is a template and countriesAdapter, try selecting by drzPrim
            if (countriesAdapter != null && template.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(template.getDrzPrim());
            }

            // Select the country by the first two characters of the IBAN
            {
                String ibanText = mEditTextIBAN.getText().toString();
                // The first two characters of the IBAN are used as the country code, so "DE89..."
                // gives "DE". A text shorter than two characters gives null, and no selection is
                // made.
                String countryCode = ibanText.length() >= 2 ? ibanText.substring(0, 2) : null;
                if (countryCode != null && !countryCode.isEmpty() && countriesAdapter != null) {
                    countriesAdapter.selectByCode(countryCode);
                }
            }
        }
    }

    @OnItemSelected(R.id.spinnerEnterCountry)
    public void spinnerItemSelected(Spinner spinner, int position) {
        // Stores the position for saveTemplate, which reads the country code from the adapter at
        // this index.
        selectedCountryPosition = position;
    }
}
