/*
 * One trade of a ticker: side, price, amount and timestamp.
 */
package cc.block.one.data;

public class TickerTradeData {

    // "buy" or "sell"
    private String type;
    /**
     * Boxed, so it can be null when unset, unlike amount and timestamp, which default to zero.
     */
    private Double price;
    private double amount;
    private long timestamp;

    public String getType() {
        return type;
    }

    public Double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
