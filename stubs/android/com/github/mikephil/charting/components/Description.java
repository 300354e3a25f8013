/*
 * Stand-in for MPAndroidChart 3.x (not served): the description text of a chart. Not the real library.
 */
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }
}
