package e.b;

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

public class na extends CrewMember implements io.realm.internal.RealmObjectProxy, oa {
    public static final OsObjectSchemaInfo n;
    public a_2 o;
    public B<CrewMember> p;

    static {
        // The count 13 must equal the number of properties added below and the count passed by
        // a_2's constructor. Every name here must also match the name looked up in a_2, or that
        // column index is never found.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CrewMember", 13, 0);
        // id_crew is the primary key and is indexed. Every property, the key included, is declared
        // required, which is why each setter rejects null.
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
        n = builder.a();
    }

    public na() {
        // The constructor reaches p before A() runs, so it relies on p already being assigned when
        // construction happens.
        p.b();
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Inserts the object, or overwrites the row that already has its primary key.
    public static long b(C realm, CrewMember object, Map<K, Long> cache) {
        // An object that already lives in a realm whose p.f.d.f equals this realm's is returned by
        // row index without writing anything.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.K().f != null && cachedRealmObject.K().f.d.f.equals(realm.d.f)) {
                return cachedRealmObject.K().d.getIndex();
            }
        }
        Table table = realm.k_3.b(CrewMember.class);
        long tableNativePtr = table.d;
        T schema = realm.k_3;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(CrewMember.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.Ic();
        long rowIndex = -1L;
        // A null key skips the lookup, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is cached before the fields are written, so a later lookup of the same
        // object finds this row.
        cache.put(object, rowIndex);
        String realmGet$salutation = object.N();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$salutation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$skipper = object.y();
        if (realmGet$skipper != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$skipper, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$firstName = object.o();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$lastName = object.n();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$birthday = object.Na();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$country = object.l();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$passNumber = object.v();
        if (realmGet$passNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$passNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$city = object.e();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$email2 = object.k();
        if (realmGet$email2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$email2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$birthplace = object.ub();
        if (realmGet$birthplace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthplace, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$passValid = object.Fd();
        if (realmGet$passValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$passValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$markedForDeletion = object.W();
        if (realmGet$markedForDeletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$markedForDeletion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        return rowIndex;
    }

    // Binds this proxy to the row and column info of the current object context.
    @Override
    @SuppressWarnings("cast")
    public void A() {
        if (this.p != null) {
            return;
        }
        e_2.a_2 context = (e_2.a_2) e_2.b.get();
        o = (a_2) context.c;
        p = new B<>(this);
        p.f = context.a;
        p.d = context.b;
        p.g = context.d;
        p.h = context.e;
    }

    @Override
    public void B(String value) {
        // In the p.c branch the null check still runs, so a null value throws before any write.
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passValid' to null.");
            }
            row.a().a(o.q, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'passValid' to null.");
        }
        p.d.setString(o.q, value);
    }

    @Override
    public void C(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
            }
            row.a().a(o.g, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
        }
        p.d.setString(o.g, value);
    }

    @Override
    public void D(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'skipper' to null.");
            }
            row.a().a(o.h, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'skipper' to null.");
        }
        p.d.setString(o.h, value);
    }

    @Override
    public String Fd() {
        p.f.b();
        return p.d.n(o.q);
    }

    @Override
    public String Ic() {
        p.f.b();
        return p.d.n(o.f);
    }

    @Override
    public B<?> K() {
        return p;
    }

    @Override
    public String N() {
        p.f.b();
        return p.d.n(o.g);
    }

    @Override
    public String Na() {
        p.f.b();
        return p.d.n(o.k);
    }

    @Override
    public String W() {
        p.f.b();
        return p.d.n(o.r);
    }

    @Override
    public String e() {
        p.f.b();
        return p.d.n(o.n);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || na.class != o.getClass()) {
            return false;
        }
        na other = (na) o;
        String realmName = p.f.d.f;
        String otherRealmName = other.p.f.d.f;
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }
        String tableName = p.d.a().c();
        String otherTableName = other.p.d.a().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return p.d.getIndex() == other.p.d.getIndex();
    }

    @Override
    public void g(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passNumber' to null.");
            }
            row.a().a(o.m, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'passNumber' to null.");
        }
        p.d.setString(o.m, value);
    }

