/*
 * Holds 18 values of a credit request as mutable fields, each with a plain getter and setter. The
 * 18-argument constructor fills them in declaration order, and the no-argument one leaves them at
 * their defaults. dodatno, iznos, iznosblok, placa, ukupnokk and ukupnokred are doubles. blokiran,
 * kodsad, poslovnica, radnistaz, rok, valuta, vrstadod and zaposlen are ints, so only Prijava,
 * imepos, namjena and signature can ever be null. Nothing here computes or checks any value; each
 * is stored and returned exactly as given.
 */
package com.rensavel.kentbank.models;

public class RequestSetCreditModel {

    private String Prijava;
    private int blokiran;
    private double dodatno;
    private String imepos;
    /**
     * iznos and the other double fields hold binary floating-point values, so a decimal such as
     * 0.1 is stored only approximately.
     */
    private double iznos;
    private double iznosblok;
    private int kodsad;
    private String namjena;
    private double placa;
    private int poslovnica;
    private int radnistaz;
    private int rok;
    private String signature;
    private double ukupnokk;
    private double ukupnokred;
    private int valuta;
    private int vrstadod;
    private int zaposlen;

    /**
     * Parameters follow the field order: Prijava first, then the rest alphabetically. Neighbours
     * often share a type, such as iznos and iznosblok (double), ukupnokk and ukupnokred (double),
     * or radnistaz and rok (int), so a swapped pair compiles and is stored without any error.
     */
    public RequestSetCreditModel(String prijava, int blokiran, double dodatno, String imepos, double iznos, double iznosblok, int kodsad, String namjena, double placa, int poslovnica, int radnistaz, int rok, String signature, double ukupnokk, double ukupnokred, int valuta, int vrstadod, int zaposlen) {
        Prijava = prijava;
        this.blokiran = blokiran;
        this.dodatno = dodatno;
        this.imepos = imepos;
        this.iznos = iznos;
        this.iznosblok = iznosblok;
        this.kodsad = kodsad;
        this.namjena = namjena;
        this.placa = placa;
        this.poslovnica = poslovnica;
        this.radnistaz = radnistaz;
        this.rok = rok;
        this.signature = signature;
        this.ukupnokk = ukupnokk;
        this.ukupnokred = ukupnokred;
        this.valuta = valuta;
        this.vrstadod = vrstadod;
        this.zaposlen = zaposlen;
    }

    /**
     * Each accessor only reads or writes its own field; none converts or validates.
     */
    public int getBlokiran() {
        return blokiran;
    }

    public double getDodatno() {
        return dodatno;
    }

    public String getImepos() {
        return imepos;
    }

    public double getIznos() {
        return iznos;
    }

    public double getIznosblok() {
        return iznosblok;
    }

    public int getKodsad() {
        return kodsad;
    }

    public String getNamjena() {
        return namjena;
    }

    public double getPlaca() {
        return placa;
    }

    public int getPoslovnica() {
        return poslovnica;
    }

    public String getPrijava() {
        return Prijava;
    }

    public int getRadnistaz() {
        return radnistaz;
    }

    public int getRok() {
        return rok;
    }

    public String getSignature() {
        return signature;
    }

    public double getUkupnokk() {
        return ukupnokk;
    }

    public double getUkupnokred() {
        return ukupnokred;
    }

    public int getValuta() {
        return valuta;
    }

    public int getVrstadod() {
        return vrstadod;
    }

    public int getZaposlen() {
        return zaposlen;
    }

    public void setBlokiran(int blokiran) {
        this.blokiran = blokiran;
    }

    public void setDodatno(double dodatno) {
        this.dodatno = dodatno;
    }

    public void setImepos(String imepos) {
        this.imepos = imepos;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setIznosblok(double iznosblok) {
        this.iznosblok = iznosblok;
    }

    public void setKodsad(int kodsad) {
        this.kodsad = kodsad;
    }

    public void setNamjena(String namjena) {
        this.namjena = namjena;
    }

    public void setPlaca(double placa) {
        this.placa = placa;
    }

    public void setPoslovnica(int poslovnica) {
        this.poslovnica = poslovnica;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRadnistaz(int radnistaz) {
        this.radnistaz = radnistaz;
    }

    public void setRok(int rok) {
        this.rok = rok;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUkupnokk(double ukupnokk) {
        this.ukupnokk = ukupnokk;
    }

    public void setUkupnokred(double ukupnokred) {
        this.ukupnokred = ukupnokred;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public void setVrstadod(int vrstadod) {
        this.vrstadod = vrstadod;
    }

    public void setZaposlen(int zaposlen) {
        this.zaposlen = zaposlen;
    }

    /**
     * Leaves the four Strings null and every int and double at 0, so an unset numeric field cannot
     * be told apart from an explicit 0.
     */
    public RequestSetCreditModel() {
    }
}
