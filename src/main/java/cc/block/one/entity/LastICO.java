/*
 * Holds one page of a paged result: the page number, page size and page count as ints, plus a list
 * of ListBean rows. Each row is a flat set of mostly String fields with two small nested holders,
 * CoinBean and EnBean, and two further members typed EnICO and ScoreBean. Nothing here is
 * computed: every accessor reads or writes one field directly, so values are whatever the caller
 * stored. Unset object fields stay null, while the ints and booleans start at 0 and false.
 */
package cc.block.one.entity;

import java.util.List;

public class LastICO {

    /**
     * Page index exactly as set by the caller; nothing ties it to size or pageCount, and an unset
     * page also reads as 0.
     */
    private int page;
    private int size;
    /**
     * Number of pages as given; it is never derived here from size or from the length of list.
     */
    private int pageCount;
    /**
     * Rows of this page; it stays null until setList is called, so callers must check for null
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

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * are seen by every holder of this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so instances can be created without an outer LastICO. Each of its
     * accessors reads or writes a single field with no conversion or checks.
     */
    public static class ListBean {

        /**
         * Amounts, prices, times, rates and scores below are all kept as String, so any arithmetic
         * or date handling must parse them first and cope with null or unparsable text.
         */
        private String id;
        private String img;
        private String status;
        private String symbol;
        /**
         * Nested holder declared further down; it is null until setCoin is called.
         */
        private CoinBean coin;
        private String name;
        /**
         * Uses the EnBean type declared at the end of this class, while zh below is typed EnICO, a
         * separate class.
         */
        private EnBean en;
        private String endTime;
        private String startTime;
        private String ico_coin;
        private String zhName;
        /**
         * Read and written by two accessor pairs, getMinimum/setMinimum and getMinimun/setMinimun,
         * so a value set through either pair is returned by both getters.
         */
        private String minimum;
        private String total_amount;
        private String sell_amount;
        private String plan_sell;
        private String real_sell;
        private String pre_sell_amount;
        private String sell_coin;
        private String usd_price;
        private String type_label;
        /**
         * No default list is created, so this may be null as well as empty.
         */
        private List<String> hot_label;
        private String listingTime;
        private String ex_num;
        private String complex_score;
        private  String hard_symbol;
        private  String soft_symbol;
        private String raised_symbol;
        private  String coin_price;
        private String progress_rate;
        private String pre_sell_symbol;
        /**
         * Primitive flags default to false when never set, so callers cannot tell an unset flag
         * from an explicit false.
         */
        private  boolean isHot;
        private boolean isChoice;
        private boolean isScam;
        private ScoreBean score;
        private String coin_benefit;
        private String from;
        private EnICO zh;

        public EnICO getZh() {
            return zh;
        }

        public void setZh(EnICO zh) {
            this.zh = zh;
        }

        /**
         * The getter is isHot() and the setter is setHot, so under JavaBeans naming the property
         * is hot, not isHot; choice and scam follow the same pattern.
         */
        public boolean isHot() {
            return isHot;
        }

        public void setHot(boolean hot) {
            isHot = hot;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public boolean isScam() {
            return isScam;
        }

        public void setScam(boolean scam) {
            isScam = scam;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public String getCoin_benefit() {
            return coin_benefit;
        }

        public void setCoin_benefit(String coin_benefit) {
            this.coin_benefit = coin_benefit;
        }

        public String getPre_sell_symbol() {
            return pre_sell_symbol;
        }

        public void setPre_sell_symbol(String pre_sell_symbol) {
            this.pre_sell_symbol = pre_sell_symbol;
        }

        public String getProgress_rate() {
            return progress_rate;
        }

        public void setProgress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
        }

        public String getCoin_price() {
            return coin_price;
        }

        public void setCoin_price(String coin_price) {
            this.coin_price = coin_price;
        }

        public String getRaised_symbol() {
            return raised_symbol;
        }

        public void setRaised_symbol(String raised_symbol) {
            this.raised_symbol = raised_symbol;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getSoft_symbol() {
            return soft_symbol;
        }

        public void setSoft_symbol(String soft_symbol) {
            this.soft_symbol = soft_symbol;
        }

        public String getHard_symbol() {
            return hard_symbol;
        }

        public void setHard_symbol(String hard_symbol) {
            this.hard_symbol = hard_symbol;
        }

        public String getComplex_score() {
            return complex_score;
        }

        public void setComplex_score(String complex_score) {
            this.complex_score = complex_score;
        }

        public String getEx_num() {
            return ex_num;
        }

        public void setEx_num(String ex_num) {
            this.ex_num = ex_num;
        }

        public String getListingTime() {
            return listingTime;
        }

        public void setListingTime(String listingTime) {
            this.listingTime = listingTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public CoinBean getCoin() {
            return coin;
        }

        public void setCoin(CoinBean coin) {
            this.coin = coin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public EnBean getEn() {
            return en;
        }

        public void setEn(EnBean en) {
            this.en = en;
        }

        public List<String> getHot_label() {
            return hot_label;
        }

        public void setHot_label(List<String> hot_label) {
            this.hot_label = hot_label;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getIco_coin() {
            return ico_coin;
        }

        public void setIco_coin(String ico_coin) {
            this.ico_coin = ico_coin;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        /**
         * Second accessor pair over the minimum field; it behaves exactly like getMinimum and
         * setMinimum.
         */
        public String getMinimun() {
            return minimum;
        }

        public void setMinimun(String minimun) {
            this.minimum = minimun;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getSell_amount() {
            return sell_amount;
        }

        public void setSell_amount(String sell_amount) {
            this.sell_amount = sell_amount;
        }

        public String getPlan_sell() {
            return plan_sell;
        }

        public void setPlan_sell(String plan_sell) {
            this.plan_sell = plan_sell;
        }

        public String getReal_sell() {
            return real_sell;
        }

        public void setReal_sell(String real_sell) {
            this.real_sell = real_sell;
        }

        public String getPre_sell_amount() {
            return pre_sell_amount;
        }

        public void setPre_sell_amount(String pre_sell_amount) {
            this.pre_sell_amount = pre_sell_amount;
        }

        public String getSell_coin() {
            return sell_coin;
        }

        public void setSell_coin(String sell_coin) {
            this.sell_coin = sell_coin;
        }

        public String getUsd_price() {
            return usd_price;
        }

        public void setUsd_price(String usd_price) {
            this.usd_price = usd_price;
        }

        public String getType_label() {
            return type_label;
        }

        public void setType_label(String type_label) {
            this.type_label = type_label;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        /**
         * Static nested holder of three String values, reached from a row through getCoin(); like
         * the row, it does no parsing.
         */
        public static class CoinBean {

            private String price;
            private String volume_ex;
            private String marketCap;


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

        }

        /**
         * Wraps a single description string; a row reaches it through getEn(), which returns null
         * if setEn was never called.
         */
        public static class EnBean {

            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
