/*
 * Maps the Voyage model onto the "Cruise" table of a Realm database: each accessor reads or writes
 * one column of the row held in proxyState, and the two list accessors wrap linked-object lists.
 * CruiseColumnInfo resolves each column key by property name, and the static schemaInfo declares
 * the table's thirteen properties. Four static helpers bring outside data in.
 * createOrUpdateUsingJsonObject goes through the setters, copyOrUpdate goes through
 * OsObjectBuilder, and insert and insertOrUpdate call the native table directly; all of them pass
 * an identity cache into the crew member and waypoint proxies so each source object is written
 * once. A proxy works only after realm$injectObjectContext has copied realm, row and column info
 * from the per-thread object context, so every construction site sets that context, constructs the
 * proxy, then clears the context.
 */
package app.model2;

import io.realm.*;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.android.JsonUtils;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.logbook.model.Crewmember;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Voyage whose getters and setters never touch Voyage's own fields; every value
 * lives in the database row referenced by proxyState, and reads fail once the owning Realm is no
 * longer valid.
 */
@SuppressWarnings("all")
public class CruiseRealmProxy extends Voyage
    implements RealmObjectProxy, CruiseRealmInterface {

    /**
     * Holds the column keys of the "Cruise" table, one long per persisted property, so accessors
     * can address cells without name lookups on every call.
     */
    public static final class CruiseColumnInfo extends ColumnInfo {
        public long idColumn;

        public long uuidColumn;

        public long titleColumn;

        public long yachtColumn;

        public long areaColumn;

        public long dateFromColumn;

        public long dateToColumn;

        public long descriptionColumn;

        public long authorColumn;

        public long crewMembersColumn;

        public long waypointsColumn;

        public long isPrivateColumn;

        public long lastUploadColumn;

        /**
         * Highest column index in the table schema; copyOrUpdate passes it to OsObjectBuilder to
         * size the builder.
         */
        public long maxColumnIndex;

        /**
         * Looks up every column key by its property name in the "Cruise" object schema; the order
         * of the calls does not matter because each key is found by name, not by position.
         */
        public CruiseColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 13 is the number of columns registered below; it must change together with the
            // addColumnDetails calls and the schema builder.
            super(13, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Cruise");
            this.idColumn = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColumn = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.yachtColumn = this.addColumnDetails("yacht", "yacht", objectSchemaInfo);
            this.areaColumn = this.addColumnDetails("area", "area", objectSchemaInfo);
            this.dateFromColumn = this.addColumnDetails("dateFrom", "dateFrom", objectSchemaInfo);
            this.dateToColumn = this.addColumnDetails("dateTo", "dateTo", objectSchemaInfo);
            this.descriptionColumn = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.authorColumn = this.addColumnDetails("author", "author", objectSchemaInfo);
            this.crewMembersColumn = this.addColumnDetails("crewMembers", "crewMembers", objectSchemaInfo);
            this.waypointsColumn = this.addColumnDetails("waypoints", "waypoints", objectSchemaInfo);
            this.isPrivateColumn = this.addColumnDetails("isPrivate", "isPrivate", objectSchemaInfo);
            this.lastUploadColumn = this.addColumnDetails("lastUpload", "lastUpload", objectSchemaInfo);
            this.uuidColumn = this.addColumnDetails("uuid", "uuid", objectSchemaInfo);
            // Read after all columns are registered so it covers every key just resolved.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every key of dst with the one from src, so a held CruiseColumnInfo can be
         * refreshed in place; any column field added to the class must be copied here too or dst
         * keeps a stale key.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CruiseColumnInfo srcInfo = (CruiseColumnInfo) src;
            final CruiseColumnInfo dstInfo = (CruiseColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.titleColumn = srcInfo.titleColumn;
            dstInfo.yachtColumn = srcInfo.yachtColumn;
            dstInfo.areaColumn = srcInfo.areaColumn;
            dstInfo.dateFromColumn = srcInfo.dateFromColumn;
            dstInfo.dateToColumn = srcInfo.dateToColumn;
            dstInfo.descriptionColumn = srcInfo.descriptionColumn;
            dstInfo.authorColumn = srcInfo.authorColumn;
            dstInfo.crewMembersColumn = srcInfo.crewMembersColumn;
            dstInfo.waypointsColumn = srcInfo.waypointsColumn;
            dstInfo.isPrivateColumn = srcInfo.isPrivateColumn;
            dstInfo.lastUploadColumn = srcInfo.lastUploadColumn;
            dstInfo.uuidColumn = srcInfo.uuidColumn;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Declared table layout for "Cruise", built once in the static block below.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column keys for the table this proxy's row belongs to, taken from the object context at
     * injection time.
     */
    public CruiseColumnInfo columnInfo;
    /**
     * Carries the realm, row and construction flags; null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    public ProxyState<Voyage> proxyState;
    /**
     * Lazily created wrapper for the crewMembers link list, reused by later getCrew calls.
     */
    public RealmList<Crewmember> crewMembersList;
    /**
     * Lazily created wrapper for the waypoints link list, reused by later getEntries calls.
     */
    public RealmList<LogEntry> waypointsList;

    static {
        // Declares the "Cruise" table with 13 persisted properties; the count must match the
        // addPersisted calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Cruise", 13, 0);
        // The id column is declared as primary key, indexed and required, which is why setId
        // refuses changes after construction and the JSON and insert paths look rows up by id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("yacht", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("area", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dateFrom", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dateTo", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, false);
        // Both list properties link to other tables by their table names, "TorrarexCrewMember" and
        // "Waypoint", not by Java class names.
        builder.addPersistedLinkProperty("crewMembers", RealmFieldType.LIST, "TorrarexCrewMember");
        builder.addPersistedLinkProperty("waypoints", RealmFieldType.LIST, "Waypoint");
        // isPrivate is the only required property besides id, so it cannot hold null;
        // createOrUpdateUsingJsonObject throws when JSON sets it to null.
        builder.addPersistedProperty("isPrivate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("lastUpload", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, false, false);
        // Built once when the class loads and shared by every instance.
        schemaInfo = builder.build();
    }

    /**
     * proxyState must already be non-null when this body runs, filled by realm$injectObjectContext
     * from the thread's object context; marking construction finished switches every setter from
     * the construction branch to the normal write branch.
     */
    public CruiseRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value acceptance and excluded field names from the
     * per-thread context into a new ProxyState; callers must set that context right before
     * constructing a proxy and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance; a second call keeps the state already injected.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it only carries what was set on this thread just before
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CruiseColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Voyage>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the primary key from the id column after checking that the owning Realm is still
     * valid.
     */
    @Override
    @SuppressWarnings("cast")
    public long getId() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.idColumn);
    }

    /**
     * The primary key is fixed once the row exists: during construction the value is ignored
     * because the row was already created with its key, and afterwards any call throws.
     */
    @Override
    public void setId(long value) {
        if (proxyState.underConstruction) {
            // Primary key
            return;
        } else {
            // The validity check runs first, so a call on a closed Realm fails with that error
            // instead of the primary-key message.
            proxyState.realm.checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the uuid column as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getUuid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.uuidColumn);
    }

    /**
     * Writes the uuid column; the setters that follow use the same two-branch pattern.
     */
    @Override
    public void setUuid(java.lang.String value) {
        // While under construction, a false acceptDefaultValue makes the setter ignore the value,
        // so assignments made during construction cannot overwrite a row that is only being
        // wrapped; the construction sites in this class pass false to context.set for that reason.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction the write goes through the row's table with a trailing true flag
            // instead of through row.setString as in the normal branch below.
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uuidColumn, row.getIndex(), value, true);
            }
        } else {
            // Outside construction every write checks validity first, then stores null or the
            // string directly on the row.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.uuidColumn);
            } else {
                proxyState.row.setString(columnInfo.uuidColumn, value);
            }
        }
    }

    /**
     * getName reads the title column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleColumn);
    }

    /**
     * setName writes the title column, storing null as a null cell rather than an empty string.
     */
    @Override
    public void setName(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.titleColumn);
            } else {
                proxyState.row.setString(columnInfo.titleColumn, value);
            }
        }
    }

    /**
     * getOrigin reads the yacht column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getOrigin() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.yachtColumn);
    }

    /**
     * setOrigin writes the yacht column.
     */
    @Override
    public void setOrigin(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.yachtColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.yachtColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.yachtColumn);
            } else {
                proxyState.row.setString(columnInfo.yachtColumn, value);
            }
        }
    }

    /**
     * getDestination reads the area column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getDestination() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.areaColumn);
    }

    /**
     * setDestination writes the area column.
     */
    @Override
    public void setDestination(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.areaColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.areaColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.areaColumn);
            } else {
                proxyState.row.setString(columnInfo.areaColumn, value);
            }
        }
    }

    /**
     * getDepartureTime reads the dateFrom column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getDepartureTime() {
        proxyState.realm.checkIfValid();
        // A null cell is checked first so a missing date comes back as null instead of being read
        // as a date.
        if (proxyState.row.isNull(columnInfo.dateFromColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.dateFromColumn);
    }

    /**
     * setDepartureTime writes the dateFrom column, with null clearing the cell.
     */
    @Override
    public void setDepartureTime(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateFromColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateFromColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.dateFromColumn);
            } else {
                proxyState.row.setDate(columnInfo.dateFromColumn, value);
            }
        }
    }

    /**
     * getArrivalTime reads the dateTo column, returning null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getArrivalTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dateToColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.dateToColumn);
    }

    /**
     * setArrivalTime writes the dateTo column.
     */
    @Override
    public void setArrivalTime(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateToColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateToColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.dateToColumn);
            } else {
                proxyState.row.setDate(columnInfo.dateToColumn, value);
            }
        }
    }

    /**
     * getCompleted reads the isPrivate column; that column is required, so there is no null
     * branch.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getCompleted() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isPrivateColumn);
    }

    /**
     * setCompleted writes the isPrivate column; taking a primitive boolean, it has no null case to
     * handle.
     */
    @Override
    public void setCompleted(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPrivateColumn, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.isPrivateColumn, value);
        }
    }

    /**
     * getNotes reads the description column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getNotes() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionColumn);
    }

    /**
     * setNotes writes the description column.
     */
    @Override
    public void setNotes(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.descriptionColumn);
            } else {
                proxyState.row.setString(columnInfo.descriptionColumn, value);
            }
        }
    }

    /**
     * getSummary reads the author column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getSummary() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.authorColumn);
    }

    /**
     * setSummary writes the author column.
     */
    @Override
    public void setSummary(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.authorColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authorColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.authorColumn);
            } else {
                proxyState.row.setString(columnInfo.authorColumn, value);
            }
        }
    }

    /**
     * getEndTime reads the lastUpload column, returning null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getEndTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.lastUploadColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.lastUploadColumn);
    }

    /**
     * setEndTime writes the lastUpload column.
     */
    @Override
    public void setEndTime(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUploadColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.lastUploadColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.lastUploadColumn);
            } else {
                proxyState.row.setDate(columnInfo.lastUploadColumn, value);
            }
        }
    }

    /**
     * Returns a live RealmList backed by the crewMembers link list of this row, so adds and clears
     * on it change the database directly.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Crewmember> getCrew() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (crewMembersList != null) {
            return crewMembersList;
        } else {
            // The wrapper is built once and kept in crewMembersList, so every later call returns
            // the same instance.
            crewMembersList = new RealmList<Crewmember>(Crewmember.class, proxyState.row.getModelList(columnInfo.crewMembersColumn), proxyState.realm);
            return crewMembersList;
        }
    }

    /**
     * Replaces the contents of the crewMembers link list with the objects in value; null empties
     * the list.
     */
    @Override
    public void setCrew(RealmList<Crewmember> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "crewMembers" in excludeFields when the JSON
            // carries that key, so a value assigned during construction does not pre-fill a list
            // the JSON will fill anyway.
            if (proxyState.excludeFields.contains("crewMembers")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Crewmember> newList = new RealmList<Crewmember>();
                for (Crewmember item : value) {
                    // Nulls and objects that are already proxies are kept as they are, and only
                    // plain objects are copied into this Realm, so the loop below can treat every
                    // element as a proxy with a row.
                    if (item == null || item instanceof RealmObjectProxy) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
                value = newList;
            }
        }

        // Both branches need a valid Realm and the native list of this row; this applies to
        // construction writes as well.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.crewMembersColumn);
        // Example: a stored list of 3 and a new list of 3 overwrites positions 0 to 2 in place,
        // while a new list of 2 clears the stored list and appends two links.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its row index
                // can be linked; checkValidObject enforces that.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Otherwise, remove all and re-insert.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Returns a live RealmList over the waypoints link list, created on first use and cached in
     * waypointsList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<LogEntry> getEntries() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (waypointsList != null) {
            return waypointsList;
        } else {
            waypointsList = new RealmList<LogEntry>(LogEntry.class, proxyState.row.getModelList(columnInfo.waypointsColumn), proxyState.realm);
            return waypointsList;
        }
    }

    /**
     * Replaces the waypoints link list the same way setCrew replaces crewMembers; null empties it.
     */
    @Override
    public void setEntries(RealmList<LogEntry> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Skips the assignment when the JSON path has marked "waypoints" as excluded.
            if (proxyState.excludeFields.contains("waypoints")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<LogEntry> newList = new RealmList<LogEntry>();
                for (LogEntry item : value) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
                value = newList;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.waypointsColumn);
        // Equal sizes overwrite links position by position; any size difference, or a null value,
        // clears the list first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Otherwise, remove all and re-insert.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Factory that the schema mediator can call to resolve this table's column keys from a live
     * schema.
     */
    public static CruiseColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new CruiseColumnInfo(osSchemaInfo);
    }

    /**
     * Builds or updates a Voyage from JSON: it finds or creates the row by "id", then runs only
     * the setters whose keys appear, so absent keys leave the existing or default values alone.
     */
    public static Voyage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Both list keys are excluded from construction defaults when present, because they are
        // filled from the JSON arrays further down.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("crewMembers")) {
            excludeFields.add("crewMembers");
        }
        if (json.has("waypoints")) {
            excludeFields.add("waypoints");
        }
        Voyage obj = null;
        // With update set, an existing row with the same id is wrapped instead of creating a new
        // one; when no row matches, it falls through to creation.
        if (update) {
            Table table = realm.schema.getTable(Voyage.class);
            long pkColumnIndex = ((CruiseColumnInfo) realm.schema.getColumnInfo(Voyage.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // A null JSON id skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created with a null key below.
            if (!json.isNull("id")) {
                rowIndex = Table.nativeFindFirstInt(table.nativePtr, pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false and no excluded fields, so
                    // construction cannot overwrite the stored values; the finally block clears
                    // the context even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Voyage.class), false, Collections.<String> emptyList());
                    obj = new CruiseRealmProxy();
                } finally {
                    context.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            if (json.has("id")) {
                // A present but null "id" is passed as a null primary key, while a missing "id"
                // key fails.
                if (json.isNull("id")) {
                    obj = (Voyage) realm.createObjectInternal(Voyage.class, null, true, excludeFields);
                } else {
                    obj = (Voyage) realm.createObjectInternal(Voyage.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an "id" key there is no primary key to create the row with, so the
                // method refuses the object.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // All later writes go through the proxy setters, which store the values straight into the
        // row.
        final CruiseRealmInterface objProxy = (CruiseRealmInterface) obj;
        // Each key follows the same rule: absent means untouched, JSON null means the setter gets
        // null, and anything else is converted and set.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.setName(null);
            } else {
                objProxy.setName((String) json.getString("title"));
            }
        }
        if (json.has("yacht")) {
            if (json.isNull("yacht")) {
                objProxy.setOrigin(null);
            } else {
                objProxy.setOrigin((String) json.getString("yacht"));
            }
        }
        if (json.has("area")) {
            if (json.isNull("area")) {
                objProxy.setDestination(null);
            } else {
                objProxy.setDestination((String) json.getString("area"));
            }
        }
        if (json.has("dateFrom")) {
            if (json.isNull("dateFrom")) {
                objProxy.setDepartureTime(null);
            } else {
                // A string value is parsed with JsonUtils.stringToDate. Any other value is read as a
                // long of milliseconds since the epoch, so 1500 becomes a Date 1.5 seconds after
                // the epoch.
                Object timestamp = json.get("dateFrom");
                if (timestamp instanceof String) {
                    objProxy.setDepartureTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.setDepartureTime(new Date(json.getLong("dateFrom")));
                }
            }
        }
        if (json.has("dateTo")) {
            if (json.isNull("dateTo")) {
                objProxy.setArrivalTime(null);
            } else {
                // Same string-or-milliseconds handling as dateFrom, applied to the dateTo column.
                Object timestamp = json.get("dateTo");
                if (timestamp instanceof String) {
                    objProxy.setArrivalTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.setArrivalTime(new Date(json.getLong("dateTo")));
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.setNotes(null);
            } else {
                objProxy.setNotes((String) json.getString("description"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                objProxy.setSummary(null);
            } else {
                objProxy.setSummary((String) json.getString("author"));
            }
        }
        // A null array clears the crewMembers link list through setCrew; a present array replaces
        // its contents.
        if (json.has("crewMembers")) {
            if (json.isNull("crewMembers")) {
                objProxy.setCrew(null);
            } else {
                // The list is cleared first, so an update replaces the stored crew instead of
                // appending to it.
                objProxy.getCrew().clear();
                JSONArray array = json.getJSONArray("crewMembers");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Crew items are always created through createUsingJsonObject, which takes no
                    // update flag, unlike the waypoint items below.
                    Crewmember crewmemberObj = CrewMemberRealmProxy.createUsingJsonObject(realm, item);
                    objProxy.getCrew().add(crewmemberObj);
                }
            }
        }
        // A null array clears the waypoints link list; a present array replaces its contents.
        if (json.has("waypoints")) {
            if (json.isNull("waypoints")) {
                objProxy.setEntries(null);
            } else {
                objProxy.getEntries().clear();
                JSONArray array = json.getJSONArray("waypoints");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Waypoint items pass the caller's update flag through, so existing waypoints
                    // can be matched and updated.
                    LogEntry waypointObj = WaypointRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.getEntries().add(waypointObj);
                }
            }
        }
        // isPrivate is required by the schema, so a JSON null cannot be stored and is rejected.
        if (json.has("isPrivate")) {
            if (json.isNull("isPrivate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPrivate' to null.");
            } else {
                objProxy.setCompleted((boolean) json.getBoolean("isPrivate"));
            }
        }
        if (json.has("lastUpload")) {
            if (json.isNull("lastUpload")) {
                objProxy.setEndTime(null);
            } else {
                // Same conversion as dateFrom, applied to the lastUpload column.
                Object timestamp = json.get("lastUpload");
                if (timestamp instanceof String) {
                    objProxy.setEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.setEndTime(new Date(json.getLong("lastUpload")));
                }
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.setUuid(null);
            } else {
                objProxy.setUuid((String) json.getString("uuid"));
            }
        }
        return obj;
    }

    /**
     * Copies a Voyage into realm, or updates the row with the same id when update is set, and
     * returns the managed object; cache maps source objects to their managed copies so shared or
     * cyclic references are copied once.
     */
    public static Voyage copyOrUpdate(Realm realm, CruiseColumnInfo columnInfo, Voyage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this same Realm file is returned unchanged, with no copy
        // made.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm realmInstance = proxy.realmGet$proxyState().realm;
            if (realmInstance != null) {
                // Managed objects from another thread are rejected before any path comparison.
                if (realmInstance.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Different file paths mean a different Realm, so such an object falls through and
                // is copied like an unmanaged one.
                if (realmInstance.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // An object already copied during this call tree returns its existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Voyage) cachedRealmObject;
        }
        Voyage realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and becomes false when no row has this id, which
        // sends control to the create path.
        if (canUpdate) {
            Table table = realm.schema.getTable(Voyage.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = Table.NO_MATCH;
            // The source's id is looked up in the primary-key column of the target table.
            rowIndex = Table.nativeFindFirstInt(table.nativePtr, pkColumnIndex, ((CruiseRealmInterface) object).getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with defaults disabled, and the wrapper is cached
                    // before any list item is copied, so items that refer back to this voyage get
                    // this proxy.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CruiseRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all fields, including the lists
            Table table = realm.schema.getTable(Voyage.class);
            // The builder collects values for every column, then writes them to the existing row
            // in one step.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addInteger(columnInfo.idColumn, ((CruiseRealmInterface) object).getId());
            builder.addString(columnInfo.titleColumn, ((CruiseRealmInterface) object).getName());
            builder.addString(columnInfo.yachtColumn, ((CruiseRealmInterface) object).getOrigin());
            builder.addString(columnInfo.areaColumn, ((CruiseRealmInterface) object).getDestination());
            builder.addDate(columnInfo.dateFromColumn, ((CruiseRealmInterface) object).getDepartureTime());
            builder.addDate(columnInfo.dateToColumn, ((CruiseRealmInterface) object).getArrivalTime());
            builder.addString(columnInfo.descriptionColumn, ((CruiseRealmInterface) object).getNotes());
            builder.addString(columnInfo.authorColumn, ((CruiseRealmInterface) object).getSummary());
            RealmList<Crewmember> crewList = ((CruiseRealmInterface) object).getCrew();
            // List items come from the cache when already copied; otherwise each is copied or
            // updated with update forced to true, whatever this method was given.
            if (crewList != null) {
                RealmList<Crewmember> managedCrewList = new RealmList<Crewmember>();
                for (int i = 0; i < crewList.size(); i++) {
                    Crewmember crewItem = crewList.get(i);
                    Crewmember cachecrewItem = (Crewmember) cache.get(crewItem);
                    if (cachecrewItem != null) {
                        managedCrewList.add(cachecrewItem);
                    } else {
                        managedCrewList.add(CrewMemberRealmProxy.copyOrUpdate(realm, (CrewMemberRealmProxy.CrewMemberColumnInfo) realm.schema.getColumnInfo(Crewmember.class), crewItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.crewMembersColumn, managedCrewList);
            } else {
                // A null source list is written as an empty list, so the stored links are cleared.
                builder.addObjectList(columnInfo.crewMembersColumn, new RealmList<Crewmember>());
            }
            RealmList<LogEntry> waypoints = ((CruiseRealmInterface) object).getEntries();
            if (waypoints != null) {
                RealmList<LogEntry> managedWaypointsList = new RealmList<LogEntry>();
                for (int i = 0; i < waypoints.size(); i++) {
                    LogEntry waypointsItem = waypoints.get(i);
                    LogEntry cachewaypointsItem = (LogEntry) cache.get(waypointsItem);
                    if (cachewaypointsItem != null) {
                        managedWaypointsList.add(cachewaypointsItem);
                    } else {
                        managedWaypointsList.add(WaypointRealmProxy.copyOrUpdate(realm, (WaypointRealmProxy.WaypointColumnInfo) realm.schema.getColumnInfo(LogEntry.class), waypointsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.waypointsColumn, managedWaypointsList);
            } else {
                builder.addObjectList(columnInfo.waypointsColumn, new RealmList<LogEntry>());
            }
            builder.addBoolean(columnInfo.isPrivateColumn, ((CruiseRealmInterface) object).getCompleted());
            builder.addDate(columnInfo.lastUploadColumn, ((CruiseRealmInterface) object).getEndTime());
            builder.addString(columnInfo.uuidColumn, ((CruiseRealmInterface) object).getUuid());
            // Writes all collected values onto the row found by id, then returns the proxy created
            // above for that row.
            builder.updateExistingObject();
            return realmObject;
        }

        // Checked again because the recursive copies during the update branch are skipped on this
        // path, yet the cache may have changed since the first lookup only if this method was
        // reentered.
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (Voyage) cachedCopy;
        }

        Table table = realm.schema.getTable(Voyage.class);
        // Scalar columns are collected first; createNewObject writes them with the primary key in
        // one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, ((CruiseRealmInterface) object).getId());
        builder.addString(columnInfo.titleColumn, ((CruiseRealmInterface) object).getName());
        builder.addString(columnInfo.yachtColumn, ((CruiseRealmInterface) object).getOrigin());
        builder.addString(columnInfo.areaColumn, ((CruiseRealmInterface) object).getDestination());
        builder.addDate(columnInfo.dateFromColumn, ((CruiseRealmInterface) object).getDepartureTime());
        builder.addDate(columnInfo.dateToColumn, ((CruiseRealmInterface) object).getArrivalTime());
        builder.addString(columnInfo.descriptionColumn, ((CruiseRealmInterface) object).getNotes());
        builder.addString(columnInfo.authorColumn, ((CruiseRealmInterface) object).getSummary());
        builder.addBoolean(columnInfo.isPrivateColumn, ((CruiseRealmInterface) object).getCompleted());
        builder.addDate(columnInfo.lastUploadColumn, ((CruiseRealmInterface) object).getEndTime());
        builder.addString(columnInfo.uuidColumn, ((CruiseRealmInterface) object).getUuid());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped with defaults disabled, and the context is cleared right after,
        // so later constructions on this thread do not pick up this row.
        BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
        ColumnInfo copyColumnInfo = realm.schema.getColumnInfo(Voyage.class);
        copyContext.set(realm, row, copyColumnInfo, false, Collections.<String> emptyList());
        CruiseRealmProxy realmObjectCopy = new CruiseRealmProxy();
        copyContext.clear();
        // Caching before the lists are filled means a linked object that points back to this
        // source object resolves to this copy instead of starting another copy.
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Crewmember> crewList = ((CruiseRealmInterface) object).getCrew();
        // A null source list leaves the new object's list as created; a non-null one is cleared
        // and filled item by item.
        if (crewList != null) {
            RealmList<Crewmember> crewMembersList = realmObjectCopy.getCrew();
            // The list belongs to a row created just above, so clearing it only makes sure it
            // starts empty.
            crewMembersList.clear();
            for (int i = 0; i < crewList.size(); i++) {
                Crewmember crewItem = crewList.get(i);
                Crewmember cachecrewItem = (Crewmember) cache.get(crewItem);
                if (cachecrewItem != null) {
                    crewMembersList.add(cachecrewItem);
                } else {
                    // Items not yet copied go through the crew member proxy with the caller's own
                    // update flag, unlike the update branch which forces true.
                    crewMembersList.add(CrewMemberRealmProxy.copyOrUpdate(realm, (CrewMemberRealmProxy.CrewMemberColumnInfo) realm.schema.getColumnInfo(Crewmember.class), crewItem, update, cache, flags));
                }
            }
        }

        RealmList<LogEntry> waypoints = ((CruiseRealmInterface) object).getEntries();
        if (waypoints != null) {
            RealmList<LogEntry> waypointsList = realmObjectCopy.getEntries();
            waypointsList.clear();
            for (int i = 0; i < waypoints.size(); i++) {
                LogEntry waypointsItem = waypoints.get(i);
                LogEntry cachewaypointsItem = (LogEntry) cache.get(waypointsItem);
                if (cachewaypointsItem != null) {
                    waypointsList.add(cachewaypointsItem);
                } else {
                    waypointsList.add(WaypointRealmProxy.copyOrUpdate(realm, (WaypointRealmProxy.WaypointColumnInfo) realm.schema.getColumnInfo(LogEntry.class), waypointsItem, update, cache, flags));
                }
            }
        }
        // Returns the managed proxy of the newly created row.
        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged Voyage straight into the table and returns its row index; it fails on an
     * id that already exists, and cache maps each written object to its row index so shared
     * children are inserted once.
     */
    public static long insert(Realm realm, Voyage newObject, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not written again; its current row index
        // is returned and the cache is left unchanged.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy)newObject).realmGet$proxyState().realm != null && ((RealmObjectProxy)newObject).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)newObject).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Voyage.class);
        long tableNativePtr = table.nativePtr;
        CruiseColumnInfo columnInfo = (CruiseColumnInfo) realm.schema.getColumnInfo(Voyage.class);
        long pkColumnIndex = columnInfo.idColumn;
        // The id getter returns a primitive long, which is boxed here.
        Long primaryKeyValue = ((CruiseRealmInterface) newObject).getId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt((tableNativePtr), (pkColumnIndex), ((CruiseRealmInterface) newObject).getId());
        }
        // Any row that already holds this id makes the insert fail with a duplicate primary-key
        // exception before anything is written.
        if (rowIndex != -1) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is created with its primary key set, then the remaining columns are filled one
        // by one.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CruiseRealmInterface) newObject).getId());
        // Recorded before children are inserted, so a child that links back to this voyage finds
        // its row index in the cache.
        cache.put(newObject, rowIndex);
        String realmGet$name = ((CruiseRealmInterface) newObject).getName();
        // Null strings and dates are skipped, leaving the new row's cells at their initial value
        // rather than writing null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$origin = ((CruiseRealmInterface) newObject).getOrigin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yachtColumn, rowIndex, realmGet$origin, false);
        }
        String realmGet$destination = ((CruiseRealmInterface) newObject).getDestination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaColumn, rowIndex, realmGet$destination, false);
        }
        java.util.Date realmGet$departureTime = ((CruiseRealmInterface) newObject).getDepartureTime();
        if (realmGet$departureTime != null) {
            // Dates are stored as milliseconds from getTime; for example, a Date of 1500 ms is
            // stored as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateFromColumn, rowIndex, realmGet$departureTime.getTime(), false);
        }
        java.util.Date realmGet$arrivalTime = ((CruiseRealmInterface) newObject).getArrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateToColumn, rowIndex, realmGet$arrivalTime.getTime(), false);
        }
        String realmGet$notes = ((CruiseRealmInterface) newObject).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$notes, false);
        }
        String realmGet$summary = ((CruiseRealmInterface) newObject).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$summary, false);
        }
        // A null crew list leaves the new row's link list empty; otherwise each item's row index
        // is appended in order.
        RealmList<Crewmember> crewList = ((CruiseRealmInterface) newObject).getCrew();
        if (crewList != null) {
            OsList crewOsList = new OsList(table.getUncheckedRow((rowIndex)), columnInfo.crewMembersColumn);
            for (Crewmember crewItem : crewList) {
                // Items already written in this call reuse their cached row index; others are
                // inserted first through the crew member proxy, which shares this cache.
                Long cacheItemIndexcrew = cache.get(crewItem);
                if (cacheItemIndexcrew == null) {
                    cacheItemIndexcrew = CrewMemberRealmProxy.insert(realm, crewItem, cache);
                }
                OsList.nativeAddRow(crewOsList.nativePtr, cacheItemIndexcrew);
            }
        }
        RealmList<LogEntry> waypointsList = ((CruiseRealmInterface) newObject).getEntries();
        if (waypointsList != null) {
            OsList waypointsOsList = new OsList(table.getUncheckedRow((rowIndex)), columnInfo.waypointsColumn);
            for (LogEntry waypointsItem : waypointsList) {
                Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                if (cacheItemIndexwaypoints == null) {
                    cacheItemIndexwaypoints = WaypointRealmProxy.insert(realm, waypointsItem, cache);
                }
                OsList.nativeAddRow(waypointsOsList.nativePtr, cacheItemIndexwaypoints);
            }
        }
        // isPrivate is written unconditionally because the column is required and the getter
        // returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateColumn, rowIndex, ((CruiseRealmInterface) newObject).getCompleted(), false);
        java.util.Date realmGet$endTime = ((CruiseRealmInterface) newObject).getEndTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUploadColumn, rowIndex, realmGet$endTime.getTime(), false);
        }
        String realmGet$uuid = ((CruiseRealmInterface) newObject).getUuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColumn, rowIndex, realmGet$uuid, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but it reuses the row whose id already exists, and it writes every column,
     * nulls included, so stale values are cleared.
     */
    public static long insertOrUpdate(Realm realm, Voyage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Voyage.class);
        long tableNativePtr = table.nativePtr;
        CruiseColumnInfo columnInfo = (CruiseColumnInfo) realm.schema.getColumnInfo(Voyage.class);
        long pkColumnIndex = columnInfo.idColumn;
        // Starts as NO_MATCH so that, when no row holds the id, a new row is created below.
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((CruiseRealmInterface) object).getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt((tableNativePtr), (pkColumnIndex), ((CruiseRealmInterface) object).getId());
        }
        // Only a missing row is created; an existing row is overwritten column by column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CruiseRealmInterface) object).getId());
        }
        // Cached before lists are handled so that links back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((CruiseRealmInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null value explicitly clears the cell, because the row may already
            // hold an older value.
            Table.nativeSetNull((tableNativePtr), (columnInfo.titleColumn), rowIndex, false);
        }
        String realmGet$origin = ((CruiseRealmInterface) object).getOrigin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yachtColumn, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.yachtColumn), rowIndex, false);
        }
        String realmGet$destination = ((CruiseRealmInterface) object).getDestination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaColumn, rowIndex, realmGet$destination, false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.areaColumn), rowIndex, false);
        }
        java.util.Date realmGet$departureTime = ((CruiseRealmInterface) object).getDepartureTime();
        if (realmGet$departureTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateFromColumn, rowIndex, realmGet$departureTime.getTime(), false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.dateFromColumn), rowIndex, false);
        }
        java.util.Date realmGet$arrivalTime = ((CruiseRealmInterface) object).getArrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateToColumn, rowIndex, realmGet$arrivalTime.getTime(), false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.dateToColumn), rowIndex, false);
        }
        String realmGet$notes = ((CruiseRealmInterface) object).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.descriptionColumn), rowIndex, false);
        }
        String realmGet$summary = ((CruiseRealmInterface) object).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.authorColumn), rowIndex, false);
        }
        // The link list is opened on the row itself, so it reflects whatever links the existing
        // row already has.
        OsList crewOsList = new OsList(table.getUncheckedRow((rowIndex)), columnInfo.crewMembersColumn);
        RealmList<Crewmember> crewList = ((CruiseRealmInterface) object).getCrew();
        // With equal sizes each position is overwritten in place; otherwise, including when the
        // source list is null, the list is emptied and refilled, so a null source leaves it empty.
        if (crewList != null && crewList.size() == crewOsList.size()) {
            int objects = crewList.size();
            for (int i = 0; i < objects; i++) {
                Crewmember crewItem = crewList.get(i);
                Long cacheItemIndexcrew = cache.get(crewItem);
                if (cacheItemIndexcrew == null) {
                    cacheItemIndexcrew = CrewMemberRealmProxy.insertOrUpdate(realm, crewItem, cache);
                }
                crewOsList.setRow(i, cacheItemIndexcrew);
            }
        } else {
            // Emptied first so the refill below gives exactly the source items, in source order.
            OsList.nativeRemoveAll(crewOsList.nativePtr);
            if (crewList != null) {
                for (Crewmember crewItem : crewList) {
                    Long cacheItemIndexcrew = cache.get(crewItem);
                    if (cacheItemIndexcrew == null) {
                        cacheItemIndexcrew = CrewMemberRealmProxy.insertOrUpdate(realm, crewItem, cache);
                    }
                    OsList.nativeAddRow(crewOsList.nativePtr, cacheItemIndexcrew);
                }
            }
        }
        OsList waypointsOsList = new OsList(table.getUncheckedRow((rowIndex)), columnInfo.waypointsColumn);
        RealmList<LogEntry> waypointsList = ((CruiseRealmInterface) object).getEntries();
        if (waypointsList != null && waypointsList.size() == waypointsOsList.size()) {
            int objects = waypointsList.size();
            for (int i = 0; i < objects; i++) {
                LogEntry waypointsItem = waypointsList.get(i);
                Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                if (cacheItemIndexwaypoints == null) {
                    cacheItemIndexwaypoints = WaypointRealmProxy.insertOrUpdate(realm, waypointsItem, cache);
                }
                waypointsOsList.setRow(i, cacheItemIndexwaypoints);
            }
        } else {
            OsList.nativeRemoveAll(waypointsOsList.nativePtr);
            if (waypointsList != null) {
                for (LogEntry waypointsItem : waypointsList) {
                    Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                    if (cacheItemIndexwaypoints == null) {
                        cacheItemIndexwaypoints = WaypointRealmProxy.insertOrUpdate(realm, waypointsItem, cache);
                    }
                    OsList.nativeAddRow(waypointsOsList.nativePtr, cacheItemIndexwaypoints);
                }
            }
        }
        // Written on both the create and update paths because the column is required.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateColumn, rowIndex, ((CruiseRealmInterface) object).getCompleted(), false);
        java.util.Date realmGet$endTime = ((CruiseRealmInterface) object).getEndTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUploadColumn, rowIndex, realmGet$endTime.getTime(), false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.lastUploadColumn), rowIndex, false);
        }
        String realmGet$uuid = ((CruiseRealmInterface) object).getUuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColumn, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull((tableNativePtr), (columnInfo.uuidColumn), rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Exposes the proxy state so other proxies and the Realm can read this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain Voyage or any other subclass is never equal
        // to a proxy.
        if (o == null || CruiseRealmProxy.class != o.getClass()) return false;

        CruiseRealmProxy aCruise = (CruiseRealmProxy)o;

        // The file path separates identical row indexes that sit in different Realm files.
        final String path = proxyState.realm.configuration.canonicalPath;
        final String otherPath = aCruise.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = proxyState.row.getTable().getName();
        final String otherTableName = aCruise.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table name match.
        if (proxyState.row.getIndex() != aCruise.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Starts at 17 and folds in each part by multiplying by 31, so the order of path, table
        // name and row index affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by xoring its upper and lower halves: row 7 adds 7,
        // while row 4294967297 gives 4294967297 ^ 1 = 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
