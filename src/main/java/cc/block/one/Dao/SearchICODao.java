/*
 * Stores ICOList records in the default Realm. An isOptional of "1" marks a followed item, "0" an
 * unfollowed one, and postion gives the display order of followed items. One shared instance from
 * getInstance owns a Realm that most methods reopen when it was closed. Reads return live
 * RealmResults or managed objects, while writes look records up by id and change them inside a
 * transaction. add replaces the whole table; updateByPosition and updatebySort rearrange postion
 * values among the records already stored.
 */
package cc.block.one.Dao;

import cc.block.one.entity.ICOList;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SearchICODao {

    private static SearchICODao newsListDao;

    /**
     * Creating the instance and checking its Realm both run under the class lock.
     */
    public static SearchICODao getInstance(){
        SearchICODao realmDao;
        synchronized (SearchICODao.class){
            if(newsListDao == null){
                newsListDao = new SearchICODao();
            }
            newsListDao.checkRealmIsClose();
            realmDao = newsListDao;
        }
        return realmDao;
    }

    private Realm realm;

    public SearchICODao(){
        realm = Realm.getDefaultInstance();
    }
    public void checkRealmIsClose(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
    }
    public int getSize(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ICOList> data = realm.where(ICOList.class).findAll();
        return data.size();
    }

    /**
     * Results are ordered by postion ascending, so passing "1" gives the followed items in display
     * order.
     */
    public List<ICOList> getIfonByOptional(String isOptional){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ICOList> ifons =  realm.where(ICOList.class)
                                            .equalTo("isOptional",isOptional)
                                            .findAllSorted("postion",Sort.ASCENDING);
        return ifons;
    }

    public List<ICOList> getIfon(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ICOList> ifons =  realm.where(ICOList.class).findAll();
        return ifons;
    }

    /**
     * Deletes every stored record in its own transaction first, then inserts dataList in a second
     * one, so after both steps the table holds only dataList.
     */
    public void add(final List<ICOList> dataList){
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(dataList);
            }
        });
    }
    /**
     * Sets isOptional to "1" for true and "0" for false on the record with the same id; an unknown
     * id leaves the store unchanged.
     */
    public void updatebyOptional(ICOList list,boolean isOptional) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        final ICOList updateICO = realm.where(ICOList.class).equalTo("id", list.getId()).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (updateICO!=null) {
                    if(isOptional){
                        updateICO.setIsOptional("1");
                    }else{
                        updateICO.setIsOptional("0");
                    }
                    realm.copyToRealmOrUpdate(updateICO);
                }
            }
        });
    }
    /**
     * Works like updatebyOptional but takes the id directly. A missing id produces a new record
     * holding only that id, with isOptional "1" whatever value isOptional has.
     */
    public void updatebyOptionalById(String id,boolean isOptional) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        final ICOList updateICO = realm.where(ICOList.class).equalTo("id", id).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (updateICO!=null) {
                    if(isOptional){
                        updateICO.setIsOptional("1");
                    }else{
                        updateICO.setIsOptional("0");
                    }
                    realm.copyToRealmOrUpdate(updateICO);
                }else {
                    ICOList data = new ICOList();
                    data.setId(id);
                    data.setIsOptional("1");
                    realm.copyToRealmOrUpdate(data);
                }
            }
        });
    }

    /**
     * True only when the record exists and its isOptional equals "1".
     */
    public boolean getICObyOptionalById(String id) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        ICOList list=realm.where(ICOList.class).equalTo("id",id).findFirst();
        if(list!=null)
            return list.getIsOptional().equals("1");
        else
            return false;

    }
    public ICOList getICObyById(String id) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        return realm.where(ICOList.class).equalTo("id",id).findFirst();
    }

    /**
     * Acts only when both ids are found in the store. The postion values of data1 and data2 are
     * then exchanged inside the transaction, and the two looked-up records are written back.
     */
    public void updatebySort(ICOList data1, ICOList data2) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        final ICOList first = realm.where(ICOList.class).equalTo("id",data1.getId()).findFirst();
        final ICOList update = realm.where(ICOList.class).equalTo("id",data2.getId()).findFirst();;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(first!=null&&update!=null) {
                    int postion1=data1.getPostion();
                    int postion2=data2.getPostion();
                    data1.setPostion(postion2);
                    data2.setPostion(postion1);
                    realm.copyToRealmOrUpdate(first);
                    realm.copyToRealmOrUpdate(update);
                }
            }
        });
    }

    /**
     * 按传入列表的顺序重新分配已关注项的位置
     * @param list
     */
    public void updateByPosition(final List<ICOList> list) {
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        // Collects the postion values of the stored followed records in ascending order, then
        // gives the i-th smallest to the i-th element of list, matched by id. With stored
        // positions 3, 5, 9 and a list ordered C, A, B, C gets 3, A gets 5 and B gets 9. list is
        // expected to hold no more items than there are followed records, since results.get(i) is
        // read for every index.
        RealmResults<ICOList> results = realm.where(ICOList.class)
                .equalTo("isOptional","1")
                .findAllSorted("postion",Sort.ASCENDING);
            // The copies are plain objects made with new; the transaction below reads only their
            // ids.
            final List<ICOList> temp=new ArrayList<>();
        final List<Integer> POSTION=new ArrayList<>();
            for(int i=0;i<list.size();i++){
                    ICOList temp1=new ICOList();
                    temp1.setPostion(list.get(i).getPostion());
                    temp1.setName(list.get(i).getName());
                    temp1.setSymbol(list.get(i).getSymbol());
                    temp1.setIsOptional(list.get(i).getIsOptional());
                    temp1.setId(list.get(i).getId());
                    temp1.setImg(list.get(i).getImg());
                    temp1.setLetter(list.get(i).getLetter());
                temp.add(temp1);
                    POSTION.add(results.get(i).getPostion());
            }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(temp.size()>0) {
                    for(int i=0;i<temp.size();i++) {
                        // Expects every id in list to be stored, because the record found here is
                        // written to directly.
                        ICOList datas = realm.where(ICOList.class).equalTo("id", temp.get(i).getId()).findFirst();
                        datas.setPostion(POSTION.get(i));
                        realm.copyToRealmOrUpdate(datas);
                    }
                }
            }
        });
    }

    /**
     * Inserts obj only when no record has its id; an existing record is left as it is, including
     * its postion.
     */
    public void updatebyLast(ICOList obj) {
        final ICOList data = realm.where(ICOList.class).equalTo("id",obj.getId()).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(data!=null){
                    return;
                }else {
                    realm.copyToRealmOrUpdate(obj);
                }
            }
        });
    }
    public void close(){
        realm.close();
    }

    /**
     * Removes every ICOList record in one transaction; add calls this before inserting.
     */
    public void deleteAll(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<ICOList> newsLists = realm.where(ICOList.class).findAll();
        if(newsLists != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.deleteAllFromRealm();
                }
            });
        }
    }
}
