/*
 * Holds one exchange record of four strings, _id, name, display_name and zhName, each with only a
 * getter.
 */
package cc.block.one.data;

public class OptionalRecommendExchangeData {

    private String _id;
    private String name;
    private String display_name;
    private String zhName;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getZhName() {
        return zhName;
    }
}
