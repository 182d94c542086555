/*
 * Maps the persisted "Base" table onto the app.model.Invoice model: the proxy subclass keeps no
 * field values of its own and reads and writes each property straight from a database row.
 * BaseColumnInfo records where each of the 16 columns sits, and expectedObjectSchemaInfo declares
 * the table layout those positions must match. The static helpers move data in from JSON, from
 * unmanaged Invoice objects, or as raw row writes. Every proxy built here gets its Realm, row and
 * column info from the thread's BaseRealm.objectContext, which must be filled just before
 * construction and cleared after. All getters and setters rely on proxyState having been injected
 * that way.
 */
package app.model2;

import io.realm.*;

import app.model.Invoice;
import app.model.realm.support.AppUtils;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.android.JsonUtils;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy instances stand in for Invoice objects that are bound to a row; every overridden accessor
 * goes through proxyState and columnInfo instead of the superclass fields.
 */
public class BaseRealmProxy extends app.model.Invoice implements RealmObjectProxy, BaseRealmProxyInterface {

    /**
     * Caches the native column position of each property so the accessors do not look columns up
     * by name on every call; one instance is built per schema and may be copied into another when
     * the schema is refreshed.
     */
    public static final class BaseColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each of these index fields holds the column position returned by addColumnDetails for
         * the property of the same name, and is passed as the column argument to row and table
         * calls.
         */
        public long idIndex;
        public long nameIndex;
        public long contactIndex;
        public long streetIndex;
        public long cityIndex;
        public long zipCodeIndex;
        public long countryCodeIndex;
        public long phone1Index;
        public long phone2Index;
        public long faxIndex;
        public long emailIndex;
        public long rev1NameIndex;
        public long rev1EmergencyCallIndex;
        public long rev2NameIndex;
        public long rev2EmergencyCallIndex;
        public long lastUpdateIndex;
        /**
         * Highest column index in the object schema, passed to OsObjectBuilder so the builder can
         * size its column buffer.
         */
        public long maxColumnIndexValue;

