/*
 * Response holder for an error code, a message and a list of AccountModel entries named partije,
 * made Parcelable by writing and reading those three values in the same order. Unlike the
 * typed-list classes beside it, it writes the list with writeList and rebuilds it with readList
 * into a fresh ArrayList.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseAccountModel implements Parcelable {
    private ArrayList<AccountModel> partije;
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseAccountModel() {
    }

    public ArrayList<AccountModel> getPartije() {
        return partije;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setPartije(ArrayList<AccountModel> partije) {
        this.partije = partije;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        // writeList stores each element through Parcel's generic value writing, which tags each
        // element's kind, so every element must be a type Parcel knows how to write.
        dest.writeList(partije);
    }

    public ResponseAccountModel(int errorCode, String errorMsg, ArrayList<AccountModel> partije) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.partije = partije;
    }

    protected ResponseAccountModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        // readList appends into an existing list, so one must be created first. If a null list was
        // written, nothing is appended and partije comes back as an empty list instead of null.
        this.partije = new ArrayList<AccountModel>();
        in.readList(this.partije, AccountModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseAccountModel> CREATOR = new Parcelable.Creator<ResponseAccountModel>() {
        @Override
        public ResponseAccountModel createFromParcel(Parcel source) {
            return new ResponseAccountModel(source);
        }

        @Override
        public ResponseAccountModel[] newArray(int size) {
            return new ResponseAccountModel[size];
        }
    };

}
