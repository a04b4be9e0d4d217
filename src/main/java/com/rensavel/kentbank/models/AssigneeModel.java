/*
 * Plain data holder for five values: adresa, crna_lista, ime, jmbg and opis. It is filled either
 * through the all-values constructor or field by field through setters. There is no validation and
 * there are no defaults, so unset strings are null and crna_lista is 0.
 */
package com.rensavel.kentbank.models;

public class AssigneeModel {
    private String adresa;
    private int crna_lista;
    private String ime;
    private String jmbg;
    private String opis;

    public AssigneeModel() {
    }

    public AssigneeModel(String adresa, int crna_lista, String ime, String jmbg, String opis) {
        this.adresa = adresa;
        this.crna_lista = crna_lista;
        this.ime = ime;
        this.jmbg = jmbg;
        this.opis = opis;
    }

    public String getAdresa() {
        return adresa;
    }

    public int getCrna_lista() {
        return crna_lista;
    }

    public String getIme() {
        return ime;
    }

    public String getJmbg() {
        return jmbg;
    }

    public String getOpis() {
        return opis;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setCrna_lista(int crna_lista) {
        this.crna_lista = crna_lista;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setJmbg(String jmbg) {
        this.jmbg = jmbg;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }
}
