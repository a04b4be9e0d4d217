/*
 * A thin wrapper over two SecurePreferences files, a main one and one for fingerprint data, both
 * opened with the device secret from SessionManager. Each call builds a new SecurePreferences for
 * its file and does one read, write or removal. The clear methods instead clear the file and then
 * remove a fixed list of keys.
 */
package com.rensavel.kentbank.utils;

import android.content.Context;
import android.util.Log;

import com.rensavel.kentbank.KentBank;

public class PrefsUtils {

    /**
     * The main file; LocaleManager keeps its "locale" key here.
     */
    private final static String PREF_NAME = "com.gauss.kentbank.shared_preferences";
    /**
     * A separate file, so clearFingerprintPreferences can wipe fingerprint data without touching
     * the main file.
     */
    private final static String FP_PREF_NAME = "com.gauss.kentbank.shared_preferences_fp";
    private static final String TAG = PrefsUtils.class.getSimpleName();
    private static final boolean DEBUG_ENABLED = KentBank.debug;

    public static void removePreference(Context context, String key) {
        SecurePreferences pref = getPreferences(context);
        pref.remove(key);
    }

    public static void removeFingerprintPreference(Context context, String key) {
        SecurePreferences pref = getFingerprintPreferences(context);
        pref.remove(key);
    }

    public static void clearPreferences(Context context) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "emptyPreferemce() -> ");
        getPreferences(context).clear();
        // Each remove opens another SecurePreferences instance for the same file.
        getPreferences(context).remove("com.gauss.kentbank.shared_preferences.signature_key");
        getPreferences(context).remove("com.gauss.kentbank.shared_preferences.number_key");
        getPreferences(context).remove("com.gauss.kentbank.shared_preferences.time_key");
        getPreferences(context).remove("com.gauss.kentbank.shared_preferences.application_configuration");
        getPreferences(context).remove("com.gauss.kentbank.shared_preferences.pin_attempts_key");
    }

    public static void clearFingerprintPreferences(Context context) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "emptyPreferenceFPData() -> ");
        getFingerprintPreferences(context).clear();
        // These removals act on the fingerprint file, including keys named like the main file's
        // keys and this file's own name.
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences.signature_key");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences.number_key");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences.time_key");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences.pin_attempts_key");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences_fingerprint_enabled");
        getFingerprintPreferences(context).remove("840A9375B103534410F76137C86B13BD");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences_fp");
        getFingerprintPreferences(context).remove("com.gauss.kentbank.shared_preferences_keyslock");
    }

    public static String getPreference(Context context, String key) {
        SecurePreferences pref = getPreferences(context);
        // Whatever SecurePreferences gives for a missing key is passed through; LocaleManager
        // treats null as no stored value.
        return pref.getString(key);
    }

    public static String getFingerprintPreference(Context context, String key) {
        SecurePreferences pref = getFingerprintPreferences(context);
        return pref.getString(key);
    }

    private static SecurePreferences getPreferences(Context context) {
        // Built fresh on each call, so the device secret is fetched from SessionManager every time
        // and nothing is cached.
        return new SecurePreferences(context, PREF_NAME, SessionManager.getInstance().getDeviceSecret(context), true);
    }

    private static SecurePreferences getFingerprintPreferences(Context context) {
        return new SecurePreferences(context, FP_PREF_NAME, SessionManager.getInstance().getDeviceSecret(context), true);
    }

    public static void putPreference(Context context, String key, String value) {
        SecurePreferences pref = getPreferences(context);
        // Writes only to the main file; fingerprint data goes through putFingerprintPreference.
        pref.putString(key, value);
    }

    public static void putFingerprintPreference(Context context, String key, String value) {
        SecurePreferences pref = getFingerprintPreferences(context);
        pref.putString(key, value);
    }
}
