/*
 * Request holder carrying only the int lang, set once by its constructor and with no accessors.
 */
package com.rensavel.kentbank.models;

public class RequestBicSwiftForeignOrderZapadModel {

    private int lang;

    public RequestBicSwiftForeignOrderZapadModel(int lang) {
        this.lang = lang;
    }
}
