/*
 * Binds MessagesActivity's fragment container, toolbar title, toolbar layout, back icon and
 * toolbar by id. Only the back icon gets a debounced click listener, which calls
 * onClickBackButton. unbind nulls all five fields and removes that listener, and a second call
 * throws.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class MessagesActivity_ViewBinding implements Unbinder {
    private MessagesActivity target;

    /**
     * Held only so unbind can detach the back icon's click listener.
     */
    private View viewBackButton;

    public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
        this.target = target;

        View view;
        target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
        target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
        target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
        // findRequiredView throws when the id is absent, naming the field and method from this
        // text.
        view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
        target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
        viewBackButton = view;
        // Debounced, so rapid repeated taps do not trigger several back presses at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackButton();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MessagesActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayoutFragmentContainer = null;
        target.mTextViewToolbarTitle = null;
        target.mRelativeLayoutToolbar = null;
        target.mImageViewBackButton = null;
        target.mToolbar = null;

        // Removing the listener stops taps from reaching the released activity.
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
