package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A server address of one type ("api", "data"), keyed by url; DomainUrlDao orders a type by sort.
 */
public class DomainUrl extends RealmObject {
    @PrimaryKey
    private String url;
    private String type;
    private int sort;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
