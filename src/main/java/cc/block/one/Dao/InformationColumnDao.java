/*
 * Reads and writes InformationColumnData through Realm, using one shared instance that holds an
 * open default Realm. getInstance reopens that Realm if close() was called, and the read, add and
 * delete methods reopen it themselves before use, so the Realm can still be used after close().
 * getInformationColumn reads only the first stored row.
 */
package cc.block.one.Dao;

import cc.block.one.data.InformationColumnData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class InformationColumnDao {
    public static InformationColumnDao dao;
    /**
     * Opened when the instance is constructed, on the constructing thread; Realm instances are
     * tied to the thread that opened them.
     */
    private Realm realm = Realm.getDefaultInstance();

    public static InformationColumnDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new InformationColumnDao();
        }
        dao.checkRealmIsClose(); // 检测是否关闭
        return dao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public InformationColumnData getInformationColumn() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance(); // 如果被关闭了
        }
        InformationColumnData realmData = realm.where(InformationColumnData.class)
                .findFirst();
        try {
            if (Utils.isNull(realmData)) {
                return new InformationColumnData();
            } else {
                // Returns a clone rather than the queried row. A new empty object is returned both
                // when nothing is stored and when cloning throws.
                return (InformationColumnData) realmData.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new InformationColumnData();
    }

    public void add(final InformationColumnData data) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance(); // 如果被关闭了
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(data);
            }
        });
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance(); // 如果被关闭了
        }
        final RealmResults<InformationColumnData> datas = realm.where(InformationColumnData.class).findAll();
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
     * 关闭realm
     */
    public void close() {
        realm.close();
    }
}
