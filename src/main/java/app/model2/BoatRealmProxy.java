// Proxy of BookingDetails over the "Boat" table: each accessor reads or writes its column of the row in proxyState.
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

import app.model.BookingDetails;
import app.model.Contact;

/**
 * Extends BookingDetails, so a managed Boat row can be handed out wherever the model type is
 * expected. Every overridden accessor works on proxyState.row using the column indices in
 * columnInfo, and the static helpers build such proxies from JSON or from unmanaged objects.
 */
public class BoatRealmProxy extends BookingDetails implements RealmObjectProxy {

    /**
     * Caches the table column index of each Boat property, looked up once by name from the schema,
     * so the accessors can address cells by index.
     */
    public static final class BoatColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameColumn;
        public long equipmentColumn;
        public long manufacturerColumn;
        public long builtColumn;
        public long cabinsColumn;
        public long berthsColumn;
        public long bathroomUnitColumn;
        public long waterTankColumn;
        public long lengthColumn;
        public long waterlineColumn;
        public long widthColumn;
        public long draftColumn;
        public long sailAreaColumn;
        public long motorColumn;
        public long dieselTankColumn;
        public long imagesColumn;
        public long extrasColumn;
        public long updatedAtColumn;
        /**
         * Highest column index in the Boat schema; copyOrUpdate hands it to OsObjectBuilder
         * together with the table.
         */
        public long maxColumnIndexValue;

