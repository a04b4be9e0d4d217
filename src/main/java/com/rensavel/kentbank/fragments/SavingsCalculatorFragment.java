/*
 * Computes how a savings deposit grows between two picked dates and shows the interest earned and
 * the final balance. The user types an amount and a yearly rate, then picks start and end dates in
 * DatePickerDialogFragment dialogs whose results come back through onActivityResult. The calculate
 * button is enabled only when the start is strictly earlier than the end. calculateInterest splits
 * the period into calendar-year segments and compounds each one at the yearly rate, scaled by the
 * share of that year the segment covers. The startDate and endDate fields are the state shared by
 * the pickers, the button check and the calculation.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.Calendar;

public class SavingsCalculatorFragment extends AccountDetailsPageFragment {

    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;
    @BindView(R.id.textViewStartDate)
    TextViewCustom mTextViewStartDate;
    @BindView(R.id.textViewEndDate)
    TextViewCustom mTextViewEndDate;
    @BindView(R.id.editTextInterestRate)
    EditTextCustom mEditTextInterestRate;
    @BindView(R.id.buttonCalculate)
    ButtonCustom mButtonCalculate;
    @BindView(R.id.textViewInterestRate)
    TextViewCustom mTextViewInterestRate;
    @BindView(R.id.textViewTotalAmount)
    TextViewCustom mTextViewTotalAmount;

    /**
     * Start and end of the period in epoch milliseconds; each stays 0 until its picker returns an
     * OK result.
     */
    private long startDate; // milliseconds
    private long endDate; // milliseconds

    /**
     * Reads the amount and rate fields, then walks every calendar year from the start year to the
     * end year. For each year it compounds the running amount over the days of that year that fall
     * inside the period, and rounds both the running amount and the total interest to two decimals
     * after each year.
     */
    private void calculateInterest() {
        clearResults();
        double interest, amount, initialAmount, interestRate, daysInYear, daysInPeriod;

        amount = mEditTextAmount.getAmountAsDouble();
        initialAmount = mEditTextAmount.getAmountAsDouble();
        interestRate = mEditTextInterestRate.getAmountAsDouble();

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "initial: " + initialAmount + " interest rate: " + interestRate +
                    " datefrom: " + startDate + "enddate: " + endDate);
        }

        double totalInterest = 0;

        Calendar calendarStartDate = Calendar.getInstance();
        calendarStartDate.setTimeInMillis(startDate);

        Calendar calendarEndDate = Calendar.getInstance();
        calendarEndDate.setTimeInMillis(endDate);

        int yearsFrom = calendarStartDate.get(Calendar.YEAR);
        int yearsTo = calendarEndDate.get(Calendar.YEAR);

        Calendar calendarForCalculation = Calendar.getInstance();
        boolean firstYear = true;

        // Each pass covers one segment. The first segment starts on the start date and later ones
        // start on January 1; every segment but the last ends on December 31, and the last ends on
        // the end date. A start and end in the same year give a single segment.
        for (int i = yearsFrom; i <= yearsTo; i++) {

            if (firstYear) {
                calendarForCalculation.set(calendarStartDate.get(Calendar.YEAR),
                        calendarStartDate.get(Calendar.MONTH), calendarStartDate.get(Calendar.DAY_OF_MONTH));
                firstYear = false;
            } else {
                calendarForCalculation.set(i, Calendar.JANUARY, 1); // za jan
            }

            Calendar calendarStartDateForCalculation = Calendar.getInstance();
            calendarStartDateForCalculation.setTime(calendarForCalculation.getTime());
            // The segment start must be copied before this line moves calendarForCalculation to
            // December 31, because that date supplies both the non-final segment end and the year
            // length below.
            calendarForCalculation.set(i, Calendar.DECEMBER, 31);

            Calendar calendarEndDateForCalculation = Calendar.getInstance();
            if (i == yearsTo) {
                calendarEndDateForCalculation.setTime(calendarEndDate.getTime());
            } else {
                calendarEndDateForCalculation.setTime(calendarForCalculation.getTime());
            }

            // ako je prijestupna godina, ukupno ima 366 dana. U protivnom 365
            // (31 December of year i is day 366 or 365).
            daysInYear = calendarForCalculation.get(Calendar.DAY_OF_YEAR);

            // Non-final segments count both ends. In a non-leap year, Jul 1 (day 182) to Dec
            // 31 (day 365) gives 1 + 365 - 182 = 184 days.
            // The last segment does not count its start day. Jan 1 (day 1) to Mar 1 (day 60)
            // gives 59 days.
            daysInPeriod = (i == yearsTo) ? (calendarEndDateForCalculation.get(Calendar.DAY_OF_YEAR)
                    - calendarStartDateForCalculation.get(Calendar.DAY_OF_YEAR)) :
                    (1 + calendarEndDateForCalculation.get(Calendar.DAY_OF_YEAR)
                            - calendarStartDateForCalculation.get(Calendar.DAY_OF_YEAR));

            // The yearly rate is compounded for the fraction of the year covered. With 1000 at 5%,
            // a full non-leap year gives 1000 * (1.05^(365/365) - 1) = 50, so amount becomes 1050;
            // a following Jan 1 to Mar 1 segment then adds 1050 * (1.05^(59/365) - 1), about 8.31.
            interest = ((Math.pow(1 + (interestRate / 100), daysInPeriod / daysInYear)) - 1) * amount;
            // Because rounding happens inside the loop, each later year compounds the already
            // rounded balance, and the total interest is a sum of rounded values.
            amount = roundTo2Decimals(amount + interest);
            totalInterest = roundTo2Decimals(totalInterest + interest);
        }

        // upisivanje rezultata u TextViewe
        mTextViewInterestRate.setText(DateStringUtils.formatAmount(totalInterest));
        // The running amount includes the principal, so the shown total equals the input amount
        // plus the summed interest, up to the per-year rounding.
        mTextViewTotalAmount.setText(DateStringUtils.formatAmount(amount));
    }

    /**
     * Opens a date dialog for the start date with request code 1001, so its result lands in
     * onActivityResult. The choice is limited to today onward and to no later than the current
     * endDate. If showing it through getFragmentManager throws, it retries with the child fragment
     * manager and prints the trace.
     */
    private void showStartDatePicker() {
        final DatePickerDialogFragment datePickerFragment = DatePickerDialogFragment.newInstance(true);
        datePickerFragment.setTargetFragment(this, 1001);
        datePickerFragment.setAllowPastDates(false);
        datePickerFragment.setMinDate(DateStringUtils.startOfToday(true));
        datePickerFragment.setMaxDate(endDate);
        try {
            datePickerFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            datePickerFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    /**
     * Wires the keyboard actions and sets the starting state of the fields; it needs the fields
     * already bound by ButterKnife.
     */
    private void initViews() {
        // Done on the rate field calculates at once if the button is already enabled, and
        // otherwise only refreshes the button. It then makes sure the text ends with a percent
        // sign, moves focus to the result view and hides the keyboard. Returning true consumes the
        // action.
        mEditTextInterestRate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (mButtonCalculate.isEnabled()) {
                        clearResults();
                        calculateInterest();
                        mEditTextInterestRate.clearFocus();
                        mTextViewInterestRate.requestFocus();
                    } else {
                        updateCalculateButton();
                        mEditTextInterestRate.clearFocus();
                        mTextViewInterestRate.requestFocus();
                    }
                    // The contains check stops repeated Done presses from appending a second '%'.
                    if (!mEditTextInterestRate.getText().toString().contains("%")) {
                        mEditTextInterestRate.getText().append("%");
                    }
                    // dupliran kod, ali ok je
                    mEditTextInterestRate.clearFocus();
                    mTextViewInterestRate.requestFocus();
                    AndroidUtils.hideKeyboard(context, mEditTextAmount);
                    return true;
                }
                return false;
            }
        });

        // Next on the amount field opens the start-date picker instead of moving focus, then
        // re-checks the button with the dates as they stand.
        mEditTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    showStartDatePicker();
                    updateCalculateButton();
                    return true;
                }
                return false;
            }
        });

        // Focus goes to the end-date label so neither input field holds focus when the page opens.
        mEditTextAmount.clearFocus();
        mEditTextInterestRate.clearFocus();
        mTextViewEndDate.requestFocus();

        mEditTextAmount.enableAmountInput(); // za inicijalni iznos
        mEditTextInterestRate.enableAmountInput(); // ovo cini da se polje ponasa kao input za novce

        // Both date labels start as the capitalized pick_extended prompt built with the date name;
        // onActivityResult replaces them with formatted dates.
        String startDate = DateStringUtils.capitalize(getString(R.string.pick_extended, getString(R.string.start_date)));
        mTextViewStartDate.setText(startDate);

        String endDate = DateStringUtils.capitalize(getString(R.string.pick_extended, getString(R.string.end_date)));
        mTextViewEndDate.setText(endDate);
    }

    /**
     * Puts the page title in the arguments bundle under the AccountDetailsPageFragment title key,
     * which Android keeps when the fragment is re-created.
     */
    public static SavingsCalculatorFragment newInstance(final String pageTitle) {
        Bundle arguments = new Bundle();
        arguments.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", pageTitle);

        SavingsCalculatorFragment fragment = new SavingsCalculatorFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private void clearResults() {
        mTextViewTotalAmount.setText("");
        mTextViewInterestRate.setText("");
    }

    /**
     * String.format uses the default locale, which may write a comma as the decimal separator; the
     * replace turns it into a point so parseDouble accepts it. For example, 8.3136 becomes "8.31"
     * or "8,31", and then 8.31.
     */
    private double roundTo2Decimals(final double val) {
        return Double.parseDouble(String.format("%.2f", val).replace(",", "."));
    }

    /**
     * Disables the button first and enables it only when all four views return text and the start
     * is strictly before the end. Equal dates, including both still 0, leave it disabled.
     */
    private void updateCalculateButton() {
        mButtonCalculate.setEnabled(false);

        if ((mEditTextAmount.getText()!= null) &&
                (mEditTextInterestRate.getText() != null) &&
                (mTextViewStartDate.getText() != null) &&
                (mTextViewEndDate.getText() != null)) {
            if (startDate < endDate) {
                mButtonCalculate.setEnabled(true);
            }
        }
    }

    /**
     * Receives results from both date dialogs: code 1001 sets the start date and code 1000 sets
     * the end date. Each reads the same date extra, with 0 as the fallback, and is shown using
     * AppConstants.DATE_FORMAT. Results that are not OK are ignored, and after an OK result the
     * button state is checked again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // callback iz date picker dialoga
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode +
            " resultCode: " + resultCode);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startDate = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", 0);
                mTextViewStartDate.setText(DateStringUtils.formatDateMillis(startDate, AppConstants.DATE_FORMAT));
            }

            if (requestCode == 1000) {
                endDate = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", 0);
                mTextViewEndDate.setText(DateStringUtils.formatDateMillis(endDate, AppConstants.DATE_FORMAT));
            }
            updateCalculateButton();
        }

    }

    /**
     * A disabled button gets no clicks, so updateCalculateButton decides whether this runs.
     */
    @OnClick(R.id.buttonCalculate)
    public void onClickCalculate() {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onClickCalculate() -> ");

        calculateInterest();
    }

    /**
     * Opens the end-date dialog with request code 1000. Its minimum is the current startDate,
     * which is 0 until a start date is picked, and no maximum is set.
     */
    @OnClick(R.id.relativeLayoutEndDate)
    public void onClickEndDate() {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onClickEndDate() -> ");

        final DatePickerDialogFragment datePickerFragment = DatePickerDialogFragment.newInstance(true);

        datePickerFragment.setTargetFragment(this, 1000);
        datePickerFragment.setAllowPastDates(false);
        datePickerFragment.setMinDate(startDate);

        try {
            datePickerFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            datePickerFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutStartDate)
    public void onClickStartDate() {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onClickStartDate() -> ");
        showStartDatePicker();
    }

    /**
     * Inflates the calculator layout without attaching it to the container. ButterKnife.bind must
     * come before initViews, because initViews uses the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_savings_calculation, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @OnEditorAction(R.id.editTextInterestRate)
    public boolean onEditorActionEditTextInterestRate(KeyEvent event) {
        Toast.makeText(context, "key pressed---> " + event, Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * When the rate field loses focus and holds either some text or a positive amount, its
     * description value is set to '%'; gaining focus changes nothing.
     */
    @OnFocusChange(R.id.editTextInterestRate)
    public void onFocusChangeEditTextInterestRate(boolean hasFocus) {
        if (((!hasFocus) && (!TextUtils.isEmpty(mEditTextInterestRate.getText())))
                || ((!hasFocus) && (mEditTextInterestRate.hasPositiveAmount()))) {
            mEditTextInterestRate.setDescriptionValueToAmount("%");
        }
    }

}
