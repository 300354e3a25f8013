/*
 * Keeps search history as SearchAllHistoryData records in the default Realm. The records are
 * shared through one instance whose Realm getInstance reopens when closed. Reads hand back
 * detached copies that hold only the text. Deleting one entry rebuilds the stored set without it.
 */
package cc.block.one.Dao;

import cc.block.one.data.SearchAllHistoryData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SearchAllHistoryDao {
    private static SearchAllHistoryDao dao;
    public SearchAllHistoryDao() {
        realm = Realm.getDefaultInstance();
    }
    private Realm realm;

    /**
     * Builds the instance when Utils.isNull reports none, then reopens its Realm if needed before
     * returning it.
     */
    public static SearchAllHistoryDao getInstance() {

        if (Utils.isNull(dao)) {
            dao = new SearchAllHistoryDao();
        }
        dao.checkRealmIsClose();
        return dao;
    }

    public void checkRealmIsClose() {

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

    }

    public void addOne(final SearchAllHistoryData data) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * Copies each stored text into an object made with new, so the returned list is not bound to
     * the Realm and carries no field other than text.
     */
    public ArrayList<SearchAllHistoryData> getHistroty() {
        ArrayList<SearchAllHistoryData> data = new ArrayList<>();
        RealmResults<SearchAllHistoryData> dataList = realm.where(SearchAllHistoryData.class)
                .findAll();
        if (!Utils.isNull(dataList)) {
            for (SearchAllHistoryData history : dataList) {
                SearchAllHistoryData copy = new SearchAllHistoryData();
                copy.setText(history.getText());
                data.add(copy);
            }
        }
        return data;
    }

    /**
     * Entries are matched by text equality. Every stored entry whose text differs is copied aside,
     * then all entries are deleted, then the copies are written back. With stored texts a, b, c
     * and a data text of b, the store ends up holding a and c, and every entry equal to b is gone.
     */
    public void deleteOne(final SearchAllHistoryData data) {

        final RealmResults<SearchAllHistoryData> dataList = realm.where(  SearchAllHistoryData.class)
                .findAll();
        if (!Utils.isNull(dataList)) {
            final ArrayList<SearchAllHistoryData> list = new ArrayList<>();
            for (SearchAllHistoryData history : dataList) {
                SearchAllHistoryData copy = new SearchAllHistoryData();
                copy.setText(history.getText());
                if(!history.getText().equals(data.getText())){
                    list.add(copy);
                }
            }

            // The copies are taken before this delete because managed objects can no longer be
            // read once they are removed from the Realm.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    dataList.deleteAllFromRealm();
                }
            });
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(list);
                }
            });
        }


    }

    /**
     * Removes every history entry in one transaction.
     */
    public void deleteAll() {
        final RealmResults<SearchAllHistoryData> dataList = realm.where(SearchAllHistoryData.class)
                .findAll();
        if (!Utils.isNull(dataList)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    dataList.deleteAllFromRealm();
                }
            });
        }

    }

}
