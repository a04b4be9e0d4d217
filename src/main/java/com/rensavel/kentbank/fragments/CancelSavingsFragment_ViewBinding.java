/*
 * Connects CancelSavingsFragment's eight bound fields to views in its inflated layout. It routes
 * clicks on the two selection layouts and the follow-through button to the fragment's handlers.
 * ButterKnife.bind(this, view) in the fragment creates this class, and the constructor does all of
 * the binding. unbind() clears the fields, detaches the listeners and drops the fragment
 * reference.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Binds the fragment's views and click handlers by id. unbind() undoes all of it, and only once.
 */
public class CancelSavingsFragment_ViewBinding
implements Unbinder {
    /**
     * The bound fragment; unbind() sets it to null, which is how a second unbind() is detected.
     */
    private CancelSavingsFragment target;
    /**
     * The three clicked views are kept so that unbind() can remove their listeners.
     */
    private View accountSelectionClickView;
    private View accountShownClickView;
    private View followThroughClickView;

    /**
     * Each clickable view is looked up once; that same view2 is stored in the field, given the
     * listener, and kept for unbind(). Non-clickable views are looked up directly.
     */
    public CancelSavingsFragment_ViewBinding(final CancelSavingsFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        fragment.mTextViewAccountType = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountType, "field 'mTextViewAccountType'", TextViewCustom.class);
        fragment.mTextViewAccountName = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountName, "field 'mTextViewAccountName'", TextViewCustom.class);
        fragment.mTextViewAccountIBAN = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountIBAN, "field 'mTextViewAccountIBAN'", TextViewCustom.class);
        View view2 = Utils.findRequiredView(view, R.id.relativeLayoutToAccountState, "field 'mRelativeLayoutAccountSelection' and method 'onClickSelectAccount'");
        // castView checks the type of a view that was already found, so fields that also carry a
        // click handler are looked up only once.
        fragment.mRelativeLayoutAccountSelection = Utils.castView(view2, R.id.relativeLayoutToAccountState, "field 'mRelativeLayoutAccountSelection'", RelativeLayout.class);
        this.accountSelectionClickView = view2;
        // Forwards to the fragment's @OnClick method. The anonymous listener holds the fragment
        // until unbind() removes it.
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                fragment.onClickSelectAccount();
            }
        });
        fragment.mTextViewAccountTitle = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountTitle, "field 'mTextViewAccountTitle'", TextView.class);
        // view2 is reused; the previous view is already saved in accountSelectionClickView, so
        // reassigning does not lose it for unbind().
        view2 = Utils.findRequiredView(view, R.id.relativeLayoutAccountState, "field 'mRelativeLayoutAccountSelectionShown' and method 'onClickSelectAccountShown'");
        fragment.mRelativeLayoutAccountSelectionShown = Utils.castView(view2, R.id.relativeLayoutAccountState, "field 'mRelativeLayoutAccountSelectionShown'", RelativeLayout.class);
        this.accountShownClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                fragment.onClickSelectAccountShown();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.buttonFollowThrough, "field 'mButtonFollowThrough' and method 'onClickFollowThrough'");
        fragment.mButtonFollowThrough = Utils.castView(view2, R.id.buttonFollowThrough, "field 'mButtonFollowThrough'", ButtonCustom.class);
        this.followThroughClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                fragment.onClickFollowThrough();
            }
        });
        // The comment input has no click binding, so it is looked up directly and no view is
        // stored for it.
        fragment.mEditTextCustomComment = Utils.findRequiredViewAsType(view, R.id.editTextComment, "field 'mEditTextCustomComment'", EditTextCustom.class);
    }

    @Override
    public void unbind() {
        CancelSavingsFragment cancelSavingsFragment = this.target;
        if (cancelSavingsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later call hits the check above.
        this.target = null;
        // Nulling the fields stops the fragment from holding views after unbind.
        cancelSavingsFragment.mTextViewAccountType = null;
        cancelSavingsFragment.mTextViewAccountName = null;
        cancelSavingsFragment.mTextViewAccountIBAN = null;
        cancelSavingsFragment.mRelativeLayoutAccountSelection = null;
        cancelSavingsFragment.mTextViewAccountTitle = null;
        cancelSavingsFragment.mRelativeLayoutAccountSelectionShown = null;
        cancelSavingsFragment.mButtonFollowThrough = null;
        cancelSavingsFragment.mEditTextCustomComment = null;
        // Removing each listener drops the anonymous class that holds the fragment; each view
        // field is then nulled as well.
        this.accountSelectionClickView.setOnClickListener(null);
        this.accountSelectionClickView = null;
        this.accountShownClickView.setOnClickListener(null);
        this.accountShownClickView = null;
        this.followThroughClickView.setOnClickListener(null);
        this.followThroughClickView = null;
    }

}
