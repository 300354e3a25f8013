package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * Realm link type named by the IFODB and AllInfomationDB proxy interfaces; no caller reads its fields.
 */
public class IFODesDB extends RealmObject {
}
