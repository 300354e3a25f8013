/*
 * Stores the news-flash column settings as NewsFlashColumnData in the default Realm, reading back
 * only the first stored record. Each method reopens the Realm itself when the held one is closed,
 * and getInstance does the same.
 */
package cc.block.one.Dao;

import cc.block.one.data.NewsFlashColumnData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class NewsFlashColumnDao {
    public static NewsFlashColumnDao dao;
    private Realm realm;

    public static NewsFlashColumnDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new NewsFlashColumnDao();
        }
        dao.checkRealmIsClose();
        return dao;
    }

    public NewsFlashColumnDao() {
        realm = Realm.getDefaultInstance();
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * 返回栏目数据的副本，没有数据时返回新对象
     */
    public NewsFlashColumnData getNewFrashColumn() {
        // Returns the clone() of the first stored record, or a new empty NewsFlashColumnData when
        // none is stored or cloning throws CloneNotSupportedException.
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        NewsFlashColumnData newsFlashColumnData=realm.where(NewsFlashColumnData.class).findFirst();
        try {

            if (Utils.isNull(newsFlashColumnData)) {
                return new NewsFlashColumnData();
            }else {
                return (NewsFlashColumnData) newsFlashColumnData.clone();
            }
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
            return new NewsFlashColumnData();
        }
    }
    /**
     * copyToRealm always inserts another record; since getNewFrashColumn reads only the first,
     * call deleteAll before add to replace the stored settings.
     */
    public void add(NewsFlashColumnData data) {
        final NewsFlashColumnData finalData = data;
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(finalData);
            }
        });
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<NewsFlashColumnData> datas = realm.where(NewsFlashColumnData.class).findAll();
        // Deleting from Realm requires a write transaction, so the captured results are removed
        // inside one.
        if (!Utils.isNull(datas)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * 关闭数据库
     */
    public void close() {
        realm.close();
    }
}
