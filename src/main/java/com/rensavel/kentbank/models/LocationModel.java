/*
 * Holds one record of nine fields (strings, a pair of doubles named dlat and dlong, and an int
 * orgjed) and flattens it into an Android Parcel. The Parcel stores only values in sequence, so
 * writeToParcel and the Parcel constructor must use one field order. Instances come from the
 * nine-argument constructor, from the no-argument one followed by setters, or from CREATOR when
 * rebuilt.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationModel implements Parcelable{

    private String adresa;
    private double dlat;
    private double dlong;
    private String email;
    private String fax;
    private String grad;
    private String opis;
    private int orgjed;
    private String telefon;

    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    public String getAdresa() {
        return adresa;
    }

    public double getDlat() {
        return dlat;
    }

    public double getDlong() {
        return dlong;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getGrad() {
        return grad;
    }

    public String getOpis() {
        return opis;
    }

    public int getOrgjed() {
        return orgjed;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setDlat(double dlat) {
        this.dlat = dlat;
    }

    public void setDlong(double dlong) {
        this.dlong = dlong;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setGrad(String grad) {
        this.grad = grad;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setOrgjed(int orgjed) {
        this.orgjed = orgjed;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dlat is written before dlong and read back in that order. Reversing only one side would swap
     * the two doubles with no error raised: a record written with dlat 45.8 and dlong 16.0 would
     * read back as 16.0 and 45.8.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adresa);
        dest.writeDouble(dlat);
        dest.writeDouble(dlong);
        dest.writeString(email);
        dest.writeString(fax);
        dest.writeString(grad);
        dest.writeString(opis);
        dest.writeInt(orgjed);
        dest.writeString(telefon);
    }

    /**
     * Leaves the strings null, the doubles 0.0 and orgjed 0.
     */
    public LocationModel() {

    }

    public LocationModel(String adresa, double dlat, double dlong, String email, String fax, String grad, String opis, int orgjed, String telefon) {
        this.adresa = adresa;
        this.dlat = dlat;
        this.dlong = dlong;
        this.email = email;
        this.fax = fax;
        this.grad = grad;
        this.opis = opis;
        this.orgjed = orgjed;
        this.telefon = telefon;
    }

    /**
     * Mirrors writeToParcel field by field, so a new field must be added at the same position in
     * both.
     */
    protected LocationModel(Parcel in) {
        adresa = in.readString();
        dlat = in.readDouble();
        dlong = in.readDouble();
        email = in.readString();
        fax = in.readString();
        grad = in.readString();
        opis = in.readString();
        orgjed = in.readInt();
        telefon = in.readString();
    }
}
