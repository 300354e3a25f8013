/*
 * Holds one price kept as a String, not a number; getter only.
 */
package cc.block.one.entity;

public class LineChartPrice {
    private String price;

    public String getPrice() {
        return price;
    }
}
