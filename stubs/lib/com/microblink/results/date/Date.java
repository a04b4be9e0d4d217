// Stand-in for the scanning SDK's Date: a calendar date read from a document.
package com.microblink.results.date;

import android.os.Parcel;
import android.os.Parcelable;

public class Date implements Parcelable {

    private final int day;
    private final int month;
    private final int year;

    public Date(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
