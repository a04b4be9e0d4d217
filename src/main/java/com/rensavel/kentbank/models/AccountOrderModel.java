/*
 * Parcelable record of four values: opis, ord, podatak and polje. It can be built empty and filled
 * through setters, built with the four-argument constructor, or rebuilt from a Parcel through
 * CREATOR.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountOrderModel implements Parcelable {
    private String opis;
    private int ord;
    private String podatak;
    private String polje;

    /**
     * Used by Android to recreate instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<AccountOrderModel> CREATOR = new Creator<AccountOrderModel>() {
        @Override
        public AccountOrderModel createFromParcel(Parcel in) {
            return new AccountOrderModel(in);
        }

        @Override
        public AccountOrderModel[] newArray(int size) {
            return new AccountOrderModel[size];
        }
    };

    public AccountOrderModel() {
    }

    public String getOpis() {
        return opis;
    }

    public int getOrd() {
        return ord;
    }

    public String getPodatak() {
        return podatak;
    }

    public String getPolje() {
        return polje;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public void setPodatak(String podatak) {
        this.podatak = podatak;
    }

    public void setPolje(String polje) {
        this.polje = polje;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order opis, ord, podatak, polje. The Parcel constructor reads in the same
        // order, and changing one side without the other scrambles the fields on read.
        dest.writeString(opis);
        dest.writeInt(ord);
        dest.writeString(podatak);
        dest.writeString(polje);
    }

    public AccountOrderModel(String opis, int ord, String podatak, String polje) {
        this.opis = opis;
        this.ord = ord;
        this.podatak = podatak;
        this.polje = polje;
    }

    protected AccountOrderModel(Parcel in) {
        opis = in.readString();
        ord = in.readInt();
        podatak = in.readString();
        polje = in.readString();
    }
}
