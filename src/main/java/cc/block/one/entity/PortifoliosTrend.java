/*
 * One point of a trend: a net value and its timestamp, both kept as text.
 */
package cc.block.one.entity;

public class PortifoliosTrend {
    private String net;
    private String timestamp;

    public String getNet() {
        return net;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
