/*
 * Stand-in for MPAndroidChart 3.x (not served): formats values as percentages. Not the real library.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
