/*
 * Holds one record of twelve fields (strings, ints, a double value and three URL strings) and
 * flattens it into an Android Parcel so it can be passed between components. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must write and read the fields in the
 * same order and with matching types. CREATOR is what the platform calls to rebuild instances.
 * Getters and setters give plain read and write access, and the twelve-argument constructor fills
 * every field at once.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EGoodModel implements Parcelable{

    private String Dobro;
    private int NazivID;
    private int PodVrstaID;
    private String Podvrsta;
    private double Vrijednost;
    private String Vrsta;
    private int VrstaID;
    private int denominacija;
    private String operater;
    private String urlslikan;
    private String urlslikapv;
    private String urlslikav;

    /**
     * The platform calls createFromParcel to rebuild an object from a Parcel and newArray to size
     * arrays of this type. To be found it must be public, static and named CREATOR.
     */
    public static final Creator<EGoodModel> CREATOR = new Creator<EGoodModel>() {
        @Override
        public EGoodModel createFromParcel(Parcel in) {
            return new EGoodModel(in);
        }

        @Override
        public EGoodModel[] newArray(int size) {
            return new EGoodModel[size];
        }
    };

    public static Creator<EGoodModel> getCREATOR() {
        return CREATOR;
    }

    public int getDenominacija() {
        return denominacija;
    }

    public String getDobro() {
        return Dobro;
    }

    public int getNazivID() {
        return NazivID;
    }

    public String getOperater() {
        return operater;
    }

    public int getPodVrstaID() {
        return PodVrstaID;
    }

    public String getPodvrsta() {
        return Podvrsta;
    }

    public String getUrlslikan() {
        return urlslikan;
    }

    public String getUrlslikapv() {
        return urlslikapv;
    }

    public String getUrlslikav() {
        return urlslikav;
    }

    public double getVrijednost() {
        return Vrijednost;
    }

    public String getVrsta() {
        return Vrsta;
    }

    public int getVrstaID() {
        return VrstaID;
    }

    public void setDenominacija(int denominacija) {
        this.denominacija = denominacija;
    }

    public void setDobro(String dobro) {
        Dobro = dobro;
    }

    public void setNazivID(int nazivID) {
        NazivID = nazivID;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }

    public void setPodVrstaID(int podVrstaID) {
        PodVrstaID = podVrstaID;
    }

    public void setPodvrsta(String podvrsta) {
        Podvrsta = podvrsta;
    }

    public void setUrlslikan(String urlslikan) {
        this.urlslikan = urlslikan;
    }

    public void setUrlslikapv(String urlslikapv) {
        this.urlslikapv = urlslikapv;
    }

    public void setUrlslikav(String urlslikav) {
        this.urlslikav = urlslikav;
    }

    public void setVrijednost(double vrijednost) {
        Vrijednost = vrijednost;
    }

    public void setVrsta(String vrsta) {
        Vrsta = vrsta;
    }

    public void setVrstaID(int vrstaID) {
        VrstaID = vrstaID;
    }

    /**
     * Leaves the strings null and the numbers zero, so callers fill the fields through the
     * setters.
     */
    public EGoodModel() {

    }

    public EGoodModel(String dobro, int nazivID, int podVrstaID, String podvrsta, double vrijednost, String vrsta, int vrstaID, int denominacija, String operater, String urlslikan, String urlslikapv, String urlslikav) {
        Dobro = dobro;
        NazivID = nazivID;
        PodVrstaID = podVrstaID;
        Podvrsta = podvrsta;
        Vrijednost = vrijednost;
        Vrsta = vrsta;
        VrstaID = vrstaID;
        this.denominacija = denominacija;
        this.operater = operater;
        this.urlslikan = urlslikan;
        this.urlslikapv = urlslikapv;
        this.urlslikav = urlslikav;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: each field goes out in declaration order, and the Parcel
     * constructor below reads them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Dobro);
        dest.writeInt(NazivID);
        dest.writeInt(PodVrstaID);
        dest.writeString(Podvrsta);
        dest.writeDouble(Vrijednost);
        dest.writeString(Vrsta);
        dest.writeInt(VrstaID);
        dest.writeInt(denominacija);
        dest.writeString(operater);
        dest.writeString(urlslikan);
        dest.writeString(urlslikapv);
        dest.writeString(urlslikav);
    }

    /**
     * Reads in writeToParcel's order. Swapping, for example, the readInt calls for NazivID and
     * PodVrstaID would silently swap their values. Putting a readString where writeInt was used
     * would misalign every later field.
     */
    protected EGoodModel(Parcel in) {
        Dobro = in.readString();
        NazivID = in.readInt();
        PodVrstaID = in.readInt();
        Podvrsta = in.readString();
        Vrijednost = in.readDouble();
        Vrsta = in.readString();
        VrstaID = in.readInt();
        denominacija = in.readInt();
        operater = in.readString();
        urlslikan = in.readString();
        urlslikapv = in.readString();
        urlslikav = in.readString();
    }
}
