/*
 * Holds a list of coin projects awaiting listing. Each entry pairs read-only fields (id, symbol,
 * exchange, issue price, market time) with three settable ones: the stare flag and two display
 * strings, which are the only values that can change after the entry is built.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectToBeListedData {

    /**
     * Stays null until assigned, and getList returns this same reference, so callers read and
     * change the one list held here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String symbol;
        private String issue_exchange;
        /**
         * This is a boxed Double, so a missing price stays null, and unboxing it without a check
         * throws NullPointerException.
         */
        private Double issue_price;
        private long market_time;
        // filled in by the app
        private boolean stare;
        private String timeDisplay;
        private String priceDisplay;

        public String get_id() {
            return _id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getIssue_exchange() {
            return issue_exchange;
        }

        public Double getIssue_price() {
            return issue_price;
        }

        public long getMarket_time() {
            return market_time;
        }

        public boolean isStare() {
            return stare;
        }

        public void setStare(boolean stare) {
            this.stare = stare;
        }

        public String getTimeDisplay() {
            return timeDisplay;
        }

        public void setTimeDisplay(String timeDisplay) {
            this.timeDisplay = timeDisplay;
        }

        public String getPriceDisplay() {
            return priceDisplay;
        }

        public void setPriceDisplay(String priceDisplay) {
            this.priceDisplay = priceDisplay;
        }
    }
}
