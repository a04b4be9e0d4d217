/*
 * Shows a title-less wheel dialog that lists either account states or exchange-rate currencies and
 * reports the pick through one of two listener interfaces. newInstance and newInstanceWithStates
 * put a request code and one list into the arguments. setupWheel runs from onCreateView after
 * binding; it reads them back and builds one wheel item per entry, with an icon from
 * AppConstants.Currency. A non-empty state list is shown and reported through
 * StateSelectionListener; otherwise the currencies go through ExchangeRateSelectionListener. The
 * request code goes back with each selection so one listener can tell several pickers apart.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.views.wheelpicker.WheelPicker;
import com.rensavel.kentbank.views.wheelpicker.WheelPickerItem;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class CurrencyPickerDialogFragment extends SafeDialogFragment implements WheelPicker.OnItemSelectedListener {
    public static final String TAG = CurrencyPickerDialogFragment.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;
    private static final String bundle_key_data = "com.gauss.kentbank.fragments.dialogs.CurrencyPickerDialogFragment.bundle_key_data";
    private static final String bundle_key_id = "com.gauss.kentbank.fragments.dialogs.CurrencyPickerDialogFragment.bundle_key_id";
    /**
     * Argument key for the StateModel list stored by newInstanceWithStates.
     */
    private static final String bundle_account_models = "com.gauss.kentbank.fragments.dialogs.CurrencyPickerDialogFragment.bundle_account_models";

    @BindView(R.id.wheelPicker)
    WheelPicker mWheelView;

    /**
     * Request code read from the arguments and passed unchanged to whichever listener gets the
     * result.
     */
    private int requestId;
    private ArrayList<WheelPickerItem> items = new ArrayList<>();
    /**
     * Both lists start empty; setupWheel replaces them only when the matching argument key exists.
     */
    private ArrayList<CurrencyExchangeRateModel> currencies  = new ArrayList<>();
    private ArrayList<StateModel> states = new ArrayList<>();

    private int selectedIndex = 0;
    private ExchangeRateSelectionListener exchangeRateListener;
    private StateSelectionListener stateListener;

    /**
     * Reads each argument only when its key exists, so a fragment made by newInstanceWithStates
     * keeps currencies as the empty default and is not dismissed.
     */
    private void setupWheel() {

        if (getArguments() != null) {
            if (getArguments().containsKey(bundle_key_id)) {
                requestId = getArguments().getInt(bundle_key_id);
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey(bundle_key_data)) {
                currencies  = getArguments().getParcelableArrayList(bundle_key_data);
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey(bundle_account_models)) {
                states = getArguments().getParcelableArrayList(bundle_account_models);
            }
        }

        getDialog().setCanceledOnTouchOutside(false);
        // A null currency list makes this call dismiss() instead of filling the wheel. setData below
        // still runs with no items.
        if (currencies != null) {
            // States take precedence over exchange-rate currencies when present
            if (states != null && !states.isEmpty()) {
                for (StateModel model: states) {
                    int currencyDrawableId = AppConstants.Currency.getIconByCurrency(model.getValuta());
                    // State label is getValuta followed by getVal in brackets with no space, e.g.
                    // A and 1 give "A(1)"; onClickSelect sends "A (1)" with a space.
                    items.add(new WheelPickerItem(currencyDrawableId, model.getValuta() + "(" + model.getVal() + ")"));
                }
            } else {
                for (CurrencyExchangeRateModel entry : currencies) {
                    int currencyDrawableId = AppConstants.Currency.getIconByCurrency(entry.getValuta());
                    // Currency label is getValuta then getSifval in brackets after a space, e.g. A
                    // and 1 give "A (1)", the same text onClickSelect passes on.
                    items.add(new WheelPickerItem(currencyDrawableId, entry.getValuta() + " (" + entry.getSifval() + ")"));
                }
            }
        } else {
            dismiss();
        }

        mWheelView.setData(items);
        mWheelView.setOnItemSelectedListener(this);
    }

    /**
     * Stores only the currency list, so states stays empty and the currency branch is used.
     */
    public static CurrencyPickerDialogFragment newInstance(int requestCode, ArrayList<CurrencyExchangeRateModel> exchangeRateCurrencies) {
        CurrencyPickerDialogFragment fragment = new CurrencyPickerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(bundle_key_id, requestCode);
        args.putParcelableArrayList(bundle_key_data, exchangeRateCurrencies);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only states; currencies keeps its empty default, which is not null, so setupWheel
     * does not dismiss.
     */
    public static CurrencyPickerDialogFragment newInstanceWithStates(int requestCode, ArrayList<StateModel> states) {
        CurrencyPickerDialogFragment fragment = new CurrencyPickerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(bundle_key_id, requestCode);
        args.putParcelableArrayList(bundle_account_models, states);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Set before a state can be picked, since onClickSelect calls this listener directly on the
     * states path.
     */
    public void setStateListener(StateSelectionListener listener) {
        this.stateListener = listener;
    }

    /**
     * Set before a currency can be picked; this listener also receives onDetached from onDestroy.
     */
    public void setExchangeRateListener(ExchangeRateSelectionListener listener) {
        this.exchangeRateListener = listener;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object item, int position) {
        selectedIndex = position;
    }

    @OnClick(R.id.buttonSelect)
    public void onClickSelect() {
        // Nothing to pick: the wheel reported -1, or no item was built.
        if (selectedIndex == -1 || items.isEmpty()) {
            return;
        }

        // Same test as in setupWheel, so the list used here is the one the wheel showed and
        // selectedIndex indexes it directly.
        if (states != null && !states.isEmpty()) {
            stateListener.onStateSelected(requestId, states.get(selectedIndex), states.get(selectedIndex).getValuta() + " (" + states.get(selectedIndex).getVal() +")");
        } else {
            exchangeRateListener.onExchangeRateSelected(requestId, currencies.get(selectedIndex), currencies.get(selectedIndex).getValuta() + " (" + currencies.get(selectedIndex).getSifval() +")");
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (DEBUG) Log.i(TAG, "onCreateView()");

        View rootView = inflater.inflate(R.layout.picker_dialog_wheel, container, false);
        ButterKnife.bind(this, rootView);

        setupWheel();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) Log.i(TAG, "onDestroy()");
        // The exchange-rate listener, when set, hears onDetached on every destroy, with or without
        // a selection; the state listener gets no such call.
        if (exchangeRateListener != null) {
            exchangeRateListener.onDetached();
        }

        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) Log.i(TAG, "onResume()");

        EventBus.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Receives the request code, the chosen StateModel and the label built in onClickSelect.
     */
    public interface StateSelectionListener {
        void onStateSelected(int requestId, StateModel model, String displayText);
    }

    /**
     * onExchangeRateSelected gets the request code, the model and its label; onDetached is called
     * from onDestroy.
     */
    public interface ExchangeRateSelectionListener {
        void onExchangeRateSelected(int requestId, CurrencyExchangeRateModel model, String displayText);
        void onDetached();
    }
}
