/*
 * Chooses the app language from a stored "locale" preference, falling back to the device locale.
 * It then writes that language into the default Locale and the resource configuration.
 */
package com.rensavel.kentbank.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class LocaleManager {

    private static String getDeviceLanguage(Context ctx) {
        Locale loadedLocale = ctx.getResources().getConfiguration().locale;

        String str = loadedLocale.toString();
        if (str.contains("_")) {
            // Keeps only the language part, so "en_US" becomes "en".
            return str.split("_")[0];
        } else {
            return loadedLocale.toString();
        }
    }

    public static int getLanguageId(Context ctx) {
        // Unknown languages map to 0, the same id as "hr"; no language maps to 2.
        switch (getLanguage(ctx)) {
            case "hr":
                return 0;
            case "en":
                return 1;
            case "ru":
                return 3;
            default:
                return 0;
        }
    }

    public static String getLanguage(Context ctx) {
        // A null from PrefsUtils.getPreference means no language has been stored.
        return PrefsUtils.getPreference(ctx, "locale") != null ? PrefsUtils.getPreference(ctx, "locale") : getDeviceLanguage(ctx);
    }

    public static void applyLocale(Context ctx) {
        Locale locale = new Locale(getLanguage(ctx));
        Locale.setDefault(locale);
        Configuration config = ctx.getResources().getConfiguration();

        // setLocale exists from API 24; older versions assign the public locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }

        ctx.getResources().updateConfiguration(config, null);
    }

    public static void setLanguage(Context ctx, String locale) {
        Log.w("locale", "setLanguage() -> " + locale);

        // Saved before applyLocale, so getLanguage reads the new value.
        PrefsUtils.putPreference(ctx, "locale", locale);
        applyLocale(ctx);
    }
}
