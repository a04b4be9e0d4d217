/*
 * Checks the 8-character OTP sent to the applicant's email and, on success, advances the KYC flow
 * to country selection. The confirm button is enabled only while the input holds exactly 8
 * characters. A click shows progress and calls BankApi.verifyEmailOtp with the code and the email
 * from KYCActivity's shared request. The answer arrives as a KycOtpEmailRespResult on the Otto bus
 * and either pushes KycCountryPickFragment or shows the server error.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensavel.kentbank.activities.KYCActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.models.kyc.KycOtpEmailRespResult;
import com.rensavel.kentbank.models.kyc.RequestOtmEmailCheck;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class KycVerifyOTMFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.editTextEmail)
    EditTextCustom editTextEmail;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;

    public KycVerifyOTMFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument bundle; the email comes from the activity
     * instead.
     */
    public static KycVerifyOTMFragment createKycVerifyOTMFragment() {
        Bundle args = new Bundle();
        KycVerifyOTMFragment fragment = new KycVerifyOTMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_otm_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the OTP check reply; error code 0 pushes KycCountryPickFragment onto the same
     * container, and any other code shows the server's message.
     */
    @Subscribe
    public void onResponseCheckEmail(KycOtpEmailRespResult result) {
        // The MessageEvent is posted before the error check, so it goes out for both outcomes.
        EventBus.getInstance().post(new MessageEvent());
        if (result.getErrorCode() == 0) {
            FragmentNavigator.pushFragment(KycCountryPickFragment.newInstance(), R.id.frameLayoutFragmentContainer, getFragmentManager());

        } else {
            showMessageDialog(result.getErrorMsg(), "", true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A watcher is added on each resume; every added watcher sets the button state by the same
        // rule.
        editTextEmail.addTextChangedListener(new TextWatcher() {
            // The confirm button is enabled only for an 8-character code
            @Override
            public void afterTextChanged(Editable s) {
                // Example: "1234567" leaves the button disabled, "12345678" enables it, and
                // clearing the field disables it again.
                if (TextUtils.isEmpty((editTextEmail.getText().toString()))) {
                    buttonConfirm.setEnabled(false);
                } else {
                    if (editTextEmail.getText().toString().length() == 8) {
                        buttonConfirm.setEnabled(true);
                    } else buttonConfirm.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * Sends the typed code, the email stored on KYCActivity's RequestKycNewPerson and the same
     * fixed value that the documents step sets as brand; the email must be set on that request
     * before this step.
     */
    @OnClick(R.id.buttonConfirm)
    public void onViewClicked() {
        if (this.navigationListener != null)
            this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        BankApi.verifyEmailOtp(getContext(), new RequestOtmEmailCheck(editTextEmail.getText().toString()
                , ((KYCActivity)getActivity()).getRequestKycNewPerson().getEmail(),"20000"));
    }
}
