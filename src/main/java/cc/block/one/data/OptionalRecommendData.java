/*
 * Holds two recommendation lists, coins and tickers, each entry made only of strings. All fields
 * are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class OptionalRecommendData {

    private List<CoinsBean> coins;
    private List<TickersBean> tickers;

    public List<CoinsBean> getCoins() {
        return coins;
    }

    public List<TickersBean> getTickers() {
        return tickers;
    }

    public static class CoinsBean {

        private String _id;
        /**
         * Both _id and id are kept as separate strings, and nothing here links the two.
         */
        private String id;
        private String name;
        private String symbol;
        private String zhName;

        public String get_id() {
            return _id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getZhName() {
            return zhName;
        }
    }

    /**
     * A ticker entry: a pair name plus the exchange's display and zh names.
     */
    public static class TickersBean {

        private String _id;
        private String display_pair_name;
        private String exchange_display_name;
        private String exchange_zh_name;

        public String get_id() {
            return _id;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public String getExchange_zh_name() {
            return exchange_zh_name;
        }
    }
}
