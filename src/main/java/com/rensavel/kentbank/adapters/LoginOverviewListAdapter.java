/*
 * Shows login records in a RecyclerView, one time text per row, and reports row taps by position
 * to the OnItemClickListener given at construction. Each holder sets itself as its row's click
 * handler. replaceLogs empties and refills the list the adapter holds, which is the list object
 * the caller passed in, then redraws every row.
 */
package com.rensavel.kentbank.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.LogModel;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LoginOverviewListAdapter extends RecyclerView.Adapter<LoginOverviewListAdapter.LoginOverviewViewHolder> {

    private OnItemClickListener listener;
    private ArrayList<LogModel> logs;

    public LoginOverviewListAdapter(OnItemClickListener listener, ArrayList<LogModel> logs) {
        this.listener = listener;
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(LoginOverviewViewHolder holder, int position) {
        holder.mTextViewLoginDateAndTime.setText(logs.get(position).getVrijeme());
    }

    @Override
    public LoginOverviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_settings_login_overview, viewGroup, false);
        return new LoginOverviewViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void replaceLogs(ArrayList<LogModel> logs) {
        // Passing the adapter's own list here leaves it empty, because it is cleared before it is
        // copied from.
        this.logs.clear();
        this.logs.addAll(logs);
        notifyDataSetChanged();
    }

    public class LoginOverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textViewLoginDateAndTime)
        TextViewCustom mTextViewLoginDateAndTime;

        public LoginOverviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While an update is pending, getAdapterPosition can return RecyclerView.NO_POSITION
            // (-1), and the listener receives that value as is.
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        }
    }
}
