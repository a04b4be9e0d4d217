/*
 * Shows e-goods as rows with a thumbnail loaded from a URL by Picasso and a title text. Taps are
 * reported to a listener as adapter positions. Each holder binds its views and sets itself as the
 * row's click handler when created, so a bind only refills the image and the text.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.EGoodModel;

import hr.abba.kovanica.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EGoodsAdapter extends RecyclerView.Adapter<EGoodsAdapter.EGoodsViewHolder> {

    private Context context;
    private ArrayList<EGoodModel> models;
    private GoodsItemClickListener clickListener;

    public EGoodsAdapter(Context context, ArrayList<EGoodModel> models, GoodsItemClickListener clickListener) {
        this.context = context;
        // The list is kept as given with no null check, so a null list fails in getItemCount.
        this.models = models;
        this.clickListener = clickListener;
    }

    @Override
    public EGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_goods, parent, false);
        return new EGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EGoodsViewHolder holder, int position) {

        // Picasso loads asynchronously. A new request into the same image view replaces any
        // earlier one still pending for a recycled row.
        Picasso.with(context)
                .load(models.get(position).getUrlslikapv())
                .into(holder.mEGoodThumbImageView);

        holder.mEGoodTitleTextView.setText(models.get(position).getPodvrsta());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The holder is an inner, non-static class so that onClick can reach the adapter's
     * clickListener.
     */
    public class EGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.eGoodThumbImageView)
        ImageView mEGoodThumbImageView;
        @BindView(R.id.eGoodTitleTextView)
        TextView mEGoodTitleTextView;

        public EGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) for a row removed before layout. The
                // value is passed on unchecked.
                clickListener.onItemClick(getAdapterPosition());
            }
        }

    }

    /**
     * Receives only a position, so callers look the model up in their own list.
     */
    public interface GoodsItemClickListener {
        void onItemClick(int position);
    }

}
