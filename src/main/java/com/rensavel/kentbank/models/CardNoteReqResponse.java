/*
 * Wraps the GenericResponse read under the key CardNoteDisableResult, next to an isDeactivate flag
 * that starts false and is set only through its setter.
 */
package com.rensavel.kentbank.models;

import com.google.gson.annotations.SerializedName;

public class CardNoteReqResponse {

    private boolean isDeactivate;


    /**
     * Gson fills this field from that key instead of from the field name.
     */
    @SerializedName("CardNoteDisableResult")
    private GenericResponse cardNoteResponse;

    public GenericResponse getCardNoteResponse() {
        return cardNoteResponse;
    }


    public boolean isDeactivate() {
        return isDeactivate;
    }

    public void setDeactivate(boolean deactivate) {
        isDeactivate = deactivate;
    }
}
