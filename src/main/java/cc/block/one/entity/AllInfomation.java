/*
 * Holds a list of information items, each with id, type, title, content, description, source and
 * timestamps, all as strings.
 */
package cc.block.one.entity;

import java.util.List;

public class AllInfomation {
    /**
     * Null until set, because the class has neither a setter nor an initializer.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        /**
         * type is a plain string, and no set of values is checked here.
         */
        private String type;
        private String title;
        private String content;
        private String description;
        private String from;
        private String timestamps;

        public String get_id() {
            return _id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getFrom() {
            return from;
        }

        public String getTimestamps() {
            return timestamps;
        }
    }
}
