/*
 * Connects a PaymentOrderV2Fragment to its inflated layout and later disconnects it. The
 * constructor finds each required view by resource id under source, casts it, stores it in a
 * fragment field, and attaches focus, click or item-selected listeners that call fragment methods.
 * Views that carry a listener are also kept in this object's own fields, so unbind can remove
 * those listeners without going through the fragment. Call unbind once after construction: it
 * nulls every fragment field it set, removes every listener, and throws if called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

public class PaymentOrderV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and callbacks. It is non-null from construction until unbind,
   * and unbind uses null here to detect that bindings were already cleared.
   */
  private PaymentOrderV2Fragment target;

  /**
   * Each view... field below holds a view that got a listener in the constructor. unbind needs
   * these references to set that listener back to null, including for views that have no matching
   * fragment field.
   */
  private View viewEditTextAmount;

  private View viewEditTextIBAN;

  private View viewEditTextName;

  private View viewEditTextAddress;

  private View viewEditTextCity;

  private View viewEditTextConfirmationCallNumber;

  private View viewEditTextPaymentDescription;

  private View viewEditTextCurrency;

  private View viewSpinnerEnterCountry;

  private View viewTextViewOnDate;

  private View viewTextViewTemplate;

  private View viewRelativeLayoutCountry;

  private View viewTextViewCountry;

  private View viewButtonPay;

  private View viewButtonSave;

  /**
   * This and the next three fields are the only references to their views: the constructor wires a
   * click handler on each but assigns no fragment field, so unbind can reach them only through
   * here.
   */
  private View viewRelativeLayoutAccountState;

  private View viewRelativeLayoutAdditionalInfo;

  private View viewButtonSaveAsTemplate;

  private View viewTextViewOnDateTitle;

  /**
   * source must be the root of a layout that contains every id used below. Each lookup fails with
   * an exception as soon as an id is missing or has the wrong view class, so a fragment is never
   * left half bound without an error. The description strings are used only in that error message.
   */
  public PaymentOrderV2Fragment_ViewBinding(final PaymentOrderV2Fragment target, View source) {
    this.target = target;

    // Scratch slot reused for every view that needs both a field and a listener, so each is looked
    // up once and then both cast and wired.
    View view;
    // Views that only need a field use the combined lookup-and-cast call and get no listener.
    target.mTextViewFromAccountType = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    target.mTextViewFromAccountName = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    target.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // The description names both the field and the handler because this one view serves both, so a
    // missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
    target.mEditTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    // Saved before the listener is attached so unbind can later detach it from this exact view.
    viewEditTextAmount = view;
    // Only the focus flag is passed on. The View argument is dropped, so each focus handler on the
    // fragment is tied to one field by its name alone.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAmount(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextIBAN, "field 'mEditTextIBAN' and method 'onFocusChangeEditTextIBAN'");
    target.mEditTextIBAN = Utils.castView(view, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
    viewEditTextIBAN = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextIBAN(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextName, "field 'mEditTextName' and method 'onFocusChangeEditTextName'");
    target.mEditTextName = Utils.castView(view, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
    viewEditTextName = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextAddress, "field 'mEditTextAddress' and method 'onFocusChangeEditTextAddress'");
    target.mEditTextAddress = Utils.castView(view, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
    viewEditTextAddress = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextAddress(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCity, "field 'mEditTextCity' and method 'onFocusChangeEditTextCity'");
    target.mEditTextCity = Utils.castView(view, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
    viewEditTextCity = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextCity(hasFocus);
      }
    });
    target.mTextViewPayments = Utils.findRequiredViewAsType(source, R.id.textViewPayments, "field 'mTextViewPayments'", TextViewCustom.class);
    // mEditTextModel is bound as a field only, so focus changes on it reach no fragment method,
    // unlike the neighbouring edit texts.
    target.mEditTextModel = Utils.findRequiredViewAsType(source, R.id.editTextModel, "field 'mEditTextModel'", EditTextCustom.class);
    view = Utils.findRequiredView(source, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber' and method 'onFocusChangeEditTextConfirmationCallNumber'");
    target.mEditTextConfirmationCallNumber = Utils.castView(view, R.id.editTextConfirmationCallNumber, "field 'mEditTextConfirmationCallNumber'", EditTextCustom.class);
    viewEditTextConfirmationCallNumber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextConfirmationCallNumber(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription' and method 'onFocusChangeEditTextPaymentDescription'");
    target.mEditTextPaymentDescription = Utils.castView(view, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
    viewEditTextPaymentDescription = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextPaymentDescription(hasFocus);
      }
    });
    // The BIC, email and mobile inputs are fields only, with no listeners, so the fragment must
    // read them directly.
    target.mEditTextBIC = Utils.findRequiredViewAsType(source, R.id.editTextBIC, "field 'mEditTextBIC'", EditTextCustom.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextCustom.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditTextCustom.class);
    // Although the field name suggests an edit text, this view is cast to TextViewCustom and
    // handled by click rather than focus.
    view = Utils.findRequiredView(source, R.id.editTextCurrency, "field 'editTextCurrency' and method 'onClickCurrency'");
    target.editTextCurrency = Utils.castView(view, R.id.editTextCurrency, "field 'editTextCurrency'", TextViewCustom.class);
    viewEditTextCurrency = view;
    // The debouncing listener uses one enabled flag shared by all such listeners and turns it back
    // on by posting to the main thread. A second click anywhere in this form before that post runs
    // is dropped rather than calling a handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCurrency();
      }
    });
    // The country spinner reports selections by position only, so spinnerItemSelected must map the
    // index back to its adapter's data itself.
    view = Utils.findRequiredView(source, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry' and method 'spinnerItemSelected'");
    target.mSpinnerEnterCountry = Utils.castView(view, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry'", Spinner.class);
    viewSpinnerEnterCountry = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner selection callbacks can also arrive when the selection is set from code or on
        // first layout, so the fragment handler may run without any user action.
        target.spinnerItemSelected(position);
      }

      // Left empty, so a selection that is cleared never reaches the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The date value view and, at the end of this constructor, its title view both call
    // onClickDate, so tapping either opens the same handling.
    view = Utils.findRequiredView(source, R.id.textViewOnDate, "field 'mTextViewOnDate' and method 'onClickDate'");
    target.mTextViewOnDate = Utils.castView(view, R.id.textViewOnDate, "field 'mTextViewOnDate'", TextViewCustom.class);
    viewTextViewOnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTemplate, "field 'mTextViewTemplate' and method 'onClickTemplate'");
    target.mTextViewTemplate = Utils.castView(view, R.id.textViewTemplate, "field 'mTextViewTemplate'", TextViewCustom.class);
    viewTextViewTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    target.mTextViewBIC = Utils.findRequiredViewAsType(source, R.id.textViewBIC, "field 'mTextViewBIC'", TextViewCustom.class);
    // The country layout and the country text view below both call countryClicked, so a click on
    // either one gives the same result.
    view = Utils.findRequiredView(source, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry' and method 'countryClicked'");
    target.mRelativeLayoutCountry = Utils.castView(view, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry'", RelativeLayout.class);
    viewRelativeLayoutCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCountry, "field 'mTextViewCountry' and method 'countryClicked'");
    target.mTextViewCountry = Utils.castView(view, R.id.textViewCountry, "field 'mTextViewCountry'", TextViewCustom.class);
    viewTextViewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryClicked();
      }
    });
    // mTextViewAddress is cast to plain TextView, unlike the other labels here, which use
    // TextViewCustom.
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewFromAccountTitle = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustom.class);
    target.mTextViewIBANTitle = Utils.findRequiredViewAsType(source, R.id.textViewIBANTitle, "field 'mTextViewIBANTitle'", TextViewCustom.class);
    target.mTextViewTitleTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitleTitle, "field 'mTextViewTitleTitle'", TextViewCustom.class);
    target.mTextViewCityTitle = Utils.findRequiredViewAsType(source, R.id.textViewCityTitle, "field 'mTextViewCityTitle'", TextViewCustom.class);
    target.mTextViewModelTitle = Utils.findRequiredViewAsType(source, R.id.textViewModelTitle, "field 'mTextViewModelTitle'", TextViewCustom.class);
    // The two error labels for date and country are fields only; the fragment shows or hides them
    // itself.
    target.mTextViewErrorDate = Utils.findRequiredViewAsType(source, R.id.textViewErrorDate, "field 'mTextViewErrorDate'", TextViewCustom.class);
    target.mTextViewErrorCountry = Utils.findRequiredViewAsType(source, R.id.textViewErrorCountry, "field 'mTextViewErrorCountry'", TextViewCustom.class);
    // These input layouts wrap the edit texts bound above and are stored separately, so the
    // fragment can set their hints or errors without searching the layout again.
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAddress, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mTextInputLayoutBIC = Utils.findRequiredViewAsType(source, R.id.textInputLayoutBIC, "field 'mTextInputLayoutBIC'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutConfirmationCallNumber = Utils.findRequiredViewAsType(source, R.id.textInputLayoutConfirmationCallNumber, "field 'mTextInputLayoutConfirmationCallNumber'", TextInputLayout.class);
    target.mTextInputLayoutIBAN = Utils.findRequiredViewAsType(source, R.id.textInputLayoutIBAN, "field 'mTextInputLayoutIBAN'", TextInputLayout.class);
    target.mTextInputLayoutPaymentDescription = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPaymentDescription, "field 'mTextInputLayoutPaymentDescription'", TextInputLayout.class);
    target.mTextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // The Pay and Save buttons are both stored as fields and click-bound, so the fragment can
    // enable or disable them as well as react to taps.
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'mButtonPay' and method 'onClickPay'");
    target.mButtonPay = Utils.castView(view, R.id.buttonPay, "field 'mButtonPay'", Button.class);
    viewButtonPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'mButtonSave' and method 'onClickSave'");
    target.mButtonSave = Utils.castView(view, R.id.buttonSave, "field 'mButtonSave'", Button.class);
    viewButtonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.mPaymentOrderFragmentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.paymentOrderFragmentRelativeLayout, "field 'mPaymentOrderFragmentRelativeLayout'", RelativeLayout.class);
    // spinnerCurrency is only stored, with no selection listener, unlike mSpinnerEnterCountry.
    target.spinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'spinnerCurrency'", Spinner.class);
    // Found only to attach onClickAccounts; the fragment keeps no reference to this layout.
    view = Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccounts'");
    viewRelativeLayoutAccountState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutAdditionalInfo, "method 'onClickAdditionalInfo'");
    viewRelativeLayoutAdditionalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdditionalInfo();
      }
    });
    // The save-as-template button is reachable only through its handler; the fragment cannot
    // change its state through a field.
    view = Utils.findRequiredView(source, R.id.buttonSaveAsTemplate, "method 'onClickSaveAsTemplate'");
    viewButtonSaveAsTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveAsTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOnDateTitle, "method 'onClickDate'");
    viewTextViewOnDateTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate();
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first it nulls the fragment's view fields, then it
   * removes the listeners from the saved views. The order between the passes does not matter,
   * because the second pass uses only this object's fields.
   */
  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared at once while the rest of the method still
    // reaches the fragment.
    PaymentOrderV2Fragment target = this.target;
    // A second call, or any call after a failed first call got past this point, throws instead of
    // working on a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor lets the fragment outlive its layout without
    // holding on to the destroyed views. Any fragment code that reads these fields after unbind
    // will see null.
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
    target.mEditTextBIC = null;
    target.editTextEmail = null;
    target.editTextMobile = null;
    target.editTextCurrency = null;
    target.mSpinnerEnterCountry = null;
    target.mTextViewOnDate = null;
    target.mTextViewTemplate = null;
    target.mTextViewBIC = null;
    target.mRelativeLayoutCountry = null;
    target.mTextViewCountry = null;
    target.mTextViewAddress = null;
    target.mTextViewFromAccountTitle = null;
    target.mTextViewIBANTitle = null;
    target.mTextViewTitleTitle = null;
    target.mTextViewCityTitle = null;
    target.mTextViewModelTitle = null;
    target.mTextViewErrorDate = null;
    target.mTextViewErrorCountry = null;
    target.mTextInputLayoutAddress = null;
    target.mTextInputLayoutBIC = null;
    target.mTextInputLayoutCity = null;
    target.mTextInputLayoutConfirmationCallNumber = null;
    target.mTextInputLayoutIBAN = null;
    target.mTextInputLayoutPaymentDescription = null;
    target.mTextInputLayoutName = null;
    target.mButtonPay = null;
    target.mButtonSave = null;
    target.mPaymentOrderFragmentRelativeLayout = null;
    target.spinnerCurrency = null;

    // Each listener is an anonymous object holding target. Setting it to null stops a view that is
    // still alive from calling the fragment, and lets the fragment be collected once it is
    // released elsewhere.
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
    viewEditTextConfirmationCallNumber.setOnFocusChangeListener(null);
    viewEditTextConfirmationCallNumber = null;
    viewEditTextPaymentDescription.setOnFocusChangeListener(null);
    viewEditTextPaymentDescription = null;
    viewEditTextCurrency.setOnClickListener(null);
    viewEditTextCurrency = null;
    ((AdapterView<?>) viewSpinnerEnterCountry).setOnItemSelectedListener(null);
    viewSpinnerEnterCountry = null;
    viewTextViewOnDate.setOnClickListener(null);
    viewTextViewOnDate = null;
    viewTextViewTemplate.setOnClickListener(null);
    viewTextViewTemplate = null;
    // Both country views are detached separately because each got its own listener instance in the
    // constructor.
    viewRelativeLayoutCountry.setOnClickListener(null);
    viewRelativeLayoutCountry = null;
    viewTextViewCountry.setOnClickListener(null);
    viewTextViewCountry = null;
    viewButtonPay.setOnClickListener(null);
    viewButtonPay = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    // These last four views are cleared here only through this object's fields, since the fragment
    // never held them.
    viewRelativeLayoutAccountState.setOnClickListener(null);
    viewRelativeLayoutAccountState = null;
    viewRelativeLayoutAdditionalInfo.setOnClickListener(null);
    viewRelativeLayoutAdditionalInfo = null;
    viewButtonSaveAsTemplate.setOnClickListener(null);
    viewButtonSaveAsTemplate = null;
    // After this final pair every saved view field is null, so this object keeps no reference to
    // the fragment or its layout.
    viewTextViewOnDateTitle.setOnClickListener(null);
    viewTextViewOnDateTitle = null;
  }
}
