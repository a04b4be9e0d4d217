/*
 * Shows one KYC form row with a title and two text boxes, and keeps the bound KycField's value
 * equal to the first box's text followed by the second's. bind() sets the title, adding * for
 * mandatory fields, and fills the first box from the hosting KYCActivity's new-person request. It
 * then limits the second box to the field's maxLen and adds a watcher to each box. Either watcher
 * rebuilds the whole value from both boxes, so the value ends up the same whichever box is edited.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.rensavel.kentbank.activities.KYCActivity;
import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Custom view holder for item with text input type. Mandatory fields are marked with *
 * The calling code and the number are joined into the field's value on every change.
 */

public class CCCPhoneViewHolder extends BaseViewHolder<KycField> {

    @BindView(R.id.editText1) EditTextCustom editText1;
    @BindView(R.id.editText2) EditTextCustom editText2;
    @BindView(R.id.textViewItemTitle)
    TextViewCustom title;


    /**
     * The field from the latest bind(). The watchers read it through CCCPhoneViewHolder.this, so
     * after a rebind they write into the newly bound field.
     */
    private KycField kycField;
    /**
     * Must be a KYCActivity, because bind() casts it to read the prefilled first-box text; any
     * other context throws ClassCastException.
     */
    private Context context;


    public CCCPhoneViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

    }


    /**
     * Call after the view fields are bound, since every step here writes to them.
     */
    public void bind(final KycField kycField) {
        super.setData(kycField);
        this.kycField = kycField;
        title.setText(kycField.getName());
        if(kycField.isMandatoryFiled())
            title.append("*");
        editText1.setEnabled(true);
        // The first box is filled from the activity's request, while the field's own value is only
        // rebuilt when a box changes.
        editText1.setText(((KYCActivity) context).getRequestKycNewPerson().getCcc());
        // Only the second box is length-limited; with maxLen 8, the typing or pasting that would
        // add a ninth character is cut off.
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(kycField.getMaxLen())});

        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenation without a separator, e.g. "385" and "123456" give the value
                // "385123456"; clearing a box leaves only the other box's text.
                CCCPhoneViewHolder.this.kycField.setValue(editText1.getText().toString() + editText2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });


        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the first box must also rebuild the value, or a changed first part would
                // be lost from the field.
                CCCPhoneViewHolder.this.kycField.setValue(editText1.getText().toString() + editText2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

}
