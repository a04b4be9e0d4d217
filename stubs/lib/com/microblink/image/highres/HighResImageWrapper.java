// Stand-in for the scanning SDK's HighResImageWrapper: a high resolution camera frame; scan results carry it in their Intent, so it parcels.
package com.microblink.image.highres;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class HighResImageWrapper implements Parcelable {

    private final Bitmap bitmap;

    public HighResImageWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HighResImageWrapper> CREATOR = new Creator<HighResImageWrapper>() {
        @Override
        public HighResImageWrapper createFromParcel(Parcel in) {
            return new HighResImageWrapper(in.<Bitmap>readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public HighResImageWrapper[] newArray(int size) {
            return new HighResImageWrapper[size];
        }
    };
}
