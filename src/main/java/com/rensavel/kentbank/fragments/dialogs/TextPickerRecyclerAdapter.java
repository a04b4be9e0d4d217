/*
 * Feeds a list of strings into a RecyclerView, one item_text_picker row per string, and reports
 * the text of a tapped row to an OnTextSelectListener. onCreateViewHolder inflates the rows, and
 * onBindViewHolder fills each one and attaches its click handler.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class TextPickerRecyclerAdapter extends RecyclerView.Adapter<TextPickerRecyclerAdapter.TextPickerViewHolder> {

    private LayoutInflater inflater;

    /**
     * This is the caller's list itself, not a copy. getItemCount and onBindViewHolder read it
     * directly, so edits to it show only after the RecyclerView is notified.
     */
    private ArrayList<String> items;

    private OnTextSelectListener listener;

    public interface OnTextSelectListener{
        void onTextSelected(String text);
    }

    public TextPickerRecyclerAdapter(Context context, ArrayList<String> items, OnTextSelectListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final TextPickerViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // A new click listener on every bind replaces the one left from the holder's previous
        // position. The text is read back from the view, so the string reported is whatever the
        // row shows at tap time.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextSelected(holder.textView.getText().toString());
            }
        });
    }

    @Override
    public TextPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextPickerViewHolder(inflater.inflate(R.layout.item_text_picker, parent, false));
    }

    public static class TextPickerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextViewCustom textView;

        /**
         * Binding here once per holder means recycled rows reuse their looked-up textView.
         */
        public TextPickerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
