/*
 * Name and value pair, filled only by reflection since it has no setters.
 */
package cc.block.one.data;

public class CalendarAllTabData {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
