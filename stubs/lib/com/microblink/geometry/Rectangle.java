// Stand-in for the scanning SDK's Rectangle: a rectangle by its corner, width and height.
package com.microblink.geometry;

import android.graphics.RectF;

public class Rectangle {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectF toRectF() {
        return new RectF(x, y, x + width, y + height);
    }
}
