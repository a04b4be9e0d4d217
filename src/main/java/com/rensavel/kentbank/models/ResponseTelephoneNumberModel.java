/*
 * Holds a single string read through its only getter; the no-argument constructor leaves it null.
 */
package com.rensavel.kentbank.models;

public class ResponseTelephoneNumberModel {

    private String GetTelefonskiBrojResult;

    public ResponseTelephoneNumberModel(){

    }

    public String getGetTelefonskiBrojResult() {
        return GetTelefonskiBrojResult;
    }
}
