/*
 * Holds a single int lang, which is set once by the constructor and exposed by no accessor.
 */
package com.rensavel.kentbank.models;

public class RequestTransactionTypesForeignOrderZapad {
    private int lang;

    public RequestTransactionTypesForeignOrderZapad(int lang) {
        this.lang = lang;
    }
}
