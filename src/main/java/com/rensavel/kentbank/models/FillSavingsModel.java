/*
 * Holds one record with two ints, four strings and two lists, one of DeadlineModel entries and one
 * of StimulationModel entries, and sends it through an Android Parcel. Both lists are written with
 * writeTypedList and rebuilt with createTypedArrayList through their element types' CREATOR
 * fields, so the elements are flattened into the same stream. The order in writeToParcel must
 * match the Parcel constructor, with the two lists placed between rok and urlugo.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FillSavingsModel implements Parcelable{

    private int br;
    private String opis;
    private String rok;
    private ArrayList<DeadlineModel> stednjarok;
    private ArrayList<StimulationModel> stednjastim;
    private String urlugo;
    private String urluvj;
    private int val1;

    public static final Creator<FillSavingsModel> CREATOR = new Creator<FillSavingsModel>() {
        @Override
        public FillSavingsModel createFromParcel(Parcel in) {
            return new FillSavingsModel(in);
        }

        @Override
        public FillSavingsModel[] newArray(int size) {
            return new FillSavingsModel[size];
        }
    };

    public int getBr() {
        return br;
    }

    public String getOpis() {
        return opis;
    }

    public String getRok() {
        return rok;
    }

    /**
     * Returns the stored list reference itself, not a copy, so edits made by the caller change
     * this object.
     */
    public ArrayList<DeadlineModel> getStednjarok() {
        return stednjarok;
    }

    public ArrayList<StimulationModel> getStednjastim() {
        return stednjastim;
    }

    public String getUrlugo() {
        return urlugo;
    }

    public String getUrluvj() {
        return urluvj;
    }

    public int getVal1() {
        return val1;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setRok(String rok) {
        this.rok = rok;
    }

    public void setStednjarok(ArrayList<DeadlineModel> stednjarok) {
        this.stednjarok = stednjarok;
    }

    public void setStednjastim(ArrayList<StimulationModel> stednjastim) {
        this.stednjastim = stednjastim;
    }

    public void setUrlugo(String urlugo) {
        this.urlugo = urlugo;
    }

    public void setUrluvj(String urluvj) {
        this.urluvj = urluvj;
    }

    public void setVal1(int val1) {
        this.val1 = val1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * stednjarok must come before stednjastim here and in the read below. Swapping them would hand
     * DeadlineModel data to StimulationModel.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(br);
        dest.writeString(opis);
        dest.writeString(rok);
        dest.writeTypedList(stednjarok);
        dest.writeTypedList(stednjastim);
        dest.writeString(urlugo);
        dest.writeString(urluvj);
        dest.writeInt(val1);
    }

    public FillSavingsModel() {

    }

    /**
     * Stores the list references it is given, so the caller and this object share the same lists.
     */
    public FillSavingsModel(int br, String opis, String rok, ArrayList<DeadlineModel> stednjarok, ArrayList<StimulationModel> stednjastim, String urlugo, String urluvj, int val1) {
        this.br = br;
        this.opis = opis;
        this.rok = rok;
        this.stednjarok = stednjarok;
        this.stednjastim = stednjastim;
        this.urlugo = urlugo;
        this.urluvj = urluvj;
        this.val1 = val1;
    }

    /**
     * A list written as null reads back as null, so getStednjarok and getStednjastim may return
     * null after a round trip.
     */
    protected FillSavingsModel(Parcel in) {
        br = in.readInt();
        opis = in.readString();
        rok = in.readString();
        stednjarok = in.createTypedArrayList(DeadlineModel.CREATOR);
        stednjastim = in.createTypedArrayList(StimulationModel.CREATOR);
        urlugo = in.readString();
        urluvj = in.readString();
        val1 = in.readInt();
    }
}
