package com.rensavel.kentbank.models;

/**
 * One legend row of a pie chart: its label and the colour resource of its slice.
 */
public class PieLegendModel {
    private String label;
    private int color;

    public PieLegendModel(String label, int color) {
        this.label = label;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
