/*
 * Binds the e-goods purchase detail screen's views to an EgoodsCompletedPurchaseDetails instance
 * and undoes that binding later. The constructor looks up nine text views and two buttons in the
 * given source view and stores each in a field of the target. It also attaches click listeners
 * that call onClickActivate and onClickSendAsSMS on that target. unbind() may run only once after
 * construction: it clears the target's view fields, detaches both listeners, and throws if called
 * again.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class EgoodsCompletedPurchaseDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound target until unbind() runs; a null value marks the bindings as cleared, which
   * is how a second unbind() call is detected.
   */
  private EgoodsCompletedPurchaseDetails target;

  /**
   * The button views are also kept here so that unbind() can remove their click listeners after the
   * target's fields have been set to null.
   */
  private View viewButtonActivate;

  /**
   * Holds the send-as-SMS button view for the same reason as viewButtonActivate: so unbind() can
   * detach its listener.
   */
  private View viewButtonSendAsSMS;

  /**
   * Every lookup is required, so a missing id or a view of another type makes ButterKnife's Utils
   * throw while the view is being built, before any listener is attached.
   */
  public EgoodsCompletedPurchaseDetails_ViewBinding(final EgoodsCompletedPurchaseDetails target,
      View source) {
    this.target = target;

    // Reused for both buttons: each is found as a plain View, cast into the typed field, then
    // given its listener.
    View view;
    target.egoodTransactionNumberTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodTransactionNumber, "field 'egoodTransactionNumberTextView'", TextViewCustom.class);
    target.egoodAccountNumberTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodAccountNumber, "field 'egoodAccountNumberTextView'", TextViewCustom.class);
    target.egoodNameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodName, "field 'egoodNameTextView'", TextViewCustom.class);
    target.egoodAmountTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodAmount, "field 'egoodAmountTextView'", TextViewCustom.class);
    target.egoodSerialNumberTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodSerialNumber, "field 'egoodSerialNumberTextView'", TextViewCustom.class);
    target.egoodActivationCodeTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodActivationCode, "field 'egoodActivationCodeTextView'", TextViewCustom.class);
    target.egoodValidUntillTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodValidUntill, "field 'egoodValidUntillTextView'", TextViewCustom.class);
    target.egoodAfterActivationValidTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodAfterActivationValid, "field 'egoodAfterActivationValidTextView'", TextViewCustom.class);
    target.egoodInstructionsTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewEgoodInstructions, "field 'egoodInstructionsTextView'", TextViewCustom.class);
    // The description string names both the field and the method so that the failure message for a
    // missing view points at both of them.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonActivate, "field 'mButtonActivate' and method 'onClickActivate'");
    target.mButtonActivate = butterknife.internal.Utils.castView(view, R.id.buttonActivate, "field 'mButtonActivate'", Button.class);
    viewButtonActivate = view;
    // Clicks go to the target captured by the constructor, not to this.target, so clearing that
    // field does not stop them. unbind() removes the listener instead.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickActivate();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonSendAsSMS, "field 'mButtonSendAsSMS' and method 'onClickSendAsSMS'");
    target.mButtonSendAsSMS = butterknife.internal.Utils.castView(view, R.id.buttonSendAsSMS, "field 'mButtonSendAsSMS'", Button.class);
    viewButtonSendAsSMS = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onClickSendAsSMS once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSendAsSMS();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled at once while the copy is still used to clear
    // the target's views.
    EgoodsCompletedPurchaseDetails target = this.target;
    // A second unbind() fails here instead of silently clearing views that may already belong to a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.egoodTransactionNumberTextView = null;
    target.egoodAccountNumberTextView = null;
    target.egoodNameTextView = null;
    target.egoodAmountTextView = null;
    target.egoodSerialNumberTextView = null;
    target.egoodActivationCodeTextView = null;
    target.egoodValidUntillTextView = null;
    target.egoodAfterActivationValidTextView = null;
    target.egoodInstructionsTextView = null;
    target.mButtonActivate = null;
    target.mButtonSendAsSMS = null;

    // Removing each listener drops the anonymous class that captured the target, so the button
    // views no longer keep the target reachable.
    viewButtonActivate.setOnClickListener(null);
    viewButtonActivate = null;
    viewButtonSendAsSMS.setOnClickListener(null);
    viewButtonSendAsSMS = null;
  }
}
