/*
 * Carries a list of column articles, each with a title, home page link, author name, a datetime
 * and a list of image urls.
 */
package cc.block.one.data;

import java.util.List;

public class SpecialColumnListData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String home_url;
        private String author_name;
        /**
         * Kept as an unparsed string, and nothing here checks its format.
         */
        private String datetime;
        private List<String> images;

        public String getTitle() {
            return title;
        }

        public String getHome_url() {
            return home_url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getDatetime() {
            return datetime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
