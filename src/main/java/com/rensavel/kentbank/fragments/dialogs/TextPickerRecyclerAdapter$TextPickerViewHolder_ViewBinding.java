/*
 * Binds a TextPickerRecyclerAdapter row holder's textView field to the row layout's textView id,
 * which must be a TextViewCustom, and clears it on unbind. The holder's constructor creates it
 * through ButterKnife.bind, so each row view gets its own binding.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class TextPickerRecyclerAdapter$TextPickerViewHolder_ViewBinding implements Unbinder {
  private TextPickerRecyclerAdapter.TextPickerViewHolder target;

  public TextPickerRecyclerAdapter$TextPickerViewHolder_ViewBinding(
      TextPickerRecyclerAdapter.TextPickerViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    TextPickerRecyclerAdapter.TextPickerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
