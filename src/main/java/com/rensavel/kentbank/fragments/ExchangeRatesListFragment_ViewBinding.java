/*
 * Binds ExchangeRatesListFragment's date text and list views, and routes the list's item clicks to
 * its onItemClicked method. unbind() clears both fields and detaches the click listener, and may
 * run only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class ExchangeRatesListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which a second unbind() call detects.
   */
  private ExchangeRatesListFragment target;

  private View viewListViewContent;

  public ExchangeRatesListFragment_ViewBinding(final ExchangeRatesListFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here, while the fragment's view is being
    // created.
    target.mTextViewDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'mTextViewDate'", TextViewCustom.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.listViewContent, "field 'mListViewContent' and method 'onItemClicked'");
    target.mListViewContent = butterknife.internal.Utils.castView(view, R.id.listViewContent, "field 'mListViewContent'", ListView.class);
    // The list view is kept so that unbind() can detach its item click listener after the target's
    // fields are set to null.
    viewListViewContent = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, the item view and the row id are dropped.
        target.onItemClicked(position);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRatesListFragment target = this.target;
    // A repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mListViewContent = null;

    ((AdapterView<?>) viewListViewContent).setOnItemClickListener(null);
    // After this the list view no longer references the listener, which captured the fragment.
    viewListViewContent = null;
  }
}
