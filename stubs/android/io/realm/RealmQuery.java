// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Conditions on the fields of one model class (named as in the class), evaluated on the stored objects. */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ObjectStore.Schema schema;
    private final List<Condition> conditions = new ArrayList<>();

    private static final class Condition {
        final Field field;
        final Object value;
        final boolean equal;

        Condition(Field field, Object value, boolean equal) {
            this.field = field;
            this.value = value;
            this.equal = equal;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = ObjectStore.schema(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, String.class, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value, Boolean.class, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, value, String.class, false);
    }

    private RealmQuery<E> add(String fieldName, Object value, Class<?> type, boolean equal) {
        Field field = schema.field(fieldName);
        Class<?> fieldType = field.getType();
        boolean fits = type == String.class ? fieldType == String.class
                : fieldType == boolean.class || fieldType == Boolean.class;
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + fieldType.getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }
        conditions.add(new Condition(field, value, equal));
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (RealmModel obj : realm.store.rows(clazz)) {
            boolean ok = true;
            for (Condition c : conditions) {
                if (Objects.equals(schema.get(c.field, obj), c.value) != c.equal) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add((E) obj);
            }
        }
        return result;
    }

    /**
     * Unlike Realm, this does not throw on a closed Realm instance, and the list is fixed when the
     * query runs, whereas Realm's RealmResults update as the Realm changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    public E findFirst() {
        List<E> all = matches();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAll().sort(fieldName);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }
}
