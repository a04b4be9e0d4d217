/*
 * Connects PaymentOrderAdditionalInformationFragment to its layout. The constructor looks up each
 * view by id, checks its type and assigns it to the fragment field, and it attaches listeners that
 * forward focus changes, text changes and clicks to the fragment's handlers. The payer number
 * view, its text watcher, the save button and the purpose code row are kept in fields, so unbind
 * can detach exactly those listeners. unbind clears the fragment fields and listeners, and it may
 * run only once.
 */
package com.rensavel.kentbank.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentOrderAdditionalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PaymentOrderAdditionalInformationFragment target;

  private View viewSaveButton;

  private View viewPurposeCode;

  private View viewPayerConfirmationNumber;

  /**
   * Kept so that unbind can remove this exact watcher instance from the view.
   */
  private TextWatcher viewPayerConfirmationNumberTextWatcher;

  public PaymentOrderAdditionalInformationFragment_ViewBinding(
      final PaymentOrderAdditionalInformationFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewPurposeCode = Utils.findRequiredViewAsType(source, R.id.textViewPurposeCode, "field 'mTextViewPurposeCode'", TextViewCustom.class);
    // The payer confirmation number field is bound to a field and wired to the focus handler
    // named onFocusChangeEditTextModel and to the text handler onTextChangedPayerConfirmationNumber.
    view = Utils.findRequiredView(source, R.id.editTextPayerConfirmationNumber, "field 'mEditTextPayerConfirmationNumber', method 'onFocusChangeEditTextModel', and method 'onTextChangedPayerConfirmationNumber'");
    // One lookup serves as the field, the focus source and the text source; the view is cast to
    // EditTextCustom only for the field.
    target.mEditTextPayerConfirmationNumber = Utils.castView(view, R.id.editTextPayerConfirmationNumber, "field 'mEditTextPayerConfirmationNumber'", EditTextCustom.class);
    viewPayerConfirmationNumber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextModel(hasFocus);
      }
    });
    // Only onTextChanged forwards to the fragment, and the other two callbacks do nothing; every
    // change, including programmatic setText, reaches the fragment and resets pobValid.
    viewPayerConfirmationNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedPayerConfirmationNumber();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPayerConfirmationNumberTextWatcher);
    target.mEditTextRealOwner = Utils.findRequiredViewAsType(source, R.id.editTextRealOwner, "field 'mEditTextRealOwner'", EditTextCustom.class);
    target.mEditTextEndReceiver = Utils.findRequiredViewAsType(source, R.id.editTextEndReceiver, "field 'mEditTextEndReceiver'", EditTextCustom.class);
    target.mEditTextModel = Utils.findRequiredViewAsType(source, R.id.editTextModel, "field 'mEditTextModel'", EditTextCustom.class);
    target.mEditTextEmailConfirmationValue = Utils.findRequiredViewAsType(source, R.id.editTextEmailConfirmationValue, "field 'mEditTextEmailConfirmationValue'", EditTextCustom.class);
    view = Utils.findRequiredView(source, R.id.aditionalInformationSaveButton, "method 'onSaveButtonClick'");
    viewSaveButton = view;
    // DebouncingOnClickListener drops taps that come too close together, so quick double taps do
    // not run onSaveButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutPurposeCode, "method 'onClickPurposeCode'");
    viewPurposeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurposeCode();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOrderAdditionalInformationFragment target = this.target;
    // The target is null only after an earlier unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPurposeCode = null;
    target.mEditTextPayerConfirmationNumber = null;
    target.mEditTextRealOwner = null;
    target.mEditTextEndReceiver = null;
    target.mEditTextModel = null;
    target.mEditTextEmailConfirmationValue = null;

    // Listeners are removed from the stored views so that those views no longer reach the
    // fragment.
    viewPayerConfirmationNumber.setOnFocusChangeListener(null);
    ((TextView) viewPayerConfirmationNumber).removeTextChangedListener(viewPayerConfirmationNumberTextWatcher);
    viewPayerConfirmationNumberTextWatcher = null;
    viewPayerConfirmationNumber = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewPurposeCode.setOnClickListener(null);
    viewPurposeCode = null;
  }
}
