/*
 * Wraps one ResponseSetAnnouncementModel in AddNajaveRespResult; the empty constructor leaves the
 * field null, and the getter returns whatever instance was last set, without copying it.
 */
package com.rensavel.kentbank.models;

public class ResponseSetAnnouncementRootModel {
    private ResponseSetAnnouncementModel AddNajaveRespResult;

    public ResponseSetAnnouncementModel getAddNajaveRespResult() {
        return AddNajaveRespResult;
    }

    public void setAddNajaveRespResult(ResponseSetAnnouncementModel addNajaveRespResult) {
        AddNajaveRespResult = addNajaveRespResult;
    }

    public ResponseSetAnnouncementRootModel() {

    }

    public ResponseSetAnnouncementRootModel(ResponseSetAnnouncementModel addNajaveRespResult) {
        AddNajaveRespResult = addNajaveRespResult;
    }
}
