/*
 * Shows a tabbed pager of payment order pages for one order state and loads each page's order data
 * from the server, one request at a time. The order state and optional currency arrive as fragment
 * arguments; setUpPages turns them into page titles, types and flags and queues one fetch action
 * per page type in the shared SessionManager list. dispatchNextAction takes the head of that list
 * and requests the order signature for the page type at orderIndex. Each response arrives in
 * onReceiveOrder, which stores it in OrderSession under that page type and then either requests
 * the next type or posts completion events. onCreateView must bind the views before setUpPages
 * runs, because setUpPages touches the tab layout and pager.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.rensavel.kentbank.adapters.PaymentOrderStatePagerAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.HttpRequestValidatedEvent;
import com.rensavel.kentbank.events.HttpValidationEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.ResponseOrderSignatureModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.AppConstants.Currency;
import com.rensavel.kentbank.utils.AppConstants.OrderState;
import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

import java.util.ArrayList;
import java.util.Date;

import com.squareup.otto.Subscribe;

public class PaymentOrderStatesFragment extends BaseFragment {

	private static final String bundle_key_sub_type = "com.gauss.kentbank.fragments.PaymentOrderStatesFragment.bundle_key_sub_type";
	private static final String bundle_key_currency = "com.gauss.kentbank.fragments.PaymentOrderStatesFragment.bundle_key_currency";

	@BindView(R.id.tabLayoutNavigation)
	TabLayout mTabLayoutNavigation;

	@BindView(R.id.viewPagerNavigation)
	ViewPager mViewPagerNavigation;

	private PaymentOrderStatePagerAdapter pagerAdapter;
	private ArrayList<PaymentOrderStatePageFragment> pageFragments;

	private int subType;
	/**
	 * Parallel to pageTitles by index, but may be shorter; both the page builder and the request
	 * code then reuse its last entry.
	 */
	private int[] pageTypes; // for order indexing
	private int[] pageFlags;
	private String title;
	private String[] pageTitles;
	private String[] pageSubtitles;

	private int currency;
	private long orderDate;

	/**
	 * Position in pageTypes of the next response to arrive; onReceiveOrder advances it and wraps
	 * it back to zero after the last type.
	 */
	private int orderIndex = 0; // response index
	private int currentOrderType;

	/**
	 * Taken once, when the fragment object is created, and sent with every request this instance
	 * makes.
	 */
	private long requestTime = new Date().getTime();

	/**
	 * Reads the arguments, builds the pages and starts the first request. It then selects the
	 * first page, which assumes at least one page fragment exists.
	 */
	private void setUpPages() {

		if (getArguments() != null) {
			if (getArguments().containsKey(bundle_key_currency)) {
				currency = getArguments().getInt(bundle_key_currency);
			}

			if (getArguments().containsKey(bundle_key_sub_type)) {
				subType = getArguments().getInt(bundle_key_sub_type);
				OrderSession.getInstance().setSigner(OrderState.getSigner(subType));
				title = getString(OrderState.getTitleRes(subType));

				int[] titleIds = OrderState.getPageTitleRes(subType);
				pageTitles = new String[titleIds.length];

				pageTypes = OrderState.getPageTypes(subType);
				pageFlags = OrderState.getPageFlags(subType);

				pageSubtitles = OrderState.getPageSubtitles(subType);

				for (int i = 0; i < titleIds.length; i++) {
					pageTitles[i] = titleIds[i] == 0 ? "" : getString(titleIds[i]);
				}

				OrderSession.getInstance().setSigner(OrderState.getSigner(subType));

				// Queues the same fetch action once per page type, so each queued entry produces
				// one request for the type at orderIndex.
				for(int type : pageTypes) {
					SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_payment_order");
				}

				// The configured day count is negated, so the start date lies that many days
				// before now.
				orderDate = DateStringUtils.millisAfterDays(
						SessionManager.getInstance().getAppConfig(context).getBrdf() * -1);
				// The key is removed, so a later onCreateView skips the queueing and request setup
				// and reuses the existing fragments and adapter.
				getArguments().remove(bundle_key_sub_type); // dont start pipeline again
			}

			if (pageFragments == null) {
				pageFragments = new ArrayList<>();

				if(pageTitles != null) {
					for (int index = 0; index < pageTitles.length; index++) {

						// With three titles and two types, page index 2 falls back to
						// pageTypes[1].
						int pageType = pageTypes.length > index ?
								pageTypes[index] : pageTypes[pageTypes.length -1] ;

						pageFragments.add(PaymentOrderStatePageFragment.newInstance(
								pageTitles[index], pageSubtitles[index], pageType, pageFlags[index]));
					}
				}
			}

			// The tab strip is only useful with two or more pages, so a single page hides it.
			mTabLayoutNavigation.setVisibility(pageFragments.size() > 1 ? View.VISIBLE : View.GONE);

			if (pagerAdapter == null) {
				pagerAdapter = new PaymentOrderStatePagerAdapter(getChildFragmentManager(), pageFragments);
			}

			mViewPagerNavigation.setAdapter(pagerAdapter);

			mTabLayoutNavigation.setSelectedTabIndicatorColor(
					SessionManager.getInstance().getPageIndex());

			mTabLayoutNavigation.setTabTextColors(androidx.core.content.ContextCompat.getColor(context, R.color.colorGrayPrimary),
					SessionManager.getInstance().getPageIndex());
		}

		if(navigationListener != null) {
			navigationListener.setToolbarTitle(title);
		}

		dispatchNextAction();

		selectPage(0);
	}

	public static PaymentOrderStatesFragment newInstance(OrderState orderState) {

		Bundle args = new Bundle();
		args.putInt(bundle_key_sub_type, orderState.getValue());

		PaymentOrderStatesFragment fragment = new PaymentOrderStatesFragment();
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Only the chosen page is marked selectable, and the listener receives that page's Uri.
	 */
	private void selectPage(int index) {

		mViewPagerNavigation.setCurrentItem(index);

		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			pagerAdapter.getFragments().get(i).setSelectable(i == index);
		}

		if (navigationListener != null) {
			navigationListener.onFragmentInteraction(pageFragments.get(index).getUri());
		}

		// Sent when the EUR currency code is active and the first page is current.
		if (OrderSession.getInstance().getCurrencyCode() == Currency.eur.getCode() &&
				mViewPagerNavigation.getCurrentItem() == 0) {

			// Hide navigation title, previous
			if (navigationListener != null) {
				navigationListener.onFragmentInteraction(new Uri.Builder()
						.appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide")
						.appendPath("com.gausss.kentbank.utils/action_bar_title_hide_text_whatever")
						.build());
			}
		}
	}

	/**
	 * Shows a progress dialog, handles the head of the pinned list and then removes it. An empty
	 * list means every request is done, and a MessageEvent is posted instead.
	 */
	private void dispatchNextAction() {

		if (SessionManager.getInstance().getPinnedItems().size() > 0) {

			if (navigationListener != null) {
				navigationListener.onFragmentInteraction(new Uri
						.Builder()
						.appendPath("com.gauss.kentbank.utils/progress_dialog")
						.build());
			}

			String action = SessionManager.getInstance().getPinnedItems().get(0);

			switch (action) {


				case "com.gauss.kentbank.utils/action_get_payment_order":

					// Uses the same last-entry fallback as the page builder when orderIndex is
					// past the end of pageTypes.
					int pageType = pageTypes.length > orderIndex ?
							pageTypes[orderIndex] : pageTypes[pageTypes.length -1] ;

					BankApi
							.requestOrderSignature(context, requestTime, orderDate, pageType,
									AccountStore.getInstance().getSelectedAccount().getIban(),
									String.valueOf(currency));

					getActivity().onUserInteraction();

					break;
			}

			if (!SessionManager.getInstance().getPinnedItems().isEmpty()) {
				SessionManager.getInstance().getPinnedItems().remove(0);
			}

		} else {
			EventBus.getInstance().post(new MessageEvent());
		}
	}

	/**
	 * Must be called before the view is created, because setUpPages reads the currency only from
	 * the arguments. Any existing argument bundle, with its sub type, is kept.
	 */
	public void setCurrency(int currency) {

		Bundle args;

		if (getArguments() == null) {
			args = new Bundle();
		} else {
			args = getArguments();
		}

		args.putInt(bundle_key_currency, currency);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_payment_order_states, container, false);
		ButterKnife.bind(this, view);
		setUpPages();
		return view;
	}

	@OnPageChange(R.id.viewPagerNavigation)
	public void onPageChanged(int position) {
		if (DEBUG)
			Log.w(getLogTag(), "onPageChanged() -> " + position +
					" title: " + pageFragments.get(position).getTitle() +
					" tag: " + pageFragments.get(position).getLogTag());
		selectPage(position);
	}

	/**
	 * With pageTypes {2, 6}, the first response is stored under 2 and orderIndex becomes 1, so the
	 * next request goes out. The second response is stored under 6 and orderIndex reaches 2, which
	 * resets it to 0 and posts both completion events.
	 */
	@Subscribe
	public void onReceiveOrder(ResponseOrderSignatureModel payload) {
		if (DEBUG) Log.d(getLogTag(), "onReceiveOrder() -> ");
		if(orderIndex < pageTypes.length) {
			currentOrderType = pageTypes[orderIndex];
			if (DEBUG) Log.d(getLogTag(), "onReceiveOrder() -> addServerData() -> " + currentOrderType);
			OrderSession.getInstance().replaceServerData(currentOrderType, payload);
			orderIndex++;
			if (orderIndex >= pageTypes.length) {
				orderIndex = 0; // reset
				EventBus.getInstance().post(new MessageEvent());
				EventBus.getInstance().post(new HttpValidationEvent());
			} else {
				dispatchNextAction(); // next request
			}
		} else {
			EventBus.getInstance().post(new HttpValidationEvent());
		}
	}

	/**
	 * On resume, the show and reverse actions are sent only when the third tab is selected, the
	 * EUR currency code is active, and the last stored order type is 6 or 2.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Show navigation title, reverse text
		if (mTabLayoutNavigation.getSelectedTabPosition() == 2 &&
				OrderSession.getInstance().getCurrencyCode() == Currency.eur.getCode() &&
				(currentOrderType == 6 || currentOrderType == 2)) {

			if (navigationListener != null) {
				navigationListener.onFragmentInteraction(new Uri.Builder()
						.appendPath("com.gausss.kentbank.utils/action_bar_title_toolbar_show")
						.appendPath("com.gauss.kentbank.utils/action_bar_reverse_text")
						.build());
			}
		}
	}

	/**
	 * Another path that moves the pinned queue on: once a request is validated, the next queued
	 * action is dispatched.
	 */
	@Subscribe
	public void onValidateHttpRequest(HttpRequestValidatedEvent payload) {
		if (DEBUG) Log.d(getLogTag(), "onValidateHttpRequest() -> ");
		dispatchNextAction();
	}
}
