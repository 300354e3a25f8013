/*
 * Holds a list of project updates, each with content, two URLs, a datetime, a timeDisplay string
 * and a nested project carrying symbol and names. No setters exist here, so nothing in this file
 * changes an entry after it is built.
 */
package cc.block.one.data;

import java.util.List;

public class CoinProjectTrackData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String content;
        private String detail_url;
        private String imgUrl;
        /**
         * As a long it reads as 0 when never assigned, so 0 cannot be told apart from an absent
         * time.
         */
        private long datetime;
        private String timeDisplay;
        /**
         * This may be null, so a chain such as getProject().getSymbol() needs a null check first.
         */
        private ProjectBean project;

        public String get_id() {
            return _id;
        }

        public String getContent() {
            return content;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getDatetime() {
            return datetime;
        }

        public String getTimeDisplay() {
            return timeDisplay;
        }

        public ProjectBean getProject() {
            return project;
        }

        public static class ProjectBean {

            private String symbol;
            private String name;
            private String zh_name;

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getZh_name() {
                return zh_name;
            }
        }
    }
}
