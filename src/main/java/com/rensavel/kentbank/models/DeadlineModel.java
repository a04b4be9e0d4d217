/*
 * Holds br, opis, three ints vrid, vrig and vrim, and a nested list of SavingsInteresRateModel,
 * and sends them through an Android Parcel. Instances come from the empty constructor plus setters
 * or from the all-argument constructor. writeToParcel and the protected Parcel constructor,
 * invoked through CREATOR, keep the same six-step order, and the nested list relies on
 * SavingsInteresRateModel.CREATOR to rebuild its elements.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeadlineModel implements Parcelable {

    private int br;
    private String opis;
    /**
     * Kept by reference from the setter or constructor; null until one of them runs.
     */
    private ArrayList<SavingsInteresRateModel> stednjakam;
    private int vrid;
    private int vrig;
    private int vrim;

    public DeadlineModel() {
    }

    public int getBr() {
        return br;
    }

    public String getOpis() {
        return opis;
    }

    public ArrayList<SavingsInteresRateModel> getStednjakam() {
        return stednjakam;
    }

    public int getVrid() {
        return vrid;
    }

    public int getVrig() {
        return vrig;
    }

    public int getVrim() {
        return vrim;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setStednjakam(ArrayList<SavingsInteresRateModel> stednjakam) {
        this.stednjakam = stednjakam;
    }

    public void setVrid(int vrid) {
        this.vrid = vrid;
    }

    public void setVrig(int vrig) {
        this.vrig = vrig;
    }

    public void setVrim(int vrim) {
        this.vrim = vrim;
    }

    public static final Parcelable.Creator<DeadlineModel> CREATOR = new Parcelable.Creator<DeadlineModel>() {

        @Override
        public DeadlineModel createFromParcel(Parcel parcel) {
            return new DeadlineModel(parcel);
        }

        @Override
        public DeadlineModel[] newArray(int size) {
            return new DeadlineModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.br);
        dest.writeString(this.opis);
        // The typed list is written as a count followed by each element's own parcel data. A null
        // list is written as -1 and comes back null, while an empty list comes back as an empty
        // ArrayList.
        dest.writeTypedList(this.stednjakam);
        dest.writeInt(this.vrid);
        dest.writeInt(this.vrig);
        dest.writeInt(this.vrim);
    }

    public DeadlineModel(int br, String opis, ArrayList<SavingsInteresRateModel> stednjakam, int vrid, int vrig, int vrim) {
        this.br = br;
        this.opis = opis;
        this.stednjakam = stednjakam;
        this.vrid = vrid;
        this.vrig = vrig;
        this.vrim = vrim;
    }

    protected DeadlineModel(Parcel in) {
        this.br = in.readInt();
        this.opis = in.readString();
        // Must sit between the opis read and the vrid read, exactly where the list was written, or
        // the ints after it would pick up list bytes.
        this.stednjakam = in.createTypedArrayList(SavingsInteresRateModel.CREATOR);
        this.vrid = in.readInt();
        this.vrig = in.readInt();
        this.vrim = in.readInt();
    }
}
