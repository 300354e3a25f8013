/*
 * Reads and stores an EncryptKey record in the default Realm through a lazily created singleton
 * that reopens its Realm on each getInstance call if it was closed.
 */
package cc.block.one.Dao;

import cc.block.one.entity.EncryptKey;

import io.realm.Realm;

public class EncryptKeyDao {
    private Realm realm = Realm.getDefaultInstance();
    private static EncryptKeyDao currencyDao = null;

    public static synchronized EncryptKeyDao getInstance() {
        if (currencyDao == null) {
            currencyDao = new EncryptKeyDao();
        }
        currencyDao.checkRealmIsClose();
        return currencyDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Returns the first stored key, or null when none is stored.
     */
    public EncryptKey getKey() {
        return realm.where(EncryptKey.class)
                .findFirst();
    }
    public void setKey(final EncryptKey encryptKey) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the key, or replaces the row that shares its primary key.
                realm.copyToRealmOrUpdate(encryptKey);
            }
        });
    }


    public void close() {
        realm.close();
    }
}
