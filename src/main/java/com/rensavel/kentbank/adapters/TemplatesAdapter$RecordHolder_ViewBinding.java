/*
 * Binds the four views of one template row into a TemplatesAdapter.RecordHolder: the title text,
 * the value text, the edit icon and the clickable row layout. Each view is found by id and
 * type-checked, and a missing view fails with the field's name. unbind drops the holder reference
 * first, then clears each field, and throws if it is called again.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hr.abba.kovanica.R;

public class TemplatesAdapter$RecordHolder_ViewBinding implements Unbinder {
  private TemplatesAdapter.RecordHolder target;

  public TemplatesAdapter$RecordHolder_ViewBinding(TemplatesAdapter.RecordHolder target,
      View source) {
    this.target = target;

    target.mTextViewItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewItemTitle'", TextView.class);
    target.mTextViewItemValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemValue, "field 'mTextViewItemValue'", TextView.class);
    // The field names differ from the view ids: mImageViewItemEdit reads imageViewItem, and
    // mItemLinearLayout reads item_relative_layout.
    target.mImageViewItemEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItemEdit'", ImageView.class);
    target.mItemLinearLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_relative_layout, "field 'mItemLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplatesAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewItemTitle = null;
    target.mTextViewItemValue = null;
    target.mImageViewItemEdit = null;
    target.mItemLinearLayout = null;
  }
}
