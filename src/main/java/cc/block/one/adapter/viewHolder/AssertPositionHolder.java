/*
 * Draws a line chart of portfolio net values inside a list row. initSingleLinechart turns the
 * trend list into date labels and values, uses each point's index as its x value, and hands both
 * to DynamicLineChartManager.
 */
package cc.block.one.adapter.viewHolder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.block.one.R;
import cc.block.one.common.DynamicLineChartManager;
import cc.block.one.entity.PortifoliosTrend;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class AssertPositionHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    LineChart chart;
    public AssertPositionHolder(View itemView) {
       super(itemView);
        chart = itemView.findViewById(R.id.lineChart_githut);
    }

    @Override
    public void onClick(View view) {

    }
    public void initSingleLinechart(List<PortifoliosTrend> portifoliosTrendList){
        try {
            //时间轴
            List<String> listx = new ArrayList<>();
            //Y轴数值
            List<String> listy = new ArrayList<>();
            if (portifoliosTrendList.size() > 0) {
                // Walks the list from its last element to its first, so entries are plotted in
                // reverse list order; for example, a list [c, b, a] is plotted a, b, c.
                for (int i = portifoliosTrendList.size() - 1; i >= 0; i--) {
                    listx.add(TimeUtils.timestampMDDate(portifoliosTrendList.get(i).getTimestamp()));
                    listy.add(portifoliosTrendList.get(i).getNet());
                }
                Utils.ArrayListMin(listy);
                Utils.ArrayListMax(listy);
            } else {
                // With no data, a single point dated today with value 0 is drawn, so the chart is
                // not left empty.
                for (int i = 0; i < 1; i++) {
                    listx.add(TimeUtils.getSelectNowTime("MM-dd"));
                    listy.add("0");
                }
            }
            chart.setExtraOffsets(10, 10, 10, 10);
            DynamicLineChartManager dynamicLineChartManager = new DynamicLineChartManager(chart);
            List<Float> xlist = new ArrayList<Float>();//x轴数据
            // X values are just the indices 0, 1, 2 and so on, matching listx, which supplies the
            // date labels.
            for (int i = 0; i < listy.size(); i++)
                xlist.add((float) (i));
            //y轴的数据
            List<Float> ylist = new ArrayList<Float>();
            for (int i = 0; i < listy.size(); i++) {
                // Each net string is parsed as a double and truncated to an int before becoming a
                // float, so "12.9" is plotted as 12 and "-3.7" as -3.
                ylist.add(Float.valueOf(Double.valueOf(listy.get(i)).intValue()));
            }
            dynamicLineChartManager.showLineChart(xlist, ylist, listx, Color.parseColor("#4491fc"));
            dynamicLineChartManager.setDescription("");

        } catch (Exception e) {

        }
    }
}
