/*
 * Mutable state carried across list requests: a Calendar, the DataBean with paging values, a
 * FavoriteColumn, begin and end time strings, a long time and a no-data counter. The constructor
 * stores the given Calendar and creates an empty DataBean, so getDataBean gives a non-null object
 * until setDataBean is handed null.
 */
package cc.block.one.data;

import cc.block.one.entity.FavoriteColumn;

import java.util.Calendar;

public class NativeYouXunListRequestData {

    /**
     * Stored by reference, so this object and the caller share the same mutable Calendar and a
     * change on either side is seen by both.
     */
    private Calendar calendar;
    private NativeYouXunListData.DataBean dataBean;
    private FavoriteColumn favoriteColumn;
    private String beginTime;
    private String endTime;
    private long time;
    /**
     * Set through setNoDataCount; starts at 0.
     */
    private int noDataCount;

    public NativeYouXunListRequestData(Calendar calendar) {
        this.calendar = calendar;
        // A fresh DataBean has page and pageCount at 0 and a null list.
        dataBean = new NativeYouXunListData.DataBean();
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public NativeYouXunListData.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(NativeYouXunListData.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public FavoriteColumn getFavoriteColumn() {
        return favoriteColumn;
    }

    public void setFavoriteColumn(FavoriteColumn favoriteColumn) {
        this.favoriteColumn = favoriteColumn;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setNoDataCount(int noDataCount) {
        this.noDataCount = noDataCount;
    }

}
