/*
 * Persists one saved item as a Realm object keyed by _id, with the separate id kept as an ordinary
 * field. The constructor gives every field a non-null starting value, so a fresh object returns
 * empty strings, "no", a fixed color text, 0 or false rather than null. Every public accessor goes
 * through a realmGet$/realmSet$ pair, which Realm's generated proxy overrides for managed objects;
 * otherwise only the plain fields are used.
 */
package cc.block.one.entity;

import io.realm.LoginOptionalRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

//我的自选
public class LoginOptional extends RealmObject implements LoginOptionalRealmProxyInterface {
    private String name;
    private String type;
    private String symbol;
    /**
     * Ordinary field, separate from the primary key _id, so Realm lets several records share the
     * same id but not the same _id.
     */
    private String id;
    private String count;
    /**
     * Primary key. The constructor sets it to the empty string, so two objects stored without
     * calling set_id would map to the same key.
     */
    @PrimaryKey
    private String _id;
    /**
     * Kept as text rather than a boolean; it starts as "no", and any other value is whatever
     * callers write.
     */
    private String isAdd;
    private String zhname;
    private String status;
    private String price;
    private String rateprice;
    private String rate;
    /**
     * Color kept as text, starting at "#545C64"; nothing here checks its format.
     */
    private String color;
    private String volum;
    /**
     * img, rateImg and position are plain ints that start at 0; nothing in this class reads them.
     */
    private int img;
    private int rateImg;
    private int position;
    /**
     * Exposed as isListing()/setListing and starts as false.
     */
    private boolean isListing;

    public LoginOptional() {
        // For a Realm-generated proxy, the object context is injected first so that the defaults
        // below are written through the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every field gets an explicit value, so no getter returns null on a fresh object, and
        // count starts empty like the other strings.
        realmSet$name("");
        realmSet$type("");
        realmSet$symbol("");
        realmSet$id("");
        realmSet$_id("");
        realmSet$isAdd("no");
        realmSet$zhname("");
        realmSet$status("");
        realmSet$price("");
        realmSet$rateprice("");
        realmSet$rate("");
        realmSet$color("#545C64");
        realmSet$volum("");
        realmSet$count("");
        // These writes repeat Java's own int and boolean defaults, but going through realmSet$
        // also sets them on a proxy.
        realmSet$img(0);
        realmSet$rateImg(0);
        realmSet$position(0);
        realmSet$isListing(false);
    }

    public String getCount() {
        return realmGet$count();
    }

    public void setCount(String count) {
        realmSet$count(count);
    }

    /**
     * Under JavaBeans naming the property is listing, while the Realm accessors keep the field
     * name isListing.
     */
    public boolean isListing() {
        return realmGet$isListing();
    }

    public void setListing(boolean listing) {
        realmSet$isListing(listing);
    }

    public String getVolum() {
        return realmGet$volum();
    }

    public void setVolum(String volum) {
        realmSet$volum(volum);
    }

    public int getRateImg() {
        return realmGet$rateImg();
    }

    public void setRateImg(int rateImg) {
        realmSet$rateImg(rateImg);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    /**
     * Reads and writes the primary key _id, unlike getId/setId, which use the plain id field.
     */
    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getIsAdd() {
        return realmGet$isAdd();
    }

    public void setIsAdd(String isAdd) {
        realmSet$isAdd(isAdd);
    }

    public int getImg() {
        return realmGet$img();
    }

    public void setImg(int img) {
        realmSet$img(img);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getRate() {
        return realmGet$rate();
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getRateprice() {
        return realmGet$rateprice();
    }

    public void setRateprice(String rateprice) {
        realmSet$rateprice(rateprice);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getZhname() {
        return realmGet$zhname();
    }

    public void setZhname(String zhname) {
        realmSet$zhname(zhname);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * On an unmanaged instance these bodies only touch the plain fields; on a managed proxy the
     * generated overrides replace them.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$img() {
        return img;
    }

    @Override
    public String realmGet$isAdd() {
        return isAdd;
    }

    @Override
    public boolean realmGet$isListing() {
        return isListing;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$rate() {
        return rate;
    }

    @Override
    public int realmGet$rateImg() {
        return rateImg;
    }

    @Override
    public String realmGet$rateprice() {
        return rateprice;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$volum() {
        return volum;
    }

    @Override
    public String realmGet$zhname() {
        return zhname;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$count(String count) {
        this.count = count;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$img(int img) {
        this.img = img;
    }

    @Override
    public void realmSet$isAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public void realmSet$isListing(boolean isListing) {
        this.isListing = isListing;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$rate(String rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$rateImg(int rateImg) {
        this.rateImg = rateImg;
    }

    @Override
    public void realmSet$rateprice(String rateprice) {
        this.rateprice = rateprice;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$volum(String volum) {
        this.volum = volum;
    }

    @Override
    public void realmSet$zhname(String zhname) {
        this.zhname = zhname;
    }
}
