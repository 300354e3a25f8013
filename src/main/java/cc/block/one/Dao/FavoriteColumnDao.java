/*
 * Keeps at most one FavoriteColumn record in the default Realm through a lazily created singleton.
 * It also reports whether that record exists and whether its list has entries. add empties the
 * table before inserting, and getStatusCode maps what is stored onto the status constants.
 */
package cc.block.one.Dao;

import cc.block.one.entity.FavoriteColumn;

import io.realm.Realm;
import io.realm.RealmResults;

public class FavoriteColumnDao {
    private Realm realm = Realm.getDefaultInstance();
    private static FavoriteColumnDao favoriteColumnDao = null;
    /**
     * Values returned by getStatusCode: ONE when nothing is stored, TWO when the first record's
     * list is non-empty, and THREE when a record exists but its list is empty. FOUR is never
     * returned in this class.
     */
    public final static int STATUSCODEONE = 0;
    public final static int STATUSCODETWO = 1;
    public final static int STATUSCODETHREE = 2;
    public final static int STATUSCODEFOUR = 3;

    public static synchronized FavoriteColumnDao getInstance() {
        if (favoriteColumnDao == null) {
            favoriteColumnDao = new FavoriteColumnDao();
        }
        favoriteColumnDao.checkRealmIsClose();
        return favoriteColumnDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public int getSize() {
        return realm.where(FavoriteColumn.class).findAll().size();
    }

    public FavoriteColumn getIfonFirst() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Returns null when no record is stored.
        return realm.where(FavoriteColumn.class).findFirst();
    }

    public void add(final FavoriteColumn data) {
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A plain insert, not an upsert. deleteAll has already emptied the table in its
                // own transaction, so afterwards this is the only record.
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * 1 有收藏的栏目数据
     * 2 有栏目数据
     * 0 本地没有栏目数据
     **/
    public int getStatusCode() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<FavoriteColumn> favoriteColumns = realm.where(FavoriteColumn.class).findAll();
        if (favoriteColumns != null && favoriteColumns.size() > 0) {
            // Only the first record is inspected; any later records do not affect the code.
            if (favoriteColumns.get(0).getListFavoriteColumn().size() > 0) {
                return STATUSCODETWO;
            }
            return STATUSCODETHREE;
        } else {
            return STATUSCODEONE;
        }
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<FavoriteColumn> datas = realm.where(FavoriteColumn.class).findAll();
        if (datas != null && datas.size() > 0)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    public void close() {
        realm.close();
    }
}
