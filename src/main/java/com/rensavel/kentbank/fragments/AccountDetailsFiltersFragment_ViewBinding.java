/*
 * Binds the filters fragment to its inflated layout. The constructor finds every annotated view,
 * assigns it to the fragment's fields, attaches debounced click listeners that call the fragment's
 * handlers, and loads the transaction type array from resources. unbind reverses the view bindings
 * once: it nulls the fragment's view fields, removes the five click listeners and drops the
 * target, so a second call throws IllegalStateException. The target and the five kept clickable
 * views are the state the two methods share.
 */
package com.rensavel.kentbank.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsFiltersFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  private AccountDetailsFiltersFragment target;

  /**
   * Kept only so unbind can remove their listeners; the two date rows have no fragment field, so
   * these are their only references.
   */
  private View viewButtonContinue;

  private View viewTransactionType;

  private View viewTransactionNumber;

  private View viewTransactionPeriodDateFrom;

  private View viewTransactionPeriodDateTo;

  /**
   * source is the inflated root. Every lookup is required, so a missing id or a view of the wrong
   * type throws here instead of leaving a field null.
   */
  public AccountDetailsFiltersFragment_ViewBinding(final AccountDetailsFiltersFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the error raised when the id is absent.
    target.mTextViewTransactionType = Utils.findRequiredViewAsType(source, R.id.textViewTransactionType, "field 'mTextViewTransactionType'", TextView.class);
    target.mTextViewTransactionTypeValue = Utils.findRequiredViewAsType(source, R.id.textViewTransactionTypeValue, "field 'mTextViewTransactionTypeValue'", TextView.class);
    target.mTextViewTransactionNumber = Utils.findRequiredViewAsType(source, R.id.textViewTransactionNumber, "field 'mTextViewTransactionNumber'", TextView.class);
    target.mTextViewTransactionNumberValue = Utils.findRequiredViewAsType(source, R.id.textViewTransactionNumberValue, "field 'mTextViewTransactionNumberValue'", TextView.class);
    target.mTextViewTransactionPeriodValueDateFrom = Utils.findRequiredViewAsType(source, R.id.textViewTransactionPeriodValueDateFrom, "field 'mTextViewTransactionPeriodValueDateFrom'", TextView.class);
    target.mTextViewTransactionPeriodValueDateTo = Utils.findRequiredViewAsType(source, R.id.textViewTransactionPeriodValueDateTo, "field 'mTextViewTransactionPeriodValueDateTo'", TextView.class);
    target.mTextViewReceiverBuyer = Utils.findRequiredViewAsType(source, R.id.textViewTransactionReceiverBuyer, "field 'mTextViewReceiverBuyer'", TextView.class);
    target.mTextViewIBAN = Utils.findRequiredViewAsType(source, R.id.textViewTransactionIBAN, "field 'mTextViewIBAN'", TextView.class);
    target.mEditTextTransactionReceiverBuyer = Utils.findRequiredViewAsType(source, R.id.editTextTransactionReceiverBuyerValue, "field 'mEditTextTransactionReceiverBuyer'", EditText.class);
    target.mEditTextTransactionIBAN = Utils.findRequiredViewAsType(source, R.id.editTextTransactionIBANValue, "field 'mEditTextTransactionIBAN'", EditText.class);
    // A view that needs both a field and a click listener is found once as a plain View and then
    // cast, so the same reference serves both.
    view = Utils.findRequiredView(source, R.id.buttonContinue, "field 'mButtonContinue' and method 'onClickContinue'");
    target.mButtonContinue = Utils.castView(view, R.id.buttonContinue, "field 'mButtonContinue'", Button.class);
    viewButtonContinue = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onClickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutTransactionType, "field 'mRelativeLayoutTransactionType' and method 'onClickTransactionType'");
    target.mRelativeLayoutTransactionType = Utils.castView(view, R.id.relativeLayoutTransactionType, "field 'mRelativeLayoutTransactionType'", RelativeLayout.class);
    viewTransactionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransactionType();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutTransactionNumber, "field 'mRelativeLayoutTransactionNumber' and method 'onClickTransactionNumber'");
    target.mRelativeLayoutTransactionNumber = Utils.castView(view, R.id.relativeLayoutTransactionNumber, "field 'mRelativeLayoutTransactionNumber'", RelativeLayout.class);
    viewTransactionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransactionNumber();
      }
    });
    // Rows without click handlers are found and typed in one call.
    target.mRelativeLayoutTransactionRecieverBuyer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTransactionReceiverBuyer, "field 'mRelativeLayoutTransactionRecieverBuyer'", RelativeLayout.class);
    target.mRelativeLayoutTransactionIBAN = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTransactionIBAN, "field 'mRelativeLayoutTransactionIBAN'", RelativeLayout.class);
    // The date rows bind only a click method, with no fragment field.
    view = Utils.findRequiredView(source, R.id.relativeLayoutTransactionPeriodDateFrom, "method 'onClickTransactionPeriodDateFrom'");
    viewTransactionPeriodDateFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransactionPeriodDateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutTransactionPeriodDateTo, "method 'onClickTransactionPeriodDateTo'");
    viewTransactionPeriodDateTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransactionPeriodDateTo();
      }
    });
    // Array resources are read through the root view's context; unbind leaves this array on the
    // fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTransactionTypes = res.getStringArray(R.array.transaction_types);
  }

  /**
   * Releases what the constructor set; the fragment's views are unusable through its fields
   * afterwards.
   */
  @Override
  public void unbind() {
    AccountDetailsFiltersFragment target = this.target;
    // target is read and cleared before anything else, so a repeated call fails here without
    // touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTransactionType = null;
    target.mTextViewTransactionTypeValue = null;
    target.mTextViewTransactionNumber = null;
    target.mTextViewTransactionNumberValue = null;
    target.mTextViewTransactionPeriodValueDateFrom = null;
    target.mTextViewTransactionPeriodValueDateTo = null;
    target.mTextViewReceiverBuyer = null;
    target.mTextViewIBAN = null;
    target.mEditTextTransactionReceiverBuyer = null;
    target.mEditTextTransactionIBAN = null;
    target.mButtonContinue = null;
    target.mRelativeLayoutTransactionType = null;
    target.mRelativeLayoutTransactionNumber = null;
    target.mRelativeLayoutTransactionRecieverBuyer = null;
    target.mRelativeLayoutTransactionIBAN = null;

    // Listeners are removed through the kept views, which still hold the date rows even though the
    // fragment has no field for them.
    viewButtonContinue.setOnClickListener(null);
    viewButtonContinue = null;
    viewTransactionType.setOnClickListener(null);
    viewTransactionType = null;
    viewTransactionNumber.setOnClickListener(null);
    viewTransactionNumber = null;
    viewTransactionPeriodDateFrom.setOnClickListener(null);
    viewTransactionPeriodDateFrom = null;
    viewTransactionPeriodDateTo.setOnClickListener(null);
    viewTransactionPeriodDateTo = null;
  }
}
