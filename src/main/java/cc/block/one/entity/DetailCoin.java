/*
 * Holds one coin's detail record as private fields behind getter and setter pairs, with static
 * nested beans for the grouped parts. These parts are project figures, descriptions in two lists,
 * two name-and-url links, suggestion entries, concept tags, a large offering record with its own
 * nested beans, and two name-and-value pair types. No method computes anything: each getter
 * returns its field as stored and each setter replaces it, so the state is whatever was last
 * assigned and calls need no order. Only PairDataBean and ExDataBean implement Android's
 * Parcelable, so only they can be written to and rebuilt from a Parcel.
 */
package cc.block.one.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every
 * reference field null and every boolean false until a setter runs. No equals, hashCode or
 * toString is declared either, so two records with identical values are still unequal under
 * equals. Prices, changes, supplies, volumes and rates are all held as strings. Any arithmetic or
 * ordering therefore needs a parse by the caller, which must also cope with null or non-numeric
 * text, since nothing here checks the format.
 */
public class DetailCoin {

    /**
     * _id and id are separate fields with separate accessors, and setting one never touches the
     * other. Code that needs an identifier must read the same one consistently.
     */
    private String _id;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String from;
    private String name;
    private String symbol;
    /**
     * change1h, change1d, change7d and change30d are independent strings. Nothing here derives one
     * from another or from price, so each holds only its last assigned value.
     */
    private String change1d;
    private String detail_url;
    private String keys;
    private String available_supply;
    /**
     * The field is spelled with a capital E, but getExplorer and setExplorer give a JavaBeans
     * property named explorer. Mapping by field name and mapping by accessor therefore see
     * different keys, and renaming this field changes only the field-name key.
     */
    private String Explorer;
    private String website;
    private String price;
    private String volume_ex;
    private String marketCap;
    private String level;
    private String change1h;
    private String change7d;
    private String status;
    private String listingTime;
    private String type;
    private String supple;
    private String country;
    private String zhName;
    private String volume_level;
    private String publicTime;
    private String whitepaper;
    private String github;
    /**
     * Its getter is isIsUpdated, which JavaBeans introspection turns into the property name
     * isUpdated, matching this field. A getter named isUpdated would instead produce the property
     * name updated.
     */
    private boolean isUpdated;
    private boolean mineable;
    private String coin_type;
    /**
     * Defaults to false. Nothing here sets it from the change values, so it stays false unless
     * something assigns it.
     */
    private boolean isIncrease;
    private String coin_chain;
    private String ex_num;
    private String volume_coin;
    /**
     * low1d and high1d, like hist_low and hist_high below, are plain strings, and no ordering
     * between the low and the high is enforced.
     */
    private String low1d;
    private String high1d;
    /**
     * Each inflow and outflow pair is a separate string per period. Nothing here computes a net
     * figure from them.
     */
    private String outflow_1w;
    private String inflow_1w;
    private String outflow_1d;
    private String inflow_1d;
    private String outflow_1h;
    private String inflow_1h;
    private String outflow_30m;
    private String inflow_30m;
    private String change30d;
    private String timestamps;
    private String imgUrl;
    /**
     * A separate flag from isUpdated with its own accessors. The two are never kept in step.
     */
    private boolean isUpdated1;
    private String hist_low;
    private String hist_high;
    private String feature;
    private String display_volume_coin;
    private String display_volume;
    private String consensus;
    private String core_algorithm;
    /**
     * Null until set, so callers must check it before reading any offering field.
     */
    private IcoBean ico;
    /**
     * The three rate fields are independent strings. None is derived from price or from the
     * others.
     */
    private String CNY_RATE;
    private String BTC_RATE;
    private String ETH_RATE;
    private String marketCapRate;
    private String ex_num_20;
    private boolean hasKline;
    private boolean hasNews;
    private boolean hasNotices;
    /**
     * project and descriptions start as null, like every other object field here.
     */
    private ProjectBean project;
    private DescriptionsBean descriptions;
    /**
     * This list exists alongside the single Explorer string, and nothing links the two. The
     * property name derived from its accessors is explorers, while the field keeps the capital E.
     */
    private List<String> Explorers;
    private String editStatus;
    private TwitterBean twitter;
    private RedditBean reddit;
    /**
     * Declared as List<?>, so elements read back as Object and must be cast by the caller. Java
     * also allows nothing but null to be added through a List<?> reference.
     */
    private List<?> alias;
    private List<String> telegram;
    private List<String> message;
    private List<String> support_wallet;
    /**
     * Capitalised like Explorer, so the accessor-derived property is support while the field name
     * is Support.
     */
    private List<String> Support;
    /**
     * support_exs and exchangeInfo follow the same wildcard rule as alias, so their element types
     * are unknown here.
     */
    private List<?> support_exs;
    private List<?> exchangeInfo;
    private List<String> websites;
    private List<SuggestExBean> suggest_ex;
    /**
     * Declared as ArrayList rather than List, so the setter rejects other List implementations at
     * compile time. An ArrayList of a Parcelable element type is the form that Android's
     * Bundle.putParcelableArrayList and Intent.putParcelableArrayListExtra accept.
     */
    private ArrayList<PairDataBean> pairData;
    private ArrayList<ExDataBean> exData;
    private List<ConceptBean> concept;
    /**
     * isLegalCoin and isBaseCoin default to false and are set only through their setters.
     */
    private boolean isLegalCoin;
    private boolean isBaseCoin;

