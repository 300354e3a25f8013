package cc.block.one.data;

import java.util.List;

/**
 * A list of entries, each with a title, a source, a datetime string and a list of image strings.
 * No setters exist.
 */
public class HomePageNoviceCourseDetailListData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String source;
        private String datetime;
        /**
         * This may be null or empty, so check its size before reading images.get(0).
         */
        private List<String> images;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getDatetime() {
            return datetime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