        public BoatColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 matches the nineteen addColumnDetails calls below; keep the two equal when adding
            // a property.
            super(19, true);
            // Reads the schema that the open Realm holds for the "Boat" table; each
            // addColumnDetails call then maps a Java field name to that table's column name
            // (identical here) and returns the column index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Boat");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.equipmentColumn = addColumnDetails("equipment", "equipment", objectSchemaInfo);
            this.manufacturerColumn = addColumnDetails("manufacturer", "manufacturer", objectSchemaInfo);
            this.builtColumn = addColumnDetails("built", "built", objectSchemaInfo);
            this.cabinsColumn = addColumnDetails("cabins", "cabins", objectSchemaInfo);
            this.berthsColumn = addColumnDetails("berths", "berths", objectSchemaInfo);
            this.bathroomUnitColumn = addColumnDetails("bathroomUnit", "bathroomUnit", objectSchemaInfo);
            this.waterTankColumn = addColumnDetails("waterTank", "waterTank", objectSchemaInfo);
            this.lengthColumn = addColumnDetails("length", "length", objectSchemaInfo);
            this.waterlineColumn = addColumnDetails("waterline", "waterline", objectSchemaInfo);
            this.widthColumn = addColumnDetails("width", "width", objectSchemaInfo);
            this.draftColumn = addColumnDetails("draft", "draft", objectSchemaInfo);
            this.sailAreaColumn = addColumnDetails("sailArea", "sailArea", objectSchemaInfo);
            this.motorColumn = addColumnDetails("motor", "motor", objectSchemaInfo);
            this.dieselTankColumn = addColumnDetails("dieselTank", "dieselTank", objectSchemaInfo);
            this.imagesColumn = addColumnDetails("images", "images", objectSchemaInfo);
            this.extrasColumn = addColumnDetails("extras", "extras", objectSchemaInfo);
            this.updatedAtColumn = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, maxColumnIndexValue included; both
         * arguments must be BoatColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BoatColumnInfo src = (BoatColumnInfo) rawSrc;
            final BoatColumnInfo dst = (BoatColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.equipmentColumn = src.equipmentColumn;
            dst.manufacturerColumn = src.manufacturerColumn;
            dst.builtColumn = src.builtColumn;
            dst.cabinsColumn = src.cabinsColumn;
            dst.berthsColumn = src.berthsColumn;
            dst.bathroomUnitColumn = src.bathroomUnitColumn;
            dst.waterTankColumn = src.waterTankColumn;
            dst.lengthColumn = src.lengthColumn;
            dst.waterlineColumn = src.waterlineColumn;
            dst.widthColumn = src.widthColumn;
            dst.draftColumn = src.draftColumn;
            dst.sailAreaColumn = src.sailAreaColumn;
            dst.motorColumn = src.motorColumn;
            dst.dieselTankColumn = src.dieselTankColumn;
            dst.imagesColumn = src.imagesColumn;
            dst.extrasColumn = src.extrasColumn;
            dst.updatedAtColumn = src.updatedAtColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema this class expects the "Boat" table to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // 19 persisted properties and 0 computed ones, matching the count in BoatColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Boat", 19, 0);
        // The three flags after the type mark id as primary key, indexed and required, so every
        // Boat row needs a non-null, unique id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Every other string property is plain, unindexed and nullable.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("equipment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("manufacturer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("built", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cabins", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("berths", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bathroomUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("waterTank", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("length", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("waterline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("width", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("draft", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sailArea", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("motor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dieselTank", RealmFieldType.STRING, false, false, false);
        // images is a list of plain strings stored in the row, while extras is a list of links to
        // rows of the "Extra" table; that is why setImages copies values and setExtras adds row
        // indices.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("extras", RealmFieldType.LIST, "Extra");
        // Nullable date, which getUpdatedAt reads back with an explicit null check.
        builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Filled by realm$injectObjectContext; stays null on a proxy that was never given a context.
     */
    public BoatColumnInfo columnInfo;
    public ProxyState<BookingDetails> proxyState;
    /**
     * Wrappers over the row's two list columns, created on first use and cached, so repeated
     * getImages and getExtras calls return the same RealmList instance.
     */
    public RealmList<String> imagesRealmList;
    public RealmList<Contact> extrasRealmList;

    /**
     * Construct only while BaseRealm.objectContext holds a row, as createOrUpdateUsingJsonObject
     * and copyOrUpdate arrange. proxyState must already be non-null here, so
     * realm$injectObjectContext has to have run before this body.
     */
    public BoatRealmProxy() {
        // Ends the construction phase; after it, setters stop taking the default-value branch and
        // setId throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds only once per proxy; a second call keeps the existing state and does not rebind to
        // whatever context is current.
        if (proxyState != null) {
            return;
        }
        // Reads the thread-local context that the caller set with objectContext.set just before
        // constructing this proxy. The callers clear it right after construction, so this read has
        // to happen during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BoatColumnInfo) context.columnInfo;
        proxyState = new ProxyState<BookingDetails>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue and excludeFields decide whether setters called during construction
        // write anything; both static helpers here pass false and an empty list.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getId() {
        // Throws if the Realm is closed or is used from another thread, before the row is touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumn);
    }

    /**
     * The primary key is set once, when the row is created through createObjectInternal or
     * OsObjectBuilder; after that it cannot change.
     */
    @Override
    public void setId(String value) {
        // During construction the call is ignored, not rejected, so an assignment made while the
        // object is being built does not throw.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        // Every call after construction ends here, even with the current id; checkIfValid runs
        // first, so a closed Realm is reported instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColumn);
    }

    /**
     * Writes nullable text into the name column; setEquipment through setDieselTank follow the
     * same steps for their own columns.
     */
    @Override
    public void setName(String value) {
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, which both static helpers set, values assigned during
            // construction are dropped, and the row keeps what it already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                // Writes through the table, with the trailing true flag marking this as a default
                // value and not a user change.
                row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        // After construction: check the Realm, then write null or the string straight to the row;
        // this path needs an open write transaction.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameColumn);
            return;
        }
        proxyState.row.setString(columnInfo.nameColumn, value);
    }

