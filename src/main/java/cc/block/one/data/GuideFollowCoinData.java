package cc.block.one.data;

/**
 * A coin offered in the follow guide, holding two id fields (_id and id) side by side and one
 * mutable add flag. Nothing here links the two ids.
 */
public class GuideFollowCoinData {

    private String _id;
    private String id;
    private String symbol;
    private String name;
    private String zhName;
    // selection state in the guide
    private boolean add;

    public String get_id() {
        return _id;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public String getZhName() {
        return zhName;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
