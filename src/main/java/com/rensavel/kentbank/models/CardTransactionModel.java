/*
 * Holds four values (datum, iznos_kn, sValuta_trans and vrsta) and carries them through an Android
 * Parcel. writeToParcel writes them in declaration order, and the protected Parcel constructor,
 * invoked by CREATOR, reads them back in that same order. Values are set either by the empty
 * constructor plus setters or by the four-argument constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTransactionModel implements Parcelable{

    private String datum;
    private double iznos_kn;
    private String sValuta_trans;
    private String vrsta;

    /**
     * Leaves the three strings null and iznos_kn at 0.0 until the setters run.
     */
    public CardTransactionModel() {
    }

    public String getDatum() {
        return datum;
    }

    public double getIznos_kn() {
        return iznos_kn;
    }

    public String getVrsta() {
        return vrsta;
    }

    public String getsValuta_trans() {
        return sValuta_trans;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setIznos_kn(double iznos_kn) {
        this.iznos_kn = iznos_kn;
    }

    public void setVrsta(String vrsta) {
        this.vrsta = vrsta;
    }

    public void setsValuta_trans(String sValuta_trans) {
        this.sValuta_trans = sValuta_trans;
    }

//    Parcelabler interface implementacija

    public static final Parcelable.Creator<CardTransactionModel> CREATOR = new Parcelable.Creator<CardTransactionModel>() {

        @Override
        public CardTransactionModel createFromParcel(Parcel parcel) {
            return new CardTransactionModel(parcel);
        }

        @Override
        public CardTransactionModel[] newArray(int size) {
            return new CardTransactionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence string, double, string, string must match the reads in the Parcel constructor;
     * reading iznos_kn with anything but readDouble would shift the two strings written after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datum);
        dest.writeDouble(this.iznos_kn);
        dest.writeString(this.sValuta_trans);
        dest.writeString(this.vrsta);
    }

    public CardTransactionModel(String datum, double iznos_kn, String sValuta_trans, String vrsta) {
        this.datum = datum;
        this.iznos_kn = iznos_kn;
        this.sValuta_trans = sValuta_trans;
        this.vrsta = vrsta;
    }

    /**
     * Mirrors writeToParcel; a string written as null there comes back as null here.
     */
    protected CardTransactionModel(Parcel in) {
        this.datum = in.readString();
        this.iznos_kn = in.readDouble();
        this.sValuta_trans = in.readString();
        this.vrsta = in.readString();
    }
}
