/*
 * Holds an izbor list of GeneralSelectionOptions and an ErrorMsg, with no ErrorCode field and no
 * declared constructor. Only the implicit no-argument constructor exists, so both fields start
 * null until their setters run.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseBicSwiftForeignOrderZapadModel {
    private ArrayList<GeneralSelectionOptions> izbor;
    private String ErrorMsg;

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
