/*
 * Keeps the followed news-author list in the default Realm. It offers a full replace, single
 * upserts and deletes by "_id", an existence check, and a list upsert for sync. Reads return
 * clone() results of each managed row instead of the live objects. Every method except close
 * reopens the shared handle first if it was closed, so close() does not end the singleton's use.
 */
package cc.block.one.Dao;

import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 博客作者列表数据操作
 */
public class BlockccAuthorDao {

    /**
     * Lazily created singleton; getInstance is not synchronized and does not itself reopen the
     * handle.
     */
    public static BlockccAuthorDao dao;

    private Realm realm = Realm.getDefaultInstance();

    /**
     * 实现单例模式
     *
     * @return
     */
    public static BlockccAuthorDao getInstance() {
        if (Utils.isNull(dao)) dao = new BlockccAuthorDao();
        return dao;
    }

    /**
     * 新闻作者列表
     *
     * @return
     */
    public ArrayList<InformationChildFollowListBeanData> getBlockccAuthor() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        final RealmResults<InformationChildFollowListBeanData> results = realm.where(InformationChildFollowListBeanData.class).findAll();
        try {
            if (Utils.isNull(results))
                return new ArrayList<>();
            else {
                ArrayList<InformationChildFollowListBeanData> data = new ArrayList<>();
                for (InformationChildFollowListBeanData result : results) {
                    // Rows are passed through clone(); what each copy holds is decided by
                    // InformationChildFollowListBeanData.clone.
                    InformationChildFollowListBeanData data1 = (InformationChildFollowListBeanData) result.clone();
                    data.add(data1);
                }
                return data;
            }

        } catch (CloneNotSupportedException e) {
            // If any row refuses to clone, the caller gets an empty list rather than the rows
            // cloned so far.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 删除所有旧的数据,增加所有的数据
     *
     * @param data
     */
    public void add(final List<InformationChildFollowListBeanData> data) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // The delete commits in its own transaction before the insert below, so if the insert
        // throws, the author table is left empty.
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Plain insert into the just-cleared table, so only the passed authors remain.
                realm.copyToRealm(data);
            }
        });
    }

    /**
     * 增加一个专栏作者
     */
    public void addOne(final InformationChildFollowListBeanData data) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upsert, so adding an author already stored replaces its fields instead of
                // creating a second row.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 删除一个专栏作者
     *
     * @param id id
     */
    public void deleteOne(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // All rows with the given "_id" are removed; no match means no change.
        final RealmResults<InformationChildFollowListBeanData> datas = realm.where(InformationChildFollowListBeanData.class).equalTo("_id", id).findAll();
        if (!Utils.isNull(datas))
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    /**
     * 清除所有的新闻作者列表
     */
    public void deleteAll() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        final RealmResults<InformationChildFollowListBeanData> datas = realm.where(InformationChildFollowListBeanData.class).findAll();
        if (!Utils.isNull(datas))
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    /**
     * 查看是否存储了这个作者
     *
     * @param id
     * @return
     */
    public boolean haveAuthor(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // The answer is the negation of Utils.isNull applied to this query result.
        RealmResults<InformationChildFollowListBeanData> result = realm.where(InformationChildFollowListBeanData.class).equalTo("_id", id).findAll();
        if (Utils.isNull(result)) {
            return false;
        } else
            return true;
    }


    /**
     * 同步字段的更新 用于同步功能
     */
    public void update(final List<InformationChildFollowListBeanData> data) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Authors absent from data are kept; only the passed ones are inserted or
                // overwritten.
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 关闭
     */
    public void close() {
        // Closes the shared handle; the next data method reopens a default instance.
        realm.close();
    }
}
