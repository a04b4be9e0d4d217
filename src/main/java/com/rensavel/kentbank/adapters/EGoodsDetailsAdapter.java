/*
 * Lists e-good detail rows, each showing a formatted value followed by the kuna currency label,
 * and a second text taken from the model's dobro value. It reuses EGoodsAdapter's listener type,
 * so taps report only the adapter position. Each holder binds its views and registers its click
 * handler once, when created.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class EGoodsDetailsAdapter extends RecyclerView.Adapter<EGoodsDetailsAdapter.EGoodsDetailsViewHolder> {

    private Context context;
    private ArrayList<EGoodModel> models;
    private EGoodsAdapter.GoodsItemClickListener clickListener;

    public EGoodsDetailsAdapter(Context context, ArrayList<EGoodModel> models, EGoodsAdapter.GoodsItemClickListener clickListener) {
        // The list is stored as given, with no null check.
        this.models = models;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public EGoodsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_goods_details, parent, false);
        return new EGoodsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EGoodsDetailsViewHolder holder, int position) {
        // The result of formatAmount on getVrijednost is joined by a single space to the
        // currency_croatian_kuna string.
        holder.mAmountTextView.setText(DateStringUtils.formatAmount(models.get(position).getVrijednost()) + " " + context.getString(R.string.currency_croatian_kuna));
        // This view shows getDobro as returned; no total is computed here.
        holder.mTotalAmountTextView.setText(models.get(position).getDobro());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The holder is an inner class so the click handler can read the adapter's listener.
     */
    public class EGoodsDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.amountTextView)
        TextViewCustomColored mAmountTextView;
        @BindView(R.id.totalAmountTextView)
        TextViewCustom mTotalAmountTextView;

        public EGoodsDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position can be -1 if the row was removed before layout.
                clickListener.onItemClick(getAdapterPosition());
            }
        }

    }

}
