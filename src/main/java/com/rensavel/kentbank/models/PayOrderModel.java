/*
 * Holds a mutable pair, the String hash and the int nkspripid, set through setters or the
 * two-argument constructor; the empty constructor leaves them null and 0.
 */
package com.rensavel.kentbank.models;

public class PayOrderModel {

    private String hash;
    private int nkspripid;

    public PayOrderModel(){

    }

    public String getHash() {
        return hash;
    }

    public int getNkspripid() {
        return nkspripid;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNkspripid(int nkspripid) {
        this.nkspripid = nkspripid;
    }

    public PayOrderModel(String hash, int nkspripid) {
        this.hash = hash;
        this.nkspripid = nkspripid;
    }
}
