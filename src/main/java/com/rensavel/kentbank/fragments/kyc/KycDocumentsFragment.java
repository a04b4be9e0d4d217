/*
 * Collects camera photos of the identity documents named in the KYC fields result and submits
 * them, together with the form fields, as a new-person request. When the view is created, it reads
 * that result from the hosting KYCActivity and reveals the passport, ID or driver-license section
 * for each listed document type. Tapping a capture label starts the camera with request code 1 to
 * 5, and onActivityResult stores the returned image as Base64 JPEG text in the matching field.
 * Confirm checks that every required image is present, then buildRequest fills the activity's
 * shared RequestKycNewPerson and BankApi.submitKycPerson sends it. A KycFiledsRespResult arriving
 * on the Otto bus is stored back on the activity on success, or shown as an error.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensavel.kentbank.activities.KYCActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.models.kyc.KycDocument;
import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.models.kyc.KycFiledsRespResult;
import com.rensavel.kentbank.models.kyc.RequestKycNewPerson;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class KycDocumentsFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;
    @BindView(R.id.passportTitle)
    TextViewCustom passportTitle;
    @BindView(R.id.passportFront)
    TextViewCustom passportFront;
    @BindView(R.id.passportBack)
    TextViewCustom passportBack;
    @BindView(R.id.pass)
    LinearLayout pass;
    @BindView(R.id.idTitle)
    TextViewCustom idTitle;
    @BindView(R.id.idFront)
    TextViewCustom idFront;
    @BindView(R.id.idBack)
    TextViewCustom idBack;
    @BindView(R.id.idDoc)
    LinearLayout idDoc;
    @BindView(R.id.driverTitle)
    TextViewCustom driverTitle;
    @BindView(R.id.driverFront)
    TextViewCustom driverFront;
    @BindView(R.id.driverback)
    TextViewCustom driverback;
    @BindView(R.id.driver)
    LinearLayout driver;

    /**
     * Copy of the activity's fields result, taken in updateDocumentViews; buildRequest later reads
     * its fields and documents from here.
     */
    private KycFiledsRespResult kycResponse;
    /**
     * Document list checked by the confirm click; it is the same list object that kycResponse
     * returns.
     */
    private ArrayList<KycDocument> documents;
    /**
     * Captured images as Base64 JPEG strings, null until onActivityResult fills them; an empty or
     * null value makes the confirm check stop with a toast.
     */
    private String passportFrontImage;
    private String idFrontImage, idBackImage;
    private String driverFrontImage, driverBackImage;

    public KycDocumentsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument bundle; the fragment takes all its input from
     * KYCActivity rather than from arguments.
     */
    public static KycDocumentsFragment createKycDocumentsFragment() {
        Bundle args = new Bundle();
        KycDocumentsFragment fragment = new KycDocumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documents_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs once the views are bound, because it needs the section layouts and the activity's
        // stored result.
        updateDocumentViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Otto delivers a KycFiledsRespResult here; on error code 0 the result replaces the one held
     * by KYCActivity, otherwise the server message is shown in a dialog.
     */
    @Subscribe
    public void onResponseCheckEmail(KycFiledsRespResult result) {
        // A MessageEvent is posted before the error code is checked, so it goes out on both
        // success and failure.
        EventBus.getInstance().post(new MessageEvent());
        if (result.getErrorCode() == 0) {
            ((KYCActivity) getActivity()).setKycFiledsResult(result);
        } else {
            showMessageDialog(result.getErrorMsg(), "", true);
        }
    }


    /**
     * Requires the host to be KYCActivity with a fields result already set. Sections are only ever
     * made visible here, never hidden, so a type listed twice has no extra effect; for types [2,
     * 7] the passport and driver sections appear and the ID section stays as the layout left it.
     */
    private void updateDocumentViews() {
        buttonConfirm.setEnabled(true);
        kycResponse = (((KYCActivity) getActivity()).getKycFieldsResult());
        documents = kycResponse.getDocuments();
        // Document type 2 is the passport, 4 the ID card, any other the driver license
        for (KycDocument document : documents) {
            if (document.getDocument() == 2)
                pass.setVisibility(View.VISIBLE);
            if (document.getDocument() == 4)
                idDoc.setVisibility(View.VISIBLE);
            if (document.getDocument() != 4 && document.getDocument() != 2)
                driver.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Through the binding class, only the confirm button calls this, and it runs just before
     * onViewClicked(View) for the same click.
     */
    @OnClick({R.id.buttonConfirm, R.id.passportFront, R.id.idFront, R.id.idBack, R.id.driverFront, R.id.driverback})
    public void onViewClicked() {
        if (this.navigationListener != null)
            this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

    }
    /**
     * Dispatches by view id: confirm validates and submits, and each capture label opens the
     * camera with its own request code, which onActivityResult maps back to a field.
     */
    @OnClick({R.id.buttonConfirm, R.id.passportFront, R.id.idFront, R.id.idBack, R.id.driverFront, R.id.driverback})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.buttonConfirm:
                if (this.navigationListener != null)
                    this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                // Checks each document in list order and stops at the first missing image.
                // Passport needs only a front side; ID and driver license need both sides.
                for (KycDocument document : documents) {
                    if (document.getDocument() == 2) {
                        if (TextUtils.isEmpty(passportFrontImage)) {
                            Toast.makeText(getContext(), "Please take a photo of passport front side", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else if (document.getDocument() == 4) {
                        if (TextUtils.isEmpty(idFrontImage)) {
                            Toast.makeText(getContext(), "Please take a photo of id front side", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (TextUtils.isEmpty(idBackImage)) {
                            Toast.makeText(getContext(), "Please take a photo of id back side", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(driverFrontImage)) {
                            Toast.makeText(getContext(), "Please take a photo of driver license front side", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (TextUtils.isEmpty(driverBackImage)) {
                            Toast.makeText(getContext(), "Please take a photo of driver license back side", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // Reached only when every listed document has its required images.
                RequestKycNewPerson request = buildRequest();

                BankApi.submitKycPerson(getActivity(), request);

                break;
            case R.id.passportFront:
                launchCamera(1);
                break;
            case R.id.idFront:
                launchCamera(2);
                break;
            case R.id.idBack:
                launchCamera(3);
                break;
            case R.id.driverFront:
                launchCamera(4);
                break;
            case R.id.driverback:
                launchCamera(5);
                break;
        }
    }

    private RequestKycNewPerson buildRequest() {
        // Mutates and returns the activity's shared request object rather than a new one, so
        // whatever earlier steps stored on it, such as the email, is sent as well.
        RequestKycNewPerson newPerson = ((KYCActivity) getActivity()).getRequestKycNewPerson();
        // The same fixed value that KycVerifyOTMFragment sends with the OTP check.
        newPerson.setBrand("20000");
        ArrayList<KycField> fields = new ArrayList<>();
        // Copies each field's name and value into new KycField objects; a null field list leaves
        // an empty list on the request.
        if (kycResponse.getFields() != null) for (KycField f: kycResponse.getFields()){
            KycField field = new KycField(f.getField(),f.getValue());
            fields.add(field);
        }
        newPerson.setFields(fields);

        ArrayList<KycDocument> documents = new ArrayList<>();
        // Rebuilds each document with only its type and images. For type 2 only the front is set;
        // for type 4 and any other type both sides are taken from the ID or driver fields.
        for (KycDocument d: kycResponse.getDocuments()){
            KycDocument document = new KycDocument();
            document.setDocument(d.getDocument());
            if (d.getDocument() ==2)
                document.setFront(passportFrontImage);
            if (d.getDocument() ==4)
            {
                document.setFront(idFrontImage);
                document.setBack(idBackImage);
            }
            if (d.getDocument() !=4 && d.getDocument() !=2)
            {
                document.setFront(driverFrontImage);
                document.setBack(driverBackImage);
            }
            documents.add(document);
        }
        newPerson.setDocuments(documents);

        return newPerson;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures leave the stored image and label colour unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            // With no output location on the capture intent, the camera returns its picture as a
            // Bitmap under the "data" extra.
            Bitmap bitmap = (Bitmap) b.get("data");
            // Request codes match launchCamera calls: 1 passport front, 2 ID front, 3 ID back, 4
            // driver front, 5 driver back. Any other code is ignored.
            switch (requestCode) {
                case 1:
                    passportFrontImage = encodeBitmap(bitmap);
                    // Turning the label green marks that side as captured.
                    passportFront.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenPrimary));
                    break;
                case 2:
                    idFrontImage = encodeBitmap(bitmap);
                    idFront.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenPrimary));
                    break;
                case 3:
                    idBackImage = encodeBitmap(bitmap);
                    idBack.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenPrimary));
                    break;
                case 4:
                    driverFrontImage = encodeBitmap(bitmap);
                    driverFront.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenPrimary));
                    break;
                case 5:
                    driverBackImage = encodeBitmap(bitmap);
                    driverback.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreenPrimary));
                    break;
            }
        }
    }

    private void launchCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, nothing starts and the user gets no message.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    private String encodeBitmap(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the Base64 payload smaller than lossless output.
        image.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, so the string contains newlines.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
