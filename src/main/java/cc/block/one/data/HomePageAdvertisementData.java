package cc.block.one.data;

import java.util.List;

/**
 * A list of advertisements, each an image source, a link URL and an int weight. Nothing here sorts
 * or picks entries by weight.
 */
public class HomePageAdvertisementData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String src;
        private String url;
        private int weight;

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }

        public int getWeight() {
            return weight;
        }
    }
}
