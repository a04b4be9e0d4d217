/*
 * Collects the e-mail step of a KYC sign-up. The user types an address twice, and the confirm
 * button enables only when both entries match and pass a regex. A click sends both to
 * BankApi.checkKycEmail and asks the host for a progress dialog. The KycEmailRespResult reply
 * arrives over the Otto bus: on success the address goes into the hosting KYCActivity's new-person
 * request and the password step is pushed, otherwise the server's error message is shown.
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
import com.rensavel.kentbank.models.kyc.KycEmailRespResult;
import com.rensavel.kentbank.models.kyc.RequestKycEmailCheck;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailKYCFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.editTextEmail)
    EditTextCustom editTextEmail;
    @BindView(R.id.editTextEmailRepeat)
    EditTextCustom editTextEmailRepeat;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;

    public EmailKYCFragment() {


    }


    public static EmailKYCFragment newInstance() {
        Bundle args = new Bundle();
        EmailKYCFragment fragment = new EmailKYCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isValidEmail(final String email) {
        String pattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(email);

        return matcher.matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_email_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Subscribe
    public void onResponseCheckEmail(KycEmailRespResult kycResult) {
        // A MessageEvent is posted before the result is checked, for both success and error.
        EventBus.getInstance().post(new MessageEvent());
        if (kycResult.getErrorCode() == 0) {
            ((KYCActivity) getActivity()).getRequestKycNewPerson().setEmail(editTextEmail.getText().toString());
            FragmentNavigator.pushFragment(PasswordKYCFragment.newInstance(), R.id.frameLayoutFragmentContainer, getFragmentManager());

        } else {
            showMessageDialog(kycResult.getErrorMsg(), "", true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        editTextEmailRepeat.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
                    buttonConfirm.setEnabled(false);
                } else {
                    if (editTextEmail.getText().toString().equals((editTextEmailRepeat.getText().toString())) && isValidEmail(editTextEmail.getText().toString())) {
                        buttonConfirm.setEnabled(true);
                    } else buttonConfirm.setEnabled(false);

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }
        });

        editTextEmail.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
                    buttonConfirm.setEnabled(false);
                } else {
                    if (editTextEmail.getText().toString().equals((editTextEmailRepeat.getText().toString())) && isValidEmail(editTextEmail.getText().toString())) {
                        buttonConfirm.setEnabled(true);
                    } else buttonConfirm.setEnabled(false);

                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }
        });


    }

    @OnClick(R.id.buttonConfirm)
    public void onViewClicked() {

        if (navigationListener != null) {
            // Passes the host a URI whose path names a progress dialog; nothing is sent when no
            // listener is attached.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // The language id travels as the string "20000" alongside both address fields.
        int idLang = 20000;
        BankApi.checkKycEmail(getContext(), new RequestKycEmailCheck(editTextEmail.getText().toString(),
                editTextEmailRepeat.getText().toString(), idLang+""));

    }
}
