/*
 * Carries an int brojtecajne, two strings and two lists of CurrencyExchangeRateModel, and
 * implements Parcelable so the whole object, lists included, can be flattened into an Android
 * Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel stores values by position, not by name. CREATOR is the hook Android
 * calls to run that constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseCurrencyExchangeRateModel implements Parcelable {
    private int brojtecajne;
    private String datutv;
    private String oddatuma;
    private ArrayList<CurrencyExchangeRateModel> tecajdata;
    /**
     * Read by getDomacaValuta and assigned only by the five-argument constructor or the Parcel
     * constructor; no setter assigns it.
     */
    private ArrayList<CurrencyExchangeRateModel> domacaValuta;

    public ResponseCurrencyExchangeRateModel() {
    }

    public int getBrojtecajne() {
        return brojtecajne;
    }

    public String getDatutv() {
        return datutv;
    }

    public ArrayList<CurrencyExchangeRateModel> getDomacaValuta() {
        return domacaValuta;
    }

    public String getOddatuma() {
        return oddatuma;
    }

    public ArrayList<CurrencyExchangeRateModel> getTecajdata() {
        return tecajdata;
    }

    public void setBrojtecajne(int brojtecajne) {
        this.brojtecajne = brojtecajne;
    }

    public void setDatutv(String datutv) {
        this.datutv = datutv;
    }

    public void setOddatuma(String oddatuma) {
        this.oddatuma = oddatuma;
    }

    public void setTecajdata(ArrayList<CurrencyExchangeRateModel> tecajdata) {
        this.tecajdata = tecajdata;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brojtecajne);
        dest.writeString(this.datutv);
        dest.writeString(this.oddatuma);
        // writeTypedList writes the list size and then each element through its own writeToParcel;
        // a null list is written as size -1.
        dest.writeTypedList(this.tecajdata);
        dest.writeTypedList(this.domacaValuta);
    }

    public ResponseCurrencyExchangeRateModel(int brojtecajne, String datutv, String oddatuma, ArrayList<CurrencyExchangeRateModel> tecajdata, ArrayList<CurrencyExchangeRateModel> domacaValuta) {
        this.brojtecajne = brojtecajne;
        this.datutv = datutv;
        this.oddatuma = oddatuma;
        this.tecajdata = tecajdata;
        this.domacaValuta = domacaValuta;
    }

    protected ResponseCurrencyExchangeRateModel(Parcel in) {
        this.brojtecajne = in.readInt();
        this.datutv = in.readString();
        this.oddatuma = in.readString();
        // createTypedArrayList rebuilds each element with CurrencyExchangeRateModel.CREATOR and
        // returns null when the stored size is -1, so a null list comes back as null.
        this.tecajdata = in.createTypedArrayList(CurrencyExchangeRateModel.CREATOR);
        this.domacaValuta = in.createTypedArrayList(CurrencyExchangeRateModel.CREATOR);
    }

    public static final Creator<ResponseCurrencyExchangeRateModel> CREATOR = new Creator<ResponseCurrencyExchangeRateModel>() {
        @Override
        public ResponseCurrencyExchangeRateModel createFromParcel(Parcel source) {
            return new ResponseCurrencyExchangeRateModel(source);
        }

        @Override
        public ResponseCurrencyExchangeRateModel[] newArray(int size) {
            // Android uses this to size arrays of this type; every slot starts null.
            return new ResponseCurrencyExchangeRateModel[size];
        }
    };
}
