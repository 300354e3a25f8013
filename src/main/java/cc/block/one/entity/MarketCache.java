/*
 * Realm row holding a list of Ticker objects under a string key.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MarketCache extends RealmObject {
    @PrimaryKey private String id;
    private RealmList<Ticker> list;

    public MarketCache() {
        this.id = "";
        this.list = new RealmList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<Ticker> getList() {
        return list;
    }

    public void setList(RealmList<Ticker> list) {
        // Copies the elements into a new list, so later adds or removes on the caller's list do
        // not change this row's list.
        RealmList<Ticker> tempList = new RealmList<>();
        tempList.addAll(list);
        this.list = tempList;
    }
}
