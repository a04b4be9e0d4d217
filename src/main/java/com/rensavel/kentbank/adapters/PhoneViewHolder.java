/*
 * Row holder for a KYC phone field. A disabled box shows the country calling code read from the
 * hosting KYCActivity's request. An editable box, capped at the field's maximum length, writes
 * each edit back into the bound KycField. The context passed in must be that KYCActivity, because
 * bind casts it.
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

public class PhoneViewHolder extends BaseViewHolder<KycField> {
    @BindView(R.id.textViewItemTitle)
    TextViewCustom title;

    @BindView(R.id.editText1)
    EditTextCustom editText1;

    @BindView(R.id.editText2)
    EditTextCustom editText2;

    private KycField kycField;
    private Context context;

    public PhoneViewHolder(View view, Context context) {
        super(view);
        this.context = context;

    }

    public void bind(KycField data) {
        super.setData(data);
        this.kycField = data;
        title.setText(data.getName());
        // A trailing asterisk marks a required field.
        if (data.isMandatoryFiled())
            title.append("*");
        editText1.setEnabled(false);
        // Throws ClassCastException if the holder was built with any context other than a
        // KYCActivity.
        editText1.setText(((KYCActivity) context).getRequestKycNewPerson().getCcc());
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getMaxLen())});
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the holder's kycField, which is the field bound most recently,
                // so a reused holder writes to its current field.
                kycField.setValue(editText2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
}
