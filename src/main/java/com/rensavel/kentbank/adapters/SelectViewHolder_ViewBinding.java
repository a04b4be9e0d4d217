/*
 * Finds the title and spinner of a SelectViewHolder in the row view by id, checks that each has
 * the expected type, and stores them in the holder. unbind releases the holder and nulls both
 * fields.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SelectViewHolder_ViewBinding implements Unbinder {
  private SelectViewHolder target;

  public SelectViewHolder_ViewBinding(SelectViewHolder target, View source) {
    this.target = target;

    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'title'", TextViewCustom.class);
    target.spinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    SelectViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.spinner = null;
  }
}
