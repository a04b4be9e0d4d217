/*
 * Connects InitialMenuFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id and casts it into the target field. It keeps the three
 * clickable views so their listeners can be removed later, and it loads the two string arrays from
 * resources. unbind reverses this by nulling the target's view fields and clearing the listeners,
 * and it may be called only once.
 */
package com.rensavel.kentbank.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class InitialMenuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private InitialMenuFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewCroatian;

    private View viewEnglish;

    private View viewRegister;

    public InitialMenuFragment_ViewBinding(final InitialMenuFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is missing
        // from the layout, so every id bound here must exist in the inflated view tree.
        view = Utils.findRequiredView(source, R.id.imageViewButtonCroatian, "field 'mImageViewCroatian' and method 'onClickCroatian'");
        target.mImageViewCroatian = Utils.castView(view, R.id.imageViewButtonCroatian, "field 'mImageViewCroatian'", ImageView.class);
        viewCroatian = view;
        // Debounced listener: a tap is forwarded to onClickCroatian, and a rapid repeat tap is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCroatian();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewButtonEnglish, "field 'mImageViewEnglish' and method 'onClickEnglish'");
        target.mImageViewEnglish = Utils.castView(view, R.id.imageViewButtonEnglish, "field 'mImageViewEnglish'", ImageView.class);
        viewEnglish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEnglish();
            }
        });
        target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relativeLayoutRegister, "field 'mRelativeLayoutRegister'");
        target.mRelativeLayoutRegister = Utils.castView(view, R.id.relativeLayoutRegister, "field 'mRelativeLayoutRegister'", RelativeLayout.class);
        viewRegister = view;
        // The register row is bound as required, so it must be in the layout; its taps go to
        // onClickRegister.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRegister();
            }
        });
        target.mTextViewVersionName = Utils.findRequiredViewAsType(source, R.id.textViewVersionName, "field 'mTextViewVersionName'", TextView.class);
        target.mImageViewRussian = Utils.findRequiredViewAsType(source, R.id.imageViewButtonRussian, "field 'mImageViewRussian'", ImageView.class);
        // The arrays are read from the resources of the source view's context.
        Resources res = source.getContext().getResources();
        target.mLanguageKeys = res.getStringArray(R.array.languages_keys);
        target.mLanguageValues = res.getStringArray(R.array.languages_values);
    }

    @Override
    public void unbind() {
        InitialMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImageViewCroatian = null;
        target.mImageViewEnglish = null;
        target.mLinearLayoutContent = null;
        target.mRelativeLayoutRegister = null;
        target.mTextViewVersionName = null;
        target.mImageViewRussian = null;

        // Removing the listeners stops the views from holding this binding and, through it, the
        // fragment.
        viewCroatian.setOnClickListener(null);
        viewCroatian = null;
        viewEnglish.setOnClickListener(null);
        viewEnglish = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
