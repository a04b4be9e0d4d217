/*
 * Wraps one ResponseInoChargeForeignOrderZapadModel in TrosakInoRespResult. The only constructor
 * takes that value, and the setter can replace it later.
 */
package com.rensavel.kentbank.models;

public class ResponseInoChargeForeignOrderZapadRootModel {
    private ResponseInoChargeForeignOrderZapadModel TrosakInoRespResult;

    public ResponseInoChargeForeignOrderZapadRootModel(ResponseInoChargeForeignOrderZapadModel trosakInoRespResult) {
        TrosakInoRespResult = trosakInoRespResult;
    }

    public ResponseInoChargeForeignOrderZapadModel getTrosakInoRespResult() {
        return TrosakInoRespResult;
    }

    public void setTrosakInoRespResult(ResponseInoChargeForeignOrderZapadModel trosakInoRespResult) {
        TrosakInoRespResult = trosakInoRespResult;
    }
}
