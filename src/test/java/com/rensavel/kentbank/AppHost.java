package com.rensavel.kentbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.TimerOffEvent;
import com.rensavel.kentbank.fragments.ActivationFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part: the stand-in bank server, the launcher, the activities the app starts, and time passing. */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the server on a free port and points the app at it through its own setting. */
    public static BankServer startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BankServer server = new BankServer(0, Paths.get("stubs/server/kentbank-seed.json")).start();
        // A device has an Android id (the server binds it at activation) and the "don't keep activities" option (off); Robolectric's has neither.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c4e5b6d7e81");
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        SessionManager.getInstance().reset(app);
        SessionManager.getInstance().setSelectedUrl(app, server.getBaseUrl());
        return server;
    }

    /** Stops the server and KentBank's logout timer. */
    public static void stop(BankServer server) {
        EventBus.getInstance().post(new TimerOffEvent());
        server.stop();
    }

    /** The launcher's intent from the manifest, started as Android starts it. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits for the next activity the app starts, brings it up (with {@code from} as its caller when started for a result) and stops {@code from} as Android would. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                from.get().getClass().getSimpleName() + " starts no activity");
        // The new screen takes a moment to show; the old one finishes what it posted meanwhile (a progress dialog closes 330 ms after a reply).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.IntentForResult last = shadowOf(from.get()).peekNextStartedActivityForResult();
        from.pause();
        ActivityController<? extends Activity> to = start(next[0]);
        if (last != null && last.requestCode >= 0 && last.intent.filterEquals(next[0])) shadowOf(to.get()).setCallingActivity(from.get().getComponentName());
        // Under a translucent screen (an alert) the one below stays started.
        TypedArray theme = to.get().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        if (!theme.getBoolean(0, false) || from.get().isFinishing()) from.stop();
        theme.recycle();
        if (from.get().isFinishing()) from.destroy();
        return to;
    }

    /** Waits until {@code from} finishes and brings {@code to} back, handing it the result when it started {@code from} for one, as Android does. */
    public static void back(ActivityController<? extends Activity> from, ActivityController<? extends Activity> to) throws InterruptedException {
        waitFor(() -> from.get().isFinishing(), from.get().getClass().getSimpleName() + " does not finish");
        from.pause();
        if (((LifecycleOwner) to.get()).getLifecycle().getCurrentState() == Lifecycle.State.CREATED) to.restart();
        if (from.get().getCallingActivity() != null) {
            shadowOf(to.get()).receiveResult(from.get().getIntent(), shadowOf(from.get()).getResultCode(), shadowOf(from.get()).getResultIntent());
        }
        to.resume();
        from.stop().destroy();
    }

    /** Runs the main looper (its clock moving with real time) while other threads answer, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, String failure) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError(failure);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * From the launcher, activates the device with the seed's user 10001 (its first activation code) and
     * logs in with PIN 1234 typed twice, through the app's own screens; returns the main menu's activity.
     */
    public static ActivityController<? extends Activity> signIn() throws Exception {
        ActivityController<? extends Activity> login = follow(launch());
        Activity screen = login.get();
        click(screen.findViewById(R.id.relativeLayoutRegister));
        waitFor(() -> top(screen) instanceof ActivationFragment, "no activation screen");
        ((TextView) screen.findViewById(R.id.editTextIdentificationBankCode)).setText("10001001");
        ((TextView) screen.findViewById(R.id.editTextActivationBankCode)).setText("48213975");
        click(screen.findViewById(R.id.buttonConfirm));
        waitFor(() -> top(screen) instanceof PinFragment, "not activated");
        View pin = top(screen).getView();
        ((TextView) pin.findViewById(R.id.editTextPinPrimary)).setText("1234");
        ((TextView) pin.findViewById(R.id.editTextPinSecondary)).setText("1234");
        click(pin.findViewById(R.id.buttonConfirm));
        return follow(login);
    }

    /** The rows of the main menu's page shown (the first, or the tab picked). */
    public static ListView menuRows(Activity menu) {
        ViewPager pager = menu.findViewById(R.id.viewPagerNavigation);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.listViewNavigationItems);
    }

    /** Taps a row of the main menu's page shown and brings up the screen it opens. */
    public static ActivityController<? extends Activity> openMenuRow(ActivityController<? extends Activity> menu, int row) throws Exception {
        ListView rows = menuRows(menu.get());
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        return follow(menu);
    }

    /** The intent as another process gets it: written to a parcel and read back. */
    public static Intent marshalled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The fragment shown in an activity's fragment container. */
    public static Fragment top(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragmentContainer);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A tap a moment after the last one (ButterKnife's listeners take one tap per main-looper turn); a disabled view takes none. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // ButterKnife re-enables taps from the main looper, whose queue a test left unrun is dropped with.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (!view.isEnabled()) throw new AssertionError(view + " is disabled");
        if (!view.performClick()) throw new AssertionError("no click listener on " + view);
    }

    /** On the wheel picker dialog shown last: drags the wheel up by some rows (none: it stays on the first) and taps Select. */
    public static void wheel(Activity activity, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        View picker = shown.get(shown.size() - 1).getView();
        View wheel = picker.findViewById(R.id.wheelPicker);
        float row = 48 * wheel.getResources().getDisplayMetrics().density;
        for (int action : rows == 0 ? new int[0] : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, (action == MotionEvent.ACTION_DOWN ? 10 : 10 - rows) * row, 0));
        }
        click(picker.findViewById(R.id.buttonSelect));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
