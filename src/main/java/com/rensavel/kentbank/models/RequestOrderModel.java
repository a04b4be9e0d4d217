/*
 * Carries one order request as a mutable bean. Callers fill it through the setters or through one
 * of three long positional constructors. Those constructors differ only in their trailing fields:
 * the 28-argument form stops at valuta, the 29-argument form adds mobile, and the 32-argument form
 * adds mobile, ptt, brbgl and tipos. The Gson annotation on SifNam makes its JSON key "sifnam".
 * Other fields keep their own names, capitals included, under Gson's default naming. No method
 * here checks or links values, so an empty, null or zero field is carried exactly as given.
 */
package com.rensavel.kentbank.models;

import com.google.gson.annotations.SerializedName;

public class RequestOrderModel {
    private String adresa56;
    private String bic56;
    private String drzava56;
    private String mjesto56;
    private String naziv56;

    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;
    private String IbanPr;
    private String Prijava;

    /**
     * Without this annotation the key would be "SifNam". Gson maps fields, not accessors, so
     * renaming getSifNam or setSifNam does not affect the key.
     */
    @SerializedName("sifnam")
    private String SifNam;
    /**
     * barkode and valuta are ints, so when left unset they hold 0, not null. That 0 is serialized
     * like any other value.
     */
    private int barkode;
    /**
     * datum is kept as a String, so its format is whatever the caller supplies; no parsing or date
     * check happens here.
     */
    private String datum;
    private String email;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    /**
     * mpbo, mpbz, pbo and pbz are plain Strings with no format or length check. An empty string is
     * stored and passed on as is.
     */
    private String mpbo;
    private String mpbz;
    private String pbo;
    private String pbz;
    /**
     * platitelj1 to 3, primatelj1 to 3 and svrha1 to 3 are independent fields. Nothing requires
     * the first of a group to be filled before the later ones, or limits their length.
     */
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String racunpl;
    private String signature;


    /**
     * svota is a double, so an amount such as 0.1 is held as the nearest binary value. No rounding
     * is applied; the field keeps whatever the caller passes.
     */
    private double svota;


    private String svrha1;
    private String svrha2;
    private String svrha3;

    private int valuta;


    /**
     * mobile is set only by the 29- and 32-argument constructors or by setMobile. The 28-argument
     * constructor leaves it null.
     */
    private String mobile;

    /**
     * ptt has a getter but no setter, so the 32-argument constructor is the only way to give it a
     * value. brbgl can also be set later through setBrbgl.
     */
    private String ptt;
    private String brbgl;
    /**
     * tipos has no getter or setter. Only the 32-argument constructor sets it; in every other case
     * it stays 0.
     */
    private int tipos;

    public String getBICprim() {
        return BICprim;
    }

    public int getBarkode() {
        return barkode;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public String getDatum() {
        return datum;
    }

    public String getDrzPlat() {
        return DrzPlat;
    }

    public String getDrzPrim() {
        return DrzPrim;
    }

    public String getEmail() {
        return email;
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

    public String getMobile() {
        return mobile;
    }

    public String getMpbo() {
        return mpbo;
    }

    public String getMpbz() {
        return mpbz;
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

    public String getPtt() {
        return ptt;
    }

    public String getRacunpl() {
        return racunpl;
    }

    public String getSifNam() {
        return SifNam;
    }

    public String getSignature() {
        return signature;
    }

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

    public void setBarkode(int barkode) {
        this.barkode = barkode;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMpbo(String mpbo) {
        this.mpbo = mpbo;
    }

    public void setMpbz(String mpbz) {
        this.mpbz = mpbz;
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

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRacunpl(String racunpl) {
        this.racunpl = racunpl;
    }

    public void setSifNam(String sifNam) {
        SifNam = sifNam;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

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
     * Leaves every String null, barkode, valuta and tipos at 0 and svota at 0.0. Gson uses a
     * no-argument constructor when one exists, and code that fills the object through setters
     * starts here.
     */
    public RequestOrderModel() {
    }

    /**
     * Arguments follow the field declaration order but skip the five fields ending in 56. Many
     * String parameters sit next to each other, so swapping two, for example pbo and pbz, still
     * compiles and silently fills the wrong fields. mobile, ptt, brbgl and tipos stay at their
     * defaults.
     */
    public RequestOrderModel(String BICprim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, int barkode, String datum, String email, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta) {
        this.BICprim = BICprim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        Prijava = prijava;
        SifNam = sifNam;
        this.barkode = barkode;
        this.datum = datum;
        this.email = email;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racunpl = racunpl;
        this.signature = signature;
        // Passing an int literal for svota widens it to double without a cast; for example, 100 is
        // stored as 100.0.
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
    }

    /**
     * Same as the 28-argument form, with mobile appended as the last argument. ptt and brbgl stay
     * null and tipos stays 0.
     */
    public RequestOrderModel(String BICprim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, int barkode, String datum, String email, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta, String mobile) {
        this.BICprim = BICprim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        Prijava = prijava;
        SifNam = sifNam;
        this.barkode = barkode;
        this.datum = datum;
        this.email = email;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racunpl = racunpl;
        this.signature = signature;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
        this.mobile = mobile;
    }

    /**
     * Full form. Like the other two constructors, it copies its mpbo, mpbz, pbo and pbz
     * arguments.
     */
    public RequestOrderModel(String BICprim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, int barkode, String datum, String email, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta, String mobile, String ptt, String brbgl, int tipos) {
        this.BICprim = BICprim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        Prijava = prijava;
        SifNam = sifNam;
        this.barkode = barkode;
        this.datum = datum;
        this.email = email;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        // These four are set from the caller's arguments, as in the other constructors.
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racunpl = racunpl;
        this.signature = signature;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
        this.mobile = mobile;
        // ptt, brbgl and tipos exist only in this form. They are assigned after mobile, in the
        // same order as the trailing parameters.
        this.ptt = ptt;
        this.brbgl = brbgl;
        this.tipos = tipos;
    }
}
