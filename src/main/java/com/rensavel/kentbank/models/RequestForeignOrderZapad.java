/*
 * Gathers a foreign payment order into one object whose 33 fields are all assigned by its single
 * constructor: 32 come from arguments and dev is fixed at 1. The class declares no other methods,
 * so its own code never changes a field after construction.
 */
package com.rensavel.kentbank.models;

public class RequestForeignOrderZapad {

    private long Prijava;
    private int instr;
    private double svota;
    private int valuta;
    private String BICprim;
    private String nazivbnk;
    private int ino;
    private String adresabnk;
    private String mjestobnk;
    private String drzavabnk;
    private String DrzPrim;
    private String IbanPr;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String bic56;
    private String naziv56;
    private String adresa56;
    private String mjesto56;
    private String drzava56;
    private int osnovica;
    private String svrha1;
    /**
     * Boxed, unlike the other numeric fields, so it can be null.
     */
    private Integer ntr;
    private String primjedba;
    private String datval;
    private int Routtip;
    private int sifrakoris;
    private long nalogodavacbr;
    private String racunpl;
    private String signature;
    private int jeIban;
    private String datum;
    private int dev;

    /**
     * The parameter order differs from the field order: ino follows valuta instead of nazivbnk,
     * bicPrim comes right after ino, and DrzPrim comes after primatelj3 rather than before IbanPr.
     * Many neighbouring parameters share a type, so a misplaced argument compiles. Match calls
     * against this signature, not the field list.
     */
    public RequestForeignOrderZapad(long prijava, int instr, double svota, int valuta, int ino, String bicPrim, String nazivbnk, String adresabnk, String mjestobnk, String drzavabnk, String IbanPr, String primatelj1, String primatelj2, String primatelj3, String DrzPrim, String bic56, String naziv56, String adresa56, String mjesto56, String drzava56, int osnovica, String svrha1, Integer ntr, String primjedba, String datval, int routtip, int sifrakoris, long nalogodavacbr, String racunpl, String signature, int jeIban, String datum) {
        Prijava = prijava;
        this.instr = instr;
        this.svota = svota;
        this.valuta = valuta;
        BICprim = bicPrim;
        this.nazivbnk = nazivbnk;
        this.ino = ino;
        this.adresabnk = adresabnk;
        this.mjestobnk = mjestobnk;
        this.drzavabnk = drzavabnk;
        this.DrzPrim = DrzPrim;
        this.IbanPr = IbanPr;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.bic56 = bic56;
        this.naziv56 = naziv56;
        this.adresa56 = adresa56;
        this.mjesto56 = mjesto56;
        this.drzava56 = drzava56;
        this.osnovica = osnovica;
        this.svrha1 = svrha1;
        this.ntr = ntr;
        this.primjedba = primjedba;
        this.datval = datval;
        Routtip = routtip;
        this.sifrakoris = sifrakoris;
        this.nalogodavacbr = nalogodavacbr;
        this.racunpl = racunpl;
        this.signature = signature;
        this.jeIban = jeIban;
        this.datum = datum;
        // Not a parameter: every instance built here gets dev 1.
        dev = 1;
    }
}
