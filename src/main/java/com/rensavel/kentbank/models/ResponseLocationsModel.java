/*
 * Holds a list of LocationModel in poslovnicedata and makes it Parcelable. writeTypedList writes
 * the list, and the Parcel constructor rebuilds it with LocationModel.CREATOR.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseLocationsModel implements Parcelable {
    /**
     * The field is package-private, so classes in the same package can replace the list without
     * the setter.
     */
    ArrayList<LocationModel> poslovnicedata;

    public ResponseLocationsModel(){}

    public ArrayList<LocationModel> getPoslovnicedata() {
        return poslovnicedata;
    }

    public void setPoslovnicedata(ArrayList<LocationModel> poslovnicedata) {
        this.poslovnicedata = poslovnicedata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element. A null list is written as -1,
        // which createTypedArrayList reads back as null.
        dest.writeTypedList(this.poslovnicedata);
    }

    protected ResponseLocationsModel(Parcel in) {
        // Rebuilding depends on LocationModel.CREATOR reading exactly what each LocationModel
        // wrote.
        this.poslovnicedata = in.createTypedArrayList(LocationModel.CREATOR);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array filled with nulls.
     */
    public static final Creator<ResponseLocationsModel> CREATOR = new Creator<ResponseLocationsModel>() {
        @Override
        public ResponseLocationsModel createFromParcel(Parcel source) {
            return new ResponseLocationsModel(source);
        }

        @Override
        public ResponseLocationsModel[] newArray(int size) {
            return new ResponseLocationsModel[size];
        }
    };

    public ResponseLocationsModel(ArrayList<LocationModel> poslovnicedata) {
        this.poslovnicedata = poslovnicedata;
    }
}
