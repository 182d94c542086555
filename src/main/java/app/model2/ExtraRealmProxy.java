/*
 * Maps a Realm-managed object with seven required string columns onto the Contact model, so
 * getters and setters read and write a bound table row instead of Java fields. A proxy is bound to
 * its realm, row and column indexes through a thread-local object context, which
 * realm$injectObjectContext copies into proxyState. copyIntoRealm fills that context just before
 * constructing a proxy and clears it right after. Static helpers build the expected schema and the
 * column index table, create objects from JSON, copy unmanaged objects into a realm through
 * OsObjectBuilder, and bulk-insert rows through native table calls with a cache keyed by source
 * object. Identity for equals and hashCode is the realm path, table name and row index, not the
 * column contents.
 */
package app.model2;

import io.realm.*;

import app.model.Contact;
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

public class ExtraRealmProxy extends Contact implements io.realm.internal.RealmObjectProxy, ExtraRealmProxyInterface {

    /**
     * Schema this proxy expects for the "Extra" table, built once when the class loads: seven
     * persisted string properties and no computed ones, each matching an index field in
     * ExtraColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 7 is the persisted property count and the 0 the computed count, so adding a property
        // means raising this number and the ExtraColumnInfo size together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Extra", 7, 0);
        // The three flags are the same for every property; the last one marks the column as
        // required, matching the setters below, which refuse null before writing.
        builder.addPersistedProperty("extra", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("extra_en", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("extraDescription", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("extraDescriptionEn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("price", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("paymentType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("whenTopay", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Resolves each property name to its column index once, so getters and setters can address
     * columns by number; the indexes come from the schema passed in, not from constants in this
     * class.
     */
    public static final class ExtraColumnInfo extends io.realm.internal.ColumnInfo {
        public long extraIndex;
        public long extraEnIndex;
        public long extraDescriptionIndex;
        public long extraDescriptionEnIndex;
        public long priceIndex;
        public long paymentTypeIndex;
        public long whenTopayIndex;
        public long maxColumnIndex;

        public ExtraColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the seven columns registered below.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Extra");
            // addColumnDetails takes the Java name and the stored name, which are identical for
            // every field here, and returns the index kept in the field.
            this.extraIndex = addColumnDetails("extra", "extra", objectSchemaInfo);
            this.extraEnIndex = addColumnDetails("extra_en", "extra_en", objectSchemaInfo);
            this.extraDescriptionIndex = addColumnDetails("extraDescription", "extraDescription", objectSchemaInfo);
            this.extraDescriptionEnIndex = addColumnDetails("extraDescriptionEn", "extraDescriptionEn", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.paymentTypeIndex = addColumnDetails("paymentType", "paymentType", objectSchemaInfo);
            this.whenTopayIndex = addColumnDetails("whenTopay", "whenTopay", objectSchemaInfo);
            // Handed to OsObjectBuilder in copyIntoRealm together with the table.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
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
     * Column indexes for the bound table; null until realm$injectObjectContext runs.
     */
    public ExtraColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags that every accessor reads; null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<Contact> proxyState;

    /**
     * proxyState is dereferenced without a null check, so the object context must already be
     * injected when this body runs; once construction is finished, setters stop taking their
     * construction-time branch.
     */
    public ExtraRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing state that is already bound to a row.
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row and column info prepared for this thread
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast fails if the context was filled for another model; copyIntoRealm fills it with
        // the schema's column info for Contact.
        columnInfo = (ExtraColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Copied so setters called while the object is still under construction know whether to
        // keep or drop the values they receive.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getExtra() {
        // checkIfValid runs before the row read, so a closed or otherwise unusable realm fails in
        // Java instead of reading the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.extraIndex);
    }

    @Override
    public void setExtra(String value) {
        // During construction the value goes straight to the table with the default flag set,
        // bypassing the realm validity check of the normal path.
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, as copyIntoRealm sets it, any value assigned during
            // construction is dropped and the column keeps what the builder wrote.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            // Null is rejected here too, before any write, so the exception leaves the column
            // unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
            }
            // The trailing true marks this write as a default value.
            row.getTable().setString(columnInfo.extraIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the realm is checked first, so a closed realm fails before the null
        // check is reached.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
        }
        proxyState.row.setString(columnInfo.extraIndex, value);
    }

