/*
 * Holds six request values set once by the constructor, with no getters or setters; the boxed
 * Integer and Double types let val1, val2, iznos and smjer be null.
 */
package com.rensavel.kentbank.models;

public class RequestCalculateExchangeModel {

    private String signature;
    private String Prijava;
    private Integer val1, val2;
    private Double iznos;
    private Integer smjer;

    public RequestCalculateExchangeModel(String signature, String prijava, Integer val1, Integer val2, Double iznos, Integer smjer) {
        this.signature = signature;
        Prijava = prijava;
        this.val1 = val1;
        this.val2 = val2;
        this.iznos = iznos;
        this.smjer = smjer;
    }
}
