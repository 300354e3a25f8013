package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * Realm model linked from AllInfomationDB.Support; the app reads none of its fields.
 */
public class CoinSupportDB extends RealmObject {
}
