// Stand-in for Realm Java 3.1 (in-memory, not the real library): the objects of one Realm file, per class.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stored objects are plain instances of the model class, kept in insertion order. A write transaction
 * holds writeLock; rows added or removed and objects overwritten by copyToRealmOrUpdate are restored
 * when it is cancelled (values changed through setters are not).
 */
final class ObjectStore {
    private static final Map<String, ObjectStore> BY_PATH = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Map<Table, List<RealmModel>> savedRows = new LinkedHashMap<>();
    private final Map<RealmModel, Object[]> savedValues = new IdentityHashMap<>();

    static synchronized ObjectStore forPath(String path) {
        ObjectStore store = BY_PATH.get(path);
        if (store == null) {
            store = new ObjectStore();
            BY_PATH.put(path, store);
        }
        return store;
    }

    /** The persisted fields of a model class and its primary key, if any. */
    static final class Schema {
        final Class<?> clazz;
        final Map<String, Field> fields = new LinkedHashMap<>();
        Field primaryKey;

        Schema(Class<?> clazz) {
            this.clazz = clazz;
            // @Ignore is not checked here, so a field that Realm leaves out because of that
            // annotation is kept and copied in this stub.
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
        }

        Field field(String name) {
            Field f = fields.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Field '" + name + "' does not exist.");
            }
            return f;
        }

        Object get(Field f, Object obj) {
            try {
                return f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field f, Object obj, Object value) {
            try {
                f.set(obj, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object[] values(Object obj) {
            Object[] values = new Object[fields.size()];
            int i = 0;
            for (Field f : fields.values()) {
                Object value = get(f, obj);
                values[i++] = value instanceof RealmList ? new ArrayList<Object>((RealmList<?>) value) : value;
            }
            return values;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void restore(Object obj, Object[] values) {
            int i = 0;
            for (Field f : fields.values()) {
                Object value = values[i++];
                if (value instanceof ArrayList && RealmList.class.isAssignableFrom(f.getType())) {
                    RealmList list = new RealmList();
                    list.addAll((ArrayList) value);
                    value = list;
                }
                set(f, obj, value);
            }
        }

        RealmModel newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmModel) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
            }
        }
    }

    static Schema schema(Class<?> clazz) {
        synchronized (SCHEMAS) {
            Schema schema = SCHEMAS.get(clazz);
            if (schema == null) {
                schema = new Schema(clazz);
                SCHEMAS.put(clazz, schema);
            }
            return schema;
        }
    }

    /** All stored objects of one class. */
    final class Table {
        final Schema schema;
        final ArrayList<RealmModel> rows = new ArrayList<>();
        final Map<Object, RealmModel> byKey = new HashMap<>();
        final Map<RealmModel, Boolean> members = new IdentityHashMap<>();

        Table(Schema schema) {
            this.schema = schema;
        }

        ObjectStore store() {
            return ObjectStore.this;
        }

        boolean contains(Object obj) {
            return members.containsKey(obj);
        }

        void insert(RealmModel obj) {
            touch(this);
            rows.add(obj);
            members.put(obj, Boolean.TRUE);
            if (schema.primaryKey != null) {
                byKey.put(schema.get(schema.primaryKey, obj), obj);
            }
            if (obj instanceof RealmObject) {
                ((RealmObject) obj).realm$table = this;
            }
        }

        void remove(Object obj) {
            if (!contains(obj)) {
                return;
            }
            touch(this);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == obj) {
                    rows.remove(i);
                    break;
                }
            }
            members.remove(obj);
            if (schema.primaryKey != null) {
                Object key = schema.get(schema.primaryKey, obj);
                if (byKey.get(key) == obj) {
                    byKey.remove(key);
                }
            }
        }

        void reset(List<RealmModel> saved) {
            rows.clear();
            members.clear();
            byKey.clear();
            for (RealmModel obj : saved) {
                insert(obj);
            }
        }
    }

    synchronized Table table(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(schema(clazz));
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * This is a copy taken now, and later inserts or deletes don't show in it, unlike Realm's
     * RealmResults, which are live.
     */
    synchronized List<RealmModel> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz).rows);
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void touch(Table table) {
        if (writeLock.isHeldByCurrentThread() && !savedRows.containsKey(table)) {
            savedRows.put(table, new ArrayList<>(table.rows));
        }
    }

    /** copyToRealm / copyToRealmOrUpdate of one object and, as Realm does, of the objects it links to. */
    synchronized RealmModel copyIn(RealmModel obj, boolean update, Map<Object, RealmModel> cache) {
        // A null object gives null here, which also lets null links pass through copyValue;
        // Realm's copyToRealm throws IllegalArgumentException when the object it is given is null.
        if (obj == null) {
            return null;
        }
        Table table = table(obj.getClass());
        if (table.contains(obj)) {
            return obj;
        }
        RealmModel done = cache.get(obj);
        if (done != null) {
            return done;
        }
        Schema schema = table.schema;
        RealmModel target = null;
        if (schema.primaryKey != null) {
            Object key = schema.get(schema.primaryKey, obj);
            target = table.byKey.get(key);
            if (target != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
                }
                if (!savedValues.containsKey(target)) {
                    savedValues.put(target, schema.values(target));
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = schema.newInstance();
        }
        cache.put(obj, target);
        for (Field f : schema.fields.values()) {
            schema.set(f, target, copyValue(schema.get(f, obj), update, cache));
        }
        if (isNew) {
            table.insert(target);
        }
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyValue(Object value, boolean update, Map<Object, RealmModel> cache) {
        if (value instanceof RealmModel) {
            return copyIn((RealmModel) value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object item : (RealmList<?>) value) {
                list.add(copyIn((RealmModel) item, update, cache));
            }
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * An object that is not stored here is skipped without error, and a deleted object stays a
     * readable plain instance. Realm throws IllegalArgumentException for an unmanaged object, and
     * a deleted managed object becomes invalid.
     */
    synchronized void delete(RealmModel obj) {
        table(obj.getClass()).remove(obj);
    }

    synchronized void commit() {
        savedRows.clear();
        savedValues.clear();
    }

    synchronized void rollback() {
        for (Map.Entry<RealmModel, Object[]> entry : savedValues.entrySet()) {
            schema(entry.getKey().getClass()).restore(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Table, List<RealmModel>> entry : savedRows.entrySet()) {
            entry.getKey().reset(entry.getValue());
        }
        savedRows.clear();
        savedValues.clear();
    }
}
