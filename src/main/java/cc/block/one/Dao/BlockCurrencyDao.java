/*
 * Caches currency entities in the default Realm behind a synchronized singleton. It supports
 * lookups by id or by symbol plus name, filters on the isAdd flag, and per-field updates of isAdd
 * and percent. getInstance reopens the handle if it was closed, and several methods repeat that
 * check; getSize, getBySymbol, add and deleteAll do not, so they rely on the handle being open, as
 * it is right after getInstance. Read methods return managed objects and live results, not copies,
 * so they reflect later writes and become unusable once close() is called.
 */
package cc.block.one.Dao;

import cc.block.one.entity.BlockCurrency;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class BlockCurrencyDao {
    private static BlockCurrencyDao currencyDao;
    /**
     * Opened when the singleton is constructed; reopened by checkRealmIsClose and by the
     * per-method checks.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * 实现单例模式
     *
     * @return
     */
    public synchronized static BlockCurrencyDao getInstance() {
        if (currencyDao == null) {
            currencyDao = new BlockCurrencyDao();
        }
        // Runs on every call, so a caller that closed the handle earlier gets a working one back.
        currencyDao.checkRealmIsClose();
        return currencyDao;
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
        return realm.where(BlockCurrency.class).findAll().size();
    }

    /**
     * 使用Id查询对应的货币信息
     *
     * @param id
     * @return
     */
    public BlockCurrency getIfon(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // findFirst yields null when no currency has this id.
        return realm.where(BlockCurrency.class).equalTo("id", id).findFirst();
    }

    /**
     * 使用名字和简称查询对应的单独数据
     *
     * @param symbol
     * @param name
     * @return
     */
    public BlockCurrency getBySymbol(String symbol, String name) {
        // Both symbol and name must match exactly; the first match is returned, or null.
        return realm.where(BlockCurrency.class).equalTo("symbol", symbol).equalTo("name", name).findFirst();
    }

    /**
     * 获得全部数据
     *
     * @return
     */
    public List<BlockCurrency> getAll() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm.where(BlockCurrency.class).findAll();
    }

    /**
     * 从数据库中返回特定数据的数据
     *
     * @param isAdd 是否被添加
     * @return 对应数据
     */
    public List<BlockCurrency> getIsAdd(String isAdd) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // isAdd is stored as text, so the argument must equal the stored string exactly.
        return realm.where(BlockCurrency.class).equalTo("isAdd", isAdd).findAll();
    }


    /**
     * 更新数据库中的货币是否被添加
     *
     * @param currency
     * @param isAdd
     */
    public void updateIsAdd(final BlockCurrency currency, final String isAdd) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Only the id of the passed object is used, to find the stored row; nothing is written
        // when no row has that id.
        final BlockCurrency result = realm.where(BlockCurrency.class).equalTo("id", currency.getId()).findFirst();
        if (result != null)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // result is a managed object, so this setter already changes the stored row
                    // inside the transaction; copyToRealmOrUpdate then writes it back by primary
                    // key.
                    result.setIsAdd(isAdd);
                    realm.copyToRealmOrUpdate(result);
                }
            });

    }

    public void updatePercent(final BlockCurrency currency, final String percent) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Same lookup-then-set pattern as updateIsAdd, applied to the percent field.
        final BlockCurrency result = realm.where(BlockCurrency.class).equalTo("id", currency.getId()).findFirst();
        if (result != null)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    result.setPercent(percent);
                    realm.copyToRealmOrUpdate(result);
                }
            });

    }

    /**
     * 删除所有旧的数据,增加所有的数据
     *
     * @param dataList
     */
    public void add(final List<BlockCurrency> dataList) {
        // Deletion and insert both commit synchronously, so reads right after add see the new data.
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upserts by primary key, so entries in dataList that share a key end with the
                // values of the later entry.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    /**
     * 删除所有的货币数据
     */
    public void deleteAll() {
        final RealmResults<BlockCurrency> datas = realm.where(BlockCurrency.class).findAll();
        // Skips opening a write transaction when the table is already empty.
        if (datas != null && datas.size() > 0)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    public void close() {
        // After this, getInstance or a method with its own isClosed check must run before getSize,
        // getBySymbol, add or deleteAll are used.
        realm.close();
    }
}
