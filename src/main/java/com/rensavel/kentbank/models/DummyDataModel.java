/*
 * Implements Parcelable with no state: writeToParcel writes nothing and the Parcel constructor
 * reads nothing. A round trip through CREATOR therefore yields a new empty instance and leaves the
 * Parcel position unchanged.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DummyDataModel implements Parcelable {

    public static final Parcelable.Creator<DummyDataModel> CREATOR = new Parcelable.Creator<DummyDataModel>() {

        @Override
        public DummyDataModel createFromParcel(Parcel parcel) {
            return new DummyDataModel(parcel);
        }

        @Override
        public DummyDataModel[] newArray(int size) {
            return new DummyDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected DummyDataModel(Parcel in) {
    }
}
