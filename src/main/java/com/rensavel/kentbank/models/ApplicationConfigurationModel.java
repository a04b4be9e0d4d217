/*
 * Application configuration kept in memory and persisted as JSON in shared preferences under one
 * fixed key. saveToDisk serializes the whole object with Gson. loadFromDisk parses that JSON into
 * a temporary instance and copies each field onto this one, so an existing instance is refreshed
 * in place. The two timeout getters substitute defaults for zero, and loadFromDisk copies through
 * those getters, so a stored zero comes back as the default.
 */
package com.rensavel.kentbank.models;

import android.content.Context;

import com.rensavel.kentbank.utils.PrefsUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ApplicationConfigurationModel {
    private int userAccountType;
    private String userSignInID;
    private int brdf;
    private int brdp;
    private int session_timeout;
    private int user_inactivity;
    private int provPOB;
    private ArrayList<LocationModel> poslovnicered;

    public ApplicationConfigurationModel() {
    }


    public ApplicationConfigurationModel(int userAccountType, String userSignInID, int brdf, int brdp, int session_timeout, int user_inactivity, int provPOB, ArrayList<LocationModel> poslovnicered) {
        this.userAccountType = userAccountType;
        this.userSignInID = userSignInID;
        this.brdf = brdf;
        this.brdp = brdp;
        this.session_timeout = session_timeout;
        this.user_inactivity = user_inactivity;
        this.provPOB = provPOB;
        this.poslovnicered = poslovnicered;
    }

    public int getBrdf() {
        return brdf;
    }

    public int getBrdp() {
        return brdp;
    }

    public ArrayList<LocationModel> getPoslovnicered() {
        return poslovnicered;
    }

    public int getProvPOB() {
        return provPOB;
    }

    /**
     * Zero is treated as unset: the getter replaces it with 5, stores that value and returns it. A
     * later toJson therefore writes 5 rather than 0.
     */
    public int getSession_timeout() {
        if (session_timeout == 0) {
            session_timeout = 5;
        }
        return session_timeout;
    }

    public int getUserAccountType() {
        return userAccountType;
    }

    public String getUserSignInID() {
        return userSignInID;
    }

    /**
     * Same pattern with a default of 30. A configuration parsed without user_inactivity yields 30
     * here.
     */
    public int getUser_inactivity() {
        if (user_inactivity == 0) {
            user_inactivity = 30;
        }
        return user_inactivity;
    }

    public void loadFromDisk(Context context) {
        String configPref = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.application_configuration");
        // With no stored preference, nothing changes and the current values stay. Gson throws on
        // malformed JSON before any field is assigned, so this instance is left as it was.
        if (configPref != null) {
            ApplicationConfigurationModel model = new Gson().fromJson(configPref, ApplicationConfigurationModel.class);
            this.userAccountType = model.getUserAccountType();
            this.userSignInID = model.getUserSignInID();
            this.brdf = model.getBrdf();
            this.brdp = model.getBrdp();
            this.poslovnicered = model.getPoslovnicered();
            this.session_timeout = model.getSession_timeout();
            this.user_inactivity = model.getUser_inactivity();
            this.provPOB = model.getProvPOB();
        }

    }

    public void saveToDisk(Context context) {
        // toJson serializes the raw fields, so the timeouts are saved as zero unless a getter has
        // already replaced them.
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.application_configuration", this.toJson());
    }

    public void setBrdf(int brdf) {
        this.brdf = brdf;
    }

    public void setBrdp(int brdp) {
        this.brdp = brdp;
    }

    public void setPoslovnicered(ArrayList<LocationModel> poslovnicered) {
        this.poslovnicered = poslovnicered;
    }

    public void setProvPOB(int provPOB) {
        this.provPOB = provPOB;
    }

    public void setSession_timeout(int session_timeout) {
        this.session_timeout = session_timeout;
    }

    public void setUserAccountType(int userAccountType) {
        this.userAccountType = userAccountType;
    }

    public void setUserSignInID(String userSignInID) {
        this.userSignInID = userSignInID;
    }

    public void setUser_inactivity(int user_inactivity) {
        this.user_inactivity = user_inactivity;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
