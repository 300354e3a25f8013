/*
 * Uses the default Realm as a cache for BlockCCAllColumnSelectedColumnsBeanData. Each row also
 * stores its own Gson JSON, which add fills in before replacing the whole table and
 * getBlockCCAllColumnSelectedColumnsBeanData parses back into objects. Rows can also be deleted by
 * "_id" or all at once, looked up by "_id", or upserted in bulk. The DAO reuses the Realm opened
 * in its constructor and opens a new default instance when that one has been closed, except in
 * close itself.
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnSelectedColumnsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnSelectedColumnsBeanDao {
    private Realm realm;
    /**
     * Public static instance, filled by the first getInstance call and returned unchanged after
     * that.
     */
    public static BlockCCAllColumnSelectedColumnsBeanDao dao;

    public static BlockCCAllColumnSelectedColumnsBeanDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new BlockCCAllColumnSelectedColumnsBeanDao();
        }
        return dao;
    }

    public BlockCCAllColumnSelectedColumnsBeanDao() {
        realm = Realm.getDefaultInstance();
    }


    /**
     * 获取全部数据
     */
    public ArrayList<BlockCCAllColumnSelectedColumnsBeanData> getBlockCCAllColumnSelectedColumnsBeanData() {
        Gson gson = new Gson();

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Gets all cached rows; their json strings, not the rows themselves, are what the caller
        // receives.
        RealmResults<BlockCCAllColumnSelectedColumnsBeanData> results = realm.where(BlockCCAllColumnSelectedColumnsBeanData.class).findAll();
        try {
            if (Utils.isNull(results)) {
                return new ArrayList<BlockCCAllColumnSelectedColumnsBeanData>();
            } else {
                ArrayList<BlockCCAllColumnSelectedColumnsBeanData> list = new ArrayList<BlockCCAllColumnSelectedColumnsBeanData>();

                for (BlockCCAllColumnSelectedColumnsBeanData data : results) {
                    // Each result comes from parsing the stored json, so the returned items are
                    // not managed by Realm and stay usable after close().
                    BlockCCAllColumnSelectedColumnsBeanData beanDes = gson.fromJson(data.getJson(), BlockCCAllColumnSelectedColumnsBeanData.class);
                    list.add(beanDes);
                }
                return list;
            }
        } catch (Exception e) {
            // Any exception drops the partly built list; the caller gets an empty list, and only
            // the printed trace shows the cause.
            e.printStackTrace();
            return new ArrayList<BlockCCAllColumnSelectedColumnsBeanData>();
        }
    }


    /**
     * 清空后保存全部
     */
    public void add(final List<BlockCCAllColumnSelectedColumnsBeanData> data) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BlockCCAllColumnSelectedColumnsBeanData list : data) {
            // The JSON snapshot is taken from the caller's objects before the transaction, because
            // the read method restores items solely from this json.
            list.setJson(new Gson().toJson(list));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing and inserting happen in one transaction. If copyToRealm fails, the
                // delete is undone as well, so the previous cache survives.
                realm.where(BlockCCAllColumnSelectedColumnsBeanData.class).findAll().deleteAllFromRealm();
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
        // Matches every row whose "_id" equals id, and the transaction deletes them all.
        final RealmResults<BlockCCAllColumnSelectedColumnsBeanData> datas = realm.where(BlockCCAllColumnSelectedColumnsBeanData.class).equalTo("_id", id).findAll();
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
        // Loads the entire table so that one deleteAllFromRealm call in one transaction can empty
        // it.
        final RealmResults<BlockCCAllColumnSelectedColumnsBeanData> datas = realm.where(BlockCCAllColumnSelectedColumnsBeanData.class).findAll();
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
        // haveColumn returns false only when Utils.isNull reports these results as null.
        final RealmResults<BlockCCAllColumnSelectedColumnsBeanData> datas = realm.where(BlockCCAllColumnSelectedColumnsBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(datas)) {
            return false;
        } else {
            return true;
        }
    }

    public void update(final List<BlockCCAllColumnSelectedColumnsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upserts by primary key. Rows missing from data remain, and json is stored
                // exactly as each item already holds it.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }
    public void close() {
        // Closing only shuts this DAO's realm; the next call to any other method opens a new
        // default instance.
        realm.close();
    }

}
