/*
 * Connects VerifyPinFragment's annotated view fields and click handlers to the inflated layout,
 * and releases them again. The constructor looks up each required view by id, casts it to the
 * field type and attaches debouncing click listeners that call onPinEnterClicked or onClick.
 * unbind clears those fields and listeners and may run only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class VerifyPinFragment_ViewBinding implements Unbinder {
  private VerifyPinFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View enterPinView;

  private View verifyButtonView;

  private View cancelButtonView;

  public VerifyPinFragment_ViewBinding(final VerifyPinFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewVerPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewVerPinMessage, "field 'mTextViewVerPinMessage'", TextViewCustom.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.editTextPinEnter, "field 'mEditTextPinEnter' and method 'onPinEnterClicked'");
    target.mEditTextPinEnter = Utils.castView(view, R.id.editTextPinEnter, "field 'mEditTextPinEnter'", EditTextCustom.class);
    enterPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Casts the clicked view to EditText for the handler's parameter; castParam reports the
        // method and parameter position if the cast fails.
        target.onPinEnterClicked(Utils.castParam(v, "doClick", 0, "onPinEnterClicked", 0, EditText.class));
      }
    });
    target.mGridViewKeyboard = Utils.findRequiredViewAsType(source, R.id.gridViewKeyboard, "field 'mGridViewKeyboard'", GridView.class);
    view = Utils.findRequiredView(source, R.id.buttonVerifyPin, "field 'mButtonVerifyPin' and method 'onClick'");
    target.mButtonVerifyPin = Utils.castView(view, R.id.buttonVerifyPin, "field 'mButtonVerifyPin'", ButtonCustom.class);
    verifyButtonView = view;
    // Verify and cancel share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancelPin, "field 'mButtonCancelPin' and method 'onClick'");
    target.mButtonCancelPin = Utils.castView(view, R.id.buttonCancelPin, "field 'mButtonCancelPin'", ButtonCustom.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPinFragment target = this.target;
    // A null target marks bindings that are already released, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewVerPinMessage = null;
    target.mEditTextPinEnter = null;
    target.mGridViewKeyboard = null;
    target.mButtonVerifyPin = null;
    target.mButtonCancelPin = null;

    enterPinView.setOnClickListener(null);
    enterPinView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