        /**
         * Looks up the "Base" object schema and registers each of the 16 properties, storing the
         * returned index in the matching field; the constructor assumes the schema already
         * contains a "Base" table with all these columns.
         */
        public BaseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 here is the number of columns registered below; adding or removing a property
            // means changing this count, the builder count in the static block and the column list
            // together.
            super(16, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Base");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.contactIndex = addColumnDetails("contact", "contact", objectSchemaInfo);
            this.streetIndex = addColumnDetails("street", "street", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
            this.zipCodeIndex = addColumnDetails("zipCode", "zipCode", objectSchemaInfo);
            this.countryCodeIndex = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            this.phone1Index = addColumnDetails("phone1", "phone1", objectSchemaInfo);
            this.phone2Index = addColumnDetails("phone2", "phone2", objectSchemaInfo);
            this.faxIndex = addColumnDetails("fax", "fax", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.rev1NameIndex = addColumnDetails("rev1Name", "rev1Name", objectSchemaInfo);
            this.rev1EmergencyCallIndex = addColumnDetails("rev1EmergencyCall", "rev1EmergencyCall", objectSchemaInfo);
            this.rev2NameIndex = addColumnDetails("rev2Name", "rev2Name", objectSchemaInfo);
            this.rev2EmergencyCallIndex = addColumnDetails("rev2EmergencyCall", "rev2EmergencyCall", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            // Read last, after all columns are registered, so it reflects the full schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in the destination with the source's values; both arguments must
         * be BaseColumnInfo or the casts throw ClassCastException, and any new index field must be
         * added here or copies will keep stale positions.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final BaseColumnInfo src = (BaseColumnInfo) rawSrc;
            final BaseColumnInfo dst = (BaseColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.contactIndex = src.contactIndex;
            dst.streetIndex = src.streetIndex;
            dst.cityIndex = src.cityIndex;
            dst.zipCodeIndex = src.zipCodeIndex;
            dst.countryCodeIndex = src.countryCodeIndex;
            dst.phone1Index = src.phone1Index;
            dst.phone2Index = src.phone2Index;
            dst.faxIndex = src.faxIndex;
            dst.emailIndex = src.emailIndex;
            dst.rev1NameIndex = src.rev1NameIndex;
            dst.rev1EmergencyCallIndex = src.rev1EmergencyCallIndex;
            dst.rev2NameIndex = src.rev2NameIndex;
            dst.rev2EmergencyCallIndex = src.rev2EmergencyCallIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once in the static initializer and describes the table layout this proxy expects: a
     * string primary key plus 15 required columns.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the thread's object context; null until then, so every
     * accessor depends on injection having run.
     */
    public BaseColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row and the construction flags for this proxy; accessors branch
     * on its underConstruction and acceptDefaultValue fields.
     */
    public ProxyState<app.model.Invoice> proxyState;
    static {
        // Declares 16 persisted properties and 0 computed ones, matching the addPersistedProperty
        // calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Base", 16, 0);
        // The three true flags make 'id' the primary key, indexed and required; the string type
        // matches the findFirstString lookups used on this column in the write helpers.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Every remaining property is declared required with no index and no primary key, which is
        // why each setter below rejects null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("contact", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("street", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("zipCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("countryCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("phone1", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("phone2", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("fax", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rev1Name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rev1EmergencyCall", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rev2Name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rev2EmergencyCall", RealmFieldType.STRING, false, false, true);
        // The only non-string column; its value is read and written as a Date and stored through
        // the timestamp native call in the insert helpers.
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, true);
        // Frozen into an immutable schema description that the rest of the class reads.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks construction as done so setters stop taking the under-construction branch; this
     * dereferences proxyState, so the object context must already have been injected by the time
     * this line runs.
     */
    public BaseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags from the thread-local object context into a
     * fresh ProxyState; later calls return early so an already bound proxy is never rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection, which would otherwise replace the row this proxy is
        // bound to.
        if (proxyState != null) {
            return;
        }

        // The caller must have filled this thread-local context just before constructing the
        // proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do; an empty context would bind
        // the proxy to nothing.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast requires that the context's column info was built for this table.
        this.columnInfo = (BaseColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<app.model.Invoice>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // When acceptDefaultValue is false, values the model class assigns in its field
        // initializers are dropped by the setters instead of being written to the row.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public String getId() {
        // checkIfValid makes the read fail on a closed Realm or a Realm used from the wrong thread
        // before the row is touched; every getter below follows the same pattern.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // The primary key can only be written while the object is being constructed.
        if (!proxyState.underConstruction) {
            // Validity is checked before the exception is thrown so a closed Realm or wrong thread
            // is reported ahead of the primary key error.
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Setters follow one two-branch pattern: during construction they write only if default values
     * are accepted, and afterwards they write through the row, rejecting null in both branches.
     */
    @Override
    public void setName(String value) {
        // This branch is taken only while the proxy is still being constructed, which is when
        // field initializers in the model class run.
        if (proxyState.underConstruction) {
            // With defaults switched off, as in every object context this class fills, the
            // initializer's value is dropped and the row keeps what the builder wrote.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The column is declared required, so null is refused before anything is written; for
            // example, a JSON "name": null reaches this check and throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table using the row's index; the trailing true marks this as a
            // default-value write rather than an ordinary update.
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is validated first, so a closed or wrong-thread Realm
        // fails here before the null check.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        // Writes the value into the bound row; the Realm needs to be inside a write transaction
        // for this to succeed.
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getContact() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.contactIndex);
    }

    /**
     * Same construction, default-value and non-null rules as setName, applied to the contact
     * column.
     */
    @Override
    public void setContact(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contact' to null.");
            }
            row.getTable().setString(columnInfo.contactIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contact' to null.");
        }
        proxyState.row.setString(columnInfo.contactIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getStreet() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.streetIndex);
    }

    /**
     * Same pattern as setName, for the street column.
     */
    @Override
    public void setStreet(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
            }
            row.getTable().setString(columnInfo.streetIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
        }
        proxyState.row.setString(columnInfo.streetIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getCity() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.cityIndex);
    }

    /**
     * Same pattern as setName, for the city column.
     */
    @Override
    public void setCity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
        }
        proxyState.row.setString(columnInfo.cityIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getZipCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.zipCodeIndex);
    }

    /**
     * Same pattern as setName, for the zipCode column; the value is stored as a string, so leading
     * zeros are kept.
     */
    @Override
    public void setZipCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zipCode' to null.");
            }
            row.getTable().setString(columnInfo.zipCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'zipCode' to null.");
        }
        proxyState.row.setString(columnInfo.zipCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getCountryCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.countryCodeIndex);
    }

    /**
     * Same pattern as setName, for the countryCode column.
     */
    @Override
    public void setCountryCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countryCode' to null.");
            }
            row.getTable().setString(columnInfo.countryCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'countryCode' to null.");
        }
        proxyState.row.setString(columnInfo.countryCodeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getPhone1() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.phone1Index);
    }

    /**
     * Same pattern as setName, for the phone1 column.
     */
    @Override
    public void setPhone1(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phone1' to null.");
            }
            row.getTable().setString(columnInfo.phone1Index, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phone1' to null.");
        }
        proxyState.row.setString(columnInfo.phone1Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getPhone2() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.phone2Index);
    }

    /**
     * Same pattern as setName, for the phone2 column.
     */
    @Override
    public void setPhone2(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phone2' to null.");
            }
            row.getTable().setString(columnInfo.phone2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phone2' to null.");
        }
        proxyState.row.setString(columnInfo.phone2Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getFax() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.faxIndex);
    }

    /**
     * Same pattern as setName, for the fax column.
     */
    @Override
    public void setFax(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fax' to null.");
            }
            row.getTable().setString(columnInfo.faxIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fax' to null.");
        }
        proxyState.row.setString(columnInfo.faxIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getEmail() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.emailIndex);
    }

    /**
     * Same pattern as setName, for the email column; no format is checked here, only null.
     */
    @Override
    public void setEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        proxyState.row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getRev1Name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.rev1NameIndex);
    }

    /**
     * Same pattern as setName, for the rev1Name column.
     */
    @Override
    public void setRev1Name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rev1Name' to null.");
            }
            row.getTable().setString(columnInfo.rev1NameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rev1Name' to null.");
        }
        proxyState.row.setString(columnInfo.rev1NameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getRev1EmergencyCall() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.rev1EmergencyCallIndex);
    }

    /**
     * Same pattern as setName, for the rev1EmergencyCall column.
     */
    @Override
    public void setRev1EmergencyCall(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rev1EmergencyCall' to null.");
            }
            row.getTable().setString(columnInfo.rev1EmergencyCallIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rev1EmergencyCall' to null.");
        }
        proxyState.row.setString(columnInfo.rev1EmergencyCallIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getRev2Name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.rev2NameIndex);
    }

    /**
     * Same pattern as setName, for the rev2Name column.
     */
    @Override
    public void setRev2Name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rev2Name' to null.");
            }
            row.getTable().setString(columnInfo.rev2NameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rev2Name' to null.");
        }
        proxyState.row.setString(columnInfo.rev2NameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getRev2EmergencyCall() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.rev2EmergencyCallIndex);
    }

    /**
     * Same pattern as setName, for the rev2EmergencyCall column.
     */
    @Override
    public void setRev2EmergencyCall(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rev2EmergencyCall' to null.");
            }
            row.getTable().setString(columnInfo.rev2EmergencyCallIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rev2EmergencyCall' to null.");
        }
        proxyState.row.setString(columnInfo.rev2EmergencyCallIndex, value);
    }

    /**
     * Reads the only date column; like the string getters it fails on an invalid Realm before
     * touching the row.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date getLastUpdate() {
        proxyState.realm.checkIfValid();
        return (java.util.Date) proxyState.row.getDate(columnInfo.lastUpdateIndex);
    }

    /**
     * Date version of the setter pattern: null is refused in both branches because lastUpdate is
     * declared required.
     */
    @Override
    public void setLastUpdate(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            }
            // Uses setDate with the default-value flag, mirroring the string setters' table write.
            row.getTable().setDate(columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
        }
        proxyState.row.setDate(columnInfo.lastUpdateIndex, value);
    }

    /**
     * Exposes the proxy's state so the static helpers can inspect another object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the column-index cache for this table from the given schema; this is the entry point
     * used to create a BaseColumnInfo.
     */
    @SuppressWarnings("cast")
    public static BaseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BaseColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one managed Invoice from a JSON object: with update set, a row matching
     * the JSON 'id' is reused, otherwise a new object is created with that key, and then each
     * property present in the JSON is written through the proxy setters.
     */
    public static app.model.Invoice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        BaseRealmProxy obj;
        // Only in update mode is an existing row searched for; without it a new object is always
        // created, so a key already in use fails at creation.
        if (update) {
            Table table = realm.schema.getTable(app.model.Invoice.class);
            RealmSchema schema = realm.schema;
            // Makes sure the schema's column indices are loaded before the primary key column
            // position is read from them.
            schema.checkIndices();
            long pkColumnIndex = ((BaseColumnInfo) schema.columnIndices.getColumnInfo(app.model.Invoice.class)).idIndex;
            // -1 means no matching row; it stays -1 when the JSON id is null, so a null key always
            // leads to creation.
            long rowIndex = -1L;
            // isNull is true for a missing key as well as for an explicit null, so an absent id
            // also skips the lookup.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Found row: a proxy is bound to it through the thread-local object context.
            if (rowIndex != -1L) {
                // Fetched before the try so the finally block can always clear it.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    io.realm.internal.ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(app.model.Invoice.class);
                    List<String> rowExcludeFields = Collections.emptyList();
                    // These five assignments must all happen before the constructor runs, since
                    // realm$injectObjectContext copies them from here.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // Turning defaults off stops the model's field initializers from overwriting
                    // the existing row's values during construction.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = rowExcludeFields;
                    // Construction reads the context just filled; the proxy is bound to the found
                    // row.
                    obj = new BaseRealmProxy();
                } finally {
                    // Cleared in finally so a failure during construction does not leave this row
                    // in the thread's context for the next proxy.
                    objectContext.clear();
                }
            } else {
                // No row with that key, so obj stays null and the object is created below.
                obj = null;
            }
        } else {
            // Non-update mode always falls through to creation.
            obj = null;
        }
        // Creation path: reached on non-update calls and on updates whose key was not found.
        if (obj == null) {
            // Unlike the lookup, creation needs the 'id' key present, though it may be null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id is passed to createObjectInternal as null.
            if (json.isNull("id")) {
                // The true argument asks createObjectInternal to accept default values;
                // excludeFields is the empty list from the top of the method.
                obj = (BaseRealmProxy) realm.createObjectInternal(app.model.Invoice.class, null, true, excludeFields);
            } else {
                obj = (BaseRealmProxy) realm.createObjectInternal(app.model.Invoice.class, json.getString("id"), true, excludeFields);
            }
        }
        // Properties absent from the JSON are left untouched, so an update changes only the keys
        // supplied; an explicit null goes to the setter, which throws because every column is
        // required.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("contact")) {
            if (json.isNull("contact")) {
                obj.setContact(null);
            } else {
                obj.setContact(json.getString("contact"));
            }
        }
        if (json.has("street")) {
            if (json.isNull("street")) {
                obj.setStreet(null);
            } else {
                obj.setStreet(json.getString("street"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity(json.getString("city"));
            }
        }
        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                obj.setZipCode(null);
            } else {
                obj.setZipCode(json.getString("zipCode"));
            }
        }
        if (json.has("countryCode")) {
            if (json.isNull("countryCode")) {
                obj.setCountryCode(null);
            } else {
                obj.setCountryCode(json.getString("countryCode"));
            }
        }
        if (json.has("phone1")) {
            if (json.isNull("phone1")) {
                obj.setPhone1(null);
            } else {
                obj.setPhone1(json.getString("phone1"));
            }
        }
        if (json.has("phone2")) {
            if (json.isNull("phone2")) {
                obj.setPhone2(null);
            } else {
                obj.setPhone2(json.getString("phone2"));
            }
        }
        if (json.has("fax")) {
            if (json.isNull("fax")) {
                obj.setFax(null);
            } else {
                obj.setFax(json.getString("fax"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail(json.getString("email"));
            }
        }
        if (json.has("rev1Name")) {
            if (json.isNull("rev1Name")) {
                obj.setRev1Name(null);
            } else {
                obj.setRev1Name(json.getString("rev1Name"));
            }
        }
        if (json.has("rev1EmergencyCall")) {
            if (json.isNull("rev1EmergencyCall")) {
                obj.setRev1EmergencyCall(null);
            } else {
                obj.setRev1EmergencyCall(json.getString("rev1EmergencyCall"));
            }
        }
        if (json.has("rev2Name")) {
            if (json.isNull("rev2Name")) {
                obj.setRev2Name(null);
            } else {
                obj.setRev2Name(json.getString("rev2Name"));
            }
        }
        if (json.has("rev2EmergencyCall")) {
            if (json.isNull("rev2EmergencyCall")) {
                obj.setRev2EmergencyCall(null);
            } else {
                obj.setRev2EmergencyCall(json.getString("rev2EmergencyCall"));
            }
        }
        // lastUpdate accepts either a date string or a numeric value in milliseconds.
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                obj.setLastUpdate((Date) null);
            } else {
                // Read as a raw object first so its JSON type decides how it is converted.
                Object timestamp = json.get("lastUpdate");
                // String values are parsed by JsonUtils.stringToDate.
                if (timestamp instanceof String) {
                    obj.setLastUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read again as a long of milliseconds since the
                    // epoch; for example 1000 becomes one second past the epoch, and a value that
                    // is not a number makes getLong throw JSONException.
                    obj.setLastUpdate(new Date(json.getLong("lastUpdate")));
                }
            }
        }
        // Returns the managed proxy, either the reused row or the new one.
        return obj;
    }

    /**
     * Makes an Invoice managed by this Realm: objects already in the same Realm file come back
     * unchanged, and others are copied field by field, either into the existing row with the same
     * id (update mode) or into a new row. The cache maps source objects to the proxies made for
     * them, so the same source object is only copied once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static app.model.Invoice copyOrUpdate(Realm realm, BaseColumnInfo columnInfo, app.model.Invoice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only objects that are already proxies can belong to a Realm; plain Invoice objects skip
        // these checks.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Objects from a Realm on another thread are refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same canonical path means the object is already in this Realm file, so no copy
                // is made.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // Shared thread-local context used to bind the proxy created for an existing row.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source object copied earlier in the same operation returns the proxy already made for
        // it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.model.Invoice) cachedRealmObject;
        }
        app.model.Invoice realmObject = null;
        // Update mode looks up an existing row by primary key and binds a proxy to it.
        if (update) {
            Table table = realm.schema.getTable(app.model.Invoice.class);
            // The source's id is matched against the primary key column; -1 means no row has it.
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.getId());
            if (rowIndex == -1L) {
                // No existing row: switch to the creation path below.
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // Defaults are off so binding the proxy does not overwrite the existing row
                    // through the model's initializers.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    // The proxy is cached right away so later references to the same source object
                    // within this copy reuse it.
                    realmObject = new BaseRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Cleared in finally so a failed construction leaves nothing in the thread's
                    // context.
                    objectContext.clear();
                }
            }
        }
        // Reached only when a matching row was found; every column, id included, is rewritten from
        // the source object.
        if (update) {
            Table table = realm.schema.getTable(app.model.Invoice.class);
            // The builder collects column values and writes them in one step; maxColumnIndexValue
            // sizes its buffer and flags carries the caller's import options.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.nameIndex, object.getName());
            builder.addString(columnInfo.contactIndex, object.getContact());
            builder.addString(columnInfo.streetIndex, object.getStreet());
            builder.addString(columnInfo.cityIndex, object.getCity());
            builder.addString(columnInfo.zipCodeIndex, object.getZipCode());
            builder.addString(columnInfo.countryCodeIndex, object.getCountryCode());
            builder.addString(columnInfo.phone1Index, object.getPhone1());
            builder.addString(columnInfo.phone2Index, object.getPhone2());
            builder.addString(columnInfo.faxIndex, object.getFax());
            builder.addString(columnInfo.emailIndex, object.getEmail());
            builder.addString(columnInfo.rev1NameIndex, object.getRev1Name());
            builder.addString(columnInfo.rev1EmergencyCallIndex, object.getRev1EmergencyCall());
            builder.addString(columnInfo.rev2NameIndex, object.getRev2Name());
            builder.addString(columnInfo.rev2EmergencyCallIndex, object.getRev2EmergencyCall());
            builder.addDate(columnInfo.lastUpdateIndex, object.getLastUpdate());
            // Applies the collected values to the row that has the same primary key; realmObject
            // is the proxy already bound to that row.
            builder.updateExistingObject();
        } else {
            // The cache is checked again because the earlier check did not cover this path.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (app.model.Invoice) cachedProxy;
            } else {
                // Creation path: the builder gathers all 16 values, including the id, and writes a
                // new row.
                Table table = realm.schema.getTable(app.model.Invoice.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.nameIndex, object.getName());
                builder.addString(columnInfo.contactIndex, object.getContact());
                builder.addString(columnInfo.streetIndex, object.getStreet());
                builder.addString(columnInfo.cityIndex, object.getCity());
                builder.addString(columnInfo.zipCodeIndex, object.getZipCode());
                builder.addString(columnInfo.countryCodeIndex, object.getCountryCode());
                builder.addString(columnInfo.phone1Index, object.getPhone1());
                builder.addString(columnInfo.phone2Index, object.getPhone2());
                builder.addString(columnInfo.faxIndex, object.getFax());
                builder.addString(columnInfo.emailIndex, object.getEmail());
                builder.addString(columnInfo.rev1NameIndex, object.getRev1Name());
                builder.addString(columnInfo.rev1EmergencyCallIndex, object.getRev1EmergencyCall());
                builder.addString(columnInfo.rev2NameIndex, object.getRev2Name());
                builder.addString(columnInfo.rev2EmergencyCallIndex, object.getRev2EmergencyCall());
                builder.addDate(columnInfo.lastUpdateIndex, object.getLastUpdate());
                // Writes the row; a duplicate primary key makes this fail.
                UncheckedRow row = builder.createNewObject();
                // Binds a proxy to the new row through the same thread-local context pattern used
                // above.
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                io.realm.internal.ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(app.model.Invoice.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                // Defaults off so the model's initializers cannot overwrite values the builder
                // just wrote.
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                BaseRealmProxy newProxy = new BaseRealmProxy();
                // Cleared right after construction so the context does not keep this row.
                newObjectContext.clear();
                // Recorded so later references to the same source object resolve to this proxy.
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        // Returns the bound proxy, either for the updated row or the newly created one.
        return realmObject;
    }

    /**
     * Writes an Invoice's values into a new row through direct native table calls and returns that
     * row's index; objects already in this Realm return their existing row index instead, and an
     * id already present in the table makes it throw.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, app.model.Invoice object, Map<RealmModel, Long> cache) {
        // All three conditions must hold: the object is a proxy, it is bound to a Realm, and that
        // Realm is the same file.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            // Nothing is written; the current row index is returned as is.
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(app.model.Invoice.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        // Column positions come from the schema's cached column info, read after checkIndices has
        // loaded it.
        BaseColumnInfo columnInfo = (BaseColumnInfo) schema.columnIndices.getColumnInfo(app.model.Invoice.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        // A null id skips the search, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Any match means the key is taken; insert never overwrites an existing row.
        if (rowIndex != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // Creates the row and sets its primary key in one call; the remaining columns are filled
        // below.
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        // Maps the source object to its new row index for the caller.
        cache.put(object, rowIndex);
        String realmGet$name = object.getName();
        // Null properties are skipped here, leaving the new row's column at whatever
        // createRowWithPrimaryKey gave it; the same applies to each column below.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$contact = object.getContact();
        if (realmGet$contact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
        }
        String realmGet$street = object.getStreet();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street, false);
        }
        String realmGet$city = object.getCity();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$zipCode = object.getZipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
        }
        String realmGet$countryCode = object.getCountryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        }
        String realmGet$phone1 = object.getPhone1();
        if (realmGet$phone1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone1Index, rowIndex, realmGet$phone1, false);
        }
        String realmGet$phone2 = object.getPhone2();
        if (realmGet$phone2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone2Index, rowIndex, realmGet$phone2, false);
        }
        String realmGet$fax = object.getFax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
        }
        String realmGet$email = object.getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$rev1Name = object.getRev1Name();
        if (realmGet$rev1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev1NameIndex, rowIndex, realmGet$rev1Name, false);
        }
        String realmGet$rev1EmergencyCall = object.getRev1EmergencyCall();
        if (realmGet$rev1EmergencyCall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev1EmergencyCallIndex, rowIndex, realmGet$rev1EmergencyCall, false);
        }
        String realmGet$rev2Name = object.getRev2Name();
        if (realmGet$rev2Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev2NameIndex, rowIndex, realmGet$rev2Name, false);
        }
        String realmGet$rev2EmergencyCall = object.getRev2EmergencyCall();
        if (realmGet$rev2EmergencyCall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev2EmergencyCallIndex, rowIndex, realmGet$rev2EmergencyCall, false);
        }
        java.util.Date realmGet$lastUpdate = object.getLastUpdate();
        if (realmGet$lastUpdate != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        }
        // The returned index is the same one placed in the cache.
        return rowIndex;
    }

    /**
     * Like insert, but reuses the row that already has the same id instead of throwing, and writes
     * every column, turning null properties into null writes.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, app.model.Invoice object, Map<RealmModel, Long> cache) {
        // Objects already in this Realm return their row index unchanged, exactly as in insert.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(app.model.Invoice.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        BaseColumnInfo columnInfo = (BaseColumnInfo) schema.columnIndices.getColumnInfo(app.model.Invoice.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing key is updated in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The cache records the row whether it was found or newly created.
        cache.put(object, rowIndex);
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            // Unlike insert, a null property clears the stored value through nativeSetNull instead
            // of leaving it alone; every column below follows this rule.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$contact = object.getContact();
        if (realmGet$contact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactIndex, rowIndex, false);
        }
        String realmGet$street = object.getStreet();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetIndex, rowIndex, false);
        }
        String realmGet$city = object.getCity();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$zipCode = object.getZipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, false);
        }
        String realmGet$countryCode = object.getCountryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
        }
        String realmGet$phone1 = object.getPhone1();
        if (realmGet$phone1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone1Index, rowIndex, realmGet$phone1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone1Index, rowIndex, false);
        }
        String realmGet$phone2 = object.getPhone2();
        if (realmGet$phone2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone2Index, rowIndex, realmGet$phone2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone2Index, rowIndex, false);
        }
        String realmGet$fax = object.getFax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
        }
        String realmGet$email = object.getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$rev1Name = object.getRev1Name();
        if (realmGet$rev1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev1NameIndex, rowIndex, realmGet$rev1Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rev1NameIndex, rowIndex, false);
        }
        String realmGet$rev1EmergencyCall = object.getRev1EmergencyCall();
        if (realmGet$rev1EmergencyCall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev1EmergencyCallIndex, rowIndex, realmGet$rev1EmergencyCall, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rev1EmergencyCallIndex, rowIndex, false);
        }
        String realmGet$rev2Name = object.getRev2Name();
        if (realmGet$rev2Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev2NameIndex, rowIndex, realmGet$rev2Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rev2NameIndex, rowIndex, false);
        }
        String realmGet$rev2EmergencyCall = object.getRev2EmergencyCall();
        if (realmGet$rev2EmergencyCall != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rev2EmergencyCallIndex, rowIndex, realmGet$rev2EmergencyCall, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rev2EmergencyCallIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastUpdate = object.getLastUpdate();
        if (realmGet$lastUpdate != null) {
            // Non-null dates are stored as milliseconds; null dates are cleared in the else
            // branch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        // Index of the found or newly created row.
        return rowIndex;
    }

    /**
     * Builds a readable dump of all 16 columns in schema order; an invalid object produces a fixed
     * string instead of touching its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an object whose Realm is closed or whose row is gone does not throw
        // here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Starts the text with the table label and the opening of the id entry; AppUtils then adds
        // each column value with "}" as the closing text passed to it.
        StringBuilder stringBuilder = AppUtils.newBuilderWith("Base = proxy[", "{id:");
        // Validity is checked again before each column read, matching the getters.
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.idIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.nameIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{contact:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.contactIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.streetIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.cityIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.zipCodeIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.countryCodeIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{phone1:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.phone1Index, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{phone2:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.phone2Index, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.faxIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.emailIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{rev1Name:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.rev1NameIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{rev1EmergencyCall:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.rev1EmergencyCallIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{rev2Name:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.rev2NameIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{rev2EmergencyCall:");
        proxyState.realm.checkIfValid();
        AppUtils.appendColumnValue(proxyState.row, columnInfo.rev2EmergencyCallIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        proxyState.realm.checkIfValid();
        // The date column is appended directly through Date.toString instead of through the
        // helper.
        stringBuilder.append(proxyState.row.getDate(columnInfo.lastUpdateIndex));
        stringBuilder.append("}");
        // Closes the bracket opened by the label.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the object's identity, not its values: Realm file path, table name and row index, so
     * equals and hashCode agree.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Standard 17/31 combination; each part multiplies the running result by 31 before adding
        // its own hash, and a null path or name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves: index 5 gives
        // 5, and 0x100000002 gives 1 XOR 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row index of the same table in the same
     * Realm file; property values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Invoice with the same values is never equal to a proxy.
        if (o == null || BaseRealmProxy.class != o.getClass()) return false;
        BaseRealmProxy aBase = (BaseRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aBase.proxyState.realm.configuration.canonicalPath;
        // Null-safe path comparison: two null paths match, and one null path does not match a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aBase.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table checks have passed.
        if (proxyState.row.getIndex() != aBase.proxyState.row.getIndex()) return false;

        return true;
    }
}
