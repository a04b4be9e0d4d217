/*
 * Hosts two calculator pages, annuity and savings, in a ViewPager with a tab strip, under a
 * toolbar colored from session state. onCreate inflates and binds the layout, and initViews colors
 * the toolbar, status bar and tabs, then builds the fragment list and pager adapter. onResume
 * refreshes the title. Page changes and back presses hide the soft keyboard, and a back-button tap
 * reaches the same path through onBackPressed. The slide-out transition is applied in onPause once
 * the activity is finishing.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.rensavel.kentbank.adapters.PrimaryPagerAdapter;
import com.rensavel.kentbank.fragments.AccountDetailsPageFragment;
import com.rensavel.kentbank.fragments.AnnuityCalculationFragment;
import com.rensavel.kentbank.fragments.SavingsCalculatorFragment;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.TabLayoutCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class FinancialCalculatorActivity extends BaseActivity {

  /**
   * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it; no extras are needed.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, FinancialCalculatorActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  @BindView(R.id.textViewToolbarTitle)
  TextView mTextViewToolbarTitle;
  @BindView(R.id.imageViewBackButton)
  ImageView mImageViewBackButton;
  @BindView(R.id.relativeLayoutToolbar)
  RelativeLayout mRelativeLayoutToolbar;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.viewPagerNavigation)
  ViewPager mViewPagerNavigation;
  @BindView(R.id.tabLayoutNavigation)
  TabLayoutCustom mTabLayoutNavigation;
  /**
   * Both are built in initViews and reused if already set, so the pager keeps the same fragments
   * for this instance.
   */
  private PrimaryPagerAdapter pagerAdapter;
  private ArrayList<AccountDetailsPageFragment> fragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_services);
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set on every resume rather than once, with the string passed through
    // DateStringUtils.capitalize.
    mTextViewToolbarTitle.setText(
        DateStringUtils.capitalize(getString(R.string.financial_calculator)));
  }

  private void initViews() {
    mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
    mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
    mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
    mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());
    // Window.setStatusBarColor exists only from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
    }
    mTabLayoutNavigation.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
    // Unselected tab text uses the gray resource, while the selected tab uses the session color
    // returned by getPageIndex.
    int gray = ContextCompat.getColor(this, R.color.colorGrayPrimary);
    mTabLayoutNavigation.setTabTextColors(gray, SessionManager.getInstance().getPageIndex());
    if (fragments == null) {
      fragments = new ArrayList<>();
      // Insertion order fixes the pages: index 0 is annuity and index 1 is savings, and each
      // fragment gets its title string.
      fragments.add(AnnuityCalculationFragment.newInstance(getString(R.string.annuity_calculation)));
      fragments.add(SavingsCalculatorFragment.newInstance(getString(R.string.savings_calculation)));
    }
    if (pagerAdapter == null) {
      pagerAdapter = new PrimaryPagerAdapter(getSupportFragmentManager(), fragments);
    }
    mViewPagerNavigation.setAdapter(pagerAdapter);

  }

  @Override
  public void onBackPressed() {
    // The keyboard is hidden before leaving, so an open input on a calculator page does not leave
    // it showing after the activity goes away.
    AndroidUtils.hideKeyboard(this, mImageViewBackButton);
    super.onBackPressed();
  }

  @OnClick(R.id.imageViewBackButton)
  public void onClickBackButton() {
    if (DEBUG) {
      Log.d(getLogTag(), "onClickBackButton() -> ");
    }
    onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // isFinishing separates a real exit from a pause caused by another screen, so the reverse
    // slide plays only on exit.
    if (isFinishing()) {
      overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
    }
  }

  @OnPageChange(R.id.viewPagerNavigation)
  public void onViewPagerPageChanged(int position) {
    // Reached through the page-selected listener, so a keyboard opened by a field on the page just
    // left is closed.
    AndroidUtils.hideKeyboard(getApplicationContext(), mViewPagerNavigation);
  }
}
