/*
 * Keeps the user's optional list of coins and exchanges in Realm as SearchHintData rows and hands
 * them to callers as CoinOptionalData objects. Reads convert query results through getOptionalList
 * and getOptional. Writes convert their input through getSearchHint first, so these two
 * field-by-field copy methods define what is persisted. A row counts as added when its isAdd
 * string equals "yes". Rows whose type is "EXCHANGE" are ordered by position separately from all
 * other rows. getInstance returns one shared instance and reopens its Realm if close() was called.
 */
package cc.block.one.Dao;

import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.SearchHintData;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class LocalOptionalDao {
    private static LocalOptionalDao newsListDao;
    /**
     * Opened on the thread that first builds the instance. Apart from checkRealmIsClose, only
     * getIfon, getIfonById and deleteAll reopen it themselves.
     */
    private Realm realm = Realm.getDefaultInstance();

    public LocalOptionalDao() {
    }

    /**
     * synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized LocalOptionalDao getInstance() {
        if (newsListDao == null) {
            newsListDao = new LocalOptionalDao();
        }
        newsListDao.checkRealmIsClose(); // 检测是否关闭
        return newsListDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

    }

    /**
     * 获取数量
     */
    public int getSize() {
        // Counts every stored row, whatever its isAdd or type.
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class).findAll();
        return newsLists.size();
    }

    /**
     * 根据是否添加和类型获取
     */
    public List<CoinOptionalData> getIfonByAdd(String isAdd, String type) {
        // isAdd is compared as a string, such as the "yes" that getIsByAdd checks for or the "no"
        // that cancleAdd writes.
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class)
                .equalTo("isAdd", isAdd)
                .equalTo("type", type)
                .findAll();
        return getOptionalList(newsLists);
    }

    //获取所有添加的
    public List<CoinOptionalData> getAllByAdd(String isAdd) {
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class).equalTo("isAdd", isAdd).findAll();
        return getOptionalList(newsLists);
    }

    /**
     * True only when a row with this _id exists and its isAdd is exactly "yes"; any other value,
     * including "no", gives false.
     */
    public boolean getIsByAdd(final String id) {
        SearchHintData newsLists = realm.where(SearchHintData.class)
                .equalTo("isAdd", "yes")
                .equalTo("_id", id)
                .findFirst();
        return newsLists != null;
    }

    public List<CoinOptionalData> getIfon() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class).findAll();
        return getOptionalList(newsLists);
    }

    /**
     * Returns null when no row has this _id.
     */
    public CoinOptionalData getIfonById(final String _id) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        SearchHintData newsLists = realm.where(SearchHintData.class).equalTo("_id", _id).findFirst();
        if (newsLists == null) {
            return null;
        }
        return getOptional(newsLists);
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        final RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class).findAll();
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    newsLists.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * copyToRealmOrUpdate matches rows by primary key: new ids are inserted and existing rows get
     * every field overwritten, all in one transaction.
     */
    public void add(List<CoinOptionalData> list) {
        final List<SearchHintData> dataList = getSearchHintList(list);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    /**
     * 点击完成编辑更新币种定位position
     */
    public void updateALLByPostion(List<CoinOptionalData> coinOptionalDataList) {
        // Each entry only supplies an _id and a new position; the stored row keeps its other
        // fields. Rows of type "EXCHANGE" are not touched here, and ids that are not found are
        // skipped. Each match is written in its own transaction, so positions saved before a
        // failure stay saved.
        final List<SearchHintData> dataList = getSearchHintList(coinOptionalDataList);
        for (int i = 0, length = dataList.size(); i < length; i++) {
            final SearchHintData newsLists = realm.where(SearchHintData.class)
                    .notEqualTo("type", "EXCHANGE")
                    .equalTo("_id", dataList.get(i).get_id())
                    .findFirst();
            if (newsLists != null) {
                // Copied into a final local because the anonymous Transaction can only capture
                // final or effectively final variables, and i changes each pass.
                final int finalI = i;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        newsLists.setPosition(dataList.get(finalI).getPosition());
                        realm.copyToRealmOrUpdate(newsLists);
                    }
                });
            }
        }
    }

    /**
     * 点击完成编辑更新交易所定位position
     */
    public void updateExchangeByPostion(List<CoinOptionalData> coinOptionalDataList) {
        // Same as updateALLByPostion, but only rows of type "EXCHANGE" are updated.
        final List<SearchHintData> dataList = getSearchHintList(coinOptionalDataList);
        for (int i = 0, length = dataList.size(); i < length; i++) {
            final SearchHintData newsLists = realm.where(SearchHintData.class)
                    .equalTo("type", "EXCHANGE")
                    .equalTo("_id", dataList.get(i).get_id())
                    .findFirst();
            if (newsLists != null) {
                final int finalI = i;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        newsLists.setPosition(dataList.get(finalI).getPosition());
                        realm.copyToRealmOrUpdate(newsLists);
                    }
                });
            }
        }
    }

    /**
     * 取消添加
     */
    public void cancleAdd(CoinOptionalData data) {
        // Converted only to read its _id. The stored row keeps all other fields and only has isAdd
        // set to "no". Nothing happens if the id is not stored.
        final SearchHintData dataList = getSearchHint(data);
        final SearchHintData newsLists = realm.where(SearchHintData.class)
                .equalTo("_id", dataList.get_id())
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

    /**
     * 根据是否添加并且不等于交易所获取数据并按照position升序排列
     */
    public List<CoinOptionalData> getByPostion(String isAdd) {
        // Example: added coins stored at positions 3, 1 and 2 come back in the order 1, 2, 3, and
        // exchanges are left out.
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class)
                .notEqualTo("type", "EXCHANGE")
                .equalTo("isAdd", isAdd)
                .findAllSorted("position", Sort.ASCENDING);
        return getOptionalList(newsLists);
    }

    /**
     * 根据是否添加和是否交易所获取选择更新
     */
    public List<CoinOptionalData> getExchangeByPostion(String isAdd) {
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class)
                .equalTo("type", "EXCHANGE")
                .equalTo("isAdd", isAdd)
                .findAllSorted("position", Sort.ASCENDING);
        return getOptionalList(newsLists);
    }

    /**
     * Same filter as getExchangeByPostion but unsorted, so the order is whatever the query
     * returns.
     */
    public List<CoinOptionalData> getExchange(String isAdd) {
        RealmResults<SearchHintData> newsLists = realm.where(SearchHintData.class).equalTo("isAdd", isAdd).equalTo("type", "EXCHANGE").findAll();
        return getOptionalList(newsLists);
    }

    /**
     * 关闭realm
     */
    public void close() {
        realm.close();

    }

    /**
     * 更新数据包括是否添加
     */
    public void update(CoinOptionalData data, final String state) {
        // Both branches write the converted copy with isAdd set to state. An existing row is
        // therefore replaced with every field of data, and a missing row is inserted.
        final SearchHintData dataList = getSearchHint(data);
        SearchHintData newsLists = realm.where(SearchHintData.class).equalTo("_id", dataList.get_id()).findFirst();
        if (newsLists != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    dataList.setIsAdd(state);
                    realm.copyToRealmOrUpdate(dataList);
                }
            });
        } else {
            dataList.setIsAdd(state);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(dataList);
                }
            });
        }


    }


    // 以下转换为view层的需要的对象数据

    public List<CoinOptionalData> getOptionalList(List<SearchHintData> dataList) {
        // Builds new CoinOptionalData objects field by field, so callers receive copies rather
        // than the queried Realm rows. An empty input gives an empty list.
        List<CoinOptionalData> list = new ArrayList<>();
        for (SearchHintData item : dataList) {
            list.add(getOptional(item));
        }
        return list;
    }

    public List<SearchHintData> getSearchHintList(List<CoinOptionalData> dataList) {
        // Converts each entry with getSearchHint and keeps the input order. The resulting objects
        // are new and not yet stored in Realm.
        List<SearchHintData> list = new ArrayList<>();
        for (CoinOptionalData item : dataList) {
            list.add(getSearchHint(item));
        }
        return list;
    }

    /**
     * Any field added to either class must be copied both here and in getSearchHint, because in
     * this class these two methods are the only bridge between the view objects and the stored
     * rows.
     */
    public CoinOptionalData getOptional(SearchHintData item) {
        CoinOptionalData data = new CoinOptionalData();
        data.setName(item.getName());
        data.setType(item.getType());
        data.setSymbol(item.getSymbol());
        data.setId(item.getId());
        data.set_id(item.get_id());
        data.setIsAdd(item.getIsAdd());
        data.setZhname(item.getZhname());
        data.setStatus(item.getStatus());
        data.setPrice(item.getPrice());
        data.setRateprice(item.getRateprice());
        data.setRate(item.getRate());
        data.setColor(item.getColor());
        data.setVolum(item.getVolum());
        // Count is filled from the volume value, so both hold the same number after conversion;
        // getSearchHint does the same.
        data.setCount(item.getVolum());
        data.setImg(item.getImg());
        data.setRateImg(item.getRateImg());
        data.setPosition(item.getPosition());
        data.setListing(item.isListing());
        return data;
    }

    public SearchHintData getSearchHint(CoinOptionalData item) {
        SearchHintData data = new SearchHintData();
        data.setName(item.getName());
        data.setType(item.getType());
        data.setSymbol(item.getSymbol());
        data.setId(item.getId());
        data.set_id(item.get_id());
        data.setIsAdd(item.getIsAdd());
        data.setZhname(item.getZhname());
        data.setStatus(item.getStatus());
        data.setPrice(item.getPrice());
        data.setRateprice(item.getRateprice());
        data.setRate(item.getRate());
        data.setColor(item.getColor());
        data.setVolum(item.getVolum());
        data.setCount(item.getVolum());
        data.setImg(item.getImg());
        data.setRateImg(item.getRateImg());
        data.setPosition(item.getPosition());
        data.setListing(item.isListing());
        return data;
    }


}
