/*
 * Mutable model of one month in a calendar view: a year and month, four arrays for day numbers,
 * shown text, clickable state and selected state, plus an int for the tail. The setters store each
 * array by reference, so later writes by the caller into the same array show through the getters.
 */
package cc.block.one.data;

public class MonthCalendarData {

    private int year;
    private int month;
    /**
     * Defaults to null until setDay is called, as do the other three arrays.
     */
    private int[] day;
    private String[] dayShow;
    private boolean[] isOnClick;
    private boolean[] isSelect;
    // visibility of the month tail
    private int showTailLL;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int[] getDay() {
        return day;
    }

    public void setDay(int[] day) {
        this.day = day;
    }

    public String[] getDayShow() {
        return dayShow;
    }

    public void setDayShow(String[] dayShow) {
        this.dayShow = dayShow;
    }

    public boolean[] getIsOnClick() {
        return isOnClick;
    }

    public void setIsOnClick(boolean[] isOnClick) {
        this.isOnClick = isOnClick;
    }

    public boolean[] getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean[] isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Named like a boolean getter, but it hands back the stored int unchanged.
     */
    public int isShowTailLL() {
        return showTailLL;
    }

    public void setShowTailLL(int showTailLL) {
        this.showTailLL = showTailLL;
    }
}
