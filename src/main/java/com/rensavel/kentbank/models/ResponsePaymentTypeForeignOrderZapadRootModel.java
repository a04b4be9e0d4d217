/*
 * Wraps one ResponsePaymentTypeForeignOrderZapadModel under OsnovPlacanjaRespResult; with no
 * constructor declared, only Java's implicit no-argument one exists, so the value starts null.
 */
package com.rensavel.kentbank.models;

public class ResponsePaymentTypeForeignOrderZapadRootModel {
    private ResponsePaymentTypeForeignOrderZapadModel OsnovPlacanjaRespResult;

    public ResponsePaymentTypeForeignOrderZapadModel getOsnovPlacanjaRespResult() {
        return OsnovPlacanjaRespResult;
    }

    public void setOsnovPlacanjaRespResult(ResponsePaymentTypeForeignOrderZapadModel osnovPlacanjaRespResult) {
        OsnovPlacanjaRespResult = osnovPlacanjaRespResult;
    }
}
