/*
 * Lists lasting payment orders in an Android list view, each row showing getSvrha, getPeriod and
 * the formatted amount with its currency. The constructor registers the adapter on the shared
 * EventBus. Each ResponsePaymentOrderLastingModel posted there replaces the whole list, notifies
 * the OnOrdersChangedListener, then redraws the rows. setListener must be called before any such
 * event arrives.
 */
package com.rensavel.kentbank.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.PaymentOrderLastingModel;
import com.rensavel.kentbank.models.ResponsePaymentOrderLastingModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class PaymentOrderLastingPaymentOrdersAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<PaymentOrderLastingModel> paymentOrders;
    private OnOrdersChangedListener listener;
    public interface OnOrdersChangedListener {
        void onOrdersChanged();
    }

    public PaymentOrderLastingPaymentOrdersAdapter(Context context, ArrayList<PaymentOrderLastingModel> paymentOrders) {
        this.paymentOrders = paymentOrders;
        inflater = LayoutInflater.from(context);
        EventBus.getInstance().register(this);
    }

    public void setListener(OnOrdersChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or from an event, is replaced by an empty one here, so
        // the view sees zero rows. getItem and getView do not do this themselves.
        if (paymentOrders == null) paymentOrders = new ArrayList<>();
        return paymentOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return paymentOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecordHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_payment_order_lasting, viewGroup, false);
            holder = new RecordHolder(view);
            view.setTag(holder);
        } else {
            holder = (RecordHolder) view.getTag();
        }
        PaymentOrderLastingModel model = paymentOrders.get(i);
        holder.mTextViewItemTitle.setText(model.getSvrha());
        holder.mTextViewItemValue.setText(model.getPeriod());
        // The formatted amount and the currency are joined by a single space.
        holder.mTextViewItemCustom.setText(DateStringUtils.formatAmount(model.getIznos()) + " " + model.getValuta());
        return view;
    }

    /**
     * Otto calls this method for each posted ResponsePaymentOrderLastingModel once the constructor
     * has registered the adapter.
     */
    @com.squareup.otto.Subscribe
    public void onReceiveLastingPaymentOrders(ResponsePaymentOrderLastingModel model) {
        // The event's list replaces the reference outright instead of being copied, so the adapter
        // then shares it with the event model.
        paymentOrders = model.getTrajninalozi();
        // The listener is told before the adapter notifies its observers, so it already sees the
        // new list in place.
        listener.onOrdersChanged();
        notifyDataSetChanged();
    }

    static class RecordHolder {
        @BindView(R.id.textViewItemCustom)
        TextViewCustom mTextViewItemCustom;
        @BindView(R.id.textViewItemTitle)
        TextViewCustom mTextViewItemTitle;
        @BindView(R.id.textViewItemValue)
        TextViewCustom mTextViewItemValue;

        RecordHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
