/*
 * Runs a one-shot countdown each time the service is started; when it ends, it posts
 * LogoutEvent(false) on the app EventBus and stops the service. The timeout comes from an int
 * extra, and the timer sits in a static field so other code can cancel it.
 */
package com.rensavel.kentbank.utils;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.api.EventBus;

/**
 * Service that logs the user out when the session timer runs out.
 */
public class AutoCloseService extends Service {

    public static int sessionTimeout = 0;
    public static CountDownTimer sessionTimer;

    public AutoCloseService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent or extras, the timeout is 60000 ms. Extras without the key give Bundle's
        // default of 0, so the timer finishes at once.
        if (intent == null || intent.getExtras() == null) {
            sessionTimeout = 60000; // 1 minute
        } else {
            sessionTimeout = intent.getExtras().getInt("com.rensavel.kentbank.utils.AutoCloseSession.auto_logout_session");
        }
        sessionTimer = new CountDownTimer(sessionTimeout, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                EventBus.getInstance().post(new LogoutEvent(false));
                AutoCloseService.this.stopSelf();
            }
        };
        sessionTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
