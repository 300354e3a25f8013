/*
 * Holds a search reply split into two lists, coins and exchanges. Each row carries a column id
 * next to its own _id and display fields. There are no setters, so nothing in these classes writes
 * the fields, and they stay null until something sets them by reflection. Either list stays null
 * when it is never set.
 */
package cc.block.one.data;

import java.util.List;

public class SearchColumnData {

    private List<CoinBean> coin;
    private List<ExchangeBean> exchange;

    public List<CoinBean> getCoin() {
        return coin;
    }

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public static class CoinBean {

        // the column id
        private String id;
        private String _id;
        /**
         * coin_id is a third identifier, and nothing here ties it to id or _id.
         */
        private String coin_id;
        private String symbol;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String get_id() {
            return _id;
        }

        public String getCoin_id() {
            return coin_id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Mirrors CoinBean, with name and display_name in place of coin_id and symbol.
     */
    public static class ExchangeBean {

        // the column id
        private String id;
        private String _id;
        private String name;
        private String display_name;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
