package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** Currency conversion: the target currency is picked on the wheel of CurrencyPickerDialogFragment. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConversionActivityTest {

    /** The bus and the selected server outlive a test. */
    @After
    public void leaveBusAndServer() {
        EventBus.getInstance().unregister(KentBank.getInstance());
        SessionManager.getInstance().setSelectedUrl(KentBank.getInstance(), null);
    }

    @Test
    public void theCurrencyTheWheelSettlesOnBecomesTheTargetCurrency() {
        // The rates request of the screen goes to this machine, where nothing answers.
        SessionManager.getInstance().setSelectedUrl(KentBank.getInstance(), "http://127.0.0.1:1/");
        ActivityController<CurrencyConversionActivity> controller = Robolectric.buildActivity(CurrencyConversionActivity.class,
                CurrencyConversionActivity.createIntent(KentBank.getInstance())).setup();
        CurrencyConversionActivity activity = controller.get();
        // What BankApi.getExchangeRate posts on a "tecajnadan" reply.
        EventBus.getInstance().post(new ResponseCurrencyExchangeRateModel(1, "", "", new ArrayList<>(Arrays.asList(
                new CurrencyExchangeRateModel(1.08, 1.07, 1, 1.10, 1.11, 840, 1.09, "USD", "Dolar"),
                new CurrencyExchangeRateModel(7.50, 7.45, 1, 7.60, 7.65, 978, 7.55, "EUR", "Euro"))), new ArrayList<CurrencyExchangeRateModel>()));

        activity.findViewById(R.id.textViewCurrencyTo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.gauss.kentbank.activities.CurrencyConversionActivity.request_code_currency_picker");
        View wheel = picker.getView().findViewById(R.id.wheelPicker);
        float row = 48 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 1.8f * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 1.8f * row, 0));
        picker.getView().findViewById(R.id.buttonSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("EUR (978)", ((TextView) activity.findViewById(R.id.textViewCurrencyTo)).getText().toString());
        controller.pause().stop().destroy();
    }
}
