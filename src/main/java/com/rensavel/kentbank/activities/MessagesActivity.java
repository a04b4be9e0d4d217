/*
 * Shows messages for one ResponseMessagesModel carried in the launching intent. newIntent stores
 * it under a private key, and setupScreen reads it back, tints the toolbar, its parts and the
 * status bar, and pushes MessagesFragment as the first fragment. Later fragments go onto the same
 * container through showFragment. Back finishes at the last entry with a reverse slide, and
 * confirming the no-connection dialog also leaves through onBackPressed.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.MessagesFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseMessagesModel;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.FragmentNavigator;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class MessagesActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener{

    // Param keys
    private static final String BUNDLE_KEY_ACCOUNT_DATA = "com.gauss.kentbank.activities.MessagesActivity.bundle_key_account_data";


    // Views
    @BindView(R.id.frameLayoutFragmentContainer) FrameLayout mFrameLayoutFragmentContainer;
    @BindView(R.id.textViewToolbarTitle) TextView mTextViewToolbarTitle;
    /**
     * This layout, the title, back icon and toolbar are all tinted with the same SessionManager
     * value in setupScreen.
     */
    @BindView(R.id.relativeLayoutToolbar) RelativeLayout mRelativeLayoutToolbar;
    @BindView(R.id.imageViewBackButton) ImageView mImageViewBackButton;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    // Params
    private ResponseMessagesModel accountData;

    /**
     * Setup Views for screen
     */
    private void setupScreen() {

        // fetch extras
        Bundle bundle = getIntent().getExtras();

        // Without extras, nothing is pushed and the toolbar keeps its layout colors. With extras
        // but no model key, null is passed to MessagesFragment.newInstance.
        if (bundle != null) {

            if (bundle.containsKey(BUNDLE_KEY_ACCOUNT_DATA)) {
                accountData = bundle.getParcelable(BUNDLE_KEY_ACCOUNT_DATA);
            }
            // The int from SessionManager.getPageIndex() is used directly as a color for each
            // toolbar part.
            mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
            mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
            mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
            mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());

            // Window.setStatusBarColor exists only from API 21, so older devices keep their status
            // bar color.
            if(Build.VERSION.SDK_INT >= 21){
                getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
            }
            FragmentNavigator.pushFirstFragment(
                    MessagesFragment.newInstance(accountData), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
        }
    }

    /***** Public methods *****/

    public static Intent newIntent(Context context, ResponseMessagesModel accountData) {
        Intent intent = new Intent(context, MessagesActivity.class);
        // Stored under the same private key that setupScreen reads back with getParcelable.
        intent.putExtra(BUNDLE_KEY_ACCOUNT_DATA, accountData);

        return intent;
    }
    /***** END OF Public methods *****/

    @Override
    public void showFragment(BaseFragment baseFragment) {
        super.showFragment(baseFragment);

        // Uses the bound container's id, which is the same view as
        // R.id.frameLayoutFragmentContainer.
        FragmentNavigator.pushFragment(baseFragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

        @Override
        public void onConfirm(boolean userInput) {
            // Confirming the no-connection dialog acts as back, so with one entry left the screen
            // closes.
            onBackPressed();
        }

        @Override
        public void setToolbarTitle(String title) {
            super.setToolbarTitle(title);

            // Only the first character is upper-cased and the rest lower-cased, e.g. "MY MESSAGES"
            // becomes "My messages"; the title needs at least one character.
            mTextViewToolbarTitle.setText(title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase());
        }

        @Override
        public void onBackPressed() {
            if (BaseActivity.DEBUG) Log.d(getLogTag(), "onBackPressed() -> back stack count: " +
                    getSupportFragmentManager().getBackStackEntryCount());

            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                // The animation pair set right after finish applies to this closing transition.
                overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
            } else {
                super.onBackPressed();
            }
        }

        @OnClick(R.id.imageViewBackButton)
        public void onClickBackButton() {
            this.onBackPressed();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_messages);
            // The views are bound before setupScreen, which tints and reads them.
            ButterKnife.bind(this);

            setupScreen();
        }

        @Subscribe
        public void onNoInternetConnectionModel(final NoInternetConnectionModel noInternetConnectionModel) {
            // The message is formatted with the app name, and this activity is the listener, so
            // confirming calls onConfirm and goes back.
            SimpleConfirmationDialogFragment.createWithToggle(true,
                    String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)),
                    "", this).show(getSupportFragmentManager(), getLogTag());
        }
    }
