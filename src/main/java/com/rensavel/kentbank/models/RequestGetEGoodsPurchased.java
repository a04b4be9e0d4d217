/*
 * Holds Prijava, signature and an int brZadnjihKupnji for a purchased e-goods request. The
 * three-argument constructor is the only way to create one, and the setters can replace each value
 * later.
 */
package com.rensavel.kentbank.models;

public class RequestGetEGoodsPurchased {

    private String Prijava;
    private String signature;
    private int brZadnjihKupnji;

    /**
     * brZadnjihKupnji is a plain int with no range check, so zero or negative values are stored as
     * given.
     */
    public RequestGetEGoodsPurchased(String prijava, String signature, int brZadnjihKupnji) {
        Prijava = prijava;
        this.signature = signature;
        this.brZadnjihKupnji = brZadnjihKupnji;
    }

    public int getBrZadnjihKupnji() {
        return brZadnjihKupnji;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setBrZadnjihKupnji(int brZadnjihKupnji) {
        this.brZadnjihKupnji = brZadnjihKupnji;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
