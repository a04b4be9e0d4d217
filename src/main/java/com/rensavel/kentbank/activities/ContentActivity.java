/*
 * The main signed-in screen: a toolbar with a title and a sign-out link above a container into
 * which fragments are pushed, starting with the main menu. Fragments call back through
 * showFragment, setToolbarTitle and onFragmentInteraction; the last animates the toolbar colour.
 * Sign-out is requested from BankApi either by the link or by pressing back on the last back-stack
 * entry. The ResponseSignOutModel event then posts a LogoutEvent and finishes the activity, and
 * onPause adds a slide transition. Otto delivers the sign-out and no-connection events to the
 * @Subscribe methods.
 */
package com.rensavel.kentbank.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.MainMenuFragment;
import com.rensavel.kentbank.fragments.PaymentsFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseSignOutModel;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.FragmentNavigator;

import androidx.fragment.app.Fragment;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class ContentActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {
    @BindView(R.id.textViewToolbarTitle) TextView mTextViewToolbarTitle;
    @BindView(R.id.textViewSignOut) TextView mTextViewSignout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.relativeLayoutToolbar) RelativeLayout mRelativeLayoutToolbar;

    /**
     * Set only when the sign-out response arrives; onPause reads it to decide on the exit
     * animation.
     */
    private boolean signedOut = false;

    /**
     * The main menu is the first fragment placed in the container; onBackPressed treats a back
     * stack of exactly one entry as the point to sign out.
     */
    private void showMainMenu() {
        mTextViewSignout.setVisibility(View.VISIBLE);

        FragmentNavigator.pushFragmentWithBackStack(new MainMenuFragment(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    /**
     * Runs when a confirmation dialog such as the no-connection one is confirmed: on any screen
     * but the main menu or payments, it steps back once.
     */
    @Override
    public void onConfirm(boolean pink) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragmentContainer);

        if (!(fragment instanceof MainMenuFragment) && !(fragment instanceof PaymentsFragment)) {
            onBackPressed();
        }
    }

    /**
     * The base class acts first, then the fragment goes into the same container the main menu
     * uses.
     */
    @Override
    public void showFragment(BaseFragment fragment) {
        super.showFragment(fragment);

        FragmentNavigator.pushFragment(fragment, R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);

        ButterKnife.bind(this);

        // A fresh start shows the main menu; on recreation the fragment manager restores the
        // fragments, so only the sign-out link's visibility is set again.
        if (savedInstanceState == null) {
            showMainMenu();
        } else {
            mTextViewSignout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turns event suppression off each time this screen comes to the front.
        KentBank.getInstance().setSuppressEvents(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels runnables still pending on the application object when this screen is destroyed.
        KentBank.getInstance().cancelPendingRunnables();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The slide animation applies only when finishing after a sign-out response, not on a
        // plain finish or a configuration change.
        if (isFinishing() && signedOut) {
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        super.onFragmentInteraction(uri);

        // The colour query parameter is a colour resource id and must parse as an int, or parseInt
        // throws. It is resolved here, so the fade runs between two colour values. The toolbar
        // background must be a ColorDrawable, or the cast throws.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_color")) {
            final int colour = androidx.core.content.ContextCompat.getColor(getBaseContext(),
                    Integer.parseInt(uri.getQueryParameter("colour")));
            final int color = ((ColorDrawable) mToolbar.getBackground()).getColor();
            // The start value is read from the toolbar each time, so a new fade begins from the
            // colour currently shown.
            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), color, colour);

            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // All four views get the same value each frame so they stay one colour; the
                    // status bar follows only from Lollipop, the first level with
                    // setStatusBarColor.
                    final int animated = (int) valueAnimator.getAnimatedValue();
                    mTextViewToolbarTitle.setBackgroundColor(animated);
                    mRelativeLayoutToolbar.setBackgroundColor(animated);
                    mToolbar.setBackgroundColor(animated);
                    mTextViewSignout.setBackgroundColor(animated);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(animated);
                    }
                }
            });

            anim.setDuration(getResources().getInteger(R.integer.animation_duration_transition));
            anim.start();
        }
    }

    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        // Shown with the log tag as its fragment tag; each event adds a dialog, and confirming it
        // goes through onConfirm.
        SimpleConfirmationDialogFragment.createWithToggle(true,
                String.format(getString(R.string.no_connection),
                        getString(hr.abba.kovanica.R.string.app_name)), "", ContentActivity.this)
                .show(getSupportFragmentManager(), getLogTag());
    }

    @Subscribe
    public void onReceiveSignOut(ResponseSignOutModel model) {
        if (DEBUG) Log.d(getLogTag(), "onReceiveSignOut() ->");

        // signedOut is set before finish so that onPause, which follows finish, sees it and plays
        // the slide-out.
        com.rensavel.kentbank.api.EventBus.getInstance().post(new LogoutEvent(false));

        signedOut = true;

        finish();
    }

    @Override
    public void onBackPressed() {
        // One entry left means the main menu. With a network, a sign-out request is sent and the
        // activity waits for the response event to finish it. Without a network, it finishes at
        // once with no request, and signedOut stays false, so there is no slide animation.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (AndroidUtils.isNetworkAvailable(getApplicationContext())) {
                signedOut = false;

                // Passes the activity as Context, while onClickSignOut passes the application
                // context.
                BankApi.signOut(ContentActivity.this);
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(title);

        mTextViewToolbarTitle.setText(title);
    }

    @OnClick(R.id.textViewSignOut) public void onClickSignOut() {
        if (DEBUG) Log.d(getLogTag(), "onClickSignOut() -> ");

        // Routed through onFragmentInteraction so the base class can react to the progress_dialog path;
        // this class's own branch only matches action_bar_color.
        onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog")
                .build());

        // Unlike onBackPressed, this sends the request without checking the network first.
        BankApi.signOut(getApplicationContext());
    }
}
