/*
 * Shows a form for creating, editing or previewing a payment template, checks the entered IBAN
 * through BankApi and sends the whole form to BankApi.saveTemplateWithNumber. onCreateView binds
 * the views and runs setupViews. setupViews reads mode, currency and template from the arguments,
 * decides whether the BIC and country fields exist, starts the purpose-code request and stores the
 * template in OrderSession. onResume then fills the fields from that session template once. Server
 * answers arrive through Otto @Subscribe methods: purpose codes are parsed and kept, an IBAN check
 * fills empty recipient fields or triggers the save, and the save response either navigates back
 * or shows an error. The fragment shares the OrderSession singleton (template, person type index,
 * transaction id, source and destination account) and the selected account in AccountStore with
 * other screens.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.rensavel.kentbank.activities.AlertActivity;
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
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.PurposeCodeModel;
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

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the ConfirmListener for the error dialog opened in onReceivedSaveTemplate, and as the
 * listener that receives the currency chosen in the picker opened by showCurrencyPicker.
 */
public class TemplateDetailsFragmentV3 extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener,
        CurrencyPickerDialogFragment.ExchangeRateSelectionListener {

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;

    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;

    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;

    @BindView(R.id.textViewPurposeCode)
    TextViewCustom mTextViewPurposeCode;

    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;

    @BindView(R.id.editTextCurrency)
    TextViewCustom mEditTextCurrency;

    @BindView(R.id.editTextIBAN)
    EditTextCustom mEditTextIBAN;

    @BindView(R.id.textViewAddress)
    TextView mTextViewAddress;

    @BindView(R.id.editTextAddress)
    EditTextCustom mEditTextAddress;

    @BindView(R.id.editTextCity)
    EditTextCustom mEditTextCity;

    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;

    @BindView(R.id.editTextName)
    EditTextCustom mEditTextName;

    @BindView(R.id.editTextTemplateName)
    EditTextCustom mEditTextTemplateName;

    @BindView(R.id.editTextBIC)
    EditTextCustom mEditTextBIC;

    @BindView(R.id.buttonSaveTemplate)
    ButtonCustom mButtonSaveTemplate;

    @BindView(R.id.accountTypeRG)
    RadioGroup accountTypeRadioGroup;

    @BindView(R.id.spinnerCurrency)
    Spinner spinnerCurrency;

    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustomColored mTextViewFromAccountTitle;

    @BindView(R.id.textViewBIC)
    TextViewCustom mTextViewBIC;

    @BindView(R.id.spinnerEnterCountry)
    Spinner mSpinnerEnterCountry;

    @BindView(R.id.editTextBuildingNumber)
    EditTextCustom mEditTextBuildingNumber;

    @BindView(R.id.editTextPostCode)
    EditTextCustom mEditTextPostCode;

    @BindView(R.id.relativeLayoutCountry)
    RelativeLayout mRelativeLayoutCountry;

    /**
     * Starts as an empty TemplateModel so that a new template has an object to fill. It is
     * replaced by the parcelable argument when one is present, and in onResume by the session
     * template.
     */
    private TemplateModel templateModel = new TemplateModel();

    // Set once onResume has filled the fields, so a later resume keeps what the user typed.
    private boolean fieldsFilled;

    /**
     * Read from the arguments in setupViews. It stays null when the mode key is missing, and then
     * none of the edit or preview branches run.
     */
    private AppConstants.FragmentMode mode;

    /**
     * Created only when Currency.fromName recognises currencyCode, otherwise null, which is why
     * every use checks for null. submitTemplate reads it only while the country layout is visible,
     * which is set in the same branch that creates it.
     */
    private CountriesAdapter countriesAdapter;

    /**
     * Set when a purpose code is picked in onActivityResult. Its getNam value becomes the
     * OrderSession transaction id that submitTemplate sends.
     */
    private PurposeCodeModel selectedPurposeCode;

    /**
     * Parsed from the LocationsResponseEvent body. It stays null until that event arrives, and
     * onClickPurposeCode refuses to open the picker while it is null.
     */
    private ResponsePurposeCodeRootModel purposeCodeResponse;

    /**
     * Built on the first picker open and reused afterwards. The picker returns an index into this
     * array, which onActivityResult uses on the sifnamdata list. That only works because the list
     * is re-sorted with the same comparator on every open, so its order keeps matching these
     * labels.
     */
    private String[] purposeCodeLabels;

    /**
     * The currency name passed to Currency.fromName and to normalizeField. It comes from the
     * arguments, then from the currency picker, and in onResume from the template's getValuta
     * code.
     */
    private String currencyCode;

    private ArrayList<String> currencyNames;

    /**
     * Spinner position written by spinnerItemSelected. submitTemplate reads the country code at
     * this position.
     */
    private int selectedCountryIndex;

    /**
     * Shown as the toolbar title in onResume. In edit and preview mode setupViews replaces the
     * currency-based title with the review string.
     */
    private String screenTitle;

    /**
     * The IBAN text most recently sent for checking. validateIban skips the request when the text
     * has not changed, so repeated focus loss does not repeat the request. It is reset to "" after
     * a failed check or a failed save, so the same IBAN can be checked again.
     */
    private String lastValidatedIban;

    /**
     * Gives "" for an empty field and the field text otherwise, so both branches yield the same
     * string.
     */
    private String getTextOrEmpty(EditTextCustom view) {
        return TextUtils.isEmpty(view.getText().toString()) ? "" : view.getText().toString();
    }

    /**
     * Reads the arguments first, because the currency decides whether the BIC and country fields
     * are shown and whether a CountriesAdapter exists. Every later setSelectedCode call checks for a
     * null adapter because it is only created for a recognised currency.
     */
    private void setupViews() {
        // 2 = business, 1 = individual
        accountTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The chosen person type is kept in OrderSession rather than in this fragment.
            // submitTemplate sends getSelectedIndex() as the last save argument.
            switch (checkedId) {
                case R.id.bussniesRB:
                    OrderSession.getInstance().setSelectedIndex(2);
                    break;
                case R.id.indvidualRB:
                    OrderSession.getInstance().setSelectedIndex(1);
                    break;
            }

        });

        if (mode == AppConstants.FragmentMode.preview_mode) {
            mEditTextAddress.setEnabled(false);
            mEditTextAmount.setEnabled(false);
            mEditTextBIC.setEnabled(false);
            mEditTextCity.setEnabled(false);
            mEditTextIBAN.setEnabled(false);
            mEditTextName.setEnabled(false);
            mEditTextPaymentDescription.setEnabled(false);
            mEditTextTemplateName.setEnabled(false);

            mButtonSaveTemplate.setVisibility(View.GONE);
        }

        if (getArguments() != null) {

            // The key is built from two concatenated literals and must equal the single literal
            // used in newInstance, or the argument is ignored.
            if (getArguments().containsKey(
                    "com.gauss.kentbank.fragments.TemplateDetailsFragment" + ".bundle_key_mode")) {
                // Turns the int that newInstance stored with getValue back into the enum.
                mode = AppConstants.FragmentMode.fromValue(getArguments().getInt(
                        "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_mode"));
            }

            if (getArguments().containsKey(
                    "com.gauss.kentbank.fragments.TemplateDetailsFragment" + ".bundle_key_currency")) {
                currencyCode = getArguments().getString(
                        "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_currency");
            }

            if (getArguments().containsKey(
                    "com.gauss.kentbank.fragments.TemplateDetailsFragment" + ".bundle_key_template_model")) {
                // newInstance does not put this key, so a template arrives only from a caller that
                // adds it to the arguments itself.
                templateModel = getArguments().getParcelable(
                        "com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_template_model");
            }

            // Example: currencyCode "eur" is recognised and the title shows "EUR". For a null or
            // unknown code the hrk name is shown instead, upper-cased.
            screenTitle = getString(R.string.new_template,
                    (AppConstants.Currency.fromName(currencyCode) != null ? currencyCode :
                            AppConstants.Currency.hrk.name()).toUpperCase());

            // A recognised currency shows the BIC field and the country picker and loads the
            // country list. In the else branch both stay hidden, and submitTemplate then sends ""
            // for BIC and country because it checks their visibility.
            if (AppConstants.Currency.fromName(currencyCode) != null) {
                mEditTextCurrency.setText(currencyCode);
                mEditTextBIC.setHint(getString(R.string.enter_field, getString(R.string.bic)));
                mTextViewBIC.setVisibility(View.VISIBLE);
                mEditTextBIC.setVisibility(View.VISIBLE);
                mRelativeLayoutCountry.setVisibility(View.VISIBLE);

                // Asks the host for the progress dialog while the country list loads.
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath(
                            "com.gauss.kentbank.utils/progress_dialog").build());
                }

                // Instantiate the CountriesAdapter
                countriesAdapter = new CountriesAdapter(context);
                mSpinnerEnterCountry.setAdapter(countriesAdapter);

                // Set default selection
                mSpinnerEnterCountry.setSelection(countriesAdapter.getCount() - 1);

                // The adapter was created two lines above, so only the template and country checks
                // matter here.
                if (countriesAdapter != null && templateModel != null && templateModel.getDrzPrim() != null) {
                    countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
                }

                countriesAdapter.setSpinner(mSpinnerEnterCountry);

                // The country list is requested with the numeric code of the currency, not its
                // name.
                BankApi.getCountries(context, AppConstants.Currency.fromName(currencyCode).getCode());
            } else {
                mEditTextCurrency.setText(currencyCode);
                mTextViewBIC.setVisibility(View.GONE);
                mEditTextBIC.setVisibility(View.GONE);
                mRelativeLayoutCountry.setVisibility(View.GONE);
            }
        }

        // Number-only raw input combined with enableAmountInput on the custom field.
        mEditTextAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTextAmount.enableAmountInput();
        mEditTextAmount.setHint(getString(R.string.enter_field, getString(R.string.amount).toLowerCase()));
        mEditTextIBAN.setHint(getString(R.string.enter_field, getString(R.string.iban).toUpperCase().replace(":", "")));
        mEditTextName.setHint(getString(R.string.enter_field, getString(R.string.name).toLowerCase()));
        // The label uses the plural form for quantity 1 and the hint uses the form for quantity
        // 1000.
        mTextViewAddress.setText(getResources().getQuantityString(R.plurals.address, 1));
        mEditTextAddress.setHint(getString(R.string.enter_field,
                getResources().getQuantityString(R.plurals.address, 1000).toLowerCase()));
        mEditTextCity.setHint(getString(R.string.enter_field, getString(R.string.city).toLowerCase()));
        mEditTextPaymentDescription.setHint(getString(R.string.enter_field,
                getString(R.string.payment_description).toLowerCase()));
        mEditTextTemplateName.setHint(getString(R.string.enter_field,
                getString(R.string.template_name).toLowerCase()));

        // The keyboard's Next action moves focus from the amount to the IBAN field and consumes
        // the event.
        mEditTextAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                mEditTextAmount.clearFocus();
                mEditTextIBAN.requestFocus();
                return true;
            }
            return false;
        });

        // The keyboard's Done action on the IBAN runs the same check as losing focus.
        mEditTextIBAN.setOnEditorActionListener((v, actionId, event) -> {
            boolean actionHandled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateIban();
                actionHandled = true;
            }
            return actionHandled;
        });

        // POSTs to the "sifnam" endpoint. onSuccessReceived parses its response as
        // ResponsePurposeCodeRootModel, which the purpose-code picker needs.
        LocationsRequestTask locationsRequestTask = new LocationsRequestTask();
        locationsRequestTask.setMethod("POST");

        locationsRequestTask.setEndpoint(context, "sifnam");
        locationsRequestTask.start();

        // Edit and preview mode copy the stored template into the fields.
        if (mode == AppConstants.FragmentMode.edit_mode || mode == AppConstants.FragmentMode.preview_mode) {
            if (templateModel != null) {
                mEditTextTemplateName.setText(templateModel.getNaziv());
                screenTitle = DateStringUtils.capitalize(getString(R.string.review));

                mEditTextAmount.setText(DateStringUtils.formatAmount(templateModel.getIznos()));
                mEditTextIBAN.setText(templateModel.getIBANpr());

                // The three getSvrha parts are joined with no separator, reversing the
                // 35-character split that submitTemplate applies. Example: "abc" + "" + "def"
                // gives "abcdef".
                StringBuilder stringBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(templateModel.getSvrha())) {
                    stringBuilder.append(templateModel.getSvrha());
                }

                if (!TextUtils.isEmpty(templateModel.getSvrha2())) {
                    stringBuilder.append(templateModel.getSvrha2());
                }

                if (!TextUtils.isEmpty(templateModel.getSvrha3())) {
                    stringBuilder.append(templateModel.getSvrha3());
                }

                mEditTextPaymentDescription.setText(stringBuilder.toString());

                if (templateModel.getBICprim() != null) {
                    mEditTextBIC.setText(templateModel.getBICprim());
                }

                mEditTextName.setText(templateModel.getPrimatelj());
                mEditTextAddress.setText(templateModel.getPrimatelj2());
                mEditTextPostCode.setText(templateModel.getPtt() == null ? "" : templateModel.getPtt());
                mEditTextBuildingNumber.setText(templateModel.getBrbgl() != null ? templateModel.getBrbgl() : "");
                mEditTextCity.setText(templateModel.getPrimatelj3());
                mEditTextCity.setText(templateModel.getPrimatelj3());

                // Reapplies the template's country after the fields are filled, in case the
                // adapter selection changed.
                if (countriesAdapter != null && templateModel.getDrzPrim() != null) {
                    countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
                }
            }
        }
        // Preview mode also removes focusability and disables the country spinner's clicks. Only
        // the enabled state alone still lets a field take focus.
        if (mode == AppConstants.FragmentMode.preview_mode && templateModel != null) {
            mEditTextTemplateName.setFocusable(false);
            mEditTextAmount.setFocusable(false);
            mEditTextIBAN.setFocusable(false);
            mEditTextBIC.setFocusable(false);
            mEditTextName.setFocusable(false);
            mEditTextAddress.setFocusable(false);
            mEditTextPaymentDescription.setFocusable(false);
            mEditTextCity.setFocusable(false);
            mSpinnerEnterCountry.setClickable(false);

            mButtonSaveTemplate.setVisibility(View.GONE);

            if (countriesAdapter != null && templateModel.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
            }
        }

        // Falls back to the first account when none is selected. The account list must then hold
        // at least one entry, or get(0) throws.
        setFromAccount(AccountStore.getInstance().getSelectedAccount() != null ?
                AccountStore.getInstance().getSelectedAccount() :
                AccountStore.getInstance().getAccounts().get(0));

        // Posting to the main looper delays the focus request until the current main-thread work,
        // including this setup, has finished.
        requestTemplateNameFocus();

        if (mode == AppConstants.FragmentMode.edit_mode) {
            mButtonSaveTemplate.setText(getString(R.string.save_changes).toUpperCase());
        }

        // The template is normalised and then stored in OrderSession, which is where onResume
        // reads it back. The IBAN is upper-cased.
        if (templateModel != null) {
            if (templateModel.getIBANpr() != null) {
                templateModel.setIBANpr(templateModel.getIBANpr().toUpperCase());
            }
            // A new template is in the screen's currency; onResume shows the template's.
            if (templateModel.getValuta() == null) templateModel.setValuta(String.valueOf((AppConstants.Currency.fromName(currencyCode) != null ?
                    AppConstants.Currency.fromName(currencyCode) : AppConstants.Currency.hrk).getCode()));
            // onResume reads this session template on every resume, including its getSifnam and
            // account names.
            OrderSession.getInstance().setTemplate(templateModel);
        }
        // For EUR the template's country is applied twice: by code through setSelectedCode and
        // again through selectByCode. An empty getDrzPrim skips the second call.
        if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {

            if (countriesAdapter != null && templateModel != null && templateModel.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
            }

            String drzPrim = templateModel != null ? templateModel.getDrzPrim() : null;
            String substring = (drzPrim != null && !drzPrim.isEmpty()) ? drzPrim : null;
            if (substring != null && countriesAdapter != null) {

                this.countriesAdapter.selectByCode(substring);

            }
        }
        // Each field's maximum length comes from an integer resource, so the limits can change
        // without code changes.
        mEditTextTemplateName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length_template_name))});
        mEditTextAmount.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length_amount))});
        mEditTextName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length_name))});
        mEditTextAddress.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length_address))});

        mEditTextCity.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length_city))});
        mEditTextPaymentDescription.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_max_length))});

    }

    /**
     * Offers the currencies of the selected account's balances. Each balance becomes a
     * CurrencyExchangeRateModel with only its getVal value and its upper-cased currency filled,
     * and zeros elsewhere. requestCode is handed back unchanged to onExchangeRateSelected.
     */
    private void showCurrencyPicker(int requestCode) {

        ArrayList<CurrencyExchangeRateModel> currencyExchangeRateModels = new ArrayList<>();

        for (StateModel model : AccountStore.getInstance().getSelectedAccount().getStanje()) {
            CurrencyExchangeRateModel exchangeRateModel = new CurrencyExchangeRateModel(0d, 0d, 0, 0d, 0d, model.getVal(), 0d, model.getValuta().toUpperCase(), "");
            currencyExchangeRateModels.add(exchangeRateModel);
        }

        final CurrencyPickerDialogFragment fragment = CurrencyPickerDialogFragment.newInstance(requestCode,
                currencyExchangeRateModels);

        fragment.setExchangeRateListener(this);

        // If showing through the parent fragment manager throws, the dialog is shown through the
        // child fragment manager instead.
        try {
            fragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            fragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Stores the currency name and the mode's int value under the keys that setupViews reads. No
     * template is added.
     */
    public static TemplateDetailsFragmentV3 newInstance(String currencyCode,
                                                        AppConstants.FragmentMode fragmentMode) {

        final Bundle arguments = new Bundle();
        arguments.putString("com.gauss.kentbank.fragments.TemplateDetailsFragment" +
                ".bundle_key_currency", currencyCode);
        arguments.putInt("com.gauss.kentbank.fragments.TemplateDetailsFragment.bundle_key_mode",
                fragmentMode.getValue());
        final TemplateDetailsFragmentV3 fragment = new TemplateDetailsFragmentV3();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_template_details_v3, container, false);

        // Binding has to come before setupViews, because setupViews uses every bound view.
        ButterKnife.bind(this, rootView);

        setupViews();
        // For EUR all four text fields get applyKeyListener(false). For other currencies, name,
        // address and description get true, while the template name always gets false.
        if (AppConstants.Currency.fromName(currencyCode) != null && AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {
            mEditTextTemplateName.applyKeyListener(context, false);
            mEditTextName.applyKeyListener(context, false);
            mEditTextAddress.applyKeyListener(context, false);
            mEditTextPaymentDescription.applyKeyListener(context, false);
        } else {
            mEditTextTemplateName.applyKeyListener(context, false);
            mEditTextName.applyKeyListener(context, true);
            mEditTextAddress.applyKeyListener(context, true);
            mEditTextPaymentDescription.applyKeyListener(context, true);
        }

        // All four free-text fields get the slash filter regardless of currency, after the key
        // listeners above.
        mEditTextTemplateName.enableSlashFilter();
        mEditTextName.enableSlashFilter();
        mEditTextAddress.enableSlashFilter();
        mEditTextPaymentDescription.enableSlashFilter();

        return rootView;
    }

    /**
     * Focus is requested in a posted task rather than immediately, so the request comes after the
     * views are laid out.
     */
    private void requestTemplateNameFocus() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mEditTextTemplateName.requestFocus();
            }
        });
    }

    /**
     * A blank getNam after trimming shows only getOpis; otherwise the text is "nam - opis".
     * Example: nam " 12 " and opis "X" give "12 - X". getNam must not be null, because trim is
     * called on it.
     */
    private void setPurposeCodeText(PurposeCodeModel purposeCodeModel) {
        String text;
        if (TextUtils.isEmpty(purposeCodeModel.getNam().trim()))
            text = purposeCodeModel.getOpis();
        else
            text = purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis();
        if (DEBUG) {
            Log.d(getLogTag(), "setPurposeCodeText() -> " + text);
        }

        mTextViewPurposeCode.setText(text);
    }

    /**
     * Every encoded field goes through normalizeField with the current currency. The type values
     * used here (0, 1, 2) are passed through unchanged.
     */
    private String encodeField(String text, int type) {
        return AndroidUtils.normalizeField(text, type, currencyCode, context);
    }

    /**
     * Writes the account into AccountStore first and then reads the labels back from the store, so
     * the store and the screen agree.
     */
    private void setFromAccount(AccountModel accountModel) {
        AccountStore.getInstance().setSelectedAccount(accountModel);
        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());
    }

    /**
     * Sends a check only for non-empty text that differs from lastValidatedIban. The text is
     * remembered before the request, so a second focus loss during the request sends nothing. An
     * unrecognised currency sends code 0. onValidateIBAN handles ResponseCheckIBANModel events.
     */
    private void validateIban() {
        if (DEBUG) Log.d(getLogTag(), "validateIBAN()() -> ");

        if (!TextUtils.isEmpty(mEditTextIBAN.getText()) &&
                !mEditTextIBAN.getText().toString().equals(lastValidatedIban)) {
            lastValidatedIban = mEditTextIBAN.getText().toString();

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath(
                        "com.gauss.kentbank.utils/progress_dialog").build());
            }

            BankApi.checkIBAN(context, lastValidatedIban,
                    AppConstants.Currency.fromName(currencyCode) != null ?
                            AppConstants.Currency.fromName(currencyCode).getCode() : 0);
        }
    }

    /**
     * Same guard as validateIban, but it calls checkIban. onClickSaveTemplate clears
     * lastValidatedIban just before calling this, so a non-empty IBAN is always checked on save.
     * onPayValidateIban handles ResponseOnPayCheckIbanModel and saves when the error code is 0.
     */
    private void validateIbanOnPay() {
        if (DEBUG) Log.d(getLogTag(), "validateIBANOnPay()() -> ");

        if (!TextUtils.isEmpty(mEditTextIBAN.getText()) &&
                !mEditTextIBAN.getText().toString().equals(lastValidatedIban)) {
            lastValidatedIban = mEditTextIBAN.getText().toString();

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath(
                        "com.gauss.kentbank.utils/progress_dialog").build());
            }

            BankApi.checkIban(context, lastValidatedIban,
                    AppConstants.Currency.fromName(currencyCode) != null ?
                            AppConstants.Currency.fromName(currencyCode).getCode() : 0);
        }
    }

    /**
     * Collects the form, the selected account and the OrderSession values into one save request.
     * currencyCode must be recognised by Currency.fromName, because getCode is called on the
     * result without a null check.
     */
    public void submitTemplate() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // The description is passed to splitIntoChunks with 35 and 3. The code below reads
        // labels[0], labels[1] and labels[2], so the returned array needs three entries.
        final String[] labels = DateStringUtils.splitIntoChunks(mEditTextPaymentDescription.getText().toString(),
                35, 3);
        String address = "";
        String mesto = "";

        // The sender address is built as "street, number" from getUlica and getKucnibr. Example:
        // "A" and "7" give "A, 7". When getUlica is null the address stays "".
        if(AccountStore.getInstance().getSelectedAccount().getUlica() != null) {
            address =  AccountStore.getInstance().getSelectedAccount().getUlica() + ", "
                + AccountStore.getInstance().getSelectedAccount().getKucnibr();
        }

        if(AccountStore.getInstance().getSelectedAccount().getMjesto() != null) {
            mesto = AccountStore.getInstance().getSelectedAccount().getMjesto();
        }

        // BIC and country are sent as "" while their views are hidden; otherwise the country code
        // is read at selectedCountryIndex. An empty amount is sent as 0. A template with no number
        // sends getRbr from the current model, and a null model sends 0. Building number and post
        // code are normalised with types 0 and 2, and a leading dash is removed. The last argument
        // is the person type index set by the radio group.
        BankApi.saveTemplateWithNumber(context,
                (mEditTextBIC.getVisibility() == View.GONE ? "" : mEditTextBIC.getText().toString()),
                "", (mRelativeLayoutCountry.getVisibility() == View.GONE ? "" : countriesAdapter.getItem(selectedCountryIndex).getSifraDrzave()),
                encodeField(getTextOrEmpty(mEditTextIBAN),1), encodeField(OrderSession.getInstance().getTransactionId() != null ? OrderSession.getInstance().getTransactionId() :
                ""
                        + "", 0), encodeField(OrderSession.getInstance().getDestinationAccount(), 0),
                encodeField(OrderSession.getInstance().getSourceAccount(), 0), "99",
                "99",
                encodeField(mEditTextTemplateName.getText().toString(), 0),
                "", "", encodeField(AccountStore.getInstance().getSelectedAccount().getVlasnik(), 0),
                encodeField(address, 0), encodeField(mesto, 0), encodeField(mEditTextName.getText().toString(), 0),
                encodeField(mEditTextAddress.getText().toString(), 0), encodeField(mEditTextCity.getText().toString(), 0),
                (TextUtils.isEmpty(getTextOrEmpty(mEditTextAmount))?0:mEditTextAmount.getAmountAsDouble()),
                (AccountStore.getInstance().getSelectedAccount().getIban()),
                (templateModel != null ? templateModel.getRbr() : 0),
                encodeField(labels[0], 0),
                encodeField(labels[1], 0),
                encodeField(labels[2], 0),
                AppConstants.Currency.fromName(currencyCode).getCode(),
                AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(mEditTextBuildingNumber.getText().toString(), 0, currencyCode, context)),
                AndroidUtils.stripLeadingDash(AndroidUtils.normalizeField(mEditTextPostCode.getText().toString(), 2, currencyCode, context)),
                OrderSession.getInstance().getSelectedIndex());
    }

    /**
     * Navigates back whatever the result is. This runs after the save-error dialog that
     * onReceivedSaveTemplate opens with this fragment as its listener.
     */
    @Override
    public void onConfirm(boolean result) {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    /**
     * The two result kinds are told apart by their extra key, and then by the request code given
     * to setTargetFragment. data is read only when resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data.hasExtra(
                "com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment" + ".selected_data_value")) {
            final AccountModel accountModel = data.getParcelableExtra(
                    "com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
            if (DEBUG) {
                Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
            }

            // Matches the request code that onClickAccount sets on the account picker.
            if (requestCode == 100_0000_00) {
                setFromAccount(accountModel);
            }
        }

        if (resultCode == Activity.RESULT_OK &&
                data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment" + ".selected_data_index")) {

            final int selectedIndex = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment"
                    + ".selected_data_index", 0);

            // The index refers to the sorted sifnamdata list the labels were built from. The
            // chosen code's getNam becomes the OrderSession transaction id, which submitTemplate
            // sends.
            if (requestCode == 100_0000_02) {
                setPurposeCodeText(this.purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(selectedIndex));
                this.selectedPurposeCode = this.purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(selectedIndex);
                OrderSession.getInstance().setTransactionId(selectedPurposeCode.getNam());
            }
        }
    }

    /**
     * The picker returns its choice through onActivityResult with request code 100_0000_00.
     */
    @OnClick(R.id.linearLayoutAccount)
    public void onClickAccount() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }

        final AccountPickerDialogFragment accountPickerDialogFragment = new AccountPickerDialogFragment();
        accountPickerDialogFragment.setTargetFragment(this, 100_0000_00);
        accountPickerDialogFragment.setAccounts(AccountStore.getInstance().getAccounts());

        try {
            accountPickerDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            accountPickerDialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.editTextCurrency)
    public void onClickCurrency() {
        showCurrencyPicker(R.id.editTextCurrency);
    }

    /**
     * Until the purpose codes have arrived, a retry message is shown instead of the picker.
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

        // Sort the purpose codes based on the string combination in alphabetical order
        Collections.sort(purposeCodeResponse.getSifraNamRespResult().getSifnamdata(),
                new Comparator<PurposeCodeModel>() {
                    // A null getNam or getOpis takes part in the comparison as the text "null",
                    // because of string concatenation.
                    @Override
                    public int compare(PurposeCodeModel o1, PurposeCodeModel o2) {
                        String combination1 = o1.getNam() + " - " + o1.getOpis();
                        String combination2 = o2.getNam() + " - " + o2.getOpis();

                        // Compare the combination strings in alphabetical order
                        return combination1.compareTo(combination2);
                    }
                });

        // Labels are built only when missing or empty. A later purpose-code response does not
        // rebuild them.
        if (this.purposeCodeLabels == null || this.purposeCodeLabels.length == 0) {

            this.purposeCodeLabels = new String[this.purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size()];

            for (int i = 0; i < this.purposeCodeResponse.getSifraNamRespResult().getSifnamdata().size(); i++) {
                PurposeCodeModel purposeCodeModel = this.purposeCodeResponse.getSifraNamRespResult().getSifnamdata().get(
                        i);
                // Uses the same label rule as setPurposeCodeText, so the picker entry matches the
                // text shown after selection.
                String label = TextUtils.isEmpty(purposeCodeModel.getNam().trim()) ?
                        purposeCodeModel.getOpis() :
                        purposeCodeModel.getNam().trim() + " - " + purposeCodeModel.getOpis();
                purposeCodeLabels[i] = label;
            }

        }

        PickerDialogFragment fragment = PickerDialogFragment.newInstance(this.purposeCodeLabels);
        fragment.setTargetFragment(this, 100_0000_02);

        try {
            fragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            fragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * An empty IBAN saves at once. Otherwise lastValidatedIban is cleared to force a fresh check,
     * and the save happens only after that check succeeds in onPayValidateIban.
     */
    @OnClick(R.id.buttonSaveTemplate)
    public void onClickSaveTemplate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickSaveTemplate() -> ");
        }

        if (TextUtils.isEmpty(mEditTextIBAN.getText().toString())) {
            submitTemplate();
        } else {
            lastValidatedIban = "";
            validateIbanOnPay();
        }
    }

    /**
     * After 500 ms it posts an empty MessageEvent and a NoInternetConnectionModel, then opens
     * AlertActivity with the error action, whatever the error code was.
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
                context.startActivity(AlertActivity.createActionIntent(context,
                        "com.gauss.kentbank.activities.AlertActivity.action_error"));
            }
        }, 500);
    }

    @OnFocusChange(R.id.editTextAmount)
    public void onFocusChangeEditTextAmount(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextAmount() -> " + hasFocus + " text: " + mEditTextAmount.getText());
        }
    }

    /**
     * Losing focus with a non-empty IBAN starts a check. Unchanged text is skipped inside
     * validateIban.
     */
    @OnFocusChange(R.id.editTextIBAN)
    public void onFocusChangeEditTextIBAN(boolean hasFocus) {
        if (DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextIBAN() -> " + hasFocus);
        }

        if (!hasFocus && !TextUtils.isEmpty(mEditTextIBAN.getText())) {
            validateIban();
        }
    }

    /**
     * A non-zero error code does nothing here and no save is made.
     */
    @Subscribe
    public void onPayValidateIban(ResponseOnPayCheckIbanModel iban) {
        if (iban.getErrorCode() == 0) {
            submitTemplate();
        }
    }

    /**
     * Every response posts a MessageEvent carrying the server message. A non-zero code opens a
     * confirmation dialog whose onConfirm navigates back, and clears lastValidatedIban so the next
     * save checks again. Code 0 navigates back after the fade animation duration.
     */
    @Subscribe
    public void onReceivedSaveTemplate(ResponseSaveTemplateModel responseSaveTemplateModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onReceivedSaveTemplate() -> " + responseSaveTemplateModel.getErrorCode());

        }

        EventBus.getInstance().post(new MessageEvent(responseSaveTemplateModel.getErrorMsg()));

        if (responseSaveTemplateModel.getErrorCode() != 0) {
            showConfirmationDialog(true, responseSaveTemplateModel.getErrorMsg(), "", this);
            lastValidatedIban = "";
        } else {
            if (responseSaveTemplateModel.getErrorCode() == 0) {
                if (navigationListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath(
                                    "com.gauss.kentbank.utils/action_back_press").build());
                        }
                    }, getResources().getInteger(R.integer.animation_duration_fade));
                }
            }
        }
    }

    /**
     * The error code arrives as a string and is parsed here. A non-numeric value throws
     * NumberFormatException, and any negative value opens AlertActivity with the server message.
     */
    @Subscribe
    public void onResponsePOB(ResponseCheckPOBModel responseCheckPOBModel) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponsePOB() -> " + responseCheckPOBModel.getErrorCode() +
                    " message: " + responseCheckPOBModel.getErrorMsg());
        }

        if (Integer.parseInt(responseCheckPOBModel.getErrorCode()) < 0) {
            context.startActivity(
                    AlertActivity.createMessageIntent(context,
                            "com.gauss.kentbank.activities.AlertActivity.action_error",
                            responseCheckPOBModel.getErrorMsg()
                    )
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fields are filled from the session template on the first resume only, while it is not
        // confirmed. Otherwise that first resume resets the currency spinner to its first entry.
        if (!fieldsFilled && OrderSession.getInstance().getTemplate() != null && !OrderSession.getInstance().isConfirmed()) {
            fieldsFilled = true;
            if (DEBUG) Log.d(getLogTag(), "TemplateModel() -> " +
                    OrderSession.getInstance().getTemplate().getDatum());

            // From here on the fragment works on the session template object, not the one read
            // from the arguments.
            this.templateModel = OrderSession.getInstance().getTemplate();

            mEditTextAmount.setText(DateStringUtils.formatAmount(templateModel.getIznos()));
            // Fields are filled through encodeField, so a stored value is normalised for the
            // current currency before it is shown.
            mEditTextIBAN.setText(encodeField(templateModel.getIBANpr(), 1));

            // Null parts are skipped. Parts are joined with no separator, as in setupViews.
            String purposeCode = "";

            if (templateModel.getSvrha() != null) {
                purposeCode += templateModel.getSvrha();
            }

            if (templateModel.getSvrha2() != null) {
                purposeCode += templateModel.getSvrha2();
            }

            if (templateModel.getSvrha3() != null) {
                purposeCode += templateModel.getSvrha3();
            }

            if (templateModel.getValuta() != null && currencyNames != null) {
                for (int i = 0; i < currencyNames.size(); i++) {
                    if (currencyNames.get(i).toLowerCase().equals(
                            AppConstants.Currency.fromCode(
                                    Integer.parseInt(templateModel.getValuta())).name().toLowerCase())) {
                        spinnerCurrency.setSelection(i);
                        break;
                    }
                }
            }

            // Shows the stored getSifnam text directly, not the "nam - opis" label the picker
            // produces.
            mTextViewPurposeCode.setText(templateModel.getSifnam());

            // getTipos 2 checks the business button and any other value checks individual. When
            // the checked button changes, the listener from setupViews writes the index into
            // OrderSession.
            if (templateModel.getTipos() == 2) {
                accountTypeRadioGroup.check(R.id.bussniesRB);
            } else {
                accountTypeRadioGroup.check(R.id.indvidualRB);
            }

            // The joined description is set first. A pending OrderSession token below replaces it
            // and is cleared, so it is applied only once.
            mEditTextPaymentDescription.setText(encodeField(purposeCode, 0));

            if (templateModel.getBICprim() != null) {
                mEditTextBIC.setText(encodeField(templateModel.getBICprim(), 1));
            }

            mEditTextName.setText(encodeField(templateModel.getPrimatelj(), 0));
            mEditTextAddress.setText(encodeField(templateModel.getPrimatelj2(), 0));
            mEditTextCity.setText(encodeField(templateModel.getPrimatelj3(), 0));

            // Selects the template's country when the adapter exists.
            if (countriesAdapter != null && templateModel.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
            }
            if (OrderSession.getInstance() != null && OrderSession.getInstance().getToken() != null) {
                mEditTextPaymentDescription.setText(OrderSession.getInstance().getToken());
                OrderSession.getInstance().setToken(null);
            }

            // Null post code and building number become empty text.
            mEditTextPostCode.setText(templateModel.getPtt() == null ? "" : templateModel.getPtt());
            mEditTextBuildingNumber.setText(templateModel.getBrbgl() != null ? templateModel.getBrbgl() : "");
            // getValuta is parsed as an int currency code and shown as the upper-cased name.
            // currencyCode is then updated, so later saves use the template's currency. getValuta
            // must hold a number; setupViews fills it for a template that has none.
            mEditTextCurrency.setText(
                    AppConstants.Currency.fromCode(
                            Integer.parseInt(templateModel.getValuta())).name().toUpperCase());
            currencyCode = mEditTextCurrency.getText().toString().toUpperCase();

            // Sets the title and also sends the custom title action to the host.
            if (navigationListener != null) {
                navigationListener.setToolbarTitle(screenTitle);

                new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom");

                if (navigationListener != null) {
                    navigationListener.setToolbarTitle(screenTitle);
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom").build());
                }
            }
        } else if (!fieldsFilled) {
            spinnerCurrency.setSelection(0);
        }

        // These session values are copied from the session template on every resume, so
        // OrderSession must hold a template by this point.
        OrderSession.getInstance().setTransactionId(OrderSession.getInstance().getTemplate().getSifnam());
        OrderSession.getInstance().setReferenceNumber(OrderSession.getInstance().getTemplate().getPbz_m());
        OrderSession.getInstance().setRecipientName(OrderSession.getInstance().getTemplate().getPbz());
        OrderSession.getInstance().setSourceAccount(OrderSession.getInstance().getTemplate().getImeStvarniDuz());
        OrderSession.getInstance().setDestinationAccount(OrderSession.getInstance().getTemplate().getImeKrajnjiPrim());
        // Marking the session unconfirmed lets a new screen fill its fields from the template.
        OrderSession.getInstance().setConfirmed(false);
    }

    /**
     * Posts an empty MessageEvent and keeps the parsed purpose-code response for
     * onClickPurposeCode.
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
     * On success, only empty recipient fields are filled, so text the user typed is kept. BIC is
     * filled only while visible, and the country is set by name only when the adapter already has
     * a selection. Any error shows the message and clears lastValidatedIban so the IBAN can be
     * checked again.
     */
    @Subscribe
    public void onValidateIBAN(ResponseCheckIBANModel iban) {
        if (DEBUG) Log.d(getLogTag(), "onValidateIBAN() -> " + iban.getErrorCode());

        if (iban.getErrorCode() == 0) {
            if (TextUtils.isEmpty(mEditTextAddress.getText())) {
                mEditTextAddress.setText(iban.getAdresa());
            }

            if (TextUtils.isEmpty(mEditTextName.getText())) {
                mEditTextName.setText(iban.getImeVlasnika());
            }

            if (TextUtils.isEmpty(mEditTextCity.getText())) {
                mEditTextCity.setText(iban.getMjesto());
            }

            if (mEditTextBIC.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(mEditTextBIC.getText())) {
                mEditTextBIC.setText(iban.getBIC());
            }
            if (mSpinnerEnterCountry.getVisibility() == View.VISIBLE && countriesAdapter != null
                    && countriesAdapter.hasSelection()) {
                countriesAdapter.selectByName(iban.getDrzava());
            }
        } else if (iban.getErrorCode() == -6) {
            showMessageDialog(iban.getErrorMsg(), "", true);
            lastValidatedIban = "";
        } else {
            showMessageDialog(iban.getErrorMsg(), "", true);
            lastValidatedIban = "";
        }

        if (AppConstants.Currency.fromName(currencyCode) != null &&
                AppConstants.Currency.fromName(currencyCode).equals(AppConstants.Currency.eur)) {

            // templateModel must not be null here, since getDrzPrim is called on it directly.
            if (countriesAdapter != null && templateModel.getDrzPrim() != null) {
                countriesAdapter.setSelectedCode(templateModel.getDrzPrim());
            }

            // The country code is the first two characters of the IBAN
            String ibanText = mEditTextIBAN.getText().toString();
            // Example: "DE89..." gives "DE". Text shorter than two characters gives "" and the
            // selection is left alone. This runs after the template country, so the IBAN's country
            // wins.
            String substring = ibanText.length() >= 2 ? ibanText.substring(0, 2) : "";
            if (substring != null && !substring.isEmpty() && countriesAdapter != null) {
                countriesAdapter.selectByCode(substring);
            }
        }
    }

    /**
     * Only stores the position. submitTemplate turns it into a country code at save time.
     */
    @OnItemSelected(R.id.spinnerEnterCountry)
    public void spinnerItemSelected(Spinner spinner, int position) {
        selectedCountryIndex = position;
    }

    /**
     * The request code and term are not used. currencyCode takes the value exactly as returned,
     * while the field shows it upper-cased.
     */
    @Override
    public void onExchangeRateSelected(int fromToRequestCode, CurrencyExchangeRateModel object, String term) {

        currencyCode = object.getValuta();
        mEditTextCurrency.setText(object.getValuta().toUpperCase());
    }

    @Override
    public void onDetached() {
    }

}
