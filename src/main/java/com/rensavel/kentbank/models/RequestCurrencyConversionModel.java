/*
 * Carries the seven values of a conversion request in one mutable object: two int codes (val1,
 * val2), two double amounts (iznos1, iznos2), an int smjer, and the Prijava and signature strings.
 * The only constructor takes all seven, so callers supply every value up front, and the setters
 * can then replace any of them.
 */
package com.rensavel.kentbank.models;

public class RequestCurrencyConversionModel {

    private String Prijava;
    private String signature;
    private int val1;
    private double iznos1;
    private int val2;
    private double iznos2;
    private int smjer;

    /**
     * Arguments are positional: prijava comes before signature, then the order is val1, iznos1,
     * val2, iznos2, smjer. Swapping the two ints or the two doubles still compiles but stores the
     * values in the wrong fields.
     */
    public RequestCurrencyConversionModel(String prijava, String signature, int val1, double iznos1, int val2, double iznos2, int smjer) {
        Prijava = prijava;
        this.signature = signature;
        this.val1 = val1;
        this.iznos1 = iznos1;
        this.val2 = val2;
        this.iznos2 = iznos2;
        this.smjer = smjer;
    }

    public double getIznos1() {
        return iznos1;
    }

    public double getIznos2() {
        return iznos2;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public int getSmjer() {
        return smjer;
    }

    public int getVal1() {
        return val1;
    }

    public int getVal2() {
        return val2;
    }

    public void setIznos1(double iznos1) {
        this.iznos1 = iznos1;
    }

    public void setIznos2(double iznos2) {
        this.iznos2 = iznos2;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSmjer(int smjer) {
        this.smjer = smjer;
    }

    public void setVal1(int val1) {
        this.val1 = val1;
    }

    public void setVal2(int val2) {
        this.val2 = val2;
    }
}
