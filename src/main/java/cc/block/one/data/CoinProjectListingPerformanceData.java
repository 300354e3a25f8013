/*
 * Parsed list of coins with their listing results. Each ListBean holds raw values filled by
 * reflection, namely listing time, issue price, current price and rise, which have getters only.
 * Next to them sit four display strings and an int background value with setters, so formatted
 * text is stored beside the raw numbers it comes from.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectListingPerformanceData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String symbol;
        private String imgUrl;
        /**
         * A primitive long, so an absent time reads 0.
         */
        private long listingTime;
        /**
         * issuePrice and price are Double and can be null; for example getPrice() /
         * getIssuePrice() throws NullPointerException on unboxing when either is null.
         */
        private Double issuePrice;
        private Double price;
        /**
         * rise comes as a String, not a number.
         */
        private String rise;
        // filled in by the app
        private String timeDisplay;
        private String priceDisplay;
        private String nowPriceDisplay;
        private String riseDisplay;
        /**
         * An int that reads 0 until setRiseBackground runs.
         */
        private int riseBackground;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getListingTime() {
            return listingTime;
        }

        public Double getIssuePrice() {
            return issuePrice;
        }

        public Double getPrice() {
            return price;
        }

        public String getRise() {
            return rise;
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

        public String getNowPriceDisplay() {
            return nowPriceDisplay;
        }

        public void setNowPriceDisplay(String nowPriceDisplay) {
            this.nowPriceDisplay = nowPriceDisplay;
        }

        public String getRiseDisplay() {
            return riseDisplay;
        }

        public void setRiseDisplay(String riseDisplay) {
            this.riseDisplay = riseDisplay;
        }

        public int getRiseBackground() {
            return riseBackground;
        }

        public void setRiseBackground(int riseBackground) {
            this.riseBackground = riseBackground;
        }
    }
}
