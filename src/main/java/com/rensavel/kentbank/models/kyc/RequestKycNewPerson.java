package com.rensavel.kentbank.models.kyc;

import java.util.ArrayList;

/**
 * Gathers a new person's brand, email, country and password together with the filled KycField list
 * and the KycDocument list. It can be built whole through the six-argument constructor, or built
 * empty and then filled through the setters. ccc is not a constructor argument, so it stays null
 * until setCcc is called.
 */
public class RequestKycNewPerson {
    private String brand, email, ccc, country, password;
    private ArrayList<KycField> fields;
    private ArrayList<KycDocument> documents;

    /**
     * Stores both lists by reference, so later edits to the caller's lists show up in this
     * request.
     */
    public RequestKycNewPerson(String brand, String email, String country, String password, ArrayList<KycField> fields, ArrayList<KycDocument> documents) {
        this.brand = brand;
        this.email = email;
        this.country = country;
        this.password = password;
        this.fields = fields;
        this.documents = documents;
    }

    public String getBrand() {
        return brand;
    }

    public String getCcc() {
        return ccc;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<KycDocument> getDocuments() {
        return documents;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<KycField> getFields() {
        return fields;
    }

    public String getPassword() {
        return password;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCcc(String ccc) {
        this.ccc = ccc;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDocuments(ArrayList<KycDocument> documents) {
        this.documents = documents;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFields(ArrayList<KycField> fields) {
        this.fields = fields;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RequestKycNewPerson() {
    }
}
