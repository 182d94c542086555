// Proxy of CurrencyAmount over the "Currency" table: each accessor reads or writes its column of the row in proxyState.
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.exceptions.RealmException;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ledger.types.CurrencyAmount;

/**
 * Extends CurrencyAmount so a managed row can be handed out wherever that type is expected. Every
 * accessor reads proxyState, which only realm$injectObjectContext sets, from a context the caller
 * sets just before constructing.
 */
public class CurrencyProxy extends CurrencyAmount implements RealmObjectProxy {

    /**
     * Holds the column indices of the "Currency" table, looked up by property name in the schema.
     * Accessors and copyOrUpdate read these indices instead of resolving names on each call.
     */
    public static final class CurrencyColumnInfo extends ColumnInfo {
        public long codeColumn;
        public long rateColumn;
        public long maxColumnIndexValue;

        public CurrencyColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the details map for the two columns registered below, so a new column
            // means raising it.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Currency");
            this.codeColumn = addColumnDetails("code", "code", objectSchemaInfo);
            this.rateColumn = addColumnDetails("rate", "rate", objectSchemaInfo);
            // maxColumnIndexValue sizes the OsObjectBuilder made in copyOrUpdate, so that builder
            // can address every column of the table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CurrencyColumnInfo src = (CurrencyColumnInfo) rawSrc;
            final CurrencyColumnInfo dst = (CurrencyColumnInfo) rawDst;
            dst.codeColumn = src.codeColumn;
            dst.rateColumn = src.rateColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The schema the code expects the "Currency" table to have: the builder is told of 2
        // persisted and 0 computed properties, matching the two added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Currency", 2, 0);
        // code is the primary key, indexed and required. That is why setCurrencyCode refuses
        // changes and every lookup runs findFirstString on this column.
        builder.addPersistedProperty("code", RealmFieldType.STRING, true, true, true);
        // rate is a required double, which is why createOrUpdateUsingJsonObject refuses a JSON
        // null for it.
        builder.addPersistedProperty("rate", RealmFieldType.DOUBLE, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Set together with proxyState by realm$injectObjectContext and read by every accessor.
     */
    public CurrencyColumnInfo columnInfo;
    public ProxyState<CurrencyAmount> proxyState;

    public CurrencyProxy() {
        // Needs proxyState to be in place already, from realm$injectObjectContext reading the
        // object context. Marking construction finished turns setters from default-value writes
        // into checked row writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so an object keeps the row it was first bound to.
        if (proxyState != null) {
            return;
        }
        // The context carries the Realm, row, column info and default-value flag that a caller set
        // just before constructing; see copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CurrencyColumnInfo) context.columnInfo;
        proxyState = new ProxyState<CurrencyAmount>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getCurrencyCode() {
        // checkIfValid throws if the Realm is closed or used from another thread, before the row
        // is read.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeColumn);
    }

    @Override
    public void setCurrencyCode(String value) {
        // During construction the call is ignored, since the key is fixed when the row is made.
        // After that, any call throws, whatever the value.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @Override
    public double getAmount() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.rateColumn);
    }

    @Override
    public void setAmount(double value) {
        // Under construction, a value is written only if the context accepts defaults. The
        // trailing true on setDouble marks the write as a default value.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.rateColumn, row.getIndex(), value, true);
            return;
        }
        // After construction, the write goes straight to the row and needs a valid Realm.
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.rateColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static CurrencyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CurrencyColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static CurrencyAmount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        CurrencyAmount obj = null;
        if (update) {
            Table table = realm.getTable(CurrencyAmount.class);
            // The primary key column index is taken from the schema's column info, so the lookup
            // follows the current table layout.
            long pkColumnIndex = ((CurrencyColumnInfo) realm.getSchema().getColumnInfo(CurrencyAmount.class)).codeColumn;
            // isNull is true for a missing or null code, giving NO_MATCH. For example,
            // {"code":"USD","rate":1.2} with a USD row present binds to that row and later sets
            // its rate to 1.2.
            long rowIndex = json.isNull("code") ? Table.NO_MATCH : table.findFirstString(pkColumnIndex, json.getString("code"));
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so constructing the proxy writes nothing. The
                    // finally clears the context even if the constructor throws, so no later
                    // construction on this thread picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CurrencyAmount.class), false, Collections.<String>emptyList());
                    obj = new CurrencyProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. A JSON object without a code key is
        // refused, but a code that is present and null becomes a null key.
        if (obj == null) {
            if (!json.has("code")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
            obj = realm.createObjectInternal(CurrencyAmount.class, json.isNull("code") ? null : json.getString("code"), true, excludeFields);
        }
        // rate is optional in the JSON. If absent, the row keeps its value; null is refused; a
        // number is written through setAmount on the finished proxy.
        if (json.has("rate")) {
            if (json.isNull("rate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rate' to null.");
            }
            obj.setAmount(json.getDouble("rate"));
        }
        return obj;
    }

    /**
     * Returns one of three things: the same instance if it is already managed by this Realm file,
     * the cached copy if this run already copied it, or a new proxy over a row built from the
     * object's getters.
     */
    public static CurrencyAmount copyOrUpdate(Realm realm, CurrencyColumnInfo columnInfo, CurrencyAmount object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // A managed object from a Realm on another thread is refused before any of its values
            // are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object is already managed here, so no copy is made. A
            // managed object from another file on this thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its copy, so an object reached twice becomes one
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CurrencyAmount) cachedRealmObject;
        }
        Table table = realm.getTable(CurrencyAmount.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.codeColumn, object.getCurrencyCode());
        builder.addDouble(columnInfo.rateColumn, object.getAmount());
        // With update on, an existing row with the same code is overwritten from the builder;
        // otherwise a new row is made.
        if (update && table.findFirstString(columnInfo.codeColumn, object.getCurrencyCode()) != Table.NO_MATCH) {
            builder.updateExistingObject();
        } else {
            builder.createNewObject();
        }
        // Neither builder call's result is kept, so the row is found again by code, which locates
        // it in both branches.
        long rowIndex = table.findFirstString(columnInfo.codeColumn, object.getCurrencyCode());
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set only around the constructor and cleared right after, so
        // realm$injectObjectContext binds the new proxy to this row.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        CurrencyProxy realmObject = new CurrencyProxy();
        objectContext.clear();
        cache.put(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, CurrencyAmount object, Map<RealmModel, Long> cache) {
        // Copies with update off and a fresh cache, then records the row index in the caller's
        // cache, keyed by the source object.
        CurrencyAmount managed = copyOrUpdate(realm, (CurrencyColumnInfo) realm.getSchema().getColumnInfo(CurrencyAmount.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, CurrencyAmount object, Map<RealmModel, Long> cache) {
        // Same as insert but with update on, so a row with the same code is overwritten instead of
        // a new one being made.
        CurrencyAmount managed = copyOrUpdate(realm, (CurrencyColumnInfo) realm.getSchema().getColumnInfo(CurrencyAmount.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two proxies are equal only if they are of the same proxy class over the same Realm file,
        // table and row index, so two proxies over one row compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CurrencyProxy other = (CurrencyProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        // Built from the same three parts as equals, so equal proxies hash alike. The row index is
        // folded to an int by xoring its halves: 4294967297 gives 4294967297 ^ 1 = 4294967296,
        // whose low 32 bits are 0.
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
