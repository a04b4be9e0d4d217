/*
 * Binds the set-rates fragment's text views, model row and submit button from the inflated layout,
 * and routes their clicks to onModelPickerClicked and onSubmitButtonClicked. Each view is
 * required, so a missing id or a wrong type fails at bind time. The two clickable views are kept
 * so unbind can remove their listeners after nulling every field. A second unbind throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AccountDetailsSetRatesFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a repeated unbind is detected.
   */
  private AccountDetailsSetRatesFragment target;

  private View modelPickerView;

  private View submitButtonView;

  public AccountDetailsSetRatesFragment_ViewBinding(
      final AccountDetailsSetRatesFragment target, View source) {
    this.target = target;

    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'mTextViewDescription'", TextViewCustom.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextViewCustom.class);
    target.mTextViewTransactionType = Utils.findRequiredViewAsType(source, R.id.textViewTransactionType, "field 'mTextViewTransactionType'", TextViewCustom.class);
    target.mTextViewTransactionTypeValue = Utils.findRequiredViewAsType(source, R.id.textViewTransactionTypeValue, "field 'mTextViewTransactionTypeValue'", TextViewCustom.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.relativeLayoutModel, "field 'mRelativeLayoutSavingsModel' and method 'onModelPickerClicked'");
    target.mRelativeLayoutSavingsModel = Utils.castView(view, R.id.relativeLayoutModel, "field 'mRelativeLayoutSavingsModel'", RelativeLayout.class);
    modelPickerView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the first has
    // finished being handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onModelPickerClicked();
      }
    });
    target.mEditTextAmountOfRate = Utils.findRequiredViewAsType(source, R.id.editTextAmountOfRate, "field 'mEditTextAmountOfRate'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'mSubmitButton' and method 'onSubmitButtonClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submitButton, "field 'mSubmitButton'", ButtonCustom.class);
    submitButtonView = view;
    // The same debouncing covers submit, so a quick double tap starts one PIN verification rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsSetRatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDescription = null;
    target.mTextViewAmount = null;
    target.mTextViewTransactionType = null;
    target.mTextViewTransactionTypeValue = null;
    target.mRelativeLayoutSavingsModel = null;
    target.mEditTextAmountOfRate = null;
    target.mSubmitButton = null;

    // Detaching the listeners drops the references their anonymous classes hold to the fragment.
    modelPickerView.setOnClickListener(null);
    modelPickerView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
