/*
 * Persists one coin entry in Realm keyed by _id, holding every value, even price, count and
 * percentages, as a String. The constructor seeds every field with a placeholder so a freshly
 * built object has no null fields, and getImagePath builds an image address from id instead of
 * storing one.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExchangeCoins extends RealmObject {
    @PrimaryKey
    private String _id;
    private String id;
    private String name;
    private String symbol;
    private String zhName;
    private String price;
    private String isAdd;
    private String count;
    private String percent;
    private String letter;
    private String coin_id;
    private String change1d;

    /**
     * Seeds text fields with "--", numeric-looking ones with "0" or "0.00", isAdd with "no", and
     * letter and coin_id with empty strings. Because _id also starts as "--", it must be set
     * before more than one such object is stored, or they would share one primary key.
     */
    public ExchangeCoins() {
        set_id("--");
        setId("--");
        setName("--");
        setSymbol("--");
        setZhName("--");
        setPrice("0");
        setIsAdd("no");
        setCount("0.00");
        setPercent("0");
        setLetter("");
        setCoin_id("");
        setChange1d("0");
    }

    public String getChange1d() {
        return change1d;
    }

    public void setChange1d(String change1d) {
        this.change1d = change1d;
    }

    public String getCoin_id() {
        return coin_id;
    }

    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Yields an empty string when id is null or empty; otherwise it appends id and ".png" to a
     * fixed base path, so id "btc" gives a path ending in coinInfo/btc.png. The default id "--" is
     * not empty, so an object left at defaults yields a path ending in --.png.
     */
    public String getImagePath() {
        return (getId() != null && !getId().equals("")) ? "https://assets.example/static/coinInfo/" + getId() + ".png" : "";
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }
}
