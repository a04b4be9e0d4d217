/*
 * Carries six String values: naziv, adresa, mjesto, jmbg, referent and matbr. The constructor sets
 * all six at once, and each setter replaces one of them.
 */
package com.rensavel.kentbank.models;

public class ResponseGetPayeeInfoForeignZapadModel {
    private String naziv;
    private String adresa;
    private String mjesto;
    private String jmbg;
    private String referent;
    private String matbr;

    /**
     * All six parameters are Strings stored in the order given, so swapping two arguments at a
     * call site still compiles and puts values in the wrong fields.
     */
    public ResponseGetPayeeInfoForeignZapadModel(String naziv, String adresa, String mjesto, String jmbg, String referent, String matbr) {
        this.naziv = naziv;
        this.adresa = adresa;
        this.mjesto = mjesto;
        this.jmbg = jmbg;
        this.referent = referent;
        this.matbr = matbr;
    }

    public String getAdresa() {
        return adresa;
    }

    public String getJmbg() {
        return jmbg;
    }

    public String getMatbr() {
        return matbr;
    }

    public String getMjesto() {
        return mjesto;
    }

    public String getNaziv() {
        return naziv;
    }

    public String getReferent() {
        return referent;
    }

    /**
     * Each setter overwrites a single field without checking it, so null or empty values are kept
     * as passed.
     */
    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setJmbg(String jmbg) {
        this.jmbg = jmbg;
    }

    public void setMatbr(String matbr) {
        this.matbr = matbr;
    }

    public void setMjesto(String mjesto) {
        this.mjesto = mjesto;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public void setReferent(String referent) {
        this.referent = referent;
    }
}
