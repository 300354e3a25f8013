/*
 * Caches BlockCCAllColumnCoinsBeanData rows in the default Realm, and each row also keeps its own
 * Gson JSON. add replaces the whole table after filling every item's json field.
 * getBlockCCAllColumnCoinsBean rebuilds the objects from those strings. deleteOne, deleteAll,
 * haveColumn and update work on rows by "_id" or primary key. Every method except close opens a
 * new default instance when the held one has been closed.
 */
package cc.block.one.Dao;

import cc.block.one.data.BlockCCAllColumnCoinsBeanData;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BlockCCAllColumnCoinsBeanDao {
    private Realm realm;
    /**
     * Public and created on the first getInstance call, so every caller that goes through
     * getInstance shares one Realm instance.
     */
    public static BlockCCAllColumnCoinsBeanDao dao;

    public static BlockCCAllColumnCoinsBeanDao getInstance(){
        if(Utils.isNull(dao)){
            dao=new BlockCCAllColumnCoinsBeanDao();
        }
        return dao;
    }

    public BlockCCAllColumnCoinsBeanDao(){
        realm = Realm.getDefaultInstance();
    }


    /**
     * 获取全部数据
     */
    public ArrayList<BlockCCAllColumnCoinsBeanData> getBlockCCAllColumnCoinsBean(){
        Gson gson=new Gson();

        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Reads every cached row; the rows are converted below instead of being handed out
        // directly.
        RealmResults<BlockCCAllColumnCoinsBeanData> results = realm.where(BlockCCAllColumnCoinsBeanData.class).findAll();
        try {
            if (Utils.isNull(results)) {
                return new ArrayList<BlockCCAllColumnCoinsBeanData>();
            } else {
                ArrayList<BlockCCAllColumnCoinsBeanData> list = new ArrayList<BlockCCAllColumnCoinsBeanData>();

                for (BlockCCAllColumnCoinsBeanData data : results) {
                    // Each row is rebuilt from its stored json, so the list holds plain objects
                    // that Realm does not manage; they stay readable after close().
                    BlockCCAllColumnCoinsBeanData beanDes = gson.fromJson(data.getJson(), BlockCCAllColumnCoinsBeanData.class);
                    list.add(beanDes);
                }
                return list;
            }
        }catch (Exception e){
            // Any failure, for example json that Gson cannot parse, returns an empty list instead
            // of a partial one; only the stack trace records it.
            e.printStackTrace();
            return new ArrayList<BlockCCAllColumnCoinsBeanData>();
        }
    }


    /**
     * 清空后保存全部
     */
    public void add(final List<BlockCCAllColumnCoinsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BlockCCAllColumnCoinsBeanData list : data) {
            // json is filled in from the caller's own objects before the transaction, so that the
            // read method can later restore every field from it.
            list.setJson(new Gson().toJson(list));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing and inserting share one transaction. If copyToRealm throws, the old
                // rows are kept, and readers never see an empty table in between.
                realm.where(BlockCCAllColumnCoinsBeanData.class).findAll().deleteAllFromRealm();
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * 删除某一条
     */
    public void deleteOne(final String id){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Matches every row whose "_id" equals id, so all of them are removed together.
        final RealmResults<BlockCCAllColumnCoinsBeanData> datas = realm.where(BlockCCAllColumnCoinsBeanData.class).equalTo("_id",id).findAll();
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
    public void deleteAll(){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
         final RealmResults<BlockCCAllColumnCoinsBeanData> datas = realm.where(BlockCCAllColumnCoinsBeanData.class).findAll();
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

        // The result is just the negation of Utils.isNull applied to the rows matching id.
        RealmResults<BlockCCAllColumnCoinsBeanData> datas = realm.where(BlockCCAllColumnCoinsBeanData.class).equalTo("_id",id).findAll();
        if (Utils.isNull(datas)) {
            return false;
        } else {
            return true;
        }

    }

    public void update(final List<BlockCCAllColumnCoinsBeanData> data){
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upserts each item by primary key. Unlike add, it does not fill json or remove
                // rows missing from data.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    public void close(){
        realm.close();
    }

}
