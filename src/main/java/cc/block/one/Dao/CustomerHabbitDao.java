/*
 * Keeps customer-habit records in the default Realm. add upserts one record, getID finds one by
 * "_id", getAllInfo returns all records ordered by the time field, and delete removes them all.
 * getInstance reopens the handle if it was closed, and the read methods and delete repeat that
 * check; add relies on getInstance having done it.
 */
package cc.block.one.Dao;

import cc.block.one.entity.CustomerHabbit;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class CustomerHabbitDao {
    private static CustomerHabbitDao customerHabbitDao;
    private Realm realm = Realm.getDefaultInstance();


    //单例模式
    public synchronized static CustomerHabbitDao getInstance() {
        if (customerHabbitDao == null) {
            customerHabbitDao = new CustomerHabbitDao();
        }
        customerHabbitDao.checkRealmIsClose();
        return customerHabbitDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
    }

    public int getSize() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm.where(CustomerHabbit.class).findAll().size();
    }

    public List<CustomerHabbit> getAllInfo() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        RealmResults<CustomerHabbit> data = realm.where(CustomerHabbit.class).findAll();
        // sort returns a new live result ordered by the time field, largest value first.
        return data.sort("time", Sort.DESCENDING);
    }


    public CustomerHabbit getID(String _id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Null when no record has this _id.
        CustomerHabbit data = realm.where(CustomerHabbit.class).equalTo("_id", _id).findFirst();
        return data;
    }

    public void add(final CustomerHabbit habbit) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upsert: a record whose primary key is already stored is overwritten, not
                // duplicated.
                realm.copyToRealmOrUpdate(habbit);
            }
        });
    }


    public void deleteById() {

    }

    public void delete() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        final RealmResults<CustomerHabbit> data = realm.where(CustomerHabbit.class).findAll();
        // The transaction runs even when no rows exist; deleting an empty result changes nothing.
        if (data != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    data.deleteAllFromRealm();
                }
            });
        }


    }


    public void close() {
        // Closes the shared handle; the next getInstance or checked method opens a new default
        // instance.
        realm.close();
    }

}
