/*
 * Stand-in for MPAndroidChart 3.x (not served): the data a line chart shows. Not the real library.
 */
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
