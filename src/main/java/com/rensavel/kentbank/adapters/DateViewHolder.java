/*
 * Binds a KYC form field to a row that shows its name, with an asterisk when mandatory, and its
 * current value. Tapping either the title or the value opens a date picker capped at the current
 * time. The chosen date is formatted as an ISO date string, written back into the field and shown
 * in the row. bind must run before any tap, since it sets the listeners and stores the field they
 * write to.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.BindView;

import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import androidx.fragment.app.FragmentManager;

import hr.abba.kovanica.R;

import java.util.Calendar;

public class DateViewHolder extends BaseViewHolder<KycField> {

    @BindView(R.id.textViewItemTitle)
    TextViewCustom title;
    @BindView(R.id.editText)
    TextViewCustom textView;

    /**
     * Supplied by whoever creates the holder, and used to show the picker dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * The picker callback reads this reference when a date is picked. If the holder is rebound
     * while a dialog is open, the date goes into the newly bound field.
     */
    private KycField kycField;

    public DateViewHolder(View view, FragmentManager fragmentManager) {
        super(view);
        this.fragmentManager = fragmentManager;
    }

    public void bind(KycField kycField) {
        // Passes the field to the base holder as well as keeping it here.
        super.setData(kycField);
        this.kycField = kycField;
        title.setText(kycField.getName());
        if (kycField.isMandatoryFiled()) {
            // The asterisk is appended after setText, so a mandatory field titled "Name" reads
            // "Name*".
            title.append("*");
        }
        textView.setText(kycField.getValue());

        // The listeners are replaced on every bind, so a recycled row never keeps handlers tied to
        // an earlier field.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(true);
                // The limit is read when the tap happens, so later dates than that moment cannot
                // be chosen.
                dialogFragment.setMaxDate(Calendar.getInstance().getTimeInMillis());

                dialogFragment.setOnDateSelectedListener(new DatePickerDialogFragment.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(long date) {
                        // The picker reports milliseconds, which are converted to the ISO string
                        // stored in the field.
                        String isoDate = DateStringUtils.formatIsoDate(date);
                        DateViewHolder.this.kycField.setValue(isoDate);
                        textView.setText(isoDate);
                    }
                });
                // If show throws, it is tried once more and the first exception is printed. A
                // second failure propagates out of onClick.
                try {
                    dialogFragment.show(fragmentManager, "Date");
                } catch (Exception e) {
                    dialogFragment.show(fragmentManager, "Date");
                    e.printStackTrace();
                }
            }
        });

        // A title tap opens the same picker with the same cap and callback as a tap on the value.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(true);
                dialogFragment.setMaxDate(Calendar.getInstance().getTimeInMillis());

                dialogFragment.setOnDateSelectedListener(new DatePickerDialogFragment.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(long date) {
                        String isoDate = DateStringUtils.formatIsoDate(date);
                        DateViewHolder.this.kycField.setValue(isoDate);
                        textView.setText(isoDate);
                    }
                });
                try {
                    dialogFragment.show(fragmentManager, "Date");
                } catch (Exception e) {
                    dialogFragment.show(fragmentManager, "Date");
                    e.printStackTrace();
                }
            }
        });
    }

}
