/*
 * Stores ten values with getters and setters and no other logic: eight strings, an int
 * ValidationDays and a double Vrijednost. No constructor is declared, so the implicit empty one
 * leaves the strings null, ValidationDays at 0 and Vrijednost at 0.0. ExpirationDate stays a
 * String; nothing here parses it or checks it against ValidationDays.
 */
package com.rensavel.kentbank.models;

public class EGoodDetailsModel {

    private String ActivationNumber;
    private String AktivacijaBona;
    private String ExpirationDate;
    private String ReceiptData;
    private String SerialNo;
    private String TrilixTransID;
    private int ValidationDays;
    private double Vrijednost;
    private String nazivBona;
    private String racun;

    public String getActivationNumber() {
        return ActivationNumber;
    }

    public String getAktivacijaBona() {
        return AktivacijaBona;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getNazivBona() {
        return nazivBona;
    }

    public String getRacun() {
        return racun;
    }

    public String getReceiptData() {
        return ReceiptData;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public String getTrilixTransID() {
        return TrilixTransID;
    }

    public int getValidationDays() {
        return ValidationDays;
    }

    public double getVrijednost() {
        return Vrijednost;
    }

    /**
     * The setters for capitalized fields assign without this. because Java names are
     * case-sensitive, so activationNumber does not shadow ActivationNumber. The lowercase fields
     * nazivBona and racun need this. because their parameters share the exact name.
     */
    public void setActivationNumber(String activationNumber) {
        ActivationNumber = activationNumber;
    }

    public void setAktivacijaBona(String aktivacijaBona) {
        AktivacijaBona = aktivacijaBona;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setNazivBona(String nazivBona) {
        this.nazivBona = nazivBona;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setReceiptData(String receiptData) {
        ReceiptData = receiptData;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public void setTrilixTransID(String trilixTransID) {
        TrilixTransID = trilixTransID;
    }

    public void setValidationDays(int validationDays) {
        ValidationDays = validationDays;
    }

    public void setVrijednost(double vrijednost) {
        Vrijednost = vrijednost;
    }
}
