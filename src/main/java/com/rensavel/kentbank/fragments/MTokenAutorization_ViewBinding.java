/*
 * Sets MTokenAutorization's RecyclerView field from the inflated layout, failing if the id is
 * missing or the view is not a RecyclerView. unbind clears the field and throws if it is called a
 * second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class MTokenAutorization_ViewBinding implements Unbinder {

    private MTokenAutorization target;

    public MTokenAutorization_ViewBinding(MTokenAutorization target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMTokenAutorization, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MTokenAutorization target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call hit the exception above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
