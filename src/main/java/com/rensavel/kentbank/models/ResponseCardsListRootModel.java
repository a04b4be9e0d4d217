/*
 * Wraps one ResponseCardsListModel in the field KarticeRespResult, so the card-list payload sits
 * one level below the root object. Both constructors and the setter only store the reference.
 */
package com.rensavel.kentbank.models;

public class ResponseCardsListRootModel {
    private ResponseCardsListModel KarticeRespResult;

    public ResponseCardsListRootModel() {
    }

    public ResponseCardsListModel getKarticeRespResult() {
        return KarticeRespResult;
    }

    public void setKarticeRespResult(ResponseCardsListModel karticeRespResult) {
        KarticeRespResult = karticeRespResult;
    }

    public ResponseCardsListRootModel(ResponseCardsListModel karticeRespResult) {
        KarticeRespResult = karticeRespResult;
    }
}
