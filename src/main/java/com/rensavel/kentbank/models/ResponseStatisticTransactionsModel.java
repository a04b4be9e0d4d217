/*
 * Carries an error code and message, two doubles isplata and uplata, and a list of
 * StatisticStateModel entries, and can pass through an Android Parcel. writeToParcel stores int,
 * string, double, typed list, double, and the Parcel constructor reads back in exactly that order,
 * so the list sits between the two doubles on both sides. The CREATOR builds instances from a
 * Parcel through that constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseStatisticTransactionsModel implements Parcelable {
    private int errorCode;
    private String ErrorMsg;
    private double isplata;
    private ArrayList<StatisticStateModel> stanja;
    private double uplata;

    public ResponseStatisticTransactionsModel() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public double getIsplata() {
        return isplata;
    }

    public ArrayList<StatisticStateModel> getStanja() {
        return stanja;
    }

    public double getUplata() {
        return uplata;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setIsplata(double isplata) {
        this.isplata = isplata;
    }

    public void setStanja(ArrayList<StatisticStateModel> stanja) {
        this.stanja = stanja;
    }

    public void setUplata(double uplata) {
        this.uplata = uplata;
    }

    public static final Creator<ResponseStatisticTransactionsModel> CREATOR = new Creator<ResponseStatisticTransactionsModel>() {
        @Override
        public ResponseStatisticTransactionsModel createFromParcel(Parcel in) {
            return new ResponseStatisticTransactionsModel(in);
        }

        @Override
        public ResponseStatisticTransactionsModel[] newArray(int size) {
            return new ResponseStatisticTransactionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(errorCode);
        parcel.writeString(ErrorMsg);
        parcel.writeDouble(isplata);
        // A null stanja is written as a negative count and reads back as null.
        parcel.writeTypedList(stanja);
        parcel.writeDouble(uplata);
    }

    /**
     * Keeps the list reference as passed, so later changes to the caller's list show through
     * getStanja.
     */
    public ResponseStatisticTransactionsModel(int errorCode, String errorMsg, double isplata, ArrayList<StatisticStateModel> stanja, double uplata) {
        this.errorCode = errorCode;
        ErrorMsg = errorMsg;
        this.isplata = isplata;
        this.stanja = stanja;
        this.uplata = uplata;
    }

    protected ResponseStatisticTransactionsModel(Parcel in) {
        this.errorCode = in.readInt();
        this.ErrorMsg = in.readString();
        this.isplata = in.readDouble();
        // The list is read before uplata to match the write side; moving only one of the two calls
        // would make uplata read bytes that belong to the list.
        this.stanja = in.createTypedArrayList(StatisticStateModel.CREATOR);
        this.uplata = in.readDouble();
    }
}
