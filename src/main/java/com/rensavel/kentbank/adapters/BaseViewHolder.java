/*
 * Base class for RecyclerView row holders: it binds the annotated view fields of each subclass
 * once, at construction, and keeps the most recently bound item in data for subclasses to read.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder  {
    protected T data;

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(T data) {
        this.data = data;
    }

    protected Context getContext() {
        return itemView.getContext();
    }

}
