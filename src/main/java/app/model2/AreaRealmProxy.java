/*
 * Binds the Reservation model type to rows of the Realm table "Area", which has 21 columns: 19
 * strings, one list of strings and one date. AreaColumnInfo resolves each property name to a
 * column index once. Every getter and setter then checks that the Realm is usable and reads or
 * writes proxyState.row at those indexes. Accessor names often differ from the column they touch:
 * setCode writes "name", setPhone writes "description1" and getExtras returns "images". Static
 * helpers create objects from JSON, copy plain objects into a Realm, or write rows directly
 * without a proxy. Helpers that build a proxy directly fill the thread-local
 * BaseRealm.objectContext, call the constructor, then clear the context.
 */
package app.model2;

import io.realm.*;

import io.realm.RealmFieldType;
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

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Reservation;
import app.model.realm.support.AppUtils;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.android.JsonUtils;

/**
 * Managed view of one "Area" row that is exposed as a Reservation. Every accessor goes through
 * proxyState, so proxyState must be populated from the thread-local context before any getter or
 * setter is used.
 */
@SuppressWarnings("all")
public class AreaRealmProxy extends Reservation
        implements RealmObjectProxy, AreaRealmProxyInterface {

   
    /**
     * Index table for the "Area" columns. Each field holds the index that addColumnDetails
     * returned for the property of the same name, so accessors never look a column up by name at
     * call time.
     */
    public static final class AreaColumnInfo extends ColumnInfo {
        /**
         * Highest column index reported by the object schema. copyOrUpdate sizes each
         * OsObjectBuilder from it, so every index below must be within this bound.
         */
        public long maxColumnIndexValue;
        public long idIndex;
        public long nameIndex;
        public long importantAddressesIndex;
        public long entryRequirementsIndex;
        public long literatureTipIndex;
        public long description1Index;
        public long description2Index;
        public long timeCorrectionIndex;
        public long currencyIndex;
        public long windUrlIndex;
        public long temperatureUrlIndex;
        public long googleMapsUrlIndex;
        public long youtubeIndex;
        public long youtubeTextIndex;
        public long externalLinkIndex;
        public long externalLinkTextIndex;
        public long weatherOnlineIndex;
        public long weatherLocalIndex;
        public long windIndex;
        public long imagesIndex;
        public long lastUpdateIndex;

        /**
         * Resolves all 21 properties against the "Area" schema, and the 21 passed to super equals
         * that count. The index fields must be set here before any accessor runs, because
         * accessors pass them straight to the row.
         */
        public AreaColumnInfo(OsSchemaInfo schemaInfo) {
            super(21, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Area");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.importantAddressesIndex = addColumnDetails("importantAddresses", "importantAddresses", objectSchemaInfo);
            this.entryRequirementsIndex = addColumnDetails("entryRequirements", "entryRequirements", objectSchemaInfo);
            this.literatureTipIndex = addColumnDetails("literatureTip", "literatureTip", objectSchemaInfo);
            this.description1Index = addColumnDetails("description1", "description1", objectSchemaInfo);
            this.description2Index = addColumnDetails("description2", "description2", objectSchemaInfo);
            this.timeCorrectionIndex = addColumnDetails("timeCorrection", "timeCorrection", objectSchemaInfo);
            this.currencyIndex = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.windUrlIndex = addColumnDetails("windUrl", "windUrl", objectSchemaInfo);
            this.temperatureUrlIndex = addColumnDetails("temperatureUrl", "temperatureUrl", objectSchemaInfo);
            this.googleMapsUrlIndex = addColumnDetails("googleMapsUrl", "googleMapsUrl", objectSchemaInfo);
            this.youtubeIndex = addColumnDetails("youtube", "youtube", objectSchemaInfo);
            this.youtubeTextIndex = addColumnDetails("youtubeText", "youtubeText", objectSchemaInfo);
            this.externalLinkIndex = addColumnDetails("externalLink", "externalLink", objectSchemaInfo);
            this.externalLinkTextIndex = addColumnDetails("externalLinkText", "externalLinkText", objectSchemaInfo);
            this.weatherOnlineIndex = addColumnDetails("weatherOnline", "weatherOnline", objectSchemaInfo);
            this.weatherLocalIndex = addColumnDetails("weatherLocal", "weatherLocal", objectSchemaInfo);
            this.windIndex = addColumnDetails("wind", "wind", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            // Read after every column is registered, so it reflects the complete schema of this
            // object type.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, plus maxColumnIndexValue, from src into dst. Both arguments are cast
         * to AreaColumnInfo, so passing any other ColumnInfo subtype throws ClassCastException. A
         * column added to the class must also be copied here, or dst keeps its old index for it.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AreaColumnInfo src = (AreaColumnInfo) rawSrc;
            final AreaColumnInfo dst = (AreaColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.importantAddressesIndex = src.importantAddressesIndex;
            dst.entryRequirementsIndex = src.entryRequirementsIndex;
            dst.literatureTipIndex = src.literatureTipIndex;
            dst.description1Index = src.description1Index;
            dst.description2Index = src.description2Index;
            dst.timeCorrectionIndex = src.timeCorrectionIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.windUrlIndex = src.windUrlIndex;
            dst.temperatureUrlIndex = src.temperatureUrlIndex;
            dst.googleMapsUrlIndex = src.googleMapsUrlIndex;
            dst.youtubeIndex = src.youtubeIndex;
            dst.youtubeTextIndex = src.youtubeTextIndex;
            dst.externalLinkIndex = src.externalLinkIndex;
            dst.externalLinkTextIndex = src.externalLinkTextIndex;
            dst.weatherOnlineIndex = src.weatherOnlineIndex;
            dst.weatherLocalIndex = src.weatherLocalIndex;
            dst.windIndex = src.windIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Table shape that the accessors of this proxy assume, built once in the static block.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Taken from the thread-local context in realm$injectObjectContext. It stays null until then,
     * and any accessor used before that fails on it.
     */
    public AreaColumnInfo columnInfo;
    /**
     * Holds the realm, row, acceptDefaultValue and excludeFields that every accessor consults. Its
     * underConstruction flag decides whether setters ignore writes, write defaults, or write
     * directly.
     */
    public ProxyState<Reservation> proxyState;
    /**
     * Cache filled lazily by getExtras, so repeated calls return the same RealmList instance
     * instead of wrapping the native list again.
     */
    public RealmList<String> images;

    // Schema of the "Area" table as this proxy expects it
    static {
        // The 21 matches the number of properties added below. The id flags differ from all other
        // properties, and setId refuses any change after creation, so id acts as the primary key
        // of the table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Area", 21, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("importantAddresses", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("entryRequirements", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("literatureTip", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("description1", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("description2", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("timeCorrection", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("windUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("temperatureUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("googleMapsUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("youtube", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("youtubeText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("externalLink", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("externalLinkText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("weatherOnline", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("weatherLocal", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("wind", RealmFieldType.STRING, false, false, true);
        // images is registered as a value list of strings rather than a scalar column. Its setters
        // append null elements instead of rejecting them, unlike the string setters.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks construction finished on the proxy state. After this, setters stop taking the
     * construction-time branch and write straight through the row. That is why the JSON and copy
     * helpers can call setters right after constructing the proxy.
     */
    public AreaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call is a no-op, so a later context can never replace the row this proxy is
        // already bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context is held per thread, so it must be filled on the same thread that constructs
        // the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry an AreaColumnInfo. Any other column info throws
        // ClassCastException here.
        this.columnInfo = (AreaColumnInfo)context.columnInfo;
        this.proxyState = new ProxyState<Reservation>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Returns the primary-key column. checkIfValid throws first if the Realm can no longer be
     * used, which is the same guard every getter below applies.
     */
    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * Accepts the key only while the object is under construction, where it returns silently.
     * Afterwards it always throws RealmException, after first checking the Realm, so the key of an
     * existing row cannot be changed through this proxy.
     */
    @Override
    public void setId(String value) {
        if (proxyState.underConstruction) {
            return;
        }
        // Primary Key
        proxyState.realm.checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the externalLink column of the bound row.
     */
    @Override
    public String getExternalLink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.externalLinkIndex);
    }

    /**
     * Writes the externalLink column. During construction the value is dropped unless
     * acceptDefaultValue is set. When it is set, null is rejected and the value is written through
     * the owning table with the last flag true. After construction the Realm is checked, null is
     * rejected and the row is written directly.
     */
    @Override
    public void setTotal(String value) {
        if (proxyState.underConstruction) {
            // acceptDefaultValue is false in every context filled in this class, so
            // construction-time writes made through those contexts are ignored here.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The column does not accept null, so null fails in both branches with
            // IllegalArgumentException. For example, a JSON "externalLink": null reaching this
            // setter throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'externalLink' to null.");
            }
            // Writes via row.getTable() with the row index rather than via the row itself, and
            // passes true as the final flag.
            row.getTable().setString(columnInfo.externalLinkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'externalLink' to null.");
        }
        proxyState.row.setString(columnInfo.externalLinkIndex, value);
    }

    /**
     * Reads the externalLinkText column.
     */
    @Override
    public String getExternalLinkText() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.externalLinkTextIndex);
    }

    /**
     * Writes the externalLinkText column. It uses the same two phases as the other string setters,
     * and null throws in either phase.
     */
    @Override
    public void setTax(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'externalLinkText' to null.");
            }
            row.getTable().setString(columnInfo.externalLinkTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'externalLinkText' to null.");
        }
        proxyState.row.setString(columnInfo.externalLinkTextIndex, value);
    }

    /**
     * Reads the currency column.
     */
    @Override
    public String getCurrency() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.currencyIndex);
    }

    /**
     * Writes the currency column, even though the method is named setCity.
     * createOrUpdateUsingJsonObject routes the JSON key "currency" here.
     */
    @Override
    public void setCity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            }
            row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
        }
        proxyState.row.setString(columnInfo.currencyIndex, value);
    }

    /**
     * Reads the windUrl column.
     */
    @Override
    public String getWindUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.windUrlIndex);
    }

    /**
     * Writes the windUrl column. The JSON key "windUrl" is routed here, and a null value raises
     * IllegalArgumentException whether or not construction has finished.
     */
    @Override
    public void setZip(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windUrl' to null.");
            }
            row.getTable().setString(columnInfo.windUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'windUrl' to null.");
        }
        proxyState.row.setString(columnInfo.windUrlIndex, value);
    }

    /**
     * Reads the literatureTip column, which setEmail writes.
     */
    @Override
    public String getLiteratureTip() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.literatureTipIndex);
    }

    /**
     * Writes the youtube column, which getYoutube reads back. The JSON key "youtube" is routed
     * here.
     */
    @Override
    public void setPrice(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'youtube' to null.");
            }
            row.getTable().setString(columnInfo.youtubeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'youtube' to null.");
        }
        proxyState.row.setString(columnInfo.youtubeIndex, value);
    }

    /**
     * Reads the wind column.
     */
    @Override
    public String getWind() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.windIndex);
    }

    /**
     * Writes the wind column, even though the method is named setEndDate. The value is stored as a
     * plain string.
     */
    @Override
    public void setEndDate(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wind' to null.");
            }
            row.getTable().setString(columnInfo.windIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'wind' to null.");
        }
        proxyState.row.setString(columnInfo.windIndex, value);
    }

    /**
     * Reads the weatherLocal column.
     */
    @Override
    public String getWeatherLocal() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.weatherLocalIndex);
    }

    /**
     * Writes the weatherLocal column, even though the method is named setStartDate. The value is
     * stored as a string, not parsed as a date.
     */
    @Override
    public void setStartDate(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherLocal' to null.");
            }
            row.getTable().setString(columnInfo.weatherLocalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherLocal' to null.");
        }
        proxyState.row.setString(columnInfo.weatherLocalIndex, value);
    }

    /**
     * Reads the description2 column.
     */
    @Override
    public String getDescription2() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.description2Index);
    }

    /**
     * Writes the description2 column, which getDescription2 reads. The JSON key "description2" is
     * routed here.
     */
    @Override
    public void setFax(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description2' to null.");
            }
            row.getTable().setString(columnInfo.description2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description2' to null.");
        }
        proxyState.row.setString(columnInfo.description2Index, value);
    }

    /**
     * Reads the entryRequirements column.
     */
    @Override
    public String getEntryRequirements() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.entryRequirementsIndex);
    }

    /**
     * Writes the entryRequirements column, even though the method is named setCustomerName.
     */
    @Override
    public void setCustomerName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entryRequirements' to null.");
            }
            row.getTable().setString(columnInfo.entryRequirementsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'entryRequirements' to null.");
        }
        proxyState.row.setString(columnInfo.entryRequirementsIndex, value);
    }

    /**
     * Reads the weatherOnline column. Note that getCurrency reads a different column.
     */
    @Override
    public String getWeatherOnline() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.weatherOnlineIndex);
    }

    /**
     * Writes the weatherOnline column and not the currency column, even though the method is named
     * setCurrency. The currency column is written by setCity.
     */
    @Override
    public void setCurrency(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherOnline' to null.");
            }
            row.getTable().setString(columnInfo.weatherOnlineIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherOnline' to null.");
        }
        proxyState.row.setString(columnInfo.weatherOnlineIndex, value);
    }

    /**
     * Reads the youtubeText column.
     */
    @Override
    public String getYoutubeText() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.youtubeTextIndex);
    }

    /**
     * Writes the youtubeText column, even though the method is named setDeposit.
     */
    @Override
    public void setDeposit(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'youtubeText' to null.");
            }
            row.getTable().setString(columnInfo.youtubeTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'youtubeText' to null.");
        }
        proxyState.row.setString(columnInfo.youtubeTextIndex, value);
    }

    /**
     * Reads the googleMapsUrl column.
     */
    @Override
    public String getGoogleMapsUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.googleMapsUrlIndex);
    }

    /**
     * Writes the googleMapsUrl column, even though the method is named setNote.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'googleMapsUrl' to null.");
            }
            row.getTable().setString(columnInfo.googleMapsUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'googleMapsUrl' to null.");
        }
        proxyState.row.setString(columnInfo.googleMapsUrlIndex, value);
    }

    /**
     * Reads the youtube column, which setPrice writes.
     */
    @Override
    public String getYoutube() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.youtubeIndex);
    }

    /**
     * Reads the timeCorrection column, which setAddress writes.
     */
    @Override
    public String getTimeCorrection() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.timeCorrectionIndex);
    }

    /**
     * Writes the timeCorrection column, even though the method is named setAddress. The JSON key
     * "timeCorrection" is routed here.
     */
    @Override
    public void setAddress(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeCorrection' to null.");
            }
            row.getTable().setString(columnInfo.timeCorrectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeCorrection' to null.");
        }
        proxyState.row.setString(columnInfo.timeCorrectionIndex, value);
    }

    /**
     * Reads the temperatureUrl column.
     */
    @Override
    public String getTemperatureUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.temperatureUrlIndex);
    }

    /**
     * Writes the temperatureUrl column, even though the method is named setCountry.
     */
    @Override
    public void setCountry(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureUrl' to null.");
            }
            row.getTable().setString(columnInfo.temperatureUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'temperatureUrl' to null.");
        }
        proxyState.row.setString(columnInfo.temperatureUrlIndex, value);
    }

    /**
     * Reads the description1 column, even though the method is named getExtraCost. setPhone is the
     * matching writer.
     */
    @Override
    public String getExtraCost() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.description1Index);
    }

    /**
     * Writes the description1 column, even though the method is named setPhone.
     */
    @Override
    public void setPhone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description1' to null.");
            }
            row.getTable().setString(columnInfo.description1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description1' to null.");
        }
        proxyState.row.setString(columnInfo.description1Index, value);
    }

    /**
     * Reads the name column, even though the method is named getCode.
     */
    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name column. The JSON key "name" is routed here, and copyOrUpdate reads it back
     * through getCode.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns the images list. The first call wraps the row's native STRING_LIST in a RealmList
     * bound to this Realm, and later calls return that cached wrapper.
     */
    @Override
    public RealmList<String> getExtras() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (images != null) {
            return images;
        } else {
            // The list type passed here must match the STRING_LIST registration in the static
            // schema block.
            OsList osList = proxyState.row.getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
            images = new RealmList<String>(String.class, osList, proxyState.realm);
            return images;
        }
    }

    /**
     * Replaces the whole images list. During construction the call is ignored if defaults are not
     * accepted or if "images" is in excludeFields. Otherwise, unlike the string setters, it falls
     * through to the same immediate write used after construction.
     */
    @Override
    public void setExtras(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("images")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
        // The native list is emptied before the null check, so setExtras(null) clears any existing
        // entries instead of failing.
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        // Elements are appended in order and nulls are kept. For example, ["a", null, "b"] becomes
        // three entries with the middle one null.
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                OsList.nativeAddNull(osList.nativePtr);
            } else {
                OsList.nativeAddString(osList.nativePtr, linkedObject);
            }
        }
    }

    /**
     * Reads the lastUpdate date column.
     */
    @Override
    public Date getLastUpdate() {
        proxyState.realm.checkIfValid();
        return (java.util.Date) proxyState.row.getDate(columnInfo.lastUpdateIndex);
    }

    /**
     * Writes the lastUpdate date column, even though the method is named setCreatedAt. It uses the
     * same two phases as the string setters, and null is rejected in both.
     */
    @Override
    public void setCreatedAt(Date value) {

        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            }
            // Construction-time write goes through the owning table with the last flag true,
            // mirroring the string setters.
            row.getTable().setDate(columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
        }
        proxyState.row.setDate(columnInfo.lastUpdateIndex, value);
    }

    /**
     * Reads the importantAddresses column.
     */
    @Override
    public String getImportantAddresses() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.importantAddressesIndex);
    }

    /**
     * Writes the importantAddresses column, even though the method is named setStatus. The JSON
     * key "importantAddresses" is routed here.
     */
    @Override
    public void setStatus(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'importantAddresses' to null.");
            }
            row.getTable().setString(columnInfo.importantAddressesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'importantAddresses' to null.");
        }
        proxyState.row.setString(columnInfo.importantAddressesIndex, value);
    }

    /**
     * Writes the literatureTip column, even though the method is named setEmail. getLiteratureTip
     * reads the value back.
     */
    @Override
    public void setEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'literatureTip' to null.");
            }
            row.getTable().setString(columnInfo.literatureTipIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'literatureTip' to null.");
        }
        proxyState.row.setString(columnInfo.literatureTipIndex, value);
    }

    /**
     * Factory used to obtain the index table for a schema. Each call builds a new AreaColumnInfo
     * by resolving all 21 columns.
     */
    public static AreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AreaColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates a managed object from JSON. With update true, it wraps the existing row
     * whose id matches. Otherwise, or when no row matches, it creates a new object keyed by the
     * JSON id. Each key present in the JSON is then passed to its setter. Absent keys are left
     * untouched, and a JSON null is passed as null, which the setter rejects.
     */
    public static Reservation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity of one, since "images" is the only name ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(1);
        AreaRealmProxy obj = null;
        if (update) {
            Table table = realm.schema.getTable(Reservation.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            long pkColumnIndex = ((AreaColumnInfo) schema.columnIndices.getColumnInfo(Reservation.class)).idIndex;
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so rowIndex stays -1 and a new object with a null
            // key is created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext contextObject = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction throws,
                // so the row set here is never picked up by the next proxy built on this thread.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(Reservation.class);
                    contextObject.realm = realm;
                    contextObject.row = row;
                    contextObject.columnInfo = rowColumnInfo;
                    // This only affects setters called while the proxy is still under
                    // construction. The setters called further down run after the constructor has
                    // finished, so they write normally.
                    contextObject.acceptDefaultValue = false;
                    contextObject.excludeFields = Collections.<String> emptyList();
                    obj = new AreaRealmProxy();
                } finally {
                    contextObject.clear();
                }
            }
        }
        if (obj == null) {
            // Records "images" for createObjectInternal when the JSON supplies it. The list itself
            // is filled later through ProxyUtils.
            if (json.has("images")) {
                excludeFields.add("images");
            }
            // A present id, even a JSON null, leads to creation. A missing id key throws
            // IllegalArgumentException before anything is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AreaRealmProxy) realm.createObjectInternal(Reservation.class, null, true, excludeFields);
                } else {
                    obj = (AreaRealmProxy) realm.createObjectInternal(Reservation.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Setters are called through the interface, and every branch below follows one pattern:
        // skip an absent key, pass null for a JSON null, and pass getString otherwise.
        final AreaRealmProxyInterface objProxy = (AreaRealmProxyInterface) obj;
        // For example, {"name":"x"} calls setCode("x"), which writes the name column, while
        // {"name":null} calls setCode(null), which throws IllegalArgumentException.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.setCode(null);
            } else {
                objProxy.setCode((String) json.getString("name"));
            }
        }
        if (json.has("importantAddresses")) {
            if (json.isNull("importantAddresses")) {
                objProxy.setStatus(null);
            } else {
                objProxy.setStatus((String) json.getString("importantAddresses"));
            }
        }
        if (json.has("entryRequirements")) {
            if (json.isNull("entryRequirements")) {
                objProxy.setCustomerName(null);
            } else {
                objProxy.setCustomerName((String) json.getString("entryRequirements"));
            }
        }
        if (json.has("literatureTip")) {
            if (json.isNull("literatureTip")) {
                objProxy.setEmail(null);
            } else {
                objProxy.setEmail((String) json.getString("literatureTip"));
            }
        }
        if (json.has("description1")) {
            if (json.isNull("description1")) {
                objProxy.setPhone(null);
            } else {
                objProxy.setPhone((String) json.getString("description1"));
            }
        }
        if (json.has("description2")) {
            if (json.isNull("description2")) {
                objProxy.setFax(null);
            } else {
                objProxy.setFax((String) json.getString("description2"));
            }
        }
        if (json.has("timeCorrection")) {
            if (json.isNull("timeCorrection")) {
                objProxy.setAddress(null);
            } else {
                objProxy.setAddress((String) json.getString("timeCorrection"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                objProxy.setCity(null);
            } else {
                objProxy.setCity((String) json.getString("currency"));
            }
        }
        if (json.has("windUrl")) {
            if (json.isNull("windUrl")) {
                objProxy.setZip(null);
            } else {
                objProxy.setZip((String) json.getString("windUrl"));
            }
        }
        if (json.has("temperatureUrl")) {
            if (json.isNull("temperatureUrl")) {
                objProxy.setCountry(null);
            } else {
                objProxy.setCountry((String) json.getString("temperatureUrl"));
            }
        }
        if (json.has("googleMapsUrl")) {
            if (json.isNull("googleMapsUrl")) {
                objProxy.setNote(null);
            } else {
                objProxy.setNote((String) json.getString("googleMapsUrl"));
            }
        }
        if (json.has("youtube")) {
            if (json.isNull("youtube")) {
                objProxy.setPrice(null);
            } else {
                objProxy.setPrice((String) json.getString("youtube"));
            }
        }
        if (json.has("youtubeText")) {
            if (json.isNull("youtubeText")) {
                objProxy.setDeposit(null);
            } else {
                objProxy.setDeposit((String) json.getString("youtubeText"));
            }
        }
        if (json.has("externalLink")) {
            if (json.isNull("externalLink")) {
                objProxy.setTotal(null);
            } else {
                objProxy.setTotal((String) json.getString("externalLink"));
            }
        }
        if (json.has("externalLinkText")) {
            if (json.isNull("externalLinkText")) {
                objProxy.setTax(null);
            } else {
                objProxy.setTax((String) json.getString("externalLinkText"));
            }
        }
        if (json.has("weatherOnline")) {
            if (json.isNull("weatherOnline")) {
                objProxy.setCurrency(null);
            } else {
                objProxy.setCurrency((String) json.getString("weatherOnline"));
            }
        }
        if (json.has("weatherLocal")) {
            if (json.isNull("weatherLocal")) {
                objProxy.setStartDate(null);
            } else {
                objProxy.setStartDate((String) json.getString("weatherLocal"));
            }
        }
        if (json.has("wind")) {
            if (json.isNull("wind")) {
                objProxy.setEndDate(null);
            } else {
                objProxy.setEndDate((String) json.getString("wind"));
            }
        }
        // getExtras is called whether or not the key is present, so the list wrapper is created in
        // every case. ProxyUtils decides what to do with the "images" key.
        ProxyUtils.setRealmListWithJsonObject(obj.getExtras(), json, "images");
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                objProxy.setCreatedAt(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read
                // with getLong as milliseconds, so 1500 becomes new Date(1500).
                Object timestamp = json.get("lastUpdate");
                if (timestamp instanceof String) {
                    objProxy.setCreatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.setCreatedAt(new Date(json.getLong("lastUpdate")));
                }
            }
        }
        return obj;
    }

    /**
     * Returns a managed counterpart of object in realm. An object already managed by the same
     * Realm file is returned unchanged, and one from another thread's Realm is rejected. An object
     * already copied during this operation is taken from the cache. With update true and a row
     * holding the same id, that row is overwritten; otherwise a new row and proxy are created.
     */
    public static Reservation copyOrUpdate(Realm realm, AreaColumnInfo columnInfo, Reservation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null) {
            final BaseRealm realmObjectContext = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            // Objects managed on another thread are refused before any lookup or write happens.
            if (realmObjectContext.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed here, so it is
            // returned as is with no copy.
            if (realmObjectContext.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // The cache maps each source object to one managed proxy, so an object reached twice in
        // one operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Reservation) cachedRealmObject;
        } else {
            Reservation realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.schema.getTable(Reservation.class);
                // findFirstString gives -1 when no row has this id. For example, an id absent from
                // the table sets canUpdate to false, and the create branch runs instead.
                long rowIndex = table.findFirstString(columnInfo.idIndex, object.getId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        UncheckedRow row = table.getUncheckedRow(rowIndex);
                        contextData.realm = realm;
                        contextData.row = row;
                        contextData.columnInfo = columnInfo;
                        contextData.acceptDefaultValue = false;
                        contextData.excludeFields = Collections.<String> emptyList();
                        realmObject = new AreaRealmProxy();
                        // The proxy is cached before its row is written, so a repeated reference
                        // to the same source object during this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                }
            }
            if (canUpdate) {
                Table table = realm.schema.getTable(Reservation.class);
                // Both branches collect the same 21 values from object, taking each value from the
                // getter whose column it feeds, for example getExtraCost for description1.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.nameIndex, object.getCode());
                builder.addString(columnInfo.importantAddressesIndex, object.getImportantAddresses());
                builder.addString(columnInfo.entryRequirementsIndex, object.getEntryRequirements());
                builder.addString(columnInfo.literatureTipIndex, object.getLiteratureTip());
                builder.addString(columnInfo.description1Index, object.getExtraCost());
                builder.addString(columnInfo.description2Index, object.getDescription2());
                builder.addString(columnInfo.timeCorrectionIndex, object.getTimeCorrection());
                builder.addString(columnInfo.currencyIndex, object.getCurrency());
                builder.addString(columnInfo.windUrlIndex, object.getWindUrl());
                builder.addString(columnInfo.temperatureUrlIndex, object.getTemperatureUrl());
                builder.addString(columnInfo.googleMapsUrlIndex, object.getGoogleMapsUrl());
                builder.addString(columnInfo.youtubeIndex, object.getYoutube());
                builder.addString(columnInfo.youtubeTextIndex, object.getYoutubeText());
                builder.addString(columnInfo.externalLinkIndex, object.getExternalLink());
                builder.addString(columnInfo.externalLinkTextIndex, object.getExternalLinkText());
                builder.addString(columnInfo.weatherOnlineIndex, object.getWeatherOnline());
                builder.addString(columnInfo.weatherLocalIndex, object.getWeatherLocal());
                builder.addString(columnInfo.windIndex, object.getWind());
                builder.addStringList(columnInfo.imagesIndex, object.getExtras());
                builder.addDate(columnInfo.lastUpdateIndex, object.getLastUpdate());
                // Applies the collected values to the existing row. realmObject already wraps that
                // row, so no further proxy is needed.
                builder.updateExistingObject();
            } else {
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (Reservation) cachedCopy;
                } else {
                    Table table = realm.schema.getTable(Reservation.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                    builder.addString(columnInfo.idIndex, object.getId());
                    builder.addString(columnInfo.nameIndex, object.getCode());
                    builder.addString(columnInfo.importantAddressesIndex, object.getImportantAddresses());
                    builder.addString(columnInfo.entryRequirementsIndex, object.getEntryRequirements());
                    builder.addString(columnInfo.literatureTipIndex, object.getLiteratureTip());
                    builder.addString(columnInfo.description1Index, object.getExtraCost());
                    builder.addString(columnInfo.description2Index, object.getDescription2());
                    builder.addString(columnInfo.timeCorrectionIndex, object.getTimeCorrection());
                    builder.addString(columnInfo.currencyIndex, object.getCurrency());
                    builder.addString(columnInfo.windUrlIndex, object.getWindUrl());
                    builder.addString(columnInfo.temperatureUrlIndex, object.getTemperatureUrl());
                    builder.addString(columnInfo.googleMapsUrlIndex, object.getGoogleMapsUrl());
                    builder.addString(columnInfo.youtubeIndex, object.getYoutube());
                    builder.addString(columnInfo.youtubeTextIndex, object.getYoutubeText());
                    builder.addString(columnInfo.externalLinkIndex, object.getExternalLink());
                    builder.addString(columnInfo.externalLinkTextIndex, object.getExternalLinkText());
                    builder.addString(columnInfo.weatherOnlineIndex, object.getWeatherOnline());
                    builder.addString(columnInfo.weatherLocalIndex, object.getWeatherLocal());
                    builder.addString(columnInfo.windIndex, object.getWind());
                    builder.addStringList(columnInfo.imagesIndex, object.getExtras());
                    builder.addDate(columnInfo.lastUpdateIndex, object.getLastUpdate());
                    // Creates the row from the collected values. The proxy is then bound to it
                    // through the thread-local context, which is cleared right after construction.
                    UncheckedRow row = builder.createNewObject();
                    final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                    RealmSchema schema = realm.getSchema();
                    schema.checkIndices();
                    ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(Reservation.class);
                    newObjectContext.realm = realm;
                    newObjectContext.row = row;
                    newObjectContext.columnInfo = newColumnInfo;
                    newObjectContext.acceptDefaultValue = false;
                    newObjectContext.excludeFields = Collections.<String> emptyList();
                    AreaRealmProxy proxy = new AreaRealmProxy();
                    newObjectContext.clear();
                    // Caches the new proxy under the source object so later references during this
                    // operation reuse it.
                    cache.put(object, proxy);
                    realmObject = proxy;
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object into a new row and returns its row index without building a proxy. A proxy
     * already managed by the same Realm file just returns its own row index. An id that is already
     * present raises the duplicate-key exception. Null fields are simply not written.
     */
    public static long insert(Realm realm, Reservation object, Map<RealmModel,Long> cache) {
        // Only the Realm path is compared here. Unlike copyOrUpdate, there is no thread check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Reservation.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AreaColumnInfo columnInfo = (AreaColumnInfo) schema.columnIndices.getColumnInfo(Reservation.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        // A null id skips the search, so a row with a null key is created below.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex != -1L) {
            // If the helper were to return, throw null would raise a NullPointerException. Either
            // way, control never reaches row creation for a duplicate id.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
            throw null;
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        // The source object is mapped to its row index before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$name = object.getCode();
        if (realmGet$name != null) {
            // Each string is written only when non-null, straight through the native table
            // pointer, with false as the last flag.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$importantAddresses = object.getImportantAddresses();
        if (realmGet$importantAddresses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.importantAddressesIndex, rowIndex, realmGet$importantAddresses, false);
        }
        String realmGet$entryRequirements = object.getEntryRequirements();
        if (realmGet$entryRequirements != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entryRequirementsIndex, rowIndex, realmGet$entryRequirements, false);
        }
        String realmGet$literatureTip = object.getLiteratureTip();
        if (realmGet$literatureTip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.literatureTipIndex, rowIndex, realmGet$literatureTip, false);
        }
        String realmGet$description1 = object.getExtraCost();
        if (realmGet$description1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description1Index, rowIndex, realmGet$description1, false);
        }
        String realmGet$description2 = object.getDescription2();
        if (realmGet$description2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description2Index, rowIndex, realmGet$description2, false);
        }
        String realmGet$timeCorrection = object.getTimeCorrection();
        if (realmGet$timeCorrection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCorrectionIndex, rowIndex, realmGet$timeCorrection, false);
        }
        String realmGet$currency = object.getCurrency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        }
        String realmGet$windUrl = object.getWindUrl();
        if (realmGet$windUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.windUrlIndex, rowIndex, realmGet$windUrl, false);
        }
        String realmGet$temperatureUrl = object.getTemperatureUrl();
        if (realmGet$temperatureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.temperatureUrlIndex, rowIndex, realmGet$temperatureUrl, false);
        }
        String realmGet$googleMapsUrl = object.getGoogleMapsUrl();
        if (realmGet$googleMapsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleMapsUrlIndex, rowIndex, realmGet$googleMapsUrl, false);
        }
        String realmGet$youtube = object.getYoutube();
        if (realmGet$youtube != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
        }
        String realmGet$youtubeText = object.getYoutubeText();
        if (realmGet$youtubeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeTextIndex, rowIndex, realmGet$youtubeText, false);
        }
        String realmGet$externalLink = object.getExternalLink();
        if (realmGet$externalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, rowIndex, realmGet$externalLink, false);
        }
        String realmGet$externalLinkText = object.getExternalLinkText();
        if (realmGet$externalLinkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkTextIndex, rowIndex, realmGet$externalLinkText, false);
        }
        String realmGet$weatherOnline = object.getWeatherOnline();
        if (realmGet$weatherOnline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherOnlineIndex, rowIndex, realmGet$weatherOnline, false);
        }
        String realmGet$weatherLocal = object.getWeatherLocal();
        if (realmGet$weatherLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherLocalIndex, rowIndex, realmGet$weatherLocal, false);
        }
        String realmGet$wind = object.getWind();
        if (realmGet$wind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.windIndex, rowIndex, realmGet$wind, false);
        }

        // Elements are appended in order with nulls kept. The list is not cleared first, unlike in
        // insertOrUpdate.
        RealmList<String> extrasList = object.getExtras();
        if (extrasList != null) {
            OsList extrasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (String extrasItem : extrasList) {
                if (extrasItem == null) {
                    OsList.nativeAddNull(extrasOsList.nativePtr);
                } else {
                    OsList.nativeAddString(extrasOsList.nativePtr, extrasItem);
                }
            }
        }

        Date realmGet$lastUpdate = object.getLastUpdate();
        if (realmGet$lastUpdate != null) {
            // The date is stored as getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with a matching id is reused instead of raising an error. Every
     * column is written: null values become nativeSetNull calls, and images is emptied before
     * being refilled, so all column writes come from object.
     */
    public static long insertOrUpdate(Realm realm, Reservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Reservation.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AreaColumnInfo columnInfo = (AreaColumnInfo) schema.columnIndices.getColumnInfo(Reservation.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row has the id, or when the id is null and no lookup
        // was done.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached for both new and reused rows, so the caller always gets the index that was
        // written.
        cache.put(object, rowIndex);
        String realmGet$name = object.getCode();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$importantAddresses = object.getImportantAddresses();
        if (realmGet$importantAddresses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.importantAddressesIndex, rowIndex, realmGet$importantAddresses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.importantAddressesIndex, rowIndex, false);
        }
        String realmGet$entryRequirements = object.getEntryRequirements();
        if (realmGet$entryRequirements != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entryRequirementsIndex, rowIndex, realmGet$entryRequirements, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entryRequirementsIndex, rowIndex, false);
        }
        String realmGet$literatureTip = object.getLiteratureTip();
        if (realmGet$literatureTip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.literatureTipIndex, rowIndex, realmGet$literatureTip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.literatureTipIndex, rowIndex, false);
        }
        String realmGet$description1 = object.getExtraCost();
        if (realmGet$description1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description1Index, rowIndex, realmGet$description1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.description1Index, rowIndex, false);
        }
        String realmGet$description2 = object.getDescription2();
        if (realmGet$description2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description2Index, rowIndex, realmGet$description2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.description2Index, rowIndex, false);
        }
        String realmGet$timeCorrection = object.getTimeCorrection();
        if (realmGet$timeCorrection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCorrectionIndex, rowIndex, realmGet$timeCorrection, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeCorrectionIndex, rowIndex, false);
        }
        String realmGet$currency = object.getCurrency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
        }
        String realmGet$windUrl = object.getWindUrl();
        if (realmGet$windUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.windUrlIndex, rowIndex, realmGet$windUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.windUrlIndex, rowIndex, false);
        }
        String realmGet$temperatureUrl = object.getTemperatureUrl();
        if (realmGet$temperatureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.temperatureUrlIndex, rowIndex, realmGet$temperatureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temperatureUrlIndex, rowIndex, false);
        }
        String realmGet$googleMapsUrl = object.getGoogleMapsUrl();
        if (realmGet$googleMapsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleMapsUrlIndex, rowIndex, realmGet$googleMapsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.googleMapsUrlIndex, rowIndex, false);
        }
        String realmGet$youtube = object.getYoutube();
        if (realmGet$youtube != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeIndex, rowIndex, false);
        }
        String realmGet$youtubeText = object.getYoutubeText();
        if (realmGet$youtubeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeTextIndex, rowIndex, realmGet$youtubeText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeTextIndex, rowIndex, false);
        }
        String realmGet$externalLink = object.getExternalLink();
        if (realmGet$externalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, rowIndex, realmGet$externalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkIndex, rowIndex, false);
        }
        String realmGet$externalLinkText = object.getExternalLinkText();
        if (realmGet$externalLinkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkTextIndex, rowIndex, realmGet$externalLinkText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkTextIndex, rowIndex, false);
        }
        String realmGet$weatherOnline = object.getWeatherOnline();
        if (realmGet$weatherOnline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherOnlineIndex, rowIndex, realmGet$weatherOnline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherOnlineIndex, rowIndex, false);
        }
        String realmGet$weatherLocal = object.getWeatherLocal();
        if (realmGet$weatherLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherLocalIndex, rowIndex, realmGet$weatherLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherLocalIndex, rowIndex, false);
        }
        String realmGet$wind = object.getWind();
        if (realmGet$wind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.windIndex, rowIndex, realmGet$wind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.windIndex, rowIndex, false);
        }

        // Emptying before the null check means a null images list leaves the stored list empty. A
        // list of two entries replaces whatever was stored with exactly those two.
        OsList extrasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        OsList.nativeRemoveAll(extrasOsList.nativePtr);
        RealmList<String> extrasList = object.getExtras();
        if (extrasList != null) {
            for (String extrasItem : extrasList) {
                if (extrasItem == null) {
                    OsList.nativeAddNull(extrasOsList.nativePtr);
                } else {
                    OsList.nativeAddString(extrasOsList.nativePtr, extrasItem);
                }
            }
        }

        // The date is written as milliseconds when present. Otherwise the column is set through
        // nativeSetNull.
        Date realmGet$lastUpdate = object.getLastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Renders the row as comma-separated "{field:" segments for all 21 columns in schema order,
     * closed with "]". String columns are appended by AppUtils.appendString with "}" passed along.
     * A Realm check precedes each string column read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns "Invalid object" without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = AppUtils.newBuilderWith("Area = proxy[", "{id:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.idIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.nameIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{importantAddresses:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.importantAddressesIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{entryRequirements:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.entryRequirementsIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{literatureTip:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.literatureTipIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{description1:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.description1Index, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{description2:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.description2Index, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{timeCorrection:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.timeCorrectionIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.currencyIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{windUrl:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.windUrlIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{temperatureUrl:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.temperatureUrlIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{googleMapsUrl:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.googleMapsUrlIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{youtube:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.youtubeIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeText:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.youtubeTextIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{externalLink:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.externalLinkIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{externalLinkText:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.externalLinkTextIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{weatherOnline:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.weatherOnlineIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{weatherLocal:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.weatherLocalIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{wind:");
        proxyState.realm.checkIfValid();
        AppUtils.appendString(proxyState.row, columnInfo.windIndex, stringBuilder, "}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // images shows only its size. For example, three entries render as
        // "{images:RealmList<String>[3]}".
        stringBuilder.append("RealmList<String>[").append(getExtras().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        // lastUpdate is appended through Date.toString, via getLastUpdate.
        stringBuilder.append(getLastUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state to framework helpers. It is null until realm$injectObjectContext
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its halves. For example, rowIndex
        // 4294967297 gives 4294967296 after the XOR, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, table name and row index. Field values
     * are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must be identical, so a subclass or a different proxy type over the same row
        // is never equal.
        if (o == null || AreaRealmProxy.class != o.getClass()) return false;

        AreaRealmProxy aArea = (AreaRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aArea.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aArea.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index only after path and table name match.
        if (proxyState.row.getIndex() != aArea.proxyState.row.getIndex()) return false;

        return true;
    }
}
