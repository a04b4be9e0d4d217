/*
 * Runs one fingerprint authentication through FingerprintManagerCompat and reports to a
 * PresenterCallback. A rejected finger calls onComplete at once, a match calls onDelayedComplete
 * one second later, and help messages are ignored. start begins a scan and stop cancels it.
 */
package com.rensavel.kentbank.utils;

import android.os.Handler;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public class PaymentPresenter extends FingerprintManagerCompat.AuthenticationCallback {

    private FingerprintManagerCompat fingerprintManager;
    private CancellationSignal cancellationSignal;
    private PresenterCallback callback;

    public PaymentPresenter(FingerprintManagerCompat fingerprintManager, PresenterCallback callback) {
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onComplete();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // new Handler() binds to the calling thread's Looper, so the callback runs there 1000 ms
        // after the match; stop does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelayedComplete();
            }
        }, 1000L);
    }

    public boolean canStart() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void start(FingerprintManagerCompat.CryptoObject cryptoObject) {

        // Without hardware or an enrolled fingerprint nothing starts, and no callback follows.
        if (!canStart()) return;

        // A new signal for each start, because a cancelled CancellationSignal stays cancelled.
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, this, null);
    }

    public void stop() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Nulled so that a second stop does nothing.
            cancellationSignal = null;
        }
    }

    public interface PresenterCallback {
        void onComplete();

        void onDelayedComplete();
    }
}
