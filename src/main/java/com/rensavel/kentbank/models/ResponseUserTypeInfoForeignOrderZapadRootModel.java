/*
 * Wraps one ResponseUserTypeInfoForeignOrderZapadModel; its only constructor requires that value,
 * which may be null, and the setter can swap it later.
 */
package com.rensavel.kentbank.models;

public class ResponseUserTypeInfoForeignOrderZapadRootModel {
    private ResponseUserTypeInfoForeignOrderZapadModel SifraKorisnikaRespResult;

    public ResponseUserTypeInfoForeignOrderZapadRootModel(ResponseUserTypeInfoForeignOrderZapadModel sifraKorisnikaRespResult) {
        SifraKorisnikaRespResult = sifraKorisnikaRespResult;
    }

    public ResponseUserTypeInfoForeignOrderZapadModel getSifraKorisnikaRespResult() {
        return SifraKorisnikaRespResult;
    }

    public void setSifraKorisnikaRespResult(ResponseUserTypeInfoForeignOrderZapadModel sifraKorisnikaRespResult) {
        SifraKorisnikaRespResult = sifraKorisnikaRespResult;
    }
}
