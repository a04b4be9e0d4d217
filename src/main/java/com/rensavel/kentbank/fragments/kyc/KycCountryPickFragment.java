/*
 * Lets the user pick a country in the KYC flow. Each resume asks the host for a progress dialog
 * and requests the country list. The KycCountriesRespResult reply fills the spinner and keeps the
 * CountryModel list. Confirming fetches the fields for the selected country code, and the
 * KycFiledsRespResult reply stores the fields and the country's ccc and code in the KYCActivity
 * request, then pushes the KYC form.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensavel.kentbank.activities.KYCActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.models.kyc.CountryModel;
import com.rensavel.kentbank.models.kyc.KycCountriesRespResult;
import com.rensavel.kentbank.models.kyc.KycFiledsRespResult;
import com.rensavel.kentbank.models.kyc.RequestListFields;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class KycCountryPickFragment extends BaseFragment {

    /**
     * Parallel to the spinner's entries: spinner position i is countries.get(i).
     */
    private ArrayList<CountryModel> countries;
    Unbinder unbinder;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;

    /**
     * Null until the spinner reports a selection; confirm sends a request only when it is set.
     */
    private CountryModel selectedCountry;

    public KycCountryPickFragment() {
    }


    public static KycCountryPickFragment newInstance() {
        Bundle args = new Bundle();
        KycCountryPickFragment fragment = new KycCountryPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing before the countries arrive. Names are copied in list order, so an adapter
     * position maps straight back to its model.
     */
    private void populateCountrySpinner() {
        if (countries != null) {
            List<String> stringList = new ArrayList<>();
            for (CountryModel m : countries) {
                stringList.add(m.getName());

            }
            ArrayAdapter<String> adapterCountries = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, stringList);
            adapterCountries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            this.spinnerCountry.setAdapter(adapterCountries);

            this.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    selectedCountry = countries.get(i);
                    buttonConfirm.setEnabled(true);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    buttonConfirm.setEnabled(false);
                }

            });
            // Explicitly selects the first country, so the listener can set selectedCountry and
            // enable confirm without user action.
            this.spinnerCountry.setSelection(0, true);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_pick_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Subscribe
    public void onResponseCheckEmail(KycFiledsRespResult filedsRespResult) {
        // A MessageEvent is posted first, whatever the result.
        EventBus.getInstance().post(new MessageEvent());
        if (filedsRespResult.getErrorCode() == 0) {
            ((KYCActivity) getActivity()).setKycFiledsResult(filedsRespResult);
            ((KYCActivity) getActivity()).getRequestKycNewPerson().setCcc(selectedCountry.getCcc());
            ((KYCActivity) getActivity()).getRequestKycNewPerson().setCountry(selectedCountry.getCode());

            FragmentNavigator.pushFragment(KycFormFragment.createKycFormFragment(), R.id.frameLayoutFragmentContainer, getFragmentManager());

        } else {
            showMessageDialog(filedsRespResult.getErrorMsg(), "", true);
        }
    }

    @Subscribe
    public void onResponseCountries(KycCountriesRespResult countriesRespResult) {
        EventBus.getInstance().post(new MessageEvent());
        if (countriesRespResult.getErrorCode() == 0) {
            countries = countriesRespResult.getCountries();
            populateCountrySpinner();
        } else {
            showMessageDialog(countriesRespResult.getErrorMsg(), "", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // Requested on every resume, so returning to this screen reloads the list and sets a fresh
        // adapter on the spinner.
        BankApi.getKycCountries(getContext());

    }

    @OnClick(R.id.buttonConfirm)
    public void onViewClicked() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        if (selectedCountry != null) {
            BankApi.fetchKycFields(getContext(), new RequestListFields(selectedCountry.getCode()));
        }
    }
}
