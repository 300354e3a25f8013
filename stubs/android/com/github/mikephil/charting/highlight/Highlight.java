/*
 * Stand-in for MPAndroidChart 3.x (not served): a highlighted value of a chart. Not the real library.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
