package cc.block.one.entity;

import java.util.List;

public class BannerList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String url;
        private String src;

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
