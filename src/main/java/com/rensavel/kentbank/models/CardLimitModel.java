/*
 * Parcelable holder of six double limits, limit1 to limit6. It is created empty, from all six
 * values, or from a Parcel through CREATOR. Values are copied in and out with no range checks or
 * defaults, so an unset limit is 0.0.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardLimitModel implements Parcelable {
    private double limit1;
    private double limit2;
    private double limit3;
    private double limit4;
    private double limit5;
    private double limit6;

    public CardLimitModel() {
    }

    public double getLimit1() {
        return limit1;
    }

    public double getLimit2() {
        return limit2;
    }

    public double getLimit3() {
        return limit3;
    }

    public double getLimit4() {
        return limit4;
    }

    public double getLimit5() {
        return limit5;
    }

    public double getLimit6() {
        return limit6;
    }

    public void setLimit1(double limit1) {
        this.limit1 = limit1;
    }

    public void setLimit2(double limit2) {
        this.limit2 = limit2;
    }

    public void setLimit3(double limit3) {
        this.limit3 = limit3;
    }

    public void setLimit4(double limit4) {
        this.limit4 = limit4;
    }

    public void setLimit5(double limit5) {
        this.limit5 = limit5;
    }

    public void setLimit6(double limit6) {
        this.limit6 = limit6;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order limit1 through limit6 must match the reads in the Parcel constructor
        // exactly, because Parcel data is read back by position. Swapping two writes would
        // silently swap those limits on the receiving side.
        dest.writeDouble(this.limit1);
        dest.writeDouble(this.limit2);
        dest.writeDouble(this.limit3);
        dest.writeDouble(this.limit4);
        dest.writeDouble(this.limit5);
        dest.writeDouble(this.limit6);
    }

    public CardLimitModel(double limit1, double limit2, double limit3, double limit4, double limit5, double limit6) {
        this.limit1 = limit1;
        this.limit2 = limit2;
        this.limit3 = limit3;
        this.limit4 = limit4;
        this.limit5 = limit5;
        this.limit6 = limit6;
    }

    protected CardLimitModel(Parcel in) {
        this.limit1 = in.readDouble();
        this.limit2 = in.readDouble();
        this.limit3 = in.readDouble();
        this.limit4 = in.readDouble();
        this.limit5 = in.readDouble();
        this.limit6 = in.readDouble();
    }

    /**
     * Android finds this static field by name to rebuild instances, and newArray lets it allocate
     * arrays of the type.
     */
    public static final Parcelable.Creator<CardLimitModel> CREATOR = new Parcelable.Creator<CardLimitModel>() {
        @Override
        public CardLimitModel createFromParcel(Parcel source) {
            return new CardLimitModel(source);
        }

        @Override
        public CardLimitModel[] newArray(int size) {
            return new CardLimitModel[size];
        }
    };
}
