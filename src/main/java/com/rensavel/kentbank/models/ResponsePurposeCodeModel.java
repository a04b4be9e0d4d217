/*
 * Wraps a list of PurposeCodeModel entries and makes it Parcelable, so the list can travel in an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same single typed list, and
 * CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponsePurposeCodeModel implements Parcelable {
    private ArrayList<PurposeCodeModel> sifnamdata;

    public ArrayList<PurposeCodeModel> getSifnamdata() {
        return sifnamdata;
    }

    public void setSifnamdata(ArrayList<PurposeCodeModel> sifnamdata) {
        this.sifnamdata = sifnamdata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.sifnamdata);
    }

    public ResponsePurposeCodeModel() {
    }

    public ResponsePurposeCodeModel(ArrayList<PurposeCodeModel> sifnamdata) {
        this.sifnamdata = sifnamdata;
    }

    /**
     * Reads the list back with PurposeCodeModel.CREATOR; a list written as null comes back null,
     * not empty.
     */
    protected ResponsePurposeCodeModel(Parcel in) {
        this.sifnamdata = in.createTypedArrayList(PurposeCodeModel.CREATOR);
    }

    public static final Creator<ResponsePurposeCodeModel> CREATOR = new Creator<ResponsePurposeCodeModel>() {
        @Override
        public ResponsePurposeCodeModel createFromParcel(Parcel source) {
            return new ResponsePurposeCodeModel(source);
        }

        @Override
        public ResponsePurposeCodeModel[] newArray(int size) {
            return new ResponsePurposeCodeModel[size];
        }
    };
}
