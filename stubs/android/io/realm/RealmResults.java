// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The stored objects a query matched, in store order or sorted; read-only as in Realm. The list is
 * taken when the query runs (it does not follow later changes), except that deleteAllFromRealm
 * empties it.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order; the order of equal values is kept. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final ObjectStore.Schema schema = ObjectStore.schema(clazz);
        final Field field = schema.field(fieldName);
        final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return sign * compareValues(schema.get(field, a), schema.get(field, b));
            }
        });
        return new RealmResults<>(realm, clazz, sorted);
    }

    private static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        throw new IllegalArgumentException("Sorting is not supported on fields of type " + a.getClass().getSimpleName());
    }

    /** Deletes every object of this result from the Realm; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        if (realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        realm.store.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E obj : objects) {
            realm.store.delete(obj);
        }
        objects.clear();
        return true;
    }
}
