/*
 * Holds a ticker search result list with a timestamp; each ticker has a pair name, three exchange
 * name strings, an enableKline flag, price and change1d. All fields are private and have only
 * getters.
 */
package cc.block.one.data;

import java.util.List;

public class SearchAllQuotationTickerData {

    /**
     * Primitive long, so an unset value reads 0.
     */
    private long timestamp;
    private List<ListBean> list;

    public long getTimestamp() {
        return timestamp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String display_pair_name;
        private String exchange_name;
        private String exchange_zh_name;
        private String exchange_display_name;
        /**
         * Primitive boolean, so a ticker without it reads false.
         */
        private boolean enableKline;
        /**
         * price and change1d are boxed Double and are null when unset, so a null check is needed
         * before unboxing.
         */
        private Double price;
        private Double change1d;

        public String get_id() {
            return _id;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public String getExchange_zh_name() {
            return exchange_zh_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public boolean isEnableKline() {
            return enableKline;
        }

        public Double getPrice() {
            return price;
        }

        public Double getChange1d() {
            return change1d;
        }
    }
}
