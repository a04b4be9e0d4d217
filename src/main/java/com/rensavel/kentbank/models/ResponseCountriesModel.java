/*
 * Holds an error message and an ArrayList of CountryModel under drzave.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseCountriesModel {
    private String errorMsg;
    private ArrayList<CountryModel> drzave;

    public ResponseCountriesModel() {
    }

    public ArrayList<CountryModel> getDrzave() {
        return drzave;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setDrzave(ArrayList<CountryModel> drzave) {
        this.drzave = drzave;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through
     * getDrzave, and a null list stays null.
     */
    public ResponseCountriesModel(String errorMsg, ArrayList<CountryModel> drzave) {
        this.errorMsg = errorMsg;
        this.drzave = drzave;
    }
}
