/*
 * Carries an int error code, a message and an int br, and implements Parcelable so an instance can
 * be flattened into an Android Parcel and rebuilt. writeToParcel and the Parcel constructor must
 * keep the same order (int, String, int), or the fields come back shifted.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseConversionModel implements Parcelable {
    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of the given size whose slots are all null.
     */
    public static final Creator<ResponseConversionModel> CREATOR = new Creator<ResponseConversionModel>() {
        @Override
        public ResponseConversionModel createFromParcel(Parcel in) {
            return new ResponseConversionModel(in);
        }

        @Override
        public ResponseConversionModel[] newArray(int size) {
            return new ResponseConversionModel[size];
        }
    };
    private int ErrorCode;
    private String ErrorMsg;
    private int br;

    public ResponseConversionModel() {
    }

    public int getBr() {
        return br;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public ResponseConversionModel(int errorCode, String errorMsg, int br) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.br = br;
    }

    /**
     * Reads in exactly the order writeToParcel writes: ErrorCode, ErrorMsg, br. A null ErrorMsg
     * round-trips as null through writeString and readString.
     */
    protected ResponseConversionModel(Parcel in) {
        ErrorCode = in.readInt();
        ErrorMsg = in.readString();
        br = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ErrorCode);
        dest.writeString(ErrorMsg);
        dest.writeInt(br);
    }
}
