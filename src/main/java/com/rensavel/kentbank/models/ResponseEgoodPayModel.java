/*
 * Holds ErrorCode, ErrorMsg, br, a list of EdobradetaljiredItemModel and an int osoba, all
 * assigned once by the five-argument constructor. The class has no setters and no empty
 * constructor, so in Java code an instance stays fixed after creation. The one exception is the
 * list, which is stored by reference, so changes made to it elsewhere show here.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseEgoodPayModel {
    private int ErrorCode;
    private String ErrorMsg;
    private long br;
    private ArrayList<EdobradetaljiredItemModel> edobradetaljired;
    private int osoba;

    public ResponseEgoodPayModel(int errorCode, String errorMsg, long br, ArrayList<EdobradetaljiredItemModel> edobradetaljired, int osoba) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.br = br;
        this.edobradetaljired = edobradetaljired;
        this.osoba = osoba;
    }

    public long getBr() {
        return br;
    }

    public ArrayList<EdobradetaljiredItemModel> getEdobradetaljired() {
        return edobradetaljired;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getOsoba() {
        return osoba;
    }
}
