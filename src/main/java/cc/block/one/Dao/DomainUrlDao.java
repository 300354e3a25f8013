/*
 * Keeps DomainUrl records in the default Realm through one lazily created shared instance.
 * getInstance reopens the Realm if an earlier close() shut it, so callers should get the DAO from
 * there and not hold it across a close. add replaces the whole table with a single record. sort
 * shifts the sort values within one type.
 */
package cc.block.one.Dao;

import cc.block.one.entity.DomainUrl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class DomainUrlDao {
    /**
     * Opened when the singleton is built. Every query result handed out is live and stops working
     * once close() runs.
     */
    private Realm realm = Realm.getDefaultInstance();
    private static DomainUrlDao domainUrlDao = null;

    public static synchronized DomainUrlDao getInstance() {
        if (domainUrlDao == null) {
            domainUrlDao = new DomainUrlDao();
        }
        domainUrlDao.checkRealmIsClose();
        return domainUrlDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public int getSize() {
        return realm.where(DomainUrl.class).findAll().size();
    }

    /**
     * Returns the live Realm results typed as a List. Unlike getIfonByType, this does not reopen a
     * closed Realm.
     */
    public List<DomainUrl> getIfon() {
        return realm.where(DomainUrl.class).findAll();
    }

    public List<DomainUrl> getIfonByType( String type) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(DomainUrl.class).equalTo("type",type).findAllSorted("sort");
    }

    /**
     * delete() commits in its own transaction before this write, so afterwards the table holds
     * only this record.
     */
    public void add(final DomainUrl dataList) {
        delete();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }


    public void delete() {
        final RealmResults<DomainUrl> newsLists = realm.where(DomainUrl.class).findAll();
        if (newsLists != null)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.deleteAllFromRealm();
                }
            });
    }

    public void sort(final String type) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Ordered by "sort" ascending. The transaction below gives each element the value of the
        // one after it.
        final List<DomainUrl> newsLists = realm.where(DomainUrl.class).equalTo("type",type).findAllSorted("sort");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (newsLists!=null && newsLists.size()>0){
                    int size =newsLists.size();
                   if (size>0){
                       // With sort values 1, 2, 3 read in that order, index 0 takes 2 and index 1
                       // takes 3. After the loop the last element is set to 0.
                       for (int i = 0; i <size-1 ; i++) {
                           newsLists.get(i).setSort(newsLists.get(i+1).getSort());
                           realm.copyToRealmOrUpdate(newsLists.get(i));
                       }
                       newsLists.get(size-1).setSort(0);
                       realm.copyToRealmOrUpdate(newsLists.get(size-1));
                   }
                }
            }
        });
    }

    public void close() {
        realm.close();
    }
}
