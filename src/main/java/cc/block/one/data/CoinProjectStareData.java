/*
 * Realm model pairing a string _id with a nullable Boolean stare flag. The public accessors go
 * through the realmGet$/realmSet$ interface methods rather than the fields.
 */
package cc.block.one.data;

import io.realm.CoinProjectStareDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CoinProjectStareData extends RealmObject implements CoinProjectStareDataRealmProxyInterface {
    /**
     * Primary key, so Realm keeps at most one stored object per _id value.
     */
    @PrimaryKey
    String _id;
    /**
     * Boxed Boolean, so getStare() returns null rather than false when it was never set.
     */
    Boolean stare;

    public CoinProjectStareData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public Boolean getStare() {
        return realmGet$stare();
    }

    public void setStare(Boolean stare) {
        realmSet$stare(stare);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public Boolean realmGet$stare() {
        return stare;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$stare(Boolean stare) {
        this.stare = stare;
    }
}
