/*
 * Presents a calendar dialog that returns either one day or, when range selection is on in its
 * arguments, a from/to pair chosen by two successive picks. onCreateView inflates and binds the
 * layout, then setupViews reads the arguments, seeds the labels, and applies bounds and colours.
 * Because of this, the setters for bounds, past dates, preset dates and the listener take effect
 * only if called before the view is created. onDateChanged records each pick into selectedFrom or
 * selectedTo and alternates between them, with a short lock tied to the transition animation. OK
 * hands selectedFrom to the listener or to the target fragment, while Cancel only notifies the
 * target.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialogFragment extends SafeDialogFragment implements DatePicker.OnDateChangedListener {
    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    @BindView(R.id.buttonCancel)
    ButtonCustom mButtonCancel;
    @BindView(R.id.buttonOk)
    ButtonCustom mButtonOk;
    @BindView(R.id.datePicker)
    DatePicker mDatePicker;
    @BindView(R.id.textViewDateFrom)
    TextViewCustom mTextViewDateFrom;
    @BindView(R.id.textViewDateLabel)
    TextViewCustom mTextViewDateLabel;
    @BindView(R.id.textViewDateTo)
    TextViewCustom mTextViewDateTo;
    @BindView(R.id.viewSeparator)
    View mViewSeparator;

    /**
     * Read from the arguments in setupViews. newInstance always stores false here.
     */
    private boolean isRangeSelected = false;
    private long maxDate;
    private long minDate;
    /**
     * Which end the next accepted pick fills in range mode; it flips on each accepted change.
     */
    private boolean selectingFrom = true;
    /**
     * False for the animation delay after an accepted change. Picks made in that window overwrite
     * the end just set instead of moving on to the other end.
     */
    private boolean isDateChangeEnabled = true;
    private boolean pendingSwitch = false;
    private boolean allowPastDates = true;
    /**
     * Local midnight of the day the view was set up. It is set only in single-date mode and stays
     * 0 in range mode.
     */
    private long todayMillis;
    private boolean isDateFromMode = false;
    /**
     * Epoch milliseconds, where 0 means not chosen. setupViews shows 0 as an empty field, and
     * onClickOk replaces both with the current time when both are 0.
     */
    private long selectedFrom = 0;
    private long selectedTo = 0;

    private OnDateSelectedListener listener;

    private void setupViews() {
        getDialog().setCanceledOnTouchOutside(false);

        // The arguments must be read first because isRangeSelected chooses every branch below.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.bundle_key_is_range_selected")) {
                isRangeSelected = getArguments().getBoolean("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.bundle_key_is_range_selected");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.dialogs.FatePickerDialogFragment.bundle_key_is_date_from")) {
                isDateFromMode = getArguments().getBoolean("com.gauss.kentbank.fragments.dialogs.FatePickerDialogFragment.bundle_key_is_date_from");
            }

        }

        Calendar calendar = Calendar.getInstance();

        if (!isRangeSelected) {
            mTextViewDateLabel.setText(R.string.enter_date);

            // In single-date mode today is preselected. For DAY_OF_MONTH 7 and MONTH 0 the text
            // starts "7.1." because MONTH counts from zero. selectedFrom becomes today's local
            // midnight, overriding any value passed to setSelectedFrom.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            String dateString = day + "." + (month + 1) + "." + year + ".";

            GregorianCalendar greg = new GregorianCalendar(year, month, day);
            todayMillis = greg.getTimeInMillis();
            if (DEBUG)
                Log.d(TAG, "year: " + year + " month: " + (month + 1) + " day: " + day + " miliseconds : " +
                        greg.getTimeInMillis());
            mTextViewDateFrom.setText(dateString);
            selectedFrom = todayMillis;
        } else {
            mTextViewDateFrom.setText(selectedFrom > 0 ? DateStringUtils.formatDateMillis(selectedFrom, AppConstants.DATE_FORMAT) : "");
            mTextViewDateTo.setText(selectedTo > 0 ? DateStringUtils.formatDateMillis(selectedTo, AppConstants.DATE_FORMAT) : "");

            mTextViewDateLabel.setText(R.string.enter_date_from);
        }


        // The picker always opens on today, even when preset dates exist, and every change is
        // reported to this fragment through onDateChanged.
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);

        // From Lollipop on, the picker's first child's first child is cast to LinearLayout and
        // recoloured along with each of its children. As with the buttons and separator below, the
        // colour is whatever getPageIndex returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout yearLayout = (LinearLayout) ((LinearLayout) mDatePicker.getChildAt(0)).getChildAt(0);
            yearLayout.setBackgroundColor(SessionManager.getInstance().getPageIndex());
            for (int i = 0; i < yearLayout.getChildCount(); i++) {
                yearLayout.getChildAt(i).setBackgroundColor(SessionManager.getInstance().getPageIndex());
            }
        }

        mButtonCancel.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mButtonOk.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mButtonCancel.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.button_text_color));
        mButtonOk.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.button_text_color));

        mViewSeparator.setBackgroundColor(SessionManager.getInstance().getPageIndex());

        if (!isRangeSelected) {
            mViewSeparator.setVisibility(View.GONE);
            mTextViewDateTo.setVisibility(View.GONE);
        }

        if (minDate > 0) {
            if (DEBUG) Log.d(TAG, "min date ---> " + minDate);
            mDatePicker.setMinDate(minDate);
        }
        // setMaxDate receives maxDate plus 10,000 ms. A minDate or maxDate of 0 or less leaves
        // that side at the picker's default.
        if (maxDate > 0) {
            if (DEBUG) Log.d(TAG, "max date ---> " + maxDate);
            mDatePicker.setMaxDate(maxDate + 10 * 1000);
        }

        if (!allowPastDates) {
            // Older platforms reject past dates in onDateChanged instead
            if (!isLegacyAndroid()) {
                // Moves the calendar to the start of today, so today stays selectable while
                // earlier days are blocked. This replaces any minDate applied above.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
                mDatePicker.setMinDate(calendar.getTimeInMillis());
            }
        }
    }

    /**
     * Switches between the two past-date strategies: below API 22 onDateChanged rolls back early
     * picks, otherwise setupViews sets a minimum date.
     */
    private boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT < 22;
    }

    /**
     * Always creates a single-date picker. isDateFrom only chooses which extra key onClickOk
     * writes the result under.
     */
    public static DatePickerDialogFragment newInstance(boolean isDateFrom) {
        Bundle args = new Bundle();
        args.putBoolean("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.bundle_key_is_range_selected", false);
        args.putBoolean("com.gauss.kentbank.fragments.dialogs.FatePickerDialogFragment.bundle_key_is_date_from", isDateFrom);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Uses a white window background, unlike the transparent one in DateFilterDialogFragment.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.i(TAG, "onCreateView()");
        View v = inflater.inflate(R.layout.date_dialog, container, false);
        // Bind the View
        ButterKnife.bind(this, v);

        // setupViews needs the bound views and the dialog, so it runs only after ButterKnife.bind.
        setupViews();

        return v;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Same day.month.year. text as setupViews, built with the one-based month.
        String dateString = dayOfMonth + "." + (monthOfYear + 1) + "." + year + ".";


        // Local midnight of the picked day, so it can be compared directly with todayMillis.
        GregorianCalendar greg = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        long selectedMillis = greg.getTimeInMillis();

        if (!allowPastDates) {
            // On a legacy platform, a day before today is rejected by moving the picker back to
            // the current date and returning without recording anything.
            if (todayMillis > selectedMillis) {
                if (isLegacyAndroid()) {
                    Calendar calendar = Calendar.getInstance();
                    mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    return;
                }
            }
        }
        if (isLegacyAndroid()) {
            if (todayMillis == selectedMillis) {
                Calendar.getInstance();
            }
        }

        if (DEBUG)
            Log.d(TAG, "year: " + year + " month: " + (monthOfYear + 1) + " day: " + dayOfMonth + " miliseconds : " + greg.getTimeInMillis());

        // Changes within the animation delay after an accepted one update the date just set, and
        // selectingFrom is not flipped for them.
        if (!isDateChangeEnabled) {
            if (selectingFrom && isRangeSelected) {
                mTextViewDateTo.setText(dateString);
                selectedTo = selectedMillis;
            } else {
                mTextViewDateFrom.setText(dateString);
                selectedFrom = selectedMillis;
            }
            return;
        }

        // Trace in range mode, starting with selectingFrom true. The first pick fills from, sets
        // the label to enter_date_to and flips selectingFrom to false. After the delay, the next
        // pick fills to, resets the label to enter_date_from and flips it back. In single-date
        // mode every pick goes to from, with the enter_date label.
        if (!selectingFrom && isRangeSelected) {
            mTextViewDateLabel.setText(R.string.enter_date_from);
            mTextViewDateTo.setText(dateString);
            selectedTo = selectedMillis;
        } else {
            mTextViewDateFrom.setText(dateString);
            selectedFrom = selectedMillis;
            if (isRangeSelected)
                if (!selectingFrom) {
                    mTextViewDateLabel.setText(R.string.enter_date_from);
                } else {
                    mTextViewDateLabel.setText(R.string.enter_date_to);
                }
            else {
                mTextViewDateLabel.setText(R.string.enter_date);
            }
        }

        selectingFrom = !selectingFrom;

        // Locks further changes for the time in the animation_duration_transition resource. The
        // Runnable is posted on a Handler bound to the calling thread and unlocks when it runs.
        isDateChangeEnabled = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDateChangeEnabled = true;
                if (pendingSwitch) {
                    selectingFrom = !selectingFrom;
                    pendingSwitch = false;
                }
            }
        }, getResources().getInteger(R.integer.animation_duration_transition));
    }

    /**
     * With a listener set, onClickOk reports to it instead of to the target fragment.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setAllowPastDates(boolean allowPastDates) {
        this.allowPastDates = allowPastDates;
    }

    public void setSelectedFrom(long selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public void setSelectedTo(long selectedTo) {
        this.selectedTo = selectedTo;
    }

    @OnClick(R.id.buttonCancel)
    public void onClickCancel() {
        if (DEBUG) Log.d(TAG, "onClickCancel() -> ");
        // Sends null data, so receivers must check resultCode before reading extras. Nothing is
        // sent when there is no target fragment.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        dismiss();
    }

    @OnClick(R.id.buttonOk)
    public void onClickOk() {
        if (DEBUG) Log.d(TAG, "onClickOk() -> ");
        // An inverted range opens AlertActivity with an error message and leaves the dialog open
        // so the user can pick again.
        if (isRangeSelected) {
            if (selectedTo < selectedFrom) {
                Intent intent = AlertActivity.createMessageIntent(getContext(),
                        "com.gauss.kentbank.activities.AlertActivity.action_error",
                        getString(R.string.error_invalid_date_range));
                getContext().startActivity(intent);
                return;
            }
        }
        // Both being 0 means nothing was picked, so the current time is used for both.
        if (selectedTo == 0 && selectedFrom == 0) {
            selectedFrom = DateStringUtils.currentTimeMillis();
            selectedTo = DateStringUtils.currentTimeMillis();
        }
        Intent intent = new Intent();
        // The mode flag is always sent. Only selectedFrom follows it: under key_date_to when
        // isDateFromMode is false, and under key_date_from otherwise.
        intent.putExtra("com.gauss.kentbank.fragments.dialogs.FatePickerDialogFragment.bundle_key_is_date_from", isDateFromMode);

        if (!isDateFromMode) {
            intent.putExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", selectedFrom);
        } else {
            intent.putExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", selectedFrom);
        }


        // A listener takes precedence. The target fragment is called only when there is no
        // listener, and in that case it must be set.
        if (listener == null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        } else {
            listener.onDateSelected(selectedFrom);
        }

        dismiss();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long date);
    }
}
