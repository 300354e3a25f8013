/*
 * One coin's position in a portfolio: its price, count, cost, net and profit as text, the coin
 * itself, the owning portfolio by _id, and a list of records. Each record in list names its coin,
 * a base symbol and an exchange through nested types. A caller walks getList(), then calls
 * getCoin(), getBaseSymbol() or getExchange() on each row, and any of these may return null.
 */
package cc.block.one.entity;

import java.util.List;

public class PortifolioTickerInfo {
    private String price;
    private String count;
    private String cost;
    private String net;
    private String profit;
    private CoinBean coin;
    private PortfolioBean portfolio;
    private List<ListBean> list;

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getCost() {
        return cost;
    }

    public String getNet() {
        return net;
    }

    public String getProfit() {
        return profit;
    }

    public CoinBean getCoin() {
        return coin;
    }

    public PortfolioBean getPortfolio() {
        return portfolio;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CoinBean {
        private String _id;
        private String symbol;
        private String price;
        private String change1d;

        public String get_id() {
            return _id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getPrice() {
            return price;
        }

        public String getChange1d() {
            return change1d;
        }
    }

    /**
     * Keeps only the portfolio's _id.
     */
    public static class PortfolioBean {
        private String _id;

        public String get_id() {
            return _id;
        }
    }

    public static class ListBean {
        private String price;
        private String count;
        private String createTime;
        private String address;
        private String remark;
        /**
         * type is a boolean, so isType returns false both for a stored false and for a value never
         * set.
         */
        private boolean type;
        /**
         * ListBean declares no CoinBean of its own, so this resolves to
         * PortifolioTickerInfo.CoinBean, the same type as the top-level coin field, and each row
         * also exposes price and change1d.
         */
        private CoinBean coin;
        private BaseSymbolBean baseSymbol;
        private ExchangeBean exchange;

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isType() {
            return type;
        }

        public CoinBean getCoin() {
            return coin;
        }

        public BaseSymbolBean getBaseSymbol() {
            return baseSymbol;
        }

        public ExchangeBean getExchange() {
            return exchange;
        }

        public static class BaseSymbolBean {
            private String symbol;

            public String getSymbol() {
                return symbol;
            }
        }

        /**
         * Holds both name and zhName, and the caller chooses which one to show.
         */
        public static class ExchangeBean {
            private String name;
            private String zhName;

            public String getName() {
                return name;
            }

            public String getZhName() {
                return zhName;
            }
        }
    }
}
