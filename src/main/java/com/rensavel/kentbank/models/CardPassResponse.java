/*
 * Exposes a single LozinkaKarticiResult value through a getter, with no way to set it in this
 * class.
 */
package com.rensavel.kentbank.models;

public class CardPassResponse {

    private LozinkaKarticiResult LozinkaKarticiResult;

    public LozinkaKarticiResult getLozinkaKarticiResult() {
        return LozinkaKarticiResult;
    }
}
