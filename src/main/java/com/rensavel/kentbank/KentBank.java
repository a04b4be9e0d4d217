/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks and drives
 * PIN-only and full sign-outs from two sources. When an activity pauses, delayed runnables on the
 * handler move the app to the background after 500 ms and, after the configured timeouts, mark a
 * pending sign-out; a resume cancels them and runs that sign-out. A java.util.Timer, started and
 * reset through event-bus subscribers, posts AutoLogoutEnd after the inactivity delay and then
 * LogoutEvent(false) after the session delay. All paths share the flags signOutRequested,
 * onlyPinRefresh, pendingSignOut and suppressEvents, which signOut reads to pick its branch.
 */
package com.rensavel.kentbank;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.rensavel.kentbank.activities.LoginActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.BackgroundChangedEvent;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.TimerOffEvent;
import com.rensavel.kentbank.models.AutoLogoutModel;
import com.rensavel.kentbank.models.ResetTimerModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import com.squareup.otto.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

public class KentBank extends Application
        implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = KentBank.class.getSimpleName();
    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    private static KentBank instance;
    public static boolean debug;
    /**
     * Starts true so the first resumed activity counts as a move to the foreground and posts
     * BackgroundChangedEvent.
     */
    private boolean inBackground = true;
    private final Handler handler = new Handler();
    /**
     * Both timeouts are in milliseconds: config or event values in seconds times 1000.
     */
    private static int inactivityTimeout;
    private static int sessionTimeout;
    private Runnable backgroundRunnable;
    private Runnable sessionRunnable;
    private Runnable inactivityRunnable;
    /**
     * A null timer means the auto-logout timer is off, which onResetTimer checks before restarting
     * it.
     */
    private static Timer autoLogoutTimer;
    private boolean suppressEvents = false;
    /**
     * True asks signOut for the PIN screen only; false asks for a full logout with a session
     * reset.
     */
    private boolean onlyPinRefresh = true;
    private boolean signOutRequested = false;
    /**
     * Set by the delayed runnables while in the background and acted on at the next foreground
     * resume.
     */
    private boolean pendingSignOut = false;

    public static KentBank getInstance() {
        return instance;
    }


    @Subscribe
    public void onSignOut(LogoutEvent event) {
        signOutRequested = true;
        // The event's flag becomes onlyPinRefresh, choosing between the PIN screen and a full
        // logout.
        onlyPinRefresh = event.getFlag();
        signOut();
    }

    // In foreground: shows the PIN screen or performs a full logout; in background a full logout only clears the session
    private void signOut() {
        if (debug)
            Log.d(TAG, "signOut() -> background: (" + inBackground + ") " + "only pin refresh: (" + onlyPinRefresh + ") sign out: (" + signOutRequested + ")");
        // While suppressEvents is true, signOut does nothing and no MessageEvent is posted.
        if (!suppressEvents) {
            EventBus.getInstance().post(new MessageEvent());
            if (!inBackground && signOutRequested) {
                if (onlyPinRefresh)
                    startActivity(new Intent(instance, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setAction("com.gauss.kentbank.utils.LoginActivity.PinFragment"));
                else {
                    // The server sign-out is called only when a cached PIN key exists; the local
                    // session reset happens either way.
                    if (SessionManager.getInstance().getPinKeyCached(true) != null) BankApi.signOut(this);
                    SessionManager.getInstance().reset(this);
                    // The clear flags drop the existing back stack, so the user cannot navigate
                    // back into the signed-out session.
                    startActivity(new Intent(instance, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                signOutRequested = false;
            } else if (inBackground && signOutRequested && !onlyPinRefresh) {
                if (SessionManager.getInstance().getPinKeyCached(true) != null) BankApi.signOut(this);
                SessionManager.getInstance().reset(this);
            }
        }
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void cancelPendingRunnables() {
        handler.removeCallbacks(sessionRunnable);
        handler.removeCallbacks(inactivityRunnable);
        handler.removeCallbacks(backgroundRunnable);
    }

    public void resetTimer() {
        scheduleAutoLogout();
    }

    /**
     * Each call replaces the timer, because a cancelled Timer cannot take new tasks. With
     * inactivity 300 s and session 60 s, AutoLogoutEnd posts at 300000 ms and LogoutEvent(false)
     * at 360000 ms, both from the timer's thread.
     */
    public void scheduleAutoLogout() {
        if (autoLogoutTimer != null)
            autoLogoutTimer.cancel();
        if (autoLogoutTimer != null)
            autoLogoutTimer.purge();
        autoLogoutTimer = null;

        autoLogoutTimer = new Timer();
        autoLogoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Just making sure we never show the PIN screen when in background... since this could happen!!
                if (!isInBackground()) {
                    EventBus.getInstance().post(new AutoLogoutModel.AutoLogoutEnd());
                }
                try {
                    // autoLogoutTimer is read when this runs, so a timer cancelled or set to null
                    // in the meantime makes this call throw, which the catch absorbs.
                    autoLogoutTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isInBackground()) {
                                EventBus.getInstance().post(new LogoutEvent(false));
                            }
                        }
                    }, sessionTimeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, inactivityTimeout);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    public void setSuppressEvents(boolean suppressEvents) {
        this.suppressEvents = suppressEvents;
    }

    @Override
    public void onActivityPaused(Activity activity) {

        // Repeated pauses during one transition, or while already in the background, do not post a
        // second set of runnables.
        if (inBackground || backgroundRunnable != null) return;

        // This is executed during an activity transition, so we don't want the bg state to actually change in this case
        backgroundRunnable = new Runnable() {
            @Override
            public void run() {
                inBackground = true;
                backgroundRunnable = null;
                EventBus.getInstance().post(new BackgroundChangedEvent(inBackground));
            }
        };

        sessionRunnable = new Runnable() {
            @Override
            public void run() {
                signOutRequested = true;
                pendingSignOut = true;
                onlyPinRefresh = false;
            }
        };

        inactivityRunnable = new Runnable() {
            @Override
            public void run() {
                signOutRequested = true;
                pendingSignOut = true;
                onlyPinRefresh = true;
            }
        };

        // With session_timeout 600 and user_inactivity 120, the inactivity runnable runs at 120500
        // ms and the session runnable at 600500 ms. The later one overwrites onlyPinRefresh to
        // false, so a long absence ends in a full logout.
        int tmpSessionTimeout = SessionManager.getInstance().getAppConfig(this).getSession_timeout() * 1000;
        int tmpInactivityTimeout = SessionManager.getInstance().getAppConfig(this).getUser_inactivity() * 1000;

        handler.postDelayed(sessionRunnable, tmpSessionTimeout + 500L);
        handler.postDelayed(inactivityRunnable, tmpInactivityTimeout + 500L);
        handler.postDelayed(backgroundRunnable, 500L);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        handler.removeCallbacks(backgroundRunnable);
        handler.removeCallbacks(inactivityRunnable);
        handler.removeCallbacks(sessionRunnable);
        // Clears every callback on this handler, not only the three named above.
        handler.removeCallbacksAndMessages(null);
        backgroundRunnable = null;
        inactivityRunnable = null;
        sessionRunnable = null;
        // Only a return from the background changes state and runs a pending sign-out.
        if (inBackground) {

            if (debug)
                Log.w(TAG, "Application is going to FOREGROUND");

            inBackground = false;

            EventBus.getInstance().post(new BackgroundChangedEvent(inBackground));
            if (pendingSignOut) {
                pendingSignOut = false;
                // inBackground is already false here, so signOut takes its foreground branch and
                // shows the login screen.
                signOut();
            }
        }


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (debug)
            Log.i(TAG, "onCreate()");
        // instance is set before registering because signOut builds its intents from it.
        instance = this;
        EventBus.getInstance().register(instance);
        registerActivityLifecycleCallbacks(instance);

        // Defaults the stored locale to "hr" when none is saved, so setLanguage gets a value.
        if (PrefsUtils.getPreference(this, "locale") == null) {
            PrefsUtils.putPreference(this, "locale", "hr");
        }

        LocaleManager.setLanguage(this, PrefsUtils.getPreference(this, "locale"));

        SessionManager.getInstance().setPageIndex(androidx.core.content.ContextCompat.getColor(this, AppConstants.AccountType.getResourceFor(AppConstants.AccountType.privateAccount.getValue())));

        // Gives the timer initial delays from the app config, so scheduleAutoLogout works before
        // any AutoLogoutStart arrives.
        sessionTimeout = SessionManager.getInstance().getAppConfig(this).getSession_timeout() * 1000;
        inactivityTimeout = SessionManager.getInstance().getAppConfig(this).getUser_inactivity() * 1000;
        Log.d("timeri", "Timeri su :"+sessionTimeout+" "+inactivityTimeout);
    }

    //region Timer

    @Subscribe
    public void onAutoLogoutStart(AutoLogoutModel.AutoLogoutStart response) {
        // Values from the event replace the config timeouts and restart the timer right away.
        inactivityTimeout = response.getUserInactivityTimeout() * 1000;
        sessionTimeout = response.getUserSessionTimeout() * 1000;
        scheduleAutoLogout();
    }

    @Subscribe
    public void onAutoLogoutEnd(AutoLogoutModel.AutoLogoutEnd response) {
        signOutRequested = true;
        onlyPinRefresh = true;
        // In the background the PIN-only request is only recorded here; no sign-out runs from this
        // handler.
        if (!isInBackground()) {
            signOut();
        }
    }

    @Subscribe
    public void onResetTimer(ResetTimerModel response) {
        // A reset after TimerOffEvent is ignored, so only a new AutoLogoutStart turns the timer
        // back on.
        if (autoLogoutTimer != null) {
            resetTimer();
        }
    }

    @Subscribe
    public void onTurnOffTimerEvent(TimerOffEvent event) {
        if (autoLogoutTimer != null) {
            autoLogoutTimer.cancel();
            autoLogoutTimer.purge();
        }
        autoLogoutTimer = null;
    }
    //endregion

}
