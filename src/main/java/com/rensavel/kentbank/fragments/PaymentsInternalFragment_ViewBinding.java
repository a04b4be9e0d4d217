/*
 * Connects a PaymentsInternalFragment to its inflated layout. The constructor fills ten view
 * fields and attaches four listeners, each forwarding to the matching fragment method: a focus
 * listener on the amount field, and debounced click listeners on the Pay button, the
 * source-account row and the target-account row. The four listener views are kept so that unbind
 * can detach them. unbind clears every field it set and may be called only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

public class PaymentsInternalFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind checks it first and throws if it is already
     * null, so a second unbind fails.
     */
    private PaymentsInternalFragment target;

    private View amountView;

    private View payView;

    private View accountView;

    private View toAccountView;

    public PaymentsInternalFragment_ViewBinding(final PaymentsInternalFragment paymentsInternalFragment, View view) {
        this.target = paymentsInternalFragment;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // has another type, so the layout must contain every one of these ids.
        paymentsInternalFragment.mTextViewFromAccountType = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
        paymentsInternalFragment.mTextViewFromAccountName = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
        paymentsInternalFragment.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(view, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
        paymentsInternalFragment.mTextViewToAccountType = Utils.findRequiredViewAsType(view, R.id.textViewToAccountType, "field 'mTextViewToAccountType'", TextViewCustom.class);
        paymentsInternalFragment.mTextViewToAccountName = Utils.findRequiredViewAsType(view, R.id.textViewToAccountName, "field 'mTextViewToAccountName'", TextViewCustom.class);
        paymentsInternalFragment.mTextViewToAccountIBAN = Utils.findRequiredViewAsType(view, R.id.textViewToAccountIBAN, "field 'mTextViewToAccountIBAN'", TextViewCustom.class);
        // The amount view is looked up once and then cast, so the field and the focus listener
        // refer to the same view; the description names both uses for the error message.
        View foundAmountView = Utils.findRequiredView(view, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
        paymentsInternalFragment.mEditTextAmount = Utils.castView(foundAmountView, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
        this.amountView = foundAmountView;
        // A plain focus listener, not a debounced one, so every focus gain and loss reaches
        // onFocusChangeEditTextAmount, which needs to see the loss to format or refocus the field.
        foundAmountView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                paymentsInternalFragment.onFocusChangeEditTextAmount(hasFocus);
            }
        });
        View foundPayView = Utils.findRequiredView(view, R.id.buttonPay, "field 'mButtonPay' and method 'onClickPay'");
        paymentsInternalFragment.mButtonPay = Utils.castView(foundPayView, R.id.buttonPay, "field 'mButtonPay'", ButtonCustom.class);
        this.payView = foundPayView;
        // Debouncing drops rapid repeat taps, so a quick double tap on Pay reaches onClickPay once
        // rather than twice.
        foundPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentsInternalFragment.onClickPay();
            }
        });
        paymentsInternalFragment.mEditTextPaymentDescription = Utils.findRequiredViewAsType(view, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
        paymentsInternalFragment.mTextInputLayoutDescription = Utils.findRequiredViewAsType(view, R.id.textinputLayoutDescription, "field 'mTextInputLayoutDescription'", TextInputLayout.class);
        // The two account rows have no field in the fragment; only their views are kept here, for
        // unbind.
        View foundAccountView = Utils.findRequiredView(view, R.id.linearLayoutAccount, "method 'onClickAccount'");
        this.accountView = foundAccountView;
        foundAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentsInternalFragment.onClickAccount();
            }
        });
        View foundToAccountView = Utils.findRequiredView(view, R.id.linearLayoutToAccount, "method 'onClickAccountTo'");
        this.toAccountView = foundToAccountView;
        foundToAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentsInternalFragment.onClickAccountTo();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentsInternalFragment paymentsInternalFragment = this.target;
        if (paymentsInternalFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first marks this binding as cleared before the fields are reset.
        this.target = null;
        paymentsInternalFragment.mTextViewFromAccountType = null;
        paymentsInternalFragment.mTextViewFromAccountName = null;
        paymentsInternalFragment.mTextViewFromAccountIBAN = null;
        paymentsInternalFragment.mTextViewToAccountType = null;
        paymentsInternalFragment.mTextViewToAccountName = null;
        paymentsInternalFragment.mTextViewToAccountIBAN = null;
        paymentsInternalFragment.mEditTextAmount = null;
        paymentsInternalFragment.mButtonPay = null;
        paymentsInternalFragment.mEditTextPaymentDescription = null;
        paymentsInternalFragment.mTextInputLayoutDescription = null;
        // Listeners are removed so the kept views stop calling into the fragment after unbind; the
        // kept references are then dropped.
        this.amountView.setOnFocusChangeListener(null);
        this.amountView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.accountView.setOnClickListener(null);
        this.accountView = null;
        this.toAccountView.setOnClickListener(null);
        this.toAccountView = null;
    }
}
