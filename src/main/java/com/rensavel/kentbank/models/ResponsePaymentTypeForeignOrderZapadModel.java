/*
 * Holds an error message and a list of GeneralSelectionOptions named izbor. Its fields and
 * two-argument constructor match those of ResponsePaymentOnCargoForeignOrderZapadModel, and like
 * it there is no error code and no no-argument constructor.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponsePaymentTypeForeignOrderZapadModel {
    private String ErrorMsg;
    private ArrayList<GeneralSelectionOptions> izbor;

    public ResponsePaymentTypeForeignOrderZapadModel(String errorMsg, ArrayList<GeneralSelectionOptions> izbor) {
        ErrorMsg = errorMsg;
        this.izbor = izbor;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * The stored list is returned as is, without a copy and possibly null.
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
