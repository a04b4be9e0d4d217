/*
 * Holds a currency pair val1 and val2 with their descriptions, a tecaj, a trend string and an
 * isExchangeable flag, and moves them through an Android Parcel. The only constructor reads from a
 * Parcel, so instances are built through it via CREATOR and then adjusted by the setters.
 * writeToParcel and that constructor must keep the same seven-step sequence.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyExchangeZapadModel implements Parcelable {

    private String opisval1;
    private String opisval2;
    private Double tecaj;
    private String trend;
    private String val1;
    private String val2;
    /**
     * Starts false, but the Parcel constructor always overwrites it with the decoded flag.
     */
    private Boolean isExchangeable = false;

    //    Parcelabler interface implementacija
    protected CurrencyExchangeZapadModel(Parcel in) {
        this.opisval1 = in.readString();
        this.opisval2 = in.readString();
        this.tecaj = in.readDouble();
        this.trend = in.readString();
        this.val1 = in.readString();
        this.val2 = in.readString();
        // The flag travels as an int, with true written as 1 and false as 0. On reading only 1
        // becomes true, so any other stored int, such as 2, reads back as false.
        this.isExchangeable = in.readInt() == 1;
    }

    public Boolean getExchangeable() {
        return isExchangeable;
    }

    public String getOpisval1() {
        return opisval1;
    }

    public String getOpisval2() {
        return opisval2;
    }

    public Double getTecaj() {
        return tecaj;
    }

    public String getTrend() {
        return trend;
    }

    public String getVal1() {
        return val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setExchangeable(Boolean exchangeable) {
        isExchangeable = exchangeable;
    }

    public void setOpisval1(String opisval1) {
        this.opisval1 = opisval1;
    }

    public void setOpisval2(String opisval2) {
        this.opisval2 = opisval2;
    }

    public void setTecaj(Double tecaj) {
        this.tecaj = tecaj;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public static final Creator<CurrencyExchangeZapadModel> CREATOR = new Creator<CurrencyExchangeZapadModel>() {
        @Override
        public CurrencyExchangeZapadModel createFromParcel(Parcel in) {
            return new CurrencyExchangeZapadModel(in);
        }

        @Override
        public CurrencyExchangeZapadModel[] newArray(int size) {
            return new CurrencyExchangeZapadModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.opisval1);
        parcel.writeString(this.opisval2);
        // Written as a primitive double; the constructor reads it back with readDouble and
        // autoboxes it into tecaj.
        parcel.writeDouble(this.tecaj);
        parcel.writeString(this.trend);
        parcel.writeString(this.val1);
        parcel.writeString(this.val2);
        parcel.writeInt(this.isExchangeable ? 1 : 0);
    }
}
