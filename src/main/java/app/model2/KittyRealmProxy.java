/*
 * Maps Project objects onto rows of a Realm table named "Kitty" and reads them back. Each proxy
 * instance is bound to one row: realm$injectObjectContext takes the Realm, the row and the column
 * indices from the thread's object context, and every getter and setter then reads or writes that
 * row through the indices held in KittyColumnInfo. The static methods fill rows from outside in
 * different ways: createOrUpdateUsingJsonObject from JSON, copyOrUpdate from a Project object
 * through OsObjectBuilder, and insert and insertOrUpdate by writing straight to the native table.
 * Linked currency and booking rows are handled by calling the matching static methods of
 * CurrencyProxy and BookingRealmProxy. A cache map is shared through those calls, so an object met
 * twice in one pass resolves to a single row.
 */
package app.model2;

import io.realm.*;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ledger.types.CurrencyAmount;
import app.ledger.types.Project;
import app.ledger.types.Transaction;

/**
 * Stands in for a Project that is backed by a row. The static methods cast any Project they
 * receive to KittyRealmInterface to read its fields, so a Project passed to them must implement
 * that interface or the cast throws ClassCastException.
 */
public class KittyRealmProxy extends Project
    implements RealmObjectProxy, KittyRealmInterface {

    /**
     * Holds the column index of each persisted property in the "Kitty" table. The indices are
     * resolved once from the schema, so the accessors can address columns by number instead of by
     * name on every call.
     */
    public static final class KittyColumnInfo extends ColumnInfo {

        public long idColumn;
        public long nameColumn;
        public long currencyColumn;
        public long membersColumn;
        public long categoriesColumn;
        public long bookingsColumn;
        public long lastUploadColumn;
        /**
         * Passed to each OsObjectBuilder in copyOrUpdate as the column bound for the values it
         * collects.
         */
        public long maxColumnIndex;

        public KittyColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven columns, one for each addColumnDetails call below, so this count has to change
            // whenever a column is added or removed.
            super(7, true);
            // The object schema is looked up under the name "Kitty", which is the same name the
            // static block registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Kitty");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.currencyColumn = addColumnDetails("_currency", "_currency", objectSchemaInfo);
            this.membersColumn = addColumnDetails("members", "members", objectSchemaInfo);
            this.categoriesColumn = addColumnDetails("categories", "categories", objectSchemaInfo);
            this.bookingsColumn = addColumnDetails("bookings", "bookings", objectSchemaInfo);
            this.lastUploadColumn = addColumnDetails("lastUpload", "lastUpload", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KittyColumnInfo src = (KittyColumnInfo) rawSrc;
            final KittyColumnInfo dst = (KittyColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.currencyColumn = src.currencyColumn;
            dst.membersColumn = src.membersColumn;
            dst.categoriesColumn = src.categoriesColumn;
            dst.bookingsColumn = src.bookingsColumn;
            dst.lastUploadColumn = src.lastUploadColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Describes the table this proxy expects: seven properties with their types, links and
     * nullability, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Resolved column indices for the row this proxy is bound to. They are filled by
     * realm$injectObjectContext, and every accessor relies on them.
     */
    public KittyColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the Realm, the row and the
     * construction flags that every accessor checks.
     */
    public ProxyState<Project> proxyState;
    /**
     * Cached wrapper over the members list column. It stays null until getMembers first runs, and
     * after that the same RealmList is returned each time.
     */
    public RealmList<String> members2;
    public RealmList<String> categories2;
    /**
     * Cached wrapper over the bookings link list, created lazily by getBookings in the same way as
     * members2 and categories2.
     */
    public RealmList<Transaction> bookings;

    static {
        // Declares seven persisted properties and no computed ones, which matches the seven
        // columns that KittyColumnInfo resolves.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Kitty", 7, 0);
        // id is a string primary key that is indexed and required; every static method below looks
        // rows up by this column with findFirstString.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // name is required, which is why both paths of setName reject null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        // _currency is a single link into the "Currency" table, while bookings further down is a
        // list of links into the "Booking" table.
        builder.addPersistedLinkProperty("_currency", RealmFieldType.OBJECT, "Currency");
        // members and categories are lists of plain strings, and the setters and insert methods
        // store null elements in them through addNull.
        builder.addPersistedValueListProperty("members", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("categories", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("bookings", RealmFieldType.LIST, "Booking");
        // lastUpload is the one optional column, so setLastUpload and insertOrUpdate can store
        // null in it.
        builder.addPersistedProperty("lastUpload", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Calling proxyState here only works if proxyState is already set by the time this body runs,
     * and realm$injectObjectContext is what sets it. For that reason, every construction in this
     * file fills BaseRealm.objectContext first and clears it afterwards.
     */
    public KittyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KittyColumnInfo) context.columnInfo;

        proxyState = new ProxyState<Project>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.setAcceptDefaultValue$realm(context.acceptDefaultValue);
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public RealmList<String> getCategories() {
        proxyState.realm.checkIfValid();
        if (categories2 != null) {
            return categories2;
        }
        OsList osList = proxyState.row.getValueList(columnInfo.categoriesColumn, RealmFieldType.STRING_LIST);
        categories2 = new RealmList<String>(String.class, osList, proxyState.realm);
        return categories2;
    }

    @Override
    public void setCategories(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("categories")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.categoriesColumn, RealmFieldType.STRING_LIST);
        // The stored list is always emptied first, so a null value leaves it empty and a non-null
        // value replaces the contents instead of appending to them. For example, a stored [a, b]
        // set to [c, null] becomes [c, null], with the null element written through addNull.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public RealmList<String> getMembers() {
        proxyState.realm.checkIfValid();
        if (members2 != null) {
            return members2;
        }
        OsList osList = proxyState.row.getValueList(columnInfo.membersColumn, RealmFieldType.STRING_LIST);
        members2 = new RealmList<String>(String.class, osList, proxyState.realm);
        return members2;
    }

    @Override
    public void setMembers(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("members")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.membersColumn, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumn);
    }

    @Override
    public void setId(String value) {
        if (proxyState.underConstruction) {
            return;
        }
        // Primary key can only be set during creation
        proxyState.realm.checkIfValid();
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
    public CurrencyAmount getCurrency() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.currencyColumn)) {
            return null;
        }
        return proxyState.realm.get(CurrencyAmount.class, proxyState.row.getLink(columnInfo.currencyColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void setCurrency(CurrencyAmount value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("_currency")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // The cast requires this proxy's Realm to be a Realm instance; otherwise a
                // ClassCastException is thrown before any write happens.
                value = ((Realm) proxyState.realm).copyToRealm((CurrencyAmount) value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.currencyColumn);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.currencyColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.currencyColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.currencyColumn, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    @Override
    public RealmList<Transaction> getBookings() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (bookings != null) {
            return bookings;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.bookingsColumn);
            bookings = new RealmList<Transaction>(Transaction.class, osList, proxyState.realm);
            return bookings;
        }
    }

    @Override
    public void setBookings(RealmList<Transaction> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("bookings")) {
                return;
            }
            // Builds a new list in which each unmanaged Transaction is replaced by its managed
            // copy, while managed and null items are kept as they are. The caller's list is left
            // untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Transaction> original = value;
                value = new RealmList<Transaction>();
                for (Transaction item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.bookingsColumn);
        // When the sizes match, each slot is overwritten in place; otherwise the stored list is
        // cleared and rebuilt. For example, with three stored links and three given, the method
        // makes three setRow calls. With two given, it makes one removeAll and then two addRow
        // calls. A null value clears the list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths we're able to just update the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                // Every item must pass checkValidObject before its row index is read, so an item
                // that fails validation throws partway through and leaves the earlier slots
                // already written.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Otherwise we first clear the list and then add back any elements still remaining.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    @Override
    public Date getLastUpload() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.lastUploadColumn)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.lastUploadColumn);
    }

    public void setLastUpload(Date value) {
        // Like setName, this ignores excludeFields during construction. Null clears the column in
        // both paths, and a non-null Date is stored through setDate.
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
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastUploadColumn);
        } else {
            proxyState.row.setDate(columnInfo.lastUploadColumn, value);
        }
    }

    /**
     * Builds the column-index table for this class from the current schema. The constructor throws
     * nothing here; it simply resolves the seven indices.
     */
    public static KittyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KittyColumnInfo(schemaInfo);
    }

    public static Project createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the four fields that can end up listed below: _currency, members, categories
        // and bookings.
        final List<String> excludeFields = new ArrayList<String>(4);
        Project obj = null;
        if (update) {
            Table table = realm.schema.getTable(Project.class);
            RealmSchema realmSchema = realm.schema;
            realmSchema.checkIndices();
            KittyColumnInfo columnInfo = (KittyColumnInfo) realmSchema.columnIndices.getColumnInfo(Project.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = Table.NO_MATCH;
            // A null JSON id skips the lookup, so rowIndex stays NO_MATCH and the code falls
            // through to creating a new row.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
                try {
                    final UncheckedRow uncheckedRow = table.getUncheckedRow(rowIndex);
                    RealmSchema realmSchema2 = realm.schema;
                    realmSchema2.checkIndices();
                    final ColumnInfo columnInfo2 = realmSchema2.columnIndices.getColumnInfo(Project.class);
                    final List<String> excludeFields2 = Collections.emptyList();
                    contextData.realm = realm;
                    contextData.row = uncheckedRow;
                    contextData.columnInfo = columnInfo2;
                    // acceptDefaultValue is set to false so that binding to an existing row
                    // applies no defaults; only the JSON keys below change it.
                    contextData.acceptDefaultValue = false;
                    contextData.excludeFields = excludeFields2;
                    obj = new KittyRealmProxy();
                } finally {
                    // The context is cleared in finally so that the next proxy built on this
                    // thread does not pick up this row if construction throws.
                    contextData.clear();
                }
            }
        }
        if (obj == null) {
            // Fields present in the JSON are excluded from defaults during creation, because they
            // are set explicitly further down. Fields absent from the JSON keep their defaults.
            if (json.has("_currency")) {
                excludeFields.add("_currency");
            }
            if (json.has("members")) {
                excludeFields.add("members");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            if (json.has("bookings")) {
                excludeFields.add("bookings");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (KittyRealmProxy) realm.createObjectInternal(Project.class,null,true,excludeFields);
                } else {
                    obj = (KittyRealmProxy) realm.createObjectInternal(Project.class,json.getString("id"),true,excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final KittyRealmInterface objProxy = (KittyRealmInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                // A JSON null for name reaches setName(null), which throws
                // IllegalArgumentException because the column is required.
                objProxy.setName(null);
            } else {
                objProxy.setName((String) json.getString("name"));
            }
        }
        if (json.has("_currency")) {
            if (json.isNull("_currency")) {
                objProxy.setCurrency(null);
            } else {
                // The nested object goes through the currency proxy with the same update flag, so
                // the nested object is found or created in the same way as this one before the
                // link is set.
                CurrencyAmount _currencyObj = CurrencyProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("_currency"), update);
                objProxy.setCurrency(_currencyObj);
            }
        }
        // members and categories are passed to ProxyUtils together with their JSON key whether or
        // not the key is present, and neither is guarded by json.has here.
        RealmList<String> membersList = objProxy.getMembers();
        ProxyUtils.setRealmListWithJsonObject(membersList, json, "members");
        RealmList<String> categoriesList = objProxy.getCategories();
        ProxyUtils.setRealmListWithJsonObject(categoriesList, json, "categories");
        if (json.has("bookings")) {
            if (json.isNull("bookings")) {
                objProxy.setBookings(null);
            } else {
                // The existing links are cleared and each array element is then created or updated
                // and appended in array order. Every element must be a JSON object, or
                // getJSONObject throws JSONException partway through, after some bookings have
                // already been added.
                objProxy.getBookings().clear();
                JSONArray array = json.getJSONArray("bookings");
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    Transaction itemObj = BookingRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.getBookings().add(itemObj);
                }
            }
        }
        if (json.has("lastUpload")) {
            if (json.isNull("lastUpload")) {
                objProxy.setLastUpload(null);
            } else {
                Object timestamp = json.get("lastUpload");
                // A string is parsed by JsonUtils.stringToDate, and anything else is read as a
                // long count of milliseconds. For example, 1500000000000 becomes new
                // Date(1500000000000L).
                if (timestamp instanceof String) {
                    objProxy.setLastUpload(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.setLastUpload(new Date(json.getLong("lastUpload")));
                }
            }
        }
        return obj;
    }

    /**
     * Returns a Project managed by this Realm for the given object, either by rewriting an
     * existing row with a matching id or by creating a new row. The cache maps source objects to
     * their managed results for the whole copy, so shared or cyclic references to this object or
     * to its nested objects are copied only once.
     */
    public static Project copyOrUpdate(Realm realm, KittyColumnInfo columnInfo, Project object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // An object managed by a Realm on another thread is rejected outright. One that
            // already belongs to a Realm file at the same canonical path is returned unchanged
            // without any copying.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this object has already been copied earlier in the same pass, the earlier result is
        // returned, which stops cycles from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Project) cachedRealmObject;
        }

        Project realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Project.class);
            long pkColumnIndex = columnInfo.idColumn;
            // Without a matching id, the method falls back to creating a new row even though an
            // update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, ((KittyRealmInterface) object).getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    final UncheckedRow r = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.<String>emptyList();
                    objectContext.set(realm, r, columnInfo, false, excludeFields);
                    realmObject = new KittyRealmProxy();
                    // The proxy for the existing row goes into the cache before any field is
                    // written, so nested objects that refer back to this Project resolve to this
                    // row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        KittyRealmInterface realmObjectSource = (KittyRealmInterface) object;
        if (canUpdate) {
            // Write all fields of the source onto the existing row
            Table table = realm.schema.getTable(Project.class);
            // Every field of the source is collected in the builder and then written to the
            // existing row in one updateExistingObject call, including the id that was just
            // matched.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.idColumn, realmObjectSource.getId());
            builder.addString(columnInfo.nameColumn, realmObjectSource.getName());

            CurrencyAmount _currencyObj = realmObjectSource.getCurrency();
            if (_currencyObj == null) {
                builder.addNull(columnInfo.currencyColumn);
            } else {
                CurrencyAmount cache_currency = (CurrencyAmount) cache.get(_currencyObj);
                if (cache_currency != null) {
                    builder.addObject(columnInfo.currencyColumn, cache_currency);
                } else {
                    // Nested currency and bookings objects are copied with update set to true on
                    // this path, so rows with matching keys are rewritten rather than duplicated.
                    builder.addObject(columnInfo.currencyColumn, CurrencyProxy.copyOrUpdate(realm, (CurrencyProxy.CurrencyColumnInfo) realm.schema.getColumnInfo(CurrencyAmount.class), _currencyObj, true, cache, flags));
                }
            }

            builder.addStringList(columnInfo.membersColumn, realmObjectSource.getMembers());
            builder.addStringList(columnInfo.categoriesColumn, realmObjectSource.getCategories());

            RealmList<Transaction> bookingsList = realmObjectSource.getBookings();
            if (bookingsList != null) {
                RealmList<Transaction> bookingsManagedCopy = new RealmList<Transaction>();
                for (int i = 0; i < bookingsList.size(); i++) {
                    Transaction bookingsItem = bookingsList.get(i);
                    Transaction cacheBookings = (Transaction) cache.get(bookingsItem);
                    if (cacheBookings != null) {
                        bookingsManagedCopy.add(cacheBookings);
                    } else {
                        bookingsManagedCopy.add(BookingRealmProxy.copyOrUpdate(realm, (BookingRealmProxy.BookingColumnInfo) realm.schema.getColumnInfo(Transaction.class), bookingsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.bookingsColumn, bookingsManagedCopy);
            } else {
                // A null bookings list on the source is written as an empty list, which clears any
                // links the existing row had.
                builder.addObjectList(columnInfo.bookingsColumn, new RealmList<Transaction>());
            }

            builder.addDate(columnInfo.lastUploadColumn, realmObjectSource.getLastUpload());
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Project) cachedCopy;
            } else {
                Table table = realm.schema.getTable(Project.class);
                // Scalar fields and string lists are written when the row is created. The links
                // are set only after the new proxy exists and is cached, because linked objects
                // may need to find this row in the cache.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.addString(columnInfo.idColumn, realmObjectSource.getId());
                builder.addString(columnInfo.nameColumn, realmObjectSource.getName());
                builder.addStringList(columnInfo.membersColumn, realmObjectSource.getMembers());
                builder.addStringList(columnInfo.categoriesColumn, realmObjectSource.getCategories());
                builder.addDate(columnInfo.lastUploadColumn, realmObjectSource.getLastUpload());
                UncheckedRow row = builder.createNewObject();

                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Project.class), false, Collections.<String>emptyList());
                KittyRealmProxy realmObjectCopy = new KittyRealmProxy();
                newObjectContext.clear();
                // This proxy is cached before its links are copied, for the same reason as in the
                // update path.
                cache.put(object, realmObjectCopy);

                CurrencyAmount _currencyObj = realmObjectSource.getCurrency();
                if (_currencyObj == null) {
                    realmObjectCopy.setCurrency(null);
                } else {
                    CurrencyAmount cache_currency = (CurrencyAmount) cache.get(_currencyObj);
                    if (cache_currency != null) {
                        realmObjectCopy.setCurrency(cache_currency);
                    } else {
                        // Here the caller's update flag is passed on unchanged, so nested objects
                        // are created or updated under the same choice that was made for this one.
                        realmObjectCopy.setCurrency(CurrencyProxy.copyOrUpdate(realm, (CurrencyProxy.CurrencyColumnInfo) realm.schema.getColumnInfo(CurrencyAmount.class), _currencyObj, update, cache, flags));
                    }
                }

                RealmList<Transaction> bookingsList = realmObjectSource.getBookings();
                if (bookingsList != null) {
                    RealmList<Transaction> bookingsRealmList = realmObjectCopy.getBookings();
                    // The new row's bookings list is cleared first, and the copied items are then
                    // appended in source order.
                    bookingsRealmList.clear();
                    for (int i = 0; i < bookingsList.size(); i++) {
                        Transaction bookingsItem = bookingsList.get(i);
                        Transaction cacheBookings = (Transaction) cache.get(bookingsItem);
                        if (cacheBookings != null) {
                            bookingsRealmList.add(cacheBookings);
                        } else {
                            bookingsRealmList.add(BookingRealmProxy.copyOrUpdate(realm, (BookingRealmProxy.BookingColumnInfo) realm.schema.getColumnInfo(Transaction.class), bookingsItem, update, cache, flags));
                        }
                    }
                }
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Writes the object as a new row straight into the native table and returns its row index. An
     * object already managed by a Realm file at the same canonical path is not written again; only
     * its row index is returned.
     */
    public static long insert(Realm realm, Project object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Project.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        KittyColumnInfo columnInfo = (KittyColumnInfo) realmSchema.columnIndices.getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((KittyRealmInterface) object).getId();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup and is used as the key of the new row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex != Table.NO_MATCH) {
            // An id that already exists throws a duplicate-key error, unlike insertOrUpdate, which
            // reuses the existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        // The row index is cached before nested objects are inserted, so a booking or currency
        // that links back to this Project reuses this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((KittyRealmInterface) object).getName();
        // Only non-null values are written here. A null name or date leaves the new row's value as
        // created, and a null currency leaves the link empty.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        CurrencyAmount _currencyObj = ((KittyRealmInterface) object).getCurrency();
        if (_currencyObj != null) {
            Long cache_currency = cache.get(_currencyObj);
            if (cache_currency == null) {
                cache_currency = CurrencyProxy.insert(realm, _currencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyColumn, rowIndex, cache_currency, false);
        }
        RealmList<String> membersList = ((KittyRealmInterface) object).getMembers();
        if (membersList != null) {
            // The lists are appended without being cleared first, because the row has just been
            // created.
            OsList membersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersColumn);
            for (String membersItem : membersList) {
                if (membersItem == null) {
                    membersOsList.addNull();
                } else {
                    membersOsList.addString(membersItem);
                }
            }
        }

        RealmList<String> categoriesList = ((KittyRealmInterface) object).getCategories();
        if (categoriesList != null) {
            OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
            for (String categoriesItem : categoriesList) {
                if (categoriesItem == null) {
                    categoriesOsList.addNull();
                } else {
                    categoriesOsList.addString(categoriesItem);
                }
            }
        }

        RealmList<Transaction> bookingsList = ((KittyRealmInterface) object).getBookings();
        if (bookingsList != null) {
            OsList bookingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bookingsColumn);
            for (Transaction bookingsItem : bookingsList) {
                // A booking already inserted in this pass reuses its cached row index; otherwise
                // it is inserted recursively and its index is stored.
                Long cacheItemIndexbookings = cache.get(bookingsItem);
                if (cacheItemIndexbookings == null) {
                    cacheItemIndexbookings = BookingRealmProxy.insert(realm, bookingsItem, cache);
                }
                bookingsOsList.addRow(cacheItemIndexbookings);
            }
        }

        Date realmGet$lastUpload = ((KittyRealmInterface) object).getLastUpload();
        if (realmGet$lastUpload != null) {
            // The Date is stored as its millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUploadColumn, rowIndex, realmGet$lastUpload.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Works like insert, except that a row with a matching id is reused instead of rejected, and
     * every column is overwritten: null values explicitly clear the name, the currency link and
     * the date, and the string lists are emptied before they are refilled.
     */
    public static long insertOrUpdate(Realm realm, Project object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Project.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        KittyColumnInfo columnInfo = (KittyColumnInfo) realmSchema.columnIndices.getColumnInfo(Project.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((KittyRealmInterface) object).getId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing row, or a null id, leads to a new row created with that key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((KittyRealmInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        CurrencyAmount _currencyObj = ((KittyRealmInterface) object).getCurrency();
        if (_currencyObj != null) {
            Long cache_currency = cache.get(_currencyObj);
            if (cache_currency == null) {
                cache_currency = CurrencyProxy.insertOrUpdate(realm, _currencyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currencyColumn, rowIndex, cache_currency, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currencyColumn, rowIndex);
        }
        // The string lists are always emptied first, so a null source list leaves the stored list
        // empty.
        OsList membersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersColumn);
        membersOsList.removeAll();
        RealmList<String> membersList = ((KittyRealmInterface) object).getMembers();
        if (membersList != null) {
            for (String membersItem : membersList) {
                if (membersItem == null) {
                    membersOsList.addNull();
                } else {
                    membersOsList.addString(membersItem);
                }
            }
        }

        OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
        categoriesOsList.removeAll();
        RealmList<String> categoriesList = ((KittyRealmInterface) object).getCategories();
        if (categoriesList != null) {
            for (String categoriesItem : categoriesList) {
                if (categoriesItem == null) {
                    categoriesOsList.addNull();
                } else {
                    categoriesOsList.addString(categoriesItem);
                }
            }
        }

        OsList bookingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bookingsColumn);
        RealmList<Transaction> bookingsList = ((KittyRealmInterface) object).getBookings();
        // This follows the same rule as setBookings: equal sizes are overwritten slot by slot, and
        // any other size means a clear and rebuild. For example, with four stored links and four
        // given, the method makes four setRow calls. With a null list, the stored links are
        // removed and nothing is added.
        if (bookingsList != null && bookingsList.size() == bookingsOsList.size()) {
            // For lists of equal lengths we're able to just update the list.
            int objectCount = bookingsList.size();
            for (int i = 0; i < objectCount; i++) {
                Transaction bookingsItem = bookingsList.get(i);
                Long cacheItemIndexbookings = cache.get(bookingsItem);
                if (cacheItemIndexbookings == null) {
                    cacheItemIndexbookings = BookingRealmProxy.insertOrUpdate(realm, bookingsItem, cache);
                }
                bookingsOsList.setRow(i, cacheItemIndexbookings);
            }
        } else {
            // Otherwise we first clear the list and then add back any elements still remaining.
            bookingsOsList.removeAll();
            if (bookingsList != null) {
                for (Transaction bookingsItem : bookingsList) {
                    Long cacheItemIndexbookings = cache.get(bookingsItem);
                    if (cacheItemIndexbookings == null) {
                        cacheItemIndexbookings = BookingRealmProxy.insertOrUpdate(realm, bookingsItem, cache);
                    }
                    bookingsOsList.addRow(cacheItemIndexbookings);
                }
            }
        }

        Date realmGet$lastUpload = ((KittyRealmInterface) object).getLastUpload();
        if (realmGet$lastUpload != null) {
            // A non-null date is stored as milliseconds, and a null date clears the column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUploadColumn, rowIndex, realmGet$lastUpload.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUploadColumn, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Kitty = proxy[");
        {
            stringBuilder.append("{id:");
            proxyState.realm.checkIfValid();
            stringBuilder.append(proxyState.row.getString(columnInfo.idColumn));
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            proxyState.realm.checkIfValid();
            stringBuilder.append(proxyState.row.getString(columnInfo.nameColumn));
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_currency:");
            stringBuilder.append(getCurrency() != null ? "Currency" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{members:");
            stringBuilder.append("RealmList<String>[").append(getMembers().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{categories:");
            stringBuilder.append("RealmList<String>[").append(getCategories().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{bookings:");
            stringBuilder.append("RealmList<Booking>[").append(getBookings().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{lastUpload:");
            // getLastUpload is called twice, and each call reads the row again.
            stringBuilder.append(getLastUpload() != null ? getLastUpload() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. For
        // example, row 5 contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so a plain Project or any other
        // subclass is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        KittyRealmProxy aKitty = (KittyRealmProxy)o;

        String realmName = proxyState.realm.configuration.canonicalPath;
        String otherRealmName = aKitty.proxyState.realm.configuration.canonicalPath;
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aKitty.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aKitty.proxyState.row.getIndex()) return false;

        return true;
    }

}
