/*
 * Links the fragment's WebView field to the view with id termsOfServiceWebView in the inflated
 * layout, and clears that field again in unbind.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class TermsOfServiceFragment_ViewBinding implements Unbinder {
    private TermsOfServiceFragment target;

    public TermsOfServiceFragment_ViewBinding(TermsOfServiceFragment target, View source) {
        this.target = target;

        target.mTermsOfServiceWebView = Utils.findRequiredViewAsType(source, R.id.termsOfServiceWebView, "field 'mTermsOfServiceWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        TermsOfServiceFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTermsOfServiceWebView = null;
    }
}
