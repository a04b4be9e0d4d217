/*
 * Mutable holder of three strings and the int opt. It is filled by the constructor or by setters
 * after the empty constructor, with no checks.
 */
package com.rensavel.kentbank.models;

public class RequestPaymentsCountModel {
    private String Prijava;
    private int opt;
    private String partija;
    private String signature;

    public RequestPaymentsCountModel() {
    }

    public int getOpt() {
        return this.opt;
    }

    public String getPartija() {
        return this.partija;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPartija(String partija) {
        this.partija = partija;
    }

    public void setPrijava(String prijava) {
        this.Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Parameter order is prijava, opt, partija, signature. partija and signature are both Strings,
     * so swapping them compiles and fills the wrong fields.
     */
    public RequestPaymentsCountModel(String prijava, int opt, String partija, String signature) {
        this.Prijava = prijava;
        this.opt = opt;
        this.partija = partija;
        this.signature = signature;
    }
}
