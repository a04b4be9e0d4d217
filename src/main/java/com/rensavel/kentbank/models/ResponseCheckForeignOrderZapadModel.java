/*
 * Mutable holder for a foreign order check result: an error message and code, three primatelj
 * strings, svrha1, primjedba and an int jeIban. The eight-argument constructor is the only one, so
 * every instance is built with all fields given in that order. The setters change fields
 * afterwards without any checks.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckForeignOrderZapadModel {
    private String ErrorMsg;
    private int ErrorCode;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String svrha1;
    private String primjedba;
    /**
     * This is an int rather than a boolean, and the code sets no range on it, so callers receive
     * whatever number was stored.
     */
    private int jeIban;

    /**
     * The parameter order is two Strings, then an int, then five Strings, then an int. Swapping
     * any of the adjacent String arguments, such as the three primatelj values, compiles without
     * error because they share a type.
     */
    public ResponseCheckForeignOrderZapadModel(String errorMsg, int errorCode, String primatelj1, String primatelj2, String primatelj3, String svrha1, String primjedba, int jeIban) {
        ErrorMsg = errorMsg;
        ErrorCode = errorCode;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.svrha1 = svrha1;
        this.primjedba = primjedba;
        this.jeIban = jeIban;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getJeIban() {
        return jeIban;
    }

    public String getPrimatelj1() {
        return primatelj1;
    }

    public String getPrimatelj2() {
        return primatelj2;
    }

    public String getPrimatelj3() {
        return primatelj3;
    }

    public String getPrimjedba() {
        return primjedba;
    }

    public String getSvrha1() {
        return svrha1;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setJeIban(int jeIban) {
        this.jeIban = jeIban;
    }

    public void setPrimatelj1(String primatelj1) {
        this.primatelj1 = primatelj1;
    }

    public void setPrimatelj2(String primatelj2) {
        this.primatelj2 = primatelj2;
    }

    public void setPrimatelj3(String primatelj3) {
        this.primatelj3 = primatelj3;
    }

    public void setPrimjedba(String primjedba) {
        this.primjedba = primjedba;
    }

    public void setSvrha1(String svrha1) {
        this.svrha1 = svrha1;
    }
}
