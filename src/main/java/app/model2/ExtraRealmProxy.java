package app.model2;

import app.model.Contact;
import app.model2.B;
import app.model2.C;
import app.model2.K;
import app.model2.M;
import app.model2.T;
import app.model2.e_2;
import app.model2.r;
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

public class ExtraRealmProxy extends Contact implements e.b.b.q, ExtraRealmProxyInterface {

    /**
     * Built once at class load. Its column names must match the names ExtraColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 7 here must equal the number of fields registered below and the 7 passed to super in
        // ExtraColumnInfo. Adding a column means changing all three places.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Extra", 7, 0);
        // Every column is a STRING with the same three flags, and the setters treat each one as
        // non-nullable.
        builder.a("extra", RealmFieldType.STRING, false, false, true);
        builder.a("extra_en", RealmFieldType.STRING, false, false, true);
        builder.a("extraDescription", RealmFieldType.STRING, false, false, true);
        builder.a("extraDescriptionEn", RealmFieldType.STRING, false, false, true);
        builder.a("price", RealmFieldType.STRING, false, false, true);
        builder.a("paymentType", RealmFieldType.STRING, false, false, true);
        builder.a("whenTopay", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.a();
    }

    /**
     * Caches each field's column index so accessors avoid name lookups. The class name "Extra" and
     * the field names must match those registered in the static block.
     */
    public static final class ExtraColumnInfo extends e.b.b.c_2 {
        public long extraIndex;
        public long extraEnIndex;
        public long extraDescriptionIndex;
        public long extraDescriptionEnIndex;
        public long priceIndex;
        public long paymentTypeIndex;
        public long whenTopayIndex;
        public long maxColumnIndex;

        public ExtraColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Extra");
            this.extraIndex = a("extra", "extra", objectSchemaInfo);
            this.extraEnIndex = a("extra_en", "extra_en", objectSchemaInfo);
            this.extraDescriptionIndex = a("extraDescription", "extraDescription", objectSchemaInfo);
            this.extraDescriptionEnIndex = a("extraDescriptionEn", "extraDescriptionEn", objectSchemaInfo);
            this.priceIndex = a("price", "price", objectSchemaInfo);
            this.paymentTypeIndex = a("paymentType", "paymentType", objectSchemaInfo);
            this.whenTopayIndex = a("whenTopay", "whenTopay", objectSchemaInfo);
            // Used to size OsObjectBuilder in copyIntoRealm.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void a(e.b.b.c_2 rawSrc, e.b.b.c_2 rawDst) {
            final ExtraColumnInfo src = (ExtraColumnInfo) rawSrc;
            final ExtraColumnInfo dst = (ExtraColumnInfo) rawDst;
            dst.extraIndex = src.extraIndex;
            dst.extraEnIndex = src.extraEnIndex;
            dst.extraDescriptionIndex = src.extraDescriptionIndex;
            dst.extraDescriptionEnIndex = src.extraDescriptionEnIndex;
            dst.priceIndex = src.priceIndex;
            dst.paymentTypeIndex = src.paymentTypeIndex;
            dst.whenTopayIndex = src.whenTopayIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Set by A() from the context; every getter and setter indexes the row through it.
     */
    public ExtraColumnInfo columnInfo;
    /**
     * Null until A() runs; A() uses that null as its run-once flag.
     */
    public B<Contact> proxyState;

    public ExtraRealmProxy() {
        proxyState.b();
    }

    @Override
    public void A() {
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row and column info prepared for this thread
        final e_2.a_2 context = (e_2.a_2) e_2.b.get();
        columnInfo = (ExtraColumnInfo) context.c;
        proxyState = new B<>(this);
        proxyState.f = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    @Override
    public String getExtra() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.extraIndex);
    }

