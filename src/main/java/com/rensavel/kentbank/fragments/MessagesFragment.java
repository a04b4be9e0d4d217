/*
 * Reads its ResponseMessagesModel argument only once, into a message list and adapter that outlive
 * the view. Each later onCreateView attaches the same adapter again, so read states set by taps
 * stay. Calls to the host go through navigationListener and are skipped while the fragment is
 * detached.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rensavel.kentbank.adapters.MessagesAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.models.ResponseMessagesModel;
import com.rensavel.kentbank.utils.DateStringUtils;

import hr.abba.kovanica.R;

import java.util.ArrayList;

/**
 * The list screen of MessagesActivity: the bank's news, then the personal messages, in the order
 * of the response. A tap marks an unread message as read on the server and opens it in
 * MessageDetailsFragment.
 */
public class MessagesFragment extends BaseFragment {

    private final static String KEY_BUNDLE_DATA = "com.gauss.kentbank.fragments.MessagesFragment.bundle_key_data";

    private ArrayList<NewsModel> messages;
    private MessagesAdapter adapter;

    public static MessagesFragment newInstance(ResponseMessagesModel data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE_DATA, data);
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void populateViews(View rootView) {
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.messages));
        }

        // On a return from the back stack the list is kept rather than rebuilt from the arguments,
        // which would bring back the server's unread states.
        if (messages == null) {
            messages = new ArrayList<>();
            // Without the argument the list stays empty and the screen shows no rows.
            if (getArguments() != null && getArguments().containsKey(KEY_BUNDLE_DATA)) {
                ResponseMessagesModel response = getArguments().getParcelable(KEY_BUNDLE_DATA);
                messages.addAll(response.getObavijestiNews());
                messages.addAll(response.getObavijestiOsobne());
            }
            adapter = new MessagesAdapter(context, messages);
        }

        ListView listView = rootView.findViewById(R.id.listViewContent);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMessageClick(position);
            }
        });
    }

    /**
     * Status 1 is a read message (shown grey by MessagesAdapter).
     */
    private void onMessageClick(int position) {
        // The position indexes the joined list, news first: with 2 news items and 3 personal
        // messages, position 2 is the first personal message.
        NewsModel message = adapter.getItem(position);

        if (message.getStatus() != 1) {
            BankApi.setMessageRead(context, message.getBr());
            // The status is set locally without waiting for a reply, so a second tap sends no
            // second request; the redraw then shows the row as read.
            message.setStatus(1);
            adapter.notifyDataSetChanged();
        }

        if (navigationListener != null) {
            // toCroatianDate returns null for a date that is not yyyy-MM-dd.
            navigationListener.showFragment(MessageDetailsFragment.newInstance(position, message.getNaslov(),
                    DateStringUtils.toCroatianDate(message.getDatum()), message.getOpis()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passes false because the fragment manager adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        populateViews(rootView);
        return rootView;
    }
}
