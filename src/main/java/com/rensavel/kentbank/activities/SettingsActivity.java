/*
 * Hosts the settings screen: it tints the toolbar and status bar, pushes SettingsFragment as the
 * root fragment, and routes toolbar clicks. The back button and dialog confirmations all go
 * through onBackPressed, which finishes instead of popping the last back-stack entry. Fragments
 * steer the activity through onFragmentInteraction, which shows or hides the filter icon, and
 * through setToolbarTitle and showFragment. The filter icon posts a DateFilterEvent on the shared
 * event bus. A NoInternetConnectionModel on the bus opens a confirmation dialog.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.DateFilterEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.SettingsFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class SettingsActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.frameLayoutFragmentContainer)
    FrameLayout mFrameLayoutFragmentContainer;
    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;
    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;
    @BindView(R.id.imageViewFilters)
    ImageView mFilterImage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textViewReverse)
    TextView mTextViewReverse;

    private void initToolbar() {
        // getPageIndex is used as a colour int for every toolbar view and for the status bar.
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewReverse.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mTextViewReverse.setVisibility(View.GONE);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // theme colour.
        if(Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        SettingsFragment fragment = new SettingsFragment();
        // The first fragment is pushed with a back-stack entry. onBackPressed finishes when
        // getBackStackEntryCount() returns 1 rather than popping that entry.
        FragmentNavigator.pushFirstFragment(fragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity Context.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        super.showFragment(fragment);
        // Later fragments stack in the same container above SettingsFragment, so back pops them
        // one at a time.
        FragmentNavigator.pushFragment(fragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

    @Override
    public void onConfirm(boolean toggleStatus) {
        // Any confirmation, such as the no-connection dialog, navigates back; the toggle value is
        // ignored.
        onBackPressed();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        super.onFragmentInteraction(uri);

        // Matched by substring of the URI path. A URI carrying neither marker leaves the filter
        // icon as it is.
        if (uri.getPath().contains("com.gauss.kentbank.utils/log_filter_off"))
            mFilterImage.setVisibility(View.GONE);

        if (uri.getPath().contains("com.gauss.kentbank.utils/log_filter_on"))
            mFilterImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(title);
        mTextViewToolbarTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        if (DEBUG) {
            Log.d(getLogTag(), "onBackPressed() -> back stack count: " + getSupportFragmentManager().getBackStackEntryCount());
        }
        if(getSupportFragmentManager().getBackStackEntryCount() == 1){
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton(){
        onBackPressed();
    }

    @OnClick(R.id.imageViewFilters)
    public void onClickFilter() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickFilter() -> ");
        }

        // The activity does not filter anything itself; whoever subscribes to DateFilterEvent on
        // the bus reacts.
        EventBus.getInstance().post(new DateFilterEvent());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payments layout supplies the container and toolbar views. ButterKnife.bind must run
        // before initToolbar, because the bound fields are null until then.
        setContentView(R.layout.activity_payments);
        ButterKnife.bind(this);

        initToolbar();

    }

    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        // The app name is formatted into the no-connection message. Confirming the dialog calls
        // onConfirm, which goes back.
        SimpleConfirmationDialogFragment.createWithToggle(true,
                String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)),
                "",
                this).show(getSupportFragmentManager(), getLogTag());
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The slide-out animation is applied only when the activity is really closing, not when it
        // is merely covered.
        if (isFinishing()) {
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }
}
