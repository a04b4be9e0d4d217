/*
 * Connects TemplateDetailsFragmentV3's layout views to its fields and event handlers. The
 * constructor looks up each view by id, assigns it to the matching fragment field and, for the
 * interactive ones, attaches a listener that forwards to a fragment method. Amount and IBAN report
 * focus changes; save, currency, purpose code and account report clicks; and the country spinner
 * reports item selection. It keeps its own reference to each view that received a listener, so
 * unbind can remove exactly those listeners after clearing the fragment's fields. unbind works
 * once and throws on a repeated call.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class TemplateDetailsFragmentV3_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private TemplateDetailsFragmentV3 target;

    /**
     * Only views that received a listener are kept here; views that are only displayed are held
     * just in the fragment's fields.
     */
    private View viewEditTextAmount;
    private View viewEditTextIBAN;
    private View viewButtonSaveTemplate;
    private View viewSpinnerEnterCountry;
    private View viewEditTextCurrency;
    private View viewRelativeLayoutPurposeCode;
    private View viewLinearLayoutAccount;

    public TemplateDetailsFragmentV3_ViewBinding(
            TemplateDetailsFragmentV3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, so the layout must contain each of these ids with a matching view type.
        target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
        target.mEditTextTemplateName = Utils.findRequiredViewAsType(source, R.id.editTextTemplateName, "field 'mEditTextTemplateName'", EditTextCustom.class);
        target.mTextViewFromAccountTitle = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'mTextViewFromAccountTitle'", TextViewCustomColored.class);
        target.mTextViewFromAccountType = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
        target.mTextViewFromAccountName = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
        target.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
        View view;
        // The amount field passes only the new focus state, not the view, to
        // onFocusChangeEditTextAmount.
        view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'mEditTextAmount' and method 'onFocusChangeEditTextAmount'");
        target.mEditTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
        viewEditTextAmount = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusChangeEditTextAmount(hasFocus);
            }
        });
        // Forwards focus changes to onFocusChangeEditTextIBAN, the same way as the amount field.
        view = Utils.findRequiredView(source, R.id.editTextIBAN, "field 'mEditTextIBAN' and method 'onFocusChangeEditTextIBAN'");
        target.mEditTextIBAN = Utils.castView(view, R.id.editTextIBAN, "field 'mEditTextIBAN'", EditTextCustom.class);
        viewEditTextIBAN = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusChangeEditTextIBAN(hasFocus);
            }
        });
        target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'mEditTextName'", EditTextCustom.class);
        target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'mEditTextAddress'", EditTextCustom.class);
        target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'mEditTextCity'", EditTextCustom.class);
        target.mEditTextPaymentDescription = Utils.findRequiredViewAsType(source, R.id.editTextPaymentDescription, "field 'mEditTextPaymentDescription'", EditTextCustom.class);
        // Taps on the save button go through a debouncing listener to onClickSaveTemplate.
        view = Utils.findRequiredView(source, R.id.buttonSaveTemplate, "field 'mButtonSaveTemplate' and method 'onClickSaveTemplate'");
        target.mButtonSaveTemplate = Utils.castView(view, R.id.buttonSaveTemplate, "field 'mButtonSaveTemplate'", ButtonCustom.class);
        viewButtonSaveTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSaveTemplate();
            }
        });
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'mTextViewAddress'", TextView.class);
        target.mRelativeLayoutCountry = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCountry, "field 'mRelativeLayoutCountry'", RelativeLayout.class);
        // The country spinner is cast to AdapterView so that it gets an item-selected listener
        // rather than a click listener.
        view = Utils.findRequiredView(source, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry' and method 'spinnerItemSelected'");
        target.mSpinnerEnterCountry = Utils.castView(view, R.id.spinnerEnterCountry, "field 'mSpinnerEnterCountry'", Spinner.class);
        viewSpinnerEnterCountry = view;
        ((AdapterView)view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // castParam checks that the parent is a Spinner before passing it on with the
                // selected position; choosing the third entry passes position 2.
                target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), position);
            }

            // When the selection is cleared, no fragment method is called.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.mTextViewBIC = Utils.findRequiredViewAsType(source, R.id.textViewBIC, "field 'mTextViewBIC'", TextViewCustom.class);
        target.mEditTextBIC = Utils.findRequiredViewAsType(source, R.id.editTextBIC, "field 'mEditTextBIC'", EditTextCustom.class);
        // The currency field is cast to TextViewCustom and handled as a click target, so taps
        // reach onClickCurrency instead of opening text entry through this binding.
        view = Utils.findRequiredView(source, R.id.editTextCurrency, "field 'mEditTextCurrency' and method 'onClickCurrency'");
        target.mEditTextCurrency = Utils.castView(view, R.id.editTextCurrency, "field 'mEditTextCurrency'", TextViewCustom.class);
        viewEditTextCurrency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCurrency();
            }
        });
        target.mEditTextPostCode = Utils.findRequiredViewAsType(source, R.id.editTextPostCode, "field 'mEditTextPostCode'", EditTextCustom.class);
        target.mEditTextBuildingNumber = Utils.findRequiredViewAsType(source, R.id.editTextBuildingNumber, "field 'mEditTextBuildingNumber'", EditTextCustom.class);
        target.mTextViewPurposeCode = Utils.findRequiredViewAsType(source, R.id.textViewPurposeCode, "field 'mTextViewPurposeCode'", TextViewCustom.class);
        // accountTypeRG is optional: findOptionalViewAsType leaves the field null when the layout
        // lacks that id, so the fragment must cope with a null radio group.
        target.accountTypeRadioGroup = Utils.findOptionalViewAsType(source, R.id.accountTypeRG, "field 'accountTypeRadioGroup'", RadioGroup.class);
        // Unlike the country spinner, this spinner gets no listener here and is only assigned to
        // its field.
        target.spinnerCurrency = Utils.findRequiredViewAsType(source,R.id.spinnerCurrency, "field 'spinnerCurrency'", Spinner.class);
        // These two views have no field; they are bound only to route clicks to onClickPurposeCode
        // and onClickAccount.
        view = Utils.findRequiredView(source, R.id.relativeLayoutPurposeCode, "method 'onClickPurposeCode'");
        viewRelativeLayoutPurposeCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPurposeCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutAccount, "method 'onClickAccount'");
        viewLinearLayoutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAccount();
            }
        });
    }

    @Override
    public void unbind() {
        TemplateDetailsFragmentV3 target = this.target;
        // A repeated call throws here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every field assigned in the constructor, including the optional radio group, is
            // cleared, so the fragment holds no views after unbinding.
            target.mLinearLayoutContent = null;
            target.mEditTextTemplateName = null;
            target.mTextViewFromAccountTitle = null;
            target.mTextViewFromAccountType = null;
            target.mTextViewFromAccountName = null;
            target.mTextViewFromAccountIBAN = null;
            target.mEditTextAmount = null;
            target.mEditTextIBAN = null;
            target.mEditTextName = null;
            target.mEditTextAddress = null;
            target.mEditTextCity = null;
            target.mEditTextPaymentDescription = null;
            target.mButtonSaveTemplate = null;
            target.mTextViewAddress = null;
            target.mRelativeLayoutCountry = null;
            target.mSpinnerEnterCountry = null;
            target.mTextViewBIC = null;
            target.mEditTextBIC = null;
            target.mEditTextCurrency = null;
            target.mEditTextPostCode = null;
            target.mEditTextBuildingNumber = null;
            target.mTextViewPurposeCode = null;
            target.accountTypeRadioGroup = null;
            target.spinnerCurrency = null;

            // Each listener is removed with the same kind of setter that attached it, with the
            // spinner again cast to AdapterView, and then the stored reference is dropped.
            viewEditTextAmount.setOnFocusChangeListener(null);
            viewEditTextAmount = null;
            viewEditTextIBAN.setOnFocusChangeListener(null);
            viewEditTextIBAN = null;
            viewButtonSaveTemplate.setOnClickListener(null);
            viewButtonSaveTemplate = null;
            ((AdapterView) viewSpinnerEnterCountry).setOnItemSelectedListener(null);
            viewSpinnerEnterCountry = null;
            viewEditTextCurrency.setOnClickListener(null);
            viewEditTextCurrency = null;
            viewRelativeLayoutPurposeCode.setOnClickListener(null);
            viewRelativeLayoutPurposeCode = null;
            viewLinearLayoutAccount.setOnClickListener(null);
            viewLinearLayoutAccount = null;
        }
    }
}
