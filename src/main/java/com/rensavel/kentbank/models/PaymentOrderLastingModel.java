/*
 * Holds a mutable record of fourteen values, thirteen strings and the double iznos, with a getter
 * and setter pair for each. Unlike the order models beside it, it is not Parcelable and carries no
 * SerializedName annotations, so any name-based mapping uses the field names as written, including
 * the capitalised Do and Od. Every value is stored exactly as given, with no checks.
 */
package com.rensavel.kentbank.models;

public class PaymentOrderLastingModel {

    /**
     * Lowercase do is a Java keyword and cannot be used as a name, so the constructor and setDo
     * receive this value as aDo.
     */
    private String Do;
    private String Od;
    private double iznos;
    private String mpbo;
    private String partijaPlat;
    private String partijaPrim;
    private String pbo;
    private String period;
    private String platitelj;
    private String ponistio;
    private String primatelj;
    private String stip;
    private String svrha;
    private String valuta;

    /**
     * Leaves every String field null and iznos at 0.0.
     */
    public PaymentOrderLastingModel() {
    }

    /**
     * Takes all fourteen values in field order, with Do and Od first. Apart from iznos, the
     * parameters are Strings in a row, so swapped arguments compile without error and callers must
     * keep this order.
     */
    public PaymentOrderLastingModel(String aDo, String od, double iznos, String mpbo, String partijaPlat, String partijaPrim, String pbo, String period, String platitelj, String ponistio, String primatelj, String stip, String svrha, String valuta) {
        // No this. is needed here because the parameters aDo and od differ from the fields Do and
        // Od.
        Do = aDo;
        Od = od;
        this.iznos = iznos;
        this.mpbo = mpbo;
        this.partijaPlat = partijaPlat;
        this.partijaPrim = partijaPrim;
        this.pbo = pbo;
        this.period = period;
        this.platitelj = platitelj;
        this.ponistio = ponistio;
        this.primatelj = primatelj;
        this.stip = stip;
        this.svrha = svrha;
        this.valuta = valuta;
    }

    public String getDo() {
        return Do;
    }

    public void setDo(String aDo) {
        Do = aDo;
    }

    public String getOd() {
        return Od;
    }

    public void setOd(String od) {
        Od = od;
    }

    public double getIznos() {
        return iznos;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public String getMpbo() {
        return mpbo;
    }

    public void setMpbo(String mpbo) {
        this.mpbo = mpbo;
    }

    public String getPartijaPlat() {
        return partijaPlat;
    }

    public void setPartijaPlat(String partijaPlat) {
        this.partijaPlat = partijaPlat;
    }

    public String getPartijaPrim() {
        return partijaPrim;
    }

    public void setPartijaPrim(String partijaPrim) {
        this.partijaPrim = partijaPrim;
    }

    public String getPbo() {
        return pbo;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlatitelj() {
        return platitelj;
    }

    public void setPlatitelj(String platitelj) {
        this.platitelj = platitelj;
    }

    public String getPonistio() {
        return ponistio;
    }

    public void setPonistio(String ponistio) {
        this.ponistio = ponistio;
    }

    public String getPrimatelj() {
        return primatelj;
    }

    public void setPrimatelj(String primatelj) {
        this.primatelj = primatelj;
    }

    public String getStip() {
        return stip;
    }

    public void setStip(String stip) {
        this.stip = stip;
    }

    public String getSvrha() {
        return svrha;
    }

    public void setSvrha(String svrha) {
        this.svrha = svrha;
    }

    public String getValuta() {
        return valuta;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }
}
