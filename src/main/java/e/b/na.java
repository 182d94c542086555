/*
 * Maps the CrewMember model onto a Realm table row. An instance of na is a managed proxy whose
 * getters and setters read and write row columns directly, and its static methods copy, insert or
 * upsert plain CrewMember objects and JSON into the table. The static block declares the expected
 * schema: thirteen required string properties, with id_crew as the indexed primary key.
 * CrewMemberColumnInfo resolves each property name to a column key held in fields f through r. A
 * proxy is bound through the thread-local BaseRealm.objectContext: a caller fills it and
 * constructs na, realm$injectObjectContext copies realm, row and column info into proxyState, and
 * the caller then clears the context.
 */
package e.b;

import app.model.realm.support.AppUtils;
import io.realm.*;

import app.booking.model.CrewMember;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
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

public class na extends CrewMember implements io.realm.internal.RealmObjectProxy {
    /**
     * Schema this proxy expects for the CrewMember table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for the current schema, assigned in realm$injectObjectContext from the object
     * context; every accessor takes its column key from here.
     */
    public CrewMemberColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It is null until realm$injectObjectContext
     * runs, and every getter and setter dereferences it.
     */
    public ProxyState<CrewMember> proxyState;

    static {
        // Capacities for 13 persisted and 0 computed properties. CrewMemberColumnInfo passes 13 as
        // well, so adding a property means changing both places.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CrewMember", 13, 0);
        // The flags after the type are primary key, indexed and required. id_crew is all three,
        // while each property below is only required, so none of them accepts null.
        builder.addPersistedProperty("id_crew", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("salutation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("skipper", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthday", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("passNumber", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthplace", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("passValid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("markedForDeletion", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public na() {
        // Ends the construction phase, during which setters drop writes unless acceptDefaultValue
        // is true. proxyState must already be set here, meaning realm$injectObjectContext has run
        // for this instance, or this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a new key set from the given schema each call; nothing is cached here, so all
     * thirteen columns are looked up again.
     */
    public static CrewMemberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CrewMemberColumnInfo(schemaInfo);
    }

    // Inserts the object, or overwrites the row that already has its primary key.
    public static long insertOrUpdate(Realm realm, CrewMember object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy on a realm with the same path is already stored. Its
        // current row index is returned and none of its fields are rewritten.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null && cachedRealmObject.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.getSchema().getTable(CrewMember.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        CrewMemberColumnInfo columnInfo = (CrewMemberColumnInfo) schema.getColumnInfo(CrewMember.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getIdCrew();
        // -1 means no row was found. A null primary key skips the lookup, so the code goes
        // straight to creating a row with a null key.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. When the key exists, that row is reused and every
        // column below is overwritten, which is what makes this an upsert; for example, a second
        // call with the id_crew of a stored row returns that row's index and replaces its other
        // twelve columns.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Records the row chosen for this object in the caller's map before any column is written.
        cache.put(object, rowIndex);
        // Each of the twelve non-key columns is handled the same way: a non-null value is stored,
        // and a null value goes to nativeSetNull, so a null field on the object replaces the
        // stored value instead of keeping it. The final false flag marks each write as not a
        // default value.
        String realmGet$salutation = object.getSalutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$salutation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$skipper = object.getSkipper();
        if (realmGet$skipper != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$skipper, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$firstName = object.getFirstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$lastName = object.getLastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$birthday = object.getBirthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$country = object.getCountry();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$passNumber = object.getPassNumber();
        if (realmGet$passNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$passNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$city = object.getCity();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$email2 = object.getEmail();
        if (realmGet$email2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$email2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$birthplace = object.getBirthplace();
        if (realmGet$birthplace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthplace, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$passValid = object.getPassValid();
        if (realmGet$passValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$passValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$markedForDeletion = object.getMarkedForDeletion();
        if (realmGet$markedForDeletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$markedForDeletion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        // Returns the row index, whether found or created; the cache entry above holds the same
        // value.
        return rowIndex;
    }

    // Binds this proxy to the row and column info of the current object context.
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot rebind the proxy to a different row or
        // context.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local state that a caller fills just before constructing na, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do below. The values are copied out here
        // because those callers clear the context right after construction.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CrewMemberColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setters write while the proxy is still under
        // construction; excludeFields is carried along unchanged.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Setter pattern shared by every non-key field. During construction the write is dropped
     * unless acceptDefaultValue is true, in which case it goes to the table with the final flag
     * true, marking it a default value. After construction the realm is checked for validity and
     * the value is written straight to the row. Both paths reject null with
     * IllegalArgumentException, matching the required flag in the schema. This one writes column
     * q.
     */
    @Override
    public void setPassValid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passValid' to null.");
            }
            row.getTable().setString(columnInfo.q, row.getIndex(), value, true);
            return;
        }
        // checkIfValid runs before the null check, so on a realm that fails it, that failure is
        // reported even when value is null.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'passValid' to null.");
        }
        proxyState.row.setString(columnInfo.q, value);
    }

    /**
     * Same pattern as setPassValid, writing column g.
     */
    @Override
    public void setSalutation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
            }
            row.getTable().setString(columnInfo.g, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
        }
        proxyState.row.setString(columnInfo.g, value);
    }

    /**
     * Same pattern as setPassValid, writing column h.
     */
    @Override
    public void setSkipper(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'skipper' to null.");
            }
            row.getTable().setString(columnInfo.h, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'skipper' to null.");
        }
        proxyState.row.setString(columnInfo.h, value);
    }

    /**
     * checkIfValid runs before each read, so a closed realm or a call from a thread other than the
     * realm's fails here instead of reading the row. The string comes from column q.
     */
    @Override
    public String getPassValid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.q);
    }

    /**
     * Reads the primary key from column f. After construction the key cannot be changed through
     * setIdCrew.
     */
    @Override
    public String getIdCrew() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    /**
     * Exposes the proxy state so the static copy and insert methods can tell whether a CrewMember
     * is already stored, and in which realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads column g after the same validity check every getter makes.
     */
    @Override
    public String getSalutation() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    /**
     * Reads column k after the validity check.
     */
    @Override
    public String getBirthday() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.k);
    }

