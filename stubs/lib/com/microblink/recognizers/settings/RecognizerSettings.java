// Stand-in for the scanning SDK's RecognizerSettings: the settings of a legacy recognizer, kept in a native context.
package com.microblink.recognizers.settings;

import android.os.Parcelable;

/**
 * Settings of a legacy recognizer. Subclasses create the native context and parcel their
 * values.
 */
public abstract class RecognizerSettings implements Parcelable {

    protected long mNativeContext;

    public long getNativeContext() {
        return mNativeContext;
    }

    public boolean requiresAutofocus() {
        return false;
    }

    public boolean requiresLandscapeMode() {
        return false;
    }

    @Override
    public abstract RecognizerSettings clone();

    @Override
    public int describeContents() {
        return 0;
    }
}
