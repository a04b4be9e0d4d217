/*
 * Holds a model string, two doubles odobreno and raspolozivo, and a list of NumberOfRatesModel,
 * and passes them through an Android Parcel. Unlike the typed-list models it uses writeList and
 * readList, which record each element's class, so NumberOfRatesModel's class loader is given to
 * readList to load the elements. Instances come only from the Parcel constructor through the
 * CREATOR, as no other constructor is declared.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SetRatesModel implements Parcelable {
    private String model;
    private double odobreno;
    private double raspolozivo;
    private ArrayList<NumberOfRatesModel> brojrata;

    /**
     * Reads string, double, double, list, matching writeToParcel. Changing the order on one side breaks
     * the other.
     */
    protected SetRatesModel(Parcel in) {
        model = in.readString();
        odobreno = in.readDouble();
        raspolozivo = in.readDouble();
        // readList appends into the list it is given, so a fresh list is made first; a list
        // written as null therefore reads back as empty, not null.
        brojrata = new ArrayList<>();
        in.readList(brojrata, NumberOfRatesModel.class.getClassLoader());
    }

    public static final Creator<SetRatesModel> CREATOR = new Creator<SetRatesModel>() {
        @Override
        public SetRatesModel createFromParcel(Parcel in) {
            return new SetRatesModel(in);
        }

        @Override
        public SetRatesModel[] newArray(int size) {
            return new SetRatesModel[size];
        }
    };

    public ArrayList<NumberOfRatesModel> getBrojrata() {
        return brojrata;
    }

    public String getModel() {
        return model;
    }

    public double getOdobreno() {
        return odobreno;
    }

    public double getRaspolozivo() {
        return raspolozivo;
    }

    public void setBrojrata(ArrayList<NumberOfRatesModel> brojrata) {
        this.brojrata = brojrata;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOdobreno(double odobreno) {
        this.odobreno = odobreno;
    }

    public void setRaspolozivo(double raspolozivo) {
        this.raspolozivo = raspolozivo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes model, odobreno, raspolozivo and the brojrata list, in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(model);
        parcel.writeDouble(odobreno);
        parcel.writeDouble(raspolozivo);
        parcel.writeList(brojrata);
    }
}
