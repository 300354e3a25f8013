/*
 * Realm-stored record whose string fields are read and written through plain getters and setters
 * on the fields. _id and id are separate fields, and only _id is the primary key, so id may repeat
 * across records while _id may not.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A watchlist item keyed by _id; isAdd is "yes" while it is in the watchlist.
 */
public class OptionalData extends RealmObject {
    @PrimaryKey
    private String _id;
    private String id;
    private String name;
    private String symbol;
    private String type;
    private String count;
    /**
     * Has a setter but no getter in this class.
     */
    private String isAdd;

    public String getCount() {
        return count;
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

    public String getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
