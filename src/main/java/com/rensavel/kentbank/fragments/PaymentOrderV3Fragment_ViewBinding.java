/*
 * Binds a payment order layout to PaymentOrderV3Fragment. The constructor finds each view by id
 * under the given root view and stores it in a fragment field. For views that need one, it also
 * attaches a click, focus-change or item-selected listener that calls a fragment method. Each view
 * that gets a listener is also kept in a private field of this object, and only the constructor
 * and unbind() use that state. unbind() must come after the constructor and may run only once: it
 * nulls every fragment field it set, then removes each listener it attached and drops its own view
 * references. A missing or wrongly typed view fails a required lookup and stops the whole binding,
 * while an optional lookup just leaves its field null.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

/**
 * Connects the views of a PaymentOrderV3Fragment layout to its fields and handler methods, and
 * releases them again in unbind(). Each view that gets a listener is also kept in its own field here,
 * so unbind() can detach exactly the listeners this class attached.
 */
public class PaymentOrderV3Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in and whose handlers are called. It is non-null from
   * construction until the first unbind(), which sets it to null and later treats that null as the
   * sign that bindings are already cleared.
   */
  private PaymentOrderV3Fragment target;

  /**
   * This field and the twenty below each hold exactly one view that got a listener, one field per
   * listener. The constructor sets them and unbind() reads them, detaching each listener and then
   * nulling the field. Views bound without a listener get no field here.
   */
  private View relativeLayoutPurposeCodeView;

  private View editTextAmountView;

  private View editTextIBANView;

  private View editTextNameView;

  private View editTextAddressView;

  private View editTextCityView;

  private View editTextModelView;

  private View editTextConfirmationCallNumberView;

  private View editTextPaymentDescriptionView;

  private View textViewOnDateView;

  private View textViewTemplateView;

  private View relativeLayoutCountryView;

  private View spinnerEnterCountryView;

  private View textViewCountryView;

  private View textViewOnDateTitleView;

  private View buttonPayView;

  private View buttonSaveView;

  private View editTextCurrencyView;

  private View relativeLayoutAccountStateView;

  private View relativeLayoutAdditionalInfoView;

  private View buttonSaveAsTemplateView;

  /**
   * fragment is final because every anonymous listener below captures it. Those listeners keep the
   * fragment reachable from the views until unbind() detaches them.
   */
  public PaymentOrderV3Fragment_ViewBinding(final PaymentOrderV3Fragment fragment, View source) {
    // Stored before any lookup, so unbind() can later reach the fragment through this field and
    // can also use it to detect a second call.
    this.target = fragment;

    // Reused for every view that needs both a fragment field and a listener. It holds the raw View
    // just long enough to cast it for the field, keep it in a private field and attach the
    // listener.
    View view;
    // A required lookup throws if the layout under source has no view with this id or the view is
    // not an EditTextCustom, and the binding then never completes. The quoted text only names the
    // field in that error message. Every findRequiredViewAsType line below works the same way.
    fragment.editTextBuildingNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextBuildingNumber, "field 'editTextBuildingNumber'", EditTextCustom.class);
    fragment.editTextPostCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextPostCode, "field 'editTextPostCode'", EditTextCustom.class);
    fragment.imageViewPurposeCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewPurposeCode, "field 'imageViewPurposeCode'", ImageView.class);
    fragment.textViewPurposeCodeTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPurposeCodeTitle, "field 'textViewPurposeCodeTitle'", TextViewCustomColored.class);
    fragment.textViewPurposeCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPurposeCode, "field 'textViewPurposeCode'", TextViewCustom.class);
    // Tapping this layout calls onClickPurposeCode. The layout is also kept in
    // relativeLayoutPurposeCodeView so unbind() can remove the click listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutPurposeCode, "field 'relativeLayoutPurposeCode' and method 'onClickPurposeCode'");
    fragment.relativeLayoutPurposeCode = butterknife.internal.Utils.castView(view, R.id.relativeLayoutPurposeCode, "field 'relativeLayoutPurposeCode'", RelativeLayout.class);
    relativeLayoutPurposeCodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickPurposeCode();
      }
    });
    fragment.textViewBuildingNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewBuildingNumber, "field 'textViewBuildingNumber'", TextViewCustomColored.class);
    // An optional lookup sets the fragment field to null when the layout has no view with this id,
    // instead of failing. Fragment code must therefore null-check this field and the next three
    // before using them.
    fragment.textInputLayoutBuildingNumber = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.textInputLayoutBuildingNumber, "field 'textInputLayoutBuildingNumber'", TextInputLayout.class);
    fragment.textViewPostCodeTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.textViewPostCodeTitle, "field 'textViewPostCodeTitle'", TextViewCustomColored.class);
    fragment.textInputLayoutPostCode = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.textInputLayoutPostCode, "field 'textInputLayoutPostCode'", TextInputLayout.class);
    // The id accountTypeRG and the field name accountTypeRadioGroup differ. The id picks the view,
    // and the quoted description only carries the field name for messages.
    fragment.accountTypeRadioGroup = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.accountTypeRG, "field 'accountTypeRadioGroup'", RadioGroup.class);
    fragment.mTextViewFromAccountType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    fragment.mTextViewFromAccountName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    fragment.mTextViewFromAccountIBAN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // This is the two-step form of a required lookup. findRequiredView fetches a plain View so it
    // can take a listener, then castView checks its type for the fragment field and throws with
    // the description if it is not an EditTextCustom. The description names both the field and the
    // handler, so an error points at either one.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
    fragment.mEditTextAmount = butterknife.internal.Utils.castView(view, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    editTextAmountView = view;
    // A plain focus listener with no debouncing: the fragment gets every gain and loss of focus,
    // with hasFocus true on gain and false on loss, and the View argument is dropped. The edit
    // fields that follow, down to the payment description, use the same pattern, each with its own
    // handler.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextAmount(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextIBAN, "field 'mEditTextIBAN' and method 'onFocusChangeEditTextIBAN'");
    fragment.mEditTextIBAN = butterknife.internal.Utils.castView(view, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
    editTextIBANView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextIBAN(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextName, "field 'mEditTextName' and method 'onFocusChangeEditTextName'");
    fragment.mEditTextName = butterknife.internal.Utils.castView(view, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
    editTextNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextName(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextAddress, "field 'mEditTextAddress' and method 'onFocusChangeEditTextAddress'");
    fragment.mEditTextAddress = butterknife.internal.Utils.castView(view, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
    editTextAddressView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextAddress(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextCity, "field 'mEditTextCity' and method 'onFocusChangeEditTextCity'");
    fragment.mEditTextCity = butterknife.internal.Utils.castView(view, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
    editTextCityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextCity(hasFocus);
      }
    });
    // Bound without a listener, so only the fragment field is set and this object keeps no
    // reference to the view for unbind().
    fragment.mTextViewPayments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPayments, "field 'mTextViewPayments'", TextViewCustom.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextModel, "field 'mEditTextModel' and method 'onFocusChangeEditTextModel'");
    fragment.mEditTextModel = butterknife.internal.Utils.castView(view, R.id.editTextModel, "field 'mEditTextModel'", EditTextCustom.class);
    editTextModelView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextModel(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber' and method 'onFocusChangeEditTextConfirmationCallNumber'");
    fragment.mEditTextConfirmationCallNumber = butterknife.internal.Utils.castView(view, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber'", EditTextCustom.class);
    editTextConfirmationCallNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextConfirmationCallNumber(hasFocus);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription' and method 'onFocusChangeEditTextPaymentDescription'");
    fragment.mEditTextPaymentDescription = butterknife.internal.Utils.castView(view, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
    editTextPaymentDescriptionView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEditTextPaymentDescription(hasFocus);
      }
    });
    // The date text here and the date title at textViewOnDateTitle both call onClickDate, so the
    // handler cannot tell which one was tapped. Each view still has its own private field, so
    // unbind() clears both listeners.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewOnDate, "field 'mTextViewOnDate' and method 'onClickDate'");
    fragment.mTextViewOnDate = butterknife.internal.Utils.castView(view, R.id.textViewOnDate, "field 'mTextViewOnDate'", TextViewCustom.class);
    textViewOnDateView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that come
    // before it re-enables itself shortly after. A quick double tap therefore normally calls the
    // handler only once. Every click listener in this constructor uses this class.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDate();
      }
    });
    // Tapping the template text calls onClickTemplate, with the same debouncing as the other click
    // targets.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewTemplate, "field 'mTextViewTemplate' and method 'onClickTemplate'");
    fragment.mTextViewTemplate = butterknife.internal.Utils.castView(view, R.id.textViewTemplate, "field 'mTextViewTemplate'", TextViewCustom.class);
    textViewTemplateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickTemplate();
      }
    });
    // The BIC title and BIC input are bound without listeners, so nothing here reports their
    // changes to the fragment.
    fragment.mTextViewBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewBIC, "field 'mTextViewBIC'", TextViewCustom.class);
    fragment.mEditTextBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextBIC, "field 'mEditTextBIC'", EditTextCustom.class);
    // Country has two tap targets, this layout and textViewCountry further down, and both call
    // countryClicked. The spinner between them is wired separately, to spinnerItemSelected.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry' and method 'countryClicked'");
    fragment.mRelativeLayoutCountry = butterknife.internal.Utils.castView(view, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry'", RelativeLayout.class);
    relativeLayoutCountryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.countryClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry' and method 'spinnerItemSelected'");
    fragment.mSpinnerEnterCountry = butterknife.internal.Utils.castView(view, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry'", Spinner.class);
    // Spinner selections are reported through AdapterView's item-selected listener, so the view is
    // cast to AdapterView before the listener is set, and unbind() repeats the same cast to clear
    // it. Only the selected position reaches the fragment; the item view and row id are dropped.
    spinnerEnterCountryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        fragment.spinnerItemSelected(position);
      }

      // Left empty, so the fragment is never told when the spinner's selection disappears, for
      // example when its adapter becomes empty.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewCountry, "field 'mTextViewCountry' and method 'countryClicked'");
    fragment.mTextViewCountry = butterknife.internal.Utils.castView(view, R.id.textViewCountry, "field 'mTextViewCountry'", TextViewCustom.class);
    textViewCountryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.countryClicked();
      }
    });
    // mTextViewAddress is checked only as a TextView, while the titles below require
    // TextViewCustom. Any TextView subclass with this id therefore passes the check.
    fragment.mTextViewAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
    fragment.mTextViewFromAccountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustom.class);
    fragment.mTextViewAmountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewAmountTitle, "field 'mTextViewAmountTitle'", TextViewCustom.class);
    fragment.mTextViewIBANTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewIBANTitle, "field 'mTextViewIBANTitle'", TextViewCustom.class);
    fragment.mTextViewTitleTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitleTitle, "field 'mTextViewTitleTitle'", TextViewCustom.class);
    fragment.mTextViewCityTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCityTitle, "field 'mTextViewCityTitle'", TextViewCustom.class);
    fragment.mTextViewModelTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewModelTitle, "field 'mTextViewModelTitle'", TextViewCustom.class);
    fragment.mTextViewNumberOfValidationTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewNumberOfValidationTitle, "field 'mTextViewNumberOfValidationTitle'", TextViewCustom.class);
    fragment.mTextViewPaymentDescriptionTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewPaymentDescriptionTitle, "field 'mTextViewPaymentDescriptionTitle'", TextViewCustom.class);
    // Tapping the date title behaves exactly like tapping the date value above: both reach
    // onClickDate through their own debounced listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle' and method 'onClickDate'");
    fragment.mTextViewOnDateTitle = butterknife.internal.Utils.castView(view, R.id.textViewOnDateTitle, "field 'mTextViewOnDateTitle'", TextViewCustom.class);
    textViewOnDateTitleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDate();
      }
    });
    // The date and country error labels are bound without listeners. Showing or hiding them is up
    // to the fragment's own code.
    fragment.mTextViewErrorDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewErrorDate, "field 'mTextViewErrorDate'", TextViewCustom.class);
    fragment.mTextViewErrorCountry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewErrorCountry, "field 'mTextViewErrorCountry'", TextViewCustom.class);
    // Every TextInputLayout bound from here on is required. Only the building-number and post-code
    // wrappers near the top are optional and may be null.
    fragment.mTextInputLayoutAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutAmount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
    fragment.mTextInputLayoutAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutAddress, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    fragment.mTextInputLayoutBIC = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutBIC, "field 'mTextInputLayoutBIC'", TextInputLayout.class);
    fragment.mTextInputLayoutCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    fragment.mTextInputLayoutConfirmationCallNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutConfirmationCallNumber, "field 'mTextInputLayoutConfirmationCallNumber'", TextInputLayout.class);
    fragment.mTextInputLayoutIBAN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutIBAN, "field 'mTextInputLayoutIBAN'", TextInputLayout.class);
    fragment.mTextInputLayoutModel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutModel, "field 'mTextInputLayoutModel'", TextInputLayout.class);
    fragment.mTextInputLayoutPaymentDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutPaymentDescription, "field 'mTextInputLayoutPaymentDescription'", TextInputLayout.class);
    fragment.mTextInputLayoutName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // The Pay and Save buttons are each debounced on their own listener, so a fast double tap on
    // Pay normally leads to a single onClickPay call.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonPay, "field 'mButtonPay' and method 'onClickPay'");
    fragment.mButtonPay = butterknife.internal.Utils.castView(view, R.id.buttonPay, "field 'mButtonPay'", Button.class);
    buttonPayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickPay();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonSave, "field 'mButtonSave' and method 'onClickSave'");
    fragment.mButtonSave = butterknife.internal.Utils.castView(view, R.id.buttonSave, "field 'mButtonSave'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickSave();
      }
    });
    // Although the field is named editTextCurrency, it is checked only as a TextView and reacts to
    // clicks rather than focus changes, unlike the EditTextCustom fields above. A tap calls
    // onClickCurrency.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextCurrency, "field 'editTextCurrency' and method 'onClickCurrency'");
    fragment.editTextCurrency = butterknife.internal.Utils.castView(view, R.id.editTextCurrency, "field 'editTextCurrency'", TextView.class);
    editTextCurrencyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickCurrency();
      }
    });
    fragment.mPaymentOrderFragmentRelativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.paymentOrderFragmentRelativeLayout, "field 'mPaymentOrderFragmentRelativeLayout'", RelativeLayout.class);
    // spinnerCurrency gets no item-selected listener here, unlike mSpinnerEnterCountry, so its
    // selection changes do not reach the fragment through this class.
    fragment.spinnerCurrency = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'spinnerCurrency'", Spinner.class);
    // The fragment has no field for this view and the next two; only their click handlers are
    // connected. The references kept here are the only ones this class holds, and unbind() uses them to
    // detach the listeners.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccounts'");
    relativeLayoutAccountStateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickAccounts();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.relativeLayoutAdditionalInfo, "method 'onClickAdditionalInfo'");
    relativeLayoutAdditionalInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickAdditionalInfo();
      }
    });
    // Save as template is a separate button from mButtonSave: taps here call
    // onClickSaveAsTemplate, not onClickSave.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonSaveAsTemplate, "method 'onClickSaveAsTemplate'");
    buttonSaveAsTemplateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickSaveAsTemplate();
      }
    });
  }

  /**
   * Works in two passes: first it nulls every fragment field the constructor set, including
   * optional ones that may already be null, then it removes every listener it attached. When it
   * returns, no listener set in the constructor is still attached, and the fragment fields no
   * longer point at the views.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // reaches the fragment through the local.
    PaymentOrderV3Fragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so a later call always reports the bindings as cleared and
    // never repeats the teardown.
    this.target = null;

    // Fragment code must not use these fields after this point, because they stay null until some
    // new binding fills them again.
    target.editTextBuildingNumber = null;
    target.editTextPostCode = null;
    target.imageViewPurposeCode = null;
    target.textViewPurposeCodeTitle = null;
    target.textViewPurposeCode = null;
    target.relativeLayoutPurposeCode = null;
    target.textViewBuildingNumber = null;
    // Optional fields are nulled the same way. If the layout lacked the view, the field was
    // already null and this line changes nothing.
    target.textInputLayoutBuildingNumber = null;
    target.textViewPostCodeTitle = null;
    target.textInputLayoutPostCode = null;
    target.accountTypeRadioGroup = null;
    target.mTextViewFromAccountType = null;
    target.mTextViewFromAccountName = null;
    target.mTextViewFromAccountIBAN = null;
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
    target.mButtonPay = null;
    target.mButtonSave = null;
    target.editTextCurrency = null;
    target.mPaymentOrderFragmentRelativeLayout = null;
    target.spinnerCurrency = null;

    // Every listener attached in the constructor is removed here, each with the same setter type
    // that added it: click, focus, or item-selected. A view can outlive this binding. Until its
    // listener is removed, it still holds an anonymous listener that refers to the fragment. Any
    // view added to the constructor with a listener needs a matching line in this block, or unbind()
    // leaves that listener attached.
    relativeLayoutPurposeCodeView.setOnClickListener(null);
    // Each private reference is dropped right after its listener is removed, so this object holds
    // no views once unbind() returns.
    relativeLayoutPurposeCodeView = null;
    editTextAmountView.setOnFocusChangeListener(null);
    editTextAmountView = null;
    editTextIBANView.setOnFocusChangeListener(null);
    editTextIBANView = null;
    editTextNameView.setOnFocusChangeListener(null);
    editTextNameView = null;
    editTextAddressView.setOnFocusChangeListener(null);
    editTextAddressView = null;
    editTextCityView.setOnFocusChangeListener(null);
    editTextCityView = null;
    editTextModelView.setOnFocusChangeListener(null);
    editTextModelView = null;
    editTextConfirmationCallNumberView.setOnFocusChangeListener(null);
    editTextConfirmationCallNumberView = null;
    editTextPaymentDescriptionView.setOnFocusChangeListener(null);
    editTextPaymentDescriptionView = null;
    textViewOnDateView.setOnClickListener(null);
    textViewOnDateView = null;
    textViewTemplateView.setOnClickListener(null);
    textViewTemplateView = null;
    relativeLayoutCountryView.setOnClickListener(null);
    relativeLayoutCountryView = null;
    ((AdapterView<?>) spinnerEnterCountryView).setOnItemSelectedListener(null);
    // The spinner's listener was cleared just above through the same AdapterView cast the
    // constructor used. It is the only view here whose listener is an item-selected listener
    // rather than a click or focus listener.
    spinnerEnterCountryView = null;
    textViewCountryView.setOnClickListener(null);
    textViewCountryView = null;
    textViewOnDateTitleView.setOnClickListener(null);
    textViewOnDateTitleView = null;
    buttonPayView.setOnClickListener(null);
    buttonPayView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    editTextCurrencyView.setOnClickListener(null);
    editTextCurrencyView = null;
    relativeLayoutAccountStateView.setOnClickListener(null);
    relativeLayoutAccountStateView = null;
    relativeLayoutAdditionalInfoView.setOnClickListener(null);
    relativeLayoutAdditionalInfoView = null;
    buttonSaveAsTemplateView.setOnClickListener(null);
    buttonSaveAsTemplateView = null;
  }
}
