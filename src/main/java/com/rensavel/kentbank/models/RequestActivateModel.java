/*
 * Holder of five request values: the udid, addid, id and act strings plus an int language. Its
 * only constructor takes all five, so an instance cannot be created without supplying each of
 * them, though the setters can change any value afterward.
 */
package com.rensavel.kentbank.models;

public class RequestActivateModel {
    private String udid;
    private String addid;
    private String id;
    private String act;
    private int language;

    /**
     * The four strings come first, in the order udid, addid, id, act; because they share a type,
     * the compiler does not catch swapped arguments.
     */
    public RequestActivateModel(String udid, String addid, String id, String act, int language) {
        this.udid = udid;
        this.addid = addid;
        this.id = id;
        this.act = act;
        this.language = language;
    }

    public String getAct() {
        return this.act;
    }

    public String getAddid() {
        return this.addid;
    }

    public String getId() {
        return this.id;
    }

    public int getLanguage() {
        return this.language;
    }

    public String getUdid() {
        return this.udid;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAddid(String addid) {
        this.addid = addid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
