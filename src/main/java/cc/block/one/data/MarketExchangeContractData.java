package cc.block.one.data;

import java.util.List;

/**
 * A list of groups, each pairing a symbol with its ticker rows of type
 * MarketContractData.ListBean, so one ticker class serves both the flat lists and the grouped
 * lists.
 */
public class MarketExchangeContractData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String symbol;
        private List<MarketContractData.ListBean> tickers;

        public String getSymbol() {
            return symbol;
        }

        public List<MarketContractData.ListBean> getTickers() {
            return tickers;
        }
    }
}
