// Proxy of LogEntry over the "Waypoint" table: each accessor reads or writes its column of the row in proxyState.
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.logbook.model.Comment;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;
import e.b.Ja;

/**
 * Each accessor finds its column index through columnInfo and its row through proxyState, and both
 * are set by realm$injectObjectContext. Only the comments list and the voyage backlinks are kept
 * in Java fields; every other value is read from the row on each call. Several setters are named
 * differently from the column they write: for example, setCrewCount writes temperature and setMemo
 * writes imagePath. To find a getter's matching setter, follow the column index, not the method
 * name.
 */
public class WaypointRealmProxy extends LogEntry implements RealmObjectProxy {

    /**
     * Holds the runtime index of every Waypoint property, looked up by name in the open schema, so
     * no accessor hard-codes a column position. A proxy takes its instance from the object context
     * in realm$injectObjectContext, and copyOrUpdate receives one as a parameter.
     */
    public static final class WaypointColumnInfo extends ColumnInfo {
        public long uuidColumn;
        public long titleColumn;
        public long descriptionColumn;
        public long dateColumn;
        public long latitudeColumn;
        public long longitudeColumn;
        public long statusColumn;
        public long highlightColumn;
        public long maneuverColumn;
        public long addressColumn;
        public long portColumn;
        public long imagePathColumn;
        public long videoPathColumn;
        public long audioPathColumn;
        public long weatherCodeColumn;
        public long temperatureColumn;
        public long windSpeedColumn;
        public long windDirectionColumn;
        public long pressureColumn;
        public long sogColumn;
        public long bearingColumn;
        public long distanceColumn;
        public long distanceToPreviousColumn;
        public long personsColumn;
        public long isHiddenColumn;
        public long isManualColumn;
        public long isPrivateColumn;
        public long isExcludedFromDistanceColumn;
        public long syncedColumn;
        public long uploadedColumn;
        public long commentsColumn;
        /**
         * Holds the highest column index reported by the Waypoint schema, read after all columns
         * are registered. copyOrUpdate passes it, together with the table, to OsObjectBuilder.
         */
        public long maxColumnIndexValue;