    /**
     * Returns the stored bean itself rather than a copy, so changes made through the result show
     * up in this record.
     */
    public DescriptionsBean getDescriptions() {
        return descriptions;
    }

    /**
     * Stores the given reference as is, null included. Later changes to that bean are visible
     * through this record.
     */
    public void setDescriptions(DescriptionsBean descriptions) {
        this.descriptions = descriptions;
    }

    public TwitterBean getTwitter() {
        return twitter;
    }

    public void setTwitter(TwitterBean twitter) {
        this.twitter = twitter;
    }

    public RedditBean getReddit() {
        return reddit;
    }

    public void setReddit(RedditBean reddit) {
        this.reddit = reddit;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    /**
     * JavaBeans introspection strips the is prefix and decapitalises IsLegalCoin, so the derived
     * property name is isLegalCoin, matching the field.
     */
    public boolean isIsLegalCoin() {
        return isLegalCoin;
    }

    /**
     * The parameter name differs from the field name, so the bare field name on the left refers to
     * the field without needing this.
     */
    public void setIsLegalCoin(boolean legalCoin) {
        isLegalCoin = legalCoin;
    }

    /**
     * Named like isIsLegalCoin, so the derived property name is isBaseCoin.
     */
    public boolean isIsBaseCoin() {
        return isBaseCoin;
    }

    public void setIsBaseCoin(boolean baseCoin) {
        isBaseCoin = baseCoin;
    }

    /**
     * The leading underscore carries into the accessor names, so the derived property name is _id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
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

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getAvailable_supply() {
        return available_supply;
    }

    public void setAvailable_supply(String available_supply) {
        this.available_supply = available_supply;
    }

    /**
     * Returns the single-string explorer field. The list form is held separately in Explorers.
     */
    public String getExplorer() {
        return Explorer;
    }

    public void setExplorer(String Explorer) {
        this.Explorer = Explorer;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getListingTime() {
        return listingTime;
    }

    public void setListingTime(String listingTime) {
        this.listingTime = listingTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupple() {
        return supple;
    }

    public void setSupple(String supple) {
        this.supple = supple;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getVolume_level() {
        return volume_level;
    }

    public void setVolume_level(String volume_level) {
        this.volume_level = volume_level;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getWhitepaper() {
        return whitepaper;
    }

    public void setWhitepaper(String whitepaper) {
        this.whitepaper = whitepaper;
    }

    public String getGithub() {
        return github;
    }

    public void setGithub(String github) {
        this.github = github;
    }

    /**
     * Named with a doubled is so that the derived property name keeps the is prefix of the field.
     */
    public boolean isIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    /**
     * Unlike the flags above, this field has no is prefix, so a single is gives the property name
     * mineable.
     */
    public boolean isMineable() {
        return mineable;
    }

    public void setMineable(boolean mineable) {
        this.mineable = mineable;
    }

    public String getCoin_type() {
        return coin_type;
    }

    public void setCoin_type(String coin_type) {
        this.coin_type = coin_type;
    }

    public boolean isIsIncrease() {
        return isIncrease;
    }

    public void setIsIncrease(boolean isIncrease) {
        this.isIncrease = isIncrease;
    }

    public String getCoin_chain() {
        return coin_chain;
    }

    public void setCoin_chain(String coin_chain) {
        this.coin_chain = coin_chain;
    }

    public String getEx_num() {
        return ex_num;
    }

    public void setEx_num(String ex_num) {
        this.ex_num = ex_num;
    }

    public String getVolume_coin() {
        return volume_coin;
    }

    public void setVolume_coin(String volume_coin) {
        this.volume_coin = volume_coin;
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

    public String getChange30d() {
        return change30d;
    }

    public void setChange30d(String change30d) {
        this.change30d = change30d;
    }

    public String getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Same naming pattern as isIsUpdated, so the derived property name is isUpdated1.
     */
    public boolean isIsUpdated1() {
        return isUpdated1;
    }

    public void setIsUpdated1(boolean isUpdated1) {
        this.isUpdated1 = isUpdated1;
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

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getDisplay_volume_coin() {
        return display_volume_coin;
    }

    public void setDisplay_volume_coin(String display_volume_coin) {
        this.display_volume_coin = display_volume_coin;
    }

    public String getDisplay_volume() {
        return display_volume;
    }

    public void setDisplay_volume(String display_volume) {
        this.display_volume = display_volume;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getCore_algorithm() {
        return core_algorithm;
    }

    public void setCore_algorithm(String core_algorithm) {
        this.core_algorithm = core_algorithm;
    }

    /**
     * Returns null until setIco runs, so calls such as getIco().getName() throw
     * NullPointerException on a fresh record.
     */
    public IcoBean getIco() {
        return ico;
    }

    public void setIco(IcoBean ico) {
        this.ico = ico;
    }

    public String getCNY_RATE() {
        return CNY_RATE;
    }

    public void setCNY_RATE(String CNY_RATE) {
        this.CNY_RATE = CNY_RATE;
    }

    public String getBTC_RATE() {
        return BTC_RATE;
    }

    public void setBTC_RATE(String BTC_RATE) {
        this.BTC_RATE = BTC_RATE;
    }

    public String getETH_RATE() {
        return ETH_RATE;
    }

    public void setETH_RATE(String ETH_RATE) {
        this.ETH_RATE = ETH_RATE;
    }

    public String getMarketCapRate() {
        return marketCapRate;
    }

    public void setMarketCapRate(String marketCapRate) {
        this.marketCapRate = marketCapRate;
    }

    public String getEx_num_20() {
        return ex_num_20;
    }

    public void setEx_num_20(String ex_num_20) {
        this.ex_num_20 = ex_num_20;
    }

    /**
     * Uses an is prefix over a field starting with has, so the derived property name is hasKline.
     * The same holds for hasNews and hasNotices.
     */
    public boolean isHasKline() {
        return hasKline;
    }

    public void setHasKline(boolean hasKline) {
        this.hasKline = hasKline;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }

    public boolean isHasNotices() {
        return hasNotices;
    }

    public void setHasNotices(boolean hasNotices) {
        this.hasNotices = hasNotices;
    }

    /**
     * Returns the list itself, so adding or removing entries through it changes this record. It is
     * null until set, so check before iterating.
     */
    public List<String> getWebsites() {
        return websites;
    }

    public void setWebsites(List<String> websites) {
        this.websites = websites;
    }

    /**
     * Accessor names give the property explorers, while the field is Explorers.
     */
    public List<String> getExplorers() {
        return Explorers;
    }

    public void setExplorers(List<String> Explorers) {
        this.Explorers = Explorers;
    }

    public List<String> getTelegram() {
        return telegram;
    }

    public void setTelegram(List<String> telegram) {
        this.telegram = telegram;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public List<String> getSupport_wallet() {
        return support_wallet;
    }

    public void setSupport_wallet(List<String> support_wallet) {
        this.support_wallet = support_wallet;
    }

    /**
     * Accessor names give the property support, while the field is Support.
     */
    public List<String> getSupport() {
        return Support;
    }

    public void setSupport(List<String> Support) {
        this.Support = Support;
    }

    /**
     * Returns a wildcard list, so each element is an Object that must be checked before casting.
     */
    public List<?> getSupport_exs() {
        return support_exs;
    }

    public void setSupport_exs(List<?> support_exs) {
        this.support_exs = support_exs;
    }

    public List<?> getAlias() {
        return alias;
    }

    public void setAlias(List<?> alias) {
        this.alias = alias;
    }

    public List<?> getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(List<?> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public List<SuggestExBean> getSuggest_ex() {
        return suggest_ex;
    }

    public void setSuggest_ex(List<SuggestExBean> suggest_ex) {
        this.suggest_ex = suggest_ex;
    }

    /**
     * Returns the stored ArrayList of Parcelable entries, not a copy, so edits to the result
     * change this record.
     */
    public ArrayList<PairDataBean> getPairData() {
        return pairData;
    }

    /**
     * Requires an ArrayList, so a List from List.of or Arrays.asList has to be wrapped first, for
     * example new ArrayList<>(list).
     */
    public void setPairData(ArrayList<PairDataBean> pairData) {
        this.pairData = pairData;
    }

    public ArrayList<ExDataBean> getExData() {
        return exData;
    }

    public void setExData(ArrayList<ExDataBean> exData) {
        this.exData = exData;
    }

    /**
     * Null until set. An empty list and a missing list are different states here.
     */
    public List<ConceptBean> getConcept() {
        return concept;
    }

    public void setConcept(List<ConceptBean> concept) {
        this.concept = concept;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    /**
     * A static nested class, so it can be created without a DetailCoin instance. start_time and
     * end_time are boxed Long and rise is a boxed Double, so each may be null. Assigning one to a
     * primitive long or double unboxes it and throws NullPointerException when it is null.
     * issue_price and real_price stay strings, and rise is not computed from them here.
     */
    public static class ProjectBean {

        private Long start_time;
        private Long end_time;
        private String issue_price;
        private String real_price;
        private Double rise;

        /**
         * May return null. Compare with equals rather than ==, because two autoboxed Long values
         * of 1000 can be different objects while values from -128 to 127 come from a shared cache.
         */
        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        /**
         * Same null and equality rules as getStart_time. Nothing checks that end_time is after
         * start_time.
         */
        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }

        public String getIssue_price() {
            return issue_price;
        }

        public void setIssue_price(String issue_price) {
            this.issue_price = issue_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        /**
         * Null when unset, so check before unboxing to a primitive double.
         */
        public Double getRise() {
            return rise;
        }

        public void setRise(Double rise) {
            this.rise = rise;
        }
    }

    /**
     * Holds two text lists, zh and en, kept independently. Their lengths are not tied, so an index
     * valid in one may be out of range in the other.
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

    /**
     * Plain name and url pair. The url is stored as text and is not checked here.
     */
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
     * Same two fields as TwitterBean but a distinct type, so one cannot be passed where the other
     * is expected.
     */
    public static class RedditBean {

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
     * Entry type for the suggest_ex list. It carries its own _id, separate from the outer record's
     * _id and id.
     */
    public static class SuggestExBean {

        private String _id;
        private String name;
        private String link;
        private String zh_name;
        private String display_name;
        private boolean isUpdate;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getZh_name() {
            return zh_name;
        }

        public void setZh_name(String zh_name) {
            this.zh_name = zh_name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        /**
         * The derived property name is isUpdate, because introspection strips one is from
         * isIsUpdate.
         */
        public boolean isIsUpdate() {
            return isUpdate;
        }

        /**
         * The parameter is named update but assigns the isUpdate field.
         */
        public void setIsUpdate(boolean update) {
            isUpdate = update;
        }
    }

    /**
     * Carries a name and a y string. It implements Parcelable so a list of these can travel in a
     * Parcel. Fields are declared y first but written and read name first; only the write and read
     * order matter to the parcel format.
     */
    public static class PairDataBean implements Parcelable {

        /**
         * Kept as text; nothing here parses it as a number.
         */
        private String y;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }


        /**
         * Reads name first and then y, mirroring writeToParcel. Example: writing name "A" and y
         * "B" puts "A" then "B" in the parcel, and reading back gives name "A" and y "B"; swapping
         * these two reads would give name "B". As the only constructor, it removes Java's default
         * no-argument one, so new PairDataBean() does not compile.
         */
        protected PairDataBean(Parcel in) {
            name = in.readString();
            y = in.readString();
        }

        /**
         * Android unparcelling looks up a public static final field named exactly CREATOR, so
         * renaming it or dropping static breaks reading these objects back. Creator needs no
         * Parcelable prefix because member types of an implemented interface are inherited.
         */
        public static final Creator<PairDataBean> CREATOR = new Creator<PairDataBean>() {
            @Override
            public PairDataBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which must consume exactly the values
                // writeToParcel wrote, in the same order.
                return new PairDataBean(in);
            }

            @Override
            public PairDataBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null; for example, size
                // 3 gives three null slots.
                return new PairDataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero signals that the written content holds no file descriptors, which fits since
            // only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(y);
        }
    }

    /**
     * Same two strings and the same name-then-y parcel layout as PairDataBean, but a distinct
     * type. An ArrayList of one cannot be passed where the other is expected, and a parcel written
     * by one should be read with that type's own CREATOR.
     */
    public static class ExDataBean implements Parcelable {

        private String name;
        private String y;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        /**
         * Reads in the same order writeToParcel below writes. Adding a field means adding its read
         * and write at matching positions in both methods.
         */
        protected ExDataBean(Parcel in) {
            name = in.readString();
            y = in.readString();
        }

        /**
         * Same lookup rule as PairDataBean's CREATOR: it must stay public, static, final and named
         * CREATOR.
         */
        public static final Creator<ExDataBean> CREATOR = new Creator<ExDataBean>() {
            @Override
            public ExDataBean createFromParcel(Parcel in) {
                return new ExDataBean(in);
            }

            @Override
            public ExDataBean[] newArray(int size) {
                // Slots start as null, as in PairDataBean.newArray.
                return new ExDataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(y);
        }
    }

    /**
     * Entry type for the concept list, with three separately stored names. name_zh and name_kr are
     * not filled from name, and _id and id are independent.
     */
    public static class ConceptBean {

        private String name;
        private String name_zh;
        private String name_kr;
        private String _id;
        private String id;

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

        public String getName_zh() {
            return name_zh;
        }

        public void setName_zh(String name_zh) {
            this.name_zh = name_zh;
        }

        public String getName_kr() {
            return name_kr;
        }

        public void setName_kr(String name_kr) {
            this.name_kr = name_kr;
        }
    }

    /**
     * Offering record nested in DetailCoin, with its own static nested beans. Several fields are
     * typed Object, so their getters return Object and callers must check the runtime type before
     * casting. twitter and reddit here are plain strings, unlike the TwitterBean and RedditBean
     * objects of the outer record.
     */
    public static class IcoBean {

        private String _id;
        private String website;
        private String coin_ex_num;
        private String hard_symbol;
        /**
         * Typed Object, so any value may be stored. Casting the result of getType_label to the
         * wrong type throws ClassCastException.
         */
        private Object type_label;
        private String id;
        private String createdAt;
        private String updatedAt;
        private String from;
        private String coin;
        private String name;
        private String symbol;
        private String coin_volume;
        private String coin_marketCap;
        private String coin_price;
        /**
         * These five flags default to false. Each changes only through its own setter.
         */
        private boolean isChoice;
        private boolean isHighRisk;
        private boolean isScam;
        private boolean isKYC;
        private boolean isHot;
        private String ico_coin;
        private String coin_benefit;
        private String total_amount;
        private String progress_rate;
        private String whitePaper;
        private String editStatus;
        private String keys;
        private String status;
        private Object media;
        private String detail_url;
        private String twitter;
        private String reddit;
        private String facebook;
        private String github;
        private String youtube;
        private String usd_price;
        private String img;
        private String raised_symbol;
        /**
         * zh and en hold separate bean types with identical fields. Either may be null without the
         * other being null.
         */
        private ZhBean zh;
        private EnBean en;
        private String coin_supply;
        private String sell_coin;
        private String sell_amount;
        private boolean isWhitelist;
        /**
         * Start and end times are strings here, while ProjectBean holds its times as Long, so the
         * two are not directly comparable without a parse.
         */
        private String endTime;
        private String startTime;
        /**
         * Another Object-typed field. It is read and written only through getBitcoStringalk and
         * setBitcoStringalk under this exact spelling.
         */
        private Object bitcoStringalk;
        private String chain_type;
        private Object medium;
        private Object slack;
        private Object instagram;
        private Object cooperation;
        private Object email;
        private Object forum;
        private Object minimum;
        /**
         * icoPrice and team are typed lists. ico_coins holds strings, while hot_label and
         * coin_ratio are wildcard lists with elements of unknown type.
         */
        private List<IcoPriceBean> icoPrice;
        private List<TeamBean> team;
        private List<String> ico_coins;
        private List<?> hot_label;
        private List<?> coin_ratio;

        public ZhBean getZh() {
            return zh;
        }

        public void setZh(ZhBean zh) {
            this.zh = zh;
        }

        public EnBean getEn() {
            return en;
        }

        public void setEn(EnBean en) {
            this.en = en;
        }

        /**
         * Returns whatever object was stored, or null. No conversion happens here.
         */
        public Object getType_label() {
            return type_label;
        }

        public void setType_label(Object type_label) {
            this.type_label = type_label;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }


        public String getKeys() {
            return keys;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }


        public Object getMedia() {
            return media;
        }

        public void setMedia(Object media) {
            this.media = media;
        }


        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getChain_type() {
            return chain_type;
        }

        public void setChain_type(String chain_type) {
            this.chain_type = chain_type;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public Object getMinimum() {
            return minimum;
        }

        public void setMinimum(Object minimum) {
            this.minimum = minimum;
        }

        public String getHard_symbol() {
            return hard_symbol;
        }

        public void setHard_symbol(String hard_symbol) {
            this.hard_symbol = hard_symbol;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public Object getMedium() {
            return medium;
        }

        public void setMedium(Object medium) {
            this.medium = medium;
        }

        public String getGithub() {
            return github;
        }

        public void setGithub(String github) {
            this.github = github;
        }

        public Object getSlack() {
            return slack;
        }

        public void setSlack(Object slack) {
            this.slack = slack;
        }

        /**
         * Returns a plain string, unlike DetailCoin.getReddit, which returns a RedditBean.
         */
        public String getReddit() {
            return reddit;
        }

        public void setReddit(String reddit) {
            this.reddit = reddit;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public Object getBitcoStringalk() {
            return bitcoStringalk;
        }

        public void setBitcoStringalk(Object bitcoStringalk) {
            this.bitcoStringalk = bitcoStringalk;
        }

        public String getYoutube() {
            return youtube;
        }

        public void setYoutube(String youtube) {
            this.youtube = youtube;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getInstagram() {
            return instagram;
        }

        public void setInstagram(Object instagram) {
            this.instagram = instagram;
        }


        public Object getForum() {
            return forum;
        }

        public void setForum(Object forum) {
            this.forum = forum;
        }

        public Object getCooperation() {
            return cooperation;
        }

        public void setCooperation(Object cooperation) {
            this.cooperation = cooperation;
        }

        public String getCoin_supply() {
            return coin_supply;
        }

        public void setCoin_supply(String coin_supply) {
            this.coin_supply = coin_supply;
        }

        /**
         * Spelled whitePaper with a capital P, while the outer record uses whitepaper. Code moving
         * values between the two must use each class's own accessor names.
         */
        public String getWhitePaper() {
            return whitePaper;
        }

        public void setWhitePaper(String whitePaper) {
            this.whitePaper = whitePaper;
        }


        public String getUsd_price() {
            return usd_price;
        }

        public void setUsd_price(String usd_price) {
            this.usd_price = usd_price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }


        public String getSell_coin() {
            return sell_coin;
        }

        public void setSell_coin(String sell_coin) {
            this.sell_coin = sell_coin;
        }

        public String getRaised_symbol() {
            return raised_symbol;
        }

        public void setRaised_symbol(String raised_symbol) {
            this.raised_symbol = raised_symbol;
        }

        public String getSell_amount() {
            return sell_amount;
        }

        public void setSell_amount(String sell_amount) {
            this.sell_amount = sell_amount;
        }


        /**
         * Introspection strips one is and decapitalises IsKYC to isKYC, because only its first
         * letter is followed by a lowercase one.
         */
        public boolean isIsKYC() {
            return isKYC;
        }

        /**
         * The parameter named KYC assigns the isKYC field.
         */
        public void setIsKYC(boolean KYC) {
            isKYC = KYC;
        }

        public boolean isIsWhitelist() {
            return isWhitelist;
        }

        public void setIsWhitelist(boolean whitelist) {
            isWhitelist = whitelist;
        }

        /**
         * Returns the stored text unchanged; nothing checks it against getStartTime.
         */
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getCoin_volume() {
            return coin_volume;
        }

        public void setCoin_volume(String coin_volume) {
            this.coin_volume = coin_volume;
        }

        public String getCoin_ex_num() {
            return coin_ex_num;
        }

        public void setCoin_ex_num(String coin_ex_num) {
            this.coin_ex_num = coin_ex_num;
        }

        public String getCoin_marketCap() {
            return coin_marketCap;
        }

        public void setCoin_marketCap(String coin_marketCap) {
            this.coin_marketCap = coin_marketCap;
        }

        public String getCoin_price() {
            return coin_price;
        }

        public void setCoin_price(String coin_price) {
            this.coin_price = coin_price;
        }

        public boolean isIsChoice() {
            return isChoice;
        }

        public void setIsChoice(boolean choice) {
            isChoice = choice;
        }

        public boolean isIsHighRisk() {
            return isHighRisk;
        }

        public void setIsHighRisk(boolean highRisk) {
            isHighRisk = highRisk;
        }

        public boolean isIsScam() {
            return isScam;
        }

        public void setIsScam(boolean scam) {
            isScam = scam;
        }


        public boolean isIsHot() {
            return isHot;
        }

        public void setIsHot(boolean hot) {
            isHot = hot;
        }

        public String getIco_coin() {
            return ico_coin;
        }

        public void setIco_coin(String ico_coin) {
            this.ico_coin = ico_coin;
        }

        public String getCoin_benefit() {
            return coin_benefit;
        }

        public void setCoin_benefit(String coin_benefit) {
            this.coin_benefit = coin_benefit;
        }

        public String getProgress_rate() {
            return progress_rate;
        }

        public void setProgress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
        }


        /**
         * The list form of ico_coin, held separately. Setting one does not update the other.
         */
        public List<String> getIco_coins() {
            return ico_coins;
        }

        public void setIco_coins(List<String> ico_coins) {
            this.ico_coins = ico_coins;
        }

        /**
         * Wildcard list, so each element comes back as Object.
         */
        public List<?> getHot_label() {
            return hot_label;
        }

        public void setHot_label(List<?> hot_label) {
            this.hot_label = hot_label;
        }

        public List<IcoPriceBean> getIcoPrice() {
            return icoPrice;
        }

        public void setIcoPrice(List<IcoPriceBean> icoPrice) {
            this.icoPrice = icoPrice;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }


        public List<?> getCoin_ratio() {
            return coin_ratio;
        }

        public void setCoin_ratio(List<?> coin_ratio) {
            this.coin_ratio = coin_ratio;
        }

        /**
         * One price entry with its own _id. symbol, price and goal are all text, and nothing links
         * goal to the total_amount of the enclosing offering.
         */
        public static class IcoPriceBean {

            private String symbol;
            private String price;
            private String _id;
            private String goal;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }
        }

        /**
         * Same fields as ZhBean in a separate type. progress and amount_ratio are wildcard lists,
         * so their elements need a type check before use.
         */
        public static class EnBean {

            private String risk;
            private String description;
            private List<?> progress;
            private List<?> amount_ratio;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getRisk() {
                return risk;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public List<?> getProgress() {
                return progress;
            }

            public void setProgress(List<?> progress) {
                this.progress = progress;
            }

            public List<?> getAmount_ratio() {
                return amount_ratio;
            }

            public void setAmount_ratio(List<?> amount_ratio) {
                this.amount_ratio = amount_ratio;
            }
        }

        /**
         * Mirror of EnBean. Code handling both must be written twice or go through the shared
         * accessor names by reflection.
         */
        public static class ZhBean {
            private String risk;
            private String description;
            private List<?> progress;
            private List<?> amount_ratio;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getRisk() {
                return risk;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public List<?> getProgress() {
                return progress;
            }

            public void setProgress(List<?> progress) {
                this.progress = progress;
            }

            public List<?> getAmount_ratio() {
                return amount_ratio;
            }

            public void setAmount_ratio(List<?> amount_ratio) {
                this.amount_ratio = amount_ratio;
            }
        }


        /**
         * One team member entry. linkedin is a string, while github and facebook are typed Object,
         * so those two may hold any value or null.
         */
        public static class TeamBean {

            private String _id;
            private String job;
            private String name;
            private String img;
            private String linkedin;
            private Object github;
            private Object facebook;
            private String job_zh;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLinkedin() {
                return linkedin;
            }

            public void setLinkedin(String linkedin) {
                this.linkedin = linkedin;
            }

            /**
             * Returns Object, so calling string methods on it needs an instanceof check and a cast
             * first.
             */
            public Object getGithub() {
                return github;
            }

            public void setGithub(Object github) {
                this.github = github;
            }

            public Object getFacebook() {
                return facebook;
            }

            public void setFacebook(Object facebook) {
                this.facebook = facebook;
            }

            /**
             * job_zh is stored separately from job and is not derived from it.
             */
            public String getJob_zh() {
                return job_zh;
            }

            public void setJob_zh(String job_zh) {
                this.job_zh = job_zh;
            }
        }
    }

}
