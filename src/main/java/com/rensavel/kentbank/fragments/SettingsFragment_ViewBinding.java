/*
 * Connects the settings screen's layout to SettingsFragment by looking up views by id, storing
 * them in the fragment's fields and forwarding their taps and check changes to the fragment's
 * handler methods. The constructor does all lookups and listener wiring in one pass over the
 * inflated view hierarchy. Each view that gets a listener is also kept in a private field here, so
 * unbind can later detach the listener. unbind is meant to run once, after the fragment's view is
 * no longer used: it nulls the fragment's fields, removes every listener and throws if called
 * again.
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

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handler calls; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private SettingsFragment target;

  /**
   * Each view* field holds a view that was given a listener, so unbind can clear it; views that
   * are only stored in the fragment, such as the bank title, are not kept here.
   */
  private View viewBankPhone;

  private View viewBankMail;

  private View viewFingerprintSwitch;

  private View viewScheduleMeeting;

  private View viewConversionSwitch;

  private View viewImageItem;

  private View viewCurrencyKey;

  private View viewPinChange;

  private View viewLoginOverview;

  private View viewImageLoginOverview;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error, so the layout must contain every
    // id used below.
    target.mTextViewBankTitle = Utils.findRequiredViewAsType(source, R.id.textViewBankTitle, "field 'mTextViewBankTitle'", TextViewCustom.class);
    target.mTextViewBankAddress = Utils.findRequiredViewAsType(source, R.id.textViewBankAddress, "field 'mTextViewBankAddress'", TextViewCustom.class);
    // Looked up once as a plain View so the same instance can be cast into the fragment field,
    // remembered for unbind and given a click listener; the description names both field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.textViewBankPhone, "field 'mTextViewBankPhone' and method 'onTextViewBankPhoneClick'");
    target.mTextViewBankPhone = Utils.castView(view, R.id.textViewBankPhone, "field 'mTextViewBankPhone'", TextViewCustom.class);
    viewBankPhone = view;
    // DebouncingOnClickListener filters out rapid repeat taps before the fragment's handler is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewBankPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBankMail, "field 'mTextViewBankMail' and method 'onTextViewBankMailClick'");
    target.mTextViewBankMail = Utils.castView(view, R.id.textViewBankMail, "field 'mTextViewBankMail'", TextViewCustom.class);
    viewBankMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewBankMailClick();
      }
    });
    // The fingerprint switch reacts to clicks rather than check changes, so setting its checked
    // state from code does not reach onClickSwitchFingerprint.
    view = Utils.findRequiredView(source, R.id.fingerprintToggleSwitch, "field 'mSwitchFingerprint' and method 'onClickSwitchFingerprint'");
    target.mSwitchFingerprint = Utils.castView(view, R.id.fingerprintToggleSwitch, "field 'mSwitchFingerprint'", SwitchCompatCustom.class);
    viewFingerprintSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchFingerprint();
      }
    });
    target.textViewFingerprintBonusText = Utils.findRequiredViewAsType(source, R.id.textViewFingerprintBonusText, "field 'textViewFingerprintBonusText'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.scheduleMeetingButtonCustom, "field 'mBtnArangeMeet' and method 'onScheduleMeetingButtonClick'");
    target.mBtnArangeMeet = Utils.castView(view, R.id.scheduleMeetingButtonCustom, "field 'mBtnArangeMeet'", ButtonCustom.class);
    viewScheduleMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleMeetingButtonClick();
      }
    });
    // Unlike the fingerprint switch, the conversion switch uses a checked-change listener, so the
    // handler receives the new checked state and also runs when the state is changed from code.
    view = Utils.findRequiredView(source, R.id.conversionToggleSwitch, "field 'conversionToggleSwitch' and method 'onConversionCheckChange'");
    target.conversionToggleSwitch = Utils.castView(view, R.id.conversionToggleSwitch, "field 'conversionToggleSwitch'", SwitchCompatCustom.class);
    viewConversionSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConversionCheckChange(p1);
      }
    });
    target.turnOffConversionLayout = Utils.findRequiredViewAsType(source, R.id.turnOffConversionLayout, "field 'turnOffConversionLayout'", RelativeLayout.class);
    // From here on the views are bound only for their click handlers; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.imageViewItem, "method 'onImageViewItemClick'");
    viewImageItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewItemClick();
      }
    });
    // The currency key text and the pin-change image both run onClickPinChange, so a tap on either
    // does the same thing.
    view = Utils.findRequiredView(source, R.id.textViewCurrencyKey, "method 'onClickPinChange'");
    viewCurrencyKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPinChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPinChange, "method 'onClickPinChange'");
    viewPinChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPinChange();
      }
    });
    // The login-overview text and image share onClickLoginOverview in the same way as the
    // pin-change pair above.
    view = Utils.findRequiredView(source, R.id.textViewLoginOverview, "method 'onClickLoginOverview'");
    viewLoginOverview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginOverview();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewLoginOverview, "method 'onClickLoginOverview'");
    viewImageLoginOverview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginOverview();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything is cleared, so a second
    // unbind call fails fast with IllegalStateException.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBankTitle = null;
    target.mTextViewBankAddress = null;
    target.mTextViewBankPhone = null;
    target.mTextViewBankMail = null;
    target.mSwitchFingerprint = null;
    target.textViewFingerprintBonusText = null;
    target.mBtnArangeMeet = null;
    target.conversionToggleSwitch = null;
    target.turnOffConversionLayout = null;

    // Listeners are removed through the references kept here, since several of these views have no
    // fragment field to reach them by.
    viewBankPhone.setOnClickListener(null);
    viewBankPhone = null;
    viewBankMail.setOnClickListener(null);
    viewBankMail = null;
    viewFingerprintSwitch.setOnClickListener(null);
    viewFingerprintSwitch = null;
    viewScheduleMeeting.setOnClickListener(null);
    viewScheduleMeeting = null;
    ((CompoundButton) viewConversionSwitch).setOnCheckedChangeListener(null);
    viewConversionSwitch = null;
    viewImageItem.setOnClickListener(null);
    viewImageItem = null;
    viewCurrencyKey.setOnClickListener(null);
    viewCurrencyKey = null;
    viewPinChange.setOnClickListener(null);
    viewPinChange = null;
    viewLoginOverview.setOnClickListener(null);
    viewLoginOverview = null;
    viewImageLoginOverview.setOnClickListener(null);
    viewImageLoginOverview = null;
  }
}
