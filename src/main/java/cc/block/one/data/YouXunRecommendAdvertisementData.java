/*
 * Wraps an ad reply: a list of ad rows, each with type, title, link and image source, plus a list
 * of positions for them.
 */
package cc.block.one.data;

import java.util.List;

public class YouXunRecommendAdvertisementData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        // positions in the content list where the ads go
        private List<Integer> count;
        /**
         * Nothing here makes list the same length as count, so the two can differ in size.
         */
        private List<ListBean> list;

        public List<Integer> getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Free-form string, and no set of allowed values is checked here.
             */
            private String type;
            private String title;
            private String url;
            private String src;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getSrc() {
                return src;
            }
        }
    }
}
