/*
 * Holds an ErrorMsg and the list izbor of GeneralSelectionOptions, both given to the constructor
 * and replaceable through setters.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseInoChargeForeignOrderZapadModel {

    private String ErrorMsg;
    private ArrayList<GeneralSelectionOptions> izbor;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it are
     * visible through getIzbor.
     */
    public ResponseInoChargeForeignOrderZapadModel(String errorMsg, ArrayList<GeneralSelectionOptions> izbor) {
        ErrorMsg = errorMsg;
        this.izbor = izbor;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<GeneralSelectionOptions> getIzbor() {
        return izbor;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setIzbor(ArrayList<GeneralSelectionOptions> izbor) {
        this.izbor = izbor;
    }
}
