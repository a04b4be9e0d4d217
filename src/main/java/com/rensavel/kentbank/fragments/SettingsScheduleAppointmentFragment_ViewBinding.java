/*
 * Connects the schedule-appointment fragment's four views to its fields and click handlers. The
 * constructor looks up each view in the inflated layout and assigns it to the fragment's field. It
 * also keeps its own reference to the view and installs a debouncing click listener that calls the
 * matching fragment method. unbind undoes all of this once: it clears the fragment's fields and
 * removes every listener, and a second call throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SettingsScheduleAppointmentFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private SettingsScheduleAppointmentFragment target;
    private View viewTextViewTime;
    private View viewTextViewDate;
    private View viewTextViewBankBranch;
    private View viewScheduleMeetingButton;

    public SettingsScheduleAppointmentFragment_ViewBinding(
            final SettingsScheduleAppointmentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in the error message.
        view = Utils.findRequiredView(source, R.id.textViewTime,
                "field 'mTextViewTime' and method 'onTextViewTimeClick'");
        target.mTextViewTime = Utils.castView(view, R.id.textViewTime,
                "field 'mTextViewTime'", TextViewCustom.class);
        viewTextViewTime = view;
        // ButterKnife's debouncing listener keeps a rapid double tap from calling the handler
        // twice, so one tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTextViewTimeClick();
            }
        });
        // Bound the same way as the time view, but routed to onTextViewDateClick.
        view = Utils.findRequiredView(source, R.id.textViewDate,
                "field 'mTextViewDate' and method 'onTextViewDateClick'");
        target.mTextViewDate = Utils.castView(view, R.id.textViewDate,
                "field 'mTextViewDate'", TextViewCustom.class);
        viewTextViewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTextViewDateClick();
            }
        });
        // The branch view opens the branch picker; it is bound the same way as the time and date
        // views.
        view = Utils.findRequiredView(source, R.id.textViewBankBranch,
                "field 'mTextViewBankBranch' and method 'onTextViewBankBranchClick'");
        target.mTextViewBankBranch = Utils.castView(view,
                R.id.textViewBankBranch, "field 'mTextViewBankBranch'",
                TextViewCustom.class);
        viewTextViewBankBranch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTextViewBankBranchClick();
            }
        });
        // The schedule button routes its taps to onClickSchedule, which checks the three fields
        // before sending the request.
        view = Utils.findRequiredView(source,
                R.id.scheduleMeetingButtonCustom,
                "field 'mButtonScheduleMeeting' and method 'onClickSchedule'");
        target.mButtonScheduleMeeting = Utils.castView(view,
                R.id.scheduleMeetingButtonCustom,
                "field 'mButtonScheduleMeeting'", ButtonCustom.class);
        viewScheduleMeetingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSchedule();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsScheduleAppointmentFragment target = this.target;
        // A repeated unbind fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewTime = null;
        target.mTextViewDate = null;
        target.mTextViewBankBranch = null;
        target.mButtonScheduleMeeting = null;

        // Each stored view has its listener removed, so the anonymous listener, which captures the
        // fragment, no longer keeps it reachable through the view.
        viewTextViewTime.setOnClickListener(null);
        viewTextViewTime = null;
        viewTextViewDate.setOnClickListener(null);
        viewTextViewDate = null;
        viewTextViewBankBranch.setOnClickListener(null);
        viewTextViewBankBranch = null;
        viewScheduleMeetingButton.setOnClickListener(null);
        viewScheduleMeetingButton = null;
    }
}
