/*
 * Binds the single-field StringData model to the Realm table class_StringData, whose one column,
 * currencyType, is a nullable string. validateTable checks the stored table and yields the column
 * index held by the nested column-info class. Proxy instances read and write through the row given
 * to realm$injectObjectContext, which must have set proxyState by the time the constructor body
 * runs. Static helpers build objects from JSON, copy unmanaged objects into a realm, insert them
 * directly into the native table, and make detached copies back out. The helpers record their
 * results in a cache keyed by the source object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cc.block.one.entity.StringData;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed StringData: the overriding accessors read and write the bound table row through
 * proxyState rather than any field of StringData.
 */
public class StringDataRealmProxy extends StringData
    implements RealmObjectProxy, StringDataRealmProxyInterface {

    /**
     * Caches the column index of currencyType, also kept in a name-to-index map for the base
     * class; clone allows a copy to be taken and later refreshed with copyColumnInfoFrom.
     */
    static final class StringDataColumnInfo extends ColumnInfo
        implements Cloneable {

        public long currencyTypeIndex;

        /**
         * Resolves the index by column name through getValidColumnIndex; the map is sized for its
         * single entry.
         */
        StringDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.currencyTypeIndex = getValidColumnIndex(path, table, "StringData", "currencyType");
            indicesMap.put("currencyType", currencyTypeIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be a StringDataColumnInfo; any other ColumnInfo subtype
            // throws ClassCastException here.
            final StringDataColumnInfo otherInfo = (StringDataColumnInfo) other;
            this.currencyTypeIndex = otherInfo.currencyTypeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final StringDataColumnInfo clone() {
            return (StringDataColumnInfo) super.clone();
        }

    }
    /**
     * Both fields stay null until realm$injectObjectContext runs, and later calls to it return
     * early without reassigning them.
     */
    private StringDataColumnInfo columnInfo;
    private ProxyState<StringData> proxyState;
    /**
     * Wrapped as unmodifiable, so the list returned by getFieldNames can be shared without callers
     * altering it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("currencyType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    StringDataRealmProxy() {
        // Throws NullPointerException unless injection has already set proxyState; once
        // construction is marked finished, setters take the direct write path instead of the
        // default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection one-shot: a second call keeps the first context.
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info and the default-value and excluded-field settings
        // from the current object context into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StringDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StringData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$currencyType() {
        // Validity is checked before the row is touched, so a read on an unusable realm fails
        // here.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyTypeIndex);
    }

    @Override
    public void realmSet$currencyType(String value) {
        // While under construction, assignments such as field initializers are dropped unless the
        // context accepts default values; accepted ones go through the row's table with a trailing
        // true flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value is stored with setNull; validateTable requires the column to be
            // nullable, so this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencyTypeIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, every write first checks that the realm is valid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyTypeIndex, value);
    }

    /**
     * Idempotent: returns the existing StringData schema if present, otherwise creates it with its
     * one STRING field.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("StringData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("StringData");
            realmObjectSchema.add("currencyType", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("StringData");
    }

    /**
     * Checks, in order, that the table exists, the column count, that no primary key is set, and
     * then currencyType's presence, type and nullability. Each failure throws
     * RealmMigrationNeededException. Example: a table with 2 columns fails the count check unless
     * allowExtraColumns is true, in which case it only logs and continues.
     */
    public static StringDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_StringData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'StringData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_StringData");
        final long columnCount = table.getColumnCount();
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        // Maps column names to types so the field checks below look columns up by name,
        // independent of their order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final StringDataColumnInfo columnInfo = new StringDataColumnInfo(sharedRealm.getPath(), table);

        // StringData declares no primary key, so any key on the stored table is treated as a
        // schema mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("currencyType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currencyType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currencyType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'currencyType' in existing Realm file.");
        }
        // The column must accept null, matching the setter and insertOrUpdate, which store null.
        if (!table.isColumnNullable(columnInfo.currencyTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currencyType' is required. Either set @Required to field 'currencyType' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_StringData";
    }

    @SuppressWarnings("cast")
    public static StringData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates a fresh managed row first, then copies currencyType only when the key exists. An
        // explicit JSON null stores null, and a missing key leaves the new row's initial value.
        final StringData obj = realm.createObjectInternal(StringData.class, true, Collections.<String>emptyList());
        if (json.has("currencyType")) {
            if (json.isNull("currencyType")) {
                ((StringDataRealmProxyInterface) obj).realmSet$currencyType(null);
            } else {
                ((StringDataRealmProxyInterface) obj).realmSet$currencyType((String) json.getString("currencyType"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static StringData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object from the stream and copies it into the realm only after the
        // whole JSON object is read; keys other than currencyType are skipped.
        StringData obj = new StringData();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("currencyType")) {
                // A JSON null token must still be consumed with skipValue, or the next nextName
                // call would meet the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StringDataRealmProxyInterface) obj).realmSet$currencyType(null);
                } else {
                    ((StringDataRealmProxyInterface) obj).realmSet$currencyType((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        obj = (StringData) realm.copyToRealm(obj);
        return obj;
    }

    public static StringData copyOrUpdate(Realm realm, StringData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects bound to a Realm opened on another thread are rejected before anything else.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same file path is returned as is, without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this operation returns that earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StringData) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static StringData copy(Realm realm, StringData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StringData) cachedRealmObject;
        } else {
            // The new managed object is cached before its field is set, so the same source met
            // again during this copy resolves to it instead of adding a second row.
            StringData realmObject = realm.createObjectInternal(StringData.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((StringDataRealmProxyInterface) realmObject).realmSet$currencyType(((StringDataRealmProxyInterface) newObject).realmGet$currencyType());
            return realmObject;
        }
    }

    /**
     * Writes straight to the native table instead of going through proxies, and returns the row
     * index. A managed object from the same realm path is not inserted again; its existing index
     * is returned.
     */
    public static long insert(Realm realm, StringData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StringData.class);
        long tableNativePtr = table.getNativeTablePointer();
        StringDataColumnInfo columnInfo = (StringDataColumnInfo) realm.schema.getColumnInfo(StringData.class);
        // A new row is added on each call, and its index is cached against the source object.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$currencyType = ((StringDataRealmProxyInterface)object).realmGet$currencyType();
        // A null currencyType is not written, so the new row keeps its initial value.
        if (realmGet$currencyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, realmGet$currencyType, false);
        }
        return rowIndex;
    }

    /**
     * Every element must be a StringData or the cast throws. Objects already in the cache are
     * skipped, so a duplicate in the iterator adds only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StringData.class);
        long tableNativePtr = table.getNativeTablePointer();
        StringDataColumnInfo columnInfo = (StringDataColumnInfo) realm.schema.getColumnInfo(StringData.class);
        StringData object = null;
        while (objects.hasNext()) {
            object = (StringData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$currencyType = ((StringDataRealmProxyInterface)object).realmGet$currencyType();
                if (realmGet$currencyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, realmGet$currencyType, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that a null currencyType is written explicitly with nativeSetNull; a
     * new row is still added for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, StringData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StringData.class);
        long tableNativePtr = table.getNativeTablePointer();
        StringDataColumnInfo columnInfo = (StringDataColumnInfo) realm.schema.getColumnInfo(StringData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$currencyType = ((StringDataRealmProxyInterface)object).realmGet$currencyType();
        if (realmGet$currencyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, realmGet$currencyType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StringData.class);
        long tableNativePtr = table.getNativeTablePointer();
        StringDataColumnInfo columnInfo = (StringDataColumnInfo) realm.schema.getColumnInfo(StringData.class);
        StringData object = null;
        while (objects.hasNext()) {
            object = (StringData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$currencyType = ((StringDataRealmProxyInterface)object).realmGet$currencyType();
                if (realmGet$currencyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, realmGet$currencyType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object out to a plain StringData. Returns null for a null input or when
     * currentDepth exceeds maxDepth. Example: an object cached at depth 2 and met again at depth 1
     * keeps the cached object, minDepth becomes 1, and the field is copied again.
     */
    public static StringData createDetachedCopy(StringData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StringData unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StringData)cachedObject.object;
            } else {
                unmanagedObject = (StringData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new StringData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((StringDataRealmProxyInterface) unmanagedObject).realmSet$currencyType(((StringDataRealmProxyInterface) realmObject).realmGet$currencyType());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, namely realm path, table name and row
     * index, so equal proxies hash alike. The 64-bit index is folded to an int by XOR of its two
     * halves: index 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another StringDataRealmProxy can match, so an unmanaged StringData with the same
        // text never compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        StringDataRealmProxy aStringData = (StringDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStringData.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStringData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy objects for the same row compare equal.
        if (proxyState.getRow$realm().getIndex() != aStringData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
