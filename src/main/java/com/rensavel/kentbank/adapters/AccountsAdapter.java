/*
 * Shows accounts as a RecyclerView list, where each card carries one row per balance, and reports
 * taps to an AccountClickListener. The list comes from the constructor, from a bus event that also
 * saves it into AccountStore, or from AccountStore through refreshItems, and each time it is set
 * it goes through sortFocusedFirst. onBindViewHolder reads AccountStore's sort order to choose
 * labels, row layouts and click behaviour per account type, and it rebuilds the balance rows on
 * every bind.
 */
package com.rensavel.kentbank.adapters;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountsViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Reordered in place by sortFocusedFirst, so a list handed to the constructor is itself
     * changed.
     */
    private ArrayList<AccountModel> accounts;

    /**
     * May stay null; every click handler checks it before calling.
     */
    private AccountClickListener listener;

    public AccountsAdapter(Context context, ArrayList<AccountModel> accounts){
        this.accounts = accounts == null ? new ArrayList<AccountModel>() : accounts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        sortFocusedFirst();

        EventBus.getInstance().register(this);
    }

    // moves the first focused account to the top of the list
    private void sortFocusedFirst(){

        // Only the first account with focus 1 moves, and the rest keep their order: focus values
        // 0, 1, 1 become the second account, then the first, then the third.
        for (int i = 0; i < this.accounts.size(); i++){
            if (this.accounts.get(i).getFocus() == 1){
                AccountModel model = this.accounts.get(i);
                this.accounts.remove(i);
                this.accounts.add(0, model);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Subscribe
    public void onReceiveAccounts(ResponseAccountsRootModel response){
        // The store is updated first so that refreshItems can later show these accounts again.
        AccountStore.getInstance().setAccounts(response.getRacRespResult().getPartije());

        this.accounts = null;
        this.accounts = response.getRacRespResult().getPartije();

        sortFocusedFirst();

        notifyDataSetChanged();
    }

    /**
     * Shows the accounts the store holds now, focused account first.
     */
    public void refreshItems() {
        this.accounts = AccountStore.getInstance().getAccounts() == null ? new ArrayList<AccountModel>() : AccountStore.getInstance().getAccounts();

        sortFocusedFirst();

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final AccountsViewHolder holder, final int position) {

        // An IBAN starting with a letter gets the iban label and any other gets the ban label; a
        // colon is added only if the label text lacks one.
        if (accounts.get(position).getIban().matches("^[A-Za-z].*$")){
            holder.mTextViewCustomItemIBAN.setText(context.getString(R.string.iban));
        }else{
            holder.mTextViewCustomItemIBAN.setText(context.getString(R.string.ban));
        }

        if (!holder.mTextViewCustomItemIBAN.getText().toString().contains(":")){
            holder.mTextViewCustomItemIBAN.append(":");
        }

        holder.mTextViewTitle.setText(this.accounts.get(position).getOpis());
        holder.mTextViewIbanValue.setText(this.accounts.get(position).getIban());
        holder.mTextViewCustomName.setText(this.accounts.get(position).getVlasnik());
        // A blocked flag of zero hides the status strip; any other value shows it.
        holder.mLinearLayoutStatus.setVisibility(this.accounts.get(position).getBlokiran() == 0 ? View.GONE : View.VISIBLE);

        // Balance rows are added on each bind, so the views a recycled holder gained from an
        // earlier account are removed first.
        holder.mLinearLayoutCurrency.removeAllViews();

        // Balance rows and working click handlers exist only when pravo is 1; other accounts get
        // an empty balance area.
        if (accounts.get(position).getPravo() == 1){
            for (int i = 0; i < this.accounts.get(position).getStanje().size(); i++){
                StateModel state = this.accounts.get(position).getStanje().get(i);

                View view;
                // Loans use a layout with a key label that shows valuta and a colon in very small
                // text; other types use the plain layout and append the currency to the amount
                // instead.
                if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue()){
                    view = inflater.inflate(R.layout.item_valute_credits, null);
                    TextViewCustom key = view.findViewById(R.id.textViewKey);
                    key.setText(state.getValuta() + ":");
                    key.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.very_small_text));
                }else{
                    view = inflater.inflate(R.layout.item_valute, null);
                }
                TextViewCustom status = view.findViewById(R.id.textViewValue);
                String currency_amount = DateStringUtils.formatAmount(state.getIznos());
                Enum currency = AppConstants.Currency.fromCode(state.getVal());
                // The code is matched against Currency first; when fromCode returns null, the
                // state's own valuta text is used.
                String currentCurrency = currency != null ? currency.toString().toUpperCase() : state.getValuta();

                if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.loans.getValue()){
                    currency_amount = currency_amount + " " + currentCurrency;
                }

                // Colour follows the formatted text: any minus sign gives the outflow colour,
                // otherwise the inflow colour.
                if (currency_amount.contains("-")){
                    status.setTextColor(ContextCompat.getColor(context, R.color.colorOutFlow));
                }else{
                    status.setTextColor(ContextCompat.getColor(context, R.color.colorInflow));
                }

                status.setText(currency_amount);


                // A final copy of the loop index is needed for the anonymous listener; tapping the
                // third balance row reports stateIndex 2 with the account's position.
                final int capturedIndex = i;

                RelativeLayout rl = view.findViewById(R.id.relativeLayoutRegister);

                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            listener.onAccountClick(position, capturedIndex);
                        }
                    }
                });


                holder.mLinearLayoutCurrency.addView(view);

            }

            // Tapping the card body reports stateIndex -1 for cards and 0 for other types, the
            // latter only when the account has at least one balance; otherwise the listener is
            // removed so a recycled row keeps no stale handler.
            if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.cards.getValue()){
                holder.mLinearLayoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            listener.onAccountClick(position, -1);
                        }
                    }
                });
            }else{
                if (this.accounts.get(position).getStanje().size() > 0){
                    holder.mLinearLayoutContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null){
                                listener.onAccountClick(position, 0);
                            }
                        }
                    });
                }else{
                    holder.mLinearLayoutContent.setOnClickListener(null);
                }
            }

        }else{
            // Without pravo 1, the same cases get a listener that does nothing, which replaces any
            // handler from an earlier binding, so taps on the body are ignored.
            if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.cards.getValue()){
                holder.mLinearLayoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }else{
                if (this.accounts.get(position).getStanje().size() > 0){
                    holder.mLinearLayoutContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }else{
                    holder.mLinearLayoutContent.setOnClickListener(null);
                }
            }
        }


        // For cards, loans and savings, the label chosen above is overwritten with the
        // account-number text and a colon.
        if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.cards.getValue() ||
                AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue()||
                AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.savings.getValue()){
            holder.mTextViewCustomItemIBAN.setText(context.getString(R.string.account_number) + ":");
        }




    }

    @Override
    public AccountsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new AccountsViewHolder(this.inflater.inflate(R.layout.item_accounts, parent, false));
    }

    /**
     * Listeners are removed before cancel and end so that neither call delivers callbacks; the
     * shared animator list in SessionManager is then emptied.
     */
    public void cancelAnimations(){
        for (AnimatorSet animatorSet : SessionManager.getInstance().getAnimators()) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet.end();
        }
        SessionManager.getInstance().getAnimators().clear();
    }

    /**
     * accountPos is the adapter position at bind time; stateIndex is a balance row index, 0 for a
     * non-card body tap, or -1 for a card body tap.
     */
    public interface AccountClickListener{
        void onAccountClick(int accountPos, int stateIndex);
    }

    public void setListener(AccountClickListener listener){
        this.listener = listener;
    }

    /**
     * Its fields are filled by the generated AccountsAdapter$AccountsViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public static class AccountsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewSection)
        TextView mTextViewTitle;

        @BindView(R.id.textViewItemTitle)
        TextViewCustom mTextViewCustomName;

        @BindView(R.id.textViewItemIBANValue)
        TextView mTextViewIbanValue;

        @BindView(R.id.linearLayoutStatus)
        LinearLayout mLinearLayoutStatus;

        @BindView(R.id.linearLayoutContent)
        LinearLayout mLinearLayoutContent;

        @BindView(R.id.linearLayoutCurrency)
        LinearLayout mLinearLayoutCurrency;

        @BindView(R.id.textViewItemStatusValue)
        TextViewCustom mTextViewCustomStatusValue;

        @BindView(R.id.textViewItemIBAN)
        TextViewCustom mTextViewCustomItemIBAN;

        public AccountsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
