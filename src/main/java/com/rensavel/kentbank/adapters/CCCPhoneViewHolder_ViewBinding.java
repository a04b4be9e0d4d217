/*
 * Connects a CCCPhoneViewHolder's title and two text-box fields to the views in its row and later
 * clears them. The constructor looks up each id in source and fails if a view is missing or has
 * the wrong type. unbind() sets the fields to null and may run only once.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class CCCPhoneViewHolder_ViewBinding implements Unbinder {
  private CCCPhoneViewHolder target;

  public CCCPhoneViewHolder_ViewBinding(CCCPhoneViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'title'", TextViewCustom.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditTextCustom.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditTextCustom.class);
  }

  @Override
  public void unbind() {
    CCCPhoneViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editText1 = null;
    target.editText2 = null;
  }
}
