/*
 * Read-only list of feedback types, each an _id with display text. length is a separate value kept
 * as given and is not computed from the list.
 */
package cc.block.one.entity;

import java.util.List;

public class UserFeedbackType {
    private int length;
    private List<ListBean> list;

    public int getLength() {
        return length;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String text;

        public String get_id() {
            return _id;
        }

        public String getText() {
            return text;
        }
    }
}
