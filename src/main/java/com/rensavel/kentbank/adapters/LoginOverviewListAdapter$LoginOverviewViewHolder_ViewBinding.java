/*
 * Binds the date-and-time text view of a login overview row into its holder by resource id.
 * Binding fails at once if the id is absent or the view is not a TextViewCustom, and unbind clears
 * the field.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class LoginOverviewListAdapter$LoginOverviewViewHolder_ViewBinding implements Unbinder {
    private LoginOverviewListAdapter.LoginOverviewViewHolder target;

    public LoginOverviewListAdapter$LoginOverviewViewHolder_ViewBinding(LoginOverviewListAdapter.LoginOverviewViewHolder target, View source) {
        this.target = target;

        target.mTextViewLoginDateAndTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewLoginDateAndTime, "field 'mTextViewLoginDateAndTime'", TextViewCustom.class);
    }

    @Override
    public void unbind() {
        LoginOverviewListAdapter.LoginOverviewViewHolder target = this.target;
        // Only the first unbind succeeds, because it drops the target that later calls would need.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewLoginDateAndTime = null;
    }
}
