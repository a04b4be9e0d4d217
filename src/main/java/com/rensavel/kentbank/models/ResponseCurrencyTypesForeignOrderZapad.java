/*
 * Pairs an ErrorMsg string with a list of GeneralSelectionOptions in izbor. The only constructor
 * takes both, and the setters replace either field, so izbor holds whatever list reference was
 * last passed, possibly null.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseCurrencyTypesForeignOrderZapad {

    private String ErrorMsg;
    private ArrayList<GeneralSelectionOptions> izbor;

    public ResponseCurrencyTypesForeignOrderZapad(String errorMsg, ArrayList<GeneralSelectionOptions> izbor) {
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
