/*
 * Holds ErrorCode and ErrorMsg and implements Parcelable. writeToParcel writes the int and then
 * the String, the protected constructor reads them in the same order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMessageReadModel implements Parcelable {
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseMessageReadModel(){}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first and the String second, matching the read order in the Parcel
        // constructor. For example, ErrorCode 3 written here is what the first readInt returns
        // there.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
    }

    public ResponseMessageReadModel(int errorCode, String errorMsg) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }

    protected ResponseMessageReadModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<ResponseMessageReadModel> CREATOR = new Creator<ResponseMessageReadModel>() {
        @Override
        public ResponseMessageReadModel createFromParcel(Parcel source) {
            return new ResponseMessageReadModel(source);
        }

        @Override
        public ResponseMessageReadModel[] newArray(int size) {
            return new ResponseMessageReadModel[size];
        }
    };
}
