/*
 * Binds the views of an AccountsActivity layout into the activity's fields and wires six of them
 * to the activity's handler methods. The constructor finds each view by id under the source view
 * and casts it to the field's type. For the six interactive views, it also keeps the view in a
 * private field here so unbind can detach the listener later. unbind works only once: it clears
 * the target first, so a second call throws. After unbind every bound field on the activity is
 * null.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AccountsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private AccountsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the view fields below serve the same
   * purpose for their own listeners.
   */
  private View viewBackButton;

  /**
   * Held as a plain View and cast back to AdapterView in unbind to clear its item-selected
   * listener.
   */
  private View viewSpinnerCurrency;

  private View viewFilters;

  private View viewCancel;

  private View viewCancelSavings;

  private View viewSetRates;

  /**
   * Each lookup throws, naming the field, when the id is absent from source or the view has
   * another type. The layout must therefore contain all fourteen bound views.
   */
  public AccountsActivity_ViewBinding(final AccountsActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewToolbarOwner = Utils.findRequiredViewAsType(source, R.id.textViewToolbarOwner, "field 'mTextViewToolbarOwner'", TextView.class);
    target.mTextViewToolbarIBAN = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIBAN, "field 'mTextViewToolbarIBAN'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    // A view with a handler is found once as a plain View and then cast for the field, so the
    // field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    viewBackButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onClickBackButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency' and method 'onCurrencySelected'");
    target.mSpinnerCurrency = Utils.castView(view, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", Spinner.class);
    viewSpinnerCurrency = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long rowId) {
        // Only the position is passed on; the selected view and row id are dropped, so the
        // activity works from the index alone.
        target.onCurrencySelected(position);
      }

      // Clearing the selection makes no call on the activity.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFilters, "field 'mImageViewFilters' and method 'onClickFilters'");
    target.mImageViewFilters = Utils.castView(view, R.id.imageViewFilters, "field 'mImageViewFilters'", ImageView.class);
    viewFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'mTextViewCancel' and method 'onClickCancel'");
    target.mTextViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'mTextViewCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.mRelativeLayoutAccount = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAccount, "field 'mRelativeLayoutAccount'", RelativeLayout.class);
    target.mImageViewSelected = Utils.findRequiredViewAsType(source, R.id.imageViewSelectAccount, "field 'mImageViewSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewCancelSavings, "field 'mTextViewCancelSavings' and method 'onClickCancelSavings'");
    target.mTextViewCancelSavings = Utils.castView(view, R.id.textViewCancelSavings, "field 'mTextViewCancelSavings'", TextView.class);
    viewCancelSavings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelSavings();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSetRates, "field 'mTextViewSetRates' and method 'onClickOnRates'");
    // Cast to the project's TextViewCustom rather than TextView, so the layout must declare that
    // type for this id.
    target.mTextViewSetRates = Utils.castView(view, R.id.textViewSetRates, "field 'mTextViewSetRates'", TextViewCustom.class);
    viewSetRates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnRates();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated call
    // hits the null check and throws.
    AccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarTitle = null;
    target.mTextViewToolbarOwner = null;
    target.mTextViewToolbarIBAN = null;
    target.mToolbar = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mFrameLayoutFragmentContainer = null;
    target.mSpinnerCurrency = null;
    target.mImageViewFilters = null;
    target.mTextViewCancel = null;
    target.mRelativeLayoutAccount = null;
    target.mImageViewSelected = null;
    target.mTextViewCancelSavings = null;
    target.mTextViewSetRates = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    ((AdapterView<?>) viewSpinnerCurrency).setOnItemSelectedListener(null);
    viewSpinnerCurrency = null;
    viewFilters.setOnClickListener(null);
    viewFilters = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCancelSavings.setOnClickListener(null);
    viewCancelSavings = null;
    viewSetRates.setOnClickListener(null);
    viewSetRates = null;
  }
}
