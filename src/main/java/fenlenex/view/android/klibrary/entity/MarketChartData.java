/*
 * Plain mutable holder for one candlestick period, filled through setters and read through
 * getters, with no validation and no derived values.
 */
package fenlenex.view.android.klibrary.entity;

/**
 * One k-line period: start time in seconds, open, high, low and close prices, and volume.
 */
public class MarketChartData {
    /**
     * Seconds since the epoch; KView multiplies by 1000 before formatting it as a date.
     */
    private long time;
    /**
     * The prices and volume are boxed Doubles, so an unset one is null, and any caller that
     * unboxes it for arithmetic needs it set first.
     */
    private Double openPrice;
    private Double highPrice;
    private Double lowPrice;
    private Double closePrice;
    private Double vol;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }

    public Double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(Double highPrice) {
        this.highPrice = highPrice;
    }

    public Double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(Double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Double getVol() {
        return vol;
    }

    public void setVol(Double vol) {
        this.vol = vol;
    }
}
