/*
 * Realm object with two plain strings, _id and col, both null until set; neither is a primary key,
 * so Realm allows equal values in several records.
 */
package cc.block.one.entity;

import io.realm.RealmObject;

public class FavoriteColumnListBean extends RealmObject {
    private String _id;
    private String col;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCol() {
        return col;
    }

    public void setCol(String col) {
        this.col = col;
    }
}
