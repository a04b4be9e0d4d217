/*
 * Wires a SimpleConfirmationDialogFragment to its layout. The title and content text views and the
 * OK button are looked up by id and assigned to the fragment's fields. The button's clicks are
 * routed to onOkButtonClick through ButterKnife's DebouncingOnClickListener, which drops taps that
 * arrive right after one already handled. unbind undoes both steps and may run only once.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class SimpleConfirmationDialogFragment_ViewBinding implements Unbinder {
  private SimpleConfirmationDialogFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after it
   * nulls mButtonOk.
   */
  private View okButtonView;

  public SimpleConfirmationDialogFragment_ViewBinding(final SimpleConfirmationDialogFragment target,
      View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextViewCustomColored.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextViewCustom.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing buttonOk id fails
    // naming both.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk' and method 'onOkButtonClick'");
    target.mButtonOk = Utils.castView(view, R.id.buttonOk, "field 'mButtonOk'", ButtonCustom.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleConfirmationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mButtonOk = null;

    // Detaching the listener lets go of the anonymous class that captured the fragment.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
