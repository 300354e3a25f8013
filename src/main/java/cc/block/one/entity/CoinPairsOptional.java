/*
 * Holds a list of pairings, each tying one coin, one ticker and one exchange record together.
 * Every class here is read-only: the fields have only getters, and nothing in these classes
 * assigns them. Any of the three parts of a pairing may be null, so a chained read such as
 * getCoin().getSymbol() needs a null check at each step.
 */
package cc.block.one.entity;

import java.util.List;

public class CoinPairsOptional {
    /**
     * Null when absent; the getter returns this same list rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The ticker carries its own coin_id and exchange_display_name; nothing here checks that they
     * agree with the sibling coin and exchange.
     */
    public static class ListBean {
        private CoinBean coin;
        private TickerBean ticker;
        private ExchangeBean exchange;

        public CoinBean getCoin() {
            return coin;
        }

        public TickerBean getTicker() {
            return ticker;
        }

        public ExchangeBean getExchange() {
            return exchange;
        }

        public static class CoinBean {
            private String _id;
            private String id;
            private String symbol;
            private String zhName;

            public String get_id() {
                return _id;
            }

            public String getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getZhName() {
                return zhName;
            }
        }

        public static class TickerBean {
            private String _id;
            private String coin_id;
            private String display_pair_name;
            private String exchange_display_name;

            public String get_id() {
                return _id;
            }

            public String getCoin_id() {
                return coin_id;
            }

            public String getDisplay_pair_name() {
                return display_pair_name;
            }

            public String getExchange_display_name() {
                return exchange_display_name;
            }
        }

        /**
         * Holds separate name, display_name and zhName strings; picking one for display is up to
         * the reader.
         */
        public static class ExchangeBean {
            private String _id;
            private String name;
            private String display_name;
            private String zhName;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public String getZhName() {
                return zhName;
            }
        }
    }
}
