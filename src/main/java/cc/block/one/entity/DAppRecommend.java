/*
 * Holds a list of recommended links, each a read-only title, home_url and a single imageUrl
 * string, not the list that DAppNewestList uses.
 */
package cc.block.one.entity;

import java.util.List;

public class DAppRecommend {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String home_url;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getHome_url() {
            return home_url;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
