/*
 * Shows one page of payment orders through a PaymentOrderAdapter built from the option and filter
 * arguments, and runs bulk actions on the selected rows: paying, reversing and opening a row for
 * editing. Actions start from Otto bus events, and most handlers act only while selectable is
 * true. Paying goes through VerifyPinActivity, then onActivityResult, then either signOrders and
 * onResponseSigned or processNextSignedOrder directly; each setPaymentOrder response lands in
 * onResponsePaid, which asks for the next order until signedBrs is used up. Reversal cancels the
 * first selected row, and onReceiveCancel removes it and repeats while a selection remains. The
 * batch state in signedBrs and the counters is shared across these callbacks.
 */
package com.rensavel.kentbank.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.adapters.PaymentOrderAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.DateFilterEvent;
import com.rensavel.kentbank.events.HttpValidationEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.OrderFinishEvent;
import com.rensavel.kentbank.events.OrderProgressEvent;
import com.rensavel.kentbank.events.PayRequestEvent;
import com.rensavel.kentbank.events.ReverseEvent;
import com.rensavel.kentbank.fragments.dialogs.DateFilterDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.OrderSignatureModel;
import com.rensavel.kentbank.models.OrderWaitingModel;
import com.rensavel.kentbank.models.ResponseCancelOrderModel;
import com.rensavel.kentbank.models.ResponseGetParametersModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.ResponseSetOrderModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements the adapter's SelectionListener, so row checks, total changes and row clicks come
 * back through onItemChecked, onTotalChanged and onItemClicked.
 */
public class PaymentOrderStatePageFragment extends BaseFragment implements PaymentOrderAdapter.SelectionListener {

    private String title;
    private Uri uri;
    /**
     * Read from the arguments; it fixes the adapter's content and the branch taken in
     * payFirstSelected, setupContent, onReceivePay, onReceiveHttpValidationFinished and
     * onItemClicked.
     */
    private int option;
    /**
     * Set only in onGetParametersResponse; it only picks which confirmation text onReceivePay
     * shows.
     */
    private boolean pinRequired;
    /**
     * Row positions reported by onItemChecked, stored as Integer objects so remove((Integer)
     * position) deletes the value rather than an index; handed to
     * OrderSession.removeServerDataItems and cleared after a reversal or payment response.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private int filter;

    /**
     * VerifyPinActivity request codes: REQUEST_CODE_PIN leads to signing the selection first,
     * REQUEST_CODE_PIN_OPTION pays the selected rows directly.
     */
    private static int REQUEST_CODE_PIN = 1003;
    private static int REQUEST_CODE_PIN_OPTION = 1004;
    /**
     * Request codes for the date dialogs; onActivityResult tests the result's code against each
     * branch in turn.
     */
    private static int REQUEST_CODE_DATE_FILTER = 10000001;
    private static int REQUEST_CODE_DATE_PICKER = 10000001;

