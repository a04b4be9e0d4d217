/*
 * Holds two long values, partija and klijent, set together by the constructor.
 */
package com.rensavel.kentbank.models;

public class RequestGetpayeeInfoForeignZapad {

    private long partija;
    private long klijent;

    public RequestGetpayeeInfoForeignZapad(long partija, long klijent) {
        this.partija = partija;
        this.klijent = klijent;
    }

    public long getKlijent() {
        return klijent;
    }

    public long getPartija() {
        return partija;
    }

    public void setKlijent(long klijent) {
        this.klijent = klijent;
    }

    /**
     * Takes an int, which is widened to the long field, so values beyond the int range can only
     * arrive through the constructor.
     */
    public void setPartija(int partija) {
        this.partija = partija;
    }

}
