/*
 * Lists month entries from MonthCalendarData in a RecyclerView and turns the current selection
 * into a date. The selection is two numbers set from outside. selectPosition picks the month entry
 * and selectIndex picks a day from that entry's getDay array. Each holder gets this adapter and
 * its position when bound, so it can read and set them. getDateString and getDateLong both read
 * that pair, so it must point at an existing entry and day before either is called.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.NativeYouXunTimeAdapterHolder;
import cc.block.one.blockcc_interface.OnTextViewClassify;
import cc.block.one.data.MonthCalendarData;

import java.util.Calendar;
import java.util.List;

public class NativeYouXunTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MonthCalendarData> listdata;
    Context mContext;
    boolean isClick;
    OnTextViewClassify onTextViewClassify;
    int selectPosition;
    int selectIndex;
    int qqqq;

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }

    public OnTextViewClassify getOnTextViewClassify() {
        return onTextViewClassify;
    }

    public void setOnTextViewClassify(OnTextViewClassify onTextViewClassify) {
        this.onTextViewClassify = onTextViewClassify;
    }

    public List<MonthCalendarData> getListdata() {
        return listdata;
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public NativeYouXunTimeAdapter(List<MonthCalendarData> listdata, Context mContext) {
        this.listdata = listdata;
        this.mContext = mContext;
        isClick = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_monthcalendar, parent, false);
        return new NativeYouXunTimeAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NativeYouXunTimeAdapterHolder) holder).setData(listdata.get(position), mContext, this, position);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public String getDateString() {
        // The year appears only when it differs from the current one: month 3 with day 15 gives
        // 3月15日, while a different year Y gives Y年3月15日.
        if (Calendar.getInstance().get(Calendar.YEAR) != listdata.get(selectPosition).getYear()) {
            return (String.valueOf(listdata.get(selectPosition).getYear() + "年" + listdata.get(selectPosition).getMonth()) + "月"
                    + String.valueOf(listdata.get(selectPosition).getDay()[selectIndex]) + "日");

        } else {
            return (String.valueOf(listdata.get(selectPosition).getMonth()) + "月"
                    + String.valueOf(listdata.get(selectPosition).getDay()[selectIndex]) + "日");
        }
    }

    public Long getDateLong() {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence getMonth() - 1, so month 3 maps to index 2; hour,
        // minute, second and millisecond are zeroed, giving local midnight at the start of the
        // chosen day.
        cal.set(listdata.get(selectPosition).getYear(), listdata.get(selectPosition).getMonth() - 1, listdata.get(selectPosition).getDay()[selectIndex], 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
