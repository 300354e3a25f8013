/*
 * Stores, in Realm, one alert item made of an id, its primary key, and a type string. New
 * instances start with both values as "" instead of null.
 */
package cc.block.one.entity;

import io.realm.AlertsGoodViewRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AlertsGoodView extends RealmObject implements AlertsGoodViewRealmProxyInterface {

    @PrimaryKey
    String _id;
    String type;

    /**
     * Injection runs first, so on a proxy the following sets go through the proxy's realmSet$
     * methods.
     */
    public AlertsGoodView(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.set_id("");
        this.setType("");
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
