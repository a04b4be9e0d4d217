/*
 * Lets the user pick hours, minutes and seconds on three NumberPickers and sends the result back
 * to the target fragment through onActivityResult. onCreateView binds the views, then setupPickers
 * seeds a TimeSelection and the pickers from the time held in calendar. Each picker then reports
 * to that TimeSelection, which keeps the chosen values and updates the label. Select packs the
 * three values into an Intent under the KEY_TIME keys, and Cancel only dismisses. The fragment is
 * also the pickers' formatter and pads each number to two digits.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialogFragment extends SafeDialogFragment implements NumberPicker.Formatter {

    @BindView(R.id.numberPickerHour) NumberPicker mNumberPickerHour;
    @BindView(R.id.numberPickerMinute) NumberPicker mNumberPickerMinute;
    @BindView(R.id.numberPickerSeconds) NumberPicker mNumberPickerSeconds;
    @BindView(R.id.textViewTime) TextViewCustom mTextViewTime;

    /**
     * Extra keys the target fragment reads from the result Intent. Hours range from 0 to 23, and
     * minutes and seconds from 0 to 59.
     */
    public static String KEY_TIME_HOUR = "com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_hour";
    public static String KEY_TIME_MINUTE = "com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_minute";
    public static String KEY_TIME_SECOND = "com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_second";

    /**
     * Captured when the fragment instance is created and never advanced, so the pickers start at
     * that moment's time, not at the time the view is built.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Builds the label from the calendar with a 24-hour clock, so 9:05:07 in the evening becomes
     * 21:05:07.
     */
    private String formatTime(Calendar calendar) {
        String format = "";
        format += String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":";
        format += String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MINUTE)) + ":";
        format += String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.SECOND));
        return format;
    }

    @Override
    public String format(int i) {
        return String.format(Locale.getDefault(), "%02d", i);
    }

    /**
     * The maximum depends only on whether the field is HOUR_OF_DAY, so any other field gets 59.
     * selection must already exist, because the same TimeSelection is registered as both the
     * scroll listener and the value listener.
     */
    private void configurePicker(NumberPicker numberPicker, int calendarField) {
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(calendarField == Calendar.HOUR_OF_DAY ? 23 : 59);
        numberPicker.setValue(calendar.get(calendarField));
        numberPicker.setFormatter(this);
        numberPicker.setOnScrollListener(selection);
        numberPicker.setOnValueChangedListener(selection);
    }

    private void setupPickers() {
        // Created before the pickers are configured so there is a listener to register. It is
        // seeded from the same calendar fields, so it matches what the pickers show before any
        // change.
        selection = new TimeSelection(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        configurePicker(mNumberPickerHour, Calendar.HOUR_OF_DAY);
        configurePicker(mNumberPickerMinute, Calendar.MINUTE);
        configurePicker(mNumberPickerSeconds, Calendar.SECOND);
        mTextViewTime.setText(formatTime(calendar));
    }

    @OnClick(R.id.buttonCancel)
    public void onButtonCancelClick() {
        dismiss();
    }

    @OnClick(R.id.buttonSelect)
    public void onButtonSelectClick() {
        if (selection.getHour() + selection.getMinute() + selection.getSecond() == 0) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_TIME_HOUR, selection.getHour());
        data.putExtra(KEY_TIME_MINUTE, selection.getMinute());
        data.putExtra(KEY_TIME_SECOND, selection.getSecond());

        Fragment targetFragment = getTargetFragment();
        targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, data);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.custom_time_picker, container, false);
        ButterKnife.bind(this, v);

        setupPickers();

        return v;
    }

    // Tracks the selected time and commits a picker's value only when it is not scrolling.
    private class TimeSelection implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {

        /**
         * Starts at 0, the value of SCROLL_STATE_IDLE, so a value change that comes before any
         * scroll is committed at once.
         */
        private int scrollState = 0;
        private int hour = 0;
        private int minute = 0;
        private int second = 0;

        public TimeSelection(int hour, int minute, int second) {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        /**
         * Formats each part with DecimalFormat "00", so the values 4, 30 and 0 become 04:30:00.
         */
        private void updateDisplay(int hourSelection, int minuteSelection, int secondSelection) {
            DecimalFormat formatter = new DecimalFormat("00");
            mTextViewTime.setText(formatter.format(hourSelection) + ":" + formatter.format(minuteSelection) + ":" + formatter.format(secondSelection));
        }

        /**
         * Picks the field by the picker's view id, so a picker with any other id changes nothing.
         * The label is redrawn with the new value and the other two stored fields before the new
         * value is saved.
         */
        private void commitPickerValue(NumberPicker picker) {
            int value = picker.getValue();
            switch (picker.getId()) {
                case R.id.numberPickerHour:
                    updateDisplay(value, minute, second);
                    hour = value;
                    break;
                case R.id.numberPickerMinute:
                    updateDisplay(hour, value, second);
                    minute = value;
                    break;
                case R.id.numberPickerSeconds:
                    updateDisplay(hour, minute, value);
                    second = value;
                    break;
            }
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getSecond() {
            return second;
        }

        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            this.scrollState = scrollState;
            if (scrollState == SCROLL_STATE_IDLE) {
                commitPickerValue(view);
            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (scrollState == SCROLL_STATE_IDLE) {
                commitPickerValue(picker);
            }
        }
    }

    /**
     * Stays null until setupPickers runs from onCreateView, so the select handler depends on the
     * view having been created.
     */
    private TimeSelection selection;

}
