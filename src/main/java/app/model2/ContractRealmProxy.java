// Proxy of Contract over the "Contract" table: each accessor reads or writes its column of the row in proxyState.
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

import app.booking.model.Address2;
import app.booking.model.Agent;
import app.booking.model.Contract;
import app.booking.model.CrewMember;
import app.booking.model.Customer;
import e.b.na;

/**
 * Extends Contract so that callers can use the model type directly. Instances work only once
 * realm$injectObjectContext has filled proxyState and columnInfo. The static factories below
 * arrange this by loading the thread-local BaseRealm.objectContext before they call the
 * constructor.
 */
public class ContractRealmProxy extends Contract implements RealmObjectProxy {

    /**
     * Maps each Contract property to the column index returned by addColumnDetails. Accessors then
     * look a column up by a stored long instead of by name on every call.
     */
    public static final class ContractColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. copyOrUpdate and createOrUpdateUsingJsonObject search
         * it with findFirstString to detect an existing row.
         */
        public long idColumn;
        public long contractNumberColumn;
        public long boatNameColumn;
        public long typeColumn;
        public long baseColumn;
        public long areaColumn;
        public long portColumn;
        public long checkInCodeColumn;
        public long contractCodeColumn;
        public long areaNameColumn;
        public long portNameColumn;
        public long baseNameColumn;
        public long boatTypeColumn;
        public long checkInDateColumn;
        public long checkInLocationColumn;
        public long checkOutDateColumn;
        public long checkOutLocationColumn;
        public long conditionsOnCheckOutColumn;
        public long equipmentColumn;
        public long agentNameColumn;
        public long agentEmailColumn;
        public long agentPhoneColumn;
        public long agentPictureColumn;
        public long syncDateColumn;
        public long statusTextColumn;
        public long statusCodeColumn;
        public long contractDocColumn;
        public long crewListColumn;
        public long driversLicenseColumn;
        public long bordPassColumn;
        public long experienceColumn;
        /**
         * Link columns: agent and address each point at one row of another table, while members
         * holds an ordered list of row links.
         */
        public long agentColumn;
        public long membersColumn;
        public long addressColumn;
        public long statusDateColumn;
        public long updateDateColumn;
        public long contractDateColumn;
        public long completedDateColumn;
        /**
         * Highest column index of the table's schema, handed to OsObjectBuilder in copyOrUpdate.
         */
        public long maxColumnIndexValue;

