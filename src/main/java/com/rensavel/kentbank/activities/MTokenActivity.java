/*
 * Hosts token screens in a single fragment container. onCreate inflates the layout, binds the
 * views and pushes MTokenListFragment as the first fragment, and later screens arrive through
 * showFragment onto the same container. Both the toolbar back icon and system back go through
 * onBackPressed.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.MTokenListFragment;
import com.rensavel.kentbank.utils.FragmentNavigator;

import hr.abba.kovanica.R;

public class MTokenActivity extends BaseActivity {
    private TextView titleView;

    @BindView(R.id.imageViewBackButton) ImageView imageViewBackButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.frameLayoutFragmentContainer) FrameLayout frameLayoutFragmentContainer;

    /**
     * Load initial fragment
     */
    private void loadInitialFragment() {
        // push MTokenListFragment
        FragmentNavigator.pushFirstFragment(
                MTokenListFragment.newInstance(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context, such as the
     * application context.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MTokenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void showFragment(BaseFragment baseFragment) {
        super.showFragment(baseFragment);

        // Each requested fragment is pushed onto the one container after the base class handling.
        FragmentNavigator.pushFragment(baseFragment, R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(title);

        titleView.setText(title);
    }

    @Override
    public void onBackPressed() {
        // With one entry left the activity finishes instead of popping to an empty container;
        // otherwise the top fragment is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtoken);
        ButterKnife.bind(this);

        loadInitialFragment();
    }

    @OnClick(R.id.imageViewBackButton)
    public void onViewClicked() {
        // The toolbar back icon takes the same path as the system back key.
        onBackPressed();
    }
}