    @Override
    public void setExtra(String value) {
        // When proxyState.c is set, the value is written through the row's table by row index
        // rather than through the row itself. On that path, if proxyState.g is false, the value is
        // dropped without even the null check.
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            // Null is rejected on both paths because every column here is non-nullable. JSON null
            // passed through createOrUpdateUsingJsonObject therefore throws as well.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
            }
            row.a().a(columnInfo.extraIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
        }
        proxyState.d.setString(columnInfo.extraIndex, value);
    }

    @Override
    public String getExtraEn() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.extraEnIndex);
    }

    @Override
    public void setExtraEn(String value) {
        // Same two-path pattern as setExtra. All seven setters share it, so a change to one path
        // belongs in every setter.
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra_en' to null.");
            }
            row.a().a(columnInfo.extraEnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra_en' to null.");
        }
        proxyState.d.setString(columnInfo.extraEnIndex, value);
    }

    @Override
    public String getExtraDescription() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.extraDescriptionIndex);
    }

    @Override
    public void setExtraDescription(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescription' to null.");
            }
            row.a().a(columnInfo.extraDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescription' to null.");
        }
        proxyState.d.setString(columnInfo.extraDescriptionIndex, value);
    }

    @Override
    public String getExtraDescriptionEn() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.extraDescriptionEnIndex);
    }

    @Override
    public void setExtraDescriptionEn(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescriptionEn' to null.");
            }
            row.a().a(columnInfo.extraDescriptionEnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescriptionEn' to null.");
        }
        proxyState.d.setString(columnInfo.extraDescriptionEnIndex, value);
    }

    @Override
    public String getPrice() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            }
            row.a().a(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
        }
        proxyState.d.setString(columnInfo.priceIndex, value);
    }

    @Override
    public String getPaymentType() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.paymentTypeIndex);
    }

    @Override
    public void setPaymentType(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentType' to null.");
            }
            row.a().a(columnInfo.paymentTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paymentType' to null.");
        }
        proxyState.d.setString(columnInfo.paymentTypeIndex, value);
    }

    @Override
    public String getWhenTopay() {
        proxyState.f.b();
        return proxyState.d.n(columnInfo.whenTopayIndex);
    }

    @Override
    public void setWhenTopay(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            e.b.b.s row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'whenTopay' to null.");
            }
            row.a().a(columnInfo.whenTopayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'whenTopay' to null.");
        }
        proxyState.d.setString(columnInfo.whenTopayIndex, value);
    }

    /**
     * copyIntoRealm, insert and insertOrUpdate call this on any proxy to reach its realm and row.
     */
    @Override
    public B<?> K() {
        return proxyState;
    }

    public static ExtraColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExtraColumnInfo(schemaInfo);
    }

    /**
     * Only keys present in json are written, and absent keys leave the new object's fields as
     * created. A key holding JSON null calls the setter with null, which throws
     * IllegalArgumentException for every field here.
     */
    public static Contact createOrUpdateUsingJsonObject(C realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Contact obj = realm.a(Contact.class, true, excludeFields);
        if (json.has("extra")) {
            if (json.isNull("extra")) {
                obj.setExtra(null);
            } else {
                obj.setExtra(json.getString("extra"));
            }
        }
        if (json.has("extra_en")) {
            if (json.isNull("extra_en")) {
                obj.setExtraEn(null);
            } else {
                obj.setExtraEn(json.getString("extra_en"));
            }
        }
        if (json.has("extraDescription")) {
            if (json.isNull("extraDescription")) {
                obj.setExtraDescription(null);
            } else {
                obj.setExtraDescription(json.getString("extraDescription"));
            }
        }
        if (json.has("extraDescriptionEn")) {
            if (json.isNull("extraDescriptionEn")) {
                obj.setExtraDescriptionEn(null);
            } else {
                obj.setExtraDescriptionEn(json.getString("extraDescriptionEn"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.setPrice(null);
            } else {
                obj.setPrice(json.getString("price"));
            }
        }
        if (json.has("paymentType")) {
            if (json.isNull("paymentType")) {
                obj.setPaymentType(null);
            } else {
                obj.setPaymentType(json.getString("paymentType"));
            }
        }
        if (json.has("whenTopay")) {
            if (json.isNull("whenTopay")) {
                obj.setWhenTopay((String) null);
            } else {
                obj.setWhenTopay(json.getString("whenTopay"));
            }
        }
        return obj;
    }

    // Returns the object itself when this realm already manages it, else copies it into a new row
    public static Contact copyIntoRealm(C realm, ExtraColumnInfo columnInfo, Contact object, boolean update, Map<K, e.b.b.q> cache, Set<r> flags) {
        // A managed object must come from a realm whose c_4 matches this one, or
        // IllegalArgumentException is thrown. If its d.f, the value equals() calls path, also
        // matches, it is returned as is and nothing is copied.
        if (object instanceof e.b.b.q) {
            e.b.b.q objProxy = (e.b.b.q) object;
            if (objProxy.K().f != null) {
                e_2 otherRealm = objProxy.K().f;
                if (otherRealm.c_4 != realm.c_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.f.equals(realm.d.f)) {
                    return object;
                }
            }
        }
        e_2.a_2 context = (e_2.a_2) e_2.b.get();
        // The cache maps each source object to its copy, so an object reached twice in one graph
        // is copied only once.
        e.b.b.q cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        }
        e.b.b.q cachedProxy = cache.get(object);
        Contact realmObject;
        if (cachedProxy != null) {
            realmObject = (Contact) cachedProxy;
        } else {
            Table table = realm.k_3.b(Contact.class);
            // The builder is sized by maxColumnIndex, so columnInfo must come from the same schema
            // as this table.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.extraIndex, object.getExtra());
            builder.a(columnInfo.extraEnIndex, object.getExtraEn());
            builder.a(columnInfo.extraDescriptionIndex, object.getExtraDescription());
            builder.a(columnInfo.extraDescriptionEnIndex, object.getExtraDescriptionEn());
            builder.a(columnInfo.priceIndex, object.getPrice());
            builder.a(columnInfo.paymentTypeIndex, object.getPaymentType());
            builder.a(columnInfo.whenTopayIndex, object.getWhenTopay());
            UncheckedRow row = builder.a();
            e_2.a_2 objectContext = (e_2.a_2) e_2.b.get();
            T schema = realm.e();
            schema.a();
            e.b.b.c_2 rowColumnInfo = schema.f.a(Contact.class);
            List<String> excludeFields = Collections.emptyList();
            // These five fields must be set before new ExtraRealmProxy() below, because A() reads
            // them from the same context to bind the new proxy to this row and column info.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = rowColumnInfo;
            objectContext.d = false;
            objectContext.e = excludeFields;
            realmObject = new ExtraRealmProxy();
            objectContext.a();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    // Unlike insertOrUpdate, null values leave the column untouched
    public static long insert(C realm, Contact object, Map<K, Long> cache) {
        // An object already managed by a realm with the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof e.b.b.q) {
            e.b.b.q objProxy = (e.b.b.q) object;
            if (objProxy.K().f != null && objProxy.K().f.d.f.equals(realm.d.f)) {
                return objProxy.K().d.getIndex();
            }
        }
        Table table = realm.k_3.b(Contact.class);
        long tableNativePtr = table.d;
        T schema = realm.k_3;
        schema.a();
        ExtraColumnInfo columnInfo = (ExtraColumnInfo) schema.f.a(Contact.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written.
        cache.put(object, rowIndex);
        String realmGet$extra = object.getExtra();
        if (realmGet$extra != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraIndex, rowIndex, realmGet$extra, false);
        }
        String realmGet$extraEn = object.getExtraEn();
        if (realmGet$extraEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraEnIndex, rowIndex, realmGet$extraEn, false);
        }
        String realmGet$extraDescription = object.getExtraDescription();
        if (realmGet$extraDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDescriptionIndex, rowIndex, realmGet$extraDescription, false);
        }
        String realmGet$extraDescriptionEn = object.getExtraDescriptionEn();
        if (realmGet$extraDescriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDescriptionEnIndex, rowIndex, realmGet$extraDescriptionEn, false);
        }
        String realmGet$price = object.getPrice();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        String realmGet$paymentType = object.getPaymentType();
        if (realmGet$paymentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
        }
        String realmGet$whenTopay = object.getWhenTopay();
        if (realmGet$whenTopay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whenTopayIndex, rowIndex, realmGet$whenTopay, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, this calls createRow on every call. It differs only in writing null fields with
     * nativeSetNull instead of skipping them.
     */
    public static long insertOrUpdate(C realm, Contact object, Map<K, Long> cache) {
        if (object instanceof e.b.b.q) {
            e.b.b.q objProxy = (e.b.b.q) object;
            if (objProxy.K().f != null && objProxy.K().f.d.f.equals(realm.d.f)) {
                return objProxy.K().d.getIndex();
            }
        }
        Table table = realm.k_3.b(Contact.class);
        long tableNativePtr = table.d;
        T schema = realm.k_3;
        schema.a();
        ExtraColumnInfo columnInfo = (ExtraColumnInfo) schema.f.a(Contact.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$extra = object.getExtra();
        if (realmGet$extra != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraIndex, rowIndex, realmGet$extra, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraIndex, rowIndex, false);
        }
        String realmGet$extraEn = object.getExtraEn();
        if (realmGet$extraEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraEnIndex, rowIndex, realmGet$extraEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraEnIndex, rowIndex, false);
        }
        String realmGet$extraDescription = object.getExtraDescription();
        if (realmGet$extraDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDescriptionIndex, rowIndex, realmGet$extraDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraDescriptionIndex, rowIndex, false);
        }
        String realmGet$extraDescriptionEn = object.getExtraDescriptionEn();
        if (realmGet$extraDescriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDescriptionEnIndex, rowIndex, realmGet$extraDescriptionEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraDescriptionEnIndex, rowIndex, false);
        }
        String realmGet$price = object.getPrice();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet$paymentType = object.getPaymentType();
        if (realmGet$paymentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, false);
        }
        String realmGet$whenTopay = object.getWhenTopay();
        if (realmGet$whenTopay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whenTopayIndex, rowIndex, realmGet$whenTopay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.whenTopayIndex, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public String toString() {
        // When M.a(this) is false, this returns "Invalid object" without reading the row. A valid
        // row prints as Extra = proxy[{extra:…},{extra_en:…},…,{whenTopay:…}].
        if (!M.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Extra = proxy[");
        stringBuilder.append("{extra:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.extraIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extra_en:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.extraEnIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraDescription:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.extraDescriptionIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraDescriptionEn:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.extraDescriptionEnIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.priceIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentType:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.paymentTypeIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenTopay:");
        proxyState.f.b();
        stringBuilder.append(proxyState.d.n(columnInfo.whenTopayIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f.d.f;
        String tableName = proxyState.d.a().c();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so a plain Contact with equal field values never equals a proxy.
        if (o == null || ExtraRealmProxy.class != o.getClass()) return false;
        ExtraRealmProxy aExtra = (ExtraRealmProxy)o;

        String path = proxyState.f.d.f;
        String otherPath = aExtra.proxyState.f.d.f;
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.a().c();
        String otherTableName = aExtra.proxyState.d.a().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d.getIndex() != aExtra.proxyState.d.getIndex()) return false;

        return true;
    }

}
