// Stand-in for the scanning SDK's BaseRecognitionResult: a legacy result, whose keyed values and valid/empty flags live in the tree's LegacyResultBundle.
package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the legacy results. The values are held by a {@link LegacyResultBundle}, which is also
 * what is parcelled.
 */
public abstract class BaseRecognitionResult implements Parcelable {

    private final LegacyResultBundle resultHolder;

    /**
     * A result with no values yet and the given flags.
     */
    protected BaseRecognitionResult(long nativeContext, boolean valid, boolean empty) {
        Parcel parcel = Parcel.obtain();
        try {
            // the layout LegacyResultBundleImpl reads: the values, then {valid, empty}
            parcel.writeBundle(new Bundle());
            parcel.writeBooleanArray(new boolean[]{valid, empty});
            parcel.setDataPosition(0);
            resultHolder = new LegacyResultBundleImpl(parcel);
        } finally {
            parcel.recycle();
        }
    }

    protected BaseRecognitionResult(Parcel in) {
        resultHolder = new LegacyResultBundleImpl(in);
    }

    public LegacyResultBundle getResultHolder() {
        return resultHolder;
    }

    public boolean isEmpty() {
        return resultHolder.isEmpty();
    }

    public boolean isValid() {
        return resultHolder.isValid();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        resultHolder.writeToParcel(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
