/*
 * Connects PinFragment's annotated fields and handlers to the views in its layout. The constructor
 * looks up each required view by id and casts it into a fragment field. It installs click and
 * focus listeners that forward to onEditTextPinClicked, onFocusChanged and onClickConfirm. The
 * three views with listeners are kept so unbind can detach them. unbind clears the fields and
 * listeners, and may run only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class PinFragment_ViewBinding implements Unbinder {
  private PinFragment target;

  /**
   * These three references exist only so unbind can remove the listeners set on these views.
   */
  private View viewPinPrimary;

  private View viewPinSecondary;

  private View viewConfirm;

  public PinFragment_ViewBinding(final PinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the string names the affected
    // bindings in that error.
    view = Utils.findRequiredView(source, R.id.editTextPinPrimary, "field 'mEditTextPinPrimary', method 'onEditTextPinClicked', and method 'onFocusChanged'");
    target.mEditTextPinPrimary = Utils.castView(view, R.id.editTextPinPrimary, "field 'mEditTextPinPrimary'", EditTextCustom.class);
    viewPinPrimary = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTextPinClicked(Utils.castParam(v, "doClick", 0, "onEditTextPinClicked", 0, EditText.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is passed first and the view second, cast to EditText, matching the parameter
        // order of onFocusChanged.
        target.onFocusChanged(hasFocus, Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 1, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextPinSecondary, "field 'mEditTextPinSecondary', method 'onEditTextPinClicked', and method 'onFocusChanged'");
    target.mEditTextPinSecondary = Utils.castView(view, R.id.editTextPinSecondary, "field 'mEditTextPinSecondary'", EditTextCustom.class);
    viewPinSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTextPinClicked(Utils.castParam(v, "doClick", 0, "onEditTextPinClicked", 0, EditText.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(hasFocus, Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 1, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'mButtonConfirm' and method 'onClickConfirm'");
    target.mButtonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'mButtonConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    // The grid and image have no listeners, so only their fields are set.
    target.mCustomGridViewKeyboard = Utils.findRequiredViewAsType(source, R.id.gridViewKeyboard, "field 'mCustomGridViewKeyboard'", GridView.class);
    target.mImageViewHolder = Utils.findRequiredViewAsType(source, R.id.imageViewHolder, "field 'mImageViewHolder'", ImageView.class);
  }

  @Override
  public void unbind() {
    PinFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPinPrimary = null;
    target.mEditTextPinSecondary = null;
    target.mButtonConfirm = null;
    target.mCustomGridViewKeyboard = null;
    target.mImageViewHolder = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewPinPrimary.setOnClickListener(null);
    viewPinPrimary.setOnFocusChangeListener(null);
    viewPinPrimary = null;
    viewPinSecondary.setOnClickListener(null);
    viewPinSecondary.setOnFocusChangeListener(null);
    viewPinSecondary = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
