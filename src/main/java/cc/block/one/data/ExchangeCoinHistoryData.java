package cc.block.one.data;

import java.util.List;

/**
 * Wraps a list of trade records, each with symbol, name, image, a long trade time, a volume string
 * and two boxed Double figures. No setters exist.
 */
public class ExchangeCoinHistoryData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String symbol;
        private String name;
        private String imgUrl;
        private long tradedAt;
        private String volume;
        /**
         * percent and rise are Double, not double, so either may be null and must be checked
         * before arithmetic or unboxing.
         */
        private Double percent;
        private Double rise;

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getTradedAt() {
            return tradedAt;
        }

        public String getVolume() {
            return volume;
        }

        public Double getPercent() {
            return percent;
        }

        public Double getRise() {
            return rise;
        }
    }
}
