// Stand-in for the scanning SDK's OcrResultDisplayMode: how OCR results are shown while scanning.
package com.microblink.uisettings.options;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as UI settings keep it in their option bundle.
 */
public enum OcrResultDisplayMode implements Parcelable {
    ANIMATED_DOTS,
    NOTHING;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcrResultDisplayMode> CREATOR = new Creator<OcrResultDisplayMode>() {
        @Override
        public OcrResultDisplayMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public OcrResultDisplayMode[] newArray(int size) {
            return new OcrResultDisplayMode[size];
        }
    };
}
