/*
 * Maps the MarketData_Store model onto a Realm table of thirteen nullable string columns, so
 * managed instances read and write the current table row instead of Java fields. The nested
 * column-info class resolves each column's index once per table, and every accessor uses those
 * indices. A proxy only works after realm$injectObjectContext has filled columnInfo and proxyState
 * from the current thread's object context. Static helpers cover the rest of the object's life:
 * creating and checking the schema, building objects from JSON or a JSON stream, copying unmanaged
 * objects into a Realm, bulk-inserting rows through native table calls, and making detached
 * copies. A managed proxy's identity is its Realm path, table name and row index, which equals and
 * hashCode both use.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cc.block.one.entity.MarketData_Store;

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
 * Extends the model class so managed instances can be handed out as MarketData_Store. The proxy
 * interface lets the static helpers read and write any instance, managed or unmanaged, through one
 * set of getters and setters.
 */
public class MarketData_StoreRealmProxy extends MarketData_Store
    implements RealmObjectProxy, MarketData_StoreRealmProxyInterface {

    /**
     * Holds the table column index for each of the thirteen fields, so accessors never look a
     * column up by name on each call. It also registers the same indices by field name through
     * setIndicesMap, for lookups by name.
     */
    static final class MarketData_StoreColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column indices into the class_MarketData_Store table, one per model field. Each is
         * filled by the constructor or copied by copyColumnInfoFrom, and is only meaningful for
         * the table it was resolved against.
         */
        public long idIndex;
        public long curr_aIndex;
        public long curr_bIndex;
        public long name_enIndex;
        public long name_cnIndex;
        public long rateIndex;
        public long highIndex;
        public long lowIndex;
        public long vol_aIndex;
        public long vol_bIndex;
        public long rate_percentIndex;
        public long tlineIndex;
        public long exchangeTypeIndex;

        /**
         * Resolves every column by name through getValidColumnIndex on the given table. Each index
         * is stored both in its own field and in a map keyed by field name. The path argument is
         * passed along with each lookup.
         */
        MarketData_StoreColumnInfo(String path, Table table) {
            // Thirteen entries go into this map below; adding a model field needs a put here as
            // well as a new index field, or name-based lookups will not find it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = getValidColumnIndex(path, table, "MarketData_Store", "id");
            indicesMap.put("id", this.idIndex);

            this.curr_aIndex = getValidColumnIndex(path, table, "MarketData_Store", "curr_a");
            indicesMap.put("curr_a", this.curr_aIndex);

            this.curr_bIndex = getValidColumnIndex(path, table, "MarketData_Store", "curr_b");
            indicesMap.put("curr_b", this.curr_bIndex);

            this.name_enIndex = getValidColumnIndex(path, table, "MarketData_Store", "name_en");
            indicesMap.put("name_en", this.name_enIndex);

            this.name_cnIndex = getValidColumnIndex(path, table, "MarketData_Store", "name_cn");
            indicesMap.put("name_cn", this.name_cnIndex);

            this.rateIndex = getValidColumnIndex(path, table, "MarketData_Store", "rate");
            indicesMap.put("rate", this.rateIndex);

            this.highIndex = getValidColumnIndex(path, table, "MarketData_Store", "high");
            indicesMap.put("high", this.highIndex);

            this.lowIndex = getValidColumnIndex(path, table, "MarketData_Store", "low");
            indicesMap.put("low", this.lowIndex);

            this.vol_aIndex = getValidColumnIndex(path, table, "MarketData_Store", "vol_a");
            indicesMap.put("vol_a", this.vol_aIndex);

            this.vol_bIndex = getValidColumnIndex(path, table, "MarketData_Store", "vol_b");
            indicesMap.put("vol_b", this.vol_bIndex);

            this.rate_percentIndex = getValidColumnIndex(path, table, "MarketData_Store", "rate_percent");
            indicesMap.put("rate_percent", this.rate_percentIndex);

            this.tlineIndex = getValidColumnIndex(path, table, "MarketData_Store", "tline");
            indicesMap.put("tline", this.tlineIndex);

            this.exchangeTypeIndex = getValidColumnIndex(path, table, "MarketData_Store", "exchangeType");
            indicesMap.put("exchangeType", this.exchangeTypeIndex);

            // The map is handed to the base class only after all thirteen entries are in, so it
            // never receives a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index and the name map from another instance, which must be a
         * MarketData_StoreColumnInfo or the cast throws ClassCastException. Any new index field
         * has to be copied here too, or it keeps its previous value.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MarketData_StoreColumnInfo otherInfo = (MarketData_StoreColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.curr_aIndex = otherInfo.curr_aIndex;
            this.curr_bIndex = otherInfo.curr_bIndex;
            this.name_enIndex = otherInfo.name_enIndex;
            this.name_cnIndex = otherInfo.name_cnIndex;
            this.rateIndex = otherInfo.rateIndex;
            this.highIndex = otherInfo.highIndex;
            this.lowIndex = otherInfo.lowIndex;
            this.vol_aIndex = otherInfo.vol_aIndex;
            this.vol_bIndex = otherInfo.vol_bIndex;
            this.rate_percentIndex = otherInfo.rate_percentIndex;
            this.tlineIndex = otherInfo.tlineIndex;
            this.exchangeTypeIndex = otherInfo.exchangeTypeIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of the base class clone to this type, so callers need no cast.
         */
        @Override
        public final MarketData_StoreColumnInfo clone() {
            return (MarketData_StoreColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter reads it.
     */
    private MarketData_StoreColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null check to run only once.
     */
    private ProxyState<MarketData_Store> proxyState;
    /**
     * Model field names in the same order as the columns added in createRealmObjectSchema. The
     * list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("curr_a");
        fieldNames.add("curr_b");
        fieldNames.add("name_en");
        fieldNames.add("name_cn");
        fieldNames.add("rate");
        fieldNames.add("high");
        fieldNames.add("low");
        fieldNames.add("vol_a");
        fieldNames.add("vol_b");
        fieldNames.add("rate_percent");
        fieldNames.add("tline");
        fieldNames.add("exchangeType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, so later setter calls take the normal write path instead of
     * the under-construction path. proxyState must already be set when this runs, otherwise the
     * call throws NullPointerException.
     */
    MarketData_StoreRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, default-value flag and excluded fields from the object context in
     * BaseRealm.objectContext into a fresh ProxyState. That context must be filled for this object
     * before the proxy is used, because every accessor depends on the columnInfo and proxyState
     * set here.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already injected, so a second call keeps the existing
        // state instead of rebinding the proxy to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MarketData_StoreColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MarketData_Store>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable, then reads the string straight from the row at
     * the cached column index; a null column comes back as null. The other twelve getters work the
     * same way with their own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before the row is touched, so reading from an unusable Realm fails
        // inside the Realm library rather than at the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Each setter has two paths. While the object is under construction, the value is written
     * through the row's table with the trailing flag set to true, or dropped when the context does
     * not accept default values. After construction, the Realm is checked and the row is written
     * directly. A null value is stored as a column null in both paths.
     */
    public void realmSet$id(String value) {
        // Under construction lasts until the constructor calls setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the assignment is ignored and the column keeps
            // whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction-time path addresses the cell by column index and row index on
                // the table, rather than through the row accessor used after construction.
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            // Returns so the construction-time write does not also go through the checked write
            // path below.
            return;
        }
        // Outside construction, the Realm must be valid for this thread before the write is
        // attempted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$curr_a() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.curr_aIndex);
    }

    public void realmSet$curr_a(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // For example, realmSet$curr_a(null) during construction with defaults accepted calls
            // setNull on column curr_aIndex at the current row index; a non-null value calls
            // setString on the same cell instead.
            if (value == null) {
                row.getTable().setNull(columnInfo.curr_aIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.curr_aIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction the same null/non-null split applies, but the write goes through the
        // row after the Realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.curr_aIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.curr_aIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$curr_b() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.curr_bIndex);
    }

    public void realmSet$curr_b(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.curr_bIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.curr_bIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.curr_bIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.curr_bIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name_en() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.name_enIndex);
    }

    public void realmSet$name_en(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_enIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.name_enIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_enIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.name_enIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name_cn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.name_cnIndex);
    }

    public void realmSet$name_cn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_cnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.name_cnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_cnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.name_cnIndex, value);
        }
    }

    /**
     * rate is kept as a string column, so nothing here parses or checks it as a number on read or
     * write.
     */
    @SuppressWarnings("cast")
    public String realmGet$rate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rateIndex);
    }

    public void realmSet$rate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rateIndex, value);
        }
    }

    /**
     * high and low are stored as independent string columns; no code here compares one with the
     * other.
     */
    @SuppressWarnings("cast")
    public String realmGet$high() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.highIndex);
    }

    public void realmSet$high(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.highIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.highIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.highIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.highIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$low() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lowIndex);
    }

    public void realmSet$low(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lowIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lowIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lowIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lowIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$vol_a() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vol_aIndex);
    }

    public void realmSet$vol_a(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vol_aIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.vol_aIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vol_aIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vol_aIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$vol_b() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vol_bIndex);
    }

    public void realmSet$vol_b(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vol_bIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.vol_bIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vol_bIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vol_bIndex, value);
        }
    }

    /**
     * rate_percent is also a plain string column, stored exactly as given, with no numeric
     * handling.
     */
    @SuppressWarnings("cast")
    public String realmGet$rate_percent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rate_percentIndex);
    }

    public void realmSet$rate_percent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rate_percentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rate_percentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rate_percentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rate_percentIndex, value);
        }
    }

    /**
     * tline is read and written like the other string columns, with null as a stored column null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tline() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tlineIndex);
    }

    public void realmSet$tline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tlineIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tlineIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tlineIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tlineIndex, value);
        }
    }

    /**
     * exchangeType follows the same string-column pattern; any text is accepted.
     */
    @SuppressWarnings("cast")
    public String realmGet$exchangeType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exchangeTypeIndex);
    }

    public void realmSet$exchangeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exchangeTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exchangeTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exchangeTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.exchangeTypeIndex, value);
        }
    }

    /**
     * Adds the MarketData_Store class with its thirteen string fields to the schema, but only when
     * the class is absent. If the class already exists it is returned unchanged, with no
     * comparison against the field list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MarketData_Store")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MarketData_Store");
            // Every field is added as STRING with the same three false flags. validateTable
            // expects each of these columns to be a nullable STRING and the table to have no
            // primary key.
            realmObjectSchema.add("id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("curr_a", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("curr_b", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name_en", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name_cn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("rate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("high", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("low", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vol_a", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vol_b", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("rate_percent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("tline", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("exchangeType", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("MarketData_Store");
    }

    /**
     * Checks an existing file's class_MarketData_Store table against this model and returns the
     * resolved column info. It throws RealmMigrationNeededException on the first mismatch: a
     * missing table, too few columns, extra columns when they are not allowed, a primary key, or
     * any of the thirteen fields being absent, not STRING, or not nullable.
     */
    public static MarketData_StoreColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class is looked up under the table name class_MarketData_Store, the same name
        // getTableName returns.
        if (!sharedRealm.hasTable("class_MarketData_Store")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MarketData_Store' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MarketData_Store");
        // The column count is compared with the thirteen model fields first. For example, 12
        // columns always fails; 14 columns only logs a debug line when allowExtraColumns is true
        // and fails otherwise.
        final long columnCount = table.getColumnCount();
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d placeholder is filled with columnCount, so the log line shows the
                // actual count.
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, extra ones included, so each field below is
        // found by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the nullability checks
        // below need them; the presence and type checks use the name map instead.
        final MarketData_StoreColumnInfo columnInfo = new MarketData_StoreColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the table is rejected, and the message names the key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets the same three checks in order: present by name, of type STRING, and
        // nullable. The first failure ends validation.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column with the right name but another type fails here, even if it is nullable.
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // isColumnNullable is called with the index from columnInfo, so this check relies on the
        // index resolved for the same name above.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("curr_a")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curr_a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("curr_a") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'curr_a' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.curr_aIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curr_a' is required. Either set @Required to field 'curr_a' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("curr_b")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curr_b' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("curr_b") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'curr_b' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.curr_bIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curr_b' is required. Either set @Required to field 'curr_b' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name_cn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name_cn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_cn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name_cn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_cnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name_cn' is required. Either set @Required to field 'name_cn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.rateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rate' is required. Either set @Required to field 'rate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("high")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'high' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("high") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'high' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.highIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'high' is required. Either set @Required to field 'high' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("low")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'low' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("low") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'low' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lowIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'low' is required. Either set @Required to field 'low' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vol_a")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vol_a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vol_a") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vol_a' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vol_aIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vol_a' is required. Either set @Required to field 'vol_a' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vol_b")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vol_b' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vol_b") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vol_b' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vol_bIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vol_b' is required. Either set @Required to field 'vol_b' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rate_percent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rate_percent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rate_percent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rate_percent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.rate_percentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rate_percent' is required. Either set @Required to field 'rate_percent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tline")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tlineIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tline' is required. Either set @Required to field 'tline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exchangeType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exchangeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exchangeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exchangeType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exchangeTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exchangeType' is required. Either set @Required to field 'exchangeType' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all thirteen fields have passed; the caller gets the column info built
        // above.
        return columnInfo;
    }

    /**
     * Internal table name: the model name with the class_ prefix, matching the name validateTable
     * looks up.
     */
    public static String getTableName() {
        return "class_MarketData_Store";
    }

    /**
     * Returns the shared unmodifiable list, so no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row and sets only the fields whose keys appear in the JSON object. A
     * key present with JSON null clears the column, a key with any other value is stored via
     * getString, and an absent key leaves the column as the new row had it.
     */
    @SuppressWarnings("cast")
    public static MarketData_Store createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any JSON is read, so a JSONException thrown while reading a
        // later field propagates after this row has been created.
        final MarketData_Store obj = realm.createObjectInternal(MarketData_Store.class, true, Collections.<String>emptyList());
        // has and isNull separate three cases: absent key (skipped), explicit null (set to null),
        // and a value (read with getString).
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // For example, {"curr_a": null} clears curr_a, while {} leaves curr_a untouched.
        if (json.has("curr_a")) {
            if (json.isNull("curr_a")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_a(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_a((String) json.getString("curr_a"));
            }
        }
        if (json.has("curr_b")) {
            if (json.isNull("curr_b")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_b(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_b((String) json.getString("curr_b"));
            }
        }
        if (json.has("name_en")) {
            if (json.isNull("name_en")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_en(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_en((String) json.getString("name_en"));
            }
        }
        if (json.has("name_cn")) {
            if (json.isNull("name_cn")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_cn(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_cn((String) json.getString("name_cn"));
            }
        }
        if (json.has("rate")) {
            if (json.isNull("rate")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate((String) json.getString("rate"));
            }
        }
        if (json.has("high")) {
            if (json.isNull("high")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$high(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$high((String) json.getString("high"));
            }
        }
        if (json.has("low")) {
            if (json.isNull("low")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$low(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$low((String) json.getString("low"));
            }
        }
        if (json.has("vol_a")) {
            if (json.isNull("vol_a")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_a(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_a((String) json.getString("vol_a"));
            }
        }
        if (json.has("vol_b")) {
            if (json.isNull("vol_b")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_b(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_b((String) json.getString("vol_b"));
            }
        }
        if (json.has("rate_percent")) {
            if (json.isNull("rate_percent")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate_percent(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate_percent((String) json.getString("rate_percent"));
            }
        }
        if (json.has("tline")) {
            if (json.isNull("tline")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$tline(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$tline((String) json.getString("tline"));
            }
        }
        if (json.has("exchangeType")) {
            if (json.isNull("exchangeType")) {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$exchangeType(null);
            } else {
                ((MarketData_StoreRealmProxyInterface) obj).realmSet$exchangeType((String) json.getString("exchangeType"));
            }
        }
        // The returned object is the managed proxy created above, already holding the written
        // values.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MarketData_Store, then copies it
     * into the Realm. The returned object is the managed copy, not the instance filled here.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MarketData_Store createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, filled through the proxy interface setters and only used as the
        // source for copyToRealm.
        final MarketData_Store obj = new MarketData_Store();
        // Consumes the opening brace; the stream must be positioned at an object, or beginObject
        // throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively against the thirteen field names. If
            // a name repeats, the later value wins, because each match simply calls the setter
            // again.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before moving on; otherwise the next
                // nextName call would find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("curr_a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_a(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_a((String) reader.nextString());
                }
            } else if (name.equals("curr_b")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_b(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$curr_b((String) reader.nextString());
                }
            } else if (name.equals("name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_en(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_en((String) reader.nextString());
                }
            } else if (name.equals("name_cn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_cn(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$name_cn((String) reader.nextString());
                }
            } else if (name.equals("rate")) {
                // nextString also accepts numbers and returns their text, so "rate": 1.5 is stored
                // as the string 1.5; an object or array value makes nextString throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate((String) reader.nextString());
                }
            } else if (name.equals("high")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$high(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$high((String) reader.nextString());
                }
            } else if (name.equals("low")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$low(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$low((String) reader.nextString());
                }
            } else if (name.equals("vol_a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_a(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_a((String) reader.nextString());
                }
            } else if (name.equals("vol_b")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_b(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$vol_b((String) reader.nextString());
                }
            } else if (name.equals("rate_percent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate_percent(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$rate_percent((String) reader.nextString());
                }
            } else if (name.equals("tline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$tline(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$tline((String) reader.nextString());
                }
            } else if (name.equals("exchangeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$exchangeType(null);
                } else {
                    ((MarketData_StoreRealmProxyInterface) obj).realmSet$exchangeType((String) reader.nextString());
                }
            } else {
                // The value of an unknown name is skipped, including nested objects or arrays, so
                // extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object so a caller
        // can read further values.
        reader.endObject();
        // copyToRealm turns the unmanaged instance into a managed row, and that managed object is
        // what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed object for the given one. An object already managed by the same Realm
     * file is returned as is, one already copied during this operation comes from the cache, and
     * anything else goes to copy.
     */
    public static MarketData_Store copyOrUpdate(Realm realm, MarketData_Store object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm instance on another thread is refused with
            // IllegalArgumentException before any path comparison.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this Realm file, so no copy is made.
            // A managed object from a different file falls through and is copied like an unmanaged
            // one.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made during the current operation, so
        // each source object is copied at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketData_Store) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all thirteen fields from the source through its getters
     * into the new object's setters.
     */
    public static MarketData_Store copy(Realm realm, MarketData_Store newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarketData_Store) cachedRealmObject;
        }
        // A new row is created on every call; this method does not look for an existing row to
        // reuse.
        MarketData_Store realmObject = realm.createObjectInternal(MarketData_Store.class, false, Collections.emptyList());
        // The cache entry is written before the fields are copied, so a later copyOrUpdate or copy
        // with the same source and cache returns this row instead of making another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$id(((MarketData_StoreRealmProxyInterface) newObject).realmGet$id());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$curr_a(((MarketData_StoreRealmProxyInterface) newObject).realmGet$curr_a());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$curr_b(((MarketData_StoreRealmProxyInterface) newObject).realmGet$curr_b());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$name_en(((MarketData_StoreRealmProxyInterface) newObject).realmGet$name_en());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$name_cn(((MarketData_StoreRealmProxyInterface) newObject).realmGet$name_cn());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$rate(((MarketData_StoreRealmProxyInterface) newObject).realmGet$rate());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$high(((MarketData_StoreRealmProxyInterface) newObject).realmGet$high());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$low(((MarketData_StoreRealmProxyInterface) newObject).realmGet$low());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$vol_a(((MarketData_StoreRealmProxyInterface) newObject).realmGet$vol_a());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$vol_b(((MarketData_StoreRealmProxyInterface) newObject).realmGet$vol_b());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$rate_percent(((MarketData_StoreRealmProxyInterface) newObject).realmGet$rate_percent());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$tline(((MarketData_StoreRealmProxyInterface) newObject).realmGet$tline());
        ((MarketData_StoreRealmProxyInterface) realmObject).realmSet$exchangeType(((MarketData_StoreRealmProxyInterface) newObject).realmGet$exchangeType());
        // Returns the managed object; the source object itself is not modified.
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls and returns the row index. An
     * object already managed by this Realm file is not copied; its own row index is returned
     * instead.
     */
    public static long insert(Realm realm, MarketData_Store object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketData_Store.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketData_StoreColumnInfo columnInfo = (MarketData_StoreColumnInfo) realm.schema.getColumnInfo(MarketData_Store.class);
        // Adds exactly one empty row and records its index in the cache before filling it, so
        // callers can map the source object to its row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // Only non-null values are written; a null field leaves the column as the freshly added
        // empty row had it. For example, an object with only id set gets one nativeSetString, for
        // idIndex, and nothing for the other twelve columns.
        String realmGet$id = ((MarketData_StoreRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$curr_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_a();
        if (realmGet$curr_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curr_aIndex, rowIndex, realmGet$curr_a, false);
        }
        String realmGet$curr_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_b();
        if (realmGet$curr_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curr_bIndex, rowIndex, realmGet$curr_b, false);
        }
        String realmGet$name_en = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_en();
        if (realmGet$name_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_enIndex, rowIndex, realmGet$name_en, false);
        }
        String realmGet$name_cn = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_cn();
        if (realmGet$name_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_cnIndex, rowIndex, realmGet$name_cn, false);
        }
        String realmGet$rate = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate();
        if (realmGet$rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rateIndex, rowIndex, realmGet$rate, false);
        }
        String realmGet$high = ((MarketData_StoreRealmProxyInterface)object).realmGet$high();
        if (realmGet$high != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.highIndex, rowIndex, realmGet$high, false);
        }
        String realmGet$low = ((MarketData_StoreRealmProxyInterface)object).realmGet$low();
        if (realmGet$low != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowIndex, rowIndex, realmGet$low, false);
        }
        String realmGet$vol_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_a();
        if (realmGet$vol_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vol_aIndex, rowIndex, realmGet$vol_a, false);
        }
        String realmGet$vol_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_b();
        if (realmGet$vol_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vol_bIndex, rowIndex, realmGet$vol_b, false);
        }
        String realmGet$rate_percent = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate_percent();
        if (realmGet$rate_percent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, realmGet$rate_percent, false);
        }
        String realmGet$tline = ((MarketData_StoreRealmProxyInterface)object).realmGet$tline();
        if (realmGet$tline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tlineIndex, rowIndex, realmGet$tline, false);
        }
        String realmGet$exchangeType = ((MarketData_StoreRealmProxyInterface)object).realmGet$exchangeType();
        if (realmGet$exchangeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, realmGet$exchangeType, false);
        }
        // This is the index returned by nativeAddEmptyRow above, the same value stored in the
        // cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: resolves the table pointer and column info once, then processes each
     * object from the iterator. Objects already in the cache are skipped, so an object repeated in
     * the iterator produces a single row. Objects already managed by this Realm file are mapped to
     * their existing row without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketData_Store.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketData_StoreColumnInfo columnInfo = (MarketData_StoreColumnInfo) realm.schema.getColumnInfo(MarketData_Store.class);
        // Reused for every element; each element must be a MarketData_Store, or the cast throws
        // ClassCastException.
        MarketData_Store object = null;
        while (objects.hasNext()) {
            object = (MarketData_Store) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are cached with their own row index and then
                    // skipped with continue, so no new row is added for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the steps match the single-object insert: one new row, a cache entry,
                // then only the non-null fields.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$id = ((MarketData_StoreRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$curr_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_a();
                if (realmGet$curr_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.curr_aIndex, rowIndex, realmGet$curr_a, false);
                }
                String realmGet$curr_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_b();
                if (realmGet$curr_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.curr_bIndex, rowIndex, realmGet$curr_b, false);
                }
                String realmGet$name_en = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_en();
                if (realmGet$name_en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_enIndex, rowIndex, realmGet$name_en, false);
                }
                String realmGet$name_cn = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_cn();
                if (realmGet$name_cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_cnIndex, rowIndex, realmGet$name_cn, false);
                }
                String realmGet$rate = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate();
                if (realmGet$rate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rateIndex, rowIndex, realmGet$rate, false);
                }
                String realmGet$high = ((MarketData_StoreRealmProxyInterface)object).realmGet$high();
                if (realmGet$high != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.highIndex, rowIndex, realmGet$high, false);
                }
                String realmGet$low = ((MarketData_StoreRealmProxyInterface)object).realmGet$low();
                if (realmGet$low != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowIndex, rowIndex, realmGet$low, false);
                }
                String realmGet$vol_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_a();
                if (realmGet$vol_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vol_aIndex, rowIndex, realmGet$vol_a, false);
                }
                String realmGet$vol_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_b();
                if (realmGet$vol_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vol_bIndex, rowIndex, realmGet$vol_b, false);
                }
                String realmGet$rate_percent = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate_percent();
                if (realmGet$rate_percent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, realmGet$rate_percent, false);
                }
                String realmGet$tline = ((MarketData_StoreRealmProxyInterface)object).realmGet$tline();
                if (realmGet$tline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tlineIndex, rowIndex, realmGet$tline, false);
                }
                String realmGet$exchangeType = ((MarketData_StoreRealmProxyInterface)object).realmGet$exchangeType();
                if (realmGet$exchangeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, realmGet$exchangeType, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, but every column is written explicitly: non-null
     * values with nativeSetString and nulls with nativeSetNull. A new row is still added for each
     * object not managed by this file, with no lookup of an existing row.
     */
    public static long insertOrUpdate(Realm realm, MarketData_Store object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketData_Store.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketData_StoreColumnInfo columnInfo = (MarketData_StoreColumnInfo) realm.schema.getColumnInfo(MarketData_Store.class);
        // Rows are added one per call, so inserting n unmanaged objects through this method adds n
        // rows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$id = ((MarketData_StoreRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Writing the null explicitly means the column ends up null whatever value the empty
            // row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$curr_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_a();
        if (realmGet$curr_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curr_aIndex, rowIndex, realmGet$curr_a, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.curr_aIndex, rowIndex, false);
        }
        String realmGet$curr_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_b();
        if (realmGet$curr_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curr_bIndex, rowIndex, realmGet$curr_b, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.curr_bIndex, rowIndex, false);
        }
        String realmGet$name_en = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_en();
        if (realmGet$name_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_enIndex, rowIndex, realmGet$name_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_enIndex, rowIndex, false);
        }
        String realmGet$name_cn = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_cn();
        if (realmGet$name_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_cnIndex, rowIndex, realmGet$name_cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_cnIndex, rowIndex, false);
        }
        String realmGet$rate = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate();
        if (realmGet$rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rateIndex, rowIndex, realmGet$rate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rateIndex, rowIndex, false);
        }
        String realmGet$high = ((MarketData_StoreRealmProxyInterface)object).realmGet$high();
        if (realmGet$high != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.highIndex, rowIndex, realmGet$high, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.highIndex, rowIndex, false);
        }
        String realmGet$low = ((MarketData_StoreRealmProxyInterface)object).realmGet$low();
        if (realmGet$low != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowIndex, rowIndex, realmGet$low, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowIndex, rowIndex, false);
        }
        String realmGet$vol_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_a();
        if (realmGet$vol_a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vol_aIndex, rowIndex, realmGet$vol_a, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vol_aIndex, rowIndex, false);
        }
        String realmGet$vol_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_b();
        if (realmGet$vol_b != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vol_bIndex, rowIndex, realmGet$vol_b, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vol_bIndex, rowIndex, false);
        }
        String realmGet$rate_percent = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate_percent();
        if (realmGet$rate_percent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, realmGet$rate_percent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, false);
        }
        String realmGet$tline = ((MarketData_StoreRealmProxyInterface)object).realmGet$tline();
        if (realmGet$tline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tlineIndex, rowIndex, realmGet$tline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tlineIndex, rowIndex, false);
        }
        String realmGet$exchangeType = ((MarketData_StoreRealmProxyInterface)object).realmGet$exchangeType();
        if (realmGet$exchangeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, realmGet$exchangeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-file rules as the bulk insert, but
     * writing nulls explicitly for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketData_Store.class);
        long tableNativePtr = table.getNativeTablePointer();
        MarketData_StoreColumnInfo columnInfo = (MarketData_StoreColumnInfo) realm.schema.getColumnInfo(MarketData_Store.class);
        MarketData_Store object = null;
        while (objects.hasNext()) {
            object = (MarketData_Store) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // As in the bulk insert, a managed object of this file only gets a cache entry
                    // pointing at its existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$id = ((MarketData_StoreRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$curr_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_a();
                if (realmGet$curr_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.curr_aIndex, rowIndex, realmGet$curr_a, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.curr_aIndex, rowIndex, false);
                }
                String realmGet$curr_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$curr_b();
                if (realmGet$curr_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.curr_bIndex, rowIndex, realmGet$curr_b, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.curr_bIndex, rowIndex, false);
                }
                String realmGet$name_en = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_en();
                if (realmGet$name_en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_enIndex, rowIndex, realmGet$name_en, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_enIndex, rowIndex, false);
                }
                String realmGet$name_cn = ((MarketData_StoreRealmProxyInterface)object).realmGet$name_cn();
                if (realmGet$name_cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_cnIndex, rowIndex, realmGet$name_cn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_cnIndex, rowIndex, false);
                }
                String realmGet$rate = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate();
                if (realmGet$rate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rateIndex, rowIndex, realmGet$rate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rateIndex, rowIndex, false);
                }
                String realmGet$high = ((MarketData_StoreRealmProxyInterface)object).realmGet$high();
                if (realmGet$high != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.highIndex, rowIndex, realmGet$high, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.highIndex, rowIndex, false);
                }
                String realmGet$low = ((MarketData_StoreRealmProxyInterface)object).realmGet$low();
                if (realmGet$low != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowIndex, rowIndex, realmGet$low, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lowIndex, rowIndex, false);
                }
                String realmGet$vol_a = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_a();
                if (realmGet$vol_a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vol_aIndex, rowIndex, realmGet$vol_a, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vol_aIndex, rowIndex, false);
                }
                String realmGet$vol_b = ((MarketData_StoreRealmProxyInterface)object).realmGet$vol_b();
                if (realmGet$vol_b != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vol_bIndex, rowIndex, realmGet$vol_b, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vol_bIndex, rowIndex, false);
                }
                String realmGet$rate_percent = ((MarketData_StoreRealmProxyInterface)object).realmGet$rate_percent();
                if (realmGet$rate_percent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, realmGet$rate_percent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rate_percentIndex, rowIndex, false);
                }
                String realmGet$tline = ((MarketData_StoreRealmProxyInterface)object).realmGet$tline();
                if (realmGet$tline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tlineIndex, rowIndex, realmGet$tline, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tlineIndex, rowIndex, false);
                }
                String realmGet$exchangeType = ((MarketData_StoreRealmProxyInterface)object).realmGet$exchangeType();
                if (realmGet$exchangeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, realmGet$exchangeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exchangeTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MarketData_Store holding the current values of a managed one.
     * currentDepth and maxDepth bound how deep detachment goes: beyond maxDepth, or for a null
     * input, the result is null. cache maps each managed object to its unmanaged copy plus the
     * smallest depth at which it was met.
     */
    public static MarketData_Store createDetachedCopy(MarketData_Store realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 2 with maxDepth 1 returns null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketData_Store unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first cached at depth 2 and now met at depth 3 returns
                // the cached copy at once. Met again at depth 1, it continues below, lowering
                // minDepth to 1 and refilling the same instance.
                return (MarketData_Store)cachedObject.object;
            }
            unmanagedObject = (MarketData_Store)cachedObject.object;
            // The same unmanaged instance is reused and refilled, so references already handed out
            // keep pointing to it.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new MarketData_Store();
            // A new copy is cached before its fields are filled, recording the depth at which it
            // was first created.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$id(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$id());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$curr_a(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$curr_a());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$curr_b(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$curr_b());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$name_en(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$name_en());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$name_cn(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$name_cn());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$rate(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$rate());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$high(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$high());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$low(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$low());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$vol_a(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$vol_a());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$vol_b(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$vol_b());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$rate_percent(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$rate_percent());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$tline(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$tline());
        ((MarketData_StoreRealmProxyInterface) unmanagedObject).realmSet$exchangeType(((MarketData_StoreRealmProxyInterface) realmObject).realmGet$exchangeType());
        // All thirteen values are copied each time this point is reached; they are plain strings,
        // so no deeper recursion happens for this model.
        return unmanagedObject;
    }

    /**
     * Exposes the proxy state that copyOrUpdate, insert and insertOrUpdate read to find an
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        // All three inputs come from proxyState, so hashCode needs realm$injectObjectContext to
        // have run first.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int. For example, rowIndex 4294967299 gives
        // (int)(4294967299 ^ 1) = 2, so the result becomes 31 * result + 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same Realm path, table
     * name and row index. A plain MarketData_Store is never equal to a proxy, because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketData_StoreRealmProxy aMarketData_Store = (MarketData_StoreRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aMarketData_Store.proxyState.getRealm$realm().getPath();
        // A null-aware comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMarketData_Store.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; only when the path, table and row index all match are
        // the proxies equal.
        if (proxyState.getRow$realm().getIndex() != aMarketData_Store.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
