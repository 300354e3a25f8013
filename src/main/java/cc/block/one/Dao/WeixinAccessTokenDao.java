/*
 * Keeps at most one WeixinUserInfo record in the default Realm. It does this through a shared
 * instance that getInstance creates under the class lock and reopens when its Realm was closed.
 */
package cc.block.one.Dao;

import cc.block.one.entity.WeixinUserInfo;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Holds the WeixinUserInfo of the last authorisation. getIfon() returns it, or null when none is
 * stored.
 */
public class WeixinAccessTokenDao {

    private static WeixinAccessTokenDao newsListDao;

    public static WeixinAccessTokenDao getInstance(){
        WeixinAccessTokenDao realmDao;
        synchronized (WeixinAccessTokenDao.class){
            if(newsListDao == null){
                newsListDao = new WeixinAccessTokenDao();
            }
            newsListDao.checkRealmIsClose();
            realmDao = newsListDao;
        }
        return realmDao;
    }

    private Realm realm;

    public WeixinAccessTokenDao(){
        realm = Realm.getDefaultInstance();
    }
    public void checkRealmIsClose(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
    }
    /**
     * Does not reopen a closed Realm, so it relies on getInstance having done so.
     */
    public int getSize(){

        RealmResults<WeixinUserInfo> data = realm.where(WeixinUserInfo.class).findAll();
        return data.size();
    }

    public WeixinUserInfo getIfon(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        WeixinUserInfo ifon = realm.where(WeixinUserInfo.class).findFirst();
        return ifon;
    }


    /**
     * Replaces the stored record, so getIfon() returns this one.
     */
    public void add(final WeixinUserInfo dataList){

        // Deleting the old records and writing the new one happen in one transaction, so no reader
        // sees the store empty in between, and it ends holding only this record.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    realm.where(WeixinUserInfo.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    /**
     * Closes the shared Realm; getInstance opens a new one on its next call.
     */
    public void close(){
        realm.close();
    }
}
