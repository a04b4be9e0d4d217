/*
 * Connects the calculator fragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's custom type and assigns it to the fragment. It also attaches
 * listeners that pass editor actions, focus changes and clicks on to the fragment's handler
 * methods. Views that carry listeners are kept in fields so unbind can detach those listeners and
 * drop every reference, and unbind may run only once per binding.
 */
package com.rensavel.kentbank.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SavingsCalculatorFragment_ViewBinding implements Unbinder {
   /**
    * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
    * detected.
    */
   private SavingsCalculatorFragment target;
   /**
    * Views that carry listeners, kept only so unbind can clear those listeners.
    */
   private View interestRateView;
   private View calculateButtonView;
   private View startDateLayout;
   private View endDateLayout;

   public SavingsCalculatorFragment_ViewBinding(SavingsCalculatorFragment fragment, View source) {
      this.target = fragment;
      fragment.mEditTextAmount = Utils
              .findRequiredViewAsType(source, R.id.editTextAmount, "field \'mEditTextAmount\'", EditTextCustom.class);
      fragment.mTextViewStartDate = Utils
              .findRequiredViewAsType(source, R.id.textViewStartDate, "field \'mTextViewStartDate\'", TextViewCustom.class);
      fragment.mTextViewEndDate = Utils
              .findRequiredViewAsType(source, R.id.textViewEndDate, "field \'mTextViewEndDate\'", TextViewCustom.class);
      // The rate field is looked up as a plain View first because the same view also gets the
      // editor and focus listeners. The description names the field and both methods, for the
      // error message if the id is not in the layout.
      View _origLInterestRate = Utils
              .findRequiredView(source, R.id.editTextInterestRate, "field \'mEditTextInterestRate\', method \'onEditorActionEditTextInterestRate\', and method \'onFocusChangeEditTextInterestRate\'");
      fragment.mEditTextInterestRate =
              Utils.castView(_origLInterestRate, R.id.editTextInterestRate, "field \'mEditTextInterestRate\'", EditTextCustom.class);
      this.interestRateView = _origLInterestRate;
      ((TextView)_origLInterestRate).setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
            return fragment.onEditorActionEditTextInterestRate(p2);
         }
      });
      // Focus changes pass only the hasFocus flag on to the fragment.
      _origLInterestRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View p0, boolean p1) {
            fragment.onFocusChangeEditTextInterestRate(p1);
         }
      });
      View _oriLCalculateButton = Utils
              .findRequiredView(source, R.id.buttonCalculate, "field \'mButtonCalculate\' and method \'onClickCalculate\'");
      fragment.mButtonCalculate =
              Utils.castView(_oriLCalculateButton, R.id.buttonCalculate, "field \'mButtonCalculate\'", ButtonCustom.class);
      this.calculateButtonView = _oriLCalculateButton;
      // DebouncingOnClickListener calls doClick while suppressing rapid repeated clicks, so a
      // quick double tap runs the calculation once.
      _oriLCalculateButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            fragment.onClickCalculate();
         }
      });
      fragment.mTextViewInterestRate =
              Utils.findRequiredViewAsType(source, R.id.textViewInterestRate, "field \'mTextViewInterestRate\'", TextViewCustom.class);
      fragment.mTextViewTotalAmount =
              Utils.findRequiredViewAsType(source, R.id.textViewTotalAmount, "field \'mTextViewTotalAmount\'", TextViewCustom.class);
      // The date layouts serve only as click targets and are not fragment fields, so they are
      // stored here solely for unbind.
      View _origLRelativeLayoutStartDate = Utils
              .findRequiredView(source, R.id.relativeLayoutStartDate, "method \'onClickStartDate\'");
      this.startDateLayout = _origLRelativeLayoutStartDate;
      _origLRelativeLayoutStartDate.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            fragment.onClickStartDate();
         }
      });
      View _origLRelativeLayoutEndDate = Utils
              .findRequiredView(source, R.id.relativeLayoutEndDate, "method \'onClickEndDate\'");
      this.endDateLayout = _origLRelativeLayoutEndDate;
      _origLRelativeLayoutEndDate.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            fragment.onClickEndDate();
         }
      });
   }

   /**
    * Throws IllegalStateException on a second call. Otherwise it clears target first, nulls every
    * bound fragment field and removes each listener set in the constructor, so the views stop
    * calling into the fragment.
    */
   @Override
   public void unbind() {
      SavingsCalculatorFragment fragment = this.target;
      if (fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         fragment.mEditTextAmount = null;
         fragment.mTextViewStartDate = null;
         fragment.mTextViewEndDate = null;
         fragment.mEditTextInterestRate = null;
         fragment.mButtonCalculate = null;
         fragment.mTextViewInterestRate = null;
         fragment.mTextViewTotalAmount = null;
         ((TextView)this.interestRateView).setOnEditorActionListener(null);
         this.interestRateView.setOnFocusChangeListener(null);
         this.interestRateView = null;
         this.calculateButtonView.setOnClickListener(null);
         this.calculateButtonView = null;
         this.startDateLayout.setOnClickListener(null);
         this.startDateLayout = null;
         this.endDateLayout.setOnClickListener(null);
         this.endDateLayout = null;
      }
   }
}
