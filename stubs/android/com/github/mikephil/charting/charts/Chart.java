/*
 * Stand-in for MPAndroidChart 3.x (not served): the base of the chart views; it draws nothing and keeps
 * what the app sets on it. Not the real library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;

public abstract class Chart extends View {

    private final float[] extraOffsets = new float[4];
    private Description description;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDescription(Description description) {
        this.description = description;
    }
}
