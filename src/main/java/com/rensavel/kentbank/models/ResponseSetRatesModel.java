/*
 * Holds an error code, a message and a list of SetRatesModel entries, and makes them Parcelable so
 * the whole result can pass through an Android Parcel. writeToParcel and the Parcel constructor
 * agree on one order, int then string then typed list, and CREATOR rebuilds instances from that
 * layout.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseSetRatesModel implements Parcelable {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<SetRatesModel> narateinfodata;


    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<SetRatesModel> getNarateinfodata() {
        return narateinfodata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setNarateinfodata(ArrayList<SetRatesModel> narateinfodata) {
        this.narateinfodata = narateinfodata;
    }

    public ResponseSetRatesModel(int errorCode, String errorMsg, ArrayList<SetRatesModel> narateinfodata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.narateinfodata = narateinfodata;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same
     * position in both, or every later value is read from the wrong place.
     */
    protected ResponseSetRatesModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        this.narateinfodata = in.createTypedArrayList(SetRatesModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        // Writes the list size first, then each element; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.narateinfodata);
    }


    public static final Creator<ResponseSetRatesModel> CREATOR = new Creator<ResponseSetRatesModel>() {
        @Override
        public ResponseSetRatesModel createFromParcel(Parcel source) {
            return new ResponseSetRatesModel(source);
        }

        @Override
        public ResponseSetRatesModel[] newArray(int size) {
            return new ResponseSetRatesModel[size];
        }
    };
}
