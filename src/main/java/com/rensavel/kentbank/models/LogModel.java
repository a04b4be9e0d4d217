/*
 * Holds one record of five strings and passes it through an Android Parcel, using writeString and
 * readString in the same order. It can be built empty and filled with setters, or built whole
 * through the five-argument constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LogModel implements Parcelable{

    private String aktivnost;
    private String appver;
    private String ip;
    private String osver;
    private String vrijeme;

    public static final Creator<LogModel> CREATOR = new Creator<LogModel>() {
        @Override
        public LogModel createFromParcel(Parcel in) {
            return new LogModel(in);
        }

        @Override
        public LogModel[] newArray(int size) {
            return new LogModel[size];
        }
    };

    public String getAktivnost() {
        return aktivnost;
    }

    public String getAppver() {
        return appver;
    }

    public String getIp() {
        return ip;
    }

    public String getOsver() {
        return osver;
    }

    public String getVrijeme() {
        return vrijeme;
    }

    public void setAktivnost(String aktivnost) {
        this.aktivnost = aktivnost;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setVrijeme(String vrijeme) {
        this.vrijeme = vrijeme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five fields are strings, so an order mix-up raises no error and just moves values into
     * the wrong fields, for example ip read into appver.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aktivnost);
        dest.writeString(appver);
        dest.writeString(ip);
        dest.writeString(osver);
        dest.writeString(vrijeme);
    }

    /**
     * Every field stays null until a setter is called.
     */
    public LogModel() {

    }

    public LogModel(String aktivnost, String appver, String ip, String osver, String vrijeme) {
        this.aktivnost = aktivnost;
        this.appver = appver;
        this.ip = ip;
        this.osver = osver;
        this.vrijeme = vrijeme;
    }

    /**
     * readString returns null for a string written as null, so unset fields stay null after the
     * round trip.
     */
    protected LogModel(Parcel in) {
        aktivnost = in.readString();
        appver = in.readString();
        ip = in.readString();
        osver = in.readString();
        vrijeme = in.readString();
    }
}