        /**
         * The 32 given to super matches the 31 addColumnDetails calls plus the one backlink entry.
         * Adding a property therefore means raising this count, adding a lookup here and adding a
         * matching line in copy. Each lookup uses the same string for the Java-side name and the
         * schema property, so "sog" resolves into sogColumn.
         */
        public WaypointColumnInfo(OsSchemaInfo schemaInfo) {
            super(32, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Waypoint");
            this.uuidColumn = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.titleColumn = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionColumn = addColumnDetails("description", "description", objectSchemaInfo);
            this.dateColumn = addColumnDetails("date", "date", objectSchemaInfo);
            this.latitudeColumn = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColumn = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.highlightColumn = addColumnDetails("highlight", "highlight", objectSchemaInfo);
            this.maneuverColumn = addColumnDetails("maneuver", "maneuver", objectSchemaInfo);
            this.addressColumn = addColumnDetails("address", "address", objectSchemaInfo);
            this.portColumn = addColumnDetails("port", "port", objectSchemaInfo);
            this.imagePathColumn = addColumnDetails("imagePath", "imagePath", objectSchemaInfo);
            this.videoPathColumn = addColumnDetails("videoPath", "videoPath", objectSchemaInfo);
            this.audioPathColumn = addColumnDetails("audioPath", "audioPath", objectSchemaInfo);
            this.weatherCodeColumn = addColumnDetails("weatherCode", "weatherCode", objectSchemaInfo);
            this.temperatureColumn = addColumnDetails("temperature", "temperature", objectSchemaInfo);
            this.windSpeedColumn = addColumnDetails("windSpeed", "windSpeed", objectSchemaInfo);
            this.windDirectionColumn = addColumnDetails("windDirection", "windDirection", objectSchemaInfo);
            this.pressureColumn = addColumnDetails("pressure", "pressure", objectSchemaInfo);
            this.sogColumn = addColumnDetails("sog", "sog", objectSchemaInfo);
            this.bearingColumn = addColumnDetails("bearing", "bearing", objectSchemaInfo);
            this.distanceColumn = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.distanceToPreviousColumn = addColumnDetails("distanceToPrevious", "distanceToPrevious", objectSchemaInfo);
            this.personsColumn = addColumnDetails("persons", "persons", objectSchemaInfo);
            this.isHiddenColumn = addColumnDetails("isHidden", "isHidden", objectSchemaInfo);
            this.isManualColumn = addColumnDetails("isManual", "isManual", objectSchemaInfo);
            this.isPrivateColumn = addColumnDetails("isPrivate", "isPrivate", objectSchemaInfo);
            this.isExcludedFromDistanceColumn = addColumnDetails("isExcludedFromDistance", "isExcludedFromDistance", objectSchemaInfo);
            this.syncedColumn = addColumnDetails("synced", "synced", objectSchemaInfo);
            this.uploadedColumn = addColumnDetails("uploaded", "uploaded", objectSchemaInfo);
            this.commentsColumn = addColumnDetails("comments", "comments", objectSchemaInfo);
            // Registers voyage as a backlink: the Cruise rows whose waypoints list points at this
            // row. It gets no index field because getVoyage reaches it through a RealmResults
            // query rather than through a column of this table.
            addBacklinkDetails(schemaInfo, "voyage", "Cruise", "waypoints");
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WaypointColumnInfo src = (WaypointColumnInfo) rawSrc;
            final WaypointColumnInfo dst = (WaypointColumnInfo) rawDst;
            dst.uuidColumn = src.uuidColumn;
            dst.titleColumn = src.titleColumn;
            dst.descriptionColumn = src.descriptionColumn;
            dst.dateColumn = src.dateColumn;
            dst.latitudeColumn = src.latitudeColumn;
            dst.longitudeColumn = src.longitudeColumn;
            dst.statusColumn = src.statusColumn;
            dst.highlightColumn = src.highlightColumn;
            dst.maneuverColumn = src.maneuverColumn;
            dst.addressColumn = src.addressColumn;
            dst.portColumn = src.portColumn;
            dst.imagePathColumn = src.imagePathColumn;
            dst.videoPathColumn = src.videoPathColumn;
            dst.audioPathColumn = src.audioPathColumn;
            dst.weatherCodeColumn = src.weatherCodeColumn;
            dst.temperatureColumn = src.temperatureColumn;
            dst.windSpeedColumn = src.windSpeedColumn;
            dst.windDirectionColumn = src.windDirectionColumn;
            dst.pressureColumn = src.pressureColumn;
            dst.sogColumn = src.sogColumn;
            dst.bearingColumn = src.bearingColumn;
            dst.distanceColumn = src.distanceColumn;
            dst.distanceToPreviousColumn = src.distanceToPreviousColumn;
            dst.personsColumn = src.personsColumn;
            dst.isHiddenColumn = src.isHiddenColumn;
            dst.isManualColumn = src.isManualColumn;
            dst.isPrivateColumn = src.isPrivateColumn;
            dst.isExcludedFromDistanceColumn = src.isExcludedFromDistanceColumn;
            dst.syncedColumn = src.syncedColumn;
            dst.uploadedColumn = src.uploadedColumn;
            dst.commentsColumn = src.commentsColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Holds the Waypoint schema as this class declares it, built once in the static block when the
     * class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 31 counts the persisted properties (30 value columns plus the comments list), and
        // the 1 counts the computed voyage backlink.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Waypoint", 31, 1);
        // The three flags after the type are primary key, indexed and required. uuid is the
        // primary key and is indexed but not required, so null is a legal key value; this is why
        // findUuid has a null branch.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        // Latitude, longitude and every integer, float and boolean property are marked required.
        // The JSON reader throws on an explicit null for exactly these keys, while string and date
        // properties accept null.
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("highlight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maneuver", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("port", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("audioPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("weatherCode", RealmFieldType.STRING, false, false, false);
        // temperature, windSpeed, windDirection, pressure and persons are INTEGER columns. Their
        // getters read a long and narrow it to int.
        builder.addPersistedProperty("temperature", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("windSpeed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("windDirection", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pressure", RealmFieldType.INTEGER, false, false, true);
        // sog, bearing, distance and distanceToPrevious are FLOAT columns. The JSON reader fills
        // them from a double that it narrows to float.
        builder.addPersistedProperty("sog", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("bearing", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("distance", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("distanceToPrevious", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("persons", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isHidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isManual", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPrivate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isExcludedFromDistance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("synced", RealmFieldType.BOOLEAN, false, false, true);
        // uploaded is a second nullable DATE column, so its getter has the same isNull guard as
        // getDate.
        builder.addPersistedProperty("uploaded", RealmFieldType.DATE, false, false, false);
        // comments is a list of links to WaypointComment rows, exposed by getComments as a
        // RealmList of Comment.
        builder.addPersistedLinkProperty("comments", RealmFieldType.LIST, "WaypointComment");
        // voyage is a computed backlink on Cruise.waypoints; it adds no column to this table.
        builder.addComputedLinkProperty("voyage", "Cruise", "waypoints");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Null until realm$injectObjectContext runs. After that, every getter and setter dereferences
     * it for its column index.
     */
    public WaypointColumnInfo columnInfo;
    /**
     * Non-null once realm$injectObjectContext has run. Because it is non-null, a repeated
     * injection call returns early and the proxy stays bound to its first row.
     */
    public ProxyState<LogEntry> proxyState;
    /**
     * Built on the first getComments call and reused afterwards, so every call returns the same
     * instance. copyOrUpdate compares list references and relies on this.
     */
    public RealmList<Comment> commentsList;
    /**
     * Built lazily on the first getVoyage call and kept for all later calls.
     */
    public RealmResults<Voyage> voyageBacklinks;

    /**
     * proxyState must already be non-null when this body runs, because it is dereferenced at once.
     * In this class, only realm$injectObjectContext assigns proxyState, and it does so from the
     * thread's object context. This is why both creators in this class set that context just
     * before "new" and clear it after. Once construction is finished, setters stop taking their
     * underConstruction branch.
     */
    public WaypointRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Requires that the context is filled at this moment. createOrUpdateUsingJsonObject and
        // copyOrUpdate both set it immediately before constructing a proxy and clear it right
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (WaypointColumnInfo) context.columnInfo;
        proxyState = new ProxyState<LogEntry>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getUuid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.uuidColumn);
    }

    @Override
    public void setUuid(String value) {
        if (proxyState.underConstruction) {
            // the primary key is set when the row is made
            return;
        }
        // An invalid Realm fails here first, before the primary-key exception is thrown.
        proxyState.realm.checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleColumn);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            // When acceptDefaultValue is false, a value supplied while the object is being
            // constructed is discarded and the row keeps what it already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleColumn, row.getIndex(), value, true);
            }
            return;
        }
        // checkIfValid comes first, so a write on an invalid Realm fails before the row is
        // touched.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleColumn);
        } else {
            proxyState.row.setString(columnInfo.titleColumn, value);
        }
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionColumn);
    }

    @Override
    public void setDescription(String value) {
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
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descriptionColumn);
        } else {
            proxyState.row.setString(columnInfo.descriptionColumn, value);
        }
    }

    @Override
    public Date getDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dateColumn);
    }

