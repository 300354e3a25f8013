/*
 * Realm-stored balance row with eight string fields, each read and written only through a
 * realmGet$ and realmSet$ pair. Realm's proxy subclass overrides those pairs so that a managed
 * object works on the database instead of these fields. Five public getters forward to the pairs,
 * and there are no setX methods, so writes go through realmSet$.
 */
package cc.block.one.entity;

import io.realm.AssetsBalanceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One coin balance of an exchange account (see UserAccount.assetsDatas). Amounts are kept as strings.
 */
public class AssetsBalance extends RealmObject implements AssetsBalanceRealmProxyInterface {
    private String currencyId;
    private String id;
    private String exchangeName;
    private String available;
    private String total;
    private String authName;
    private String currencyType;
    private String frozen;

    /**
     * For a Realm proxy instance, this binds the object to its Realm context before use. A plain
     * instance made with new skips this step and stays unmanaged.
     */
    public AssetsBalance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ rather than the field so that a managed proxy returns the stored
     * value. Reading the field directly would bypass the proxy override.
     */
    public String getAvailable() {
        return realmGet$available();
    }

    public String getCurrencyType() {
        return realmGet$currencyType();
    }

    public String getFrozen() {
        return realmGet$frozen();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getTotal() {
        return realmGet$total();
    }

    @Override
    public String realmGet$currencyId() {
        return currencyId;
    }

    @Override
    public void realmSet$currencyId(String currencyId) {
        this.currencyId = currencyId;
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
    public String realmGet$exchangeName() {
        return exchangeName;
    }

    @Override
    public void realmSet$exchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    /**
     * On an unmanaged object, these accessor pairs simply read and write the field.
     */
    @Override
    public String realmGet$available() {
        return available;
    }

    @Override
    public void realmSet$available(String available) {
        this.available = available;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    @Override
    public String realmGet$authName() {
        return authName;
    }

    @Override
    public void realmSet$authName(String authName) {
        this.authName = authName;
    }

    @Override
    public String realmGet$currencyType() {
        return currencyType;
    }

    @Override
    public void realmSet$currencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    @Override
    public String realmGet$frozen() {
        return frozen;
    }

    @Override
    public void realmSet$frozen(String frozen) {
        this.frozen = frozen;
    }
}
