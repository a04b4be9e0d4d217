/*
 * Runs a currency conversion screen: the user picks an account, a source currency that account
 * holds, a target currency and one of the two amounts, and the server works out the other amount
 * and the rates. Server replies arrive as Otto bus events handled by the @Subscribe methods, so
 * the steps chain through them: exchange rates, then accounts, then conversion quotes, then
 * setConversion, a PIN check in VerifyPinActivity, signPayOrder and a final confirmation request.
 * The exchange-rate list must arrive before the account list, because building the source currency
 * list searches it. Shared fields hold the selected account, the two currency models, both amounts
 * and the transaction number that passes from setConversion to signPayOrder.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.callbacks.AccountSelectionListener;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseConversionConfirmModel;
import com.rensavel.kentbank.models.ResponseConversionModel;
import com.rensavel.kentbank.models.ResponseCurrencyConversionModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Acts as listener for the currency picker, account picker and confirmation dialogs, which call
 * back into this activity. A pair of checkboxes decides which amount is typed in and which one the
 * server fills in. The selling amount goes with the source currency and the buying amount with the
 * target currency, in both setConversion and signPayOrder.
 */
public class CurrencyConversionActivity extends BaseActivity implements CurrencyPickerDialogFragment.ExchangeRateSelectionListener, AccountSelectionListener, SimpleConfirmationDialogFragment.ConfirmListener {

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// VIEWS
	@BindView(R.id.buttonEntry)
    ButtonCustom mButtonEnter;

    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;

    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;

    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.textViewToolbarOwner)
    TextViewCustom mTextViewToolbarOwner;

    @BindView(R.id.textViewToolbarIBAN)
    TextViewCustom mTextViewToolbarIBAN;

    /**
     * Source currency label and its per-unit rate, both filled by onExchangeRateSelected.
     */
    @BindView(R.id.textViewCurrencyFrom)
    TextViewCustom mTextViewCurrencyFrom;

    @BindView(R.id.textViewCurrencyFromRate)
    TextViewCustom mTextViewCurrencyFromRate;

    /**
     * Target currency label and its per-unit rate, both filled by onExchangeRateSelected.
     */
    @BindView(R.id.textViewCurrencyTo)
    TextViewCustom mTextViewCurrencyTo;

    @BindView(R.id.textViewCurrencyToRate)
    TextViewCustom mTextViewCurrencyToRate;

    @BindView(R.id.textViewCurrencyFromTitle)
    TextViewCustomColored mTextViewCurrencyFromTitle;

    @BindView(R.id.editTextBuyingCurrencyAmount)
    EditTextCustom mEditTextBuyingCurrency;

    @BindView(R.id.editTextSellingCurrencyAmount)
    EditTextCustom mEditTextSellingCurrency;

    /**
     * Mode switches; the checked box marks which amount the user types, and the mode methods keep
     * the checked one from being tapped off.
     */
    @BindView(R.id.checkBoxBuyingCurrency)
    AppCompatCheckBox mCheckBoxBuyingCurrency;

    @BindView(R.id.checkBoxSellingCurrency)
    AppCompatCheckBox mCheckBoxSellingCurrency;

    @BindView(R.id.linearLayoutCurrencyExchange)
    LinearLayout mLinearLayoutCurrencyExchange;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    //------------------------------------------------------------------------------------------------------------------------------------------------
	// VARIABLES

    private ArrayList<CurrencyExchangeRateModel> exchangeRates;
    /**
     * exchangeRates (above) is the server rate list plus the home currency and feeds the target
     * picker. selectableCurrencies is rebuilt by setSelectedAccount from the account's balances
     * and feeds the source picker. Both are null until their responses arrive.
     */
    private ArrayList<CurrencyExchangeRateModel> selectableCurrencies;

    /**
     * Set by onExchangeRateSelected; fromCurrency is also reset to null when a newly selected
     * account holds no balance in it. onReciveConversion overwrites their rate fields with the
     * quoted rates.
     */
    private CurrencyExchangeRateModel fromCurrency;
    private CurrencyExchangeRateModel toCurrency;

    /**
     * Compared by reference in setSelectedAccount, so choosing the same object again changes
     * nothing.
     */
    private AccountModel selectedAccount;

    /**
     * Filled by onAccountsReceived; the account picker opens only when this has entries.
     */
    private ArrayList<AccountModel> accounts;

    /**
     * The typed side is read from its field in requestConversion and the other side comes from the
     * conversion response. Both are rounded to two decimals before Enter is enabled, and these
     * values are then sent by setConversion and signPayOrder.
     */
    private double sellingAmount;
    private double buyingAmount;
    /**
     * This is the number returned by setConversion, which is passed back to signPayOrder.
     */
    private int transactionNumber;

    /**
     * Passed to onFragmentInteraction each time the progress dialog is wanted; built once and
     * reused.
     */
    private Uri.Builder progressDialogUri = new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog");

    /**
     * Soft keyboard state as detected by the layout listener in initViews; a change from true to
     * false triggers a conversion request.
     */
    private boolean keyboardShown;

    /**
     * Stops quick repeated taps from opening a second currency picker; cleared on resume, on back,
     * on detach and after a currency is chosen.
     */
    private boolean pickerOpen = false;

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// LIFE CYCLE
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before initViews touches any of the @BindView fields.
		setContentView(R.layout.activity_currency_exchange);
		ButterKnife.bind(this);

        initViews();
	}

    /**
     * Clears the picker guard on return, so the pickers can open again even if a dialog closed
     * without calling back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pickerOpen = false;
    }

    /**
     * When finishing, plays the reverse slide animation in place of the default exit transition.
     */
    @Override
	protected void onPause() {
		super.onPause();

		if(isFinishing()) {
			overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
		}

	}

    @Override
    public void onBackPressed() {
        pickerOpen = false;
        super.onBackPressed();
    }

	/**
	 * Only clears the picker guard, so a picker closed without a selection does not block the next
	 * one.
	 */
	@Override
	public void onDetached() {
        pickerOpen = false;
	}


	//------------------------------------------------------------------------------------------------------------------------------------------------
	// SETUP
	/**
	 * Initialize screen views
	 */
	private void initViews() {

        // Requests the progress dialog only when one exists and is not already visible; the
        // request near the end of setup is made without this check.
        if(progressDialog != null && !progressDialog.isShowing()) {
            onFragmentInteraction(progressDialogUri.build());
        }

        mEditTextBuyingCurrency.enableAmountFormat();
        mEditTextSellingCurrency.enableAmountFormat();

        // Starts in selling mode. ButterKnife is already bound, so if the layout leaves this box
        // unchecked, checking it fires onToggled, which runs selectSellingMode and
        // updateConversion; the latter sends nothing yet because no currencies are chosen.
        mCheckBoxSellingCurrency.setChecked(true);
        mCheckBoxSellingCurrency.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayPrimary));


        mTextViewCurrencyFromTitle.setText(DateStringUtils.capitalize(mTextViewCurrencyFromTitle.getText().toString()));
        // Moves focus to the container so that no amount field starts out focused.
        mEditTextSellingCurrency.clearFocus();
        mLinearLayoutCurrencyExchange.requestFocus();

        mTextViewToolbarTitle.setText(DateStringUtils.capitalize(getString(R.string.conversion_value)));
        // The toolbar, title, back button and, on API 21 and later, the status bar all take the
        // color from SessionManager's page index.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());

        // Changing status bar color
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        onFragmentInteraction(progressDialogUri.build());

        // The flow runs as rates first, then accounts 500 ms later in onExchangeRatesReceived,
        // then the account selection. The order matters because setSelectedAccount looks up
        // source currencies in exchangeRates.
        BankApi.getExchangeRate(getApplicationContext(), DateStringUtils.formatDateMillis(DateStringUtils.currentTimeMillis(), AppConstants.DATE_FORMAT));


        final LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayoutCurrencyExchange);

        // Detects the soft keyboard closing and requests a new conversion then
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                layout.getWindowVisibleDisplayFrame(r);
                int screenHeight = layout.getRootView().getHeight();
                // Example: a root view 2000 px high whose visible frame ends at 1200 gives 800 px,
                // above the 300 px threshold, so the keyboard counts as open. A frame ending at
                // 1950 gives 50 px and counts as closed.
                double keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15d) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard open
                    keyboardShown = true;
                } else {
                    // keyboard closed
                    if(keyboardShown) {
                        // Runs once per close, on the first layout after the keyboard goes away,
                        // so dismissing the keyboard in any way after typing an amount asks for a
                        // fresh quote.
                        updateConversion();
                    }

                    keyboardShown = false;
                }
            }
        });

        // Both amount fields share the same maximum length, taken from resources.
        mEditTextBuyingCurrency.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});
        mEditTextSellingCurrency.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});

    }

    /**
     * Single entry point used by the keyboard listener, the checkbox toggles, the editor actions
     * and currency selection.
     */
    private void updateConversion() {
        requestConversion();
    }

    private void requestConversion() {

        // Nothing is sent until both currencies are chosen, so the progress dialog is requested
        // only in that case too.
        if(fromCurrency != null && toCurrency != null && progressDialog != null && !progressDialog.isShowing()) {
            onFragmentInteraction(progressDialogUri.build());
        }

        if(fromCurrency != null && toCurrency != null) {
            // Mode 1 sends the selling amount with a zero buying amount, and mode 2 does the
            // reverse. Example: typing 100.456 in selling mode sends 100.46, 0.0 and 1. The reply
            // arrives in onReciveConversion.
            if (mCheckBoxSellingCurrency.isChecked()) {
                sellingAmount = mEditTextSellingCurrency.getAmountAsDouble();
                BankApi.calculateCurrencyConversion(this, fromCurrency.getSifval(), toCurrency.getSifval(),
                        roundToTwoDecimals(sellingAmount), 0.0, 1);
            } else if (mCheckBoxBuyingCurrency.isChecked()) {
                buyingAmount = mEditTextBuyingCurrency.getAmountAsDouble();
                BankApi.calculateCurrencyConversion(this, fromCurrency.getSifval(), toCurrency.getSifval(),
                        0.0, roundToTwoDecimals(buyingAmount), 2);
            }
        }

    }

    /**
     * Handles the IME Done action: drops focus, hides the keyboard and asks for a quote. If the
     * layout listener had seen the keyboard open, hiding it also makes that listener call
     * updateConversion.
     */
    private EditTextCustom finishEditing(EditTextCustom editText) {
        editText.clearFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextBuyingCurrency.getWindowToken(), 0);

        updateConversion();
        return editText;
    }

    /**
     * Shows the Currency picker dialog
     *
     * @param requestCode
     * @param currencies
     */
    private void showCurrencyPicker(int requestCode, ArrayList<CurrencyExchangeRateModel> currencies) {
        // The request code is the id of the label that opened the picker. It comes back as viewId
        // in onExchangeRateSelected, which uses it to tell source from target.
        CurrencyPickerDialogFragment currencyPickerDialogFragment = CurrencyPickerDialogFragment.newInstance(requestCode, currencies);
        currencyPickerDialogFragment.setExchangeRateListener(this);
        currencyPickerDialogFragment.show(getSupportFragmentManager(), "com.gauss.kentbank.activities.CurrencyConversionActivity.request_code_currency_picker");
    }

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// CALLBACKS

    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton(){
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onBackButtonPressed() -> "); }

        onBackPressed();
    }

    @OnClick(R.id.buttonEntry)
    public void onClickEntry() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickEntry() -> "); }

        // While the keyboard is up, the first tap only hides it and the keyboard listener then
        // requests a new quote; a further tap is needed to submit.
        if(keyboardShown) {
            AndroidUtils.hideKeyboard(this, mButtonEnter);
        }

        else if(selectedAccount != null) {

			// pravo must be exactly 1 and blokiran anything other than 1 for the order to be sent;
			// otherwise a dismissible dialog names the check that failed.
			if(selectedAccount.getPravo() == 1) {

				if (selectedAccount.getBlokiran() != 1) {

                    onFragmentInteraction(progressDialogUri.build());

                    // Sends the amounts that onReciveConversion rounded, together with the quoted
                    // rates stored on the two currency models. The reply arrives in
                    // onReceiveSetConversion.
                    BankApi.setConversion(getApplicationContext(), sellingAmount, buyingAmount, selectedAccount.getIban(), fromCurrency.getKupovniDev(), toCurrency.getProdajniDev(), fromCurrency.getSifval(), toCurrency.getSifval());
				} else {
					SimpleConfirmationDialogFragment.createDismissible(getString(R.string.blocked_account), "", true)
							.show(getSupportFragmentManager(), getLogTag());
				}

			} else {

				SimpleConfirmationDialogFragment.createDismissible(getString(R.string.no_rights_error), "", true).show(getSupportFragmentManager(), getLogTag());
			}
		}
    }

    @OnClick({R.id.textViewCurrencyFrom, R.id.linearLayoutCurrencyFrom})
    public void onClickCurrencyFromSelected() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickCurrencyFromSelected() -> "); }

        // The source picker lists only the currencies the selected account holds.
        if(!pickerOpen) {
            pickerOpen = true;
            showCurrencyPicker(R.id.textViewCurrencyFrom, selectableCurrencies);
        }
    }

    @OnClick({R.id.textViewCurrencyTo, R.id.relativeLayoutCurrencyTo})
    public void onClickCurrencyToSelected() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickCurrencyToSelected() -> "); }

        // The target picker offers the full rate list, including the appended home currency.
        if(!pickerOpen) {
            pickerOpen = true;
            showCurrencyPicker(R.id.textViewCurrencyTo, exchangeRates);
        }
    }

    @OnClick(R.id.editTextSellingCurrencyAmount)
    public void onClickSelling() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickSelling() -> "); }

        // Tapping a field empties it so a new amount can be typed; the other field keeps its value
        // until the next quote.
        mEditTextSellingCurrency.setText("");
    }

    @OnClick(R.id.editTextBuyingCurrencyAmount)
    public void onClickBuying() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickBuying() -> "); }

        mEditTextBuyingCurrency.setText("");
    }

    @OnClick(R.id.linearLayoutAccountContent)
    public void onClickAccount() {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onClickAccount() -> "); }

        // Skips the picker while accounts are not loaded or the list is empty; the choice comes
        // back through onAccountSelected.
        if(accounts != null && accounts.size() != 0) {
            AccountPickerDialogFragment accountPickerDialogFragment = new AccountPickerDialogFragment();
            accountPickerDialogFragment.setAccounts(accounts);
            accountPickerDialogFragment.setSelectionListener(this);
            accountPickerDialogFragment.show(getSupportFragmentManager(), getLogTag());
        }

    }

    @OnCheckedChanged({R.id.checkBoxSellingCurrency, R.id.checkBoxBuyingCurrency})
    public void onToggled(CompoundButton checkBoxSelected, boolean checked) {

        // Only the box that became checked is handled, so the unchecking done inside the mode
        // methods is ignored here. Checking selling clears the buying field and switches to
        // selling mode, and checking buying does the reverse; each then asks for a new quote.
        if(checked) {

            if (checkBoxSelected != mCheckBoxBuyingCurrency) {
                mEditTextBuyingCurrency.setText("");
                selectSellingMode();
                updateConversion();
            }
            if (checkBoxSelected != mCheckBoxSellingCurrency) {
                mEditTextSellingCurrency.setText("");
                selectBuyingMode();
                updateConversion();
            }
        }
    }

    @OnEditorAction(R.id.editTextSellingCurrencyAmount)
    public boolean onEditorActionSelling(int actionId) {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onEditorActionSelling() -> "); }

        // Returning false also leaves the action to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            finishEditing(mEditTextSellingCurrency);
        }
        return false;
    }

    @OnEditorAction(R.id.editTextBuyingCurrencyAmount)
    public boolean onEditorActionBuying(int actionId) {
        if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onEditorActionBuying() -> "); }

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            finishEditing(mEditTextBuyingCurrency);
        }
        return false;
    }

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// HELPERS

    public static Intent createIntent(Context context) {
        // The new-task flag allows this intent to be started from a context that is not an
        // activity.
        Intent intent = new Intent(context, CurrencyConversionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

	/**
	 * @return double value with 2 decimals
	 */
	private double roundToTwoDecimals(double value) {

		// Formats with the default locale, which may use a decimal comma, so a comma is turned
		// back into a point before parsing; %.2f adds no grouping separators. Example: 7.006
		// becomes "7.01" or "7,01", then 7.01.
		String amount = String.format("%.2f", value);
		amount = amount.replace(",", ".");

		return Double.parseDouble(amount);
	}

	/**
	 * Switches to buying mode: the buying amount becomes editable,
	 * the selling amount is locked and cleared.
	 */
	private void selectBuyingMode() {

		// Only the unchecked box stays clickable, so the user cannot tap the active box off and
		// leave neither one checked. Unchecking selling here fires onToggled with checked false,
		// which does nothing.
		mCheckBoxSellingCurrency.setClickable(true);
		mCheckBoxBuyingCurrency.setClickable(false);
		mCheckBoxSellingCurrency.setChecked(false);
        mCheckBoxSellingCurrency.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightGray));
        mCheckBoxBuyingCurrency.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayPrimary));

		mEditTextSellingCurrency.setEnabled(false);
		mEditTextSellingCurrency.setClickable(false);
		mEditTextSellingCurrency.setLongClickable(false);

		mEditTextBuyingCurrency.setEnabled(true);
		mEditTextBuyingCurrency.setClickable(true);
		mEditTextBuyingCurrency.setLongClickable(true);

		// Clears the field that the next quote will fill in again.
		mEditTextSellingCurrency.setText("");

	}

	/**
	 * Switches to selling mode: the selling amount becomes editable,
	 * the buying amount is locked and cleared.
	 */
	private void selectSellingMode() {

		// Mirror of selectBuyingMode with the two sides swapped.
		mCheckBoxBuyingCurrency.setClickable(true);
		mCheckBoxSellingCurrency.setClickable(false);
		mCheckBoxBuyingCurrency.setChecked(false);
        mCheckBoxBuyingCurrency.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightGray));
        mCheckBoxSellingCurrency.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGrayPrimary));

		mEditTextBuyingCurrency.setEnabled(false);
		mEditTextBuyingCurrency.setClickable(false);
		mEditTextBuyingCurrency.setLongClickable(false);

		mEditTextSellingCurrency.setEnabled(true);
		mEditTextSellingCurrency.setClickable(true);
		mEditTextSellingCurrency.setLongClickable(true);

		mEditTextBuyingCurrency.setText("");

	}

    private void setSelectedAccount(AccountModel accountModel) {

        if(BaseActivity.DEBUG) { Log.d(getLogTag(), "setSelectedAccount() -> " + accountModel.getIban()); }

        // Reference comparison: selecting the current account object again skips rebuilding the
        // currency list.
        if(this.selectedAccount != accountModel) {

            this.selectedAccount = accountModel;

            mTextViewToolbarOwner.setText(accountModel.getVlasnik());
            mTextViewToolbarIBAN.setText(accountModel.getIban());

            selectableCurrencies = new ArrayList<>();
            // only the currencies the account holds a balance in can be picked as source
            for (StateModel stateModel : accountModel.getStanje() != null ? accountModel.getStanje() : new ArrayList<StateModel>()) {
                // A balance in the hrk code gets a fresh model built from fixed values and the
                // uppercase hrk name, rather than a lookup in exchangeRates.
                if (stateModel.getVal() == AppConstants.Currency.hrk.getCode()) {

                    selectableCurrencies.add(new CurrencyExchangeRateModel(1.0, 1.0, 1, 1.0, 1.0, AppConstants.Currency.hrk.getCode(), 1.0, AppConstants.Currency.hrk.name().toUpperCase(), AppConstants.Currency.hrk.name().toUpperCase()));

                } else {
                    // Needs exchangeRates to be loaded already. A balance whose code has no rate
                    // entry adds nothing, and a code that appears twice in the rates is added
                    // twice.
                    for (CurrencyExchangeRateModel exchangeRateModel : exchangeRates) {
                        if (exchangeRateModel.getSifval() == stateModel.getVal()) {
                            selectableCurrencies.add(exchangeRateModel);
                        }
                    }
                }
            }
            // a source currency the new account holds no balance in is cleared
            if (fromCurrency != null) {
                // Example: switching from an account with EUR and USD balances to one with only
                // EUR keeps a chosen EUR source, but clears a chosen USD source and disables
                // Enter.
                boolean held = false;
                for (CurrencyExchangeRateModel currency : selectableCurrencies) {
                    if (currency.getSifval() == fromCurrency.getSifval()) {
                        held = true;
                    }
                }
                if (!held) {
                    fromCurrency = null;
                    mTextViewCurrencyFrom.setText(R.string.lbl_currency);
                    mTextViewCurrencyFromRate.setText("");
                    mButtonEnter.setEnabled(false);
                }
            }
        }
    }

	//------------------------------------------------------------------------------------------------------------------------------------------------
	// BUS HANDLING

	@Subscribe
	public void onDismissProgress(MessageEvent messageEvent) {
	}

	/**
	 * Selects the focused account, or the first one with balances if the focused one has none.
	 */
    @Subscribe
    public void onAccountsReceived(final ResponseAccountsRootModel responseAccountsRootModel) {

        // Picks the first account flagged with focus 1, or index 0 when none is flagged.
        accounts = responseAccountsRootModel.getRacRespResult().getPartije();
        if (accounts.size() > 0) {
            int focusedIndex = 0;
            for(int i = 0; i < accounts.size(); i++) {
                if(accounts.get(i).getFocus() == 1) {
                    focusedIndex = i;
                    break;
                }
            }

            AccountModel account = accounts.get(focusedIndex);
            // If the chosen account has no balances, the first account that has some replaces it
            // and is also stored in AccountStore; if no account has balances, the focused one is
            // kept. Example: with A (focus 0), B (focus 1, no balances) and C (with balances), C
            // is selected.
            if (account.getStanje() == null || account.getStanje().size() == 0) {
                for (AccountModel model : accounts) {
                    if (model.getStanje() != null && model.getStanje().size() > 0) {
                        AccountStore.getInstance().setSelectedAccount(model);
                        account = model;
                        break;
                    }
                }
            }
            // An account without rights (pravo 0) is still selected, but a message is shown, and
            // it points to another account when more than one exists.
            if (accounts.size() > 1 && account.getPravo() == 0) {
                SimpleConfirmationDialogFragment.createDismissible(getString(R.string.no_rights_different_account_error), "", true)
                        .show(getSupportFragmentManager(), getLogTag());

            } else if (accounts.size() < 2 && account.getPravo() == 0) {
                SimpleConfirmationDialogFragment.createDismissible(getString(R.string.no_rights_error), "", true)
                        .show(getSupportFragmentManager(), getLogTag());

            }

            setSelectedAccount(account);
        }

        // Posted even when the list is empty, after the transition-animation duration.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                EventBus.getInstance().post(new MessageEvent());
            }
        }, getResources().getInteger(R.integer.animation_duration_transition));

    }

	/**
	 * Fills in the counter amount and the rates returned for the requested conversion.
	 */
    @Subscribe
    public void onReciveConversion(ResponseCurrencyConversionModel currencyConversionModel) {

        // The response amount iznos fills whichever field was not typed in. The two quoted rates
        // overwrite the source buying rate and the target selling rate, and these are the rates
        // later sent with the order.
        if (mCheckBoxSellingCurrency.isChecked()) {
            mEditTextBuyingCurrency.setText(DateStringUtils.formatAmount(currencyConversionModel.getIznos()));
            buyingAmount = currencyConversionModel.getIznos();


            fromCurrency.setKupovniDev(currencyConversionModel.getTec1());
            toCurrency.setProdajniDev(currencyConversionModel.getTec2());

        } else if (mCheckBoxBuyingCurrency.isChecked()) {
            mEditTextSellingCurrency.setText(DateStringUtils.formatAmount(currencyConversionModel.getIznos()));
            sellingAmount = currencyConversionModel.getIznos();

            fromCurrency.setKupovniDev(currencyConversionModel.getTec1());
            toCurrency.setProdajniDev(currencyConversionModel.getTec2());

        }

        // Enter stays disabled while either currency is missing, either amount is zero or either
        // field is empty. The amounts are rounded to two decimals only when the button gets
        // enabled. These are the values later sent by setConversion and signPayOrder.
        if (fromCurrency == null || toCurrency == null || sellingAmount == 0 || buyingAmount == 0 ||
                mEditTextBuyingCurrency.getText().toString().isEmpty() || mEditTextSellingCurrency.getText().toString().isEmpty()) {
            mButtonEnter.setEnabled(false);

        } else {

            // Example: a quote of 152.3349 is stored as 152.33, and a typed 20 stays 20.0.
            buyingAmount = roundToTwoDecimals(buyingAmount);
            sellingAmount = roundToTwoDecimals(sellingAmount);

            mButtonEnter.setEnabled(true);
        }

        // Posts an empty MessageEvent after the transition-animation delay, as onAccountsReceived
        // does.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EventBus.getInstance().post(new MessageEvent());
            }
        }, getResources().getInteger(R.integer.animation_duration_transition));
    }

    @Override
    public void onAccountSelected(AccountModel account) {

            // An account picked here can clear the source currency if the new account holds no
            // balance in it.
            setSelectedAccount(account);

    }

    @Override
    public void onExchangeRateSelected(int viewId, CurrencyExchangeRateModel currencyExchangeRateModel, String textViewValue) {

        if (viewId == R.id.textViewCurrencyFrom) {
            mTextViewCurrencyFrom.setText(textViewValue);
            // The label shows a per-unit rate, the buying rate divided by the parity, with six
            // decimals. Example: a rate of 750 at parity 100 gives 7.5 per unit.
            mTextViewCurrencyFromRate.setText(DateStringUtils.formatAmountSixDecimals(currencyExchangeRateModel.getKupovniDev() / currencyExchangeRateModel.getParitet()));
            fromCurrency = currencyExchangeRateModel;
            Double.parseDouble(mTextViewCurrencyFromRate.getText().toString().replace(",", "."));

        } else {
            mTextViewCurrencyTo.setText(textViewValue);
            mTextViewCurrencyToRate.setText(DateStringUtils.formatAmountSixDecimals(currencyExchangeRateModel.getProdajniDev() / currencyExchangeRateModel.getParitet()));
            toCurrency = currencyExchangeRateModel;
            Double.parseDouble(mTextViewCurrencyToRate.getText().toString().replace(",", "."));
        }
        // Clears the guard and requests a quote, which goes out only once both currencies are set.
        pickerOpen = false;
        updateConversion();
    }

    @Subscribe
    public void onExchangeRatesReceived(ResponseCurrencyExchangeRateModel exchangeRateModel) {

        // Replaces the list. The home currency entry, when sent, is appended so that it can be
        // picked as a target and matched in setSelectedAccount.
        exchangeRates = exchangeRateModel.getTecajdata();

        // the home currency is appended to the list of rates
        if(exchangeRateModel.getDomacaValuta() != null && exchangeRateModel.getDomacaValuta().size() > 0) {
            exchangeRates.add(exchangeRateModel.getDomacaValuta().get(0));
        }

        // Accounts for the current view mode are requested 500 ms later; setSelectedAccount relies
        // on exchangeRates having been set above.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                        if(progressDialog != null && !progressDialog.isShowing()) {
                            onFragmentInteraction(progressDialogUri.build());
                        }

                    BankApi.getAccounts(getApplicationContext(), AppConstants.AccountType.fromValue(AccountStore.getInstance().getViewMode()), AppConstants.AccountSubType.accounts);

            }
        }, 500);
    }

    @Subscribe
    public void onReceivePayments(ResponsePayModel payModel) {

        // When the reply lists signed ids, the first one is sent to getConversionConfirmation
        // after the transition delay; any other reply opens AlertActivity with the
        // insufficient-rights message.
        if (payModel.getPotpisani().length > 0) {

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BankApi.getConversionConfirmation(getApplicationContext(), payModel.getPotpisani()[0]);
                }
            }, getResources().getInteger(R.integer.animation_duration_transition));

        } else if (payModel.getErrorMsg() != null && payModel.getErrorMsg().equals("")){

            startActivity(AlertActivity.createMessageIntent(getApplicationContext(), "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.rights_inssuficient)));

        } else {
            startActivity(AlertActivity.createMessageIntent(getApplicationContext(), "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.rights_inssuficient)));

        }
    }

    @Subscribe
    public void onReceiveGetConversion(ResponseConversionConfirmModel getConversionConfirmModel) {

        // Error code 0 shows a success dialog with fintranbr appended to the message; otherwise
        // the server's message is shown. Either dialog reports back through onConfirm.
        if (getConversionConfirmModel.getErrorCode() == 0) {
            SimpleConfirmationDialogFragment.createWithToggle(true, getString(R.string.conversion_success_alternative) + String.valueOf(getConversionConfirmModel.getFintranbr()), "", this)
                    .show(getSupportFragmentManager(), "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.tag");
        } else {
            SimpleConfirmationDialogFragment.createWithToggle(false, getConversionConfirmModel.getErrorMsg(), "", this)
                    .show(getSupportFragmentManager(), "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.tag");
        }

    }

    @Override
    public void onConfirm(boolean top) {
        // true ends the screen; false empties both amount fields but keeps the account and
        // currencies, ready for another conversion.
        if (top) {
            finish();
        } else {
            mEditTextSellingCurrency.getText().clear();
            mEditTextBuyingCurrency.getText().clear();
        }
    }

    @Subscribe
    public void onReceiveSetConversion(ResponseConversionModel setConversionModel) {

	    if (BaseActivity.DEBUG) { Log.d(getLogTag(), "onReceiveSetConversion() -> " + setConversionModel.getBr()); }

        // On success, br is kept as transactionNumber for signPayOrder and a PIN check is started
        // with request code 1000; onActivityResult continues from there.
        if (setConversionModel.getErrorCode() == 0) {

	    	transactionNumber = setConversionModel.getBr();

            Intent intent = VerifyPinActivity.createMessageIntent(this, getString(R.string.tos_confirmation_conversion));
            EventBus.getInstance().post(new MessageEvent());
            startActivityForResult(intent, 1000);

        } else {

            startActivity(AlertActivity.createMessageIntent(getApplicationContext(), "com.gauss.kentbank.activities.AlertActivity.action_message", setConversionModel.getErrorMsg()));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(BaseActivity.DEBUG) { Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode); }

        // Only a successful PIN check for request 1000 goes on to signing; a cancelled check sends
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1000) {

            onFragmentInteraction(progressDialogUri.build());

            // Reuses the account, amounts, rates and currency codes of the setConversion call,
            // adding the current time and the stored transaction number. The reply comes to
            // onReceivePayments.
            BankApi.signPayOrder(getApplicationContext(), selectedAccount.getIban(), sellingAmount, fromCurrency.getKupovniDev(), fromCurrency.getSifval(), buyingAmount, toCurrency.getProdajniDev(), toCurrency.getSifval(), DateStringUtils.currentTimeMillis(), "", transactionNumber);

        }

    }

}
