/*
 * Connects a KycCountryPickFragment's confirm button and country spinner to their views, routes
 * confirm clicks to onViewClicked through a debouncing listener, and undoes both on unbind.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class KycCountryPickFragment_ViewBinding implements Unbinder {
  private KycCountryPickFragment target;

  private View confirmButtonView;

  public KycCountryPickFragment_ViewBinding(final KycCountryPickFragment target, View source) {
    this.target = target;

    // The confirm view serves as both field and click target, so it is kept for detaching the
    // listener.
    View view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Throws if the id is missing or the view is not a Spinner.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
  }

  @Override
  public void unbind() {
    KycCountryPickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, since target is already cleared.
    this.target = null;

    target.buttonConfirm = null;
    target.spinnerCountry = null;

    // Detaches the click handler so the view stops calling into the released fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
