/*
 * Holds a list of announcement entries, each with an _id, title, datetime, display_name,
 * exchange_img and home_url string. All fields are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class OptionalAnnouncementData {

    /**
     * Null when not filled; returned without copying.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String title;
        /**
         * A plain string; no date parsing happens here.
         */
        private String datetime;
        private String display_name;
        private String exchange_img;
        private String home_url;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getExchange_img() {
            return exchange_img;
        }

        public String getHome_url() {
            return home_url;
        }
    }
}
