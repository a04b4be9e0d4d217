/*
 * Holds one record with three strings, an int and a list of EdobradetaljiredItemModel entries, and
 * passes it through an Android Parcel. The nested list is written with writeTypedList and read
 * back with createTypedArrayList using the element type's CREATOR. Each element is therefore
 * flattened by its own writeToParcel into the same stream.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EdobradataredItemModel implements Parcelable {

    private String bon;
    private String Datum;
    private int fintranbr;
    private String operaterSlika;
    private ArrayList<EdobradetaljiredItemModel> edobradetaljired;

    /**
     * Used by the platform to rebuild instances; newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<EdobradataredItemModel> CREATOR = new Creator<EdobradataredItemModel>() {
        @Override
        public EdobradataredItemModel createFromParcel(Parcel in) {
            return new EdobradataredItemModel(in);
        }

        @Override
        public EdobradataredItemModel[] newArray(int size) {
            return new EdobradataredItemModel[size];
        }
    };

    public String getBon() {
        return bon;
    }

    public String getDatum() {
        return Datum;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<EdobradetaljiredItemModel> getEdobradetaljired() {
        return edobradetaljired;
    }

    public int getFintranbr() {
        return fintranbr;
    }

    public String getOperaterSlika() {
        return operaterSlika;
    }

    public void setBon(String bon) {
        this.bon = bon;
    }

    public void setDatum(String datum) {
        Datum = datum;
    }

    public void setEdobradetaljired(ArrayList<EdobradetaljiredItemModel> edobradetaljired) {
        this.edobradetaljired = edobradetaljired;
    }

    public void setFintranbr(int fintranbr) {
        this.fintranbr = fintranbr;
    }

    public void setOperaterSlika(String operaterSlika) {
        this.operaterSlika = operaterSlika;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bon);
        dest.writeString(Datum);
        dest.writeInt(fintranbr);
        dest.writeString(operaterSlika);
        // The list goes last, matching the read order below. A null list is written as a marker
        // and comes back as null.
        dest.writeTypedList(edobradetaljired);
    }

    protected EdobradataredItemModel(Parcel in) {
        bon = in.readString();
        Datum = in.readString();
        fintranbr = in.readInt();
        operaterSlika = in.readString();
        edobradetaljired = in.createTypedArrayList(EdobradetaljiredItemModel.CREATOR);
    }
}
