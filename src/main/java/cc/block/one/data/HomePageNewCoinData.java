package cc.block.one.data;

import java.util.List;

/**
 * A list of coin listings. Each has names, an exchange, a list of market display names, a trade
 * time, two boolean flags and three boxed Double figures. exchangeString is the only settable
 * field.
 */
public class HomePageNewCoinData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String symbol;
        private String name;
        private String imgUrl;
        private String exchangeName;
        /**
         * This may be null. exchangeString is a separate field that this class does not build from
         * this list.
         */
        private List<String> market_display_name;
        /**
         * As a long, an unset trade time reads as 0.
         */
        private long trade_at;
        private boolean isFirst;
        private boolean onlyDate;
        /**
         * price, change1d and rise are all Double and may be null, so check them before unboxing
         * or formatting.
         */
        private Double price;
        private Double change1d;
        private Double rise;
        // filled in by the app
        private String exchangeString;

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public List<String> getMarket_display_name() {
            return market_display_name;
        }

        public long getTrade_at() {
            return trade_at;
        }

        public boolean isIsFirst() {
            return isFirst;
        }

        public boolean isOnlyDate() {
            return onlyDate;
        }

        public Double getPrice() {
            return price;
        }

        public Double getChange1d() {
            return change1d;
        }

        public Double getRise() {
            return rise;
        }

        public String getExchangeString() {
            return exchangeString;
        }

        public void setExchangeString(String exchangeString) {
            this.exchangeString = exchangeString;
        }
    }
}
