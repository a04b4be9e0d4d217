/*
 * Holds a double iznos, an int val and a string valuta, with a Parcelable form. The Parcel order
 * is double, int, string on both the write and read side, and the CREATOR goes through the Parcel
 * constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StateModel implements Parcelable {
    private double iznos;
    private int val;
    private String valuta;

    public StateModel(){

    }

    public double getIznos() {
        return iznos;
    }

    public int getVal() {
        return val;
    }

    public String getValuta() {
        return valuta;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        @Override
        public StateModel createFromParcel(Parcel in) {
            return new StateModel(in);
        }

        @Override
        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(iznos);
        parcel.writeInt(val);
        parcel.writeString(valuta);
    }

    public StateModel(double iznos, int val, String valuta) {
        this.iznos = iznos;
        this.val = val;
        this.valuta = valuta;
    }

    /**
     * Each read must take the type its matching write stored; swapping the iznos and val reads
     * would take part of the double as an int and misalign the reads that follow.
     */
    protected StateModel(Parcel in) {
        this.iznos = in.readDouble();
        this.val = in.readInt();
        this.valuta = in.readString();
    }

}
