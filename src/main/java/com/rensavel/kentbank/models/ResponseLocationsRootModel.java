/*
 * Wraps one ResponseLocationsModel in PoslovniceRespResult and parcels it as a nested Parcelable,
 * so the inner object writes and reads its own list.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseLocationsRootModel implements Parcelable {
    private ResponseLocationsModel PoslovniceRespResult;

    /**
     * Leaves PoslovniceRespResult null; writeToParcel still works in that case because
     * writeParcelable accepts null.
     */
    public ResponseLocationsRootModel(){}

    public ResponseLocationsModel getPoslovniceRespResult() {
        return PoslovniceRespResult;
    }

    public void setPoslovniceRespResult(ResponseLocationsModel poslovniceRespResult) {
        PoslovniceRespResult = poslovniceRespResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is null.
        dest.writeParcelable(this.PoslovniceRespResult, flags);
    }

    protected ResponseLocationsRootModel(Parcel in) {
        // The class loader of ResponseLocationsModel resolves the recorded class name. A null
        // marker makes readParcelable return null, so a null field survives the round trip.
        this.PoslovniceRespResult = in.readParcelable(ResponseLocationsModel.class.getClassLoader());
    }

    public static final Creator<ResponseLocationsRootModel> CREATOR = new Creator<ResponseLocationsRootModel>() {
        @Override
        public ResponseLocationsRootModel createFromParcel(Parcel source) {
            return new ResponseLocationsRootModel(source);
        }

        @Override
        public ResponseLocationsRootModel[] newArray(int size) {
            return new ResponseLocationsRootModel[size];
        }
    };

    public ResponseLocationsRootModel(ResponseLocationsModel poslovniceRespResult) {
        PoslovniceRespResult = poslovniceRespResult;
    }
}
