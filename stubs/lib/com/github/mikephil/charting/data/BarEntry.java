// Stand-in for MPAndroidChart's BarEntry: one bar, at x with height y, optionally carrying data of the caller's.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private Object data;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
