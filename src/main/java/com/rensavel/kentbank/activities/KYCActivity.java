/*
 * Runs a KYC flow inside one fragment container. onCreate pushes EmailKYCFragment as the first
 * screen, and showFragment pushes any later fragment into the same container. Callers share one
 * lazily created RequestKycNewPerson through getRequestKycNewPerson, and they store and read a
 * KycFiledsRespResult through the setter and getter. The flow ends when the event bus delivers a
 * KycPersonalDataRespResult to onCreateNewAccount. On success, after the user confirms the dialog,
 * the activity returns RESULT_OK with the response's OtmID under "RESULT_EXTRA"; a back press
 * returns RESULT_CANCELED.
 */
package com.rensavel.kentbank.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.fragments.kyc.EmailKYCFragment;
import com.rensavel.kentbank.models.kyc.KycFiledsRespResult;
import com.rensavel.kentbank.models.kyc.KycPersonalDataRespResult;
import com.rensavel.kentbank.models.kyc.RequestKycNewPerson;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class KYCActivity extends BaseActivity {

    @BindView(R.id.textViewToolbarTitle)
    TextViewCustom textViewToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null until setKycFiledsResult is called, so getKycFieldsResult can return null before then.
     */
    private KycFiledsRespResult kycFiledsResult;
    private RequestKycNewPerson requestKycNewPerson;
    @BindView(R.id.image_view_back)
    ImageView imageViewBack;

    public KycFiledsRespResult getKycFieldsResult() {
        return kycFiledsResult;
    }

    public RequestKycNewPerson getRequestKycNewPerson() {
        // Created on first access, so every caller during this activity's lifetime gets and edits
        // the same request object.
        if (requestKycNewPerson == null) {
            requestKycNewPerson = new RequestKycNewPerson();
        }

        return requestKycNewPerson;
    }

    public void setKycFiledsResult(KycFiledsRespResult kycFiledsResult) {
        this.kycFiledsResult = kycFiledsResult;
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        super.showFragment(fragment);
        FragmentNavigator.pushFragment(fragment, R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back cancels the whole flow whatever fragments are stacked; it does not pop to an
        // earlier step.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);

        ButterKnife.bind(this);

        textViewToolbarTitle.setText(R.string.kyc_title);
        imageViewBack.setVisibility(View.VISIBLE);

        FragmentNavigator.pushFragment(EmailKYCFragment.newInstance(), R.id.frameLayoutFragmentContainer, getSupportFragmentManager());
    }

    @Subscribe
    public void onCreateNewAccount(final KycPersonalDataRespResult model) {
        // An error code of zero takes the success branch; any other value shows the server's error
        // message in a dismissible dialog and leaves the activity open.
        if (model.getErrorCode() == 0) {
            SimpleConfirmationDialogFragment.createWithToggle(false,
                    String.format("Your account is created you can access it on Internet banking"),
                    "", new SimpleConfirmationDialogFragment.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean ignore) {
                            // The result is set only inside onConfirm, so the caller receives the
                            // OtmID only after the user confirms the success dialog.
                            Intent intent = new Intent();
                            intent.putExtra("RESULT_EXTRA", model.getOtmID());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }).show(getSupportFragmentManager(), "");
        } else {
            SimpleConfirmationDialogFragment.createDismissible(
                    model.getErrorMsg(),
                    "", true
            ).show(getSupportFragmentManager(), "");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Finishes without calling setResult, so the caller gets the default result and no extras.
     */
    @OnClick({R.id.image_view_back})
    public void onViewClicked() {
        finish();
    }
}
