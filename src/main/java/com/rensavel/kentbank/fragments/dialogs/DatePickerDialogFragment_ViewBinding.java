/*
 * Connects a DatePickerDialogFragment to its layout. The constructor fills the seven view fields
 * by id and wires the Cancel and OK buttons to onClickCancel and onClickOk. Only the two button
 * views are kept, because they carry the only listeners that unbind has to detach. unbind also
 * clears every field on the fragment and works only once.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
  private DatePickerDialogFragment target;

  private View buttonCancelView;

  private View buttonOkView;

  public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
    this.target = target;
    // Each lookup throws if its id is absent or, for typed lookups, if the view has another class.
    // The separator is taken as a plain View, so it has no type check.
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'mDatePicker'", DatePicker.class);
    target.mViewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'mViewSeparator'");
    target.mTextViewDateFrom = Utils.findRequiredViewAsType(source, R.id.textViewDateFrom, "field 'mTextViewDateFrom'", TextViewCustom.class);
    target.mTextViewDateTo = Utils.findRequiredViewAsType(source, R.id.textViewDateTo, "field 'mTextViewDateTo'", TextViewCustom.class);
    target.mTextViewDateLabel = Utils.findRequiredViewAsType(source, R.id.textViewDateLabel, "field 'mTextViewDateLabel'", TextViewCustom.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'mButtonCancel' and method 'onClickCancel'");
    target.mButtonCancel = Utils.castView(view, R.id.buttonCancel, "field 'mButtonCancel'", ButtonCustom.class);
    this.buttonCancelView = view;
    // Debounced, so a rapid second tap is ignored and onClickOk does not deliver its result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClickCancel();
          }
    });
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk' and method 'onClickOk'");
    target.mButtonOk = Utils.castView(view, R.id.buttonOk, "field 'mButtonOk'", ButtonCustom.class);
    this.buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClickOk();
          }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of touching views that are
    // already cleared.
    DatePickerDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      
      this.target = null;
      target.mDatePicker = null;
      target.mViewSeparator = null;
      target.mTextViewDateFrom = null;
      target.mTextViewDateTo = null;
      target.mTextViewDateLabel = null;
      target.mButtonCancel = null;
      target.mButtonOk = null;
      this.buttonCancelView.setOnClickListener(null);
      this.buttonCancelView = null;
      this.buttonOkView.setOnClickListener(null);
      this.buttonOkView = null;
    }
  }
}
