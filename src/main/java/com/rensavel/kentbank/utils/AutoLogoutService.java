/*
 * Starts a countdown of the inactivity timeout whenever the service is started, replacing the
 * static inactivityTimer reference that other code can use to cancel it. Binding is not supported,
 * since onBind returns null.
 */
package com.rensavel.kentbank.utils;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

public class AutoLogoutService extends Service {

    public static int inactivityTimeout = 0;
    public static CountDownTimer inactivityTimer;
    public AutoLogoutService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras the timeout is 60000 ms. With extras but no inactivity key, Bundle.getInt
        // yields 0 and the timer ends immediately.
        if (intent == null || intent.getExtras() == null) {
            inactivityTimeout = 60000; // 1 minute
        } else {
            inactivityTimeout = intent.getExtras().getInt("com.rensavel.kentbank.utils.AutoLogoutService.auto_logout_inactivity");
            intent.getExtras().getInt("com.rensavel.kentbank.utils.AutoLogoutService.auto_logout_session");
        }
        inactivityTimer = new CountDownTimer(inactivityTimeout, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            }
        };
        inactivityTimer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
