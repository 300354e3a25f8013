/*
 * Declares forty-one realmGet$/realmSet$ accessor pairs, one per stored field, through which the
 * record's values are read and written. The getters come first and the setters repeat them in the
 * same order, each setter taking exactly its getter's type. Thirty-one fields are String, four are
 * primitive boolean and six are primitive int, so those ten cannot hold null.
 */
package io.realm;

public interface TickerRealmProxyInterface {
    /**
     * isTurnOver, isCoin, isATH and has_kline are the four primitive boolean fields.
     */
    public boolean realmGet$isTurnOver();
    public boolean realmGet$isCoin();
    public boolean realmGet$isATH();
    public boolean realmGet$has_kline();
    /**
     * dwLeft is a primitive int among otherwise String-typed neighbours.
     */
    public int realmGet$dwLeft();
    /**
     * _id and id are distinct String fields that exist side by side.
     */
    public String realmGet$_id();
    public String realmGet$id();
    public String realmGet$dataCenter_pair_name();
    public String realmGet$coinName();
    public String realmGet$coinID();
    public String realmGet$desc();
    public String realmGet$market();
    public String realmGet$Display_market();
    public String realmGet$symbol_pair();
    public String realmGet$passSymbol_pair();
    /**
     * bid, ask, low, high, last and vol are typed String, so arithmetic on them needs parsing
     * first.
     */
    public String realmGet$bid();
    public String realmGet$ask();
    public String realmGet$low();
    public String realmGet$high();
    /**
     * timestamps is held as a String as well, not as a number.
     */
    public String realmGet$timestamps();
    public String realmGet$last();
    public String realmGet$vol();
    public String realmGet$change_daily();
    public String realmGet$base_volume();
    public String realmGet$turnover();
    public String realmGet$usd_rate();
    public String realmGet$change1d();
    /**
     * voldoll is a String, while volumDoll further down is an int; the two names differ only in
     * letter case.
     */
    public String realmGet$voldoll();
    public String realmGet$color();
    public String realmGet$ratePrice();
    public String realmGet$outflow();
    public String realmGet$inflow();
    public String realmGet$netinflow();
    /**
     * rateImage, bgImage, volumDoll, changeRateImage and increaseType are primitive int fields.
     */
    public int realmGet$rateImage();
    public String realmGet$percentVolum();
    public int realmGet$bgImage();
    public int realmGet$volumDoll();
    public int realmGet$changeRateImage();
    public String realmGet$origionVol();
    public String realmGet$supplePercent();
    public int realmGet$increaseType();
    /**
     * Each setter takes exactly the type its getter returns, so a value read can be written back
     * unchanged.
     */
    public void realmSet$isTurnOver(boolean value);
    public void realmSet$isCoin(boolean value);
    public void realmSet$isATH(boolean value);
    public void realmSet$has_kline(boolean value);
    public void realmSet$dwLeft(int value);
    public void realmSet$_id(String value);
    public void realmSet$id(String value);
    public void realmSet$dataCenter_pair_name(String value);
    public void realmSet$coinName(String value);
    public void realmSet$coinID(String value);
    public void realmSet$desc(String value);
    public void realmSet$market(String value);
    public void realmSet$Display_market(String value);
    public void realmSet$symbol_pair(String value);
    public void realmSet$passSymbol_pair(String value);
    public void realmSet$bid(String value);
    public void realmSet$ask(String value);
    public void realmSet$low(String value);
    public void realmSet$high(String value);
    public void realmSet$timestamps(String value);
    public void realmSet$last(String value);
    public void realmSet$vol(String value);
    public void realmSet$change_daily(String value);
    public void realmSet$base_volume(String value);
    public void realmSet$turnover(String value);
    public void realmSet$usd_rate(String value);
    public void realmSet$change1d(String value);
    public void realmSet$voldoll(String value);
    public void realmSet$color(String value);
    public void realmSet$ratePrice(String value);
    public void realmSet$outflow(String value);
    public void realmSet$inflow(String value);
    public void realmSet$netinflow(String value);
    public void realmSet$rateImage(int value);
    public void realmSet$percentVolum(String value);
    public void realmSet$bgImage(int value);
    public void realmSet$volumDoll(int value);
    public void realmSet$changeRateImage(int value);
    public void realmSet$origionVol(String value);
    public void realmSet$supplePercent(String value);
    public void realmSet$increaseType(int value);
}
