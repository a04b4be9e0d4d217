/*
 * Shows the selected account's cards and card transactions as rows built into two LinearLayouts
 * from the ResponseCardsListModel in AccountStore. refreshData rebuilds both lists on resume and
 * whenever a cards response arrives on the event bus. Tapping a card stores it and requests a
 * Secure3D check, and the Secure3DEnabled response then opens the card details screen for that
 * stored card. Turning a card's switch off goes through CardSwitchListener and its dialog
 * listeners, which request a status change. The status response reloads the cards and shows the
 * returned message.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.CardModel;
import com.rensavel.kentbank.models.CardTransactionModel;
import com.rensavel.kentbank.models.ResponseCardsListModel;
import com.rensavel.kentbank.models.ResponseSetCardStatusModel;
import com.rensavel.kentbank.models.Secure3DEnabled;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.SwitchCompatCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountDetailsPageCardsFragment extends AccountDetailsPageFragment implements
        SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;
    @BindView(R.id.linearLayoutTransactions)
    LinearLayout mLinearLayoutTransactions;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.textViewCustom)
    TextViewCustom textViewCustom;
    /**
     * Last list read from AccountStore; addCardView and addTransactionView index into it, so it
     * must be set before they run.
     */
    private ResponseCardsListModel cardsData;
    /**
     * True while the lists are rebuilt or the fragment is paused; CardSwitchListener reads it only
     * to decide whether to log.
     */
    boolean refreshing;
    /**
     * Set by BlockConfirmListener to the switch state at the moment a status change is sent.
     */
    boolean cardChecked;

    /**
     * Held from selectCard until onSecure3DResponse, which carries no card of its own.
     */
    private CardModel selectedCard;

    /**
     * Stores the title under the key that initArguments reads.
     */
    public static AccountDetailsPageCardsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);
        AccountDetailsPageCardsFragment fragment = new AccountDetailsPageCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * item is an index into getKarticedata(); the inflated row is appended to mLinearLayoutContent
     * and also returned.
     */
    private View addCardView(final LayoutInflater inflate, int item) {
        final CardModel card = cardsData.getKarticedata().get(item);
        View v = null;

        v = inflate.inflate(R.layout.item_card, null);

        ImageView imageViewCard = (ImageView) v.findViewById(R.id.imageViewItem);
        TextView textViewCardTitle = (TextView) v.findViewById(R.id.textViewItemCardTitle);
        TextView textViewAccountOwner = (TextView) v.findViewById(R.id.textViewItemAccountOwner);
        SwitchCompatCustom switchCompatCustom = (SwitchCompatCustom) v.findViewById(R.id.switchItem);
        imageViewCard.setImageResource(AppConstants.CardIcons.getIcon(card.getTip()));
        textViewAccountOwner.setText(card.getNatpis());
        textViewCardTitle.setText(String.valueOf(card.getNaziv()));
        textViewAccountOwner.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteBackgroundSecondary));
        textViewCardTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteBackgroundSecondary));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCard(card);
            }
        });
        // The listener is removed before setChecked, so setting the first state cannot open the
        // block dialog.
        switchCompatCustom.setOnCheckedChangeListener(null);
        // getBlokirana 0 turns the switch on, 1 turns it off and 2 disables it, leaving the
        // checked state as inflated; any other value changes nothing.
        switch (card.getBlokirana()){
            case 0:
                switchCompatCustom.setChecked(true);
                break;
            case 1:
                switchCompatCustom.setChecked(false);
                break;
            case 2:
                switchCompatCustom.setEnabled(false);
                break;
        }

        switchCompatCustom.setOnCheckedChangeListener(new CardSwitchListener(this, item, switchCompatCustom, card));
        // Every switch that is off gets disabled, so the user can only turn an active card off
        // here and never turn it back on.
        if (!switchCompatCustom.isChecked()) {
            switchCompatCustom.setEnabled(false);
        }

        mLinearLayoutContent.addView(v);
        return v;
    }

    /**
     * item is an index into getTransakcijekarticadata(); one row is appended per call.
     */
    private void addTransactionView(LayoutInflater inflater, int item) {
        final CardTransactionModel cardTransaction = cardsData.getTransakcijekarticadata().get(item);
        TextView textViewTitle;
        TextView textViewValue;
        TextView textViewDate;
        ImageView imageViewItem;

        View v = null;

        v = inflater.inflate(R.layout.item_transaction, null);

        textViewTitle = (TextView) v.findViewById(R.id.textViewItemTitle);
        textViewValue = (TextView) v.findViewById(R.id.textViewItemValue);
        textViewDate = (TextView) v.findViewById(R.id.textViewDate);
        imageViewItem = (ImageView) v.findViewById(R.id.imageViewItem);

        textViewTitle.setText(cardTransaction.getVrsta());
        textViewDate.setText(DateStringUtils.toCroatianDate(cardTransaction.getDatum()));
        textViewValue.setText(DateStringUtils.formatAmount(cardTransaction.getIznos_kn()) + " " + cardTransaction.getsValuta_trans());
        textViewValue.setVisibility(View.VISIBLE);
        imageViewItem.setVisibility(View.VISIBLE);
        // The sign of getIznos_kn picks the style: 12.5 gets the outflow colour and red arrow,
        // -12.5 the inflow colour and green arrow, and 0 hides both amount and arrow.
        if (cardTransaction.getIznos_kn() > 0d) {
            textViewValue.setTextColor(ContextCompat.getColor(context, R.color.colorOutFlow));
            imageViewItem.setImageResource(R.drawable.strelica_red);
        } else if (cardTransaction.getIznos_kn() < 0d) {
            textViewValue.setTextColor(ContextCompat.getColor(context, R.color.colorInflow));
            imageViewItem.setImageResource(R.drawable.strelica_green);
        } else {
            textViewValue.setVisibility(View.GONE);
            imageViewItem.setVisibility(View.GONE);
        }

        mLinearLayoutTransactions.addView(v);

    }


    /**
     * The card is kept in a field because the Secure3D result comes back later as a separate bus
     * event.
     */
    private void selectCard(CardModel card) {
        selectedCard = card;
        BankApi.checkSecure3DEnabled(requireActivity());
    }

    private void initArguments() {
        refreshing = true;
        // process arguments
        if (getArguments() != null &&
                getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
            pageTitle = (getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title"));
        }
        // Hides the filter, currency and reverse items; the parent fragment sends this URI when
        // this page becomes current.
        pageUri = new Uri.Builder()
                .appendPath("com.gauss.kentbank.utils/action_bar_filters_hide")
                .appendPath("com.gauss.kentbank.utils/action_bar_currency_hide")
                .appendPath("com.gauss.kentbank.utils/action_bar_reverse_hide").build();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_account_details_cards, container, false);
        ButterKnife.bind(this, root);

        // Runs on every view creation, after binding, so the title and URI are set before the
        // pager asks for them.
        initArguments();

        return root;
    }

    /**
     * With no stored list only the empty view is shown, and any rows already built stay in place.
     */
    private void refreshData() {
        if (DEBUG) Log.d(getLogTag(), "refreshData() -> ");
        cardsData = AccountStore.getInstance().getCardsList();
        if (cardsData != null) {
            refreshing = true;
            ArrayList<CardModel> cards = cardsData.getKarticedata();
            ArrayList<CardTransactionModel> trx = cardsData.getTransakcijekarticadata();
            if (trx.isEmpty()) {
                textViewCustom.setVisibility(View.GONE);
            }else{
                textViewCustom.setVisibility(View.VISIBLE);
            }
            textViewCustom.setVisibility(View.VISIBLE);

            // Both containers are cleared before rebuilding, so repeated refreshes do not
            // duplicate rows.
            mLinearLayoutContent.removeAllViews();
            mLinearLayoutContent.removeAllViewsInLayout();

            mLinearLayoutTransactions.removeAllViews();
            mLinearLayoutTransactions.removeAllViewsInLayout();

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < cards.size(); i++) {
                addCardView(inflater, i);
            }

            for (int i = 0; i < trx.size(); i++) {
                addTransactionView(inflater, i);
            }

            mLinearLayoutContent.invalidate();
            mLinearLayoutTransactions.invalidate();
            refreshing = false;
            // The empty view depends only on the card count; transactions do not affect it.
            if (cardsData.getKarticedata() != null && cardsData.getKarticedata().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays true while paused, until onResume clears it.
        refreshing = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshing = false;
        // Rebuilds from AccountStore on every resume, so data stored while the page was hidden is
        // shown.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound; transaction rows are cleared on the
        // next refresh.
        if (mLinearLayoutContent != null) {
            mLinearLayoutContent.removeAllViews();
            mLinearLayoutContent.removeAllViewsInLayout();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReceiveCards(ResponseCardsListModel data) {
        if (DEBUG) Log.d(getLogTag(), "onReceiveCards() -> ");
        // Rebuilds from AccountStore, not from the event's own data.
        refreshData();
    }


    @Subscribe
    public void onSecure3DResponse(Secure3DEnabled data) {
        // Stores the response's enabled flag through setInitialized before opening card details
        // for selectedCard.
        SessionManager.getInstance().setInitialized(data.isEnabled());
        if (navigationListener != null) {
            // navigate to card details
            navigationListener.showFragment(AccountDetailsCardDetailsHolderFragment.newInstance(selectedCard, getString(R.string.card_details)));
        }
    }



    @Subscribe
    public void onCardStatusChanged(ResponseSetCardStatusModel data) {
        if (DEBUG) Log.d(getLogTag(), "onCardStatusChanged() -> ");
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendEncodedPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        BankApi.getCards(context, 0);
        showMessageDialog(data.getErrorMsg(), "", true);
    }


    /**
     * A confirmed dialog needs no follow-up here.
     */
    @Override
    public void onConfirm(boolean confirmed) {
        // do nothing
    }
}
