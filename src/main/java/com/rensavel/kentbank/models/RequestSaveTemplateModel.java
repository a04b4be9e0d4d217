/*
 * Holds the values of one save-template request as plain mutable state, with a getter and setter
 * for every field and four constructors that each fill a different subset. Nothing is checked or
 * derived, except that the 30-argument constructor overrides mpbo, mpbz, pbo and pbz with fixed
 * values. A field a constructor skips stays null, or 0 and 0.0 for rbr_pred, valuta and svota, so
 * which constructor a caller picks decides which values are present. Only SifNam carries a Gson
 * @SerializedName, so with Gson it travels under the key "sifnam", while each other field keeps
 * its exact Java spelling and case as its key.
 */
package com.rensavel.kentbank.models;

import com.google.gson.annotations.SerializedName;

public class RequestSaveTemplateModel {

    /**
     * Each accessor below only reads or writes its own field. None trims, copies or checks the
     * value, so a null stored through a setter or constructor comes back as null.
     */
    public String getBICprim() {
        return BICprim;
    }

    public String getBrbgl() {
        return brbgl;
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

    public String getNaziv() {
        return naziv;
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

    /**
     * rbr_pred is a primitive int, so this returns 0 when nothing set it, for example after the
     * no-argument constructor. A caller cannot tell that from an explicit 0.
     */
    public int getRbr_pred() {
        return rbr_pred;
    }

    public String getSifNam() {
        return SifNam;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * svota is a double, so a value such as 0.1 is held as the nearest binary fraction rather than
     * exactly, and any text built from it shows that value.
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

    public String getTipos() {
        return tipos;
    }

    public int getValuta() {
        return valuta;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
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

    /**
     * Setters work after any constructor, so they can replace the "99" and empty-string values
     * that the 30-argument constructor forces into mpbo, mpbz, pbo and pbz.
     */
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

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRacunpl(String racunpl) {
        this.racunpl = racunpl;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setRbr_pred(int rbr_pred) {
        this.rbr_pred = rbr_pred;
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

    public void setTipos(String tipos) {
        this.tipos = tipos;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * With Gson's default field naming, these declared names are the JSON keys as written, case
     * included: BICprim is keyed "BICprim" and DrzPlat is keyed "DrzPlat".
     */
    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;
    private String IbanPr;
    private String Prijava;
    /**
     * Only this field is renamed, so Gson reads and writes it as "sifnam". Because key matching is
     * case-sensitive, an incoming "SifNam" would leave it null.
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
    private String racunpl;
    /**
     * rbr_pred, svota and valuta are primitives, so they are never null and Gson always writes
     * them, as 0 or 0.0 when unset. Unset String fields are null, and Gson's default setting
     * leaves them out.
     */
    private int rbr_pred;
    private String signature;
    private double svota;
    private String svrha1;
    private String svrha2;
    private String svrha3;
    private int valuta;
    /**
     * ptt and brbgl are filled only by the 30- and 25-argument constructors or by their setters.
     * tipos is filled only by the 30-argument constructor or setTipos.
     */
    private String ptt;
    private String brbgl;
    private String tipos;

    /**
     * Stores all 27 arguments exactly as passed, including mpbo, mpbz, pbo and pbz. ptt, brbgl and
     * tipos are not parameters here, so they stay null.
     */
    public RequestSaveTemplateModel(String bicPrim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String naziv, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, int rbr_pred, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta) {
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
        this.racunpl = racunpl;
        this.rbr_pred = rbr_pred;
        this.signature = signature;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
    }

    // The passed mpbo, mpbz, pbo and pbz are ignored; fixed values are used instead.
    public RequestSaveTemplateModel(String bicPrim, String drzPlat, String drzPrim, String ibanPr, String prijava, String sifNam, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String naziv, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, int rbr_pred, String signature, double svota, String svrha1, String svrha2, String svrha3, int valuta, String ptt, String brbgl, String tipos){
        // Apart from the four fixed fields, this stores the same 27 values as the 27-argument
        // constructor plus ptt, brbgl and tipos, so it leaves no field unset.
        BICprim = bicPrim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        Prijava = prijava;
        SifNam = sifNam;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        // Fixed values: mpbo and mpbz both become the string "99", and pbo and pbz become empty
        // strings. Because these are non-null, Gson writes all four keys instead of omitting them.
        this.mpbo = "99";
        this.mpbz = "99";
        this.naziv = naziv;
        this.pbo = "";
        this.pbz = "";
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racunpl = racunpl;
        this.rbr_pred = rbr_pred;
        this.signature = signature;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
        // Here ptt comes before brbgl in the parameter list, but the 25-argument constructor takes
        // brbgl before ptt. Both are Strings, so passing them in the wrong order compiles and
        // silently swaps them.
        this.brbgl = brbgl;
        this.ptt = ptt;
        this.tipos = tipos;
    }

    /**
     * Leaves Prijava, imeKrajnjiPrim, imeStvarniDuz, signature and tipos null, and keeps mpbo,
     * mpbz, pbo and pbz as passed. Its parameters are ordered differently from the other
     * constructors, with sifNam right after ibanPr and naziv last, so an argument list cannot be
     * reused positionally between them.
     */
    public RequestSaveTemplateModel(String bicPrim, String drzPlat, String drzPrim, String ibanPr, String sifNam, String mpbo, String mpbz, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, int rbr_pred, double svota, String svrha1, String svrha2, String svrha3, int valuta, String brbgl, String ptt, String naziv) {
        BICprim = bicPrim;
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        SifNam = sifNam;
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
        this.rbr_pred = rbr_pred;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
        this.brbgl = brbgl;
        this.ptt = ptt;
        this.naziv = naziv;
    }

    /**
     * Leaves every String null and rbr_pred, svota and valuta at 0. Callers then fill the fields
     * through the setters.
     */
    public RequestSaveTemplateModel() {
    }
}
