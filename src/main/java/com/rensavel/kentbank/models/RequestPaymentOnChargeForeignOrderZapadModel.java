/*
 * All values are fixed by the single constructor. With no getters or setters, only reflection can
 * read or change them.
 */
package com.rensavel.kentbank.models;

public class RequestPaymentOnChargeForeignOrderZapadModel {

    private int val;
    private Double iznos;
    private String partija;
    private Integer ino;
    private Double iznosukupno;
    private Double iznosnakkn;
    private Double iznosnaksw;
    private Double HitnoNakKn;
    private int lang;


    public RequestPaymentOnChargeForeignOrderZapadModel(int val, Double iznos, String partija, int ino, Double iznosukupno, Double iznosnakkn, Double iznosnaksw, Double hitnoNakKn, int lang) {
        this.val = val;
        this.iznos = iznos;
        this.partija = partija;
        // The int ino is boxed into the Integer field, so ino is never null here. The Double
        // amounts, by contrast, can be null if the caller passes null.
        this.ino = ino;
        this.iznosukupno = iznosukupno;
        this.iznosnakkn = iznosnakkn;
        this.iznosnaksw = iznosnaksw;
        this.HitnoNakKn = hitnoNakKn;
        this.lang = lang;
    }
}
