/*
 * Read-only list of entries, each with an _id, a name and a cover string. The list and every field
 * stay null when they are not filled.
 */
package cc.block.one.entity;

import java.util.List;

public class YouXunBossInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String name;
        private String cover;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
