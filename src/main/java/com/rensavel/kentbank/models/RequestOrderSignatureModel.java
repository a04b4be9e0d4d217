/*
 * Mutable holder of six strings and two ints for one request. The values come either from the
 * eight-argument constructor or from the setters after the empty constructor, and nothing checks
 * them.
 */
package com.rensavel.kentbank.models;

public class RequestOrderSignatureModel {
    private String Prijava;
    private String datdo;
    private String datod;
    /**
     * opt and top are ints, so they are 0 when left unset.
     */
    private int opt;
    private String racun;
    private String signature;
    private int top;
    /**
     * valuta is a String here, unlike the int valuta in RequestOrderModel, so a numeric value such
     * as 5 must be passed as "5".
     */
    private String valuta;

    public RequestOrderSignatureModel() {
    }

    public String getDatdo() {
        return this.datdo;
    }

    public String getDatod() {
        return this.datod;
    }

    public int getOpt() {
        return this.opt;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getRacun() {
        return this.racun;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getTop() {
        return this.top;
    }

    public String getValuta() {
        return this.valuta;
    }

    public void setDatdo(String datdo) {
        this.datdo = datdo;
    }

    public void setDatod(String datod) {
        this.datod = datod;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    /**
     * The constructor takes datdo before datod. Both are Strings, so passing them in the opposite
     * order compiles and silently swaps the two fields.
     */
    public RequestOrderSignatureModel(String prijava, String datdo, String datod, int opt, String racun, String signature, int top, String valuta) {
        this.Prijava = prijava;
        this.datdo = datdo;
        this.datod = datod;
        this.opt = opt;
        this.racun = racun;
        this.signature = signature;
        this.top = top;
        this.valuta = valuta;
    }


}
