/*
 * ButterKnife binding for MTokenListFragment: the constructor looks up the required
 * item_navigation LinearLayout in the source view and assigns it. unbind clears that field and
 * throws if it is called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class MTokenListFragment_ViewBinding implements Unbinder {
  private MTokenListFragment target;

  public MTokenListFragment_ViewBinding(MTokenListFragment target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_navigation, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MTokenListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
  }
}
