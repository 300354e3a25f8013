/*
 * Stand-in for MPAndroidChart 3.x (not served): the legend of a chart. Not the real library.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
