/*
 * Attaches a RecordHolderCountry's text field to the textViewItemCountry view in its row, failing
 * if that view is missing or of another type. unbind() clears the field and throws if called
 * twice.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class CountriesAdapter$RecordHolderCountry_ViewBinding implements Unbinder {
  private CountriesAdapter.RecordHolderCountry target;

  public CountriesAdapter$RecordHolderCountry_ViewBinding(CountriesAdapter.RecordHolderCountry target,
      View source) {
    this.target = target;

    // This is the view that CountriesAdapter fills with the country name.
    target.mTextViewItem = Utils.findRequiredViewAsType(source, R.id.textViewItemCountry, "field 'mTextViewItem'", TextView.class);
  }

  @Override
  public void unbind() {
    CountriesAdapter.RecordHolderCountry target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewItem = null;
  }
}
