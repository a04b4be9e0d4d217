/*
 * Looks up pdf_back in the scanner layout and stores it in the activity's pdfBack field as an
 * ImageView. It also keeps the view in pdfBackView, so unbind() can later detach the debounced
 * listener that forwards taps to onPdfBackClicked.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import hr.abba.kovanica.R;

/**
 * Binds pdfBack and routes its taps to onPdfBackClicked. unbind() clears both once; a second call
 * throws IllegalStateException.
 */
public class Pdf417ScanActivity_ViewBinding implements Unbinder {
  private Pdf417ScanActivity target;

  private View pdfBackView;

  public Pdf417ScanActivity_ViewBinding(final Pdf417ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails during construction if the layout has no pdf_back view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pdf_back, "field 'pdfBack' and method 'onPdfBackClicked'");
    target.pdfBack = butterknife.internal.Utils.castView(view, R.id.pdf_back, "field 'pdfBack'", ImageView.class);
    pdfBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPdfBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Pdf417ScanActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfBack = null;

    pdfBackView.setOnClickListener(null);
    pdfBackView = null;
  }
}
