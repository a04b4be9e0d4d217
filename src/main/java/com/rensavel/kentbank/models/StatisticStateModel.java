/*
 * Holds a datum string and a stanje double and is the element type of the stanja list in
 * ResponseStatisticTransactionsModel. The Parcel order is string then double on both sides; stanje
 * is set only through the two-argument or Parcel constructor, since it has no setter.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticStateModel implements Parcelable {
    private String datum;

    private double stanje;

    /**
     * Leaves datum null and stanje at 0.0.
     */
    public StatisticStateModel(){

    }

    public String getDatum() {
        return datum;
    }

    public double getStanje() {
        return stanje;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public static final Creator<StatisticStateModel> CREATOR = new Creator<StatisticStateModel>() {
        @Override
        public StatisticStateModel createFromParcel(Parcel in) {
            return new StatisticStateModel(in);
        }

        @Override
        public StatisticStateModel[] newArray(int size) {
            return new StatisticStateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(datum);
        parcel.writeDouble(stanje);
    }

    public StatisticStateModel(String datum, double stanje) {
        this.datum = datum;
        this.stanje = stanje;
    }

    protected StatisticStateModel(Parcel in) {
        this.datum = in.readString();
        this.stanje = in.readDouble();
    }
}
