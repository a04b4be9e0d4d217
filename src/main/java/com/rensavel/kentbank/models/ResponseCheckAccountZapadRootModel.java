/*
 * Root wrapper holding one ResponseCheckAccountZapadModel in CheckPartResult; with only the
 * implicit no-arg constructor, the field starts null until it is set.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckAccountZapadRootModel {
    private ResponseCheckAccountZapadModel CheckPartResult;

    public ResponseCheckAccountZapadModel getCheckPartResult() {
        return CheckPartResult;
    }

    public void setCheckPartResult(ResponseCheckAccountZapadModel checkPartResult) {
        CheckPartResult = checkPartResult;
    }
}
