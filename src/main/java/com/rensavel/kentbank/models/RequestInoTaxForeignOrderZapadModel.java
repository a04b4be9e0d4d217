/*
 * Holds the twelve values of a foreign order tax request. It mixes boxed Integer fields (ntr,
 * drzbnk, ino, drzPrim), which can be null, with primitive int and double fields, which cannot.
 * The single constructor requires all twelve, and each field then has a getter and a setter.
 */
package com.rensavel.kentbank.models;

public class RequestInoTaxForeignOrderZapadModel {

    private Integer ntr;
    private String klijent;
    private double iznos;
    private int val;
    private Integer drzbnk;
    private Integer ino;
    private String partija;
    private String bicPrim;
    private String racunPrim;
    /**
     * Stored boxed, but getDrzPrim returns int and setDrzPrim takes int, so these accessors use a
     * different type from the field.
     */
    private Integer drzPrim;
    private String datVal;
    private int hitno;

    /**
     * The positional order is ntr, klijent, iznos, val, drzbnk, ino, partija, bicPrim, racunPrim,
     * drzPrim, datVal, hitno. The adjacent Integer pair and the run of strings still compile if
     * swapped.
     */
    public RequestInoTaxForeignOrderZapadModel(Integer ntr, String klijent, double iznos, int val, Integer drzbnk, Integer ino, String partija, String bicPrim, String racunPrim, Integer drzPrim, String datVal, int hitno) {
        this.ntr = ntr;
        this.klijent = klijent;
        this.iznos = iznos;
        this.val = val;
        this.drzbnk = drzbnk;
        this.ino = ino;
        this.partija = partija;
        this.bicPrim = bicPrim;
        this.racunPrim = racunPrim;
        this.drzPrim = drzPrim;
        this.datVal = datVal;
        this.hitno = hitno;
    }

    public String getBicPrim() {
        return bicPrim;
    }

    public String getDatVal() {
        return datVal;
    }

    /**
     * Unboxes the field, so it throws NullPointerException when the constructor received a null
     * drzPrim. By contrast, getNtr, getDrzbnk and getIno return their Integer as stored and pass
     * null through.
     */
    public int getDrzPrim() {
        return drzPrim;
    }

    public Integer getDrzbnk() {
        return drzbnk;
    }

    public int getHitno() {
        return hitno;
    }

    public Integer getIno() {
        return ino;
    }

    public double getIznos() {
        return iznos;
    }

    public String getKlijent() {
        return klijent;
    }

    public Integer getNtr() {
        return ntr;
    }

    public String getPartija() {
        return partija;
    }

    public String getRacunPrim() {
        return racunPrim;
    }

    public int getVal() {
        return val;
    }

    public void setBicPrim(String bicPrim) {
        this.bicPrim = bicPrim;
    }

    public void setDatVal(String datVal) {
        this.datVal = datVal;
    }

    public void setDrzPrim(int drzPrim) {
        this.drzPrim = drzPrim;
    }

    public void setDrzbnk(Integer drzbnk) {
        this.drzbnk = drzbnk;
    }

    public void setHitno(int hitno) {
        this.hitno = hitno;
    }

    public void setIno(Integer ino) {
        this.ino = ino;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setKlijent(String klijent) {
        this.klijent = klijent;
    }

    public void setNtr(Integer ntr) {
        this.ntr = ntr;
    }

    public void setPartija(String partija) {
        this.partija = partija;
    }

    public void setRacunPrim(String racunPrim) {
        this.racunPrim = racunPrim;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
