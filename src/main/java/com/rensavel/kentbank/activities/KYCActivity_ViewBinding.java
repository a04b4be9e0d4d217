/*
 * Wires KYCActivity's three view fields to views found under a source view and routes clicks on
 * the back image to onViewClicked. unbind reverses both steps: it nulls the fields and removes the
 * listener. Every lookup is a required binding, so the source view must already contain these ids
 * or construction throws.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class KYCActivity_ViewBinding implements Unbinder {
  private KYCActivity target;

  private View backView;

  public KYCActivity_ViewBinding(final KYCActivity target, View source) {
    this.target = target;

    View view;
    target.textViewToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewToolbarTitle'", TextViewCustom.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.image_view_back, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = butterknife.internal.Utils.castView(view, R.id.image_view_back, "field 'imageViewBack'", ImageView.class);
    // Held so unbind() can detach the click listener later.
    backView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KYCActivity target = this.target;
    // A second unbind() throws. The target is nulled before the fields are cleared, so this check
    // catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewToolbarTitle = null;
    target.toolbar = null;
    target.imageViewBack = null;

    // backView is always set by the constructor, so it is non-null here; clearing the listener
    // stops the view from keeping this binding and its target reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
