/*
 * Connects a DateFilterDialogFragment to its inflated layout. The constructor looks up five views
 * by id, assigns them to the fragment's fields, and installs click listeners that call
 * onOkButtonClick, onDateFromClicked and onDateToClicked. The three clickable views are kept here
 * so that unbind can later detach their listeners and clear the fragment's fields. A binding can
 * be unbound only once.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class DateFilterDialogFragment_ViewBinding implements Unbinder {
  private DateFilterDialogFragment target;

  private View buttonOkView;

  private View dateFromDateView;

  private View dateToDateView;

  public DateFilterDialogFragment_ViewBinding(final DateFilterDialogFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws, naming the given field description, when the id is absent from the
    // layout. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk'");
    target.mButtonOk = Utils.castView(view, R.id.buttonOk, "field 'mButtonOk'", ButtonCustom.class);
    this.buttonOkView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still
    // pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onOkButtonClick();
          }
    });
    // The two label views get no listener, so they are not kept for unbind.
    target.mTextViewDateFrom = Utils.findRequiredViewAsType(source, R.id.textViewDateFrom, "field 'mTextViewDateFrom'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.textViewDateFromDate, "field 'mTextViewDateFromDate' and method 'onDateFromClicked'");
    target.mTextViewDateFromDate = Utils.castView(view, R.id.textViewDateFromDate, "field 'mTextViewDateFromDate'", TextViewCustom.class);
    this.dateFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onDateFromClicked();
          }
    });
    target.mTextViewDateTo = Utils.findRequiredViewAsType(source, R.id.textViewDateTo, "field 'mTextViewDateTo'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.textViewDateToDate, "field 'mTextViewDateToDate' and method 'onDateToClicked'");
    target.mTextViewDateToDate = Utils.castView(view, R.id.textViewDateToDate, "field 'mTextViewDateToDate'", TextViewCustom.class);
    this.dateToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onDateToClicked();
          }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. It is nulled first, so a second call finds null and
    // throws.
    DateFilterDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      
      this.target = null;
      target.mButtonOk = null;
      target.mTextViewDateFrom = null;
      target.mTextViewDateFromDate = null;
      target.mTextViewDateTo = null;
      target.mTextViewDateToDate = null;
      // Removing the listeners stops the views from holding references back to the fragment
      // through the anonymous listeners.
      this.buttonOkView.setOnClickListener(null);
      this.buttonOkView = null;
      this.dateFromDateView.setOnClickListener(null);
      this.dateFromDateView = null;
      this.dateToDateView.setOnClickListener(null);
      this.dateToDateView = null;
    }
  }
}
