/*
 * Binds MTokenActivity's back icon, toolbar and fragment container by id. Only the back icon gets
 * a debounced click listener, which calls onViewClicked. unbind nulls all three fields and removes
 * that listener, and it throws if called twice.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class MTokenActivity_ViewBinding implements Unbinder {
    private MTokenActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewBackButton;

    public MTokenActivity_ViewBinding(final MTokenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the field and
        // handler for the message.
        view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'imageViewBackButton' and method 'onViewClicked'");
        target.imageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'imageViewBackButton'", ImageView.class);
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'frameLayoutFragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MTokenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released for any later unbind call.
        this.target = null;

        target.imageViewBackButton = null;
        target.toolbar = null;
        target.frameLayoutFragmentContainer = null;

        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
