/*
 * Describes one document by an int document id plus front and back strings. The three-argument
 * constructor fills only those three, leaving name null and backRequred at 0.
 */
package com.rensavel.kentbank.models.kyc;

public class KycDocument {
    private String name, front, back;
    private int backRequred, document;
    private boolean BackMandatory;

    public KycDocument(int document, String front, String back) {
        this.document = document;
        this.front = front;
        this.back = back;
    }

    public int getBackRequred() {
        return backRequred;
    }

    public int getDocument() {
        return document;
    }

    public String getName() {
        return name;
    }

    /**
     * Derived from backRequred rather than from BackMandatory: 1 gives true, while 0 or any other
     * value gives false.
     */
    public boolean isBackMandatory() {
        return backRequred == 1;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setDocument(int document) {
        this.document = document;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public KycDocument() {
    }
}
