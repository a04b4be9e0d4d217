/*
 * Lets the user fill in or view the extra details of a payment order: purpose code, model, payer
 * confirmation number, real owner, end receiver and an e-mail value. It reads these from the
 * shared OrderSession singleton and its TemplateModel, and writes them back there. newInstance
 * puts the purpose code list and the mode into the arguments; onCreateView binds the views, and
 * setupViews fills them from those arguments and the session. A non-empty payer confirmation
 * number can be checked through BankApi.checkPob, and onResponsePOB handles the answer. If a save
 * tap is pending, that answer leads to saveAndReturn, which copies the fields into the session and
 * asks the navigation listener to go back; pobValid and saveRequested tie these asynchronous steps
 * together.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.callbacks.RangeInputFilter;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.models.PurposeCodeModel;
import com.rensavel.kentbank.models.ResponseCheckPOBModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * navigationListener, context, DEBUG, getLogTag and showMessageDialog are not declared here, so
 * they come from BaseFragment or a class above it.
 */
public class PaymentOrderAdditionalInformationFragment extends BaseFragment {


    /**
     * ButterKnife.bind in onCreateView fills these six fields from the inflated layout, and they
     * are null before that call.
     */
    @BindView(R.id.textViewPurposeCode)
    TextViewCustom mTextViewPurposeCode;
    @BindView(R.id.editTextPayerConfirmationNumber)
    EditTextCustom mEditTextPayerConfirmationNumber;
    @BindView(R.id.editTextRealOwner)
    EditTextCustom mEditTextRealOwner;
    @BindView(R.id.editTextEndReceiver)
    EditTextCustom mEditTextEndReceiver;
    @BindView(R.id.editTextModel)
    EditTextCustom mEditTextModel;
    @BindView(R.id.editTextEmailConfirmationValue)
    EditTextCustom mEditTextEmailConfirmationValue;
    /**
     * Holds the numeric FragmentMode value from the arguments and stays 0 when the key is absent;
     * preview mode disables every edit field and the purpose code picker.
     */
    private int mode;
    /**
     * Holds the purpose codes passed in by newInstance; onClickPurposeCode sorts this list in
     * place, so picker indexes and onActivityResult refer to the sorted order.
     */
    private ArrayList<PurposeCodeModel> purposeCodes;
    /**
     * Holds the picker labels, which are built once on the first picker open and reused on every
     * later open.
     */
    private String[] purposeCodeLabels;
    /**
     * Holds the last code shown by showPurposeCode; saveAndReturn writes its nam to the session as
     * the transaction id, but only when this is non-null.
     */
    private PurposeCodeModel selectedPurposeCode;
    /**
     * Becomes true once the payer confirmation number is accepted by the check or by the EUR
     * shortcut; any text change in that field sets it back to false.
     */
    private boolean pobValid;

