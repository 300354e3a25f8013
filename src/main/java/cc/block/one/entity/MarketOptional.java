/*
 * Wraps a list of ListBean market entries. Each entry mixes ids, names, exchange, prices, change
 * and volume, all kept as strings, with display fields such as change1dDisplay, changeRateImage,
 * priceColor, color, rateImage, volumDoll and beforeToday.
 */
package cc.block.one.entity;

import java.util.List;

public class MarketOptional {
    private List<ListBean> list;

    /**
     * getList returns the stored list itself, so a caller's edits change this object, and it is
     * null if the list was never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean carries two identifiers, _id and id, plus coin_id; they are separate fields and
     * nothing here keeps them in step.
     */
    public static class ListBean {
        private String _id;
        private String id;
        private String coin_id;
        /**
         * isCoin is a String rather than a boolean, so any test on it has to compare text.
         */
        private String isCoin;
        private String name;
        private String zhName;
        private String symbol;
        private String display_name;
        private String display_pair_name;
        private String dataCenter_pair_name;
        private String exchange_name;
        private String exchange_display_name;
        private String imgUrl;
        /**
         * price, usd_price and native_price are strings. Comparing or summing them needs parsing,
         * and a null or non-numeric value fails at that parse, not here.
         */
        private String price;
        private String usd_price;
        private String native_price;
        private String change1d;
        /**
         * zhName, display_name, display_pair_name, percent, volume_ex and expected_volume have
         * getters but no setters. Once filled, they cannot be changed through this class.
         */
        private String percent;
        private String volume;
        private String volume_ex;
        private String expected_volume;
        private String listingTime;
        /**
         * enableKline has a getter but no setter, and it reads false when unset.
         */
        private boolean enableKline;
        /**
         * change1dDisplay is separate from change1d; setting one does not update the other.
         */
        private String change1dDisplay;
        /**
         * changeRateImage and rateImage are ints, so either one reads 0 until it is set.
         */
        private int changeRateImage;
        /**
         * priceColor is a boxed Integer, unlike the int fields beside it, so it can be null, which
         * is distinct from 0. Unboxing it into an int while it is null throws
         * NullPointerException.
         */
        private Integer priceColor;
        /**
         * color, rateImage and volumDoll have setters only, so values stored in them cannot be
         * read back through this class.
         */
        private String color;
        private int rateImage;
        private int volumDoll;
        /**
         * beforeToday reads false until setBeforeToday is called.
         */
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

        public String getCoin_id() {
            return coin_id;
        }

        public void setCoin_id(String coin_id) {
            this.coin_id = coin_id;
        }

        public String getIsCoin() {
            return isCoin;
        }

        public void setIsCoin(String isCoin) {
            this.isCoin = isCoin;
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

        public String getDisplay_name() {
            return display_name;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public String getDataCenter_pair_name() {
            return dataCenter_pair_name;
        }

        public void setDataCenter_pair_name(String dataCenter_pair_name) {
            this.dataCenter_pair_name = dataCenter_pair_name;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public void setExchange_name(String exchange_name) {
            this.exchange_name = exchange_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public void setExchange_display_name(String exchange_display_name) {
            this.exchange_display_name = exchange_display_name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUsd_price() {
            return usd_price;
        }

        public void setUsd_price(String usd_price) {
            this.usd_price = usd_price;
        }

        public String getNative_price() {
            return native_price;
        }

        public void setNative_price(String native_price) {
            this.native_price = native_price;
        }

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getPercent() {
            return percent;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getVolume_ex() {
            return volume_ex;
        }

        public String getExpected_volume() {
            return expected_volume;
        }

        public String getListingTime() {
            return listingTime;
        }

        public void setListingTime(String listingTime) {
            this.listingTime = listingTime;
        }

        public boolean isEnableKline() {
            return enableKline;
        }

        public String getChange1dDisplay() {
            return change1dDisplay;
        }

        public void setChange1dDisplay(String change1dDisplay) {
            this.change1dDisplay = change1dDisplay;
        }

        public int getChangeRateImage() {
            return changeRateImage;
        }

        public void setChangeRateImage(int changeRateImage) {
            this.changeRateImage = changeRateImage;
        }

        public Integer getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(Integer priceColor) {
            this.priceColor = priceColor;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setRateImage(int rateImage) {
            this.rateImage = rateImage;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        public boolean isBeforeToday() {
            return beforeToday;
        }

        public void setBeforeToday(boolean beforeToday) {
            this.beforeToday = beforeToday;
        }
    }
}
