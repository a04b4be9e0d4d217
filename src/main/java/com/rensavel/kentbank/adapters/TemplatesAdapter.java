/*
 * Shows payment templates in a swipe-menu ListView. Each instance registers itself on the app's
 * event bus at construction, and whenever a ResponseTemplateModel is posted it replaces its whole
 * list and redraws. getView recycles rows through a RecordHolder kept in the row tag, fills the
 * title from the getSvrha parts and the value from getNaziv, and, if the adapter was created
 * clickable, passes taps to the caller's OnTemplateClickListener. removeItem deletes one entry
 * locally and does not touch the bus.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.ResponseTemplateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class TemplatesAdapter extends BaseAdapter {
    private static final String TAG = TemplatesAdapter.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    /**
     * When true, the title uses getSvrha alone; the three-argument constructor leaves this false.
     */
    private boolean useShortTitle = false;

    private ArrayList<TemplateModel> templates = new ArrayList<>();
    private LayoutInflater inflater;
    private SwipeMenuListView listView;
    private boolean clickable;
    private OnTemplateClickListener clickListener;

    public TemplatesAdapter(Context context, SwipeMenuListView listView, boolean clickable) {
        inflater = LayoutInflater.from(context);
        this.listView = listView;
        this.clickable = clickable;
        // Registering here lets onReceiveTemplates fill the list as soon as the bus posts a
        // response.
        EventBus.getInstance().register(this);

    }

    public TemplatesAdapter(Context context, SwipeMenuListView listView, boolean clickable, boolean useShortTitle) {
        inflater = LayoutInflater.from(context);
        this.listView = listView;
        this.clickable = clickable;
        this.useShortTitle = useShortTitle;
        EventBus.getInstance().register(this);

    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public TemplateModel getItem(int position) {
        return templates.get(position);
    }

    public void removeItem(int position){
        if (DEBUG) Log.d(TAG,"removeItemFromList() ->" + position);
        // position must be a valid index, or ArrayList.remove throws. notifyDataSetChanged then
        // redraws the list without that row.
        templates.remove(position);
        notifyDataSetChanged();
    }

    public void setClickListener(OnTemplateClickListener listener){
        clickListener = listener;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RecordHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag, which lets later reuse skip the view lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_template,parent,false);
            holder = new RecordHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder =  (RecordHolder) convertView.getTag();
        }

        // Example: getSvrha "A", getSvrha2 "B" and getSvrha3 "C" give "ABC" in full mode and "A"
        // in short mode. The parts are joined with no separator, and a null part adds the text
        // "null".
        String title = useShortTitle ? templates.get(position).getSvrha() : templates.get(position).getSvrha() + templates.get(position).getSvrha2() + templates.get(position).getSvrha3();

        holder.mTextViewItemTitle.setText(title);
        holder.mTextViewItemValue.setText(templates.get(position).getNaziv());

        if (clickable){
            // A new listener is created on each bind and tied to this position's template, so
            // while the adapter is clickable, a recycled row never keeps its former template.
            TemplateClickListener templateClickListener = new TemplateClickListener(templates.get(position));
            holder.mItemLinearLayout.setOnClickListener(templateClickListener);
            holder.mTextViewItemValue.setOnClickListener(templateClickListener);
            holder.mTextViewItemTitle.setOnClickListener(templateClickListener);
        }

        final RecordHolder swipeHolder = holder;

        // This listener is set on the whole list, so each getView call replaces it, and
        // swipeHolder is the holder of the row drawn most recently.
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                if (DEBUG) Log.d(TAG,"show" + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                if (DEBUG) Log.d(TAG,"hide" + position);
                swipeHolder.mImageViewItemEdit.setVisibility(View.VISIBLE);
            }
        });


        return convertView;
    }


    static class RecordHolder {
        RecordHolder(View view) {
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.imageViewItem)
        ImageView mImageViewItemEdit;

        @BindView(R.id.item_relative_layout)
        LinearLayout mItemLinearLayout;

        @BindView(R.id.textViewItemTitle)
        TextView mTextViewItemTitle;

        @BindView(R.id.textViewItemValue)
        TextView mTextViewItemValue;
    }

    private class TemplateClickListener implements View.OnClickListener{
        private TemplateModel template;

        public TemplateClickListener(TemplateModel model) {
            this.template = model;
        }

        @Override
        public void onClick(View v) {
            // Taps before setClickListener has been called are ignored.
            if (clickListener != null){
                clickListener.onTemplateClick(template);
            }
        }
    }

    public interface OnTemplateClickListener {
        void onTemplateClick(TemplateModel template);
    }

    @com.squareup.otto.Subscribe
    public void onReceiveTemplates(ResponseTemplateModel model) {
        if (DEBUG)Log.d(TAG,"onReceiveTemplates() -> " + model.getPredloscidata().size());
        // The list is copied, so later removeItem calls leave the model's own list unchanged.
        templates = new ArrayList<>(model.getPredloscidata());
        notifyDataSetChanged();
    }


}
