/*
 * Caches country-code entities in the default Realm. add upserts the list and keeps rows not in
 * it, getIfon returns every row as live results, and getSize counts them. getInstance reopens the
 * handle if it was closed; add relies on that.
 */
package cc.block.one.Dao;

import cc.block.one.entity.CountryCode;

import io.realm.Realm;

import java.util.List;

public class CountryCodeDao {
    private static CountryCodeDao newsListDao;
    private Realm realm = Realm.getDefaultInstance();


    /**
     * 实现单例模式
     *
     * @return
     */
    public synchronized static CountryCodeDao getInstance() {
        if (newsListDao == null) {
            newsListDao = new CountryCodeDao();
        }
        // Runs on every call, so a handle closed through close() is replaced before the instance
        // is handed out.
        newsListDao.checkRealmIsClose();
        return newsListDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
    }


    /**
     * 获取数据库中数据的个数
     *
     * @return
     */
    public int getSize() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm.where(CountryCode.class).findAll().size();
    }

    /**
     * 获得全部数据
     *
     * @return
     */
    public List<CountryCode> getIfon() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Live results: they follow later writes and cannot be read after close().
        return realm.where(CountryCode.class).findAll();
    }


    /**
     * 增加或更新所有的数据
     *
     * @param dataList
     */
    public void add(final List<CountryCode> dataList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upsert by primary key with no delete, so a code missing from a newer list stays
                // stored.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    public void close() {
        realm.close();
    }

}