    @Override
    public int hashCode() {
        String realmName = p.f.d.f;
        String tableName = p.d.a().c();
        long rowIndex = p.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: 0x1_0000_0002 ^ 0x1 gives 0x1_0000_0003, which
        // casts to 3. With both names null and row 5, the result is 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void i(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            }
            row.a().a(o.j, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
        }
        p.d.setString(o.j, value);
    }

    @Override
    public String k() {
        p.f.b();
        return p.d.n(o.o);
    }

    @Override
    public String l() {
        p.f.b();
        return p.d.n(o.l);
    }

    @Override
    public String n() {
        // The getter n() reads lastName while the setter n(String) writes city; the same split
        // holds for y() skipper vs y(String) birthplace, v() passNumber vs v(String) country, and
        // A() binding vs A(String) markedForDeletion. Match callers by signature, not by name.
        p.f.b();
        return p.d.n(o.j);
    }

    @Override
    public String o() {
        p.f.b();
        return p.d.n(o.i);
    }

    @Override
    public void r(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            }
            row.a().a(o.i, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
        }
        p.d.setString(o.i, value);
    }

    @Override
    public String toString() {
        if (!M.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CrewMember = proxy[").append("{id_crew:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.f)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salutation:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.g)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skipper:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.h)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.i)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.j)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.k)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.l)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passNumber:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.m)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.n)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.o)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthplace:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.p)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passValid:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.q)).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markedForDeletion:");
        p.f.b();
        stringBuilder.append(p.d.getString(o.r)).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public void u(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.a().a(o.o, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        p.d.setString(o.o, value);
    }

    @Override
    public String ub() {
        p.f.b();
        return p.d.n(o.p);
    }

    @Override
    public void v(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.a().a(o.l, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        p.d.setString(o.l, value);
    }

    @Override
    public void x(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            }
            row.a().a(o.k, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
        }
        p.d.setString(o.k, value);
    }

    @Override
    public String y() {
        p.f.b();
        return p.d.n(o.h);
    }

    @Override
    public void z(String value) {
        if (p.c) {
            // default value of the primary key field if this is being created.
            return;
        }
        p.f.b();
        throw new RealmException("Primary key field 'id_crew' cannot be changed after object was created.");
    }

    /**
     * Builds or updates a CrewMember from JSON. With update set and a non-null id_crew that
     * matches a row, that row is reused; otherwise a new object is created. A JSON object without
     * id_crew is refused.
     */
    public static CrewMember a(C realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        na obj = null;
        if (update) {
            Table table = realm.k_3.b(CrewMember.class);
            T schema = realm.k_3;
            schema.a();
            long pkColumnIndex = ((a_2) schema.f.a(CrewMember.class)).f;
            long rowIndex = -1L;
            // A JSON null id_crew skips the lookup even when update is set, and the object is then
            // created with a null key.
            if (!json.isNull("id_crew")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id_crew"));
            }
            if (rowIndex != -1L) {
                final e_2.a_2 contextData = (e_2.a_2) e_2.b.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    T rowSchema = realm.k_3;
                    rowSchema.a();
                    io.realm.internal.ColumnInfo columnInfo = rowSchema.f.a(CrewMember.class);
                    List<String> rowExcludeFields = Collections.emptyList();
                    contextData.a = realm;
                    contextData.b = row;
                    contextData.c = columnInfo;
                    contextData.d = false;
                    contextData.e = rowExcludeFields;
                    obj = new na();
                } finally {
                    // Runs in finally so contextData.a() happens even when the constructor throws.
                    contextData.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id_crew")) {
                if (json.isNull("id_crew")) {
                    obj = (na) realm.a(CrewMember.class, null, true, excludeFields);
                } else {
                    obj = (na) realm.a(CrewMember.class, json.getString("id_crew"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id_crew'.");
            }
        }
        // An absent field leaves the stored value unchanged. A present JSON null reaches the
        // setter, and every setter throws IllegalArgumentException on null because all fields are
        // required.
        if (json.has("salutation")) {
            if (json.isNull("salutation")) {
                obj.C(null);
            } else {
                obj.C(json.getString("salutation"));
            }
        }
        if (json.has("skipper")) {
            if (json.isNull("skipper")) {
                obj.D(null);
            } else {
                obj.D(json.getString("skipper"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.r(null);
            } else {
                obj.r(json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.i(null);
            } else {
                obj.i(json.getString("lastName"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.x(null);
            } else {
                obj.x(json.getString("birthday"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.v(null);
            } else {
                obj.v(json.getString("country"));
            }
        }
        if (json.has("passNumber")) {
            if (json.isNull("passNumber")) {
                obj.g(null);
            } else {
                obj.g(json.getString("passNumber"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                // n(String) is the city setter, not the lastName getter n().
                obj.n(null);
            } else {
                obj.n(json.getString("city"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.u(null);
            } else {
                obj.u(json.getString("email"));
            }
        }
        if (json.has("birthplace")) {
            if (json.isNull("birthplace")) {
                // y(String) is the birthplace setter, not the skipper getter y().
                obj.y(null);
            } else {
                obj.y(json.getString("birthplace"));
            }
        }
        if (json.has("passValid")) {
            if (json.isNull("passValid")) {
                obj.B(null);
            } else {
                obj.B(json.getString("passValid"));
            }
        }
        if (json.has("markedForDeletion")) {
            if (json.isNull("markedForDeletion")) {
                // This calls the String overload, which writes markedForDeletion; the no-argument
                // A() does the binding instead.
                obj.A(null);
            } else {
                obj.A(json.getString("markedForDeletion"));
            }
        }
        return obj;
    }

    @Override
    public void n(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.a().a(o.n, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
        }
        p.d.setString(o.n, value);
    }

    @Override
    public void y(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthplace' to null.");
            }
            row.a().a(o.p, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthplace' to null.");
        }
        p.d.setString(o.p, value);
    }

    @Override
    public String v() {
        p.f.b();
        return p.d.n(o.m);
    }

    @Override
    public void A(String value) {
        if (p.c) {
            if (!p.g) {
                return;
            }
            io.realm.internal.Row row = p.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'markedForDeletion' to null.");
            }
            row.a().a(o.r, row.getIndex(), value, true);
            return;
        }
        p.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'markedForDeletion' to null.");
        }
        p.d.setString(o.r, value);
    }

    // Copies the object into the realm, updating the row with the same primary key when asked to.
    @SuppressWarnings("unchecked")
    public static CrewMember a(C realm, a_2 columnInfo, CrewMember object, boolean update, Map<K, io.realm.internal.RealmObjectProxy> cache, Set<r> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.K().f != null) {
                final e_2 otherRealm = cachedRealmObject.K().f;
                // The thread check runs before the realm-name check, so an object from another
                // thread throws even when the names match.
                if (otherRealm.c_4 != realm.c_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.f.equals(realm.d.f)) {
                    return object;
                }
            }
        }
        final e_2.a_2 contextData = (e_2.a_2) e_2.b.get();
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CrewMember) cachedRealmObject;
        }
        CrewMember realmObject = null;
        if (update) {
            Table table = realm.k_3.b(CrewMember.class);
            long rowIndex = table.findFirstString(columnInfo.f, object.Ic());
            // No row has this key, so the copy falls back to creating a new row.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    contextData.a = realm;
                    contextData.b = row;
                    contextData.c = columnInfo;
                    contextData.d = false;
                    contextData.e = excludeFields;
                    realmObject = new na();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    contextData.a();
                }
            }
        }
        // The update path writes all thirteen values through the builder onto the row that already
        // has this key, and returns the proxy bound above.
        if (update) {
            Table table = realm.k_3.b(CrewMember.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.addString(columnInfo.f, object.Ic());
            builder.addString(columnInfo.g, object.N());
            builder.addString(columnInfo.h, object.y());
            builder.addString(columnInfo.i, object.o());
            builder.addString(columnInfo.j, object.n());
            builder.addString(columnInfo.k, object.Na());
            builder.addString(columnInfo.l, object.l());
            builder.addString(columnInfo.m, object.v());
            builder.addString(columnInfo.n, object.e());
            builder.addString(columnInfo.o, object.k());
            builder.addString(columnInfo.p, object.ub());
            builder.addString(columnInfo.q, object.Fd());
            builder.addString(columnInfo.r, object.W());
            builder.b();
        } else {
            io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CrewMember) cachedCopy;
            } else {
                Table table = realm.k_3.b(CrewMember.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.addString(columnInfo.f, object.Ic());
                builder.addString(columnInfo.g, object.N());
                builder.addString(columnInfo.h, object.y());
                builder.addString(columnInfo.i, object.o());
                builder.addString(columnInfo.j, object.n());
                builder.addString(columnInfo.k, object.Na());
                builder.addString(columnInfo.l, object.l());
                builder.addString(columnInfo.m, object.v());
                builder.addString(columnInfo.n, object.e());
                builder.addString(columnInfo.o, object.k());
                builder.addString(columnInfo.p, object.ub());
                builder.addString(columnInfo.q, object.Fd());
                builder.addString(columnInfo.r, object.W());
                // The new row is wrapped in a fresh proxy and cached, so repeated references to
                // the same object share one copy.
                UncheckedRow row = builder.a();
                final e_2.a_2 newContextData = (e_2.a_2) e_2.b.get();
                T schema = realm.e();
                schema.a();
                io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(CrewMember.class);
                List<String> excludeFields = Collections.emptyList();
                newContextData.a = realm;
                newContextData.b = row;
                newContextData.c = rowColumnInfo;
                newContextData.d = false;
                newContextData.e = excludeFields;
                na proxy = new na();
                newContextData.a();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    // Inserts the object as a new row; an existing row with the same primary key is an error.
    public static long a(C realm, CrewMember object, Map<K, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.K().f != null && cachedRealmObject.K().f.d.f.equals(realm.d.f)) {
                return cachedRealmObject.K().d.getIndex();
            }
        }
        Table table = realm.k_3.b(CrewMember.class);
        long tableNativePtr = table.d;
        T schema = realm.k_3;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(CrewMember.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.Ic();
        long rowIndex = -1L;
        // Same null-key rule as in b: no lookup, and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, as in b.
        cache.put(object, rowIndex);
        String realmGet$salutation = object.N();
        if (realmGet$salutation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$salutation, false);
        }
        String realmGet$skipper = object.y();
        if (realmGet$skipper != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$skipper, false);
        }
        String realmGet$firstName = object.o();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = object.n();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastName, false);
        }
        String realmGet$birthday = object.Na();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$birthday, false);
        }
        String realmGet$country = object.l();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$country, false);
        }
        String realmGet$passNumber = object.v();
        if (realmGet$passNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$passNumber, false);
        }
        String realmGet$city = object.e();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$city, false);
        }
        String realmGet$email2 = object.k();
        if (realmGet$email2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$email2, false);
        }
        String realmGet$birthplace = object.ub();
        if (realmGet$birthplace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$birthplace, false);
        }
        String realmGet$passValid = object.Fd();
        if (realmGet$passValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$passValid, false);
        }
        String realmGet$markedForDeletion = object.W();
        if (realmGet$markedForDeletion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$markedForDeletion, false);
        }
        return rowIndex;
    }

    /**
     * Caches the column index of each CrewMember property: f id_crew, g salutation, h skipper, i
     * firstName, j lastName, k birthday, l country, m passNumber, n city, o email, p birthplace, q
     * passValid, r markedForDeletion. e holds the value from objectSchemaInfo.a() that is passed
     * to every OsObjectBuilder.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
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

        public a_2(OsSchemaInfo schemaInfo) {
            super(13, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CrewMember");
            this.f = a("id_crew", "id_crew", objectSchemaInfo);
            this.g = a("salutation", "salutation", objectSchemaInfo);
            this.h = a("skipper", "skipper", objectSchemaInfo);
            this.i = a("firstName", "firstName", objectSchemaInfo);
            this.j = a("lastName", "lastName", objectSchemaInfo);
            this.k = a("birthday", "birthday", objectSchemaInfo);
            this.l = a("country", "country", objectSchemaInfo);
            this.m = a("passNumber", "passNumber", objectSchemaInfo);
            this.n = a("city", "city", objectSchemaInfo);
            this.o = a("email", "email", objectSchemaInfo);
            this.p = a("birthplace", "birthplace", objectSchemaInfo);
            this.q = a("passValid", "passValid", objectSchemaInfo);
            this.r = a("markedForDeletion", "markedForDeletion", objectSchemaInfo);
            this.e = objectSchemaInfo.a();
        }

        @Override
        public final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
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
