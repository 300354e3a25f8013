/*
 * Plain data holder for one page of list results: page number, page size, page count and a list of
 * ListBean rows, plus a separate length counter that starts at 0. ListBean rows carry names, ids,
 * volume strings, and inflow, outflow, netflow and percent strings for the windows 1w, 1d, 1h and
 * 30m, plus int fields for icons and colors, with nested TextBean and CountryBean types. Every
 * member is a field with a getter and setter and no logic, so values are only what callers or a
 * deserializer put in. Fields without an initializer stay null or 0 until set.
 */
package cc.block.one.entity;

import java.util.List;

public class ExchangeList {


    /**
     * length starts at 0 and is not tied to list; nothing here keeps it equal to the list's size.
     */
    private int length = 0;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * page, size and pageCount default to 0 until set and are not checked against each other or
     * against list.
     */
    private int page;
    private int size;
    private int pageCount;
    /**
     * Null until setList is called; getList returns the stored list itself, so changes made
     * through it affect this object.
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
     * One row of the list; static, so it can be created without an ExchangeList instance.
     */
    public static class ListBean {

        /**
         * zhName starts null and coinNum starts at 0.
         */
        private String zhName;
        private int coinNum;

        //exchange volume
        private String volume_USD = "";
        /**
         * These three int fields are public and also have getters and setters; both routes read
         * and write the same field, which starts at 0.
         */
        public int changeRateImage = 0;
        public int rateImage = 0;
        public int volumDoll = 0;
        /**
         * percent is a double starting at 0, unlike the percent_1w to percent_30m fields below,
         * which are strings starting as "".
         */
        private double percent = 0;

        /**
         * Each inflow and outflow field is a string for one window and starts as "", so an unset
         * value reads as empty text rather than null.
         */
        private String outflow_1w="";
        private String inflow_1w="";

        private String outflow_1d="";
        private String inflow_1d="";

        private String outflow_1h="";
        private String inflow_1h="";

        private String outflow_30m="";
        private String inflow_30m="";

        /**
         * Netflow strings are stored on their own and are not computed from the inflow and outflow
         * fields.
         */
        private String netflow_1w="";
        private String netflow_1h="";
        private String netflow_1d="";
        private String netflow_30m="";

        /**
         * These strings start as "" rather than null.
         */
        private String baseCurrency = "";
        private String percent_1w = "";
        private String percent_1d = "";
        private String percent_1h="";
        private String percent_30m="";

        /**
         * fees, isAdd and imgUrl start as ""; isAdd is a string, not a boolean, so callers compare
         * its text.
         */
        private String fees = "";
        private String isAdd = "";
        private String imgUrl = "";

        /**
         * Unlike imgUrl, expected_volume has no initializer, so this getter returns null until the
         * setter runs.
         */
        public String getExpected_volume() {
            return expected_volume;
        }

        public void setExpected_volume(String expected_volume) {
            this.expected_volume = expected_volume;
        }

        private String expected_volume;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * letter has no initializer and reads null until set.
         */
        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        private String letter;

        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

