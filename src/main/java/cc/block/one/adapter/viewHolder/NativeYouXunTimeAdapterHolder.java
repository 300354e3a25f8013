/*
 * Renders one month of a calendar as a fixed grid of 42 day cells and handles picking a day.
 * setData copies each cell's text, clickability and selection state from MonthCalendarData, then
 * shows the month number and a year-month heading. Tapping a clickable cell moves the selection
 * kept by NativeYouXunTimeAdapter (a list position plus a cell index) to that cell. It clears the
 * old cell's flag in the adapter's list data, rebinds every month, and reports the click through
 * the adapter's classify callback.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.adapter.NativeYouXunTimeAdapter;
import cc.block.one.data.MonthCalendarData;

import java.util.ArrayList;
import java.util.List;

public class NativeYouXunTimeAdapterHolder extends RecyclerView.ViewHolder {
    /**
     * 35 cells make five rows of seven days; DAYCOUNT makes six rows.
     */
    public static final int FIVEWEEKDAYS = 35;
    public static final int DAYCOUNT = 42;
    /**
     * Order matters: index i in this list is cell i of the grid, matching index i of the day
     * arrays in MonthCalendarData.
     */
    List<TextView> listTextView = new ArrayList<>();
    TextView textViewBackground;
    LinearLayout linearLayoutTail;
    TextView textViewYearAndMonth;
    int qqq;

    public NativeYouXunTimeAdapterHolder(View view) {
        super(view);
        listTextView.add((TextView) view.findViewById(R.id.tv_day1));
        listTextView.add((TextView) view.findViewById(R.id.tv_day2));
        listTextView.add((TextView) view.findViewById(R.id.tv_day3));
        listTextView.add((TextView) view.findViewById(R.id.tv_day4));
        listTextView.add((TextView) view.findViewById(R.id.tv_day5));
        listTextView.add((TextView) view.findViewById(R.id.tv_day6));
        listTextView.add((TextView) view.findViewById(R.id.tv_day7));
        listTextView.add((TextView) view.findViewById(R.id.tv_day8));
        listTextView.add((TextView) view.findViewById(R.id.tv_day9));
        listTextView.add((TextView) view.findViewById(R.id.tv_day10));
        listTextView.add((TextView) view.findViewById(R.id.tv_day11));
        listTextView.add((TextView) view.findViewById(R.id.tv_day12));
        listTextView.add((TextView) view.findViewById(R.id.tv_day13));
        listTextView.add((TextView) view.findViewById(R.id.tv_day14));
        listTextView.add((TextView) view.findViewById(R.id.tv_day15));
        listTextView.add((TextView) view.findViewById(R.id.tv_day16));
        listTextView.add((TextView) view.findViewById(R.id.tv_day17));
        listTextView.add((TextView) view.findViewById(R.id.tv_day18));
        listTextView.add((TextView) view.findViewById(R.id.tv_day19));
        listTextView.add((TextView) view.findViewById(R.id.tv_day20));
        listTextView.add((TextView) view.findViewById(R.id.tv_day21));
        listTextView.add((TextView) view.findViewById(R.id.tv_day22));
        listTextView.add((TextView) view.findViewById(R.id.tv_day23));
        listTextView.add((TextView) view.findViewById(R.id.tv_day24));
        listTextView.add((TextView) view.findViewById(R.id.tv_day25));
        listTextView.add((TextView) view.findViewById(R.id.tv_day26));
        listTextView.add((TextView) view.findViewById(R.id.tv_day27));
        listTextView.add((TextView) view.findViewById(R.id.tv_day28));
        listTextView.add((TextView) view.findViewById(R.id.tv_day29));
        listTextView.add((TextView) view.findViewById(R.id.tv_day30));
        listTextView.add((TextView) view.findViewById(R.id.tv_day31));
        listTextView.add((TextView) view.findViewById(R.id.tv_day32));
        listTextView.add((TextView) view.findViewById(R.id.tv_day33));
        listTextView.add((TextView) view.findViewById(R.id.tv_day34));
        listTextView.add((TextView) view.findViewById(R.id.tv_day35));
        listTextView.add((TextView) view.findViewById(R.id.tv_day36));
        listTextView.add((TextView) view.findViewById(R.id.tv_day37));
        listTextView.add((TextView) view.findViewById(R.id.tv_day38));
        listTextView.add((TextView) view.findViewById(R.id.tv_day39));
        listTextView.add((TextView) view.findViewById(R.id.tv_day40));
        listTextView.add((TextView) view.findViewById(R.id.tv_day41));
        listTextView.add((TextView) view.findViewById(R.id.tv_day42));
        textViewBackground = (TextView) view.findViewById(R.id.tv_month);
        linearLayoutTail = (LinearLayout) view.findViewById(R.id.ll_tail);
        textViewYearAndMonth = (TextView) view.findViewById(R.id.tv_yearandmonth);
    }

    public void setData(final MonthCalendarData data, final Context context,
                        final NativeYouXunTimeAdapter adapter, final int position) {
        // getDayShow, getIsOnClick and getIsSelect must each hold at least 42 entries, or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < DAYCOUNT; i++) {

            final TextView tv = listTextView.get(i);
            tv.setText(data.getDayShow()[i]);

            if (data.getIsOnClick()[i] == true) {

                // This copies i for the anonymous listener, which can only capture effectively
                // final locals. position is captured at bind time in the same way.
                final int index = i;

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.setClick(true);
                        // The old flag must be cleared before the selection indices change,
                        // because those indices locate it. Worked example: with the selection at
                        // position 2, cell 10, a tap on position 3, cell 5 sets flag [2][10] to
                        // false and then [3][5] to true. This step assumes the adapter's stored
                        // position and index already point at a valid cell.
                        adapter.getListdata().get(adapter.getSelectPosition()).getIsSelect()[adapter.getSelectIndex()] = false;
                        adapter.setSelectIndex(index);
                        adapter.setSelectPosition(position);
                        adapter.getListdata().get(adapter.getSelectPosition()).getIsSelect()[adapter.getSelectIndex()] = true;
                        // notifyDataSetChanged rebinds every month, so both the old and the new
                        // cell backgrounds refresh, not just the cell in this holder.
                        adapter.notifyDataSetChanged();
                        // isClick is true here, because it was set at the start of this handler.
                        adapter.getOnTextViewClassify().updateTextView(adapter.isClick());
                    }
                });
            } else {
                // The listener must be cleared because holders are recycled. Without this, a cell
                // that was clickable in a previously bound month would keep its old handler and
                // act on that month's position.
                tv.setOnClickListener(null);
            }
            // Both branches set a background for the same recycling reason, so no cell keeps the
            // highlight from an earlier bind.
            if (data.getIsSelect()[i] == true) {
                tv.setBackground(context.getResources().getDrawable(R.drawable.app_background_tv_calendarselect));
            } else {
                tv.setBackgroundColor(context.getResources().getColor(R.color.background_color_Calendarunselect));

            }
        }

        textViewBackground.setText(String.valueOf(data.getMonth()));
        // The int from isShowTailLL is handed to setVisibility unchanged.
        linearLayoutTail.setVisibility(data.isShowTailLL());
        // The heading is the year and the month, each followed by a fixed character.
        textViewYearAndMonth.setText(data.getYear() + "年" + data.getMonth() + "月");
    }
}
