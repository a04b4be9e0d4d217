/*
 * Shows a title-less dialog with the account filter's from and to dates and lets the user change
 * each one through a DatePickerDialogFragment before sending both back. onCreateView binds the
 * views and then fills the two date fields from AccountStore. Tapping a date opens a picker
 * targeted at this fragment, under request code 10010 for the from date or 10000 for the to date,
 * and onActivityResult stores and shows the picked value. OK hands both dates to this dialog's own
 * target fragment and closes the dialog, so whoever shows it must set a target fragment first.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class DateFilterDialogFragment extends SafeDialogFragment {
    public static final String TAG = DateFilterDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    @BindView(R.id.buttonOk)
    ButtonCustom mButtonOk;
    @BindView(R.id.textViewDateFrom)
    TextViewCustom mTextViewDateFrom;
    @BindView(R.id.textViewDateFromDate)
    TextViewCustom mTextViewDateFromDate;
    @BindView(R.id.textViewDateTo)
    TextViewCustom mTextViewDateTo;
    @BindView(R.id.textViewDateToDate)
    TextViewCustom mTextViewDateToDate;

    /**
     * Working copies of the range in epoch milliseconds. They are seeded from the account filter
     * and replaced by picker results, and this class passes them on only through the OK result,
     * never back to AccountStore.
     */
    private long dateFrom;
    private long dateTo;

    /**
     * Must run after ButterKnife.bind because it writes into the bound date text views. The from
     * date is read with the application context, while the to date needs none.
     */
    private void initDates() {
        dateFrom = AccountStore.getInstance().getAccountFilter().getDateFrom(getContext().getApplicationContext());
        dateTo = AccountStore.getInstance().getAccountFilter().getDateTo();
        mTextViewDateToDate.setText(DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT));
        mTextViewDateFromDate.setText(DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT));
    }

    public static DateFilterDialogFragment newInstance() {
        return new DateFilterDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Drops the title bar and clears the window background so that only the inflated layout's
        // own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DEBUG) Log.d(TAG, "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
        // A cancelled picker result arrives with null data, so resultCode must be checked before
        // any getLongExtra. A missing extra reads as 0. The two request codes match those set in
        // onDateFromClicked and onDateToClicked.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10010) {
                dateFrom = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", 0);
                mTextViewDateFromDate.setText(DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT));
            }
            if (requestCode == 10000) {
                // The picker is opened in "date from" mode, so its result is read under the same key
                dateTo = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", 0);
                mTextViewDateToDate.setText(DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.i(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.alert_dialog_date_popup, container, false);
        // Bind the View
        ButterKnife.bind(this, v);

        initDates();
        return v;
    }


    @OnClick(R.id.textViewDateFromDate)
    public void onDateFromClicked() {
        if (DEBUG) Log.d(TAG, "onDateFromClicked() -> ");

        // Creates the picker in from-date mode with range selection off, so it returns a single
        // day under its key_date_from extra.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(true);

        datePickerDialogFragment.setTargetFragment(this, 10010);

        // If showing through getFragmentManager throws, the same picker is shown through the child
        // fragment manager instead. The target fragment and request code are unchanged either way.
        try {
            datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
        } catch (Exception e) {
            datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
            e.printStackTrace();
        }
    }

    @OnClick(R.id.textViewDateToDate)
    public void onDateToClicked() {
        if (DEBUG) Log.d(TAG, "onDateToClicked() -> ");

        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(true);

        datePickerDialogFragment.setTargetFragment(this, 10000);

        // Same fallback to the child fragment manager as in onDateFromClicked.
        try {
            datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
        } catch (Exception e) {
            datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
            e.printStackTrace();
        }
    }


    @Optional
    @OnClick(R.id.buttonOk)
    public void onOkButtonClick() {
        if (DEBUG) Log.d(TAG, "onOkButtonClick() -> ");
        // Both dates go out under this dialog's own key names, which differ from the picker's
        // keys. The receiver gets this dialog's target request code, not one of the picker codes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_to", dateTo);
        returnIntent.putExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_from", dateFrom);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        dismiss();
    }
}