        public String getFees() {
            return fees;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        /**
         * flowColor, flowIcon, rateIcon and dollIcon are ints declared after their accessors, and
         * they start at 0.
         */
        public int getFlowColor() {
            return flowColor;
        }

        public void setFlowColor(int flowColor) {
            this.flowColor = flowColor;
        }

        public int getFlowIcon() {
            return flowIcon;
        }

        public void setFlowIcon(int flowIcon) {
            this.flowIcon = flowIcon;
        }

        public int getRateIcon() {
            return rateIcon;
        }

        public void setRateIcon(int rateIcon) {
            this.rateIcon = rateIcon;
        }

        public int getDollIcon() {
            return dollIcon;
        }

        public void setDollIcon(int dollIcon) {
            this.dollIcon = dollIcon;
        }

        private int flowColor;//for color
        private int flowIcon;
        private int rateIcon;
        private int dollIcon;

        /**
         * show_type starts null.
         */
        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        private String show_type;





        /**
         * The inflow, outflow and netflow accessors return and store the strings as given, with no
         * parsing or formatting.
         */
        public String getOutflow_1w() {
            return outflow_1w;
        }

        public void setOutflow_1w(String outflow_1w) {
            this.outflow_1w = outflow_1w;
        }



        public String getInflow_1w() {
            return inflow_1w;
        }

        public void setInflow_1w(String inflow_1w) {
            this.inflow_1w = inflow_1w;
        }

        public String getOutflow_1d() {
            return outflow_1d;
        }

        public void setOutflow_1d(String outflow_1d) {
            this.outflow_1d = outflow_1d;
        }

        public String getInflow_1d() {
            return inflow_1d;
        }

        public void setInflow_1d(String inflow_1d) {
            this.inflow_1d = inflow_1d;
        }

        public String getOutflow_1h() {
            return outflow_1h;
        }

        public void setOutflow_1h(String outflow_1h) {
            this.outflow_1h = outflow_1h;
        }

        public String getInflow_1h() {
            return inflow_1h;
        }

        public void setInflow_1h(String inflow_1h) {
            this.inflow_1h = inflow_1h;
        }

        public String getOutflow_30m() {
            return outflow_30m;
        }

        public void setOutflow_30m(String outflow_30m) {
            this.outflow_30m = outflow_30m;
        }

        public String getInflow_30m() {
            return inflow_30m;
        }

        public void setInflow_30m(String inflow_30m) {
            this.inflow_30m = inflow_30m;
        }

        public String getNetflow_1w() {
            return netflow_1w;
        }

        public void setNetflow_1w(String netflow_1w) {
            this.netflow_1w = netflow_1w;
        }

        public String getNetflow_1h() {
            return netflow_1h;
        }

        public void setNetflow_1h(String netflow_1h) {
            this.netflow_1h = netflow_1h;
        }

        public String getNetflow_1d() {
            return netflow_1d;
        }

        public void setNetflow_1d(String netflow_1d) {
            this.netflow_1d = netflow_1d;
        }

        public String getNetflow_30m() {
            return netflow_30m;
        }

        public void setNetflow_30m(String netflow_30m) {
            this.netflow_30m = netflow_30m;
        }




        /**
         * Percent strings for each window, stored apart from the numeric percent field.
         */
        public String getPercent_1w() {
            return percent_1w;
        }

        public void setPercent_1w(String percent_1w) {
            this.percent_1w = percent_1w;
        }

        public String getPercent_1d() {
            return percent_1d;
        }

        public void setPercent_1d(String percent_1d) {
            this.percent_1d = percent_1d;
        }

        public String getPercent_1h() {
            return percent_1h;
        }

        public void setPercent_1h(String percent_1h) {
            this.percent_1h = percent_1h;
        }

        public String getPercent_30m() {
            return percent_30m;
        }

        public void setPercent_30m(String percent_30m) {
            this.percent_30m = percent_30m;
        }

        /**
         * display_volume_btc and display_volume have no initializer, so both read null until set.
         */
        public String getDisplay_volume_btc() {
            return display_volume_btc;
        }

        public void setDisplay_volume_btc(String display_volume_btc) {
            this.display_volume_btc = display_volume_btc;
        }

        public String getDisplay_volume() {
            return display_volume;
        }

        public void setDisplay_volume(String display_volume) {
            this.display_volume = display_volume;
        }

        private String display_volume_btc;
        private String display_volume;

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }



        public int getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(int coinNum) {
            this.coinNum = coinNum;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String getVolume_USD() {
            return volume_USD;
        }

        public void setVolume_USD(String volume_USD) {
            this.volume_USD = volume_USD;
        }

        /**
         * These accessors use the same fields as the public changeRateImage, rateImage and
         * volumDoll, so a value set either way is visible through the other.
         */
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

        /**
         * Currencies, _id, name, display_name, volume_BTC, text, exchangeType and dataCenter_name
         * have no initializer and read null until set.
         */
        private List<String> Currencies;
        private String _id;
        private String name;
        private String display_name;

        private int star;
        /**
         * star and level start at 0; pairNum is set to 0 explicitly, the same value an int gets by
         * default.
         */
        private int pairNum = 0;
        private String volume_BTC;
        private int level;
        /**
         * text holds a TextBean with en and zh strings.
         */
        private TextBean text;
        private List<String> exchangeType;
        private String dataCenter_name;

        public List<String> getCurrencies() {
            return Currencies;
        }

        public void setCurrencies(List<String> Currencies) {
            this.Currencies = Currencies;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }



        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getPairNum() {
            return pairNum;
        }

        public void setPairNum(int pairNum) {
            this.pairNum = pairNum;
        }

        public String getVolume_BTC() {
            return volume_BTC;
        }

        public void setVolume_BTC(String volume_BTC) {
            this.volume_BTC = volume_BTC;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public TextBean getText() {
            return text;
        }

        public void setText(TextBean text) {
            this.text = text;
        }

        /**
         * Returns the stored list itself, like getCurrencies, so edits made through it change this
         * row.
         */
        public List<String> getExchangeType() {
            return exchangeType;
        }

        public String getDataCenter_name() {
            return dataCenter_name;
        }

        public void setDataCenter_name(String dataCenter_name) {
            this.dataCenter_name = dataCenter_name;
        }

        public void setExchangeType(List<String> exchangeType) {
            this.exchangeType = exchangeType;
        }

        /**
         * Nested holder of a country code, a name and an en_name string, with plain accessors.
         */
        public static class CountryBean {

            private String country_code;
            private String name;
            private String en_name;

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEn_name() {
                return en_name;
            }

            public void setEn_name(String en_name) {
                this.en_name = en_name;
            }
        }

        /**
         * Holds two strings, en and zh; both start null.
         */
        public static class TextBean {
            private String en ;
            private String zh ;

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getZh() {
                return zh;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }
        }
    }
}
