/*
 * Stores AlertsGoodView records in the default Realm through one shared instance. It counts and
 * lists them, upserts single records by primary key, and looks up a record's type by "_id".
 * getIfon and getTypeById open a new default instance if close() has shut the held one.
 */
package cc.block.one.Dao;

import cc.block.one.entity.AlertsGoodView;

import io.realm.Realm;

import java.util.List;

public class AlertsGoodViewDao {
    private static AlertsGoodViewDao alertsGoodView;

    private Realm realm;

    public AlertsGoodViewDao() {
        realm = Realm.getDefaultInstance();
    }

    public static synchronized AlertsGoodViewDao getInstance() {
        if (alertsGoodView == null) {
            alertsGoodView = new AlertsGoodViewDao();
        }
        return alertsGoodView;
    }

    public int getSize() {
        int size = realm.where(AlertsGoodView.class).findAll().size();
        return size;
    }

    public List<AlertsGoodView> getIfon() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(AlertsGoodView.class).findAll();
    }

    /**
     * Gives the stored type for the record whose "_id" is s. When no record matches, it returns an
     * empty string rather than null, so callers can compare the result without a null check.
     */
    public String getTypeById(String s) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        AlertsGoodView alertsGoodView = realm.where(AlertsGoodView.class).equalTo("_id", s).findFirst();
        if (alertsGoodView != null) {
            return alertsGoodView.getType();
        } else {
            return "";
        }
    }

    public void add(final AlertsGoodView dataList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replaces any stored record with the same primary key; otherwise it inserts a new
                // row.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    public void close() {
        realm.close();
    }

}
