/*
 * Mutable data holder that stores one record as private fields, each read and written through a
 * plain getter and setter, with no checks, defaults or derived values. Nested records are the
 * eight static inner classes, and lists are held as fields of the outer class, so a filled record
 * is a tree that callers can populate and read in any order. Primitive fields start at zero or
 * false. Object and list fields start at null. Nothing here synchronizes access.
 */
package cc.block.one.data;

import java.util.List;

public class AAtestdemo {

    private String editStatus;
    /**
     * The leading underscore is carried into the accessor names get_id and set_id, so a caller or
     * a mapper that goes by accessor name sees "_id" rather than "id".
     */
    private String _id;
    private String updatedAt;
    private String createdAt;
    private String name;
    private String display_name;
    private String keys;
    private String from;
    private String detail_url;
    private String link;
    private String status;
    private String dataCenter_name;
    /**
     * Stays null until setCountry is called. Callers must null-check before reading its fields
     * through getCountry.
     */
    private CountryBean country;
    /**
     * An int with no range check. An unset value reads as 0, the same as an explicit 0, so
     * "missing" and "zero" cannot be told apart here.
     */
    private int star;
    private String zhName;
    private String belong;
    private int pairNum;
    /**
     * Plain doubles with no rounding. Summing many of them can drift in the last digits, and an
     * unset value reads as 0.0.
     */
    private double volume_USD;
    private double volume_BTC;
    private int level;
    private boolean enable;
    private String type;
    private int rate;
    private int coinNum;
    /**
     * Declared long rather than int, so values beyond about 2.1 billion, for example
     * 1,700,000,000,000, fit without overflow. The code fixes no unit.
     */
    private long pvUv_updateTime;
    private int uv_rank;
    private int pv_rank;
    /**
     * This is a long, while ScoreBean.setup_time is a double. Copying the nested value here needs
     * an explicit cast, which drops any fraction: 12.9 becomes 12.
     */
    private long setup_time;
    /**
     * Because the field itself starts with "is", its boolean getter is isIsZeroFees. By JavaBeans
     * naming, the property derived from that getter is "isZeroFees", not "zeroFees".
     */
    private boolean isZeroFees;
    /**
     * Eight independent doubles, one inflow and one outflow per window. No net value is computed
     * from them here, and nothing keeps them consistent with the netflow_change fields below.
     */
    private double outflow_1w;
    private double inflow_1w;
    private double outflow_1d;
    private double inflow_1d;
    private double outflow_1h;
    private double inflow_1h;
    private double outflow_30m;
    private double inflow_30m;
    /**
     * Typed as Object, so any value type can be stored. Callers must test with instanceof before
     * casting, or risk a ClassCastException.
     */
    private Object netflow_change_30m;
    private Object netflow_change_1w;
    private Object netflow_change_1h;
    private Object netflow_change_1d;
    private double display_volume;
    private String imgUrl;
    private String weibo;
    private String telegram;
    private String facebook;
    private String android;
    private String ios;
    private boolean hasNotices;
    private String pair_url;
    /**
     * A double, while ScoreBean.fees is an int and fee below is a FeeBean. The three are separate
     * and never kept in sync.
     */
    private double fees;
    private double expected_volume;
    private FeeBean fee;
    private TextBean text;
    private String platform;
    private DescriptionsBean descriptions;
    /**
     * These six flags are independent booleans. Nothing stops several being true at once or all
     * being false, so callers must not assume exactly one applies.
     */
    private boolean isFutures;
    private boolean isSpot;
    private boolean isLeverage;
    private boolean mineable;
    private ScoreBean score;
    private boolean isFiat;
    private boolean isC2C;
    private boolean isDecentralized;
    private TwitterBean twitter;
    private double monthly_visits;
    private boolean hasKline;
    /**
     * The field name starts with an uppercase letter, but its accessors are getCurrencies and
     * setCurrencies. Under JavaBeans decapitalization the property name is "currencies", which
     * differs in case from the field.
     */
    private List<String> Currencies;
    private List<String> alternative_links;
    private List<String> exchangeType;
    private List<String> lan;
    private List<String> support;
    private List<String> support_coins;
    /**
     * The wildcard element type means callers can read elements only as Object and cannot add
     * anything but null through this reference.
     */
    private List<?> exchangeInfo;
    private List<String> suggest_ticker;
    /**
     * PairDataBean and BasePairDataBean have the same shape but are distinct types. A list of one
     * cannot be assigned to a field of the other without building new objects.
     */
    private List<PairDataBean> pairData;
    private List<BasePairDataBean> basePairData;

