/*
 * Holds one market quote as a Realm-persisted record: prices, volumes, flows and labels kept
 * mostly as strings, alongside int and boolean fields. The no-argument constructor gives every
 * String field a non-null start value, so a fresh object holds no null strings. The primary key id
 * begins as "" and gets its real value only when genId runs after market and symbol_pair are set,
 * joining the two. Several accessor pairs use names that differ from the field they read and
 * write.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Ticker extends RealmObject {
    /**
     * Values for increaseType; the constructor starts every ticker at INCREASE_TYPE_ASC, and
     * setIncreaseType accepts any int without checking it against these two.
     */
    public static final int INCREASE_TYPE_ASC = 1;
    public static final int INCREASE_TYPE_DESC = 2;

    public String coinName;
    public String _id;
    public boolean isCoin;
    public String inflow;
    public String outflow;
    public String netinflow;
    public String percentVolum;
    public String coinID;
    /**
     * An int, separate from the String voldoll field; the constructor starts this one at 0 and
     * voldoll at "0.0".
     */
    public int volumDoll;

    public String getSupplePercent() {
        return supplePercent;
    }

    public void setSupplePercent(String supplePercent) {
        this.supplePercent = supplePercent;
    }

    public int getDwLeft() {
        return dwLeft;
    }

    public void setDwLeft(int dwLeft) {
        this.dwLeft = dwLeft;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String turnover;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    public boolean isCoin() {
        return isCoin;
    }

    public void setCoin(boolean coin) {
        isCoin = coin;
    }
    public String getInflow() {
        return inflow;
    }

    public void setInflow(String inflow) {
        this.inflow = inflow;
    }

    public String getOutflow() {
        return outflow;
    }

    public void setOutflow(String outflow) {
        this.outflow = outflow;
    }

    public String getNetinflow() {
        return netinflow;
    }

    public void setNetinflow(String netinflow) {
        this.netinflow = netinflow;
    }

    public String getPercentVolum() {
        return percentVolum;
    }

    public void setPercentVolum(String percentVolum) {
        this.percentVolum = percentVolum;
    }

    public String getCoinID() {
        return coinID;
    }

    public void setCoinID(String coinID) {
        this.coinID = coinID;
    }

    public int getBgImage() {
        return bgImage;
    }

    public void setBgImage(int bgImage) {
        this.bgImage = bgImage;
    }

    public int bgImage;
    public boolean isTurnOver;

    public String change1d;

    public String getChange1d() {
        return change1d;
    }

    public void setChange1d(String change1d) {
        this.change1d = change1d;
    }

    public String getUsd_rate() {
        return usd_rate;
    }

    public void setUsd_rate(String usd_rate) {
        this.usd_rate = usd_rate;
    }

    public String usd_rate;

    public String getPassSymbol_pair() {
        return passSymbol_pair;
    }

    public void setPassSymbol_pair(String passSymbol_pair) {
        this.passSymbol_pair = passSymbol_pair;
    }

    public String passSymbol_pair;

    /**
     * Reads and writes the field origionVol, whose capitalisation differs from this accessor pair;
     * the constructor starts it at "".
     */
    public String getOrigionvol() {
        return origionVol;
    }

    public void setOrigionvol(String origionvol) {
        this.origionVol = origionvol;
    }
    public String origionVol;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
    public int increaseType;

    /**
     * Unlike the other String fields, this starts neither empty nor at "0.0" but at "#545c64", set
     * by the constructor.
     */
    public String color;
    public String desc;

    public String getVoldoll() {
        return voldoll;
    }

    public void setVoldoll(String voldoll) {
        this.voldoll = voldoll;
    }

    public String voldoll;

    public String getBase_volume() {
        return base_volume;
    }

    public void setBase_volume(String base_volume) {
        this.base_volume = base_volume;
    }

    public String base_volume;

    public String getDesc() {
        return desc;
    }

    public int dwLeft;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDisplay_market() {
        return Display_market;
    }

    public void setDisplay_market(String display_market) {
        Display_market = display_market;
    }

    /**
     * Realm primary key. The constructor sets it to "", so tickers saved before genId runs all
     * carry the same "" key; genId replaces it with market followed by symbol_pair.
     */
    @PrimaryKey
    public String id;

    public String getId() {
        return id;
    }


    public String Display_market;

    public String getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }

    public String timestamps;
    public String supplePercent;
    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    /**
     * Increase maps onto the change_daily field, not a field named increase; the constructor seeds
     * it with "0.0" through setIncrease.
     */
    public String getIncrease() {
        return change_daily;
    }

    public void setIncrease(String increase) {
        this.change_daily = increase;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSymbol_pair() {
        return symbol_pair;
    }

    public void setSymbol_pair(String symbol_pair) {
        this.symbol_pair = symbol_pair;
    }

    /**
     * Returns has_kline, which the constructor leaves untouched, so a new ticker reports false by
     * the Java default for boolean fields.
     */
    public boolean isHasKline() {
        return has_kline;
    }

    public void setHasKline(boolean hasKline) {
        this.has_kline = hasKline;
    }

    public String last;
    public String bid;
    public String ask;
    public String high;
    public String low;
    public String vol;
    public String change_daily;
    public String ratePrice;

    public int rateImage;
    public int changeRateImage;

    public int getIncreaseType() {
        return increaseType;
    }

    public void setIncreaseType(int increaseType) {
        this.increaseType = increaseType;
    }

    public String market;

    public int getVolumDoll() {
        return volumDoll;
    }

    public void setVolumDoll(int volumDoll) {
        this.volumDoll = volumDoll;
    }


    public String symbol_pair;
    /**
     * 判断是否有kline，当返回有是true，否则是false
     */
    public boolean has_kline;
    public boolean isATH;
    /**
     * Private, unlike the other fields, so outside code reaches it through its getter and setter;
     * starts as "".
     */
    private String dataCenter_pair_name;

    public String getDataCenter_pair_name() {
        return dataCenter_pair_name;
    }

    public void setDataCenter_pair_name(String dataCenter_pair_name) {
        this.dataCenter_pair_name = dataCenter_pair_name;
    }

    public boolean isATH() {
        return isATH;
    }

    public void setATH(boolean ATH) {
        isATH = ATH;
    }

    public boolean isTurnOver() {
        return isTurnOver;
    }

    public void setTurnOver(boolean turnOver) {
        isTurnOver = turnOver;
    }

    /**
     * Builds the primary key by plain concatenation with no separator, so it must run after market
     * and symbol_pair are set. For example market "m" and symbol_pair "p" give id "mp"; with the
     * constructor's defaults it gives "". A null market would put the text "null" into the key, as
     * Java string concatenation does.
     */
    public void genId() {
        this.id = market + symbol_pair;
    }

    /**
     * Reads ratePrice; the constructor starts it at "0.0".
     */
    public String getRateprice() {
        return ratePrice;
    }

    public void setRateprice(String rateprice) {
        this.ratePrice = rateprice;
    }

    /**
     * Reads the rateImage field despite the spelling of the accessor name; starts at 0.
     */
    public int getRateIamge() {
        return rateImage;
    }

    public void setRateIamge(int rateIamge) {
        this.rateImage = rateIamge;
    }

    public int getChangeRateImage() {
        return changeRateImage;
    }

    public void setChangeRateImage(int changeRateImage) {
        this.changeRateImage = changeRateImage;
    }

    /**
     * Gives every String field a start value: "0.0" for last, ratePrice, bid, ask, high, low, vol,
     * voldoll, base_volume, change_daily and change1d, "#545c64" for color, and "" for the rest.
     * Int fields start at 0 except increaseType, and the boolean flags set here start false. Every
     * field except id is set through its setter rather than by direct assignment.
     */
    public Ticker() {
        id = "";
        set_id("");
        setLast("0.0");
        setRateprice("0.0");
        setBid("0.0");
        setAsk("0.0");
        setHigh("0.0");
        setLow("0.0");
        setVol("0.0");
        setVoldoll("0.0");
        setBase_volume("0.0");
        setIncrease("0.0");
        setChange1d("0.0");
        setMarket("");
        setDisplay_market("");
        setSymbol_pair("");
        setPassSymbol_pair("");
        setDataCenter_pair_name("");
        setTimestamps("");
        setRateIamge(0);
        setVolumDoll(0);
        setChangeRateImage(0);
        setIncreaseType(INCREASE_TYPE_ASC);
        setDesc("");
        setColor("#545c64");
        setOrigionvol("");
        setUsd_rate("");
        setBgImage(0);
        setCoinID("");
        setInflow("");
        setOutflow("");
        setNetinflow("");
        setPercentVolum("");
        setCoin(false);
        setCoinName("");
        setTurnover("");
        setDwLeft(0);
        setSupplePercent("");
        setTurnOver(false);
        setATH(false);
    }
}
