/*
 * Groups a list of PayOrderModel entries with a count, a total and the two strings potpis and
 * signature into one mutable request. Nothing in the class derives broj or ukupno from the list;
 * each holds whatever the caller sets, so keeping them in step with nalog is up to the caller.
 */
package com.rensavel.kentbank.models;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RequestPayModel {
    private String Prijava;
    private int broj;
    private ArrayList<PayOrderModel> nalog;
    private String potpis;
    private String signature;
    /**
     * ukupno is a BigDecimal, so it keeps its exact decimal digits and scale. For example, 10.10
     * and 10.1 differ by equals but are equal by compareTo.
     */
    private BigDecimal ukupno;
    private int vrsta;

    public RequestPayModel() {
    }

    public int getBroj() {
        return this.broj;
    }

    public ArrayList<PayOrderModel> getNalog() {
        return this.nalog;
    }

    public String getPotpis() {
        return this.potpis;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getSignature() {
        return this.signature;
    }

    public BigDecimal getUkupno() {
        return this.ukupno;
    }

    public int getVrsta() {
        return this.vrsta;
    }

    public void setBroj(int broj) {
        this.broj = broj;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here. Passing null leaves nalog null.
     */
    public void setNalog(ArrayList<PayOrderModel> nalog) {
        this.nalog = nalog;
    }

    public void setPotpis(String potpis) {
        this.potpis = potpis;
    }

    public void setPrijava(String prijava) {
        this.Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUkupno(BigDecimal ukupno) {
        this.ukupno = ukupno;
    }

    public void setVrsta(int vrsta) {
        this.vrsta = vrsta;
    }

    public RequestPayModel(String prijava, int broj, ArrayList<PayOrderModel> nalog, String potpis, String signature, BigDecimal ukupno, int vrsta) {
        this.Prijava = prijava;
        this.broj = broj;
        this.nalog = nalog;
        this.potpis = potpis;
        this.signature = signature;
        this.ukupno = ukupno;
        this.vrsta = vrsta;
    }
}
