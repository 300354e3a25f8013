/*
 * Holds one quick search result of six strings, _id, id, name, symbol, display_name and imgUrl,
 * each with only a getter.
 */
package cc.block.one.data;

public class QuickSearchData {

    private String _id;
    private String id;
    private String name;
    private String symbol;
    private String display_name;
    private String imgUrl;

    public String get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
