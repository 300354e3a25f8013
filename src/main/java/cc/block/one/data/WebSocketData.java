/*
 * Holds a last value and a daily change, both as unparsed strings.
 */
package cc.block.one.data;

public class WebSocketData {

    private String last;
    private String change_daily;

    public String getLast() {
        return last;
    }

    public String getChange_daily() {
        return change_daily;
    }
}
