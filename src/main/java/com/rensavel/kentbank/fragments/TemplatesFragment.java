/*
 * Shows the user's saved payment templates in a swipeable list that is filled from the server, and
 * lets the user delete, edit, pick or create one. Arguments set by the factory methods and by
 * setCurrency and setFragmentResult are read in loadTemplates when the view is created. Whether
 * the payment-type key is present switches every path between the foreign-order flow and the
 * domestic one. Deleting is asynchronous: the swiped row's position is remembered, the request is
 * sent, and onSuccessfulDelete, delivered on the Otto bus, removes that row. Picking a template
 * stores it in an order session, then either goes back or opens a payment order.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.adapters.TemplatesAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.events.AddTemplateEvent;
import com.rensavel.kentbank.models.ResponseDeleteTemplateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.views.ButtonCustom;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

/**
 * Acts as the adapter's click listener, so tapping a row ends up in onTemplateClick.
 */
public class TemplatesFragment extends BaseFragment implements TemplatesAdapter.OnTemplateClickListener {

    @BindView(R.id.listViewContent)
    SwipeMenuListView mListViewContent;
    @BindView(R.id.buttonCreateTemplate)
    ButtonCustom mButtonCreateTemplate;
    @BindView(R.id.frameLayoutEmpty)
    FrameLayout mFrameLayoutEmpty;
    //list adapter
    private TemplatesAdapter adapter;
    // extra
    private String currency;
    /**
     * When true, picking a template only stores it in the session and asks the host to go back;
     * when false, a new payment order screen is opened instead.
     */
    private boolean fragmentResult;
    // swipe menu
    private int selectedPosition = -1;

