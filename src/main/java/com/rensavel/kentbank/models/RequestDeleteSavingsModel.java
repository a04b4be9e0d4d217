/*
 * Holds five strings for a savings deletion request: Prijava, komentar, racun, racun_prijenos and
 * signature. It can be built empty and filled through setters, or in one step through the
 * five-argument constructor; any field left unset stays null.
 */
package com.rensavel.kentbank.models;

public class RequestDeleteSavingsModel {

    private String Prijava;
    private String komentar;
    private String racun;
    private String racun_prijenos;
    private String signature;

    public RequestDeleteSavingsModel() {
    }

    public String getKomentar() {
        return komentar;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getRacun_prijenos() {
        return racun_prijenos;
    }

    public String getSignature() {
        return signature;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setRacun_prijenos(String racun_prijenos) {
        this.racun_prijenos = racun_prijenos;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * All five parameters are String and follow the field order, so the compiler cannot catch a
     * swapped pair. A misplaced argument silently lands in the wrong field.
     */
    public RequestDeleteSavingsModel(String prijava, String komentar, String racun, String racun_prijenos, String signature) {
        Prijava = prijava;
        this.komentar = komentar;
        this.racun = racun;
        this.racun_prijenos = racun_prijenos;
        this.signature = signature;
    }
}
