/*
 * Realm-persisted model for a news-flash column list: a count plus a RealmList of column entries.
 * The public getters and setters route through the realmGet$ and realmSet$ methods, so a
 * Realm-generated proxy subclass can override those and read or write the database instead of the
 * plain fields.
 */
package cc.block.one.data;

import io.realm.NewsFlashColumnDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewsFlashColumnData extends RealmObject implements Cloneable, NewsFlashColumnDataRealmProxyInterface {

    /**
     * Plain backing fields; they are used directly only while the object is unmanaged.
     */
    private int count;
    private RealmList<NewsFlashColumnListBeanData> list;

    /**
     * The context is injected only when this instance is a Realm proxy subclass; a plain new
     * instance skips it.
     */
    public NewsFlashColumnData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public RealmList<NewsFlashColumnListBeanData> getList() {
        return realmGet$list();
    }

    public void setList(RealmList<NewsFlashColumnListBeanData> list) {
        realmSet$list(list);
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same list instance as the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public RealmList realmGet$list() {
        return list;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$list(RealmList list) {
        this.list = list;
    }
}
