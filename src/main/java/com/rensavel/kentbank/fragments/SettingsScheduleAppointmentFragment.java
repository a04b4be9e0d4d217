/*
 * Lets the user pick a date, a time and a bank branch, then books a meeting at that branch. When
 * the view is created, the fragment asks the host to show a progress dialog and starts a POST
 * request for the branch list. onSuccess parses the returned JSON into locations and a parallel
 * list of wheel picker items. Each text view opens a picker dialog targeted at this fragment, and
 * onActivityResult stores the picked value and displays it. onClickSchedule sends the stored
 * values through BankApi.setMeeting once no field still shows its placeholder, and
 * onReceiveMeeting and onError handle the outcome.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.BankBranchPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.TimePickerDialogFragment;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseLocationsRootModel;
import com.rensavel.kentbank.models.ResponseSetMeetingModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.wheelpicker.WheelPickerItem;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

public class SettingsScheduleAppointmentFragment extends BaseFragment {

    @BindView(R.id.textViewTime)
    TextViewCustom mTextViewTime;
    @BindView(R.id.textViewDate)
    TextViewCustom mTextViewDate;
    @BindView(R.id.textViewBankBranch)
    TextViewCustom mTextViewBankBranch;

    @BindView(R.id.scheduleMeetingButtonCustom)
    ButtonCustom mButtonScheduleMeeting;

    /**
     * Filled only in onSuccess, so it is null until the branch response has been parsed; its order
     * matches wheelPickerItems.
     */
    private ArrayList<LocationModel> locations;
    /**
     * Built from locations in the same order, so picker position i corresponds to
     * locations.get(i).
     */
    private ArrayList<WheelPickerItem> wheelPickerItems;

    /**
     * Time parts from the time picker; each defaults to 0 when its extra is missing.
     */
    private int selectedHour;
    private int selectedMinute;
    private int selectedSecond;
    /**
     * Date from the date picker in milliseconds; 0 if the picker returned no value for it.
     */
    private long selectedDate;
    /**
     * The getOrgjed() value of the chosen location, which is passed to BankApi.setMeeting.
     */
    private int selectedOrgUnit;

    /**
     * Rebuilds the picker list from scratch on each call, making one item per location from its
     * getOpis(), getAdresa() and getGrad() values; locations must be non-null here.
     */
    private void buildWheelPickerItems() {
        wheelPickerItems = new ArrayList<>();
        for (LocationModel locationModel : locations) {
            wheelPickerItems.add(new WheelPickerItem(locationModel.getOpis(), locationModel.getAdresa(), locationModel.getGrad()));
        }
    }

    /**
     * Asks the host, if a navigation listener is attached, to show a progress dialog, then starts
     * the branch request; the list is filled later, when onSuccess receives a
     * LocationsResponseEvent.
     */
    private void loadBankBranches() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        LocationsRequestTask locationsRequestTask = new LocationsRequestTask();
        locationsRequestTask.setMethod("POST");
        locationsRequestTask.setEndpoint(context, "poslovnice");
        locationsRequestTask.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves every earlier selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Results are told apart by which extra the intent carries, not by requestCode, so each
        // picker's key must stay distinct.
        if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to")) {
            selectedDate = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", 0L);
            if (DEBUG) Log.d(getLogTag(), "onActivityResult() -> value: " + selectedDate);
            mTextViewDate.setText(DateStringUtils.formatDateMillis(selectedDate, AppConstants.DATE_FORMAT));
        }

        if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_hour")) {
            selectedHour = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_hour", 0);
            selectedMinute = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_minute", 0);
            selectedSecond = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.TimePickerDialogFragment.key_time_second", 0);
            // Pads each part to two digits for display: hour 9, minute 5 and second 0 show as
            // "09:05:00".
            mTextViewTime.setText(String.format(Locale.getDefault(), "%02d", selectedHour) + ":"
                    + String.format(Locale.getDefault(), "%02d", selectedMinute) + ":"
                    + String.format(Locale.getDefault(), "%02d", selectedSecond));
        }

        // The branch picker returns a position, not a location, and that position indexes both
        // lists; this relies on onSuccess having built them in the same order.
        if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.BankBranchPickerDialogFragment.selected_data_value_location")) {
            int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.BankBranchPickerDialogFragment.selected_data_value_location", 0);
            mTextViewBankBranch.setText(wheelPickerItems.get(index).getDescription()
                    + " " + wheelPickerItems.get(index).getAddress()
                    + " " + wheelPickerItems.get(index).getCity());
            selectedOrgUnit = locations.get(index).getOrgjed();
        }
    }

    @OnClick(R.id.scheduleMeetingButtonCustom)
    public void onClickSchedule() {
        if (DEBUG) Log.d(getLogTag(), "onClickSchedule() -> ");

        // A field that still shows its placeholder string counts as unset, so the request is sent
        // only after all three values have been picked.
        if (mTextViewDate.getText().toString().equals(getString(R.string.select_date))
                || mTextViewTime.getText().equals(getString(R.string.select_time))
                || mTextViewBankBranch.getText().toString().equals(getString(R.string.select_bank_branch))) {
            Toast.makeText(context, R.string.enter_all_fields, Toast.LENGTH_LONG).show();
            return;
        }

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // The time is joined without padding, so hour 9, minute 5 and second 0 are sent as
        // "9:5:0", unlike the padded text on screen.
        BankApi.setMeeting(context, selectedDate, selectedOrgUnit, selectedHour + ":" + selectedMinute + ":" + selectedSecond);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_schedule_appointment, container, false);
        ButterKnife.bind(this, view);

        // Runs on every view creation, so recreating the view requests the branch list again.
        loadBankBranches();

        return view;
    }

    @Subscribe
    public void onError(final ErrorEvent event) {
        if (DEBUG) Log.d(getLogTag(), "onSuccess() -> " + event.getBody());

        // A null body shows the generic unknown-error text and any other body is shown as is; both
        // paths also post a NoInternetConnectionModel on the main looper after 500 ms.
        final String message = getString(R.string.error_unknown);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.getBody() == null) {
                    MessageEvent messageEvent = new MessageEvent(message);
                    EventBus.getInstance().post(messageEvent);
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                } else {
                    MessageEvent messageEvent = new MessageEvent(event.getBody());
                    EventBus.getInstance().post(messageEvent);
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            }
        }, 500);
    }

    @Subscribe
    public void onReceiveMeeting(ResponseSetMeetingModel responseSetMeetingModel) {
        // On success, the fragment shows a toast and asks the host to perform a back press, which
        // leaves this screen.
        Toast.makeText(context, getString(R.string.meeting_set_success), Toast.LENGTH_SHORT).show();

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    @Subscribe
    public void onSuccess(final LocationsResponseEvent event) {
        if (DEBUG) Log.d(getLogTag(), "onSuccess() -> " + event.getBody().toString());

        // A missing body posts only the unknown-error message and leaves locations as they were.
        if (event == null || event.getBody() == null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageEvent messageEvent = new MessageEvent(getString(R.string.error_unknown));
                    EventBus.getInstance().post(messageEvent);
                }
            }, 500);
            return;
        }

        // Parsing and list building run on the main looper after 500 ms, so locations and
        // wheelPickerItems are assigned on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // An argument-less MessageEvent is posted before the JSON is parsed.
                MessageEvent messageEvent = new MessageEvent();
                EventBus.getInstance().post(messageEvent);

                com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                ResponseLocationsRootModel rootModel = jsonParser.fromJson(event.getBody(), ResponseLocationsRootModel.class);
                // Replaces the whole branch list, so buildWheelPickerItems must follow to keep
                // both lists the same length and order.
                locations = rootModel.getPoslovniceRespResult().getPoslovnicedata();

                buildWheelPickerItems();
            }
        }, 500);
    }

    @OnClick(R.id.textViewBankBranch)
    public void onTextViewBankBranchClick() {
        if (DEBUG) Log.d(getLogTag(), "textViewBankBranch() -> ");

        BankBranchPickerDialogFragment dialogFragment = new BankBranchPickerDialogFragment();
        dialogFragment.setLocations(locations);
        // The request code travels back with the result, but onActivityResult does not read it.
        dialogFragment.setTargetFragment(this, 10000003);
        // If showing the dialog through getFragmentManager() throws, it is shown through the child
        // fragment manager instead and the exception is printed.
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.textViewDate)
    public void onTextViewDateClick() {
        if (DEBUG) Log.d(getLogTag(), "onTextViewDateClick() -> ");

        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(false);
        dialogFragment.setTargetFragment(this, 10000001);
        // The date picker is told to reject past days.
        dialogFragment.setAllowPastDates(false);
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.textViewTime)
    public void onTextViewTimeClick() {
        if (DEBUG) Log.d(getLogTag(), "onTextViewTimeClick() -> ");

        TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
        dialogFragment.setTargetFragment(this, 10000002);
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }
}
