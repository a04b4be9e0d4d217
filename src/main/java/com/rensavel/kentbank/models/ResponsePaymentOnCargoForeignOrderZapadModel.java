/*
 * Holds an error message and a list of GeneralSelectionOptions named izbor, set through the single
 * constructor or the setters. It has no error code field and no no-argument constructor.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponsePaymentOnCargoForeignOrderZapadModel {
    private String ErrorMsg;
    private ArrayList<GeneralSelectionOptions> izbor;

    public ResponsePaymentOnCargoForeignOrderZapadModel(String errorMsg, ArrayList<GeneralSelectionOptions> izbor) {
        ErrorMsg = errorMsg;
        this.izbor = izbor;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the stored list itself, which may be null, so callers that iterate it need their own
     * null check.
     */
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
