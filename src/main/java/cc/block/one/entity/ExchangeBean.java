/*
 * Persists one named entry in Realm keyed by _id, with three independent name strings; the
 * accessors only read and write fields, with no defaults or checks.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExchangeBean extends RealmObject {
    /**
     * Realm keeps _id unique, so storing a second object with an existing _id needs an
     * update-style insert rather than a plain one.
     */
    @PrimaryKey
    private String _id;

    public ExchangeBean() {
    }

    private String display_name;
    private String name;
    private String zhName;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
