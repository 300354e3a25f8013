/*
 * Mutable row pairing a buy side and a sell side, each with a price, count and percent kept as
 * display strings. Every field starts null and changes only through its setter, so a row whose
 * sell side was never set returns null from all three sell getters.
 */
package cc.block.one.data;

public class TransactionPairsAdapterData {

    private String buyPrice;
    private String buyCount;
    /**
     * A string, so any percent sign or rounding is up to the caller.
     */
    private String buyPercent;
    private String sellPrice;
    private String sellCount;
    private String sellPercent;

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getBuyPercent() {
        return buyPercent;
    }

    public void setBuyPercent(String buyPercent) {
        this.buyPercent = buyPercent;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getSellPercent() {
        return sellPercent;
    }

    public void setSellPercent(String sellPercent) {
        this.sellPercent = sellPercent;
    }
}
