package cc.block.one.data;

import java.util.List;

/**
 * A list of contract ticker rows, each with exchange, pair, a kline flag, price, coin price,
 * volume and change. price and volume have setters alongside coinSymbol, formatPair and itemType,
 * so a row can be re-formatted or re-typed after it is built. MarketExchangeContractData and
 * MarketExchangeContractWithTypeData reuse this ListBean.
 */
public class MarketContractData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String exchange_name;
        private String pairName;
        private boolean enableKline;
        /**
         * Price and volume are Strings, so setPrice and setVolume replace the whole text; no
         * numeric value is kept beside them.
         */
        private String price;
        private String coinPrice;
        private String volume;
        private String change1d;
        // filled in by the app
        private String coinSymbol;
        private String formatPair;
        // 1 ticker row, 2 coin label row
        private int itemType;

        public String get_id() {
            return _id;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public String getPairName() {
            return pairName;
        }

        public boolean getEnableKline() {
            return enableKline;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCoinPrice() {
            return coinPrice;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getChange1d() {
            return change1d;
        }

        public String getCoinSymbol() {
            return coinSymbol;
        }

        public void setCoinSymbol(String coinSymbol) {
            this.coinSymbol = coinSymbol;
        }

        public String getFormatPair() {
            return formatPair;
        }

        public void setFormatPair(String formatPair) {
            this.formatPair = formatPair;
        }

        /**
         * A row never given a type returns 0, which matches neither of the two coded row types.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
