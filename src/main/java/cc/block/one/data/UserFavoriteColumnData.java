/*
 * Wraps a user's favorite columns in a data object whose list rows each pair an _id with a col
 * string.
 */
package cc.block.one.data;

import java.util.List;

public class UserFavoriteColumnData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String _id;
            /**
             * Kept as a plain string, and nothing here checks its value.
             */
            private String col;

            public String get_id() {
                return _id;
            }

            public String getCol() {
                return col;
            }
        }
    }
}
