/*
 * Lists login log entries in a vertical RecyclerView and opens a details fragment for the tapped
 * entry. The first entries come from the argument bundle written by newInstance. Later
 * ResponseLogModel events replace the adapter's data. A DateFilterEvent opens a date-filter dialog
 * that targets this fragment. An OK result from that dialog supplies a from/to range, signals a
 * progress dialog to the navigation listener and requests logs for that range through
 * BankApi.getLogs. While the list view exists, the host is told the log filter is on, and it is
 * told the filter is off when the view is destroyed.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.LoginOverviewListAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.events.DateFilterEvent;
import com.rensavel.kentbank.fragments.dialogs.DateFilterDialogFragment;
import com.rensavel.kentbank.models.LogModel;
import com.rensavel.kentbank.models.ResponseLogModel;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

public class SettingsLoginOverviewFragment extends BaseFragment implements LoginOverviewListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerViewLoginOverview)
    RecyclerView mRecyclerViewLoginOverview;

    /**
     * Stores all the login log entries to show in list
     *
     * @see RecyclerView
     * @see SettingsLoginOverviewFragment#setUpList()
     */
    private ArrayList<LogModel> logs = new ArrayList<>();
    /**
     * Created in setUpList; stays null until the view is created, and onReceiveLogs ignores events
     * while it is null.
     */
    private LoginOverviewListAdapter adapter;

    /**
     * Range returned by the date-filter dialog as long values from intent extras and passed
     * unchanged to BankApi.getLogs.
     */
    private long dateFilterFrom;
    private long dateFilterTo;

    public SettingsLoginOverviewFragment() {
        super();
    }

    /**
     * The list is stored under the same key setUpList reads, so entries reach the adapter only
     * when this factory (or an equal bundle) is used.
     */
    public static SettingsLoginOverviewFragment newInstance(ArrayList<LogModel> logs) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.gauss.kentbank.fragments.SettingsLoginOverviewFragment.messages_data", logs);

        SettingsLoginOverviewFragment fragment = new SettingsLoginOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_login_overview_list, container, false);
        ButterKnife.bind(this, view);

        setUpList();

        return view;
    }

    private void setUpList() {
        // If there are no arguments or the key is missing, logs keeps the empty list from its
        // initializer and the list shows nothing.
        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.SettingsLoginOverviewFragment.messages_data")) {
            logs = getArguments().getParcelableArrayList("com.gauss.kentbank.fragments.SettingsLoginOverviewFragment.messages_data");
        }

        // The adapter gets this fragment as its item-click listener, which is why onItemClick
        // receives positions.
        adapter = new LoginOverviewListAdapter(this, logs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mRecyclerViewLoginOverview.setLayoutManager(layoutManager);
        mRecyclerViewLoginOverview.setAdapter(adapter);

        // Tells the host that the log filter is active; onDestroyView sends the matching
        // log_filter_off.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/log_filter_on").build());
        }
    }

    @Override
    public void onItemClick(int position) {
        if (DEBUG) Log.d(getLogTag(), "onClickLoginOverview () -> ");

        if (navigationListener != null) {
            // The position is used directly as an index into logs to pick the entry for the
            // details screen.
            navigationListener.showFragment(SettingsLoginOverviewDetailsFragment.newInstance(logs.get(position)));
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the log_filter_on signal from setUpList each time this view is destroyed.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/log_filter_off").build());
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReceiveLogs(ResponseLogModel responseLogModel) {
        // Events that arrive before setUpList has created the adapter are dropped.
        if (adapter != null) {
            adapter.replaceLogs(responseLogModel.getPregledprijava());
        }
    }

    @Subscribe
    public void onReceiveOnlyDateFilter(DateFilterEvent dateFilterEvent) {
        // A new dialog is created for each filter event.
        DateFilterDialogFragment dateFilterDialogFragment = DateFilterDialogFragment.newInstance();
        //needed to get onActivityResult
        dateFilterDialogFragment.setTargetFragment(this, 10000001);
        // The log tag doubles as the dialog's fragment tag.
        dateFilterDialogFragment.show(getFragmentManager(), getLogTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) Log.d(getLogTag(), "onActivityResult() -> result: " + resultCode + " request code: " + requestCode);

        // Cancelled results and other request codes are ignored, so no request is sent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000001) {
                Calendar calendar = Calendar.getInstance();
                // A missing extra falls back to the current time, so an absent bound becomes now.
                dateFilterFrom = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_from", calendar.getTimeInMillis());
                dateFilterTo = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_to", calendar.getTimeInMillis());

                if (navigationListener != null) {
                    // The progress signal is sent before the request so the host can show it while
                    // the logs load.
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                BankApi.getLogs(context, dateFilterFrom, dateFilterTo);
            }
        }
    }
}
