/*
 * Maps the Comment model onto rows of the Realm table "WaypointComment": getters and setters read
 * and write the current row through the ProxyState k, using the column indices held in j. Both
 * fields come from the thread-local object context in realm$injectObjectContext. The static
 * factories fill that context, construct a proxy and clear the context again. The static methods
 * bring data in from a JSONObject or a plain Comment, always finding rows by the string primary
 * key "id". Equality and hashing depend on which row a proxy points at, not on the stored values.
 */
package e.b;

import app.model.realm.support.AppUtils;
import io.realm.*;

import app.logbook.model.Comment;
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

public class Ja extends Comment
        implements io.realm.internal.RealmObjectProxy, Ka {

    // Column indices of the "WaypointComment" table.
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * f holds the index of the "id" primary key column; g through l hold author, message,
         * createdDate, createdDateLocale, userauth and user, in that order.
         */
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        /**
         * Largest column index in the schema, passed to OsObjectBuilder as the column capacity
         * when a row is built.
         */
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            // Seven is the number of persisted properties that the column lookups below register.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WaypointComment");
            this.f = addColumnDetails("id", "id", objectSchemaInfo);
            this.g = addColumnDetails("author", "author", objectSchemaInfo);
            this.h = addColumnDetails("message", "message", objectSchemaInfo);
            this.i = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.j = addColumnDetails("createdDateLocale", "createdDateLocale", objectSchemaInfo);
            this.k = addColumnDetails("userauth", "userauth", objectSchemaInfo);
            this.l = addColumnDetails("user", "user", objectSchemaInfo);
            // Registers "waypoint" as a backlink computed from the comments list of Waypoint, so
            // it has no column of its own.
            addBacklinkDetails(schemaInfo, "waypoint", "Waypoint", "comments");
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both arguments must be a_2 instances, otherwise the cast throws ClassCastException;
            // every index in dst, including e, is overwritten with the one from src.
            final Ja.a_2 srcInfo = (Ja.a_2) src;
            final Ja.a_2 dstInfo = (Ja.a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Column indices for this proxy; set in realm$injectObjectContext from the context's column
     * info.
     */
    public a_2 j;
    /**
     * Holds the Realm instance and row this proxy reads and writes; null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<Comment> k;

    public Ja() {
        k.setConstructionFinished();
    }

    @Override
    public String getId() {
        // Fails when the owning Realm instance can no longer be accessed, so a closed or
        // foreign-thread Realm never reaches the row read.
        k.realm.checkIfValid();
        return (String) k.row.getString(j.f);
    }

    @Override
    public String getAuthor() {
        k.realm.checkIfValid();
        return (String) k.row.getString(j.g);
    }

    @Override
    public String getMessage() {
        k.realm.checkIfValid();
        return (String) k.row.getString(j.h);
    }

    @Override
    public Date getCreatedDate() {
        k.realm.checkIfValid();
        return (java.util.Date) k.row.getDate(j.i);
    }

    @Override
    public Date getCreatedDateLocale() {
        k.realm.checkIfValid();
        return (java.util.Date) k.row.getDate(j.j);
    }

    @Override
    public String getUserAuth() {
        k.realm.checkIfValid();
        return (String) k.row.getString(j.k);
    }

    @Override
    public String getUser() {
        k.realm.checkIfValid();
        return (String) k.row.getString(j.l);
    }

    @Override
    public void setId(String value) {
        // While the object is being constructed the key is ignored, because the row already
        // received its id when it was created.
        if (k.underConstruction) {
            return;
        }
        k.realm.checkIfValid();
        // Once constructed, any call throws, even with the same value, so the primary key stays
        // fixed for the row's lifetime.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void setAuthor(String value) {
        if (k.underConstruction) {
            // During construction a value is only written when the context allowed default values;
            // otherwise the call is dropped.
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'author' to null.");
            }
            // The final true marks this write as a default value, unlike the plain row write used
            // after construction.
            row.getTable().setString(j.g, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        // The column is declared required in the static schema below, so null is rejected in both
        // phases before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'author' to null.");
        }
        k.row.setString(j.g, value);
    }

    @Override
    public void setMessage(String value) {
        if (k.underConstruction) {
            // Same two-phase pattern as setAuthor: skipped while constructing unless default
            // values are accepted, then null rejected.
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.getTable().setString(j.h, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        k.row.setString(j.h, value);
    }

    @Override
    public void setCreatedDate(Date value) {
        if (k.underConstruction) {
            // Same two-phase pattern as setAuthor, writing a date instead of a string.
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            }
            row.getTable().setDate(j.i, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
        }
        k.row.setDate(j.i, value);
    }

    @Override
    public void setCreatedDateLocale(Date value) {
        if (k.underConstruction) {
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateLocale' to null.");
            }
            row.getTable().setDate(j.j, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateLocale' to null.");
        }
        k.row.setDate(j.j, value);
    }

    @Override
    public void setUserAuth(String value) {
        if (k.underConstruction) {
            // Same two-phase pattern as setAuthor for the userauth column.
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userauth' to null.");
            }
            row.getTable().setString(j.k, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userauth' to null.");
        }
        k.row.setString(j.k, value);
    }

    @Override
    public void setUser(String value) {
        if (k.underConstruction) {
            // Same two-phase pattern as setAuthor for the user column.
            if (!k.acceptDefaultValue) return;
            final io.realm.internal.Row row = k.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user' to null.");
            }
            row.getTable().setString(j.l, row.getIndex(), value, true);
            return;
        }
        k.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'user' to null.");
        }
        k.row.setString(j.l, value);
    }

    /**
     * Builds column indices for this table from the given schema; each call returns a new a_2.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Static schema description of "WaypointComment", built once when the class loads.
     */
    public static final OsObjectSchemaInfo i;

    static {
        // Seven persisted properties and one computed property, matching the eight calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WaypointComment", 7, 1);
        // The id flags mark it as primary key, indexed and required; every other property is
        // required but not indexed.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("message", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("createdDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("createdDateLocale", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("userauth", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("user", RealmFieldType.STRING, false, false, true);
        builder.addComputedLinkProperty("waypoint", "Waypoint", "comments");
        i = builder.build();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Later calls return early, so the first injected realm, row and column info stay for the
        // proxy's lifetime.
        if (k != null) {
            return;
        }
        // The caller must fill this thread's context before constructing the proxy, because every
        // value here is read from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.j = (a_2) context.columnInfo;
        k = new ProxyState<Comment>(this);
        k.realm = context.realm;
        k.row = context.row;
        k.acceptDefaultValue = context.acceptDefaultValue;
        k.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return k;
    }

    /**
     * Builds or updates a managed Comment from JSON; must run inside a write transaction on realm.
     * With update set, an existing row whose id matches is reused, otherwise a new row is created.
     * After that, each property present in the JSON is applied through the setters.
     */
    public static Comment a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Ja obj = null;
        if (update) {
            Table table = realm.getTable(Comment.class);
            RealmSchema realmSchema = realm.getSchema();
            realmSchema.checkIndices();
            // Column indices are read from the schema after checkIndices, so pkColumnIndex
            // reflects the current table layout.
            final long pkColumnIndex = ((a_2) realmSchema.getColumnInfo(Comment.class)).f;
            long rowIndex = -1L;
            // A null or absent id skips the lookup and leaves rowIndex at -1, so a new row is
            // created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The context is cleared in the finally block even if construction throws, so no
                // stale row leaks to the next proxy on this thread.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema realmSchema2 = realm.getSchema();
                    realmSchema2.checkIndices();
                    io.realm.internal.ColumnInfo columnInfo = realmSchema2.getColumnInfo(Comment.class);
                    // Default values are refused, so setters called during construction of this
                    // reused row write nothing.
                    boolean acceptDefaultValue = false;
                    List<String> excludeFields2 = Collections.emptyList();
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = acceptDefaultValue;
                    context.excludeFields = excludeFields2;
                    obj = new Ja();
                } finally {
                    context.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null id is passed on as a null primary key for the new row.
                    obj = (Ja) realm.createObjectInternal(Comment.class, null, true, excludeFields);
                } else {
                    obj = (Ja) realm.createObjectInternal(Comment.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // The primary key must appear in the JSON, even as null, because a row cannot be
                // created without it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("author")) {
            // An explicit null reaches setAuthor, which throws IllegalArgumentException because
            // the column is required; an absent key leaves the field unchanged.
            if (json.isNull("author")) {
                obj.setAuthor(null);
            } else {
                obj.setAuthor(json.getString("author"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage(json.getString("message"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.setCreatedDate((Date) null);
            } else {
                // A string is parsed by JsonUtils.stringToDate; any other value is read as epoch
                // milliseconds, so 1000 becomes one second after 1970-01-01T00:00:00Z.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    obj.setCreatedDate(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setCreatedDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("createdDateLocale")) {
            if (json.isNull("createdDateLocale")) {
                obj.setCreatedDateLocale(null);
            } else {
                // Same string-or-milliseconds handling as createdDate.
                Object timestamp = json.get("createdDateLocale");
                if (timestamp instanceof String) {
                    obj.setCreatedDateLocale(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setCreatedDateLocale(new Date(json.getLong("createdDateLocale")));
                }
            }
        }
        if (json.has("userauth")) {
            if (json.isNull("userauth")) {
                obj.setUserAuth(null);
            } else {
                obj.setUserAuth(json.getString("userauth"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                obj.setUser(json.getString("user"));
            }
        }
        return obj;
    }

    /**
     * Inserts or updates the row for object and returns its row index, writing through native
     * table calls without creating a proxy. An object already managed by a Realm at the same path
     * returns its own row index without any writes.
     */
    public static long b(Realm realm, Comment object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }

        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema realmSchema = realm.getSchema();
        realmSchema.checkIndices();
        a_2 columnInfo = (a_2) realmSchema.getColumnInfo(Comment.class);
        long pkColumnIndex = columnInfo.f;

        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // The row is looked up by the object's id; a null id skips the lookup and goes
            // straight to row creation.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No match means a new row is created with this primary key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The mapping is recorded before fields are written, so callers sharing this cache can
        // find the row for this object.
        cache.put(object, rowIndex);
        String author = object.getAuthor();
        // Every column is written on each call: a present value overwrites the row and a null
        // value is written as null, so an update replaces all fields.
        if (author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String message = object.getMessage();
        if (message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Date createdDate = object.getCreatedDate();
        if (createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Date createdDateLocale = object.getCreatedDateLocale();
        if (createdDateLocale != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, createdDateLocale.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String userauth = object.getUserAuth();
        if (userauth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userauth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String user = object.getUser();
        if (user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Inserts object as a new row and returns its row index; unlike b, an existing id is an error
     * rather than an update. A managed object from a Realm at the same path returns its own row
     * index without writing.
     */
    public static long a(Realm realm, Comment object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }

        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema realmSchema = realm.getSchema();
        realmSchema.checkIndices();
        a_2 columnInfo = (a_2) realmSchema.getColumnInfo(Comment.class);
        long pkColumnIndex = columnInfo.f;

        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A matching id means the row already exists, so the duplicate-key path is taken instead
        // of inserting.
        if (rowIndex != -1L) {
            // an object with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // Reached only when no row had this id, so the new row holds the object's key.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        cache.put(object, rowIndex);
        // Only non-null values are written; null fields leave the new row's column as created.
        String author = object.getAuthor();
        if (author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, author, false);
        }
        String message = object.getMessage();
        if (message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, message, false);
        }
        Date createdDate = object.getCreatedDate();
        if (createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, createdDate.getTime(), false);
        }
        Date createdDateLocale = object.getCreatedDateLocale();
        if (createdDateLocale != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, createdDateLocale.getTime(), false);
        }
        String userauth = object.getUserAuth();
        if (userauth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userauth, false);
        }
        String user = object.getUser();
        if (user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, user, false);
        }
        return rowIndex;
    }

    /**
     * Two proxies are equal only when they share realm path, table name and row index; field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Comment is never equal to a proxy.
        if (o == null || Ja.class != o.getClass()) return false;

        Ja other = (Ja) o;

        final String path = k.realm.getPath();
        final String otherPath = other.k.realm.getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = k.row.getTable().getName();
        final String otherTableName = other.k.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.row.getIndex() != other.k.row.getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three parts that equals compares, so equal proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        final String realmName = k.realm.getPath();
        final String tableName = k.row.getTable().getName();
        final long rowIndex = k.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its halves; for index 5 the upper half is
        // 0, giving 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object (deleted row or closed Realm) is reported without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is appended as {name:value}, separated by commas and closed with "]"; dates
        // use Date.toString.
        StringBuilder stringBuilder = AppUtils.newBuilderWith("WaypointComment = proxy[", "{id:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getString(j.f)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getString(j.g)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getString(j.h)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getDate(j.i));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDateLocale:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getDate(j.j));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userauth:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getString(j.k)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        k.realm.checkIfValid();
        stringBuilder.append(k.row.getString(j.l)).append("}");
        return stringBuilder.append("]").toString();
    }

    /**
     * Copies object into realm and returns the managed Comment for it. Objects already in a Realm
     * at the same path are returned unchanged. With update set, the row whose id matches is
     * overwritten, otherwise a new row is created. cache maps source objects to copies so each
     * source yields one proxy.
     */
    public static Comment a(Realm realm, Ja.a_2 columnInfo, Comment object, boolean update,
            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().realm;
            // A managed object from a Realm on another thread is rejected before any lookup.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // A source already copied during this call chain returns the same proxy instead of a
        // second row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        }
        Comment realmObject = null;
        if (update) {
            Table table = realm.getTable(Comment.class);
            long pkColumnIndex = columnInfo.f;
            // Lookup by the source's id; a found row is wrapped in a proxy and cached before its
            // fields are written.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                try {
                    contextData.realm = realm;
                    contextData.row = table.getUncheckedRow(rowIndex);
                    contextData.columnInfo = columnInfo;
                    contextData.acceptDefaultValue = false;
                    contextData.excludeFields = Collections.emptyList();
                    realmObject = new Ja();
                    cache.put(object, (io.realm.internal.RealmObjectProxy) realmObject);
                } finally {
                    contextData.clear();
                }
            } else {
                // No row with this id, so the method falls back to creating a new object below.
                update = false;
            }
        }
        if (update) {
            // write the values onto the existing row
            Table table = realm.getTable(Comment.class);
            // The builder collects every field, id included, and writes them all onto the existing
            // row in one updateExistingObject call.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.addString(columnInfo.f, object.getId());
            builder.addString(columnInfo.g, object.getAuthor());
            builder.addString(columnInfo.h, object.getMessage());
            builder.addDate(columnInfo.i, object.getCreatedDate());
            builder.addDate(columnInfo.j, object.getCreatedDateLocale());
            builder.addString(columnInfo.k, object.getUserAuth());
            builder.addString(columnInfo.l, object.getUser());
            builder.updateExistingObject();
        } else {
            // Cache is checked again before creating a row, so an entry for this source is reused.
            io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Comment) cachedCopy;
            } else {
                Table table = realm.getTable(Comment.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.addString(columnInfo.f, object.getId());
                builder.addString(columnInfo.g, object.getAuthor());
                builder.addString(columnInfo.h, object.getMessage());
                builder.addDate(columnInfo.i, object.getCreatedDate());
                builder.addDate(columnInfo.j, object.getCreatedDateLocale());
                builder.addString(columnInfo.k, object.getUserAuth());
                builder.addString(columnInfo.l, object.getUser());
                // Creates the row with all seven values at once, so no separate setter calls are
                // needed on the new proxy.
                UncheckedRow row = builder.createNewObject();
                // The proxy for the new row is made through the thread-local context, the same way
                // as in the JSON path.
                final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                RealmSchema realmSchema = realm.getSchema();
                realmSchema.checkIndices();
                io.realm.internal.ColumnInfo columnInfo1 = realmSchema.getColumnInfo(Comment.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.realm = realm;
                copyContext.row = row;
                copyContext.columnInfo = columnInfo1;
                copyContext.acceptDefaultValue = false;
                copyContext.excludeFields = excludeFields;
                Ja proxy = new Ja();
                // Cleared right after construction so the context does not stay bound to this row
                // for later proxies on the thread.
                copyContext.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }
}
