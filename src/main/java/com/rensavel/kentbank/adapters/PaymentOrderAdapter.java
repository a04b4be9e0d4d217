/*
 * Backs a list of payment orders. loadData picks one list from the session's cached server
 * response by order type, optionally keeps only rows of a given status, and getView renders each
 * row's title, subtitle and amount, showing a checkbox and progress bar according to order type,
 * row flags and currency. Checked rows are held as positions in selectedPositions, which getView,
 * getSelectedItems, shiftSelectionAfterRemoval, removeItem and selectAll read or rewrite, and for
 * types 0 and 1 a running totalAmount follows the checks. A SelectionListener set through
 * setListener receives check, click and total events. items starts empty, so rows appear only once
 * loadData has run.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.OrderAnnouncementModel;
import com.rensavel.kentbank.models.OrderSignatureModel;
import com.rensavel.kentbank.models.OrderTransactionModel;
import com.rensavel.kentbank.models.OrderWaitingModel;
import com.rensavel.kentbank.models.ResponseOrderSignatureModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PaymentOrderAdapter extends BaseAdapter {

    private static final String TAG = PaymentOrderAdapter.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;

    private LayoutInflater inflater;
    /**
     * Rows currently shown; a raw list that may hold any of the four order model classes, so every
     * reader tests the class with instanceof or casts.
     */
    private ArrayList items = new ArrayList<>();
    /**
     * Positions into items that are checked; checkbox additions keep it sorted ascending, and it
     * must be remapped whenever rows leave items so each entry still points at the same order.
     */
    private ArrayList<Integer> selectedPositions;
    /**
     * Holds the unfiltered list only while loadData runs; loadData sets it back to null at the
     * end.
     */
    private ArrayList<? extends Parcelable> sourceItems = new ArrayList<>();
    /**
     * Sum of checked amounts; changed by each checkbox toggle for types 0 and 1, zeroed by
     * resetTotal and clearSelection, and recomputed by shiftSelectionAfterRemoval and
     * recalculateTotal.
     */
    private double totalAmount;
    /**
     * Count of rows chosen by the last selectAll; isAllSelected compares it with the size of
     * selectedPositions.
     */
    private int selectedCount;
    /**
     * Uppercase name of the session currency, appended to every shown amount and compared with EUR
     * to hide checkboxes for type 6.
     */
    private final String currencyCode;
    
    /**
     * Selects which list of the server response loadData reads and drives checkbox and progress
     * bar visibility in getView.
     */
    private final int orderType;
    /**
     * Status that loadData keeps; any negative value turns filtering off.
     */
    private final int statusFilter;

    private SelectionListener listener;

    /**
     * Callbacks for the hosting screen; onItemChecked is invoked with the row position before
     * selectedPositions changes, and onTotalChanged after totalAmount has been updated.
     */
    public interface SelectionListener {
        void onItemChecked(boolean isChecked, int position);

        void onItemClicked(TemplateModel model, int position);

        void onTotalChanged(boolean isChecked);
    }

    public PaymentOrderAdapter(Context context, int type, int status) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        selectedPositions = new ArrayList<>();

        this.orderType = type;
        this.statusFilter = status;
        // Turns the session's numeric currency code into its enum constant and then into the
        // uppercase constant name.
        currencyCode = AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()).toString().toUpperCase();

        // The adapter registers itself on the shared EventBus instance as soon as it is
        // constructed.
        EventBus.getInstance().register(this);
    }

    /**
     * Sets the selectable flag that selectAll and recalculateTotal rely on. Each later rule
     * overrides the earlier ones: potpis 1 makes a row unselectable, status 4 makes it selectable
     * again, pravo 0 makes it unselectable, and pravo 1 with potpis 1 is selectable for order type
     * 1. Example: potpis 1, status 4, pravo 0 ends false, because the pravo 0 rule runs after the
     * status 4 rule.
     */
    private void applySelectableRules(ArrayList<OrderSignatureModel> signatureModels) {
        for (OrderSignatureModel data : signatureModels) {
            data.setSelectable(true);

            if (data.getPotpis() != 1) {
                data.setSelectable(true);
            } else {
                data.setSelectable(false);
            }

            if(data.getStatus() == 4){
                data.setSelectable(true);
            }

            if (data.getPravo() == 0) {
                data.setSelectable(false);
            }
            
            if (data.getPravo() == 1 && data.getPotpis() == 1) {
                if (orderType == 1) {
                    data.setSelectable(true);
                }
            }
        }
    }

    /**
     * Caches a row's eight views so getView reaches them through the row's tag instead of looking
     * them up again on every bind.
     */
    static class RecordHolder {
        @BindView(R.id.checkBoxItem)
        ToggleButton mCheckBoxItem;
        @BindView(R.id.imageViewItem)
        ImageView mImageViewItem;
        @BindView(R.id.textViewItemCustom)
        TextViewCustom mTextViewItemCustom;
        @BindView(R.id.textViewItemTitle)
        TextViewCustom mTextViewItemTitle;
        @BindView(R.id.textViewItemValue)
        TextViewCustom mTextViewItemValue;
        @BindView(R.id.relativeLayoutItem)
        RelativeLayout mRelativeLayoutItem;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBarItem;
        @BindView(R.id.textViewItemProgressIndicator)
        TextViewCustom mTextViewProgressBarIndicatorItem;

        RecordHolder(View itemView) {
            // Fills the annotated fields from itemView; every annotated id must exist in the
            // inflated row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getCount() {
        // A null list is replaced, so the count is 0 instead of throwing.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        // Throws IndexOutOfBoundsException for a position outside items.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RecordHolder holder;

        if (convertView == null) {
            // Inflate a new row and cache its views in the tag
            convertView = inflater.inflate(R.layout.item_payment_order, parent, false);
            holder = new RecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // Progress views start hidden; only the signature branch or the order-type switch below
        // shows them again.
        holder.mProgressBarItem.setVisibility(View.GONE);
        holder.mTextViewProgressBarIndicatorItem.setVisibility(View.GONE);

        String title = "";
        String subTitle = "";
        String value = "";

        // Texts are chosen by the row's model class, since each class exposes its recipient, date
        // and amount through different getters.
        if (items.get(position) != null) {
            if (items.get(position) instanceof OrderAnnouncementModel) {
                title = ((OrderAnnouncementModel) items.get(position)).getPrimatelj1();
                // Announcement subtitles join the three svrha parts with single spaces.
                subTitle = ((OrderAnnouncementModel) items.get(position)).getSvrha1() + " " + ((OrderAnnouncementModel) items.get(position)).getSvrha2() + " " + ((OrderAnnouncementModel) items.get(position)).getSvrha3();
                value = String.valueOf(((OrderAnnouncementModel) items.get(position)).getSvota());
                AppConstants.Currency.fromCode(Integer.parseInt(((OrderAnnouncementModel) items.get(position)).getValuta())).getSymbol();
            } else if (items.get(position) instanceof OrderSignatureModel) {
                title = ((OrderSignatureModel) items.get(position)).getPrimatelj1();
                AppConstants.Currency.fromCode(((OrderSignatureModel) items.get(position)).getValuta()).getSymbol();

                // When the session's signer value equals in_process, the subtitle is the formatted
                // date. Otherwise it is the three svrha parts joined without spaces, and the
                // progress bar shows getXtez with a percent label, e.g. 40 gives "40%".
                if (OrderSession.getInstance().getSigner().equals(AppConstants.OrderState.in_process)) {
                    subTitle = DateStringUtils.toCroatianDate(((OrderSignatureModel) items.get(position)).getDatum());
                } else {
                    subTitle = ((OrderSignatureModel) items.get(position)).getSvrha1() + ((OrderSignatureModel) items.get(position)).getSvrha2() + ((OrderSignatureModel) items.get(position)).getSvrha3();
                    holder.mProgressBarItem.setVisibility(View.VISIBLE);
                    holder.mProgressBarItem.setProgress(((OrderSignatureModel) items.get(position)).getXtez());
                    holder.mTextViewProgressBarIndicatorItem.setVisibility(View.VISIBLE);
                    String progressIndicator = String.valueOf(((OrderSignatureModel) items.get(position)).getXtez()) + "%";
                    holder.mTextViewProgressBarIndicatorItem.setText(progressIndicator);
                }
                value = String.valueOf(((OrderSignatureModel) items.get(position)).getSvota());

                if(DEBUG) Log.d(TAG, "pravo: "+((OrderSignatureModel) items.get(position)).getPravo()+" potpis: "+((OrderSignatureModel) items.get(position)).getPotpis());

                // Checkbox visibility and enabled state are decided in layers, each later step
                // overriding the earlier ones; the order-type switch and the EUR check further
                // down can still override the result.
                holder.mCheckBoxItem.setVisibility(((OrderSignatureModel) items.get(position)).getPravo() != 0 && ((OrderSignatureModel) items.get(position)).getPotpis() != 1 ? View.VISIBLE : View.GONE);

                holder.mCheckBoxItem.setEnabled(((OrderSignatureModel) items.get(position)).getPotpis() != 1);

                // A row with potpis 1 stays enabled only for type 1 with pravo 1, and for type 6
                // in EUR it is also hidden.
                if(((OrderSignatureModel) items.get(position)).getPotpis() != 1){
                    holder.mCheckBoxItem.setEnabled(true);
                } else {
                    if(orderType == 6 && currencyCode.equals(AppConstants.Currency.eur.name().toUpperCase())){
                        holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
                        holder.mCheckBoxItem.setEnabled(false);
                    } else if(orderType == 1){
                        if(((OrderSignatureModel) items.get(position)).getPotpis() == 1 && ((OrderSignatureModel) items.get(position)).getPravo() == 1){
                            holder.mCheckBoxItem.setEnabled(true);
                        } else{
                            holder.mCheckBoxItem.setEnabled(false);
                        }


                    } else{
                        // disable checkbox
                        holder.mCheckBoxItem.setEnabled(false);
                    }
                }

                // Status 4 re-enables the box even when potpis is 1, but the pravo 0 check right
                // after disables it again.
                if(((OrderSignatureModel) items.get(position)).getStatus() == 4){
                    holder.mCheckBoxItem.setEnabled(true);
                } else if(orderType == 6 && currencyCode.equals(AppConstants.Currency.eur.name().toUpperCase())){
                    holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
                    holder.mCheckBoxItem.setEnabled(false);
                }


                if(((OrderSignatureModel) items.get(position)).getPravo() == 0){
                    holder.mCheckBoxItem.setEnabled(false);
                } else if(orderType == 6 && currencyCode.equals(AppConstants.Currency.eur.name().toUpperCase())){
                    holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
                    holder.mCheckBoxItem.setEnabled(false);
                }

                // For type 2 the box is shown only on status 4 rows; the default case of the
                // switch below leaves type 2 visibility as set here.
                if(orderType == 2){
                    if(((OrderSignatureModel) items.get(position)).getStatus() == 4){
                        holder.mCheckBoxItem.setVisibility(View.VISIBLE);
                    } else {
                        holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (items.get(position) instanceof OrderTransactionModel) {
                title = ((OrderTransactionModel) items.get(position)).getPrimatelj_naziv();
                subTitle = DateStringUtils.toCroatianDate(((OrderTransactionModel) items.get(position)).getVrijeme());
                value = String.valueOf(((OrderTransactionModel) items.get(position)).getIznos());
                AppConstants.Currency.fromCode(Integer.parseInt(((OrderTransactionModel) items.get(position)).getValuta())).getSymbol();
            } else if (items.get(position) instanceof OrderWaitingModel) {
                title = ((OrderWaitingModel) items.get(position)).getPrimatelj1();
                subTitle = DateStringUtils.toCroatianDate(((OrderWaitingModel) items.get(position)).getDatum());
                value = String.valueOf(((OrderWaitingModel) items.get(position)).getSvota());
                AppConstants.Currency.fromCode(Integer.parseInt(((OrderWaitingModel) items.get(position)).getValuta())).getSymbol();
                // Waiting orders show the box only for order type 6 with status 1.
                holder.mCheckBoxItem.setVisibility(orderType == 6 && ((OrderWaitingModel) items.get(position)).getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        }


        // progress bar
        switch (orderType) {
            // Types 0 and 1 always show the progress views and the checkbox, overriding every
            // visibility chosen above; type 6 hides the progress views but keeps the checkbox
            // choice; the other types hide the progress views and, except for type 2, the
            // checkbox.
            case 0:
                holder.mProgressBarItem.setVisibility(View.VISIBLE);
                holder.mTextViewProgressBarIndicatorItem.setVisibility(View.VISIBLE);
                holder.mCheckBoxItem.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.mProgressBarItem.setVisibility(View.VISIBLE);
                holder.mTextViewProgressBarIndicatorItem.setVisibility(View.VISIBLE);
                holder.mCheckBoxItem.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.mProgressBarItem.setVisibility(View.INVISIBLE);
                holder.mTextViewProgressBarIndicatorItem.setVisibility(View.INVISIBLE);
                break;
            default:
                holder.mProgressBarItem.setVisibility(View.INVISIBLE);
                holder.mTextViewProgressBarIndicatorItem.setVisibility(View.INVISIBLE);
                if (orderType != 2){
                    holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
                }
                break;
        }

        // EUR orders of type 6 cannot be selected

        if(orderType == 6 && currencyCode.equals(AppConstants.Currency.eur.name().toUpperCase())){
            holder.mCheckBoxItem.setVisibility(View.INVISIBLE);
            holder.mCheckBoxItem.setEnabled(false);
        }

        // The listener is removed before setChecked, so restoring a recycled row's checked state
        // does not fire the previous row's callback and alter the selection or the total.
        holder.mCheckBoxItem.setOnCheckedChangeListener(null);

        holder.mCheckBoxItem.setChecked(false);

        holder.mRelativeLayoutItem.setBackgroundColor(ContextCompat.getColor(holder.mRelativeLayoutItem.getContext(), R.color.colorWhitePrimary));

        // The row is drawn checked, with the selected background, only if its position appears in
        // selectedPositions.
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (position == selectedPositions.get(i)) {
                holder.mCheckBoxItem.setChecked(true);
                holder.mRelativeLayoutItem.setBackgroundColor(ContextCompat.getColor(holder.mRelativeLayoutItem.getContext(), R.color.colorWhiteSelectedBackground));
                break;
            }
        }

        holder.mTextViewItemTitle.setText(title);
        holder.mTextViewItemValue.setText(subTitle);
        // The amount text is the formatted value plus the currency name; the check listener reads
        // it back through parseAmount, so this format and parseAmount must stay in step.
        holder.mTextViewItemCustom.setText(DateStringUtils.formatAmount(Double.parseDouble(value)) + " " + currencyCode);

        // Final copy that the listeners below capture.
        final RecordHolder boundHolder = holder;

        // Checked Changed
        holder.mCheckBoxItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // position is the value captured when this row was bound, and it reaches the listener
            // before selectedPositions is updated.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(DEBUG) Log.d(TAG, "is checked: " + isChecked + " index: " + position);

                listener.onItemChecked(isChecked, position);

                if (isChecked) {
                    // Re-sorting after each add keeps positions ascending, so getSelectedItems
                    // returns items in list order.
                    selectedPositions.add(position);
                    Collections.sort(selectedPositions, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer integer1, Integer integer2) {
                            return integer1.compareTo(integer2);
                        }
                    });

                    boundHolder.mRelativeLayoutItem.setBackgroundColor(ContextCompat.getColor(boundHolder.mRelativeLayoutItem.getContext(), R.color.colorWhiteSelectedBackground));

                } else {
                    // indexOf boxes position to an Integer, so the entry equal to position is
                    // found and then removed by its index.
                    selectedPositions.remove(selectedPositions.indexOf(position));
                    boundHolder.mRelativeLayoutItem.setBackgroundColor(ContextCompat.getColor(boundHolder.mRelativeLayoutItem.getContext(), R.color.colorWhitePrimary));
                }

                // Only types 0 and 1 keep a running total, and only while a listener is set; the
                // amount is parsed back from the shown text.
                if (orderType == 0 || orderType == 1) {
                    if (listener != null) {
                        double itemAmount = parseAmount(boundHolder.mTextViewItemCustom.getText().toString());
                        if (isChecked) {
                            totalAmount += itemAmount;
                        } else {
                            totalAmount -= itemAmount;
                        }
                        listener.onTotalChanged(isChecked);
                    }
                }
            }
        });

        // Item Clicked
        holder.mRelativeLayoutItem.setOnClickListener(new View.OnClickListener() {
            // A row click builds a TemplateModel from the item at the captured position and passes
            // it to the listener.
            @Override
            public void onClick(View view) {
                if(DEBUG) Log.d(TAG, "ItemClicked: " + position);
                if (listener != null) {
                    listener.onItemClicked(createTemplate(position), position);
                }
            }
        });

        // Clicks on the title and subtitle are forwarded to the row layout so they act like a
        // click on the row.
        holder.mTextViewItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boundHolder.mRelativeLayoutItem.performClick();
            }
        });

        holder.mTextViewItemValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boundHolder.mRelativeLayoutItem.performClick();
            }
        });

        return convertView;
    }

    /**
     * True when the current selection has as many entries as the last selectAll chose; before any
     * selectAll both are 0, so an empty selection also counts as all selected.
     */
    public boolean isAllSelected(){
        return selectedCount == selectedPositions.size();
    }

    public void onSelectAllToggled(boolean state){
    }

    /**
     * Only the total is cleared; selectedPositions is kept.
     */
    public void resetTotal() {
        totalAmount = 0;
    }

    /**
     * Clears selection and total, then redraws so every visible row loses its checked state.
     */
    public void clearSelection() {
        selectedPositions.clear();
        totalAmount = 0;

        notifyDataSetChanged();
    }

    /**
     * Keeps only digits and '$' and divides by 100, so the result matches the shown value only
     * when it has exactly two decimal digits: "12,50 EUR" becomes "1250" and then 12.5. Text
     * without digits fails to parse, is logged, and yields 0.0.
     */
    public double parseAmount(String value) {
        value = value.replaceAll("[^0-9$]", "");
        Double dValue;
        try {
            dValue = Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException ex) {
            Log.e("NumberFormatException", ex.getLocalizedMessage());
            return 0.0;
        }
        return dValue / 100.00;
    }

    /**
     * Rebuilds items from the session's cached response stored under orderType, and that response
     * must be present. Types 0 to 3, 10 and 11 read the signature list, 4 transactions, 6 the
     * waiting list, and 5 and every other value announcements.
     */
    public void loadData() {
        if (DEBUG) Log.d(TAG, "getData() -> " + orderType);
        // A fresh list drops earlier rows even when the filter below adds none.
        items = new ArrayList<>();

        ResponseOrderSignatureModel serverResponse = OrderSession.getInstance().getServerData().get(orderType);

        switch (orderType) {
            case 0:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            case 1:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            case 2:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            case 3:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            case 4:
                sourceItems = new ArrayList<>(serverResponse.getTransakcijedata());
                break;
            case 5:
                sourceItems = new ArrayList<>(serverResponse.getGetnajavedata());
                break;
            case 6:
                sourceItems = new ArrayList<>(serverResponse.getCekanjereddata());
                break;
            case 10:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            case 11:
                sourceItems = new ArrayList<>(serverResponse.getNalogpotpisdata());
                break;
            default:
                sourceItems = new ArrayList<>(serverResponse.getGetnajavedata());
                break;
        }

        // Filter by status when a status filter is set; -999 means there is no paired status
        int responseStatus = AppConstants.OrderState.getPairedStatus(statusFilter);

        // A row passes when its status equals statusFilter or, if the paired status is not -999,
        // that paired status; with a filter of 2 paired to some status P, rows with status 2 or P
        // are kept.
        if (statusFilter > -1 && sourceItems.size() > 0) {
            for (int i = 0; i < sourceItems.size(); i++) {
                if (sourceItems.get(i) instanceof OrderAnnouncementModel) {
                    if(((OrderAnnouncementModel) sourceItems.get(i)).getStatus() == statusFilter || (responseStatus != -999 && ((OrderAnnouncementModel) sourceItems.get(i)).getStatus() == responseStatus)){
                        items.add(sourceItems.get(i));
                    }
                } else if (sourceItems.get(i) instanceof OrderSignatureModel) {
                    if(((OrderSignatureModel) sourceItems.get(i)).getStatus() == statusFilter || (responseStatus != -999 && ((OrderSignatureModel) sourceItems.get(i)).getStatus() == responseStatus)){
                        items.add(sourceItems.get(i));
                    }
                } else if (sourceItems.get(i) instanceof OrderTransactionModel) {
                    if(((OrderTransactionModel) sourceItems.get(i)).getStatus() == statusFilter || (responseStatus != -999 && ((OrderTransactionModel) sourceItems.get(i)).getStatus() == responseStatus)){
                        items.add(sourceItems.get(i));
                    }
                } else if (sourceItems.get(i) instanceof OrderWaitingModel) {
                    // waiting orders are not added while a status filter is set
                }
            }
        } else {
            // Without a filter, or with an empty source, every row is copied unchanged.
            items = new ArrayList<>(sourceItems);
        }

        sourceItems = null;

        notifyDataSetChanged();

        // The first row's class decides whether the whole list goes through applySelectableRules,
        // which casts every element to OrderSignatureModel.
        if(items != null && items.size() != 0) {
            if(items.get(0) instanceof OrderSignatureModel) {
                applySelectableRules(items);
            }
        }
    }

    /**
     * Returns the checked items in the order of selectedPositions, skipping null entries; the cast
     * to T is unchecked, so a wrong T only fails later, where an element is used.
     */
    public <T> ArrayList<T> getSelectedItems() {
        ArrayList<T> list = new ArrayList<>();

        if (selectedPositions.size() > 0 && items.size() > 0) {
            for (Integer position : selectedPositions) {
                if (items.get(position) != null) {
                    //noinspection unchecked
                    list.add((T) items.get(position));
                }
            }
        }

        return list;
    }

    /**
     * Copies the fields of the row at index into a new TemplateModel, converting types where the
     * source classes differ. Returns null when items is empty; for a row of none of the four
     * classes the model keeps its defaults.
     */
    public TemplateModel createTemplate(int index) {
        TemplateModel model = new TemplateModel();

        if(items.size() > 0) {
            if(items.get(index) instanceof  OrderWaitingModel){
                OrderWaitingModel waitingModel = (OrderWaitingModel) items.get(index);
                model.setPbz(waitingModel.getPbz());
                model.setPbz_m(waitingModel.getMpbz());
                model.setPbo(waitingModel.getPbo());
                model.setPbo_m(waitingModel.getMpbo());
                model.setSvrha(waitingModel.getSvrha1());
                model.setSvrha2(waitingModel.getSvrha2());
                model.setSvrha3(waitingModel.getSvrha3());
                model.setIznos(waitingModel.getSvota());
                model.setBICprim(waitingModel.getBICprim());
                model.setDatizv(waitingModel.getDat_knj());
                model.setDatum(waitingModel.getDatum());
                model.setDrzPlat(waitingModel.getDrzPlat());
                model.setDrzPrim(waitingModel.getDrzPrim());
                model.setIBANpr(waitingModel.getIbanPr());
                model.setValuta(waitingModel.getValuta());
                model.setUplatitelj("");
                model.setImeKrajnjiPrim(waitingModel.getImeKrajnjiPrim());
                model.setImeStvarniDuz(waitingModel.getImeStvarniDuz());
                model.setNaziv("");
                model.setPlatitelj1(waitingModel.getPlatitelj1());
                model.setPlatitelj2(waitingModel.getPlatitelj2());
                model.setPlatitelj3(waitingModel.getPlatitelj3());
                model.setPrimatelj(waitingModel.getPrimatelj1());
                model.setPrimatelj2(waitingModel.getPrimatelj2());
                model.setPrimatelj3(waitingModel.getPrimatelj3());
                model.setSifnam(waitingModel.getSifNam());
                model.setRbr(0);
                model.setRbr_user(0);
                model.setTip("");
                // Null ptt and brbgl values are stored as empty strings, here and in the other
                // branches.
                model.setPtt(waitingModel.getPtt() == null ? "" : waitingModel.getPtt());
                model.setBrbgl(waitingModel.getBrbgl() == null ? "" : waitingModel.getBrbgl());
                model.setTipos(waitingModel.getTipos());
            } else if (items.get(index) instanceof OrderAnnouncementModel) {
                OrderAnnouncementModel orderAnnouncementModel = (OrderAnnouncementModel) items.get(index);
                model.setPbz(orderAnnouncementModel.getPbz());
                model.setPbz_m(orderAnnouncementModel.getMpbz());
                model.setPbo(orderAnnouncementModel.getPbo());
                model.setPbo_m(orderAnnouncementModel.getMpbo());
                model.setSvrha(orderAnnouncementModel.getSvrha1());
                model.setSvrha2(orderAnnouncementModel.getSvrha2());
                model.setSvrha3(orderAnnouncementModel.getSvrha3());
                model.setIznos(orderAnnouncementModel.getSvota());
                model.setBICprim(orderAnnouncementModel.getBICprim());
                model.setDatizv(orderAnnouncementModel.getDatIzv());
                model.setDatum(orderAnnouncementModel.getDatum());
                model.setDrzPlat(orderAnnouncementModel.getDrzPlat());
                model.setDrzPrim(orderAnnouncementModel.getDrzPrim());
                model.setIBANpr(orderAnnouncementModel.getIbanPr());
                model.setValuta(orderAnnouncementModel.getValuta());
                model.setUplatitelj("");
                model.setImeKrajnjiPrim(orderAnnouncementModel.getImeKrajnjiPrim());
                model.setImeStvarniDuz(orderAnnouncementModel.getImeStvarniDuz());
                model.setNaziv(orderAnnouncementModel.getNaziv());
                model.setPlatitelj1(orderAnnouncementModel.getPlatitelj1());
                model.setPlatitelj2(orderAnnouncementModel.getPlatitelj2());
                model.setPlatitelj3(orderAnnouncementModel.getPlatitelj3());
                model.setPrimatelj(orderAnnouncementModel.getPrimatelj1());
                model.setPrimatelj2(orderAnnouncementModel.getPrimatelj2());
                model.setPrimatelj3(orderAnnouncementModel.getPrimatelj3());
                model.setSifnam(orderAnnouncementModel.getSifnam());
                model.setRbr(orderAnnouncementModel.getRbr());
                model.setRbr_user(orderAnnouncementModel.getRbr_user());
                model.setTip(orderAnnouncementModel.getTip());
                model.setPtt(orderAnnouncementModel.getPtt() == null ? "" : orderAnnouncementModel.getPtt());
                model.setBrbgl(orderAnnouncementModel.getBrbgl() == null ? "" : orderAnnouncementModel.getBrbgl());
                model.setTipos(orderAnnouncementModel.getTipos());
            } else if (items.get(index) instanceof OrderSignatureModel) {
                OrderSignatureModel orderSignatureModel = (OrderSignatureModel) items.get(index);
                model.setPbz(orderSignatureModel.getPbz());
                // Signature models supply mpbz, mpbo and valuta as non-strings and svota as text,
                // so each is converted; a svota that is not a number throws NumberFormatException.
                model.setPbz_m(String.valueOf(orderSignatureModel.getMpbz()));
                model.setPbo(orderSignatureModel.getPbo());
                model.setPbo_m(String.valueOf(orderSignatureModel.getMpbo()));
                model.setSvrha(orderSignatureModel.getSvrha1());
                model.setSvrha2(orderSignatureModel.getSvrha2());
                model.setSvrha3(orderSignatureModel.getSvrha3());
                model.setIznos(Double.parseDouble(orderSignatureModel.getSvota()));
                model.setBICprim(orderSignatureModel.getBICprim());
                model.setDatizv("");
                model.setDatum(orderSignatureModel.getDatum());
                model.setDrzPlat(orderSignatureModel.getDrzPlat());
                model.setDrzPrim(orderSignatureModel.getDrzPrim());
                model.setIBANpr(orderSignatureModel.getIbanPr());
                model.setValuta(String.valueOf(orderSignatureModel.getValuta()));
                model.setUplatitelj("");
                model.setImeKrajnjiPrim(orderSignatureModel.getImeKrajnjiPrim());
                model.setImeStvarniDuz(orderSignatureModel.getImeStvarniDuz());
                model.setNaziv("");
                model.setPlatitelj1(orderSignatureModel.getPlatitelj1());
                model.setPlatitelj2(orderSignatureModel.getPlatitelj2());
                model.setPlatitelj3(orderSignatureModel.getPlatitelj3());
                model.setPrimatelj(orderSignatureModel.getPrimatelj1());
                model.setPrimatelj2(orderSignatureModel.getPrimatelj2());
                model.setPrimatelj3(orderSignatureModel.getPrimatelj3());
                model.setSifnam(orderSignatureModel.getSifNam());
                // The template's rbr takes getBr, and rbr_user is fixed at 0.
                model.setRbr(orderSignatureModel.getBr());
                model.setRbr_user(0);
                model.setTip("");
                model.setPtt(orderSignatureModel.getPtt() == null ? "" : orderSignatureModel.getPtt());
                model.setBrbgl(orderSignatureModel.getBrbgl() == null ? "" : orderSignatureModel.getBrbgl());
                model.setTipos(orderSignatureModel.getTipos());
            } else if (items.get(index) instanceof OrderTransactionModel) {
                OrderTransactionModel transactionModel = (OrderTransactionModel) items.get(index);
                model.setPbz(transactionModel.getPbz());
                model.setPbz_m(transactionModel.getPbz_m());
                model.setPbo(transactionModel.getPbo());
                model.setPbo_m(transactionModel.getPbo_m());
                // Transactions put all three purpose parts, space separated, into the first
                // purpose field and leave the other two empty.
                model.setSvrha(transactionModel.getSvrha1() + " " + transactionModel.getSvrha2() + " " + transactionModel.getSvrha3());
                model.setSvrha2("");
                model.setSvrha3("");
                model.setIznos(transactionModel.getIznos());
                // An empty or null BIC is stored as an empty string, and the same applies to
                // drzPrim below.
                if (TextUtils.isEmpty(transactionModel.getBICprim())) {
                    model.setBICprim("");
                } else {
                    model.setBICprim(transactionModel.getBICprim());
                }

                model.setDatizv("");
                model.setDatum(transactionModel.getVrijeme());
                model.setDrzPlat("");
                
                if (TextUtils.isEmpty(transactionModel.getDrzPrim())) {
                    model.setDrzPrim("");
                } else {
                    model.setDrzPrim(transactionModel.getDrzPrim());
                }

                model.setIBANpr(transactionModel.getIBANpr());
                model.setValuta("");
                model.setUplatitelj("");
                model.setImeKrajnjiPrim(transactionModel.getImeKrajnjiPrim());
                model.setImeStvarniDuz(transactionModel.getImeStvarniDuz());
                model.setNaziv("");
                // Payer fields come from the transaction's payer name and account, and recipient
                // fields from its name, address and place.
                model.setPlatitelj1(transactionModel.getPlatitelj_naziv());
                model.setPlatitelj2(transactionModel.getPlatitelj_racun());
                model.setPlatitelj3("");
                model.setPrimatelj(transactionModel.getPrimatelj_naziv());
                model.setPrimatelj2(transactionModel.getPrimatelj_adresa());
                model.setPrimatelj3(transactionModel.getPrimatelj_mjesto());
                model.setSifnam(transactionModel.getSifnam());
                model.setRbr(transactionModel.getRbr());
                model.setRbr_user(0);
                model.setTip("");
                model.setPtt(transactionModel.getPtt() == null ? "" : transactionModel.getPtt());
                model.setBrbgl(transactionModel.getBrbgl() == null ? "" : transactionModel.getBrbgl());
                model.setTipos(transactionModel.getTipos());
            }
            return model;
        }

        return null;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns the live list rather than a copy, so changes by the caller alter the adapter's
     * selection.
     */
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Remaps the selection as if the row at itemRemoved were gone: lower positions stay, higher
     * ones drop by one, and itemRemoved itself is dropped, e.g. [1, 3, 5] with itemRemoved 3
     * becomes [1, 4]. The total is then rebuilt from the remaining rows. It acts only on signature
     * lists with a non-empty selection.
     */
    public void shiftSelectionAfterRemoval(int itemRemoved){
        ArrayList<Integer> positions = new ArrayList<>(selectedPositions);

        if(items.size() > 0){
            if(items.get(0) instanceof OrderSignatureModel){

                if(positions.size() > 0){
                    selectedPositions.clear();

                    for(int i=0; i <positions.size(); i++){
                        if(positions.get(i) < itemRemoved){
                            selectedPositions.add(positions.get(i));
                        } else if(positions.get(i) > itemRemoved){
                            selectedPositions.add(positions.get(i) - 1);
                        }
                    }

                    totalAmount = 0;
                    if(!selectedPositions.isEmpty()){
                        if (items.get(0) instanceof OrderSignatureModel) {
                            totalAmount = 0;
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                OrderSignatureModel model = (OrderSignatureModel) items.get(selectedPositions.get(i));
                                // BigDecimal parses the svota text before conversion to double; a
                                // non-numeric svota throws NumberFormatException.
                                double sum = new BigDecimal(model.getSvota()).doubleValue();
                                totalAmount += sum;
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * position indexes selectedPositions, not items: the item at that selected index is removed,
     * its entry dropped, and every remaining entry decremented by one. Example: selection [2, 5]
     * and removeItem(0) removes item 2 and leaves [4]. Nothing happens when items or the selection
     * is empty.
     */
    public void removeItem(int position) {
        if(items.isEmpty() || selectedPositions.size() <= 0) return;

        // The cast to int selects remove(int index) instead of remove(Object).
        items.remove((int) selectedPositions.get(position));
        selectedPositions.remove(position);

        for (int i = 0; i < selectedPositions.size(); i++) {
            selectedPositions.set(i, selectedPositions.get(i) - 1);
        }

        notifyDataSetChanged();
    }

    /**
     * Casts every row to OrderSignatureModel, so it needs a signature list. It selects rows with
     * pravo 1 that are selectable, either with potpis other than 1 or, for type 1 only, with
     * potpis 1, and counts them into selectedCount. totalAmount is not changed here.
     */
    public void selectAll() {
        selectedPositions.clear();
        selectedCount = 0;

        for (int i = 0; i < items.size(); i++) {
            OrderSignatureModel model = (OrderSignatureModel) items.get(i);

            if (model.getPravo() == 1) {
                if (model.getPotpis() != 1 && model.isSelectable()) {
                    selectedPositions.add(i);
                    selectedCount++;
                } else if(model.getPotpis() == 1 && model.isSelectable()){
                    if(orderType == 1){
                        selectedPositions.add(i);
                        selectedCount++;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets totalAmount to the svota sum of every signature row with pravo 1 that is selectable,
     * regardless of selectedPositions; two such rows of 100.00 and 25.50 give 125.5. Lists of
     * other classes leave it at 0.
     */
    public void recalculateTotal(){
        totalAmount = 0;

        if(items.size() > 0) {
            if(items.get(0) instanceof OrderSignatureModel) {
                for(int i=0; i<items.size(); i++){
                    OrderSignatureModel model = (OrderSignatureModel) items.get(i);
                    if(model.getPravo() == 1 && model.isSelectable()){
                        double value = new BigDecimal(model.getSvota()).doubleValue();
                        totalAmount += value;
                    }
                }
            }
        }
    }
}
