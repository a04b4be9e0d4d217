/*
 * Hosts the e-goods screens. setupView shows a progress indicator, starts BankApi.fetchEGoods,
 * colours the toolbar and pushes EGoodsMainMenuFragment as the first fragment; later fragments
 * arrive through showFragment. The fetched ResponseEgoodsModel comes back on an Otto handler and
 * is stored in SessionManager. Fragments send path-coded URIs to onFragmentInteraction, which
 * shows or hides the filter icon. That icon opens a picker over the egood_number_filter values,
 * and a picked value becomes numberFilter.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.EGoodsMainMenuFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseEgoodsModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class EGoodsActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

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

    /**
     * Bound to the imageViewPrint id but used as the filter button: setupView replaces its
     * drawable with ic_filter, and onFilterClick handles its taps.
     */
    @BindView(R.id.imageViewPrint)
    ImageView mImageViewFilter;

    @BindArray(R.array.egood_number_filter)
    String[] egoodsNumberFilterValues;

    /**
     * The item count picked in the filter, or -1 for the first choice or for Sve or All.
     */
    private int numberFilter;


    private void setupView() {

        // The progress URI goes through onFragmentInteraction, the same route fragments use, so
        // the base class handles it before the fetch starts.
        onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        BankApi.fetchEGoods(this);

        mTextViewToolbarTitle.setText(DateStringUtils.capitalize(getResources().getString(R.string.gsm_tokens)));
        mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mRelativeLayoutToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mToolbar.setBackgroundColor(SessionManager.getInstance().getPageIndex());
        mImageViewBackButton.setBackgroundColor(SessionManager.getInstance().getPageIndex());

        mImageViewFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_filter));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(SessionManager.getInstance().getPageIndex());
        }

        FragmentNavigator.pushFirstFragment(EGoodsMainMenuFragment.newInstance(), mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

    public static Intent createIntent(Context fromActivity) {
        Intent intent = new Intent(fromActivity, EGoodsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a caller that is not an Activity, such as an application
        // context, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void setNumberFilter(int i, String number) {
        // Index 0 means no limit and is stored as -1 without parsing. Any other index parses
        // number, so a non-numeric string throws NumberFormatException. For example, (2, "20")
        // stores 20 as SessionManager's items per page.
        if (i == 0) {
            numberFilter = -1;
        } else {
            numberFilter = Integer.parseInt(number);
        }
        SessionManager.getInstance().setItemsPerPage(numberFilter);
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        super.showFragment(fragment);

        FragmentNavigator.pushFragment(fragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

    @Override
    public void onConfirm(boolean positive) {
        onBackPressed();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

        super.onFragmentInteraction(uri);

        // The two checks are independent; a path containing neither leaves the icon as it is.
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_show")) {
            mImageViewFilter.setVisibility(View.VISIBLE);
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_hide")) {
            mImageViewFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        mTextViewToolbarTitle.setText(title);
        super.setToolbarTitle(title);
    }

    /**
     * Applies the number filter value selected in the picker dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with a non-empty selected value changes the filter. The words Sve or All
        // map to -1, and any other value is parsed as an integer; for example, "10" gives 10.
        if (resultCode == RESULT_OK && !TextUtils.isEmpty(
                data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value"))) {

            String selectedFilterAsString =
                    data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value");
            if (selectedFilterAsString.equals("Sve") || selectedFilterAsString.equals("All")) {
                numberFilter = -1;
            } else {
                numberFilter = Integer.parseInt(selectedFilterAsString);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With one back stack entry left, the activity finishes with the move_left_in and
        // move_right_out animations instead of popping that entry. Deeper stacks pop normally.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton() {
        if (BaseActivity.DEBUG) Log.d(getLogTag(), "onClickBackButton()" + " -> ");

        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView and come before setupView, which uses the bound
        // toolbar and container views.
        setContentView(R.layout.activity_egoods);
        ButterKnife.bind(this);

        setupView();
    }

    @OnClick(R.id.imageViewPrint)
    public void onFilterClick() {
        // Shows the filter values in a picker. onActivityResult reads a selection under the
        // picker's selected_data_value key.
        PickerDialogFragment.newInstanceWithTitle(egoodsNumberFilterValues, true, true)
                .show(getSupportFragmentManager(), getLogTag());
    }

    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel noInternetConnectionModel) {

        // Confirming this dialog reaches onConfirm, which goes back; with one fragment left, that
        // finishes the activity.
        SimpleConfirmationDialogFragment.createWithToggle(true,
                String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)),
                "", this).show(getSupportFragmentManager(), getLogTag());
    }

    @Subscribe
    public void onRecieveResponseEgoodsModel(ResponseEgoodsModel egoodsModel) {
        // The response is only stored here, not handed to any fragment; readers get it from
        // SessionManager.
        SessionManager.getInstance().setEgoodsResponse(egoodsModel);
    }
}
