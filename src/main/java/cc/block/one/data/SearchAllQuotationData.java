/*
 * Holds a coin search result list with a timestamp; each coin has id, name and image strings plus
 * price and change1d. All fields are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class SearchAllQuotationData {

    /**
     * Primitive long, so an unset value reads 0.
     */
    private long timestamp;
    private List<ListBean> list;

    public long getTimestamp() {
        return timestamp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String id;
        private String name;
        private String zhName;
        private String symbol;
        private String imgUrl;
        /**
         * price and change1d are boxed Double and are null when unset, so they need a null check
         * before unboxing or formatting.
         */
        private Double price;
        private Double change1d;

        public String get_id() {
            return _id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getZhName() {
            return zhName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Double getPrice() {
            return price;
        }

        public Double getChange1d() {
            return change1d;
        }
    }
}