    @Override
    public String getExtraEn() {
        proxyState.realm.checkIfValid();
        // Reads the stored column extra_en, whose name differs from the Java accessor name.
        return proxyState.row.getString(columnInfo.extraEnIndex);
    }

    @Override
    public void setExtraEn(String value) {
        // Same construction and validity rules as setExtra, for the extra_en column; the error
        // text names the stored name extra_en rather than the accessor name.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra_en' to null.");
            }
            row.getTable().setString(columnInfo.extraEnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra_en' to null.");
        }
        proxyState.row.setString(columnInfo.extraEnIndex, value);
    }

    @Override
    public String getExtraDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.extraDescriptionIndex);
    }

    @Override
    public void setExtraDescription(String value) {
        // Follows the setExtra pattern: dropped during construction unless defaults are accepted,
        // and null rejected with IllegalArgumentException in both branches that write.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescription' to null.");
            }
            row.getTable().setString(columnInfo.extraDescriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescription' to null.");
        }
        proxyState.row.setString(columnInfo.extraDescriptionIndex, value);
    }

    @Override
    public String getExtraDescriptionEn() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.extraDescriptionEnIndex);
    }

    @Override
    public void setExtraDescriptionEn(String value) {
        // Same rules as the other setters; a null passed while construction drops values returns
        // silently instead of throwing, because the acceptDefaultValue check comes first.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescriptionEn' to null.");
            }
            row.getTable().setString(columnInfo.extraDescriptionEnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extraDescriptionEn' to null.");
        }
        proxyState.row.setString(columnInfo.extraDescriptionEnIndex, value);
    }

    @Override
    public String getPrice() {
        proxyState.realm.checkIfValid();
        // The price comes back as the exact stored text; no number conversion happens here.
        return proxyState.row.getString(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(String value) {
        // Prices are stored as text, so the string is written as given, with no parsing or format
        // check; an empty string is accepted, only null is refused.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            }
            row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
        }
        proxyState.row.setString(columnInfo.priceIndex, value);
    }

    @Override
    public String getPaymentType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.paymentTypeIndex);
    }

    @Override
    public void setPaymentType(String value) {
        // Same two-branch rule as setExtra, applied to the paymentType column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentType' to null.");
            }
            row.getTable().setString(columnInfo.paymentTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paymentType' to null.");
        }
        proxyState.row.setString(columnInfo.paymentTypeIndex, value);
    }

    @Override
    public String getWhenTopay() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.whenTopayIndex);
    }

    @Override
    public void setWhenTopay(String value) {
        // Same two-branch rule as setExtra, applied to the whenTopay column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'whenTopay' to null.");
            }
            row.getTable().setString(columnInfo.whenTopayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'whenTopay' to null.");
        }
        proxyState.row.setString(columnInfo.whenTopayIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers read the realm and row of any proxy through the interface
        // without knowing its concrete class.
        return proxyState;
    }

    /**
     * Builds a fresh index table from the given schema info; ExtraColumnInfo's constructor does
     * all the lookups.
     */
    public static ExtraColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExtraColumnInfo(schemaInfo);
    }

    public static Contact createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        // An empty exclude list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The new managed Contact exists in the realm before any JSON key is read, so an exception
        // from a later setter comes after the row was created.
        Contact obj = realm.createObjectInternal(Contact.class, true, excludeFields);
        // Keys missing from the JSON leave the column as created, while an explicit JSON null
        // reaches the setter, which throws IllegalArgumentException for these required columns.
        // For example, {"price":"12"} sets only price.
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
        // The returned object is the managed instance created above.
        return obj;
    }

    // Returns the object itself when this realm already manages it, else copies it into a new row
    public static Contact copyIntoRealm(Realm realm, ExtraColumnInfo columnInfo, Contact object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies carry a realm, so an unmanaged Contact goes straight to the cache and copy
        // steps.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy objProxy = (io.realm.internal.RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().realm;
                // The thread is checked before the path, so a proxy from another thread fails even
                // when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so nothing
                // is copied and no cache entry is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this copy pass, so an
        // object reached twice yields one row, not two.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        }
        io.realm.internal.RealmObjectProxy cachedProxy = cache.get(object);
        Contact realmObject;
        if (cachedProxy != null) {
            realmObject = (Contact) cachedProxy;
        } else {
            Table table = realm.getSchema().getTable(Contact.class);
            // Values are staged in the builder and written as one new row by createNewObject; the
            // flags argument goes to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.extraIndex, object.getExtra());
            builder.addString(columnInfo.extraEnIndex, object.getExtraEn());
            builder.addString(columnInfo.extraDescriptionIndex, object.getExtraDescription());
            builder.addString(columnInfo.extraDescriptionEnIndex, object.getExtraDescriptionEn());
            builder.addString(columnInfo.priceIndex, object.getPrice());
            builder.addString(columnInfo.paymentTypeIndex, object.getPaymentType());
            builder.addString(columnInfo.whenTopayIndex, object.getWhenTopay());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            io.realm.internal.ColumnInfo rowColumnInfo = schema.getColumnInfo(Contact.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled just before the proxy is constructed and cleared just after,
            // so the new proxy binds to this row and column info.
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            // False, so values assigned while the new proxy is still under construction are
            // dropped and the builder's values remain.
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            realmObject = new ExtraRealmProxy();
            // Cleared right away so a later proxy created on this thread cannot bind to this row.
            objectContext.clear();
            ((Map) cache).put(object, realmObject);
        }
        // Returns the proxy for the copied row; the source object is only read, never changed.
        return realmObject;
    }

    // Unlike insertOrUpdate, null values leave the column untouched
    public static long insert(Realm realm, Contact object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy objProxy = (io.realm.internal.RealmObjectProxy) object;
            // An object already managed by the same realm file is not written again; its current
            // row index is returned instead.
            if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.getSchema().getTable(Contact.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        ExtraColumnInfo columnInfo = (ExtraColumnInfo) schema.getColumnInfo(Contact.class);
        // A new row is created with no lookup of existing rows, so each call with an unmanaged
        // object adds a row.
        long rowIndex = OsObject.createRow(table);
        // Recorded right after creation, keyed by the source object, before any column is filled.
        cache.put(object, rowIndex);
        String realmGet$extra = object.getExtra();
        if (realmGet$extra != null) {
            // The trailing false marks this as a normal write, not a default value.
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
     * Like insert, but a null value is written as null instead of being skipped; for example, an
     * object whose price is null ends with a null price column rather than the new row's initial
     * value.
     */
    public static long insertOrUpdate(Realm realm, Contact object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy objProxy = (io.realm.internal.RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.getSchema().getTable(Contact.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        ExtraColumnInfo columnInfo = (ExtraColumnInfo) schema.getColumnInfo(Contact.class);
        // A fresh row is created for every unmanaged object, as in insert, and its index is cached
        // before the columns are filled.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$extra = object.getExtra();
        if (realmGet$extra != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraIndex, rowIndex, realmGet$extra, false);
        } else {
            // Every column is written on each call, with nativeSetNull covering the null branch,
            // so no column keeps the newly created row's initial value.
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
        // A deleted object or a closed realm yields this fixed text instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Extra = proxy[{extra:a},{extra_en:b},...,{whenTopay:c}], reading
        // each column straight from the row rather than through the getters.
        StringBuilder stringBuilder = new StringBuilder("Extra = proxy[");
        stringBuilder.append("{extra:");
        // Validity is rechecked before every column read, not once for the whole string.
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.extraIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extra_en:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.extraEnIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraDescription:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.extraDescriptionIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraDescriptionEn:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.extraDescriptionEnIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.priceIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentType:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.paymentTypeIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whenTopay:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.whenTopayIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes identity, not content: two proxies for the same row in the same file hash alike,
        // even when obtained separately or after their values change.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Starting at 17 and multiplying by 31 at each step makes the order of the three parts
        // matter.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for index 5 the term is 5 ^ 0 = 5, and only indexes
        // of 2^32 or more involve the high word.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain Contact or any other class is never equal to
        // this proxy.
        if (o == null || ExtraRealmProxy.class != o.getClass()) return false;
        ExtraRealmProxy aExtra = (ExtraRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aExtra.proxyState.realm.getPath();
        // Null-safe comparison: two null paths count as equal, but one null and one non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aExtra.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name agree; these three parts are
        // exactly what hashCode combines, so equal proxies always get equal hash codes.
        if (proxyState.row.getIndex() != aExtra.proxyState.row.getIndex()) return false;

        return true;
    }

}