    /**
     * Reads column r after the validity check.
     */
    @Override
    public String getMarkedForDeletion() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.r);
    }

    /**
     * Reads column n after the validity check.
     */
    @Override
    public String getCity() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.n);
    }

    /**
     * Two proxies are equal when they point at the same row index of a same-named table in realms
     * with the same path. Field values are not compared, so two rows holding identical data are
     * unequal. A plain CrewMember never equals a proxy, because getClass must be exactly na.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || na.class != o.getClass()) {
            return false;
        }
        na other = (na) o;
        String realmName = proxyState.realm.getPath();
        String otherRealmName = other.proxyState.realm.getPath();
        // Null paths, and below null table names, count as equal to each other, matching the null
        // handling in hashCode.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Same pattern as setPassValid, writing column m.
     */
    @Override
    public void setPassNumber(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passNumber' to null.");
            }
            row.getTable().setString(columnInfo.m, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'passNumber' to null.");
        }
        proxyState.row.setString(columnInfo.m, value);
    }

    /**
     * Combines the same three values equals compares, so equal proxies hash alike. Example: with a
     * null path and table name and row index 5, result goes 17, then 527, then 16337, then 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves. Example: index 4294967297,
        // which is 2^32 plus 1, gives 4294967297 XOR 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Same pattern as setPassValid, writing column j.
     */
    @Override
    public void setLastName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            }
            row.getTable().setString(columnInfo.j, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
        }
        proxyState.row.setString(columnInfo.j, value);
    }

    /**
     * Reads column o after the validity check.
     */
    @Override
    public String getEmail() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.o);
    }

    /**
     * Reads column l after the validity check.
     */
    @Override
    public String getCountry() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.l);
    }

    /**
     * Reads column j after the validity check.
     */
    @Override
    public String getLastName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.j);
    }

    /**
     * Reads column i after the validity check.
     */
    @Override
    public String getFirstName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.i);
    }

    /**
     * Same pattern as setPassValid, writing column i.
     */
    @Override
    public void setFirstName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            }
            row.getTable().setString(columnInfo.i, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
        }
        proxyState.row.setString(columnInfo.i, value);
    }

    /**
     * Produces one brace group per property in schema order, from id_crew to markedForDeletion,
     * separated by commas and closed with ']'; each group looks like {city:VALUE}. An invalid
     * object short-circuits to "Invalid object" before any column is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Starts from the builder that AppUtils.newBuilderWith returns for the two prefix strings;
        // every later group is appended to it.
        StringBuilder stringBuilder = AppUtils.newBuilderWith("CrewMember = proxy[", "{id_crew:");
        // The validity check repeats before every column read, as in the getters.
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.f)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salutation:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.g)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skipper:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.h)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.i)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.j)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.k)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.l)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passNumber:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.m)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.n)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.o)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthplace:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.p)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passValid:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.q)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markedForDeletion:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.r)).append("}");
        return stringBuilder.append("]").toString();
    }

    /**
     * Same pattern as setPassValid, writing column o.
     */
    @Override
    public void setEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.getTable().setString(columnInfo.o, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        proxyState.row.setString(columnInfo.o, value);
    }

    /**
     * Reads column p after the validity check.
     */
    @Override
    public String getBirthplace() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.p);
    }

    /**
     * Same pattern as setPassValid, writing column l.
     */
    @Override
    public void setCountry(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.getTable().setString(columnInfo.l, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        proxyState.row.setString(columnInfo.l, value);
    }

    /**
     * Same pattern as setPassValid, writing column k.
     */
    @Override
    public void setBirthday(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            row.getTable().setString(columnInfo.k, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
        }
        proxyState.row.setString(columnInfo.k, value);
    }

    /**
     * Reads column h after the validity check.
     */
    @Override
    public String getSkipper() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    /**
     * The primary key is fixed when the row is created. During construction any value is ignored;
     * afterwards the call checks validity and then always throws RealmException, even when the
     * value equals the stored key.
     */
    @Override
    public void setIdCrew(String value) {
        if (proxyState.underConstruction) {
            // default value of the primary key field if this is being created.
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id_crew' cannot be changed after object was created.");
    }

    /**
     * Builds or updates a managed CrewMember from a JSON object and returns the proxy. With update
     * true, an existing row matching id_crew is reused; otherwise a new row is created with the
     * key from the JSON. Only keys present in the JSON are applied, so absent properties keep
     * their stored or initial values.
     */
    public static CrewMember createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        na obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(CrewMember.class);
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            long pkColumnIndex = ((CrewMemberColumnInfo) schema.getColumnInfo(CrewMember.class)).f;
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for a JSON null. Either case
            // leaves rowIndex at -1 and falls through to the creation branch, which throws for a
            // missing key.
            if (!json.isNull("id_crew")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id_crew"));
            }
            // A found row is wrapped without copying anything: the context is filled and na is
            // constructed against that row. acceptDefaultValue false means setters called during
            // construction cannot overwrite the stored values.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.getSchema();
                    rowSchema.checkIndices();
                    io.realm.internal.ColumnInfo columnInfo = rowSchema.getColumnInfo(CrewMember.class);
                    List<String> rowExcludeFields = Collections.emptyList();
                    contextData.realm = realm;
                    contextData.row = row;
                    contextData.columnInfo = columnInfo;
                    contextData.acceptDefaultValue = false;
                    contextData.excludeFields = rowExcludeFields;
                    obj = new na();
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // thread-local context for the next proxy.
                    contextData.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("id_crew")) {
                if (json.isNull("id_crew")) {
                    // A JSON null id_crew requests a row with a null primary key.
                    obj = (na) realm.createObjectInternal(CrewMember.class, null, true, excludeFields);
                } else {
                    obj = (na) realm.createObjectInternal(CrewMember.class, json.getString("id_crew"), true, excludeFields);
                }
            } else {
                // Without id_crew no row can be created, since the key can only be set at
                // creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id_crew'.");
            }
        }
        // Every property follows the same rule. An absent key is skipped. A JSON null calls the
        // setter with null, which throws IllegalArgumentException because every property is
        // required. Any other value is read with getString and written to the row.
        if (json.has("salutation")) {
            if (json.isNull("salutation")) {
                obj.setSalutation(null);
            } else {
                obj.setSalutation(json.getString("salutation"));
            }
        }
        if (json.has("skipper")) {
            if (json.isNull("skipper")) {
                obj.setSkipper(null);
            } else {
                obj.setSkipper(json.getString("skipper"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.setFirstName(null);
            } else {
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
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.setBirthday(null);
            } else {
                obj.setBirthday(json.getString("birthday"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry(json.getString("country"));
            }
        }
        if (json.has("passNumber")) {
            if (json.isNull("passNumber")) {
                obj.setPassNumber(null);
            } else {
                obj.setPassNumber(json.getString("passNumber"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity(json.getString("city"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail(json.getString("email"));
            }
        }
        if (json.has("birthplace")) {
            if (json.isNull("birthplace")) {
                obj.setBirthplace(null);
            } else {
                obj.setBirthplace(json.getString("birthplace"));
            }
        }
        if (json.has("passValid")) {
            if (json.isNull("passValid")) {
                obj.setPassValid(null);
            } else {
                obj.setPassValid(json.getString("passValid"));
            }
        }
        if (json.has("markedForDeletion")) {
            if (json.isNull("markedForDeletion")) {
                obj.setMarkedForDeletion(null);
            } else {
                obj.setMarkedForDeletion(json.getString("markedForDeletion"));
            }
        }
        // The returned proxy is bound to the row found or created above.
        return obj;
    }

    /**
     * Same pattern as setPassValid, writing column n.
     */
    @Override
    public void setCity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.getTable().setString(columnInfo.n, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
        }
        proxyState.row.setString(columnInfo.n, value);
    }

    /**
     * Same pattern as setPassValid, writing column p.
     */
    @Override
    public void setBirthplace(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthplace' to null.");
            }
            row.getTable().setString(columnInfo.p, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthplace' to null.");
        }
        proxyState.row.setString(columnInfo.p, value);
    }

    /**
     * Reads column m after the validity check.
     */
    @Override
    public String getPassNumber() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.m);
    }

    /**
     * Same pattern as setPassValid, writing column r.
     */
    @Override
    public void setMarkedForDeletion(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'markedForDeletion' to null.");
            }
            row.getTable().setString(columnInfo.r, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'markedForDeletion' to null.");
        }
        proxyState.row.setString(columnInfo.r, value);
    }

    // Copies the object into the realm, updating the row with the same primary key when asked to.
    @SuppressWarnings("unchecked")
    public static CrewMember copyOrUpdate(Realm realm, CrewMemberColumnInfo columnInfo, CrewMember object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm on another thread is rejected, and one managed by a
        // realm with the same path is returned as is. A proxy on a realm with a different path
        // falls through and is copied like a plain object.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch below fills it to bind a proxy to an existing
        // row.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this copy, so an object
        // reached twice yields the same proxy instead of a second row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CrewMember) cachedRealmObject;
        }
        CrewMember realmObject = null;
        if (update) {
            Table table = realm.getSchema().getTable(CrewMember.class);
            // When update is requested but no row has this key, update is cleared and the object
            // is inserted as new.
            long rowIndex = table.findFirstString(columnInfo.f, object.getIdCrew());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    contextData.realm = realm;
                    contextData.row = row;
                    contextData.columnInfo = columnInfo;
                    // acceptDefaultValue false keeps construction from writing to the existing row
                    // before the builder below writes all its values.
                    contextData.acceptDefaultValue = false;
                    contextData.excludeFields = excludeFields;
                    // The proxy is cached before the row is written, so later lookups in the same
                    // copy find it.
                    realmObject = new na();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Cleared in finally so this row does not linger in the thread-local context
                    // if construction fails.
                    contextData.clear();
                }
            }
        }
        // Update path: all thirteen values, key included, are written over the existing row in one
        // builder pass. The builder is sized with e, the highest column index, and takes the
        // caller's import flags.
        if (update) {
            Table table = realm.getSchema().getTable(CrewMember.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.addString(columnInfo.f, object.getIdCrew());
            builder.addString(columnInfo.g, object.getSalutation());
            builder.addString(columnInfo.h, object.getSkipper());
            builder.addString(columnInfo.i, object.getFirstName());
            builder.addString(columnInfo.j, object.getLastName());
            builder.addString(columnInfo.k, object.getBirthday());
            builder.addString(columnInfo.l, object.getCountry());
            builder.addString(columnInfo.m, object.getPassNumber());
            builder.addString(columnInfo.n, object.getCity());
            builder.addString(columnInfo.o, object.getEmail());
            builder.addString(columnInfo.p, object.getBirthplace());
            builder.addString(columnInfo.q, object.getPassValid());
            builder.addString(columnInfo.r, object.getMarkedForDeletion());
            // Writes to the row matching the key set in column f; the proxy returned below is the
            // one already bound to that row.
            builder.updateExistingObject();
        } else {
            io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CrewMember) cachedCopy;
            } else {
                Table table = realm.getSchema().getTable(CrewMember.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.addString(columnInfo.f, object.getIdCrew());
                builder.addString(columnInfo.g, object.getSalutation());
                builder.addString(columnInfo.h, object.getSkipper());
                builder.addString(columnInfo.i, object.getFirstName());
                builder.addString(columnInfo.j, object.getLastName());
                builder.addString(columnInfo.k, object.getBirthday());
                builder.addString(columnInfo.l, object.getCountry());
                builder.addString(columnInfo.m, object.getPassNumber());
                builder.addString(columnInfo.n, object.getCity());
                builder.addString(columnInfo.o, object.getEmail());
                builder.addString(columnInfo.p, object.getBirthplace());
                builder.addString(columnInfo.q, object.getPassValid());
                builder.addString(columnInfo.r, object.getMarkedForDeletion());
                // createNewObject inserts the row. The proxy is then bound to it through the same
                // context steps used elsewhere, with column info read back from the realm's
                // schema.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newContextData = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                io.realm.internal.ColumnInfo rowColumnInfo = schema.getColumnInfo(CrewMember.class);
                List<String> excludeFields = Collections.emptyList();
                newContextData.realm = realm;
                newContextData.row = row;
                newContextData.columnInfo = rowColumnInfo;
                newContextData.acceptDefaultValue = false;
                newContextData.excludeFields = excludeFields;
                na proxy = new na();
                // Cleared right after construction so the context does not carry this row into the
                // next proxy built on this thread.
                newContextData.clear();
                // Caching the new proxy lets later references to the same source object reuse this
                // row.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    // Inserts the object as a new row; an existing row with the same primary key is an error.
    public static long insert(Realm realm, CrewMember object, Map<RealmModel, Long> cache) {
        // Same shortcut as insertOrUpdate: a proxy already stored in a realm with the same path
        // returns its row index without writing.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null && cachedRealmObject.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.getSchema().getTable(CrewMember.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        CrewMemberColumnInfo columnInfo = (CrewMemberColumnInfo) schema.getColumnInfo(CrewMember.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.getIdCrew();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing key is an error: throwDuplicatePrimaryKeyException is
        // called and no column is written. Example: inserting two objects with the same id_crew
        // stores the first and fails on the second.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is made only after the key check, so a duplicate leaves no entry for
        // this object.
        cache.put(object, rowIndex);
        // Only non-null values are written. A null field is skipped, leaving the column as row
        // creation left it, whereas insertOrUpdate writes the null.
        String realmGet$salutation = object.getSalutation();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$salutation, false);
        }
        String realmGet$skipper = object.getSkipper();
        if (realmGet$skipper != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$skipper, false);
        }
        String realmGet$firstName = object.getFirstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = object.getLastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastName, false);
        }
        String realmGet$birthday = object.getBirthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$birthday, false);
        }
        String realmGet$country = object.getCountry();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$country, false);
        }
        String realmGet$passNumber = object.getPassNumber();
        if (realmGet$passNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$passNumber, false);
        }
        String realmGet$city = object.getCity();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$city, false);
        }
        String realmGet$email2 = object.getEmail();
        if (realmGet$email2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$email2, false);
        }
        String realmGet$birthplace = object.getBirthplace();
        if (realmGet$birthplace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthplace, false);
        }
        String realmGet$passValid = object.getPassValid();
        if (realmGet$passValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$passValid, false);
        }
        String realmGet$markedForDeletion = object.getMarkedForDeletion();
        if (realmGet$markedForDeletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$markedForDeletion, false);
        }
        return rowIndex;
    }

    /**
     * Holds the column key of each CrewMember property, looked up by name in the schema, so
     * accessors can address columns by key. e holds the schema's highest column index, which
     * copyOrUpdate passes to OsObjectBuilder.
     */
    public static final class CrewMemberColumnInfo extends io.realm.internal.ColumnInfo {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long e;

        public CrewMemberColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 matches the number of addColumnDetails calls below and the property count in the
            // static schema.
            super(13, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CrewMember");
            // Keys map as follows: f id_crew, g salutation, h skipper, i firstName, j lastName, k
            // birthday, l country, m passNumber, n city, o email, p birthplace, q passValid, r
            // markedForDeletion. Both names passed for each property are the same string.
            this.f = addColumnDetails("id_crew", "id_crew", objectSchemaInfo);
            this.g = addColumnDetails("salutation", "salutation", objectSchemaInfo);
            this.h = addColumnDetails("skipper", "skipper", objectSchemaInfo);
            this.i = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.j = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.k = addColumnDetails("birthday", "birthday", objectSchemaInfo);
            this.l = addColumnDetails("country", "country", objectSchemaInfo);
            this.m = addColumnDetails("passNumber", "passNumber", objectSchemaInfo);
            this.n = addColumnDetails("city", "city", objectSchemaInfo);
            this.o = addColumnDetails("email", "email", objectSchemaInfo);
            this.p = addColumnDetails("birthplace", "birthplace", objectSchemaInfo);
            this.q = addColumnDetails("passValid", "passValid", objectSchemaInfo);
            this.r = addColumnDetails("markedForDeletion", "markedForDeletion", objectSchemaInfo);
            // Read after every column is registered, so e reflects the full object schema.
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all fourteen keys from src to dst, e included. A property added to this class
         * also needs a line here, or dst keeps its old key. Both arguments must be
         * CrewMemberColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            CrewMemberColumnInfo src = (CrewMemberColumnInfo) rawSrc;
            CrewMemberColumnInfo dst = (CrewMemberColumnInfo) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.e = src.e;
        }
    }
}
