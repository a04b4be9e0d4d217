/*
 * Carries Prijava, nkspripbr, signature, valuta and the two Integer fields interno and dev for one
 * request, and the six-argument constructor fills all six. dev has no getter or setter, so only
 * that constructor can set it. interno is stored as a nullable Integer but is read and written as
 * int.
 */
package com.rensavel.kentbank.models;

public class RequestSetOrderModel {

    private Integer dev;
    private String Prijava;
    private int nkspripbr;
    private String signature;
    private int valuta;
    private Integer interno;

    /**
     * interno and dev are boxed Integer parameters, so null may be passed for either and is stored
     * as null.
     */
    public RequestSetOrderModel(String prijava, int nkspripbr, String signature, int valuta, Integer interno, Integer dev) {
        this.dev = dev;
        Prijava = prijava;
        this.nkspripbr = nkspripbr;
        this.signature = signature;
        this.valuta = valuta;
        this.interno = interno;
    }

    /**
     * Unboxes interno, so it throws NullPointerException when interno is null, for example after
     * the no-argument constructor or when null was passed in.
     */
    public int getInterno() {
        return interno;
    }

    public int getNkspripbr() {
        return nkspripbr;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public int getValuta() {
        return valuta;
    }

    public void setInterno(int interno) {
        this.interno = interno;
    }

    public void setNkspripbr(int nkspripbr) {
        this.nkspripbr = nkspripbr;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public RequestSetOrderModel() {
    }
}
