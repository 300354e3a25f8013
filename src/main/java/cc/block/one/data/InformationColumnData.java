/*
 * Realm-persisted record holding a count and a list of column entries stored as
 * InformationColumnListBeanData rows. It also has a plain nested ListBean with the same three
 * string fields, which Realm does not store.
 */
package cc.block.one.data;

import io.realm.RealmList;
import io.realm.RealmObject;

public class InformationColumnData extends RealmObject implements Cloneable {

    /**
     * Set separately from the list and never derived from list.size() here, so the two can
     * disagree.
     */
    private int count;
    private RealmList<InformationColumnListBeanData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public RealmList<InformationColumnListBeanData> getList() {
        return list;
    }

    public void setList(RealmList<InformationColumnListBeanData> list) {
        this.list = list;
    }

    /**
     * Delegates to the inherited clone, which copies fields shallowly, so the copy shares the same
     * list reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static class ListBean {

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
}
