/*
 * Stand-in for MPAndroidChart 3.x (not served): one slice value of a pie, with its label. Not the real library.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
