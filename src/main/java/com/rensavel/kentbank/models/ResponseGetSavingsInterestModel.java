/*
 * Holds ErrorCode, ErrorMsg, the int kam and the String opis, and implements Parcelable so an
 * instance can be written to an Android Parcel and rebuilt from it. writeToParcel and the
 * protected Parcel constructor must handle the four fields in the same order. CREATOR is the
 * static hook Android calls to rebuild instances.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseGetSavingsInterestModel implements Parcelable {
    private int ErrorCode;
    private String ErrorMsg;
    private int kam;
    private String opis;

    /**
     * Leaves ErrorCode and kam at 0 and both Strings null until the setters run.
     */
    public ResponseGetSavingsInterestModel(){}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getKam() {
        return kam;
    }

    public String getOpis() {
        return opis;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setKam(int kam) {
        this.kam = kam;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, String, int, String, and the constructor below reads in the same
        // order. For example, ErrorCode 7 is written first, so the first readInt returns 7;
        // reordering only one side would shift every later read.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        dest.writeInt(this.kam);
        dest.writeString(this.opis);
    }

    protected ResponseGetSavingsInterestModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        this.kam = in.readInt();
        this.opis = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR. createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<ResponseGetSavingsInterestModel> CREATOR = new Creator<ResponseGetSavingsInterestModel>() {
        @Override
        public ResponseGetSavingsInterestModel createFromParcel(Parcel source) {
            return new ResponseGetSavingsInterestModel(source);
        }

        @Override
        public ResponseGetSavingsInterestModel[] newArray(int size) {
            return new ResponseGetSavingsInterestModel[size];
        }
    };
}
