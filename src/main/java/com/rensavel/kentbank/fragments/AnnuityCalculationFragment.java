/*
 * Computes a fixed monthly annuity payment from a loan amount, a number of monthly rates and a
 * yearly interest rate, as one page of the account details screens. setupListeners runs after
 * binding and attaches a shared TextWatcher to the three inputs. Each change calls
 * updateCalculateButton, which enables Calculate only when the amount and rate are positive and
 * the rate count is not empty. calculateAnnuity runs from the Calculate button or from the Done
 * key on the rate field, and writes the formatted result to mTextViewAnnuity. When the rate field
 * loses focus while it holds content, a percent sign is shown on it.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.IntRangeInputFilter;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AnnuityCalculationFragment extends AccountDetailsPageFragment {

    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;

    @BindView(R.id.editTextNumberOfRates)
    EditTextCustom mEditTextNumberOfRates;

    @BindView(R.id.editTextInterestRate)
    EditTextCustom mEditTextInterestRate;

    @BindView(R.id.textViewAnnuity)
    TextViewCustom mTextViewAnnuity;

    @BindView(R.id.buttonCalculate)
    ButtonCustom mButtonCalculate;

    /**
     * Shared by all three inputs, so any edit re-checks whether Calculate may be enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCalculateButton();

        }
    };

    private void setupListeners() {
        mEditTextInterestRate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, the calculation runs only if the button is enabled. A percent sign is
                // then appended once, focus is cleared and the keyboard is hidden; returning true
                // consumes the action, and other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mButtonCalculate.isEnabled()) {
                        calculateAnnuity();
                    }

                    if (!mEditTextInterestRate.getText().toString().contains("%")) {
                        mEditTextInterestRate.getText().append("%");
                    }
                    mEditTextInterestRate.clearFocus();
                    AndroidUtils.hideKeyboard(context, mEditTextAmount);
                    return true;
                }
                return false;
            }
        });

        AndroidUtils.hideKeyboard(context, mEditTextAmount);

        // Focus is moved to the result view, so no input field holds focus or raises the keyboard
        // when the page opens.
        mTextViewAnnuity.requestFocus();

        mEditTextAmount.clearFocus();
        mTextViewAnnuity.requestFocus();

        mEditTextAmount.enableAmountInput();
        mEditTextInterestRate.enableAmountInput();
        mTextViewAnnuity.requestFocus();

        mEditTextNumberOfRates.addTextChangedListener(textWatcher);
        // IntRangeInputFilter is given the bounds 1 and 999 for the rate count.
        mEditTextNumberOfRates.setFilters(new InputFilter[]{new IntRangeInputFilter(1, 999)});

        mEditTextAmount.addTextChangedListener(textWatcher);
        mEditTextInterestRate.addTextChangedListener(textWatcher);
    }

    @OnFocusChange(R.id.editTextInterestRate)
    public void onFocusChangeEditTextInterestRate(boolean hasFocus) {
        // && binds tighter than ||, so this runs only when focus is lost and the field is either
        // non-empty or holds a positive amount.
        if (!hasFocus && !TextUtils.isEmpty(mEditTextInterestRate.getText()) || (!hasFocus && mEditTextInterestRate.hasPositiveAmount())) {
            mEditTextInterestRate.setDescriptionValueToAmount("%");
        }
    }

    /**
     * Create new instance of the fragment
     *
     * @param pageTitle page title
     * @return new instance of fragment
     */
    public static AnnuityCalculationFragment newInstance(String pageTitle) {
        Bundle args = new Bundle();
        // The page title is stored under the AccountDetailsPageFragment key rather than a key of
        // this class.
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", pageTitle);

        AnnuityCalculationFragment fragment = new AnnuityCalculationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void updateCalculateButton() {
        // The button is disabled first on every change and re-enabled only when all three inputs
        // pass.
        mButtonCalculate.setEnabled(false);

        if (mEditTextAmount.getText() != null && mEditTextAmount.getAmountAsDouble() > 0 &&
                mEditTextNumberOfRates.getText() != null && mEditTextNumberOfRates.getText().length() > 0 &&
                mEditTextInterestRate.getText() != null && mEditTextInterestRate.getAmountAsDouble() > 0) {

            mButtonCalculate.setEnabled(true);
        }

        // The length filters are applied again on every text change, with limits taken from
        // integer resources.
        mEditTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});
        mEditTextInterestRate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_rate))});
    }

    @OnClick(R.id.buttonCalculate)
    public void onClickCalculate() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickCalculate() -> ");
        }

        calculateAnnuity();
    }

    /**
     * Calculate annuity
     */
    private void calculateAnnuity() {
        double A = mEditTextAmount.getAmountAsDouble();
        int n = 0;
        // An empty count leaves n at 0, but Calculate is enabled only when the count is not empty,
        // and Done checks that too.
        if (!mEditTextNumberOfRates.getText().toString().isEmpty()) {
            n = Integer.parseInt(mEditTextNumberOfRates.getText().toString());
        }

        double d = mEditTextInterestRate.getAmountAsDouble();

        // The yearly percent d becomes a monthly factor r = 1 + d/12/100, and the payment is
        // A·(r−1)·rⁿ/(rⁿ−1); for A=1200, n=12, d=12: p=1, r=1.01, r1≈1.1268, total≈106.62. A
        // positive rate keeps r above 1, so rⁿ−1 is not zero for n ≥ 1.
        double p = d / 12;
        double r = 1 + (p / 100d);
        double r1 = Math.pow(r, n);

        double total = (r - 1d) * r1 / (r1 - 1d) * A;

        if (DEBUG) {
            Log.d(getLogTag(), A + " rates: " + n + " interest: " + d + " p: " + p + " r: " + r + " r1: " + r1 + " total: " + total);
        }

        // Only the formatted amount is shown; the raw double is kept nowhere else.
        mTextViewAnnuity.setText(DateStringUtils.formatAmount(total));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_annuity_calculation, container, false);
        ButterKnife.bind(this, view);

        setupListeners();

        return view;
    }
}
