/*
 * Holds a single bic string set by the constructor, with no accessors.
 */
package com.rensavel.kentbank.models;

public class RequestCheckBicForeignOrderZapadModel {

    private String bic;

    public RequestCheckBicForeignOrderZapadModel(String bic) {
        this.bic = bic;
    }
}
