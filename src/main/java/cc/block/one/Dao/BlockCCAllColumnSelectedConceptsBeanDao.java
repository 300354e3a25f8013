/*
 * Stores the selected column-concept records in the default Realm and hands them back as detached
 * objects rebuilt from each row's stored Gson JSON. Writers (add, update) first serialise each
 * object into its own json field, then copy the list in a transaction. The reader parses that
 * field back into new objects, so callers get plain objects rather than live Realm rows. Every
 * method except close reopens the shared realm field if it was closed, so calls through the same
 * singleton keep working after close().
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnSelectedConceptsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnSelectedConceptsBeanDao {

    /**
     * Public singleton reference, filled lazily by getInstance; being public, other code can also
     * read or replace it.
     */
    public static BlockCCAllColumnSelectedConceptsBeanDao dao;

    /**
     * Handle taken from the default configuration when the singleton is built; a Realm instance is
     * tied to the thread that opened it, so this object is usable only on that thread.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * 实现单例模式
     *
     * @return
     */
    public static BlockCCAllColumnSelectedConceptsBeanDao getInstance() {
        if (Utils.isNull(dao)) dao = new BlockCCAllColumnSelectedConceptsBeanDao();
        return dao;
    }

    /**
     * 获取所有已选的专栏概念数据
     *
     * @return
     */
    public ArrayList<BlockCCAllColumnSelectedConceptsBeanData> getBlockCCAllColumnSelectedConceptsBeanData() {
        // One Gson instance serves every row in the loop below.
        Gson gson = new Gson();
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Each row is replaced by gson.fromJson of its stored json string, so the returned objects
        // are unmanaged and stay readable after the realm closes. The json field must have been
        // set by add or update.
        final RealmResults<BlockCCAllColumnSelectedConceptsBeanData> results = realm.where(BlockCCAllColumnSelectedConceptsBeanData.class).findAll();
        try {
            if (Utils.isNull(results))
                return new ArrayList<>();
            else {
                ArrayList<BlockCCAllColumnSelectedConceptsBeanData> data = new ArrayList<>();
                for (BlockCCAllColumnSelectedConceptsBeanData result : results) {
                    BlockCCAllColumnSelectedConceptsBeanData data1 = gson.fromJson(result.getJson(), BlockCCAllColumnSelectedConceptsBeanData.class);
                    data.add(data1);
                }
                return data;
            }

        } catch (Exception e) {
            // Any parse failure drops the whole list: the caller gets an empty list, not the rows
            // decoded so far.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 删除所有旧的数据,增加所有的数据
     *
     * @param data
     */
    public void add(final List<BlockCCAllColumnSelectedConceptsBeanData> data) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        for (int i = 0; i < data.size(); i++) {
            // The JSON is built from the object's state at this point, so every field must be
            // filled in before add is called; later changes to the object are not reflected in the
            // stored json.
            data.get(i).setJson(new Gson().toJson(data.get(i)));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Old rows are deleted in the same transaction as the copy. If the copy fails, they
                // are kept.
                realm.where(BlockCCAllColumnSelectedConceptsBeanData.class).findAll().deleteAllFromRealm();
                // Plain insert; because the delete above runs first in the same transaction, only
                // the passed list remains afterwards.
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * 删除一个专栏
     *
     * @param id id
     */
    public void deleteOne(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Matches on the "_id" field; all rows with that id are removed, and a query with no match
        // leaves the store unchanged.
        final RealmResults<BlockCCAllColumnSelectedConceptsBeanData> datas = realm.where(BlockCCAllColumnSelectedConceptsBeanData.class).equalTo("_id", id).findAll();
        if (!Utils.isNull(datas))
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    /**
     * 清除所有的专栏数据
     */
    public void deleteAll() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        final RealmResults<BlockCCAllColumnSelectedConceptsBeanData> datas = realm.where(BlockCCAllColumnSelectedConceptsBeanData.class).findAll();
        if (!Utils.isNull(datas))
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    /**
     * 查看是否存储了这个专栏
     *
     * @param id
     * @return
     */
    public boolean haveColumn(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // The answer is the negation of Utils.isNull applied to this query result.
        RealmResults<BlockCCAllColumnSelectedConceptsBeanData> result = realm.where(BlockCCAllColumnSelectedConceptsBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(result)) {
            return false;
        } else
            return true;
    }


    /**
     * 同步字段的更新 用于同步功能
     */
    public void update(final List<BlockCCAllColumnSelectedConceptsBeanData> data) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        for (int i = 0; i < data.size(); i++) {
            // Same pre-serialisation as in add, so rows written here can be read back by
            // getBlockCCAllColumnSelectedConceptsBeanData.
            data.get(i).setJson(new Gson().toJson(data.get(i)));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upserts by primary key and keeps rows missing from the list. Json was refreshed
                // above from each passed object's current fields.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 关闭
     */
    public void close() {
        // Closes the shared handle; the next data method opens a fresh default instance, so
        // closing does not retire the singleton.
        realm.close();
    }
}
