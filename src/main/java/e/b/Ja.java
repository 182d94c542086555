package e.b;

import io.realm.*;

import data.local.store.realm.model.WaypointComment;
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
 * Proxy for WaypointComment that is bound to one table row. Getters read the row through the
 * column indices in j and setters write back to it. The static helpers parse JSON, insert, upsert
 * and copy objects into a Realm. All seven columns are declared required, and only "id" is treated
 * as the primary key.
 */
public class Ja extends WaypointComment
        implements io.realm.internal.RealmObjectProxy, Ka {

    // Column indices of the "WaypointComment" table.
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * f to l hold the column indices of id, author, message, createdDate, createdDateLocale,
         * userauth and user, in that order. e is read from the schema info and passed to every
         * OsObjectBuilder.
         */
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            // 7 matches the seven columns looked up below; the waypoint entry is not counted and
            // gets no stored index.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("WaypointComment");
            this.f = a("id", "id", objectSchemaInfo);
            this.g = a("author", "author", objectSchemaInfo);
            this.h = a("message", "message", objectSchemaInfo);
            this.i = a("createdDate", "createdDate", objectSchemaInfo);
            this.j = a("createdDateLocale", "createdDateLocale", objectSchemaInfo);
            this.k = a("userauth", "userauth", objectSchemaInfo);
            this.l = a("user", "user", objectSchemaInfo);
            a(schemaInfo, "waypoint", "Waypoint", "comments");
            this.e = objectSchemaInfo.a();
        }

        /**
         * Copies all eight fields, so a column added to the constructor needs a matching line
         * here. Both arguments must be Ja.a_2, or the casts throw ClassCastException.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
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
     * Both fields are filled together by A() from the same context.
     */
    public a_2 j;
    public B<WaypointComment> k;

    public Ja() {
        k.b();
    }

    /**
     * Each getter calls k.f.b() before reading the row and casts the raw value; none of them
     * checks for null.
     */
    @Override
    public String b() {
        k.f.b();
        return (String) k.d.n(j.f);
    }

    @Override
    public String u() {
        k.f.b();
        return (String) k.d.n(j.g);
    }

    @Override
    public String ga() {
        k.f.b();
        return (String) k.d.n(j.h);
    }

    @Override
    public Date gc() {
        k.f.b();
        return (java.util.Date) k.d.d(j.i);
    }

    @Override
    public Date vd() {
        k.f.b();
        return (java.util.Date) k.d.d(j.j);
    }

    @Override
    public String qb() {
        k.f.b();
        return (String) k.d.n(j.k);
    }

    @Override
    public String qa() {
        k.f.b();
        return (String) k.d.n(j.l);
    }

    /**
     * Setter for id. In the k.c branch the value is ignored; otherwise it always throws, so the
     * primary key is fixed once the object exists.
     */
    @Override
    public void y(String value) {
        if (k.c) {
            return;
        }
        k.f.b();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * All setters share this shape. In the k.c branch nothing is written unless k.g is set, and
     * then the value goes through the table with the row index. Otherwise k.f.b() runs before the
     * write. Null is rejected in both branches because every column is required.
     */
    @Override
    public void x(String value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'author' to null.");
            }
            row.a().a(j.g, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'author' to null.");
        }
        k.d.setString(j.g, value);
    }

    @Override
    public void z(String value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.a().a(j.h, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        k.d.setString(j.h, value);
    }

    @Override
    public void b(Date value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            }
            row.a().a(j.i, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
        }
        k.d.a(j.i, value);
    }

    @Override
    public void c(Date value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateLocale' to null.");
            }
            row.a().a(j.j, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDateLocale' to null.");
        }
        k.d.a(j.j, value);
    }

    @Override
    public void B(String value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userauth' to null.");
            }
            row.a().a(j.k, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userauth' to null.");
        }
        k.d.setString(j.k, value);
    }

    @Override
    public void A(String value) {
        if (k.c) {
            if (!k.g) return;
            final io.realm.internal.Row row = k.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user' to null.");
            }
            row.a().a(j.l, row.getIndex(), value, true);
            return;
        }
        k.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'user' to null.");
        }
        k.d.setString(j.l, value);
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static final OsObjectSchemaInfo i;

    static {
        // 7 and 1 match the seven typed columns and the single waypoint entry added below. Only id
        // has the first two flags set. All seven have the last flag set, which matches the null
        // checks in the setters.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("WaypointComment", 7, 1);
        builder.a("id", RealmFieldType.STRING, true, true, true);
        builder.a("author", RealmFieldType.STRING, false, false, true);
        builder.a("message", RealmFieldType.STRING, false, false, true);
        builder.a("createdDate", RealmFieldType.DATE, false, false, true);
        builder.a("createdDateLocale", RealmFieldType.DATE, false, false, true);
        builder.a("userauth", RealmFieldType.STRING, false, false, true);
        builder.a("user", RealmFieldType.STRING, false, false, true);
        builder.a("waypoint", "Waypoint", "comments");
        i = builder.a();
    }

    /**
     * Binds this proxy to the values the caller left in the shared context, so the context must be
     * filled before this runs. It returns early when k is already set, so the first binding holds.
     */
    @Override
    @SuppressWarnings("cast")
    public void A() {
        if (k != null) {
            return;
        }
        final e_2.a_2 context = e_2.b.get();
        this.j = (a_2) context.c;
        k = new B<WaypointComment>(this);
        k.f = context.a;
        k.d = context.b;
        k.g = context.d;
        k.h = context.e;
    }

    @Override
    public B<?> K() {
        return k;
    }

    /**
     * Creates or updates an object from JSON. With update, an existing row with the same id is
     * reused; otherwise a new object is created with that id. The "id" key must be present, even
     * if its value is null. Only keys present in json are written, and an explicit null reaches a
     * setter and throws IllegalArgumentException.
     */
    public static WaypointComment a(C realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Ja obj = null;
        if (update) {
            Table table = realm.k_3.b(WaypointComment.class);
            T realmSchema = realm.k_3;
            realmSchema.a();
            final long pkColumnIndex = ((a_2) realmSchema.f.a(WaypointComment.class)).f;
            // -1 means no row was found; a null id skips the lookup and leaves it at -1.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final e_2.a_2 context = e_2.b.get();
                // The context fields are set before the proxy is built, and context.a() runs in
                // finally, also when construction throws.
                try {
                    UncheckedRow row = table.d(rowIndex);
                    T realmSchema2 = realm.k_3;
                    realmSchema2.a();
                    io.realm.internal.ColumnInfo columnInfo = realmSchema2.f.a(WaypointComment.class);
                    boolean acceptDefaultValue = false;
                    List<String> excludeFields2 = Collections.emptyList();
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = acceptDefaultValue;
                    context.e = excludeFields2;
                    obj = new Ja();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (Ja) realm.a(WaypointComment.class, null, true, excludeFields);
                } else {
                    obj = (Ja) realm.a(WaypointComment.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                obj.x(null);
            } else {
                obj.x(json.getString("author"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.z(null);
            } else {
                obj.z(json.getString("message"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.b((Date) null);
            } else {
                // A string is handed to e.b.b.a.c_2.b. Anything else is read as a long count of
                // milliseconds since the epoch, as new Date(long) expects.
                Object timestamp = json.get("createdDate");
                if (timestamp instanceof String) {
                    obj.b(e.b.b.a.c_2.b((String) timestamp));
                } else {
                    obj.b(new Date(json.getLong("createdDate")));
                }
            }
        }
        if (json.has("createdDateLocale")) {
            if (json.isNull("createdDateLocale")) {
                obj.c(null);
            } else {
                Object timestamp = json.get("createdDateLocale");
                if (timestamp instanceof String) {
                    obj.c(e.b.b.a.c_2.b((String) timestamp));
                } else {
                    obj.c(new Date(json.getLong("createdDateLocale")));
                }
            }
        }
        if (json.has("userauth")) {
            if (json.isNull("userauth")) {
                obj.B(null);
            } else {
                obj.B(json.getString("userauth"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.A(null);
            } else {
                obj.A(json.getString("user"));
            }
        }
        return obj;
    }

    /**
     * Inserts or updates by id without building proxies. An object already managed by a Realm with
     * the same path is returned as its own row index and is not written. The source object goes
     * into cache before its fields are written. Null field values are written as nulls, so
     * existing values on the row are cleared rather than kept.
     */
    public static long b(C realm, WaypointComment object, Map<K, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).K().f != null
                && ((io.realm.internal.RealmObjectProxy) object).K().f.d.f.equals(realm.d.f)) {
            return ((io.realm.internal.RealmObjectProxy) object).K().d.getIndex();
        }

        Table table = realm.k_3.b(WaypointComment.class);
        long tableNativePtr = table.d;
        T realmSchema = realm.k_3;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(WaypointComment.class);
        long pkColumnIndex = columnInfo.f;

        String primaryKeyValue = object.b();
        long rowIndex = -1L;
        // A null id skips the lookup and always creates a new row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String author = object.u();
        if (author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String message = object.ga();
        if (message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Date createdDate = object.gc();
        if (createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Date createdDateLocale = object.vd();
        if (createdDateLocale != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, createdDateLocale.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String userauth = object.qb();
        if (userauth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userauth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String user = object.qa();
        if (user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Insert only: an id that already has a row ends in the branch below instead of being
     * overwritten. Null fields are skipped because the row is new.
     */
    public static long a(C realm, WaypointComment object, Map<K, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).K().f != null
                && ((io.realm.internal.RealmObjectProxy) object).K().f.d.f.equals(realm.d.f)) {
            return ((io.realm.internal.RealmObjectProxy) object).K().d.getIndex();
        }

        Table table = realm.k_3.b(WaypointComment.class);
        long tableNativePtr = table.d;
        T realmSchema = realm.k_3;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(WaypointComment.class);
        long pkColumnIndex = columnInfo.f;

        String primaryKeyValue = object.b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex != -1L) {
            // an object with this primary key already exists
            Table.a((Object) primaryKeyValue);
            throw null;
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        cache.put(object, rowIndex);
        String author = object.u();
        if (author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, author, false);
        }
        String message = object.ga();
        if (message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, message, false);
        }
        Date createdDate = object.gc();
        if (createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, createdDate.getTime(), false);
        }
        Date createdDateLocale = object.vd();
        if (createdDateLocale != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, createdDateLocale.getTime(), false);
        }
        String userauth = object.qb();
        if (userauth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, userauth, false);
        }
        String user = object.qa();
        if (user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, user, false);
        }
        return rowIndex;
    }

    /**
     * Two proxies are equal when they share the Realm path, the table name and the row index;
     * field values are not compared. hashCode uses the same three values, keeping the two in step.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Ja.class != o.getClass()) return false;

        Ja other = (Ja) o;

        final String path = k.f.d.f;
        final String otherPath = other.k.f.d.f;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = k.d.a().c();
        final String otherTableName = other.k.d.a().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.d.getIndex() != other.k.d.getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final String realmName = k.f.d.f;
        final String tableName = k.d.a().c();
        final long rowIndex = k.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, and index 2^32 gives 1, since
        // 0x100000001 cast to int is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // This check runs before any read; when it fails, no column is touched.
        if (!M.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WaypointComment = proxy[").append("{id:");
        k.f.b();
        stringBuilder.append(k.d.getString(j.f)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        k.f.b();
        stringBuilder.append(k.d.getString(j.g)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        k.f.b();
        stringBuilder.append(k.d.getString(j.h)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        k.f.b();
        stringBuilder.append(k.d.d(j.i));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDateLocale:");
        k.f.b();
        stringBuilder.append(k.d.d(j.j));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userauth:");
        k.f.b();
        stringBuilder.append(k.d.getString(j.k)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        k.f.b();
        stringBuilder.append(k.d.getString(j.l)).append("}");
        return stringBuilder.append("]").toString();
    }

    /**
     * Copies a detached object into realm, or returns it unchanged. Objects from a Realm on
     * another thread (a different c_4) are rejected, and one with the same path is returned as is.
     * cache keeps one copy per source object, so repeated references yield the same proxy.
     */
    public static WaypointComment a(C realm, Ja.a_2 columnInfo, WaypointComment object, boolean update,
            Map<K, io.realm.internal.RealmObjectProxy> cache, Set<r> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).K().f != null) {
            final e_2 otherRealm = ((io.realm.internal.RealmObjectProxy) object).K().f;
            if (otherRealm.c_4 != realm.c_4) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.d.f.equals(realm.d.f)) {
                return object;
            }
        }
        final e_2.a_2 contextData = e_2.b.get();
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WaypointComment) cachedRealmObject;
        }
        WaypointComment realmObject = null;
        if (update) {
            Table table = realm.k_3.b(WaypointComment.class);
            long pkColumnIndex = columnInfo.f;
            long rowIndex = table.a(pkColumnIndex, object.b());
            if (rowIndex != -1L) {
                try {
                    contextData.a = realm;
                    contextData.b = table.d(rowIndex);
                    contextData.c = columnInfo;
                    contextData.d = false;
                    contextData.e = Collections.emptyList();
                    realmObject = new Ja();
                    cache.put(object, (io.realm.internal.RealmObjectProxy) realmObject);
                } finally {
                    contextData.a();
                }
            } else {
                // No row has this id, so the method falls back to creating a new one.
                update = false;
            }
        }
        if (update) {
            // write the values onto the existing row
            Table table = realm.k_3.b(WaypointComment.class);
            // realmObject is the proxy created above for the existing row. All seven values from
            // object, including id, are passed to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.a(columnInfo.f, object.b());
            builder.a(columnInfo.g, object.u());
            builder.a(columnInfo.h, object.ga());
            builder.a(columnInfo.i, object.gc());
            builder.a(columnInfo.j, object.vd());
            builder.a(columnInfo.k, object.qb());
            builder.a(columnInfo.l, object.qa());
            builder.b();
        } else {
            io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (WaypointComment) cachedCopy;
            } else {
                Table table = realm.k_3.b(WaypointComment.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.a(columnInfo.f, object.b());
                builder.a(columnInfo.g, object.u());
                builder.a(columnInfo.h, object.ga());
                builder.a(columnInfo.i, object.gc());
                builder.a(columnInfo.j, object.vd());
                builder.a(columnInfo.k, object.qb());
                builder.a(columnInfo.l, object.qa());
                // builder.a() returns the new row. The proxy is bound to it through the context
                // and then cached under the source object.
                UncheckedRow row = builder.a();
                final e_2.a_2 copyContext = e_2.b.get();
                T realmSchema = realm.e();
                realmSchema.a();
                io.realm.internal.ColumnInfo columnInfo1 = realmSchema.f.a(WaypointComment.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = columnInfo1;
                copyContext.d = false;
                copyContext.e = excludeFields;
                Ja proxy = new Ja();
                copyContext.a();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }
}
