/*
 * Bundles prijava, an optional signature and a dryrun flag as values fixed at construction; no
 * getters or setters are declared.
 */
package com.rensavel.kentbank.models;

public class CardNoteReq {

    private String signature;
    private String prijava;
    private boolean dryrun;

    public CardNoteReq(String prijava, String signature, boolean dryrun) {
        this.signature = signature;
        this.prijava = prijava;
        this.dryrun = dryrun;
    }

    /**
     * Leaves signature null.
     */
    public CardNoteReq(String prijava, boolean dryrun) {
        this.prijava = prijava;
        this.dryrun = dryrun;
    }
}
