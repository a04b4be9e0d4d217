/*
 * Lists locations in an Android list view, each row showing a title, an address made of street and
 * city, and phone, fax and e-mail fields. Contact values other than the " - " placeholder are
 * underlined. One shared click listener forwards the tapped text to the ItemClickListener set
 * through setClickListener. The adapter keeps the caller's list itself rather than a copy, so the
 * caller's changes show on the next redraw.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.callbacks.ItemClickListener;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LocationsAdapter extends BaseAdapter {

    private static final String TAG = LocationsAdapter.class.getSimpleName();
    /**
     * DEBUG is read once when the class loads, so a later change to KentBank.debug does not switch
     * logging here.
     */
    private static final boolean DEBUG = KentBank.debug;

    private ArrayList<LocationModel> locations;
    private LayoutInflater inflater;
    private ItemClickListener clickListener;

    public LocationsAdapter(Context context, ArrayList<LocationModel> locations) {
        this.locations = locations;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationModel getItem(int i) {
        return locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final RecordHolder holder;

        // A row is inflated and bound only when the list view offers no recycled one. Otherwise
        // the holder in the tag is reused, and every text field is overwritten below so no old
        // values remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_location, parent, false);
            holder = new RecordHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (RecordHolder) convertView.getTag();

        holder.mTextViewItemTitle.setText(locations.get(position).getOpis());
        // For example street A and city B give "A, B"; a null part prints as "null".
        holder.mTextViewItemAddress.setText(locations.get(position).getAdresa() + ", " + locations.get(position).getGrad());

        SpannableString content = new SpannableString(locations.get(position).getTelefon());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.mTextViewItemNumber.setText(content);
        // The placeholder must match " - " exactly, spaces included; it is shown plain, and any
        // other value is underlined across its whole length. getTelefon, getEmail and getFax must
        // not return null, or equals throws.
        if(!locations.get(position).getTelefon().equals(" - ")) {
            SpannableString content2 = new SpannableString(locations.get(position).getTelefon());
            content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
            holder.mTextViewItemNumber.setText(content2);
        } else {
            holder.mTextViewItemNumber.setText(locations.get(position).getTelefon());
        }

            if(!locations.get(position).getEmail().equals(" - ")) {
                SpannableString content3 = new SpannableString(locations.get(position).getEmail());
                content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
                holder.mTextViewItemContact.setText(content3);
            } else {
                holder.mTextViewItemContact.setText(locations.get(position).getEmail());
            }

        if(!locations.get(position).getFax().equals(" - ")) {
            SpannableString content4 = new SpannableString(locations.get(position).getFax());
            content4.setSpan(new UnderlineSpan(), 0, content4.length(), 0);
            holder.mTextViewItemNumberSecondary.setText(content4);
        }else {
            holder.mTextViewItemNumberSecondary.setText(locations.get(position).getFax());
        }


        // The listener is attached on every bind, including to placeholder fields. It filters for
        // itself, so a tap on " - " reaches it but is dropped there.
        holder.mTextViewItemNumber.setOnClickListener(itemClickListener);
        holder.mTextViewItemNumberSecondary.setOnClickListener(itemClickListener);
        holder.mTextViewItemContact.setOnClickListener(itemClickListener);
        return convertView;

    }

    // Passes the tapped phone, fax or e-mail text on, unless it is empty or the "-" placeholder
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on every view this listener is attached to being a TextView.
            TextView textView = (TextView) v;
            // Trimming turns the " - " placeholder into "-", which the check below rejects along
            // with empty text.
            String text = textView.getText().toString().trim();
            if (DEBUG) Log.d(TAG, "OnClick() -> " + text);
            // A tap before setClickListener is called, or after it was given null, does nothing.
            if (clickListener != null && !TextUtils.isEmpty(text) && !text.equals("-"))
                clickListener.onItemClicked(text);
        }
    };

    static class RecordHolder {

        @BindView(R.id.imageViewItem)
        ImageView mImageViewItem;
        @BindView(R.id.textViewItemTitle)
        TextViewCustom mTextViewItemTitle;
        @BindView(R.id.textViewItemAddress)
        TextViewCustom mTextViewItemAddress;
        @BindView(R.id.textViewItemNumber)
        TextViewCustom mTextViewItemNumber;
        @BindView(R.id.textViewItemNumberSecondary)
        TextViewCustom mTextViewItemNumberSecondary;
        @BindView(R.id.textViewItemContact)
        TextViewCustom mTextViewItemContact;

        RecordHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
