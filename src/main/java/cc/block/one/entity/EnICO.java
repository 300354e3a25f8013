package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * Realm model of an ICO text block (LastICO zh, ICO enList); the app reads none of its fields.
 */
public class EnICO extends RealmObject {
}
