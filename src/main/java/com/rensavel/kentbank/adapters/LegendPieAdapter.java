/*
 * Feeds pie-chart legend entries to an Android list view, drawing each row as a colour swatch
 * beside a label. The constructor copies the given entries into the adapter's own list, so later
 * adds or removals on the caller's list do not reach it. getView inflates a row only when no
 * recycled view is offered, and keeps the bound ViewHolder in the view's tag for reuse.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.PieLegendModel;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LegendPieAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<PieLegendModel> legendItems = new ArrayList<>();

    public LegendPieAdapter(Context context, ArrayList<PieLegendModel> legendItems) {
        this.legendItems.clear();
        this.legendItems.addAll(legendItems);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return legendItems.size();
    }

    @Override
    public Object getItem(int i) {
        return legendItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        PieLegendModel model = legendItems.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.item_pie_legend, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // setBackgroundResource treats getColor as a resource id, not as a raw ARGB value.
        holder.viewLegendColor.setBackgroundResource(model.getColor());
        holder.tvLegendLabel.setText(model.getLabel());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.view_legend_color)
        View viewLegendColor;
        @BindView(R.id.tv_legend_label)
        TextView tvLegendLabel;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
