/*
 * Stores exchange-rate data in the default Realm as CurrencyRateAll records plus per-currency
 * CurrencyRate rows. add and updateRate upsert, while forceUpdate first deletes every
 * CurrencyRateAll row and then inserts the new one. getCurrencyRateAll returns the first stored
 * record, so after forceUpdate it returns the record just written. getInstance reopens the handle
 * if it was closed; the write methods rely on that.
 */
package cc.block.one.Dao;

import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.CurrencyRateAll;

import io.realm.Realm;
import io.realm.RealmResults;

public class CurrencyRateDao {
    private static CurrencyRateDao currencyDao;
    private Realm realm = Realm.getDefaultInstance();

    //单例模式
    public synchronized static CurrencyRateDao getInstance() {
        if (currencyDao == null) {
            currencyDao = new CurrencyRateDao();
        }
        currencyDao.checkRealmIsClose();
        return currencyDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
    }


    public CurrencyRateAll getCurrencyRateAll() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // With several records stored, no sort here fixes which one findFirst picks; forceUpdate
        // leaves only one.
        return realm.where(CurrencyRateAll.class).findFirst();
    }


    public CurrencyRate getCurrencyRate(String currency) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Matches the currency field exactly; null when no row has it.
        return realm.where(CurrencyRate.class).equalTo("currency", currency).findFirst();
    }


    public void add(final CurrencyRateAll data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    public void updateRate(final CurrencyRate rate) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(rate);
            }
        });
    }

    public void forceUpdate(final CurrencyRateAll data) {
        // The delete commits separately before the insert, so a failing insert leaves no
        // CurrencyRateAll row. Only CurrencyRateAll rows are queried for deletion.
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 删除所有的汇率数据
     */
    private void deleteAll() {
        final RealmResults<CurrencyRateAll> datas = realm.where(CurrencyRateAll.class).findAll();
        // Skips the write transaction when nothing is stored.
        if (datas != null && datas.size() > 0)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }


    public void close() {
        realm.close();
    }
}