    /**
     * Arguments are the only way data reaches this fragment, so these bundle keys must match the
     * ones setupViews reads; the mode is stored as its int value, not as the enum.
     */
    public static PaymentOrderAdditionalInformationFragment newInstance(ArrayList<PurposeCodeModel> purposeCodes, AppConstants.FragmentMode mode) {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_data", purposeCodes);
        bundle.putInt("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_mode", mode.getValue());
        final PaymentOrderAdditionalInformationFragment fragment = new PaymentOrderAdditionalInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_payment_order_additional_information, container, false);
        // Binding must come before setupViews, which writes to the bound fields; it also attaches
        // the payer number text watcher, so the setText calls in setupViews already reset
        // pobValid.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Setup the initial views data
     */
    private void setupViews() {
        // Without arguments, mode stays 0 and purposeCodes stays null, and the picker and
        // populateData then have no codes to use.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_mode")) {
                mode = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_mode");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_data")) {
                purposeCodes = getArguments().getParcelableArrayList("com.gauss.kentbank.fragments.PaymentOrderAdditionalInformationFragment.bundle_key_data");
            }
        }
        // Sends a path-only Uri to the navigation listener, which acts on it; nothing is sent when
        // no listener is attached.
        if (navigationListener != null) navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauus.kentbbank.utisl/acutib_bar_tutke_hide_text").build());
        // Tags in the model field are allowed only when the session's currency code equals the HRK
        // currency code.
        mEditTextModel.setAllowTag(OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.hrk.getCode());
        // Preview mode makes the five text inputs read-only; onClickPurposeCode blocks the purpose
        // code row separately.
        if (mode == AppConstants.FragmentMode.preview_mode.getValue()) {
            mEditTextModel.setEnabled(false);
            mEditTextEmailConfirmationValue.setEnabled(false);
            mEditTextEndReceiver.setEnabled(false);
            mEditTextPayerConfirmationNumber.setEnabled(false);
            mEditTextRealOwner.setEnabled(false);
        }
        // Shows the raw transaction id first. populateData may replace it with the "nam - opis"
        // label of the matching purpose code.
        if (OrderSession.getInstance().getTransactionId() != null) {
            mTextViewPurposeCode.setText(OrderSession.getInstance().getTransactionId());
        }

        // The payer confirmation number field shows the session's recipient name, and
        // saveAndReturn writes the field back to that same session value.
        mEditTextPayerConfirmationNumber.setText(OrderSession.getInstance().getRecipientName());
        // Template names fill real owner and end receiver first; the session accounts below are
        // used only if these leave the fields empty.
        if (OrderSession.getInstance().getTemplate() != null) {
            mEditTextRealOwner.setText(OrderSession.getInstance().getTemplate().getImeStvarniDuz());
            mEditTextEndReceiver.setText(OrderSession.getInstance().getTemplate().getImeKrajnjiPrim());
        }
        //Populate the data if any //

        if (OrderSession.getInstance().getTemplate() != null && (mode == AppConstants.FragmentMode.preview_mode.getValue() || mode == AppConstants.FragmentMode.edit_mode.getValue())) {
            String pm_m;
            // Null and empty pbz_m both become "", so populateData gets "" rather than null here.
            pm_m = OrderSession.getInstance().getTemplate() == null ? ""
                    : TextUtils.isEmpty(OrderSession.getInstance().getTemplate().getPbz_m()) ? "" : OrderSession.getInstance().getTemplate().getPbz_m();
            populateData(

                    pm_m,
                    OrderSession.getInstance().getTemplate() == null ? "" : OrderSession.getInstance().getTemplate().getPbz(),
                    OrderSession.getInstance().getAmount(), OrderSession.getInstance().getTemplate() == null ? "" : OrderSession.getInstance().getTemplate().getImeStvarniDuz(),
                    OrderSession.getInstance().getTemplate() == null ? "" : OrderSession.getInstance().getTemplate().getImeKrajnjiPrim(),
                    OrderSession.getInstance().getTemplate() == null ? "" : OrderSession.getInstance().getTemplate().getSifnam());
        }

        // Fill the still empty fields from the session
        if (mEditTextRealOwner.getText().toString().isEmpty() && OrderSession.getInstance().getSourceAccount() != null) {
            mEditTextRealOwner.setText(OrderSession.getInstance().getSourceAccount());
        }

        if (mEditTextEndReceiver.getText().toString().isEmpty() && OrderSession.getInstance().getDestinationAccount() != null) {
            mEditTextEndReceiver.setText(OrderSession.getInstance().getDestinationAccount());
        }

        if (mEditTextPayerConfirmationNumber.getText().toString().isEmpty() && OrderSession.getInstance().getRecipientName() != null) {
            mEditTextPayerConfirmationNumber.setText(OrderSession.getInstance().getRecipientName());
        }

        // The model falls back to the template's raw pbz_m, so the zero padding that populateData
        // applies is missing here.
        if (mEditTextModel.getText().toString().isEmpty() && OrderSession.getInstance() != null && OrderSession.getInstance().getTemplate() != null
                && OrderSession.getInstance().getTemplate().getPbz_m() != null && !OrderSession.getInstance().getTemplate().getPbz_m().isEmpty()) {
            mEditTextModel.setText(OrderSession.getInstance().getTemplate().getPbz_m());
        }

        // The amount goes through the same format 2 cleanup that populateData uses.
        if (mEditTextEmailConfirmationValue.getText().toString().isEmpty() && OrderSession.getInstance().getAmount() != null) {
            mEditTextEmailConfirmationValue.setText(formatEmailValue(OrderSession.getInstance().getAmount(), 2));
        }

        mEditTextModel.setHint(getString(R.string.enter_field, getString(R.string.model).toLowerCase()));
        mEditTextPayerConfirmationNumber.setHint(getString(R.string.enter_field, getString(R.string.payer_confirmation_number).toLowerCase()));
        mEditTextEmailConfirmationValue.setHint(getString(R.string.enter_field, getString(R.string.in_e_mail).toLowerCase()));
        // Validate the payer confirmation number when the model input is done
        mEditTextModel.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            // Done is consumed even when the payer number is empty and no check starts; any other
            // action returns false, so the default editor handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText())) validatePob();
                handled = true;
            }
            return handled;
        });
        // The filters are set after all the setText calls above, so they do not cut the prefilled
        // text and apply only to later input; the model is limited by RangeInputFilter with bounds
        // "00" and "99".
        mEditTextModel.setFilters(new InputFilter[]{new RangeInputFilter("00", "99")});
        mEditTextEmailConfirmationValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_name))});
        mEditTextEndReceiver.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_address))});
        mEditTextRealOwner.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_address))});
        mEditTextPayerConfirmationNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});
    }

    /**
     * Fills every field from the given template values. When purposeCodes is non-empty and a
     * transaction id exists, it shows the code whose trimmed nam equals the trimmed id, or the
     * first code if none matches.
     */
    private void populateData(String pbz_m, String pbz, String amount, String ReImDu, String KrPrIm, String letter) {
        if (DEBUG) Log.d(getLogTag(), "populateData()");
        if (purposeCodes != null && purposeCodes.size() > 0) {
            if (OrderSession.getInstance().getTransactionId() != null) {
                PurposeCodeModel purposeCode = purposeCodes.get(0);
                for (PurposeCodeModel model : purposeCodes) {
                    if (OrderSession.getInstance().getTransactionId().trim().equals(model.getNam().trim())) {
                        purposeCode = model;
                        break;
                    }
                }
                showPurposeCode(purposeCode);
            }

        }
        // An empty model is written as it is. A value below 10 gets a leading zero: "5" becomes
        // "05" and "0" becomes "00", while "05" first becomes "005" and then, as three characters
        // starting with "00", turns into "05". Values of 10 or more are written unchanged.
        if (TextUtils.isEmpty(pbz_m))
            mEditTextModel.setText(pbz_m);
        else if (Integer.parseInt(pbz_m) < 10) {
            pbz_m = "0" + pbz_m;
            if (pbz_m.length() == 3 && pbz_m.startsWith("00")) {
                pbz_m = pbz_m.replace("00", "0");
            }

            mEditTextModel.setText(pbz_m);
        } else
            mEditTextModel.setText(pbz_m);

        // These calls overwrite what setupViews set earlier in the name and number fields with the
        // values passed in.
        mEditTextPayerConfirmationNumber.setText(pbz);
        mEditTextEmailConfirmationValue.setText(formatEmailValue(amount, 2));
        mEditTextRealOwner.setText(ReImDu);
        mEditTextEndReceiver.setText(KrPrIm);
        // A non-empty sifnam picks the label of the code whose nam matches it exactly, without
        // trimming. Unlike showPurposeCode, this leaves selectedPurposeCode unchanged, and when
        // several codes match, the last one wins.
        if (letter != null && !letter.isEmpty()) {
            for (int inc = 0; inc < purposeCodes.size(); inc++) {
                if (purposeCodes.get(inc).getNam().equals(letter)) {
                    mTextViewPurposeCode.setText(TextUtils.isEmpty(purposeCodes.get(inc).getNam().trim()) ?
                            purposeCodes.get(inc).getOpis() :
                            purposeCodes.get(inc).getNam().trim() + " - " + purposeCodes.get(inc).getOpis());
                }
            }
        }
    }

    /**
     * <p>Format the e-mail value</p>
     *
     * @param value  the email value
     * @param format the format type; 2 strips the e-mail markup
     * @return the formatted value
     */
    private String formatEmailValue(String value, int format) {
        String result;
        // A null value gives an empty string. Format 2 removes every match of the regex_eur_email
        // resource pattern and then passes the rest through stripMarkup; any other format returns
        // the value unchanged.
        if (value != null) {
            switch (format) {
                case 2:
                    result = stripMarkup(value.replaceAll(getString(R.string.regex_eur_email), ""));
                    break;
                default:
                    result = value;
                    break;
            }
        } else {
            result = "";
        }
        return result;
    }

    private String stripMarkup(String string) {
        // Removes all angle brackets, collapses runs of spaces to one space, then drops trailing
        // slashes; for example "<x  y/>" becomes "x y". Each pass replaces every occurrence of the
        // last character, so a single pass removes all slashes in the string, and the 100-pass cap
        // bounds the loop.
        int runs = 0;
        string = string.replaceAll("<", "");
        string = string.replaceAll(">", "");
        string = string.replaceAll(" +", " ");
        while (string.endsWith("/") && runs < 100) {
            string = string.replace(string.substring(string.length() - 1), "");
            runs++;
        }
        return string;
    }

    private void saveAndReturn() {


        // Models 00 and 01 need a payer confirmation number; if it is empty, only a message is
        // shown and nothing is written to the session.
        if ((mEditTextModel.getText().toString().equals("00") || mEditTextModel.getText().toString().equals("01"))
                && mEditTextPayerConfirmationNumber.getText().toString().isEmpty()) {

            showMessageDialog(getString(R.string.txt_please_fill) + getString(R.string.payer_confirmation_number).toLowerCase(), "", true);

        } else {

            // A new TemplateModel is created first so that the template setters below have an
            // object to write to.
            if (OrderSession.getInstance().getTemplate() == null)
                OrderSession.getInstance().setTemplate(new TemplateModel());

            if (selectedPurposeCode != null) {
                OrderSession.getInstance().setTransactionId(selectedPurposeCode.getNam());
            }


            // The model is written both as the session reference number and as the template pbz_m;
            // an empty field clears both.
            if (!TextUtils.isEmpty(mEditTextModel.getText())) {
                OrderSession.getInstance().setReferenceNumber(mEditTextModel.getText().toString());
                OrderSession.getInstance().getTemplate().setPbz_m(mEditTextModel.getText().toString());

            } else {
                OrderSession.getInstance().setReferenceNumber("");
                if (OrderSession.getInstance().getTemplate() != null)
                    OrderSession.getInstance().getTemplate().setPbz_m("");
            }
            // Each field goes to a session value, and every field except the e-mail value also
            // goes to the template.
            OrderSession.getInstance().setRecipientName(mEditTextPayerConfirmationNumber.getText().toString());
            OrderSession.getInstance().getTemplate().setPbz(mEditTextPayerConfirmationNumber.getText().toString());
            OrderSession.getInstance().setSourceAccount(mEditTextRealOwner.getText().toString());
            OrderSession.getInstance().getTemplate().setImeStvarniDuz(mEditTextRealOwner.getText().toString());
            OrderSession.getInstance().setDestinationAccount(mEditTextEndReceiver.getText().toString());
            OrderSession.getInstance().getTemplate().setImeKrajnjiPrim(mEditTextEndReceiver.getText().toString());
            OrderSession.getInstance().setAmount(mEditTextEmailConfirmationValue.getText().toString());
            // The session is marked confirmed, and all fields are written, before the e-mail value
            // is checked; an invalid value leaves them stored while only a toast shows and no back
            // navigation is requested.
            OrderSession.getInstance().setConfirmed(true);
            // An empty e-mail value skips the check; a non-empty one must pass
            // DateStringUtils.matchesRegex before the back press goes to the navigation listener.
            if (!mEditTextEmailConfirmationValue.getText().toString().isEmpty()) {
                if (!DateStringUtils.matchesRegex(mEditTextEmailConfirmationValue.getText().toString()))
                    Toast.makeText(context, R.string.enter_correct_email, Toast.LENGTH_SHORT).show();
                else {
                    if (navigationListener != null)
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            } else {
                if (navigationListener != null)
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
            }

        }
    }

    /**
     * Stores the model and checks the payer confirmation number, unless the currency is EUR
     */
    private void validatePob() {
        if (DEBUG) Log.d(getLogTag(), "validatePOB()");
        String model;
        // An empty model is normalised to "" here, and that case never reaches BankApi.
        if (!TextUtils.isEmpty(mEditTextModel.getText().toString())) {
            model = mEditTextModel.getText().toString();
        } else {
            model = "";
        }
        // When the session currency maps to EUR, the check is skipped and the number counts as
        // valid at once, without storing the model or showing progress. A save tap that took this
        // path does not save, so the next tap goes down the pobValid branch instead.
        if (AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()) != null
                && AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()).getCode() == AppConstants.Currency.eur.getCode()) {
            pobValid = true;
            return;
        }
        // The model is stored in the session before the request, so it is kept even when no save
        // follows.
        OrderSession.getInstance().setReferenceNumber(model);
        if (OrderSession.getInstance().getTemplate() != null) {
            OrderSession.getInstance().getTemplate().setPbz_m(mEditTextModel.getText().toString());
        }
        // Progress is requested from the navigation listener, and onResponsePOB, the Otto
        // subscriber for ResponseCheckPOBModel, handles the answer.
        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        if (!TextUtils.isEmpty(model)) {
            // The check sends the IBAN of the account selected in AccountStore, the model parsed
            // as an int, and the payer number text.
            BankApi.checkPob(context, AccountStore.getInstance().getSelectedAccount().getIban(), Integer.parseInt(model),
                    mEditTextPayerConfirmationNumber.getText().toString());
        } else {
            // With no model, no request is sent: after 500 ms a MessageEvent is posted on the
            // event bus and the model error dialog appears, while pobValid stays false.
            new Handler().postDelayed(() -> {
                EventBus.getInstance().post(new MessageEvent());
                showMessageDialog(getString(R.string.txt_error_model), "", true);
            }, 500L);
        }
    }

    @Subscribe
    public void onResponsePOB(ResponseCheckPOBModel responsePOB) {
        if (DEBUG) Log.d(getLogTag(), "onResponsePOB() -> " + responsePOB.getErrorCode() + " message: " + responsePOB.getErrorMsg());
        // The answer is applied only while the payer number field is non-empty. Error code "0"
        // marks the number valid, and a pending save tap then completes through saveAndReturn.
        if (!TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString())) {
            pobValid = Integer.parseInt(responsePOB.getErrorCode()) == 0;
            if (pobValid && saveRequested) saveAndReturn();

        }
        // This flag is cleared on every answer, valid or not, so a rejected number needs a new tap
        // before it can be saved.
        saveRequested = false;
    }

    /**
     * Show the purpose code in the text view
     *
     * @param purposeCode the object to show
     */
    private void showPurposeCode(PurposeCodeModel purposeCode) {
        // Remembered for saveAndReturn. The label is "nam - opis", or opis alone when the trimmed
        // nam is blank; for example, nam " A " with opis "Rent" gives "A - Rent".
        selectedPurposeCode = purposeCode;
        final String result;
        if (TextUtils.isEmpty(purposeCode.getNam().trim())) {
            result = purposeCode.getOpis();
        } else {
            result = purposeCode.getNam().trim() + " - " + purposeCode.getOpis();
        }
        if (DEBUG) Log.d(getLogTag(), "setPurposeCodeText() -> " + result);
        mTextViewPurposeCode.setText(result);
    }


    /**
     * Set by the save tap and cleared when the model is missing or when a check answer arrives, so
     * later checks started by focus loss or Done do not save.
     */
    private boolean saveRequested = false;


    @OnClick(R.id.aditionalInformationSaveButton)
    public void onSaveButtonClick() {

        saveRequested = true;
        if (!TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString())) {
            // stripEdgeDashes runs on a non-empty payer number before any branch reads it; if it
            // changes the text, the text watcher resets pobValid.
            mEditTextPayerConfirmationNumber.stripEdgeDashes();
        }
        AndroidUtils.hideKeyboard(context, mEditTextEmailConfirmationValue);
        // getProvPOB from the app config decides whether a check is needed; a value of 0 lets a
        // filled payer number be saved without one.
        int reqPobCnt = SessionManager.getInstance().getAppConfig(context).getProvPOB();
        // The branches run in this order. A filled number with the check off saves at once. A
        // filled number not yet valid starts validatePob, whose answer saves. An empty number
        // saves, though saveAndReturn may still stop on model 00 or 01. A filled and valid number
        // needs a model before saving.
        if (!TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString()) && reqPobCnt == 0) {
            saveAndReturn();
        } else if (!pobValid && !TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString())) {
            validatePob();
        } else if (TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString())) {
            saveAndReturn();
        } else if (!TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText().toString()) && pobValid) {
            if (TextUtils.isEmpty(mEditTextModel.getText().toString())) {
                showMessageDialog(getString(R.string.txt_error_model), "", true);
                saveRequested = false;
            } else {
                saveAndReturn();
            }
        }
    }

    @OnTextChanged(R.id.editTextPayerConfirmationNumber)
    public void onTextChangedPayerConfirmationNumber() {
        // Any edit, including the programmatic setText calls, cancels an earlier check, so the
        // next save tap checks the number again.
        pobValid = false;
    }

    @OnFocusChange(R.id.editTextPayerConfirmationNumber)
    public void onFocusChangeEditTextModel(boolean hasFocus) {
        if (DEBUG) Log.d(getLogTag(), "onFocusChangeEditTextModel() -> " + hasFocus);
        // Leaving the payer number field with text in it starts a check; unless a save tap is
        // pending, the answer only updates pobValid.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextPayerConfirmationNumber.getText())) validatePob();
    }

    /**
     * Invoked when a list needs to display
     */
    @OnClick(R.id.relativeLayoutPurposeCode)
    public void onClickPurposeCode() {
        if (DEBUG) Log.d(getLogTag(), "onClickPurposeCode() -> ");
        // In preview mode the picker never opens.
        if (mode != AppConstants.FragmentMode.preview_mode.getValue()) {
            // The list is sorted in place by "nam - opis", which sets the order used by picker
            // indexes and onActivityResult. The sort repeats on every open but gives the same
            // order each time, so the cached labels stay aligned with the list.
            Collections.sort(purposeCodes, new Comparator<PurposeCodeModel>() {
                @Override
                public int compare(PurposeCodeModel l, PurposeCodeModel r) {
                    return (l.getNam() + " - " + l.getOpis()).compareTo(r.getNam() + " - " + r.getOpis());
                }
            });
            // Labels are built after the sort and only once; they use the trimmed nam, so a blank
            // nam gives opis alone.
            if (purposeCodeLabels == null || purposeCodeLabels.length == 0) {
                purposeCodeLabels = new String[purposeCodes.size()];
                PurposeCodeModel item;
                for (int inc = 0; inc < purposeCodes.size(); inc++) {
                    item = purposeCodes.get(inc);
                    purposeCodeLabels[inc] = TextUtils.isEmpty(item.getNam().trim()) ? item.getOpis() : item.getNam().trim() + " - " + item.getOpis();
                }
            }
            final PickerDialogFragment fragment = PickerDialogFragment.newInstance(purposeCodeLabels);
            // Request code 10000001 sends the picker result back to onActivityResult through the
            // target fragment, where the same code selects the handling case.
            fragment.setTargetFragment(this, 10000001);
            // If showing the dialog on the fragment manager throws, the child fragment manager
            // shows it instead and the exception is printed.
            try {
                fragment.show(getFragmentManager(), getLogTag());
            } catch (Exception e) {
                fragment.show(getChildFragmentManager(), getLogTag());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DEBUG)
            Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode
                    + " value: " + data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value")
                    + " index: " + data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0));
        // Only an OK result that carries an index is used; the index selects from the sorted
        // purposeCodes list, and that code becomes the selected purpose code.
        if (resultCode == Activity.RESULT_OK && data.hasExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index")) {
            final int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
            switch (requestCode) {
                case 10000001:
                    showPurposeCode(purposeCodes.get(index));
                    break;
            }
        }
    }
}
