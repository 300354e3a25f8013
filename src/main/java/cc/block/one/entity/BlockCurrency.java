/*
 * Realm-stored coin with id as its primary key, plus names, symbol, level, price, changes, volume,
 * market cap, percent and image path. Each field has a realmGet$/realmSet$ pair that a managed
 * Realm proxy overrides. The public getters and setters forward to those pairs, so managed and
 * unmanaged objects behave alike. Getters exist only for id, name, symbol and _id, and the setters
 * cover a different set. Fields such as change1h, price or imagePath are reached only through
 * their accessor pairs.
 */
package cc.block.one.entity;

import io.realm.BlockCurrencyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A coin of the supported-coin list, keyed by id. isAdd and percent are kept by BlockCurrencyDao.
 */
public class BlockCurrency extends RealmObject implements BlockCurrencyRealmProxyInterface {
    private String count;
    private String _id;
    private String letter;
    /**
     * isAdd is a string, not a boolean, and its value is whatever the caller passes to setIsAdd.
     */
    private String isAdd;
    /**
     * Realm keys objects by id, so storing a second object with an existing id fails on a plain
     * insert. Only an insert-or-update call replaces the stored object.
     */
    @PrimaryKey
    private String id;
    /**
     * Primitive, so an object that was never given a level holds 0.
     */
    private int level;
    private String name;
    private String symbol;
    /**
     * Changes, volume, price, market cap and percent are all strings, so sorting or arithmetic on
     * them needs parsing first.
     */
    private String change1h;
    private String change1d;
    private String change7d;
    private String volume_ex;
    private String price;
    private String marketCap;
    private String percent;
    private String imagePath;

    /**
     * A Realm proxy instance binds to its Realm context here. One made with new is unmanaged until
     * it is copied into a Realm.
     */
    public BlockCurrency() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void setChange1d(String change1d) {
        realmSet$change1d(change1d);
    }

    /**
     * Realm doesn't allow the primary key of an already stored object to change, so call this
     * before the object becomes managed.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIsAdd(String isAdd) {
        realmSet$isAdd(isAdd);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setMarketCap(String marketCap) {
        realmSet$marketCap(marketCap);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPercent(String percent) {
        realmSet$percent(percent);
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    /**
     * _id is separate from the primary key id, so setting it doesn't change which object this is.
     */
    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    @Override
    public String realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(String count) {
        this.count = count;
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$letter() {
        return letter;
    }

    @Override
    public void realmSet$letter(String letter) {
        this.letter = letter;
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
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
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String realmGet$change1h() {
        return change1h;
    }

    @Override
    public void realmSet$change1h(String change1h) {
        this.change1h = change1h;
    }

    @Override
    public String realmGet$change1d() {
        return change1d;
    }

    @Override
    public void realmSet$change1d(String change1d) {
        this.change1d = change1d;
    }

    @Override
    public String realmGet$change7d() {
        return change7d;
    }

    @Override
    public void realmSet$change7d(String change7d) {
        this.change7d = change7d;
    }

    @Override
    public String realmGet$volume_ex() {
        return volume_ex;
    }

    @Override
    public void realmSet$volume_ex(String volume_ex) {
        this.volume_ex = volume_ex;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public String realmGet$marketCap() {
        return marketCap;
    }

    @Override
    public void realmSet$marketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    @Override
    public String realmGet$percent() {
        return percent;
    }

    @Override
    public void realmSet$percent(String percent) {
        this.percent = percent;
    }

    @Override
    public String realmGet$imagePath() {
        return imagePath;
    }

    @Override
    public void realmSet$imagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
