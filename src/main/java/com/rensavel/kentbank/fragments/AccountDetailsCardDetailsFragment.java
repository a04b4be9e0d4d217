/*
 * Builds the card-details page of the card screen. newInstance stores a page title and a parcelled
 * CardModel in the arguments, and onCreateView inflates the layout, binds mLinearLayoutContent and
 * then calls populateDetails. populateDetails appends one label/value row per card attribute and
 * picks which three daily limits to show from the card's vrsta and tip. It then builds pageUri,
 * the action-bar instructions (hide filters, hide cancel, custom title) that the holder forwards
 * when this page is selected. The card key written here is the same key the holder fragment reads
 * back.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.CardLimitModel;
import com.rensavel.kentbank.models.CardModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;

import hr.abba.kovanica.R;

public class AccountDetailsCardDetailsFragment extends AccountDetailsPageFragment {
    /**
     * Receives every detail row; it is bound in onCreateView and must be bound before
     * populateDetails runs.
     */
    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    /**
     * The title goes under the shared page-title key so populateDetails can set pageTitle; the
     * card may be null, in which case no detail rows are added.
     */
    public static AccountDetailsCardDetailsFragment newInstance(String title, CardModel card) {
        AccountDetailsCardDetailsFragment fragment = new AccountDetailsCardDetailsFragment();
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);
        args.putParcelable("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_card_details, container, false);

        // Binding has to come before populateDetails, which adds rows to mLinearLayoutContent.
        ButterKnife.bind(this, view);

        populateDetails();

        return view;
    }

    private void addDetailRow(LayoutInflater inflater, String label, String value) {
        // Each row is a fresh item_account_details view inflated without a parent and appended in
        // call order, so the order of addDetailRow calls is the order on screen.
        View item = inflater.inflate(R.layout.item_account_details, null);
        ((TextView) item.findViewById(R.id.textViewItemTitle)).setText(label);
        ((TextView) item.findViewById(R.id.textViewItemValue)).setText(value);
        mLinearLayoutContent.addView(item);
    }

    private void populateDetails() {
        // Without arguments or without the card key no rows are added, but the title and pageUri
        // below are still set.
        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data")) {
            CardModel card = getArguments().getParcelable("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data");

            if (card != null) {
                // Only the first entry of the card's limit list is read, and every limit branch
                // below draws from it.
                CardLimitModel limit = card.getKartLimitdata().get(0);

                LayoutInflater inflater = LayoutInflater.from(context);

                addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_status)), String.valueOf(card.getStatusOpis()));
                addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_name)), card.getNaziv());
                // The type label is resolved from the vrsta code through AppConstants.CardIcons,
                // while the holder picks the card image by tip.
                addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_type)), AppConstants.CardIcons.getLabel(context, card.getVrsta()));
                addDetailRow(inflater, getString(R.string.card_number_pan), card.getPan2());
                addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_owner)), card.getNatpis());

                // Debit cards and card types 1-7 show currency account limits, charge/revolving cards and types 8-9 credit account limits
                if (card.getVrsta() == AppConstants.CardIcons.debit.getCode() || (card.getTip() >= 1 && card.getTip() <= 7)) {
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_currency_account_atm)), DateStringUtils.formatAmount(limit.getLimit1()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_currency_account_pos)), DateStringUtils.formatAmount(limit.getLimit2()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_daily_limit)), DateStringUtils.formatAmount(limit.getLimit3()));
                } else if (card.getVrsta() == AppConstants.CardIcons.charge.getCode() || card.getVrsta() == AppConstants.CardIcons.revolving.getCode() || card.getTip() == 8 || card.getTip() == 9) {
                    // The debit test runs first, so a debit card with tip 8 shows currency limits
                    // and never reaches here; only non-debit cards that are charge or revolving,
                    // or have tip 8 or 9, do.
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_credit_account_atm)), DateStringUtils.formatAmount(limit.getLimit4()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_credit_account_pos)), DateStringUtils.formatAmount(limit.getLimit5()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_credit_account)), DateStringUtils.formatAmount(limit.getLimit6()));
                } else {
                    // A card matching neither branch, for example a non-debit, non-charge,
                    // non-revolving card with tip 0, falls back to the same currency-account rows
                    // from limit1 to limit3.
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_currency_account_atm)), DateStringUtils.formatAmount(limit.getLimit1()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_limit_currency_account_pos)), DateStringUtils.formatAmount(limit.getLimit2()));
                    addDetailRow(inflater, DateStringUtils.capitalize(getString(R.string.card_daily_daily_limit)), DateStringUtils.formatAmount(limit.getLimit3()));
                }

                // The validity rows come last and are added whenever a card is present, after
                // whichever limit branch ran.
                addDetailRow(inflater, getString(R.string.valid_since), DateStringUtils.toCroatianDate(card.getVrijediod()));
                addDetailRow(inflater, getString(R.string.valid_to), DateStringUtils.toCroatianDate(card.getVrijedido()));
            }
        }

        // pageTitle keeps its inherited value when the title key is missing, and that value is
        // what gets capitalized into the action-bar title below.
        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title") && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
            pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
        }

        // Each appendPath adds one action-bar instruction as a path segment and the title travels
        // as a query parameter; the holder sends this Uri to navigationListener when the page
        // becomes current.
        pageUri = new Uri.Builder().
                appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").
                appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide").
                appendPath("com.gauss.kentbank.utils/action_bar_title_custom").
                appendQueryParameter("action_bar_title_custom_title", DateStringUtils.capitalize(pageTitle)).build();
    }
}
