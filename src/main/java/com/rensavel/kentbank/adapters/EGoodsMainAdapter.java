/*
 * Backs a list of e-goods navigation entries, each row showing an image loaded by Picasso and a
 * title. getView follows the view holder pattern: a row is inflated once and its holder stored as
 * the tag, and a recycled row gets that holder back from the tag. getItem copes with a null list,
 * while getCount and getView do not.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.EGoodsNavigationItemModel;

import hr.abba.kovanica.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EGoodsMainAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, but the constructor overwrites it with the caller's list, which may be null.
     */
    private ArrayList<EGoodsNavigationItemModel> navigationItems = new ArrayList<>();

    public EGoodsMainAdapter(Context context, ArrayList<EGoodsNavigationItemModel> navigationItems) {
        this.context = context;
        this.navigationItems = navigationItems;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public EGoodsNavigationItemModel getItem(int position) {
        // Returns null for a null list, and otherwise the element itself, which may also be null.
        // An index out of range still throws.
        return (navigationItems != null ? (navigationItems.get(position) != null ? navigationItems.get(position) : null) : null);
    }

    @Override
    public int getCount() {
        return navigationItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolderNavigation holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_navigation, parent, false);
            holder = new RecordHolderNavigation(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolderNavigation) convertView.getTag();
        }

        // A row whose image is null gets neither image nor title, so a recycled row keeps what it
        // showed before.
        if (navigationItems.get(position).getNavigationImage() != null) {

            if (navigationItems.get(position) != null) {

                Picasso.with(context).load(navigationItems.get(position).getNavigationImage()).into(holder.mImageViewItemNavigation);
                // Forces the image view to redraw after the load request is made.
                holder.mImageViewItemNavigation.invalidate();
            }

            holder.mTextViewItemNavigation.setText(navigationItems.get(position).getNavigationTitle());
        }
        return convertView;
    }

    /**
     * The holder is static because it needs no adapter state.
     */
    static class RecordHolderNavigation {

        @BindView(R.id.imageViewItemNavigation)
        ImageView mImageViewItemNavigation;
        @BindView(R.id.textViewItemNavigation)
        TextView mTextViewItemNavigation;

        public RecordHolderNavigation(View row) {
            ButterKnife.bind(this, row);
        }

    }

}
