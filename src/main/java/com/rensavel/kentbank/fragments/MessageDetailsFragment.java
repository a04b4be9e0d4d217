/*
 * Shows one message's title, date and description, taken from the fragment arguments. newInstance
 * stores an index and three strings. onCreateView then inflates the layout, binds the views and
 * calls populateViews, which copies the strings into the public fields and then into the three
 * text views. The index is read but not shown. The date view's text colour is set from
 * SessionManager's page index.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class MessageDetailsFragment extends BaseFragment {


	@BindView(R.id.details_messages_title)
	TextViewCustom mTitle;

	@BindView(R.id.details_messages_date)
	TextViewCustom mDate;

	@BindView(R.id.details_messages_description)
	TextViewCustom mDescription;

	/**
	 * Hold the values last read from the arguments; a field stays null when its key is absent, and
	 * its view is then given null text.
	 */
	public String title;
	public String date;
	public String description;

	/**
	 * Writes to the bound views, so it must run after ButterKnife.bind.
	 */
	private void populateViews() {

		// With no arguments, the views receive whatever the public fields already hold.
		if (getArguments() != null) {


			if (getArguments().containsKey("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.index")) {
				getArguments().getInt("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.index");
			}

			if (getArguments().containsKey("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.title")) {
				title = getArguments().getString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.title");
			}

			if (getArguments().containsKey("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.date")) {
				date = getArguments().getString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.date");
			}

			if (getArguments().containsKey("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.description")) {
				description = getArguments().getString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.description");
			}
		}


		// Uses the integer returned by getPageIndex directly as the colour.
		mDate.setTextColor(SessionManager.getInstance().getPageIndex());
		mTitle.setText(title);
		mDate.setText(date);
		mDescription.setText(description);


	}

	/**
	 * Stores the four values under the keys that populateViews reads.
	 */
	public static MessageDetailsFragment newInstance(int index, String title, String date, String description) {

		Bundle args = new Bundle();
		args.putInt("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.index", index);
		args.putString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.title", title);
		args.putString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.date", date);
		args.putString("com.gauss.kentbank.fragment.MessageDetailsFragment.messages.details.description", description);

		MessageDetailsFragment fragment = new MessageDetailsFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_messages_details, container, false);
		// Binding must come before populateViews, which writes to mTitle, mDate and mDescription.
		ButterKnife.bind(this, view);
		populateViews();
		return view;
	}
}