        public ContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the map at 39 entries, which is the 38 persisted properties registered below
            // plus the "customers" backlink. The true flag makes this info mutable.
            super(39, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Contract");
            // Registers the computed "customers" property as the backlinks through the "contracts"
            // field of "Address". No column index is stored for it, because it has no column of
            // its own.
            addBacklinkDetails(schemaInfo, "customers", "Address", "contracts");
            // Each call looks the named property up in objectSchemaInfo and returns its column
            // index. The index therefore comes from the stored schema, not from the order of these
            // lines.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.contractNumberColumn = addColumnDetails("contractNumber", "contractNumber", objectSchemaInfo);
            this.boatNameColumn = addColumnDetails("boatName", "boatName", objectSchemaInfo);
            this.typeColumn = addColumnDetails("type", "type", objectSchemaInfo);
            this.baseColumn = addColumnDetails("base", "base", objectSchemaInfo);
            this.areaColumn = addColumnDetails("area", "area", objectSchemaInfo);
            this.portColumn = addColumnDetails("port", "port", objectSchemaInfo);
            this.checkInCodeColumn = addColumnDetails("checkInCode", "checkInCode", objectSchemaInfo);
            this.contractCodeColumn = addColumnDetails("contractCode", "contractCode", objectSchemaInfo);
            this.areaNameColumn = addColumnDetails("areaName", "areaName", objectSchemaInfo);
            this.portNameColumn = addColumnDetails("portName", "portName", objectSchemaInfo);
            this.baseNameColumn = addColumnDetails("baseName", "baseName", objectSchemaInfo);
            this.boatTypeColumn = addColumnDetails("boatType", "boatType", objectSchemaInfo);
            this.checkInDateColumn = addColumnDetails("checkInDate", "checkInDate", objectSchemaInfo);
            this.checkInLocationColumn = addColumnDetails("checkInLocation", "checkInLocation", objectSchemaInfo);
            this.checkOutDateColumn = addColumnDetails("checkOutDate", "checkOutDate", objectSchemaInfo);
            this.checkOutLocationColumn = addColumnDetails("checkOutLocation", "checkOutLocation", objectSchemaInfo);
            this.conditionsOnCheckOutColumn = addColumnDetails("conditionsOnCheckOut", "conditionsOnCheckOut", objectSchemaInfo);
            this.equipmentColumn = addColumnDetails("equipment", "equipment", objectSchemaInfo);
            this.agentNameColumn = addColumnDetails("agentName", "agentName", objectSchemaInfo);
            this.agentEmailColumn = addColumnDetails("agentEmail", "agentEmail", objectSchemaInfo);
            this.agentPhoneColumn = addColumnDetails("agentPhone", "agentPhone", objectSchemaInfo);
            this.agentPictureColumn = addColumnDetails("agentPicture", "agentPicture", objectSchemaInfo);
            this.syncDateColumn = addColumnDetails("syncDate", "syncDate", objectSchemaInfo);
            this.statusTextColumn = addColumnDetails("statusText", "statusText", objectSchemaInfo);
            this.statusCodeColumn = addColumnDetails("statusCode", "statusCode", objectSchemaInfo);
            this.contractDocColumn = addColumnDetails("contractDoc", "contractDoc", objectSchemaInfo);
            this.crewListColumn = addColumnDetails("crewList", "crewList", objectSchemaInfo);
            this.driversLicenseColumn = addColumnDetails("driversLicense", "driversLicense", objectSchemaInfo);
            this.bordPassColumn = addColumnDetails("bordPass", "bordPass", objectSchemaInfo);
            this.experienceColumn = addColumnDetails("experience", "experience", objectSchemaInfo);
            this.agentColumn = addColumnDetails("agent", "agent", objectSchemaInfo);
            this.membersColumn = addColumnDetails("members", "members", objectSchemaInfo);
            this.addressColumn = addColumnDetails("address", "address", objectSchemaInfo);
            this.statusDateColumn = addColumnDetails("statusDate", "statusDate", objectSchemaInfo);
            this.updateDateColumn = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.contractDateColumn = addColumnDetails("contractDate", "contractDate", objectSchemaInfo);
            this.completedDateColumn = addColumnDetails("completedDate", "completedDate", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, including maxColumnIndexValue. Both
         * arguments are cast to ContractColumnInfo, so passing another ColumnInfo subclass throws
         * ClassCastException before anything is copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContractColumnInfo src = (ContractColumnInfo) rawSrc;
            final ContractColumnInfo dst = (ContractColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.contractNumberColumn = src.contractNumberColumn;
            dst.boatNameColumn = src.boatNameColumn;
            dst.typeColumn = src.typeColumn;
            dst.baseColumn = src.baseColumn;
            dst.areaColumn = src.areaColumn;
            dst.portColumn = src.portColumn;
            dst.checkInCodeColumn = src.checkInCodeColumn;
            dst.contractCodeColumn = src.contractCodeColumn;
            dst.areaNameColumn = src.areaNameColumn;
            dst.portNameColumn = src.portNameColumn;
            dst.baseNameColumn = src.baseNameColumn;
            dst.boatTypeColumn = src.boatTypeColumn;
            dst.checkInDateColumn = src.checkInDateColumn;
            dst.checkInLocationColumn = src.checkInLocationColumn;
            dst.checkOutDateColumn = src.checkOutDateColumn;
            dst.checkOutLocationColumn = src.checkOutLocationColumn;
            dst.conditionsOnCheckOutColumn = src.conditionsOnCheckOutColumn;
            dst.equipmentColumn = src.equipmentColumn;
            dst.agentNameColumn = src.agentNameColumn;
            dst.agentEmailColumn = src.agentEmailColumn;
            dst.agentPhoneColumn = src.agentPhoneColumn;
            dst.agentPictureColumn = src.agentPictureColumn;
            dst.syncDateColumn = src.syncDateColumn;
            dst.statusTextColumn = src.statusTextColumn;
            dst.statusCodeColumn = src.statusCodeColumn;
            dst.contractDocColumn = src.contractDocColumn;
            dst.crewListColumn = src.crewListColumn;
            dst.driversLicenseColumn = src.driversLicenseColumn;
            dst.bordPassColumn = src.bordPassColumn;
            dst.experienceColumn = src.experienceColumn;
            dst.agentColumn = src.agentColumn;
            dst.membersColumn = src.membersColumn;
            dst.addressColumn = src.addressColumn;
            dst.statusDateColumn = src.statusDateColumn;
            dst.updateDateColumn = src.updateDateColumn;
            dst.contractDateColumn = src.contractDateColumn;
            dst.completedDateColumn = src.completedDateColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * The schema this proxy expects the "Contract" table to have. It is built once, when the class
     * is loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares 38 persisted properties and 1 computed property, matching the counts added
        // below. In each addPersistedProperty call the three booleans mean primary key, indexed
        // and required, in that order.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Contract", 38, 1);
        builder.addComputedLinkProperty("customers", "Address", "contracts");
        // id is the only column marked as primary key and indexed, and it is also required.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // The required columns are id, contractNumber, baseName, boatType, checkInDate,
        // checkInLocation, checkOutDate, checkOutLocation and statusText. Their setters, except
        // id's, throw IllegalArgumentException on null, while every other scalar setter stores
        // null.
        builder.addPersistedProperty("contractNumber", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("boatName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("base", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("area", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("port", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("checkInCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contractCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("portName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("baseName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("boatType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("checkInDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("checkInLocation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("checkOutDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("checkOutLocation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("conditionsOnCheckOut", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("equipment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("syncDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("statusText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("statusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contractDoc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crewList", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("driversLicense", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bordPass", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("experience", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name in place of the three flags. OBJECT marks a
        // single link and LIST an ordered list of links.
        builder.addPersistedLinkProperty("agent", RealmFieldType.OBJECT, "ContractHistory");
        builder.addPersistedLinkProperty("members", RealmFieldType.LIST, "CrewMember");
        builder.addPersistedLinkProperty("address", RealmFieldType.OBJECT, "ContractTransfer");
        builder.addPersistedProperty("statusDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("contractDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("completedDate", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Not set by the constructor: realm$injectObjectContext assigns both of these from the
     * thread-local context.
     */
    public ContractColumnInfo columnInfo;
    public ProxyState<Contract> proxyState;
    /**
     * Stays null until getCustomers first runs, then holds the same live results for the life of
     * this proxy.
     */
    public RealmResults<Customer> customersBacklinks;
    /**
     * Stays null until getMembers first runs, after which that RealmList is reused on every call.
     */
    public RealmList<CrewMember> membersRealmList;

    /**
     * Takes no arguments. The row, realm and column info arrive through BaseRealm.objectContext,
     * which the factories set just before calling new and clear right after.
     */
    public ContractRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have run while
        // BaseRealm.objectContext was set. From here on, setters skip their underConstruction
        // branch and write straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row and column info out of the thread-local BaseRealm.objectContext into a
     * new ProxyState. The early return makes any later call keep the first binding instead of
     * rebinding the proxy to whatever the context holds now.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ContractColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Contract>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // While under construction, these two values decide whether setter calls reach the row.
        // Both factories in this class pass acceptDefaultValue false, so an existing row keeps its
        // values.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Checks that the realm is still valid and the row still attached before building anything. A
     * closed realm or a deleted row throws here. The result holds the live Customer rows whose
     * "contracts" field points at this row.
     */
    @Override
    public RealmResults<Customer> getCustomers() {
        BaseRealm realm = proxyState.realm;
        realm.checkIfValid();
        proxyState.row.checkIfAttached();
        if (customersBacklinks == null) {
            customersBacklinks = RealmResults.createBacklinkResults(realm, proxyState.row, Customer.class, "contracts");
        }
        return customersBacklinks;
    }

    /**
     * Each getter calls checkIfValid first, so a closed realm fails with an exception before the
     * row is read. id is the primary key and is read like any other string column.
     */
    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumn);
    }

    /**
     * Construction-time calls are ignored, so the model's own field initializer cannot touch the
     * key. After that, any call throws RealmException, even one with the value already stored,
     * because the key is fixed once the row exists. The realm check runs first, so a closed realm
     * reports that problem instead.
     */
    @Override
    public void setId(String value) {
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * contractNumber is a required string column, read directly from its stored index.
     */
    @Override
    public String getContractNumber() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contractNumberColumn);
    }

    /**
     * Has two paths. During construction the value is written through the Table by row index, and
     * only if acceptDefaultValue is set. Afterwards it is written through the Row, after
     * checkIfValid. Because the column is required, null throws IllegalArgumentException on both
     * paths.
     */
    @Override
    public void setContractNumber(String value) {
        if (proxyState.underConstruction) {
            // Without acceptDefaultValue the value is dropped silently, so a field initializer in
            // Contract cannot overwrite a column of a row that already exists.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contractNumber' to null.");
            }
            // The trailing true marks this Table write as a default value, as opposed to an
            // ordinary user write.
            row.getTable().setString(columnInfo.contractNumberColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // The null check comes after checkIfValid, so a closed realm is reported before a null
        // argument.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contractNumber' to null.");
        }
        proxyState.row.setString(columnInfo.contractNumberColumn, value);
    }

    @Override
    public String getBoatName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.boatNameColumn);
    }

    /**
     * Nullable column: null clears it through setNull on both paths instead of throwing. Any
     * string, including an empty one, replaces the stored value as given.
     */
    @Override
    public void setBoatName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.boatNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.boatNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.boatNameColumn);
            return;
        }
        proxyState.row.setString(columnInfo.boatNameColumn, value);
    }

    /**
     * getType returns whatever string or null setType last stored.
     */
    @Override
    public String getType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeColumn);
    }

    /**
     * Nullable column following the same two paths as setBoatName. For example, setType(null) on a
     * finished proxy runs checkIfValid and then row.setNull on the type column.
     */
    @Override
    public void setType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeColumn);
            return;
        }
        proxyState.row.setString(columnInfo.typeColumn, value);
    }

    @Override
    public String getBase() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.baseColumn);
    }

    /**
     * Nullable; clearing base with null means getBase returns null afterwards rather than an empty
     * string.
     */
    @Override
    public void setBase(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.baseColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.baseColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.baseColumn);
            return;
        }
        proxyState.row.setString(columnInfo.baseColumn, value);
    }

    @Override
    public String getArea() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.areaColumn);
    }

    /**
     * Nullable. Under construction the cell is reached by row index on the Table with the default
     * flag; once construction is finished, Row.setNull or Row.setString is used.
     */
    @Override
    public void setArea(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.areaColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.areaColumn);
            return;
        }
        proxyState.row.setString(columnInfo.areaColumn, value);
    }

    @Override
    public String getPort() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.portColumn);
    }

    /**
     * Nullable. During construction with acceptDefaultValue false, the port column keeps the value
     * the row already had.
     */
    @Override
    public void setPort(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.portColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.portColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.portColumn);
            return;
        }
        proxyState.row.setString(columnInfo.portColumn, value);
    }

    @Override
    public String getCheckInCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.checkInCodeColumn);
    }

    /**
     * Nullable. No format check is made, so any string is stored exactly as passed in.
     */
    @Override
    public void setCheckInCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.checkInCodeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.checkInCodeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.checkInCodeColumn);
            return;
        }
        proxyState.row.setString(columnInfo.checkInCodeColumn, value);
    }

    @Override
    public String getContractCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contractCodeColumn);
    }

    /**
     * Nullable column, separate from checkInCode; writing one never touches the other.
     */
    @Override
    public void setContractCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contractCodeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contractCodeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.contractCodeColumn);
            return;
        }
        proxyState.row.setString(columnInfo.contractCodeColumn, value);
    }

    @Override
    public String getAreaName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.areaNameColumn);
    }

    /**
     * Nullable; areaName is stored independently of the area column set by setArea.
     */
    @Override
    public void setAreaName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.areaNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.areaNameColumn);
            return;
        }
        proxyState.row.setString(columnInfo.areaNameColumn, value);
    }

    @Override
    public String getPortName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.portNameColumn);
    }

    /**
     * Nullable; portName is stored independently of the port column set by setPort.
     */
    @Override
    public void setPortName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.portNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.portNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.portNameColumn);
            return;
        }
        proxyState.row.setString(columnInfo.portNameColumn, value);
    }

    @Override
    public String getBaseName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.baseNameColumn);
    }

    /**
     * Required column. If acceptDefaultValue is false during construction, the call returns before
     * the null check, so even null is ignored there. With acceptDefaultValue set, or once the
     * proxy is finished, null throws IllegalArgumentException.
     */
    @Override
    public void setBaseName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseName' to null.");
            }
            row.getTable().setString(columnInfo.baseNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'baseName' to null.");
        }
        proxyState.row.setString(columnInfo.baseNameColumn, value);
    }

    @Override
    public String getBoatType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.boatTypeColumn);
    }

    /**
     * Required, like baseName. On a finished proxy, checkIfValid runs before the null check, so a
     * closed realm fails first even when the value is null.
     */
    @Override
    public void setBoatType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'boatType' to null.");
            }
            row.getTable().setString(columnInfo.boatTypeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'boatType' to null.");
        }
        proxyState.row.setString(columnInfo.boatTypeColumn, value);
    }

    /**
     * A required date column, so it is read without the isNull check that the nullable date
     * getters further down perform.
     */
    @Override
    public Date getCheckInDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.checkInDateColumn);
    }

    /**
     * Required date column. Null throws on both paths, and a Date is stored with setDate, through
     * the Table during construction or through the Row afterwards.
     */
    @Override
    public void setCheckInDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checkInDate' to null.");
            }
            row.getTable().setDate(columnInfo.checkInDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'checkInDate' to null.");
        }
        proxyState.row.setDate(columnInfo.checkInDateColumn, value);
    }

    @Override
    public String getCheckInLocation() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.checkInLocationColumn);
    }

    /**
     * Required string column. A null argument throws instead of clearing the cell.
     */
    @Override
    public void setCheckInLocation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checkInLocation' to null.");
            }
            row.getTable().setString(columnInfo.checkInLocationColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'checkInLocation' to null.");
        }
        proxyState.row.setString(columnInfo.checkInLocationColumn, value);
    }

    /**
     * Required date, read directly, like checkInDate.
     */
    @Override
    public Date getCheckOutDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.checkOutDateColumn);
    }

    /**
     * Required date. A JSON null for checkOutDate passed in by createOrUpdateUsingJsonObject ends
     * in the IllegalArgumentException thrown here.
     */
    @Override
    public void setCheckOutDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checkOutDate' to null.");
            }
            row.getTable().setDate(columnInfo.checkOutDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'checkOutDate' to null.");
        }
        proxyState.row.setDate(columnInfo.checkOutDateColumn, value);
    }

    @Override
    public String getCheckOutLocation() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.checkOutLocationColumn);
    }

    /**
     * Required string column with the same null rule as checkInLocation.
     */
    @Override
    public void setCheckOutLocation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checkOutLocation' to null.");
            }
            row.getTable().setString(columnInfo.checkOutLocationColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'checkOutLocation' to null.");
        }
        proxyState.row.setString(columnInfo.checkOutLocationColumn, value);
    }

    @Override
    public String getConditionsOnCheckOut() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.conditionsOnCheckOutColumn);
    }

    /**
     * Nullable free-text column: null clears it and a string replaces it.
     */
    @Override
    public void setConditionsOnCheckOut(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.conditionsOnCheckOutColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.conditionsOnCheckOutColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.conditionsOnCheckOutColumn);
            return;
        }
        proxyState.row.setString(columnInfo.conditionsOnCheckOutColumn, value);
    }

    @Override
    public String getEquipment() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.equipmentColumn);
    }

    /**
     * Nullable string column: null clears it.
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
    public String getAgentName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.agentNameColumn);
    }

    /**
     * Plain nullable string column. It has no tie to the agent link that setAgent manages, and
     * changing one leaves the other as it was.
     */
    @Override
    public void setAgentName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.agentNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.agentNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.agentNameColumn);
            return;
        }
        proxyState.row.setString(columnInfo.agentNameColumn, value);
    }

    @Override
    public String getAgentEmail() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.agentEmailColumn);
    }

    /**
     * Nullable string column, also separate from the agent link.
     */
    @Override
    public void setAgentEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.agentEmailColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.agentEmailColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.agentEmailColumn);
            return;
        }
        proxyState.row.setString(columnInfo.agentEmailColumn, value);
    }

    @Override
    public String getAgentPhone() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.agentPhoneColumn);
    }

    /**
     * Nullable string column, stored as given, with no format check.
     */
    @Override
    public void setAgentPhone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.agentPhoneColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.agentPhoneColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.agentPhoneColumn);
            return;
        }
        proxyState.row.setString(columnInfo.agentPhoneColumn, value);
    }

    @Override
    public String getAgentPicture() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.agentPictureColumn);
    }

    /**
     * Nullable string column: null clears the stored value.
     */
    @Override
    public void setAgentPicture(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.agentPictureColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.agentPictureColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.agentPictureColumn);
            return;
        }
        proxyState.row.setString(columnInfo.agentPictureColumn, value);
    }

    /**
     * Nullable date. The getter tests isNull first and returns null for an empty cell, so it never
     * calls getDate on one.
     */
    @Override
    public Date getSyncDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.syncDateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.syncDateColumn);
    }

    /**
     * Nullable date: null clears the cell on both paths, and a Date is written with setDate.
     */
    @Override
    public void setSyncDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.syncDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.syncDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.syncDateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.syncDateColumn, value);
    }

    /**
     * statusText is required, so it is read directly like the other required strings.
     */
    @Override
    public String getStatusText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.statusTextColumn);
    }

    /**
     * Required string column. Null throws, unless the construction path drops the call first
     * because acceptDefaultValue is false.
     */
    @Override
    public void setStatusText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusText' to null.");
            }
            row.getTable().setString(columnInfo.statusTextColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'statusText' to null.");
        }
        proxyState.row.setString(columnInfo.statusTextColumn, value);
    }

    @Override
    public String getStatusCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.statusCodeColumn);
    }

    /**
     * Nullable string column, unlike statusText, which is required; each has its own column.
     */
    @Override
    public void setStatusCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.statusCodeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusCodeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.statusCodeColumn);
            return;
        }
        proxyState.row.setString(columnInfo.statusCodeColumn, value);
    }

    @Override
    public String getContractDoc() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contractDocColumn);
    }

    /**
     * Nullable string column: null clears it.
     */
    @Override
    public void setContractDoc(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contractDocColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contractDocColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.contractDocColumn);
            return;
        }
        proxyState.row.setString(columnInfo.contractDocColumn, value);
    }

    @Override
    public String getCrewList() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.crewListColumn);
    }

    /**
     * Nullable string column. It stores text only and is separate from the members link list
     * returned by getMembers.
     */
    @Override
    public void setCrewList(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crewListColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.crewListColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.crewListColumn);
            return;
        }
        proxyState.row.setString(columnInfo.crewListColumn, value);
    }

    @Override
    public String getDriversLicense() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.driversLicenseColumn);
    }

    /**
     * Nullable string column: null clears it.
     */
    @Override
    public void setDriversLicense(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.driversLicenseColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driversLicenseColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.driversLicenseColumn);
            return;
        }
        proxyState.row.setString(columnInfo.driversLicenseColumn, value);
    }

    @Override
    public String getBordPass() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bordPassColumn);
    }

    /**
     * Nullable string column: null clears it.
     */
    @Override
    public void setBordPass(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bordPassColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bordPassColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bordPassColumn);
            return;
        }
        proxyState.row.setString(columnInfo.bordPassColumn, value);
    }

    @Override
    public String getExperience() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.experienceColumn);
    }

    /**
     * Nullable string column, the last plain string in the table. The link setters follow.
     */
    @Override
    public void setExperience(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.experienceColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.experienceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.experienceColumn);
            return;
        }
        proxyState.row.setString(columnInfo.experienceColumn, value);
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm for an Agent bound to the
     * linked row index. Unlike getMembers, this getter does not cache the object, so each call
     * asks the realm again.
     */
    @Override
    public Agent getAgent() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.agentColumn)) {
            return null;
        }
        return proxyState.realm.get(Agent.class, proxyState.row.getLink(columnInfo.agentColumn), false, Collections.<String>emptyList());
    }

    /**
     * During construction the call is skipped if acceptDefaultValue is false or "agent" is in
     * excludeFields. Otherwise an unmanaged Agent is first copied into the realm. Unlike the
     * scalar setters, the construction branch then falls through and links the value by the normal
     * path.
     */
    @Override
    public void setAgent(Agent value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("agent")) {
                return;
            }
            // Already-managed values and null are passed on as they are; only an unmanaged object
            // is copied.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            // Clearing the link leaves the previously linked row in its own table.
            proxyState.row.nullifyLink(columnInfo.agentColumn);
            return;
        }
        // Throws unless value is a valid managed object of this realm. Its row index then becomes
        // the link target.
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.agentColumn, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    /**
     * The first call wraps the row's link list in a RealmList and stores it in membersRealmList.
     * Later calls return that same live list, which shows changes made through setMembers or the
     * JSON import.
     */
    @Override
    public RealmList<CrewMember> getMembers() {
        proxyState.realm.checkIfValid();
        if (membersRealmList != null) {
            return membersRealmList;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.membersColumn);
        membersRealmList = new RealmList<CrewMember>(CrewMember.class, osList, proxyState.realm);
        return membersRealmList;
    }

    /**
     * Replaces the whole members list. The construction-time skip rules match setAgent, with
     * "members" as the excluded name.
     */
    @Override
    public void setMembers(RealmList<CrewMember> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("members")) {
                return;
            }
            // For an unmanaged list, builds a new list in which null and managed items are kept as
            // they are and the rest are copied into the realm. The caller's list object is not
            // modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<CrewMember> original = value;
                value = new RealmList<CrewMember>();
                for (CrewMember item : original) {
                    value.add(item == null || RealmObject.isManaged(item) ? item : realm.copyToRealm(item));
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.membersColumn);
        // Existing links are removed before any are added, so a call replaces the list instead of
        // appending to it. A null value leaves the list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (CrewMember item : value) {
            // Each item must be a managed object of this realm, or checkValidObject throws. By
            // then removeAll has already run and the items before it have already been added.
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    /**
     * Same lookup as getAgent but for Address2 on the address link. It returns null when the link
     * is empty and a new object for the linked row otherwise.
     */
    @Override
    public Address2 getAddress() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.addressColumn)) {
            return null;
        }
        return proxyState.realm.get(Address2.class, proxyState.row.getLink(columnInfo.addressColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as setAgent: it is skipped during construction when the value is not accepted or
     * "address" is excluded, an unmanaged value is copied in, and null clears the link.
     */
    @Override
    public void setAddress(Address2 value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("address")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.addressColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.addressColumn, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    /**
     * Nullable date: an empty cell yields null through the isNull check.
     */
    @Override
    public Date getStatusDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.statusDateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.statusDateColumn);
    }

    /**
     * Nullable date: null clears the cell, and a Date is written with setDate.
     */
    @Override
    public void setStatusDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.statusDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.statusDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.statusDateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.statusDateColumn, value);
    }

    /**
     * Nullable date, guarded by isNull like syncDate.
     */
    @Override
    public Date getUpdateDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.updateDateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.updateDateColumn);
    }

    /**
     * Nullable date: null clears it on both paths.
     */
    @Override
    public void setUpdateDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updateDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.updateDateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.updateDateColumn, value);
    }

    /**
     * Nullable date; an empty cell returns null.
     */
    @Override
    public Date getContractDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.contractDateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.contractDateColumn);
    }

    /**
     * Nullable date: null clears it on both paths.
     */
    @Override
    public void setContractDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contractDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.contractDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.contractDateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.contractDateColumn, value);
    }

    /**
     * Nullable date, the last column in the schema; an empty cell returns null.
     */
    @Override
    public Date getCompletedDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.completedDateColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.completedDateColumn);
    }

    /**
     * Nullable date: null clears the cell and a Date replaces it.
     */
    @Override
    public void setCompletedDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.completedDateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.completedDateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.completedDateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.completedDateColumn, value);
    }

    /**
     * Gives factories and other proxies access to this object's row, for example to read its index
     * when storing a link to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds a fresh ContractColumnInfo from the given schema, so that the column indexes match
     * that realm's stored table.
     */
    public static ContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContractColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static Contract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The empty list means no field is excluded when createObjectInternal makes a new row.
        final List<String> excludeFields = Collections.<String>emptyList();
        Contract obj = null;
        if (update) {
            Table table = realm.getTable(Contract.class);
            long pkColumnIndex = ((ContractColumnInfo) realm.getSchema().getColumnInfo(Contract.class)).idColumn;
            // org.json's isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup. For example, {"contractNumber":"7"} with update true finds no row
            // and then fails the has("id") check below.
            long rowIndex = json.isNull("id") ? Table.NO_MATCH : table.findFirstString(pkColumnIndex, json.getString("id"));
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing acceptDefaultValue false keeps Contract's field initializers from
                    // overwriting the found row while the proxy is built. The finally block clears
                    // the thread-local even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Contract.class), false, Collections.<String>emptyList());
                    obj = new ContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. The key must be present, although
            // its value may be JSON null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // The key is supplied when the row is created, because setId refuses any change after
            // construction.
            obj = realm.createObjectInternal(Contract.class, json.isNull("id") ? null : json.getString("id"), true, excludeFields);
        }
        // A column is written only when its key is present. An absent key keeps the stored or
        // default value. A JSON null passes null to the setter, which throws for required columns
        // such as contractNumber.
        if (json.has("contractNumber")) {
            obj.setContractNumber(json.isNull("contractNumber") ? null : json.getString("contractNumber"));
        }
        if (json.has("boatName")) {
            obj.setBoatName(json.isNull("boatName") ? null : json.getString("boatName"));
        }
        if (json.has("type")) {
            obj.setType(json.isNull("type") ? null : json.getString("type"));
        }
        if (json.has("base")) {
            obj.setBase(json.isNull("base") ? null : json.getString("base"));
        }
        if (json.has("area")) {
            obj.setArea(json.isNull("area") ? null : json.getString("area"));
        }
        if (json.has("port")) {
            obj.setPort(json.isNull("port") ? null : json.getString("port"));
        }
        if (json.has("checkInCode")) {
            obj.setCheckInCode(json.isNull("checkInCode") ? null : json.getString("checkInCode"));
        }
        if (json.has("contractCode")) {
            obj.setContractCode(json.isNull("contractCode") ? null : json.getString("contractCode"));
        }
        if (json.has("areaName")) {
            obj.setAreaName(json.isNull("areaName") ? null : json.getString("areaName"));
        }
        if (json.has("portName")) {
            obj.setPortName(json.isNull("portName") ? null : json.getString("portName"));
        }
        if (json.has("baseName")) {
            obj.setBaseName(json.isNull("baseName") ? null : json.getString("baseName"));
        }
        if (json.has("boatType")) {
            obj.setBoatType(json.isNull("boatType") ? null : json.getString("boatType"));
        }
        if (json.has("checkInDate")) {
            if (json.isNull("checkInDate")) {
                // checkInDate is required, so a JSON null here makes setCheckInDate throw
                // IllegalArgumentException.
                obj.setCheckInDate(null);
            } else {
                Object timestamp = json.get("checkInDate");
                // Accepts either a string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch. For example, 1500 becomes new Date(1500).
                obj.setCheckInDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("checkInDate")));
            }
        }
        if (json.has("checkInLocation")) {
            obj.setCheckInLocation(json.isNull("checkInLocation") ? null : json.getString("checkInLocation"));
        }
        if (json.has("checkOutDate")) {
            if (json.isNull("checkOutDate")) {
                obj.setCheckOutDate(null);
            } else {
                Object timestamp = json.get("checkOutDate");
                obj.setCheckOutDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("checkOutDate")));
            }
        }
        if (json.has("checkOutLocation")) {
            obj.setCheckOutLocation(json.isNull("checkOutLocation") ? null : json.getString("checkOutLocation"));
        }
        if (json.has("conditionsOnCheckOut")) {
            obj.setConditionsOnCheckOut(json.isNull("conditionsOnCheckOut") ? null : json.getString("conditionsOnCheckOut"));
        }
        if (json.has("equipment")) {
            obj.setEquipment(json.isNull("equipment") ? null : json.getString("equipment"));
        }
        if (json.has("agentName")) {
            obj.setAgentName(json.isNull("agentName") ? null : json.getString("agentName"));
        }
        if (json.has("agentEmail")) {
            obj.setAgentEmail(json.isNull("agentEmail") ? null : json.getString("agentEmail"));
        }
        if (json.has("agentPhone")) {
            obj.setAgentPhone(json.isNull("agentPhone") ? null : json.getString("agentPhone"));
        }
        if (json.has("agentPicture")) {
            obj.setAgentPicture(json.isNull("agentPicture") ? null : json.getString("agentPicture"));
        }
        if (json.has("syncDate")) {
            if (json.isNull("syncDate")) {
                // syncDate is nullable, so a JSON null clears it instead of throwing.
                obj.setSyncDate(null);
            } else {
                Object timestamp = json.get("syncDate");
                obj.setSyncDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("syncDate")));
            }
        }
        if (json.has("statusText")) {
            obj.setStatusText(json.isNull("statusText") ? null : json.getString("statusText"));
        }
        if (json.has("statusCode")) {
            obj.setStatusCode(json.isNull("statusCode") ? null : json.getString("statusCode"));
        }
        if (json.has("contractDoc")) {
            obj.setContractDoc(json.isNull("contractDoc") ? null : json.getString("contractDoc"));
        }
        if (json.has("crewList")) {
            obj.setCrewList(json.isNull("crewList") ? null : json.getString("crewList"));
        }
        if (json.has("driversLicense")) {
            obj.setDriversLicense(json.isNull("driversLicense") ? null : json.getString("driversLicense"));
        }
        if (json.has("bordPass")) {
            obj.setBordPass(json.isNull("bordPass") ? null : json.getString("bordPass"));
        }
        if (json.has("experience")) {
            obj.setExperience(json.isNull("experience") ? null : json.getString("experience"));
        }
        if (json.has("agent")) {
            // The nested object goes to ContractHistoryRealmProxy.createUsingJsonObject, and the
            // update flag is not passed on, unlike for members below.
            obj.setAgent(json.isNull("agent") ? null : ContractHistoryRealmProxy.createUsingJsonObject(realm, json.getJSONObject("agent")));
        }
        if (json.has("members")) {
            // The list is emptied whenever the key exists. A JSON null therefore leaves no
            // members, and an array replaces them all, each element passed on with the same update
            // flag.
            obj.getMembers().clear();
            if (!json.isNull("members")) {
                JSONArray array = json.getJSONArray("members");
                for (int i = 0; i < array.length(); i++) {
                    obj.getMembers().add(na.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
        }
        if (json.has("address")) {
            // The address object goes to ContractTransferRealmProxy.createOrUpdateUsingJsonObject,
            // again without the update flag.
            obj.setAddress(json.isNull("address") ? null : ContractTransferRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address")));
        }
        if (json.has("statusDate")) {
            if (json.isNull("statusDate")) {
                obj.setStatusDate(null);
            } else {
                Object timestamp = json.get("statusDate");
                obj.setStatusDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("statusDate")));
            }
        }
        if (json.has("updateDate")) {
            if (json.isNull("updateDate")) {
                obj.setUpdateDate(null);
            } else {
                Object timestamp = json.get("updateDate");
                obj.setUpdateDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("updateDate")));
            }
        }
        if (json.has("contractDate")) {
            if (json.isNull("contractDate")) {
                obj.setContractDate(null);
            } else {
                Object timestamp = json.get("contractDate");
                obj.setContractDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("contractDate")));
            }
        }
        if (json.has("completedDate")) {
            if (json.isNull("completedDate")) {
                obj.setCompletedDate(null);
            } else {
                Object timestamp = json.get("completedDate");
                obj.setCompletedDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("completedDate")));
            }
        }
        // The object returned is bound to a row of this realm, either the matched row or the newly
        // created one.
        return obj;
    }

    /**
     * Returns a managed Contract for the given object, reusing the object itself or an earlier
     * copy where possible. The cache maps source objects to their managed copies, so shared and
     * circular references are copied only once per call tree.
     */
    public static Contract copyOrUpdate(Realm realm, ContractColumnInfo columnInfo, Contract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already held by a realm on another thread is rejected. One held by a realm
        // with the same file path is returned unchanged, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A source already copied in this call tree returns its copy. For example, one Contract
        // reached through two links yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contract) cachedRealmObject;
        }
        Table table = realm.getTable(Contract.class);
        // The scalar columns are collected first and written in one step. The links are set
        // afterwards on the new proxy, because they need managed targets.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idColumn, object.getId());
        builder.addString(columnInfo.contractNumberColumn, object.getContractNumber());
        builder.addString(columnInfo.boatNameColumn, object.getBoatName());
        builder.addString(columnInfo.typeColumn, object.getType());
        builder.addString(columnInfo.baseColumn, object.getBase());
        builder.addString(columnInfo.areaColumn, object.getArea());
        builder.addString(columnInfo.portColumn, object.getPort());
        builder.addString(columnInfo.checkInCodeColumn, object.getCheckInCode());
        builder.addString(columnInfo.contractCodeColumn, object.getContractCode());
        builder.addString(columnInfo.areaNameColumn, object.getAreaName());
        builder.addString(columnInfo.portNameColumn, object.getPortName());
        builder.addString(columnInfo.baseNameColumn, object.getBaseName());
        builder.addString(columnInfo.boatTypeColumn, object.getBoatType());
        builder.addDate(columnInfo.checkInDateColumn, object.getCheckInDate());
        builder.addString(columnInfo.checkInLocationColumn, object.getCheckInLocation());
        builder.addDate(columnInfo.checkOutDateColumn, object.getCheckOutDate());
        builder.addString(columnInfo.checkOutLocationColumn, object.getCheckOutLocation());
        builder.addString(columnInfo.conditionsOnCheckOutColumn, object.getConditionsOnCheckOut());
        builder.addString(columnInfo.equipmentColumn, object.getEquipment());
        builder.addString(columnInfo.agentNameColumn, object.getAgentName());
        builder.addString(columnInfo.agentEmailColumn, object.getAgentEmail());
        builder.addString(columnInfo.agentPhoneColumn, object.getAgentPhone());
        builder.addString(columnInfo.agentPictureColumn, object.getAgentPicture());
        builder.addDate(columnInfo.syncDateColumn, object.getSyncDate());
        builder.addString(columnInfo.statusTextColumn, object.getStatusText());
        builder.addString(columnInfo.statusCodeColumn, object.getStatusCode());
        builder.addString(columnInfo.contractDocColumn, object.getContractDoc());
        builder.addString(columnInfo.crewListColumn, object.getCrewList());
        builder.addString(columnInfo.driversLicenseColumn, object.getDriversLicense());
        builder.addString(columnInfo.bordPassColumn, object.getBordPass());
        builder.addString(columnInfo.experienceColumn, object.getExperience());
        builder.addDate(columnInfo.statusDateColumn, object.getStatusDate());
        builder.addDate(columnInfo.updateDateColumn, object.getUpdateDate());
        builder.addDate(columnInfo.contractDateColumn, object.getContractDate());
        builder.addDate(columnInfo.completedDateColumn, object.getCompletedDate());
        // update true with an id that already exists rewrites that row. In every other case
        // createNewObject is used.
        if (update && table.findFirstString(columnInfo.idColumn, object.getId()) != Table.NO_MATCH) {
            builder.updateExistingObject();
        } else {
            builder.createNewObject();
        }
        // Looks the row up again by id to get its index, whichever branch wrote it.
        long rowIndex = table.findFirstString(columnInfo.idColumn, object.getId());
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing acceptDefaultValue false makes construction leave the just-written columns as
        // they are.
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        ContractRealmProxy realmObject = new ContractRealmProxy();
        objectContext.clear();
        // Registered before the links are copied, so a linked object that leads back to this
        // Contract finds this copy in the cache instead of starting another one.
        cache.put(object, realmObject);
        // The new proxy has finished construction, so setAgent goes straight to the row and needs
        // a managed target. A cached copy or the result of ContractHistoryRealmProxy.copyOrUpdate
        // supplies it.
        Agent agentObj = object.getAgent();
        if (agentObj == null) {
            realmObject.setAgent(null);
        } else {
            Agent cacheAgent = (Agent) cache.get(agentObj);
            realmObject.setAgent(cacheAgent != null ? cacheAgent : ContractHistoryRealmProxy.copyOrUpdate(realm, (ContractHistoryRealmProxy.ContractHistoryColumnInfo) realm.getSchema().getColumnInfo(Agent.class), agentObj, update, cache, flags));
        }
        RealmList<CrewMember> membersList = object.getMembers();
        // Skips the copy when the source list is the very list of the new row. Clearing it first
        // would otherwise empty the list being read.
        if (membersList != null && membersList != realmObject.getMembers()) {
            RealmList<CrewMember> managed = realmObject.getMembers();
            managed.clear();
            // Iterates over a snapshot ArrayList of the source list. Each item comes from the
            // cache or from na.copyOrUpdate, called with the same update flag, cache and import
            // flags.
            for (CrewMember item : new java.util.ArrayList<CrewMember>(membersList)) {
                CrewMember cacheItem = (CrewMember) cache.get(item);
                managed.add(cacheItem != null ? cacheItem : na.copyOrUpdate(realm, (na.CrewMemberColumnInfo) realm.getSchema().getColumnInfo(CrewMember.class), item, update, cache, flags));
            }
        }
        // Mirrors the agent step for the address link, using
        // ContractTransferRealmProxy.copyOrUpdate when no cached copy exists.
        Address2 addressObj = object.getAddress();
        if (addressObj == null) {
            realmObject.setAddress(null);
        } else {
            Address2 cacheAddress = (Address2) cache.get(addressObj);
            realmObject.setAddress(cacheAddress != null ? cacheAddress : ContractTransferRealmProxy.copyOrUpdate(realm, (ContractTransferRealmProxy.ContractTransferColumnInfo) realm.getSchema().getColumnInfo(Address2.class), addressObj, update, cache, flags));
        }
        return realmObject;
    }

    /**
     * Copies with update false, a fresh cache and no import flags. It then records the source
     * object's row index in the caller's cache and returns that index.
     */
    public static long insert(Realm realm, Contract object, Map<RealmModel, Long> cache) {
        Contract managed = copyOrUpdate(realm, (ContractColumnInfo) realm.getSchema().getColumnInfo(Contract.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Same as insert but with update true, so a row that already has the same id is rewritten
     * instead of a new one being created.
     */
    public static long insertOrUpdate(Realm realm, Contract object, Map<RealmModel, Long> cache) {
        Contract managed = copyOrUpdate(realm, (ContractColumnInfo) realm.getSchema().getColumnInfo(Contract.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same realm file path,
     * table name and row index. An unmanaged Contract never equals a proxy, because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any other class, including other proxy types, before the cast below.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContractRealmProxy other = (ContractRealmProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Combines the same three parts that equals compares, using the 17 and 31 scheme, so equal
     * proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        // Folds the 64-bit index into an int. Index 5 gives 5, while 2^32 + 1 gives (2^32 + 1) ^ 1
        // = 2^32, which casts to 0.
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
