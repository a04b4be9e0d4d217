/*
 * Shows an account's details as one list that mixes detail rows, balance rows, assignee rows and
 * section headers, all filled from event-bus messages. The adapter registers itself on the bus
 * when it is built. Each subscriber changes the shared items list and calls notifyDataSetChanged,
 * and getView fills each row according to the runtime type of its entry. The details event
 * replaces the whole list, while the balance and assignee events append a header followed by their
 * entries, so those sections survive only if they arrive after the details.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.AccountOrderModel;
import com.rensavel.kentbank.models.AssigneeModel;
import com.rensavel.kentbank.models.ResponseAccountDetailsModel;
import com.rensavel.kentbank.models.ResponseAccountStateModel;
import com.rensavel.kentbank.models.ResponseAssigneesModel;
import com.rensavel.kentbank.models.StateOrderModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountStateAdapter  extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds AccountOrderModel, StateOrderModel, AccountModel and AssigneeModel entries; an entry
     * of any other type leaves its recycled row as it was.
     */
    private ArrayList<Object> items = new ArrayList<>();


    public AccountStateAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        // Registering lets the bus deliver the response models to the @Subscribe methods below.
        EventBus.getInstance().register(this);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RecordHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is kept in the
        // view tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_details, parent, false);
            holder = new RecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        if (items.get(i) instanceof AccountOrderModel){

            AccountOrderModel model = (AccountOrderModel)items.get(i);
            // values that parse as dates are shown formatted, everything else as is
            long datum = DateStringUtils.parseStrictDate(model.getPodatak());
            holder.mTextViewItemValue.setText(
                                            datum > 0 ?
                                            DateStringUtils.formatDateMillis(datum, AppConstants.DATE_FORMAT) :
                                            model.getPodatak()
                                            );

            holder.mTextViewItemTitle.setText(model.getOpis());
            holder.mTextViewItemValue.setGravity(Gravity.START);
            holder.showDelimiter(false,null);

        }else if ( items.get(i) instanceof StateOrderModel){

            StateOrderModel model = (StateOrderModel)items.get(i);
            holder.mTextViewItemTitle.setText(model.getOpis());

            // Loans show the bare formatted amount, while other account types append a space and
            // the upper-cased Currency name.
            if (AppConstants.AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()) ==
                    AppConstants.AccountSubType.loans){

                // The loop only checks that the default state's val matches some Currency code;
                // without a match the value text keeps whatever the recycled row held.
                for (AppConstants.Currency currency : AppConstants.Currency.values()){
                    if (AccountStore.getInstance().getDefaultState().getVal() == currency.getCode()){
                        String iznos = DateStringUtils.formatAmount(model.getStanje());;
                        holder.mTextViewItemValue.setText(iznos);
                    }
                }

            }else{

                for (AppConstants.Currency currency : AppConstants.Currency.values()){

                    if (AccountStore.getInstance().getDefaultState().getVal() == currency.getCode()){
                        String value = DateStringUtils.formatAmount(model.getStanje()) + " " + currency.name().toUpperCase();
                        holder.mTextViewItemValue.setText(value);
                    }
                }
            }

            holder.showDelimiter(false,null);
        }else if (items.get(i) instanceof AccountModel){
            // An AccountModel is a section header: only its opis is shown, in the delimiter view,
            // with title and value hidden.
            AccountModel accountModel = (AccountModel)items.get(i);
            holder.showDelimiter(true,accountModel.getOpis());
        }else if (items.get(i) instanceof AssigneeModel){
            AssigneeModel assigneeModel = (AssigneeModel)items.get(i);
            holder.mTextViewItemTitle.setText(assigneeModel.getOpis());
            holder.mTextViewItemValue.setText(assigneeModel.getIme());
            holder.mTextViewItemValue.setGravity(Gravity.START);
            holder.showDelimiter(false,null);
        }
        return convertView;
    }

    /**
     * Replaces all entries with the account detail rows, dropping any headers and sections added
     * before.
     */
    @Subscribe
    public void onAccountDetailsReceived(ResponseAccountDetailsModel accountDetailsModel){
        items.clear();
        items = new ArrayList<>();
        items.addAll(accountDetailsModel.getRacundata());
        notifyDataSetChanged();
    }

    /**
     * Appends a header and the balance rows after whatever is already listed; the header text is
     * read from the context given to the constructor.
     */
    @Subscribe
    public void onAccountStateModelRecieved(ResponseAccountStateModel stateModel){
        AccountModel accountModel = new AccountModel();

        if (AppConstants.AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()) ==
                AppConstants.AccountSubType.cards){
            accountModel.setOpis(context.getString(R.string.financial_statement));
        }else{
            accountModel.setOpis(context.getString(R.string.financial_statement));
        }

        items.add(accountModel);
        items.addAll(stateModel.getStanje());
        notifyDataSetChanged();
    }

    /**
     * Appends an assignees header and one row per assignee after the existing entries.
     */
    @Subscribe
    public void onAssigneesReceived(ResponseAssigneesModel assigneesModel){
        AccountModel accountModel = new AccountModel();
        accountModel.setOpis(context.getString(R.string.account_assignees));

        items.add(accountModel);
        items.addAll(assigneesModel.getOpunomocenicidata());

        notifyDataSetChanged();
    }


    /**
     * Its three fields are filled by the generated AccountStateAdapter$RecordHolder_ViewBinding
     * when ButterKnife.bind runs.
     */
    static class RecordHolder {

        @BindView(R.id.textViewItemTitle)
        TextView mTextViewItemTitle;

        @BindView(R.id.textViewItemValue)
        TextView mTextViewItemValue;

        @BindView(R.id.textViewItemCustom)
        TextView mTextViewDelimiter;



        public RecordHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }


        /**
         * Switches between header mode, where only the delimiter text shows, and detail mode;
         * every row must call it because a recycled view may be in either mode.
         */
        public void showDelimiter(boolean visible, String delimiter){

            if (visible){

                mTextViewDelimiter.setVisibility(View.VISIBLE);
                mTextViewDelimiter.setText(delimiter);
                mTextViewItemTitle.setVisibility(View.GONE);
                mTextViewItemValue.setVisibility(View.GONE);

            }else{

                mTextViewDelimiter.setVisibility(View.GONE);

                mTextViewItemTitle.setVisibility(View.VISIBLE);
                mTextViewItemValue.setVisibility(View.VISIBLE);

            }
        }

    }

}
