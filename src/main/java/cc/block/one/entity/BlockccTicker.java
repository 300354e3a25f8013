/*
 * Holds a ticker reply: a count and a list of per-pair market rows, each row giving a coin on one
 * exchange with its prices, 1-day change and range, ask and bid, volumes, flows and a chart flag.
 * Nearly every figure is kept as text, so readers parse it where they need a number. The outer
 * object is read-only here. The rows expose setters for a subset of display fields, so code can
 * change those after a row is built.
 */
package cc.block.one.entity;

import java.util.List;

public class BlockccTicker {
    /**
     * Defaults to 0 when never set, and nothing here ties it to the size of tickers, so the two
     * can disagree.
     */
    private int length;
    /**
     * May be null when the reply carries no rows; the getter hands out this same list, so edits
     * through it change this object.
     */
    private List<TickersBean> tickers;

    public int getLength() {
        return length;
    }

    public List<TickersBean> getTickers() {
        return tickers;
    }

    /**
     * Only _id, the two symbols, the three exchange names, display_pair_name, price, native_price,
     * change1d, percent, volume and enableKline have setters; every other field stays as first
     * filled.
     */
    public static class TickersBean {
        private String _id;
        private String coin_id;
        private String coin_symbol;
        private String base_symbol;
        private String exchange_id;
        private String exchange_name;
        private String exchange_display_name;
        private String exchange_zh_name;
        private String display_pair_name;
        private String dataCenter_pair_name;
        /**
         * Held as text, not a number: turning "0.5" into 0.5 needs a parse, and a null or
         * non-numeric value makes Double.parseDouble throw.
         */
        private String price;
        private String native_price;
        private String open_price_usd;
        private String change1d;
        private String percent;
        private String high1d;
        private String low1d;
        private String ask;
        private String bid;
        private String amount;
        private String volume;
        private String expected_volume;
        private String inflow_1d;
        private String outflow_1d;
        /**
         * Also text; any conversion to a time value is left to the reader.
         */
        private String timestamps;
        /**
         * A primitive, so a row that never sets it reads false.
         */
        private boolean enableKline;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getCoin_id() {
            return coin_id;
        }

        public String getCoin_symbol() {
            return coin_symbol;
        }

        public void setCoin_symbol(String coin_symbol) {
            this.coin_symbol = coin_symbol;
        }

        public String getBase_symbol() {
            return base_symbol;
        }

        public void setBase_symbol(String base_symbol) {
            this.base_symbol = base_symbol;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public void setExchange_name(String exchange_name) {
            this.exchange_name = exchange_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public void setExchange_display_name(String exchange_display_name) {
            this.exchange_display_name = exchange_display_name;
        }

        public String getExchange_zh_name() {
            return exchange_zh_name;
        }

        public void setExchange_zh_name(String exchange_zh_name) {
            this.exchange_zh_name = exchange_zh_name;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public void setDisplay_pair_name(String display_pair_name) {
            this.display_pair_name = display_pair_name;
        }

        public String getDataCenter_pair_name() {
            return dataCenter_pair_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNative_price() {
            return native_price;
        }

        public void setNative_price(String native_price) {
            this.native_price = native_price;
        }

        public String getOpen_price_usd() {
            return open_price_usd;
        }

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getHigh1d() {
            return high1d;
        }

        public String getLow1d() {
            return low1d;
        }

        public String getAsk() {
            return ask;
        }

        public String getBid() {
            return bid;
        }

        public String getAmount() {
            return amount;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getExpected_volume() {
            return expected_volume;
        }

        public String getInflow_1d() {
            return inflow_1d;
        }

        public String getOutflow_1d() {
            return outflow_1d;
        }

        public String getTimestamps() {
            return timestamps;
        }

        public boolean isEnableKline() {
            return enableKline;
        }

        public void setEnableKline(boolean enableKline) {
            this.enableKline = enableKline;
        }
    }
}
