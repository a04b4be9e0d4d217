/*
 * Builds a two-entry mToken menu inside a bound LinearLayout and reacts to taps and to Otto bus
 * events. onCreateView inflates the layout and binds the views, then loadNavigationItems fills
 * navigationItems and adds one inflated row per entry. Each row's click listener passes its list
 * index back to onItemClickMainNavigation. Tapping the one-time-password row asks the host to show
 * a progress dialog and calls BankApi.getMToken. The @Subscribe handlers open the authorization
 * screen for a DummyDataModel, or a non-cancelable dialog with a derived PIN for a ResponseMToken.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.OneTimePasswordDialogFragment;
import com.rensavel.kentbank.models.DummyDataModel;
import com.rensavel.kentbank.models.NavigationItemModel;
import com.rensavel.kentbank.models.ResponseMToken;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants.AccountType;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MTokenListFragment extends BaseFragment {

    //BINDING----------------------------------------------------------------------------------------
    @BindView(R.id.item_navigation)
    LinearLayout mLinearLayout;

    //PRIVATE FIELDS---------------------------------------------------------------------------------
    private ArrayList<NavigationItemModel> navigationItems;

    //PRIVATE METHODS--------------------------------------------------------------------------------
    /**
     * This nethod add view to linear layout mLinearLayout. In this view navigation item.
     */
    private void addNavigationItemView(LayoutInflater inflater,
                                       NavigationItemModel navigationItemModel,
                                       final int position){
        View view;
        TextView textViewItemNavigation;
        ImageView imageViewItemNavigation;
        LinearLayout linearLayoutItemNavigation;

        // Inflating with a null parent ignores the item root's own layout parameters, so addView
        // later gives the row the LinearLayout's default parameters.
        view = inflater.inflate(R.layout.item_navigation, null);

        textViewItemNavigation = view.findViewById(R.id.textViewItemNavigation);
        textViewItemNavigation.setText(navigationItemModel.getmNavigationTitle());
        textViewItemNavigation.setTextColor(ContextCompat.getColor(context, android.R.color.black));

        imageViewItemNavigation = view.findViewById(R.id.imageViewItemNavigation);
        imageViewItemNavigation.setImageResource(navigationItemModel.getmNavigationImage());

        linearLayoutItemNavigation = view.findViewById(R.id.linearLayoutItemNavigation);
        // The listener captures position, so each row reports the index it had in navigationItems
        // when it was added; the second row, for example, always calls
        // onItemClickMainNavigation(1).
        linearLayoutItemNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickMainNavigation(position);
            }
        });

        mLinearLayout.addView(view);
    }

    /**
     * This method load navigation items and adds it to mLinearLayout.
     */
    private void loadNavigationItems(){
        navigationItems = new ArrayList<>();

        // AccountStore's view mode picks the icon set: the private mode gets the plain drawables
        // and any other value gets the red ones. Titles and tags are the same in both branches.
        if(AccountStore.getInstance().getViewMode() == AccountType.privateAccount.getValue()){
            // The one-time-password entry uses its own title string as its fragment tag, which is
            // what onItemClickMainNavigation compares against.
            navigationItems.add(new NavigationItemModel(R.drawable.ic_jednokratna_zaporka,
                    getString(R.string.one_time_password),
                    getString(R.string.one_time_password),
                    "",0,0));

            navigationItems.add(new NavigationItemModel(R.drawable.ic_upit,
                    getString(R.string.autorization),
                    MTokenAutorization.class.getSimpleName(),
                    "",0,0));
        }
        else{
            navigationItems.add(new NavigationItemModel(R.drawable.ic_jednokratna_zaporka_red,
                    getString(R.string.one_time_password),
                    getString(R.string.one_time_password),
                    "",0,0));

            navigationItems.add(new NavigationItemModel(R.drawable.ic_upit_red,
                    getString(R.string.autorization),
                    MTokenAutorization.class.getSimpleName(),
                    "",0,0));

        }

        LayoutInflater inflater = LayoutInflater.from(context);

        // Rows are added in list order, so a click index always points back at the model the row
        // was built from.
        for (int i = 0; i < navigationItems.size(); i++) {
            addNavigationItemView(inflater, navigationItems.get(i), i);
        }
    }

    public static MTokenListFragment newInstance() {
        Bundle arguments = new Bundle();

        MTokenListFragment fragment = new MTokenListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onItemClickMainNavigation(int position) {
        if (DEBUG) Log.d(getLogTag(), "onItemClickMainNavigation() -> position: " + position +
                                                                 " title: " + navigationItems.get(position).getmNavigationTitle());

        // Dispatch goes by fragment tag. A null tag does nothing, and the two known tags request
        // the progress dialog, with the one-time password also firing the mToken request. Any
        // other tag only shows a short toast with the title.
        if (navigationItems.get(position).getmFragmentTag() != null) {
            if(navigationItems.get(position).getmFragmentTag().equals(getString(R.string.one_time_password))) {
                // Both the dialog request and the API call depend on navigationListener, so
                // without a host listener the tap has no effect.
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    BankApi.getMToken(context);
                }
            }
            else  if(navigationItems.get(position).getmFragmentTag().equals(MTokenAutorization.class.getSimpleName())) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
            }
            else{

                Toast.makeText(context, navigationItems.get(position).getmNavigationTitle() + " treba implementirati",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_mtoken_list, container, false);

        // Binding must come before loadNavigationItems, because addNavigationItemView adds rows to
        // mLinearLayout, which is null until bound.
        ButterKnife.bind(this, view);
        loadNavigationItems();

        return view;
    }

    /**
     * Runs for a DummyDataModel posted on the Otto bus. A null model or a missing listener leaves
     * the screen unchanged; otherwise MTokenAutorization is shown with that model.
     */
    @Subscribe
    public void onGetMTokenAutorizationRecieved(DummyDataModel dataModel){
        if (DEBUG) Log.d(getLogTag(), "onGetMTokenAutorizationRecieved() ->");

        if(dataModel != null){
            if (navigationListener != null) {
                navigationListener.showFragment(MTokenAutorization.newInstance(dataModel));
            }
        }
    }

    @Subscribe
    public void onGetMTokenOneTimePasswordCode(ResponseMToken responseMToken){
        if (DEBUG) Log.d(getLogTag(), "onGetMTokenOneTimePasswordCode() ->");

        // A null response or an empty PIN is ignored, so no dialog appears.
        if(responseMToken != null && !TextUtils.isEmpty(responseMToken.getMtokenPin())){

            // The code shown is not the raw PIN: DateStringUtils.interleaveWithSuffix combines it
            // with the device's Android ID in decimal form.
            String mTokenPin =  DateStringUtils.interleaveWithSuffix(responseMToken.getMtokenPin(),
                    SessionManager.getInstance().getAndroidIdDecimal(context));

            OneTimePasswordDialogFragment oneTimePasswordDialogFragment = OneTimePasswordDialogFragment.newInstance(mTokenPin);
            // Making the dialog non-cancelable stops the back key or an outside tap from
            // dismissing the code.
            oneTimePasswordDialogFragment.setCancelable(false);
            oneTimePasswordDialogFragment.show(getFragmentManager(), "");
        }
    }
}
