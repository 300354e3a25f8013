/*
 * Stand-in for MPAndroidChart 3.x (not served): a point in pixels. Not the real library.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
