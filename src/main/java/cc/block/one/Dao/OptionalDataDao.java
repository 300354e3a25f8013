/*
 * Reads and writes OptionalData records in the default Realm. Each record carries an isAdd flag
 * string and a type of COIN, EXCHANGE or TICKER. One shared instance, handed out by getInstance,
 * owns a single Realm, and getInstance reopens that Realm if it was closed. Several queries skip
 * this check themselves, so callers should get the instance through getInstance rather than keep
 * it across close(). Queries return live RealmResults typed as List. Writes use
 * copyToRealmOrUpdate, so a record whose primary key is already stored is overwritten.
 */
package cc.block.one.Dao;

import cc.block.one.entity.OptionalData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class OptionalDataDao {

    private static OptionalDataDao newsListDao;

    /**
     * Creating the instance and checking the Realm both run under the class lock, so two threads
     * cannot each build an instance.
     */
    public static OptionalDataDao getInstance(){
        OptionalDataDao realmDao;
        synchronized (OptionalDataDao.class){
            if(newsListDao == null){
                newsListDao = new OptionalDataDao();
            }
            newsListDao.checkRealmIsClose();
            realmDao = newsListDao;
        }
        return realmDao;
    }

    private Realm realm;

    public OptionalDataDao(){
        realm = Realm.getDefaultInstance();
    }
    /**
     * Swaps in a fresh default Realm when the held one was closed, for example by close(); the
     * closed handle is simply replaced.
     */
    public void checkRealmIsClose(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
    }
    public int getSize(){

        RealmResults<OptionalData> data = realm.where(OptionalData.class).findAll();
        return data.size();
    }

    /**
     * The returned list is a live Realm result: it reflects later writes and is tied to the held
     * Realm and the thread that opened it.
     */
    public List<OptionalData> getAddOptional(String isAdd){
        RealmResults<OptionalData> ifons =  realm.where(OptionalData.class).equalTo("isAdd",isAdd).findAll();
        return ifons;
    }
    public List<OptionalData> getOptionalCoin(String isAdd){

        RealmResults<OptionalData> ifons = realm.where(OptionalData.class)
                                                .equalTo("isAdd",isAdd)
                                                .equalTo("type","COIN")
                                                .findAll();
        return ifons;
    }

    public List<OptionalData> getOptionalExchange(String isAdd){
        RealmResults<OptionalData> ifons = realm.where(OptionalData.class)
                                                .equalTo("isAdd",isAdd)
                                                .equalTo("type","EXCHANGE")
                                                .findAll();
        return ifons;
    }

    public List<OptionalData> getOptionalTicker(String isAdd){
        RealmResults<OptionalData> ifons = realm.where(OptionalData.class).equalTo("isAdd",isAdd).equalTo("type","TICKER").findAll();
        return ifons;
    }

    /**
     * True only when a record with this _id exists and its isAdd is exactly "yes"; any other flag
     * value counts as not added.
     */
    public boolean getIsOptional(String id){
        OptionalData ifon = realm.where(OptionalData.class)
                                    .equalTo("isAdd","yes")
                                    .equalTo("_id",id)
                                    .findFirst();
        if(ifon != null){
            return true;
        }else {
            return false;
        }
    }
    public OptionalData getIfonById(String id){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        OptionalData ifon = realm.where(OptionalData.class).equalTo("_id",id).findFirst();
        return ifon;
    }


    /**
     * All records are removed in one transaction; the reopen check lets this run even after
     * close().
     */
    public void deleteAll(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<OptionalData> newsLists = realm.where(OptionalData.class).findAll();
        if(newsLists != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Inserts or overwrites every element of dataList in a single transaction, matching stored
     * records by primary key.
     */
    public void add(final List<OptionalData> dataList){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    /**
     * Looks up the stored record by the _id of data. If one is found, only its isAdd changes.
     * Otherwise data itself gets the flag and is written whole.
     */
    public void update(OptionalData data,String state){
        OptionalData newsLists = realm.where(OptionalData.class).equalTo("_id",data.get_id()).findFirst();
        if(newsLists != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.setIsAdd(state);
                    realm.copyToRealmOrUpdate(newsLists);

                }
            });
        }else {
            // On this path the passed object is modified in place before being copied into the
            // Realm, so the caller's data also carries the new flag.
            final List<OptionalData> newList = new ArrayList<OptionalData>();
            data.setIsAdd(state);
            newList.add(data);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(newList);
                }
            });
        }

    }
    public void updateALLByPostion(List<OptionalData> list){

    }

    public void updateExchangeByPostion(List<OptionalData> list){

    }

    /**
     * Closes the shared Realm; the next getInstance call opens a new one.
     */
    public void close(){
        realm.close();
    }
}
