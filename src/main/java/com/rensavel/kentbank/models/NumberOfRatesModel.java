/*
 * Parcelable wrapper around one int, brojrata, which writeToParcel writes and the protected
 * constructor reads back as a single int.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberOfRatesModel implements Parcelable {

    private int brojrata;

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * from CREATOR.createFromParcel.
     */
    protected NumberOfRatesModel(Parcel in) {
        brojrata = in.readInt();
    }

    public static final Creator<NumberOfRatesModel> CREATOR = new Creator<NumberOfRatesModel>() {
        @Override
        public NumberOfRatesModel createFromParcel(Parcel in) {
            return new NumberOfRatesModel(in);
        }

        @Override
        public NumberOfRatesModel[] newArray(int size) {
            return new NumberOfRatesModel[size];
        }
    };

    public int getBrojrata() {
        return brojrata;
    }

    public void setBrojrata(int brojrata) {
        this.brojrata = brojrata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the single readInt in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brojrata);
    }
}
