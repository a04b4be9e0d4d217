/*
 * Parcelable record of one news item with an int br, an int status and four strings. Instances are
 * built through the setters, through the six-argument constructor, or by CREATOR, which rebuilds
 * them from a Parcel through the protected constructor. writeToParcel and that constructor must
 * handle the fields in the same order and with the same types.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsModel implements Parcelable {

    public NewsModel() {
    }

    private int br;
    private String datum;
    private String naslov;
    private String opis;
    private String desc;
    private int status;

    public int getBr() {
        return br;
    }

    public String getDatum() {
        return datum;
    }

    public String getDesc() {
        return desc;
    }

    public String getNaslov() {
        return naslov;
    }

    public String getOpis() {
        return opis;
    }

    public int getStatus() {
        return status;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNaslov(String naslov) {
        this.naslov = naslov;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<NewsModel> CREATOR = new Creator<NewsModel>() {
        @Override
        public NewsModel createFromParcel(Parcel in) {
            return new NewsModel(in);
        }

        @Override
        public NewsModel[] newArray(int size) {
            return new NewsModel[size];
        }
    };

    /**
     * Write order is br, datum, naslov, opis, status, desc, which is not the field order: status
     * comes before desc.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.br);
        dest.writeString(this.datum);
        dest.writeString(this.naslov);
        dest.writeString(this.opis);
        dest.writeInt(this.status);
        dest.writeString(this.desc);
    }

    /**
     * The argument order puts desc before status, unlike the parcel order. Assignment is by name,
     * so nothing depends on that difference.
     */
    public NewsModel(int br, String datum, String naslov, String opis, String desc, int status) {
        this.br = br;
        this.datum = datum;
        this.naslov = naslov;
        this.opis = opis;
        this.status = status;
        this.desc = desc;
    }

    /**
     * Reads mirror the write order exactly. Swapping the status and desc reads would read an int
     * from string data and shift every later value.
     */
    protected NewsModel(Parcel in) {
        this.br = in.readInt();
        this.datum = in.readString();
        this.naslov = in.readString();
        this.opis = in.readString();
        this.status = in.readInt();
        this.desc = in.readString();
    }

    /**
     * 0 declares no file descriptors among the written values. Only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
