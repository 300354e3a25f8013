/*
 * Order book depth as two lists of rows, asks and bids, with each row a list of Double values.
 */
package cc.block.one.data;

import java.util.List;

public class TickerDepthData {

    private List<List<Double>> asks;
    private List<List<Double>> bids;

    public List<List<Double>> getAsks() {
        return asks;
    }

    public List<List<Double>> getBids() {
        return bids;
    }
}
