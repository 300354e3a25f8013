/*
 * Realm-persisted pair of strings, _id and col, used as the element type of NewsFlashColumnData's
 * list. The getters and setters go through realmGet$ and realmSet$ so a generated proxy can
 * redirect them to stored data.
 */
package cc.block.one.data;

import io.realm.NewsFlashColumnListBeanDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewsFlashColumnListBeanData extends RealmObject implements NewsFlashColumnListBeanDataRealmProxyInterface {

    private String _id;
    private String col;

    /**
     * Injects the Realm object context only when this is a proxy instance.
     */
    public NewsFlashColumnListBeanData() {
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

    public String getCol() {
        return realmGet$col();
    }

    public void setCol(String col) {
        realmSet$col(col);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$col() {
        return col;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$col(String col) {
        this.col = col;
    }
}
