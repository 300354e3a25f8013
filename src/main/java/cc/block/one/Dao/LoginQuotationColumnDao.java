/*
 * Manages LoginQuotationColumnData rows in the default Realm, which record, per group string such
 * as "coin", "exchange", "future" or "ieo", whether each column is displayed and its index. Reads
 * filter by group and optionally by isDisplay, sort by index ascending and pass the rows through
 * getList, which turns each row into a QuotationColumnData. Writes run inside executeTransaction:
 * initData replaces rows, updateData, upDateOne and updateOneDispalyAndIndex upsert them, the
 * deletes remove them by group or columnId, and the reset methods renumber indexes. Callers get
 * the shared instance from getInstance, which reopens the Realm if it was closed.
 */
package cc.block.one.Dao;

import cc.block.one.data.LoginQuotationColumnData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LoginQuotationColumnDao {
    /**
     * Shared instance, created on the first getInstance call; it is public, so other code can read
     * or replace it directly.
     */
    public static LoginQuotationColumnDao dao;
    private Realm realm;

    public static LoginQuotationColumnDao getInstance() {
        // Each call also swaps in a fresh default Realm when the held one is closed, so the
        // returned instance always has an open handle at that moment.
        if (Utils.isNull(dao)) {
            dao = new LoginQuotationColumnDao();
        }
        dao.checkRealmIsClose();
        return dao;
    }

    public LoginQuotationColumnDao() {
        realm = Realm.getDefaultInstance();
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public List<QuotationColumnData> getCoinColumn() {
        // Rows of group "coin", in ascending index order, whatever their display flag.
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "coin").findAll().sort("index"));
    }

    public List<QuotationColumnData> getExchangeColumn() {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "exchange").findAll().sort("index"));
    }

    public List<QuotationColumnData> getContractColumn() {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "future").findAll().sort("index"));
    }

    public List<QuotationColumnData> getCoinColumnByDisplay(Boolean isDisplay) {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "coin").equalTo("isDisplay", isDisplay).findAll().sort("index"));
    }

    public List<QuotationColumnData> getColumnByDisplay(String group,Boolean isDisplay) {
        // General form of the per-group display queries: rows of any group with the given display
        // flag, sorted by index.
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", group).equalTo("isDisplay", isDisplay).findAll().sort("index"));
    }

    /**
     * Both queries run before the transaction, each sorted by index, so relative order is kept
     * while displayed and hidden rows are each renumbered from zero. Example: displayed indexes 3,
     * 7, 9 become 0, 1, 2, and hidden indexes 2, 5 become 0, 1. An empty group makes the
     * transaction a no-op.
     */
    public void resetColumnIndex(String group) {
        final RealmResults<LoginQuotationColumnData> displayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", group).equalTo("isDisplay", true).findAll().sort("index");
        final RealmResults<LoginQuotationColumnData> undisplayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", group).equalTo("isDisplay", false).findAll().sort("index");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LoginQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int undisplayIndex = 0;
                for (LoginQuotationColumnData data : undisplayResults) {
                    data.setIndex(undisplayIndex);
                    undisplayIndex++;
                }
            }
        });
    }

    public List<QuotationColumnData> getIEOColumnByDisplay(Boolean isDisplay) {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "ieo").equalTo("isDisplay", isDisplay).findAll().sort("index"));
    }

    /**
     * Same renumbering as resetColumnIndex, with the group fixed to "ieo".
     */
    public void resetIEOColumnIndex() {
        final RealmResults<LoginQuotationColumnData> displayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "ieo").equalTo("isDisplay", true).findAll().sort("index");
        final RealmResults<LoginQuotationColumnData> undisplayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "ieo").equalTo("isDisplay", false).findAll().sort("index");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LoginQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int undisplayIndex = 0;
                for (LoginQuotationColumnData data : undisplayResults) {
                    data.setIndex(undisplayIndex);
                    undisplayIndex++;
                }
            }
        });
    }

    /**
     * Same renumbering as resetColumnIndex, with the group fixed to "coin".
     */
    public void resetCoinColumnIndex() {
        final RealmResults<LoginQuotationColumnData> displayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "coin").equalTo("isDisplay", true).findAll().sort("index");
        final RealmResults<LoginQuotationColumnData> undisplayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "coin").equalTo("isDisplay", false).findAll().sort("index");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LoginQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int undisplayIndex = 0;
                for (LoginQuotationColumnData data : undisplayResults) {
                    data.setIndex(undisplayIndex);
                    undisplayIndex++;
                }
            }
        });
    }

    public List<QuotationColumnData> getExchangeColumnByDisplay(Boolean isDisplay) {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "exchange").equalTo("isDisplay", isDisplay).findAll().sort("index"));
    }

    /**
     * Same renumbering as resetColumnIndex, with the group fixed to "exchange".
     */
    public void resetExchangeColumnIndex() {
        final RealmResults<LoginQuotationColumnData> displayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "exchange").equalTo("isDisplay", true).findAll().sort("index");
        final RealmResults<LoginQuotationColumnData> undisplayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "exchange").equalTo("isDisplay", false).findAll().sort("index");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LoginQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int undisplayIndex = 0;
                for (LoginQuotationColumnData data : undisplayResults) {
                    data.setIndex(undisplayIndex);
                    undisplayIndex++;
                }
            }
        });
    }

    public List<QuotationColumnData> getContractColumnByDisplay(Boolean isDisplay) {
        return getList(realm.where(LoginQuotationColumnData.class).equalTo("group", "future").equalTo("isDisplay", isDisplay).findAll().sort("index"));
    }

    /**
     * Same renumbering as resetColumnIndex, with the group fixed to "future"; getContractColumn
     * reads the same group.
     */
    public void resetContractColumnIndex() {
        final RealmResults<LoginQuotationColumnData> displayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "future").equalTo("isDisplay", true).findAll().sort("index");
        final RealmResults<LoginQuotationColumnData> undisplayResults = realm.where(LoginQuotationColumnData.class).equalTo("group", "future").equalTo("isDisplay", false).findAll().sort("index");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int index = 0;
                for (LoginQuotationColumnData data : displayResults) {
                    data.setIndex(index);
                    index++;
                }
                int undisplayIndex = 0;
                for (LoginQuotationColumnData data : undisplayResults) {
                    data.setIndex(undisplayIndex);
                    undisplayIndex++;
                }
            }
        });
    }

    /**
     * Converts each row through getQuotationColumnData in the results' order; empty results give
     * an empty list.
     */
    private List<QuotationColumnData> getList(RealmResults<LoginQuotationColumnData> dataResults) {
        List<QuotationColumnData> datas = new ArrayList<>();
        for (LoginQuotationColumnData data : dataResults) {
            datas.add(data.getQuotationColumnData());
        }
        return datas;
    }

    /**
     * 是否空
     */
    public boolean isNull() {
        // True when no row of any group is stored, which is checked through the first row only.
        LoginQuotationColumnData data = realm.where(LoginQuotationColumnData.class).findFirst();
        if (Utils.isNull(data)) return true;
        return false;
    }

    /**
     * 删除所有栏目
     */
    public void deleteAll() {
        // Removes rows of every group in one transaction.
        final RealmResults<LoginQuotationColumnData> realmResults = realm.where(LoginQuotationColumnData.class).findAll();
        if (!Utils.isNull(realmResults)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmResults.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Each group is deleted in its own transaction, so groups deleted earlier stay deleted if a
     * later one fails; with no arguments nothing happens.
     */
    public void deleteAll(String... groups) {
        for (String group : groups) {
            final RealmResults<LoginQuotationColumnData> realmResults = realm.where(LoginQuotationColumnData.class).equalTo("group", group).findAll();
            if (!Utils.isNull(realmResults)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realmResults.deleteAllFromRealm();
                    }
                });
            }
        }
    }

    public void deleteOne(String id){
        // Looks the row up by columnId and returns silently when there is none.
        final LoginQuotationColumnData realmData = realm.where(LoginQuotationColumnData.class).equalTo("columnId",id).findFirst();
        if (Utils.isNull(realmData)) return;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmData.deleteFromRealm();
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData(final List<LoginQuotationColumnData> realmDatas) {
        // The clear runs as its own transaction before the insert, so the two are separate
        // commits, and rows of every group are removed, not only those being replaced.
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmDatas);
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData(final List<LoginQuotationColumnData> realmDatas, final String group) {
        // Unlike the one-argument form, only rows of this group are removed, and removal and
        // insert share one transaction. Rows in realmDatas belonging to other groups are still
        // upserted.
        final RealmResults<LoginQuotationColumnData> realmResults = realm.where(LoginQuotationColumnData.class).equalTo("group", group).findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!Utils.isNull(realmResults)) {
                    realmResults.deleteAllFromRealm();
                }
                realm.copyToRealmOrUpdate(realmDatas);
            }
        });
    }

    public void updateData(final List<LoginQuotationColumnData> realmDatas) {
        // Upserts each row; stored rows missing from the list are left untouched.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmDatas);
            }
        });
    }

    public void upDateOne(final LoginQuotationColumnData data){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    public Boolean getDisplayByColumnId(String columnId){
        // Returns false when no row has this columnId.
        LoginQuotationColumnData data = realm.where(LoginQuotationColumnData.class).equalTo("columnId",columnId).findFirst();
        if (!Utils.isNull(data)){
            return data.getDisplay();
        }
        return false;
    }

    /**
     * this is data update Method(
     * if there is null,insert the data otherwise  update the data)
     *
     * @param tData
     */
    public void updateOneDispalyAndIndex(final LoginQuotationColumnData tData) {
        // When the row exists, only index and display are copied from tData and its other stored
        // fields are kept; otherwise the whole tData is inserted.
        final LoginQuotationColumnData realmData = realm.where(LoginQuotationColumnData.class).equalTo("columnId", tData.getColumnId()).findFirst();
        if (!Utils.isNull(realmData)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmData.setIndex(tData.getIndex());
                    realmData.setDisplay(tData.getDisplay());
                }
            });
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(tData);
                }
            });
        }
    }
}
