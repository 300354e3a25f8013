/*
 * Keeps BlockCCAllColumnColumnsBeanData in the default Realm as a replaceable cache. Each stored
 * row carries a Gson JSON snapshot of itself, written by add and parsed back by
 * getBlockCCAllColumnColumnsBeanData. Rows are removed one "_id" at a time or all at once, checked
 * for by "_id", or upserted in bulk by update. The held Realm comes from the constructor, and
 * every method except close opens a new default instance when that one has been closed.
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnColumnsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnColumnsBeanDao {
    private Realm realm;
    /**
     * Shared instance, set on the first getInstance call and reused after that, together with its
     * Realm.
     */
    public static BlockCCAllColumnColumnsBeanDao dao;

    public static BlockCCAllColumnColumnsBeanDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new BlockCCAllColumnColumnsBeanDao();
        }
        return dao;
    }

    public BlockCCAllColumnColumnsBeanDao() {
        realm = Realm.getDefaultInstance();
    }


    /**
     * 获取全部数据
     */
    public List<BlockCCAllColumnColumnsBeanData> getBlockCCAllColumnColumnsBeanData() {
        Gson gson = new Gson();

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Fetches all rows; each one is turned into a detached copy below.
        RealmResults<BlockCCAllColumnColumnsBeanData> results = realm.where(BlockCCAllColumnColumnsBeanData.class).findAll();
        try {
            if (Utils.isNull(results)) {
                return new ArrayList<BlockCCAllColumnColumnsBeanData>();
            } else {
                List<BlockCCAllColumnColumnsBeanData> list = new ArrayList<BlockCCAllColumnColumnsBeanData>();

                for (BlockCCAllColumnColumnsBeanData data : results) {
                    // Gson parses the row's json into a new object that Realm does not manage, so
                    // callers can keep it after this DAO's realm is closed.
                    BlockCCAllColumnColumnsBeanData beanDes = gson.fromJson(data.getJson(), BlockCCAllColumnColumnsBeanData.class);
                    list.add(beanDes);
                }
                return list;
            }
        } catch (Exception e) {
            // Any exception during the loop discards the items built so far, and the caller gets
            // an empty list.
            e.printStackTrace();
            return new ArrayList<BlockCCAllColumnColumnsBeanData>();
        }
    }


    /**
     * 清空后保存全部
     */
    public void add(final List<BlockCCAllColumnColumnsBeanData> data) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BlockCCAllColumnColumnsBeanData list : data) {
            // Every item gets its own JSON before it is copied in; this stored json is the only
            // source the read method uses.
            list.setJson(new Gson().toJson(list));
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deleting the old rows and inserting the new ones run in one transaction. A
                // failure in copyToRealm rolls back the delete as well.
                realm.where(BlockCCAllColumnColumnsBeanData.class).findAll().deleteAllFromRealm();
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
        // All rows with this "_id" are selected, so a repeated id is removed entirely.
        final RealmResults<BlockCCAllColumnColumnsBeanData> datas = realm.where(BlockCCAllColumnColumnsBeanData.class).equalTo("_id", id).findAll();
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
        // Selects the whole table; deleting through these results empties it in one commit.
        final RealmResults<BlockCCAllColumnColumnsBeanData> datas = realm.where(BlockCCAllColumnColumnsBeanData.class).findAll();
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
        // The method returns true exactly when Utils.isNull does not report these results as null.
        final RealmResults<BlockCCAllColumnColumnsBeanData> datas = realm.where(BlockCCAllColumnColumnsBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(datas)) {
            return false;
        } else {
            return true;
        }
    }

    public void update(final List<BlockCCAllColumnColumnsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts new primary keys and overwrites existing ones. The json field is stored
                // exactly as each item holds it, since it is not refilled here.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }
    public void close() {
        realm.close();
    }

}
