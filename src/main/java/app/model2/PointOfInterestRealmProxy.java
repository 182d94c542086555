// Proxy of GeoPoint over the "PointOfInterest" table: each accessor reads or writes its column of the row in proxyState.
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.exceptions.RealmException;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logbook.model.GeoPoint;

/**
 * Extends GeoPoint so a managed row can be handed out wherever that type is expected. Every
 * accessor reads proxyState, which only realm$injectObjectContext sets, from a context the caller
 * sets just before constructing.
 */
public class PointOfInterestRealmProxy extends GeoPoint implements RealmObjectProxy {

    /**
     * Holds the column indices of the "PointOfInterest" table, looked up by property name in the
     * schema, for the accessors and copyOrUpdate.
     */
    public static final class PointOfInterestColumnInfo extends ColumnInfo {
        public long latitudeColumn;
        public long longitudeColumn;
        public long sourceColumn;
        public long nameColumn;
        public long maxColumnIndexValue;

        public PointOfInterestColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 sizes the details map for the four columns registered below, so a new column
            // means raising it.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PointOfInterest");
            this.latitudeColumn = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColumn = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.sourceColumn = addColumnDetails("source", "source", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            // maxColumnIndexValue sizes the OsObjectBuilder made in copyOrUpdate, so that builder
            // can address every column of the table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PointOfInterestColumnInfo src = (PointOfInterestColumnInfo) rawSrc;
            final PointOfInterestColumnInfo dst = (PointOfInterestColumnInfo) rawDst;
            dst.latitudeColumn = src.latitudeColumn;
            dst.longitudeColumn = src.longitudeColumn;
            dst.sourceColumn = src.sourceColumn;
            dst.nameColumn = src.nameColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The schema the code expects: 4 persisted and 0 computed properties, matching the four
        // added below. None of them is a primary key or indexed, so rows are never looked up by
        // value.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PointOfInterest", 4, 0);
        // Both coordinates are required doubles, so the JSON path refuses null for them.
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        // source and name are required strings, which is why their setters throw on null.
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Set together with proxyState by realm$injectObjectContext and read by every accessor.
     */
    public PointOfInterestColumnInfo columnInfo;
    public ProxyState<GeoPoint> proxyState;

    public PointOfInterestRealmProxy() {
        // Needs proxyState to be in place already, from realm$injectObjectContext reading the
        // object context. After this, setters write through the row instead of as defaults.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so an object keeps the row it was first bound to.
        if (proxyState != null) {
            return;
        }
        // The context carries the Realm, row, column info and default-value flag that a caller set
        // just before constructing; see copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PointOfInterestColumnInfo) context.columnInfo;
        proxyState = new ProxyState<GeoPoint>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public double getLatitude() {
        // checkIfValid throws if the Realm is closed or used from another thread, before the row
        // is read.
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.latitudeColumn);
    }

    @Override
    public void setLatitude(double value) {
        // Under construction, a value is written only if the context accepts defaults. The
        // trailing true on setDouble marks the write as a default value.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.latitudeColumn, row.getIndex(), value, true);
            return;
        }
        // After construction, the write goes straight to the row and needs a valid Realm.
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.latitudeColumn, value);
    }

    @Override
    public double getLongitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.longitudeColumn);
    }

    @Override
    public void setLongitude(double value) {
        // Same rule as setLatitude, applied to the longitude column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.longitudeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.longitudeColumn, value);
    }

    @Override
    public String getSource() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sourceColumn);
    }

    @Override
    public void setSource(String value) {
        // When defaults are not accepted, the call returns before the null check, so a null is
        // dropped quietly during construction rather than refused.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            }
            row.getTable().setString(columnInfo.sourceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, null is refused before the row is touched, because the column is
        // required.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
        }
        proxyState.row.setString(columnInfo.sourceColumn, value);
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColumn);
    }

    @Override
    public void setName(String value) {
        // Same order as setSource: a null is ignored during construction without accepted
        // defaults, refused everywhere else.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static PointOfInterestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PointOfInterestColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static GeoPoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Nothing is listed as excluded, so no column is skipped when the row is created.
        final List<String> excludeFields = Collections.<String>emptyList();
        GeoPoint obj = null;
        // The row is made first with defaults accepted. Each key below is then written through the
        // finished proxy's setters, so a key missing from the JSON leaves its column at its
        // initial value.
        obj = realm.createObjectInternal(GeoPoint.class, true, excludeFields);
        if (json.has("latitude")) {
            // Coordinates that are present but null are refused here, since a JSON null cannot be
            // read as a double.
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }
            obj.setLatitude(json.getDouble("latitude"));
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }
            obj.setLongitude(json.getDouble("longitude"));
        }
        if (json.has("source")) {
            // A null source is passed on, and setSource then throws because the column is
            // required. For example, {"source":null} fails after the row has already been made.
            obj.setSource(json.isNull("source") ? null : json.getString("source"));
        }
        if (json.has("name")) {
            obj.setName(json.isNull("name") ? null : json.getString("name"));
        }
        return obj;
    }

    /**
     * Returns one of three things: the same instance if it is already managed by this Realm file,
     * the cached copy if this run already copied it, or a new proxy over a fresh row built from
     * its getters.
     */
    public static GeoPoint copyOrUpdate(Realm realm, PointOfInterestColumnInfo columnInfo, GeoPoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // A managed object from a Realm on another thread is refused before any of its values
            // are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object is already managed here, so no copy is made. A
            // managed object from another file on this thread is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its copy, so an object reached twice in one run
        // becomes one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeoPoint) cachedRealmObject;
        }
        Table table = realm.getTable(GeoPoint.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addDouble(columnInfo.latitudeColumn, object.getLatitude());
        builder.addDouble(columnInfo.longitudeColumn, object.getLongitude());
        builder.addString(columnInfo.sourceColumn, object.getSource());
        builder.addString(columnInfo.nameColumn, object.getName());
        // Each copy adds a new row, taking its index from the row that createNewObject returns.
        long rowIndex = builder.createNewObject().getIndex();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set only around the constructor and cleared right after, so
        // realm$injectObjectContext binds the new proxy to this row.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        PointOfInterestRealmProxy realmObject = new PointOfInterestRealmProxy();
        objectContext.clear();
        cache.put(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, GeoPoint object, Map<RealmModel, Long> cache) {
        // Copies through copyOrUpdate with a fresh cache, then records the row index in the
        // caller's cache, keyed by the source object.
        GeoPoint managed = copyOrUpdate(realm, (PointOfInterestColumnInfo) realm.getSchema().getColumnInfo(GeoPoint.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, GeoPoint object, Map<RealmModel, Long> cache) {
        // Same steps as insert, passing true for update to copyOrUpdate.
        GeoPoint managed = copyOrUpdate(realm, (PointOfInterestColumnInfo) realm.getSchema().getColumnInfo(GeoPoint.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two proxies are equal only if they are of the same proxy class over the same Realm file,
        // table and row index; field values are not compared.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointOfInterestRealmProxy other = (PointOfInterestRealmProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        // Built from the same three parts as equals, so equal proxies hash alike. The row index is
        // folded to an int by xoring its halves: index 7 gives 7 ^ 0 = 7, and only indices at or
        // above 2^32 change their upper bits.
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
