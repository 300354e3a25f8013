/*
 * Holds a list of tickers that reuses BlockccTicker's nested TickersBean entry type.
 */
package cc.block.one.entity;

import java.util.List;

public class ExchangeTicker {
    private List<BlockccTicker.TickersBean> tickers;

    public List<BlockccTicker.TickersBean> getTickers() {
        return tickers;
    }
}
