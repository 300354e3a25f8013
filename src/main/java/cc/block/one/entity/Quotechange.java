/*
 * Holds one page of market quote rows: paging counters, a concept string and a list of ListBean
 * rows. Each row carries its own list of SuggestExBean entries. None of these types extends
 * RealmObject, so they are plain objects. Most row fields are public and also have getters and
 * setters, so callers can use either route. Many string fields start as "0" or "" and so stay
 * non-null until set otherwise.
 */
package cc.block.one.entity;

import java.util.List;

public class Quotechange {
    /**
     * These plain ints default to 0. Nothing here checks page, size and pageCount against each
     * other.
     */
    private int page;
    private int size;
    private int pageCount;
    /**
     * Starts empty rather than null.
     */
    private String concept="";
    /**
     * Null until setList is called. The getter returns the stored reference.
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

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }



    /**
     * Fields are declared between the methods, so the full set is spread through the class. No
     * constructor is declared, so the field initialisers are the only defaults.
     */
    public static class ListBean {

        /**
         * Boxed, so it is null when never set, unlike the int fields further down.
         */
        private Integer priceColor;
        public String priceDisplay;
        public String change1dDisplay;//24涨跌幅

        public Integer getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(Integer priceColor) {
            this.priceColor = priceColor;
        }

        public String getPriceDisplay() {
            return priceDisplay;
        }

        public void setPriceDisplay(String priceDisplay) {
            this.priceDisplay = priceDisplay;
        }

        public String getChange1dDisplay() {
            return change1dDisplay;
        }

        public void setChange1dDisplay(String change1dDisplay) {
            this.change1dDisplay = change1dDisplay;
        }

        private String imgUrl;


        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRatePrice() {
            return ratePrice;
        }

        public void setRatePrice(String ratePrice) {
            this.ratePrice = ratePrice;
        }

        /**
         * Getter and setter follow the boolean bean naming for the public isBeforeToday field,
         * which starts false.
         */
        public boolean isBeforeToday() {
            return isBeforeToday;
        }

        public void setBeforeToday(boolean beforeToday) {
            isBeforeToday = beforeToday;
        }

        public String getListingTime() {
            return listingTime;
        }

        public void setListingTime(String listingTime) {
            this.listingTime = listingTime;
        }

        public String getListingPrice() {
            return listingPrice;
        }

        public void setListingPrice(String listingPrice) {
            this.listingPrice = listingPrice;
        }

        /**
         * Both start as empty strings, as does ratePrice below.
         */
        private String listingTime="";
        private String listingPrice="";
        public boolean isBeforeToday=false;//标记是否上新币并且是否超过24小时
        private String ratePrice="";//涨跌额
        public String getName_zh() {
            return name_zh;
        }

        public void setName_zh(String name_zh) {
            this.name_zh = name_zh;
        }

        /**
         * Kept separate from zhName further down. Each has its own getter and setter, and neither
         * is filled from the other.
         */
        public String name_zh="";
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

        /**
         * Both image fields and volumDoll are ints that start at 0.
         */
        public int changeRateImage = 0;
        public int rateImage = 0;
        public int getVolumDoll() {
            return volumDoll;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        public int volumDoll = 0;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Independent of the id field declared later. The two are set and read separately.
         */
        public String _id;

        public String getTimestamps() {
            return timestamps;
        }

        public void setTimestamps(String timestamps) {
            this.timestamps = timestamps;
        }

        /**
         * timestamps and zhName have no initial value and stay null until set.
         */
        public String timestamps;

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String zhName;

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

        /**
         * Start as "0", the same default used for price, change1d, volume_number and the other
         * numeric strings, so an unset row shows "0" rather than null.
         */
        public String low1d="0";
        public String high1d="0";
        public String getAvailable_supply() {
            return available_supply;
        }

        public void setAvailable_supply(String available_supply) {
            this.available_supply = available_supply;
        }

        /**
         * Unlike volume_number below, this field has no default and stays null until set.
         */
        public String available_supply;
        public String getVolume_number() {
            return volume_number;
        }

        public void setVolume_number(String volume_number) {
            this.volume_number = volume_number;
        }

        public String volume_number = "0";

        /**
         * id, name and symbol have no defaults and stay null until set.
         */
        public String id;
        public String name;
        public String symbol;
        public String change1d = "0";
        public String price = "0";
        public String volume_ex = "0";
        public String marketCap = "0";
        /**
         * Null until setSuggest_ex is called.
         */
        public List<SuggestExBean> suggest_ex;
        /**
         * Starts true. Its getter is named iszh() and its setter setIszh.
         */
        public boolean iszh=true;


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

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVolume_ex() {
            return volume_ex;
        }

        public void setVolume_ex(String volume_ex) {
            this.volume_ex = volume_ex;
        }

        public String getMarketCap() {
            return marketCap;
        }

        public void setMarketCap(String marketCap) {
            this.marketCap = marketCap;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getChange1h() {
            return change1h;
        }

        public void setChange1h(String change1h) {
            this.change1h = change1h;
        }

        public String getChange7d() {
            return change7d;
        }

        public void setChange7d(String change7d) {
            this.change7d = change7d;
        }

        /**
         * An int defaulting to 0. change1h and change7d start as "0".
         */
        public int level;
        public String change1h = "0";
        public String change7d = "0";

        public List<SuggestExBean> getSuggest_ex() {
            return suggest_ex;
        }

        public void setSuggest_ex(List<SuggestExBean> suggest_ex) {
            this.suggest_ex = suggest_ex;
        }

        public boolean iszh() {
            return iszh;
        }

        public void setIszh(boolean iszh) {
            this.iszh = iszh;
        }

        /**
         * One entry in a row's suggest_ex list. All four fields are private strings that stay null
         * until set.
         */
        public static class SuggestExBean {

            private String display_name;
            private String link;
            private String zh_name;


            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public String getZh_name() {
                return zh_name;
            }

            public void setZh_name(String zh_name) {
                this.zh_name = zh_name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String name;
        }
    }
}
