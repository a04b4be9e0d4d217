/*
 * Row holder for a KYC select field: it shows the field's options in a Spinner and stores the
 * chosen option's code as the field's value. bind records the field, and then populateSpinner sets
 * the title, fills a simple ArrayAdapter with the option names and selects the first entry. Each
 * spinner position equals the index of its option in the list, which lets the listener map a
 * position back to its option.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.models.kyc.KycFieldOption;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;
import java.util.List;

public class SelectViewHolder extends BaseViewHolder<KycField> {
    @BindView(R.id.textViewItemTitle)
    TextViewCustom title;

    @BindView(R.id.spinner)
    Spinner spinner;

    private KycField kycField;


    public SelectViewHolder(View view) {
        super(view);
    }

    private void populateSpinner() {
        // If the options are null, the title, spinner and listener keep whatever an earlier bind
        // left in them.
        if(kycField.getOptions() != null){
            title.setText(data.getName());
            if (data.isMandatoryFiled())
                title.append("*");
            List<String> mSpinnerArray = new ArrayList<>();
            for(KycFieldOption option : kycField.getOptions()){
                mSpinnerArray.add(option.getName());
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<> (getContext(), android.R.layout.simple_spinner_item, mSpinnerArray); //selected item will look like a spinner set from XML
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View v, int position, long id) {
                    // Example: with options (name X, code 7) and (name Y, code 9), picking the
                    // second entry stores "9".
                    kycField.setValue(String.valueOf(kycField.getOptions().get(position).getCode()));

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
            spinner.setSelection(0, true);
        }
    }

    public void bind(KycField data) {
        super.setData(data);
        this.kycField = data;
        populateSpinner();
    }
}
