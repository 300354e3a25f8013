/*
 * Stores a Realm alert summary under the _id primary key, with up and down counts and a status.
 * All four values are kept as strings, and the constructor sets each to "" so none starts as null.
 * Public accessors delegate to the realmGet$/realmSet$ pair, which a Realm proxy overrides to use
 * the database.
 */
package cc.block.one.entity;

import io.realm.AlertsRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AlertsRealm extends RealmObject implements AlertsRealmRealmProxyInterface {

    @PrimaryKey
    private String _id;
    /**
     * The counts are strings, so callers must parse them before doing any arithmetic.
     */
    private String down_counts;
    private String status;
    private String up_counts;

    /**
     * Runs context injection before the defaults, so on a proxy instance the four setters go
     * through the proxy's realmSet$ methods, while on a plain instance they just fill the fields.
     */
    public AlertsRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setDown_counts("");
        this.setUp_counts("");
        this.setStatus("");
        this.set_id("");
    }

    public String getDown_counts() {
        return realmGet$down_counts();
    }

    public void setDown_counts(String down_counts) {
        realmSet$down_counts(down_counts);
    }

    public String getUp_counts() {
        return realmGet$up_counts();
    }

    public void setUp_counts(String up_counts) {
        realmSet$up_counts(up_counts);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$down_counts() {
        return this.down_counts;
    }

    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$up_counts() {
        return this.up_counts;
    }

    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public void realmSet$down_counts(String down_counts) {
        this.down_counts = down_counts;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$up_counts(String up_counts) {
        this.up_counts = up_counts;
    }
}
