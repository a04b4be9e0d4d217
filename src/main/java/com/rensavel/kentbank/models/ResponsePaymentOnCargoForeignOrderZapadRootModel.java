/*
 * Wraps one ResponsePaymentOnCargoForeignOrderZapadModel under the field
 * PlacanjeNaTeretRespResult. Only the one-argument constructor is declared, so every instance
 * starts from a value the caller supplies, which may still be null.
 */
package com.rensavel.kentbank.models;

public class ResponsePaymentOnCargoForeignOrderZapadRootModel {
    private ResponsePaymentOnCargoForeignOrderZapadModel PlacanjeNaTeretRespResult;

    public ResponsePaymentOnCargoForeignOrderZapadRootModel(ResponsePaymentOnCargoForeignOrderZapadModel placanjeNaTeretRespResult) {
        PlacanjeNaTeretRespResult = placanjeNaTeretRespResult;
    }

    public ResponsePaymentOnCargoForeignOrderZapadModel getPlacanjeNaTeretRespResult() {
        return PlacanjeNaTeretRespResult;
    }

    public void setPlacanjeNaTeretRespResult(ResponsePaymentOnCargoForeignOrderZapadModel placanjeNaTeretRespResult) {
        PlacanjeNaTeretRespResult = placanjeNaTeretRespResult;
    }
}
