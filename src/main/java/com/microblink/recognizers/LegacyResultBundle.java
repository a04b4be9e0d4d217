package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;

import java.util.Set;

/**
 * Bundle for legacy result
 * @deprecated use only if absolutely needed
 */
@Deprecated
@SuppressLint("UnknownNullness")
public interface LegacyResultBundle {

    /**
     * Keyed read access to a legacy result, plus its empty and valid flags.
     */
    boolean getBoolean(String key);

    int getInt(String key);

    Object getObject(String key);

    String getString(String key);

    boolean isEmpty();

    boolean isValid();

    Set<String> keySet();

    void writeToParcel(Parcel out);
}
