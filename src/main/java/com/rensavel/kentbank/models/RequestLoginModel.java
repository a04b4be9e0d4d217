/*
 * Holds the eight values of a login request: seven strings (addid, appver, ostype, osver, sesid,
 * signature, udid) and an int lang. The only constructor takes all eight, and each value has a
 * getter and a setter for later changes.
 */
package com.rensavel.kentbank.models;

public class RequestLoginModel {

    private String addid;
    private String appver;
    /**
     * The only primitive field, so unlike the others it cannot hold null.
     */
    private int lang;
    private String ostype;
    private String osver;
    private String sesid;
    private String signature;
    private String udid;

    /**
     * Parameters follow the field order, with lang third. Every other parameter is a String, so
     * the compiler will accept any two of them swapped.
     */
    public RequestLoginModel(String addid, String appver, int lang, String ostype, String osver, String sesid, String signature, String udid) {
        this.addid = addid;
        this.appver = appver;
        this.lang = lang;
        this.ostype = ostype;
        this.osver = osver;
        this.sesid = sesid;
        this.signature = signature;
        this.udid = udid;
    }

    public String getAddid() {
        return addid;
    }

    public String getAppver() {
        return appver;
    }

    public int getLang() {
        return lang;
    }

    public String getOstype() {
        return ostype;
    }

    public String getOsver() {
        return osver;
    }

    public String getSesid() {
        return sesid;
    }

    public String getSignature() {
        return signature;
    }

    public String getUdid() {
        return udid;
    }

    public void setAddid(String addid) {
        this.addid = addid;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setOstype(String ostype) {
        this.ostype = ostype;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setSesid(String sesid) {
        this.sesid = sesid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
