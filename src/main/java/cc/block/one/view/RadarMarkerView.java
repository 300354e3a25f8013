/*
 * Marker for an MPAndroidChart chart that shows the highlighted entry's y value as a whole-number
 * percentage, positioned centered just above the touched point.
 */
package cc.block.one.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

import cc.block.one.R;

public class RadarMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The pattern ##0 drops the decimals, so a y of 42.7 prints as 43.
        format = new DecimalFormat("##0");
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the superclass call so the refreshed marker shows the new value.
        tvContent.setText("" + format.format(e.getY()) + " %");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {//set the position of the prompt display
        // For example, an 80 by 30 marker gets offset (-40, -40), which centers it horizontally
        // and lifts it 10 px above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight()-10);
    }
}
