/*
 * Shows a currency exchange rate model in a fragment container under a toolbar themed from session
 * state. createIntent packs an account type and the model into extras. onCreate inflates and binds
 * the views, then readExtras applies the view mode and toolbar colors and pushes
 * ExchangeRatesListFragment as the first fragment. Further fragments arrive through showFragment
 * and stack in the same container. Back handling finishes the activity instead of popping the
 * stack's last entry.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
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

import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.ExchangeRatesListFragment;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class ExchangeRatesActivity extends BaseActivity {

  /**
   * Extra keys are private, so extras should be built through createIntent.
   */
  private static final String BUNDLE_KEY_ACCOUNT_TYPE =
      "com.gauss.kentbank.activities.ExchangeRatesActivity.bundle_key_account_type";

  private static final String BUNDLE_KEY_ACCOUNT_DATA =
      "com.gauss.kentbank.activities.ExchangeRatesActivity.bundle_key_account_data";

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; the model travels as a
   * Parcelable extra and is cast back in readExtras.
   */
  public static Intent createIntent(Context context, int accountType,
      ResponseCurrencyExchangeRateModel model) {
    Intent intent = new Intent(context, ExchangeRatesActivity.class);
    intent.putExtra(BUNDLE_KEY_ACCOUNT_TYPE, accountType);
    intent.putExtra(BUNDLE_KEY_ACCOUNT_DATA, model);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  @BindView(R.id.textViewToolbarTitle)
  TextView mTextViewToolbarTitle;
  @BindView(R.id.imageViewBackButton)
  ImageView mImageViewBackButton;
  @BindView(R.id.frameLayoutFragmentContainer)
  FrameLayout mFrameLayoutFragmentContainer;
  @BindView(R.id.relativeLayoutToolbar)
  RelativeLayout mRelativeLayoutToolbar;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.textViewReverse)
  TextView mTextViewReverse;

  /**
   * Activity initialisation.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payments);
    // Binding must come before readExtras, which writes to the bound views.
    ButterKnife.bind(this);

    readExtras();
  }

  private void readExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Each extra is handled independently: with only the model, the toolbar keeps its layout
      // colors and the reverse label stays visible; with only the account type, no fragment is
      // shown.
      if (bundle.containsKey(BUNDLE_KEY_ACCOUNT_TYPE)) {
        // The view mode lives in the AccountStore singleton, so it stays in effect for other code
        // that reads it after this screen.
        AccountStore.getInstance()
            .setViewMode(bundle.getInt(BUNDLE_KEY_ACCOUNT_TYPE));
        // The int returned by SessionManager.getPageIndex() is passed as a color to each toolbar
        // part so they all match.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewReverse.setVisibility(View.GONE);
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }
      }
      if (bundle.containsKey(BUNDLE_KEY_ACCOUNT_DATA)) {
        // pushFirstFragment starts the container's stack; later fragments come through
        // showFragment.
        FragmentNavigator.pushFirstFragment(
                ExchangeRatesListFragment.newInstance((ResponseCurrencyExchangeRateModel) bundle.getParcelable(BUNDLE_KEY_ACCOUNT_DATA)), mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
      }
    }
  }

  /**
   * Fragment handling.
   */
  @Override
  public void showFragment(BaseFragment fragment) {
    super.showFragment(fragment);

    // The container id comes from the bound view, so this relies on ButterKnife.bind having run in
    // onCreate.
    FragmentNavigator.pushFragment(fragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
  }

  @Override
  public void setToolbarTitle(String title) {
    super.setToolbarTitle(title);

    mTextViewToolbarTitle.setText(title);
  }

  @OnClick(R.id.imageViewBackButton)
  public void onClickBackButton() {
    onBackPressed();
  }

  /**
   * Back button handling.
   */
  @Override
  public void onBackPressed() {
    if (DEBUG) {
      Log.d(getLogTag(), "onBackPressed() -> back stack count: " + getSupportFragmentManager().getBackStackEntryCount());
    }
    // With one entry left, a pop would leave the container blank, so the activity finishes and
    // slides out with the reverse animations instead. Example: at a count of 2, back pops one
    // entry; at a count of 1, back finishes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
      overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
    } else {
      super.onBackPressed();
    }

  }
}
