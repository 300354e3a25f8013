/*
 * Holds notices as a count in length plus a list of ListBean entries. Each entry has _id, title,
 * content, display_name, from, home_url, imageUrl and timestamp, all strings. Every ListBean field
 * except title has a setter.
 */
package cc.block.one.entity;

import java.util.List;

public class NoticeList {
    /**
     * length is a separate int, not computed from list, so it can differ from list.size(), and it
     * reads 0 when unset.
     */
    private int length;
    private List<ListBean> list;

    public int getLength() {
        return length;
    }

    public List<ListBean> getList() {
        // getList returns the stored list itself, so a caller's edits change this object, and it
        // is null if never set.
        return list;
    }

    public static class ListBean {
        private String _id;
        /**
         * title is getter-only, so an entry's title cannot be replaced through this class once
         * filled.
         */
        private String title;
        private String content;
        private String display_name;
        private String from;
        private String home_url;
        private String imageUrl;
        private String timestamp;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getHome_url() {
            return home_url;
        }

        public void setHome_url(String home_url) {
            this.home_url = home_url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
