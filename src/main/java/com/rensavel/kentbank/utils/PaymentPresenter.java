package com.rensavel.kentbank.utils;

import android.os.Handler;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public class PaymentPresenter extends FingerprintManagerCompat.AuthenticationCallback {

    private FingerprintManagerCompat session;
    private CancellationSignal currentTask;
    private PresenterCallback callback;

    public PaymentPresenter(FingerprintManagerCompat session, PresenterCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onComplete();
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult sessionResult) {
        super.onAuthenticationSucceeded(sessionResult);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelayedComplete();
            }
        }, 1000L);
    }

    public boolean canStart() {
        return session.isHardwareDetected() && session.hasEnrolledFingerprints();
    }

    public void start(FingerprintManagerCompat.CryptoObject cardReaders) {

        if (!canStart()) return;

        currentTask = new CancellationSignal();
        session.authenticate(cardReaders, 0, currentTask, this, null);
    }

    public void stop() {
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }

    public interface PresenterCallback {
        void onComplete();

        void onDelayedComplete();
    }
}
