/*
 * Pairs an error message with a list of GeneralSelectionOptions; the only constructor takes both,
 * so every instance starts from values the caller passes, which may still be null.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseTransactionTypesForeignOrderZapadModel {
    private String ErrorMsg;
    private ArrayList<GeneralSelectionOptions> izbor;

    public ResponseTransactionTypesForeignOrderZapadModel(String errorMsg, ArrayList<GeneralSelectionOptions> izbor) {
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
