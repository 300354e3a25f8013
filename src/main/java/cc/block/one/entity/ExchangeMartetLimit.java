/*
 * Wraps a list of entries that each carry only an _id and an image URL. It has getters only, and
 * the list is returned as it is stored.
 */
package cc.block.one.entity;

import java.util.List;

public class ExchangeMartetLimit {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String imgUrl;

        public String get_id() {
            return _id;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
