/*
 * Maps the Transaction model onto a Realm table named "Booking". A static block declares the
 * eleven persisted columns, BookingColumnInfo resolves their column indices from the live schema,
 * and each proxy instance reads and writes one row through its ProxyState. A proxy expects
 * BaseRealm.objectContext to be filled for the current thread before it is constructed.
 * realm$injectObjectContext copies the realm, row and column info from that context, and the
 * setters behave differently while the object is still under construction. The static insert,
 * insertOrUpdate, createOrUpdateUsingJsonObject and copyOrUpdate methods turn an unmanaged object
 * or a JSON object into a row keyed by the string primary key id, and hand the single currency
 * link to CurrencyProxy.
 */
package app.model2;

import io.realm.*;

import app.ledger.types.CurrencyAmount;
import app.ledger.types.Transaction;
import app.model.realm.support.AppUtils;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class BookingRealmProxy extends Transaction
        implements RealmObjectProxy, BookingInterface {

    /**
     * Holds the realm, row, construction flags and excluded field names for this instance; it
     * stays null until realm$injectObjectContext fills it, and every getter and setter
     * dereferences it.
     */
    public ProxyState<Transaction> proxyState;

    /**
     * Schema this class expects for the "Booking" table, built once when the class loads and not
     * changed afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The builder is given the table name, then 11 persisted properties and 0 computed ones;
        // the eleven addPersisted calls below must match that count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Booking", 11, 0);
        // The flags are primary key, indexed and required, so id is the only primary key and the
        // only indexed column.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Doubles are declared required, so amount and amountInBaseCurrency can never hold null;
        // the JSON path rejects null for them.
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("amountInBaseCurrency", RealmFieldType.DOUBLE, false, false, true);
        // The currency is a single link to a row of the "Currency" table, stored under the column
        // name "_currency" rather than a plain value.
        builder.addPersistedLinkProperty("_currency", RealmFieldType.OBJECT, "Currency");
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, true);
        // image, member and category are the only columns declared not required; their setters
        // write null, while the setters for the other string and date columns throw on null.
        builder.addPersistedProperty("image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("member", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("subtype", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Caches the native column index of each Booking property, looked up by name from the realm
     * schema, so that getters and setters address columns by number instead of by name.
     */
    public static final class BookingColumnInfo extends ColumnInfo {
        public long idIndex;
        public long amountIndex;
        public long amountInBaseCurrencyIndex;
        public long currencyIndex;
        public long dateIndex;
        public long descriptionIndex;
        public long imageIndex;
        public long memberIndex;
        public long categoryIndex;
        public long typeIndex;
        public long subtypeIndex;
        /**
         * Largest column index in the table schema; OsObjectBuilder uses it to size its buffer in
         * copyOrUpdate.
         */
        public long maxColumnIndex;

        public BookingColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the 11 columns; each addColumnDetails call below records one
            // column's details under its name and returns its index.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Booking");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.amountInBaseCurrencyIndex = addColumnDetails("amountInBaseCurrency", "amountInBaseCurrency", objectSchemaInfo);
            this.currencyIndex = addColumnDetails("_currency", "_currency", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
            this.memberIndex = addColumnDetails("member", "member", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.subtypeIndex = addColumnDetails("subtype", "subtype", objectSchemaInfo);
            // Read from the schema, not counted from the columns above, so it reflects the table
            // as the realm stores it.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst){
            final BookingRealmProxy.BookingColumnInfo src_ = (BookingRealmProxy.BookingColumnInfo) src;
            final BookingRealmProxy.BookingColumnInfo dst_ = (BookingRealmProxy.BookingColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.amountIndex = src_.amountIndex;
            dst_.amountInBaseCurrencyIndex = src_.amountInBaseCurrencyIndex;
            dst_.currencyIndex = src_.currencyIndex;
            dst_.dateIndex = src_.dateIndex;
            dst_.descriptionIndex = src_.descriptionIndex;
            dst_.imageIndex = src_.imageIndex;
            dst_.memberIndex = src_.memberIndex;
            dst_.categoryIndex = src_.categoryIndex;
            dst_.typeIndex = src_.typeIndex;
            dst_.subtypeIndex = src_.subtypeIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    /**
     * Column indices for the row in proxyState; set together with proxyState in
     * realm$injectObjectContext, so the two always come from the same context.
     */
    public BookingColumnInfo columnInfo;

    public BookingRealmProxy() {
        // proxyState must already be non-null here, so realm$injectObjectContext has to have run
        // with the thread's object context set; callers such as copyOrUpdate set the context,
        // construct, then clear it. After this call the setters stop taking their
        // under-construction branch.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returns early once the state exists, so a second call cannot replace the row this proxy
        // is bound to.
        if(this.proxyState != null) {
            return;
        }
        // The context is a per-thread value that the caller fills just before constructing a
        // proxy; if it was not set, the row and realm copied below are whatever it last held or
        // nothing at all.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BookingColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Transaction>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // it is false when an existing row is wrapped and true when createObjectInternal is used
        // from the JSON path.
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Field names whose construction-time writes are skipped; only setCurrency consults this
        // list.
        this.proxyState.excludeFields = context.excludeFields;
    }

    // The model's getters, served by the row getters below.
    @Override public String getUuid() { return getId(); }
    @Override public double getConvertedAmount() { return getAmountInBaseCurrency(); }
    /**
     * The model-side names do not match the columns: getMemo reads the image column, getSubject
     * reads category, getTypeName reads type and getCategoryName reads subtype. The setters with
     * the same model names write those same columns.
     */
    @Override public String getMemo() { return getImage(); }
    @Override public String getMemberName() { return getMember(); }
    @Override public String getSubject() { return getCategory2(); }
    @Override public String getTypeName() { return getType3(); }
    @Override public String getCategoryName() { return getSubtype(); }

    @Override
    public String getId() {
        // Every row access in this class is preceded by checkIfValid on the owning realm, so a
        // getter on an unusable realm fails before touching the row.
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.idIndex);
    }
    @Override
    public void setUuid(String value)
    {
        // The primary key can only be written while the object is being created.
        if(!this.proxyState.underConstruction)
        {
            // The validity check runs before the exception, so a call on an unusable realm reports
            // that problem first. While under construction the call does nothing at all, since the
            // id has already been written when the row was created.
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }
    @Override
    public double getAmount() {
        this.proxyState.realm.checkIfValid();
        return (double) this.proxyState.row.getDouble(this.columnInfo.amountIndex);
    }
    @Override
    public void setAmount(double value)
    {
        // During construction the write goes through the table with a trailing true flag, whereas
        // the static insert paths pass false for the same kind of write; after construction it
        // goes through the row after a validity check.
        if(this.proxyState.underConstruction)
        {
            // With acceptDefaultValue false, any value assigned while the object is being built is
            // dropped and the row keeps what it already holds; this is the case when copyOrUpdate
            // or the JSON update path wraps an existing row.
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            row.getTable().setDouble(this.columnInfo.amountIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setDouble(this.columnInfo.amountIndex, value);
        }
    }
    @Override
    public double getAmountInBaseCurrency() {
        this.proxyState.realm.checkIfValid();
        return (double) this.proxyState.row.getDouble(this.columnInfo.amountInBaseCurrencyIndex);
    }
    @Override
    public void setConvertedAmount(double value)
    {
        // Writes the amountInBaseCurrency column, which getConvertedAmount and
        // getAmountInBaseCurrency both read.
        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            row.getTable().setDouble(this.columnInfo.amountInBaseCurrencyIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setDouble(this.columnInfo.amountInBaseCurrencyIndex, value);
        }
    }
    @Override
    public CurrencyAmount getCurrency() {
        this.proxyState.realm.checkIfValid();
        // A null link maps to a null CurrencyAmount instead of an exception.
        if (this.proxyState.row.isNullLink(this.columnInfo.currencyIndex)) {
            return null;
        }
        // Builds a managed CurrencyAmount for the linked row index with no excluded fields; each
        // call creates a new object for the same row.
        return this.proxyState.realm.get(CurrencyAmount.class, this.proxyState.row.getLink(this.columnInfo.currencyIndex), false, Collections.<String>emptyList());
    }
    @Override
    public void setCurrency(CurrencyAmount value)
    {
        if(this.proxyState.underConstruction)
        {
            // The under-construction branch has two early exits: acceptDefaultValue false, or
            // "_currency" in excludeFields. createOrUpdateUsingJsonObject adds that name when the
            // JSON carries a currency, so no construction-time currency is written before the JSON
            // value is applied.
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("_currency")) {
                return;
            }
            // An unmanaged value is copied into the Realm before it is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.proxyState.realm).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.currencyIndex);
            } else {
                // checkValidObject is called on a value that is now managed; only its row index is
                // stored in the link column.
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.currencyIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            // Outside construction an unmanaged value is not copied first; it goes to
            // checkValidObject as it is.
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.currencyIndex);
            } else {
                // The linked object's row index comes from its own proxy state, so value must be a
                // RealmObjectProxy here or the cast throws ClassCastException.
                this.proxyState.checkValidObject(value);
                this.proxyState.row.setLink(this.columnInfo.currencyIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            }
        }
    }
    @Override
    public Date getDate() {
        this.proxyState.realm.checkIfValid();
        return (java.util.Date) this.proxyState.row.getDate(this.columnInfo.dateIndex);
    }
    @Override
    public void setDate(Date value)
    {
        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            // date is a required column, so null is rejected with IllegalArgumentException in both
            // branches before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }

            row.getTable().setDate(this.columnInfo.dateIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            this.proxyState.row.setDate(this.columnInfo.dateIndex, value);
        }
    }
    @Override
    public String getDescription() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.descriptionIndex);
    }
    @Override
    public void setDescription(String value)
    {

        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            // description is required like date; null raises IllegalArgumentException and the row
            // stays unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }

            row.getTable().setString(this.columnInfo.descriptionIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.descriptionIndex, value);
        }
    }
    @Override
    public String getImage() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.imageIndex);
    }
    /**
     * Writes the image column. Null is stored as a null cell through setNull, since image is
     * declared not required.
     */
    @Override
    public void setMemo(String value)
    {

        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;


            if (value == null) {
                row.getTable().setNull(this.columnInfo.imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.imageIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.imageIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.imageIndex, value);
            }
        }
    }
    @Override
    public String getMember() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.memberIndex);
    }
    /**
     * Writes the member column; null is allowed and clears it.
     */
    @Override
    public void setMemberName(String value)
    {
        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            if (value == null) {
                row.getTable().setNull(this.columnInfo.memberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.memberIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.memberIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.memberIndex, value);
            }
        }
    }
    @Override
    public String getCategory2() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.categoryIndex);
    }
    /**
     * Writes the category column, which getSubject and getCategory2 read; null is allowed.
     */
    @Override
    public void setSubject(String value)
    {

        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;


            if (value == null) {
                row.getTable().setNull(this.columnInfo.categoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.categoryIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.categoryIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.categoryIndex, value);
            }
        }
    }
    @Override
    public String getType3() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.typeIndex);
    }
    /**
     * Writes the type column, which is required, so null throws before the row is touched.
     */
    @Override
    public void setTypeName(String value)
    {

        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            // The null check sits after the row is fetched but before any write, so a rejected
            // value leaves the row as it was.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }

            row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.typeIndex, value);
        }
    }
    @Override
    public String getSubtype() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.subtypeIndex);
    }
    /**
     * Writes the subtype column, not a column named category; getCategoryName and getSubtype read
     * it back. Null throws because the column is required.
     */
    @Override
    public void setCategoryName(String value)
    {

        if(this.proxyState.underConstruction)
        {
            if(!this.proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtype' to null.");
            }

            row.getTable().setString(this.columnInfo.subtypeIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtype' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.subtypeIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed marker instead of reading its row, which would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = AppUtils.newBuilderWith("Booking = proxy[", "{id:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.idIndex, stringBuilder, "}");

        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getDouble(columnInfo.amountIndex));
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{amountInBaseCurrency:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getDouble(columnInfo.amountInBaseCurrencyIndex));
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{_currency:");
        // The linked currency is shown only as "Currency" or "null", not by its contents;
        // getCurrency is called just to test for a link.
        AppUtils.appendAll(stringBuilder, getCurrency() != null ? "Currency" : "null", "}", ",", "{date:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getDate(columnInfo.dateIndex));
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{description:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.descriptionIndex, stringBuilder, "}");

        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // The nullable columns image, member and category go through the public getters, so a
        // missing value is printed as "null".
        AppUtils.appendAll(stringBuilder, getImage() != null ? getImage() : "null", "}", ",", "{member:");
        AppUtils.appendAll(stringBuilder, getMember() != null ? getMember() : "null", "}", ",", "{category:");
        AppUtils.appendAll(stringBuilder, getCategory2() != null ? getCategory2() : "null", "}", ",", "{type:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.typeIndex, stringBuilder, "}");

        stringBuilder.append(",");
        stringBuilder.append("{subtype:");
        proxyState.realm.checkIfValid();
        AppUtils.appendNumber(proxyState.row, columnInfo.subtypeIndex, stringBuilder, "}");

        // The builder is closed with "]" and returned; nothing here is cached, so each call reads
        // the row again.
        return stringBuilder.append("]").toString();
    }

    @Override
    public int hashCode() {
        // Hash and equality are based on where the row lives (realm file path, table name, row
        // index), not on field values, so two proxies for the same row share a hash.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for index 5 this adds 5; for index 4294967296
        // the upper half 1 is XORed in and the cast keeps 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so an unmanaged Transaction with identical field
        // values is never equal to a proxy.
        if (o == null || BookingRealmProxy.class != o.getClass()) return false;

        BookingRealmProxy aBooking = (BookingRealmProxy)o;

        String path = this.proxyState.realm.getPath();
        String otherPath = aBooking.proxyState.realm.getPath();
        // Paths are compared with null on either side allowed; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aBooking.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After realm path and table name match, the row index decides; this mirrors the three
        // inputs of hashCode.
        if (this.proxyState.row.getIndex() != aBooking.proxyState.row.getIndex()) return false;

        return true;
    }

    public static long insert(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy)object).realmGet$proxyState().realm != null &&
                ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        BookingColumnInfo columnInfo = (BookingColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.getId();
        // With a null id the lookup is skipped, rowIndex stays NO_MATCH, and the row is created
        // with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, (String)primaryKeyValue);
        }
        // insert never overwrites: a row that already holds this id raises the duplicate primary
        // key exception before anything is written.
        if (rowIndex != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        // The object is cached before its link is written, so a later insert that meets the same
        // object reuses this row index instead of creating another row.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.getAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountInBaseCurrencyIndex, rowIndex, object.getAmountInBaseCurrency(), false);

        CurrencyAmount currencyObj = object.getCurrency();
        if (currencyObj != null) {
            // A currency already inserted during this call chain is linked by its cached row
            // index; otherwise CurrencyProxy.insert writes it and returns its row.
            Long cachecurrency = cache.get(currencyObj);
            if (cachecurrency == null) {
                cachecurrency = CurrencyProxy.insert(realm, currencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyIndex, rowIndex, cachecurrency, false);
        }
        Date dateDate = object.getDate();
        if (dateDate != null) {
            // The date is stored as its millisecond value from getTime, e.g. a Date of 1000 ms is
            // written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
        }
        String realmGet$description =  ((BookingInterface) object).getDescription();
        // In insert, null fields are simply skipped and the new row keeps whatever its columns
        // start with; insertOrUpdate instead writes null so a reused row loses its old value.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$memo =  ((BookingInterface) object).getImage();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$memo, false);
        }
        String realmGet$memberName =  ((BookingInterface) object).getMember();
        if (realmGet$memberName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIndex, rowIndex, realmGet$memberName, false);
        }
        String realmGet$subject =  ((BookingInterface) object).getCategory2();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$subject, false);
        }
        String realmGet$typeName =  ((BookingInterface) object).getType3();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$typeName, false);
        }
        String realmGet$categoryName =  ((BookingInterface) object).getSubtype();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$categoryName, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except that a row found by id is reused and overwritten rather than
     * raising an exception.
     */
    public static long insertOrUpdate(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy)object).realmGet$proxyState().realm != null &&
                ((RealmObjectProxy)object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        BookingColumnInfo columnInfo = (BookingColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, (String)primaryKeyValue);
        }
        // A new row is created only when no row holds the id, including the case of a null id
        // where no lookup was done.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        }
        // Caching happens whether the row is new or reused, so a currency reached twice is written
        // once within one call chain.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, object.getAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountInBaseCurrencyIndex, rowIndex, object.getAmountInBaseCurrency(), false);

        CurrencyAmount currencyObj = object.getCurrency();
        if (currencyObj != null) {
            Long cachecurrency = cache.get(currencyObj);
            if (cachecurrency == null) {
                cachecurrency = CurrencyProxy.insertOrUpdate(realm, currencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyIndex, rowIndex, cachecurrency, false);
        } else {
            // A missing currency clears an existing link instead of leaving the old one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currencyIndex, rowIndex);
        }
        Date dateDate = object.getDate();
        if (dateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateDate.getTime(), false);
        } else {
            // Each field is written on both branches, so no value from the earlier contents of a
            // reused row survives.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$description =  ((BookingInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$memo =  ((BookingInterface) object).getImage();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$memo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
        }
        String realmGet$memberName =  ((BookingInterface) object).getMember();
        if (realmGet$memberName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIndex, rowIndex, realmGet$memberName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIndex, rowIndex, false);
        }
        String realmGet$subject =  ((BookingInterface) object).getCategory2();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$typeName =  ((BookingInterface) object).getType3();
        if (realmGet$typeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$typeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$categoryName =  ((BookingInterface) object).getSubtype();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$categoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static BookingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column info from the given schema; the lookups in its constructor happen on
        // each call.
        return new BookingColumnInfo(schemaInfo);
    }

    public static Transaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names collected here are passed to createObjectInternal; only "_currency" is ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        Transaction obj = null;
        if (update) {
            Table table = realm.schema.getTable(Transaction.class);
            long pkColumnIndex = ((BookingColumnInfo) realm.schema.getColumnInfo(Transaction.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so a JSON without "id" skips the
            // lookup, leaves obj null and reaches the missing-key exception below even when update
            // is true.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A matching row is wrapped with acceptDefaultValue false and no excluded fields, so
            // construction writes nothing and only the JSON fields below change the row.
            if (rowIndex != Table.NO_MATCH) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Transaction.class), false, Collections.<String> emptyList());
                    obj = new BookingRealmProxy();
                } finally {
                    // Clearing in finally keeps this row out of the thread's context even if
                    // construction throws, so a later proxy cannot pick it up.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding "_currency" during creation stops a construction-time currency from being
            // written; the JSON value is applied further down.
            if (json.has("_currency")) {
                excludeFields.add("_currency");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A key present with a null value creates an object with a null id; a missing
                    // key throws instead.
                    obj = (BookingRealmProxy) realm.createObjectInternal(Transaction.class, null, true, excludeFields);
                } else {
                    obj = (BookingRealmProxy) realm.createObjectInternal(Transaction.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each field is touched only when its key exists, so with update true an absent key leaves
        // the stored value untouched.
        if (json.has("amount")) {
            // amount and amountInBaseCurrency are rejected on null here rather than in their
            // setters, which take a primitive double and could not receive null.
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                ((BookingInterface) obj).setAmount((double) json.getDouble("amount"));
            }
        }
        if (json.has("amountInBaseCurrency")) {
            if (json.isNull("amountInBaseCurrency")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amountInBaseCurrency' to null.");
            } else {
                ((BookingInterface) obj).setConvertedAmount((double) json.getDouble("amountInBaseCurrency"));
            }
        }
        if (json.has("_currency")) {
            if (json.isNull("_currency")) {
                ((BookingInterface) obj).setCurrency(null);
            } else {
                // The nested currency object goes through CurrencyProxy with the same update flag,
                // and the managed result is then linked.
                CurrencyAmount currencyObj = CurrencyProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("_currency"), update);
                ((BookingInterface) obj).setCurrency(currencyObj);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((BookingInterface) obj).setDate(null);
            } else {
                Object timestamp = json.get("date");
                // A string date is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds, e.g. 86400000 becomes one day after the epoch.
                if (timestamp instanceof String) {
                    ((BookingInterface) obj).setDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((BookingInterface) obj).setDate(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("description")) {
            // Null is passed to the setter, so the required columns (date, description, type,
            // subtype) throw there and the nullable ones (image, member, category) are cleared.
            if (json.isNull("description")) {
                ((BookingInterface) obj).setDescription(null);
            } else {
                ((BookingInterface) obj).setDescription((String) json.getString("description"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((BookingInterface) obj).setMemo(null);
            } else {
                ((BookingInterface) obj).setMemo((String) json.getString("image"));
            }
        }
        if (json.has("member")) {
            if (json.isNull("member")) {
                ((BookingInterface) obj).setMemberName(null);
            } else {
                ((BookingInterface) obj).setMemberName((String) json.getString("member"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((BookingInterface) obj).setSubject(null);
            } else {
                ((BookingInterface) obj).setSubject((String) json.getString("category"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((BookingInterface) obj).setTypeName(null);
            } else {
                ((BookingInterface) obj).setTypeName((String) json.getString("type"));
            }
        }
        if (json.has("subtype")) {
            if (json.isNull("subtype")) {
                ((BookingInterface) obj).setCategoryName(null);
            } else {
                ((BookingInterface) obj).setCategoryName((String) json.getString("subtype"));
            }
        }
        // Returns the managed object whether it was found or created; with update false a new row
        // is created every time.
        return obj;
    }

    public static Transaction copyOrUpdate(Realm realm, BookingColumnInfo columnInfo, Transaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a managed object can short-circuit here; unmanaged objects and proxies without a
        // realm fall through to copying.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // A managed object from another thread is refused; one from the same thread but a
            // different realm path falls through and is copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                // An object already in this realm is returned as it is, with no write and no cache
                // entry.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied in this call chain returns its copy, so shared references
        // and cycles end here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        }

        Transaction realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Transaction.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The lookup uses the source object's id; if no row matches, canUpdate becomes false
            // and the method creates a new row even though update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with acceptDefaultValue false and cached before
                    // its fields are rewritten, so a cycle leading back to this object finds the
                    // cached proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new BookingRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object.
            Table table = realm.schema.getTable(Transaction.class);
            // The builder collects every column value, including the id and the currency link, and
            // writes them to the matching row in one step with updateExistingObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            builder.addString(columnInfo.idIndex, object.getId());
            builder.addDouble(columnInfo.amountIndex, object.getAmount());
            builder.addDouble(columnInfo.amountInBaseCurrencyIndex, object.getAmountInBaseCurrency());

            CurrencyAmount currencyObj = object.getCurrency();
            if (currencyObj == null) {
                builder.addNull(columnInfo.currencyIndex);
            } else {
                CurrencyAmount cachecurrency = (CurrencyAmount) cache.get(currencyObj);
                if (cachecurrency != null) {
                    builder.addObject(columnInfo.currencyIndex, cachecurrency);
                } else {
                    // In this branch the currency is copied with update forced to true; the create
                    // branch below passes the caller's flag instead.
                    builder.addObject(columnInfo.currencyIndex, CurrencyProxy.copyOrUpdate(realm, (CurrencyProxy.CurrencyColumnInfo) realm.schema.getColumnInfo(CurrencyAmount.class), currencyObj, true, cache, flags));
                }
            }

            builder.addDate(columnInfo.dateIndex, object.getDate());
            builder.addString(columnInfo.descriptionIndex, ((BookingInterface) object).getDescription());
            builder.addString(columnInfo.imageIndex, ((BookingInterface) object).getImage());
            builder.addString(columnInfo.memberIndex, ((BookingInterface) object).getMember());
            builder.addString(columnInfo.categoryIndex, ((BookingInterface) object).getCategory2());
            builder.addString(columnInfo.typeIndex, ((BookingInterface) object).getType3());
            builder.addString(columnInfo.subtypeIndex, ((BookingInterface) object).getSubtype());

            // Returns the proxy made before the builder ran; it reads the row live, so it shows
            // the values just written.
            builder.updateExistingObject();
            return realmObject;
        }

        // Checks the cache again just before creating a row, so an object already copied is not
        // inserted twice.
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (Transaction) cachedCopy;
        }

        Table table = realm.schema.getTable(Transaction.class);
        // Only plain values go into the builder before creation; the link is set afterwards
        // through the proxy's setter.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields.
        builder.addString(columnInfo.idIndex, object.getId());
        builder.addDouble(columnInfo.amountIndex, object.getAmount());
        builder.addDouble(columnInfo.amountInBaseCurrencyIndex, object.getAmountInBaseCurrency());
        builder.addDate(columnInfo.dateIndex, object.getDate());
        builder.addString(columnInfo.descriptionIndex, ((BookingInterface) object).getDescription());
        builder.addString(columnInfo.imageIndex, ((BookingInterface) object).getImage());
        builder.addString(columnInfo.memberIndex, ((BookingInterface) object).getMember());
        builder.addString(columnInfo.categoryIndex, ((BookingInterface) object).getCategory2());
        builder.addString(columnInfo.typeIndex, ((BookingInterface) object).getType3());
        builder.addString(columnInfo.subtypeIndex, ((BookingInterface) object).getSubtype());

        // Create the underlying object and cache it before setting any object references.
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The context is set only long enough to construct the proxy and cleared straight after,
        // so later constructions on this thread do not reuse this row.
        BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(Transaction.class);
        contextData.set(realm, row, rowColumnInfo, false, Collections.<String> emptyList());
        BookingRealmProxy realmObjectCopy = new BookingRealmProxy();
        contextData.clear();
        // Caching the copy before the currency is copied lets a currency that leads back to this
        // booking resolve to this copy instead of recursing again.
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects.
        CurrencyAmount currencyObj = object.getCurrency();
        // These setter calls happen after construction has finished, so they write straight to the
        // row rather than going through the construction-time checks.
        if (currencyObj == null) {
            realmObjectCopy.setCurrency(null);
        } else {
            CurrencyAmount cachecurrency = (CurrencyAmount) cache.get(currencyObj);
            if (cachecurrency != null) {
                realmObjectCopy.setCurrency(cachecurrency);
            } else {
                // The currency is copied or updated first and the managed result is then linked
                // through setCurrency.
                realmObjectCopy.setCurrency(CurrencyProxy.copyOrUpdate(realm, (CurrencyProxy.CurrencyColumnInfo) realm.schema.getColumnInfo(CurrencyAmount.class), currencyObj, update, cache, flags));
            }
        }

        // Returns the proxy bound to the newly created row, which is also the value now cached for
        // the source object.
        return realmObjectCopy;
    }

}
