/*
 * Holds one page of a payment-order screen, a title string, a title URI and a list of parcelable
 * items, and lets the whole page travel between Android components as a Parcel. writeToParcel
 * writes the title, then the URI, then the list, and the Parcel constructor, reached through
 * CREATOR, reads the two strings back in that same order.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentOrderPageModel implements Parcelable {
    private String pageTitle;
    private String titleUri;
    /**
     * The element type is left open so one page class can carry different item models; the list is
     * written with writeTypedList, so each element must be a Parcelable whose own writeToParcel
     * defines its layout in the parcel.
     */
    private ArrayList<? extends Parcelable> data;

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<? extends Parcelable> getData() {
        return data;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getTitleUri() {
        return titleUri;
    }

    public void setData(ArrayList<? extends Parcelable> data) {
        this.data = data;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setTitleUri(String titleUri) {
        this.titleUri = titleUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageTitle);
        dest.writeString(this.titleUri);
        dest.writeTypedList(this.data);
    }

    public PaymentOrderPageModel() {
    }

    public PaymentOrderPageModel(String pageTitle, String titleUri, ArrayList<? extends Parcelable> data) {
        this.pageTitle = pageTitle;
        this.titleUri = titleUri;
        this.data = data;
    }

    protected PaymentOrderPageModel(Parcel in) {
        this.pageTitle = in.readString();
        this.titleUri = in.readString();
        if(data.getClass().getSimpleName().equals(OrderAnnouncementModel.class.getSimpleName())) {
            this.data = in.createTypedArrayList(OrderAnnouncementModel.CREATOR);
        }
        if(data.getClass().getSimpleName().equals(OrderSignatureModel.class.getSimpleName())) {
            this.data = in.createTypedArrayList(OrderSignatureModel.CREATOR);
        }
        if(data.getClass().getSimpleName().equals(OrderWaitingModel.class.getSimpleName())) {
            this.data = in.createTypedArrayList(OrderWaitingModel.CREATOR);
        }
        if(data.getClass().getSimpleName().equals(OrderTransactionModel.class.getSimpleName())) {
            this.data = in.createTypedArrayList(OrderTransactionModel.CREATOR);
        }

    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<PaymentOrderPageModel> CREATOR = new Creator<PaymentOrderPageModel>() {
        @Override
        public PaymentOrderPageModel createFromParcel(Parcel source) {
            return new PaymentOrderPageModel(source);
        }

        @Override
        public PaymentOrderPageModel[] newArray(int size) {
            return new PaymentOrderPageModel[size];
        }
    };
}
