/*
 * Binds one KYC form field to a list row made of a title label and an editable value box. Each
 * edit is written straight back into the bound field object, so the field's data follows the text
 * with no separate save step.
 */
package com.rensavel.kentbank.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class KycFieldHolder extends BaseViewHolder<KycField> {

    private KycField kycField;
    TextViewCustom titleView;
    EditTextCustom valueView;


    public KycFieldHolder(View v) {
        super(v);

        titleView = v.findViewById(R.id.textViewItemTitle);
        valueView = v.findViewById(R.id.editText);
    }


    public void bind(KycField field) {
        super.setData(field);

        this.kycField = field;

        valueView.setText(field.getValue());
        titleView.setText(field.getName());

        // Mandatory fields get an asterisk after the name. It is appended after setText so it
        // lands at the end of the title.
        if (field.isMandatoryFiled()) {
            titleView.append("*");
        }

        // set max text length
        valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLen())});

        // set on input text change
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Copies the whole current text into the field on every keystroke, so the bound field
            // holds what the box shows.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                kycField.setValue(valueView.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

}
