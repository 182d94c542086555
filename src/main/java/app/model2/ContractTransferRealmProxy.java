/*
 * Binds the Address2 model to rows of a "ContractTransfer" table with four required string
 * columns: transfer, kun_handy_sms, transferMemo and transferDetails. ContractTransferColumnInfo
 * looks up each column's index in the schema. Getters and setters read and write the bound row
 * through those indices after checking that the owning Realm is still valid. The static methods
 * bring unmanaged data in: copyOrUpdate builds a row and wraps it in a new proxy by filling the
 * shared object context before construction, while insertNonNullFields and insertWithNulls write
 * rows directly without making proxies. equals and hashCode identify an object by Realm path,
 * table name and row index, not by field values.
 */
package app.model2;

import io.realm.*;

import app.booking.model.Address2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ContractTransferRealmProxy extends Address2
        implements RealmObjectProxy, ContractTransferAccessors {

    /**
     * Column indices are looked up by property name once per schema, so the accessors need no name
     * lookup on each call.
     */
    public static final class ContractTransferColumnInfo extends ColumnInfo {
        public long transferIndex;
        public long kunHandySmsIndex;
        public long transferMemoIndex;
        public long transferDetailsIndex;
        /**
         * Sizes the OsObjectBuilder in copyOrUpdate; it is read from the schema rather than
         * counted from the four columns above.
         */
        public long maxColumnIndex;

        public ContractTransferColumnInfo(OsSchemaInfo schemaInfo) {
            // Four matches the number of addColumnDetails calls below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContractTransfer");
            // Each call pairs the Java-side name with the stored column name, identical here even
            // for the underscored kun_handy_sms, and returns that column's index in this table.
            this.transferIndex = addColumnDetails("transfer", "transfer", objectSchemaInfo);
            this.kunHandySmsIndex = addColumnDetails("kun_handy_sms", "kun_handy_sms", objectSchemaInfo);
            this.transferMemoIndex = addColumnDetails("transferMemo", "transferMemo", objectSchemaInfo);
            this.transferDetailsIndex = addColumnDetails("transferDetails", "transferDetails", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContractTransferColumnInfo src = (ContractTransferColumnInfo) rawSrc;
            final ContractTransferColumnInfo dst = (ContractTransferColumnInfo) rawDst;
            dst.transferIndex = src.transferIndex;
            dst.kunHandySmsIndex = src.kunHandySmsIndex;
            dst.transferMemoIndex = src.transferMemoIndex;
            dst.transferDetailsIndex = src.transferDetailsIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and null until then, so any accessor called before
     * injection throws NullPointerException.
     */
    public ContractTransferColumnInfo columnInfo;
    public ProxyState<Address2> proxyState;

    public ContractTransferRealmProxy() {
        // Relies on realm$injectObjectContext having set proxyState before this body runs; marking
        // construction finished moves the setters from the default-value path to normal checked
        // writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once; a second call keeps the existing state untouched.
        if (this.proxyState != null) {
            return;
        }

        // Reads the object context that copyOrUpdate fills just before calling the constructor; it
        // must carry this table's column info or the cast fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContractTransferColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String getTransfer() {
        // Fails early if the Realm is no longer valid, before the row is read.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.transferIndex);
    }

    @Override
    public void setTransfer(String value) {
        // Example: copyOrUpdate sets acceptDefaultValue to false, so a call made during
        // construction returns here without writing, and even a null is ignored rather than
        // rejected.
        if (proxyState.underConstruction) {
            // While under construction the value is written as a default, and only if defaults are accepted.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transfer' to null.");
            }
            row.getTable().setString(columnInfo.transferIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, so a call on a closed Realm fails
        // before the null check is reached.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transfer' to null.");
        }
        this.proxyState.row.setString(columnInfo.transferIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getKunHandySms() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.kunHandySmsIndex);
    }

    @Override
    public void setKunHandySms(String value) {
        // Same construction-time and null rules as setTransfer, applied to the kun_handy_sms
        // column.
        if (proxyState.underConstruction) {
            // While under construction the value is written as a default, and only if defaults are accepted.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kun_handy_sms' to null.");
            }
            row.getTable().setString(columnInfo.kunHandySmsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kun_handy_sms' to null.");
        }
        this.proxyState.row.setString(columnInfo.kunHandySmsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTransferMemo() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.transferMemoIndex);
    }

    @Override
    public void setTransferMemo(String value) {
        // Same rules as setTransfer, for the transferMemo column.
        if (proxyState.underConstruction) {
            // While under construction the value is written as a default, and only if defaults are accepted.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transferMemo' to null.");
            }
            row.getTable().setString(columnInfo.transferMemoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transferMemo' to null.");
        }
        this.proxyState.row.setString(columnInfo.transferMemoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTransferDetails() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.transferDetailsIndex);
    }

    @Override
    public void setTransferDetails(String value) {
        // Same rules as setTransfer, for the transferDetails column.
        if (proxyState.underConstruction) {
            // While under construction the value is written as a default, and only if defaults are accepted.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transferDetails' to null.");
            }
            row.getTable().setString(columnInfo.transferDetailsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transferDetails' to null.");
        }
        this.proxyState.row.setString(columnInfo.transferDetailsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Resolves this table's column indices against the given schema; copyOrUpdate takes such an
     * info as its columnInfo argument.
     */
    public static ContractTransferColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContractTransferColumnInfo(schemaInfo);
    }

    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        // Declares four persisted and no computed properties; each string property is marked not
        // primary key, not indexed, but required, which matches the setters that reject null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContractTransfer", 4, 0);
        builder.addPersistedProperty("transfer", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("kun_handy_sms", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("transferMemo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("transferDetails", RealmFieldType.STRING, false, false, true);
        SCHEMA_INFO = builder.build();
    }

    @SuppressWarnings("cast")
    public static Address2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        // Each call creates a new object with default values accepted and no excluded fields, then
        // copies in only the keys present in json; absent keys keep their defaults and a JSON null
        // is passed to the setter as null.
        final List<String> excludeFields = Collections.emptyList();
        Address2 obj = realm.createObjectInternal(Address2.class, true, excludeFields);
        if (json.has("transfer")) {
            if (json.isNull("transfer")) {
                obj.setTransfer(null);
            } else {
                obj.setTransfer((String) json.getString("transfer"));
            }
        }
        if (json.has("kun_handy_sms")) {
            if (json.isNull("kun_handy_sms")) {
                obj.setKunHandySms(null);
            } else {
                obj.setKunHandySms((String) json.getString("kun_handy_sms"));
            }
        }
        if (json.has("transferMemo")) {
            if (json.isNull("transferMemo")) {
                obj.setTransferMemo(null);
            } else {
                obj.setTransferMemo((String) json.getString("transferMemo"));
            }
        }
        if (json.has("transferDetails")) {
            if (json.isNull("transferDetails")) {
                obj.setTransferDetails(null);
            } else {
                obj.setTransferDetails((String) json.getString("transferDetails"));
            }
        }
        return obj;
    }

    public static Address2 copyOrUpdate(Realm realm, ContractTransferColumnInfo columnInfo, Address2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // An object already managed on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object from a Realm at the same path already lives here, so it is returned as
                // is with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy, so an object reached twice in one copy
        // operation ends up as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Address2) cachedRealmObject;
        }

        Address2 realmObject = null;

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (Address2) cachedCopy;
        } else {
            Table table = realm.schema.getTable(Address2.class);
            // The builder collects every field value and creates the row in one step, passing the
            // import flags through.
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.transferIndex, object.getTransfer());
            builder.addString(columnInfo.kunHandySmsIndex, object.getKunHandySms());
            builder.addString(columnInfo.transferMemoIndex, object.getTransferMemo());
            builder.addString(columnInfo.transferDetailsIndex, object.getTransferDetails());

            // Create the underlying object, wrap it in a new proxy and cache it
            UncheckedRow row = builder.createNewObject();
            // The new proxy's constructor takes its realm, row and column info from this context,
            // so these fields must be set before the constructor call and cleared right after;
            // otherwise the next proxy built would see stale values.
            final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            ColumnInfo _rowColumnInfo = schema.columnIndices.getColumnInfo(Address2.class);
            final List<String> excludeFields = Collections.emptyList();
            contextData.realm = realm;
            contextData.row = row;
            contextData.columnInfo = _rowColumnInfo;
            // False makes the setters skip their default-value writes during construction, so the
            // values the builder just stored stay in place.
            contextData.acceptDefaultValue = false;
            contextData.excludeFields = excludeFields;
            realmObject = new ContractTransferRealmProxy();
            contextData.clear();
            // Cached under the source object, so later references to it reuse this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Writes a new row straight into the table without creating a proxy and returns its row index;
     * an object already managed by a Realm at the same path is not written again, and its existing
     * row index is returned.
     */
    public static long insertNonNullFields(Realm realm, Address2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Address2.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ContractTransferColumnInfo columnInfo = (ContractTransferColumnInfo) schema.columnIndices.getColumnInfo(Address2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String transfer = object.getTransfer();
        // A null value is skipped, leaving the column as the new row started; insertWithNulls
        // writes null explicitly instead.
        if (transfer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferIndex, rowIndex, transfer, false);
        }
        String kunHandySms = object.getKunHandySms();
        if (kunHandySms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kunHandySmsIndex, rowIndex, kunHandySms, false);
        }
        String transferMemo = object.getTransferMemo();
        if (transferMemo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferMemoIndex, rowIndex, transferMemo, false);
        }
        String transferDetails = object.getTransferDetails();
        if (transferDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferDetailsIndex, rowIndex, transferDetails, false);
        }
        return rowIndex;
    }

    /**
     * Works like insertNonNullFields, except that each null getter result is written to its column
     * as null rather than skipped.
     */
    public static long insertWithNulls(Realm realm, Address2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Address2.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ContractTransferColumnInfo columnInfo = (ContractTransferColumnInfo) schema.columnIndices.getColumnInfo(Address2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String transfer = object.getTransfer();
        if (transfer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferIndex, rowIndex, transfer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transferIndex, rowIndex, false);
        }
        String kunHandySms = object.getKunHandySms();
        if (kunHandySms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kunHandySmsIndex, rowIndex, kunHandySms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kunHandySmsIndex, rowIndex, false);
        }
        String transferMemo = object.getTransferMemo();
        if (transferMemo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferMemoIndex, rowIndex, transferMemo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transferMemoIndex, rowIndex, false);
        }
        String transferDetails = object.getTransferDetails();
        if (transferDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transferDetailsIndex, rowIndex, transferDetails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transferDetailsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass, so only another ContractTransferRealmProxy can match, never a
        // plain Address2.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ContractTransferRealmProxy aContractTransfer = (ContractTransferRealmProxy)o;

        // Identity is the row: two proxies are equal when Realm path, table name and row index all
        // match, so two different rows holding identical strings stay unequal.
        String path = proxyState.realm.getPath();
        String otherPath = aContractTransfer.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aContractTransfer.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.row.getIndex() == aContractTransfer.proxyState.row.getIndex();

    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Hashes the same three parts that equals compares, so equal proxies share a hash; the row
        // index is folded to an int by XOR of its halves, so index 5 gives 5 and index 2^32 gives
        // 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that is no longer valid, such as one whose row was deleted, prints as "Invalid
        // object" instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: values a, b, c and d print as ContractTransfer =
        // proxy[{transfer:a},{kun_handy_sms:b},{transferMemo:c},{transferDetails:d}].
        StringBuilder stringBuilder = new StringBuilder("ContractTransfer = proxy[");
        stringBuilder.append("{transfer:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.transferIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kun_handy_sms:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.kunHandySmsIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transferMemo:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.transferMemoIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transferDetails:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.transferDetailsIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
