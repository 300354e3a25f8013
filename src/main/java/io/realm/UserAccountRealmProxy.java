/*
 * Binds the UserAccount model to a Realm table named class_UserAccount: each proxy reads and
 * writes its fields directly in a database row, finding cells through the column indices held in
 * UserAccountColumnInfo. Static helpers cover the rest of the object's life: creating and
 * validating the schema, building objects from JSON, copying unmanaged objects in (copyOrUpdate,
 * copy, update), bulk writes through native table pointers, and detaching managed objects back
 * into plain ones. Rows are matched by the userId primary key, which may be null. The assetsDatas
 * link list points at AssetsBalance rows, so most paths recurse into AssetsBalanceRealmProxy and
 * share one identity cache with it. A proxy takes its realm and row from the thread-local object
 * context; callers here fill that context just before constructing a proxy and clear it in a
 * finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cc.block.one.entity.AssetsBalance;
import cc.block.one.entity.UserAccount;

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

public class UserAccountRealmProxy extends UserAccount
        implements RealmObjectProxy, UserAccountRealmProxyInterface {

    /**
     * Holds the column position of each of the 11 persisted fields, resolved once per table, so
     * accessors can address cells by number instead of by name. The same numbers are also
     * registered as a name-to-index map for lookups by field name.
     */
    static final class UserAccountColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each value is a column position in class_UserAccount for the table it was read from;
         * copyColumnInfoFrom overwrites all of them in place from another instance.
         */
        public long userIdIndex;
        public long totalAssetsIndex;
        public long frozenAssetsIndex;
        public long netAssetsIndex;
        public long totalAssets_BTCIndex;
        public long frozenAssets_BTCIndex;
        public long netAssets_BTCIndex;
        public long totalAssets_USDIndex;
        public long frozenAssets_USDIndex;
        public long netAssets_USDIndex;
        public long assetsDatasIndex;

        /**
         * Resolves every field by name through getValidColumnIndex, passing the file path and
         * class name along with the table. An initial capacity of 11 rounds up to 16 buckets,
         * whose resize threshold of 12 holds all 11 entries without rehashing.
         */
        UserAccountColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.userIdIndex = getValidColumnIndex(path, table, "UserAccount", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.totalAssetsIndex = getValidColumnIndex(path, table, "UserAccount", "totalAssets");
            indicesMap.put("totalAssets", this.totalAssetsIndex);
            this.frozenAssetsIndex = getValidColumnIndex(path, table, "UserAccount", "frozenAssets");
            indicesMap.put("frozenAssets", this.frozenAssetsIndex);
            this.netAssetsIndex = getValidColumnIndex(path, table, "UserAccount", "netAssets");
            indicesMap.put("netAssets", this.netAssetsIndex);
            this.totalAssets_BTCIndex = getValidColumnIndex(path, table, "UserAccount", "totalAssets_BTC");
            indicesMap.put("totalAssets_BTC", this.totalAssets_BTCIndex);
            this.frozenAssets_BTCIndex = getValidColumnIndex(path, table, "UserAccount", "frozenAssets_BTC");
            indicesMap.put("frozenAssets_BTC", this.frozenAssets_BTCIndex);
            this.netAssets_BTCIndex = getValidColumnIndex(path, table, "UserAccount", "netAssets_BTC");
            indicesMap.put("netAssets_BTC", this.netAssets_BTCIndex);
            this.totalAssets_USDIndex = getValidColumnIndex(path, table, "UserAccount", "totalAssets_USD");
            indicesMap.put("totalAssets_USD", this.totalAssets_USDIndex);
            this.frozenAssets_USDIndex = getValidColumnIndex(path, table, "UserAccount", "frozenAssets_USD");
            indicesMap.put("frozenAssets_USD", this.frozenAssets_USDIndex);
            this.netAssets_USDIndex = getValidColumnIndex(path, table, "UserAccount", "netAssets_USD");
            indicesMap.put("netAssets_USD", this.netAssets_USDIndex);
            this.assetsDatasIndex = getValidColumnIndex(path, table, "UserAccount", "assetsDatas");
            indicesMap.put("assetsDatas", this.assetsDatasIndex);

            // The map is registered only after every index field has been assigned, so the fields
            // and the map carry the same numbers.
            setIndicesMap(indicesMap);
        }

        /**
         * The cast requires other to be a UserAccountColumnInfo; passing any other ColumnInfo
         * subclass throws ClassCastException before any field changes. All 11 indices and the
         * indices map are then taken from other.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UserAccountColumnInfo otherInfo = (UserAccountColumnInfo) other;
            this.userIdIndex = otherInfo.userIdIndex;
            this.totalAssetsIndex = otherInfo.totalAssetsIndex;
            this.frozenAssetsIndex = otherInfo.frozenAssetsIndex;
            this.netAssetsIndex = otherInfo.netAssetsIndex;
            this.totalAssets_BTCIndex = otherInfo.totalAssets_BTCIndex;
            this.frozenAssets_BTCIndex = otherInfo.frozenAssets_BTCIndex;
            this.netAssets_BTCIndex = otherInfo.netAssets_BTCIndex;
            this.totalAssets_USDIndex = otherInfo.totalAssets_USDIndex;
            this.frozenAssets_USDIndex = otherInfo.frozenAssets_USDIndex;
            this.netAssets_USDIndex = otherInfo.netAssets_USDIndex;
            this.assetsDatasIndex = otherInfo.assetsDatasIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of ColumnInfo's clone to this type so callers get a
         * UserAccountColumnInfo without casting.
         */
        @Override
        public final UserAccountColumnInfo clone() {
            return (UserAccountColumnInfo) super.clone();
        }

    }
    /**
     * Assigned by realm$injectObjectContext from the object context; every accessor reads its
     * column number from here.
     */
    private UserAccountColumnInfo columnInfo;
    /**
     * Remains null until realm$injectObjectContext runs, and that null is what the method tests to
     * decide whether binding still needs to happen.
     */
    private ProxyState<UserAccount> proxyState;
    /**
     * Cached wrapper around this row's AssetsBalance link list, built by the first
     * realmGet$assetsDatas call and handed back unchanged on later calls.
     */
    private RealmList<AssetsBalance> assetsDatasRealmList;

    /**
     * Field names in the same order as the columns declared in createRealmObjectSchema and counted
     * in validateTable. The list is wrapped unmodifiable, so getFieldNames can return the shared
     * instance and any add or remove by a caller throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("totalAssets");
        fieldNames.add("frozenAssets");
        fieldNames.add("netAssets");
        fieldNames.add("totalAssets_BTC");
        fieldNames.add("frozenAssets_BTC");
        fieldNames.add("netAssets_BTC");
        fieldNames.add("totalAssets_USD");
        fieldNames.add("frozenAssets_USD");
        fieldNames.add("netAssets_USD");
        fieldNames.add("assetsDatas");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Reachable only inside this package. The body dereferences proxyState, so the object context
     * must already have been injected. Until setConstructionFinished runs, the setters take their
     * construction-time path.
     */
    UserAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded field names out of the
     * thread-local context into a new ProxyState. Because of the early return, a second call does
     * nothing and the proxy stays bound to the row it first received.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones set by the code on this
        // thread just before this proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserAccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserAccount>(this);
        // The row and the realm together locate the data; all later getters and setters go through
        // these two.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row or drop
        // the value; see realmSet$totalAssets.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // realmSet$assetsDatas consults this set while the proxy is still under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls checkIfValid on the realm before reading, so an invalid realm fails there and the row
     * is never touched. The cell is then read by its cached column number.
     */
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * While the proxy is under construction this call does nothing: the key value is supplied when
     * the row is created, because both createObjectInternal and addEmptyRowWithPrimaryKey receive
     * it. After construction, any call throws RealmException after checkIfValid, whatever the
     * value, including the one already stored.
     */
    public void realmSet$userId(String value) {
        // The primary key of an existing object cannot be changed
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the totalAssets cell of the bound row after the realm validity check, the same pattern
     * as every string getter in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalAssets() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalAssetsIndex);
    }

    /**
     * Has two paths. During construction the value is written only when the context accepts
     * default values. With acceptDefault false, as when copyOrUpdate or
     * createOrUpdateUsingJsonObject binds an existing row, a value set while the object is being
     * built is dropped instead of overwriting stored data. After construction the realm is checked
     * and the cell is set through the row.
     */
    public void realmSet$totalAssets(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the row's table using the row index, not
            // through the row object as the managed path below does.
            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit null cell; this relies on the column being nullable,
            // which validateTable requires for every amount field.
            if (value == null) {
                row.getTable().setNull(columnInfo.totalAssetsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalAssetsIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The validity check belongs only to the managed path; the construction path above writes
        // without it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalAssetsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalAssetsIndex, value);
    }

    /**
     * Reads frozenAssets from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$frozenAssets() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.frozenAssetsIndex);
    }

    /**
     * Same construction-time and managed paths as realmSet$totalAssets, applied to
     * frozenAssetsIndex.
     */
    public void realmSet$frozenAssets(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frozenAssetsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.frozenAssetsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frozenAssetsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.frozenAssetsIndex, value);
    }

    /**
     * Reads netAssets from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$netAssets() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.netAssetsIndex);
    }

    /**
     * Same two-path write as realmSet$totalAssets, for netAssetsIndex; a dropped construction-time
     * value leaves the stored cell as it was.
     */
    public void realmSet$netAssets(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.netAssetsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.netAssetsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.netAssetsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.netAssetsIndex, value);
    }

    /**
     * Reads totalAssets_BTC after checking the realm; the column is a nullable string like the
     * other amount fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalAssets_BTC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalAssets_BTCIndex);
    }

    /**
     * Writes totalAssets_BTC through the same construction-time and managed branches as
     * realmSet$totalAssets.
     */
    public void realmSet$totalAssets_BTC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalAssets_BTCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalAssets_BTCIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalAssets_BTCIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalAssets_BTCIndex, value);
    }

    /**
     * Reads frozenAssets_BTC from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$frozenAssets_BTC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.frozenAssets_BTCIndex);
    }

    /**
     * Writes frozenAssets_BTC; during construction the write happens only when the context accepts
     * default values.
     */
    public void realmSet$frozenAssets_BTC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frozenAssets_BTCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.frozenAssets_BTCIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frozenAssets_BTCIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.frozenAssets_BTCIndex, value);
    }

    /**
     * Reads netAssets_BTC from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$netAssets_BTC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.netAssets_BTCIndex);
    }

    /**
     * Writes netAssets_BTC using the same rules as realmSet$totalAssets, with null stored as an
     * explicit null cell.
     */
    public void realmSet$netAssets_BTC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.netAssets_BTCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.netAssets_BTCIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.netAssets_BTCIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.netAssets_BTCIndex, value);
    }

    /**
     * Reads totalAssets_USD from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalAssets_USD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalAssets_USDIndex);
    }

    /**
     * Writes totalAssets_USD through the shared two-path pattern; after construction, checkIfValid
     * runs before the cell changes.
     */
    public void realmSet$totalAssets_USD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalAssets_USDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalAssets_USDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalAssets_USDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalAssets_USDIndex, value);
    }

    /**
     * Reads frozenAssets_USD from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$frozenAssets_USD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.frozenAssets_USDIndex);
    }

    /**
     * Writes frozenAssets_USD; a construction-time value is dropped when acceptDefault is false.
     */
    public void realmSet$frozenAssets_USD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frozenAssets_USDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.frozenAssets_USDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frozenAssets_USDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.frozenAssets_USDIndex, value);
    }

    /**
     * Reads netAssets_USD from the bound row after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$netAssets_USD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.netAssets_USDIndex);
    }

    /**
     * Writes netAssets_USD with the same construction-time and managed handling as the other eight
     * amount setters.
     */
    public void realmSet$netAssets_USD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.netAssets_USDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.netAssets_USDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.netAssets_USDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.netAssets_USDIndex, value);
    }

    /**
     * The realm check runs even when the cached list is returned. After the first call, every
     * caller gets the same RealmList instance over this row's links, so they share one view of it.
     */
    public RealmList<AssetsBalance> realmGet$assetsDatas() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (assetsDatasRealmList != null) {
            return assetsDatasRealmList;
        } else {
            // The list is built over the row's LinkView for the assetsDatas column, together with
            // the element class and the realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.assetsDatasIndex);
            assetsDatasRealmList = new RealmList<AssetsBalance>(AssetsBalance.class, linkView, proxyState.getRealm$realm());
            return assetsDatasRealmList;
        }
    }

    /**
     * Replaces the row's links with the elements of value. During construction it may first turn
     * an unmanaged list into managed objects. After construction, elements must already be managed
     * objects of this same realm.
     */
    public void realmSet$assetsDatas(RealmList<AssetsBalance> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the object context lists assetsDatas as excluded.
            // createOrUpdateUsingJsonObject excludes it whenever its JSON carries that key, so the
            // list filled from JSON afterwards is not preceded by a construction-time write.
            if (proxyState.getExcludeFields$realm().contains("assetsDatas")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list: null items and already-managed items
            // are kept as they are, and every other item is replaced by the result of copyToRealm
            // on this realm. Only value is repointed; the caller's list object is not altered.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AssetsBalance> original = value;
                value = new RealmList<AssetsBalance>();
                for (AssetsBalance item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths continue here. The existing links are cleared before any element is checked,
        // so a null value leaves the list empty, and an element rejected midway leaves only the
        // links added before it.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.assetsDatasIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The cast to a list of RealmModel lets the loop use RealmObject.isManaged and isValid and
        // reach each element's proxy state.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // After construction nothing is copied, so an unmanaged or invalidated element throws
            // here instead.
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference, so an element from a different Realm instance is
            // rejected even when it was opened on the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is stored as the target row's index in the AssetsBalance table, taken from
            // the element's own proxy state.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the existing UserAccount schema unchanged when one is already present. Otherwise it
     * adds the ten string fields, then creates AssetsBalance on demand so that
     * realmSchema.get("AssetsBalance") has a class to return as the target of the list field.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserAccount")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserAccount");
            // The first two flags are true only for userId, which matches validateTable's checks
            // for a primary key and a search index on that column; all eleven fields are added
            // without the last flag.
            realmObjectSchema.add("userId", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("totalAssets", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("frozenAssets", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("netAssets", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("totalAssets_BTC", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("frozenAssets_BTC", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("netAssets_BTC", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("totalAssets_USD", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("frozenAssets_USD", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("netAssets_USD", RealmFieldType.STRING, false, false, false);
            // The AssetsBalance class has to exist before assetsDatas is added, because the list
            // field takes the target's schema object as an argument.
            if (!realmSchema.contains("AssetsBalance")) {
                AssetsBalanceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("assetsDatas", RealmFieldType.LIST, realmSchema.get("AssetsBalance"));
            return realmObjectSchema;
        }
        return realmSchema.get("UserAccount");
    }

    /**
     * Compares an existing file's class_UserAccount table with this model and returns the resolved
     * column indices. Every mismatch throws RealmMigrationNeededException carrying the file path.
     * The checks run in a fixed order: table presence, column count, primary key, per-field
     * presence, type and nullability, and finally the link target of assetsDatas.
     */
    public static UserAccountColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserAccount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserAccount' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserAccount");
        final long columnCount = table.getColumnCount();
        // Exactly 11 columns are expected. For example, 10 columns throw at once. With 12 columns
        // and allowExtraColumns true, a debug line is logged and validation continues; with
        // allowExtraColumns false it throws.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of the columns the file actually has, so the later checks can
        // tell a missing field from one of the wrong type. Extra columns stay in the map unused.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here because the primary-key check below compares the table's key
        // column with userIdIndex.
        final UserAccountColumnInfo columnInfo = new UserAccountColumnInfo(sharedRealm.getPath(), table);

        // Fails when the table has no primary key at all, or when the key sits on another column;
        // in that second case the message names the column that holds the key now.
        if (table.hasPrimaryKey() == false) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.userIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
            }
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // userId must be nullable in the file, in line with the rest of this class, which looks up
        // a null key with findFirstNull.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also carry a search index; a file without one fails here even when
        // its type and nullability match.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each of the nine amount fields gets the same three checks in turn: present, of type
        // STRING, and nullable.
        if (!columnTypes.containsKey("totalAssets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalAssets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalAssets") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'totalAssets' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.totalAssetsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalAssets' is required. Either set @Required to field 'totalAssets' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("frozenAssets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'frozenAssets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frozenAssets") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'frozenAssets' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.frozenAssetsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'frozenAssets' is required. Either set @Required to field 'frozenAssets' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("netAssets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'netAssets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("netAssets") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'netAssets' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.netAssetsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'netAssets' is required. Either set @Required to field 'netAssets' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalAssets_BTC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalAssets_BTC' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalAssets_BTC") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'totalAssets_BTC' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.totalAssets_BTCIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalAssets_BTC' is required. Either set @Required to field 'totalAssets_BTC' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("frozenAssets_BTC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'frozenAssets_BTC' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frozenAssets_BTC") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'frozenAssets_BTC' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.frozenAssets_BTCIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'frozenAssets_BTC' is required. Either set @Required to field 'frozenAssets_BTC' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("netAssets_BTC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'netAssets_BTC' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("netAssets_BTC") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'netAssets_BTC' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.netAssets_BTCIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'netAssets_BTC' is required. Either set @Required to field 'netAssets_BTC' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalAssets_USD")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalAssets_USD' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalAssets_USD") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'totalAssets_USD' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.totalAssets_USDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalAssets_USD' is required. Either set @Required to field 'totalAssets_USD' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("frozenAssets_USD")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'frozenAssets_USD' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frozenAssets_USD") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'frozenAssets_USD' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.frozenAssets_USDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'frozenAssets_USD' is required. Either set @Required to field 'frozenAssets_USD' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("netAssets_USD")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'netAssets_USD' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("netAssets_USD") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'netAssets_USD' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.netAssets_USDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'netAssets_USD' is required. Either set @Required to field 'netAssets_USD' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field is checked for presence and LIST type; its target must then exist as
        // class_AssetsBalance.
        if (!columnTypes.containsKey("assetsDatas")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'assetsDatas'");
        }
        if (columnTypes.get("assetsDatas") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AssetsBalance' for field 'assetsDatas'");
        }
        if (!sharedRealm.hasTable("class_AssetsBalance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AssetsBalance' for field 'assetsDatas'");
        }
        Table table_1 = sharedRealm.getTable("class_AssetsBalance");
        // The link target recorded in the UserAccount table is compared with the AssetsBalance
        // table through hasSameSchema; a mismatch throws with both table names in the message.
        if (!table.getLinkTarget(columnInfo.assetsDatasIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'assetsDatas': '" + table.getLinkTarget(columnInfo.assetsDatasIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        // Reached only when every check above has passed.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block, the same instance on every
     * call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Uses an existing row whose userId matches the JSON, but only when update is true; otherwise
     * it creates a new row keyed by the JSON userId. It then applies every field the JSON
     * contains. A key that is absent leaves its field untouched, and a key holding JSON null sets
     * the field to null. Example: update true, the JSON userId and netAssets null, a row with that
     * userId exists; only netAssets changes, to null.
     */
    @SuppressWarnings("cast")
    public static UserAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for one entry because assetsDatas is the only name that can be added to it.
        final List<String> excludeFields = new ArrayList<String>(1);
        UserAccountRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserAccount.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so JSON
            // without userId looks up the row whose key is null.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("userId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just long enough for the proxy constructor to pick it up.
                // acceptDefault is false and no fields are excluded. The finally block clears it
                // even when construction fails, so no row is left behind for the next proxy on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserAccount.class), false, Collections.<String> emptyList());
                    obj = new io.realm.UserAccountRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Unlike the lookup above, creation
        // requires userId to be present as a key; a JSON null creates a row with a null key.
        if (obj == null) {
            if (json.has("assetsDatas")) {
                // Excluding the list keeps the construction-time setter from writing it, because
                // the JSON loop further down fills it.
                excludeFields.add("assetsDatas");
            }
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    obj = (io.realm.UserAccountRealmProxy) realm.createObjectInternal(UserAccount.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.UserAccountRealmProxy) realm.createObjectInternal(UserAccount.class, json.getString("userId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }
        // From here the same steps run for a found row and for a new one; construction has
        // finished, so every setter below takes its managed path.
        if (json.has("totalAssets")) {
            if (json.isNull("totalAssets")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets((String) json.getString("totalAssets"));
            }
        }
        if (json.has("frozenAssets")) {
            if (json.isNull("frozenAssets")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets((String) json.getString("frozenAssets"));
            }
        }
        if (json.has("netAssets")) {
            if (json.isNull("netAssets")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets((String) json.getString("netAssets"));
            }
        }
        if (json.has("totalAssets_BTC")) {
            if (json.isNull("totalAssets_BTC")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_BTC(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_BTC((String) json.getString("totalAssets_BTC"));
            }
        }
        if (json.has("frozenAssets_BTC")) {
            if (json.isNull("frozenAssets_BTC")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_BTC(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_BTC((String) json.getString("frozenAssets_BTC"));
            }
        }
        if (json.has("netAssets_BTC")) {
            if (json.isNull("netAssets_BTC")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_BTC(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_BTC((String) json.getString("netAssets_BTC"));
            }
        }
        if (json.has("totalAssets_USD")) {
            if (json.isNull("totalAssets_USD")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_USD(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_USD((String) json.getString("totalAssets_USD"));
            }
        }
        if (json.has("frozenAssets_USD")) {
            if (json.isNull("frozenAssets_USD")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_USD(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_USD((String) json.getString("frozenAssets_USD"));
            }
        }
        if (json.has("netAssets_USD")) {
            if (json.isNull("netAssets_USD")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_USD(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_USD((String) json.getString("netAssets_USD"));
            }
        }
        // A present array replaces the list's contents. The list is cleared, then each element is
        // created or updated through AssetsBalanceRealmProxy with the same update flag and
        // appended in array order; an empty array leaves the list empty.
        if (json.has("assetsDatas")) {
            if (json.isNull("assetsDatas")) {
                ((UserAccountRealmProxyInterface) obj).realmSet$assetsDatas(null);
            } else {
                ((UserAccountRealmProxyInterface) obj).realmGet$assetsDatas().clear();
                JSONArray array = json.getJSONArray("assetsDatas");
                // Each array element must be a JSON object; getJSONObject throws JSONException for
                // anything else, after the earlier fields have already been written.
                for (int i = 0; i < array.length(); i++) {
                    AssetsBalance item = AssetsBalanceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserAccountRealmProxyInterface) obj).realmGet$assetsDatas().add(item);
                }
            }
        }
        // The object returned is a managed proxy in both paths, bound either to the row that was
        // found or to the one createObjectInternal made.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged UserAccount, then hands it to
     * copyToRealm, so nothing is written until the whole object has been parsed. This method never
     * looks up an existing row with the same key. JsonReader is available from API 11, which is
     * the level targeted here.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static UserAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain UserAccount collects the values; it is not bound to any row until copyToRealm at
        // the end.
        final UserAccount obj = new UserAccount();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For each known key, a JSON null is consumed with skipValue before the setter
            // receives null, because the reader has to move past every value it peeks at.
            if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
                // The key counts as seen even when its value was null, so an object whose userId
                // is JSON null passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("totalAssets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets((String) reader.nextString());
                }
            } else if (name.equals("frozenAssets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets((String) reader.nextString());
                }
            } else if (name.equals("netAssets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets((String) reader.nextString());
                }
            } else if (name.equals("totalAssets_BTC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_BTC(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_BTC((String) reader.nextString());
                }
            } else if (name.equals("frozenAssets_BTC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_BTC(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_BTC((String) reader.nextString());
                }
            } else if (name.equals("netAssets_BTC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_BTC(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_BTC((String) reader.nextString());
                }
            } else if (name.equals("totalAssets_USD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_USD(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$totalAssets_USD((String) reader.nextString());
                }
            } else if (name.equals("frozenAssets_USD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_USD(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$frozenAssets_USD((String) reader.nextString());
                }
            } else if (name.equals("netAssets_USD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_USD(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$netAssets_USD((String) reader.nextString());
                }
            } else if (name.equals("assetsDatas")) {
                // A JSON null clears the list to null. An array installs a new list first, then
                // each element is parsed by AssetsBalanceRealmProxy.createUsingJsonStream on the
                // same reader, which must consume exactly one element so that beginArray and
                // endArray stay paired.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserAccountRealmProxyInterface) obj).realmSet$assetsDatas(null);
                } else {
                    ((UserAccountRealmProxyInterface) obj).realmSet$assetsDatas(new RealmList<AssetsBalance>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AssetsBalance item = AssetsBalanceRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserAccountRealmProxyInterface) obj).realmGet$assetsDatas().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so the reader is already past the closing brace
        // when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // The result is the managed copy from copyToRealm, not the temporary object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed UserAccount for object. It refuses objects from other threads, passes
     * through objects already in a Realm on the same file, and returns cached results. Otherwise,
     * when update is true and a row holds the same userId, that row is overwritten through update;
     * in every other case a new row is created through copy.
     */
    public static UserAccount copyOrUpdate(Realm realm, UserAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed by a Realm on a different thread is refused outright, before any cache
        // lookup or key search.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm on the same file is returned as it is; nothing is
        // copied or updated, even when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reached twice through links is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserAccount) cachedRealmObject;
        }

        UserAccount realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row holds the key.
        // Example: update true and a userId that is not in the table gives NO_MATCH, so copy runs
        // and creates a new row with that key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserAccount.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((UserAccountRealmProxyInterface) object).realmGet$userId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The existing row is bound with acceptDefault false, so building the proxy
                    // cannot overwrite stored values. It goes into the cache before update runs,
                    // so a link that reaches object again during the recursion gets this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserAccount.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.UserAccountRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites the bound row with the source values and returns the same proxy.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with userId set at creation time. The new object is registered in the
     * cache before the list is copied, so if object is reached again during the AssetsBalance
     * recursion, the lookup returns this row instead of making a second one.
     */
    public static UserAccount copy(Realm realm, UserAccount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserAccount) cachedRealmObject;
        } else {
            UserAccount realmObject = realm.createObjectInternal(UserAccount.class, ((UserAccountRealmProxyInterface) newObject).realmGet$userId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            UserAccountRealmProxyInterface realmObjectSource = (UserAccountRealmProxyInterface) newObject;
            UserAccountRealmProxyInterface realmObjectCopy = (UserAccountRealmProxyInterface) realmObject;

            // The nine amount fields are copied one by one from source to target; after
            // construction these setters take their managed path.
            realmObjectCopy.realmSet$totalAssets(realmObjectSource.realmGet$totalAssets());
            realmObjectCopy.realmSet$frozenAssets(realmObjectSource.realmGet$frozenAssets());
            realmObjectCopy.realmSet$netAssets(realmObjectSource.realmGet$netAssets());
            realmObjectCopy.realmSet$totalAssets_BTC(realmObjectSource.realmGet$totalAssets_BTC());
            realmObjectCopy.realmSet$frozenAssets_BTC(realmObjectSource.realmGet$frozenAssets_BTC());
            realmObjectCopy.realmSet$netAssets_BTC(realmObjectSource.realmGet$netAssets_BTC());
            realmObjectCopy.realmSet$totalAssets_USD(realmObjectSource.realmGet$totalAssets_USD());
            realmObjectCopy.realmSet$frozenAssets_USD(realmObjectSource.realmGet$frozenAssets_USD());
            realmObjectCopy.realmSet$netAssets_USD(realmObjectSource.realmGet$netAssets_USD());

            // The list is appended to without clearing, since the row was just created. Items
            // already in the cache are linked directly, and the rest go through
            // AssetsBalanceRealmProxy.copyOrUpdate with the caller's update flag, keeping the
            // source order.
            RealmList<AssetsBalance> assetsDatasList = realmObjectSource.realmGet$assetsDatas();
            if (assetsDatasList != null) {
                RealmList<AssetsBalance> assetsDatasRealmList = realmObjectCopy.realmGet$assetsDatas();
                for (int i = 0; i < assetsDatasList.size(); i++) {
                    AssetsBalance assetsDatasItem = assetsDatasList.get(i);
                    AssetsBalance cacheassetsDatas = (AssetsBalance) cache.get(assetsDatasItem);
                    if (cacheassetsDatas != null) {
                        assetsDatasRealmList.add(cacheassetsDatas);
                    } else {
                        assetsDatasRealmList.add(AssetsBalanceRealmProxy.copyOrUpdate(realm, assetsDatasList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object directly into the table through native calls, without creating a proxy,
     * and returns its row index. An object managed by a Realm on the same file just returns its
     * current index. An existing row with the same key throws through
     * throwDuplicatePrimaryKeyException. Null fields are skipped, leaving those cells as
     * addEmptyRowWithPrimaryKey created them.
     */
    public static long insert(Realm realm, UserAccount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserAccount.class);
        // The native pointer, the column info and the key column are fetched once and reused for
        // every write below.
        long tableNativePtr = table.getNativeTablePointer();
        UserAccountColumnInfo columnInfo = (UserAccountColumnInfo) realm.schema.getColumnInfo(UserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserAccountRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched for with findFirstNull, because a null userId is a valid key
        // here.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the list is written, so a link that reaches this object
        // again during the AssetsBalance recursion resolves to this row.
        cache.put(object, rowIndex);
        UserAccountRealmProxyInterface userAccountRealmProxyInterface = (UserAccountRealmProxyInterface) object;
        String realmGet$totalAssets = userAccountRealmProxyInterface.realmGet$totalAssets();
        if (realmGet$totalAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, realmGet$totalAssets, false);
        }
        String realmGet$frozenAssets = userAccountRealmProxyInterface.realmGet$frozenAssets();
        if (realmGet$frozenAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, realmGet$frozenAssets, false);
        }
        String realmGet$netAssets = userAccountRealmProxyInterface.realmGet$netAssets();
        if (realmGet$netAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, realmGet$netAssets, false);
        }
        String realmGet$totalAssets_BTC = userAccountRealmProxyInterface.realmGet$totalAssets_BTC();
        if (realmGet$totalAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, realmGet$totalAssets_BTC, false);
        }
        String realmGet$frozenAssets_BTC = userAccountRealmProxyInterface.realmGet$frozenAssets_BTC();
        if (realmGet$frozenAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, realmGet$frozenAssets_BTC, false);
        }
        String realmGet$netAssets_BTC = userAccountRealmProxyInterface.realmGet$netAssets_BTC();
        if (realmGet$netAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, realmGet$netAssets_BTC, false);
        }
        String realmGet$totalAssets_USD = userAccountRealmProxyInterface.realmGet$totalAssets_USD();
        if (realmGet$totalAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, realmGet$totalAssets_USD, false);
        }
        String realmGet$frozenAssets_USD = userAccountRealmProxyInterface.realmGet$frozenAssets_USD();
        if (realmGet$frozenAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, realmGet$frozenAssets_USD, false);
        }
        String realmGet$netAssets_USD = userAccountRealmProxyInterface.realmGet$netAssets_USD();
        if (realmGet$netAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, realmGet$netAssets_USD, false);
        }

        // Appends only, since the row is new. Items already in the cache are linked by their
        // stored index; the rest are inserted first and linked by the index returned. A duplicated
        // item in the list is linked twice.
        RealmList<AssetsBalance> assetsDatasList = userAccountRealmProxyInterface.realmGet$assetsDatas();
        if (assetsDatasList != null) {
            long assetsDatasnativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.assetsDatasIndex, rowIndex);
            for (AssetsBalance assetsDatasItem : assetsDatasList) {
                Long cacheItemIndexassetsDatas = cache.get(assetsDatasItem);
                if (cacheItemIndexassetsDatas == null) {
                    cacheItemIndexassetsDatas = AssetsBalanceRealmProxy.insert(realm, assetsDatasItem, cache);
                }
                LinkView.nativeAdd(assetsDatasnativeLinkViewPtr, cacheItemIndexassetsDatas);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to every object from the iterator, but fetches the
     * table pointer, column info and key column once for the whole batch. Objects already in the
     * cache are skipped, so one passed twice is written once. Managed objects from the same file
     * are recorded with their current row and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserAccountColumnInfo columnInfo = (UserAccountColumnInfo) realm.schema.getColumnInfo(UserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserAccount object = null;
        while (objects.hasNext()) {
            object = (UserAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing row index lets later AssetsBalance links in this
                    // batch find it without writing it again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserAccountRealmProxyInterface) object).realmGet$userId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A duplicate key stops the loop at that object; objects earlier in the
                    // iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                UserAccountRealmProxyInterface userAccountRealmProxyInterface = (UserAccountRealmProxyInterface) object;
                String realmGet$totalAssets = userAccountRealmProxyInterface.realmGet$totalAssets();
                if (realmGet$totalAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, realmGet$totalAssets, false);
                }
                String realmGet$frozenAssets = userAccountRealmProxyInterface.realmGet$frozenAssets();
                if (realmGet$frozenAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, realmGet$frozenAssets, false);
                }
                String realmGet$netAssets = userAccountRealmProxyInterface.realmGet$netAssets();
                if (realmGet$netAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, realmGet$netAssets, false);
                }
                String realmGet$totalAssets_BTC = userAccountRealmProxyInterface.realmGet$totalAssets_BTC();
                if (realmGet$totalAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, realmGet$totalAssets_BTC, false);
                }
                String realmGet$frozenAssets_BTC = userAccountRealmProxyInterface.realmGet$frozenAssets_BTC();
                if (realmGet$frozenAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, realmGet$frozenAssets_BTC, false);
                }
                String realmGet$netAssets_BTC = userAccountRealmProxyInterface.realmGet$netAssets_BTC();
                if (realmGet$netAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, realmGet$netAssets_BTC, false);
                }
                String realmGet$totalAssets_USD = userAccountRealmProxyInterface.realmGet$totalAssets_USD();
                if (realmGet$totalAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, realmGet$totalAssets_USD, false);
                }
                String realmGet$frozenAssets_USD = userAccountRealmProxyInterface.realmGet$frozenAssets_USD();
                if (realmGet$frozenAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, realmGet$frozenAssets_USD, false);
                }
                String realmGet$netAssets_USD = userAccountRealmProxyInterface.realmGet$netAssets_USD();
                if (realmGet$netAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, realmGet$netAssets_USD, false);
                }

                RealmList<AssetsBalance> assetsDatasList = userAccountRealmProxyInterface.realmGet$assetsDatas();
                if (assetsDatasList != null) {
                    long assetsDatasnativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.assetsDatasIndex, rowIndex);
                    for (AssetsBalance assetsDatasItem : assetsDatasList) {
                        Long cacheItemIndexassetsDatas = cache.get(assetsDatasItem);
                        if (cacheItemIndexassetsDatas == null) {
                            cacheItemIndexassetsDatas = AssetsBalanceRealmProxy.insert(realm, assetsDatasItem, cache);
                        }
                        LinkView.nativeAdd(assetsDatasnativeLinkViewPtr, cacheItemIndexassetsDatas);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of raising an error. Every field is written, nulls included, so the row ends up holding
     * exactly the object's values. Example: a row whose netAssets is set, and an object with
     * netAssets null; the cell becomes null, where insert would have thrown on the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, UserAccount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserAccountColumnInfo columnInfo = (UserAccountColumnInfo) realm.schema.getColumnInfo(UserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserAccountRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is added only when the key is absent; otherwise the existing row index is kept and
        // all its columns are written below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        UserAccountRealmProxyInterface userAccountRealmProxyInterface = (UserAccountRealmProxyInterface) object;
        String realmGet$totalAssets = userAccountRealmProxyInterface.realmGet$totalAssets();
        if (realmGet$totalAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, realmGet$totalAssets, false);
        } else {
            // An explicit null clears any earlier value in the reused row, which insert has no
            // reason to do for a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, false);
        }
        String realmGet$frozenAssets = userAccountRealmProxyInterface.realmGet$frozenAssets();
        if (realmGet$frozenAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, realmGet$frozenAssets, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, false);
        }
        String realmGet$netAssets = userAccountRealmProxyInterface.realmGet$netAssets();
        if (realmGet$netAssets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, realmGet$netAssets, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, false);
        }
        String realmGet$totalAssets_BTC = userAccountRealmProxyInterface.realmGet$totalAssets_BTC();
        if (realmGet$totalAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, realmGet$totalAssets_BTC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, false);
        }
        String realmGet$frozenAssets_BTC = userAccountRealmProxyInterface.realmGet$frozenAssets_BTC();
        if (realmGet$frozenAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, realmGet$frozenAssets_BTC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, false);
        }
        String realmGet$netAssets_BTC = userAccountRealmProxyInterface.realmGet$netAssets_BTC();
        if (realmGet$netAssets_BTC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, realmGet$netAssets_BTC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, false);
        }
        String realmGet$totalAssets_USD = userAccountRealmProxyInterface.realmGet$totalAssets_USD();
        if (realmGet$totalAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, realmGet$totalAssets_USD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, false);
        }
        String realmGet$frozenAssets_USD = userAccountRealmProxyInterface.realmGet$frozenAssets_USD();
        if (realmGet$frozenAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, realmGet$frozenAssets_USD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, false);
        }
        String realmGet$netAssets_USD = userAccountRealmProxyInterface.realmGet$netAssets_USD();
        if (realmGet$netAssets_USD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, realmGet$netAssets_USD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, false);
        }

        // The link list is cleared before it is refilled, so an object with a null or empty list
        // leaves the row with no links. Items not already cached are written through
        // AssetsBalanceRealmProxy.insertOrUpdate and linked by the index it returns.
        long assetsDatasnativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.assetsDatasIndex, rowIndex);
        LinkView.nativeClear(assetsDatasnativeLinkViewPtr);
        RealmList<AssetsBalance> assetsDatasList = userAccountRealmProxyInterface.realmGet$assetsDatas();
        if (assetsDatasList != null) {
            for (AssetsBalance assetsDatasItem : assetsDatasList) {
                Long cacheItemIndexassetsDatas = cache.get(assetsDatasItem);
                if (cacheItemIndexassetsDatas == null) {
                    cacheItemIndexassetsDatas = AssetsBalanceRealmProxy.insertOrUpdate(realm, assetsDatasItem, cache);
                }
                LinkView.nativeAdd(assetsDatasnativeLinkViewPtr, cacheItemIndexassetsDatas);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table pointer and column info across all
     * objects, skips objects already in the cache, and records same-file managed objects with
     * their current row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserAccountColumnInfo columnInfo = (UserAccountColumnInfo) realm.schema.getColumnInfo(UserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserAccount object = null;
        while (objects.hasNext()) {
            object = (UserAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserAccountRealmProxyInterface) object).realmGet$userId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row is overwritten in place here, unlike the batch insert, which
                // throws for it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                UserAccountRealmProxyInterface userAccountRealmProxyInterface = (UserAccountRealmProxyInterface) object;
                String realmGet$totalAssets = userAccountRealmProxyInterface.realmGet$totalAssets();
                if (realmGet$totalAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, realmGet$totalAssets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalAssetsIndex, rowIndex, false);
                }
                String realmGet$frozenAssets = userAccountRealmProxyInterface.realmGet$frozenAssets();
                if (realmGet$frozenAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, realmGet$frozenAssets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssetsIndex, rowIndex, false);
                }
                String realmGet$netAssets = userAccountRealmProxyInterface.realmGet$netAssets();
                if (realmGet$netAssets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, realmGet$netAssets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netAssetsIndex, rowIndex, false);
                }
                String realmGet$totalAssets_BTC = userAccountRealmProxyInterface.realmGet$totalAssets_BTC();
                if (realmGet$totalAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, realmGet$totalAssets_BTC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalAssets_BTCIndex, rowIndex, false);
                }
                String realmGet$frozenAssets_BTC = userAccountRealmProxyInterface.realmGet$frozenAssets_BTC();
                if (realmGet$frozenAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, realmGet$frozenAssets_BTC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssets_BTCIndex, rowIndex, false);
                }
                String realmGet$netAssets_BTC = userAccountRealmProxyInterface.realmGet$netAssets_BTC();
                if (realmGet$netAssets_BTC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, realmGet$netAssets_BTC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netAssets_BTCIndex, rowIndex, false);
                }
                String realmGet$totalAssets_USD = userAccountRealmProxyInterface.realmGet$totalAssets_USD();
                if (realmGet$totalAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, realmGet$totalAssets_USD, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalAssets_USDIndex, rowIndex, false);
                }
                String realmGet$frozenAssets_USD = userAccountRealmProxyInterface.realmGet$frozenAssets_USD();
                if (realmGet$frozenAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, realmGet$frozenAssets_USD, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frozenAssets_USDIndex, rowIndex, false);
                }
                String realmGet$netAssets_USD = userAccountRealmProxyInterface.realmGet$netAssets_USD();
                if (realmGet$netAssets_USD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, realmGet$netAssets_USD, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netAssets_USDIndex, rowIndex, false);
                }

                // The row's links are cleared and rebuilt on every pass, whether the row is new or
                // reused.
                long assetsDatasnativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.assetsDatasIndex, rowIndex);
                LinkView.nativeClear(assetsDatasnativeLinkViewPtr);
                RealmList<AssetsBalance> assetsDatasList = userAccountRealmProxyInterface.realmGet$assetsDatas();
                if (assetsDatasList != null) {
                    for (AssetsBalance assetsDatasItem : assetsDatasList) {
                        Long cacheItemIndexassetsDatas = cache.get(assetsDatasItem);
                        if (cacheItemIndexassetsDatas == null) {
                            cacheItemIndexassetsDatas = AssetsBalanceRealmProxy.insertOrUpdate(realm, assetsDatasItem, cache);
                        }
                        LinkView.nativeAdd(assetsDatasnativeLinkViewPtr, cacheItemIndexassetsDatas);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged UserAccount from a managed one, following the links down to maxDepth.
     * Returns null when realmObject is null or currentDepth is past maxDepth. The cache tracks,
     * for each source object, the copy made and the smallest depth at which it was copied.
     */
    public static UserAccount createDetachedCopy(UserAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserAccount standaloneObject;
        if (cachedObject != null) {
            // A copy made at the same or a smaller depth already holds at least as much of the
            // graph, so it is reused as it is. Example: first reached at depth 2 with maxDepth 2,
            // it got a null list; reached again at depth 1, it is refilled below, its minDepth
            // drops to 1 and its list is copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserAccount)cachedObject.object;
            }
            standaloneObject = (UserAccount)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new UserAccount();
            // The cache entry is added before the fields are copied, so links that lead back to
            // this object during the recursion return this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        UserAccountRealmProxyInterface standaloneObjectProxy = (UserAccountRealmProxyInterface)standaloneObject;
        UserAccountRealmProxyInterface realmObjectProxy = (UserAccountRealmProxyInterface)realmObject;
        // The key is copied too; the target is a plain UserAccount, not a proxy under
        // construction, so the rule that realmSet$userId throws applies only to managed proxies.
        standaloneObjectProxy.realmSet$userId(realmObjectProxy.realmGet$userId());
        standaloneObjectProxy.realmSet$totalAssets(realmObjectProxy.realmGet$totalAssets());
        standaloneObjectProxy.realmSet$frozenAssets(realmObjectProxy.realmGet$frozenAssets());
        standaloneObjectProxy.realmSet$netAssets(realmObjectProxy.realmGet$netAssets());
        standaloneObjectProxy.realmSet$totalAssets_BTC(realmObjectProxy.realmGet$totalAssets_BTC());
        standaloneObjectProxy.realmSet$frozenAssets_BTC(realmObjectProxy.realmGet$frozenAssets_BTC());
        standaloneObjectProxy.realmSet$netAssets_BTC(realmObjectProxy.realmGet$netAssets_BTC());
        standaloneObjectProxy.realmSet$totalAssets_USD(realmObjectProxy.realmGet$totalAssets_USD());
        standaloneObjectProxy.realmSet$frozenAssets_USD(realmObjectProxy.realmGet$frozenAssets_USD());
        standaloneObjectProxy.realmSet$netAssets_USD(realmObjectProxy.realmGet$netAssets_USD());

        // Deep copy of assetsDatas
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$assetsDatas(null);
        } else {
            RealmList<AssetsBalance> manageduserAssets = realmObjectProxy.realmGet$assetsDatas();
            RealmList<AssetsBalance> standaloneuserAssets = new RealmList<AssetsBalance>();
            // The new list is attached before it is filled, so it is already visible on the copy
            // while the recursion runs.
            standaloneObjectProxy.realmSet$assetsDatas(standaloneuserAssets);
            int nextDepth = currentDepth + 1;
            // Reads the size once; the managed list is read by index, and each item is detached at
            // nextDepth with the same cache.
            int size = manageduserAssets.size();
            for (int i = 0; i < size; i++) {
                AssetsBalance item = AssetsBalanceRealmProxy.createDetachedCopy(manageduserAssets.get(i), nextDepth, maxDepth, cache);
                standaloneuserAssets.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites every non-key field of realmObject with the values from newObject; userId is left
     * alone because the row was found by that key. The list is cleared and rebuilt in source
     * order, using cached managed items where present and copyOrUpdate with update forced to true
     * for the rest.
     */
    static UserAccount update(Realm realm, UserAccount realmObject, UserAccount newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UserAccountRealmProxyInterface realmObjectTarget = (UserAccountRealmProxyInterface) realmObject;
        UserAccountRealmProxyInterface realmObjectSource = (UserAccountRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$totalAssets(realmObjectSource.realmGet$totalAssets());
        realmObjectTarget.realmSet$frozenAssets(realmObjectSource.realmGet$frozenAssets());
        realmObjectTarget.realmSet$netAssets(realmObjectSource.realmGet$netAssets());
        realmObjectTarget.realmSet$totalAssets_BTC(realmObjectSource.realmGet$totalAssets_BTC());
        realmObjectTarget.realmSet$frozenAssets_BTC(realmObjectSource.realmGet$frozenAssets_BTC());
        realmObjectTarget.realmSet$netAssets_BTC(realmObjectSource.realmGet$netAssets_BTC());
        realmObjectTarget.realmSet$totalAssets_USD(realmObjectSource.realmGet$totalAssets_USD());
        realmObjectTarget.realmSet$frozenAssets_USD(realmObjectSource.realmGet$frozenAssets_USD());
        realmObjectTarget.realmSet$netAssets_USD(realmObjectSource.realmGet$netAssets_USD());
        RealmList<AssetsBalance> assetsDatasList = realmObjectSource.realmGet$assetsDatas();
        RealmList<AssetsBalance> assetsDatasRealmList = realmObjectTarget.realmGet$assetsDatas();
        // Clearing first means a null source list leaves the row with no links instead of keeping
        // the old ones.
        assetsDatasRealmList.clear();
        if (assetsDatasList != null) {
            for (int i = 0; i < assetsDatasList.size(); i++) {
                AssetsBalance assetsDatasItem = assetsDatasList.get(i);
                AssetsBalance cacheassetsDatas = (AssetsBalance) cache.get(assetsDatasItem);
                if (cacheassetsDatas != null) {
                    assetsDatasRealmList.add(cacheassetsDatas);
                } else {
                    assetsDatasRealmList.add(AssetsBalanceRealmProxy.copyOrUpdate(realm, assetsDatasList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Lets other proxies and static helpers reach this object's realm and row, for example for the
     * same-realm check in realmSet$assetsDatas.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name, row index) rather than the field values,
     * so two proxies for the same row hash alike. The long index is folded into an int: index 5
     * gives 5, and index 4294967297 gives (1 << 32) ^ 1 shifted-and-xored to 0x100000000, which
     * casts to 0.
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

    /**
     * Two proxies are equal when they are of exactly this class and share the realm path, the
     * table name and the row index; the field values are never compared. This matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain UserAccount is never equal to a
        // proxy, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.UserAccountRealmProxy aUserAccount = (io.realm.UserAccountRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserAccount.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getIndex() != aUserAccount.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The same table name that validateTable looks up when it checks an existing file.
     */
    public static String getTableName() {
        return "class_UserAccount";
    }

}
