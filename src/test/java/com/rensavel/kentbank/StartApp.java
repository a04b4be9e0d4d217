package com.rensavel.kentbank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensavel.kentbank.stubserver.BankServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): Robolectric hosts the app; this starts the
 * stand-in bank server, points the app at it, launches the launcher activity and follows it to the
 * login screen, printing what each screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BankServer server = AppHost.startServer();
        System.out.println("== KentBank on Robolectric, bank server at " + server.getBaseUrl());
        ActivityController<? extends Activity> splash = AppHost.launch();
        show(splash.get());
        ActivityController<? extends Activity> login = AppHost.follow(splash);
        show(login.get());
        login.pause().stop().destroy();
        AppHost.stop(server);
    }

    private static void show(Activity screen) {
        StringBuilder fragments = new StringBuilder();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) fragments.append(" + ").append(f.getClass().getSimpleName());
        System.out.println("== " + screen.getClass().getSimpleName() + fragments + ", title \"" + screen.getTitle() + "\":");
        texts(screen.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
    }
}
