/*
 * Describes one question by id, imepolja, tekst, tip and maxlen, with an optional izbor list of
 * GeneralSelectionOptions. Values come either from the setters after the empty constructor or from
 * the all-argument constructor.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class CreditQuestion {


    private int id;
    private String imepolja;
    /**
     * Both the setter and the constructor keep the caller's list by reference, so later changes to
     * that list show through getIzbor; it is null until set.
     */
    private ArrayList<GeneralSelectionOptions> izbor;
    private int maxlen;
    private String tekst;
    private int tip;

    /**
     * Starts with id, maxlen and tip at 0 and the strings and list at null.
     */
    public CreditQuestion() {

    }

    public int getId() {
        return id;
    }

    public String getImepolja() {
        return imepolja;
    }

    public ArrayList<GeneralSelectionOptions> getIzbor() {
        return izbor;
    }

    public int getMaxlen() {
        return maxlen;
    }

    public String getTekst() {
        return tekst;
    }

    public int getTip() {
        return tip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImepolja(String imepolja) {
        this.imepolja = imepolja;
    }

    public void setIzbor(ArrayList<GeneralSelectionOptions> izbor) {
        this.izbor = izbor;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public void setTekst(String tekst) {
        this.tekst = tekst;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public CreditQuestion(int id, String imepolja, ArrayList<GeneralSelectionOptions> izbor, int maxlen, String tekst, int tip) {
        this.id = id;
        this.imepolja = imepolja;
        this.izbor = izbor;
        this.maxlen = maxlen;
        this.tekst = tekst;
        this.tip = tip;
    }
}
