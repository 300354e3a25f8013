package cc.block.one.data;

import java.util.List;

/**
 * A list of items, each with a source id, a title, a datetime string and a column holding zh and
 * en labels. No setters exist.
 */
public class HomePageFmData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String fromId;
        private String title;
        /**
         * Here datetime is a String rather than the long used in several sibling classes, so it
         * must be parsed before any time comparison.
         */
        private String datetime;
        private ColumnBean column;

        public String getFromId() {
            return fromId;
        }

        public String getTitle() {
            return title;
        }

        public String getDatetime() {
            return datetime;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public static class ColumnBean {

            private String zh;
            private String en;

            public String getZh() {
                return zh;
            }

            public String getEn() {
                return en;
            }
        }
    }
}