    private PaymentOrderAdapter adapter;
    @BindView(R.id.listViewContent)
    ListView mListViewContent;
    @BindView(R.id.textViewFilter)
    TextViewCustom mTextViewFilter;
    @BindView(R.id.selectAllButton)
    ButtonCustom mSelectAllButton;
    @BindView(R.id.totalSumTextView)
    TextViewCustom mTotalSumTextView;
    @BindView(R.id.relativeLayoutSelectAll)
    RelativeLayout mRelativeLayoutSelectAll;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.emptyTextView)
    TextView mTVempty;
    /**
     * Order numbers of the current payment batch, from getPotpisani after signing or from getBr of
     * the selected rows; onResponsePaid skips the batch steps while it is null.
     */
    private int[] signedBrs;
    /**
     * Index of the next entry in signedBrs to send; it also counts the responses received in the
     * batch.
     */
    private int processedCount;
    /**
     * Tallies of successful and failed responses in the batch; failureCount also chooses which
     * adapter row onResponsePaid removes.
     */
    private int successCount;
    private int failureCount;
    /**
     * Range in milliseconds sent with requestOrderSignature; it starts at the account filter's
     * start and the current time, and is replaced by the dates a dialog returns.
     */
    private long dateFrom;
    private long dateTo;
    /**
     * Row index and row count saved when a row is opened for editing, so
     * onReceiveHttpValidationFinished can tell whether the list changed.
     */
    private int selectedPosition;
    private int totalCount;
    /**
     * Number of rows sent to signOrders; shown as the middle number in the plural summary and
     * reset with the other counters.
     */
    private int pendingCount;

    /**
     * Used only for its current time, as the default when a date extra is missing.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set by setSelectable; while false, onActivityResult and most bus handlers here return
     * without doing anything.
     */
    private boolean selectable;



    /**
     * Cancels only the first selected row after showing the progress dialog; onReceiveCancel
     * removes that row and calls this again, so reversing n rows makes n sequential cancelOrder
     * calls. With nothing selected it only shows a toast.
     */
    private void payFirstSelected() {
        // Option 2 lists OrderSignatureModel rows whose getValuta is passed as is; other options
        // list OrderWaitingModel rows whose string valuta is parsed to an int below.
        if(option == 2) {
            ArrayList<OrderSignatureModel> selectedItems = adapter.getSelectedItems();
            if (selectedItems.size() > 0) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                BankApi.cancelOrder(context, selectedItems.get(0).getBr(),
                        "",
                        selectedItems.get(0).getValuta());

            } else {
                Toast.makeText(context, getString(R.string.error_no_item_selected), Toast.LENGTH_SHORT).show();
            }
        } else {

            ArrayList<OrderWaitingModel> selectedItems = adapter.getSelectedItems();
            if (selectedItems.size() > 0) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                // For option 6 the selected account's IBAN goes with the cancel request; for every
                // other option an empty string is sent.
                BankApi.cancelOrder(context, selectedItems.get(0).getFintranbr(),
                        option == 6 ? AccountStore.getInstance().getSelectedAccount().getIban() : "",
                        Integer.parseInt(selectedItems.get(0).getValuta()));

            } else {
                Toast.makeText(context, getString(R.string.error_no_item_selected), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Runs from onCreateView after ButterKnife binding, so the bound views exist. It needs
     * navigationListener and the uri argument to be set, since both are used without a null check.
     */
    private void setupContent() {
        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_reverse_text").build());
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title"))
                title = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title");

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"))
                uri = Uri.parse(getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"));

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_option"))
                option = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_option");

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_filter"))
                filter = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_filter");
        }

        // The working range starts at the account filter's start and ends now; the label below
        // shows the filter's own start and end.
        dateFrom = AccountStore.getInstance().getAccountFilter().getDateFrom(context);
        dateTo = DateStringUtils.currentTimeMillis();

        // The adapter is created once and reused when the view is rebuilt, so its rows and
        // selection carry over and option and filter only take effect on the first call.
        if(adapter == null) adapter = new PaymentOrderAdapter(context, option, filter);
        mListViewContent.setAdapter(adapter);
        adapter.setListener(this);
        if(uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_show")) {
            mTextViewFilter.setVisibility(View.VISIBLE);
            mTextViewFilter.setText(getString(R.string.period_range,
                    DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateFrom(context), AppConstants.DATE_FORMAT),
                    DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateTo(), AppConstants.DATE_FORMAT)));
        }
        if(adapter != null) {
            // Only options 0 and 1 use the selection bar and total; the button reads deselect-all
            // when every row is already selected and the list is not empty.
            if(option == 0 || option == 1) {
                mRelativeLayoutSelectAll.setVisibility(adapter.getSelectedItems().size() > 0 ?  View.VISIBLE : View.GONE);
                mTotalSumTextView.setText(DateStringUtils.formatAmount(adapter.getTotalAmount()));
                if (adapter.getSelectedPositions().size() == adapter.getCount() && adapter.getSelectedPositions().size() > 0) {
                    mSelectAllButton.setText(getString(R.string.deselect_all));
                }
            }
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mTVempty.setText(R.string.empty_orders);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        BankApi.getKycCountries(requireContext());
    }

    /**
     * Puts all four values into the arguments bundle, which setupContent, onResume, getTitle and
     * getUri read back, so they survive fragment recreation.
     */
    public static PaymentOrderStatePageFragment newInstance(String title, String uri, int option, int filter) {
        Bundle bundle = new Bundle();
        bundle.putString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title", title);
        bundle.putString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri", uri);
        bundle.putInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_option", option);
        bundle.putInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_filter", filter);

        PaymentOrderStatePageFragment f = new PaymentOrderStatePageFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Pays the orders in signedBrs one at a time. Each response to setPaymentOrder arrives in
     * onResponsePaid, which calls this again. signedBrs must not be null when this is called.
     */
    private void processNextSignedOrder() {
        // Sends the order at processedCount with the session currency code; once every entry has a
        // response, shows one summary and resets the batch state.
        if (signedBrs.length > processedCount) {
            int brId = signedBrs[processedCount];
            BankApi.setPaymentOrder(context, brId, OrderSession.getInstance().getCurrencyCode(), null, null);
        } else {
            // With no successes the no-signed-orders text is shown; otherwise the plural text gets
            // successCount, pendingCount and failureCount in that order, e.g. counts 2, 3 and 1
            // fill its three slots as 2, 3, 1.
            String message = successCount == 0 ?
                    getString(R.string.no_signed_orders) :
                    String.format(getString(R.string.payment_order_success_plural), successCount, pendingCount, failureCount);
            startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message", message));
            // With signedBrs null, onResponsePaid skips the batch steps until a new batch is set.
            signedBrs = null;
            processedCount = 0;
            successCount = failureCount = pendingCount = 0;

        }
    }

    /**
     * Checking the same position twice stores it twice, and one uncheck removes only one copy.
     */
    @Override
    public void onItemChecked(boolean checked, int position) {
        if (checked)
            selectedIds.add(position);
        else
            selectedIds.remove((Integer) position);
    }

    /**
     * Prefers the argument over the field; getArguments() must be non-null here, since it is
     * called without the check setupContent and onResume make.
     */
    public String getTitle() {
        if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title"))
            return getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title");
        return title;
    }

    public Uri getUri() {
        if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"))
            return Uri.parse(getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"));
        return uri;
    }



    /**
     * Passes the flag to the adapter's select-all toggle; when true it also reloads the data and
     * redraws the list, then refreshes the empty view. Before the adapter exists only the flag is
     * stored.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if(adapter != null) {
            adapter.onSelectAllToggled(selectable);

            if(this.selectable) {
                adapter.loadData();
                mListViewContent.invalidate();
                mListViewContent.invalidateViews();
            }
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mTVempty.setText(R.string.empty_orders);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapter callback after a selection change: it updates the button text, moves the selection
     * bar, and always ends by redrawing the total with the pop animation.
     */
    @Override
    public void onTotalChanged(boolean hasItemsSelected) {
        if(!hasItemsSelected) {
            mSelectAllButton.setText(getString(R.string.select_all));
        }
        // Tested after the first check, so when every row is selected the deselect-all text wins;
        // with an empty list both sizes are 0 and this branch also applies.
        if(adapter.getSelectedItems().size() == adapter.getCount()) {
            mSelectAllButton.setText(R.string.deselect_all);
        }
        // Slides the bar in when the first row of a list with several rows is picked.
        if(adapter.getSelectedItems().size() == 1 && adapter.getCount() > 1) {
            mRelativeLayoutSelectAll.setVisibility(View.VISIBLE);
            mRelativeLayoutSelectAll.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        } else if (adapter.getSelectedItems().size() == 0) {
            // INVISIBLE keeps the bar's layout space while it slides down by its own height;
            // onAnimationEnd then sets GONE.
            mRelativeLayoutSelectAll.setVisibility(View.INVISIBLE);
            mRelativeLayoutSelectAll.animate().translationY(mRelativeLayoutSelectAll.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRelativeLayoutSelectAll.setVisibility(View.GONE);
                }
            });
        } else if (adapter.getSelectedItems().size() == 1 && adapter.getCount() == 1) {
            mRelativeLayoutSelectAll.setVisibility(View.VISIBLE);
            mRelativeLayoutSelectAll.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            // With a single row, selecting it is treated as selecting all, so the total is
            // recalculated and the button switches to deselect-all.
            adapter.selectAll();
            adapter.recalculateTotal();
            mTotalSumTextView.setText(DateStringUtils.formatAmount(adapter.getTotalAmount()));
            Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_view);
            mTotalSumTextView.startAnimation(myAnim);
            mSelectAllButton.setText(getString(R.string.deselect_all));
        }
        mTotalSumTextView.setText(DateStringUtils.formatAmount(adapter.getTotalAmount()));
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_view);
        mTotalSumTextView.startAnimation(myAnim);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the selectable page handles results, and only RESULT_OK ones; the request code
        // picks signing, direct payment or a reload for a new date range.
        if(selectable) {
            super.onActivityResult(requestCode, resultCode, data);
            if (DEBUG)
                Log.d(getLogTag(), "onActivityResult() -> result: " + resultCode + " request code: " + requestCode);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_PIN) {
                    // The progress dialog is posted 100 ms later on the main thread while
                    // signOrders is called at once; its response comes back in onResponseSigned.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (navigationListener != null) {
                                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                            }
                        }
                    }, 100);
                    ArrayList<OrderSignatureModel> selectedItems = adapter.getSelectedItems();
                    // Recorded here only, for the batch summary in processNextSignedOrder.
                    pendingCount = selectedItems.size();
                    BankApi.signOrders(context, selectedItems, -1);
                }
                if (requestCode == REQUEST_CODE_PIN_OPTION) {
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    ArrayList<OrderSignatureModel> selectedItems = adapter.getSelectedItems();
                    // Builds signedBrs from getBr of each selected row in selection order and
                    // starts the batch at index 0 without signing.
                    signedBrs = new int[selectedItems.size()];
                    for (int i = 0; i < signedBrs.length; i++) {
                        signedBrs[i] = selectedItems.get(i).getBr();
                    }
                    processedCount = 0;
                    processNextSignedOrder();
                }
                // This branch requires both extras to be present; the filter branch below reads
                // its extras without checking and falls back to the calendar's time.
                if (requestCode == REQUEST_CODE_DATE_PICKER && data.hasExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from") && data.hasExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to")) {
                    dateFrom = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", calendar.getTimeInMillis());
                    dateTo = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", calendar.getTimeInMillis());
                    mTextViewFilter.setText(getString(R.string.period_range, DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT), DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT)));
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    // dateTo is passed before dateFrom in this call; the reloaded orders reach the
                    // page through the bus.
                    BankApi.requestOrderSignature(context, dateTo, dateFrom, option, AccountStore.getInstance().getSelectedAccount().getIban(), String.valueOf(OrderSession.getInstance().getCurrencyCode()));
                }
                if (requestCode == REQUEST_CODE_DATE_FILTER) {
                    dateFrom = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_from", calendar.getTimeInMillis());
                    dateTo = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DateFilterDialogFragment.key_date_to", calendar.getTimeInMillis());
                    mTextViewFilter.setText(getString(R.string.period_range, DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT), DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT)));
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    BankApi.requestOrderSignature(context, dateTo, dateFrom, option, AccountStore.getInstance().getSelectedAccount().getIban(), String.valueOf(OrderSession.getInstance().getCurrencyCode()));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before setupContent, which writes to the bound views.
        View v = inflater.inflate(R.layout.fragment_account_details_transactions_page, container, false);
        ButterKnife.bind(this, v);
        setupContent();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends the filters-hide action whenever the view is destroyed, whether or not filters
        // were shown.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").build());
        }
    }

    @Subscribe
    public void onGetParametersResponse(ResponseGetParametersModel data) {
        // A null response, an empty parameter list or a null value leaves pinRequired unchanged
        // (false at start); any value other than "1" sets it false.
        if(data != null && !data.getParam().isEmpty() && data.getParam().get(0).getVrijednost() != null) {
            pinRequired = data.getParam().get(0).getVrijednost().equals("1");
        }
    }

    @Subscribe
    public void onReceiveCancel(ResponseCancelOrderModel data) {
        if(selectable) {
            if (DEBUG) {
                Log.d(getLogTag(), "onReceiveCancel() -> ");
            }
            // Removes adapter row 0, then continues the loop or, when no selection is left, drops
            // the stored rows for selectedIds, reloads, posts a MessageEvent and shows the success
            // message.
            adapter.removeItem(0);
            if (adapter.getSelectedItems().size() > 0) {
                payFirstSelected();
            } else {
                OrderSession.getInstance().removeServerDataItems(selectedIds, option);
                adapter.getSelectedPositions().clear();
                adapter.loadData();
                EventBus.getInstance().post(new MessageEvent());
                showMessageDialog(getString(R.string.payment_order_reversed_success), "", true);
                selectedIds.clear();
            }
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mTVempty.setText(R.string.empty_orders);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onReceiveFinish(OrderFinishEvent event) {
        // Only logs when DEBUG is set; it changes no state.
        if(selectable) {
            if (DEBUG) {
                Log.d(getLogTag(), "onReceiveFinish() -> ");
            }
        }
    }

    @Subscribe
    public void onReceiveHttpValidationFinished(HttpValidationEvent event) {
        if(DEBUG) {
            Log.d(getLogTag(), "onReceiveHttpValidationFinished() -> " + selectable);
        }
        // Reloads after validation; for options 0 and 1 a row count different from totalCount,
        // saved when a row was opened, makes the adapter adjust its selection around
        // selectedPosition and the total is redrawn.
        if(selectable) {
            adapter.loadData();
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mTVempty.setText(R.string.empty_orders);
                mRelativeLayoutSelectAll.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                if((option == 0 && adapter.getCount() != totalCount) || (option == 1 && adapter.getCount() != totalCount)) {
                    adapter.shiftSelectionAfterRemoval(selectedPosition);
                    mTotalSumTextView.setText(DateStringUtils.formatAmount(adapter.getTotalAmount()));
                }
            }
        }
    }

    @Subscribe
    public void onReceiveOnlyDateFilter(DateFilterEvent event) {
        // Uses this fragment as target, so the chosen dates come back through onActivityResult
        // with REQUEST_CODE_DATE_FILTER; this handler does not check selectable.
        DateFilterDialogFragment dialog = DateFilterDialogFragment.newInstance();
        dialog.setTargetFragment(PaymentOrderStatePageFragment.this, REQUEST_CODE_DATE_FILTER);
        dialog.show(getFragmentManager(), getLogTag());
    }

    @Subscribe
    public void onReceivePay(PayRequestEvent event) {
        if(selectable) {
            if (DEBUG) {
                Log.d(getLogTag(), "onReceivePay() -> ");
            }
            ArrayList<OrderSignatureModel> selectedItems = adapter.getSelectedItems();
            if (selectedItems.size() > 0) {
                double totalFee = 0;
                double totalAmount = 0;
                double balance = 0;
                int valuta = 191;
                int valnak = 191;
                boolean immediatePayment = false;
                // Fees and amounts are summed over all rows, while valuta, valnak and
                // immediatePayment come from the last row. For example amounts "100.00" and
                // "50.00" with fees 1 and 2 give totalAmount 150 and totalFee 3; a getSvota that
                // is not a number throws NumberFormatException.
                for (OrderSignatureModel item : selectedItems) {
                    totalFee += item.getIznosNak();
                    valuta = item.getValuta();
                    valnak = item.getValnak();
                    immediatePayment = item.getNaplata() == 1;
                    totalAmount += Double.parseDouble(item.getSvota());

                }

                // balance is getIznos of the account state whose getVal equals valuta; with no
                // match it stays 0, so any positive total fails the check below.
                for (StateModel stateModel : AccountStore.getInstance().getSelectedAccount().getStanje()) {
                    if (stateModel.getVal() == valuta) {
                        balance = stateModel.getIznos();
                        break;
                    }
                }
                // For hrk the amount plus fee must fit the balance: balance 152 against 150 plus 3
                // is refused. For eur the amount must fit the eur balance and the fee the hrk
                // balance; any other or unknown currency skips the check.
                if (AppConstants.Currency.fromCode(valuta) != null && AppConstants.Currency.fromCode(valuta).getCode() == AppConstants.Currency.hrk.getCode()) {
                    if (balance < totalAmount + totalFee) {
                        showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                        return;
                    }
                } else if (AppConstants.Currency.fromCode(valuta) != null && AppConstants.Currency.fromCode(valuta).getCode() == AppConstants.Currency.eur.getCode()) {
                    double balanceHrk = 0;

                    for (StateModel stateModel : AccountStore.getInstance().getSelectedAccount().getStanje()) {
                        if (stateModel.getVal() == AppConstants.Currency.hrk.getCode()) {
                            balanceHrk = stateModel.getIznos();
                        }
                    }
                    if (balance < totalAmount) {
                        showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                        return;
                    } else if (totalFee > balanceHrk) {
                        showMessageDialog(getString(R.string.error_insufficient_funds_fee_eur), "", true);
                        return;
                    }
                }

                // Requires fromCode(valuta) to be non-null, since toString is called on it
                // directly.
                String valutaString = AppConstants.Currency.fromCode(valuta).toString().toUpperCase();
                String valnakString;
                // A valnak of 0 falls back to the session currency's name, or an empty string when
                // that code has no Currency.
                if (valnak == 0) {
                    if(AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()) != null) {
                        valnakString = AppConstants.Currency.fromCode(OrderSession.getInstance().getCurrencyCode()).name().toUpperCase();
                    } else {
                        valnakString = "";
                    }
                } else {
                    valnakString = AppConstants.Currency.fromCode(valnak).toString().toUpperCase();
                }
                String totalFeeString = DateStringUtils.formatAmount(totalFee);
                String totalAmountString = DateStringUtils.formatAmount(totalAmount);
                // pinRequired and immediatePayment choose among three string resources; all take
                // the same five arguments: row count, amount, currency, fee and fee currency.
                String message = pinRequired ? (immediatePayment ? String.format(getString(R.string.pin_verification_title_option_902), selectedItems.size(), totalAmountString, valutaString, totalFeeString, valnakString) :
                        String.format(getString(R.string.pin_verification_title_option_902_immediate), selectedItems.size(), totalAmountString, valutaString, totalFeeString, valnakString)) :
                        String.format(getString(R.string.pin_verification_title_payments), selectedItems.size(), totalAmountString, valutaString, totalFeeString, valnakString);
                // Option 1 uses REQUEST_CODE_PIN_OPTION so the result pays the rows directly;
                // other options use REQUEST_CODE_PIN and sign first.
                startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), message), option == 1 ? REQUEST_CODE_PIN_OPTION : REQUEST_CODE_PIN);
                getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            } else {
                Toast.makeText(context, getString(R.string.error_no_item_selected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onReceiveReverse(ReverseEvent event) {
        // Asks for confirmation first; confirming starts the payFirstSelected and onReceiveCancel
        // loop, while cancel only dismisses.
        if(selectable) {
            if (DEBUG) {
                Log.d(getLogTag(), "onReceiveReverse() -> ");
            }
            if (adapter.getSelectedItems().size() > 0) {
                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.reverse_confirmation));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        payFirstSelected();
                    }
                });

                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                dialog.show();
                // getButton returns the buttons only after show(), so the colouring must come
                // after it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorBluePrimary));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.colorBluePrimary));
            } else {
                Toast.makeText(context, getString(R.string.error_no_item_selected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onResponsePaid(final ResponseSetOrderModel response) {
        // Handles one setPaymentOrder response: error codes 0 and 50 count as success and remove a
        // row, any other code counts as a failure.
        if(selectable) {
            Log.e(getLogTag(), "onResponsePaid() -> ");
            if (response.getErrorCode() == 0 || response.getErrorCode() == 50) {
                successCount++;
                // Removes row failureCount: with rows in batch order, rows that failed earlier
                // stay ahead of the one just paid.
                adapter.removeItem(failureCount);
            } else {
                failureCount++;
            }
            processedCount++;
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mTVempty.setText(R.string.empty_orders);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            if (signedBrs != null) {
                // processedCount 1 with length 1 marks a single-order batch, which ends here after
                // 200 ms. In a batch of three, each response takes the else branch with progress
                // 1, 2 and 3 of 3, and the third call of processNextSignedOrder shows the summary.
                if (processedCount == 1 && signedBrs.length == 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getInstance().post(new MessageEvent());
                            // On failure the server's error message is shown with a dialog whose
                            // positive answer sends a back press; on success the text depends on
                            // the transkey and on whether the code was 50.
                            if (failureCount > 0) {
                                showConfirmationDialog(true, response.getErrorMsg(), "",
                                        new SimpleConfirmationDialogFragment.ConfirmListener() {
                                            @Override
                                            public void onConfirm(boolean positive) {
                                                if (positive && navigationListener != null) {
                                                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                                                }
                                            }
                                        });
                            } else {
                                //display Transkey
                                if (TextUtils.isEmpty(response.getTranskey())) {

                                    if (response.getErrorCode() == 50) {
                                        startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.payment_order_succes_code_in_future)));
                                    } else {
                                        startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.payment_order_success)));
                                    }
                                } else {
                                    startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message", String.format(getString(R.string.payment_order_success_code), response.getTranskey())));
                                }
                            }
                            // Only the counters are reset here; signedBrs and processedCount keep
                            // their values until the next batch sets them.
                            successCount = 0;
                            failureCount = 0;
                            KentBank.getInstance().resetTimer();
                        }
                    }, 200);
                } else {
                    KentBank.getInstance().resetTimer();
                    EventBus.getInstance().post(new OrderProgressEvent(processedCount, signedBrs.length));
                    processNextSignedOrder();
                }
            }
        }
        // These steps run for every response, also when selectable is false: stored rows for
        // selectedIds are removed, the adapter reloads and the selection, bar and total are
        // cleared.
        OrderSession.getInstance().removeServerDataItems(selectedIds, option);
        adapter.getSelectedPositions().clear();
        adapter.loadData();
        selectedIds.clear();
        mRelativeLayoutSelectAll.setVisibility(View.GONE);
        mTotalSumTextView.setText("");
        adapter.resetTotal();
    }

    @Subscribe
    public void onResponseSigned(ResponsePayModel data) {
        if(selectable) {
            Log.e(getLogTag(), "onResponseSigned() -> ");
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }

            // The orders listed by getPotpisani become the batch, which starts at index 0.
            signedBrs = data.getPotpisani();
            processedCount = 0;
            processNextSignedOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the arguments the same way setupContent does.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title"))
                title = getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_title");

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"))
                uri = Uri.parse(getArguments().getString("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_uri"));

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_option"))
                option = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_option");

            if (getArguments().containsKey("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_filter"))
                filter = getArguments().getInt("com.gauss.kentbank.fragments.PaymentOrderStatePageFragment.bundle_key_filter");
        }
        // When the session currency code equals the eur code, the currency and title are hidden from the
        // action bar.
        if (OrderSession.getInstance().getCurrencyCode() == AppConstants.Currency.eur.getCode()) {
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_currency_hide").appendPath("com.gausss.kentbank.utils/action_bar_title_hide_text_whatever").build());
            }
        }
        // Half a second after resume, a ready OrderSession flag is consumed: it is set back to
        // false before the back press is requested, so one flag causes one back press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OrderSession.getInstance().isReady()) {
                    OrderSession.getInstance().setReady(false);
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                    }
                }
            }
        }, 500);
    }

    @OnClick(R.id.selectAllButton)
    public void onSelectAllButtonClick() {
        // Selects every row and shows the recalculated total unless all rows are already selected;
        // otherwise clears the selection and total and slides the bar out.
        if(adapter.getSelectedPositions().size() != adapter.getCount() && !adapter.isAllSelected()) {
            adapter.selectAll();
            adapter.recalculateTotal();
            mTotalSumTextView.setText(DateStringUtils.formatAmount(adapter.getTotalAmount()));
            Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_view);
            mTotalSumTextView.startAnimation(myAnim);
            mSelectAllButton.setText(getString(R.string.deselect_all));
        } else {
            adapter.clearSelection();
            mSelectAllButton.setText(getString(R.string.select_all));
            adapter.resetTotal();
            // Made visible first so the slide-out can be seen; onAnimationEnd hides it again.
            mRelativeLayoutSelectAll.setVisibility(View.VISIBLE);
            mRelativeLayoutSelectAll.animate().translationY(mRelativeLayoutSelectAll.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRelativeLayoutSelectAll.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onItemClicked(TemplateModel model, int position) {
        // Opens the clicked row for editing only when selectable and the model is non-null;
        // otherwise it only hides the selection bar.
        if(selectable && model != null) {
            if (DEBUG)
                Log.d(getLogTag(), "OnItemSelected() -> ");
            if (navigationListener != null) {
                // The template is stored in OrderSession with its getIBANpr upper-cased.
                if (model.getIBANpr() != null)
                    model.setIBANpr(model.getIBANpr().toUpperCase());

                OrderSession.getInstance().setTemplate(model);
                // An empty valuta becomes the hrk code, a non-numeric one is mapped through
                // fromName, and a numeric code with no Currency falls back to the default account
                // state's getVal; for example "eur" becomes eur's code.
                String valuta = String.valueOf(TextUtils.isEmpty(model.getValuta()) ? AppConstants.Currency.hrk.getCode() : model.getValuta());
                valuta = DateStringUtils.isNumeric(valuta) ? valuta : String.valueOf(AppConstants.Currency.fromName(valuta).getCode());
                int code = AppConstants.Currency.fromCode(Integer.parseInt(valuta)) == null ? AccountStore.getInstance().getDefaultState().getVal() : Integer.parseInt(valuta);
                PaymentOrderFragment fragment = PaymentOrderFragment.newInstance(DateStringUtils.capitalize(getString(R.string.payment_order_edit)), AppConstants.Currency.fromCode(code).name().toUpperCase(), false);
                fragment.withMode(AppConstants.FragmentMode.edit_mode);

                // Options 0 and 1 open the editor with reverse enabled.
                if(option == 0 || option == 1) {
                    fragment.withReverse(true);
                }
                int[] states = AppConstants.OrderState.getPageTypes(OrderSession.getInstance().getSigner().getValue());
                // Adds the same action path once for each page type returned for the signer.
                for (int state : states) {
                    SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_payment_order");
                }
                // Saved for onReceiveHttpValidationFinished, which compares the row count after
                // the edit with this one.
                totalCount = adapter.getCount();
                navigationListener.showFragment(fragment);
                selectedPosition = position;
            }
        } else {
            mRelativeLayoutSelectAll.setVisibility(View.GONE);
        }
    }
}
