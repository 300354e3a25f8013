/*
 * Caches BlockCCAllColumnConceptsBeanData in the default Realm, with a Gson JSON copy kept in each
 * row. add first fills json on every item, then clears the table and inserts the list in one
 * transaction. getBlockCCAllColumnConceptsBeanData turns those strings back into objects. The
 * single-row delete, the full delete, the "_id" check and the bulk upsert all use one Realm held
 * per instance, and a new default instance is opened if it has been closed.
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnConceptsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnConceptsBeanDao {
    private Realm realm;
    /**
     * Lazily created shared DAO. Callers that use getInstance, rather than the public constructor,
     * share one Realm instance.
     */
    public static BlockCCAllColumnConceptsBeanDao dao;

    public static BlockCCAllColumnConceptsBeanDao getInstance() {
        if (Utils.isNull(dao)) {
            dao = new BlockCCAllColumnConceptsBeanDao();
        }
        return dao;
    }

    public BlockCCAllColumnConceptsBeanDao() {
        realm = Realm.getDefaultInstance();
    }


    /**
     * 获取全部数据
     */
    public ArrayList<BlockCCAllColumnConceptsBeanData> getBlockCCAllColumnConceptsBeanData() {
        Gson gson = new Gson();

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Collects every stored row; the loop below replaces each one with a copy parsed from its
        // json.
        RealmResults<BlockCCAllColumnConceptsBeanData> results = realm.where(BlockCCAllColumnConceptsBeanData.class).findAll();
        try {
            if (Utils.isNull(results)) {
                return new ArrayList<BlockCCAllColumnConceptsBeanData>();
            } else {
                ArrayList<BlockCCAllColumnConceptsBeanData> list = new ArrayList<BlockCCAllColumnConceptsBeanData>();

                for (BlockCCAllColumnConceptsBeanData data : results) {
                    // Parsing the json gives an object that Realm does not manage, so the returned
                    // list can outlive close().
                    BlockCCAllColumnConceptsBeanData beanDes = gson.fromJson(data.getJson(), BlockCCAllColumnConceptsBeanData.class);
                    list.add(beanDes);
                }
                return list;
            }
        } catch (Exception e) {
            // Any error, a bad json string among others, prints the trace and returns an empty
            // list, never a partial one.
            e.printStackTrace();
            return new ArrayList<BlockCCAllColumnConceptsBeanData>();
        }
    }


    /**
     * 清空后保存全部
     */
    public void add(final List<BlockCCAllColumnConceptsBeanData> data) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BlockCCAllColumnConceptsBeanData list : data) {
            // json must be set before the copy, because reading back depends entirely on this
            // string.
            list.setJson(new Gson().toJson(list));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The wipe and the insert commit together, so a failed insert restores the old
                // table instead of leaving it empty.
                realm.where(BlockCCAllColumnConceptsBeanData.class).findAll().deleteAllFromRealm();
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
        // Every row carrying this "_id" is matched and deleted in one transaction.
        final RealmResults<BlockCCAllColumnConceptsBeanData> datas = realm.where(BlockCCAllColumnConceptsBeanData.class).equalTo("_id", id).findAll();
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
        // Loads the full table so that deleteAllFromRealm can clear it in a single write.
        final RealmResults<BlockCCAllColumnConceptsBeanData> datas = realm.where(BlockCCAllColumnConceptsBeanData.class).findAll();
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
        // True whenever Utils.isNull does not flag the rows found for id.
        final RealmResults<BlockCCAllColumnConceptsBeanData> datas = realm.where(BlockCCAllColumnConceptsBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(datas)) {
            return false;
        } else {
            return true;
        }
    }

    public void update(final List<BlockCCAllColumnConceptsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Merges the list into the table by primary key. Other rows remain, and json is
                // not refreshed.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }
    public void close() {
        // Closes the held realm; the next call to any other method opens a new default instance.
        realm.close();
    }

}
