// Proxy of Waypoint over the "Port" table: each accessor reads or writes its column of the row in proxyState.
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

import app.model.Waypoint;

/**
 * Extends Waypoint so a managed object can be passed wherever a Waypoint is expected. Every
 * overridden accessor here works on the bound row instead of Waypoint's own fields. The row
 * binding, the realm and the construction flags all live in proxyState, and columnInfo maps each
 * property to its column index.
 */
public class PortRealmProxy extends Waypoint implements RealmObjectProxy {

    /**
     * Caches the column index of each of the 27 properties of the "Port" table. The indices are
     * looked up once by name from the schema, so each accessor reads a column by position and
     * never searches by name.
     */
    public static final class PortColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. Besides getId, it is the column that findFirstString
         * searches in createOrUpdateUsingJsonObject and copyOrUpdate.
         */
        public long idColumn;
        public long nameColumn;
        public long wikipediaLinkColumn;
        public long youtubeLinkColumn;
        public long informationLinkColumn;
        public long mapLinkColumn;
        public long coordinatesHtmlColumn;
        public long airportHtmlColumn;
        public long gettingThereHtmlColumn;
        public long descriptionColumn;
        public long aboutLocationHtmlColumn;
        public long shoppingHtmlColumn;
        public long moneyHtmlColumn;
        public long waterHtmlColumn;
        public long culturalOfferingsHtmlColumn;
        public long streetColumn;
        public long oneWeekTripHtmlColumn;
        public long twoWeekTripHtmlColumn;
        public long ownerColumn;
        public long commentColumn;
        public long linkColumn;
        public long extraColumn;
        public long tagColumn;
        public long altitudeColumn;
        public long labelColumn;
        /**
         * The only list-valued column. It is reached through getValueList with STRING_LIST and
         * never through getString or setString.
         */
        public long imagesColumn;
        /**
         * The only non-string scalar column. Its accessors use getDate and setDate.
         */
        public long dateColumn;
        /**
         * Largest column index in the table. copyOrUpdate passes it to OsObjectBuilder so the
         * builder has a slot for every column index it may be given.
         */
        public long maxColumnIndexValue;

