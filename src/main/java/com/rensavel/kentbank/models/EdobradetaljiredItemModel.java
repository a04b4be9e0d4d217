/*
 * Holds one detail record of ten fields (strings, two ints and a double), with getters, setters
 * and Parcel support so it can travel inside a parent's typed list or on its own. writeToParcel
 * and the Parcel constructor share one field order, and that order is the only format the data has
 * in the Parcel. The public no-argument constructor leaves every field at its default, so callers
 * fill it through the setters.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EdobradetaljiredItemModel implements Parcelable {

    private String SerialNo;
    private int ValidationDays;
    private String ExpirationDate;
    private String nazivBona;
    private String racun;
    private String ReceiptData;
    private int TrilixTransID;
    private double Vrijednost;
    private String ActivationNumber;
    private String AktivacijaBona;

    /**
     * EdobradataredItemModel passes this to createTypedArrayList, which calls createFromParcel
     * once per list element.
     */
    public static final Creator<EdobradetaljiredItemModel> CREATOR = new Creator<EdobradetaljiredItemModel>() {
        @Override
        public EdobradetaljiredItemModel createFromParcel(Parcel in) {
            return new EdobradetaljiredItemModel(in);
        }

        @Override
        public EdobradetaljiredItemModel[] newArray(int size) {
            return new EdobradetaljiredItemModel[size];
        }
    };

    /**
     * Leaves the strings null, the ints 0 and Vrijednost 0.0 until the setters are called.
     */
    public EdobradetaljiredItemModel() {

    }

    public String getActivationNumber() {
        return ActivationNumber;
    }

    public String getAktivacijaBona() {
        return AktivacijaBona;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getNazivBona() {
        return nazivBona;
    }

    public String getRacun() {
        return racun;
    }

    public String getReceiptData() {
        return ReceiptData;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public int getTrilixTransID() {
        return TrilixTransID;
    }

    public int getValidationDays() {
        return ValidationDays;
    }

    public double getVrijednost() {
        return Vrijednost;
    }

    public void setActivationNumber(String activationNumber) {
        ActivationNumber = activationNumber;
    }

    public void setAktivacijaBona(String aktivacijaBona) {
        AktivacijaBona = aktivacijaBona;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setNazivBona(String nazivBona) {
        this.nazivBona = nazivBona;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setReceiptData(String receiptData) {
        ReceiptData = receiptData;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public void setTrilixTransID(int trilixTransID) {
        TrilixTransID = trilixTransID;
    }

    public void setValidationDays(int validationDays) {
        ValidationDays = validationDays;
    }

    public void setVrijednost(double vrijednost) {
        Vrijednost = vrijednost;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The mixed types make order matter: ValidationDays and TrilixTransID are ints and Vrijednost
     * a double, placed between strings. Any change here must be mirrored in the constructor below,
     * or the later reads misalign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SerialNo);
        dest.writeInt(ValidationDays);
        dest.writeString(ExpirationDate);
        dest.writeString(nazivBona);
        dest.writeString(racun);
        dest.writeString(ReceiptData);
        dest.writeInt(TrilixTransID);
        dest.writeDouble(Vrijednost);
        dest.writeString(ActivationNumber);
        dest.writeString(AktivacijaBona);
    }

    /**
     * Reads in write order. Protected access lets CREATOR and subclasses build from a Parcel,
     * while other code uses the public constructor.
     */
    protected EdobradetaljiredItemModel(Parcel in) {
        SerialNo = in.readString();
        ValidationDays = in.readInt();
        ExpirationDate = in.readString();
        nazivBona = in.readString();
        racun = in.readString();
        ReceiptData = in.readString();
        TrilixTransID = in.readInt();
        Vrijednost = in.readDouble();
        ActivationNumber = in.readString();
        AktivacijaBona = in.readString();
    }
}
