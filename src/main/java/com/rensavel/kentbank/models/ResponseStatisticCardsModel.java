/*
 * Holds an error code, an error message and a list of StatisticCardModel entries, and lets the
 * whole object pass through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * three fields in the same order: int, then string, then typed list. The CREATOR hands each
 * incoming Parcel to that constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseStatisticCardsModel implements Parcelable {
    private int ErrorCode;
    private String ErrorMsg;

    private ArrayList<StatisticCardModel> kategorije;

    public ResponseStatisticCardsModel(){

    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<StatisticCardModel> getKategorije() {
        return kategorije;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setKategorije(ArrayList<StatisticCardModel> kategorije) {
        this.kategorije = kategorije;
    }

    public static final Creator<ResponseStatisticCardsModel> CREATOR = new Creator<ResponseStatisticCardsModel>() {
        @Override
        public ResponseStatisticCardsModel createFromParcel(Parcel in) {
            return new ResponseStatisticCardsModel(in);
        }

        @Override
        public ResponseStatisticCardsModel[] newArray(int size) {
            return new ResponseStatisticCardsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ErrorCode);
        parcel.writeString(ErrorMsg);
        // A null kategorije is written as a negative count, so the reading side gets null back
        // rather than an empty list.
        parcel.writeTypedList(kategorije);
    }

    public ResponseStatisticCardsModel(int errorCode, String errorMsg, ArrayList<StatisticCardModel> kategorije) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.kategorije = kategorije;
    }

    protected ResponseStatisticCardsModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        // StatisticCardModel.CREATOR rebuilds each element, so this read depends on that class
        // reading its fields in the order it wrote them.
        this.kategorije = in.createTypedArrayList(StatisticCardModel.CREATOR);
    }
}
