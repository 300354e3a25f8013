/*
 * Pairs a list of ListBean entries with three int fields named page, size and pageCount. The outer
 * class is a plain holder with no Realm base and no logic; values go in and out through setters
 * and getters. ListBean keeps data such as price, daily change, supply and historic highs and lows
 * as strings that all start as "", plus int fields that start at 0.
 */
package cc.block.one.entity;

import java.util.List;

public class Turnover {

    /**
     * All three ints start at 0 by default, since nothing in the class sets them before a setter
     * is called.
     */
    private int page;
    private int size;
    private int pageCount;
    /**
     * Has no initializer, so getList returns null until setList is called; callers must check
     * before iterating.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer Turnover instance.
     */
    public static class ListBean {

        /**
         * Every String field starts as "" rather than null, so a getter returns null only after a
         * setter was passed null.
         */
        private String supple ="";
        private String _id="";
        private String symbol="";
        private String id="";
        private String name="";
        private String change1d="";
        private String low1d="";
        private String high1d="";
        private String volume_ex="";
        private String timestamps="";
        private String price="";
        private String available_supply="" ;
        private String marketCap="";
        /**
         * A String here, as in Ticker, holding whatever text the setter was given with no numeric
         * check.
         */
        private String turnover="";
        private String zhName="";
        /**
         * ath, hist_low and hist_high are independent strings; nothing keeps them consistent with
         * each other.
         */
        private String ath="";
        private String hist_low="";
        private String hist_high="";

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Declared after its accessors but initialised like the others, to "".
         */
        private String imgUrl = "";

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        /**
         * An int here, whereas Ticker keeps color as a String; it has no initializer and so starts
         * at 0.
         */
        public int color;

        public int getChangeRateImage() {
            return changeRateImage;
        }

        public void setChangeRateImage(int changeRateImage) {
            this.changeRateImage = changeRateImage;
        }

        public int getRateImage() {
            return rateImage;
        }

        public void setRateImage(int rateImage) {
            this.rateImage = rateImage;
        }

        public int getVolumDoll() {
            return volumDoll;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        public String getSupple() {
            return supple;
        }

        public void setSupple(String supple) {
            this.supple = supple;
        }

        public String getAth() {
            return ath;
        }

        public void setAth(String ath) {
            this.ath = ath;
        }

        public String getHist_low() {
            return hist_low;
        }

        public void setHist_low(String hist_low) {
            this.hist_low = hist_low;
        }

        public String getHist_high() {
            return hist_high;
        }

        public void setHist_high(String hist_high) {
            this.hist_high = hist_high;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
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

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getLow1d() {
            return low1d;
        }

        public void setLow1d(String low1d) {
            this.low1d = low1d;
        }

        public String getHigh1d() {
            return high1d;
        }

        public void setHigh1d(String high1d) {
            this.high1d = high1d;
        }

        public String getVolume_ex() {
            return volume_ex;
        }

        public void setVolume_ex(String volume_ex) {
            this.volume_ex = volume_ex;
        }

        public String getTimestamps() {
            return timestamps;
        }

        public void setTimestamps(String timestamps) {
            this.timestamps = timestamps;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAvailable_supply() {
            return available_supply;
        }

        public void setAvailable_supply(String available_supply) {
            this.available_supply = available_supply;
        }

        public String getMarketCap() {
            return marketCap;
        }

        public void setMarketCap(String marketCap) {
            this.marketCap = marketCap;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }
        /**
         * The explicit = 0 matches the Java default for int fields; these three are public as well
         * as exposed through getters and setters, so either path changes the same value.
         */
        public int changeRateImage = 0;
        public int rateImage = 0;
        public int volumDoll = 0;

    }
}
