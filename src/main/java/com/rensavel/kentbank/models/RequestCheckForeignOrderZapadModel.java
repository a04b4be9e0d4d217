/*
 * Carries thirty-one request values, assigned all at once by a single constructor, with no
 * getters, setters or logic. The primitive fields can never be null, while the boxed svota and ntr
 * can.
 */
package com.rensavel.kentbank.models;

public class RequestCheckForeignOrderZapadModel {
    /**
     * Unlike the String Prijava in sibling request classes, this one is a long, so callers must
     * convert it before constructing.
     */
    private long Prijava;
    private int instrument;
    private Double svota;
    private int valuta;
    private int ino;
    private String BICprim;
    private String nazivbnk;
    private String adresabnk;
    private String mjestobnk;
    private String drzavabnk;
    private String IbanPr;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String DrzPrim;
    private String bic56;
    private String naziv56;
    private String adresa56;
    private String mjesto56;
    private String drzava56;
    private int osnovica;
    private String svrha1;
    private String primjedba;
    private String datval;
    private int Routtip;
    private int sifrakoris;
    private long nalogodavacbr;
    private String racunpl;
    private String signature;
    private Integer ntr;
    private int predlozak;

    /**
     * Several parameter names differ in case from the fields they fill (bicPrim to BICprim, ibanPr
     * to IbanPr, drzPrim to DrzPrim, routtip to Routtip), so a search by field name misses them.
     * Twenty parameters are strings, some in long runs such as nazivbnk, adresabnk, mjestobnk and
     * drzavabnk, so swapping two neighbours compiles silently.
     */
    public RequestCheckForeignOrderZapadModel(long prijava, int instrument, Double svota, int valuta, int ino, String bicPrim, String nazivbnk, String adresabnk, String mjestobnk, String drzavabnk, String ibanPr, String primatelj1, String primatelj2, String primatelj3, String drzPrim, String bic56, String naziv56, String adresa56, String mjesto56, String drzava56, int osnovica, String svrha1, String primjedba, String datval, int routtip, int sifrakoris, long nalogodavacbr, String racunpl, String signature, Integer ntr, int predlozak) {
        Prijava = prijava;
        this.instrument = instrument;
        this.svota = svota;
        this.valuta = valuta;
        this.ino = ino;
        BICprim = bicPrim;
        this.nazivbnk = nazivbnk;
        this.adresabnk = adresabnk;
        this.mjestobnk = mjestobnk;
        this.drzavabnk = drzavabnk;
        IbanPr = ibanPr;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        DrzPrim = drzPrim;
        this.bic56 = bic56;
        this.naziv56 = naziv56;
        this.adresa56 = adresa56;
        this.mjesto56 = mjesto56;
        this.drzava56 = drzava56;
        this.osnovica = osnovica;
        this.svrha1 = svrha1;
        this.primjedba = primjedba;
        this.datval = datval;
        Routtip = routtip;
        this.sifrakoris = sifrakoris;
        this.nalogodavacbr = nalogodavacbr;
        this.racunpl = racunpl;
        this.signature = signature;
        this.ntr = ntr;
        this.predlozak = predlozak;
    }
}
