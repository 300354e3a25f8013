/*
 * Holds search suggestion records in the default Realm. It filters them by name into two lists
 * supplied by the caller, one for coins and one for everything else. One shared instance owns the
 * Realm, which getInstance and several methods reopen when it was closed.
 */
package cc.block.one.Dao;

import android.support.annotation.NonNull;

import cc.block.one.data.SearchAssociationData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SearchAssociationDao {

    public static SearchAssociationDao dao;
    public SearchAssociationDao() {
        realm = Realm.getDefaultInstance();
    }
    private Realm realm;

    public static SearchAssociationDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new SearchAssociationDao();
        }
        dao.checkRealmIsClose();
        return dao;
    }

    public void checkRealmIsClose() {

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

    }

    /**
     * Does a case-insensitive substring match on each stored name, so the text "bt" matches both
     * "BTC" and "ABT". Matches are appended as copies to coin when isCoin() is true and to other
     * otherwise. The lists are not cleared first, and a text that Utils.isNull rejects returns
     * without adding anything.
     */
    public void copyToListByAssociation(String text, @NonNull List<SearchAssociationData> coin, @NonNull List<SearchAssociationData> other) {

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        if (Utils.isNull(text)) {
            return;
        }
        text = text.toLowerCase();

        RealmResults<SearchAssociationData> dataList = realm.where(SearchAssociationData.class)
                .findAll();

        for (SearchAssociationData data : dataList) {

            int num = data.getName().toLowerCase().indexOf(text.toLowerCase());

            if (num != -1) {
                if(data.isCoin()){
                    coin.add(data.getCopy());
                }else{
                    other.add(data.getCopy());
                }
            }
        }

    }

    /**
     * The write runs asynchronously, so this returns before the records are stored, and a query
     * made right afterwards may not see them.
     */
    public void add(final List<SearchAssociationData> data) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * Removes every suggestion record in one synchronous transaction, reopening the Realm first if
     * it was closed.
     */
    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        RealmResults<SearchAssociationData> dataList = realm.where(SearchAssociationData.class)
                .findAll();

        if (!Utils.isNull(dataList)) {
            final RealmResults<SearchAssociationData> finalDataList = dataList;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    finalDataList.deleteAllFromRealm();
                }
            });
        }
    }

    public void close() {
        realm.close();
    }
}
