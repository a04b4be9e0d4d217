/*
 * Assigns the thumbnail image view and title text view of an e-goods row to its holder by looking
 * them up by id in the row, and clears both on unbind. All lookups happen in the constructor.
 * After unbind the holder's fields are null, and a second unbind throws because the target was
 * already cleared.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsAdapter$EGoodsViewHolder_ViewBinding implements Unbinder {
  private EGoodsAdapter.EGoodsViewHolder target;

  public EGoodsAdapter$EGoodsViewHolder_ViewBinding(EGoodsAdapter.EGoodsViewHolder target,
      View source) {
    this.target = target;

    target.mEGoodThumbImageView = Utils.findRequiredViewAsType(source, R.id.eGoodThumbImageView, "field 'mEGoodThumbImageView'", ImageView.class);
    target.mEGoodTitleTextView = Utils.findRequiredViewAsType(source, R.id.eGoodTitleTextView, "field 'mEGoodTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EGoodsAdapter.EGoodsViewHolder target = this.target;
    // Reading and clearing the target first turns a repeated unbind into an exception rather than
    // a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEGoodThumbImageView = null;
    target.mEGoodTitleTextView = null;
  }
}
