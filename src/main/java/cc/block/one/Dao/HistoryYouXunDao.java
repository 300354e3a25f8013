/*
 * Stores HistoryYouXun entries in the default Realm through a lazily created singleton and matches
 * them on the "word" field. Reads and deletes reopen the Realm when close() has shut it. add
 * writes through whatever Realm is currently held. Lists handed out are live Realm results, so
 * they are valid only while that Realm stays open.
 */
package cc.block.one.Dao;

import cc.block.one.entity.HistoryYouXun;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class HistoryYouXunDao {
    private Realm realm = Realm.getDefaultInstance();
    private static HistoryYouXunDao historyRecordDao = null;

    public static synchronized HistoryYouXunDao getInstance() {
        if (historyRecordDao == null) {
            historyRecordDao = new HistoryYouXunDao();
        }
        historyRecordDao.checkRealmIsClose();
        return historyRecordDao;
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
        return realm.where(HistoryYouXun.class).findAll().size();
    }

    public List<HistoryYouXun> getAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Newest-first by the "time" field, as a live result.
        return realm.where(HistoryYouXun.class).findAll().sort("time", Sort.DESCENDING);
    }

    public HistoryYouXun getContent(String content) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // The content argument is compared exactly against "word". Returns null when no entry
        // matches.
        return realm.where(HistoryYouXun.class).equalTo("word", content).findFirst();
    }


    public void add(final HistoryYouXun dataList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upsert by primary key inside one write transaction, so the same entry saved
                // twice leaves one row.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }


    public void delete() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<HistoryYouXun> data = realm.where(HistoryYouXun.class).findAll();
        // Clears every entry in one transaction. The null check passes for an empty table as well.
        if (data != null)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    data.deleteAllFromRealm();
                }
            });
    }

    public void deletebyContent(String content) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
         // The caller must ensure the word is stored. When nothing matches, data is null and the
         // transaction calls deleteFromRealm on it.
         final HistoryYouXun data = realm.where(HistoryYouXun.class).equalTo("word", content).findFirst();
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
