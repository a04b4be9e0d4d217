/*
 * Mutable holder for nine request values, each with a getter and setter: three strings (Prijava,
 * racun, signature), two doubles (iznos, stim) and four ints (sted_br, stedkam_br, stedrok_br,
 * valuta). When built with the no-argument constructor, the numeric fields start at 0 and the
 * strings at null, so a value whose setter is never called reads back as zero rather than failing.
 */
package com.rensavel.kentbank.models;

public class RequestSetSavingsModel {
    private String Prijava;
    /**
     * iznos is a double, so it carries binary floating-point rounding; for example, 0.1 plus 0.2
     * stored here gives 0.30000000000000004, not 0.3.
     */
    private double iznos;
    private String racun;
    private String signature;
    private int sted_br;
    private int stedkam_br;
    private int stedrok_br;
    private double stim;
    private int valuta;

    public RequestSetSavingsModel() {
    }

    public double getIznos() {
        return iznos;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getSignature() {
        return signature;
    }

    public int getSted_br() {
        return sted_br;
    }

    public int getStedkam_br() {
        return stedkam_br;
    }

    public int getStedrok_br() {
        return stedrok_br;
    }

    public double getStim() {
        return stim;
    }

    public int getValuta() {
        return valuta;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSted_br(int sted_br) {
        this.sted_br = sted_br;
    }

    public void setStedkam_br(int stedkam_br) {
        this.stedkam_br = stedkam_br;
    }

    public void setStedrok_br(int stedrok_br) {
        this.stedrok_br = stedrok_br;
    }

    public void setStim(double stim) {
        this.stim = stim;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * The arguments follow field declaration order, but sted_br, stedkam_br and stedrok_br are
     * three consecutive ints, so a misordered call still compiles and silently puts each value in
     * the wrong field.
     */
    public RequestSetSavingsModel(String prijava, double iznos, String racun, String signature, int sted_br, int stedkam_br, int stedrok_br, double stim, int valuta) {
        Prijava = prijava;
        this.iznos = iznos;
        this.racun = racun;
        this.signature = signature;
        this.sted_br = sted_br;
        this.stedkam_br = stedkam_br;
        this.stedrok_br = stedrok_br;
        this.stim = stim;
        this.valuta = valuta;
    }
}
