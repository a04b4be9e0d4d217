/*
 * Renders a list of KYC form fields in a RecyclerView and picks one of five row layouts from each
 * field's type string. getItemViewType maps the type to a code from 0 to 4. onCreateViewHolder
 * inflates the layout and builds the holder for that code, and onBindViewHolder casts the holder
 * back by the same code and passes it the field. These three methods must agree on the codes. The
 * phone and country-code phone rows share one layout but use different holder classes, and the
 * context and fragment manager given at construction go to the holders that need them.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.kentbank.models.kyc.KycField;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class KycFieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    private ArrayList<KycField> fields;

    public KycFieldsAdapter(ArrayList<KycField> fields, Context context, FragmentManager fragmentManager) {
        this.fields = fields;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a field of type "date" gives 4, so onCreateViewHolder builds a DateViewHolder
        // over item_kyc_date. Any other type gets the base class value 0, so it is shown as a
        // plain text row with a KycFieldHolder.
        switch (fields.get(position).getType()) {
            case "text":
                return 0;
            case "phone":
                return 1;
            case "ccc + phone":
                return 2;
            case "select":
                return 3;
            case "date":
                return 4;
            default:
                return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used instead of reading the field's type again, so each
        // cast matches the class that onCreateViewHolder built for that code.
        switch (holder.getItemViewType()) {

            case 0:
                ((KycFieldHolder) holder).bind(fields.get(position));
                break;
            case 1:
                ((PhoneViewHolder) holder).bind(fields.get(position));
                break;
            case 2:
                ((CCCPhoneViewHolder) holder).bind(fields.get(position));
                break;
            case 3:
                ((SelectViewHolder) holder).bind(fields.get(position));
                break;
            case 4:
                ((DateViewHolder) holder).bind(fields.get(position));
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0 :
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_text, parent, false);
                return new KycFieldHolder(view);

            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_phone, parent, false);
                return new PhoneViewHolder(view1,context);

            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_phone, parent, false);
                return new CCCPhoneViewHolder(view2, context);

            case 3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_select, parent, false);
                return new SelectViewHolder(view3);

            case 4:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_date, parent, false);
                return new DateViewHolder(view4, fragmentManager);

        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

}