        public PortColumnInfo(OsSchemaInfo schemaInfo) {
            // The 27 equals the number of addColumnDetails calls below. Adding or removing a
            // property means changing this count, the field list, copy, and the schema builder's
            // count together.
            super(27, true);
            // The schema object is looked up as "Port", not by the Java class name. That table
            // name is what ties this proxy to its rows.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Port");
            // Each call maps a Java field name to a schema property name and returns that
            // property's column index. The two names are identical for every column here.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.wikipediaLinkColumn = addColumnDetails("wikipediaLink", "wikipediaLink", objectSchemaInfo);
            this.youtubeLinkColumn = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
            this.informationLinkColumn = addColumnDetails("informationLink", "informationLink", objectSchemaInfo);
            this.mapLinkColumn = addColumnDetails("mapLink", "mapLink", objectSchemaInfo);
            this.coordinatesHtmlColumn = addColumnDetails("coordinatesHtml", "coordinatesHtml", objectSchemaInfo);
            this.airportHtmlColumn = addColumnDetails("airportHtml", "airportHtml", objectSchemaInfo);
            this.gettingThereHtmlColumn = addColumnDetails("gettingThereHtml", "gettingThereHtml", objectSchemaInfo);
            this.descriptionColumn = addColumnDetails("description", "description", objectSchemaInfo);
            this.aboutLocationHtmlColumn = addColumnDetails("aboutLocationHtml", "aboutLocationHtml", objectSchemaInfo);
            this.shoppingHtmlColumn = addColumnDetails("shoppingHtml", "shoppingHtml", objectSchemaInfo);
            this.moneyHtmlColumn = addColumnDetails("moneyHtml", "moneyHtml", objectSchemaInfo);
            this.waterHtmlColumn = addColumnDetails("waterHtml", "waterHtml", objectSchemaInfo);
            this.culturalOfferingsHtmlColumn = addColumnDetails("culturalOfferingsHtml", "culturalOfferingsHtml", objectSchemaInfo);
            this.streetColumn = addColumnDetails("street", "street", objectSchemaInfo);
            this.oneWeekTripHtmlColumn = addColumnDetails("oneWeekTripHtml", "oneWeekTripHtml", objectSchemaInfo);
            this.twoWeekTripHtmlColumn = addColumnDetails("twoWeekTripHtml", "twoWeekTripHtml", objectSchemaInfo);
            this.ownerColumn = addColumnDetails("owner", "owner", objectSchemaInfo);
            this.commentColumn = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.linkColumn = addColumnDetails("link", "link", objectSchemaInfo);
            this.extraColumn = addColumnDetails("extra", "extra", objectSchemaInfo);
            this.tagColumn = addColumnDetails("tag", "tag", objectSchemaInfo);
            this.altitudeColumn = addColumnDetails("altitude", "altitude", objectSchemaInfo);
            this.labelColumn = addColumnDetails("label", "label", objectSchemaInfo);
            this.imagesColumn = addColumnDetails("images", "images", objectSchemaInfo);
            this.dateColumn = addColumnDetails("date", "date", objectSchemaInfo);
            // Taken from the schema as it stands when this info is built, not from the fixed count
            // 27.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PortColumnInfo src = (PortColumnInfo) rawSrc;
            final PortColumnInfo dst = (PortColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.wikipediaLinkColumn = src.wikipediaLinkColumn;
            dst.youtubeLinkColumn = src.youtubeLinkColumn;
            dst.informationLinkColumn = src.informationLinkColumn;
            dst.mapLinkColumn = src.mapLinkColumn;
            dst.coordinatesHtmlColumn = src.coordinatesHtmlColumn;
            dst.airportHtmlColumn = src.airportHtmlColumn;
            dst.gettingThereHtmlColumn = src.gettingThereHtmlColumn;
            dst.descriptionColumn = src.descriptionColumn;
            dst.aboutLocationHtmlColumn = src.aboutLocationHtmlColumn;
            dst.shoppingHtmlColumn = src.shoppingHtmlColumn;
            dst.moneyHtmlColumn = src.moneyHtmlColumn;
            dst.waterHtmlColumn = src.waterHtmlColumn;
            dst.culturalOfferingsHtmlColumn = src.culturalOfferingsHtmlColumn;
            dst.streetColumn = src.streetColumn;
            dst.oneWeekTripHtmlColumn = src.oneWeekTripHtmlColumn;
            dst.twoWeekTripHtmlColumn = src.twoWeekTripHtmlColumn;
            dst.ownerColumn = src.ownerColumn;
            dst.commentColumn = src.commentColumn;
            dst.linkColumn = src.linkColumn;
            dst.extraColumn = src.extraColumn;
            dst.tagColumn = src.tagColumn;
            dst.altitudeColumn = src.altitudeColumn;
            dst.labelColumn = src.labelColumn;
            dst.imagesColumn = src.imagesColumn;
            dst.dateColumn = src.dateColumn;
            // maxColumnIndexValue is copied too, so a copied info still sizes OsObjectBuilder
            // correctly in copyOrUpdate.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Describes the table shape this proxy is written against: names, types and flags. It is built
     * once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Arguments are the table name, 27 persisted properties and 0 computed properties. The 27
        // must match the addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Port", 27, 0);
        // The three booleans are primary key, indexed and required. Only id has all three set,
        // which is why setId refuses changes and both import paths look rows up by id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Every other string is required but neither indexed nor a key. This matches each setter
        // throwing IllegalArgumentException on null rather than storing it.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("wikipediaLink", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("youtubeLink", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("informationLink", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("mapLink", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("coordinatesHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("airportHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("gettingThereHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("aboutLocationHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("shoppingHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("moneyHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("waterHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("culturalOfferingsHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("street", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("oneWeekTripHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("twoWeekTripHtml", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("owner", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("comment", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("extra", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tag", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("altitude", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("label", RealmFieldType.STRING, false, false, true);
        // A value list of strings. The false means list elements may be null, which is why
        // setImages and the JSON import store null items with addNull or add(null) instead of
        // rejecting them.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        // Required like the strings, so setDate also rejects null.
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Shared with the realm's schema through the object context rather than built per object. It
     * is filled only by realm$injectObjectContext.
     */
    public PortColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row and the construction flags. Every accessor depends on it, so
     * it must be set before any getter or setter runs.
     */
    public ProxyState<Waypoint> proxyState;
    /**
     * Lazily built wrapper for the images column, reused by later getImages calls on this
     * instance.
     */
    public RealmList<String> imagesRealmList;

    /**
     * This body needs proxyState already set. realm$injectObjectContext supplies it from the
     * thread's object context, which createOrUpdateUsingJsonObject and copyOrUpdate set right
     * before calling new and clear right after.
     */
    public PortRealmProxy() {
        // Ends the construction phase. From here on, setters write through the full path with
        // validity checks, and setId throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the binding one-shot. Once proxyState exists, later calls keep the first binding
        // instead of taking a newer context.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PortColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Waypoint>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // When false, setter calls made during construction are dropped. This keeps Waypoint's
        // field initial values from overwriting what the row already holds.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Among the shown setters, only setImages consults this set during construction.
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getId() {
        // Validates the realm before touching the row, so a read on a closed or wrong-thread realm
        // fails at the realm check rather than inside the row access.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumn);
    }

    @Override
    public void setId(String value) {
        // During construction the call is accepted and ignored, so a default id assigned while
        // Waypoint is being built does not count as a change.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction every call throws, even one that passes the current value. The realm
        // check runs first, so an invalid realm reports that problem instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColumn);
    }

    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            // Construction with acceptDefaultValue false (as both creators in this class set it)
            // returns here without writing and without checking for null.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table by row index with the final flag true, so the value is
            // stored as a default. The realm validity check is skipped on this path.
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        // Past construction, the realm must be valid before the null check and the write.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        // A plain row write. Unlike the construction path, it carries no default flag.
        proxyState.row.setString(columnInfo.nameColumn, value);
    }

    @Override
    public String getWikipediaLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.wikipediaLinkColumn);
    }

