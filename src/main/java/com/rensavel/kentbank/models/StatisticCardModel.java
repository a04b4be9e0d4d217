/*
 * Holds a double iznos, a string opis and an int tip, and is the element type
 * ResponseStatisticCardsModel writes and reads as a typed list. writeToParcel stores double,
 * string, int and the Parcel constructor reads them in that order; the CREATOR is what
 * createTypedArrayList uses to rebuild each element.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticCardModel implements Parcelable{
    private double iznos;
    private String opis;
    private int tip;

    public StatisticCardModel(){

    }

    public double getIznos() {
        return iznos;
    }

    public String getOpis() {
        return opis;
    }

    public int getTip() {
        return tip;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public static final Creator<StatisticCardModel> CREATOR = new Creator<StatisticCardModel>() {
        @Override
        public StatisticCardModel createFromParcel(Parcel in) {
            return new StatisticCardModel(in);
        }

        @Override
        public StatisticCardModel[] newArray(int size) {
            return new StatisticCardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(iznos);
        parcel.writeString(opis);
        parcel.writeInt(tip);
    }

    public StatisticCardModel(double iznos, String opis, int tip) {
        this.iznos = iznos;
        this.opis = opis;
        this.tip = tip;
    }

    /**
     * Changing the order here without the same change in writeToParcel would also break every
     * ResponseStatisticCardsModel read from a Parcel.
     */
    protected StatisticCardModel(Parcel in) {
        this.iznos = in.readDouble();
        this.opis = in.readString();
        this.tip = in.readInt();
    }
}
