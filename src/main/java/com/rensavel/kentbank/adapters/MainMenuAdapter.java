/*
 * Supplies navigation menu items to an Android list view, drawing each as an icon and a title. The
 * adapter uses the caller's list directly, not a copy. getView reuses recycled rows through a
 * holder kept in the view tag. A null entry in the list leaves its row showing whatever that
 * recycled view last held.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.NavigationItemModel;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class MainMenuAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getCount throw.
     */
    private ArrayList<NavigationItemModel> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public MainMenuAdapter(Context context, ArrayList<NavigationItemModel> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public NavigationItemModel getItem(int position) {
        // ListView.INVALID_POSITION (-1) returns null instead of an index error. Other
        // out-of-range positions still throw from get.
        if (position == ListView.INVALID_POSITION) {
            return null;
        } else {
            return items != null && items.get(position) != null ? items.get(position) : null;
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        RecordHolderNavigation holderNavigation;
        if (view == null) {
            view = inflater.inflate(R.layout.item_navigation, viewGroup, false);
            holderNavigation = new RecordHolderNavigation(view);
            view.setTag(holderNavigation);
        } else {
            holderNavigation = (RecordHolderNavigation) view.getTag();
        }
        if (items.get(i) != null) {

            // Only a positive image value is applied. With 0, a recycled row keeps the previous
            // item's icon while the title still changes.
            if (items.get(i).getmNavigationImage() > 0)
                holderNavigation.mImageViewItemNavigation.setImageResource(items.get(i).getmNavigationImage());

            holderNavigation.mTextViewItemNavigation.setText(items.get(i).getmNavigationTitle());
        }
        return view;
    }

    static class RecordHolderNavigation {

        @BindView(R.id.imageViewItemNavigation)
        ImageView mImageViewItemNavigation;
        @BindView(R.id.textViewItemNavigation)
        TextView mTextViewItemNavigation;

        public RecordHolderNavigation(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
