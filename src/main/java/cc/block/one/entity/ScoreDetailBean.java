package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * Realm model of one ScoreBean.score_detail item; the app reads none of its fields.
 */
public class ScoreDetailBean extends RealmObject {
}
