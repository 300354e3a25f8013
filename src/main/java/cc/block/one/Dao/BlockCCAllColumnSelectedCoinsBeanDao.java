/*
 * Holds a replaceable cache of BlockCCAllColumnSelectedCoinsBeanData in the default Realm. Before
 * saving, add writes each item's Gson JSON into its json field, and
 * getBlockCCAllColumnSelectedCoinsBeanData rebuilds the items from that field. deleteOne removes
 * rows by "_id", deleteAll empties the table, haveColumn checks for an "_id", and update upserts
 * without clearing. One Realm per DAO is reused, and a new default instance is opened whenever the
 * held one has been closed.
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnSelectedCoinsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnSelectedCoinsBeanDao {
    private Realm realm;
    /**
     * Shared DAO, built on the first getInstance call; all code that uses getInstance works
     * through its one Realm.
     */
    public static BlockCCAllColumnSelectedCoinsBeanDao dao;

    public static BlockCCAllColumnSelectedCoinsBeanDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new BlockCCAllColumnSelectedCoinsBeanDao();
        }
        return dao;
    }

    public BlockCCAllColumnSelectedCoinsBeanDao() {
        realm = Realm.getDefaultInstance();
    }


    /**
     * 获取全部数据
     */
    public ArrayList<BlockCCAllColumnSelectedCoinsBeanData> getBlockCCAllColumnSelectedCoinsBeanData() {
        Gson gson = new Gson();

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Queries all cached rows; the method returns copies rebuilt from their json, not these
        // managed rows.
        RealmResults<BlockCCAllColumnSelectedCoinsBeanData> results = realm.where(BlockCCAllColumnSelectedCoinsBeanData.class).findAll();
        try {
            if (Utils.isNull(results)) {
                return new ArrayList<BlockCCAllColumnSelectedCoinsBeanData>();
            } else {
                ArrayList<BlockCCAllColumnSelectedCoinsBeanData> list = new ArrayList<BlockCCAllColumnSelectedCoinsBeanData>();

                for (BlockCCAllColumnSelectedCoinsBeanData data : results) {
                    // Gson creates a new, unmanaged object from the stored json, so the caller's
                    // list still works once the realm is closed.
                    BlockCCAllColumnSelectedCoinsBeanData beanDes = gson.fromJson(data.getJson(), BlockCCAllColumnSelectedCoinsBeanData.class);
                    list.add(beanDes);
                }
                return list;
            }
        } catch (Exception e) {
            // Any exception while building the list prints its trace and returns an empty list, so
            // a single bad row hides all the others.
            e.printStackTrace();
            return new ArrayList<BlockCCAllColumnSelectedCoinsBeanData>();
        }
    }


    /**
     * 清空后保存全部
     */
    public void add(final List<BlockCCAllColumnSelectedCoinsBeanData> data) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BlockCCAllColumnSelectedCoinsBeanData list : data) {
            // Each item's JSON is computed before the write; later reads rebuild items from this
            // json field alone.
            list.setJson(new Gson().toJson(list));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Old rows are deleted and new ones inserted within one transaction. A failing
                // insert rolls back the delete, and observers never see the table empty partway
                // through.
                realm.where(BlockCCAllColumnSelectedCoinsBeanData.class).findAll().deleteAllFromRealm();
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * 删除某一条
     */
    public void deleteOne(final String id) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // All rows whose "_id" equals id are collected, so duplicates go together.
        final RealmResults<BlockCCAllColumnSelectedCoinsBeanData> datas = realm.where(BlockCCAllColumnSelectedCoinsBeanData.class).equalTo("_id", id).findAll();
        if (!Utils.isNull(datas)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * 删除全部
     */
    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // The whole table is selected, so deleteAllFromRealm clears it in one commit.
        final RealmResults<BlockCCAllColumnSelectedCoinsBeanData> datas = realm.where(BlockCCAllColumnSelectedCoinsBeanData.class).findAll();
        if (!Utils.isNull(datas)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
        }

    }
    public boolean haveColumn(String id){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // haveColumn returns the opposite of what Utils.isNull reports for these rows.
        final RealmResults<BlockCCAllColumnSelectedCoinsBeanData> datas = realm.where(BlockCCAllColumnSelectedCoinsBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(datas)) {
            return false;
        } else {
            return true;
        }
    }
    public void update(final List<BlockCCAllColumnSelectedCoinsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Writes each item by primary key, replacing matches and adding new ones. Unlike
                // add, it keeps other rows and leaves json untouched.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    public void close() {
        // After closing, every other method opens a new default instance on its next call.
        realm.close();
    }

}
