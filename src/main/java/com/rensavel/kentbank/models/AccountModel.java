/*
 * Parcelable account record, so it can be placed in a Bundle or Intent. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: blokiran, focus, iban, kucnibr,
 * mjesto, opis, pravo, racun, stanje, ulica, vlasnik, oib. A Parcel is read back by position, so
 * any mismatch shifts every later field. The order in which the fields are declared does not
 * matter.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountModel implements Parcelable {
    private int blokiran;
    private int focus;
    private String iban;
    private String kucnibr;
    private String mjesto;
    private String opis;
    private int pravo;
    private String racun;
    private String vlasnik;
    private String ulica;
    private ArrayList<StateModel> stanje;
    private String oib;

    /**
     * Android looks up this static field to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(int size) {
            return new AccountModel[size];
        }
    };

    public AccountModel() {
    }

    protected AccountModel(Parcel in) {
        blokiran = in.readInt();
        focus = in.readInt();
        iban = in.readString();
        kucnibr = in.readString();
        mjesto = in.readString();
        opis = in.readString();
        pravo = in.readInt();
        racun = in.readString();
        // Read with StateModel.CREATOR to match writeTypedList. A list written as null comes back
        // null.
        stanje = in.createTypedArrayList(StateModel.CREATOR);
        ulica = in.readString();
        vlasnik = in.readString();
        oib = in.readString();
    }

    public int getBlokiran() {
        return blokiran;
    }

    public int getFocus() {
        return focus;
    }

    public String getIban() {
        return iban;
    }

    public String getKucnibr() {
        return kucnibr;
    }

    public String getMjesto() {
        return mjesto;
    }

    public String getOib() {
        return oib;
    }

    public String getOpis() {
        return opis;
    }

    public int getPravo() {
        return pravo;
    }

    public String getRacun() {
        return racun;
    }

    public ArrayList<StateModel> getStanje() {
        return stanje;
    }

    public String getUlica() {
        return ulica;
    }

    public String getVlasnik() {
        return vlasnik;
    }

    public void setBlokiran(int blokiran) {
        this.blokiran = blokiran;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setKucnibr(String kucnibr) {
        this.kucnibr = kucnibr;
    }

    public void setMjesto(String mjesto) {
        this.mjesto = mjesto;
    }

    public void setOib(String oib) {
        this.oib = oib;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setPravo(int pravo) {
        this.pravo = pravo;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setStanje(ArrayList<StateModel> stanje) {
        this.stanje = stanje;
    }

    public void setUlica(String ulica) {
        this.ulica = ulica;
    }

    public void setVlasnik(String vlasnik) {
        this.vlasnik = vlasnik;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // Parcel constructor.
        dest.writeInt(blokiran);
        dest.writeInt(focus);
        dest.writeString(iban);
        dest.writeString(kucnibr);
        dest.writeString(mjesto);
        dest.writeString(opis);
        dest.writeInt(pravo);
        dest.writeString(racun);
        dest.writeTypedList(stanje);
        dest.writeString(ulica);
        dest.writeString(vlasnik);
        dest.writeString(oib);
    }
}
