// Stand-in for the scanning SDK's VideoResolutionPreset: the resolution of the camera preview.
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, as UI settings keep it in their option bundle.
 */
public enum VideoResolutionPreset implements Parcelable {
    VIDEO_RESOLUTION_DEFAULT;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoResolutionPreset> CREATOR = new Creator<VideoResolutionPreset>() {
        @Override
        public VideoResolutionPreset createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public VideoResolutionPreset[] newArray(int size) {
            return new VideoResolutionPreset[size];
        }
    };
}
