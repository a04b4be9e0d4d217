/*
 * Wires a payment-order fragment to its inflated layout. The constructor finds each required view
 * by resource id inside the given root view and casts it to the field's type. It stores the view
 * on the fragment, and for some views attaches a focus listener or a debounced click listener that
 * calls the matching fragment method. Every view that gets a listener is also kept in a private
 * field of this object, so that unbind can detach the listener after the fragment's own fields are
 * cleared. unbind works once per binding; a second call throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

/**
 * Held by the fragment as its Unbinder; the object is live from construction until unbind and
 * cannot be reused afterwards.
 */
public class ForeignPaymentOrderZapadFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is what the guard checks to reject a
   * second unbind.
   */
  private ForeignPaymentOrderZapadFragment target;

  /**
   * Private copy of the amount field's view; unbind nulls the fragment's fields before removing
   * listeners, so these copies are the only handles left for detaching them.
   */
  private View amountEditView;

  private View nameEditView;

  private View addressEditView;

  private View cityEditView;

  private View paymentDescriptionEditView;

  /**
   * The date value and its title (onDateTitleView) each get their own listener, but both call
   * onClickDate.
   */
  private View onDateView;

  private View templateView;

  private View onDateTitleView;

  private View payButton;

  private View saveButton;

  private View saveAsTemplateButton;

  /**
   * No fragment field holds this view, so this is the only reference used to clear its click
   * listener.
   */
  private View accountStateView;

  /**
   * Like accountStateView, bound only for its click handler and never exposed to the fragment.
   */
  private View checkButton;

  /**
   * Precondition: source must already contain every id looked up here; a missing id or a view of
   * the wrong class throws during construction, and the message includes the quoted description.
   */
  public ForeignPaymentOrderZapadFragment_ViewBinding(final ForeignPaymentOrderZapadFragment target,
      View source) {
    // Stored for unbind only; the listeners below capture the final parameter, not this field, so
    // nulling this field does not stop them from reaching the fragment.
    this.target = target;

    target.mTextViewFromAccountType = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    target.mTextViewFromAccountName = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    target.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // Scratch variable reused for each view that needs both a fragment field and a listener.
    View view;
    // The quoted description names both the field and the handler, and appears only in the error
    // raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
    // castView returns the same object as view, checked against EditTextCustom, so the field and
    // the private copy refer to one view.
    target.mEditTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    amountEditView = view;
    // Focus listeners fire on both gain and loss, so the handler gets true when the field is
    // entered and false when it is left; the View argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAmount(hasFocus);
      }
    });
    // Same pattern as the amount field: the field, a private copy, and a focus listener that
    // forwards only hasFocus.
    view = Utils.findRequiredView(source, R.id.editTextName, "field 'mEditTextName' and method 'onFocusChangeEditTextName'");
    target.mEditTextName = Utils.castView(view, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
    nameEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextAddress, "field 'mEditTextAddress' and method 'onFocusChangeEditTextAddress'");
    target.mEditTextAddress = Utils.castView(view, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
    addressEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAddress(hasFocus);
      }
    });
    // Every focus handler in this constructor takes just the boolean, so each field needs its own
    // listener and its own handler method.
    view = Utils.findRequiredView(source, R.id.editTextCity, "field 'mEditTextCity' and method 'onFocusChangeEditTextCity'");
    target.mEditTextCity = Utils.castView(view, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
    cityEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextCity(hasFocus);
      }
    });
    // Plain lookups like this one set a fragment field but attach no listener, so they need no
    // private copy.
    target.mTextViewPayments = Utils.findRequiredViewAsType(source, R.id.textViewPayments, "field 'mTextViewPayments'", TextViewCustom.class);
    // Last of the focus-bound fields; the description field gets the same treatment as name,
    // address and city.
    view = Utils.findRequiredView(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription' and method 'onFocusChangeEditTextPaymentDescription'");
    target.mEditTextPaymentDescription = Utils.castView(view, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
    paymentDescriptionEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextPaymentDescription(hasFocus);
      }
    });
    // DebouncingOnClickListener drops a click that comes before the main thread has handled the
    // previous one, so a quick double tap runs onClickDate only once.
    view = Utils.findRequiredView(source, R.id.textViewOnDate, "field 'mTextViewOnDate' and method 'onClickDate'");
    target.mTextViewOnDate = Utils.castView(view, R.id.textViewOnDate, "field 'mTextViewOnDate'", TextViewCustom.class);
    onDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
    // The template row is also debounced; onClickTemplate gets no argument about which view was
    // tapped.
    view = Utils.findRequiredView(source, R.id.textViewTemplate, "field 'mTextViewTemplate' and method 'onClickTemplate'");
    target.mTextViewTemplate = Utils.castView(view, R.id.textViewTemplate, "field 'mTextViewTemplate'", TextViewCustom.class);
    templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    // Each typed lookup checks the class at bind time, so a layout that declares a different
    // widget here fails at once rather than at first use.
    target.zapadCurrencyPicker = Utils.findRequiredViewAsType(source, R.id.zapadCurrencyPicker, "field 'zapadCurrencyPicker'", TextViewCustom.class);
    target.userCountryLayout = Utils.findRequiredViewAsType(source, R.id.userCountryLayout, "field 'userCountryLayout'", ConstraintLayout.class);
    target.userCountryInput = Utils.findRequiredViewAsType(source, R.id.userCountryInput, "field 'userCountryInput'", TextViewCustom.class);
    // This one is cast only to the platform TextView, so any TextView subclass in the layout is
    // accepted, unlike the TextViewCustom fields around it.
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewFromAccountTitle = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustom.class);
    target.mTextViewAmountTitle = Utils.findRequiredViewAsType(source, R.id.textViewAmountTitle, "field 'mTextViewAmountTitle'", TextViewCustom.class);
    target.mTextViewTitleTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitleTitle, "field 'mTextViewTitleTitle'", TextViewCustom.class);
    target.mTextViewCityTitle = Utils.findRequiredViewAsType(source, R.id.textViewCityTitle, "field 'mTextViewCityTitle'", TextViewCustom.class);
    target.mTextViewPaymentDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.textViewPaymentDescriptionTitle, "field 'mTextViewPaymentDescriptionTitle'", TextViewCustom.class);
    // This title view also calls onClickDate; the handler takes no argument and cannot tell
    // whether the title or the value was tapped.
    view = Utils.findRequiredView(source, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle' and method 'onClickDate'");
    target.mTextViewOnDateTitle = Utils.castView(view, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle'", TextViewCustom.class);
    onDateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
    // Error labels for the date and the country are bound but get no listener; the fragment
    // decides when they show.
    target.mTextViewErrorDate = Utils.findRequiredViewAsType(source, R.id.textViewErrorDate, "field 'mTextViewErrorDate'", TextViewCustom.class);
    target.mTextViewErrorCountry = Utils.findRequiredViewAsType(source, R.id.textViewErrorCountry, "field 'mTextViewErrorCountry'", TextViewCustom.class);
    // TextInputLayout wrappers are bound separately from the edit fields they wrap, so the
    // fragment holds both the wrapper and the inner field.
    target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAmount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAddress, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutPaymentDescription = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPaymentDescription, "field 'mTextInputLayoutPaymentDescription'", TextInputLayout.class);
    target.mTextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // The pay button is bound as a plain Button and its clicks are debounced, so a double tap
    // reaches onClickPay once.
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'mButtonPay' and method 'onClickPay'");
    target.mButtonPay = Utils.castView(view, R.id.buttonPay, "field 'mButtonPay'", Button.class);
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
    // The save button follows the same debounced pattern as pay and calls onClickSave.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'mButtonSave' and method 'onClickSave'");
    target.mButtonSave = Utils.castView(view, R.id.buttonSave, "field 'mButtonSave'", Button.class);
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.mPaymentOrderFragmentConstraintLayout = Utils.findRequiredViewAsType(source, R.id.paymentOrderFragmentConstraintLayout, "field 'mPaymentOrderFragmentConstraintLayout'", ConstraintLayout.class);
    // Unlike pay and save, this field is typed ButtonCustom, so the layout must supply that class
    // or the cast here throws.
    view = Utils.findRequiredView(source, R.id.buttonSaveAsTemplate, "field 'buttonSaveAsTemplate' and method 'onClickSaveAsTemplate'");
    target.buttonSaveAsTemplate = Utils.castView(view, R.id.buttonSaveAsTemplate, "field 'buttonSaveAsTemplate'", ButtonCustom.class);
    saveAsTemplateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveAsTemplate();
      }
    });
    // From here to the IBAN fields the views come in layout and input pairs for the transaction
    // type, fees, user bank and correspondent bank; none get listeners.
    target.transactionTypeLayout = Utils.findRequiredViewAsType(source, R.id.transactionTypeLayout, "field 'transactionTypeLayout'", ConstraintLayout.class);
    target.transactionTypeInput = Utils.findRequiredViewAsType(source, R.id.transactionTypeInput, "field 'transactionTypeInput'", TextViewCustom.class);
    target.textInputLayoutFeeAmount = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFeeAmount, "field 'textInputLayoutFeeAmount'", TextInputLayout.class);
    target.editTextFeeAmount = Utils.findRequiredViewAsType(source, R.id.editTextFeeAmount, "field 'editTextFeeAmount'", EditTextCustom.class);
    target.textInputLayoutTotalAmount = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTotalAmount, "field 'textInputLayoutTotalAmount'", TextInputLayout.class);
    target.editTextTotalAmount = Utils.findRequiredViewAsType(source, R.id.editTextTotalAmount, "field 'editTextTotalAmount'", EditTextCustom.class);
    target.inoChargeLayout = Utils.findRequiredViewAsType(source, R.id.inoChargeLayout, "field 'inoChargeLayout'", ConstraintLayout.class);
    target.inoChargeInput = Utils.findRequiredViewAsType(source, R.id.inoChargeInput, "field 'inoChargeInput'", TextViewCustom.class);
    target.userTypeLayout = Utils.findRequiredViewAsType(source, R.id.userTypeLayout, "field 'userTypeLayout'", ConstraintLayout.class);
    target.userTypeInput = Utils.findRequiredViewAsType(source, R.id.userTypeInput, "field 'userTypeInput'", TextViewCustom.class);
    target.userBICLayout = Utils.findRequiredViewAsType(source, R.id.userBICLayout, "field 'userBICLayout'", ConstraintLayout.class);
    target.userBICNumberInput = Utils.findRequiredViewAsType(source, R.id.userBICNumberInput, "field 'userBICNumberInput'", TextViewCustom.class);
    // Both a picker-style input and a manual-entry field are bound for the user bank BIC; both
    // exist at once, and the fragment controls which one is used.
    target.textInputLayoutUserBicManualInput = Utils.findRequiredViewAsType(source, R.id.textInputLayoutUserBicManualInput, "field 'textInputLayoutUserBicManualInput'", TextInputLayout.class);
    target.editTextUserBankBicManualInput = Utils.findRequiredViewAsType(source, R.id.editTextUserBankBicManualInput, "field 'editTextUserBankBicManualInput'", EditTextCustom.class);
    target.textInputLayoutUserTitle = Utils.findRequiredViewAsType(source, R.id.textInputLayoutUserTitle, "field 'textInputLayoutUserTitle'", TextInputLayout.class);
    target.editTextUserTitle = Utils.findRequiredViewAsType(source, R.id.editTextUserTitle, "field 'editTextUserTitle'", EditTextCustom.class);
    target.textInputLayoutUserPlace = Utils.findRequiredViewAsType(source, R.id.textInputLayoutUserPlace, "field 'textInputLayoutUserPlace'", TextInputLayout.class);
    target.editTextUserPlace = Utils.findRequiredViewAsType(source, R.id.editTextUserPlace, "field 'editTextUserPlace'", EditTextCustom.class);
    target.textInputLayoutUserAddress = Utils.findRequiredViewAsType(source, R.id.textInputLayoutUserAddress, "field 'textInputLayoutUserAddress'", TextInputLayout.class);
    target.editTextUserAddress = Utils.findRequiredViewAsType(source, R.id.editTextUserAddress, "field 'editTextUserAddress'", EditTextCustom.class);
    target.userBankCountryLayout = Utils.findRequiredViewAsType(source, R.id.userBankCountryLayout, "field 'userBankCountryLayout'", ConstraintLayout.class);
    target.userBankCountryInput = Utils.findRequiredViewAsType(source, R.id.userBankCountryInput, "field 'userBankCountryInput'", TextViewCustom.class);
    target.correspondentBICLayout = Utils.findRequiredViewAsType(source, R.id.correspondentBICLayout, "field 'correspondentBICLayout'", ConstraintLayout.class);
    target.correspondentBICNumberInput = Utils.findRequiredViewAsType(source, R.id.correspondentBICNumberInput, "field 'correspondentBICNumberInput'", TextViewCustom.class);
    // The correspondent bank has the same picker and manual-entry pair as the user bank, in the
    // same order.
    target.textInputLayoutCorrespondentBicManualInput = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCorrespondentBicManualInput, "field 'textInputLayoutCorrespondentBicManualInput'", TextInputLayout.class);
    target.editTextCorrespondentBankBicManualInput = Utils.findRequiredViewAsType(source, R.id.editTextCorrespondentBankBicManualInput, "field 'editTextCorrespondentBankBicManualInput'", EditTextCustom.class);
    target.textInputLayoutCorrespondentTitle = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCorrespondentTitle, "field 'textInputLayoutCorrespondentTitle'", TextInputLayout.class);
    target.editTextCorrespondentTitle = Utils.findRequiredViewAsType(source, R.id.editTextCorrespondentTitle, "field 'editTextCorrespondentTitle'", EditTextCustom.class);
    target.textInputLayoutCorrespondentPlace = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCorrespondentPlace, "field 'textInputLayoutCorrespondentPlace'", TextInputLayout.class);
    target.editTextCorrespondentPlace = Utils.findRequiredViewAsType(source, R.id.editTextCorrespondentPlace, "field 'editTextCorrespondentPlace'", EditTextCustom.class);
    target.textInputLayoutCorrespondentAddress = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCorrespondentAddress, "field 'textInputLayoutCorrespondentAddress'", TextInputLayout.class);
    target.editTextCorrespondentAddress = Utils.findRequiredViewAsType(source, R.id.editTextCorrespondentAddress, "field 'editTextCorrespondentAddress'", EditTextCustom.class);
    target.correspondentBankCountryLayout = Utils.findRequiredViewAsType(source, R.id.correspondentBankCountryLayout, "field 'correspondentBankCountryLayout'", ConstraintLayout.class);
    target.correspondentBankCountryInput = Utils.findRequiredViewAsType(source, R.id.correspondentBankCountryInput, "field 'correspondentBankCountryInput'", TextViewCustom.class);
    target.basisOfPaymentLayout = Utils.findRequiredViewAsType(source, R.id.basisOfPaymentLayout, "field 'basisOfPaymentLayout'", ConstraintLayout.class);
    target.basisOfPaymentInput = Utils.findRequiredViewAsType(source, R.id.basisOfPaymentInput, "field 'basisOfPaymentInput'", TextViewCustom.class);
    target.cargoPaymentLayout = Utils.findRequiredViewAsType(source, R.id.cargoPaymentLayout, "field 'cargoPaymentLayout'", ConstraintLayout.class);
    target.cargoPaymentInput = Utils.findRequiredViewAsType(source, R.id.cargoPaymentInput, "field 'cargoPaymentInput'", TextViewCustom.class);
    // The IBAN edit field, its title and its wrapper are bound without listeners, unlike the name
    // and address fields above.
    target.mEditTextIBAN = Utils.findRequiredViewAsType(source, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
    target.mTextViewIBANTitle = Utils.findRequiredViewAsType(source, R.id.textViewIBANTitle, "field 'mTextViewIBANTitle'", TextViewCustom.class);
    target.mTextInputLayoutIBAN = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIBAN, "field 'mTextInputLayoutIBAN'", TextInputLayout.class);
    // The field name ibanLayout does not match the id ibanInputLayout, so a search by one name
    // will not find the other.
    target.ibanLayout = Utils.findRequiredViewAsType(source, R.id.ibanInputLayout, "field 'ibanLayout'", ConstraintLayout.class);
    // The description names only a method because no fragment field receives this view; it is
    // bound purely for its click handler.
    view = Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccounts'");
    accountStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccounts();
      }
    });
    // Like the account-state row, the check button is stored only here and handled through
    // onClickCheck.
    view = Utils.findRequiredView(source, R.id.buttonCheck, "method 'onClickCheck'");
    checkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheck();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches the listeners through the private copies,
   * and leaves this object unusable.
   */
  @Override
  public void unbind() {
    // A local copy lets the method keep using the fragment after this.target has been set to null.
    ForeignPaymentOrderZapadFragment target = this.target;
    // Guards against a second unbind; without it the calls below would fail with a null pointer on
    // the already-cleared private fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other work, so even a partial unbind marks the binding as spent.
    this.target = null;

    // Every fragment field set in the constructor is reset here, including those without
    // listeners, so the fragment keeps no reference to the old view tree.
    target.mTextViewFromAccountType = null;
    target.mTextViewFromAccountName = null;
    target.mTextViewFromAccountIBAN = null;
    target.mEditTextAmount = null;
    target.mEditTextName = null;
    target.mEditTextAddress = null;
    target.mEditTextCity = null;
    target.mTextViewPayments = null;
    target.mEditTextPaymentDescription = null;
    target.mTextViewOnDate = null;
    target.mTextViewTemplate = null;
    target.zapadCurrencyPicker = null;
    target.userCountryLayout = null;
    target.userCountryInput = null;
    target.mTextViewAddress = null;
    target.mTextViewFromAccountTitle = null;
    target.mTextViewAmountTitle = null;
    target.mTextViewTitleTitle = null;
    target.mTextViewCityTitle = null;
    target.mTextViewPaymentDescriptionTitle = null;
    target.mTextViewOnDateTitle = null;
    target.mTextViewErrorDate = null;
    target.mTextViewErrorCountry = null;
    target.mTextInputLayoutAmount = null;
    target.mTextInputLayoutAddress = null;
    target.mTextInputLayoutCity = null;
    target.mTextInputLayoutPaymentDescription = null;
    target.mTextInputLayoutName = null;
    target.mButtonPay = null;
    target.mButtonSave = null;
    target.mPaymentOrderFragmentConstraintLayout = null;
    target.buttonSaveAsTemplate = null;
    target.transactionTypeLayout = null;
    target.transactionTypeInput = null;
    target.textInputLayoutFeeAmount = null;
    target.editTextFeeAmount = null;
    target.textInputLayoutTotalAmount = null;
    target.editTextTotalAmount = null;
    target.inoChargeLayout = null;
    target.inoChargeInput = null;
    target.userTypeLayout = null;
    target.userTypeInput = null;
    target.userBICLayout = null;
    target.userBICNumberInput = null;
    target.textInputLayoutUserBicManualInput = null;
    target.editTextUserBankBicManualInput = null;
    target.textInputLayoutUserTitle = null;
    target.editTextUserTitle = null;
    target.textInputLayoutUserPlace = null;
    target.editTextUserPlace = null;
    target.textInputLayoutUserAddress = null;
    target.editTextUserAddress = null;
    target.userBankCountryLayout = null;
    target.userBankCountryInput = null;
    target.correspondentBICLayout = null;
    target.correspondentBICNumberInput = null;
    target.textInputLayoutCorrespondentBicManualInput = null;
    target.editTextCorrespondentBankBicManualInput = null;
    target.textInputLayoutCorrespondentTitle = null;
    target.editTextCorrespondentTitle = null;
    target.textInputLayoutCorrespondentPlace = null;
    target.editTextCorrespondentPlace = null;
    target.textInputLayoutCorrespondentAddress = null;
    target.editTextCorrespondentAddress = null;
    target.correspondentBankCountryLayout = null;
    target.correspondentBankCountryInput = null;
    target.basisOfPaymentLayout = null;
    target.basisOfPaymentInput = null;
    target.cargoPaymentLayout = null;
    target.cargoPaymentInput = null;
    target.mEditTextIBAN = null;
    target.mTextViewIBANTitle = null;
    target.mTextInputLayoutIBAN = null;
    target.ibanLayout = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep an
    // anonymous listener that still holds the captured fragment and could call it after unbind.
    amountEditView.setOnFocusChangeListener(null);
    amountEditView = null;
    nameEditView.setOnFocusChangeListener(null);
    nameEditView = null;
    addressEditView.setOnFocusChangeListener(null);
    addressEditView = null;
    cityEditView.setOnFocusChangeListener(null);
    cityEditView = null;
    paymentDescriptionEditView.setOnFocusChangeListener(null);
    paymentDescriptionEditView = null;
    // Click listeners are removed the same way as the focus listeners above, by passing null to
    // the matching setter.
    onDateView.setOnClickListener(null);
    onDateView = null;
    templateView.setOnClickListener(null);
    templateView = null;
    onDateTitleView.setOnClickListener(null);
    onDateTitleView = null;
    payButton.setOnClickListener(null);
    payButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    saveAsTemplateButton.setOnClickListener(null);
    saveAsTemplateButton = null;
    // This private field is the only route back to the account-state row, so it must be cleared
    // here or the listener would outlive the binding.
    accountStateView.setOnClickListener(null);
    accountStateView = null;
    // The check button is the last listener to be detached; after this nothing in this object
    // refers to any view or to the fragment.
    checkButton.setOnClickListener(null);
    checkButton = null;
  }
}
