/*
 * Shows bank locations in two pager tabs, a map and a list, both built from one LocationModel list
 * passed through the intent that createIntent builds. onCreate binds the views and calls
 * initViews. initViews reads the list, tints the toolbar, status bar and tabs with the color
 * SessionManager returns from getPageIndex, and attaches a pager adapter holding the two page
 * fragments. If the intent has extras but no location list, a no-connection dialog appears, and
 * confirming it runs onBackPressed. Back finishes the activity when the fragment back stack holds
 * one entry and otherwise uses default handling.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.fragments.AccountDetailsPageFragment;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.LocationListFragment;
import com.rensavel.kentbank.fragments.LocationMapFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.adapters.PrimaryPagerAdapter;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.TabLayoutCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LocationServicesActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;

    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.viewPagerNavigation)
    ViewPager mViewPagerNavigation;

    @BindView(R.id.tabLayoutNavigation)
    TabLayoutCustom mTabLayoutNavigation;


    /**
     * Both this adapter and the fragment list are created once in initViews and reused if it runs
     * again on the same instance.
     */
    private PrimaryPagerAdapter pagerAdapter;
    private ArrayList<AccountDetailsPageFragment> pageFragments;
    private ArrayList<LocationModel> locations;

	/*
    * PRIVATE
	* */

    private void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {

            // This key must match the literal that createIntent writes; the two are separate
            // copies, so changing only one leaves locations null.
            if (bundle.containsKey("com.gauss.kentbank.activities.LocationServicesActivity.bundle_key_location_data")) {
                locations = bundle.getParcelableArrayList("com.gauss.kentbank.activities.LocationServicesActivity.bundle_key_location_data");
            }

            // When the intent has no extras at all, this block is skipped, so no dialog appears
            // and the fragments below receive null locations.
            if (locations == null) {
                SimpleConfirmationDialogFragment.createWithToggle(
                        true,
                        String.format(getString(R.string.no_connection),
                                getString(hr.abba.kovanica.R.string.app_name)), "", this).show(getSupportFragmentManager(), this.getLogTag());
            }
        }


        // The int from getPageIndex is passed straight to setBackgroundColor, so it is read as an
        // ARGB color, and all four views share the value SessionManager holds when this runs.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());

        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        mTabLayoutNavigation.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
        int numGrey = androidx.core.content.ContextCompat.getColor(this, R.color.colorGrayPrimary);
        // Unselected tabs use the grey resource and the selected tab uses the page color, the same
        // color as the indicator.
        mTabLayoutNavigation.setTabTextColors(numGrey, SessionManager.getInstance().getPageIndex());


        // The map is added first and the list second, so pager position 0 is the map; both get the
        // same locations reference, which may be null.
        if (pageFragments == null) {
            pageFragments = new ArrayList<>();
            pageFragments.add(LocationMapFragment.newInstance(getString(R.string.map).toUpperCase(), locations));
            pageFragments.add(LocationListFragment.newInstance(getString(R.string.locations_list).toUpperCase(), locations));
        }

        if (pagerAdapter == null) {
            pagerAdapter = new PrimaryPagerAdapter(getSupportFragmentManager(), pageFragments);
        }
        mViewPagerNavigation.setAdapter(pagerAdapter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context such as the
     * application context; the list travels as a parcelable array list extra.
     */
    public static Intent createIntent(Context context, ArrayList<LocationModel> locations) {
        Intent returnValue = new Intent(context, LocationServicesActivity.class);
        returnValue.putParcelableArrayListExtra("com.gauss.kentbank.activities.LocationServicesActivity.bundle_key_location_data", locations);
        returnValue.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return returnValue;
    }

	/*
	* PUBLIC
	* */

    @Override
    public void showFragment(BaseFragment baseFragment) {
        super.showFragment(baseFragment);
        FragmentNavigator.pushFragment(baseFragment, R.id.frameLayoutFragmentContainer, this.getSupportFragmentManager());
    }

    @Override
    public void onConfirm(boolean ignoreActivityFinish) {
        // Confirming the no-connection dialog goes through the same logic as the back key, so it
        // either finishes or pops one fragment.
        onBackPressed();
    }

    @Override
    public void setToolbarTitle(String screenTitle) {
        super.setToolbarTitle(screenTitle);
        mTextViewToolbarTitle.setText(screenTitle);
    }

    @Override
    public void onBackPressed() {
        // When getBackStackEntryCount() returns 1 the activity finishes; other values use the
        // default back handling.
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

	/*
	* OVERRIDES
	* */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_services);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.isFinishing()) {
            // The exit animation is applied only when the activity is really finishing, not when
            // another screen merely covers it.
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so it replaces any title a fragment set earlier through
        // setToolbarTitle.
        mTextViewToolbarTitle.setText(getString(R.string.location_services));
    }

	/*
	* LISTENERS
	* */

    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton() {
        // Logs only in debug builds; the tap itself is handled exactly like the system back key.
        if (BaseActivity.DEBUG) {
            Log.d(this.getLogTag(), "onClickBackButton() -> ");
        }
        this.onBackPressed();
    }

}
