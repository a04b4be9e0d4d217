/*
 * Holds a version string and a boolean status, both set only by the constructor because the class
 * has no setters.
 */
package com.rensavel.kentbank.models;

public class VersionNumberModel {

    private String versionNumber;
    private boolean status;

    public VersionNumberModel(String versionNumber, boolean status) {
        this.versionNumber = versionNumber;
        this.status = status;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public boolean isStatus() {
        return status;
    }
}
