/*
 * Maps the Crewmember model onto a Realm table named TorrarexCrewMember with six nullable string
 * columns, and supplies the read, write, copy and insert paths for it. CrewMemberColumnInfo
 * resolves the column keys once per schema, and both the instance accessors and the static writers
 * use them. A managed instance takes its realm, row and column info from the thread's BaseRealm
 * object context. realm$injectObjectContext reads that context and copyOrUpdate fills it, so it
 * must be filled before construction and cleared afterwards. Accessors read and write the bound
 * row directly, so values live in the database rather than in inherited Java fields.
 */
package app.model2;

import io.realm.*;

import app.logbook.model.Crewmember;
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

/**
 * Subclass of Crewmember whose getters and setters are overridden to go to the bound row instead
 * of inherited fields; an instance is usable only once proxyState and columnInfo have been set.
 */
public class CrewMemberRealmProxy extends Crewmember
                implements RealmCrewMemberAccess, RealmObjectProxy {

    /**
     * Expected shape of the table, built once in the static block, listing the columns in the
     * order firstName, lastName, country, city, passNumber, email.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys used by every accessor; set together with proxyState from the thread's object
     * context.
     */
    public CrewMemberColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; stays null until
     * realm$injectObjectContext fills it, and that method leaves it unchanged on later calls.
     */
    public ProxyState<Crewmember> proxyState;

    // Schema of the TorrarexCrewMember table: six optional string columns
    static {
        // The builder is declared with 6 persisted and 0 computed properties. The same table name
        // is used by CrewMemberColumnInfo for its schema lookup.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TorrarexCrewMember", 6, 0);
        // The three false flags mark each column as not a primary key, not indexed and not
        // required, which is what allows every setter to store null.
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("passNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    @SuppressWarnings("all")
    public CrewMemberRealmProxy() {
        // Marks construction as finished, so later setter calls take the normal write path instead
        // of the default-value path; proxyState must already be present when this runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Early return keeps injection one-shot: a proxy that is already bound keeps its first
        // realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creator filled just before construction; its
        // columnInfo is cast, so it must be a CrewMemberColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CrewMemberColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Crewmember>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction write anything
        // at all.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getFirstName() {
        // Returns the stored string, or null for a null cell, after checkIfValid has confirmed the
        // Realm can still be used.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.firstNameIndex);
    }


    @Override
    public void setFirstName(String value) {
        // During construction the value goes through the table with the default flag set to true,
        // or it is dropped entirely when defaults are not accepted, as for the objects
        // copyOrUpdate builds.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            // Null and non-null values need separate table calls, so a null string is never passed
            // to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, validity is checked before each write to the row.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.firstNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.firstNameIndex, value);
    }

    @Override
    public String getLastName() {
        // Same read pattern as getFirstName, on the lastName column.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastNameIndex);
    }


    @Override
    public void setLastName(String value) {
        // Same construction and null handling as setFirstName, on the lastName column.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lastNameIndex, value);
    }

    @Override
    public String getCountry() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.countryIndex);
    }


    @Override
    public void setCountry(String value) {
        // Same pattern as setFirstName, on the country column.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.countryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.countryIndex);
            return;
        }
        proxyState.row.setString(columnInfo.countryIndex, value);
    }

    @Override
    public String getCity() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cityIndex);
    }


    @Override
    public void setCity(String value) {
        // Same pattern as setFirstName, on the city column.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.row.setString(columnInfo.cityIndex, value);
    }

    @Override
    public String getPassNumber() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.passNumberIndex);
    }


    @Override
    public void setPassNumber(String value) {
        // Same pattern as setFirstName, on the passNumber column.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.passNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.passNumberIndex);
            return;
        }
        proxyState.row.setString(columnInfo.passNumberIndex, value);
    }

    @Override
    public String getEmail() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.emailIndex);
    }


    @Override
    public void setEmail(String value) {
        // Same pattern as setFirstName, on the email column.
        if (proxyState.underConstruction) {
            // default value of the field is used
            if (!proxyState.acceptDefaultValue) {
                // no need to set value when it's being created.
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.emailIndex);
            return;
        }
        proxyState.row.setString(columnInfo.emailIndex, value);
    }


    /**
     * Resolves this table's column keys from the given schema; a single instance can serve every
     * proxy of the table.
     */
    public static CrewMemberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CrewMemberColumnInfo(schemaInfo);
    }

    // Writes only the fields that are not null
    public static long insert(Realm realm, Crewmember object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written again; its row
        // index is returned and the cache is left unchanged.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        // Column keys come from the schema after checkIndices rather than from a parameter, so
        // this static path needs no proxy instance.
        Table table = realm.schema.getTable(Crewmember.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        CrewMemberColumnInfo columnInfo = (CrewMemberColumnInfo) schema.columnIndices.getColumnInfo(Crewmember.class);
        // The row is created empty and entered in the cache before any of its fields are filled.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String firstNameStr = object.getFirstName();
        if (firstNameStr != null) {
            // The final false marks this as a normal write, not a default value; null fields are
            // skipped and keep the new row's initial cell value.
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameStr, false);
        }
        String lastNameStr = object.getLastName();
        if (lastNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameStr, false);
        }
        String countryStr = object.getCountry();
        if (countryStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryStr, false);
        }
        String cityStr = object.getCity();
        if (cityStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityStr, false);
        }
        String passNumberStr = object.getPassNumber();
        if (passNumberStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passNumberIndex, rowIndex, passNumberStr, false);
        }
        String emailStr = object.getEmail();
        if (emailStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailStr, false);
        }
        // Returns the new row index, which callers can also find in the cache under the source
        // object.
        return rowIndex;
    }


    public static Crewmember createUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        List<String> excludeFields = Collections.<String> emptyList();
        // The managed row exists before any JSON field is read; the values below are then written
        // through the proxy's setters.
        Crewmember obj = realm.createObjectInternal(Crewmember.class, true, excludeFields);
        // A key absent from the JSON leaves its column untouched, while an explicit JSON null
        // stores null. For example, {"country":"X","city":null} writes only country as "X" and
        // city as null.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.setFirstName(null);
            } else {
                // getString can throw JSONException, which propagates to the caller after the row
                // has already been created.
                obj.setFirstName(json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.setLastName(null);
            } else {
                obj.setLastName(json.getString("lastName"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry(json.getString("country"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity(json.getString("city"));
            }
        }
        if (json.has("passNumber")) {
            if (json.isNull("passNumber")) {
                obj.setPassNumber(null);
            } else {
                obj.setPassNumber(json.getString("passNumber"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail(json.getString("email"));
            }
        }
        return obj;
    }

    /**
     * Returns the object itself when a Realm with the same path already manages it, or a copy
     * already recorded in the cache. Otherwise it builds a new row from the object's six getters
     * and returns a fresh proxy bound to that row.
     */
    public static Crewmember copyOrUpdate(Realm realm, CrewMemberColumnInfo columnInfo, Crewmember object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                BaseRealm threadRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                // Objects from a Realm on another thread are rejected with
                // IllegalArgumentException before the paths are compared.
                if (threadRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (threadRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy
        // run yields a single row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Crewmember) cachedRealmObject;
        }
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Crewmember) cachedProxy;
        } else {
            Table table = realm.schema.getTable(Crewmember.class);
            // The builder collects all six values, nulls included, and writes them when the object
            // is created; it is given the import flags and maxColumnIndexValue from the column
            // info.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.firstNameIndex, object.getFirstName());
            builder.addString(columnInfo.lastNameIndex, object.getLastName());
            builder.addString(columnInfo.countryIndex, object.getCountry());
            builder.addString(columnInfo.cityIndex, object.getCity());
            builder.addString(columnInfo.passNumberIndex, object.getPassNumber());
            builder.addString(columnInfo.emailIndex, object.getEmail());

            // Creates the row holding the collected values; the proxy built below only binds to
            // that row.
            UncheckedRow uncheckedRow = builder.createNewObject();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Crewmember.class);
            List<String> excludeFields = Collections.<String> emptyList();
            // The new proxy picks up its realm, row and columns from the thread's object context
            objectContext.realm = realm;
            objectContext.row = uncheckedRow;
            objectContext.columnInfo = rowColumnInfo;
            // False makes the proxy's setters skip writes during construction, so the values the
            // builder just stored are not overwritten.
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            CrewMemberRealmProxy realmObjectCopy = new CrewMemberRealmProxy();
            // Cached before returning, so later references to the same source object reuse this
            // copy.
            cache.put(object, realmObjectCopy);
            // Cleared so that the next object created on this thread does not pick up this row.
            objectContext.clear();
            return realmObjectCopy;
        }
    }

    // Writes every field, storing null where the object has none
    public static long insertOrUpdate(Realm realm, Crewmember object, Map<RealmModel, Long> cache) {
        // Same shortcut as in insert: an object already managed under the same path only reports
        // its existing row index.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Crewmember.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        CrewMemberColumnInfo columnInfo = (CrewMemberColumnInfo) schema.columnIndices.getColumnInfo(Crewmember.class);
        // A fresh row is created on every call, and no existing row is looked up.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String firstNameStr = object.getFirstName();
        if (firstNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, firstNameStr, false);
        } else {
            // Unlike insert, a null field is written explicitly as null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String lastNameStr = object.getLastName();
        if (lastNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, lastNameStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String countryStr = object.getCountry();
        if (countryStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, countryStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String cityStr = object.getCity();
        if (cityStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, cityStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String passNumberStr = object.getPassNumber();
        if (passNumberStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passNumberIndex, rowIndex, passNumberStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passNumberIndex, rowIndex, false);
        }
        String emailStr = object.getEmail();
        if (emailStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        return rowIndex;
    }


    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets static helpers reach the realm and row of any proxy through the RealmObjectProxy
        // interface.
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, is reported without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like TorrarexCrewMember =
        // proxy[{firstName:A},{lastName:null},...,{email:null}], with null fields printed as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("TorrarexCrewMember = proxy[");
        stringBuilder.append("{firstName:");
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passNumber:");
        stringBuilder.append(getPassNumber() != null ? getPassNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        BaseRealm realm = proxyState.realm;
        String realmName = realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Row 5 gives 5, while row 4294967297 (2^32+1) gives
        // (2^32+1)^1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, an unmanaged Crewmember never equals a proxy, even
        // when its field values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        CrewMemberRealmProxy aCrewMember = (CrewMemberRealmProxy)o;

        BaseRealm otherRealm = aCrewMember.proxyState.realm;

        BaseRealm thisRealm = proxyState.realm;
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies on different Realm files are unequal even when they have the same table and row
        // index.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCrewMember.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances bound to the same row of the same table and file are equal.
        if (proxyState.row.getIndex() != aCrewMember.proxyState.row.getIndex()) return false;

        return true;
    }

    @SuppressWarnings("all")
    public static final class CrewMemberColumnInfo extends ColumnInfo {
        public long firstNameIndex;
        public long lastNameIndex;
        public long countryIndex;
        public long cityIndex;
        public long passNumberIndex;
        public long emailIndex;
        public long maxColumnIndexValue;

        public CrewMemberColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the column count, and true marks the info as mutable so that copy can later
            // overwrite these keys.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TorrarexCrewMember");
            // Each call records the Java field name and the stored column name, which are
            // identical here, and returns the key the accessors use.
            this.firstNameIndex = this.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameIndex = this.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.countryIndex = this.addColumnDetails("country", "country", objectSchemaInfo);
            this.cityIndex = this.addColumnDetails("city", "city", objectSchemaInfo);
            this.passNumberIndex = this.addColumnDetails("passNumber", "passNumber", objectSchemaInfo);
            this.emailIndex = this.addColumnDetails("email", "email", objectSchemaInfo);
            // copyOrUpdate passes this value to its OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            CrewMemberColumnInfo src = (CrewMemberColumnInfo) rawSrc;
            CrewMemberColumnInfo dst = (CrewMemberColumnInfo) rawDst;
            dst.firstNameIndex = src.firstNameIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.countryIndex = src.countryIndex;
            dst.cityIndex = src.cityIndex;
            dst.passNumberIndex = src.passNumberIndex;
            dst.emailIndex = src.emailIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
