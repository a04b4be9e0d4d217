/*
 * Wrapper holding one ResponseCancelExchangeZapadModel in RealTecOdbijResult; the value comes from
 * the only constructor and is read or replaced through the getter and setter.
 */
package com.rensavel.kentbank.models;

public class ResponseCancelExchangeZapadRootModel {
    private ResponseCancelExchangeZapadModel RealTecOdbijResult;

    public ResponseCancelExchangeZapadRootModel(ResponseCancelExchangeZapadModel RealTecOdbijResult) {
        this.RealTecOdbijResult = RealTecOdbijResult;
    }

    public ResponseCancelExchangeZapadModel getRealTecOdbijResult() {
        return RealTecOdbijResult;
    }

    public void setRealTecOdbijResult(ResponseCancelExchangeZapadModel RealTecOdbijResult) {
        this.RealTecOdbijResult = RealTecOdbijResult;
    }
}
