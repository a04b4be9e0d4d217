/*
 * Response holder for an error code, a message and two lists, karticedata of CardModel and
 * transakcijekarticadata of CardTransactionModel, that can be flattened into an Android Parcel.
 * writeToParcel writes the code, the message, then the two lists, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that order. Both element types must be
 * Parcelable, since each list is rebuilt with that type's own CREATOR.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseCardsListModel implements Parcelable {
    private ArrayList<CardModel> karticedata;
    private ArrayList<CardTransactionModel> transakcijekarticadata;
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseCardsListModel() {
    }

    public ArrayList<CardModel> getKarticedata() {
        return karticedata;
    }

    public ArrayList<CardTransactionModel> getTransakcijekarticadata() {
        return transakcijekarticadata;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setKarticedata(ArrayList<CardModel> karticedata) {
        this.karticedata = karticedata;
    }

    public void setTransakcijekarticadata(ArrayList<CardTransactionModel> transakcijekarticadata) {
        this.transakcijekarticadata = transakcijekarticadata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public ResponseCardsListModel(int errorCode, String errorMsg, ArrayList<CardModel> karticedata, ArrayList<CardTransactionModel> transakcijekarticadata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.karticedata = karticedata;
        this.transakcijekarticadata = transakcijekarticadata;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMsg);
        // The card list must be written before the card transaction list because the reader takes
        // the first typed list with CardModel.CREATOR; swapping one side would feed one type's
        // data to the other type's creator.
        dest.writeTypedList(this.karticedata);
        dest.writeTypedList(this.transakcijekarticadata);
    }

    protected ResponseCardsListModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.ErrorMsg = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so either list
        // may be null after unparcelling.
        this.karticedata = in.createTypedArrayList(CardModel.CREATOR);
        this.transakcijekarticadata = in.createTypedArrayList(CardTransactionModel.CREATOR);
    }

    public static final Parcelable.Creator<ResponseCardsListModel> CREATOR = new Parcelable.Creator<ResponseCardsListModel>() {
        @Override
        public ResponseCardsListModel createFromParcel(Parcel source) {
            return new ResponseCardsListModel(source);
        }

        @Override
        public ResponseCardsListModel[] newArray(int size) {
            return new ResponseCardsListModel[size];
        }
    };
}
