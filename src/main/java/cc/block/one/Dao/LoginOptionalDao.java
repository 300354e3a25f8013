/*
 * Keeps the logged-in user's watchlist as LoginOptional records in the default Realm and returns
 * them as new CoinOptionalData objects built field by field. Callers get the shared instance from
 * getInstance, which reopens the held Realm if it was closed; only some methods repeat that check
 * themselves. Reads filter on the isAdd string ("yes" or "no"), on whether type equals "EXCHANGE",
 * and look single records up by _id, with position giving the display order. Writes convert input
 * through getLoginOptional and run inside executeTransaction, mostly as copyToRealmOrUpdate
 * upserts.
 */
package cc.block.one.Dao;

import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.LoginOptional;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class LoginOptionalDao {
    /**
     * Handle used by every query and transaction; it is replaced when found closed, so methods
     * that don't check it themselves depend on getInstance having just reopened it.
     */
    private Realm realm;
    /**
     * Shared instance, created on the first getInstance call and kept for later calls.
     */
    private static LoginOptionalDao newsListDao;

    /**
     * 懒汉式单例模式，线程安全
     */
    public static synchronized LoginOptionalDao getInstance() {
        // The class lock stops two threads from both seeing null and each creating an instance;
        // the closed-Realm check runs on every call, not only at creation.
        if (newsListDao == null) {
            newsListDao = new LoginOptionalDao();

        }
        newsListDao.checkRealmIsClose();
        return newsListDao;
    }

    /**
     * Public, so code can also create separate instances, each opening its own default Realm.
     */
    public LoginOptionalDao() {
        realm = Realm.getDefaultInstance();
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public int getSize() {
        // Counts every record, whatever its isAdd value or type.
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .findAll();
        return newsLists.size();
    }
    public List<CoinOptionalData> getIfonByAdd(String add,String type) {
        // Both filters are exact string matches; returns an empty list when nothing matches, in
        // the order Realm returns records.
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .equalTo("isAdd", add)
                .equalTo("type",type)
                .findAll();
        return getOptionalList(newsLists);
    }
    public List<CoinOptionalData> getAllByAdd(String add) {
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .equalTo("isAdd", add)
                .findAll();
        return getOptionalList(newsLists);
    }

    /**
     * True only when a record with this _id exists and its isAdd is "yes"; a record kept with "no"
     * after cancleAdd counts as false.
     */
    public synchronized boolean getIsByAdd(String id) {
        LoginOptional newsLists = realm.where(LoginOptional.class)
                .equalTo("isAdd", "yes")
                .equalTo("_id", id)
                .findFirst();
        return (newsLists != null);
    }

    /**
     * 获取登录后的自选
     */
    public List<CoinOptionalData> getIfon() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Returns every record, including those whose isAdd is "no".
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .findAll();
        return getOptionalList(newsLists);
    }

    public CoinOptionalData getIfonById(String id) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        LoginOptional newsLists = realm.where(LoginOptional.class)
                .equalTo("_id", id)
                .findFirst();
        // Null means no record with this _id; otherwise a new copy, not the live record.
        if (newsLists == null) {
            return null;
        }
        return getOptional(newsLists);
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class).findAll();
        if (newsLists != null) {
            // Deleting from Realm has to happen inside a write transaction, so the query result is
            // captured as final and deleted in the callback.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.deleteAllFromRealm();
                }
            });
        }
    }

    public void add(List<CoinOptionalData> newsLists) {

        final List<LoginOptional> loginOptionalList = getLoginOptionalList(newsLists);
        // All records are upserted in one transaction, so existing records with the same key are
        // overwritten in every field, including isAdd and position.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginOptionalList);
            }
        });
    }

    /**
     * 按顺序替换（除了交易所）
     */
    public void updateALLByPostion(List<CoinOptionalData> list) {


                // Only position is taken from each input item; every other field is ignored. Each
                // non-EXCHANGE record matched by _id gets its own transaction, so a failure
                // partway leaves earlier positions written. Example: input [{_id a, position 2},
                // {_id b, position 0}] sets a to 2 and b to 0; an _id that is absent or of type
                // EXCHANGE is skipped.
                final List<LoginOptional> loginOptionalList = getLoginOptionalList(list);
                for (int i = 0, size = loginOptionalList.size(); i < size; i++) {
                    final LoginOptional newsLists = realm.where(LoginOptional.class)
                            .notEqualTo("type","EXCHANGE")
                            .equalTo("_id", loginOptionalList.get(i).get_id())
                            .findFirst();
                    if (newsLists != null) {
                        // The anonymous Transaction can only capture a final variable, so the
                        // changing loop index is copied first.
                        final int finalI = i;
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                newsLists.setPosition(loginOptionalList.get(finalI).getPosition());
                                realm.copyToRealmOrUpdate(newsLists);
                            }
                        });
                    }
                }

    }
    /**
     * 按顺序替换（交易所）
     */
    public void updateExchangeByPostion(List<CoinOptionalData> list) {


        // Same as updateALLByPostion but only matches records whose type is "EXCHANGE".
        final List<LoginOptional> loginOptionalList = getLoginOptionalList(list);
        for (int i = 0, size = loginOptionalList.size(); i < size; i++) {
            final LoginOptional newsLists = realm.where(LoginOptional.class)
                    .equalTo("type","EXCHANGE")
                    .equalTo("_id", loginOptionalList.get(i).get_id())
                    .findFirst();
            if (newsLists != null) {
                final int finalI = i;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        newsLists.setPosition(loginOptionalList.get(finalI).getPosition());
                        realm.copyToRealmOrUpdate(newsLists);
                    }
                });
            }
        }

    }

    /**
     * 取消添加
     */
    public void cancleAdd(CoinOptionalData coinOptionalData) {
        // Only the _id of the converted object is used. The record is kept and marked "no" rather
        // than deleted, so getAllByAdd("no") still returns it; nothing happens when no record has
        // that _id.
        LoginOptional loginOptional = getLoginOptional(coinOptionalData);
        final LoginOptional newsLists = realm.where(LoginOptional.class)
                .equalTo("_id", loginOptional.get_id())
                .findFirst();
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.setIsAdd("no");
                    realm.copyToRealmOrUpdate(newsLists);
                }
            });
        }
    }

    public List<CoinOptionalData> getByPostion(String isAdd) {
        // Non-exchange records with the given isAdd, ordered by position from lowest to highest.
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .notEqualTo("type","EXCHANGE")
                .equalTo("isAdd", isAdd)
                .findAllSorted("position", Sort.ASCENDING);
        return getOptionalList(newsLists);
    }
    public List<CoinOptionalData> getExchangeByPostion(String isAdd) {
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .equalTo("type","EXCHANGE")
                .equalTo("isAdd", isAdd)
                .findAllSorted("position", Sort.ASCENDING);
        return getOptionalList(newsLists);
    }

    public List<CoinOptionalData> getExchange(String add) {
        // Unlike getExchangeByPostion, this returns exchange records without sorting by position.
        RealmResults<LoginOptional> newsLists = realm.where(LoginOptional.class)
                .equalTo("isAdd", add)
                .equalTo("type", "EXCHANGE")
                .findAll();
        return getOptionalList(newsLists);
    }


    /**
     * Upsert by _id. For an existing record only isAdd changes and the other input fields are
     * ignored; otherwise the whole input is inserted with isAdd set to state. Example: update(x,
     * "yes") for an unknown _id inserts x marked "yes"; a later update(x, "no") only flips the
     * flag.
     */
    public synchronized void update(CoinOptionalData coinOptionalData, final String state) {

        LoginOptional loginOptional = getLoginOptional(coinOptionalData);
        final LoginOptional newsLists = realm.where(LoginOptional.class)
                .equalTo("_id", loginOptional.get_id())
                .findFirst();
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.setIsAdd(state);
                    realm.copyToRealmOrUpdate(newsLists);
                }
            });
        } else {
            final List<LoginOptional> newList = new ArrayList<>();
            loginOptional.setIsAdd(state);
            newList.add(loginOptional);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(newList);
                }
            });
        }
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closes the shared handle; call getInstance again before using the instance further,
        // since methods such as add and getSize don't reopen it themselves.
        realm.close();
    }

    /**
     * Takes any List, so RealmResults can be passed in directly; each element is read once into a
     * new object.
     */
    public List<CoinOptionalData> getOptionalList(List<LoginOptional> loginOptionals) {
        List<CoinOptionalData> coinOptionalDataList = new ArrayList<>();
        for (LoginOptional loginOptional : loginOptionals) {
            coinOptionalDataList.add(getOptional(loginOptional));
        }
        return coinOptionalDataList;
    }

    public List<LoginOptional> getLoginOptionalList(List<CoinOptionalData> coinOptionalDatas) {
        List<LoginOptional> loginOptionalList = new ArrayList<>();
        for (CoinOptionalData coinOptionalData : coinOptionalDatas) {
            loginOptionalList.add(getLoginOptional(coinOptionalData));
        }
        return loginOptionalList;
    }

    public CoinOptionalData getOptional(LoginOptional loginOptional) {
        CoinOptionalData coinOptionalData = new CoinOptionalData();
        coinOptionalData.setName(loginOptional.getName());
        coinOptionalData.setType(loginOptional.getType());
        coinOptionalData.setSymbol(loginOptional.getSymbol());
        coinOptionalData.setId(loginOptional.getId());
        coinOptionalData.set_id(loginOptional.get_id());
        coinOptionalData.setIsAdd(loginOptional.getIsAdd());
        coinOptionalData.setZhname(loginOptional.getZhname());
        coinOptionalData.setStatus(loginOptional.getStatus());
        coinOptionalData.setPrice(loginOptional.getPrice());
        coinOptionalData.setRateprice(loginOptional.getRateprice());
        coinOptionalData.setRate(loginOptional.getRate());
        coinOptionalData.setColor(loginOptional.getColor());
        coinOptionalData.setVolum(loginOptional.getVolum());
        // count is filled from the volum value, so both fields carry the same number.
        coinOptionalData.setCount(loginOptional.getVolum());
        coinOptionalData.setImg(loginOptional.getImg());
        coinOptionalData.setRateImg(loginOptional.getRateImg());
        coinOptionalData.setPosition(loginOptional.getPosition());
        coinOptionalData.setListing(loginOptional.isListing());
        return coinOptionalData;
    }

    public LoginOptional getLoginOptional(CoinOptionalData coinOptionalData) {
        LoginOptional loginOptional = new LoginOptional();
        loginOptional.setName(coinOptionalData.getName());
        loginOptional.setType(coinOptionalData.getType());
        loginOptional.setSymbol(coinOptionalData.getSymbol());
        loginOptional.setId(coinOptionalData.getId());
        loginOptional.set_id(coinOptionalData.get_id());
        loginOptional.setIsAdd(coinOptionalData.getIsAdd());
        loginOptional.setZhname(coinOptionalData.getZhname());
        loginOptional.setStatus(coinOptionalData.getStatus());
        loginOptional.setPrice(coinOptionalData.getPrice());
        loginOptional.setRateprice(coinOptionalData.getRateprice());
        loginOptional.setRate(coinOptionalData.getRate());
        loginOptional.setColor(coinOptionalData.getColor());
        loginOptional.setVolum(coinOptionalData.getVolum());
        // count is filled from the volum value, so both fields carry the same number.
        loginOptional.setCount(coinOptionalData.getVolum());
        loginOptional.setImg(coinOptionalData.getImg());
        loginOptional.setRateImg(coinOptionalData.getRateImg());
        loginOptional.setPosition(coinOptionalData.getPosition());
        loginOptional.setListing(coinOptionalData.isListing());
        return loginOptional;
    }
}
