/*
 * Holds a mutable pair, the int br and the String vrijednost; the no-argument constructor leaves
 * them 0 and null.
 */
package com.rensavel.kentbank.models;

public class ParamKnizenjeModel {

    private int br;
    private String vrijednost;

    public ParamKnizenjeModel(){

    }

    public int getBr() {
        return br;
    }

    public String getVrijednost() {
        return vrijednost;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setVrijednost(String vrijednost) {
        this.vrijednost = vrijednost;
    }
}
