/*
 * Wraps exactly one ResponsePurposeCodeModel under SifraNamRespResult; the empty constructor
 * leaves it null, while the one-argument constructor or the setter fills it.
 */
package com.rensavel.kentbank.models;

public class ResponsePurposeCodeRootModel {
    private ResponsePurposeCodeModel SifraNamRespResult;

    public ResponsePurposeCodeModel getSifraNamRespResult() {
        return SifraNamRespResult;
    }

    public void setSifraNamRespResult(ResponsePurposeCodeModel sifraNamRespResult) {
        SifraNamRespResult = sifraNamRespResult;
    }

    public ResponsePurposeCodeRootModel() {
    }

    public ResponsePurposeCodeRootModel(ResponsePurposeCodeModel sifraNamRespResult) {
        SifraNamRespResult = sifraNamRespResult;
    }
}
