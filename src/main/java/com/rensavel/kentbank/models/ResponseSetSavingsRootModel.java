/*
 * Wraps one ResponseSetSavingsModel in StednjaUnosRespResult; getStednjaUnosRespResponse and
 * setStednjaUnosRespResponse read and write that field, which stays null after the empty
 * constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseSetSavingsRootModel {
    private ResponseSetSavingsModel StednjaUnosRespResult;

    public ResponseSetSavingsRootModel() {
    }

    public ResponseSetSavingsRootModel(ResponseSetSavingsModel stednjaUnosRespResult) {
        StednjaUnosRespResult = stednjaUnosRespResult;
    }

    public ResponseSetSavingsModel getStednjaUnosRespResponse() {
        return StednjaUnosRespResult;
    }

    public void setStednjaUnosRespResponse(ResponseSetSavingsModel stednjaUnosRespResponse) {
        this.StednjaUnosRespResult = stednjaUnosRespResponse;
    }
}
