/*
 * Bundles five request values, Prijava, opt, br, racun and signature, as mutable fields with a
 * getter and setter each. The five-argument constructor fills them all. The no-argument one leaves
 * the Strings null and opt and br at 0 until the setters run.
 */
package com.rensavel.kentbank.models;

public class RequestSetCardStatusModel {

    private String Prijava;
    private int opt;
    private int br;
    private String racun;
    private String signature;

    /**
     * opt and br are both ints placed next to each other, so passing them in swapped order
     * compiles and is stored silently.
     */
    public RequestSetCardStatusModel(String prijava, int opt, int br, String racun, String signature) {
        Prijava = prijava;
        this.opt = opt;
        this.br = br;
        this.racun = racun;
        this.signature = signature;
    }

    public int getBr() {
        return br;
    }

    public int getOpt() {
        return opt;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getSignature() {
        return signature;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestSetCardStatusModel() {
    }
}
