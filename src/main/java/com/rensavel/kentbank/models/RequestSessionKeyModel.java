/*
 * Wraps the single String tipkljuca, which the only constructor sets and which the getter and
 * setter read or replace as given.
 */
package com.rensavel.kentbank.models;

public class RequestSessionKeyModel {

    private String tipkljuca;

    public RequestSessionKeyModel(String tipkljuca) {
        this.tipkljuca = tipkljuca;
    }

    public String getTipkljuca() {
        return tipkljuca;
    }

    public void setTipkljuca(String tipkljuca) {
        this.tipkljuca = tipkljuca;
    }
}
