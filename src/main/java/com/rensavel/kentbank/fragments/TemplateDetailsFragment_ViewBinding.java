/*
 * Connects a TemplateDetailsFragment to the views of an inflated layout. The constructor finds
 * each view by resource id, stores it in a fragment field, and attaches focus, click and
 * item-selection listeners that call the fragment's handler methods. Views that get a listener are
 * also kept in this object's own fields, because unbind needs them later to detach those
 * listeners. The constructor runs once with the layout root, and unbind may be called once
 * afterwards. It nulls every fragment field the constructor set and removes every listener, so the
 * views no longer reach the fragment.
 */
package com.rensavel.kentbank.fragments;

import static butterknife.internal.Utils.castParam;
import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

public class TemplateDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It is set to null by unbind, and that null is how
   * a second unbind call is detected.
   */
  private TemplateDetailsFragment target;

  /**
   * Kept only so unbind can remove this view's focus listener. The same holds for the other eight
   * View fields below, each holding a view that was given a listener.
   */
  private View amountView;

  private View ibanView;

  private View modelView;

  private View additionalInfoView;

  private View saveTemplateView;

  private View countrySpinnerView;

  private View purposeCodeView;

  private View checkBbanView;

  private View accountView;

  /**
   * source is the root searched for every id. Every lookup is required, so a missing id or a view
   * of the wrong class throws IllegalStateException as soon as it is reached, and the quoted
   * description string appears in the message. Because target is final, the anonymous listeners
   * below capture it directly and call the fragment without going through this object.
   */
  public TemplateDetailsFragment_ViewBinding(final TemplateDetailsFragment target, View source) {
    this.target = target;

    // Views without a handler are found and cast in one call. The description names the field, so
    // a failure message points at the right declaration.
    target.mLinearLayoutContent = findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.mEditTextTemplateName = findRequiredViewAsType(source, R.id.editTextTemplateName, "field 'mEditTextTemplateName'", EditTextCustom.class);
    target.mTextViewFromAccountTitle = findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustomColored.class);
    target.mTextViewFromAccountType = findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    target.mTextViewFromAccountName = findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    target.mTextViewFromAccountIBAN = findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // Views with a handler are found untyped first and then cast for the field. This keeps the
    // same View reference available to store here and to receive a listener.
    View amountView = findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
    target.mEditTextAmount = castView(amountView, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    this.amountView = amountView;
    // Only the new focus state is forwarded and the view argument is dropped; this works because
    // each edit text has its own handler. For example, tapping into the amount field calls
    // onFocusChangeEditTextAmount(true), and leaving it calls onFocusChangeEditTextAmount(false).
    amountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeEditTextAmount(p1);
      }
    });
    // Same pattern as the amount field: the view is cast for the fragment field, kept for unbind,
    // and its focus state is passed to onFocusChangeEditTextIBAN.
    View ibanView = findRequiredView(source, R.id.editTextIBAN, "field 'mEditTextIBAN' and method 'onFocusChangeEditTextIBAN'");
    target.mEditTextIBAN = castView(ibanView, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
    this.ibanView = ibanView;
    ibanView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeEditTextIBAN(p1);
      }
    });
    target.mEditTextName = findRequiredViewAsType(source, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
    target.mEditTextAddress = findRequiredViewAsType(source, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
    target.mEditTextCity = findRequiredViewAsType(source, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
    target.mTextViewModelTitle = findRequiredViewAsType(source, R.id.textViewModelTitle, "field 'mTextViewModelTitle'", TextView.class);
    // Same pattern again, with the focus state passed to onFocusChangeEditTextModel.
    View modelView = findRequiredView(source, R.id.editTextModel, "field 'mEditTextModel' and method 'onFocusChangeEditTextModel'");
    target.mEditTextModel = castView(modelView, R.id.editTextModel, "field 'mEditTextModel'", EditTextCustom.class);
    this.modelView = modelView;
    modelView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeEditTextModel(p1);
      }
    });
    target.mTextViewNumberOfValidationTitle = findRequiredViewAsType(source, R.id.textViewNumberOfValidationTitle, "field 'mTextViewNumberOfValidationTitle'", TextView.class);
    target.mEditTextConfirmationCallNumber = findRequiredViewAsType(source, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber'", EditTextCustom.class);
    target.mEditTextPaymentDescription = findRequiredViewAsType(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
    View additionalInfoView = findRequiredView(source, R.id.relativeLayoutAdditionalInfo, "field 'mRelativeLayoutAdditionalInfo' and method 'onClickAdditionalInformation'");
    target.mRelativeLayoutAdditionalInfo = castView(additionalInfoView, R.id.relativeLayoutAdditionalInfo, "field 'mRelativeLayoutAdditionalInfo'", RelativeLayout.class);
    this.additionalInfoView = additionalInfoView;
    // DebouncingOnClickListener collapses taps arriving in quick succession into a single doClick,
    // so a double tap does not run onClickAdditionalInformation twice.
    additionalInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdditionalInformation();
      }
    });
    View saveTemplateView = findRequiredView(source, R.id.buttonSaveTemplate, "field 'mButtonSaveTemplate' and method 'onClickSaveTemplate'");
    target.mButtonSaveTemplate = castView(saveTemplateView, R.id.buttonSaveTemplate, "field 'mButtonSaveTemplate'", ButtonCustom.class);
    this.saveTemplateView = saveTemplateView;
    // Also debounced, which keeps a quick double tap on the save button from calling
    // onClickSaveTemplate twice in a row.
    saveTemplateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveTemplate();
      }
    });
    target.mTextViewPayments = findRequiredViewAsType(source, R.id.textViewPayments, "field 'mTextViewPayments'", TextViewCustom.class);
    target.mTextViewAddress = findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
    target.mRelativeLayoutCountry = findRequiredViewAsType(source, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry'", RelativeLayout.class);
    // The country spinner is found untyped, cast to Spinner for the field, and stored here,
    // because unbind must later clear its item-selection listener.
    View countrySpinnerView = findRequiredView(source, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry' and method 'spinnerItemSelected'");
    target.mSpinnerEnterCountry = castView(countrySpinnerView, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry'", Spinner.class);
    this.countrySpinnerView = countrySpinnerView;
    ((AdapterView<?>) countrySpinnerView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the spinner and the position are forwarded; the row view and the row id are
        // dropped. castParam throws, naming onItemSelected parameter 0 and spinnerItemSelected
        // parameter 0, if the adapter view is not a Spinner. For example, choosing the third entry
        // calls spinnerItemSelected(spinner, 2).
        target.spinnerItemSelected(castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Left empty, so the fragment is not told when the selection becomes empty and keeps
      // whatever state the last spinnerItemSelected call set.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The views from here through ibanLayout need only fragment fields and no listeners, so none
    // of them are kept in this object.
    target.mTextViewBIC = findRequiredViewAsType(source, R.id.textViewBIC, "field 'mTextViewBIC'", TextViewCustom.class);
    target.mEditTextBIC = findRequiredViewAsType(source, R.id.editTextBIC, "field 'mEditTextBIC'", EditTextCustom.class);
    target.mEditTextCurrency = findRequiredViewAsType(source, R.id.editTextCurrency, "field 'mEditTextCurrency'", EditTextCustom.class);
    target.bbanTitle = findRequiredViewAsType(source, R.id.textViewBBANTitle, "field 'bbanTitle'", TextViewCustomColored.class);
    target.bbanLayout = findRequiredViewAsType(source, R.id.bbanInputLayout, "field 'bbanLayout'", ConstraintLayout.class);
    target.vbdiTextInputLayout = findRequiredViewAsType(source, R.id.textInputLayoutVBDI, "field 'vbdiTextInputLayout'", TextInputLayout.class);
    target.vbdiTextInput = findRequiredViewAsType(source, R.id.editTextVBDI, "field 'vbdiTextInput'", EditTextCustom.class);
    target.bbanTextInputLayout = findRequiredViewAsType(source, R.id.textInputLayoutBBAN, "field 'bbanTextInputLayout'", TextInputLayout.class);
    target.bbanTextInput = findRequiredViewAsType(source, R.id.editTextBBAN, "field 'bbanTextInput'", EditTextCustom.class);
    target.controlNumberTextInputLayout = findRequiredViewAsType(source, R.id.textInputLayoutControlNumber, "field 'controlNumberTextInputLayout'", TextInputLayout.class);
    target.controlNumberTextInput = findRequiredViewAsType(source, R.id.editTextControlNumber, "field 'controlNumberTextInput'", EditTextCustom.class);
    target.ibanLayout = findRequiredViewAsType(source, R.id.ibanInputLayout, "field 'ibanLayout'", ConstraintLayout.class);
    // The purpose code layout is both a fragment field and a click target. Its clicks are
    // debounced and call onClickPurposeCode.
    View purposeCodeView = findRequiredView(source, R.id.purposeCodeLayout, "field 'purposeCodeLayout' and method 'onClickPurposeCode'");
    target.purposeCodeLayout = castView(purposeCodeView, R.id.purposeCodeLayout, "field 'purposeCodeLayout'", ConstraintLayout.class);
    this.purposeCodeView = purposeCodeView;
    purposeCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurposeCode();
      }
    });
    // The check button is cast to ButtonCustom for the fragment field. Its debounced clicks call
    // onClickCheckBBAN.
    View checkBbanView = findRequiredView(source, R.id.checkBbanButton, "field 'checkBbanButton' and method 'onClickCheckBBAN'");
    target.checkBbanButton = castView(checkBbanView, R.id.checkBbanButton, "field 'checkBbanButton'", ButtonCustom.class);
    this.checkBbanView = checkBbanView;
    checkBbanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckBBAN();
      }
    });
    // The remaining views are field-only lookups. Any of them that is missing from the layout
    // still aborts the constructor with IllegalStateException.
    target.mTextViewPurposeCode = findRequiredViewAsType(source, R.id.textViewPurposeCode, "field 'mTextViewPurposeCode'", TextView.class);
    target.bbanError = findRequiredViewAsType(source, R.id.bbanErrorText, "field 'bbanError'", TextViewCustom.class);
    target.zapadRecipientConfirmationCallNumberLayout = findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberInputLayout, "field 'zapadRecipientConfirmationCallNumberLayout'", TextInputLayout.class);
    target.zapadRecipientConfirmationCallNumberInput = findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberInput, "field 'zapadRecipientConfirmationCallNumberInput'", EditTextCustom.class);
    target.zapadRecipientConfirmationCallNumberTitle = findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberTitle, "field 'zapadRecipientConfirmationCallNumberTitle'", TextViewCustomColored.class);
    target.zapadRecipientConfirmationCallModelInput = findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallModelInput, "field 'zapadRecipientConfirmationCallModelInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallNumberLayout = findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallNumberInputLayout, "field 'zapadPayerConfirmationCallNumberLayout'", TextInputLayout.class);
    target.zapadPayerConfirmationCallNumberInput = findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallNumberInput, "field 'zapadPayerConfirmationCallNumberInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallModelInput = findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallModelInput, "field 'zapadPayerConfirmationCallModelInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallModelLayout = findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallModelInputLayout, "field 'zapadPayerConfirmationCallModelLayout'", TextInputLayout.class);
    target.zapadRecipientConfirmationCallModelLayout = findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallModelInputLayout, "field 'zapadRecipientConfirmationCallModelLayout'", TextInputLayout.class);
    target.zapadCurrencyPicker = findRequiredViewAsType(source, R.id.zapadCurrencyPicker, "field 'zapadCurrencyPicker'", TextViewCustom.class);
    // The account layout is bound only for its click handler, so the fragment gets no field for
    // it. The view is still kept here so that unbind can clear the listener.
    View accountView = findRequiredView(source, R.id.linearLayoutAccount, "method 'onClickAccount'");
    this.accountView = accountView;
    accountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fragment's fields can still be cleared after this.target is
    // set to null.
    TemplateDetailsFragment target = this.target;
    // A null target means unbind already ran. A second call fails here instead of reaching views
    // whose stored fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, so the fragment holds no view references
    // once its view is gone.
    target.mLinearLayoutContent = null;
    target.mEditTextTemplateName = null;
    target.mTextViewFromAccountTitle = null;
    target.mTextViewFromAccountType = null;
    target.mTextViewFromAccountName = null;
    target.mTextViewFromAccountIBAN = null;
    target.mEditTextAmount = null;
    target.mEditTextIBAN = null;
    target.mEditTextName = null;
    target.mEditTextAddress = null;
    target.mEditTextCity = null;
    target.mTextViewModelTitle = null;
    target.mEditTextModel = null;
    target.mTextViewNumberOfValidationTitle = null;
    target.mEditTextConfirmationCallNumber = null;
    target.mEditTextPaymentDescription = null;
    target.mRelativeLayoutAdditionalInfo = null;
    target.mButtonSaveTemplate = null;
    target.mTextViewPayments = null;
    target.mTextViewAddress = null;
    target.mRelativeLayoutCountry = null;
    target.mSpinnerEnterCountry = null;
    target.mTextViewBIC = null;
    target.mEditTextBIC = null;
    target.mEditTextCurrency = null;
    target.bbanTitle = null;
    target.bbanLayout = null;
    target.vbdiTextInputLayout = null;
    target.vbdiTextInput = null;
    target.bbanTextInputLayout = null;
    target.bbanTextInput = null;
    target.controlNumberTextInputLayout = null;
    target.controlNumberTextInput = null;
    target.ibanLayout = null;
    target.purposeCodeLayout = null;
    target.checkBbanButton = null;
    target.mTextViewPurposeCode = null;
    target.bbanError = null;
    target.zapadRecipientConfirmationCallNumberLayout = null;
    target.zapadRecipientConfirmationCallNumberInput = null;
    target.zapadRecipientConfirmationCallNumberTitle = null;
    target.zapadRecipientConfirmationCallModelInput = null;
    target.zapadPayerConfirmationCallNumberLayout = null;
    target.zapadPayerConfirmationCallNumberInput = null;
    target.zapadPayerConfirmationCallModelInput = null;
    target.zapadPayerConfirmationCallModelLayout = null;
    target.zapadRecipientConfirmationCallModelLayout = null;
    target.zapadCurrencyPicker = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. The stored View is then nulled so this object releases it as well.
    amountView.setOnFocusChangeListener(null);
    amountView = null;
    ibanView.setOnFocusChangeListener(null);
    ibanView = null;
    modelView.setOnFocusChangeListener(null);
    modelView = null;
    additionalInfoView.setOnClickListener(null);
    additionalInfoView = null;
    saveTemplateView.setOnClickListener(null);
    saveTemplateView = null;
    ((AdapterView<?>) countrySpinnerView).setOnItemSelectedListener(null);
    // The spinner is nulled after its listener is detached. The cast above is needed because the
    // field is typed as View, which has no item-selection setter.
    countrySpinnerView = null;
    purposeCodeView.setOnClickListener(null);
    purposeCodeView = null;
    checkBbanView.setOnClickListener(null);
    checkBbanView = null;
    // The fragment has no field for the account view, so detaching this click listener and nulling
    // the stored view is all unbind does for it.
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
