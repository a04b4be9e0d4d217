package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.c.b;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class KYCActivity_ViewBinding implements Unbinder {
  private KYCActivity target;

  private View backView;

  /**
   * Binds the three views by id and sends clicks on the back image to onViewClicked.
   */
  public KYCActivity_ViewBinding(final KYCActivity target, View source) {
    this.target = target;

    View view;
    target.textViewToolbarTitle = butterknife.c.c.e(source, R.id.textViewToolbarTitle, "field 'textViewToolbarTitle'", TextViewCustom.class);
    target.toolbar = butterknife.c.c.e(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = butterknife.c.c.d(source, R.id.image_view_back, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = butterknife.c.c.b(view, R.id.image_view_back, "field 'imageViewBack'", ImageView.class);
    // Held so a() can detach the click listener later.
    backView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void a() {
    KYCActivity target = this.target;
    // A second a() throws. The target is nulled before the fields are cleared, so this check
    // catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewToolbarTitle = null;
    target.toolbar = null;
    target.imageViewBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
