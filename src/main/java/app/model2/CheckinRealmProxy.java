/*
 * Maps a Contract-typed object onto one row of the "Checkin" table in a Realm database, including
 * the schema the table is expected to have. Getters and setters read and write that row through
 * column keys that CheckinColumnInfo looks up by name from the live schema. The static helpers
 * create or update objects from a JSONObject, copy unmanaged objects in, or write rows straight
 * through the native table. Each path that creates a proxy fills BaseRealm.objectContext with the
 * realm, row, column info and flags, builds the proxy, then clears the context. equals and
 * hashCode identify an object by realm file path, table name and row index, not by its field
 * values.
 */
package app.model2;

import io.realm.*;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Contract;
import app.model.realm.support.AppUtils;

/**
 * A managed view of one Checkin row. Every getter and setter outside construction first calls
 * checkIfValid on the owning realm, so no row access runs on a realm that fails that check. Each
 * accessor goes through columnInfo and proxyState, so both must be set before any accessor is
 * used.
 */
public class CheckinRealmProxy extends Contract
    implements RealmObjectProxy, CheckinInterface {

    /**
     * Holds the column key for each of the twelve persisted properties, plus the schema's highest
     * column index. All values are resolved by name in the constructor, so a renamed property only
     * needs its string changed here and in the static schema builder.
     */
    public static final class CheckinColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameColumn;
        public long ansprechColumn;
        public long strasseColumn;
        public long ortColumn;
        public long plzColumn;
        public long landColumn;
        public long pierColumn;
        public long tel1Column;
        public long tel2Column;
        public long tel3Column;
        public long lastUpdateColumn;
        /**
         * Passed to OsObjectBuilder in copy and update as the column capacity of the builder, so
         * it must be read after every addColumnDetails call.
         */
        public long maxColumnIndexValue;

        public CheckinColumnInfo(OsSchemaInfo schemaInfo) {
            // 12 is the number of columns registered below. Adding a property means raising this
            // count, the builder count in the static block and the list in copy together.
            super(12, true);
            // Looks up the table by the same class name, "Checkin", that the static schema builder
            // declares. Keys resolved under any other name would point at another table's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Checkin");
            // Each property is given the same string twice, as its Java-side name and its internal
            // column name. Because they are identical, JSON keys, schema names and column names
            // all line up.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumn = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.ansprechColumn = addColumnDetails("Ansprech", "Ansprech", objectSchemaInfo);
            this.strasseColumn = addColumnDetails("Strasse", "Strasse", objectSchemaInfo);
            this.ortColumn = addColumnDetails("Ort", "Ort", objectSchemaInfo);
            this.plzColumn = addColumnDetails("Plz", "Plz", objectSchemaInfo);
            this.landColumn = addColumnDetails("Land", "Land", objectSchemaInfo);
            this.pierColumn = addColumnDetails("Pier", "Pier", objectSchemaInfo);
            this.tel1Column = addColumnDetails("Tel1", "Tel1", objectSchemaInfo);
            this.tel2Column = addColumnDetails("Tel2", "Tel2", objectSchemaInfo);
            this.tel3Column = addColumnDetails("Tel3", "Tel3", objectSchemaInfo);
            this.lastUpdateColumn = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            // Read last, after all twelve columns are registered.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CheckinColumnInfo src = (CheckinColumnInfo) rawSrc;
            final CheckinColumnInfo dst = (CheckinColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.ansprechColumn = src.ansprechColumn;
            dst.strasseColumn = src.strasseColumn;
            dst.ortColumn = src.ortColumn;
            dst.plzColumn = src.plzColumn;
            dst.landColumn = src.landColumn;
            dst.pierColumn = src.pierColumn;
            dst.tel1Column = src.tel1Column;
            dst.tel2Column = src.tel2Column;
            dst.tel3Column = src.tel3Column;
            dst.lastUpdateColumn = src.lastUpdateColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * The table layout this proxy expects: twelve persisted properties and no computed ones. It is
     * built once in the static block below.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    static {
        // The arguments are the class name, 12 persisted properties and 0 computed properties. The
        // count must match the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Checkin", 12, 0);
        // The flags are primary key, indexed and required. id is a required, indexed string
        // primary key, and the JSON, copy and insert paths all find rows by it.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // This and the other non-key strings are required but not indexed. Because they are
        // required, every setter below rejects null instead of storing it.
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Ansprech", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Strasse", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Ort", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Plz", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Land", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Pier", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Tel1", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Tel2", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("Tel3", RealmFieldType.STRING, false, false, true);
        // The only non-string column, a required date. It is written through setDate, addDate or
        // nativeSetTimestamp, depending on the path.
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, true);
        EXPECTED_OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * Column keys for this proxy. realm$injectObjectContext sets them from the shared context, and
     * they stay null until then.
     */
    public CheckinColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this object. The field is null until
     * realm$injectObjectContext runs, and realmGet$proxyState hands it to callers unchanged.
     */
    public ProxyState<Contract> proxyState;

    /**
     * Ends the construction phase. After this call, setters stop taking the underConstruction
     * branch and write straight to the row.
     */
    public CheckinRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold a CheckinColumnInfo. Every create path below puts
        // the Contract column info there.
        columnInfo = (CheckinColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // The create paths set acceptDefaultValue to false, so values assigned while the object is
        // being built do not overwrite a row that already exists.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idColumn);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.underConstruction) {
            // default value of the primary key field.
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameColumn);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Name' to null.");
            }
            // Writes by table, column key and row index instead of through the row. The last
            // argument, true, marks the write as a default value.
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Name' to null.");
        }
        proxyState.row.setString(columnInfo.nameColumn, value);
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.ansprechColumn);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Ansprech' to null.");
            }
            row.getTable().setString(columnInfo.ansprechColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Ansprech' to null.");
        }
        proxyState.row.setString(columnInfo.ansprechColumn, value);
    }

    @Override
    public String getLocation() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.strasseColumn);
    }

    @Override
    public void setLocation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Strasse' to null.");
            }
            row.getTable().setString(columnInfo.strasseColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Strasse' to null.");
        }
        proxyState.row.setString(columnInfo.strasseColumn, value);
    }

    @Override
    public String getStartTime() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.ortColumn);
    }

    @Override
    public void setStartTime(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Ort' to null.");
            }
            row.getTable().setString(columnInfo.ortColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Ort' to null.");
        }
        proxyState.row.setString(columnInfo.ortColumn, value);
    }

    @Override
    public String getEndTime() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.plzColumn);
    }

    @Override
    public void setEndTime(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Plz' to null.");
            }
            row.getTable().setString(columnInfo.plzColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Plz' to null.");
        }
        proxyState.row.setString(columnInfo.plzColumn, value);
    }

    @Override
    public String getCapacity() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.landColumn);
    }

    @Override
    public void setCapacity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Land' to null.");
            }
            row.getTable().setString(columnInfo.landColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Land' to null.");
        }
        proxyState.row.setString(columnInfo.landColumn, value);
    }

    @Override
    public String getDeposit() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.pierColumn);
    }

    @Override
    public void setDeposit(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Pier' to null.");
            }
            row.getTable().setString(columnInfo.pierColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Pier' to null.");
        }
        proxyState.row.setString(columnInfo.pierColumn, value);
    }

    @Override
    public String getDuration() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.tel1Column);
    }

    @Override
    public void setDuration(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tel1' to null.");
            }
            row.getTable().setString(columnInfo.tel1Column, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Tel1' to null.");
        }
        proxyState.row.setString(columnInfo.tel1Column, value);
    }

    @Override
    public String getRating() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.tel2Column);
    }

    @Override
    public void setRating(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tel2' to null.");
            }
            row.getTable().setString(columnInfo.tel2Column, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Tel2' to null.");
        }
        proxyState.row.setString(columnInfo.tel2Column, value);
    }

    @Override
    public String getOwner() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.tel3Column);
    }

    @Override
    public void setOwner(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tel3' to null.");
            }
            row.getTable().setString(columnInfo.tel3Column, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Tel3' to null.");
        }
        proxyState.row.setString(columnInfo.tel3Column, value);
    }

    @Override
    public java.util.Date getLastUpdate() {
        proxyState.realm.checkIfValid();
        return (java.util.Date) proxyState.row.getDate(columnInfo.lastUpdateColumn);
    }

    @Override
    public void setPublishedAt(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            }
            row.getTable().setDate(columnInfo.lastUpdateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
        }
        proxyState.row.setDate(columnInfo.lastUpdateColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Resolves all column keys against the given schema. Each call builds a new CheckinColumnInfo.
     */
    public static CheckinColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CheckinColumnInfo(schemaInfo);
    }

    /**
     * Turns a JSONObject into a managed object. When update is true and a row with the JSON "id"
     * exists, that row is wrapped and changed; otherwise a new row is created with that key. After
     * that, only the keys present in the JSON are written. For example, update=true with
     * {"id":"A1","Name":"x"} on an existing A1 row changes Name only and leaves every other column
     * as it was. A present but null key reaches its setter as null and throws
     * IllegalArgumentException. If "id" is missing when a new row is needed, the method throws.
     */
    public static Contract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        CheckinRealmProxy obj = null;
        if (update) {
            Table table = realm.schema.getTable(Contract.class);
            final RealmSchema schema = realm.schema;
            // Makes sure the column indices are current before columnIndices is read for the
            // primary key column.
            schema.checkIndices();
            final long pkColumnIndex = ((CheckinColumnInfo) schema.columnIndices.getColumnInfo(Contract.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup. rowIndex stays NO_MATCH, so the code falls through
            // to the create branch.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failing constructor does not leave this
                // row and realm in the shared context for the next proxy.
                try {
                    final Row row = table.getUncheckedRow(rowIndex);
                    final RealmSchema schema2 = realm.schema;
                    schema2.checkIndices();
                    final ColumnInfo rowColumnInfo = schema2.columnIndices.getColumnInfo(Contract.class);
                    final List<String> excludeFieldsList = Collections.emptyList();
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = rowColumnInfo;
                    // Keeps values set during construction from overwriting the existing row being
                    // wrapped.
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFieldsList;
                    obj = new CheckinRealmProxy();
                } finally {
                    context.clear();
                }
            }
        }
        // obj is still null here when update was false or no row matched the key. In both cases a
        // new row is created.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on to createObjectInternal as a null key.
                    obj = (CheckinRealmProxy) realm.createObjectInternal(Contract.class, null, true, excludeFields);
                } else {
                    obj = (CheckinRealmProxy) realm.createObjectInternal(Contract.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each field follows the same three cases: an absent key is skipped, null is passed to the
        // setter, and a string is set. The setter runs after construction, so it writes directly
        // to the row.
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("Name"));
            }
        }
        if (json.has("Ansprech")) {
            if (json.isNull("Ansprech")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("Ansprech"));
            }
        }
        if (json.has("Strasse")) {
            if (json.isNull("Strasse")) {
                obj.setLocation(null);
            } else {
                obj.setLocation((String) json.getString("Strasse"));
            }
        }
        if (json.has("Ort")) {
            if (json.isNull("Ort")) {
                obj.setStartTime(null);
            } else {
                obj.setStartTime((String) json.getString("Ort"));
            }
        }
        if (json.has("Plz")) {
            if (json.isNull("Plz")) {
                obj.setEndTime(null);
            } else {
                obj.setEndTime((String) json.getString("Plz"));
            }
        }
        if (json.has("Land")) {
            if (json.isNull("Land")) {
                obj.setCapacity(null);
            } else {
                obj.setCapacity((String) json.getString("Land"));
            }
        }
        if (json.has("Pier")) {
            if (json.isNull("Pier")) {
                obj.setDeposit(null);
            } else {
                obj.setDeposit((String) json.getString("Pier"));
            }
        }
        if (json.has("Tel1")) {
            if (json.isNull("Tel1")) {
                obj.setDuration(null);
            } else {
                obj.setDuration((String) json.getString("Tel1"));
            }
        }
        if (json.has("Tel2")) {
            if (json.isNull("Tel2")) {
                obj.setRating(null);
            } else {
                obj.setRating((String) json.getString("Tel2"));
            }
        }
        if (json.has("Tel3")) {
            if (json.isNull("Tel3")) {
                obj.setOwner(null);
            } else {
                obj.setOwner((String) json.getString("Tel3"));
            }
        }
        // lastUpdate accepts either a string, parsed by JsonUtils.stringToDate, or a number, read
        // as milliseconds since the epoch. For example, {"lastUpdate": 1000} becomes new
        // Date(1000), one second after the epoch.
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                obj.setPublishedAt((java.util.Date) null);
            } else {
                Object timestamp = json.get("lastUpdate");
                if (timestamp instanceof String) {
                    obj.setPublishedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setPublishedAt(new Date(json.getLong("lastUpdate")));
                }
            }
        }

        // At this point obj is always a managed proxy, either wrapping an existing row or a newly
        // created one.
        return obj;
    }

    /**
     * Brings an object into this realm. An object already managed by a realm with the same
     * canonical path is returned as is. An object managed on another thread makes the method
     * throw. A cache hit returns the proxy made earlier for the same source. Otherwise,
     * update=true with a matching key changes the existing row, and anything else is copied into a
     * new row.
     */
    public static Contract copyOrUpdate(Realm realm, CheckinColumnInfo columnInfo, Contract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                // The thread check comes before the path check, so an object from another thread
                // throws even when both instances point at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object already lives in this file, so nothing is copied. Objects managed by
                // a different file fall through and are copied like unmanaged ones.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // The cache holds proxies already produced in this call chain, so the same source object
        // never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contract) cachedRealmObject;
        }
        Contract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Contract.class);
            long pkColumnIndex = columnInfo.idColumn;
            // The lookup uses the source object's current id. If no row matches, canUpdate becomes
            // false and the object is copied instead.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getCode());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    final Row row = table.getUncheckedRow(rowIndex);
                    contextData.realm = realm;
                    contextData.row = row;
                    contextData.columnInfo = columnInfo;
                    // False, so building this proxy does not write default values over the row
                    // that is about to be updated.
                    contextData.acceptDefaultValue = false;
                    contextData.excludeFields = Collections.<String>emptyList();
                    realmObject = new CheckinRealmProxy();
                    // The proxy is cached before update runs, so later lookups of the same source
                    // return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextData.clear();
                }
            }
        }
        // update writes every field of object onto the found row. copy creates a new row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, flags) : copy(realm, columnInfo, object, cache, flags);
    }

    /**
     * Creates a new row holding all twelve values of newObject and returns a proxy for it. A
     * source that is already in the cache returns its earlier proxy, and no second row is made.
     */
    private static Contract copy(Realm realm, CheckinColumnInfo columnInfo, Contract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Contract) cachedRealmObject;
        }

        Table table = realm.schema.getTable(Contract.class);
        // The builder collects column values keyed by column and sized by maxColumnIndexValue.
        // Nothing is written until createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, newObject.getCode());
        // Every column is taken from newObject's getters, so each value comes from the source and
        // none is left to a default.
        builder.addString(columnInfo.nameColumn, newObject.getTitle());
        builder.addString(columnInfo.ansprechColumn, newObject.getDescription());
        builder.addString(columnInfo.strasseColumn, newObject.getLocation());
        builder.addString(columnInfo.ortColumn, newObject.getStartTime());
        builder.addString(columnInfo.plzColumn, newObject.getEndTime());
        builder.addString(columnInfo.landColumn, newObject.getCapacity());
        builder.addString(columnInfo.pierColumn, newObject.getDeposit());
        builder.addString(columnInfo.tel1Column, newObject.getDuration());
        builder.addString(columnInfo.tel2Column, newObject.getRating());
        builder.addString(columnInfo.tel3Column, newObject.getOwner());
        builder.addDate(columnInfo.lastUpdateColumn, newObject.getLastUpdate());

        // Inserts the row with every collected value in one step. The wrapping proxy is created
        // afterwards.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        final ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Contract.class);
        context.realm = realm;
        context.row = row;
        context.columnInfo = rowColumnInfo;
        // False, so the new proxy does not overwrite the values the builder just wrote.
        context.acceptDefaultValue = false;
        context.excludeFields = Collections.<String>emptyList();
        CheckinRealmProxy realmObject = new CheckinRealmProxy();
        // The context is cleared right after construction, so it holds this row only while the
        // proxy is being built.
        context.clear();
        // Maps the source to its managed copy, so a later lookup of the same source returns this
        // proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Writes an object straight into the table and returns its row index; no proxy is created. An
     * object already managed by a realm with the same path returns its own row index and nothing
     * is written. Otherwise, the row with the same primary key is reused or a new one is created,
     * then every column is written. For example, inserting id "A1" with Name "y" over an existing
     * A1 row whose Name is "x" leaves Name as "y".
     */
    public static long insert(Realm realm, Contract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Contract.class);
        // The raw table pointer is handed to the static native setters below, so each column is
        // written without going through a Row object.
        long tableNativePtr = table.nativePtr;
        final RealmSchema schema = realm.schema;
        schema.checkIndices();
        CheckinColumnInfo columnInfo = (CheckinColumnInfo) schema.columnIndices.getColumnInfo(Contract.class);
        String primaryKey = object.getCode();
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the lookup, so a new row is created with a null key.
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Runs only when no row has this key, so repeated inserts of the same id reuse one
            // row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
        }
        // Records the source object's row index.
        cache.put(object, rowIndex);
        String realmGet$Name = object.getTitle();
        if (realmGet$Name != null) {
            // A non-null value overwrites the column, and a null value goes to nativeSetNull
            // instead. The final false means the write is not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$Ansprech = object.getDescription();
        if (realmGet$Ansprech != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ansprechColumn, rowIndex, realmGet$Ansprech, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ansprechColumn, rowIndex, false);
        }
        String realmGet$Strasse = object.getLocation();
        if (realmGet$Strasse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strasseColumn, rowIndex, realmGet$Strasse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strasseColumn, rowIndex, false);
        }
        String realmGet$Ort = object.getStartTime();
        if (realmGet$Ort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ortColumn, rowIndex, realmGet$Ort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ortColumn, rowIndex, false);
        }
        String realmGet$Plz = object.getEndTime();
        if (realmGet$Plz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plzColumn, rowIndex, realmGet$Plz, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plzColumn, rowIndex, false);
        }
        String realmGet$Land = object.getCapacity();
        if (realmGet$Land != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.landColumn, rowIndex, realmGet$Land, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.landColumn, rowIndex, false);
        }
        String realmGet$Pier = object.getDeposit();
        if (realmGet$Pier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pierColumn, rowIndex, realmGet$Pier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pierColumn, rowIndex, false);
        }
        String realmGet$Tel1 = object.getDuration();
        if (realmGet$Tel1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel1Column, rowIndex, realmGet$Tel1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tel1Column, rowIndex, false);
        }
        String realmGet$Tel2 = object.getRating();
        if (realmGet$Tel2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel2Column, rowIndex, realmGet$Tel2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tel2Column, rowIndex, false);
        }
        String realmGet$Tel3 = object.getOwner();
        if (realmGet$Tel3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel3Column, rowIndex, realmGet$Tel3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tel3Column, rowIndex, false);
        }
        java.util.Date realmGet$lastUpdate = object.getLastUpdate();
        if (realmGet$lastUpdate != null) {
            // Dates are stored as their getTime() value, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateColumn, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but for objects whose key must be new. If a row with the same primary key
     * already exists, throwDuplicatePrimaryKeyException is called and nothing is written. Because
     * the row is always new, null field values are skipped instead of being written as nulls.
     */
    public static long insertUnique(Realm realm, Contract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Contract.class);
        long tableNativePtr = table.nativePtr;
        final RealmSchema schema = realm.schema;
        schema.checkIndices();
        CheckinColumnInfo columnInfo = (CheckinColumnInfo) schema.columnIndices.getColumnInfo(Contract.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKey = object.getCode();
        long rowIndex = Table.NO_MATCH;
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
        }
        // Any existing row with this key means a duplicate. A null key skips the lookup, so a null
        // key always reaches createRowWithPrimaryKey.
        if (rowIndex != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKey);
            throw null;
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
        // Records the new row index before the columns are filled.
        cache.put(object, rowIndex);
        String realmGet$title = object.getTitle();
        // Null values are not written to the new row, unlike in insert, which calls nativeSetNull
        // for them.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ansprechColumn, rowIndex, realmGet$description, false);
        }
        String realmGet$location = object.getLocation();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strasseColumn, rowIndex, realmGet$location, false);
        }
        String realmGet$startTime = object.getStartTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ortColumn, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = object.getEndTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plzColumn, rowIndex, realmGet$endTime, false);
        }
        String realmGet$capacity = object.getCapacity();
        if (realmGet$capacity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.landColumn, rowIndex, realmGet$capacity, false);
        }
        String realmGet$deposit = object.getDeposit();
        if (realmGet$deposit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pierColumn, rowIndex, realmGet$deposit, false);
        }
        String realmGet$duration = object.getDuration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel1Column, rowIndex, realmGet$duration, false);
        }
        String realmGet$rating = object.getRating();
        if (realmGet$rating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel2Column, rowIndex, realmGet$rating, false);
        }
        String realmGet$owner = object.getOwner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel3Column, rowIndex, realmGet$owner, false);
        }
        java.util.Date realmGet$publishedAt = object.getLastUpdate();
        if (realmGet$publishedAt != null) {
            // The date is stored as milliseconds via getTime(), as in insert.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateColumn, rowIndex, realmGet$publishedAt.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Writes all twelve of newObject's values onto the row that realmObject already wraps, then
     * returns realmObject itself. Its getters read from that row, so they show the new values.
     */
    private static Contract update(Realm realm, CheckinColumnInfo columnInfo, Contract realmObject, Contract newObject, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(Contract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // id is written too. It holds the same key that copyOrUpdate used to find this row.
        builder.addString(columnInfo.idColumn, newObject.getCode());
        builder.addString(columnInfo.nameColumn, newObject.getTitle());
        builder.addString(columnInfo.ansprechColumn, newObject.getDescription());
        builder.addString(columnInfo.strasseColumn, newObject.getLocation());
        builder.addString(columnInfo.ortColumn, newObject.getStartTime());
        builder.addString(columnInfo.plzColumn, newObject.getEndTime());
        builder.addString(columnInfo.landColumn, newObject.getCapacity());
        builder.addString(columnInfo.pierColumn, newObject.getDeposit());
        builder.addString(columnInfo.tel1Column, newObject.getDuration());
        builder.addString(columnInfo.tel2Column, newObject.getRating());
        builder.addString(columnInfo.tel3Column, newObject.getOwner());
        builder.addDate(columnInfo.lastUpdateColumn, newObject.getLastUpdate());
        // Applies the collected values to the existing row with that primary key, instead of
        // inserting a new row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = AppUtils.newBuilderWith(
            "Checkin = proxy[", "{id:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.idColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.nameColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Ansprech:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.ansprechColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Strasse:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.strasseColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Ort:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.ortColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Plz:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.plzColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Land:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.landColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Pier:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.pierColumn, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Tel1:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.tel1Column, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Tel2:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.tel2Column, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{Tel3:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.tel3Column, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        proxyState.realm.checkIfValid();
        // The Date is appended through StringBuilder.append(Object).
        stringBuilder.append(proxyState.row.getDate(columnInfo.lastUpdateColumn));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a subclass of CheckinRealmProxy never equals this
        // proxy.
        if (o == null || CheckinRealmProxy.class != o.getClass()) return false;

        CheckinRealmProxy thatRealmObject = (CheckinRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = thatRealmObject.proxyState.realm.configuration.canonicalPath;
        // Null-safe path comparison: two null paths match, and a null path against a non-null one
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = thatRealmObject.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Both proxies must point at the same row index in the same table and file.
        return proxyState.row.getIndex() == thatRealmObject.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // row 5 gives 5. Row 2^32+1 gives (2^32+1) ^ 1 = 2^32, which becomes 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
