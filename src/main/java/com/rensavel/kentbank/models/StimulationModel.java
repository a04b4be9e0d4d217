/*
 * Holds one double stim with a Parcelable form; the CREATOR builds instances through the Parcel
 * constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StimulationModel implements Parcelable {
    private double stim;

    /**
     * A new instance has stim at 0.0 until setStim is called.
     */
    public StimulationModel(){

    }

    public double getStim() {
        return stim;
    }

    public void setStim(double stim) {
        this.stim = stim;
    }

    public static final Creator<StimulationModel> CREATOR = new Creator<StimulationModel>() {
        @Override
        public StimulationModel createFromParcel(Parcel in) {
            return new StimulationModel(in);
        }

        @Override
        public StimulationModel[] newArray(int size) {
            return new StimulationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the only value written, and the Parcel constructor reads only it; a new field
        // needs a write here and a read there in the same position.
        parcel.writeDouble(stim);
    }

    public StimulationModel(double stim) {
        this.stim = stim;
    }

    protected StimulationModel(Parcel in) {
        this.stim = in.readDouble();
    }
}
