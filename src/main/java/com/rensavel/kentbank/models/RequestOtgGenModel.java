/*
 * Holds addid, udid and an int user. The three-argument constructor stores its usr argument in
 * user. The empty constructor leaves user at 0 and both strings null.
 */
package com.rensavel.kentbank.models;

public class RequestOtgGenModel {
    private String addid;
    private String udid;
    private int user;

    public String getAddid()
    {
        return this.addid;
    }

    public String getUdid() {
        return this.udid;
    }

    public int getUser() {
        return this.user;
    }

    public void setAddid(String addid)
    {
        this.addid = addid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public RequestOtgGenModel() {}

    public RequestOtgGenModel(String addid, String udid, int usr)
    {
        this.addid = addid;
        this.udid = udid;
        this.user = usr;
    }

}
