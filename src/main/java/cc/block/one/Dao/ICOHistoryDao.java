/*
 * Stores ICOHistory records in the default Realm through a lazily created singleton. getSize,
 * getAll and getContent reopen a closed Realm, while delete and deletebyContent use the held one
 * as it is. Lookups go by the "name" field in getContent and by "content" in deletebyContent.
 */
package cc.block.one.Dao;

import cc.block.one.entity.ICOHistory;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ICOHistoryDao {
    private Realm realm = Realm.getDefaultInstance();
    private static ICOHistoryDao icoHistoryDao = null;

    public static synchronized ICOHistoryDao getInstance() {
        if (icoHistoryDao == null) {
            icoHistoryDao = new ICOHistoryDao();
        }
        icoHistoryDao.checkRealmIsClose();
        return icoHistoryDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }


    public int getSize() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(ICOHistory.class).findAll().size();
    }

    public List<ICOHistory> getAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Live, unsorted results.
        return realm.where(ICOHistory.class).findAll();
    }

    public ICOHistory getContent(String content) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Exact match on "name". Returns null when nothing matches.
        return realm.where(ICOHistory.class).equalTo("name", content).findFirst();
    }


    public void add(final ICOHistory dataList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the record, or replaces the row sharing its primary key.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }


    public void delete() {
        final RealmResults<ICOHistory> data = realm.where(ICOHistory.class).findAll();
        // Opens the transaction even when the table is empty; then it deletes nothing.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    data.deleteAllFromRealm();
                }
            });
    }

    public void deletebyContent(String content) {
         // Filters on "content", unlike getContent, which matches "name". A match must exist,
         // since a null result is passed on to deleteFromRealm.
         final ICOHistory data = realm.where(ICOHistory.class).equalTo("content", content).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                data.deleteFromRealm();
            }
        });
    }


    public void close() {
        realm.close();
    }
}
