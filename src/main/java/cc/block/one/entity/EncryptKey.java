/*
 * Persists a single string in Realm, and that string is itself the primary key, so each value is
 * stored at most once.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EncryptKey extends RealmObject {
    @PrimaryKey
    private String key;

    public EncryptKey() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
