/*
 * Fills the five text-view fields of SettingsLoginOverviewDetailsFragment from the inflated layout
 * by id and clears them again on unbind. No listeners are attached, so unbinding only nulls
 * fields.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SettingsLoginOverviewDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private SettingsLoginOverviewDetailsFragment target;

  public SettingsLoginOverviewDetailsFragment_ViewBinding(
      SettingsLoginOverviewDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextViewCustom, so the details
    // layout must have all five.
    target.mTextViewIpAddress = Utils.findRequiredViewAsType(source, R.id.textViewIpAddress, "field 'mTextViewIpAddress'", TextViewCustom.class);
    target.mTextViewActivity = Utils.findRequiredViewAsType(source, R.id.textViewActivity, "field 'mTextViewActivity'", TextViewCustom.class);
    target.mTextViewLoginDateAndTime = Utils.findRequiredViewAsType(source, R.id.textViewLoginDateAndTime, "field 'mTextViewLoginDateAndTime'", TextViewCustom.class);
    target.mTextViewVersionAndBuild = Utils.findRequiredViewAsType(source, R.id.textViewVersionAndBuild, "field 'mTextViewVersionAndBuild'", TextViewCustom.class);
    target.mTextViewOsVersion = Utils.findRequiredViewAsType(source, R.id.textViewOsVersion, "field 'mTextViewOsVersion'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before its fields are cleared, so calling unbind twice throws
    // IllegalStateException.
    SettingsLoginOverviewDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewIpAddress = null;
    target.mTextViewActivity = null;
    target.mTextViewLoginDateAndTime = null;
    target.mTextViewVersionAndBuild = null;
    target.mTextViewOsVersion = null;
  }
}
