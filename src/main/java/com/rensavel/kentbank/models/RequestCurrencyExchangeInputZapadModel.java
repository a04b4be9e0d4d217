/*
 * Holds the eight values of an exchange input request. The numbers are boxed Integer and Double
 * and the rest are strings, so any numeric field may be null rather than defaulting to 0.
 * Instances come only from the eight-argument constructor; after that, each field can be read or
 * replaced through its getter and setter.
 */
package com.rensavel.kentbank.models;

public class RequestCurrencyExchangeInputZapadModel {

    private String signature;
    private String Prijava;
    private String partija;
    private Integer val1;
    private Integer val2;
    private Double iznos;
    private Integer smjer;
    private String napomena;

    /**
     * Unlike RequestCurrencyConversionModel, signature is the first argument and prijava the
     * second. Both are String, so a swapped call compiles and stores each value in the other's
     * field.
     */
    public RequestCurrencyExchangeInputZapadModel(String signature, String prijava,
                                                  String partija, Integer val1, Integer val2,
                                                  Double iznos, Integer smjer, String napomena) {

        this.signature = signature;
        Prijava = prijava;
        this.partija = partija;
        this.val1 = val1;
        this.val2 = val2;
        this.iznos = iznos;
        this.smjer = smjer;
        this.napomena = napomena;
    }

    /**
     * Returns the boxed value as stored. Auto-unboxing it into a double throws
     * NullPointerException when the constructor or setIznos received null.
     */
    public Double getIznos() {
        return iznos;
    }

    public String getNapomena() {
        return napomena;
    }


    public String getPartija() {
        return partija;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getSmjer() {
        return smjer;
    }

    public Integer getVal1() {
        return val1;
    }

    public Integer getVal2() {
        return val2;
    }

    public void setIznos(Double iznos) {
        this.iznos = iznos;
    }

    public void setNapomena(String napomena) {
        this.napomena = napomena;
    }

    public void setPartija(String partija) {
        this.partija = partija;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSmjer(Integer smjer) {
        this.smjer = smjer;
    }

    public void setVal1(Integer val1) {
        this.val1 = val1;
    }

    public void setVal2(Integer val2) {
        this.val2 = val2;
    }
}
