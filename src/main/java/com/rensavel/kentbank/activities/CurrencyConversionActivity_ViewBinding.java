/*
 * Connects CurrencyConversionActivity to its layout through ButterKnife's Unbinder. The
 * constructor looks up each required view in source, stores it in the activity's fields, and
 * attaches listeners that forward checkbox toggles, clicks and editor actions to the activity's
 * handler methods. Views that carry a listener are also kept in this object's own fields so unbind
 * can detach them later. unbind may run only once: it clears the activity's view fields and every
 * listener, then drops its own references.
 */
package com.rensavel.kentbank.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class CurrencyConversionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CurrencyConversionActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for every View
   * field below.
   */
  private View checkBoxSellingCurrencyView;

  private View checkBoxBuyingCurrencyView;

  private View editTextSellingCurrencyView;

  private View editTextBuyingCurrencyView;

  private View textViewCurrencyFromView;

  private View textViewCurrencyToView;

  private View buttonEntryView;

  private View imageViewBackButtonView;

  private View linearLayoutCurrencyFromView;

  private View relativeLayoutCurrencyToView;

  private View linearLayoutAccountContentView;

  /**
   * source is the root the views are searched in. findRequiredView and findRequiredViewAsType
   * throw IllegalStateException when an id is absent, with the field or method from the
   * description in the message. castView throws when the view has another type. So a layout
   * missing any of these ids fails here, not later.
   */
  public CurrencyConversionActivity_ViewBinding(final CurrencyConversionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLinearLayoutCurrencyExchange = Utils.findRequiredViewAsType(source, R.id.linearLayoutCurrencyExchange, "field 'mLinearLayoutCurrencyExchange'", LinearLayout.class);
    // Both checkboxes route to the same onToggled, so the activity tells them apart by the
    // CompoundButton passed as p0; p1 is the new checked state.
    view = Utils.findRequiredView(source, R.id.checkBoxSellingCurrency, "field 'mCheckBoxSellingCurrency' and method 'onToggled'");
    target.mCheckBoxSellingCurrency = Utils.castView(view, R.id.checkBoxSellingCurrency, "field 'mCheckBoxSellingCurrency'", AppCompatCheckBox.class);
    checkBoxSellingCurrencyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggled(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxBuyingCurrency, "field 'mCheckBoxBuyingCurrency' and method 'onToggled'");
    target.mCheckBoxBuyingCurrency = Utils.castView(view, R.id.checkBoxBuyingCurrency, "field 'mCheckBoxBuyingCurrency'", AppCompatCheckBox.class);
    checkBoxBuyingCurrencyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggled(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextSellingCurrencyAmount, "field 'mEditTextSellingCurrency', method 'onClickSelling', and method 'onEditorActionSelling'");
    target.mEditTextSellingCurrency = Utils.castView(view, R.id.editTextSellingCurrencyAmount, "field 'mEditTextSellingCurrency'", EditTextCustom.class);
    editTextSellingCurrencyView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until a
    // re-enable posted to the main thread has run, so a quick double tap calls onClickSelling
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelling();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionSelling(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextBuyingCurrencyAmount, "field 'mEditTextBuyingCurrency', method 'onClickBuying', and method 'onEditorActionBuying'");
    target.mEditTextBuyingCurrency = Utils.castView(view, R.id.editTextBuyingCurrencyAmount, "field 'mEditTextBuyingCurrency'", EditTextCustom.class);
    editTextBuyingCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuying();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionBuying(p1);
      }
    });
    // This text view and linearLayoutCurrencyFrom, bound further down, both call
    // onClickCurrencyFromSelected, so a tap on either runs the same handler. The to side pairs
    // textViewCurrencyTo with relativeLayoutCurrencyTo the same way.
    view = Utils.findRequiredView(source, R.id.textViewCurrencyFrom, "field 'mTextViewCurrencyFrom' and method 'onClickCurrencyFromSelected'");
    target.mTextViewCurrencyFrom = Utils.castView(view, R.id.textViewCurrencyFrom, "field 'mTextViewCurrencyFrom'", TextViewCustom.class);
    textViewCurrencyFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrencyFromSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCurrencyTo, "field 'mTextViewCurrencyTo' and method 'onClickCurrencyToSelected'");
    target.mTextViewCurrencyTo = Utils.castView(view, R.id.textViewCurrencyTo, "field 'mTextViewCurrencyTo'", TextViewCustom.class);
    textViewCurrencyToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrencyToSelected();
      }
    });
    // These views get no listener, so they are looked up and cast in one step and are not kept in
    // a field of this class.
    target.mTextViewCurrencyFromRate = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyFromRate, "field 'mTextViewCurrencyFromRate'", TextViewCustom.class);
    target.mTextViewCurrencyToRate = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyToRate, "field 'mTextViewCurrencyToRate'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.buttonEntry, "field 'mButtonEnter' and method 'onClickEntry'");
    target.mButtonEnter = Utils.castView(view, R.id.buttonEntry, "field 'mButtonEnter'", ButtonCustom.class);
    buttonEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEntry();
      }
    });
    target.mTextViewCurrencyFromTitle = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyFromTitle, "field 'mTextViewCurrencyFromTitle'", TextViewCustomColored.class);
    target.mTextViewToolbarOwner = Utils.findRequiredViewAsType(source, R.id.textViewToolbarOwner, "field 'mTextViewToolbarOwner'", TextViewCustom.class);
    target.mTextViewToolbarIBAN = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIBAN, "field 'mTextViewToolbarIBAN'", TextViewCustom.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    imageViewBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // Bound only for its click: the activity has no field for this view, so only the listener and
    // this object's reference exist.
    view = Utils.findRequiredView(source, R.id.linearLayoutCurrencyFrom, "method 'onClickCurrencyFromSelected'");
    linearLayoutCurrencyFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrencyFromSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutCurrencyTo, "method 'onClickCurrencyToSelected'");
    relativeLayoutCurrencyToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrencyToSelected();
      }
    });
    // A tap on the account row calls onClickAccount; like the two layouts above, it has no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.linearLayoutAccountContent, "method 'onClickAccount'");
    linearLayoutAccountContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means any later call hits the null
    // check and throws IllegalStateException instead of clearing twice.
    CurrencyConversionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the old view tree after
    // unbind.
    target.mLinearLayoutCurrencyExchange = null;
    target.mCheckBoxSellingCurrency = null;
    target.mCheckBoxBuyingCurrency = null;
    target.mEditTextSellingCurrency = null;
    target.mEditTextBuyingCurrency = null;
    target.mTextViewCurrencyFrom = null;
    target.mTextViewCurrencyTo = null;
    target.mTextViewCurrencyFromRate = null;
    target.mTextViewCurrencyToRate = null;
    target.mButtonEnter = null;
    target.mTextViewCurrencyFromTitle = null;
    target.mTextViewToolbarOwner = null;
    target.mTextViewToolbarIBAN = null;
    target.mTextViewToolbarTitle = null;
    target.mToolbar = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;

    ((CompoundButton) checkBoxSellingCurrencyView).setOnCheckedChangeListener(null);
    checkBoxSellingCurrencyView = null;
    ((CompoundButton) checkBoxBuyingCurrencyView).setOnCheckedChangeListener(null);
    checkBoxBuyingCurrencyView = null;
    editTextSellingCurrencyView.setOnClickListener(null);
    ((TextView) editTextSellingCurrencyView).setOnEditorActionListener(null);
    editTextSellingCurrencyView = null;
    editTextBuyingCurrencyView.setOnClickListener(null);
    ((TextView) editTextBuyingCurrencyView).setOnEditorActionListener(null);
    editTextBuyingCurrencyView = null;
    textViewCurrencyFromView.setOnClickListener(null);
    textViewCurrencyFromView = null;
    textViewCurrencyToView.setOnClickListener(null);
    textViewCurrencyToView = null;
    buttonEntryView.setOnClickListener(null);
    buttonEntryView = null;
    imageViewBackButtonView.setOnClickListener(null);
    imageViewBackButtonView = null;
    linearLayoutCurrencyFromView.setOnClickListener(null);
    linearLayoutCurrencyFromView = null;
    relativeLayoutCurrencyToView.setOnClickListener(null);
    relativeLayoutCurrencyToView = null;
    linearLayoutAccountContentView.setOnClickListener(null);
    linearLayoutAccountContentView = null;
  }
}
