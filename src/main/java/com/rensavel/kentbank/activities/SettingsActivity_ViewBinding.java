/*
 * Binds SettingsActivity's annotated fields to views in the inflated layout and wires the back and
 * filter icons to their click methods. The constructor resolves each view by id and casts it to
 * the field's type, and keeps the two clickable views so their listeners can be detached later.
 * unbind clears every field and listener and may run only once per binding.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import hr.abba.kovanica.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewFilters;

  private View viewBackButton;

  /**
   * findRequiredView throws when an id is missing from source. The quoted description names the
   * field and method in that error message.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mFrameLayoutFragmentContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
    target.mTextViewToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = butterknife.internal.Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    viewBackButton = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps cannot call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewFilters, "field 'mFilterImage' and method 'onClickFilter'");
    target.mFilterImage = butterknife.internal.Utils.castView(view, R.id.imageViewFilters, "field 'mFilterImage'", ImageView.class);
    viewFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFilter();
      }
    });
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewReverse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewReverse, "field 'mTextViewReverse'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutFragmentContainer = null;
    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mFilterImage = null;
    target.mToolbar = null;
    target.mTextViewReverse = null;

    // Listeners are removed so the views no longer hold closures over the activity.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewFilters.setOnClickListener(null);
    viewFilters = null;
  }
}
