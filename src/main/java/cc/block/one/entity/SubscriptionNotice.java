/*
 * Read-only reply holding a numeric code and a data object. The data object's list carries entries
 * identified only by an _id string; no class here has setters.
 */
package cc.block.one.entity;

import java.util.List;

public class SubscriptionNotice {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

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

            public String get_id() {
                return _id;
            }
        }
    }
}
