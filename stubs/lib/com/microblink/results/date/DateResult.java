// Stand-in for the scanning SDK's DateResult: a date read from a document; legacy results keep it in their value bundle, so it parcels.
package com.microblink.results.date;

import android.os.Parcel;
import android.os.Parcelable;

public class DateResult implements Parcelable {

    private final Date date;

    public DateResult(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(date, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DateResult> CREATOR = new Creator<DateResult>() {
        @Override
        public DateResult createFromParcel(Parcel in) {
            return new DateResult(in.<Date>readParcelable(Date.class.getClassLoader()));
        }

        @Override
        public DateResult[] newArray(int size) {
            return new DateResult[size];
        }
    };
}
