/*
 * Wraps one ResponseSetMeetingModel in UgovSastanakRespResult, filled by the one-argument
 * constructor or the setter; the getter hands back the stored instance, so changes made through it
 * show in this wrapper too.
 */
package com.rensavel.kentbank.models;

public class ResponseSetMeetingRootModel {

    private ResponseSetMeetingModel UgovSastanakRespResult;

    public ResponseSetMeetingModel getUgovSastanakRespResult() {
        return UgovSastanakRespResult;
    }

    public void setUgovSastanakRespResult(ResponseSetMeetingModel ugovSastanakRespResult) {
        UgovSastanakRespResult = ugovSastanakRespResult;
    }

    public ResponseSetMeetingRootModel() {

    }

    public ResponseSetMeetingRootModel(ResponseSetMeetingModel ugovSastanakRespResult) {

        UgovSastanakRespResult = ugovSastanakRespResult;
    }
}
