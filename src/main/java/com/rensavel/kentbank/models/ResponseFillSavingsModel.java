/*
 * Carries an int ErrorCode, an ErrorMsg string and a list of FillSavingsModel in stednja, and
 * implements Parcelable so the object can travel inside an Android Parcel. writeToParcel writes
 * the int, the string and the list in that order, and the Parcel constructor reads them back in
 * the same order. That order matters because a Parcel has no field names. CREATOR lets Android
 * call that constructor.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseFillSavingsModel implements Parcelable {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<FillSavingsModel> stednja;

    public ResponseFillSavingsModel() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<FillSavingsModel> getStednja() {
        return stednja;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setStednja(ArrayList<FillSavingsModel> stednja) {
        this.stednja = stednja;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        // The list is written as its size followed by each FillSavingsModel through its own
        // writeToParcel, so that type must be Parcelable; a null list is stored as size -1 and
        // read back as null.
        dest.writeTypedList(this.stednja);
    }

    public ResponseFillSavingsModel(int errorCode, String errorMsg, ArrayList<FillSavingsModel> stednja) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.stednja = stednja;
    }

    protected ResponseFillSavingsModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        this.stednja = in.createTypedArrayList(FillSavingsModel.CREATOR);
    }

    public static final Creator<ResponseFillSavingsModel> CREATOR = new Creator<ResponseFillSavingsModel>() {
        @Override
        public ResponseFillSavingsModel createFromParcel(Parcel source) {
            return new ResponseFillSavingsModel(source);
        }

        @Override
        public ResponseFillSavingsModel[] newArray(int size) {
            return new ResponseFillSavingsModel[size];
        }
    };
}
