// Stand-in for the scanning SDK's UISettings: the options of a scan activity, kept in a bundle that travels in the Intent that starts it.
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Start a scan activity with an Intent for {@link #getTargetActivity()} into which
 * {@link #saveToIntent(Intent)} wrote the settings; the activity reads them back with the
 * Intent constructor of the same settings class.
 */
public abstract class UISettings {

    private static final String OPTIONS_KEY = buildOptionKeyConstant("UISettings", "options");
    private static final String usingFlagSecureKey = buildOptionKeyConstant("UISettings", "usingFlagSecure");

    private final Bundle options;

    protected UISettings() {
        options = new Bundle();
    }

    protected UISettings(Intent intent) {
        intent.setExtrasClassLoader(UISettings.class.getClassLoader());
        Bundle saved = intent.getBundleExtra(OPTIONS_KEY);
        options = saved != null ? saved : new Bundle();
        options.setClassLoader(UISettings.class.getClassLoader());
    }

    protected static String buildOptionKeyConstant(String owner, String option) {
        return "com.microblink.uisettings." + owner + "." + option;
    }

    public abstract Class<?> getTargetActivity();

    public void saveToIntent(Intent intent) {
        intent.putExtra(OPTIONS_KEY, options);
    }

    /**
     * Whether the scan screen may not be captured (FLAG_SECURE).
     */
    public boolean getUsingFlagSecure(boolean defaultValue) {
        return readBoolean(usingFlagSecureKey, defaultValue);
    }

    protected void putBoolean(String key, boolean value) {
        options.putBoolean(key, value);
    }

    protected boolean readBoolean(String key, boolean defaultValue) {
        return options.getBoolean(key, defaultValue);
    }

    protected void putInteger(String key, int value) {
        options.putInt(key, value);
    }

    protected int readInteger(String key, int defaultValue) {
        return options.getInt(key, defaultValue);
    }

    protected void putString(String key, String value) {
        options.putString(key, value);
    }

    protected String readString(String key) {
        return options.getString(key);
    }

    protected void putParcelable(String key, Parcelable value) {
        options.putParcelable(key, value);
    }

    protected Parcelable readParcelable(String key) {
        return options.getParcelable(key);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T readParcelable(String key, T defaultValue) {
        Parcelable value = options.getParcelable(key);
        return value != null ? (T) value : defaultValue;
    }
}
