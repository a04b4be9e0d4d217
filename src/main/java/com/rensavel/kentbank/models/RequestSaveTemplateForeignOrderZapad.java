/*
 * Collects the values of one saved template in fields set by a single 32-argument constructor,
 * with no getters or setters. The fields have no access modifier, so any class in
 * com.rensavel.kentbank.models can read or overwrite them directly. Nothing checks their values
 * after construction.
 */
package com.rensavel.kentbank.models;

public class RequestSaveTemplateForeignOrderZapad {

    /**
     * Prijava and nalogodavacbr are longs here, whereas the other models in this package keep
     * Prijava as a String.
     */
    long Prijava;
    String naziv;
    int instrument;
    double svota;
    int valuta;
    int ino;
    String BICprim;
    String nazivbnk;
    String adresabnk;
    String mjestobnk;
    String drzavabnk;
    String IbanPr;
    String primatelj1;
    String primatelj2;
    String primatelj3;
    String DrzPrim;
    String bic56;
    String naziv56;
    String adresa56;
    String mjesto56;
    String drzava56;
    int osnovica;
    String svrha1;
    String primjedba;
    String datval;
    int Routtip;
    int sifrakoris;
    long nalogodavacbr;
    String racunpl;
    String signature;
    int jeIban;

    int dev;
    int lang;

    /**
     * Takes every field except dev, in declaration order, so the 32 arguments line up one to one
     * with the fields above. Long runs of adjacent String parameters, such as bic56 to drzava56,
     * mean a swapped pair still compiles and fills the wrong fields.
     */
    public RequestSaveTemplateForeignOrderZapad(long prijava, String naziv, int instrument, double svota, int valuta, int ino, String BICprim, String nazivbnk, String adresabnk, String mjestobnk, String drzavabnk, String ibanPr, String primatelj1, String primatelj2, String primatelj3, String drzPrim, String bic56, String naziv56, String adresa56, String mjesto56, String drzava56, int osnovica, String svrha1, String primjedba, String datval, int routtip, int sifrakoris, long nalogodavacbr, String racunpl, String signature, int jeIban, int lang) {
        Prijava = prijava;
        this.naziv = naziv;
        this.instrument = instrument;
        this.svota = svota;
        this.valuta = valuta;
        this.ino = ino;
        this.BICprim = BICprim;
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
        this.jeIban = jeIban;
        // dev is not a parameter, so every instance starts with dev at 1. Only a direct field
        // assignment from within the package can change it.
        this.dev = 1;
        this.lang = lang;
    }
}
