/*
 * Runs the settings screen: it shows the first bank branch from the app config with a map marker,
 * offers fingerprint-login and card-note conversion switches, and links to login history and PIN
 * change. onCreateView binds the views and fills in the branch details. It then starts the map and
 * installs the fingerprint switch listener. Each switch change launches a PIN or fingerprint
 * activity under request code 8001–8004, and onActivityResult finishes that flow. The
 * fingerprintToggleAllowed flag keeps the switch changes made in code from restarting a flow, and
 * locationModel is shared by the map callback and the navigation click.
 */
package com.rensavel.kentbank.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.rensavel.kentbank.adapters.MapInfoWindowAdapter;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class SettingsFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.fingerprintToggleSwitch)
    SwitchCompatCustom mSwitchFingerprint;
    @BindView(R.id.textViewBankTitle)
    TextViewCustom mTextViewBankTitle;
    @BindView(R.id.textViewBankAddress)
    TextViewCustom mTextViewBankAddress;
    @BindView(R.id.textViewBankPhone)
    TextViewCustom mTextViewBankPhone;
    @BindView(R.id.textViewBankMail)
    TextViewCustom mTextViewBankMail;
    @BindView(R.id.scheduleMeetingButtonCustom)
    ButtonCustom mBtnArangeMeet;
    @BindView(R.id.conversionToggleSwitch)
    SwitchCompatCustom conversionToggleSwitch;
    @BindView(R.id.turnOffConversionLayout)
    RelativeLayout turnOffConversionLayout;
    @BindView(R.id.textViewFingerprintBonusText)
    TextViewCustom textViewFingerprintBonusText;
    /**
     * Looked up from the child fragment manager in setupBankInfo; onMapReady reads its view size
     * and onPause removes it.
     */
    private SupportMapFragment mapFragment;

    /**
     * Cleared just before the switch is set in code so the listener skips its PIN/fingerprint flow
     * once; the listener sets it back to true after every change it receives.
     */
    boolean fingerprintToggleAllowed = true;

    /**
     * Stays null when the config has no usable first branch; onMapReady and onImageViewItemClick
     * then reach their catch blocks.
     */
    private LocationModel locationModel;

    /**
     * Maps a card-note response to layout state. With deactivate, code 1 hides the turn-off layout
     * and any other code keeps it visible and shows the message. Without deactivate, code 1 shows
     * the layout and checks the switch, and every other code hides it and shows the message.
     */
    private void updateConversionState(final int errorCode, final String errorMessage, final boolean deactivate) {
        if (deactivate) {
            if (errorCode == 1) {
                turnOffConversionLayout.setVisibility(View.GONE);
            } else {
                turnOffConversionLayout.setVisibility(View.VISIBLE);
                showConfirmationDialog(errorMessage);
            }
        } else {
            if (errorCode == 1) {
                turnOffConversionLayout.setVisibility(View.VISIBLE);
                // The switch is already checked when this runs or it is checked here; a checked
                // value makes onConversionCheckChange do nothing, so no PIN prompt starts.
                conversionToggleSwitch.setChecked(true);
            } else if (errorCode == 0) {
                turnOffConversionLayout.setVisibility(View.GONE);
                showConfirmationDialog(errorMessage);
            } else {
                turnOffConversionLayout.setVisibility(View.GONE);
                showConfirmationDialog(errorMessage);
            }
        }
    }

    private void setupBankInfo() {
        // An empty branch list shows nothing and no toast; only a null first entry produces the
        // toast.
        if (!(SessionManager.getInstance().getAppConfig(context).getPoslovnicered().isEmpty())) {
            if (SessionManager.getInstance().getAppConfig(context).getPoslovnicered().get(0) != null) {
                locationModel = SessionManager.getInstance().getAppConfig(context).getPoslovnicered().get(0);
                mTextViewBankTitle.setText(locationModel.getGrad());
                mTextViewBankAddress.setText(locationModel.getAdresa());
                mTextViewBankPhone.setText(locationModel.getTelefon());
                mTextViewBankMail.setText(locationModel.getEmail());
            } else {
                Toast.makeText(context, getString(R.string.no_bank_branch_nearby), Toast.LENGTH_SHORT).show();
            }
        }

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById
                (R.id.map_fragment);
        // onMapReady may run later, after locationModel has been set just above.
        mapFragment.getMapAsync(this);

        // The switch mirrors whether the preference exists at all, not its stored value. It is set
        // here before onCreateView installs its listener, so this does not start a flow.
        if (PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null) {
            mSwitchFingerprint.setChecked(true);
        } else {
            mSwitchFingerprint.setChecked(false);
        }

        mBtnArangeMeet.setVisibility(View.GONE);
        // shouldLoadCardNote always returns true, so the card-note state is requested on every
        // view creation.
        if (shouldLoadCardNote()) {
            requestCardNote();
        }
    }

    private void requestCardNote() {
        // Sends the sign-in ID with true and passes false to updateCardNote, unlike
        // activateCardNote, which sends a signed hash and passes true.
        BankApi.updateCardNote(requireContext(), new CardNoteReq(SessionManager.getInstance().getAppConfig(requireContext())
                .getUserSignInID(), true), false);
    }

    private boolean shouldLoadCardNote() {
        return true;
    }

    /**
     * Uses the parent fragment manager rather than the child one that holds the map.
     */
    private void showConfirmationDialog(final String errorMessage) {
        SimpleConfirmationDialogFragment.createWithToggle(false, errorMessage, "",
                null).show(getFragmentManager(), SimpleConfirmationDialogFragment.TAG);
    }

    /**
     * Only unchecking acts, by asking for the PIN. Re-checking in code after a cancelled PIN lands
     * here with true and does nothing.
     */
    @OnCheckedChanged(R.id.conversionToggleSwitch)
    public void onConversionCheckChange(boolean checked) {
        if (!checked) {
            verifyPinToDeactivateCardNote();
        }
    }

    private void verifyPinToDeactivateCardNote() {
        final Intent startIntent = VerifyPinActivity.createMessageIntent(requireContext(), getString(R.string.card_note_deactivate_msg));
        // A MessageEvent is posted on the bus before the PIN screen starts; the same happens for
        // the fingerprint PIN below.
        EventBus.getInstance().post(new MessageEvent());
        // The result is handled under code 8004 in onActivityResult.
        startActivityForResult(startIntent, 8004);
    }

    private void verifyPinForFingerprint() {
        final Intent startIntent = VerifyPinActivity.createMessageIntent(requireActivity(), "");
        EventBus.getInstance().post(new MessageEvent());
        // An empty message is passed here, unlike the card-note prompt. The result is handled
        // under code 8003.
        startActivityForResult(startIntent, 8003);
    }

    /**
     * Runs after the PIN check for deactivation succeeds (code 8004). A fresh signed hash is
     * requested from SessionManager for each call.
     */
    private void activateCardNote() {
        BankApi.updateCardNote(requireContext(),
                new CardNoteReq(
                        SessionManager.getInstance().getAppConfig(requireContext()).getUserSignInID(),
                        SessionManager.getInstance().refreshSignedHash(requireContext()), false), true);
    }

    /**
     * Runs only after a successful PIN check (code 8003). It removes the preference that
     * setupBankInfo and the switch listener test for, then deletes the stored fingerprint key.
     */
    private void disableFingerprint() {
        // The flag is true here, so this setChecked enters the listener. The preference is still
        // present at that point, so the listener would start verifyPinForFingerprint again.
        mSwitchFingerprint.setChecked(false);
        PrefsUtils.removeFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences_fingerprint_enabled");
        SessionManager.getInstance().setFingerprintDisabled(false);
        SessionManager.getInstance().deleteFingerprintKey(context);
    }

    /**
     * Reads the enabled flag of the Maps app, so an installed but disabled app counts as false;
     * NameNotFoundException leaves the default false.
     */
    public boolean isGoogleMapsInstalled() {
        boolean installed = false;
        try {
            installed = context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0).enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
            // do nothing
        }
        return installed;
    }

    @OnClick({R.id.textViewLoginOverview, R.id.imageViewLoginOverview})
    public void onClickLoginOverview() {
        if (DEBUG) Log.d(getLogTag(), "onClickLoginOverview () -> ");
        if (navigationListener != null) {
            // Asks the host to show a progress dialog before the log request; onReceiveLogs then
            // opens the overview with the result.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            // The window runs from the account filter's start date to the current time in
            // milliseconds.
            BankApi.getLogs(context, AccountStore.getInstance().getAccountFilter().getDateFrom(getContext()),
                    Calendar.getInstance().getTimeInMillis());
        }
    }

    @OnClick({R.id.textViewCurrencyKey, R.id.imageViewPinChange})
    public void onClickPinChange() {
        if (DEBUG) Log.d(getLogTag(), "onClickPinChange () -> ");
        if (navigationListener != null) {
            navigationListener.showFragment(new PinChangeFragment());
        }
    }

    @OnClick(R.id.textViewBankPhone)
    public void onTextViewBankPhoneClick() {
        // Strips dashes and slashes so the dialer gets digits, for example "01/234-5678" becomes
        // "tel:012345678". ACTION_DIAL only opens the dialer and places no call.
        Uri number = Uri.parse("tel:" + mTextViewBankPhone.getText().toString().replaceAll("-", "").replaceAll("/", "").trim());
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    @OnClick(R.id.textViewBankMail)
    public void onTextViewBankMailClick() {
        // The address goes into a mailto URI with a fixed subject, and the user picks the mail app
        // through a chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mTextViewBankMail.getText().toString(), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_info));
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.email_sent_email)));
    }

    @OnClick(R.id.imageViewItem)
    public void onImageViewItemClick() {
        try {
            // A coordinate passes only when it is strictly above or below zero, so zero and NaN
            // are both rejected. Both latitude and longitude must pass.
            if (!((locationModel.getDlat() > 0 || locationModel.getDlat() < 0) &&
                    (locationModel.getDlong() > 0 || locationModel.getDlong() < 0))) {
                Toast.makeText(context, getString(R.string.error_no_location), Toast.LENGTH_SHORT).show();
                return;
            }
            if (isGoogleMapsInstalled()) {
                if (navigationListener != null) {
                    // The geo URI repeats the point as a query so a pin is dropped; for example
                    // 45.5 and 16.0 give "geo:45.5,16.0?q=45.5,16.0".
                    navigationListener.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:" + locationModel.getDlat() + "," + locationModel.getDlong() + "?q=" +
                                    locationModel.getDlat() + "," + locationModel.getDlong())));
                }
            } else {
                showMessageDialog("Please install Google maps", "", true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, getString(R.string.error_no_location), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.scheduleMeetingButtonCustom)
    public void onScheduleMeetingButtonClick() {
        if (navigationListener != null) {
            navigationListener.showFragment(new SettingsScheduleAppointmentFragment());
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        try {
            // Uses the same non-zero test as onImageViewItemClick; when it fails, no marker or
            // camera move happens.
            if ((locationModel.getDlat() > 0 || locationModel.getDlat() < 0) &&
                    (locationModel.getDlong() > 0 || locationModel.getDlong() < 0)) {
                LatLng coord = new LatLng(locationModel.getDlat(), locationModel.getDlong());
                // The title joins the description, address, phone, fax and email with "&&" into
                // one string for the info-window adapter set below.
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(coord)
                        .title(locationModel.getOpis() + "&&" + locationModel.getAdresa() + "&&" + locationModel
                                .getTelefon() + "&&" + locationModel.getFax() + "&&" + locationModel
                                .getEmail());
                googleMap.addMarker(markerOptions);

                // The bounds hold one point, so newLatLngBounds centres on it, and the padding
                // from resources sets the zoom.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(coord);

                LatLngBounds bounds = builder.build();
                int width;
                int height;
                // The view can be null before layout; 100 by 100 is then used as the map size.
                if (mapFragment.getView() != null) {
                    width = mapFragment.getView().getWidth();
                    height = mapFragment.getView().getHeight();
                } else {
                    width = 100;
                    height = 100;
                }
                int padding = context.getResources().getInteger(R.integer.google_maps_offset);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                googleMap.animateCamera(cameraUpdate);
                MapInfoWindowAdapter customInfoWindow = new MapInfoWindowAdapter(context,
                        SessionManager.getInstance().getPageIndex());
                googleMap.setInfoWindowAdapter(customInfoWindow);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LatLng coord = new LatLng(45.8134583, 15.9767302);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(coord);
            googleMap.addMarker(markerOptions);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(coord);

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coord, 5.3f));
            MapInfoWindowAdapter customInfoWindow = new MapInfoWindowAdapter(context,
                    SessionManager.getInstance().getPageIndex());
            googleMap.setInfoWindowAdapter(customInfoWindow);
        }
    }

    @OnClick(R.id.fingerprintToggleSwitch)
    public void onClickSwitchFingerprint() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The views must be bound before setupBankInfo writes to them.
        ButterKnife.bind(this, view);

        setupBankInfo();

        // Fires on any state change, whether checked or unchecked. A stored preference means
        // fingerprint is on, so the change asks for the PIN to turn it off; otherwise enrolment
        // starts.
        mSwitchFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (fingerprintToggleAllowed) {
                    if ((PrefsUtils.getFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null)) {
                        verifyPinForFingerprint();
                    } else {
                        // Below API 23 the switch is reset and greyed out. The return skips
                        // resetting the flag, which is already true on this path.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            final Intent startIntent = FingerprintActivity.createIntent(getActivity(), "");
                            // The enrolment result arrives under code 8001.
                            startActivityForResult(startIntent, 8001);
                        } else {
                            mSwitchFingerprint.setChecked(false);
                            mSwitchFingerprint.setEnabled(false);
                            Toast.makeText(context, getString(R.string.txt_no_fingerprint_reader), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // Restores the flag after a change made in code was skipped, so the next change by
                // the user runs the flow again.
                fingerprintToggleAllowed = true;
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        //Disable fingerprint on old devices
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            mSwitchFingerprint.setChecked(false);
            mSwitchFingerprint.setEnabled(false);
        }

        if (navigationListener != null) {
            navigationListener.setToolbarTitle(DateStringUtils.capitalize(getString(R.string.settings_info)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int resultStatus = 0;
                    // A missing extra leaves status 0, which matches no case and leaves the switch
                    // as it is.
                    if (data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus")) {
                        resultStatus = data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0);
                    }
                    switch (resultStatus) {
                        // Status 1 creates the fingerprint key and then asks for the PIN to
                        // confirm, continuing under code 8002.
                        case 1:
                            SessionManager.getInstance().generateFingerprintKey(context);
                            Intent bundle = VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.fingerprint_confirm));
                            startActivityForResult(bundle, 8002);
                            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
                            break;
                        // Status 3 turns the switch off silently and shows the message sent back
                        // by FingerprintActivity.
                        case 3:
                            fingerprintToggleAllowed = false;
                            mSwitchFingerprint.setChecked(false);
                            Toast.makeText(context, data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result"), Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            } else {
                // Status 2 outside RESULT_OK turns the switch off, disables it, and replaces the
                // bonus text with the no-fingerprint message.
                if (data != null && data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus") &&
                        (data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0) ==
                                2)) {
                    fingerprintToggleAllowed = false;
                    mSwitchFingerprint.setChecked(false);
                    Toast.makeText(context, data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result"),
                            Toast.LENGTH_LONG).show();
                    mSwitchFingerprint.setEnabled(false);
                    textViewFingerprintBonusText.setText(R.string.txt_nofinger_message);
                }
                // A plain cancel only unchecks a switch the user had just turned on; the flag
                // stops this from starting a new enrolment.
                if (resultCode == Activity.RESULT_CANCELED && mSwitchFingerprint.isChecked()) {
                    fingerprintToggleAllowed = false;
                    mSwitchFingerprint.setChecked(false);
                }
            }
        } else if (requestCode == 8002) {
            if (resultCode == Activity.RESULT_OK) {
                // fingerprint status OK, active switch and save prefs
                mSwitchFingerprint.setChecked(true);
                PrefsUtils.putFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled",
                        "true");
                Toast.makeText(context, R.string.txt_fingerprint_sucess,
                        Toast.LENGTH_SHORT).show();
                // The PIN key is signed with SessionManager, then encrypted with AES under the
                // decrypted key and stored as the signature-key preference.
                final byte[] signedKey = SessionManager.getInstance().signData(context,
                        SessionManager.getInstance().getPinKey());
                PrefsUtils.putFingerprintPreference(context, "com.gauss.kentbank.shared_preferences.signature_key",
                        CryptoUtils.encryptAesBytes(context,
                                SessionManager.getInstance().getDecryptedKey(context), signedKey));
            } else {
                // Pin failed, turn off fingerprint
                fingerprintToggleAllowed = false;
                mSwitchFingerprint.setChecked(false);
                Toast.makeText(context, R.string.txt_fingerprint_fail,
                        Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 8003) {
            // Code 8003 is the PIN check for turning fingerprint off. A cancel puts the switch
            // back to checked without asking again; other result codes change nothing.
            if (resultCode == Activity.RESULT_OK) {
                disableFingerprint();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fingerprintToggleAllowed = false;
                mSwitchFingerprint.setChecked(true);
            }
        } else if (requestCode == 8004) {
            if (resultCode == Activity.RESULT_OK) {
                // Any result other than RESULT_OK re-checks the conversion switch.
                // onConversionCheckChange ignores a checked value, so this does not prompt again.
                activateCardNote();
            } else {
                conversionToggleSwitch.setChecked(true);
            }
        }
    }

    /**
     * Opens the login overview with the list from getPregledprijava, which is the answer to the
     * request sent in onClickLoginOverview.
     */
    @Subscribe
    public void onReceiveLogs(ResponseLogModel responseLog) {
        if (navigationListener != null) {
            navigationListener
                    .showFragment(SettingsLoginOverviewFragment.newInstance(responseLog.getPregledprijava()));
        }
    }

    /**
     * Each card-note response is passed to updateConversionState with its error code, message and
     * deactivate flag.
     */
    @Subscribe
    public void onCardNoteReqResponse(final CardNoteReqResponse response) {
        updateConversionState(response.getCardNoteResponse().getErrorCode(),
                response.getCardNoteResponse().getErrorMsg(), response.isDeactivate());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the map fragment on every pause. If the child fragment manager throws, the same
        // removal is tried on the parent fragment manager.
        try {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(mapFragment);
            fragmentTransaction.commit();
        } catch (Exception ignored) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(mapFragment);
            fragmentTransaction.commit();
            ignored.printStackTrace();
        }
    }

}
