/*
 * Shows news messages in an Android list view as date, title and details. The title is greyed for
 * messages whose status is 1, and other titles take a colour value from SessionManager. The
 * constructor also registers the adapter with the shared EventBus instance. Rows are recycled
 * through a holder kept in each view's tag.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class MessagesAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<NewsModel> news;

    public MessagesAdapter(Context context, ArrayList<NewsModel> news) {
        this.news = news;
        inflater = LayoutInflater.from(context);
        EventBus.getInstance().register(this);
    }

    @Override
    public NewsModel getItem(int i) {
        return news.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecordHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_message_list, viewGroup, false);
            holder = new RecordHolder(view);
            view.setTag(holder);
        } else {
            holder = (RecordHolder) view.getTag();
        }
        NewsModel model = news.get(i);
        if (news != null) {
            // DateStringUtils.toCroatianDate converts the raw getDatum value into the displayed
            // date text.
            holder.mTextViewDateMessage.setText(DateStringUtils.toCroatianDate(model.getDatum()));
            holder.mTextViewDateTitle.setText(model.getNaslov());
            holder.mTextViewDetailsMessage.setText(model.getDesc());
            // Details are set grey on every bind, so a recycled row cannot keep another colour.
            holder.mTextViewDetailsMessage.setTextColor(Color.GRAY);

            // Status 1 gives a grey title, and any other status, e.g. 0, uses SessionManager's
            // getPageIndex as a colour int. Both branches set a colour, so a recycled row never
            // keeps the previous title colour.
            if (news.get(i).getStatus() == 1)
                holder.mTextViewDateTitle.setTextColor(Color.GRAY);
            else
                holder.mTextViewDateTitle.setTextColor(SessionManager.getInstance().getPageIndex());
        }
        return view;
    }

    /**
     * This holder is a non-static inner class, unlike the others, so each holder keeps a reference
     * to its adapter.
     */
    public class RecordHolder {

        @BindView(R.id.date_message)
        TextViewCustomColored mTextViewDateMessage;
        @BindView(R.id.title_message)
        TextViewCustomColored mTextViewDateTitle;
        @BindView(R.id.details_message)
        TextViewCustomColored mTextViewDetailsMessage;

        public RecordHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
