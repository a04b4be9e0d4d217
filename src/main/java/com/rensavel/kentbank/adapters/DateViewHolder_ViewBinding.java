/*
 * Fills DateViewHolder's title view (id textViewItemTitle) and value view (id editText) from a
 * row, and nulls them on unbind. Each lookup fails if the id is missing or the type differs.
 * unbind works once and throws if called again.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class DateViewHolder_ViewBinding implements Unbinder {
  private DateViewHolder target;

  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'title'", TextViewCustom.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.editText, "field 'textView'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
  }
}
