/*
 * Holds one row of rate values and passes it between Android components as a Parcelable: five
 * doubles (kupovniDev, kupovniEf, prodajniDev, prodajniEf, srednji), two ints (paritet, sifval)
 * and two strings (valuta, valutaIme). The object is built either empty and filled by setters, or
 * in one step by the nine-argument constructor. writeToParcel flattens the nine values in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * sequence. No value is computed here; each getter returns exactly what was stored.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyExchangeRateModel implements Parcelable {

    private double kupovniDev;
    private double kupovniEf;
    private int paritet;
    private double prodajniDev;
    private double prodajniEf;
    private int sifval;
    private double srednji;
    private String valuta;
    private String valutaIme;


    /**
     * All five doubles start at 0.0, both ints at 0 and both strings at null.
     */
    public CurrencyExchangeRateModel() {
    }

    public double getKupovniDev() {
        return kupovniDev;
    }

    public double getKupovniEf() {
        return kupovniEf;
    }

    public int getParitet() {
        return paritet;
    }

    public double getProdajniDev() {
        return prodajniDev;
    }

    public double getProdajniEf() {
        return prodajniEf;
    }

    public int getSifval() {
        return sifval;
    }

    public double getSrednji() {
        return srednji;
    }

    public String getValuta() {
        return valuta;
    }

    public String getValutaIme() {
        return valutaIme;
    }

    public void setKupovniDev(double kupovniDev) {
        this.kupovniDev = kupovniDev;
    }

    public void setKupovniEf(double kupovniEf) {
        this.kupovniEf = kupovniEf;
    }

    public void setParitet(int paritet) {
        this.paritet = paritet;
    }

    public void setProdajniDev(double prodajniDev) {
        this.prodajniDev = prodajniDev;
    }

    public void setProdajniEf(double prodajniEf) {
        this.prodajniEf = prodajniEf;
    }

    public void setSifval(int sifval) {
        this.sifval = sifval;
    }

    public void setSrednji(double srednji) {
        this.srednji = srednji;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    public void setValutaIme(String valutaIme) {
        this.valutaIme = valutaIme;
    }



    //    Parcelabler interface implementacija

    public static final Parcelable.Creator<CurrencyExchangeRateModel> CREATOR = new Parcelable.Creator<CurrencyExchangeRateModel>() {

        @Override
        public CurrencyExchangeRateModel createFromParcel(Parcel parcel) {
            return new CurrencyExchangeRateModel(parcel);
        }

        @Override
        public CurrencyExchangeRateModel[] newArray(int size) {
            return new CurrencyExchangeRateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the doubles, ints and strings interleaved as declared, and the Parcel constructor
     * must read the same types in the same order, so a new field needs its write and its read at
     * the same position in both. A double takes eight bytes and an int four, so reading paritet
     * with readDouble would take the first half of prodajniDev and corrupt every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.kupovniDev);
        dest.writeDouble(this.kupovniEf);
        dest.writeInt(this.paritet);
        dest.writeDouble(this.prodajniDev);
        dest.writeDouble(this.prodajniEf);
        dest.writeInt(this.sifval);
        dest.writeDouble(this.srednji);
        dest.writeString(this.valuta);
        dest.writeString(this.valutaIme);
    }

    public CurrencyExchangeRateModel(double kupovniDev, double kupovniEf, int paritet, double prodajniDev, double prodajniEf, int sifval, double srednji, String valuta, String valutaIme) {
        this.kupovniDev = kupovniDev;
        this.kupovniEf = kupovniEf;
        this.paritet = paritet;
        this.prodajniDev = prodajniDev;
        this.prodajniEf = prodajniEf;
        this.sifval = sifval;
        this.srednji = srednji;
        this.valuta = valuta;
        this.valutaIme = valutaIme;
    }

    /**
     * Mirrors writeToParcel field for field.
     */
    protected CurrencyExchangeRateModel(Parcel in) {
        this.kupovniDev = in.readDouble();
        this.kupovniEf = in.readDouble();
        this.paritet = in.readInt();
        this.prodajniDev = in.readDouble();
        this.prodajniEf = in.readDouble();
        this.sifval = in.readInt();
        this.srednji = in.readDouble();
        this.valuta = in.readString();
        this.valutaIme = in.readString();
    }
}
