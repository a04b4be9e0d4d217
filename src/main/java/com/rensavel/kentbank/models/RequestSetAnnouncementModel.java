/*
 * Holds the values of one announcement request as mutable state. One constructor fills all 26
 * fields, a no-argument one leaves them at their defaults, and each field has a plain getter and
 * setter. The field set matches RequestSaveTemplateModel's, except that the account value is held
 * in racun rather than racunpl and there is no rbr_pred, ptt, brbgl or tipos. As there, only
 * SifNam carries @SerializedName, so Gson maps it to "sifnam", while the other keys keep their
 * Java spelling and case.
 */
package com.rensavel.kentbank.models;

import com.google.gson.annotations.SerializedName;

public class RequestSetAnnouncementModel {

    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;
    private String IbanPr;
    private String Prijava;
    /**
     * Gson reads and writes this field only under "sifnam". Because key matching is
     * case-sensitive, a payload keyed "SifNam" leaves it null.
     */
    @SerializedName("sifnam")
    private String SifNam;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    private String mpbo;
    private String mpbz;
    private String naziv;
    private String pbo;
    private String pbz;
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    /**
     * Named racun here, so Gson uses the key "racun". Data shaped for RequestSaveTemplateModel,
     * which uses "racunpl", would leave this field null.
     */
    private String racun;
    private String signature;
    /**
     * svota and valuta are primitives, so they can never be absent. Gson writes them as 0.0 and 0
     * when they are unset, while unset Strings stay null and are omitted by Gson's default.
     */
    private double svota;
    private String svrha1;
    private String svrha2;
    private String svrha3;
    private int valuta;

    /**
     * Stores every argument exactly as given, with no checks and no fixed values. Unlike the
     * 30-argument RequestSaveTemplateModel constructor, mpbo, mpbz, pbo and pbz keep whatever the
     * caller passes, including null.
     */
    public RequestSetAnnouncementModel(String bicPrim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String naziv, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racun, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta) {
        BICprim = bicPrim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        Prijava = prijava;
        SifNam = sifNam;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.naziv = naziv;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racun = racun;
        this.signature = signature;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
    }

    /**
     * Each getter and setter only reads or writes its own field, with no copying or validation.
     */
    public String getBICprim() {
        return BICprim;
    }

    public String getDrzPlat() {
        return DrzPlat;
    }

    public String getDrzPrim() {
        return DrzPrim;
    }

    public String getIbanPr() {
        return IbanPr;
    }

    public String getImeKrajnjiPrim() {
        return imeKrajnjiPrim;
    }

    public String getImeStvarniDuz() {
        return imeStvarniDuz;
    }

    public String getMpbo() {
        return mpbo;
    }

    public String getMpbz() {
        return mpbz;
    }

    public String getNaziv() {
        return naziv;
    }

    public String getPbo() {
        return pbo;
    }

    public String getPbz() {
        return pbz;
    }

    public String getPlatitelj1() {
        return platitelj1;
    }

    public String getPlatitelj2() {
        return platitelj2;
    }

    public String getPlatitelj3() {
        return platitelj3;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getPrimatelj1() {
        return primatelj1;
    }

    public String getPrimatelj2() {
        return primatelj2;
    }

    public String getPrimatelj3() {
        return primatelj3;
    }

    public String getRacun() {
        return racun;
    }

    public String getSifNam() {
        return SifNam;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Returns the stored double unchanged. A value such as 0.1 is already the nearest binary
     * fraction, not an exact decimal.
     */
    public double getSvota() {
        return svota;
    }

    public String getSvrha1() {
        return svrha1;
    }

    public String getSvrha2() {
        return svrha2;
    }

    public String getSvrha3() {
        return svrha3;
    }

    public int getValuta() {
        return valuta;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setIbanPr(String ibanPr) {
        IbanPr = ibanPr;
    }

    public void setImeKrajnjiPrim(String imeKrajnjiPrim) {
        this.imeKrajnjiPrim = imeKrajnjiPrim;
    }

    public void setImeStvarniDuz(String imeStvarniDuz) {
        this.imeStvarniDuz = imeStvarniDuz;
    }

    public void setMpbo(String mpbo) {
        this.mpbo = mpbo;
    }

    public void setMpbz(String mpbz) {
        this.mpbz = mpbz;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public void setPbz(String pbz) {
        this.pbz = pbz;
    }

    public void setPlatitelj1(String platitelj1) {
        this.platitelj1 = platitelj1;
    }

    public void setPlatitelj2(String platitelj2) {
        this.platitelj2 = platitelj2;
    }

    public void setPlatitelj3(String platitelj3) {
        this.platitelj3 = platitelj3;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setPrimatelj1(String primatelj1) {
        this.primatelj1 = primatelj1;
    }

    public void setPrimatelj2(String primatelj2) {
        this.primatelj2 = primatelj2;
    }

    public void setPrimatelj3(String primatelj3) {
        this.primatelj3 = primatelj3;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSifNam(String sifNam) {
        SifNam = sifNam;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Any double is accepted, including negative values and NaN; nothing here limits the range.
     */
    public void setSvota(double svota) {
        this.svota = svota;
    }

    public void setSvrha1(String svrha1) {
        this.svrha1 = svrha1;
    }

    public void setSvrha2(String svrha2) {
        this.svrha2 = svrha2;
    }

    public void setSvrha3(String svrha3) {
        this.svrha3 = svrha3;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * Leaves every String null, svota at 0.0 and valuta at 0 until the setters fill them.
     */
    public RequestSetAnnouncementModel() {
    }
}