    @Override
    public void setTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateColumn);
        } else {
            proxyState.row.setDate(columnInfo.dateColumn, value);
        }
    }

    @Override
    public double getLatitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.latitudeColumn);
    }

    @Override
    public void setLatitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setDouble(columnInfo.latitudeColumn, row.getIndex(), value, true);
            return;
        }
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
    public String getStatusCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.statusColumn);
    }

    @Override
    public void setStatusCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.statusColumn);
        } else {
            proxyState.row.setString(columnInfo.statusColumn, value);
        }
    }

    @Override
    public String getPlaceCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.highlightColumn);
    }

    @Override
    public void setPlaceCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.highlightColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.highlightColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.highlightColumn);
        } else {
            proxyState.row.setString(columnInfo.highlightColumn, value);
        }
    }

    @Override
    public String getEventCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.maneuverColumn);
    }

    @Override
    public void setEventCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.maneuverColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maneuverColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.maneuverColumn);
        } else {
            proxyState.row.setString(columnInfo.maneuverColumn, value);
        }
    }

    @Override
    public String getAddress() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.addressColumn);
    }

    @Override
    public void setLocation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addressColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.addressColumn);
        } else {
            proxyState.row.setString(columnInfo.addressColumn, value);
        }
    }

    @Override
    public String getPort() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.portColumn);
    }

    @Override
    public void setPort(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.portColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.portColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.portColumn);
        } else {
            proxyState.row.setString(columnInfo.portColumn, value);
        }
    }

    @Override
    public String getImagePath() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imagePathColumn);
    }

    @Override
    public void setMemo(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.imagePathColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imagePathColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.imagePathColumn);
        } else {
            proxyState.row.setString(columnInfo.imagePathColumn, value);
        }
    }

    @Override
    public String getVideoPath() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.videoPathColumn);
    }

    @Override
    public void setComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.videoPathColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoPathColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.videoPathColumn);
        } else {
            proxyState.row.setString(columnInfo.videoPathColumn, value);
        }
    }

    @Override
    public String getAudioPath() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.audioPathColumn);
    }

    @Override
    public void setRemarks(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.audioPathColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioPathColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.audioPathColumn);
        } else {
            proxyState.row.setString(columnInfo.audioPathColumn, value);
        }
    }

    @Override
    public String getWeatherCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.weatherCodeColumn);
    }

    @Override
    public void setWeatherCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.weatherCodeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.weatherCodeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.weatherCodeColumn);
        } else {
            proxyState.row.setString(columnInfo.weatherCodeColumn, value);
        }
    }

    @Override
    public int getTemperature() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.temperatureColumn);
    }

    @Override
    public void setCrewCount(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.temperatureColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.temperatureColumn, value);
    }

    @Override
    public int getWindSpeed() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.windSpeedColumn);
    }

    @Override
    public void setDuration(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.windSpeedColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.windSpeedColumn, value);
    }

    @Override
    public int getWindDirection() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.windDirectionColumn);
    }

    @Override
    public void setWindDirection(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.windDirectionColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.windDirectionColumn, value);
    }

    @Override
    public int getPressure() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.pressureColumn);
    }

    @Override
    public void setSailArea(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.pressureColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.pressureColumn, value);
    }

    @Override
    public float getSog() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.sogColumn);
    }

    @Override
    public void setSog(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.sogColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setFloat(columnInfo.sogColumn, value);
    }

    @Override
    public float getBearing() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.bearingColumn);
    }

    @Override
    public void setDepth(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.bearingColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setFloat(columnInfo.bearingColumn, value);
    }

    @Override
    public float getDistance() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.distanceColumn);
    }

    @Override
    public void setDistance(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.distanceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setFloat(columnInfo.distanceColumn, value);
    }

    @Override
    public float getDistanceToPrevious() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.distanceToPreviousColumn);
    }

    @Override
    public void setDistanceToPrevious(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.distanceToPreviousColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setFloat(columnInfo.distanceToPreviousColumn, value);
    }

    @Override
    public int getPersons() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.personsColumn);
    }

    @Override
    public void setPersons(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.personsColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.personsColumn, value);
    }

    @Override
    public boolean isHidden() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isHiddenColumn);
    }

    @Override
    public void setShared(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isHiddenColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isHiddenColumn, value);
    }

    @Override
    public boolean isManual() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isManualColumn);
    }

    @Override
    public void setManual(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isManualColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isManualColumn, value);
    }

    @Override
    public boolean isPrivate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isPrivateColumn);
    }

    @Override
    public void setVisible(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPrivateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isPrivateColumn, value);
    }

    @Override
    public boolean isExcludedFromDistance() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isExcludedFromDistanceColumn);
    }

    @Override
    public void setSailing(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isExcludedFromDistanceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isExcludedFromDistanceColumn, value);
    }

    @Override
    public boolean getSynced() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.syncedColumn);
    }

    @Override
    public void setSynced(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.syncedColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.syncedColumn, value);
    }

    @Override
    public Date getUploaded() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.uploadedColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.uploadedColumn);
    }

    @Override
    public void setEndTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.uploadedColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.uploadedColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.uploadedColumn);
        } else {
            proxyState.row.setDate(columnInfo.uploadedColumn, value);
        }
    }

    @Override
    public RealmList<Comment> getComments() {
        proxyState.realm.checkIfValid();
        if (commentsList == null) {
            commentsList = new RealmList<Comment>(Comment.class, proxyState.row.getModelList(columnInfo.commentsColumn), proxyState.realm);
        }
        return commentsList;
    }

    @Override
    public RealmResults<Voyage> getVoyage() {
        proxyState.realm.checkIfValid();
        if (voyageBacklinks == null) {
            voyageBacklinks = RealmResults.createBacklinkResults(proxyState.realm, proxyState.row, Voyage.class, "waypoints");
        }
        return voyageBacklinks;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the index of the first row whose uuid equals the argument, or Table.NO_MATCH if
     * there is none. A null key is matched with findFirstNull, because the key column accepts
     * null.
     */
    private static long findUuid(Table table, long columnIndex, String uuid) {
        return uuid == null ? table.findFirstNull(columnIndex) : table.findFirstString(columnIndex, uuid);
    }

    /**
     * Builds the column-index table for this class from the open schema.
     */
    public static WaypointColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WaypointColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose uuid matches the JSON's is reused; otherwise a new row is made.
     * Keys that are absent leave fields untouched; comments are not read from JSON.
     */
    public static LogEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Nothing is excluded when a new row is created from JSON.
        final List<String> excludeFields = Collections.<String>emptyList();
        LogEntry obj = null;
        // Only with update set does the reader look for an existing row; without it, even a uuid
        // already present goes to createObjectInternal.
        if (update) {
            Table table = realm.getTable(LogEntry.class);
            long pkColumnIndex = ((WaypointColumnInfo) realm.getSchema().getColumnInfo(LogEntry.class)).uuidColumn;
            // org.json's isNull is also true when the key is absent. So with update set,
            // {"title":"x"} looks up the null key, and if a row with a null uuid exists, that row
            // is updated.
            long rowIndex = findUuid(table, pkColumnIndex, json.isNull("uuid") ? null : json.getString("uuid"));
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just long enough for the proxy constructor's injection to
                // read it. The finally block clears it even if construction throws, so a later
                // construction on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LogEntry.class), false, Collections.<String>emptyList());
                    obj = new WaypointRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // has() is stricter than isNull(). An explicit "uuid": null passes and creates a row
            // with a null key, while a missing key throws here.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            // Creates the row with its key already set, which is the only moment setUuid's rule
            // allows a key to be chosen.
            obj = realm.createObjectInternal(LogEntry.class, json.isNull("uuid") ? null : json.getString("uuid"), true, excludeFields);
        }
        // Keys are applied one at a time in this order. If a later key throws, such as a null
        // latitude, the row and every field written before that key stay as written.
        if (json.has("title")) {
            obj.setTitle(json.isNull("title") ? null : json.getString("title"));
        }
        if (json.has("description")) {
            obj.setDescription(json.isNull("description") ? null : json.getString("description"));
        }
        // A string date is parsed by JsonUtils.stringToDate. Any other value is read with getLong
        // as milliseconds, so "date": 86400000 becomes one day after the epoch.
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setTime(null);
            } else {
                Object timestamp = json.get("date");
                obj.setTime(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("date")));
            }
        }
        // A required column throws IllegalArgumentException on an explicit null rather than
        // storing a default.
        if (json.has("latitude")) {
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
        if (json.has("status")) {
            obj.setStatusCode(json.isNull("status") ? null : json.getString("status"));
        }
        // The key "highlight" goes to setPlaceCode, which writes the highlight column.
        if (json.has("highlight")) {
            obj.setPlaceCode(json.isNull("highlight") ? null : json.getString("highlight"));
        }
        // The key "maneuver" goes to setEventCode.
        if (json.has("maneuver")) {
            obj.setEventCode(json.isNull("maneuver") ? null : json.getString("maneuver"));
        }
        // The key "address" goes to setLocation.
        if (json.has("address")) {
            obj.setLocation(json.isNull("address") ? null : json.getString("address"));
        }
        if (json.has("port")) {
            obj.setPort(json.isNull("port") ? null : json.getString("port"));
        }
        if (json.has("imagePath")) {
            // The key "imagePath" goes to setMemo.
            obj.setMemo(json.isNull("imagePath") ? null : json.getString("imagePath"));
        }
        if (json.has("videoPath")) {
            // The key "videoPath" goes to setComment, which writes the videoPath string, not the
            // comments list.
            obj.setComment(json.isNull("videoPath") ? null : json.getString("videoPath"));
        }
        if (json.has("audioPath")) {
            // The key "audioPath" goes to setRemarks.
            obj.setRemarks(json.isNull("audioPath") ? null : json.getString("audioPath"));
        }
        if (json.has("weatherCode")) {
            obj.setWeatherCode(json.isNull("weatherCode") ? null : json.getString("weatherCode"));
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
            }
            // The key "temperature" goes to setCrewCount. org.json's getInt also takes a decimal,
            // so 20.7 is stored as 20.
            obj.setCrewCount(json.getInt("temperature"));
        }
        if (json.has("windSpeed")) {
            if (json.isNull("windSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windSpeed' to null.");
            }
            // The key "windSpeed" goes to setDuration.
            obj.setDuration(json.getInt("windSpeed"));
        }
        if (json.has("windDirection")) {
            if (json.isNull("windDirection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windDirection' to null.");
            }
            obj.setWindDirection(json.getInt("windDirection"));
        }
        if (json.has("pressure")) {
            if (json.isNull("pressure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pressure' to null.");
            }
            // The key "pressure" goes to setSailArea.
            obj.setSailArea(json.getInt("pressure"));
        }
        if (json.has("sog")) {
            if (json.isNull("sog")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sog' to null.");
            }
            // The double is narrowed to float, so 0.1 is stored as the nearest float, about
            // 0.100000001.
            obj.setSog((float) json.getDouble("sog"));
        }
        if (json.has("bearing")) {
            if (json.isNull("bearing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bearing' to null.");
            }
            // The key "bearing" goes to setDepth, which writes the bearing column.
            obj.setDepth((float) json.getDouble("bearing"));
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            }
            obj.setDistance((float) json.getDouble("distance"));
        }
        if (json.has("distanceToPrevious")) {
            if (json.isNull("distanceToPrevious")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distanceToPrevious' to null.");
            }
            obj.setDistanceToPrevious((float) json.getDouble("distanceToPrevious"));
        }
        if (json.has("persons")) {
            if (json.isNull("persons")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'persons' to null.");
            }
            obj.setPersons(json.getInt("persons"));
        }
        if (json.has("isHidden")) {
            if (json.isNull("isHidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
            }
            // The key "isHidden" goes to setShared.
            obj.setShared(json.getBoolean("isHidden"));
        }
        if (json.has("isManual")) {
            if (json.isNull("isManual")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isManual' to null.");
            }
            obj.setManual(json.getBoolean("isManual"));
        }
        if (json.has("isPrivate")) {
            if (json.isNull("isPrivate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPrivate' to null.");
            }
            // The key "isPrivate" goes to setVisible.
            obj.setVisible(json.getBoolean("isPrivate"));
        }
        if (json.has("isExcludedFromDistance")) {
            if (json.isNull("isExcludedFromDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExcludedFromDistance' to null.");
            }
            // The key "isExcludedFromDistance" goes to setSailing.
            obj.setSailing(json.getBoolean("isExcludedFromDistance"));
        }
        if (json.has("synced")) {
            if (json.isNull("synced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
            }
            obj.setSynced(json.getBoolean("synced"));
        }
        // Parsed the same way as "date": a string goes through stringToDate and a number is read
        // as milliseconds. The value is written with setEndTime.
        if (json.has("uploaded")) {
            if (json.isNull("uploaded")) {
                obj.setEndTime(null);
            } else {
                Object timestamp = json.get("uploaded");
                obj.setEndTime(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("uploaded")));
            }
        }
        // Returns either the reused row's proxy or the one returned by createObjectInternal.
        return obj;
    }

    /**
     * Turns a LogEntry, unmanaged or from another Realm file, into a row of this Realm and returns
     * its proxy. cache maps each source object to its copy for the length of one copy run, shared
     * with the nested comment copies.
     */
    public static LogEntry copyOrUpdate(Realm realm, WaypointColumnInfo columnInfo, LogEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed on this thread by a Realm with the same path is returned
        // unchanged. One from a different path on the same thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // Throws IllegalArgumentException when the source object is managed by a Realm on
            // another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A source already copied in this run returns its earlier copy, so an object that is
        // reached twice, or through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogEntry) cachedRealmObject;
        }
        Table table = realm.getTable(LogEntry.class);
        // Each value column is added from the source's getters, so for a managed source every read
        // goes to that source's own row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.uuidColumn, object.getUuid());
        builder.addString(columnInfo.titleColumn, object.getTitle());
        builder.addString(columnInfo.descriptionColumn, object.getDescription());
        builder.addDate(columnInfo.dateColumn, object.getDate());
        builder.addDouble(columnInfo.latitudeColumn, object.getLatitude());
        builder.addDouble(columnInfo.longitudeColumn, object.getLongitude());
        builder.addString(columnInfo.statusColumn, object.getStatusCode());
        builder.addString(columnInfo.highlightColumn, object.getPlaceCode());
        builder.addString(columnInfo.maneuverColumn, object.getEventCode());
        builder.addString(columnInfo.addressColumn, object.getAddress());
        builder.addString(columnInfo.portColumn, object.getPort());
        builder.addString(columnInfo.imagePathColumn, object.getImagePath());
        builder.addString(columnInfo.videoPathColumn, object.getVideoPath());
        builder.addString(columnInfo.audioPathColumn, object.getAudioPath());
        builder.addString(columnInfo.weatherCodeColumn, object.getWeatherCode());
        builder.addInteger(columnInfo.temperatureColumn, object.getTemperature());
        builder.addInteger(columnInfo.windSpeedColumn, object.getWindSpeed());
        builder.addInteger(columnInfo.windDirectionColumn, object.getWindDirection());
        builder.addInteger(columnInfo.pressureColumn, object.getPressure());
        builder.addFloat(columnInfo.sogColumn, object.getSog());
        builder.addFloat(columnInfo.bearingColumn, object.getBearing());
        builder.addFloat(columnInfo.distanceColumn, object.getDistance());
        builder.addFloat(columnInfo.distanceToPreviousColumn, object.getDistanceToPrevious());
        builder.addInteger(columnInfo.personsColumn, object.getPersons());
        builder.addBoolean(columnInfo.isHiddenColumn, object.isHidden());
        builder.addBoolean(columnInfo.isManualColumn, object.isManual());
        builder.addBoolean(columnInfo.isPrivateColumn, object.isPrivate());
        builder.addBoolean(columnInfo.isExcludedFromDistanceColumn, object.isExcludedFromDistance());
        builder.addBoolean(columnInfo.syncedColumn, object.getSynced());
        builder.addDate(columnInfo.uploadedColumn, object.getUploaded());
        // With update set and the uuid present, that row is rewritten. In every other case,
        // including update false with the uuid already taken, the builder is asked for a new row.
        if (update && findUuid(table, columnInfo.uuidColumn, object.getUuid()) != Table.NO_MATCH) {
            builder.updateExistingObject();
        } else {
            builder.createNewObject();
        }
        // The row index is found again by uuid after the write; it is not taken from the builder
        // calls.
        long rowIndex = findUuid(table, columnInfo.uuidColumn, object.getUuid());
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Follows the same order as in the JSON reader: set the context, construct the proxy so
        // its injection reads the context, then clear it.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        WaypointRealmProxy realmObject = new WaypointRealmProxy();
        objectContext.clear();
        // Caches the copy before the comments are handled, so a comment graph that leads back to
        // this source resolves to realmObject instead of starting another copy.
        cache.put(object, realmObject);
        RealmList<Comment> commentsList = object.getComments();
        // Skips the step when the source has no list. The reference test compares against the
        // managed list instance that getComments caches.
        if (commentsList != null && commentsList != realmObject.getComments()) {
            RealmList<Comment> managed = realmObject.getComments();
            // Empties the managed list first, so with update set the row's old comment links are
            // replaced rather than appended to.
            managed.clear();
            // Iterates over a copy of the source list, so the loop does not see changes made to
            // the source list while items are copied.
            for (Comment item : new java.util.ArrayList<Comment>(commentsList)) {
                // A comment already in cache is linked directly. Any other comment is passed to
                // Ja.a with the Comment column info, update, cache and flags, and the returned
                // value is added.
                Comment cacheItem = (Comment) cache.get(item);
                managed.add(cacheItem != null ? cacheItem : Ja.a(realm, (Ja.a_2) realm.getSchema().getColumnInfo(Comment.class), item, update, cache, flags));
            }
        }
        return realmObject;
    }

    public static long insert(Realm realm, LogEntry object, Map<RealmModel, Long> cache) {
        // Copies with update false, a fresh proxy cache and no import flags. Comments shared
        // between separate insert calls are therefore not matched through that cache.
        LogEntry managed = copyOrUpdate(realm, (WaypointColumnInfo) realm.getSchema().getColumnInfo(LogEntry.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        // Reads the row index from the managed proxy. It is stored in the caller's cache, keyed by
        // the source object.
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, LogEntry object, Map<RealmModel, Long> cache) {
        // Works like insert, except that update is true, so an existing row with the same uuid is
        // rewritten instead of a new one being requested.
        LogEntry managed = copyOrUpdate(realm, (WaypointColumnInfo) realm.getSchema().getColumnInfo(LogEntry.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WaypointRealmProxy other = (WaypointRealmProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        // Folds the long index into an int by XORing its high half into its low half. Row 5
        // contributes 5, and row 4294967297 contributes (4294967297 ^ 1), which truncates to 0.
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
