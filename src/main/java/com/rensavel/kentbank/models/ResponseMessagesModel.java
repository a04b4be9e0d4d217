/*
 * Holds an error code, an error message and two lists of NewsModel entries, with getters, setters,
 * an empty constructor and a full constructor, and lets an instance travel through an Android
 * Parcel. writeToParcel and the protected Parcel constructor handle the four fields in one fixed
 * order. CREATOR is the static entry point Android calls to rebuild an instance, or an array slot
 * for one, from that stream.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseMessagesModel implements Parcelable {
    private int ErrorCode;
    private String errorMsg;
    private ArrayList<NewsModel> obavijestiNews;
    private ArrayList<NewsModel> obavijestiOsobne;

    public ResponseMessagesModel() {}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<NewsModel> getObavijestiNews() {
        return obavijestiNews;
    }

    public ArrayList<NewsModel> getObavijestiOsobne() {
        return obavijestiOsobne;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setObavijestiNews(ArrayList<NewsModel> obavijestiNews) {
        this.obavijestiNews = obavijestiNews;
    }

    public void setObavijestiOsobne(ArrayList<NewsModel> obavijestiOsobne) {
        this.obavijestiOsobne = obavijestiOsobne;
    }

    public ResponseMessagesModel(int errorCode, String errorMsg, ArrayList<NewsModel> obavijestiNews, ArrayList<NewsModel> obavijestiOsobne) {
        ErrorCode = errorCode;
        this.errorMsg = errorMsg;
        this.obavijestiNews = obavijestiNews;
        this.obavijestiOsobne = obavijestiOsobne;
    }


    /*
    PARCELABLE
     */


    @Override
    public int describeContents() {
        // No special content flags are reported for this object, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order (int, string, first list, second
        // list) must match the read order in the Parcel constructor exactly; swapping two writes
        // would misread every field after them.
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.errorMsg);
        // A null list is written as a -1 length marker, so createTypedArrayList later yields null
        // rather than an empty list.
        dest.writeTypedList(this.obavijestiNews);
        dest.writeTypedList(this.obavijestiOsobne);
    }

    protected ResponseMessagesModel(Parcel in) {
        this.ErrorCode = in.readInt();
        this.errorMsg = in.readString();
        // Each list is rebuilt through NewsModel.CREATOR, so NewsModel must itself stay Parcelable
        // with its own matching write and read order.
        this.obavijestiNews = in.createTypedArrayList(NewsModel.CREATOR);
        this.obavijestiOsobne = in.createTypedArrayList(NewsModel.CREATOR);
    }

    public static final Parcelable.Creator<ResponseMessagesModel> CREATOR = new Parcelable.Creator<ResponseMessagesModel>() {
        @Override
        public ResponseMessagesModel createFromParcel(Parcel source) {
            return new ResponseMessagesModel(source);
        }

        @Override
        public ResponseMessagesModel[] newArray(int size) {
            return new ResponseMessagesModel[size];
        }
    };
    /*
    END PARCELABLE
     */


}
