/*
 * Assigns the fragment's recyclerView field from the layout's recyclerView id and throws if that
 * view is missing or not a RecyclerView. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class TextPickerDialogFragment_ViewBinding implements Unbinder {
  private TextPickerDialogFragment target;

  public TextPickerDialogFragment_ViewBinding(TextPickerDialogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextPickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
