/*
 * Maps ExchangeInfo objects onto rows of the class_ExchangeInfo table. A managed instance reads
 * and writes its eight fields through the row held in proxyState, using column positions cached in
 * ExchangeInfoColumnInfo. Static helpers declare and validate the table schema, build objects from
 * JSON, copy unmanaged objects in, insert them with native row calls, and produce detached copies.
 * Every path finds rows by the string primary key name. The four list fields link to RealmString
 * or SymbolPair rows, whose own proxies are called recursively. Cache maps passed through these
 * helpers let an object reached more than once be written only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cc.block.one.entity.ExchangeInfo;
import cc.block.one.entity.RealmString;
import cc.block.one.entity.SymbolPair;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of ExchangeInfo whose accessors ignore the inherited fields and go through the
 * bound row instead. A proxy gets its row only from the per-thread object context. It therefore
 * has to be constructed between an objectContext.set and the matching clear, as the JSON and copy
 * helpers below do.
 */
public class ExchangeInfoRealmProxy extends ExchangeInfo
    implements RealmObjectProxy, ExchangeInfoRealmProxyInterface {

    /**
     * Holds the column positions of the eight ExchangeInfo fields in the table they were resolved
     * against. The values stay correct only for that table layout. copyColumnInfoFrom lets an
     * existing holder take new positions in place, so every proxy already pointing at this
     * instance sees them.
     */
    static final class ExchangeInfoColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of these eight fields is filled once in the constructor with the column position of
         * the field it is named for. The accessors pass them straight to Row and Table calls, so a
         * wrong value reads or writes the wrong column.
         */
        public long nameIndex;
        public long display_nameIndex;
        public long sortIndex;
        public long optioalTypeIndex;
        public long symbol_pairsIndex;
        public long ban_symbol_pairsIndex;
        public long base_currenciesIndex;
        public long coinListIndex;

        /**
         * Resolves every column by name, in schema order, and also records each name-to-position
         * pair in a map that is handed to setIndicesMap. This keeps lookups by field name in step
         * with the typed fields. The map's initial capacity of 8 matches the eight columns.
         */
        ExchangeInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.nameIndex = getValidColumnIndex(path, table, "ExchangeInfo", "name");
            indicesMap.put("name", this.nameIndex);

            this.display_nameIndex = getValidColumnIndex(path, table, "ExchangeInfo", "display_name");
            indicesMap.put("display_name", this.display_nameIndex);

            this.sortIndex = getValidColumnIndex(path, table, "ExchangeInfo", "sort");
            indicesMap.put("sort", this.sortIndex);

            this.optioalTypeIndex = getValidColumnIndex(path, table, "ExchangeInfo", "optioalType");
            indicesMap.put("optioalType", this.optioalTypeIndex);

            this.symbol_pairsIndex = getValidColumnIndex(path, table, "ExchangeInfo", "symbol_pairs");
            indicesMap.put("symbol_pairs", this.symbol_pairsIndex);

            this.ban_symbol_pairsIndex = getValidColumnIndex(path, table, "ExchangeInfo", "ban_symbol_pairs");
            indicesMap.put("ban_symbol_pairs", this.ban_symbol_pairsIndex);

            this.base_currenciesIndex = getValidColumnIndex(path, table, "ExchangeInfo", "base_currencies");
            indicesMap.put("base_currencies", this.base_currenciesIndex);

            this.coinListIndex = getValidColumnIndex(path, table, "ExchangeInfo", "coinList");
            indicesMap.put("coinList", this.coinListIndex);

            // Runs after all eight puts so the stored map is complete when it is installed.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is a different ColumnInfo subtype. Every
            // index and the name map are overwritten field by field, so this instance keeps its
            // identity and only its values change.
            final ExchangeInfoColumnInfo otherInfo = (ExchangeInfoColumnInfo) other;
            this.nameIndex = otherInfo.nameIndex;
            this.display_nameIndex = otherInfo.display_nameIndex;
            this.sortIndex = otherInfo.sortIndex;
            this.optioalTypeIndex = otherInfo.optioalTypeIndex;
            this.symbol_pairsIndex = otherInfo.symbol_pairsIndex;
            this.ban_symbol_pairsIndex = otherInfo.ban_symbol_pairsIndex;
            this.base_currenciesIndex = otherInfo.base_currenciesIndex;
            this.coinListIndex = otherInfo.coinListIndex;

            // The map is taken from other as returned rather than rebuilt from the fields just
            // copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ExchangeInfoColumnInfo clone() {
            // Delegates to ColumnInfo.clone and narrows the type. The index fields are primitive
            // longs, so they are copied by value into the clone.
            return (ExchangeInfoColumnInfo) super.clone();
        }

    }
    /**
     * Column positions used by every instance accessor. They are set once, by
     * realm$injectObjectContext, from the object context.
     */
    private ExchangeInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value flag and excluded fields. It is null until
     * realm$injectObjectContext runs, and that method uses the null check to bind only once.
     */
    private ProxyState<ExchangeInfo> proxyState;
    /**
     * Lazily built wrappers over the row's link lists, one per list field. Each getter creates its
     * wrapper on the first call and returns the same instance afterwards, so repeated gets do not
     * fetch the LinkView again.
     */
    private RealmList<RealmString> symbol_pairsRealmList;
    private RealmList<SymbolPair> ban_symbol_pairsRealmList;
    private RealmList<RealmString> base_currenciesRealmList;
    private RealmList<RealmString> coinListRealmList;

    /**
     * Field names in the same order as the schema columns. The list is wrapped unmodifiable, so
     * getFieldNames can hand out this shared list without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("display_name");
        fieldNames.add("sort");
        fieldNames.add("optioalType");
        fieldNames.add("symbol_pairs");
        fieldNames.add("ban_symbol_pairs");
        fieldNames.add("base_currencies");
        fieldNames.add("coinList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it relies on realm$injectObjectContext having filled
     * that field from the thread's object context before this line runs. Setters test
     * isUnderConstruction to choose between their construction branch and the checked branch.
     */
    ExchangeInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns at once, which keeps the first binding intact.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExchangeInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExchangeInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Every accessor checks that the owning Realm is still usable before touching the row, so
        // a closed or wrong-thread Realm fails here and not inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * The primary key is fixed when createObjectInternal or addEmptyRowWithPrimaryKey creates the
     * row. Any value passed during construction is dropped, and any call afterwards fails.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the throw, so on an unusable Realm the caller sees that
        // failure instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$display_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.display_nameIndex);
    }

    /**
     * There are two write paths. During construction, the write goes through the Table with the
     * row index and a trailing true flag, but only when the context accepts defaults. After
     * construction, the Row is written following a validity check. In both paths a null value
     * marks the column null instead of storing a string.
     */
    public void realmSet$display_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejects default values, as copy and the update lookups do, a write
            // made while the proxy is being constructed is discarded and the row keeps what it was
            // created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.display_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.display_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.display_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.display_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        // Null is tested first, so an unset column returns null rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.sortIndex)) {
            return null;
        }
        // The column holds a long and is narrowed to int here. For example, a stored 4294967297
        // comes back as 1, because only the low 32 bits survive the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndex);
    }

    /**
     * The Integer is widened with longValue for storage. Null becomes a null column, which matches
     * the nullability that validateTable requires for sort.
     */
    public void realmSet$sort(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortIndex, row.getIndex(), true);
                return;
            }
            // The construction path mirrors display_name: the write goes through the Table with
            // the row index instead of through the Row.
            row.getTable().setLong(columnInfo.sortIndex, row.getIndex(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sortIndex, value.longValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$optioalType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.optioalTypeIndex);
    }

    /**
     * Same two-path rule as the display_name setter, applied to the optioalType column.
     */
    public void realmSet$optioalType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.optioalTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.optioalTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optioalTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.optioalTypeIndex, value);
    }

    /**
     * The wrapper is built once over the row's link list for this column and then reused. It wraps
     * the LinkView with the RealmString class and the owning Realm, so element reads and writes on
     * it go to the stored links.
     */
    public RealmList<RealmString> realmGet$symbol_pairs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (symbol_pairsRealmList != null) {
            return symbol_pairsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.symbol_pairsIndex);
            symbol_pairsRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return symbol_pairsRealmList;
        }
    }

    /**
     * Replaces every link in the column with the rows behind value. During construction, if
     * defaults are accepted and the field is not excluded, an unmanaged list is first rebuilt:
     * each unmanaged element is copied into the Realm, while managed or null elements are kept as
     * they are.
     */
    public void realmSet$symbol_pairs(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields skip the default write entirely. The JSON import excludes each list
            // key present in the JSON and writes that list's content itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("symbol_pairs")) {
                return;
            }
            // A managed list is used as given. Only an unmanaged one needs its elements copied,
            // because a link can only point at an existing row.
            if (value != null && !value.isManaged()) {
                // The cast assumes the bound Realm is a Realm, which copyToRealm needs.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.symbol_pairsIndex);
        // Links are cleared first and then added one by one in the order of value. A null value
        // therefore ends with an empty list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Only the element's row index is stored, so each element must be a live managed
            // object. Both checks run per element as it is reached.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference, not by path, so an object from another instance of
            // the same file is refused.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached wrapper over the ban_symbol_pairs link list, built on first use with the SymbolPair
     * class, like the symbol_pairs getter.
     */
    public RealmList<SymbolPair> realmGet$ban_symbol_pairs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ban_symbol_pairsRealmList != null) {
            return ban_symbol_pairsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.ban_symbol_pairsIndex);
            ban_symbol_pairsRealmList = new RealmList<SymbolPair>(SymbolPair.class, linkView, proxyState.getRealm$realm());
            return ban_symbol_pairsRealmList;
        }
    }

    /**
     * Same replace-all rule as the symbol_pairs setter. Here the elements are SymbolPair objects,
     * and unmanaged ones are copied in during construction.
     */
    public void realmSet$ban_symbol_pairs(RealmList<SymbolPair> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ban_symbol_pairs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SymbolPair> original = value;
                value = new RealmList<SymbolPair>();
                for (SymbolPair item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.ban_symbol_pairsIndex);
        // Clearing before the null check means a null argument leaves this list empty rather than
        // unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached wrapper over the base_currencies link list, built on first use from the row's
     * LinkView.
     */
    public RealmList<RealmString> realmGet$base_currencies() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (base_currenciesRealmList != null) {
            return base_currenciesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.base_currenciesIndex);
            base_currenciesRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return base_currenciesRealmList;
        }
    }

    /**
     * Same replace-all rule as symbol_pairs, writing to the base_currencies column. The exclusion
     * check uses the name base_currencies.
     */
    public void realmSet$base_currencies(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("base_currencies")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.base_currenciesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached wrapper over the coinList link list, built on first use from the row's LinkView.
     */
    public RealmList<RealmString> realmGet$coinList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (coinListRealmList != null) {
            return coinListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.coinListIndex);
            coinListRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return coinListRealmList;
        }
    }

    /**
     * Same replace-all rule as symbol_pairs, writing to the coinList column. The exclusion check
     * uses the name coinList.
     */
    public void realmSet$coinList(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coinList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.coinListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares the ExchangeInfo class if the schema lacks it; otherwise the existing class is
     * returned unchanged. name is added as a string with the first two flags true, and the three
     * scalar fields are added with all flags false. Each list field needs its target class to
     * exist before the link can be added, so the RealmString or SymbolPair class is created on
     * demand. The later RealmString checks find it already present after the first one.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ExchangeInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ExchangeInfo");
            realmObjectSchema.add("name", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("display_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sort", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("optioalType", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.contains("RealmString")) {
                // RealmStringRealmProxy.createRealmObjectSchema adds the class to the same schema,
                // so the realmSchema.get on the next line finds it.
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("symbol_pairs", RealmFieldType.LIST, realmSchema.get("RealmString"));
            if (!realmSchema.contains("SymbolPair")) {
                SymbolPairRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("ban_symbol_pairs", RealmFieldType.LIST, realmSchema.get("SymbolPair"));
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("base_currencies", RealmFieldType.LIST, realmSchema.get("RealmString"));
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("coinList", RealmFieldType.LIST, realmSchema.get("RealmString"));
            return realmObjectSchema;
        }
        return realmSchema.get("ExchangeInfo");
    }

    /**
     * Checks that the stored table matches the shape this proxy expects, and returns the resolved
     * column positions. It throws RealmMigrationNeededException at the first mismatch. The checks
     * run in a fixed order: table present, column count, primary key, then each field's presence,
     * type and nullability, and for lists the target table.
     */
    public static ExchangeInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ExchangeInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ExchangeInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ExchangeInfo");
        final long columnCount = table.getColumnCount();
        // Fewer than 8 columns always fails. More columns are tolerated only with
        // allowExtraColumns: for example, 9 columns logs a debug line and continues, while 7
        // columns throws regardless of the flag.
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
        // Builds a name-to-type map of every stored column, extra ones included, which the
        // per-field presence and type checks below read.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolving positions before the field checks lets the primary key, nullability and link
        // target checks work with column indices.
        final ExchangeInfoColumnInfo columnInfo = new ExchangeInfoColumnInfo(sharedRealm.getPath(), table);

        // The file must define a primary key, and it must sit on the column resolved for name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'name' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.nameIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field name");
            }
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must be nullable in the file. This is consistent with the null primary key lookups,
        // findFirstNull and nativeFindFirstNull, used by the JSON and insert paths.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'name' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The name column must also carry a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("name"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'name' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("display_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'display_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("display_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'display_name' in existing Realm file.");
        }
        // display_name must be nullable, because its setters store null as a null column.
        if (!table.isColumnNullable(columnInfo.display_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'display_name' is required. Either set @Required to field 'display_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sort")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sort' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sort") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'sort' in existing Realm file.");
        }
        // sort must be nullable, because the Integer getter returns null for a null column and the
        // setter writes null for a null value.
        if (!table.isColumnNullable(columnInfo.sortIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sort' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'sort' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("optioalType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'optioalType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("optioalType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'optioalType' in existing Realm file.");
        }
        // optioalType must be nullable for the same reason as display_name.
        if (!table.isColumnNullable(columnInfo.optioalTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'optioalType' is required. Either set @Required to field 'optioalType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("symbol_pairs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'symbol_pairs'");
        }
        if (columnTypes.get("symbol_pairs") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'symbol_pairs'");
        }
        // Each list column is checked twice: the target table must exist, and the column's link
        // target must have the same schema as that table.
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'symbol_pairs'");
        }
        Table table_2 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.symbol_pairsIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'symbol_pairs': '" + table.getLinkTarget(columnInfo.symbol_pairsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("ban_symbol_pairs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ban_symbol_pairs'");
        }
        if (columnTypes.get("ban_symbol_pairs") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'SymbolPair' for field 'ban_symbol_pairs'");
        }
        // ban_symbol_pairs is the only list whose links must point at the SymbolPair table.
        if (!sharedRealm.hasTable("class_SymbolPair")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_SymbolPair' for field 'ban_symbol_pairs'");
        }
        Table table_3 = sharedRealm.getTable("class_SymbolPair");
        if (!table.getLinkTarget(columnInfo.ban_symbol_pairsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'ban_symbol_pairs': '" + table.getLinkTarget(columnInfo.ban_symbol_pairsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("base_currencies")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'base_currencies'");
        }
        if (columnTypes.get("base_currencies") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'base_currencies'");
        }
        // class_RealmString is looked up again for each list that targets it, even though
        // symbol_pairs already checked it.
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'base_currencies'");
        }
        Table table_4 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.base_currenciesIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'base_currencies': '" + table.getLinkTarget(columnInfo.base_currenciesIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("coinList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coinList'");
        }
        if (columnTypes.get("coinList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'coinList'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'coinList'");
        }
        Table table_5 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.coinListIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'coinList': '" + table.getLinkTarget(columnInfo.coinListIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // The positions were resolved before the checks, but they are returned only after every
        // check passes.
        return columnInfo;
    }

    /**
     * Table name matching the class_ExchangeInfo key that validateTable looks up.
     */
    public static String getTableName() {
        return "class_ExchangeInfo";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an existing row whose name matches the JSON name, or a null name when the
     * JSON name is null, is wrapped in a proxy with defaults rejected. Otherwise a new row is
     * created from the JSON name. Scalar keys present in the JSON are then written, with null
     * written as null, while absent keys leave the row as it is. List keys replace the whole list,
     * and each element is created or updated through its own proxy.
     */
    @SuppressWarnings("cast")
    public static ExchangeInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(4);
        ExchangeInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ExchangeInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means the find calls found no matching row.
            long rowIndex = -1L;
            if (json.isNull("name")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("name"));
            }
            if (rowIndex != -1L) {
                // The context must be set before the proxy is constructed, because the constructor
                // reads it. It is cleared in finally, so a failure does not leave this row bound
                // for the next proxy built on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ExchangeInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ExchangeInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; only then is a new row created.
        if (obj == null) {
            // Each list key present in the JSON is excluded, so createObjectInternal skips the
            // default value for that list; the JSON content is written into it below.
            if (json.has("symbol_pairs")) {
                excludeFields.add("symbol_pairs");
            }
            if (json.has("ban_symbol_pairs")) {
                excludeFields.add("ban_symbol_pairs");
            }
            if (json.has("base_currencies")) {
                excludeFields.add("base_currencies");
            }
            if (json.has("coinList")) {
                excludeFields.add("coinList");
            }
            // A new row needs its primary key at creation. JSON with no name key is rejected,
            // while an explicit null name creates a row whose key is null.
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj = (io.realm.ExchangeInfoRealmProxy) realm.createObjectInternal(ExchangeInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ExchangeInfoRealmProxy) realm.createObjectInternal(ExchangeInfo.class, json.getString("name"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }
        // A present key with a JSON null clears the column. A present string is written. An absent
        // key leaves the value from an existing row untouched.
        if (json.has("display_name")) {
            if (json.isNull("display_name")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$display_name(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$display_name((String) json.getString("display_name"));
            }
        }
        // sort follows the same rule, with getInt supplying the number that is boxed into the
        // Integer setter.
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$sort(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$sort((int) json.getInt("sort"));
            }
        }
        if (json.has("optioalType")) {
            if (json.isNull("optioalType")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$optioalType(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$optioalType((String) json.getString("optioalType"));
            }
        }
        // A JSON null for a list goes through the list setter, which clears every link.
        if (json.has("symbol_pairs")) {
            if (json.isNull("symbol_pairs")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$symbol_pairs(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmGet$symbol_pairs().clear();
                // The managed list was cleared above, so the result holds exactly the array's
                // elements in array order. Each element must be a JSON object, since getJSONObject
                // is used for it.
                JSONArray array = json.getJSONArray("symbol_pairs");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed on, so element rows follow the same
                    // create-or-update choice as this object.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ExchangeInfoRealmProxyInterface) obj).realmGet$symbol_pairs().add(item);
                }
            }
        }
        if (json.has("ban_symbol_pairs")) {
            if (json.isNull("ban_symbol_pairs")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$ban_symbol_pairs(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmGet$ban_symbol_pairs().clear();
                JSONArray array = json.getJSONArray("ban_symbol_pairs");
                for (int i = 0; i < array.length(); i++) {
                    // ban_symbol_pairs elements are built by SymbolPairRealmProxy; the other three
                    // lists use RealmStringRealmProxy.
                    SymbolPair item = SymbolPairRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ExchangeInfoRealmProxyInterface) obj).realmGet$ban_symbol_pairs().add(item);
                }
            }
        }
        if (json.has("base_currencies")) {
            if (json.isNull("base_currencies")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$base_currencies(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmGet$base_currencies().clear();
                JSONArray array = json.getJSONArray("base_currencies");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ExchangeInfoRealmProxyInterface) obj).realmGet$base_currencies().add(item);
                }
            }
        }
        if (json.has("coinList")) {
            if (json.isNull("coinList")) {
                ((ExchangeInfoRealmProxyInterface) obj).realmSet$coinList(null);
            } else {
                ((ExchangeInfoRealmProxyInterface) obj).realmGet$coinList().clear();
                JSONArray array = json.getJSONArray("coinList");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ExchangeInfoRealmProxyInterface) obj).realmGet$coinList().add(item);
                }
            }
        }
        // The result is always a managed proxy, either the row that was found or the one just
        // created.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ExchangeInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged first and copied in at the end, so the setters called
        // below act on an unmanaged ExchangeInfo and not on the proxy branches above.
        ExchangeInfo obj = new ExchangeInfo();
        final ExchangeInfoRealmProxyInterface objProxy = (ExchangeInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasName = false;
        // Keys may come in any order. Unknown keys are consumed with skipValue so the reader stays
        // on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null still has to be consumed with skipValue before the next nextName
                // call, or the reader would be misaligned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
                // hasName is set even for a null name, so only a missing key triggers the
                // exception after the loop.
                hasName = true;
            } else if (name.equals("display_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$display_name(null);
                } else {
                    objProxy.realmSet$display_name((String) reader.nextString());
                }
            } else if (name.equals("sort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sort(null);
                } else {
                    objProxy.realmSet$sort((int) reader.nextInt());
                }
            } else if (name.equals("optioalType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$optioalType(null);
                } else {
                    objProxy.realmSet$optioalType((String) reader.nextString());
                }
            } else if (name.equals("symbol_pairs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$symbol_pairs(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, because the
                    // getter on the next lines then appends to it. Elements are produced by
                    // RealmStringRealmProxy.createUsingJsonStream, one per array entry.
                    objProxy.realmSet$symbol_pairs(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$symbol_pairs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ban_symbol_pairs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ban_symbol_pairs(null);
                } else {
                    // Same array handling as symbol_pairs, with elements read by
                    // SymbolPairRealmProxy.
                    objProxy.realmSet$ban_symbol_pairs(new RealmList<SymbolPair>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SymbolPair item = SymbolPairRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ban_symbol_pairs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("base_currencies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$base_currencies(null);
                } else {
                    objProxy.realmSet$base_currencies(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$base_currencies().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("coinList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coinList(null);
                } else {
                    objProxy.realmSet$coinList(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$coinList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping unknown values, including nested objects or arrays, keeps extra JSON
                // keys from breaking the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key check runs only after the whole object has been consumed, so the reader
        // has already moved past the object even when this throws.
        if (!hasName) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // copyToRealm writes the object graph and returns the managed counterpart, which replaces
        // the unmanaged builder as the result.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed ExchangeInfo for object. Objects belonging to another thread's Realm are
     * refused. Objects already in a Realm with this path are returned unchanged. Objects already
     * handled in this operation come from cache. With update set, a row matching the name is
     * reused and overwritten through update; otherwise copy creates a new row.
     */
    public static ExchangeInfo copyOrUpdate(Realm realm, ExchangeInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the managed proxy made for it, so an object referenced
        // from several lists is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExchangeInfo) cachedRealmObject;
        } else {
            ExchangeInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ExchangeInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup key is read through the interface getter, which also works when
                // object is an unmanaged ExchangeInfo.
                String value = ((ExchangeInfoRealmProxyInterface) object).realmGet$name();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // When no row matches, the method falls back to copy, which then creates the row
                // even though update was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ExchangeInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ExchangeInfoRealmProxy();
                        // Caching before update runs lets a link chain that leads back to object
                        // stop at this proxy instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's name, with defaults rejected, and registers it in
     * cache. It then copies the scalars and rebuilds each list by reusing cached targets or
     * recursing through the target proxy's copyOrUpdate with the same update flag.
     */
    public static ExchangeInfo copy(Realm realm, ExchangeInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExchangeInfo) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            ExchangeInfo realmObject = realm.createObjectInternal(ExchangeInfo.class, ((ExchangeInfoRealmProxyInterface) newObject).realmGet$name(), false, Collections.<String>emptyList());
            // Registering before the lists are copied lets a list element that leads back to
            // newObject resolve to this new row instead of being copied again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ExchangeInfoRealmProxyInterface realmObjectSource = (ExchangeInfoRealmProxyInterface) newObject;
            ExchangeInfoRealmProxyInterface realmObjectCopy = (ExchangeInfoRealmProxyInterface) realmObject;

            // rejecting primary key field 'name' because it's already set.

            realmObjectCopy.realmSet$display_name(realmObjectSource.realmGet$display_name());
            // The scalars are set through the proxy's normal setters, which write the row because
            // construction has finished.
            realmObjectCopy.realmSet$sort(realmObjectSource.realmGet$sort());
            realmObjectCopy.realmSet$optioalType(realmObjectSource.realmGet$optioalType());

            // A null source list leaves the new row's list empty. Otherwise, elements are appended
            // in source order.
            RealmList<RealmString> symbol_pairsList = realmObjectSource.realmGet$symbol_pairs();
            if (symbol_pairsList != null) {
                RealmList<RealmString> symbol_pairsRealmList = realmObjectCopy.realmGet$symbol_pairs();
                for (int i = 0; i < symbol_pairsList.size(); i++) {
                    RealmString item = symbol_pairsList.get(i);
                    // The cache is checked per element, so the same element appearing twice adds
                    // two links to the same row.
                    RealmString cacheitem = (RealmString) cache.get(item);
                    if (cacheitem != null) {
                        symbol_pairsRealmList.add(cacheitem);
                    } else {
                        symbol_pairsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, symbol_pairsList.get(i), update, cache));
                    }
                }
            }

            // ban_symbol_pairs follows the same pattern, with SymbolPairRealmProxy handling
            // uncached elements.
            RealmList<SymbolPair> ban_symbol_pairsList = realmObjectSource.realmGet$ban_symbol_pairs();
            if (ban_symbol_pairsList != null) {
                RealmList<SymbolPair> ban_symbol_pairsRealmList = realmObjectCopy.realmGet$ban_symbol_pairs();
                for (int i = 0; i < ban_symbol_pairsList.size(); i++) {
                    SymbolPair item = ban_symbol_pairsList.get(i);
                    SymbolPair cacheitem = (SymbolPair) cache.get(item);
                    if (cacheitem != null) {
                        ban_symbol_pairsRealmList.add(cacheitem);
                    } else {
                        ban_symbol_pairsRealmList.add(SymbolPairRealmProxy.copyOrUpdate(realm, ban_symbol_pairsList.get(i), update, cache));
                    }
                }
            }

            RealmList<RealmString> base_currenciesList = realmObjectSource.realmGet$base_currencies();
            if (base_currenciesList != null) {
                RealmList<RealmString> base_currenciesRealmList = realmObjectCopy.realmGet$base_currencies();
                for (int i = 0; i < base_currenciesList.size(); i++) {
                    RealmString item = base_currenciesList.get(i);
                    RealmString cacheitem = (RealmString) cache.get(item);
                    if (cacheitem != null) {
                        base_currenciesRealmList.add(cacheitem);
                    } else {
                        base_currenciesRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, base_currenciesList.get(i), update, cache));
                    }
                }
            }

            RealmList<RealmString> coinListList = realmObjectSource.realmGet$coinList();
            if (coinListList != null) {
                RealmList<RealmString> coinListRealmList = realmObjectCopy.realmGet$coinList();
                for (int i = 0; i < coinListList.size(); i++) {
                    RealmString item = coinListList.get(i);
                    RealmString cacheitem = (RealmString) cache.get(item);
                    if (cacheitem != null) {
                        coinListRealmList.add(cacheitem);
                    } else {
                        coinListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, coinListList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row using native table calls, recursing into list elements, and
     * returns the row index. A row that already has the same name raises a duplicate primary key
     * error. Null scalar fields are skipped, so those columns keep the value given when the row
     * was added.
     */
    public static long insert(Realm realm, ExchangeInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not written again; its current row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExchangeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        final ExchangeInfoColumnInfo columnInfo = (ExchangeInfoColumnInfo) realm.schema.getColumnInfo(ExchangeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ExchangeInfoRealmProxyInterface) object).realmGet$name();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The row is created with its key in one step, since the primary key must be set when
            // the row is added.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing key is an error here, unlike insertOrUpdate, which reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the index before the lists are walked lets an element that refers back to object
        // reuse this row.
        cache.put(object, rowIndex);
        String realmGet$display_name = ((ExchangeInfoRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
        }
        Number realmGet$sort = ((ExchangeInfoRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
        }
        String realmGet$optioalType = ((ExchangeInfoRealmProxyInterface) object).realmGet$optioalType();
        if (realmGet$optioalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, realmGet$optioalType, false);
        }

        RealmList<RealmString> symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$symbol_pairs();
        if (symbol_pairsList != null) {
            // Links are added to the row's link view in list order. Each target row comes from
            // cache or is inserted through the element's proxy, whose insert also records it in
            // cache.
            long symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.symbol_pairsIndex, rowIndex);
            for (RealmString symbol_pairsItem : symbol_pairsList) {
                Long cacheItemIndexsymbol_pairs = cache.get(symbol_pairsItem);
                if (cacheItemIndexsymbol_pairs == null) {
                    cacheItemIndexsymbol_pairs = RealmStringRealmProxy.insert(realm, symbol_pairsItem, cache);
                }
                LinkView.nativeAdd(symbol_pairsNativeLinkViewPtr, cacheItemIndexsymbol_pairs.longValue());
            }
        }

        RealmList<SymbolPair> ban_symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$ban_symbol_pairs();
        if (ban_symbol_pairsList != null) {
            // The SymbolPair list uses SymbolPairRealmProxy.insert; the other lists use
            // RealmStringRealmProxy.insert.
            long ban_symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ban_symbol_pairsIndex, rowIndex);
            for (SymbolPair ban_symbol_pairsItem : ban_symbol_pairsList) {
                Long cacheItemIndexban_symbol_pairs = cache.get(ban_symbol_pairsItem);
                if (cacheItemIndexban_symbol_pairs == null) {
                    cacheItemIndexban_symbol_pairs = SymbolPairRealmProxy.insert(realm, ban_symbol_pairsItem, cache);
                }
                LinkView.nativeAdd(ban_symbol_pairsNativeLinkViewPtr, cacheItemIndexban_symbol_pairs.longValue());
            }
        }

        RealmList<RealmString> base_currenciesList = ((ExchangeInfoRealmProxyInterface) object).realmGet$base_currencies();
        if (base_currenciesList != null) {
            long base_currenciesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.base_currenciesIndex, rowIndex);
            for (RealmString base_currenciesItem : base_currenciesList) {
                Long cacheItemIndexbase_currencies = cache.get(base_currenciesItem);
                if (cacheItemIndexbase_currencies == null) {
                    cacheItemIndexbase_currencies = RealmStringRealmProxy.insert(realm, base_currenciesItem, cache);
                }
                LinkView.nativeAdd(base_currenciesNativeLinkViewPtr, cacheItemIndexbase_currencies.longValue());
            }
        }

        RealmList<RealmString> coinListList = ((ExchangeInfoRealmProxyInterface) object).realmGet$coinList();
        if (coinListList != null) {
            long coinListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.coinListIndex, rowIndex);
            for (RealmString coinListItem : coinListList) {
                Long cacheItemIndexcoinList = cache.get(coinListItem);
                if (cacheItemIndexcoinList == null) {
                    cacheItemIndexcoinList = RealmStringRealmProxy.insert(realm, coinListItem, cache);
                }
                LinkView.nativeAdd(coinListNativeLinkViewPtr, cacheItemIndexcoinList.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and primary key column are
     * fetched once for the whole run. Objects already in cache are skipped, and objects managed at
     * this path only have their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExchangeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        final ExchangeInfoColumnInfo columnInfo = (ExchangeInfoColumnInfo) realm.schema.getColumnInfo(ExchangeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        ExchangeInfo object = null;
        while (objects.hasNext()) {
            object = (ExchangeInfo) objects.next();
            // Skipping cached objects keeps an object that appears twice, or was already inserted
            // as a link target, from reaching the duplicate primary key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at this path is recorded by its existing row so later links
                    // to it resolve without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ExchangeInfoRealmProxyInterface) object).realmGet$name();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key clash in the middle of the run throws, leaving the rows already
                    // written for earlier objects in place.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$display_name = ((ExchangeInfoRealmProxyInterface) object).realmGet$display_name();
                if (realmGet$display_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
                }
                Number realmGet$sort = ((ExchangeInfoRealmProxyInterface) object).realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
                }
                String realmGet$optioalType = ((ExchangeInfoRealmProxyInterface) object).realmGet$optioalType();
                if (realmGet$optioalType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, realmGet$optioalType, false);
                }

                RealmList<RealmString> symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$symbol_pairs();
                if (symbol_pairsList != null) {
                    long symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.symbol_pairsIndex, rowIndex);
                    for (RealmString symbol_pairsItem : symbol_pairsList) {
                        Long cacheItemIndexsymbol_pairs = cache.get(symbol_pairsItem);
                        if (cacheItemIndexsymbol_pairs == null) {
                            cacheItemIndexsymbol_pairs = RealmStringRealmProxy.insert(realm, symbol_pairsItem, cache);
                        }
                        LinkView.nativeAdd(symbol_pairsNativeLinkViewPtr, cacheItemIndexsymbol_pairs.longValue());
                    }
                }

                RealmList<SymbolPair> ban_symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$ban_symbol_pairs();
                if (ban_symbol_pairsList != null) {
                    long ban_symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ban_symbol_pairsIndex, rowIndex);
                    for (SymbolPair ban_symbol_pairsItem : ban_symbol_pairsList) {
                        Long cacheItemIndexban_symbol_pairs = cache.get(ban_symbol_pairsItem);
                        if (cacheItemIndexban_symbol_pairs == null) {
                            cacheItemIndexban_symbol_pairs = SymbolPairRealmProxy.insert(realm, ban_symbol_pairsItem, cache);
                        }
                        LinkView.nativeAdd(ban_symbol_pairsNativeLinkViewPtr, cacheItemIndexban_symbol_pairs.longValue());
                    }
                }

                RealmList<RealmString> base_currenciesList = ((ExchangeInfoRealmProxyInterface) object).realmGet$base_currencies();
                if (base_currenciesList != null) {
                    long base_currenciesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.base_currenciesIndex, rowIndex);
                    for (RealmString base_currenciesItem : base_currenciesList) {
                        Long cacheItemIndexbase_currencies = cache.get(base_currenciesItem);
                        if (cacheItemIndexbase_currencies == null) {
                            cacheItemIndexbase_currencies = RealmStringRealmProxy.insert(realm, base_currenciesItem, cache);
                        }
                        LinkView.nativeAdd(base_currenciesNativeLinkViewPtr, cacheItemIndexbase_currencies.longValue());
                    }
                }

                RealmList<RealmString> coinListList = ((ExchangeInfoRealmProxyInterface) object).realmGet$coinList();
                if (coinListList != null) {
                    long coinListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.coinListIndex, rowIndex);
                    for (RealmString coinListItem : coinListList) {
                        Long cacheItemIndexcoinList = cache.get(coinListItem);
                        if (cacheItemIndexcoinList == null) {
                            cacheItemIndexcoinList = RealmStringRealmProxy.insert(realm, coinListItem, cache);
                        }
                        LinkView.nativeAdd(coinListNativeLinkViewPtr, cacheItemIndexcoinList.longValue());
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same name is reused and fully overwritten. Null
     * scalars become null columns, and each link list is cleared before elements are added again,
     * so the row ends up matching object.
     */
    public static long insertOrUpdate(Realm realm, ExchangeInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExchangeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        final ExchangeInfoColumnInfo columnInfo = (ExchangeInfoColumnInfo) realm.schema.getColumnInfo(ExchangeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ExchangeInfoRealmProxyInterface) object).realmGet$name();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Only a missing key creates a row; an existing one is taken over without error.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$display_name = ((ExchangeInfoRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
        } else {
            // An explicit null is needed because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.display_nameIndex, rowIndex, false);
        }
        Number realmGet$sort = ((ExchangeInfoRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
        }
        String realmGet$optioalType = ((ExchangeInfoRealmProxyInterface) object).realmGet$optioalType();
        if (realmGet$optioalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, realmGet$optioalType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, false);
        }

        // The link view is fetched and cleared even when the source list is null, so a null list
        // empties the stored links.
        long symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.symbol_pairsIndex, rowIndex);
        LinkView.nativeClear(symbol_pairsNativeLinkViewPtr);
        RealmList<RealmString> symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$symbol_pairs();
        if (symbol_pairsList != null) {
            for (RealmString symbol_pairsItem : symbol_pairsList) {
                Long cacheItemIndexsymbol_pairs = cache.get(symbol_pairsItem);
                if (cacheItemIndexsymbol_pairs == null) {
                    // Targets go through their proxy's insertOrUpdate rather than insert, so the
                    // whole graph follows the same overwrite rule.
                    cacheItemIndexsymbol_pairs = RealmStringRealmProxy.insertOrUpdate(realm, symbol_pairsItem, cache);
                }
                LinkView.nativeAdd(symbol_pairsNativeLinkViewPtr, cacheItemIndexsymbol_pairs.longValue());
            }
        }

        long ban_symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ban_symbol_pairsIndex, rowIndex);
        LinkView.nativeClear(ban_symbol_pairsNativeLinkViewPtr);
        RealmList<SymbolPair> ban_symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$ban_symbol_pairs();
        if (ban_symbol_pairsList != null) {
            for (SymbolPair ban_symbol_pairsItem : ban_symbol_pairsList) {
                Long cacheItemIndexban_symbol_pairs = cache.get(ban_symbol_pairsItem);
                if (cacheItemIndexban_symbol_pairs == null) {
                    cacheItemIndexban_symbol_pairs = SymbolPairRealmProxy.insertOrUpdate(realm, ban_symbol_pairsItem, cache);
                }
                LinkView.nativeAdd(ban_symbol_pairsNativeLinkViewPtr, cacheItemIndexban_symbol_pairs.longValue());
            }
        }

        long base_currenciesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.base_currenciesIndex, rowIndex);
        LinkView.nativeClear(base_currenciesNativeLinkViewPtr);
        RealmList<RealmString> base_currenciesList = ((ExchangeInfoRealmProxyInterface) object).realmGet$base_currencies();
        if (base_currenciesList != null) {
            for (RealmString base_currenciesItem : base_currenciesList) {
                Long cacheItemIndexbase_currencies = cache.get(base_currenciesItem);
                if (cacheItemIndexbase_currencies == null) {
                    cacheItemIndexbase_currencies = RealmStringRealmProxy.insertOrUpdate(realm, base_currenciesItem, cache);
                }
                LinkView.nativeAdd(base_currenciesNativeLinkViewPtr, cacheItemIndexbase_currencies.longValue());
            }
        }

        long coinListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.coinListIndex, rowIndex);
        LinkView.nativeClear(coinListNativeLinkViewPtr);
        RealmList<RealmString> coinListList = ((ExchangeInfoRealmProxyInterface) object).realmGet$coinList();
        if (coinListList != null) {
            for (RealmString coinListItem : coinListList) {
                Long cacheItemIndexcoinList = cache.get(coinListItem);
                if (cacheItemIndexcoinList == null) {
                    cacheItemIndexcoinList = RealmStringRealmProxy.insertOrUpdate(realm, coinListItem, cache);
                }
                LinkView.nativeAdd(coinListNativeLinkViewPtr, cacheItemIndexcoinList.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The per-object steps are the same as in the single version,
     * with table data fetched once and cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExchangeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        final ExchangeInfoColumnInfo columnInfo = (ExchangeInfoColumnInfo) realm.schema.getColumnInfo(ExchangeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        ExchangeInfo object = null;
        while (objects.hasNext()) {
            object = (ExchangeInfo) objects.next();
            // The cache check also covers objects written earlier in this run as link targets, so
            // each object is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ExchangeInfoRealmProxyInterface) object).realmGet$name();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // As in the single form, only a missing key creates a row.
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$display_name = ((ExchangeInfoRealmProxyInterface) object).realmGet$display_name();
                if (realmGet$display_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.display_nameIndex, rowIndex, false);
                }
                Number realmGet$sort = ((ExchangeInfoRealmProxyInterface) object).realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
                }
                String realmGet$optioalType = ((ExchangeInfoRealmProxyInterface) object).realmGet$optioalType();
                if (realmGet$optioalType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, realmGet$optioalType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optioalTypeIndex, rowIndex, false);
                }

                long symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.symbol_pairsIndex, rowIndex);
                LinkView.nativeClear(symbol_pairsNativeLinkViewPtr);
                RealmList<RealmString> symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$symbol_pairs();
                if (symbol_pairsList != null) {
                    for (RealmString symbol_pairsItem : symbol_pairsList) {
                        Long cacheItemIndexsymbol_pairs = cache.get(symbol_pairsItem);
                        if (cacheItemIndexsymbol_pairs == null) {
                            cacheItemIndexsymbol_pairs = RealmStringRealmProxy.insertOrUpdate(realm, symbol_pairsItem, cache);
                        }
                        LinkView.nativeAdd(symbol_pairsNativeLinkViewPtr, cacheItemIndexsymbol_pairs.longValue());
                    }
                }

                long ban_symbol_pairsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ban_symbol_pairsIndex, rowIndex);
                LinkView.nativeClear(ban_symbol_pairsNativeLinkViewPtr);
                RealmList<SymbolPair> ban_symbol_pairsList = ((ExchangeInfoRealmProxyInterface) object).realmGet$ban_symbol_pairs();
                if (ban_symbol_pairsList != null) {
                    for (SymbolPair ban_symbol_pairsItem : ban_symbol_pairsList) {
                        Long cacheItemIndexban_symbol_pairs = cache.get(ban_symbol_pairsItem);
                        if (cacheItemIndexban_symbol_pairs == null) {
                            cacheItemIndexban_symbol_pairs = SymbolPairRealmProxy.insertOrUpdate(realm, ban_symbol_pairsItem, cache);
                        }
                        LinkView.nativeAdd(ban_symbol_pairsNativeLinkViewPtr, cacheItemIndexban_symbol_pairs.longValue());
                    }
                }

                long base_currenciesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.base_currenciesIndex, rowIndex);
                LinkView.nativeClear(base_currenciesNativeLinkViewPtr);
                RealmList<RealmString> base_currenciesList = ((ExchangeInfoRealmProxyInterface) object).realmGet$base_currencies();
                if (base_currenciesList != null) {
                    for (RealmString base_currenciesItem : base_currenciesList) {
                        Long cacheItemIndexbase_currencies = cache.get(base_currenciesItem);
                        if (cacheItemIndexbase_currencies == null) {
                            cacheItemIndexbase_currencies = RealmStringRealmProxy.insertOrUpdate(realm, base_currenciesItem, cache);
                        }
                        LinkView.nativeAdd(base_currenciesNativeLinkViewPtr, cacheItemIndexbase_currencies.longValue());
                    }
                }

                long coinListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.coinListIndex, rowIndex);
                LinkView.nativeClear(coinListNativeLinkViewPtr);
                RealmList<RealmString> coinListList = ((ExchangeInfoRealmProxyInterface) object).realmGet$coinList();
                if (coinListList != null) {
                    for (RealmString coinListItem : coinListList) {
                        Long cacheItemIndexcoinList = cache.get(coinListItem);
                        if (cacheItemIndexcoinList == null) {
                            cacheItemIndexcoinList = RealmStringRealmProxy.insertOrUpdate(realm, coinListItem, cache);
                        }
                        LinkView.nativeAdd(coinListNativeLinkViewPtr, cacheItemIndexcoinList.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth levels. cache
     * records each copied object with the shallowest depth it was reached at. A repeat visit at
     * the same or a deeper depth reuses that copy, while a shallower visit refills it so its lists
     * reach further. When currentDepth equals maxDepth, the list fields are set to null instead of
     * being copied.
     */
    public static ExchangeInfo createDetachedCopy(ExchangeInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, this object is copied at depth 0 with its lists, each element
        // is copied at depth 1 with its own lists null, and any call at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExchangeInfo standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExchangeInfo)cachedObject.object;
            }
            // Example: an object first cached at depth 2 and reached again at depth 1 has minDepth
            // lowered to 1, and its fields are copied again, which gives its lists one more level.
            standaloneObject = (ExchangeInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ExchangeInfo();
            // The copy is cached before its fields are filled, so a link chain that returns here
            // reuses this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ExchangeInfoRealmProxyInterface standaloneObjectProxy = (ExchangeInfoRealmProxyInterface)standaloneObject;
        ExchangeInfoRealmProxyInterface realmObjectProxy = (ExchangeInfoRealmProxyInterface)realmObject;

        // Scalars, including the primary key, are copied at every depth; only the lists are
        // limited by depth.
        standaloneObjectProxy.realmSet$name(realmObjectProxy.realmGet$name());

        standaloneObjectProxy.realmSet$display_name(realmObjectProxy.realmGet$display_name());
        standaloneObjectProxy.realmSet$sort(realmObjectProxy.realmGet$sort());
        standaloneObjectProxy.realmSet$optioalType(realmObjectProxy.realmGet$optioalType());

        // Deep copy of symbol_pairs
        if (currentDepth == maxDepth) {
            // At the limit the list becomes null, not empty.
            standaloneObjectProxy.realmSet$symbol_pairs(null);
        } else {
            RealmList<RealmString> managedsymbol_pairsList = realmObjectProxy.realmGet$symbol_pairs();
            RealmList<RealmString> standalonesymbol_pairsList = new RealmList<RealmString>();
            // The new list is attached before it is filled. Elements come from the target proxy's
            // createDetachedCopy at nextDepth, sharing the same cache.
            standaloneObjectProxy.realmSet$symbol_pairs(standalonesymbol_pairsList);
            int nextDepth = currentDepth + 1;
            int size = managedsymbol_pairsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedsymbol_pairsList.get(i), nextDepth, maxDepth, cache);
                standalonesymbol_pairsList.add(item);
            }
        }

        // Deep copy of ban_symbol_pairs
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$ban_symbol_pairs(null);
        } else {
            // ban_symbol_pairs elements are detached through SymbolPairRealmProxy; the three other
            // lists use RealmStringRealmProxy.
            RealmList<SymbolPair> manageban_symbol_pairsList = realmObjectProxy.realmGet$ban_symbol_pairs();
            RealmList<SymbolPair> standaloneban_symbol_pairsList = new RealmList<SymbolPair>();
            standaloneObjectProxy.realmSet$ban_symbol_pairs(standaloneban_symbol_pairsList);
            int nextDepth = currentDepth + 1;
            int size = manageban_symbol_pairsList.size();
            for (int i = 0; i < size; i++) {
                SymbolPair item = SymbolPairRealmProxy.createDetachedCopy(manageban_symbol_pairsList.get(i), nextDepth, maxDepth, cache);
                standaloneban_symbol_pairsList.add(item);
            }
        }

        // Deep copy of base_currencies
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$base_currencies(null);
        } else {
            RealmList<RealmString> managedbase_currenciesList = realmObjectProxy.realmGet$base_currencies();
            RealmList<RealmString> standalonebase_currenciesList = new RealmList<RealmString>();
            standaloneObjectProxy.realmSet$base_currencies(standalonebase_currenciesList);
            int nextDepth = currentDepth + 1;
            int size = managedbase_currenciesList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedbase_currenciesList.get(i), nextDepth, maxDepth, cache);
                standalonebase_currenciesList.add(item);
            }
        }

        // Deep copy of coinList
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$coinList(null);
        } else {
            RealmList<RealmString> managedcoinListList = realmObjectProxy.realmGet$coinList();
            RealmList<RealmString> standalonecoinListList = new RealmList<RealmString>();
            standaloneObjectProxy.realmSet$coinList(standalonecoinListList);
            int nextDepth = currentDepth + 1;
            int size = managedcoinListList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedcoinListList.get(i), nextDepth, maxDepth, cache);
                standalonecoinListList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values. Scalars are copied as they are,
     * nulls included. Each list is cleared and then refilled, reusing cached targets or passing
     * the rest through the target proxy's copyOrUpdate with update forced on.
     */
    static ExchangeInfo update(Realm realm, ExchangeInfo realmObject, ExchangeInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ExchangeInfoRealmProxyInterface realmObjectTarget = (ExchangeInfoRealmProxyInterface) realmObject;
        ExchangeInfoRealmProxyInterface realmObjectSource = (ExchangeInfoRealmProxyInterface) newObject;

        // rejecting primary key field 'name' because it's already set.

        realmObjectTarget.realmSet$display_name(realmObjectSource.realmGet$display_name());
        // sort and optioalType overwrite the row even when the source value is null.
        realmObjectTarget.realmSet$sort(realmObjectSource.realmGet$sort());
        realmObjectTarget.realmSet$optioalType(realmObjectSource.realmGet$optioalType());

        // Deep copy of symbol_pairs
        RealmList<RealmString> symbol_pairsList = realmObjectSource.realmGet$symbol_pairs();
        RealmList<RealmString> symbol_pairsRealmList = realmObjectTarget.realmGet$symbol_pairs();
        // Clearing happens even when the source list is null, so a null source leaves the stored
        // list empty.
        symbol_pairsRealmList.clear();
        if (symbol_pairsList != null) {
            for (int i = 0; i < symbol_pairsList.size(); i++) {
                RealmString item = symbol_pairsList.get(i);
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    symbol_pairsRealmList.add(cacheitem);
                } else {
                    // update is passed as true here, regardless of the flag the outer copyOrUpdate
                    // call received.
                    symbol_pairsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, symbol_pairsList.get(i), true, cache));
                }
            }
        }

        // Deep copy of ban_symbol_pairs
        RealmList<SymbolPair> ban_symbol_pairsList = realmObjectSource.realmGet$ban_symbol_pairs();
        RealmList<SymbolPair> ban_symbol_pairsRealmList = realmObjectTarget.realmGet$ban_symbol_pairs();
        ban_symbol_pairsRealmList.clear();
        if (ban_symbol_pairsList != null) {
            for (int i = 0; i < ban_symbol_pairsList.size(); i++) {
                SymbolPair item = ban_symbol_pairsList.get(i);
                SymbolPair cacheitem = (SymbolPair) cache.get(item);
                if (cacheitem != null) {
                    ban_symbol_pairsRealmList.add(cacheitem);
                } else {
                    ban_symbol_pairsRealmList.add(SymbolPairRealmProxy.copyOrUpdate(realm, ban_symbol_pairsList.get(i), true, cache));
                }
            }
        }

        // Deep copy of base_currencies
        RealmList<RealmString> base_currenciesList = realmObjectSource.realmGet$base_currencies();
        RealmList<RealmString> base_currenciesRealmList = realmObjectTarget.realmGet$base_currencies();
        base_currenciesRealmList.clear();
        if (base_currenciesList != null) {
            for (int i = 0; i < base_currenciesList.size(); i++) {
                RealmString item = base_currenciesList.get(i);
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    base_currenciesRealmList.add(cacheitem);
                } else {
                    base_currenciesRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, base_currenciesList.get(i), true, cache));
                }
            }
        }

        // Deep copy of coinList
        RealmList<RealmString> coinListList = realmObjectSource.realmGet$coinList();
        RealmList<RealmString> coinListRealmList = realmObjectTarget.realmGet$coinList();
        coinListRealmList.clear();
        if (coinListList != null) {
            for (int i = 0; i < coinListList.size(); i++) {
                RealmString item = coinListList.get(i);
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    coinListRealmList.add(cacheitem);
                } else {
                    coinListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, coinListList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding so the static helpers can compare Realms and read the row indices of
        // other proxies.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, the table name and the row index, which are the three values
        // equals compares, so equal proxies hash alike. The index is folded into an int by XOR-ing
        // its two halves: for example, index 4294967299 gives 4294967299 ^ 1 = 4294967298, whose
        // int cast is 2.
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
        // Classes must match exactly, so a plain unmanaged ExchangeInfo never equals a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ExchangeInfoRealmProxy aExchangeInfo = (ExchangeInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExchangeInfo.proxyState.getRealm$realm().getPath();
        // Null paths are handled, so two null paths count as equal and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExchangeInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity, not field content, decides equality: two proxies for the same row compare
        // equal even if their cached list wrappers differ.
        if (proxyState.getRow$realm().getIndex() != aExchangeInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
