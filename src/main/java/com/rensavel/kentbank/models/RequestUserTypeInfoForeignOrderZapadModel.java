/*
 * Holds a single int lang, which is set once by the constructor and exposed by no accessor.
 */
package com.rensavel.kentbank.models;

public class RequestUserTypeInfoForeignOrderZapadModel {
    private int lang;

    public RequestUserTypeInfoForeignOrderZapadModel(int lang) {
        this.lang = lang;
    }
}
