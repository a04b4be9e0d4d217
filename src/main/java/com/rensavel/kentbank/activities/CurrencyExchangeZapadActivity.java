/*
 * Hosts the exchange-office screen. onCreate binds the layout, and when the intent has extras,
 * loadExchangeData applies an optional account type and toolbar colour, empties AccountStore's
 * list and asks BankApi for accounts. The reply arrives on the Otto handler onAccountListResults,
 * which fills AccountStore and pushes CurrencyExchangeZapadFragment into the frame container;
 * later fragments come through showFragment. Dialogs for an empty account list or a lost
 * connection report back through onConfirm, which goes back.
 */
package com.rensavel.kentbank.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.CurrencyExchangeZapadFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.AppConstants.AccountSubType;
import com.rensavel.kentbank.utils.AppConstants.AccountType;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CurrencyExchangeZapadActivity extends BaseActivity
    implements SimpleConfirmationDialogFragment.ConfirmListener {

  @BindView(R.id.frameLayoutFragmentContainer)
  FrameLayout mFrameLayoutFragmentContainer;

  @BindView(R.id.textViewToolbarTitle)
  TextView mTextViewToolbarTitle;

  @BindView(R.id.relativeLayoutToolbar)
  RelativeLayout mRelativeLayoutToolbar;

  @BindView(R.id.imageViewBackButton)
  ImageView mImageViewBackButton;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.textViewReverse)
  TextView mTextViewReverse;

  /**
   * Applies the account type passed in the intent extras and requests the account list.
   */
  private void loadExchangeData() {

    // With no extras nothing below runs: the title is not set and no accounts are requested.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("com.gauss.kentbank.activities.ExchangeRatesActivity.bundle_key_account_type")) {

        // The stored view mode is what the request below turns into an AccountType. Without this
        // key, the mode already held in AccountStore is used.
        AccountStore.getInstance()
            .setViewMode(extras.getInt("com.gauss.kentbank.activities.ExchangeRatesActivity.bundle_key_account_type"));
        // The getPageIndex value from SessionManager is applied as the colour of the toolbar
        // parts, the back button and, from Lollipop on, the status bar.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewReverse.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }
      }

      mTextViewToolbarTitle.setText(getString(R.string.exchange_office));

      // Until onAccountListResults stores the new list, AccountStore holds an empty list rather
      // than accounts from an earlier screen.
      AccountStore.getInstance().setAccounts(new ArrayList<>());

      BankApi.getAccounts(getApplicationContext(),
          AccountType.fromValue(AccountStore.getInstance().getViewMode()),
          AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()));
    }
  }

  @Subscribe
  public void onAccountListResults(ResponseAccountsRootModel responseAccountsModel) {

    // The full list and its first entry are both stored before the fragment is pushed, so the
    // fragment starts with a selected account. With no account there is nothing to exchange
    // from: the fragment, which reads the selected account at once, is not pushed, and the
    // dialog's answer leads back (onConfirm).
    AccountStore.getInstance().setAccounts(responseAccountsModel.getRacRespResult().getPartije());
    if (responseAccountsModel.getRacRespResult().getPartije().isEmpty()) {
      SimpleConfirmationDialogFragment.createWithToggle(true, getString(R.string.empty_accounts), "", this)
          .show(getSupportFragmentManager(), getLogTag());
      return;
    }
    AccountStore.getInstance().setSelectedAccount(responseAccountsModel.getRacRespResult().getPartije().get(0));

    FragmentNavigator.pushFragmentNoAnimation(new CurrencyExchangeZapadFragment(),
        mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
  }

  @Override
  public void showFragment(BaseFragment fragment) {
    super.showFragment(fragment);

    // Each fragment passed to showFragment is pushed on top in the same container. The first
    // fragment is pushed by onAccountListResults with pushFragmentNoAnimation instead.
    FragmentNavigator.pushFragment(fragment, mFrameLayoutFragmentContainer.getId(),
        getSupportFragmentManager());
  }

  @Override
  public void onConfirm(boolean positive) {
    // positive is ignored: either answer to the empty-accounts or no-connection dialog goes back.
    onBackPressed();
  }

  @Override
  public void setToolbarTitle(String title) {
    super.setToolbarTitle(title);
    mTextViewToolbarTitle.setText(title);
  }

  @Override
  public void onBackPressed() {
    if (BaseActivity.DEBUG) {
      Log.d(getLogTag(),
          "onBackPressed()" + " -> " + "back stack count: " + getSupportFragmentManager().getBackStackEntryCount());
    }

    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      super.onBackPressed();

    } else {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.imageViewBackButton)
  public void onClickBackButton() {

    // Wired to the toolbar back image by the view binding, so the toolbar arrow and the system
    // back key take the same path.
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must come before ButterKnife.bind, and bind before loadExchangeData, which
    // writes to the bound toolbar views.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payments);
    ButterKnife.bind(this);

    // Load data for account exchange
    loadExchangeData();
  }

  @Subscribe
  public void onNoInternetConnectionModel(NoInternetConnectionModel noInternetConnectionModel) {

    SimpleConfirmationDialogFragment.createWithToggle(true,
        String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)),
        "", this).show(getSupportFragmentManager(), getLogTag());
  }

}
