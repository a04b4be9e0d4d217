/*
 * Holds an int kam and a string opis and can pass through an Android Parcel. writeToParcel stores
 * the int before the string and the Parcel constructor reads them in that order; the CREATOR calls
 * that constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SavingsInteresRateModel implements Parcelable {
    private int kam;
    private String opis;

    public SavingsInteresRateModel(){

    }

    public int getKam() {
        return kam;
    }

    public String getOpis() {
        return opis;
    }

    public void setKam(int kam) {
        this.kam = kam;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public static final Creator<SavingsInteresRateModel> CREATOR = new Creator<SavingsInteresRateModel>() {
        @Override
        public SavingsInteresRateModel createFromParcel(Parcel in) {
            return new SavingsInteresRateModel(in);
        }

        @Override
        public SavingsInteresRateModel[] newArray(int size) {
            return new SavingsInteresRateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(kam);
        parcel.writeString(opis);
    }

    public SavingsInteresRateModel(int kam, String opis) {
        this.kam = kam;
        this.opis = opis;
    }

    /**
     * Reading opis first would look for a string where the int was written, so any change in order
     * must be made here and in writeToParcel together.
     */
    protected SavingsInteresRateModel(Parcel in) {
        this.kam = in.readInt();
        this.opis = in.readString();
    }
}
