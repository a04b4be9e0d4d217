/*
 * Lists past e-good purchases newest first. Each row shows the bon text, the purchase date
 * converted to Croatian format and an operator image loaded by Picasso. The constructor sorts the
 * caller's list in place by its parsed yyyy-MM-dd date, so the caller sees the new order too. Taps
 * report the adapter position to a listener set later through setClickListener; until then taps do
 * nothing.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.EdobradataredItemModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EGoodsPastPurchasesAdapter extends RecyclerView.Adapter<EGoodsPastPurchasesAdapter.ViewHolder> {

    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's list.
     */
    private ArrayList<EdobradataredItemModel> models = new ArrayList<>();
    private PastPurchaseClickListener clickListener;

    public EGoodsPastPurchasesAdapter(Context context, ArrayList<EdobradataredItemModel> models) {
        this.context = context;
        this.models = models;
        // Newest purchases first
        Collections.sort(models, new Comparator<EdobradataredItemModel>() {

            // A single formatter is used for the whole sort, which runs on the constructor's
            // thread. parse reads the date from the start of the string and ignores any trailing
            // text.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public int compare(EdobradataredItemModel o1, EdobradataredItemModel o2) {
                try {
                    // Comparing o2 to o1 puts the later date first. Equal dates compare as 0, and
                    // Collections.sort is stable, so they keep their input order.
                    return dateFormat.parse(o2.getDatum()).compareTo(dateFormat.parse(o1.getDatum()));
                } catch (ParseException e) {
                    // One unparsable date aborts the whole sort, and the constructor throws
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_e_good_last_purchases, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.textfirst.setText(models.get(pos).getBon());
        // The raw getDatum string is converted for display. The sort above used the same value
        // parsed as yyyy-MM-dd.
        holder.textsecond.setText(DateStringUtils.toCroatianDate(models.get(pos).getDatum()));

        RequestCreator imageRequest = Picasso.with(context).load(models.get(pos).getOperaterSlika());
        // fit waits until the view is measured and scales the image to its bounds. centerInside
        // scales it to fit without cropping, and the placeholder shows until the load completes.
        imageRequest.fit();
        imageRequest.centerInside();
        imageRequest.placeholder(R.drawable.ic_flag_placeholder);

        imageRequest.into(holder.mImageViewOperator);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The holder is an inner class so onClick can read the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageViewItemOperater)
        ImageView mImageViewOperator;
        @BindView(R.id.textfirst)
        TextViewCustom textfirst;
        @BindView(R.id.textsecond)
        TextViewCustom textsecond;
        @BindView(R.id.linearLayoutItemNavigation)
        LinearLayout linearLayoutItemNavigation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position may be -1 if the row was removed before layout.
                clickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Can be called any time after construction, since onClick reads the field when each tap
     * happens.
     */
    public void setClickListener(PastPurchaseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PastPurchaseClickListener {
        void onItemClick(int position);
    }

}
