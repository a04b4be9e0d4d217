/*
 * Connects EnterTitleDialogFragment's fields and click handlers to the views of whichever layout
 * was inflated, and undoes that in unbind. Every lookup is optional: a view missing from the
 * layout leaves its field null and gets no listener, which is why the fragment null-checks its
 * views. The constructor keeps a reference to each button it wired, so unbind removes exactly
 * those listeners.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterTitleDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already released.
     */
    private EnterTitleDialogFragment target;

    /**
     * Each of these three references stays null when its view was not found, and unbind skips the
     * null ones.
     */
    private View viewButtonSelectEnterTitle;

    private View viewButtonCancelEnterTitle;

    private View viewButtonOk;

    public EnterTitleDialogFragment_ViewBinding(final EnterTitleDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextEnterTemplateName = Utils.findOptionalViewAsType(source, R.id.editTextEnterTemplateName, "field 'mEditTextEnterTemplateName'", EditTextCustom.class);
        target.mTextViewTitle = Utils.findOptionalViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextViewCustomColored.class);
        // findViewById returns null when the layout has no such button. The cast then yields null
        // instead of throwing, and the listener step is skipped.
        view = source.findViewById(R.id.buttonSelectEnterTitle);
        target.mButtonConfirm = Utils.castView(view, R.id.buttonSelectEnterTitle, "field 'mButtonConfirm'", Button.class);
        if (view != null) {
            viewButtonSelectEnterTitle = view;
            // The debouncing listener drops repeat clicks that arrive before it re-enables itself
            // on the main thread, so a quick double tap calls onClickButtonConfirm once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickButtonConfirm();
                }
            });
        }
        view = source.findViewById(R.id.buttonCancelEnterTitle);
        target.mButtonCancel = Utils.castView(view, R.id.buttonCancelEnterTitle, "field 'mButtonCancel'", Button.class);
        if (view != null) {
            viewButtonCancelEnterTitle = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickButtonCancel();
                }
            });
        }
        target.mTextViewMessage = Utils.findOptionalViewAsType(source, R.id.textViewMessage, "field 'mTextViewMessage'", TextViewCustom.class);
        target.mTextViewContent = Utils.findOptionalViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextViewCustom.class);
        // buttonOk has a handler but no field, so only its view reference is kept for unbind.
        view = source.findViewById(R.id.buttonOk);
        if (view != null) {
            viewButtonOk = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onOkButtonClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because the first call set target to null.
        EnterTitleDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views, and the fragment's null checks then treat them as
        // absent.
        target.mEditTextEnterTemplateName = null;
        target.mTextViewTitle = null;
        target.mButtonConfirm = null;
        target.mButtonCancel = null;
        target.mTextViewMessage = null;
        target.mTextViewContent = null;

        if (viewButtonSelectEnterTitle != null) {
            viewButtonSelectEnterTitle.setOnClickListener(null);
            viewButtonSelectEnterTitle = null;
        }
        if (viewButtonCancelEnterTitle != null) {
            viewButtonCancelEnterTitle.setOnClickListener(null);
            viewButtonCancelEnterTitle = null;
        }
        if (viewButtonOk != null) {
            viewButtonOk.setOnClickListener(null);
            viewButtonOk = null;
        }
    }
}
