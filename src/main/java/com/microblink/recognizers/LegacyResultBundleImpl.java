/*
 * Holds a read-only legacy result as an Android Bundle plus valid and empty flags, rebuilt from a
 * Parcel. The constructor and writeToParcel share one layout: the bundle first, then a two-element
 * boolean array holding valid and then empty. Missing keys give 0 or false for the primitive
 * getters and null for objects and strings.
 */
package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Set;

@SuppressLint("UnknownNullness")
@Deprecated
final class LegacyResultBundleImpl implements LegacyResultBundle {

    private Bundle bundle;
    private boolean valid = false;
    private boolean empty = true;

    LegacyResultBundleImpl(Parcel in) {
        bundle = in.readBundle(LegacyResultBundleImpl.class.getClassLoader());
        // Lets parcelable values stored in the bundle be unpacked with this class's loader when
        // they are read.
        bundle.setClassLoader(LegacyResultBundleImpl.class.getClassLoader());
        boolean[] states = new boolean[2];
        // Android's readBooleanArray throws if the stored length differs from 2, so the array size
        // must match writeToParcel.
        in.readBooleanArray(states);
        valid = states[0];
        empty = states[1];
    }

    @Override
    public final int getInt(String key) {
        return bundle.getInt(key, 0);
    }

    @Override
    public final Object getObject(String key) {
        return bundle.get(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        return bundle.getBoolean(key, false);
    }

    @Override
    public final String getString(String key) {
        return bundle.getString(key);
    }

    @Override
    public final boolean isEmpty() {
        return empty;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    @Override
    public final Set<String> keySet() {
        return bundle.keySet();
    }

    @Override
    public final void writeToParcel(Parcel out) {
        out.writeBundle(bundle);
        out.writeBooleanArray(new boolean[]{valid, empty});
    }

}