    @Override
    public String getEquipment() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.equipmentColumn);
    }

    /**
     * Example: setEquipment(null) after construction calls row.setNull on equipmentColumn, so
     * getEquipment then returns null.
     */
    @Override
    public void setEquipment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.equipmentColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.equipmentColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.equipmentColumn);
            return;
        }
        proxyState.row.setString(columnInfo.equipmentColumn, value);
    }

    @Override
    public String getManufacturer() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.manufacturerColumn);
    }

    /**
     * Same three outcomes as setName: ignored, default write, or checked write, chosen by
     * underConstruction and acceptDefaultValue.
     */
    @Override
    public void setManufacturer(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.manufacturerColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.manufacturerColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.manufacturerColumn);
            return;
        }
        proxyState.row.setString(columnInfo.manufacturerColumn, value);
    }

    /**
     * built is stored as text, so any year or date format is kept as given and never parsed.
     */
    @Override
    public String getBuilt() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.builtColumn);
    }

    @Override
    public void setBuilt(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.builtColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.builtColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.builtColumn);
            return;
        }
        proxyState.row.setString(columnInfo.builtColumn, value);
    }

    /**
     * Counts such as cabins and berths are strings too; callers that need numbers must parse them
     * and handle null.
     */
    @Override
    public String getCabins() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cabinsColumn);
    }

    @Override
    public void setCabins(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cabinsColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cabinsColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.cabinsColumn);
            return;
        }
        proxyState.row.setString(columnInfo.cabinsColumn, value);
    }

    @Override
    public String getBerths() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.berthsColumn);
    }

    @Override
    public void setBerths(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.berthsColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.berthsColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.berthsColumn);
            return;
        }
        proxyState.row.setString(columnInfo.berthsColumn, value);
    }

    @Override
    public String getBathroomUnit() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bathroomUnitColumn);
    }

    @Override
    public void setBathroomUnit(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bathroomUnitColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bathroomUnitColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bathroomUnitColumn);
            return;
        }
        proxyState.row.setString(columnInfo.bathroomUnitColumn, value);
    }

    @Override
    public String getWaterTank() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.waterTankColumn);
    }

    @Override
    public void setWaterTank(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.waterTankColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waterTankColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.waterTankColumn);
            return;
        }
        proxyState.row.setString(columnInfo.waterTankColumn, value);
    }

    /**
     * Measurements such as length, waterline, width and draft come back exactly as stored, with no
     * conversion.
     */
    @Override
    public String getLength() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lengthColumn);
    }

    @Override
    public void setLength(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lengthColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lengthColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lengthColumn);
            return;
        }
        proxyState.row.setString(columnInfo.lengthColumn, value);
    }

    @Override
    public String getWaterline() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.waterlineColumn);
    }

    @Override
    public void setWaterline(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.waterlineColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waterlineColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.waterlineColumn);
            return;
        }
        proxyState.row.setString(columnInfo.waterlineColumn, value);
    }

    @Override
    public String getWidth() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.widthColumn);
    }

    @Override
    public void setWidth(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.widthColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.widthColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.widthColumn);
            return;
        }
        proxyState.row.setString(columnInfo.widthColumn, value);
    }

    @Override
    public String getDraft() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.draftColumn);
    }

    @Override
    public void setDraft(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.draftColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.draftColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.draftColumn);
            return;
        }
        proxyState.row.setString(columnInfo.draftColumn, value);
    }

    @Override
    public String getSailArea() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sailAreaColumn);
    }

    @Override
    public void setSailArea(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sailAreaColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sailAreaColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sailAreaColumn);
            return;
        }
        proxyState.row.setString(columnInfo.sailAreaColumn, value);
    }

    @Override
    public String getMotor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.motorColumn);
    }

    @Override
    public void setMotor(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.motorColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.motorColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.motorColumn);
            return;
        }
        proxyState.row.setString(columnInfo.motorColumn, value);
    }

    @Override
    public String getDieselTank() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dieselTankColumn);
    }

    @Override
    public void setDieselTank(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dieselTankColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dieselTankColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dieselTankColumn);
            return;
        }
        proxyState.row.setString(columnInfo.dieselTankColumn, value);
    }

    /**
     * Returns a RealmList bound to the row's string list, so changes made to it are written to the
     * database inside a transaction.
     */
    @Override
    public RealmList<String> getImages() {
        proxyState.realm.checkIfValid();
        // Reuses the wrapper built on the first call.
        if (imagesRealmList != null) {
            return imagesRealmList;
        }
        OsList osList = proxyState.row.getValueList(columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
        imagesRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
        return imagesRealmList;
    }

    /**
     * Replaces the whole images list: existing entries are removed, then each value is appended in
     * order, with null entries kept as nulls; passing null leaves the list empty.
     */
    @Override
    public void setImages(RealmList<String> value) {
        if (proxyState.underConstruction) {
            // Unlike the scalar setters, an accepted call during construction falls through to the
            // normal write path; the call is skipped when defaults are refused or "images" is in
            // excludeFields.
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("images")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
        // Example: a row holding [a, b] that is given [c, null] ends as [c, null].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Returns a RealmList of Contact bound to the row's link list, built on first use and cached.
     */
    @Override
    public RealmList<Contact> getExtras() {
        proxyState.realm.checkIfValid();
        if (extrasRealmList != null) {
            return extrasRealmList;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.extrasColumn);
        extrasRealmList = new RealmList<Contact>(Contact.class, osList, proxyState.realm);
        return extrasRealmList;
    }

    /**
     * Replaces the links in the extras column with the given Contacts, in order; null leaves no
     * links.
     */
    @Override
    public void setExtras(RealmList<Contact> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("extras")) {
                return;
            }
            // During an accepted construction, an unmanaged list is rebuilt, with each unmanaged
            // Contact copied into the Realm through copyToRealm, because only managed rows can be
            // linked; nulls and managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Contact> original = value;
                value = new RealmList<Contact>();
                for (Contact item : original) {
                    value.add(item == null || RealmObject.isManaged(item) ? item : realm.copyToRealm(item));
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.extrasColumn);
        // Existing links are dropped before the new ones are added; the linked Extra rows
        // themselves stay in place.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Contact item : value) {
            // Each item must be a valid managed object of this Realm; checkValidObject throws
            // otherwise.
            proxyState.checkValidObject(item);
            // Links by the Contact's row index, taken from that Contact's own proxy state.
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public Date getUpdatedAt() {
        proxyState.realm.checkIfValid();
        // A null cell is returned as null and is not read as a date.
        if (proxyState.row.isNull(columnInfo.updatedAtColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.updatedAtColumn);
    }

    /**
     * Same construction and null handling as setName, but writes a date cell instead of a string.
     */
    @Override
    public void setUpdatedAt(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updatedAtColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updatedAtColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.updatedAtColumn, value);
    }

    /**
     * Gives Realm internals the row and Realm behind this object; copyOrUpdate and insert use it
     * to read row indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds fresh column info from the given schema; each call looks up all 19 indices again.
     */
    public static BoatColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BoatColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static BookingDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The JSON's id picks the row: with update true and a row whose id equals the JSON "id",
        // that row is reused; otherwise a new row is created, which needs an "id" key. Each other
        // key present in the JSON overwrites its column, null included, and absent keys leave
        // their columns untouched. Example: {"id":"B7","cabins":"3"} with update true and an
        // existing B7 row changes only cabins.
        final List<String> excludeFields = Collections.<String>emptyList();
        BookingDetails obj = null;
        if (update) {
            Table table = realm.getTable(BookingDetails.class);
            // Gets the primary key column index from the schema's cached BoatColumnInfo.
            long pkColumnIndex = ((BoatColumnInfo) realm.getSchema().getColumnInfo(BookingDetails.class)).idColumn;
            // A JSON null id skips the lookup and forces the create branch below.
            long rowIndex = json.isNull("id") ? Table.NO_MATCH : table.findFirstString(pkColumnIndex, json.getString("id"));
            if (rowIndex != Table.NO_MATCH) {
                // The context must be set before new BoatRealmProxy() and cleared after it,
                // because realm$injectObjectContext reads it during construction; the finally
                // block clears it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for acceptDefaultValue, so values assigned while the proxy is
                    // built are ignored and the existing row's cells are kept.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookingDetails.class), false, Collections.<String>emptyList());
                    obj = new BoatRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The check uses has and not isNull, so a JSON null id that is present still passes
            // it.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // Creates the row with its primary key in one step, because setId would throw once the
            // object exists; true accepts default values, and excludeFields is empty.
            obj = realm.createObjectInternal(BookingDetails.class, json.isNull("id") ? null : json.getString("id"), true, excludeFields);
        }
        // Each scalar key follows the same rule: present with null writes null, present with a
        // value writes json.getString, and absent leaves the column alone.
        if (json.has("name")) {
            obj.setName(json.isNull("name") ? null : json.getString("name"));
        }
        if (json.has("equipment")) {
            obj.setEquipment(json.isNull("equipment") ? null : json.getString("equipment"));
        }
        if (json.has("manufacturer")) {
            obj.setManufacturer(json.isNull("manufacturer") ? null : json.getString("manufacturer"));
        }
        if (json.has("built")) {
            obj.setBuilt(json.isNull("built") ? null : json.getString("built"));
        }
        if (json.has("cabins")) {
            obj.setCabins(json.isNull("cabins") ? null : json.getString("cabins"));
        }
        if (json.has("berths")) {
            obj.setBerths(json.isNull("berths") ? null : json.getString("berths"));
        }
        if (json.has("bathroomUnit")) {
            obj.setBathroomUnit(json.isNull("bathroomUnit") ? null : json.getString("bathroomUnit"));
        }
        if (json.has("waterTank")) {
            obj.setWaterTank(json.isNull("waterTank") ? null : json.getString("waterTank"));
        }
        if (json.has("length")) {
            obj.setLength(json.isNull("length") ? null : json.getString("length"));
        }
        if (json.has("waterline")) {
            obj.setWaterline(json.isNull("waterline") ? null : json.getString("waterline"));
        }
        if (json.has("width")) {
            obj.setWidth(json.isNull("width") ? null : json.getString("width"));
        }
        if (json.has("draft")) {
            obj.setDraft(json.isNull("draft") ? null : json.getString("draft"));
        }
        if (json.has("sailArea")) {
            obj.setSailArea(json.isNull("sailArea") ? null : json.getString("sailArea"));
        }
        if (json.has("motor")) {
            obj.setMotor(json.isNull("motor") ? null : json.getString("motor"));
        }
        if (json.has("dieselTank")) {
            obj.setDieselTank(json.isNull("dieselTank") ? null : json.getString("dieselTank"));
        }
        if (json.has("images")) {
            // The list is cleared before the array is read, so "images": null or [] leaves it
            // empty, while an absent key keeps the current images.
            obj.getImages().clear();
            if (!json.isNull("images")) {
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // JSON nulls inside the array are stored as null entries; example: ["a.jpg",
                    // null] gives two entries, the second one null.
                    obj.getImages().add(array.isNull(i) ? null : array.getString(i));
                }
            }
        }
        if (json.has("extras")) {
            // Replaces links only, not Extra rows: the old links are removed, and each array
            // element is turned into a managed Contact by
            // ExtraRealmProxy.createOrUpdateUsingJsonObject before it is linked.
            obj.getExtras().clear();
            if (!json.isNull("extras")) {
                JSONArray array = json.getJSONArray("extras");
                for (int i = 0; i < array.length(); i++) {
                    // array.getJSONObject throws JSONException for an element that is not an
                    // object, and the earlier elements stay linked.
                    obj.getExtras().add(ExtraRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i)));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.setUpdatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                // A string is parsed with JsonUtils.stringToDate; any other value is read as a
                // long count of milliseconds since the epoch, so 1500 becomes a Date 1.5 seconds
                // after it.
                obj.setUpdatedAt(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("updatedAt")));
            }
        }
        // Returns the managed proxy; every write above needs the caller's open write transaction.
        return obj;
    }

    /**
     * Copies an unmanaged BookingDetails into this Realm, or updates the row with the same id when
     * update is true, and returns the managed proxy. cache maps source objects to their managed
     * copies, so an object reached twice, for example the same Contact in two extras lists, is
     * copied once.
     */
    public static BookingDetails copyOrUpdate(Realm realm, BoatColumnInfo columnInfo, BookingDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at this same path is returned unchanged; one from
        // another thread is rejected.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a Realm at a different path is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // If the object was already seen during this copy, its managed counterpart is reused and
        // no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookingDetails) cachedRealmObject;
        }
        Table table = realm.getTable(BookingDetails.class);
        // Collects every scalar and the images list first and writes them in one create or update;
        // extras are linked afterwards because they need managed Contact rows.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idColumn, object.getId());
        builder.addString(columnInfo.nameColumn, object.getName());
        builder.addString(columnInfo.equipmentColumn, object.getEquipment());
        builder.addString(columnInfo.manufacturerColumn, object.getManufacturer());
        builder.addString(columnInfo.builtColumn, object.getBuilt());
        builder.addString(columnInfo.cabinsColumn, object.getCabins());
        builder.addString(columnInfo.berthsColumn, object.getBerths());
        builder.addString(columnInfo.bathroomUnitColumn, object.getBathroomUnit());
        builder.addString(columnInfo.waterTankColumn, object.getWaterTank());
        builder.addString(columnInfo.lengthColumn, object.getLength());
        builder.addString(columnInfo.waterlineColumn, object.getWaterline());
        builder.addString(columnInfo.widthColumn, object.getWidth());
        builder.addString(columnInfo.draftColumn, object.getDraft());
        builder.addString(columnInfo.sailAreaColumn, object.getSailArea());
        builder.addString(columnInfo.motorColumn, object.getMotor());
        builder.addString(columnInfo.dieselTankColumn, object.getDieselTank());
        builder.addStringList(columnInfo.imagesColumn, object.getImages());
        builder.addDate(columnInfo.updatedAtColumn, object.getUpdatedAt());
        // With update true and an existing row for the same id, that row is updated in place; with
        // update false, a new row is always requested, which the primary key does not allow when
        // the id already exists.
        if (update && table.findFirstString(columnInfo.idColumn, object.getId()) != Table.NO_MATCH) {
            builder.updateExistingObject();
        } else {
            builder.createNewObject();
        }
        // Looks the row up by id so that the new proxy can be bound to it.
        long rowIndex = table.findFirstString(columnInfo.idColumn, object.getId());
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Same set, construct, clear sequence as in createOrUpdateUsingJsonObject, with defaults
        // refused so the freshly written cells are kept.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        BoatRealmProxy realmObject = new BoatRealmProxy();
        objectContext.clear();
        // Cached before the extras are copied, so a reference back to this object found while
        // copying them resolves to this proxy.
        cache.put(object, realmObject);
        RealmList<Contact> extrasList = object.getExtras();
        // Skipped when the source has no list or its list already is this row's managed list;
        // copying that list onto itself would empty it, since the snapshot is taken after the
        // clear.
        if (extrasList != null && extrasList != realmObject.getExtras()) {
            RealmList<Contact> managed = realmObject.getExtras();
            managed.clear();
            // Iterates over a snapshot copy of the source list; each Contact reuses its cached
            // managed copy or is copied by ExtraRealmProxy.copyIntoRealm with the same update
            // flag, cache and flags.
            for (Contact item : new java.util.ArrayList<Contact>(extrasList)) {
                Contact cacheItem = (Contact) cache.get(item);
                managed.add(cacheItem != null ? cacheItem : ExtraRealmProxy.copyIntoRealm(realm, (ExtraRealmProxy.ExtraColumnInfo) realm.getSchema().getColumnInfo(Contact.class), item, update, cache, flags));
            }
        }
        return realmObject;
    }

    /**
     * Copies the object as a new row, records the source object and its row index in the caller's
     * cache, and returns that index; the copy itself uses a fresh cache, so Contacts are
     * deduplicated only within this one call.
     */
    public static long insert(Realm realm, BookingDetails object, Map<RealmModel, Long> cache) {
        BookingDetails managed = copyOrUpdate(realm, (BoatColumnInfo) realm.getSchema().getColumnInfo(BookingDetails.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Same as insert but with update true, so an existing row with the same id is overwritten
     * instead of causing a primary key failure.
     */
    public static long insertOrUpdate(Realm realm, BookingDetails object, Map<RealmModel, Long> cache) {
        BookingDetails managed = copyOrUpdate(realm, (BoatColumnInfo) realm.getSchema().getColumnInfo(BookingDetails.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm file path,
     * table name and row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass and not instanceof, so a proxy never equals an unmanaged BookingDetails or
        // an object of another subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoatRealmProxy other = (BoatRealmProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Combines the same three parts as equals using the usual multiplier 31, so equal proxies get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        // Folds the long row index into an int by xoring its high half into its low half; example:
        // index 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
