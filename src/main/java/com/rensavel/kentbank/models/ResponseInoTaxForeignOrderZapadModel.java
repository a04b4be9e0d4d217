/*
 * Holds an ErrorMsg and six amounts stored as boxed Double values. The constructor fills the six
 * amounts, and setters change any field afterwards.
 */
package com.rensavel.kentbank.models;

public class ResponseInoTaxForeignOrderZapadModel {

    private String ErrorMsg;
    /**
     * These amounts are Double rather than double, so each one can be null. Unboxing a null amount
     * into a double throws a NullPointerException.
     */
    private Double iznosnak;
    private Double iznosukupno;
    private Double iznosnaloga;
    private Double HitnoNakKn;
    private Double iznosnaksw;
    private Double iznosnakkn;

    /**
     * Sets the six amounts but not ErrorMsg, which stays null until setErrorMsg is called.
     */
    public ResponseInoTaxForeignOrderZapadModel(Double iznosnak, Double iznosukupno, Double iznosnaloga, Double hitnoNakKn, Double iznosnaksw, Double iznosnakkn) {
        this.iznosnak = iznosnak;
        this.iznosukupno = iznosukupno;
        this.iznosnaloga = iznosnaloga;
        HitnoNakKn = hitnoNakKn;
        this.iznosnaksw = iznosnaksw;
        this.iznosnakkn = iznosnakkn;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public Double getHitnoNakKn() {
        return HitnoNakKn;
    }

    public Double getIznosnak() {
        return iznosnak;
    }

    public Double getIznosnakkn() {
        return iznosnakkn;
    }

    public Double getIznosnaksw() {
        return iznosnaksw;
    }

    public Double getIznosnaloga() {
        return iznosnaloga;
    }

    public Double getIznosukupno() {
        return iznosukupno;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setHitnoNakKn(Double hitnoNakKn) {
        HitnoNakKn = hitnoNakKn;
    }

    public void setIznosnak(Double iznosnak) {
        this.iznosnak = iznosnak;
    }

    public void setIznosnakkn(Double iznosnakkn) {
        this.iznosnakkn = iznosnakkn;
    }

    public void setIznosnaksw(Double iznosnaksw) {
        this.iznosnaksw = iznosnaksw;
    }

    public void setIznosnaloga(Double iznosnaloga) {
        this.iznosnaloga = iznosnaloga;
    }

    public void setIznosukupno(Double iznosukupno) {
        this.iznosukupno = iznosukupno;
    }
}
