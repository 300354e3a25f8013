package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * Realm model linked from MarketAndCurrencyStore; the app reads none of its fields.
 */
public class CurrencyData extends RealmObject {
}