    public FeeBean getFee() {
        return fee;
    }

    public void setFee(FeeBean fee) {
        this.fee = fee;
    }

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public DescriptionsBean getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(DescriptionsBean descriptions) {
        this.descriptions = descriptions;
    }

    public TwitterBean getTwitter() {
        return twitter;
    }

    public void setTwitter(TwitterBean twitter) {
        this.twitter = twitter;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public boolean isMineable() {
        return mineable;
    }

    public void setMineable(boolean mineable) {
        this.mineable = mineable;
    }

    /**
     * Named isIsFutures because the field already starts with "is"; the same pattern holds for the
     * other is-prefixed flags below.
     */
    public boolean isIsFutures() {
        return isFutures;
    }

    public void setIsFutures(boolean isFutures) {
        this.isFutures = isFutures;
    }

    public boolean isIsSpot() {
        return isSpot;
    }

    public void setIsSpot(boolean isSpot) {
        this.isSpot = isSpot;
    }

    public boolean isIsLeverage() {
        return isLeverage;
    }

    public void setIsLeverage(boolean isLeverage) {
        this.isLeverage = isLeverage;
    }

    public boolean isIsFiat() {
        return isFiat;
    }

    public void setIsFiat(boolean isFiat) {
        this.isFiat = isFiat;
    }

    public boolean isIsC2C() {
        return isC2C;
    }

    public void setIsC2C(boolean isC2C) {
        this.isC2C = isC2C;
    }

    public boolean isIsDecentralized() {
        return isDecentralized;
    }

    public void setIsDecentralized(boolean isDecentralized) {
        this.isDecentralized = isDecentralized;
    }

    public boolean isHasNotices() {
        return hasNotices;
    }

    public void setHasNotices(boolean hasNotices) {
        this.hasNotices = hasNotices;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataCenter_name() {
        return dataCenter_name;
    }

    public void setDataCenter_name(String dataCenter_name) {
        this.dataCenter_name = dataCenter_name;
    }

    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public int getPairNum() {
        return pairNum;
    }

    public void setPairNum(int pairNum) {
        this.pairNum = pairNum;
    }

    public double getVolume_USD() {
        return volume_USD;
    }

    public void setVolume_USD(double volume_USD) {
        this.volume_USD = volume_USD;
    }

    public double getVolume_BTC() {
        return volume_BTC;
    }

    public void setVolume_BTC(double volume_BTC) {
        this.volume_BTC = volume_BTC;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public long getPvUv_updateTime() {
        return pvUv_updateTime;
    }

    public void setPvUv_updateTime(long pvUv_updateTime) {
        this.pvUv_updateTime = pvUv_updateTime;
    }

    public int getUv_rank() {
        return uv_rank;
    }

    public void setUv_rank(int uv_rank) {
        this.uv_rank = uv_rank;
    }

    public int getPv_rank() {
        return pv_rank;
    }

    public void setPv_rank(int pv_rank) {
        this.pv_rank = pv_rank;
    }

    public long getSetup_time() {
        return setup_time;
    }

    public void setSetup_time(long setup_time) {
        this.setup_time = setup_time;
    }

    public boolean isIsZeroFees() {
        return isZeroFees;
    }

    public void setIsZeroFees(boolean isZeroFees) {
        this.isZeroFees = isZeroFees;
    }

    public double getOutflow_1w() {
        return outflow_1w;
    }

    public void setOutflow_1w(double outflow_1w) {
        this.outflow_1w = outflow_1w;
    }

    public double getInflow_1w() {
        return inflow_1w;
    }

    public void setInflow_1w(double inflow_1w) {
        this.inflow_1w = inflow_1w;
    }

    public double getOutflow_1d() {
        return outflow_1d;
    }

    public void setOutflow_1d(double outflow_1d) {
        this.outflow_1d = outflow_1d;
    }

    public double getInflow_1d() {
        return inflow_1d;
    }

    public void setInflow_1d(double inflow_1d) {
        this.inflow_1d = inflow_1d;
    }

    public double getOutflow_1h() {
        return outflow_1h;
    }

    public void setOutflow_1h(double outflow_1h) {
        this.outflow_1h = outflow_1h;
    }

    public double getInflow_1h() {
        return inflow_1h;
    }

    public void setInflow_1h(double inflow_1h) {
        this.inflow_1h = inflow_1h;
    }

    public double getOutflow_30m() {
        return outflow_30m;
    }

    public void setOutflow_30m(double outflow_30m) {
        this.outflow_30m = outflow_30m;
    }

    public double getInflow_30m() {
        return inflow_30m;
    }

    public void setInflow_30m(double inflow_30m) {
        this.inflow_30m = inflow_30m;
    }

    /**
     * Returns whatever object was stored, or null if none was. No conversion to a number happens
     * here.
     */
    public Object getNetflow_change_30m() {
        return netflow_change_30m;
    }

    public void setNetflow_change_30m(Object netflow_change_30m) {
        this.netflow_change_30m = netflow_change_30m;
    }

    public Object getNetflow_change_1w() {
        return netflow_change_1w;
    }

    public void setNetflow_change_1w(Object netflow_change_1w) {
        this.netflow_change_1w = netflow_change_1w;
    }

    public Object getNetflow_change_1h() {
        return netflow_change_1h;
    }

    public void setNetflow_change_1h(Object netflow_change_1h) {
        this.netflow_change_1h = netflow_change_1h;
    }

    public Object getNetflow_change_1d() {
        return netflow_change_1d;
    }

    public void setNetflow_change_1d(Object netflow_change_1d) {
        this.netflow_change_1d = netflow_change_1d;
    }

    public double getDisplay_volume() {
        return display_volume;
    }

    public void setDisplay_volume(double display_volume) {
        this.display_volume = display_volume;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getPair_url() {
        return pair_url;
    }

    public void setPair_url(String pair_url) {
        this.pair_url = pair_url;
    }

    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public double getExpected_volume() {
        return expected_volume;
    }

    public void setExpected_volume(double expected_volume) {
        this.expected_volume = expected_volume;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public double getMonthly_visits() {
        return monthly_visits;
    }

    public void setMonthly_visits(double monthly_visits) {
        this.monthly_visits = monthly_visits;
    }

    public boolean isHasKline() {
        return hasKline;
    }

    public void setHasKline(boolean hasKline) {
        this.hasKline = hasKline;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it are visible through this
     * record.
     */
    public List<String> getCurrencies() {
        return Currencies;
    }

    /**
     * Stores the caller's reference as given, so the caller and this record share one list. A null
     * argument clears the field.
     */
    public void setCurrencies(List<String> Currencies) {
        this.Currencies = Currencies;
    }

    public List<String> getAlternative_links() {
        return alternative_links;
    }

    public void setAlternative_links(List<String> alternative_links) {
        this.alternative_links = alternative_links;
    }

    public List<String> getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(List<String> exchangeType) {
        this.exchangeType = exchangeType;
    }

    public List<String> getLan() {
        return lan;
    }

    public void setLan(List<String> lan) {
        this.lan = lan;
    }

    public List<String> getSupport() {
        return support;
    }

    public void setSupport(List<String> support) {
        this.support = support;
    }

    public List<String> getSupport_coins() {
        return support_coins;
    }

    public void setSupport_coins(List<String> support_coins) {
        this.support_coins = support_coins;
    }

    public List<?> getExchangeInfo() {
        return exchangeInfo;
    }

    /**
     * Accepts a list of any element type. Whatever type was passed in is lost to later readers.
     */
    public void setExchangeInfo(List<?> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public List<String> getSuggest_ticker() {
        return suggest_ticker;
    }

    public void setSuggest_ticker(List<String> suggest_ticker) {
        this.suggest_ticker = suggest_ticker;
    }

    /**
     * Returns the live list or null. Iterating it while another holder of the same reference
     * modifies it can throw ConcurrentModificationException.
     */
    public List<PairDataBean> getPairData() {
        return pairData;
    }

    public void setPairData(List<PairDataBean> pairData) {
        this.pairData = pairData;
    }

    public List<BasePairDataBean> getBasePairData() {
        return basePairData;
    }

    public void setBasePairData(List<BasePairDataBean> basePairData) {
        this.basePairData = basePairData;
    }

    /**
     * Nested record for country data, reached only through getCountry and setCountry on the outer
     * class.
     */
    public static class CountryBean {

        private String _id;
        private String country_code;
        private String name;
        private String en_name;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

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

    public static class TwitterBean {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Nested scoring record. Its field types differ from same-named outer fields: setup_time is a
     * double here, and fees is an int here.
     */
    public static class ScoreBean {

        private int coin_num;
        private double setup_time;
        private double complex_score;
        private int web_access;
        private int volume_ex;
        private boolean isShow;
        private int withdraw_time;
        private int fees;
        /**
         * Typed as Object like the netflow_change fields, so callers must check its runtime type
         * before use.
         */
        private Object fees_remarks;

        public int getCoin_num() {
            return coin_num;
        }

        public void setCoin_num(int coin_num) {
            this.coin_num = coin_num;
        }

        public double getSetup_time() {
            return setup_time;
        }

        public void setSetup_time(double setup_time) {
            this.setup_time = setup_time;
        }

        public double getComplex_score() {
            return complex_score;
        }

        public void setComplex_score(double complex_score) {
            this.complex_score = complex_score;
        }

        public int getWeb_access() {
            return web_access;
        }

        public void setWeb_access(int web_access) {
            this.web_access = web_access;
        }

        public int getVolume_ex() {
            return volume_ex;
        }

        public void setVolume_ex(int volume_ex) {
            this.volume_ex = volume_ex;
        }

        /**
         * Getter for the is-prefixed boolean isShow, which reads false until set.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public int getWithdraw_time() {
            return withdraw_time;
        }

        public void setWithdraw_time(int withdraw_time) {
            this.withdraw_time = withdraw_time;
        }

        public int getFees() {
            return fees;
        }

        public void setFees(int fees) {
            this.fees = fees;
        }

        public Object getFees_remarks() {
            return fees_remarks;
        }

        public void setFees_remarks(Object fees_remarks) {
            this.fees_remarks = fees_remarks;
        }
    }

    /**
     * Holds a list of strings per language. TextBean below holds a single string per language, so
     * the two cannot be swapped.
     */
    public static class DescriptionsBean {
        private List<String> zh;
        private List<String> en;

        public List<String> getZh() {
            return zh;
        }

        public void setZh(List<String> zh) {
            this.zh = zh;
        }

        public List<String> getEn() {
            return en;
        }

        public void setEn(List<String> en) {
            this.en = en;
        }
    }

    public static class TextBean {

        private String zh;
        private String en;

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    /**
     * Pairs two language strings with a url field. Field order here has no effect on behaviour,
     * since access is only through the named accessors.
     */
    public static class FeeBean {

        private String zh;
        private String url;
        private String en;

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A name paired with a numeric value y. The double y defaults to 0.0 when unset.
     */
    public static class PairDataBean {

        private String name;
        private double y;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }

    /**
     * Same fields as PairDataBean but a separate type, so it is used only in the outer
     * basePairData list.
     */
    public static class BasePairDataBean {

        private String name;
        private double y;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
