/*
 * Runs the password step of the KYC flow: the user types a password twice, and the confirm button
 * is enabled only while the first box is non-empty and both boxes match. Tapping it sends the
 * password to the server for checking. The reply arrives later as a KycPasswordRespResult through
 * an Otto subscriber method. On success it stores the password on the hosting KYCActivity's
 * new-person request and opens the OTM verification fragment; on failure it shows the server's
 * error message. The fields named editTextEmail and editTextEmailRepeat hold the password and its
 * repetition, and a toggle switches both between masked and plain text.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.rensavel.kentbank.models.kyc.KycPasswordRespResult;
import com.rensavel.kentbank.models.kyc.RequestKycPasswordCheck;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class PasswordKYCFragment extends BaseFragment {

    @BindView(R.id.editTextEmail)
    EditTextCustom editTextEmail;
    @BindView(R.id.editTextEmailRepeat)
    EditTextCustom editTextEmailRepeat;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;
    @BindView(R.id.showPassword)
    TextViewCustom showPassword;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields and click listeners.
     */
    Unbinder unbinder;
    /**
     * Tracks the show/hide toggle. It is false until the first tap and false again after a tap
     * that re-applies masking, and only onShowPasswordClicked flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static PasswordKYCFragment newInstance() {
        Bundle args = new Bundle();

        PasswordKYCFragment fragment = new PasswordKYCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the views bound in onCreateView. It must
        // run once per bind, because the binding throws on a second unbind.
        unbinder.unbind();
    }

    /**
     * Called through the Otto bus with the reply to the request sent in onViewClicked. A
     * MessageEvent is posted first for every reply, whatever the outcome. An error code of 0 is
     * the only success case; any other code shows getErrorMsg in a dialog and keeps the user on
     * this screen.
     */
    @Subscribe
    public void onResponseCheckPAssword(KycPasswordRespResult kycPasswordRespResult) {
        EventBus.getInstance().post(new MessageEvent());
        if (kycPasswordRespResult.getErrorCode() == 0) {
            ((KYCActivity) getActivity()).getRequestKycNewPerson().setPassword(editTextEmail.getText().toString());
            FragmentNavigator
                    .pushFragment(KycVerifyOTMFragment.createKycVerifyOTMFragment(), R.id.frameLayoutFragmentContainer, getFragmentManager());
        } else {
            showMessageDialog(kycPasswordRespResult.getErrorMsg(), "", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After every edit to the repeat box, the button state is recomputed from both boxes. An
        // empty first box disables it; otherwise it is enabled only on an exact, case-sensitive
        // match. For example, "abc"/"abc" enables it, "abc"/"ab" or "abc"/"Abc" disables it, and
        // ""/"" disables it.
        editTextEmailRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
                    buttonConfirm.setEnabled(false);
                } else {
                    if (editTextEmail.getText().toString().equals(editTextEmailRepeat.getText().toString())) {
                        buttonConfirm.setEnabled(true);
                    } else {
                        buttonConfirm.setEnabled(false);
                    }
                }

            }
        });
        // Applies the same rule to edits in the first box, so the button follows whichever box
        // changed last. Without this watcher, clearing the first box after a match would leave the
        // button enabled.
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
                    buttonConfirm.setEnabled(false);
                } else {
                    if (editTextEmail.getText().toString().equals(editTextEmailRepeat.getText().toString())) {
                        buttonConfirm.setEnabled(true);
                    } else {
                        buttonConfirm.setEnabled(false);
                    }
                }

            }
        });
    }

    /**
     * Passes navigationListener, when one is attached, a URI whose path names a progress dialog,
     * then sends the check request. The request carries the email already stored on KYCActivity's
     * new-person request, both password boxes as typed, and the fixed string "20000". The reply is
     * delivered to onResponseCheckPAssword.
     */
    @OnClick(R.id.buttonConfirm)
    public void onViewClicked() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        BankApi.checkKycPassword(getContext(), new RequestKycPasswordCheck(
                ((KYCActivity) getActivity()).getRequestKycNewPerson().getEmail(),
                editTextEmail.getText().toString(),
                editTextEmailRepeat.getText().toString(),
                "20000"));

    }


    /**
     * Switches both boxes together so they are always in the same mode.
     * PasswordTransformationMethod masks the characters, HideReturnsTransformationMethod shows
     * them as plain text, and the label is swapped to offer the opposite action.
     */
    @OnClick(R.id.showPassword)
    public void onShowPasswordClicked() {
        if (passwordVisible) {
            editTextEmail.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editTextEmailRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
            showPassword.setText(R.string.show_passwords);
        } else {
            editTextEmail.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editTextEmailRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
            showPassword.setText(R.string.hide_passwords);
        }

    }
}