    /**
     * Builds the same two-button swipe menu for each row and routes button clicks by index, which
     * follows the order in which the buttons are added.
     */
    private void setupListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(R.color.colorGrayPrimary);
                // set item width
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.swipe_menu_items));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_obrisi);
                // create "edit" item
                SwipeMenuItem editItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                editItem.setBackground(R.color.colorBluePrimary);
                // set item width
                editItem.setWidth((int) getResources().getDimension(R.dimen.swipe_menu_items));
                // set a icon
                editItem.setIcon(R.drawable.ic_uredi);
                // The add order fixes the index passed to onMenuItemClick: delete is 0 and edit is
                // 1, so swapping these two lines would make the edit button delete.
                menu.addMenuItem(deleteItem);
                menu.addMenuItem(editItem);
            }
        };
        // set creator
        mListViewContent.setMenuCreator(creator);
        // step 2. listener item click event
        mListViewContent.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                String valuta;
                switch (index) {
                    case 0:
                        // delete
                        if (navigationListener != null) {
                            // Asks the host, through a URI whose path names the progress dialog,
                            // to show it while the delete request runs.
                            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                        }
                        // Kept so onSuccessfulDelete knows which row to drop once the server
                        // confirms; only one pending delete is tracked, so a second delete before
                        // the response replaces it.
                        selectedPosition = position;
                        // The server takes 1 for international payments (the payment type this
                        // fragment was made with) and 0 for everything else.
                        Integer paymentType = 0;
                        // getInt returns 0 when the key is absent, so lists made by newInstance
                        // send 0; newPaymentInstance(x, 1) sends 1 and newPaymentInstance(x, 2)
                        // sends 0.
                        if (getArguments().getInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type") == 1) {
                            paymentType = 1;
                        }
                        // The row stays in the adapter until the delete response event arrives.
                        BankApi.deleteTemplate(context, adapter.getItem(position).getRbr(), paymentType);
                        break;
                    case 1:
                        // edit
                        if (DEBUG)
                            Log.d(getLogTag(), "OnTemplateClick() -> " + adapter.getItem(position).getDatum());
                        if (navigationListener != null) {
                            // The key's presence, not its value, selects the foreign form, which
                            // opens with the default account state's currency and fixed flags.
                            if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type")) {
                                // zapad
                                valuta = AccountStore.getInstance().getDefaultState().getValuta();
                                navigationListener.showFragment(
                                        ForeignPaymentOrderZapadFragment.newInstance(
                                                getString(R.string.zapad_international_payment),
                                                valuta,
                                                true,
                                                true,
                                                false,
                                                true)
                                );
                            } else {
                                // Domestic templates open in edit mode with the swiped row's
                                // template and the currency read from the arguments.
                                navigationListener.showFragment(TemplateDetailsFragment.newInstanceWithTemplate(currency, AppConstants.FragmentMode.edit_mode,
                                        adapter.getItem(position)));
                            }
                        }
                        break;
                }
                // With this library, returning false closes the swipe menu after the click.
                return false;
            }
        });
        // other setting
        mListViewContent.setOpenInterpolator(new DecelerateInterpolator());
        // Decelerating on open and accelerating on close give the swipe its easing.
        mListViewContent.setCloseInterpolator(new AccelerateInterpolator());
    }

    /**
     * Reads the arguments, wires the list, adapter and empty view, shows the progress dialog and
     * fires the template request; nothing in this method handles the response.
     */
    private void loadTemplates() {
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_currency")) {
                // loadTemplates runs from onCreateView, so setCurrency must be called before then,
                // because Currency.fromName(currency) below depends on this value.
                currency = getArguments().getString("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_currency");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_account_type")) {
                getArguments().getInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_account_type");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_fragment_result")) {
                fragmentResult = getArguments().getBoolean("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_fragment_result");
            }
        }
        setupListView();
        // check paymentType
        if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type")) {
            // The adapter is created once per fragment instance and then reattached each time the
            // view is recreated; payment-type lists use the four-argument constructor.
            if (adapter == null) {
                adapter = new TemplatesAdapter(context, mListViewContent, true, true);
            }
        } else {
            if (adapter == null) {
                adapter = new TemplatesAdapter(context, mListViewContent, true);
            }
        }
        adapter.setClickListener(this);
        mListViewContent.setAdapter(adapter);
        // The list shows mFrameLayoutEmpty whenever the adapter has no rows.
        mListViewContent.setEmptyView(mFrameLayoutEmpty);
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        Integer model = null;
        // Same 1-versus-other test as in delete, but the non-1 case sends null instead of 0.
        if (getArguments().getInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type") == 1) {
            model = 1;
        }
        // The currency name is turned into its numeric code and sent as a string.
        BankApi.getTemplates(context, String.valueOf(AppConstants.Currency.fromName(currency).getCode()), model);
    }

    /**
     * Without the payment-type key, every path in this fragment takes its domestic branch.
     */
    public static TemplatesFragment newInstance(int accountType) {
        Bundle args = new Bundle();
        args.putInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_account_type", accountType);
        TemplatesFragment fragment = new TemplatesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adding the payment-type key puts the fragment in foreign mode; only a value of 1 changes
     * what is sent to the server.
     */
    public static TemplatesFragment newPaymentInstance(int accountType, int paymentType) {
        Bundle args = new Bundle();
        args.putInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_account_type", accountType);
        args.putInt("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type", paymentType);
        TemplatesFragment fragment = new TemplatesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shared by the create button and AddTemplateEvent; the domestic branch opens an empty
     * template in new mode.
     */
    private void openNewTemplate() {
        String valuta;
        if (navigationListener != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type")) {
                // zapad
                valuta = AccountStore.getInstance().getDefaultState().getValuta();
                navigationListener.showFragment(
                        ForeignPaymentOrderZapadFragment.newInstance(
                                getString(R.string.zapad_international_payment),
                                valuta,
                                true,
                                true,
                                false,
                                true)
                );
            } else {
                navigationListener.showFragment(TemplateDetailsFragment.newInstance(currency, AppConstants.FragmentMode.new_mode));
            }
        }
    }

    /**
     * Writes into the existing arguments Bundle or a new one, so arguments set earlier are kept.
     */
    public void setCurrency(String currency) {
        Bundle args;
        if (getArguments() == null) {
            args = new Bundle();
        } else {
            args = getArguments();
        }
        args.putString("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_currency", currency);
        setArguments(args);
    }

    /**
     * Same pattern as setCurrency; the value is copied into the fragmentResult field only when
     * loadTemplates runs.
     */
    public void setFragmentResult(boolean fragmentResult) {
        Bundle args;
        if (getArguments() != null) {
            args = getArguments();
        } else {
            args = new Bundle();
        }
        args.putBoolean("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_fragment_result", fragmentResult);
        setArguments(args);
    }

    //region OnTemplateClickListener implementation
    @Override
    public void onTemplateClick(TemplateModel template) {
        if (DEBUG)
            Log.d(getLogTag(), "onTemplateSelected() -> " + template.getDatum());
        // A missing or past date becomes today in AppConstants.DATE_FORMAT. For example, a template
        // dated yesterday is sent as today's date, so the order is never back-dated.
        if (!TextUtils.isEmpty(template.getDatum())) {
            // check just in case
            long todayMillis = Calendar.getInstance().getTimeInMillis();
            // Any stored instant earlier than now, including one earlier today, counts as past and
            // is rewritten.
            if (todayMillis > DateStringUtils.parseIsoDate(template.getDatum())) {
                // chosen date is a past one, let's reset it to today
                template.setDatum(DateStringUtils.formatDateMillis(todayMillis, AppConstants.DATE_FORMAT));
            }
        } else {
            template.setDatum(DateStringUtils.formatDateMillis(Calendar.getInstance().getTimeInMillis(), AppConstants.DATE_FORMAT));
        }
        // The IBAN is upper-cased before the template is stored in the session.
        if (template.getIBANpr() != null)
            template.setIBANpr(template.getIBANpr().toUpperCase());
        // The session singleton that gets the template matches the mode of the list:
        // ForeignOrderSession for payment-type lists, OrderSession otherwise.
        if (getArguments().containsKey("com.gauss.kentbank.fragments.TemplatesFragment.bundle_key_payment_type")) {
            ForeignOrderSession.getInstance().setTemplate(template);
        } else {
            OrderSession.getInstance().setTemplate(template);
        }
        if (navigationListener != null) {
            if (fragmentResult) {
                // The host is asked, through a URI, to go back, returning to the screen that
                // opened this picker.
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
            } else {
                // An empty currency becomes code "0" so the parseInt below has a number to parse.
                if (template.getValuta().isEmpty()) {
                    template.setValuta("0");
                }
                // This local shadows the currency field; it holds the template's own currency
                // name, upper-cased.
                String currency = "";
                // fromCode can return null, as this check shows; then currency stays "", so the
                // title becomes the capitalized "new payment order" string followed by a space.
                if (AppConstants.Currency.fromCode(Integer.parseInt(template.getValuta())) != null) {
                    currency = AppConstants.Currency.fromCode(Integer.parseInt(template.getValuta())).name()
                            .toUpperCase();

                }
                // proceed to payment order
                navigationListener.showFragment(PaymentOrderFragment.newInstance(
                        DateStringUtils.capitalize(getString(R.string.new_payment_order) + " " + currency), currency, false));
            }
        }
    }
    //endregion

    //region On-click events
    @OnClick(R.id.buttonCreateTemplate)
    public void onClickNewTemplate() {
        // Reached through the click listener that TemplatesFragment_ViewBinding sets on the create
        // button.
        if (DEBUG)
            Log.d(getLogTag(), "onClickNewTemplate() -> ");
        openNewTemplate();
    }
    //endregion

    //region Event bus
    @Subscribe
    public void onAddTemplate(AddTemplateEvent event) {
        // An AddTemplateEvent posted on the Otto bus opens the same new-template screen as the
        // button, provided this fragment is registered on the bus.
        if (DEBUG)
            Log.d(getLogTag(), "onAddTemplate() -> ");
        openNewTemplate();
    }
    //endregion

    //region Lifecycle implementation
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_template, container, false);
        // Binding must happen before loadTemplates, which uses the bound list and empty view.
        ButterKnife.bind(this, root);

        loadTemplates();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (navigationListener != null) {
            // The title is set again on every resume, so it is restored when returning from
            // screens opened here.
            navigationListener.setToolbarTitle(getString(R.string.templates));
            // Tells the host to use the custom action bar title, with add_template passed as
            // "false".
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendQueryParameter("add_template", "false").build());
        }
    }
    //endregion

    @Subscribe
    public void onSuccessfulDelete(ResponseDeleteTemplateModel responseDeleteTemplateModel) {
        if (DEBUG)
            Log.d(getLogTag(), "onSuccessfulDelete() -> ");
        // -1 means no delete is pending, so delete responses not started from this list are
        // ignored; resetting afterwards stops a later response from removing another row.
        if (selectedPosition > -1) {
            adapter.removeItem(selectedPosition);
            selectedPosition = -1;
        }
    }
}
