// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

/**
 * Base class of the models. A model is managed while the Realm store holds this very instance; the
 * store's own objects are the ones queries return.
 */
public abstract class RealmObject implements RealmModel {
    transient ObjectStore.Table realm$table;

    /** Removes this managed object from its Realm; must run inside a write transaction. */
    public final void deleteFromRealm() {
        ObjectStore.Table table = realm$table;
        if (table == null || !table.contains(this)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        table.store().checkInTransaction();
        table.store().delete(this);
    }
}
