package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.c.b;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Wires PaymentsActivity's view fields and click handlers from the given source view. a() undoes
 * this once; a second call throws.
 */
public class PaymentsActivity_ViewBinding implements Unbinder {
    private PaymentsActivity target;
    private View backButtonView;
    private View payButtonView;
    private View reverseButtonView;
    private View finishButtonView;
    private View createButtonView;
    private View filterButtonView;

    public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
        this.target = target;

        target.mTextViewToolbarTitle = butterknife.c.c.e(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
        target.mRelativeLayoutToolbar =  butterknife.c.c.e(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
        // Each clickable view is also kept in its own field so that a() can remove its listener
        // later.
        View view = butterknife.c.c.d(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
        target.mImageViewBackButton = butterknife.c.c.b(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
        backButtonView = view;
        // The listener's a(View) only forwards to the activity method. All button logic stays in
        // PaymentsActivity.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClickBackButton();
            }
        });
        target.mToolbar =  butterknife.c.c.e(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = butterknife.c.c.d(source, R.id.textViewPay, "field 'mTextViewPay' and method 'onClickPay'");
        target.mTextViewPay = butterknife.c.c.b(view, R.id.textViewPay, "field 'mTextViewPay'", TextViewCustom.class);
        payButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClickPay();
            }
        });
        view = butterknife.c.c.d(source, R.id.textViewReverse, "field 'mTextViewReverse' and method 'onClickReverse'");
        target.mTextViewReverse = butterknife.c.c.b(view, R.id.textViewReverse, "field 'mTextViewReverse'", TextViewCustom.class);
        reverseButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClickReverse();
            }
        });
        view = butterknife.c.c.d(source, R.id.textViewFinish, "field 'mTextViewFinish' and method 'onClickFinish'");
        target.mTextViewFinish = butterknife.c.c.b(view, R.id.textViewFinish, "field 'mTextViewFinish'", TextViewCustom.class);
        finishButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClickFinish();
            }
        });
        // The create text view is what triggers addTemplate. imageViewAddTemplate, bound below,
        // gets no listener.
        view = butterknife.c.c.d(source, R.id.textViewCreate, "field 'mTextViewCreate' and method 'addTemplate'");
        target.mTextViewCreate = butterknife.c.c.b(view, R.id.textViewCreate, "field 'mTextViewCreate'", TextViewCustom.class);
        createButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.addTemplate();
            }
        });
        target.mImageViewAddTemplate =  butterknife.c.c.e(source, R.id.imageViewAddTemplate, "field 'mImageViewAddTemplate'", ImageView.class);
        // The id imageViewFilters feeds the singular field mImageViewFilter.
        view = butterknife.c.c.d(source, R.id.imageViewFilters, "field 'mImageViewFilter' and method 'onClickFilter'");
        target.mImageViewFilter = butterknife.c.c.b(view, R.id.imageViewFilters, "field 'mImageViewFilter'", ImageView.class);
        filterButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClickFilter();
            }
        });
    }

    /**
     * Clears target first, so a repeated call hits the null check and throws IllegalStateException
     * instead of nulling fields twice.
     */
    @Override
    public void a() {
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

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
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
