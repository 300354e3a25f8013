/*
 * Stores exchange entities in the default Realm and tracks follow state through a string type
 * field, "subscription" or "unsubscription", plus a timestamp set when the type changes.
 * getFourSubscription builds a list of up to four: the newest followed exchanges, topped up with
 * unfollowed ones. updateType and resetUnSubscribe move exchanges between the two states.
 * getInstance reopens the handle if it was closed, while getSize, updateType, getSubscriptionSize,
 * add and deleteAll have no check of their own. Returned entities and lists are live Realm data,
 * not copies.
 */
package cc.block.one.Dao;

import cc.block.one.entity.BlockccExchange;
import cc.block.one.tool.TimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class BlockccExchangeDao {
    private static BlockccExchangeDao currencyDao;
    private Realm realm = Realm.getDefaultInstance();

    /**
     * 实现单例模式
     *
     * @return
     */
    public synchronized static BlockccExchangeDao getInstance() {
        if (currencyDao == null) {
            currencyDao = new BlockccExchangeDao();
        }
        currencyDao.checkRealmIsClose();
        return currencyDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
    }

    /**
     * 获取数据库中数据的个数
     *
     * @return
     */
    public int getSize() {
        return realm.where(BlockccExchange.class).findAll().size();
    }

    /**
     * 使用Id查询对应的交易所信息
     *
     * @param id
     * @return
     */
    public BlockccExchange getIfon(String id) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Looks up by "id", whereas updateType matches on "_id"; the two fields are queried
        // separately.
        return realm.where(BlockccExchange.class).equalTo("id", id).findFirst();
    }


    /**
     * 使用Name查询对应的交易所信息
     *
     * @param name
     * @return
     */
    public BlockccExchange getIfonByName(String name) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm.where(BlockccExchange.class).equalTo("name", name).findFirst();
    }


    /**
     * 获得全部数据
     *
     * @return
     */
    public List<BlockccExchange> getAll() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm.where(BlockccExchange.class).findAll();
    }

    /**
     * 返回对应类型的交易所，按时间倒序排列
     *
     * @param type 类型
     * @return 对应数据
     */
    public List<BlockccExchange> getInfoBySubscription(String type) {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // Newest timestamp first; since updateType stamps the current time, the exchange whose
        // type changed most recently comes first.
        return realm.where(BlockccExchange.class).equalTo("type", type).findAllSorted("timestamp", Sort.DESCENDING);
    }


    /**
     * 从数据库中返回关注时间最新的4个，如果没到4个，则返回没关注的交易所
     *
     * @return 对应数据
     */
    public List<BlockccExchange> getFourSubscription() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        List<BlockccExchange> data = new ArrayList<>();
        // Followed exchanges, most recent follow first.
        List<BlockccExchange> subscription = realm.where(BlockccExchange.class).equalTo("type", "subscription").findAllSorted("timestamp", Sort.DESCENDING);
        // Unfollowed exchanges in Realm's default result order; no sort is applied.
        List<BlockccExchange> noSubscription = realm.where(BlockccExchange.class).equalTo("type", "unsubscription").findAll();
        int count = 4;
        int size = subscription.size();
        // Takes at most four followed entries; for example, with six followed exchanges the newest
        // four are taken and the filler below is skipped.
        for (int i = 0; i < size && i < count; i++) {
            data.add(subscription.get(i));
        }
        if (data.size() < 4) {
            if (noSubscription.size() > 0) {
                // Free slots left; e.g. one followed and ten unfollowed gives i = 3, so the result
                // is that one plus the first three unfollowed. With fewer than four rows of both
                // types together the list is shorter, and rows of any other type never appear.
                int i = 4 - data.size();
                for (int j = 0; j < i && j < noSubscription.size(); j++) {
                    data.add(noSubscription.get(j));
                }
            }
        }
        return data;
    }


    /**
     * 更新数据库中的类型
     *
     * @param id
     * @param type
     */
    public void updateType(String id, final String type) {
        // Matches on "_id"; nothing is written when no row has it.
        final BlockccExchange temp = realm.where(BlockccExchange.class).equalTo("_id", id).findFirst();
        if (temp != null)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The timestamp is refreshed on every type change, follow or unfollow, which
                    // drives the newest-first ordering above.
                    temp.setTimestamp(TimeUtils.getNowTime());
                    temp.setType(type);
                    realm.copyToRealmOrUpdate(temp);
                }
            });
    }


    /**
     * 获取对应类型数据的个数
     *
     * @param type
     * @return
     */
    public int getSubscriptionSize(String type) {
        return realm.where(BlockccExchange.class).equalTo("type", type).findAll().size();
    }


    /**
     * 删除所有旧的数据,增加所有的数据
     *
     * @param dataList
     */
    public void add(final List<BlockccExchange> dataList) {
        deleteAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs after deleteAll has committed, so follow state and timestamps of old rows
                // survive only if dataList carries them; entries sharing a primary key end with
                // the later entry's values.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    /**
     * 删除所有的交易所数据
     */
    public void deleteAll() {
        final RealmResults<BlockccExchange> datas = realm.where(BlockccExchange.class).findAll();
        // Skips the write transaction when nothing is stored.
        if (datas != null && datas.size() > 0)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    public void close() {
        realm.close();
    }

    public void resetUnSubscribe() {
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        // All changes happen in one transaction, so either every followed exchange becomes
        // unfollowed or none does. Timestamps are left as they were, unlike in updateType.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<BlockccExchange> list = realm.where(BlockccExchange.class)
                        .equalTo("type", "subscription")
                        .findAll();
                // 将所有已关注的交易所重置为未关注
                for (BlockccExchange exchange : list) {
                    exchange.setType("unsubscription");
                }
            }
        });
    }
}
