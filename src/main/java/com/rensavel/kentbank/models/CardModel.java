/*
 * Holds one card record in mutable fields and passes it between Android components as a
 * Parcelable. Values come either from the empty constructor followed by setters or from the
 * all-argument constructor. writeToParcel flattens them in a fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The nested
 * CardLimitModel list travels as a typed list, so that class must supply its own CREATOR.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardModel implements Parcelable {

    private int blokirana;
    private int br;
    /**
     * The setter and the all-argument constructor store the caller's list itself rather than a
     * copy, so later changes to that list show through this object; it is null until one of them
     * runs.
     */
    private ArrayList<CardLimitModel> kartLimitdata;
    private String natpis;
    private String naziv;
    private String pan;
    private String pan2;
    private int status;
    private String statusOpis;
    private int tip;
    private String vrijedido;
    private String vrijediod;
    private int vrsta;


    /**
     * Leaves every int at 0 and every String and the list at null until the setters fill them.
     */
    public CardModel() {
    }

    public int getBlokirana() {
        return blokirana;
    }

    public int getBr() {
        return br;
    }

    public ArrayList<CardLimitModel> getKartLimitdata() {
        return kartLimitdata;
    }

    public String getNatpis() {
        return natpis;
    }

    public String getNaziv() {
        return naziv;
    }

    public String getPan() {
        return pan;
    }

    public String getPan2() {
        return pan2;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusOpis() {
        return statusOpis;
    }

    public int getTip() {
        return tip;
    }

    public String getVrijedido() {
        return vrijedido;
    }

    public String getVrijediod() {
        return vrijediod;
    }

    public int getVrsta() {
        return vrsta;
    }

    public void setBlokirana(int blokirana) {
        this.blokirana = blokirana;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setKartLimitdata(ArrayList<CardLimitModel> kartLimitdata) {
        this.kartLimitdata = kartLimitdata;
    }

    public void setNatpis(String natpis) {
        this.natpis = natpis;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPan2(String pan2) {
        this.pan2 = pan2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusOpis(String statusOpis) {
        this.statusOpis = statusOpis;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setVrijedido(String vrijedido) {
        this.vrijedido = vrijedido;
    }

    public void setVrijediod(String vrijediod) {
        this.vrijediod = vrijediod;
    }

    public void setVrsta(int vrsta) {
        this.vrsta = vrsta;
    }


    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling, including
     * for lists of CardModel, so it must keep that name.
     */
    public static final Parcelable.Creator<CardModel> CREATOR = new Parcelable.Creator<CardModel>() {

        @Override
        public CardModel createFromParcel(Parcel parcel) {
            return new CardModel(parcel);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values as a contract with the Parcel constructor below; moving, adding or
     * dropping one write without the matching read shifts every later field, and swapping only the
     * natpis and naziv writes would hand each value to the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.blokirana);
        dest.writeInt(this.br);
        // A typed list is written as its size (or -1 for null) followed by each element's own
        // writeToParcel output, so an empty list comes back empty and a null list comes back null.
        dest.writeTypedList(this.kartLimitdata);
        dest.writeString(this.natpis);
        dest.writeString(this.naziv);
        dest.writeString(this.pan);
        dest.writeString(this.pan2);
        dest.writeInt(this.status);
        dest.writeString(this.statusOpis);
        dest.writeInt(this.tip);
        dest.writeString(this.vrijedido);
        dest.writeString(this.vrijediod);
        dest.writeInt(this.vrsta);
    }

    public CardModel(int blokirana, int br, ArrayList<CardLimitModel> kartLimitdata, String natpis, String naziv, String pan, String pan2, int status, String statusOpis, int tip, String vrijedido, String vrijediod, int vrsta) {
        this.blokirana = blokirana;
        this.br = br;
        this.kartLimitdata = kartLimitdata;
        this.natpis = natpis;
        this.naziv = naziv;
        this.pan = pan;
        this.pan2 = pan2;
        this.status = status;
        this.statusOpis = statusOpis;
        this.tip = tip;
        this.vrijedido = vrijedido;
        this.vrijediod = vrijediod;
        this.vrsta = vrsta;
    }

    /**
     * Reads in exactly the write order above, one call per written value.
     */
    protected CardModel(Parcel in) {
        this.blokirana = in.readInt();
        this.br = in.readInt();
        // Rebuilds the list element by element with CardLimitModel.CREATOR; a stored size of -1
        // yields null.
        this.kartLimitdata = in.createTypedArrayList(CardLimitModel.CREATOR);
        this.natpis = in.readString();
        this.naziv = in.readString();
        this.pan = in.readString();
        this.pan2 = in.readString();
        this.status = in.readInt();
        this.statusOpis = in.readString();
        this.tip = in.readInt();
        this.vrijedido = in.readString();
        this.vrijediod = in.readString();
        this.vrsta = in.readInt();
    }
}
