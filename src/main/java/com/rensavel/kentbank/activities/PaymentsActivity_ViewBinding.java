/*
 * Connects PaymentsActivity to its inflated layout. The constructor looks up ten views by id,
 * casts each one to the type of its field and assigns it to that field on the activity. It also
 * attaches debounced click listeners that call the activity's six click handlers. unbind()
 * reverses this by nulling the activity's fields and detaching those listeners. The target field
 * serves as the bound flag that unbind() checks.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Wires PaymentsActivity's view fields and click handlers from the given source view. unbind() undoes
 * this once; a second call throws.
 */
public class PaymentsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and tests it to detect a repeated call.
     */
    private PaymentsActivity target;
    private View backButtonView;
    private View payButtonView;
    private View reverseButtonView;
    private View finishButtonView;
    private View createButtonView;
    private View filterButtonView;

    /**
     * findRequiredView fails right here if the layout lacks one of these ids, instead of leaving a
     * null field. The description strings name the field and method in that failure's message.
     */
    public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
        this.target = target;

        target.mTextViewToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
        target.mRelativeLayoutToolbar =  butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
        // Each clickable view is also kept in its own field so that unbind() can remove its listener
        // later.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
        // castView checks the type, so the layout's imageViewBackButton must be an ImageView.
        target.mImageViewBackButton = butterknife.internal.Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
        // onClickBackButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBackButton();
            }
        });
        target.mToolbar =  butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewPay, "field 'mTextViewPay' and method 'onClickPay'");
        // Pay, reverse, finish and create are cast to TextViewCustom, so the layout must declare
        // them with that class.
        target.mTextViewPay = butterknife.internal.Utils.castView(view, R.id.textViewPay, "field 'mTextViewPay'", TextViewCustom.class);
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPay();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewReverse, "field 'mTextViewReverse' and method 'onClickReverse'");
        target.mTextViewReverse = butterknife.internal.Utils.castView(view, R.id.textViewReverse, "field 'mTextViewReverse'", TextViewCustom.class);
        reverseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickReverse();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewFinish, "field 'mTextViewFinish' and method 'onClickFinish'");
        target.mTextViewFinish = butterknife.internal.Utils.castView(view, R.id.textViewFinish, "field 'mTextViewFinish'", TextViewCustom.class);
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFinish();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewCreate, "field 'mTextViewCreate' and method 'addTemplate'");
        target.mTextViewCreate = butterknife.internal.Utils.castView(view, R.id.textViewCreate, "field 'mTextViewCreate'", TextViewCustom.class);
        createButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addTemplate();
            }
        });
        // This view has no click handler, so it needs no saved view for unbind().
        target.mImageViewAddTemplate =  butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewAddTemplate, "field 'mImageViewAddTemplate'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewFilters, "field 'mImageViewFilter' and method 'onClickFilter'");
        target.mImageViewFilter = butterknife.internal.Utils.castView(view, R.id.imageViewFilters, "field 'mImageViewFilter'", ImageView.class);
        filterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // After the fields are nulled, the activity must not touch any bound view.
        PaymentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewToolbarTitle = null;
        target.mRelativeLayoutToolbar = null;
        target.mImageViewBackButton = null;
        target.mToolbar = null;
        target.mTextViewPay = null;
        target.mTextViewReverse = null;
        target.mTextViewFinish = null;
        target.mTextViewCreate = null;
        target.mImageViewAddTemplate = null;
        target.mImageViewFilter = null;

        // Removing each listener also drops the reference to the activity that the anonymous
        // listener holds through target.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        reverseButtonView.setOnClickListener(null);
        reverseButtonView = null;
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
        createButtonView.setOnClickListener(null);
        createButtonView = null;
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
    }
}
