/*
 * Stores AlertsRealm records in the default Realm, keyed by "_id". It reads the records, upserts
 * single records, clears the table and shifts each record's up and down counters. A single shared
 * instance from getInstance holds one Realm, opened in the constructor. getIfon and deleteAll open
 * a new default instance if close() has shut that one; the other methods use the held instance as
 * it is. Every write runs inside executeTransaction, so a change is either committed whole or
 * rolled back if the block throws.
 */
package cc.block.one.Dao;

import cc.block.one.entity.AlertsRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class AlertsDao {
    /**
     * Created lazily by getInstance; the getter is synchronized, so two threads calling it at once
     * still end up with one instance.
     */
    private static AlertsDao newsListDao;

    /**
     * Opened in the constructor and reused by every method. A Realm instance belongs to the thread
     * that opened it, so calls must come from that thread.
     */
    private Realm realm;

    public AlertsDao() {
        realm = Realm.getDefaultInstance();
    }

    public static synchronized AlertsDao getInstance() {
        if (newsListDao == null) {
            newsListDao = new AlertsDao();
        }
        return newsListDao;
    }

    public int getSize() {
        // Loads every AlertsRealm row and counts them; the result is 0 when the table is empty.
        int size = realm.where(AlertsRealm.class).findAll().size();
        return size;
    }

    public AlertsRealm getIfonById(String id) {
        // Returns the first record whose "_id" equals id, or null when none matches. The object
        // stays managed by this realm.
        return realm.where(AlertsRealm.class).equalTo("_id", id).findFirst();
    }

    public List<AlertsRealm> getIfon() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // The results are live and backed by this realm, so they cannot be read after close()
        // unless this method is called again first.
        return realm.where(AlertsRealm.class).findAll();
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<AlertsRealm> newsLists = realm.where(AlertsRealm.class).findAll();
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deleting through the results inside the transaction removes every
                    // AlertsRealm row in one commit.
                    newsLists.deleteAllFromRealm();
                }
            });
        }
    }

    public void add(final AlertsRealm dataList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the record, or overwrites the stored record that has the same primary
                // key.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }
    public void updateCount(AlertsRealm realm) {
        // The parameter named realm is an AlertsRealm record; only its "_id" is used, to look up
        // the stored copy.
        final AlertsRealm newsLists = this.realm.where(AlertsRealm.class).equalTo("_id", realm.get_id()).findFirst();
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(newsLists);
            }
        });
    }
    /**
     * s is the "_id" of the record, state is the status to store, and clickstate decides which
     * counters move. Counts are stored as strings, so each one is parsed, shifted by one and
     * written back. Example: state "up", clickstate "down", up "5", down "3" gives up "6", down
     * "2" and status "up".
     */
    public void updateByPostion(final String state, final String s, final String clickstate) {
        final AlertsRealm newsLists = realm.where(AlertsRealm.class).equalTo("_id", s).findFirst();
        // When no record has that "_id", nothing is written.
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // With state "default", only one counter drops by one: down when clickstate is
                    // "down", otherwise up.
                    if (state.equals("default")) {
                        if (clickstate.equals("down")) {
                            // Integer.valueOf throws on a count that is not a number. That aborts
                            // the transaction and rolls back every change, including the status.
                            int i = Integer.valueOf(newsLists.getDown_counts());
                            newsLists.setDown_counts((i - 1) + "");
                        } else {
                            int i = Integer.valueOf(newsLists.getUp_counts());
                            newsLists.setUp_counts((i - 1) + "");
                        }
                    } else if (state.equals("up")) {
                        // With state "up", clickstate "down" moves one unit from down to up, and
                        // "default" adds one to up; any other clickstate changes no counter.
                        if (clickstate.equals("down")) {
                            int i = Integer.valueOf(newsLists.getUp_counts());
                            newsLists.setUp_counts((i + 1) + "");
                            int j = Integer.valueOf(newsLists.getDown_counts());
                            newsLists.setDown_counts((j - 1) + "");
                        } else if (clickstate.equals("default")) {
                            int i = Integer.valueOf(newsLists.getUp_counts());
                            newsLists.setUp_counts((i + 1) + "");
                        }
                    } else {
                        // Any state other than "default" or "up" mirrors the "up" case: "up" moves
                        // one unit from up to down, and "default" adds one to down.
                        if (clickstate.equals("up")) {
                            int i = Integer.valueOf(newsLists.getUp_counts());
                            newsLists.setUp_counts((i - 1) + "");
                            int j = Integer.valueOf(newsLists.getDown_counts());
                            newsLists.setDown_counts((j + 1) + "");
                        } else if (clickstate.equals("default")) {
                            int j = Integer.valueOf(newsLists.getDown_counts());
                            newsLists.setDown_counts((j + 1) + "");
                        }
                    }
                    // The status is set in every branch, even when no counter changed.
                    newsLists.setStatus(state);
                    realm.copyToRealmOrUpdate(newsLists);
                }
            });
        }
    }

    public void close() {
        // After this call, getIfon and deleteAll open a new default instance the next time they
        // run.
        realm.close();
    }

}
