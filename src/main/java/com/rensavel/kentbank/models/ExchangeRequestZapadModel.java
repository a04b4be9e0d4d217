/*
 * Holds one record whose numeric fields are boxed Integer and Double objects, and flattens it into
 * an Android Parcel. The getters and setters pass these boxed values through unchanged, so any of
 * them can be null until set. writeToParcel unboxes each one into a primitive writeInt or
 * writeDouble, and the Parcel constructor boxes them back, so the two must keep one field order.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeRequestZapadModel implements Parcelable{

    /**
     * Because the types are boxed, a field that was never set reads as null, not 0.
     */
    private Integer doisteka;
    private Double iznos1;
    private Double iznos2;
    private String opisval1;
    private String opisval2;
    private String status;
    private Double tecaj;
    private Integer val1;
    private Integer val2;
    private Integer zahbr;

    public static final Creator<ExchangeRequestZapadModel> CREATOR = new Creator<ExchangeRequestZapadModel>() {
        @Override
        public ExchangeRequestZapadModel createFromParcel(Parcel in) {
            return new ExchangeRequestZapadModel(in);
        }

        @Override
        public ExchangeRequestZapadModel[] newArray(int size) {
            return new ExchangeRequestZapadModel[size];
        }
    };

    public Integer getDoIsteka() {
        return doisteka;
    }

    public Double getIznos1() {
        return iznos1;
    }

    public Double getIznos2() {
        return iznos2;
    }

    public String getOpisval1() {
        return opisval1;
    }

    public String getOpisval2() {
        return opisval2;
    }

    public String getStatus() {
        return status;
    }

    public Double getTecaj() {
        return tecaj;
    }

    public Integer getVal1() {
        return val1;
    }

    public Integer getVal2() {
        return val2;
    }

    public Integer getZahbr() {
        return zahbr;
    }

    public void setDoIsteka(Integer doisteka) {
        this.doisteka = doisteka;
    }

    public void setIznos1(Double iznos1) {
        this.iznos1 = iznos1;
    }

    public void setIznos2(Double iznos2) {
        this.iznos2 = iznos2;
    }

    public void setOpisval1(String opisval1) {
        this.opisval1 = opisval1;
    }

    public void setOpisval2(String opisval2) {
        this.opisval2 = opisval2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTecaj(Double tecaj) {
        this.tecaj = tecaj;
    }

    public void setVal1(Integer val1) {
        this.val1 = val1;
    }

    public void setVal2(Integer val2) {
        this.val2 = val2;
    }

    public void setZahbr(Integer zahbr) {
        this.zahbr = zahbr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each Integer and Double is unboxed on write, so all seven numeric fields must be non-null
     * first. A null one throws NullPointerException here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(doisteka);
        dest.writeDouble(iznos1);
        dest.writeDouble(iznos2);
        dest.writeString(opisval1);
        dest.writeString(opisval2);
        dest.writeString(status);
        dest.writeDouble(tecaj);
        dest.writeInt(val1);
        dest.writeInt(val2);
        dest.writeInt(zahbr);
    }

    /**
     * Every numeric field comes back non-null, because readInt and readDouble return primitives
     * that are then boxed. For example, an iznos1 of 12.5 written as a double reads back as Double
     * 12.5.
     */
    protected ExchangeRequestZapadModel(Parcel in) {
        doisteka = in.readInt();
        iznos1 = in.readDouble();
        iznos2 = in.readDouble();
        opisval1 = in.readString();
        opisval2 = in.readString();
        status = in.readString();
        tecaj = in.readDouble();
        val1 = in.readInt();
        val2 = in.readInt();
        zahbr = in.readInt();
    }
}
