/*
 * Finds the title and the two edit boxes of a PhoneViewHolder in its row view by id and assigns
 * them to the holder's fields. It fails if a view is missing or has another type, and unbind
 * clears the fields again.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PhoneViewHolder_ViewBinding implements Unbinder {
  private PhoneViewHolder target;

  public PhoneViewHolder_ViewBinding(PhoneViewHolder target, View source) {
    this.target = target;

    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'title'", TextViewCustom.class);
    target.editText1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditTextCustom.class);
    target.editText2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditTextCustom.class);
  }

  @Override
  public void unbind() {
    PhoneViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editText1 = null;
    target.editText2 = null;
  }
}
