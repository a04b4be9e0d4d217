package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.c.b;

import hr.abba.kovanica.R;

/**
 * Binds pdfBack and routes its taps to onPdfBackClicked. a() clears both once; a second call
 * throws IllegalStateException.
 */
public class Pdf417ScanActivity_ViewBinding implements Unbinder {
  private Pdf417ScanActivity target;

  private View pdfBackView;

  public Pdf417ScanActivity_ViewBinding(final Pdf417ScanActivity target, View source) {
    this.target = target;

    View view;
    view = butterknife.c.c.d(source, R.id.pdf_back, "field 'pdfBack' and method 'onPdfBackClicked'");
    target.pdfBack = butterknife.c.c.b(view, R.id.pdf_back, "field 'pdfBack'", ImageView.class);
    pdfBackView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onPdfBackClicked();
      }
    });
  }

  @Override
  public void a() {
    Pdf417ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfBack = null;

    pdfBackView.setOnClickListener(null);
    pdfBackView = null;
  }
}
