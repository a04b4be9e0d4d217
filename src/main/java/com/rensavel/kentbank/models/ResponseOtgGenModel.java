/*
 * Holds two strings, act and id, with a two-argument constructor, an empty constructor and plain
 * accessors; both fields stay null until set.
 */
package com.rensavel.kentbank.models;

public class ResponseOtgGenModel {
    private String act;
    private String id;

    public ResponseOtgGenModel(String act, String id) {
        this.act = act;
        this.id = id;
    }

    public String getAct() {
        return act;
    }

    public String getId() {
        return id;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResponseOtgGenModel() {}
}
