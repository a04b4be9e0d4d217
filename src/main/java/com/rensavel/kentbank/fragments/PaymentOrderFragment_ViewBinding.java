/*
 * Looks up every view of the payment-order layout by id, checks its type, and stores it in a
 * PaymentOrderFragment field; views with a handler also get a focus, click or item-selected
 * listener that calls back into the fragment. The constructor runs once per inflated layout and
 * throws at the first id that is missing or has the wrong type. unbind() is then called once. It
 * first clears the fragment's fields and then detaches every listener this class installed, so the
 * fragment goes back to having no view references.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

/**
 * Connects the views of a PaymentOrderFragment layout to the fragment's fields and handlers, and
 * undoes that in unbind(). Views that only fill a field are held by the fragment alone. Views that also
 * get a listener are kept here too, so unbind() can still reach them after it has nulled the fragment's
 * fields.
 */
public class PaymentOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind(). Null means the bindings are already gone, and
   * a second unbind() call then throws.
   */
  private PaymentOrderFragment target;

  /**
   * Each view* field holds the same view object that was also cast into a fragment field, or, for
   * the account-state view, the only reference. They are typed as plain View because unbind() only
   * needs them to call the listener setters.
   */
  private View viewEditTextAmount;

  private View viewEditTextIBAN;

  private View viewEditTextName;

  private View viewEditTextAddress;

  private View viewEditTextCity;

  private View viewEditTextModel;

  private View viewEditTextConfirmationCallNumber;

  private View viewEditTextPaymentDescription;

  /**
   * The date row has two views that both call onClickDate, this one and viewTextViewOnDateTitle.
   * Each has its own listener, so each needs its own field to be detached.
   */
  private View viewTextViewOnDate;

  private View viewTextViewTemplate;

  private View viewRelativeLayoutCountry;

  /**
   * The spinner's listener is an AdapterView.OnItemSelectedListener and not a click listener. That
   * is why this field gets a cast in unbind() and the others do not.
   */
  private View viewSpinnerEnterCountry;

  private View viewTextViewCountry;

  private View viewTextViewOnDateTitle;

  /**
   * Pay and Save are kept separately from the save-as-template button in viewButtonSaveAsTemplate.
   * All three forward to different fragment methods: onClickPay, onClickSave and
   * onClickSaveAsTemplate.
   */
  private View viewButtonPay;

  private View viewButtonSave;

  private View viewRelativeLayoutAdditionalInfo;

  private View viewPurposeCodeLayout;

  /**
   * Kept so unbind() can detach the onClickCheckBBAN listener. The BBAN text inputs themselves are
   * field-only and are not stored here.
   */
  private View viewCheckBbanButton;

  private View viewButtonSaveAsTemplate;

  /**
   * This is the only reference to the account-state view. The fragment has no field for it, only
   * the onClickAccounts handler, so unbind() needs this field to remove that listener.
   */
  private View viewRelativeLayoutAccountState;

  /**
   * Every listener below captures the final parameter target, not this.target. Clearing
   * this.target in unbind() does not stop them from calling the fragment. That is why unbind() removes each
   * listener from its view. unbind() dereferences every listener-view field without a null check, so it
   * expects this constructor to have finished.
   */
  public PaymentOrderFragment_ViewBinding(final PaymentOrderFragment target, View source) {
    // Stored before any lookup. If a later findRequiredView throws, the constructor aborts, and
    // the fragment fields assigned up to that point keep their views, but no binding object is
    // returned to unbind them.
    this.target = target;

    // One scratch variable is reused for every view that gets a listener. This is safe because
    // each listener captures target, not view, so reassigning view later does not change what an
    // earlier listener calls.
    View view;
    // Views without a handler are only written to the fragment. Nothing in this binding keeps
    // them, and unbind() only nulls the fragment's field.
    target.mTextViewFromAccountType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    // findRequiredViewAsType does the lookup and the type check in one call. The quoted
    // description is only used in the exception message when the id is absent or the view is of
    // the wrong class.
    target.mTextViewFromAccountName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    target.mTextViewFromAccountIBAN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // Views with a handler are looked up in two steps. findRequiredView returns an untyped View
    // that can take the listener, and castView then checks it is an EditTextCustom before it is
    // written to the fragment. The longer description names both the field and the method, so a
    // missing id reports both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
    target.mEditTextAmount = butterknife.internal.Utils.castView(view, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    // Kept here so unbind() can still reach the view after mEditTextAmount on the fragment has
    // been set to null.
    viewEditTextAmount = view;
    // The listener drops the View argument and forwards only hasFocus. The fragment method cannot
    // tell which view changed focus, so each edit text gets its own method.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAmount(hasFocus);
      }
    });
    // Same pattern as the amount field: typed field, stored view, and a focus listener forwarding
    // to a per-field handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextIBAN, "field 'mEditTextIBAN' and method 'onFocusChangeEditTextIBAN'");
    target.mEditTextIBAN = butterknife.internal.Utils.castView(view, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
    viewEditTextIBAN = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextIBAN(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextName, "field 'mEditTextName' and method 'onFocusChangeEditTextName'");
    target.mEditTextName = butterknife.internal.Utils.castView(view, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
    viewEditTextName = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextName(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextAddress, "field 'mEditTextAddress' and method 'onFocusChangeEditTextAddress'");
    target.mEditTextAddress = butterknife.internal.Utils.castView(view, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
    viewEditTextAddress = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAddress(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextCity, "field 'mEditTextCity' and method 'onFocusChangeEditTextCity'");
    target.mEditTextCity = butterknife.internal.Utils.castView(view, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
    viewEditTextCity = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextCity(hasFocus);
      }
    });
    // Field-only, placed between the focus-bound edit texts. The order of lookups follows the
    // fragment's declarations, not the layout.
    target.mTextViewPayments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPayments, "field 'mTextViewPayments'", TextViewCustom.class);
    // The model and confirmation-call-number inputs each report focus to their own handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextModel, "field 'mEditTextModel' and method 'onFocusChangeEditTextModel'");
    target.mEditTextModel = butterknife.internal.Utils.castView(view, R.id.editTextModel, "field 'mEditTextModel'", EditTextCustom.class);
    viewEditTextModel = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextModel(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber' and method 'onFocusChangeEditTextConfirmationCallNumber'");
    target.mEditTextConfirmationCallNumber = butterknife.internal.Utils.castView(view, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber'", EditTextCustom.class);
    viewEditTextConfirmationCallNumber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextConfirmationCallNumber(hasFocus);
      }
    });
    // Last of the eight focus-listener bindings. All of them are undone together at the start of
    // unbind()'s listener phase.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription' and method 'onFocusChangeEditTextPaymentDescription'");
    target.mEditTextPaymentDescription = butterknife.internal.Utils.castView(view, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
    viewEditTextPaymentDescription = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextPaymentDescription(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewOnDate, "field 'mTextViewOnDate' and method 'onClickDate'");
    target.mTextViewOnDate = butterknife.internal.Utils.castView(view, R.id.textViewOnDate, "field 'mTextViewOnDate'", TextViewCustom.class);
    viewTextViewOnDate = view;
    // DebouncingOnClickListener calls doClick only for a click that arrives while it is enabled.
    // It then disables itself until a runnable posted back on the main thread re-enables it. In
    // ButterKnife the flag is static and shared by all such listeners, so two quick taps on
    // different bound views can result in only the first being handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickDate takes no arguments. The same handler is reached from the title view bound
        // further down, and the fragment cannot tell which of the two was tapped.
        target.onClickDate();
      }
    });
    // The template row is both stored as mTextViewTemplate and made clickable through
    // onClickTemplate.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewTemplate, "field 'mTextViewTemplate' and method 'onClickTemplate'");
    target.mTextViewTemplate = butterknife.internal.Utils.castView(view, R.id.textViewTemplate, "field 'mTextViewTemplate'", TextViewCustom.class);
    viewTextViewTemplate = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    // BIC label and input are field-only. unbind() only sets them to null on the fragment, with no
    // listener to remove.
    target.mTextViewBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewBIC, "field 'mTextViewBIC'", TextViewCustom.class);
    target.mEditTextBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextBIC, "field 'mEditTextBIC'", EditTextCustom.class);
    // First of two views wired to countryClicked. The row layout and the country text view below
    // both open the same handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry' and method 'countryClicked'");
    target.mRelativeLayoutCountry = butterknife.internal.Utils.castView(view, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry'", RelativeLayout.class);
    viewRelativeLayoutCountry = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryClicked();
      }
    });
    // The spinner is stored as a plain View. Both here and in unbind(), it is cast back to AdapterView
    // to set or clear the item-selected listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry' and method 'spinnerItemSelected'");
    // castView checks for Spinner, while the listener below needs only the AdapterView interface.
    // Spinner is an AdapterView, so the cast to AdapterView cannot fail once this line has passed.
    target.mSpinnerEnterCountry = butterknife.internal.Utils.castView(view, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry'", Spinner.class);
    viewSpinnerEnterCountry = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the selected position reaches the fragment. The row view and the row id are
        // discarded. The handler also fires for a selection set in code, not only for a user pick.
        target.spinnerItemSelected(position);
      }

      // Deliberately empty. When the spinner loses its selection the fragment is not notified, so
      // it keeps whatever position it last received.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Second binding of countryClicked, matching relativeLayoutCountry. Both views must be unbound
    // in unbind() or one keeps calling the fragment.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewCountry, "field 'mTextViewCountry' and method 'countryClicked'");
    target.mTextViewCountry = butterknife.internal.Utils.castView(view, R.id.textViewCountry, "field 'mTextViewCountry'", TextViewCustom.class);
    viewTextViewCountry = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryClicked();
      }
    });
    // Typed as plain TextView, unlike the TextViewCustom labels around it. Any TextView subclass
    // in the layout passes the type check.
    target.mTextViewAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
    // The title labels are field-only. The fragment can set their text or style, but taps on them
    // do nothing, except the date title bound below.
    target.mTextViewFromAccountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustom.class);
    target.mTextViewAmountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewAmountTitle, "field 'mTextViewAmountTitle'", TextViewCustom.class);
    target.mTextViewIBANTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewIBANTitle, "field 'mTextViewIBANTitle'", TextViewCustom.class);
    target.mTextViewTitleTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitleTitle, "field 'mTextViewTitleTitle'", TextViewCustom.class);
    target.mTextViewCityTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCityTitle, "field 'mTextViewCityTitle'", TextViewCustom.class);
    target.mTextViewModelTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewModelTitle, "field 'mTextViewModelTitle'", TextViewCustom.class);
    target.mTextViewNumberOfValidationTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewNumberOfValidationTitle, "field 'mTextViewNumberOfValidationTitle'", TextViewCustom.class);
    target.mTextViewPaymentDescriptionTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPaymentDescriptionTitle, "field 'mTextViewPaymentDescriptionTitle'", TextViewCustom.class);
    // Second view wired to onClickDate, besides textViewOnDate. If the binding for one view is
    // removed, its field and its detach line in unbind() must go with it, or unbind() dereferences
    // a null field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle' and method 'onClickDate'");
    target.mTextViewOnDateTitle = butterknife.internal.Utils.castView(view, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle'", TextViewCustom.class);
    viewTextViewOnDateTitle = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
    // Error labels for date and country. They are field-only, so showing or hiding them is
    // entirely up to the fragment.
    target.mTextViewErrorDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewErrorDate, "field 'mTextViewErrorDate'", TextViewCustom.class);
    target.mTextViewErrorCountry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewErrorCountry, "field 'mTextViewErrorCountry'", TextViewCustom.class);
    // Material TextInputLayout wrappers for each main input. They are field-only here, and
    // fragment-side code must go through these fields because the binding keeps no reference to
    // them.
    target.mTextInputLayoutAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutAmount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
    target.mTextInputLayoutAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutAddress, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mTextInputLayoutBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutBIC, "field 'mTextInputLayoutBIC'", TextInputLayout.class);
    target.mTextInputLayoutCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutConfirmationCallNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutConfirmationCallNumber, "field 'mTextInputLayoutConfirmationCallNumber'", TextInputLayout.class);
    target.mTextInputLayoutIBAN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutIBAN, "field 'mTextInputLayoutIBAN'", TextInputLayout.class);
    target.mTextInputLayoutModel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutModel, "field 'mTextInputLayoutModel'", TextInputLayout.class);
    target.mTextInputLayoutPaymentDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutPaymentDescription, "field 'mTextInputLayoutPaymentDescription'", TextInputLayout.class);
    target.mTextInputLayoutName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // Pay and Save use the plain Button type check, unlike the ButtonCustom used for the BBAN
    // check and save-as-template buttons.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonPay, "field 'mButtonPay' and method 'onClickPay'");
    target.mButtonPay = butterknife.internal.Utils.castView(view, R.id.buttonPay, "field 'mButtonPay'", Button.class);
    viewButtonPay = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonSave, "field 'mButtonSave' and method 'onClickSave'");
    target.mButtonSave = butterknife.internal.Utils.castView(view, R.id.buttonSave, "field 'mButtonSave'", Button.class);
    viewButtonSave = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    // A run of field-only views for currency, the fragment's root layout and the BBAN and IBAN
    // input groups. None of these has a listener, so none needs a view* field.
    target.editTextCurrency = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextCurrency, "field 'editTextCurrency'", EditTextCustom.class);
    target.mPaymentOrderFragmentRelativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.paymentOrderFragmentRelativeLayout, "field 'mPaymentOrderFragmentRelativeLayout'", RelativeLayout.class);
    target.bbanTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewBBANTitle, "field 'bbanTitle'", TextViewCustomColored.class);
    target.bbanLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bbanInputLayout, "field 'bbanLayout'", ConstraintLayout.class);
    target.vbdiTextInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutVBDI, "field 'vbdiTextInputLayout'", TextInputLayout.class);
    target.vbdiTextInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextVBDI, "field 'vbdiTextInput'", EditTextCustom.class);
    target.bbanTextInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutBBAN, "field 'bbanTextInputLayout'", TextInputLayout.class);
    target.bbanTextInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextBBAN, "field 'bbanTextInput'", EditTextCustom.class);
    target.controlNumberTextInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutControlNumber, "field 'controlNumberTextInputLayout'", TextInputLayout.class);
    target.controlNumberTextInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextControlNumber, "field 'controlNumberTextInput'", EditTextCustom.class);
    target.ibanLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ibanInputLayout, "field 'ibanLayout'", ConstraintLayout.class);
    // The exception text names the fragment field additionalInfoLayout, while the lookup uses the
    // relativeLayoutAdditionalInfo id. When this fails, search by the field name in the message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutAdditionalInfo, "field 'additionalInfoLayout' and method 'onClickAdditionalInfo'");
    target.additionalInfoLayout = butterknife.internal.Utils.castView(view, R.id.relativeLayoutAdditionalInfo, "field 'additionalInfoLayout'", RelativeLayout.class);
    viewRelativeLayoutAdditionalInfo = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdditionalInfo();
      }
    });
    // The purpose-code row is a ConstraintLayout, and the castView check here is the one that
    // enforces that type.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.purposeCodeLayout, "field 'purposeCodeLayout' and method 'onClickPurposeCode'");
    target.purposeCodeLayout = butterknife.internal.Utils.castView(view, R.id.purposeCodeLayout, "field 'purposeCodeLayout'", ConstraintLayout.class);
    viewPurposeCodeLayout = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurposeCode();
      }
    });
    // The BBAN check button gets its own click handler. The BBAN text inputs above it are only
    // stored and have no listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.checkBbanButton, "field 'checkBbanButton' and method 'onClickCheckBBAN'");
    target.checkBbanButton = butterknife.internal.Utils.castView(view, R.id.checkBbanButton, "field 'checkBbanButton'", ButtonCustom.class);
    viewCheckBbanButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckBBAN();
      }
    });
    // mTextViewPurposeCode is typed as plain TextView, like mTextViewAddress, and is field-only.
    target.mTextViewPurposeCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPurposeCode, "field 'mTextViewPurposeCode'", TextView.class);
    target.bbanError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bbanErrorText, "field 'bbanError'", TextViewCustom.class);
    // The zapad-prefixed inputs, layouts and titles are all field-only, so none of them reaches a
    // handler through this binding.
    target.zapadRecipientConfirmationCallNumberLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberInputLayout, "field 'zapadRecipientConfirmationCallNumberLayout'", TextInputLayout.class);
    target.zapadRecipientConfirmationCallNumberInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberInput, "field 'zapadRecipientConfirmationCallNumberInput'", EditTextCustom.class);
    target.zapadRecipientConfirmationCallNumberTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallNumberTitle, "field 'zapadRecipientConfirmationCallNumberTitle'", TextViewCustomColored.class);
    target.zapadRecipientConfirmationCallModelInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallModelInput, "field 'zapadRecipientConfirmationCallModelInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallNumberLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallNumberInputLayout, "field 'zapadPayerConfirmationCallNumberLayout'", TextInputLayout.class);
    target.zapadPayerConfirmationCallNumberInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallNumberInput, "field 'zapadPayerConfirmationCallNumberInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallModelInput = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallModelInput, "field 'zapadPayerConfirmationCallModelInput'", EditTextCustom.class);
    target.zapadPayerConfirmationCallModelLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadPayerConfirmationCallModelInputLayout, "field 'zapadPayerConfirmationCallModelLayout'", TextInputLayout.class);
    target.zapadRecipientConfirmationCallModelLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadRecipientConfirmationCallModelInputLayout, "field 'zapadRecipientConfirmationCallModelLayout'", TextInputLayout.class);
    target.zapadCurrencyPicker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zapadCurrencyPicker, "field 'zapadCurrencyPicker'", TextViewCustom.class);
    // Last view that gets both a fragment field and a listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonSaveAsTemplate, "field 'buttonSaveAsTemplate' and method 'onClickSaveAsTemplate'");
    target.buttonSaveAsTemplate = butterknife.internal.Utils.castView(view, R.id.buttonSaveAsTemplate, "field 'buttonSaveAsTemplate'", ButtonCustom.class);
    viewButtonSaveAsTemplate = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveAsTemplate();
      }
    });
    // Last field-only view. After it, the only remaining binding is the method-only account-state
    // view.
    target.additionalDataTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewAdditionalData, "field 'additionalDataTv'", TextViewCustom.class);
    // Bound by method only, with no field on the fragment. No fragment field is nulled for it in
    // unbind(), and viewRelativeLayoutAccountState is the sole handle used to detach its listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccounts'");
    viewRelativeLayoutAccountState = view;
    // Like every other click binding, this goes through the debouncing listener, so it shares the
    // same throttle with the other clickable views.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccounts();
      }
    });
  }

  /**
   * Implements Unbinder. It has two ordered phases: first it sets every fragment view field to
   * null, then it removes each listener through this class's own view* fields and sets those
   * fields to null too.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next lines, while the fragment is
    // still needed to null its fields.
    PaymentOrderFragment target = this.target;
    // A second call finds target null and throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding is marked as unbound even if a later line
    // throws.
    this.target = null;

    // From here on, fragment code that reads any of these fields gets null. It must not touch them
    // after unbind() has run.
    target.mTextViewFromAccountType = null;
    target.mTextViewFromAccountName = null;
    target.mTextViewFromAccountIBAN = null;
    // Nulling the fragment's field alone does not detach the focus listener. That is done later
    // through viewEditTextAmount, which still refers to the same view object.
    target.mEditTextAmount = null;
    target.mEditTextIBAN = null;
    target.mEditTextName = null;
    target.mEditTextAddress = null;
    target.mEditTextCity = null;
    target.mTextViewPayments = null;
    target.mEditTextModel = null;
    target.mEditTextConfirmationCallNumber = null;
    target.mEditTextPaymentDescription = null;
    target.mTextViewOnDate = null;
    target.mTextViewTemplate = null;
    target.mTextViewBIC = null;
    target.mEditTextBIC = null;
    // The country views, including the spinner, lose their fragment references here. Their
    // listeners stay attached until the second phase below.
    target.mRelativeLayoutCountry = null;
    target.mSpinnerEnterCountry = null;
    target.mTextViewCountry = null;
    target.mTextViewAddress = null;
    target.mTextViewFromAccountTitle = null;
    target.mTextViewAmountTitle = null;
    target.mTextViewIBANTitle = null;
    target.mTextViewTitleTitle = null;
    target.mTextViewCityTitle = null;
    target.mTextViewModelTitle = null;
    target.mTextViewNumberOfValidationTitle = null;
    target.mTextViewPaymentDescriptionTitle = null;
    target.mTextViewOnDateTitle = null;
    target.mTextViewErrorDate = null;
    target.mTextViewErrorCountry = null;
    target.mTextInputLayoutAmount = null;
    target.mTextInputLayoutAddress = null;
    target.mTextInputLayoutBIC = null;
    target.mTextInputLayoutCity = null;
    target.mTextInputLayoutConfirmationCallNumber = null;
    target.mTextInputLayoutIBAN = null;
    target.mTextInputLayoutModel = null;
    target.mTextInputLayoutPaymentDescription = null;
    target.mTextInputLayoutName = null;
    // Clearing the button fields on the fragment does not disable the buttons. Their debounced
    // listeners stay live until they are set to null in the second phase.
    target.mButtonPay = null;
    target.mButtonSave = null;
    target.editTextCurrency = null;
    target.mPaymentOrderFragmentRelativeLayout = null;
    target.bbanTitle = null;
    target.bbanLayout = null;
    target.vbdiTextInputLayout = null;
    target.vbdiTextInput = null;
    target.bbanTextInputLayout = null;
    target.bbanTextInput = null;
    target.controlNumberTextInputLayout = null;
    target.controlNumberTextInput = null;
    target.ibanLayout = null;
    target.additionalInfoLayout = null;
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
    target.buttonSaveAsTemplate = null;
    target.additionalDataTv = null;

    // Second phase: each view drops the listener that held a reference to the fragment, and then
    // the binding drops its own reference to the view. Every field is dereferenced without a null
    // check, so a skipped assignment in the constructor would throw here.
    viewEditTextAmount.setOnFocusChangeListener(null);
    viewEditTextAmount = null;
    viewEditTextIBAN.setOnFocusChangeListener(null);
    viewEditTextIBAN = null;
    viewEditTextName.setOnFocusChangeListener(null);
    viewEditTextName = null;
    viewEditTextAddress.setOnFocusChangeListener(null);
    viewEditTextAddress = null;
    viewEditTextCity.setOnFocusChangeListener(null);
    viewEditTextCity = null;
    viewEditTextModel.setOnFocusChangeListener(null);
    viewEditTextModel = null;
    viewEditTextConfirmationCallNumber.setOnFocusChangeListener(null);
    viewEditTextConfirmationCallNumber = null;
    viewEditTextPaymentDescription.setOnFocusChangeListener(null);
    viewEditTextPaymentDescription = null;
    // Click listeners are cleared with setOnClickListener(null). This removes the debounced
    // wrapper and so stops calls to onClickDate from this view.
    viewTextViewOnDate.setOnClickListener(null);
    viewTextViewOnDate = null;
    viewTextViewTemplate.setOnClickListener(null);
    viewTextViewTemplate = null;
    viewRelativeLayoutCountry.setOnClickListener(null);
    viewRelativeLayoutCountry = null;
    ((AdapterView<?>) viewSpinnerEnterCountry).setOnItemSelectedListener(null);
    // The listener was removed on the previous line through the same AdapterView cast used when it
    // was set. Only the stored reference is dropped here.
    viewSpinnerEnterCountry = null;
    // Second of the two countryClicked bindings. Together with viewRelativeLayoutCountry above,
    // both are now detached.
    viewTextViewCountry.setOnClickListener(null);
    viewTextViewCountry = null;
    // Second of the two onClickDate bindings, matching viewTextViewOnDate above.
    viewTextViewOnDateTitle.setOnClickListener(null);
    viewTextViewOnDateTitle = null;
    viewButtonPay.setOnClickListener(null);
    viewButtonPay = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewRelativeLayoutAdditionalInfo.setOnClickListener(null);
    viewRelativeLayoutAdditionalInfo = null;
    viewPurposeCodeLayout.setOnClickListener(null);
    viewPurposeCodeLayout = null;
    viewCheckBbanButton.setOnClickListener(null);
    viewCheckBbanButton = null;
    viewButtonSaveAsTemplate.setOnClickListener(null);
    viewButtonSaveAsTemplate = null;
    // Detached last. No fragment field points to this view, so this is the only place its listener
    // is removed.
    viewRelativeLayoutAccountState.setOnClickListener(null);
    viewRelativeLayoutAccountState = null;
  }
}
