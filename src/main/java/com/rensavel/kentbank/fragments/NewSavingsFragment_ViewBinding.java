/*
 * Connects a NewSavingsFragment to the views of its inflated layout and sends clicks on six of
 * those views to the fragment's handler methods. The constructor looks up each view by resource
 * id, casts it and assigns it to a field of the fragment. It also stores each clickable view here
 * so that unbind can remove its listener later. unbind reverses this once: it clears the
 * fragment's fields, detaches every listener and drops the reference to the fragment.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustomBack;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Works as a one-shot handle: after unbind runs, the instance cannot be used again.
 */
public class NewSavingsFragment_ViewBinding implements Unbinder {
  private NewSavingsFragment target;

  /**
   * These six fields exist only so unbind can reach the clickable views. The account-state and
   * currency layouts have no field on the fragment, so this class holds their only reference.
   */
  private View savingsModelView;

  private View savingsPeriodView;

  private View confirmSavingsView;

  private View currencyValueView;

  private View accountStateView;

  private View currencyView;

  /**
   * source must be the root of the already inflated layout. If an id is absent,
   * Utils.findRequiredView throws, and the quoted description names the field or method that
   * needed it.
   */
  public NewSavingsFragment_ViewBinding(final NewSavingsFragment target, View source) {
    this.target = target;

    View savingsModelClick = Utils.findRequiredView(source, R.id.relativeLayoutSavingsModel, "field 'mRelativeLayoutSavingsModel' and method 'onClickSavingsModel'");
    // The same view is cast separately because it serves both as a typed field and as a click
    // target. castView fails if the inflated view is not a RelativeLayout.
    target.mRelativeLayoutSavingsModel = Utils.castView(savingsModelClick, R.id.relativeLayoutSavingsModel, "field 'mRelativeLayoutSavingsModel'", RelativeLayout.class);
    savingsModelView = savingsModelClick;
    // A DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
    // a double tap does not run onClickSavingsModel twice.
    savingsModelClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSavingsModel();
      }
    });
    // Views bound without a listener are found and cast in one call, and nothing for them is kept
    // here.
    target.mTextViewTransactionTypeValue = Utils.findRequiredViewAsType(source, R.id.textViewTransactionTypeValue, "field 'mTextViewTransactionTypeValue'", TextViewCustom.class);
    View savingsPeriodClick = Utils.findRequiredView(source, R.id.relativeLayoutSavingsPeriod, "field 'mRelativeLayoutSavingsPeriod' and method 'onClickSavingsPeriod'");
    target.mRelativeLayoutSavingsPeriod = Utils.castView(savingsPeriodClick, R.id.relativeLayoutSavingsPeriod, "field 'mRelativeLayoutSavingsPeriod'", RelativeLayout.class);
    savingsPeriodView = savingsPeriodClick;
    savingsPeriodClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSavingsPeriod();
      }
    });
    target.mTextViewSavingsPeriodTitleSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSavingsPeriodTitleSubtitle, "field 'mTextViewSavingsPeriodTitleSubtitle'", TextViewCustom.class);
    target.mRelativeLayoutSavingsAmount = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSavingsAmount, "field 'mRelativeLayoutSavingsAmount'", RelativeLayout.class);
    target.mEditTextSavingsAmountSubtitle = Utils.findRequiredViewAsType(source, R.id.editTextSavingsAmountSubtitle, "field 'mEditTextSavingsAmountSubtitle'", EditTextCustomBack.class);
    target.mRelativeLayoutSavingsInterest = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSavingsInterest, "field 'mRelativeLayoutSavingsInterest'", RelativeLayout.class);
    target.mTextViewSavingsInterestSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSavingsInterestSubtitle, "field 'mTextViewSavingsInterestSubtitle'", TextViewCustom.class);
    // A rapid double tap on the confirm button produces only one onClickSavings call.
    View confirmClick = Utils.findRequiredView(source, R.id.buttonConfirmSavings, "field 'mButtonConfirm' and method 'onClickSavings'");
    target.mButtonConfirm = Utils.castView(confirmClick, R.id.buttonConfirmSavings, "field 'mButtonConfirm'", Button.class);
    confirmSavingsView = confirmClick;
    confirmClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSavings();
      }
    });
    target.mTextViewFromAccountType = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
    target.mTextViewFromAccountName = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
    target.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
    // This view's field is mTextViewCCurrencyValue, and its clicks go to the fragment's
    // no-argument onClick.
    View currencyValueClick = Utils.findRequiredView(source, R.id.textViewCurrencyValue, "field 'mTextViewCCurrencyValue' and method 'onClick'");
    target.mTextViewCCurrencyValue = Utils.castView(currencyValueClick, R.id.textViewCurrencyValue, "field 'mTextViewCCurrencyValue'", TextViewCustom.class);
    currencyValueView = currencyValueClick;
    currencyValueClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    // The description mentions only the method because the fragment gets no field for this layout.
    View accountStateClick = Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccount'");
    accountStateView = accountStateClick;
    accountStateClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAccount();
      }
    });
    View currencyClick = Utils.findRequiredView(source, R.id.relativeLayoutCurrency, "method 'onClickCurrency'");
    currencyView = currencyClick;
    currencyClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCurrency();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is then nulled. A second unbind therefore
    // finds null and throws IllegalStateException instead of nulling fields twice.
    NewSavingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding onto views of a destroyed layout.
    target.mRelativeLayoutSavingsModel = null;
    target.mTextViewTransactionTypeValue = null;
    target.mRelativeLayoutSavingsPeriod = null;
    target.mTextViewSavingsPeriodTitleSubtitle = null;
    target.mRelativeLayoutSavingsAmount = null;
    target.mEditTextSavingsAmountSubtitle = null;
    target.mRelativeLayoutSavingsInterest = null;
    target.mTextViewSavingsInterestSubtitle = null;
    target.mButtonConfirm = null;
    target.mTextViewFromAccountType = null;
    target.mTextViewFromAccountName = null;
    target.mTextViewFromAccountIBAN = null;
    target.mTextViewCCurrencyValue = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the fragment. This works only because the constructor filled all six fields.
    savingsModelView.setOnClickListener(null);
    savingsModelView = null;
    savingsPeriodView.setOnClickListener(null);
    savingsPeriodView = null;
    confirmSavingsView.setOnClickListener(null);
    confirmSavingsView = null;
    currencyValueView.setOnClickListener(null);
    currencyValueView = null;
    accountStateView.setOnClickListener(null);
    accountStateView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
  }
}
