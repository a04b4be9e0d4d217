/*
 * Lists an account's transactions, newest booking date first, from a bus event. The adapter
 * registers on the bus when it is built. onReceiveAccountTransactions replaces the list, sorts it,
 * tells the sorted listener and refreshes the view; getView then renders each transaction with its
 * date, purpose, amount and direction arrow. The listener has to be set through setListener before
 * the first event, because onSorted is called without a null check.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.ResponseAccountTransactionsModel;
import com.rensavel.kentbank.models.TransactionModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class AccountTransactionsAdapter extends BaseAdapter {


    /**
     * Callback fired after a received transaction list has been sorted and before the adapter
     * refreshes.
     */
    public interface TransactionsSortedListener {
        void onSorted();
    }

    private TransactionsSortedListener listener;
    private LayoutInflater inflater;

    private Context context;

    private ArrayList<TransactionModel> transactions;


    public AccountTransactionsAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.transactions = new ArrayList<>();

        EventBus.getInstance().register(this);
    }

    @Override
    public TransactionModel getItem(int i) {
        return transactions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setListener(TransactionsSortedListener listener){
        this.listener  = listener;
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AccountTransactionsViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_transaction, viewGroup, false);
            holder = new AccountTransactionsViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (AccountTransactionsViewHolder)convertView.getTag();
        }


        // A null entry gets no binding, so its row shows whatever a recycled view last held.
        if (this.transactions.get(i) == null){
            return convertView;
        }else{
            // Booking dates that contain a hyphen are converted by DateStringUtils.toCroatianDate
            // for display; any other form is shown unchanged.
            String datum = transactions.get(i).getDat_knj().contains("-") ?
                    DateStringUtils.toCroatianDate(transactions.get(i).getDat_knj()):
                    transactions.get(i).getDat_knj();
            holder.mTextViewDate.setText(datum);
            String svrha = transactions.get(i).getSvrha_doznake();
            // The transfer purpose wins; when it is null or empty, the booking description is
            // shown instead.
            holder.mTextViewTitle.setText( TextUtils.isEmpty(svrha) ? transactions.get(i).getOpis_knj() : svrha );

            holder.mTextViewItemValue.setVisibility(View.VISIBLE);
            holder.mImageViewItem.setVisibility(View.VISIBLE);

            // loans carry their own currency per transaction
            String currency = AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue() ?
                    AppConstants.Currency.fromCode(transactions.get(i).getVal()).name() :
                    AccountStore.getInstance().getDefaultState().getValuta();

            currency = currency.toUpperCase();


            // Direction is decided by which field is nonzero: a payment in wins and shows in the
            // inflow colour with the green arrow; otherwise a payout shows in the outflow colour
            // with the red arrow.
            if (transactions.get(i).getUplata() != 0){
                holder.mTextViewItemValue.setText(DateStringUtils.formatAmount(transactions.get(i).getUplata()) + " " + currency.toUpperCase());
                holder.mTextViewItemValue.setTextColor(ContextCompat.getColor(context, R.color.colorInflow));
                holder.mImageViewItem.setImageResource(R.drawable.strelica_green);

            }else if (transactions.get(i).getIsplata() != 0){
                holder.mTextViewItemValue.setText(DateStringUtils.formatAmount(transactions.get(i).getIsplata()) + " " + currency.toUpperCase());
                holder.mTextViewItemValue.setTextColor(ContextCompat.getColor(context, R.color.colorOutFlow));
                holder.mImageViewItem.setImageResource(R.drawable.strelica_red);

            } else{
                // With both amounts zero, the row still renders as an outflow, showing the
                // formatted zero payout in the outflow colour.
                holder.mTextViewItemValue.setText(DateStringUtils.formatAmount(transactions.get(i).getIsplata()) + " " + currency.toUpperCase());
                holder.mTextViewItemValue.setTextColor(ContextCompat.getColor(context, R.color.colorOutFlow));
                holder.mImageViewItem.setImageResource(R.drawable.strelica_red);

            }
        }


        return convertView;
    }

    @Subscribe
    public void onReceiveAccountTransactions(ResponseAccountTransactionsModel accountTransactionsModel){
        // The previous list is replaced by the response's list, not merged with it.
        transactions = accountTransactionsModel.getPrometdata();

        // newest booking date first
        Collections.sort(this.transactions, new Comparator<TransactionModel>() {
            // One SimpleDateFormat serves every comparison of this sort, and the list taken from
            // the response is sorted in place.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            @Override
            public int compare(TransactionModel transactionModel, TransactionModel t1) {
                Date later = parse(t1.getDat_knj());
                Date earlier = parse(transactionModel.getDat_knj());
                // A booking date that is not yyyy-MM-dd sorts after all parsed dates.
                if (later == null || earlier == null) {
                    return later == null ? (earlier == null ? 0 : -1) : 1;
                }
                return later.compareTo(earlier);
            }

            // Returns null instead of throwing when the text does not match the pattern, so the
            // comparator can still rank the entry.
            private Date parse(String date) {
                try {
                    return dateFormat.parse(date);
                } catch (ParseException e) {
                    return null;
                }
            }
        });

        // The listener hears of the new order before the list view is redrawn.
        listener.onSorted();
        notifyDataSetChanged();
    }


    /**
     * Used here only as a view tag in this BaseAdapter; ButterKnife.bind fills its fields through
     * the generated binding class.
     */
    static class AccountTransactionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewItemTitle)
        TextView mTextViewTitle;

        @BindView(R.id.textViewItemValue)
        TextView mTextViewItemValue;

        @BindView(R.id.textViewDate)
        TextView mTextViewDate;

        @BindView(R.id.imageViewItem)
        ImageView mImageViewItem;

        AccountTransactionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
