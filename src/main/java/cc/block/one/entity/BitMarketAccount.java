/*
 * Realm-stored record of one exchange account: keys, market, name, client id, flags, times and
 * sort order. Every field has a realmGet$/realmSet$ pair, which a Realm proxy overrides for
 * managed objects. Six public getters forward to those pairs, for id, name, both keys, market and
 * client id. Other fields, such as enable, isDefault, pushEnable and isSelected, are reached only
 * through their accessor pairs.
 */
package cc.block.one.entity;

import io.realm.BitMarketAccountRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * API keys of one exchange account (market + name identify it, see UserAccount.genUserId).
 */
public class BitMarketAccount extends RealmObject implements BitMarketAccountRealmProxyInterface {
    /**
     * id is not marked as a primary key, so Realm doesn't stop two records from sharing the same
     * id.
     */
    private String id;
    private String name;
    private String secretKey;
    private String accessKey;
    /**
     * Primitive flags default to false on a new object.
     */
    private boolean enable;
    /**
     * Boxed Long and Integer fields start null, unlike the primitive flags, so their accessors can
     * return null when never set.
     */
    private Long createTime;
    private Long updateTime;
    private String info;
    private boolean isDefault;
    private String market;
    private String clientId;
    private boolean pushEnable;
    private Integer exchangeSort;
    private boolean isSelected;

    /**
     * Binds a Realm proxy instance to its object context. An instance made with new has no context
     * and stays unmanaged until it is copied into a Realm.
     */
    public BitMarketAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$ so that a managed proxy answers from the database; reading the field
     * directly would bypass the proxy override.
     */
    public String getAccessKey() {
        return realmGet$accessKey();
    }

    public String getClientId() {
        return realmGet$clientId();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getMarket() {
        return realmGet$market();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getSecretKey() {
        return realmGet$secretKey();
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$secretKey() {
        return secretKey;
    }

    @Override
    public void realmSet$secretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public String realmGet$accessKey() {
        return accessKey;
    }

    @Override
    public void realmSet$accessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public Long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public Long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public void realmSet$info(String info) {
        this.info = info;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String realmGet$market() {
        return market;
    }

    @Override
    public void realmSet$market(String market) {
        this.market = market;
    }

    @Override
    public String realmGet$clientId() {
        return clientId;
    }

    @Override
    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean realmGet$pushEnable() {
        return pushEnable;
    }

    @Override
    public void realmSet$pushEnable(boolean pushEnable) {
        this.pushEnable = pushEnable;
    }

    @Override
    public Integer realmGet$exchangeSort() {
        return exchangeSort;
    }

    @Override
    public void realmSet$exchangeSort(Integer exchangeSort) {
        this.exchangeSort = exchangeSort;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    /**
     * isSelected has no other use in this class and is written and read only through this pair.
     */
    @Override
    public void realmSet$isSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
