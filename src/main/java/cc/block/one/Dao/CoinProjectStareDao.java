/*
 * Records starred coin projects in the default Realm. Starring and updating both upsert the passed
 * object. isStare reports a project as starred only when a row with its "_id" also has stare set
 * to true, so a stored row with stare false counts as not starred. getInstance reopens the handle
 * if it was closed; the other methods rely on that.
 */
package cc.block.one.Dao;

import cc.block.one.data.CoinProjectStareData;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class CoinProjectStareDao {
    /**
     * Lazily created public singleton; getInstance also reopens its handle when needed.
     */
    public static CoinProjectStareDao dao;

    private Realm realm = Realm.getDefaultInstance();

    /**
     * 实现单例模式
     *
     * @return
     */
    public static CoinProjectStareDao getInstance() {
        if (dao == null) dao = new CoinProjectStareDao();
        dao.checkRealmIsClose();
        return dao;
    }

    private void checkRealmIsClose() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
    }

    /**
     * 增加一个收藏的项目
     *
     * @param data
     */
    public void addOne(final CoinProjectStareData data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 更新字段
     *
     * @param data
     */
    public void update(final CoinProjectStareData data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(data);
            }
        });
    }

    /**
     * 是否收藏了该项目
     *
     * @return true:收藏 false：没有收藏
     */
    public Boolean isStare(CoinProjectStareData stareData) {
        // Only the passed object's _id is read; its own stare value plays no part in the answer.
        CoinProjectStareData data = realm.where(CoinProjectStareData.class).equalTo("_id", stareData.get_id()).equalTo("stare", true).findFirst();
        if (!Utils.isNull(data))
            return true;
        return false;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        // The transaction runs even when there are no rows; deleting an empty result changes
        // nothing.
        final RealmResults<CoinProjectStareData> dataList = realm.where(CoinProjectStareData.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dataList.deleteAllFromRealm();
            }
        });
    }
}
