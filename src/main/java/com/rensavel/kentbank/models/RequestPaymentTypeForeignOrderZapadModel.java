/*
 * Wraps only an int lang, set once by the constructor.
 */
package com.rensavel.kentbank.models;

public class RequestPaymentTypeForeignOrderZapadModel {

    private int lang;

    public RequestPaymentTypeForeignOrderZapadModel(int lang) {
        this.lang = lang;
    }
}
