/*
 * Parcelable pair of strings, nam and opis, that can be passed between Android components;
 * writeToParcel writes nam then opis, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurposeCodeModel implements Parcelable {
    private String nam;
    private String opis;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNam() {
        return nam;
    }

    public String getOpis() {
        return opis;
    }

    public void setNam(String nam) {
        this.nam = nam;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nam);
        dest.writeString(this.opis);
    }

    public PurposeCodeModel() {
    }

    public PurposeCodeModel(String nam, String opis) {
        this.nam = nam;
        this.opis = opis;
    }

    /**
     * Must read in the exact order writeToParcel writes; swapping the two reads would silently
     * exchange nam and opis.
     */
    protected PurposeCodeModel(Parcel in) {
        this.nam = in.readString();
        this.opis = in.readString();
    }

    public static final Creator<PurposeCodeModel> CREATOR = new Creator<PurposeCodeModel>() {
        @Override
        public PurposeCodeModel createFromParcel(Parcel source) {
            return new PurposeCodeModel(source);
        }

        @Override
        public PurposeCodeModel[] newArray(int size) {
            return new PurposeCodeModel[size];
        }
    };
}
