package cc.block.one.data;

/**
 * Read-only key, name and image URL. With no setters, the values never change through this class.
 */
public class ContractTypeData {

    private String key;
    private String name;
    private String imgUrl;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
