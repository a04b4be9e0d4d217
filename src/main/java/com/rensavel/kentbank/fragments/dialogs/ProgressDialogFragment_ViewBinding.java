/*
 * Connects a ProgressDialogFragment's view fields to the views of its inflated layout, then clears
 * them again. The constructor looks up eight views by id in the source view and assigns them
 * straight to the fragment's fields. unbind later nulls those same fields and can succeed only
 * once.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import hr.abba.kovanica.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {
  private ProgressDialogFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong class, so the
   * layout must contain all eight ids. The first three stay plain View, and the rest are cast to
   * TextView, RelativeLayout or AVLoadingIndicatorView.
   */
  public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
    this.target = target;

    target.mViewFirst = Utils.findRequiredView(source, R.id.viewFirst, "field 'mViewFirst'");
    target.mViewSecond = Utils.findRequiredView(source, R.id.viewSecond, "field 'mViewSecond'");
    target.mViewThird = Utils.findRequiredView(source, R.id.viewThird, "field 'mViewThird'");
    target.mTextViewProgressMessage = Utils.findRequiredViewAsType(source, R.id.textViewProgressMessage, "field 'mTextViewProgressMessage'", TextView.class);
    target.mTextViewProgressCount = Utils.findRequiredViewAsType(source, R.id.textViewProgressCount, "field 'mTextViewProgressCount'", TextView.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", RelativeLayout.class);
    target.container2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", RelativeLayout.class);
    target.progresBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progresBar1'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ProgressDialogFragment target = this.target;
    // target is cleared on the first call, so any second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFirst = null;
    target.mViewSecond = null;
    target.mViewThird = null;
    target.mTextViewProgressMessage = null;
    target.mTextViewProgressCount = null;
    target.container1 = null;
    target.container2 = null;
    target.progresBar1 = null;
  }
}
