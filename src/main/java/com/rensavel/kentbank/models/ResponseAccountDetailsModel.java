/*
 * Response holder for an error code, an error message and a list of AccountOrderModel entries that
 * can also travel inside an Android Parcel. writeToParcel emits the three fields in a fixed order,
 * and the protected Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android uses to reach that constructor or to build arrays of this type.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseAccountDetailsModel implements Parcelable {
    private ArrayList<AccountOrderModel> racundata;
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseAccountDetailsModel() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<AccountOrderModel> getRacundata() {
        return racundata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setRacundata(ArrayList<AccountOrderModel> racundata) {
        this.racundata = racundata;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (ErrorCode, ErrorMsg, racundata) must match the read order in the Parcel
        // constructor, because a Parcel stores no field names and reordering one side misreads
        // every later value.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        // A null list is written as a -1 length, and createTypedArrayList reads that back as null,
        // so a null list survives the round trip.
        dest.writeTypedList(this.racundata);
    }

    public ResponseAccountDetailsModel(int errorCode, String errorMsg, ArrayList<AccountOrderModel> racundata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.racundata = racundata;
    }

    protected ResponseAccountDetailsModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        this.racundata = in.createTypedArrayList(AccountOrderModel.CREATOR);
    }

    public static final Parcelable.Creator<ResponseAccountDetailsModel> CREATOR = new Parcelable.Creator<ResponseAccountDetailsModel>() {
        @Override
        public ResponseAccountDetailsModel createFromParcel(Parcel source) {
            return new ResponseAccountDetailsModel(source);
        }

        @Override
        public ResponseAccountDetailsModel[] newArray(int size) {
            return new ResponseAccountDetailsModel[size];
        }
    };
}
