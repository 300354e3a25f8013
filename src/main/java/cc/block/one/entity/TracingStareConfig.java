/*
 * Read-only tree of three alert groups: coin price, ticker price and exchange notices. Each group
 * wraps a list of items, and a caller walks it top-down, for example
 * getTICKER_PRICE_ALERTS().getTicker().getList(), then each item's tickers. Every getter only
 * returns its field, so any level left unfilled comes back null and each step of a chain needs a
 * null check. The three ItemBean classes share a simple name but are distinct nested types, so
 * references must name the enclosing bean.
 */
package cc.block.one.entity;

import java.util.List;

public class TracingStareConfig {
    private CoinPriceAlertsBean COIN_PRICE_ALERTS;
    private TickerPriceAlertsBean TICKER_PRICE_ALERTS;
    private ExchangeNoticeBean EXCHANGE_NOTICE;

    public CoinPriceAlertsBean getCOIN_PRICE_ALERTS() {
        return COIN_PRICE_ALERTS;
    }

    public TickerPriceAlertsBean getTICKER_PRICE_ALERTS() {
        return TICKER_PRICE_ALERTS;
    }

    public ExchangeNoticeBean getEXCHANGE_NOTICE() {
        return EXCHANGE_NOTICE;
    }

    /**
     * Coin branch path: getCoin().getList(), then each ItemBean's getCoin().getSymbol(); the
     * symbol is the only value this branch yields.
     */
    public static class CoinPriceAlertsBean {
        private CoinListBean coin;

        public CoinListBean getCoin() {
            return coin;
        }

        public static class CoinListBean {
            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }

            public static class ItemBean {
                private CoinBean coin;

                public CoinBean getCoin() {
                    return coin;
                }

                public static class CoinBean {
                    private String symbol;

                    public String getSymbol() {
                        return symbol;
                    }
                }
            }
        }
    }

    /**
     * Ticker branch path: getTicker().getList(), then each item's timestamp, change and list of
     * pairs.
     */
    public static class TickerPriceAlertsBean {
        private TickerListBean ticker;

        public TickerListBean getTicker() {
            return ticker;
        }

        public static class TickerListBean {
            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }

            public static class ItemBean {
                /**
                 * timestamp and change are text, not numbers, so a caller that compares, sorts or
                 * signs them must parse them itself and handle null.
                 */
                private String timestamp;
                private String change;
                /**
                 * One alert item can name several pairs, each with its exchange's display name one
                 * level deeper in ExchangeIdBean.
                 */
                private List<TickersBean> tickers;

                public String getTimestamp() {
                    return timestamp;
                }

                public String getChange() {
                    return change;
                }

                public List<TickersBean> getTickers() {
                    return tickers;
                }

                public static class TickersBean {
                    private String display_pair_name;
                    private ExchangeIdBean exchange_id;

                    public String getDisplay_pair_name() {
                        return display_pair_name;
                    }

                    public ExchangeIdBean getExchange_id() {
                        return exchange_id;
                    }

                    public static class ExchangeIdBean {
                        private String display_name;

                        public String getDisplay_name() {
                            return display_name;
                        }
                    }
                }
            }
        }
    }

    /**
     * Exchange branch path: getExchange().getList(), whose items hold only an _id string and
     * nothing to display by themselves.
     */
    public static class ExchangeNoticeBean {
        private ExchangeListBean exchange;

        public ExchangeListBean getExchange() {
            return exchange;
        }

        public static class ExchangeListBean {
            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }

            public static class ItemBean {
                private String _id;

                public String get_id() {
                    return _id;
                }
            }
        }
    }
}
