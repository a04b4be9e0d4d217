/*
 * Binds TemplatesFragment's list, create button and empty-state frame from the inflated layout,
 * and routes clicks on the button to onClickNewTemplate. unbind clears those fields and the
 * listener again.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import hr.abba.kovanica.R;

public class TemplatesFragment_ViewBinding implements Unbinder {
    private TemplatesFragment target;

    private View viewButtonCreateTemplate;

    public TemplatesFragment_ViewBinding(final TemplatesFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw with the given description if the layout lacks the id or
        // the view has the wrong type.
        target.mListViewContent = Utils.findRequiredViewAsType(source, R.id.listViewContent, "field 'mListViewContent'", SwipeMenuListView.class);
        view = Utils.findRequiredView(source, R.id.buttonCreateTemplate, "field 'mButtonCreateTemplate' and method 'onClickNewTemplate'");
        target.mButtonCreateTemplate = Utils.castView(view, R.id.buttonCreateTemplate, "field 'mButtonCreateTemplate'", ButtonCustom.class);
        // Kept so unbind can detach the click listener later.
        viewButtonCreateTemplate = view;
        // The debouncing listener lets only one click through per frame, so a double tap opens the
        // new-template screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNewTemplate();
            }
        });
        target.mFrameLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.frameLayoutEmpty, "field 'mFrameLayoutEmpty'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TemplatesFragment target = this.target;
        // unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewContent = null;
        target.mButtonCreateTemplate = null;
        target.mFrameLayoutEmpty = null;

        // Removing the listener stops the button from keeping a reference to the fragment after
        // unbinding.
        viewButtonCreateTemplate.setOnClickListener(null);
        viewButtonCreateTemplate = null;
    }
}
