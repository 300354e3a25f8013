/*
 * Pairs a MarketData and a CurrencyData with an is_visible string that starts as "0".
 */
package cc.block.one.entity;

public class MarketAndCurrency {
    private MarketData marketData;
    private CurrencyData currencyData;
    private String is_visible = "0";

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public MarketData getMarketData() {
        // Creates an empty MarketData on the first read, so this getter never returns null, while
        // getCurrencyData can.
        if (marketData == null)
            marketData = new MarketData();
        return marketData;
    }

    public void setMarketData(MarketData marketData) {
        this.marketData = marketData;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so marketData prints as null if getMarketData was never
        // called.
        return "marketData=" + marketData + " currencyData=" + currencyData + " | ";
    }
}
