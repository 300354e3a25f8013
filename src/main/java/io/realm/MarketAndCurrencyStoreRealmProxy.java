/*
 * Maps the MarketAndCurrencyStore entity onto the Realm table "class_MarketAndCurrencyStore"
 * through a proxy subclass whose accessors read and write a bound table row instead of Java
 * fields. Static helpers take over the other jobs: they declare or check the table schema, build
 * rows from a JSONObject or a streaming JsonReader, copy unmanaged objects in (copyOrUpdate leads
 * to copy or update), write rows straight through the native table (insert, insertOrUpdate), and
 * make unmanaged detached copies. All accessors share the column positions resolved once in
 * MarketAndCurrencyStoreColumnInfo. An identity-keyed cache map, passed down every recursive call,
 * stops a shared or cyclic reference from producing two rows. The two link fields recurse into the
 * matching helpers for MarketData_Store and CurrencyData.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cc.block.one.entity.CurrencyData;
import cc.block.one.entity.MarketAndCurrencyStore;
import cc.block.one.entity.MarketData_Store;

import io.realm.exceptions.RealmException;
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

public class MarketAndCurrencyStoreRealmProxy extends cc.block.one.entity.MarketAndCurrencyStore
    implements RealmObjectProxy, MarketAndCurrencyStoreRealmProxyInterface {

    /**
     * Holds the column position of each of the eight persisted fields. Positions are looked up by
     * column name, so the order of columns in the file does not matter. Instances can be cloned
     * and refreshed in place with copyColumnInfoFrom.
     */
    static final class MarketAndCurrencyStoreColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each value below is a column index in the table. Accessors and the bulk writers pass it
         * straight to Row and Table calls.
         */
        public long idIndex;
        public long is_visibleIndex;
        public long exchangeIndex;
        public long pair_aIndex;
        public long pair_bIndex;
        public long sortIndex;
        public long marketDataStoreIndex;
        public long currencyDataIndex;

        /**
         * Resolves every field's column by name against the given table, passing the file path and
         * class name along for error reporting. It also records the same name-to-index pairs in a
         * map, so the indexes can be found by field name as well as through these fields.
         */
        MarketAndCurrencyStoreColumnInfo(String path, Table table) {
            // The initial capacity of 8 matches the eight fields put into the map, so the map
            // holds them all without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "id");
            indicesMap.put("id", this.idIndex);
            this.is_visibleIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "is_visible");
            indicesMap.put("is_visible", this.is_visibleIndex);
            this.exchangeIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "exchange");
            indicesMap.put("exchange", this.exchangeIndex);
            this.pair_aIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "pair_a");
            indicesMap.put("pair_a", this.pair_aIndex);
            this.pair_bIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "pair_b");
            indicesMap.put("pair_b", this.pair_bIndex);
            this.sortIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "sort");
            indicesMap.put("sort", this.sortIndex);
            this.marketDataStoreIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "marketDataStore");
            indicesMap.put("marketDataStore", this.marketDataStoreIndex);
            this.currencyDataIndex = getValidColumnIndex(path, table, "MarketAndCurrencyStore", "currencyData");
            indicesMap.put("currencyData", this.currencyDataIndex);

            // Publishes the name-to-index map to the base class, where lookups by field name are
            // served.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MarketAndCurrencyStoreColumnInfo otherInfo = (MarketAndCurrencyStoreColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.is_visibleIndex = otherInfo.is_visibleIndex;
            this.exchangeIndex = otherInfo.exchangeIndex;
            this.pair_aIndex = otherInfo.pair_aIndex;
            this.pair_bIndex = otherInfo.pair_bIndex;
            this.sortIndex = otherInfo.sortIndex;
            this.marketDataStoreIndex = otherInfo.marketDataStoreIndex;
            this.currencyDataIndex = otherInfo.currencyDataIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final MarketAndCurrencyStoreColumnInfo clone() {
            return (MarketAndCurrencyStoreColumnInfo) super.clone();
        }

    }
    /**
     * Set only in realm$injectObjectContext from the thread's object context; accessors
     * dereference it without a null check.
     */
    private MarketAndCurrencyStoreColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the bound row, whether default values are accepted while under
     * construction, and which link fields to skip during construction.
     */
    private ProxyState<cc.block.one.entity.MarketAndCurrencyStore> proxyState;
    /**
     * Unmodifiable list of the persisted field names in schema order, handed out as is by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("is_visible");
        fieldNames.add("exchange");
        fieldNames.add("pair_a");
        fieldNames.add("pair_b");
        fieldNames.add("sort");
        fieldNames.add("marketDataStore");
        fieldNames.add("currencyData");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. Until this point the setters take the isUnderConstruction
     * branches, which write values as defaults or ignore them. Callers in this class set
     * BaseRealm.objectContext just before calling new, so the proxy can bind to that row.
     */
    MarketAndCurrencyStoreRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MarketAndCurrencyStoreColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<cc.block.one.entity.MarketAndCurrencyStore>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is written when the row is created (createObjectInternal and
     * addEmptyRowWithPrimaryKey take it as an argument). During construction any value is
     * therefore dropped. Once construction is over, any attempt to change the key throws, even if
     * the new value equals the current one.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$is_visible() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_visibleIndex);
    }

    /**
     * While under construction this writes only if default values are accepted, and then through
     * the Table call whose last argument true marks the value as a default; otherwise the value is
     * silently dropped. After construction a null clears the column and a non-null value replaces
     * it. The other scalar setters below follow the same pattern.
     */
    public void realmSet$is_visible(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_visibleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_visibleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_visibleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_visibleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$exchange() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exchangeIndex);
    }

    /**
     * Same two-phase behaviour as realmSet$is_visible, applied to the exchange column; null is
     * stored as a null cell, not as an empty string.
     */
    public void realmSet$exchange(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exchangeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exchangeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exchangeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.exchangeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pair_a() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pair_aIndex);
    }

    /**
     * Same two-phase behaviour as realmSet$is_visible, applied to the pair_a column.
     */
    public void realmSet$pair_a(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pair_aIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pair_aIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pair_aIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pair_aIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pair_b() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pair_bIndex);
    }

    /**
     * Same two-phase behaviour as realmSet$is_visible, applied to the pair_b column.
     */
    public void realmSet$pair_b(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pair_bIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pair_bIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pair_bIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pair_bIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sortIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndex);
    }

    /**
     * The boxed Integer is unboxed and widened to long for storage; null goes to setNull instead,
     * because unboxing null would throw.
     */
    public void realmSet$sort(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.sortIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sortIndex, value);
        }
    }

    /**
     * A null link comes back as null. Otherwise the Realm builds a proxy for the target row of
     * MarketData_Store. The arguments false and an empty list mean that proxy accepts no default
     * values and excludes no fields.
     */
    public cc.block.one.entity.MarketData_Store realmGet$marketDataStore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.marketDataStoreIndex)) {
            return null;
        }
        return (cc.block.one.entity.MarketData_Store) proxyState.getRealm$realm().get(cc.block.one.entity.MarketData_Store.class, proxyState.getRow$realm().getLink(columnInfo.marketDataStoreIndex), false, Collections.<String>emptyList());
    }

    /**
     * While under construction, a field listed in the exclude set is skipped, because the JSON
     * import writes the link itself afterwards. An unmanaged value is first copied into this
     * Realm, so the link can point at a real row; that step assumes the Realm is a Realm instance.
     * The value must then be valid and belong to the same Realm instance, or an
     * IllegalArgumentException is thrown.
     */
    public void realmSet$marketDataStore(cc.block.one.entity.MarketData_Store value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marketDataStore")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.marketDataStoreIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Compares Realm instances by identity, so an object from another open instance of
                // the same file is still rejected.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.marketDataStoreIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction no copying takes place: the value must already be managed, valid and
        // owned by this exact Realm instance, otherwise an IllegalArgumentException is thrown.
        // Null simply clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.marketDataStoreIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.marketDataStoreIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$marketDataStore, resolving the link to a CurrencyData proxy.
     */
    public cc.block.one.entity.CurrencyData realmGet$currencyData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.currencyDataIndex)) {
            return null;
        }
        return (cc.block.one.entity.CurrencyData) proxyState.getRealm$realm().get(cc.block.one.entity.CurrencyData.class, proxyState.getRow$realm().getLink(columnInfo.currencyDataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$marketDataStore: during construction it skips excluded fields and
     * copies unmanaged values in; afterwards it accepts only managed, valid objects from this
     * Realm instance.
     */
    public void realmSet$currencyData(cc.block.one.entity.CurrencyData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("currencyData")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.currencyDataIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.currencyDataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.currencyDataIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.currencyDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the class only if the schema lacks it, and otherwise returns the existing
     * definition unchanged. The id field is a string primary key with a search index and may hold
     * null; every other field is optional too. The link fields need their target classes to exist
     * already, so those classes are created first when missing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MarketAndCurrencyStore")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MarketAndCurrencyStore");
            realmObjectSchema.add("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("is_visible", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("exchange", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("pair_a", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("pair_b", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("sort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            // Must run before the link is added, because realmSchema.get("MarketData_Store") would
            // otherwise have no class to point the field at.
            if (!realmSchema.contains("MarketData_Store")) {
                MarketData_StoreRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("marketDataStore", RealmFieldType.OBJECT, realmSchema.get("MarketData_Store"));
            if (!realmSchema.contains("CurrencyData")) {
                CurrencyDataRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("currencyData", RealmFieldType.OBJECT, realmSchema.get("CurrencyData"));
            return realmObjectSchema;
        }
        return realmSchema.get("MarketAndCurrencyStore");
    }

    /**
     * Checks an existing file against this model and returns column info bound to it. Any mismatch
     * throws RealmMigrationNeededException carrying the file path. Only the column count is
     * allowed to differ: more than eight columns is merely logged when allowExtraColumns is true.
     * For example, nine columns with the flag set logs a debug line and the checks go on, while
     * seven columns fails at once.
     */
    public static MarketAndCurrencyStoreColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_MarketAndCurrencyStore")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MarketAndCurrencyStore' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MarketAndCurrencyStore");
        final long columnCount = table.getColumnCount();
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Collects the name and type of every column, extra ones included, so each field below can
        // be checked by name without depending on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary-key check because that check compares the table's key column
        // with idIndex.
        final MarketAndCurrencyStoreColumnInfo columnInfo = new MarketAndCurrencyStoreColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's key must sit on the same column that id resolves to. If it sits on any
            // other column, the message names that column as the previous key field.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be nullable in the file, matching the optional primary key declared in
        // createRealmObjectSchema.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A primary key column without a search index is rejected, because the schema declares id
        // as indexed.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("is_visible")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_visible' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_visible") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'is_visible' in existing Realm file.");
        }
        // The string fields are all optional in the model, so a non-nullable column in the file
        // counts as a mismatch. The same check is repeated for exchange, pair_a and pair_b.
        if (!table.isColumnNullable(columnInfo.is_visibleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_visible' is required. Either set @Required to field 'is_visible' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exchange")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exchange' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exchange") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exchange' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exchangeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exchange' is required. Either set @Required to field 'exchange' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pair_a")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pair_a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pair_a") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pair_a' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pair_aIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pair_a' is required. Either set @Required to field 'pair_a' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pair_b")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pair_b' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pair_b") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pair_b' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pair_bIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pair_b' is required. Either set @Required to field 'pair_b' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sort")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sort' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sort") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'sort' in existing Realm file.");
        }
        // sort is a boxed Integer that may hold null, so its column must be nullable as well.
        if (!table.isColumnNullable(columnInfo.sortIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sort' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'sort' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("marketDataStore")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketDataStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketDataStore") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MarketData_Store' for field 'marketDataStore'");
        }
        // A link column is valid only if its target class table exists and the table the column
        // points to has the same schema as that class table.
        if (!sharedRealm.hasTable("class_MarketData_Store")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MarketData_Store' for field 'marketDataStore'");
        }
        Table table_6 = sharedRealm.getTable("class_MarketData_Store");
        if (!table.getLinkTarget(columnInfo.marketDataStoreIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'marketDataStore': '" + table.getLinkTarget(columnInfo.marketDataStoreIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("currencyData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currencyData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currencyData") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CurrencyData' for field 'currencyData'");
        }
        if (!sharedRealm.hasTable("class_CurrencyData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CurrencyData' for field 'currencyData'");
        }
        Table table_7 = sharedRealm.getTable("class_CurrencyData");
        // Same target check as for marketDataStore, this time against the CurrencyData table.
        if (!table.getLinkTarget(columnInfo.currencyDataIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'currencyData': '" + table.getLinkTarget(columnInfo.currencyDataIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }

        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static cc.block.one.entity.MarketAndCurrencyStore createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most the two link fields can be excluded, hence the capacity of 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        MarketAndCurrencyStoreRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 is the not-found result of the find calls, and the code below tests for that
            // exact value.
            long rowIndex = -1L;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before new so that the constructor's binding picks
                    // up this row. The finally block clears it even if construction throws, so no
                    // stale context is left on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class), false, Collections.<String> emptyList());
                    obj = new MarketAndCurrencyStoreRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded while the row is created, so
            // construction-time defaults do not create link targets that the code below would then
            // replace.
            if (json.has("marketDataStore")) {
                excludeFields.add("marketDataStore");
            }
            if (json.has("currencyData")) {
                excludeFields.add("currencyData");
            }
            // The id key must be present, but its value may be JSON null, which creates a row with
            // a null primary key; true lets construction-time defaults be written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MarketAndCurrencyStoreRealmProxy) realm.createObjectInternal(cc.block.one.entity.MarketAndCurrencyStore.class, null, true, excludeFields);
                } else {
                    obj = (MarketAndCurrencyStoreRealmProxy) realm.createObjectInternal(cc.block.one.entity.MarketAndCurrencyStore.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final MarketAndCurrencyStoreRealmProxyInterface objProxy = (MarketAndCurrencyStoreRealmProxyInterface) obj;
        if (json.has("is_visible")) {
            if (json.isNull("is_visible")) {
                objProxy.realmSet$is_visible(null);
            } else {
                objProxy.realmSet$is_visible((String) json.getString("is_visible"));
            }
        }
        if (json.has("exchange")) {
            if (json.isNull("exchange")) {
                objProxy.realmSet$exchange(null);
            } else {
                objProxy.realmSet$exchange((String) json.getString("exchange"));
            }
        }
        if (json.has("pair_a")) {
            if (json.isNull("pair_a")) {
                objProxy.realmSet$pair_a(null);
            } else {
                objProxy.realmSet$pair_a((String) json.getString("pair_a"));
            }
        }
        if (json.has("pair_b")) {
            if (json.isNull("pair_b")) {
                objProxy.realmSet$pair_b(null);
            } else {
                objProxy.realmSet$pair_b((String) json.getString("pair_b"));
            }
        }
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                objProxy.realmSet$sort(null);
            } else {
                // The JSON integer goes through realmSet$sort, whose int-to-long widening cannot
                // lose precision.
                objProxy.realmSet$sort((int) json.getInt("sort"));
            }
        }
        if (json.has("marketDataStore")) {
            if (json.isNull("marketDataStore")) {
                objProxy.realmSet$marketDataStore(null);
            } else {
                // The nested object is created or updated in the same Realm first, so the value
                // passed to the setter is already managed and passes its same-Realm checks.
                MarketData_Store marketDataStoreObj = MarketData_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketDataStore"), update);
                objProxy.realmSet$marketDataStore(marketDataStoreObj);
            }
        }
        if (json.has("currencyData")) {
            if (json.isNull("currencyData")) {
                objProxy.realmSet$currencyData(null);
            } else {
                CurrencyData currencyDataObj = CurrencyDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("currencyData"), update);
                objProxy.realmSet$currencyData(currencyDataObj);
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static cc.block.one.entity.MarketAndCurrencyStore createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final cc.block.one.entity.MarketAndCurrencyStore obj = new cc.block.one.entity.MarketAndCurrencyStore();
        final MarketAndCurrencyStoreRealmProxyInterface objProxy = (MarketAndCurrencyStoreRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue, or the next nextName call
                // would find the reader on a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // On the unmanaged entity the id setter is the entity's own, so the key is
                    // stored here rather than being dropped the way the proxy setter drops it.
                    objProxy.realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("is_visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_visible(null);
                } else {
                    objProxy.realmSet$is_visible((String) reader.nextString());
                }
            } else if (name.equals("exchange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exchange(null);
                } else {
                    objProxy.realmSet$exchange((String) reader.nextString());
                }
            } else if (name.equals("pair_a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pair_a(null);
                } else {
                    objProxy.realmSet$pair_a((String) reader.nextString());
                }
            } else if (name.equals("pair_b")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pair_b(null);
                } else {
                    objProxy.realmSet$pair_b((String) reader.nextString());
                }
            } else if (name.equals("sort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sort(null);
                } else {
                    objProxy.realmSet$sort((int) reader.nextInt());
                }
            } else if (name.equals("marketDataStore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marketDataStore(null);
                } else {
                    cc.block.one.entity.MarketData_Store marketDataStoreObj = MarketData_StoreRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$marketDataStore(marketDataStoreObj);
                }
            } else if (name.equals("currencyData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currencyData(null);
                } else {
                    cc.block.one.entity.CurrencyData currencyDataObj = CurrencyDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$currencyData(currencyDataObj);
                }
            } else {
                // Skipping the unknown key's whole value, including a nested object or array,
                // keeps the reader aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has already consumed the entire object
        // when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for moving an entity into this Realm. It rejects objects managed by a Realm on
     * another thread, returns the object as is when it is already managed by a Realm on the same
     * file, and reuses anything already copied in this call. With update set and a row matching
     * the id, the row is overwritten through update; otherwise a new row is made by copy.
     */
    public static cc.block.one.entity.MarketAndCurrencyStore copyOrUpdate(Realm realm, cc.block.one.entity.MarketAndCurrencyStore object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                // Comparing threadId refuses objects managed on another thread before any row is
                // read or written.
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                }
            }
        }
        // The same path means the same file, so the object is already stored there and no copy is
        // needed.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole recursive call, so
        // an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (cc.block.one.entity.MarketAndCurrencyStore) cachedRealmObject;
        }
        MarketAndCurrencyStoreRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((MarketAndCurrencyStoreRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class), false, Collections.<String> emptyList());
                    realmObject = new MarketAndCurrencyStoreRealmProxy();
                    // Caching before update runs means a link that points back to this object
                    // finds the bound proxy instead of starting a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this id exists, so the update path falls back to copy, which creates
                // the row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id, registers it in the cache, then copies the five
     * scalar fields and both links. Links already in the cache reuse their managed copy; the rest
     * go through their class's copyOrUpdate with the same update flag, and a null link is written
     * as null.
     */
    public static cc.block.one.entity.MarketAndCurrencyStore copy(Realm realm, cc.block.one.entity.MarketAndCurrencyStore newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (cc.block.one.entity.MarketAndCurrencyStore) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        cc.block.one.entity.MarketAndCurrencyStore realmObject = (cc.block.one.entity.MarketAndCurrencyStore) realm.createObjectInternal(cc.block.one.entity.MarketAndCurrencyStore.class, ((MarketAndCurrencyStoreRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registering the new row before copying links lets a cycle that leads back to newObject
        // resolve to this row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        MarketAndCurrencyStoreRealmProxyInterface realmObjectSource = (MarketAndCurrencyStoreRealmProxyInterface) newObject;
        MarketAndCurrencyStoreRealmProxyInterface realmObjectCopy = (MarketAndCurrencyStoreRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$is_visible(realmObjectSource.realmGet$is_visible());
        realmObjectCopy.realmSet$exchange(realmObjectSource.realmGet$exchange());
        realmObjectCopy.realmSet$pair_a(realmObjectSource.realmGet$pair_a());
        realmObjectCopy.realmSet$pair_b(realmObjectSource.realmGet$pair_b());
        realmObjectCopy.realmSet$sort(realmObjectSource.realmGet$sort());

        cc.block.one.entity.MarketData_Store marketDataStoreObj = realmObjectSource.realmGet$marketDataStore();
        if (marketDataStoreObj != null) {
            // The cache holds managed results keyed by source object, so a hit can be linked
            // directly.
            cc.block.one.entity.MarketData_Store cachemarketDataStore = (cc.block.one.entity.MarketData_Store) cache.get(marketDataStoreObj);
            if (cachemarketDataStore != null) {
                realmObjectCopy.realmSet$marketDataStore(cachemarketDataStore);
            } else {
                realmObjectCopy.realmSet$marketDataStore(MarketData_StoreRealmProxy.copyOrUpdate(realm, marketDataStoreObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$marketDataStore(null);
        }

        cc.block.one.entity.CurrencyData currencyDataObj = realmObjectSource.realmGet$currencyData();
        if (currencyDataObj != null) {
            cc.block.one.entity.CurrencyData cachecurrencyData = (cc.block.one.entity.CurrencyData) cache.get(currencyDataObj);
            if (cachecurrencyData != null) {
                realmObjectCopy.realmSet$currencyData(cachecurrencyData);
            } else {
                realmObjectCopy.realmSet$currencyData(CurrencyDataRealmProxy.copyOrUpdate(realm, currencyDataObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$currencyData(null);
        }
        return realmObject;
    }

    /**
     * Writes one object straight through the native table without building proxies, and returns
     * its row index. An object already managed on the same file only yields its existing index. An
     * id that already exists in the table throws a duplicate-key exception. Null scalar and link
     * values are not written at all, so those columns keep whatever the new row was given on
     * creation.
     */
    public static long insert(Realm realm, cc.block.one.entity.MarketAndCurrencyStore object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketAndCurrencyStoreColumnInfo columnInfo = (MarketAndCurrencyStoreColumnInfo) realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class);
        long pkColumnIndex = table.getPrimaryKey();
        MarketAndCurrencyStoreRealmProxyInterface marketandcurrencystoreObj = (MarketAndCurrencyStoreRealmProxyInterface) object;
        String realmGet$id = marketandcurrencystoreObj.realmGet$id();
        long rowIndex = -1L;
        if (realmGet$id == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        // -1 means no row has this id yet, so a fresh row carrying the key is added; any other
        // result is a duplicate and throws.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(realmGet$id, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
        }
        // Caching the row before the links are written lets a linked object that refers back here
        // reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$is_visible = marketandcurrencystoreObj.realmGet$is_visible();
        if (realmGet$is_visible != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, realmGet$is_visible, false);
        }
        String realmGet$exchange = marketandcurrencystoreObj.realmGet$exchange();
        if (realmGet$exchange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
        }
        String realmGet$pair_a = marketandcurrencystoreObj.realmGet$pair_a();
        if (realmGet$pair_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pair_aIndex, rowIndex, realmGet$pair_a, false);
        }
        String realmGet$pair_b = marketandcurrencystoreObj.realmGet$pair_b();
        if (realmGet$pair_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pair_bIndex, rowIndex, realmGet$pair_b, false);
        }
        Number realmGet$sort = marketandcurrencystoreObj.realmGet$sort();
        if (realmGet$sort != null) {
            // longValue widens the stored Integer without loss; false passes the non-default flag,
            // as on every write here.
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
        }

        cc.block.one.entity.MarketData_Store marketDataStoreObj = marketandcurrencystoreObj.realmGet$marketDataStore();
        if (marketDataStoreObj != null) {
            // A linked object already inserted during this call reuses its row index; otherwise it
            // is inserted now and the new index is used.
            Long cacheItemIndexmarketDataStore = cache.get(marketDataStoreObj);
            if (cacheItemIndexmarketDataStore == null) {
                cacheItemIndexmarketDataStore = MarketData_StoreRealmProxy.insert(realm, marketDataStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketDataStoreIndex, rowIndex, cacheItemIndexmarketDataStore, false);
        }

        cc.block.one.entity.CurrencyData currencyDataObj = marketandcurrencystoreObj.realmGet$currencyData();
        if (currencyDataObj != null) {
            Long cacheItemIndexcurrencyData = cache.get(currencyDataObj);
            if (cacheItemIndexcurrencyData == null) {
                cacheItemIndexcurrencyData = CurrencyDataRealmProxy.insert(realm, currencyDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyDataIndex, rowIndex, cacheItemIndexcurrencyData, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in the cache, such as link targets written earlier in the
     * batch, are skipped, and objects managed on the same file only record their index. Each
     * remaining object follows the single-object rules, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketAndCurrencyStoreColumnInfo columnInfo = (MarketAndCurrencyStoreColumnInfo) realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class);
        long pkColumnIndex = table.getPrimaryKey();
        cc.block.one.entity.MarketAndCurrencyStore object = null;
        while (objects.hasNext()) {
            object = (cc.block.one.entity.MarketAndCurrencyStore) objects.next();
            // The containsKey test stops an object that appears twice in the iterator from
            // reaching the duplicate-key check on its second visit.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                MarketAndCurrencyStoreRealmProxyInterface marketandcurrencystoreObj = (MarketAndCurrencyStoreRealmProxyInterface) object;
                String realmGet$id = marketandcurrencystoreObj.realmGet$id();
                long rowIndex = -1L;
                if (realmGet$id == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(realmGet$id, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(realmGet$id);
                }
                cache.put(object, rowIndex);
                String realmGet$is_visible = marketandcurrencystoreObj.realmGet$is_visible();
                if (realmGet$is_visible != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, realmGet$is_visible, false);
                }
                String realmGet$exchange = marketandcurrencystoreObj.realmGet$exchange();
                if (realmGet$exchange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
                }
                String realmGet$pair_a = marketandcurrencystoreObj.realmGet$pair_a();
                if (realmGet$pair_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pair_aIndex, rowIndex, realmGet$pair_a, false);
                }
                String realmGet$pair_b = marketandcurrencystoreObj.realmGet$pair_b();
                if (realmGet$pair_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pair_bIndex, rowIndex, realmGet$pair_b, false);
                }
                Number realmGet$sort = marketandcurrencystoreObj.realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
                }

                cc.block.one.entity.MarketData_Store marketDataStoreObj = marketandcurrencystoreObj.realmGet$marketDataStore();
                if (marketDataStoreObj != null) {
                    Long cacheItemIndexmarketDataStore = cache.get(marketDataStoreObj);
                    if (cacheItemIndexmarketDataStore == null) {
                        cacheItemIndexmarketDataStore = MarketData_StoreRealmProxy.insert(realm, marketDataStoreObj, cache);
                    }
                    table.setLink(columnInfo.marketDataStoreIndex, rowIndex, cacheItemIndexmarketDataStore, false);
                }

                cc.block.one.entity.CurrencyData currencyDataObj = marketandcurrencystoreObj.realmGet$currencyData();
                if (currencyDataObj != null) {
                    Long cacheItemIndexcurrencyData = cache.get(currencyDataObj);
                    if (cacheItemIndexcurrencyData == null) {
                        cacheItemIndexcurrencyData = CurrencyDataRealmProxy.insert(realm, currencyDataObj, cache);
                    }
                    table.setLink(columnInfo.currencyDataIndex, rowIndex, cacheItemIndexcurrencyData, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert: a row with the same id is reused instead of causing an exception.
     * Every column is written, with nulls stored explicitly and null links cleared, so nothing
     * left over from the old row survives. For example, if the stored exchange is "X" and the
     * object's exchange is null, the column ends up null.
     */
    public static long insertOrUpdate(Realm realm, cc.block.one.entity.MarketAndCurrencyStore object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketAndCurrencyStoreColumnInfo columnInfo = (MarketAndCurrencyStoreColumnInfo) realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class);
        long pkColumnIndex = table.getPrimaryKey();
        MarketAndCurrencyStoreRealmProxyInterface marketandcurrencystoreObj = (MarketAndCurrencyStoreRealmProxyInterface) object;
        String realmGet$id = marketandcurrencystoreObj.realmGet$id();
        long rowIndex = -1L;
        if (realmGet$id == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        // Only a missing id adds a row; an existing match is overwritten field by field below.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(realmGet$id, false);
        }
        cache.put(object, rowIndex);
        String realmGet$is_visible = marketandcurrencystoreObj.realmGet$is_visible();
        if (realmGet$is_visible != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, realmGet$is_visible, false);
        } else {
            // Explicitly clearing the column here is what overwrites an older value; insert skips
            // this step because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, false);
        }
        String realmGet$exchange = marketandcurrencystoreObj.realmGet$exchange();
        if (realmGet$exchange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exchangeIndex, rowIndex, false);
        }
        String realmGet$pair_a = marketandcurrencystoreObj.realmGet$pair_a();
        if (realmGet$pair_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pair_aIndex, rowIndex, realmGet$pair_a, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pair_aIndex, rowIndex, false);
        }
        String realmGet$pair_b = marketandcurrencystoreObj.realmGet$pair_b();
        if (realmGet$pair_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pair_bIndex, rowIndex, realmGet$pair_b, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pair_bIndex, rowIndex, false);
        }
        Number realmGet$sort = marketandcurrencystoreObj.realmGet$sort();
        if (realmGet$sort != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
        }

        cc.block.one.entity.MarketData_Store marketDataStoreObj = marketandcurrencystoreObj.realmGet$marketDataStore();
        if (marketDataStoreObj != null) {
            Long cacheItemIndexmarketDataStore = cache.get(marketDataStoreObj);
            if (cacheItemIndexmarketDataStore == null) {
                // Linked objects are upserted as well, so an existing target row with the same key
                // is updated rather than duplicated.
                cacheItemIndexmarketDataStore = MarketData_StoreRealmProxy.insertOrUpdate(realm, marketDataStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketDataStoreIndex, rowIndex, cacheItemIndexmarketDataStore, false);
        } else {
            // Clearing the link removes a reference the existing row may still hold when the
            // object's link is null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.marketDataStoreIndex, rowIndex);
        }

        cc.block.one.entity.CurrencyData currencyDataObj = marketandcurrencystoreObj.realmGet$currencyData();
        if (currencyDataObj != null) {
            Long cacheItemIndexcurrencyData = cache.get(currencyDataObj);
            if (cacheItemIndexcurrencyData == null) {
                cacheItemIndexcurrencyData = CurrencyDataRealmProxy.insertOrUpdate(realm, currencyDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyDataIndex, rowIndex, cacheItemIndexcurrencyData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currencyDataIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Setup is done once, objects already in the cache are skipped,
     * objects managed on the same file only record their index, and every other object gets the
     * single-object upsert treatment, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(cc.block.one.entity.MarketAndCurrencyStore.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketAndCurrencyStoreColumnInfo columnInfo = (MarketAndCurrencyStoreColumnInfo) realm.schema.getColumnInfo(cc.block.one.entity.MarketAndCurrencyStore.class);
        long pkColumnIndex = table.getPrimaryKey();
        cc.block.one.entity.MarketAndCurrencyStore object = null;
        while (objects.hasNext()) {
            object = (cc.block.one.entity.MarketAndCurrencyStore) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                MarketAndCurrencyStoreRealmProxyInterface marketandcurrencystoreObj = (MarketAndCurrencyStoreRealmProxyInterface) object;
                String realmGet$id = marketandcurrencystoreObj.realmGet$id();
                long rowIndex = -1L;
                if (realmGet$id == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(realmGet$id, false);
                }
                cache.put(object, rowIndex);
                String realmGet$is_visible = marketandcurrencystoreObj.realmGet$is_visible();
                if (realmGet$is_visible != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, realmGet$is_visible, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_visibleIndex, rowIndex, false);
                }
                String realmGet$exchange = marketandcurrencystoreObj.realmGet$exchange();
                if (realmGet$exchange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exchangeIndex, rowIndex, false);
                }
                String realmGet$pair_a = marketandcurrencystoreObj.realmGet$pair_a();
                if (realmGet$pair_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pair_aIndex, rowIndex, realmGet$pair_a, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pair_aIndex, rowIndex, false);
                }
                String realmGet$pair_b = marketandcurrencystoreObj.realmGet$pair_b();
                if (realmGet$pair_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pair_bIndex, rowIndex, realmGet$pair_b, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pair_bIndex, rowIndex, false);
                }
                Number realmGet$sort = marketandcurrencystoreObj.realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
                }

                cc.block.one.entity.MarketData_Store marketDataStoreObj = marketandcurrencystoreObj.realmGet$marketDataStore();
                if (marketDataStoreObj != null) {
                    Long cacheItemIndexmarketDataStore = cache.get(marketDataStoreObj);
                    if (cacheItemIndexmarketDataStore == null) {
                        cacheItemIndexmarketDataStore = MarketData_StoreRealmProxy.insertOrUpdate(realm, marketDataStoreObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.marketDataStoreIndex, rowIndex, cacheItemIndexmarketDataStore, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.marketDataStoreIndex, rowIndex);
                }

                cc.block.one.entity.CurrencyData currencyDataObj = marketandcurrencystoreObj.realmGet$currencyData();
                if (currencyDataObj != null) {
                    Long cacheItemIndexcurrencyData = cache.get(currencyDataObj);
                    if (cacheItemIndexcurrencyData == null) {
                        cacheItemIndexcurrencyData = CurrencyDataRealmProxy.insertOrUpdate(realm, currencyDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currencyDataIndex, rowIndex, cacheItemIndexcurrencyData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.currencyDataIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. Anything beyond that depth
     * becomes null: with maxDepth 0, this object's fields are copied, but both link calls run at
     * depth 1 and return null. The cache keyed by source object records the shallowest depth at
     * which each copy was made, so shared and cyclic references map to one unmanaged instance.
     */
    public static cc.block.one.entity.MarketAndCurrencyStore createDetachedCopy(cc.block.one.entity.MarketAndCurrencyStore realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        cc.block.one.entity.MarketAndCurrencyStore unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already holds at least as much of the
            // graph, so it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (cc.block.one.entity.MarketAndCurrencyStore)cachedObject.object;
            }
            // The object was first copied deeper than it is now reached, so the same instance is
            // filled again with the extra depth. For example, with maxDepth 2, a copy made at
            // depth 2 has null links; reaching it again at depth 1 refills it, and its links are
            // copied at depth 2.
            unmanagedObject = (cc.block.one.entity.MarketAndCurrencyStore)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new cc.block.one.entity.MarketAndCurrencyStore();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        MarketAndCurrencyStoreRealmProxyInterface unmanagedCopy = (MarketAndCurrencyStoreRealmProxyInterface) unmanagedObject;
        MarketAndCurrencyStoreRealmProxyInterface realmSource = (MarketAndCurrencyStoreRealmProxyInterface) realmObject;
        // Unlike the proxy, the unmanaged entity's own setter stores the key, so the copy keeps
        // the source's id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$is_visible(realmSource.realmGet$is_visible());
        unmanagedCopy.realmSet$exchange(realmSource.realmGet$exchange());
        unmanagedCopy.realmSet$pair_a(realmSource.realmGet$pair_a());
        unmanagedCopy.realmSet$pair_b(realmSource.realmGet$pair_b());
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());

        // Deep copy of marketDataStore
        unmanagedCopy.realmSet$marketDataStore(MarketData_StoreRealmProxy.createDetachedCopy(realmSource.realmGet$marketDataStore(), currentDepth + 1, maxDepth, cache));

        // Deep copy of currencyData
        unmanagedCopy.realmSet$currencyData(CurrencyDataRealmProxy.createDetachedCopy(realmSource.realmGet$currencyData(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of an already bound row with the source's values; id is left
     * alone because it was used to find the row. Links reuse cached managed objects or go through
     * copyOrUpdate with update forced to true. A null source link clears the stored link rather
     * than leaving it in place.
     */
    static cc.block.one.entity.MarketAndCurrencyStore update(Realm realm, cc.block.one.entity.MarketAndCurrencyStore realmObject, cc.block.one.entity.MarketAndCurrencyStore newObject, Map<RealmModel, RealmObjectProxy> cache) {
        MarketAndCurrencyStoreRealmProxyInterface realmObjectTarget = (MarketAndCurrencyStoreRealmProxyInterface) realmObject;
        MarketAndCurrencyStoreRealmProxyInterface realmObjectSource = (MarketAndCurrencyStoreRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$is_visible(realmObjectSource.realmGet$is_visible());
        realmObjectTarget.realmSet$exchange(realmObjectSource.realmGet$exchange());
        realmObjectTarget.realmSet$pair_a(realmObjectSource.realmGet$pair_a());
        realmObjectTarget.realmSet$pair_b(realmObjectSource.realmGet$pair_b());
        realmObjectTarget.realmSet$sort(realmObjectSource.realmGet$sort());
        cc.block.one.entity.MarketData_Store marketDataStoreObj = realmObjectSource.realmGet$marketDataStore();
        if (marketDataStoreObj != null) {
            cc.block.one.entity.MarketData_Store cachemarketDataStore = (cc.block.one.entity.MarketData_Store) cache.get(marketDataStoreObj);
            if (cachemarketDataStore != null) {
                realmObjectTarget.realmSet$marketDataStore(cachemarketDataStore);
            } else {
                realmObjectTarget.realmSet$marketDataStore(MarketData_StoreRealmProxy.copyOrUpdate(realm, marketDataStoreObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$marketDataStore(null);
        }
        cc.block.one.entity.CurrencyData currencyDataObj = realmObjectSource.realmGet$currencyData();
        if (currencyDataObj != null) {
            cc.block.one.entity.CurrencyData cachecurrencyData = (cc.block.one.entity.CurrencyData) cache.get(currencyDataObj);
            if (cachecurrencyData != null) {
                realmObjectTarget.realmSet$currencyData(cachecurrencyData);
            } else {
                realmObjectTarget.realmSet$currencyData(CurrencyDataRealmProxy.copyOrUpdate(realm, currencyDataObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$currencyData(null);
        }
        return realmObject;
    }

    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The "class_" prefix matches the table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_MarketAndCurrencyStore";
    }

    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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
        // The exact class check means an unmanaged entity never equals a proxy, even when their
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;

        MarketAndCurrencyStoreRealmProxy aMarketAndCurrencyStore = (MarketAndCurrencyStoreRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMarketAndCurrencyStore.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMarketAndCurrencyStore.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMarketAndCurrencyStore.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
