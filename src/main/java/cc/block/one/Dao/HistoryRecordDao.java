/*
 * Stores HistoryRecord entries in the default Realm through a lazily created singleton and looks
 * them up by the "content" field. Each read and delete checks isClosed first, so a call made after
 * close() reopens the Realm instead of failing. Query results are live objects tied to the Realm
 * instance that produced them.
 */
package cc.block.one.Dao;

import cc.block.one.entity.HistoryRecord;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class HistoryRecordDao {
    private Realm realm = Realm.getDefaultInstance();
    private static HistoryRecordDao historyRecordDao = null;

    public static synchronized HistoryRecordDao getInstance() {
        if (historyRecordDao == null) {
            historyRecordDao = new HistoryRecordDao();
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
        return realm.where(HistoryRecord.class).findAll().size();
    }

    public List<HistoryRecord> getAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Live results, highest "time" value first.
        return realm.where(HistoryRecord.class).findAll().sort("time", Sort.DESCENDING);
    }

    public HistoryRecord getContent(String content) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Returns the first record whose content equals the argument exactly, or null.
        return realm.where(HistoryRecord.class).equalTo("content", content).findFirst();
    }


    public void add(final HistoryRecord dataList) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the entry, or replaces the row sharing its primary key, so adding an
                // existing entry again overwrites it.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }


    public void delete() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<HistoryRecord> data = realm.where(HistoryRecord.class).findAll();
        // Runs the transaction even when the table is empty; in that case it deletes nothing.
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
         // A matching record must exist. findFirst gives null when nothing matches, and the
         // transaction below calls deleteFromRealm on the result.
         final HistoryRecord data = realm.where(HistoryRecord.class).equalTo("content", content).findFirst();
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
