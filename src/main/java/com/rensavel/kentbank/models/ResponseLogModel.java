/*
 * Holds errorCode, errorMsg and a list of LogModel in pregledprijava, and implements Parcelable.
 * writeToParcel writes the int, then the String, then the typed list, and the protected
 * constructor reads them back in that order through LogModel.CREATOR.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseLogModel implements Parcelable {
    private int errorCode;
    private String errorMsg;
    private ArrayList<LogModel> pregledprijava;


    /**
     * Leaves errorCode at 0 and both references null.
     */
    public ResponseLogModel(){}

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<LogModel> getPregledprijava() {
        return pregledprijava;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPregledprijava(ArrayList<LogModel> pregledprijava) {
        this.pregledprijava = pregledprijava;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        // The list goes last and is read last. Moving it ahead of the int or String on only one
        // side would make every read after it take the wrong data.
        dest.writeTypedList(this.pregledprijava);
    }

    public ResponseLogModel(int errorCode, String errorMsg, ArrayList<LogModel> pregledprijava) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.pregledprijava = pregledprijava;
    }

    protected ResponseLogModel(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        // A null list, written as -1 by writeTypedList, comes back as null here.
        this.pregledprijava = in.createTypedArrayList(LogModel.CREATOR);
    }

    public static final Creator<ResponseLogModel> CREATOR = new Creator<ResponseLogModel>() {
        @Override
        public ResponseLogModel createFromParcel(Parcel source) {
            return new ResponseLogModel(source);
        }

        @Override
        public ResponseLogModel[] newArray(int size) {
            return new ResponseLogModel[size];
        }
    };
}
