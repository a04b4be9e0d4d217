/*
 * Binds LoginActivity through three views looked up by id into its fields. A long-press listener
 * on the sign-out text calls onLongClickSignOut, and a debounced click listener on the
 * call-support icon calls onClickCallSupport. unbind clears the fields and removes both listeners,
 * using the two listener views kept until then.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated unbind is detected.
     */
    private LoginActivity target;

    private View viewSignOut;

    private View viewCallSupport;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
        // A missing id makes findRequiredView throw, with this text naming the field and handler
        // in the message.
        view = Utils.findRequiredView(source, R.id.textViewSignOut, "field 'mTextViewSignOut' and method 'onLongClickSignOut'");
        target.mTextViewSignOut = Utils.castView(view, R.id.textViewSignOut, "field 'mTextViewSignOut'", TextView.class);
        viewSignOut = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickSignOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_call_support, "field 'mImageViewCallSupport' and method 'onClickCallSupport'");
        target.mImageViewCallSupport = Utils.castView(view, R.id.image_view_call_support, "field 'mImageViewCallSupport'", ImageView.class);
        viewCallSupport = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens the dialer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCallSupport();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewToolbarTitle = null;
        target.mTextViewSignOut = null;
        target.mImageViewCallSupport = null;

        // The listeners are removed so these views no longer call into the released activity.
        viewSignOut.setOnLongClickListener(null);
        viewSignOut = null;
        viewCallSupport.setOnClickListener(null);
        viewCallSupport = null;
    }
}
