/*
 * Holds a list of notice entries, each with an _id, title, home_url, timestamp string and a nested
 * exchange record. That record is described by name, zhName, display_name and imgUrl. All members
 * are getter-only.
 */
package cc.block.one.entity;

import java.util.List;

public class NoticeFavorite {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String _id;
        private String title;
        private String home_url;
        /**
         * timestamp is kept as a string, and no format is checked here.
         */
        private String timestamp;
        /**
         * exchange may be null if unset, so getExchange().getName() needs a null check.
         */
        private ExchangeBean exchange;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getHome_url() {
            return home_url;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public ExchangeBean getExchange() {
            return exchange;
        }

        public static class ExchangeBean {
            private String name;
            private String zhName;
            private String display_name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getZhName() {
                return zhName;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
