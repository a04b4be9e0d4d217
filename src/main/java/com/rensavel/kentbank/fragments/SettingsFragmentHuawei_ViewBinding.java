/*
 * Connects SettingsFragmentHuawei to its inflated layout. The constructor looks up each required
 * view in the source view, casts it, stores it in the fragment's bound fields and attaches
 * listeners that forward to the fragment's handler methods. Views that get listeners are also kept
 * in this class so unbind can detach them. unbind then clears the fragment's fields and removes
 * every listener, and it may run only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.SwitchCompatCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SettingsFragmentHuawei_ViewBinding implements Unbinder {
    private SettingsFragmentHuawei target;

    /**
     * Views that had listeners attached, kept so unbind can remove those listeners after the
     * fragment's own fields are cleared.
     */
    private View viewConversionToggle;
    private View viewBankMail;
    private View viewLoginOverview;
    private View viewSwitchFingerprint;
    private View viewScheduleMeeting;
    private View viewBankPhone;
    private View viewImageLoginOverview;
    private View viewCurrencyKey;
    private View viewImagePinChange;
    private View viewImageItem;

    public SettingsFragmentHuawei_ViewBinding(final SettingsFragmentHuawei target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout or the view has another type; the quoted
        // field name goes into that error message.
        target.mTextViewBankTitle = Utils.findRequiredViewAsType(source, R.id.textViewBankTitle, "field 'mTextViewBankTitle'", TextViewCustom.class);
        target.mTextViewBankAddress = Utils.findRequiredViewAsType(source, R.id.textViewBankAddress, "field 'mTextViewBankAddress'", TextViewCustom.class);
        // Views that are both a field and a click target are looked up once with findRequiredView
        // and then cast, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.textViewBankPhone, "field 'mTextViewBankPhone' and method 'onTextViewBankPhoneClick'");
        target.mTextViewBankPhone = Utils.castView(view, R.id.textViewBankPhone, "field 'mTextViewBankPhone'", TextViewCustom.class);
        viewBankPhone = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // calling the fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewBankPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewBankMail, "field 'mTextViewBankMail' and method 'onTextViewBankMailClick'");
        target.mTextViewBankMail = Utils.castView(view, R.id.textViewBankMail, "field 'mTextViewBankMail'", TextViewCustom.class);
        viewBankMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewBankMailClick();
            }
        });
        // Only a click listener is set on the fingerprint switch; its checked-change listener is
        // attached later by the fragment in onCreateView, after binding.
        view = Utils.findRequiredView(source, R.id.fingerprintToggleSwitch, "field 'mSwitchFingerprint' and method 'onClickSwitchFingerprint'");
        target.mSwitchFingerprint = Utils.castView(view, R.id.fingerprintToggleSwitch, "field 'mSwitchFingerprint'", SwitchCompatCustom.class);
        viewSwitchFingerprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSwitchFingerprint();
            }
        });
        target.textViewFingerprintBonusText = Utils.findRequiredViewAsType(source, R.id.textViewFingerprintBonusText, "field 'textViewFingerprintBonusText'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.scheduleMeetingButtonCustom, "field 'mBtnArangeMeet' and method 'onScheduleMeetingButtonClick'");
        target.mBtnArangeMeet = Utils.castView(view, R.id.scheduleMeetingButtonCustom, "field 'mBtnArangeMeet'", ButtonCustom.class);
        viewScheduleMeeting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleMeetingButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.conversionToggleSwitch, "field 'conversionToggleSwitch' and method 'onConversionCheckChange'");
        target.conversionToggleSwitch = Utils.castView(view, R.id.conversionToggleSwitch, "field 'conversionToggleSwitch'", SwitchCompatCustom.class);
        viewConversionToggle = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onConversionCheckChange(isChecked);
            }
        });
        target.turnOffConversionLayout = Utils.findRequiredViewAsType(source, R.id.turnOffConversionLayout, "field 'turnOffConversionLayout'", RelativeLayout.class);
        // This view has no matching field, so it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.imageViewItem, "method 'onImageViewItemClick'");
        viewImageItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageViewItemClick();
            }
        });
        // Two views route to onClickPinChange, and two further views route to
        // onClickLoginOverview, so each needs its own listener and stored reference.
        view = Utils.findRequiredView(source, R.id.textViewCurrencyKey, "method 'onClickPinChange'");
        viewCurrencyKey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPinChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewPinChange, "method 'onClickPinChange'");
        viewImagePinChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPinChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLoginOverview, "method 'onClickLoginOverview'");
        viewLoginOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoginOverview();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewLoginOverview, "method 'onClickLoginOverview'");
        viewImageLoginOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoginOverview();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragmentHuawei target = this.target;
        // A second call throws, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it holds no views after unbinding.
        target.mTextViewBankTitle = null;
        target.mTextViewBankAddress = null;
        target.mTextViewBankPhone = null;
        target.mTextViewBankMail = null;
        target.mSwitchFingerprint = null;
        target.textViewFingerprintBonusText = null;
        target.mBtnArangeMeet = null;
        target.conversionToggleSwitch = null;
        target.turnOffConversionLayout = null;

        viewBankPhone.setOnClickListener(null);
        viewBankPhone = null;
        viewBankMail.setOnClickListener(null);
        viewBankMail = null;
        viewSwitchFingerprint.setOnClickListener(null);
        viewSwitchFingerprint = null;
        viewScheduleMeeting.setOnClickListener(null);
        viewScheduleMeeting = null;
        ((CompoundButton) viewConversionToggle).setOnCheckedChangeListener(null);
        viewConversionToggle = null;
        viewImageItem.setOnClickListener(null);
        viewImageItem = null;
        viewCurrencyKey.setOnClickListener(null);
        viewCurrencyKey = null;
        viewImagePinChange.setOnClickListener(null);
        viewImagePinChange = null;
        viewLoginOverview.setOnClickListener(null);
        viewLoginOverview = null;
        viewImageLoginOverview.setOnClickListener(null);
        viewImageLoginOverview = null;
    }
}
