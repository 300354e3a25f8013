package cc.block.one.data;

import java.util.List;

/**
 * A list of coin rows, each with symbol, two names, an image, a boxed price and two volume
 * strings. All fields are read-only.
 */
public class HomePageDealChartsData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String symbol;
        private String name;
        private String zhName;
        private String imgUrl;
        /**
         * As a Double, this is null when the price is missing. volumeSize and volume_ex are text
         * and are never checked against it.
         */
        private Double price;
        private String volumeSize;
        private String volume_ex;

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }

        public String getZhName() {
            return zhName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Double getPrice() {
            return price;
        }

        public String getVolumeSize() {
            return volumeSize;
        }

        public String getVolume_ex() {
            return volume_ex;
        }
    }
}
