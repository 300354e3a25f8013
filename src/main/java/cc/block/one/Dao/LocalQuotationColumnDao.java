/*
 * Stores the configuration of quotation-list columns in Realm as LocalQuotationColumnData rows,
 * split by a group string ("coin", "exchange", "future", "ieo" or any group passed in) and ordered
 * by an index field. Readers filter one group, optionally by its display flag, sort by index and
 * unwrap each row into QuotationColumnData through getList. The reset methods renumber index
 * within a group, and initData replaces stored rows. onlineUpdateLocal merges a fresh list while
 * keeping the stored order and display choice of default columns. Other methods change a single
 * column by columnId.
 */
package cc.block.one.Dao;

import cc.block.one.data.LocalQuotationColumnData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocalQuotationColumnDao {
    public static LocalQuotationColumnDao dao;
    /**
     * Opened when the instance is first built. Only checkRealmIsClose reopens it, and getInstance
     * runs that check on every call.
     */
    private Realm realm = Realm.getDefaultInstance();

    public static LocalQuotationColumnDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new LocalQuotationColumnDao();
        }
        dao.checkRealmIsClose(); // 检测是否关闭
        return dao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public List<QuotationColumnData> getColumnByDisplay(String group, Boolean isDisplay) {
        // Rows are sorted by index after the query; isDisplay selects either the shown or the
        // hidden columns of the group.
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", group)
                .equalTo("isDisplay", isDisplay)
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    /**
     * Renumbers shown and hidden columns separately, each starting from 0 in their current index
     * order. Example: shown indexes 2, 5, 9 become 0, 1, 2 and hidden indexes 1, 4 become 0, 1. As
     * a result, a shown and a hidden column can share an index.
     */
    public void resetColumnIndex(String group) {
        //先显示
        final RealmResults<LocalQuotationColumnData> displayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", group)
                .equalTo("isDisplay", true)
                .findAll().sort("index");
        final RealmResults<LocalQuotationColumnData> undisplayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", group)
                .equalTo("isDisplay", false)
                .findAll().sort("index");

        // Both queries run before the transaction, and every new index is written inside one
        // transaction, so all of the renumbering commits together.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LocalQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int un = 0;
                for (LocalQuotationColumnData newdata : undisplayResults) {
                    newdata.setIndex(un);
                    un++;
                }

            }
        });

    }

    /**
     * Same as getColumnByDisplay with the group fixed to "ieo".
     */
    public List<QuotationColumnData> getIEOColumnByDisplay(Boolean isDisplay) {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "ieo")
                .equalTo("isDisplay", isDisplay)
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    /**
     * Same renumbering as resetColumnIndex, for the "ieo" group.
     */
    public void resetIEOColumnIndex() {
        //先显示
        final RealmResults<LocalQuotationColumnData> displayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "ieo")
                .equalTo("isDisplay", true)
                .findAll().sort("index");
        final RealmResults<LocalQuotationColumnData> undisplayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "ieo")
                .equalTo("isDisplay", false)
                .findAll().sort("index");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LocalQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int un = 0;
                for (LocalQuotationColumnData newdata : undisplayResults) {
                    newdata.setIndex(un);
                    un++;
                }

            }
        });

    }

    /**
     * Returns all columns of the "coin" group, shown and hidden together, in index order. Because
     * shown and hidden columns are numbered separately, the two kinds can interleave or tie.
     */
    public List<QuotationColumnData> getCoinColumn() {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "coin")
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }


    /**
     * All "exchange" columns, shown and hidden, in index order, with the same interleaving as
     * getCoinColumn.
     */
    public List<QuotationColumnData> getExchangeColumn() {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "exchange")
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    /**
     * Contract columns are stored under the group "future".
     */
    public List<QuotationColumnData> getContractColumn() {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "future")
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    //COIN显示或需要显示数据
    public List<QuotationColumnData> getCoinColumnByDisplay(Boolean isDisplay) {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "coin")
                .equalTo("isDisplay", isDisplay)
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    //Coin显示或需要显示数据 则有index的顺序
    public void resetCoinColumnIndex() {
        //先显示
        final RealmResults<LocalQuotationColumnData> displayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "coin")
                .equalTo("isDisplay", true)
                .findAll().sort("index");
        // Shown "coin" columns are renumbered from 0 first, then hidden ones from 0, exactly as in
        // resetColumnIndex.
        final RealmResults<LocalQuotationColumnData> undisplayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "coin")
                .equalTo("isDisplay", false)
                .findAll().sort("index");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LocalQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int un = 0;
                for (LocalQuotationColumnData newdata : undisplayResults) {
                    newdata.setIndex(un);
                    un++;
                }

            }
        });

    }

    //exchange显示或需要显示数据
    public List<QuotationColumnData> getExchangeColumnByDisplay(Boolean isDisplay) {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "exchange")
                .equalTo("isDisplay", isDisplay)
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    //Exchange显示或需要显示数据 则有index的顺序
    public void resetExchangeColumnIndex() {
        //先显示
        final RealmResults<LocalQuotationColumnData> displayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "exchange")
                .equalTo("isDisplay", true)
                .findAll().sort("index");
        // Same two-list renumbering as resetColumnIndex, for the "exchange" group.
        final RealmResults<LocalQuotationColumnData> undisplayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "exchange")
                .equalTo("isDisplay", false)
                .findAll().sort("index");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LocalQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int un = 0;
                for (LocalQuotationColumnData newdata : undisplayResults) {
                    newdata.setIndex(un);
                    un++;
                }

            }
        });

    }

    //Contract显示或需要显示数据
    public List<QuotationColumnData> getContractColumnByDisplay(Boolean isDisplay) {
        RealmResults<LocalQuotationColumnData> realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "future")
                .equalTo("isDisplay", isDisplay)
                .findAll().sort("index");
        List<QuotationColumnData> data = getList(realmData);
        return data;
    }

    //Contract显示或需要显示数据 则有index的顺序
    public void resetContractColumnIndex() {
        //先显示
        final RealmResults<LocalQuotationColumnData> displayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "future")
                .equalTo("isDisplay", true)
                .findAll().sort("index");
        // Same two-list renumbering as resetColumnIndex, for the "future" group used by contracts.
        final RealmResults<LocalQuotationColumnData> undisplayResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("group", "future")
                .equalTo("isDisplay", false)
                .findAll().sort("index");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LocalQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int un = 0;
                for (LocalQuotationColumnData newdata : undisplayResults) {
                    newdata.setIndex(un);
                    un++;
                }

            }
        });

    }


    /**
     * Unwraps each row with getQuotationColumnData and keeps the sorted order of the results; an
     * empty result gives an empty list.
     */
    private List<QuotationColumnData> getList(RealmResults<LocalQuotationColumnData> realmData) {
        List<QuotationColumnData> data = new ArrayList<>();
        for (LocalQuotationColumnData realmObject : realmData) {
            data.add(realmObject.getQuotationColumnData());
        }
        return data;
    }


    /**
     * True when no column row of any group is stored.
     */
    public boolean isNull() {
        LocalQuotationColumnData realmData = realm.where(LocalQuotationColumnData.class)
                .findFirst();
        if (Utils.isNull(realmData)) {
            return true;
        } else {
            return false;
        }
    }

    //删除所有
    public void deleteAll() {
        // Deletes every column of every group in one transaction.
        final RealmResults<LocalQuotationColumnData> realmResults = realm.where(LocalQuotationColumnData.class).findAll();
        if (!Utils.isNull(realmResults)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmResults.deleteAllFromRealm();
                }
            });
        }
    }

    //删除一个
    public void deleteOne(String columnId) {
        // Only the first row with this columnId is deleted; an unknown id does nothing.
        final LocalQuotationColumnData realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("columnId", columnId)
                .findFirst();
        if (Utils.isNull(realmData)) {
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmData.deleteFromRealm();
            }
        });
    }

    /**
     * Replaces every stored column of all groups. deleteAll commits in its own transaction before
     * the insert runs in a second one, so the two steps commit separately.
     */
    public void initData(final List<LocalQuotationColumnData> realmList) {
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmList);
            }
        });
    }

    /**
     * Replaces only the given group, deleting and inserting inside one transaction so both steps
     * commit together. Entries of realmList are upserted whatever their own group.
     */
    public void initData(final List<LocalQuotationColumnData> realmList, String group) {
        final RealmResults<LocalQuotationColumnData> realmResults = realm.where(LocalQuotationColumnData.class).equalTo("group", group).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!Utils.isNull(realmResults)) {
                    realmResults.deleteAllFromRealm();
                }
                realm.copyToRealmOrUpdate(realmList);
            }
        });
    }

    public void onlineUpdateLocal(final List<LocalQuotationColumnData> realmList, String group) {
        // Only stored columns marked default are matched; non-default columns of the group are
        // neither matched nor deleted.
        final RealmResults<LocalQuotationColumnData> realmResults = realm.where(LocalQuotationColumnData.class)
                .equalTo("isDefault",true)
                .equalTo("group", group)
                .findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!Utils.isNull(realmResults)){
                    // For each stored default column, if the incoming list has the same columnId,
                    // its index and display flag are copied onto the incoming item so the stored
                    // arrangement survives; otherwise the stored row is removed. Example: stored a
                    // (index 2, shown) and b, incoming a (index 0) and c, gives a saved with index
                    // 2 and shown, b deleted, and c saved with its own values. The stored columnId
                    // must not be null, since equals is called on it.
                    for(LocalQuotationColumnData data:realmResults){
                        Boolean hasId = false;
                        for(LocalQuotationColumnData netData:realmList){
                            if (data.getColumnId().equals(netData.getColumnId())){
                                hasId = true;
                                netData.setIndex(data.getIndex());
                                netData.setDisplay(data.getDisplay());
                                break;
                            }
                        }
                        if (!hasId){
                            data.deleteFromRealm();
                        }
                    }
                }
                // Runs after the merge in the same transaction, so incoming items already carry
                // the copied index and display values when they are upserted.
                realm.copyToRealmOrUpdate(realmList);
            }
        });
    }

    /**
     * Upserts each column by primary key without deleting any others.
     */
    public void updateData(final List<LocalQuotationColumnData> realmList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmList);
            }
        });
    }

    /**
     * Writes a single column by primary key, inserting it if its key is not stored yet.
     */
    public void upDateOne(final LocalQuotationColumnData data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }


    /**
     * Returns false when no row has this columnId.
     */
    public Boolean getDisplayByColumnId(String columnId) {
        LocalQuotationColumnData data = realm.where(LocalQuotationColumnData.class)
                .equalTo("columnId", columnId)
                .findFirst();
        if (!Utils.isNull(data)) {
            return data.getDisplay();
        } else {
            return false;
        }
    }

    public void updateOneDispalyAndIndex(final LocalQuotationColumnData data) {
        // An existing row keeps all its fields except index and display, which are taken from
        // data. When no row matches, the whole data object is inserted.
        final LocalQuotationColumnData realmData = realm.where(LocalQuotationColumnData.class)
                .equalTo("columnId", data.getColumnId())
                .findFirst();
        if (!Utils.isNull(realmData)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmData.setIndex(data.getIndex());
                    realmData.setDisplay(data.getDisplay());
                }
            });
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(data);
                }
            });
        }
    }


}
