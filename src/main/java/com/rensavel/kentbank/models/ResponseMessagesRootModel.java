/*
 * Wraps a single ResponseMessagesModel under the field ObavijestiRespResult and makes the wrapper
 * Parcelable by nesting the inner object's own parcel form. Writing goes through writeToParcel,
 * and reading goes through the protected Parcel constructor, which CREATOR calls.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMessagesRootModel implements Parcelable {
    private ResponseMessagesModel ObavijestiRespResult;

    public ResponseMessagesRootModel() {}

    public ResponseMessagesModel getObavijestiRespResult() {
        return ObavijestiRespResult;
    }

    public void setObavijestiRespResult(ResponseMessagesModel obavijestiRespResult) {
        ObavijestiRespResult = obavijestiRespResult;
    }

    public ResponseMessagesRootModel(ResponseMessagesModel obavijestiRespResult) {
        ObavijestiRespResult = obavijestiRespResult;
    }


    /*
    PARCELABLE
     */


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the inner class name before its fields and writes a null marker
        // when the field is null, which readParcelable turns back into null.
        dest.writeParcelable(this.ObavijestiRespResult, flags);
    }

    protected ResponseMessagesRootModel(Parcel in) {
        // The inner class's loader is passed so that the recorded class name can be resolved when
        // the stream is read back.
        this.ObavijestiRespResult = in.readParcelable(ResponseMessagesModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseMessagesRootModel> CREATOR = new Parcelable.Creator<ResponseMessagesRootModel>() {
        @Override
        public ResponseMessagesRootModel createFromParcel(Parcel source) {
            return new ResponseMessagesRootModel(source);
        }

        @Override
        public ResponseMessagesRootModel[] newArray(int size) {
            return new ResponseMessagesRootModel[size];
        }
    };
    /*
    END PARCELABLE
     */

}
