/*
 * Realm-stored exchange keyed by _id, with names, a Chinese name, type, timestamp, image url, data
 * center name and letter, all as strings. Public getters and setters forward to
 * realmGet$/realmSet$ pairs, which a managed Realm proxy overrides to use the database. timestamp
 * and dataCenter_name have setters but no getters.
 */
package cc.block.one.entity;

import io.realm.BlockccExchangeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * An exchange keyed by _id. type is "subscription" or "unsubscription"; timestamp orders the subscribed ones.
 */
public class BlockccExchange extends RealmObject implements BlockccExchangeRealmProxyInterface {
    /**
     * Realm keys objects by _id, so a plain insert of a duplicate _id fails. Only an
     * insert-or-update call replaces the stored exchange.
     */
    @PrimaryKey
    private String _id;
    private String display_name;
    private String name;
    /**
     * If these strings are sorted as text, "9" comes after "10", so time order holds only when all
     * values have the same length.
     */
    private String timestamp;
    private String zhname;
    private String type;
    private String imgUrl;
    private String dataCenter_name;
    private String letter;

    /**
     * A Realm proxy instance binds to its Realm context here. One made with new is unmanaged until
     * it is copied into a Realm.
     */
    public BlockccExchange() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDisplay_name() {
        return realmGet$display_name();
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    /**
     * letter is a plain string, and nothing here derives it from the name.
     */
    public String getLetter() {
        return realmGet$letter();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getZhname() {
        return realmGet$zhname();
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void setDataCenter_name(String dataCenter_name) {
        realmSet$dataCenter_name(dataCenter_name);
    }

    public void setDisplay_name(String display_name) {
        realmSet$display_name(display_name);
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public void setLetter(String letter) {
        realmSet$letter(letter);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * There is no check that type is one of the expected values, so any string is stored.
     */
    public void setType(String type) {
        realmSet$type(type);
    }

    public void setZhname(String zhname) {
        realmSet$zhname(zhname);
    }

    /**
     * Realm refuses to change _id on an already managed object because it is the primary key, so
     * set it before storing.
     */
    public void set_id(String _id) {
        realmSet$_id(_id);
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
    public String realmGet$display_name() {
        return display_name;
    }

    @Override
    public void realmSet$display_name(String display_name) {
        this.display_name = display_name;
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
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String realmGet$dataCenter_name() {
        return dataCenter_name;
    }

    @Override
    public void realmSet$dataCenter_name(String dataCenter_name) {
        this.dataCenter_name = dataCenter_name;
    }

    @Override
    public String realmGet$letter() {
        return letter;
    }

    @Override
    public void realmSet$letter(String letter) {
        this.letter = letter;
    }
}
