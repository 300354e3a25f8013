/*
 * Wraps a list of coin entries. Each ListBean holds ids, names, price, change1d, volume_ex,
 * listing price and listing time as strings, plus a nested listing exchange and a list of
 * concepts. firstEx, firstConcepts, changeRateImage, rateImage, volumDoll and beforeToday are
 * set-only.
 */
package cc.block.one.entity;

import java.util.List;

public class NewCoin {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * _id and id are separate fields with separate setters, and nothing here ties one to the
     * other.
     */
    public static class ListBean {
        private String _id;
        private String id;
        private String name;
        private String zhName;
        private String symbol;
        private String price;
        private String change1d;
        private String volume_ex;
        private String listingPrice;
        private String listingTime;
        /**
         * listingEx is a nested ListingExBean that is null when unset, so
         * getListingEx().getDisplay_name() needs a null check first.
         */
        private ListingExBean listingEx;
        /**
         * getConcepts returns this list itself, not a copy, so a caller that edits it changes the
         * entry. The list may also be null or empty.
         */
        private List<ConceptsBean> concepts;
        /**
         * firstEx and firstConcepts are plain strings with setters only, and nothing here keeps
         * them in step with listingEx or concepts.
         */
        private String firstEx;
        private String firstConcepts;
        /**
         * changeRateImage, rateImage and volumDoll are set-only ints that read 0 until set, and
         * beforeToday reads false until set.
         */
        private int changeRateImage;
        private int rateImage;
        private int volumDoll;
        private boolean beforeToday;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZhName() {
            return zhName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getVolume_ex() {
            return volume_ex;
        }

        public void setVolume_ex(String volume_ex) {
            this.volume_ex = volume_ex;
        }

        public String getListingPrice() {
            return listingPrice;
        }

        public void setListingPrice(String listingPrice) {
            this.listingPrice = listingPrice;
        }

        public String getListingTime() {
            return listingTime;
        }

        public void setListingTime(String listingTime) {
            this.listingTime = listingTime;
        }

        public ListingExBean getListingEx() {
            return listingEx;
        }

        public List<ConceptsBean> getConcepts() {
            return concepts;
        }

        public void setFirstEx(String firstEx) {
            this.firstEx = firstEx;
        }

        public void setFirstConcepts(String firstConcepts) {
            this.firstConcepts = firstConcepts;
        }

        public void setChangeRateImage(int changeRateImage) {
            this.changeRateImage = changeRateImage;
        }

        public void setRateImage(int rateImage) {
            this.rateImage = rateImage;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        public void setBeforeToday(boolean beforeToday) {
            this.beforeToday = beforeToday;
        }

        /**
         * ListingExBean exposes only display_name, and it has no setter.
         */
        public static class ListingExBean {
            private String display_name;

            public String getDisplay_name() {
                return display_name;
            }
        }

        /**
         * ConceptsBean exposes only name_zh, and it has no setter.
         */
        public static class ConceptsBean {
            private String name_zh;

            public String getName_zh() {
                return name_zh;
            }
        }
    }
}
