/*
 * Realm-persisted entry of the column list in InformationColumnData, holding an _id and the col
 * and colEn strings; the accessors only read and write fields, with no checks or defaults, so any
 * value may be null.
 */
package cc.block.one.data;

import io.realm.RealmObject;

public class InformationColumnListBeanData extends RealmObject {

    private String _id;
    private String col;
    private String colEn;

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

    public String getColEn() {
        return colEn;
    }

    public void setColEn(String colEn) {
        this.colEn = colEn;
    }
}
