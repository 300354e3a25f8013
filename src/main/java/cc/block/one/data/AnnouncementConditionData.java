/*
 * Holds a list of condition entries, each with an id, a col value and a local add flag that
 * screens read and flip through getAdd and setAdd. getList returns the field as it is, null until
 * it is set.
 */
package cc.block.one.data;

import java.util.List;

public class AnnouncementConditionData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String col;
        // selection state in the condition list
        private boolean add;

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

        public boolean getAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