    @Override
    public void setWikipediaLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wikipediaLink' to null.");
            }
            row.getTable().setString(columnInfo.wikipediaLinkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'wikipediaLink' to null.");
        }
        proxyState.row.setString(columnInfo.wikipediaLinkColumn, value);
    }

    @Override
    public String getYoutubeLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.youtubeLinkColumn);
    }

    @Override
    public void setYoutubeLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'youtubeLink' to null.");
            }
            row.getTable().setString(columnInfo.youtubeLinkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'youtubeLink' to null.");
        }
        proxyState.row.setString(columnInfo.youtubeLinkColumn, value);
    }

    @Override
    public String getInformationLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.informationLinkColumn);
    }

    @Override
    public void setInformationLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'informationLink' to null.");
            }
            row.getTable().setString(columnInfo.informationLinkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'informationLink' to null.");
        }
        proxyState.row.setString(columnInfo.informationLinkColumn, value);
    }

    @Override
    public String getMapLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mapLinkColumn);
    }

    @Override
    public void setMapLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapLink' to null.");
            }
            row.getTable().setString(columnInfo.mapLinkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mapLink' to null.");
        }
        proxyState.row.setString(columnInfo.mapLinkColumn, value);
    }

    @Override
    public String getCoordinatesHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.coordinatesHtmlColumn);
    }

    @Override
    public void setCoordinatesHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coordinatesHtml' to null.");
            }
            row.getTable().setString(columnInfo.coordinatesHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'coordinatesHtml' to null.");
        }
        proxyState.row.setString(columnInfo.coordinatesHtmlColumn, value);
    }

    @Override
    public String getAirportHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.airportHtmlColumn);
    }

    @Override
    public void setAirportHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'airportHtml' to null.");
            }
            row.getTable().setString(columnInfo.airportHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'airportHtml' to null.");
        }
        proxyState.row.setString(columnInfo.airportHtmlColumn, value);
    }

    @Override
    public String getGettingThereHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.gettingThereHtmlColumn);
    }

    @Override
    public void setGettingThereHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gettingThereHtml' to null.");
            }
            row.getTable().setString(columnInfo.gettingThereHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gettingThereHtml' to null.");
        }
        proxyState.row.setString(columnInfo.gettingThereHtmlColumn, value);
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
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.row.setString(columnInfo.descriptionColumn, value);
    }

    @Override
    public String getAboutLocationHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.aboutLocationHtmlColumn);
    }

    @Override
    public void setAboutLocationHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aboutLocationHtml' to null.");
            }
            row.getTable().setString(columnInfo.aboutLocationHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'aboutLocationHtml' to null.");
        }
        proxyState.row.setString(columnInfo.aboutLocationHtmlColumn, value);
    }

    @Override
    public String getShoppingHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.shoppingHtmlColumn);
    }

    @Override
    public void setShoppingHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shoppingHtml' to null.");
            }
            row.getTable().setString(columnInfo.shoppingHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shoppingHtml' to null.");
        }
        proxyState.row.setString(columnInfo.shoppingHtmlColumn, value);
    }

    @Override
    public String getMoneyHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.moneyHtmlColumn);
    }

    @Override
    public void setMoneyHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moneyHtml' to null.");
            }
            row.getTable().setString(columnInfo.moneyHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'moneyHtml' to null.");
        }
        proxyState.row.setString(columnInfo.moneyHtmlColumn, value);
    }

    @Override
    public String getWaterHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.waterHtmlColumn);
    }

    @Override
    public void setWaterHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waterHtml' to null.");
            }
            row.getTable().setString(columnInfo.waterHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'waterHtml' to null.");
        }
        proxyState.row.setString(columnInfo.waterHtmlColumn, value);
    }

    @Override
    public String getCulturalOfferingsHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.culturalOfferingsHtmlColumn);
    }

    @Override
    public void setCulturalOfferingsHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'culturalOfferingsHtml' to null.");
            }
            row.getTable().setString(columnInfo.culturalOfferingsHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'culturalOfferingsHtml' to null.");
        }
        proxyState.row.setString(columnInfo.culturalOfferingsHtmlColumn, value);
    }

    @Override
    public String getStreet() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.streetColumn);
    }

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
            row.getTable().setString(columnInfo.streetColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
        }
        proxyState.row.setString(columnInfo.streetColumn, value);
    }

    @Override
    public String getOneWeekTripHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.oneWeekTripHtmlColumn);
    }

    @Override
    public void setOneWeekTripHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'oneWeekTripHtml' to null.");
            }
            row.getTable().setString(columnInfo.oneWeekTripHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'oneWeekTripHtml' to null.");
        }
        proxyState.row.setString(columnInfo.oneWeekTripHtmlColumn, value);
    }

    @Override
    public String getTwoWeekTripHtml() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.twoWeekTripHtmlColumn);
    }

    @Override
    public void setTwoWeekTripHtml(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twoWeekTripHtml' to null.");
            }
            row.getTable().setString(columnInfo.twoWeekTripHtmlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'twoWeekTripHtml' to null.");
        }
        proxyState.row.setString(columnInfo.twoWeekTripHtmlColumn, value);
    }

    @Override
    public String getOwner() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.ownerColumn);
    }

    @Override
    public void setOwner(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
            }
            row.getTable().setString(columnInfo.ownerColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
        }
        proxyState.row.setString(columnInfo.ownerColumn, value);
    }

    @Override
    public String getComment() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.commentColumn);
    }

    @Override
    public void setComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comment' to null.");
            }
            row.getTable().setString(columnInfo.commentColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'comment' to null.");
        }
        proxyState.row.setString(columnInfo.commentColumn, value);
    }

    @Override
    public String getLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.linkColumn);
    }

    @Override
    public void setLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
            }
            row.getTable().setString(columnInfo.linkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
        }
        proxyState.row.setString(columnInfo.linkColumn, value);
    }

    @Override
    public String getExtra() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.extraColumn);
    }

    @Override
    public void setExtra(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
            }
            row.getTable().setString(columnInfo.extraColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
        }
        proxyState.row.setString(columnInfo.extraColumn, value);
    }

    @Override
    public String getTag() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tagColumn);
    }

    @Override
    public void setTag(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tag' to null.");
            }
            row.getTable().setString(columnInfo.tagColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tag' to null.");
        }
        proxyState.row.setString(columnInfo.tagColumn, value);
    }

    @Override
    public String getAltitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.altitudeColumn);
    }

    @Override
    public void setAltitude(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'altitude' to null.");
            }
            row.getTable().setString(columnInfo.altitudeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'altitude' to null.");
        }
        proxyState.row.setString(columnInfo.altitudeColumn, value);
    }

    @Override
    public String getLabel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.labelColumn);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
            }
            row.getTable().setString(columnInfo.labelColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
        }
        proxyState.row.setString(columnInfo.labelColumn, value);
    }

    @Override
    public RealmList<String> getImages() {
        proxyState.realm.checkIfValid();
        // The wrapper is built on the first call and reused afterwards. Repeated calls on one
        // instance therefore return the same RealmList object.
        if (imagesRealmList != null) {
            return imagesRealmList;
        }
        // Fetches the native list handle for the images column, which the RealmList then wraps
        // together with the realm.
        OsList osList = proxyState.row.getValueList(columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
        imagesRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
        return imagesRealmList;
    }

    @Override
    public void setImages(RealmList<String> value) {
        if (proxyState.underConstruction) {
            // During construction, the call is skipped if default values are not accepted or if
            // "images" is listed in excludeFields. Otherwise it falls through to the same write as
            // after construction, including the validity check.
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("images")) {
                return;
            }
        }
        // Unlike the string setters, the construction path here also goes through the realm check,
        // because both phases share the code below.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
        // Removal happens before the null test, so passing null empties the stored list instead of
        // leaving it unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Iterates over the caller's list and copies each element into the native list. If value
        // is the very list returned by getImages, it shares the native list that was just emptied.
        for (String item : value) {
            // A null element is kept as a null entry, which the schema allows for this list.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public Date getDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.dateColumn);
    }

    @Override
    public void setDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // The final true marks the write as a default value, as in the string setters.
            row.getTable().setDate(columnInfo.dateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.setDate(columnInfo.dateColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds a fresh index cache for the "Port" table from the given schema. Each call performs
     * its own name lookups.
     */
    public static PortColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PortColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static Waypoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded, so a row created here runs with an empty excludeFields set.
        final List<String> excludeFields = Collections.<String>emptyList();
        Waypoint obj = null;
        // Only in update mode is an existing row searched for. Without it, a row is always
        // created, even when one with the same id exists.
        if (update) {
            Table table = realm.getTable(Waypoint.class);
            // The primary-key column index is taken from the realm's cached column info for
            // Waypoint, not from a new lookup.
            long pkColumnIndex = ((PortColumnInfo) realm.getSchema().getColumnInfo(Waypoint.class)).idColumn;
            // With org.json, isNull is true both for an explicit null and for a missing "id".
            // Either case skips the search and yields NO_MATCH, so getString is never called on an
            // absent key.
            long rowIndex = json.isNull("id") ? Table.NO_MATCH : table.findFirstString(pkColumnIndex, json.getString("id"));
            if (rowIndex != Table.NO_MATCH) {
                // The thread's object context is the channel through which the new proxy learns
                // its row in realm$injectObjectContext.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is bound with acceptDefaultValue false. Any setter call made while
                    // the proxy is being built is dropped, and the row keeps its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Waypoint.class), false, Collections.<String>emptyList());
                    // The constructor reads the context that was just set, so this must come after
                    // set and before clear.
                    obj = new PortRealmProxy();
                } finally {
                    // Clearing in finally leaves no stale binding behind for the next proxy built
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // A new row is needed either because update is false or because no row matched the id.
        if (obj == null) {
            // Uses has, not isNull, so {"id": null} gets past this check while a JSON object with
            // no "id" key is rejected. For example, {"name":"a"} throws here in both update modes.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // Creates the row with its primary key in one step, because the key cannot be set
            // later through setId.
            obj = realm.createObjectInternal(Waypoint.class, json.isNull("id") ? null : json.getString("id"), true, excludeFields);
        }
        // Each property is set only when its key is present. An absent key leaves the column
        // untouched, so an updated row keeps its old value.
        if (json.has("name")) {
            // A present key with JSON null passes null to the setter, which throws
            // IllegalArgumentException. Properties set before this one have already been written
            // by then.
            obj.setName(json.isNull("name") ? null : json.getString("name"));
        }
        if (json.has("wikipediaLink")) {
            obj.setWikipediaLink(json.isNull("wikipediaLink") ? null : json.getString("wikipediaLink"));
        }
        if (json.has("youtubeLink")) {
            obj.setYoutubeLink(json.isNull("youtubeLink") ? null : json.getString("youtubeLink"));
        }
        if (json.has("informationLink")) {
            obj.setInformationLink(json.isNull("informationLink") ? null : json.getString("informationLink"));
        }
        if (json.has("mapLink")) {
            obj.setMapLink(json.isNull("mapLink") ? null : json.getString("mapLink"));
        }
        if (json.has("coordinatesHtml")) {
            obj.setCoordinatesHtml(json.isNull("coordinatesHtml") ? null : json.getString("coordinatesHtml"));
        }
        if (json.has("airportHtml")) {
            obj.setAirportHtml(json.isNull("airportHtml") ? null : json.getString("airportHtml"));
        }
        if (json.has("gettingThereHtml")) {
            obj.setGettingThereHtml(json.isNull("gettingThereHtml") ? null : json.getString("gettingThereHtml"));
        }
        if (json.has("description")) {
            obj.setDescription(json.isNull("description") ? null : json.getString("description"));
        }
        if (json.has("aboutLocationHtml")) {
            obj.setAboutLocationHtml(json.isNull("aboutLocationHtml") ? null : json.getString("aboutLocationHtml"));
        }
        if (json.has("shoppingHtml")) {
            obj.setShoppingHtml(json.isNull("shoppingHtml") ? null : json.getString("shoppingHtml"));
        }
        if (json.has("moneyHtml")) {
            obj.setMoneyHtml(json.isNull("moneyHtml") ? null : json.getString("moneyHtml"));
        }
        if (json.has("waterHtml")) {
            obj.setWaterHtml(json.isNull("waterHtml") ? null : json.getString("waterHtml"));
        }
        if (json.has("culturalOfferingsHtml")) {
            obj.setCulturalOfferingsHtml(json.isNull("culturalOfferingsHtml") ? null : json.getString("culturalOfferingsHtml"));
        }
        if (json.has("street")) {
            obj.setStreet(json.isNull("street") ? null : json.getString("street"));
        }
        if (json.has("oneWeekTripHtml")) {
            obj.setOneWeekTripHtml(json.isNull("oneWeekTripHtml") ? null : json.getString("oneWeekTripHtml"));
        }
        if (json.has("twoWeekTripHtml")) {
            obj.setTwoWeekTripHtml(json.isNull("twoWeekTripHtml") ? null : json.getString("twoWeekTripHtml"));
        }
        if (json.has("owner")) {
            obj.setOwner(json.isNull("owner") ? null : json.getString("owner"));
        }
        if (json.has("comment")) {
            obj.setComment(json.isNull("comment") ? null : json.getString("comment"));
        }
        if (json.has("link")) {
            obj.setLink(json.isNull("link") ? null : json.getString("link"));
        }
        if (json.has("extra")) {
            obj.setExtra(json.isNull("extra") ? null : json.getString("extra"));
        }
        if (json.has("tag")) {
            obj.setTag(json.isNull("tag") ? null : json.getString("tag"));
        }
        if (json.has("altitude")) {
            obj.setAltitude(json.isNull("altitude") ? null : json.getString("altitude"));
        }
        if (json.has("label")) {
            obj.setLabel(json.isNull("label") ? null : json.getString("label"));
        }
        // Images replace the stored list only when the key is present. An absent key keeps the old
        // list.
        if (json.has("images")) {
            // The list is cleared first. With "images": null the result is an empty list, and with
            // an array it is the array's items in order.
            obj.getImages().clear();
            if (!json.isNull("images")) {
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through getImages, which returns the same cached wrapper
                    // for this object. Null array slots are stored as null entries.
                    obj.getImages().add(array.isNull(i) ? null : array.getString(i));
                }
            }
        }
        // A present but null "date" calls setDate(null), which throws because the column is
        // required.
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                // The raw value is inspected to choose between the two formats a date may arrive
                // in.
                Object timestamp = json.get("date");
                // A string is parsed by JsonUtils.stringToDate. Any other value is read as a long
                // and treated as milliseconds since the epoch, so 0 becomes 1970-01-01T00:00:00Z
                // and 86400000 becomes one day later.
                obj.setDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("date")));
            }
        }
        return obj;
    }

    /**
     * Returns a managed Waypoint holding the values of object. It works in this order: objects
     * already managed by this realm file are returned unchanged, objects already copied in this
     * call tree come from cache, and everything else is written through OsObjectBuilder. The proxy
     * for the written row is recorded in cache under the source object.
     */
    public static Waypoint copyOrUpdate(Realm realm, PortColumnInfo columnInfo, Waypoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only objects already bound to some realm take this branch. Unmanaged Waypoints skip
        // straight to the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // Objects from a realm opened on another thread are rejected before anything is read
            // from them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the same database, so no copy is made and the caller gets
            // back the very object passed in. A managed object from a different file falls through
            // and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache is keyed by the source object. A second request for the same source within one
        // call tree yields the first copy instead of a second write.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Waypoint) cachedRealmObject;
        }
        Table table = realm.getTable(Waypoint.class);
        // The builder collects all 27 values first and writes them together in
        // updateExistingObject or createNewObject. The flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The values are read through the source's getters. For a managed source on another file,
        // these are that proxy's own row reads.
        builder.addString(columnInfo.idColumn, object.getId());
        builder.addString(columnInfo.nameColumn, object.getName());
        builder.addString(columnInfo.wikipediaLinkColumn, object.getWikipediaLink());
        builder.addString(columnInfo.youtubeLinkColumn, object.getYoutubeLink());
        builder.addString(columnInfo.informationLinkColumn, object.getInformationLink());
        builder.addString(columnInfo.mapLinkColumn, object.getMapLink());
        builder.addString(columnInfo.coordinatesHtmlColumn, object.getCoordinatesHtml());
        builder.addString(columnInfo.airportHtmlColumn, object.getAirportHtml());
        builder.addString(columnInfo.gettingThereHtmlColumn, object.getGettingThereHtml());
        builder.addString(columnInfo.descriptionColumn, object.getDescription());
        builder.addString(columnInfo.aboutLocationHtmlColumn, object.getAboutLocationHtml());
        builder.addString(columnInfo.shoppingHtmlColumn, object.getShoppingHtml());
        builder.addString(columnInfo.moneyHtmlColumn, object.getMoneyHtml());
        builder.addString(columnInfo.waterHtmlColumn, object.getWaterHtml());
        builder.addString(columnInfo.culturalOfferingsHtmlColumn, object.getCulturalOfferingsHtml());
        builder.addString(columnInfo.streetColumn, object.getStreet());
        builder.addString(columnInfo.oneWeekTripHtmlColumn, object.getOneWeekTripHtml());
        builder.addString(columnInfo.twoWeekTripHtmlColumn, object.getTwoWeekTripHtml());
        builder.addString(columnInfo.ownerColumn, object.getOwner());
        builder.addString(columnInfo.commentColumn, object.getComment());
        builder.addString(columnInfo.linkColumn, object.getLink());
        builder.addString(columnInfo.extraColumn, object.getExtra());
        builder.addString(columnInfo.tagColumn, object.getTag());
        builder.addString(columnInfo.altitudeColumn, object.getAltitude());
        builder.addString(columnInfo.labelColumn, object.getLabel());
        // The whole images list is handed to the builder in one call, rather than item by item as
        // in setImages.
        builder.addStringList(columnInfo.imagesColumn, object.getImages());
        builder.addDate(columnInfo.dateColumn, object.getDate());
        // Updating needs both the update flag and an existing row with the same id. Otherwise a
        // new row is requested, including when update is false and the id is already present.
        if (update && table.findFirstString(columnInfo.idColumn, object.getId()) != Table.NO_MATCH) {
            builder.updateExistingObject();
        } else {
            builder.createNewObject();
        }
        // The id is searched again after writing to get the index of the row the builder just
        // created or updated.
        long rowIndex = table.findFirstString(columnInfo.idColumn, object.getId());
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the next proxy to that row with acceptDefaultValue false and no excluded fields.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        // Construction picks up the context set just above, so this line must stay between set and
        // clear.
        PortRealmProxy realmObject = new PortRealmProxy();
        // Cleared at once so the next proxy built on this thread cannot inherit this row.
        objectContext.clear();
        // Recorded before returning so later lookups with the same source object hit the cache.
        cache.put(object, realmObject);
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. A fresh proxy cache is made for each
     * call, so the caller's map is only written here and never read.
     */
    public static long insert(Realm realm, Waypoint object, Map<RealmModel, Long> cache) {
        // Update is false and no import flags are set, so copyOrUpdate takes its create branch
        // unless object is already managed by this realm file.
        Waypoint managed = copyOrUpdate(realm, (PortColumnInfo) realm.getSchema().getColumnInfo(Waypoint.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        // For an object already managed in this file, this is the index of its existing row, since
        // copyOrUpdate returned it unchanged.
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        // Maps the caller's object to its row index for the caller's later use.
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Same as insert, except that update is true, so a row whose id matches object's id is
     * overwritten instead of a new one being created.
     */
    public static long insertOrUpdate(Realm realm, Waypoint object, Map<RealmModel, Long> cache) {
        Waypoint managed = copyOrUpdate(realm, (PortColumnInfo) realm.getSchema().getColumnInfo(Waypoint.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so a plain Waypoint with identical values never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PortRealmProxy other = (PortRealmProxy) o;
        // Compares the file path, then the table name, then the row index. Proxies for one row
        // obtained from different Realm instances of the same file are therefore equal.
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
        // Folds the 64-bit index into 32 bits by XOR-ing its high and low halves. Index 5
        // contributes 5, while index 4294967297 (2^32+1) gives 4294967296 after the XOR, which
        // casts to 0, the same contribution as index 0.
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
