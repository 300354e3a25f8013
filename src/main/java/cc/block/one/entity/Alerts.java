/*
 * The outer class holds nothing. Its nested row type carries one alert with id, title, content,
 * source, timestamps, and up and down counts.
 */
package cc.block.one.entity;

public class Alerts {
    public static class ListBean {
        private String _id;
        private String title;
        private String content;
        private String from;
        /**
         * Timestamps and both counts are strings, so any numeric use needs parsing and must allow
         * for null.
         */
        private String timestamps;
        private String up_counts;
        private String down_counts;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFrom() {
            return from;
        }

        public String getTimestamps() {
            return timestamps;
        }

        public String getUp_counts() {
            return up_counts;
        }

        public String getDown_counts() {
            return down_counts;
        }
    }
}
