/*
 * Wraps a LineChart. showLineChart pairs the x and y lists into one data set with the given color
 * and labels the x axis; setDescription sets the chart's description. Both methods redraw the
 * chart at once.
 */
package cc.block.one.common;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart with one line of (x, y) points, the x axis labelled by the given strings.
 */
public class DynamicLineChartManager {
    private final LineChart lineChart;

    public DynamicLineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void showLineChart(List<Float> xAxisValues, List<Float> yAxisValues, List<String> labels, int color) {
        List<Entry> entries = new ArrayList<>();
        // Pairs values by index and stops at the shorter list, so any extra values in the longer
        // list are dropped.
        for (int i = 0; i < xAxisValues.size() && i < yAxisValues.size(); i++) {
            entries.add(new Entry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(color);
        // IndexAxisValueFormatter reads each axis value as an index into labels, so the x values
        // are expected to be 0, 1, 2 and so on.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    public void setDescription(String text) {
        Description description = new Description();
        description.setText(text);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
