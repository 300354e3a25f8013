/*
 * Holds a list of news flash entries with id, title, content, datetime, an importance flag,
 * images, a source, two URL strings and an article description and cover. All fields are private
 * and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class NewsFlashListData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String title;
        private String content;
        /**
         * Kept as a raw string; nothing here parses it into a date.
         */
        private String datetime;
        /**
         * Primitive boolean, so an entry without it reads false.
         */
        private boolean importance;
        /**
         * Null when not set; the getter returns the list itself.
         */
        private List<String> images;
        private String source;
        private String detail_url;
        private String home_url;
        private String article_description;
        private String article_cover;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public boolean isImportance() {
            return importance;
        }

        public List<String> getImages() {
            return images;
        }

        public String getSource() {
            return source;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getHome_url() {
            return home_url;
        }

        public String getArticle_description() {
            return article_description;
        }

        public String getArticle_cover() {
            return article_cover;
        }
    }
}
