/*
 * Realm-stored row whose fields are reached through realmGet$ and realmSet$ accessor pairs that
 * implement SearchHintDataRealmProxyInterface. Each public getter and setter calls the matching
 * accessor instead of the field. A subclass that overrides those accessors therefore decides where
 * values are read and written, while in this class the accessors touch the fields directly. The
 * constructor asks a RealmObjectProxy instance to inject its object context before any accessor
 * runs.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.SearchHintDataRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A local (not logged-in) watchlist item keyed by _id; isAdd is "yes" while it is in the watchlist
 * and position orders it.
 */
public class SearchHintData extends RealmObject implements SearchHintDataRealmProxyInterface {
    /**
     * Realm keeps _id unique; the separate id field carries no such rule.
     */
    @PrimaryKey
    private String _id;
    private String name;
    private String id;
    private String status;
    private String isAdd;
    private String type;
    private String zhname;
    /**
     * rate, rateprice and price are separate text fields, and this class does not derive any of
     * them from another.
     */
    private String rate;
    private String symbol;
    private String color;
    private String count;
    /**
     * Its setter is named setListing, not setIsListing, and its getter is isListing.
     */
    private boolean isListing;
    /**
     * img, position and rateImg are ints, so each reads 0 until set; a row never given a position
     * has position 0.
     */
    private int img;
    private int position;
    private String rateprice;
    private int rateImg;
    private String volum;
    private String price;

    /**
     * The instanceof check skips the call for a plain object made with new, because such an object
     * is not a RealmObjectProxy. Only proxy instances get their context injected.
     */
    public SearchHintData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$color instead of the field, as every getter here does, so an override
     * of the accessor changes what the getter returns.
     */
    public String getColor() {
        return realmGet$color();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getImg() {
        return realmGet$img();
    }

    public String getIsAdd() {
        return realmGet$isAdd();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public String getPrice() {
        return realmGet$price();
    }

    public String getRate() {
        return realmGet$rate();
    }

    public int getRateImg() {
        return realmGet$rateImg();
    }

    public String getRateprice() {
        return realmGet$rateprice();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getVolum() {
        return realmGet$volum();
    }

    public String getZhname() {
        return realmGet$zhname();
    }

    public String get_id() {
        return realmGet$_id();
    }

    public boolean isListing() {
        return realmGet$isListing();
    }

    /**
     * Writes through realmSet$color, as every setter here does, so the field in this class is
     * written only when the accessor is not overridden.
     */
    public void setColor(String color) {
        realmSet$color(color);
    }

    /**
     * count can be set but has no public getter here, so realmGet$count is its only read path.
     */
    public void setCount(String count) {
        realmSet$count(count);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImg(int img) {
        realmSet$img(img);
    }

    public void setIsAdd(String isAdd) {
        realmSet$isAdd(isAdd);
    }

    public void setListing(boolean isListing) {
        realmSet$isListing(isListing);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    public void setRateImg(int rateImg) {
        realmSet$rateImg(rateImg);
    }

    public void setRateprice(String rateprice) {
        realmSet$rateprice(rateprice);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setVolum(String volum) {
        realmSet$volum(volum);
    }

    public void setZhname(String zhname) {
        realmSet$zhname(zhname);
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * The accessors from here on read and write the fields directly. They are the base behaviour
     * that a subclass overriding them replaces.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$isAdd() {
        return isAdd;
    }

    @Override
    public void realmSet$isAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$zhname() {
        return zhname;
    }

    @Override
    public void realmSet$zhname(String zhname) {
        this.zhname = zhname;
    }

    @Override
    public String realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(String rate) {
        this.rate = rate;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(String count) {
        this.count = count;
    }

    /**
     * Boolean accessor that reads false until realmSet$isListing or setListing stores true.
     */
    @Override
    public boolean realmGet$isListing() {
        return isListing;
    }

    @Override
    public void realmSet$isListing(boolean isListing) {
        this.isListing = isListing;
    }

    @Override
    public int realmGet$img() {
        return img;
    }

    @Override
    public void realmSet$img(int img) {
        this.img = img;
    }

    /**
     * Nothing here checks position, so two rows may hold the same value, or a row may hold a
     * negative one.
     */
    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public String realmGet$rateprice() {
        return rateprice;
    }

    @Override
    public void realmSet$rateprice(String rateprice) {
        this.rateprice = rateprice;
    }

    @Override
    public int realmGet$rateImg() {
        return rateImg;
    }

    @Override
    public void realmSet$rateImg(int rateImg) {
        this.rateImg = rateImg;
    }

    @Override
    public String realmGet$volum() {
        return volum;
    }

    @Override
    public void realmSet$volum(String volum) {
        this.volum = volum;
    }

    /**
     * Like every String accessor here, it returns null for a value never set.
     */
    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }
}
