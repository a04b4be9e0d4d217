/*
 * Shows a settings screen that displays the first configured bank branch, places it on a Huawei
 * map and drives the fingerprint-login and card-note conversion switches. Fingerprint and
 * conversion changes run as chains of activity results under request codes 8001 to 8004. Each
 * chain either stores preferences and keys through SessionManager and PrefsUtils or puts the
 * switch back. The listenForChanges flag lets the code set the fingerprint switch without
 * restarting a chain. Server replies for logs and card notes arrive as bus events in the
 * @Subscribe methods, which open a fragment or update the conversion views.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.FingerprintActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.adapters.HuaweiInfoWindowAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.CardNoteReq;
import com.rensavel.kentbank.models.CardNoteReqResponse;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.models.ResponseLogModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.SwitchCompatCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MarkerOptions;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

public class SettingsFragmentHuawei extends BaseFragment  implements OnMapReadyCallback{

    @BindView(R.id.textViewBankTitle) TextViewCustom mTextViewBankTitle;
    @BindView(R.id.textViewBankAddress) TextViewCustom mTextViewBankAddress;
    @BindView(R.id.textViewBankPhone) TextViewCustom mTextViewBankPhone;
    @BindView(R.id.textViewBankMail) TextViewCustom mTextViewBankMail;
    @BindView(R.id.fingerprintToggleSwitch) SwitchCompatCustom mSwitchFingerprint;
    @BindView(R.id.textViewFingerprintBonusText) TextViewCustom textViewFingerprintBonusText;
    @BindView(R.id.scheduleMeetingButtonCustom) ButtonCustom mBtnArangeMeet;
    @BindView(R.id.conversionToggleSwitch) SwitchCompatCustom conversionToggleSwitch;
    @BindView(R.id.turnOffConversionLayout) RelativeLayout turnOffConversionLayout;

    private SupportMapFragment mapFragment;
    /**
     * First branch from the app config; stays null when the branch list is empty or its first
     * entry is null, and the map and navigation handlers then fall into their catch blocks.
     */
    private LocationModel location;

    /**
     * Gate for the fingerprint switch listener: code sets it false before a programmatic
     * setChecked so the listener skips its work, and the listener sets it back to true on every
     * call, whether it acted or not.
     */
    boolean listenForChanges = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_settings_huawei, container, false);
        MapsInitializer.setApiKey("");
        ButterKnife.bind(this, view);

        // Runs before the fingerprint listener is attached, so setting the switch from the stored
        // preference here starts no enrolment or PIN check.
        setupContent();

        mSwitchFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listenForChanges) {
                    // A stored enabled preference means the user is turning the feature off, which
                    // needs a PIN check (8003); with no preference the toggle starts enrolment
                    // (8001).
                    if (PrefsUtils.getFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null) {
                        confirmFingerprintDisable();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent fingerprintIntent = FingerprintActivity.createIntent(getActivity(), "");
                            startActivityForResult(fingerprintIntent, 8001);
                        } else {
                            // Below API 23 the switch is forced off and disabled, so it cannot be
                            // toggled again on this screen.
                            mSwitchFingerprint.setChecked(false);
                            mSwitchFingerprint.setEnabled(false);
                            Toast.makeText(context, getString(R.string.txt_no_fingerprint_reader), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                listenForChanges = true;
            }
        });

        return view;
    }

    private void setupContent() {

        // Three outcomes: a non-null first branch fills the four text views, a null first entry
        // shows a toast, and an empty list leaves the views and location untouched.
        if (!SessionManager.getInstance().getAppConfig(context).getPoslovnicered().isEmpty()) {
            if (SessionManager.getInstance().getAppConfig(context).getPoslovnicered().get(0) != null) {
                location = SessionManager.getInstance().getAppConfig(context).getPoslovnicered().get(0);
                String banka = location.getGrad();

                mTextViewBankTitle.setText(banka);
                mTextViewBankAddress.setText(location.getAdresa());
                mTextViewBankPhone.setText(location.getTelefon());
                mTextViewBankMail.setText(location.getEmail());
            } else {
                Toast.makeText(context, getString(R.string.no_bank_branch_nearby), Toast.LENGTH_SHORT).show();
            }
        }

        // The map comes from a child fragment declared in the inflated layout; onMapReady receives
        // it later through the callback.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);

        if (PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null)
            mSwitchFingerprint.setChecked(true);
        else
            mSwitchFingerprint.setChecked(false);

        mBtnArangeMeet.setVisibility(View.GONE);

        // shouldRefreshCardNote always returns true, so the card-note status is requested each
        // time the content is set up.
        if (shouldRefreshCardNote()) {
            requestCardNoteStatus();
        }
    }

    private boolean shouldRefreshCardNote() {
        return true;
    }

    private void requestCardNoteStatus() {
        // The reply comes back as a CardNoteReqResponse event to onCardNoteReqResponse, which
        // picks its branch from isDeactivate().
        BankApi.updateCardNote(requireContext(),
                new CardNoteReq(SessionManager.getInstance().getAppConfig(requireContext()).getUserSignInID(), true),
                false);
    }

    /**
     * Code 1 counts as success. For a deactivation, success hides the conversion section; any
     * other code keeps it shown and shows the message. For a status reply, code 1 shows the
     * section and checks the switch, and any other code hides it and shows the message. Checking
     * the switch here does not trigger deactivation, because onConversionCheckChange reacts only
     * to unchecking.
     */
    private void applyConversionState(int responseCode, String responseMessage, boolean deactivation) {
        if (deactivation) {
            if (responseCode == 1) {
                turnOffConversionLayout.setVisibility(View.GONE);
            } else {
                turnOffConversionLayout.setVisibility(View.VISIBLE);
                showDialog(responseMessage);
            }
        } else {
            if (responseCode == 1) {
                turnOffConversionLayout.setVisibility(View.VISIBLE);
                conversionToggleSwitch.setChecked(true);
            } else if (responseCode == 0) {
                turnOffConversionLayout.setVisibility(View.GONE);
                showDialog(responseMessage);
            } else {
                turnOffConversionLayout.setVisibility(View.GONE);
                showDialog(responseMessage);
            }
        }
    }

    private void showDialog(String message) {
        // Shows the server message in a confirmation dialog with the toggle off and an empty
        // second text.
        SimpleConfirmationDialogFragment.createWithToggle(false,
                message,
                "", null)
                .show(getFragmentManager(), SimpleConfirmationDialogFragment.TAG);
    }

    @OnClick({R.id.textViewLoginOverview, R.id.imageViewLoginOverview})
    public void onClickLoginOverview() {
        if (DEBUG) Log.d(getLogTag(), "onClickLoginOverview () -> ");
        if (navigationListener != null) {
            // Passes a progress-dialog path to the host as a Uri, then requests logs from the
            // account filter's start date up to the current time; the reply arrives at
            // onReceiveLogs.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            BankApi.getLogs(context, AccountStore.getInstance().getAccountFilter().getDateFrom(getContext()), Calendar.getInstance().getTimeInMillis());
        }

    }

    @Subscribe
    public void onReceiveLogs(ResponseLogModel response) {
        if (navigationListener != null) {
            // Opens the login overview with the list from the log response; nothing happens when
            // no host listener is attached.
            navigationListener.showFragment(SettingsLoginOverviewFragment.newInstance(response.getPregledprijava()));
        }
    }

    @OnClick(R.id.scheduleMeetingButtonCustom)
    public void onScheduleMeetingButtonClick() {
        if (navigationListener != null) navigationListener.showFragment(new SettingsScheduleAppointmentFragment());
    }

    @OnClick(R.id.textViewBankMail)
    public void onTextViewBankMailClick() {

        // Builds a mailto Uri from the shown address, so the chooser lists only apps that handle
        // sending mail to it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mTextViewBankMail.getText().toString(), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_info));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getString(R.string.email_sent_email)));
    }

    @OnClick(R.id.textViewBankPhone)
    public void onTextViewBankPhoneClick() {

        // Strips dashes and slashes before dialling, e.g. "01/234-5678" becomes "tel:012345678";
        // ACTION_DIAL opens the dialer and places no call.
        Uri number = Uri.parse("tel:" + mTextViewBankPhone.getText().toString().replaceAll("-", "").replaceAll("/", "").trim());
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);

    }

    @OnClick(R.id.imageViewItem)
    public void onImageViewItemClick() {
        try {
            // A coordinate counts as set only when it is non-zero; a branch exactly at 0 latitude
            // or longitude is treated as missing and gets the error toast.
            if ((location.getDlat() > 0 || location.getDlat() < 0) && (location.getDlong() > 0 || location.getDlong() < 0)) {
                String googleMapsPoiFormat = "petalmaps://poidetail?&z=10&marker=" + location.getDlat() + "," + location.getDlong();
                Uri gmmIntentUri = Uri.parse(googleMapsPoiFormat);

                // The geo: intent is sent only when isGoogleMapsInstalled finds its package
                // enabled; otherwise a message dialog asks the user to install the app.
                if (isGoogleMapsInstalled()) {
                    if (navigationListener != null)  navigationListener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location.getDlat() + "," + location.getDlong() + "?q=" + location.getDlat() + "," + location.getDlong())));
                } else {
                    showMessageDialog("Please install Google maps", "", true);
                }
            } else {
                Toast.makeText(context, getString(R.string.error_no_location), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_no_location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8001: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing status extra leaves 0, which no case below handles, so the
                        // switch is left as it is.
                        int resultStatus = 0;
                        if (data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus")) {
                            resultStatus = data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0);
                        }

                        switch (resultStatus) {
                            // Status 3 after RESULT_OK: the switch is unchecked without restarting
                            // a chain and the message from FingerprintActivity is shown.
                            case 3:
                                listenForChanges = false;
                                mSwitchFingerprint.setChecked(false);
                                listenForChanges = true;
                                Toast.makeText(context, data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result"), Toast.LENGTH_LONG).show();
                                break;
                            case 1:
                                // Status 1: the fingerprint key is generated first, then the PIN
                                // screen (8002) confirms enrolment, entering with a slide
                                // animation.
                                SessionManager.getInstance().generateFingerprintKey(context);
                                Intent intentVerifyPin = VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.fingerprint_confirm));
                                startActivityForResult(intentVerifyPin, 8002);
                                getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
                        }
                    }
                } else {
                    if (data != null) {
                        int resultStatus = 0;
                        if (data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus")) {
                            resultStatus = data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0);

                        }

                        switch (resultStatus) {
                            // Status 2 on a non-OK result also disables the switch and replaces
                            // the hint text, so fingerprint cannot be retried until the fragment
                            // is rebuilt.
                            case 2:
                                listenForChanges = false;
                                mSwitchFingerprint.setChecked(false);
                                listenForChanges = true;
                                Toast.makeText(context, data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result"), Toast.LENGTH_LONG).show();
                                mSwitchFingerprint.setEnabled(false);
                                textViewFingerprintBonusText.setText(R.string.txt_nofinger_message);
                                break;
                        }
                    }

                    // A cancelled enrolment always reverts the switch, even when no status extra
                    // came back.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        listenForChanges = false;
                        mSwitchFingerprint.setChecked(false);
                        listenForChanges = true;
                    }
                }

                break;
            }

            case 8002: {
                if (resultCode == Activity.RESULT_OK) {
                    // Checked before the enabled preference is written; the success toast follows.
                    mSwitchFingerprint.setChecked(true);
                    // Any non-null value enables the feature. The PIN key is signed and then
                    // stored encrypted with the decrypted session key.
                    PrefsUtils.putFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled", "true");
                    Toast.makeText(context, R.string.txt_fingerprint_sucess, Toast.LENGTH_SHORT).show();
                    byte[] encryptedSignature = SessionManager.getInstance().signData(context, SessionManager.getInstance().getPinKey());
                    PrefsUtils.putFingerprintPreference(context, "com.gauss.kentbank.shared_preferences.signature_key", CryptoUtils.encryptAesBytes(context, SessionManager.getInstance().getDecryptedKey(context), encryptedSignature));
                } else {
                    // The flag is cleared so the listener does not start a new enrolment when the
                    // switch is unchecked after a failed PIN.
                    listenForChanges = false;
                    mSwitchFingerprint.setChecked(false);
                    Toast.makeText(context, R.string.txt_fingerprint_fail, Toast.LENGTH_SHORT).show();
                }

                break;
            }

            case 8003: {
                // A confirmed PIN removes the preference and key; cancelling puts the switch back
                // to checked with the listener muted.
                if (resultCode == Activity.RESULT_OK) {
                    disableFingerprint();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    listenForChanges = false;
                    mSwitchFingerprint.setChecked(true);
                }
                break;
            }

            case 8004: {
                if (resultCode == Activity.RESULT_OK) {
                    sendCardNoteDeactivate();
                } else {
                    // A cancelled or failed PIN re-checks the conversion switch;
                    // onConversionCheckChange ignores checked states, so no request is sent.
                    conversionToggleSwitch.setChecked(true);
                }
                break;
            }
        }
    }

    @Subscribe
    public void onCardNoteReqResponse(CardNoteReqResponse response) {
        // The server error code and message decide the conversion views; isDeactivate() chooses
        // between the deactivation and status branches of applyConversionState.
        applyConversionState(response.getCardNoteResponse().getErrorCode(), response.getCardNoteResponse().getErrorMsg(), response.isDeactivate());
    }

    @OnCheckedChanged(R.id.conversionToggleSwitch)
    public void onConversionCheckChange(boolean isChecked) {
        if (!isChecked) {
            // Only unchecking reacts: deactivation needs a PIN (8004) before
            // sendCardNoteDeactivate runs.
            startDeactivateConversion();
        }
    }

    private void startDeactivateConversion() {
        Intent intentVerifyPin = VerifyPinActivity.createMessageIntent(requireContext(), getString(R.string.card_note_deactivate_msg));
        // Posts an empty MessageEvent on the app bus before launching the PIN screen; the same is
        // done for the fingerprint disable check.
        EventBus.getInstance().post(new MessageEvent());
        startActivityForResult(intentVerifyPin, 8004);
    }

    private void sendCardNoteDeactivate() {
        // Unlike the status request, this one carries a freshly signed hash and passes true as the
        // last argument; its reply also goes to onCardNoteReqResponse.
        BankApi.updateCardNote(requireContext(),
                new CardNoteReq(SessionManager.getInstance().getAppConfig(requireContext()).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(requireContext()),
                        false),
                true);
    }

    @OnClick(R.id.fingerprintToggleSwitch)
    public void onClickSwitchFingerprint() {
    }


    private void confirmFingerprintDisable() {
        Intent pinIntent = VerifyPinActivity.createMessageIntent(requireActivity(), "");
        EventBus.getInstance().post(new MessageEvent());
        startActivityForResult(pinIntent, 8003);
    }

    private void disableFingerprint() {
        // Unchecks the switch, removes the enabled preference the listener tests, then updates
        // SessionManager's fingerprint state and deletes the stored fingerprint key.
        mSwitchFingerprint.setChecked(false);
        PrefsUtils.removeFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
        SessionManager.getInstance().setFingerprintDisabled(false);
        SessionManager.getInstance().deleteFingerprintKey(context);
    }

    @OnClick({R.id.textViewCurrencyKey, R.id.imageViewPinChange})
    public void onClickPinChange() {
        if (DEBUG) Log.d(getLogTag(), "onClickPinChange () -> ");
        if (navigationListener != null) {
            navigationListener.showFragment(new PinChangeFragment());
        }
    }

    public boolean isGoogleMapsInstalled() {
        // Reports true only when the package exists and is enabled; a package that is not
        // installed throws NameNotFoundException, which gives false.
        try {

            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so devices below API 23 always show the switch off and
        // disabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mSwitchFingerprint.setChecked(false);
            mSwitchFingerprint.setEnabled(false);
        }
        if (navigationListener != null) navigationListener.setToolbarTitle(DateStringUtils.capitalize(getString(R.string.settings_info)));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        try {
            // Same non-zero test as the navigation handler; when it fails, the map is left without
            // a marker or camera move.
            if ((location.getDlat() > 0 || location.getDlat() < 0) && (location.getDlong() > 0 || location.getDlong() < 0)) // check if location isn't 0

            {
                LatLng currentBranch = new LatLng(location.getDlat(), location.getDlong());

                // The marker title packs description, address, phone, fax and email into one
                // string, separated by "&&", for the info window adapter.
                huaweiMap.addMarker(new MarkerOptions().position(currentBranch).title(location.getOpis() + "&&" + location.getAdresa() + "&&" + location.getTelefon() + "&&" + location.getFax() + "&&" + location.getEmail()));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(currentBranch);
                LatLngBounds bounds = builder.build();

                // A 100 by 100 size is used when the map fragment has no view yet; newLatLngBounds
                // needs a size to fit the single-point bounds with the padding from the integer
                // resource.
                int width = 100;
                int height = 100;

                if (mapFragment.getView() != null) {
                    width = mapFragment.getView().getWidth();
                    height = mapFragment.getView().getHeight();
                }

                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, context.getResources().getInteger(R.integer.google_maps_offset)));

                huaweiMap.setInfoWindowAdapter(new HuaweiInfoWindowAdapter(context, SessionManager.getInstance().getPageIndex()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, for example a null location, the map shows a marker at a fixed
            // coordinate with the camera at zoom 5.3, and the same info window adapter.
            LatLng centerOfNoWhere = new LatLng(45.8134583, 15.9767302);

            huaweiMap.addMarker(new MarkerOptions().position(centerOfNoWhere));

            LatLngBounds.Builder builder2 = new LatLngBounds.Builder();
            builder2.include(centerOfNoWhere);

            huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerOfNoWhere, 5.3F));
            huaweiMap.setInfoWindowAdapter(new HuaweiInfoWindowAdapter(context,SessionManager.getInstance().getPageIndex()));
        }
    }
}
