/*
 * Holds four strings set together by its only constructor, so there is no empty form. Setters can
 * replace each value later.
 */
package com.rensavel.kentbank.models;

public class RequestRootLogModel {
    private String udid;
    private String adid;
    private String model;
    private String osver;

    public String getAdid() {
        return adid;
    }

    public String getModel() {
        return model;
    }

    public String getOsver() {
        return osver;
    }

    public String getUdid() {
        return udid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * Argument order is udid, adid, model, osver. All four are Strings, so a swapped pair compiles
     * silently.
     */
    public RequestRootLogModel(String udid, String adid, String model, String osver) {
        this.udid = udid;
        this.adid = adid;
        this.model = model;
        this.osver = osver;
    }


}
