package com.rensavel.kentbank;

import android.os.CountDownTimer;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.ServiceProvider;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppState;
import com.rensavel.kentbank.utils.AutoCloseService;
import com.rensavel.kentbank.utils.AutoLogoutService;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;

/**
 * Each test starts the app as a new process does: Robolectric keeps a sandbox's classes between tests, so the app's
 * static singletons (the bus with the screens registered on it, the sessions, the cached service, the timers) are
 * dropped here before the next application is created. Registered for Robolectric in META-INF/services.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Timer logout = ReflectionHelpers.getStaticField(KentBank.class, "autoLogoutTimer");
        if (logout != null) logout.cancel();
        for (CountDownTimer timer : new CountDownTimer[]{AutoLogoutService.inactivityTimer, AutoCloseService.sessionTimer}) {
            if (timer != null) timer.cancel();
        }
        AutoLogoutService.inactivityTimer = null;
        AutoCloseService.sessionTimer = null;
        ReflectionHelpers.setStaticField(KentBank.class, "autoLogoutTimer", null);
        ReflectionHelpers.setStaticField(EventBus.class, "bus", null);
        ReflectionHelpers.setStaticField(ServiceProvider.class, "instance", null);
        ReflectionHelpers.setStaticField(AccountStore.class, "instance", null);
        ReflectionHelpers.setStaticField(OrderSession.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(ForeignOrderSession.class, "instance", null);
        ReflectionHelpers.setStaticField(SessionManager.class, "instance", null);
        for (String counter : new String[]{"counter", "secondaryCounter", "htmlRetryCountPrimary", "htmlRetryCountDefault"}) {
            ReflectionHelpers.setStaticField(BankApi.class, counter, 0);
        }
        ReflectionHelpers.setStaticField(AppState.class, "instance", ReflectionHelpers.callConstructor(AppState.class));
        ReflectionHelpers.setStaticField(AppState.class, "sharedValue", null);
    }
}
