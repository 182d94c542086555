/*
 * Maps a Customer model object onto a row of the Realm table named "Address", which has 19
 * persisted columns: fifteen required strings with id as primary key, two link lists to Offer and
 * Contract, and two nullable dates. The static block declares the schema the proxy expects, and
 * AddressColumnInfo resolves each property name to its column key in the open schema. Each
 * accessor reads or writes the live row held in proxyState, which realm$injectObjectContext fills
 * from the per-thread BaseRealm.objectContext. The static entry points copyOrUpdate, insert,
 * insertOrUpdate and createOrUpdateUsingJsonObject move data from a plain object or from JSON into
 * a row, recursing into OfferRealmProxy and ContractRealmProxy for list elements. The copy and
 * insert methods pass along a cache keyed by source object, so each linked object is written once.
 * Methods that wrap a row fill the thread context, construct a proxy and then clear the context,
 * and the constructor relies on that order.
 */
package e.b;

import io.realm.*;

import app.booking.model.Customer;
import app.booking.model.Contract;
import app.booking.model.Offer;
import app.model.realm.support.AppUtils;
import app.model2.ContractRealmProxy;
import app.model2.AddressRealmProxyInterface;
import app.model2.OfferRealmProxy;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Customer whose overridden accessors store nothing in Customer's own fields:
 * every value lives in the row, apart from the two cached list wrappers declared below.
 */
public class fa extends Customer
        implements RealmObjectProxy, AddressRealmProxyInterface {

    /**
     * Holds the column key of each Address property, looked up by name in the schema that is
     * actually open, so the accessors never depend on column order. The 19 passed to super is the
     * number of properties registered in the constructor, and true makes the holder mutable so
     * that copy can overwrite its keys.
     */
    public static final class AddressColumnInfo extends ColumnInfo {
        /**
         * Column key of id, the primary key; createOrUpdateUsingJsonObject, copyOrUpdate, insert
         * and insertOrUpdate all use it to find an existing row.
         */
        public long f;
        /**
         * g through t hold, in this order, the keys of userAuth, customerNumber, title,
         * salutation, firstName, lastName, company, street, country, postCode, city, ml_username,
         * ml_password and ml_userauth, exactly as the constructor assigns them.
         */
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        /**
         * Key of the offers link list; it is always read through an OsList rather than as a scalar
         * cell.
         */
        public long u;
        /**
         * Key of the contracts link list, handled the same way as u.
         */
        public long v;
        /**
         * w and x are the keys of the two nullable date columns, lastOffersUpdate and
         * lastContractsUpdate.
         */
        public long w;
        public long x;
        /**
         * Not a property key: this is the schema's highest column index, which copyOrUpdate passes
         * to each OsObjectBuilder it creates.
         */
        public long e;

        /**
         * The first argument of addColumnDetails is the Java field name and the second is the
         * column name; here they are the same for every property, so a column renamed in the
         * schema would need only the second argument changed.
         */
        public AddressColumnInfo(OsSchemaInfo schemaInfo) {
            super(19, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Address");
            this.f = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.g = this.addColumnDetails("userAuth", "userAuth", objectSchemaInfo);
            this.h = this.addColumnDetails("customerNumber", "customerNumber", objectSchemaInfo);
            this.i = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.j = this.addColumnDetails("salutation", "salutation", objectSchemaInfo);
            this.k = this.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.l = this.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.m = this.addColumnDetails("company", "company", objectSchemaInfo);
            this.n = this.addColumnDetails("street", "street", objectSchemaInfo);
            this.o = this.addColumnDetails("country", "country", objectSchemaInfo);
            this.p = this.addColumnDetails("postCode", "postCode", objectSchemaInfo);
            this.q = this.addColumnDetails("city", "city", objectSchemaInfo);
            this.r = this.addColumnDetails("ml_username", "ml_username", objectSchemaInfo);
            this.s = this.addColumnDetails("ml_password", "ml_password", objectSchemaInfo);
            this.t = this.addColumnDetails("ml_userauth", "ml_userauth", objectSchemaInfo);
            this.u = this.addColumnDetails("offers", "offers", objectSchemaInfo);
            this.v = this.addColumnDetails("contracts", "contracts", objectSchemaInfo);
            this.w = this.addColumnDetails("lastOffersUpdate", "lastOffersUpdate", objectSchemaInfo);
            this.x = this.addColumnDetails("lastContractsUpdate", "lastContractsUpdate", objectSchemaInfo);
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all 20 fields, the 19 property keys and e. A field added to this class but left
         * out here would keep its old value in dst.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AddressColumnInfo src = (AddressColumnInfo) rawSrc;
            AddressColumnInfo dst = (AddressColumnInfo) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.e = src.e;
        }
    }

    /**
     * Schema description built once in the static block and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for the row in proxyState; assigned together with proxyState in
     * realm$injectObjectContext.
     */
    public AddressColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this managed instance. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<Customer> proxyState;
    /**
     * Live wrapper over the offers OsList, created on the first realmGet$offers call and returned
     * by every later call.
     */
    public RealmList<Offer> offersRealmList;
    /**
     * Same lazy wrapper for the contracts list, created by realmGet$contracts.
     */
    public RealmList<Contract> contractsRealmList;

    static {
        // Declares class "Address" with 19 persisted and 0 computed properties; the first count
        // must match the number of add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Address", 19, 0);
        // The three flags are primary key, indexed and required. id is all three, while each
        // string below is required but neither key nor indexed, which is why their setters refuse
        // null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("userAuth", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("customerNumber", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("salutation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("company", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("street", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("postCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("ml_username", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("ml_password", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("ml_userauth", RealmFieldType.STRING, false, false, true);
        // Link lists name their target class instead of taking flags: offers points at Offer rows
        // and contracts at Contract rows.
        builder.addPersistedLinkProperty("offers", RealmFieldType.LIST, "Offer");
        builder.addPersistedLinkProperty("contracts", RealmFieldType.LIST, "Contract");
        // The two dates are the only scalar columns that are not required (last flag false), so
        // their setters store null instead of throwing.
        builder.addPersistedProperty("lastOffersUpdate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("lastContractsUpdate", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * This constructor only marks construction as finished, so proxyState must already be non-null
     * when it runs. Every caller in this class fills BaseRealm.objectContext with a realm, row and
     * column info right before calling new fa(), so realm$injectObjectContext has something to
     * bind.
     */
    public fa() {
        // After this call the setters leave their underConstruction branch and write straight to
        // the row.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a new holder on each call, with keys resolved against the given schema.
     */
    public static AddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddressColumnInfo(schemaInfo);
    }

    /**
     * There are three cases. After construction, the realm is checked and the value is written at
     * once. During construction, it is written as a default only when acceptDefaultValue is set.
     * Otherwise the call does nothing. In both writing cases null throws IllegalArgumentException,
     * because userAuth is a required column.
     */
    @Override
    public void realmSet$userAuth(String value) {
        if (!this.proxyState.underConstruction) {
            // checkIfValid throws when the realm is closed or used from a thread other than its
            // own, before any row access.
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userAuth' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.g, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userAuth' to null.");
            } else {
                // The trailing true marks this as a default value, written through the table
                // because the object is still being built.
                row.getTable().setString(this.columnInfo.g, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads column g on every call; nothing is held in the Java object.
     */
    @Override
    public String realmGet$userAuth() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.g);
    }

    /**
     * The primary key is fixed when the row is created. Any call after construction therefore
     * throws RealmException, and a call during construction is ignored whatever its value, because
     * the key was already passed to row creation.
     */
    @Override
    public void realmSet$id(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads column f, the primary key set when the row was created.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.f);
    }

    /**
     * Writes column h (customerNumber) under the same construction and null rules as
     * realmSet$userAuth.
     */
    @Override
    public void realmSet$customerNumber(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customerNumber' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.h, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customerNumber' to null.");
            } else {
                row.getTable().setString(this.columnInfo.h, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads column h straight from the row.
     */
    @Override
    public String realmGet$customerNumber() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.h);
    }

    /**
     * Writes title through column i; null still throws, both after construction and when given as
     * a default.
     */
    @Override
    public void realmSet$title(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.i, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                row.getTable().setString(this.columnInfo.i, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$title() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.i);
    }

    /**
     * Writes salutation through column j; during construction the value is written only when
     * acceptDefaultValue is set.
     */
    @Override
    public void realmSet$salutation(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.j, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salutation' to null.");
            } else {
                row.getTable().setString(this.columnInfo.j, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$salutation() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.j);
    }

    /**
     * Writes firstName through column k, following the three-way pattern of realmSet$userAuth.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.k, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            } else {
                row.getTable().setString(this.columnInfo.k, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$firstName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.k);
    }

    /**
     * Writes lastName through column l; null is refused because the column is required.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.l, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            } else {
                row.getTable().setString(this.columnInfo.l, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$lastName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.l);
    }

    /**
     * Writes company through column m, with the same checks.
     */
    @Override
    public void realmSet$company(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.m, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            } else {
                row.getTable().setString(this.columnInfo.m, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$company() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.m);
    }

    /**
     * Writes street through column n, with the same checks.
     */
    @Override
    public void realmSet$street(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.n, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
            } else {
                row.getTable().setString(this.columnInfo.n, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$street() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.n);
    }

    /**
     * Writes country through column o, with the same checks.
     */
    @Override
    public void realmSet$country(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.o, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                row.getTable().setString(this.columnInfo.o, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$country() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.o);
    }

    /**
     * Writes postCode through column p, with the same checks.
     */
    @Override
    public void realmSet$postCode(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postCode' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.p, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postCode' to null.");
            } else {
                row.getTable().setString(this.columnInfo.p, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$postCode() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.p);
    }

    /**
     * Writes city through column q, with the same checks.
     */
    @Override
    public void realmSet$city(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.q, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            } else {
                row.getTable().setString(this.columnInfo.q, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$city() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.q);
    }

    /**
     * Writes ml_username through column r, with the same checks.
     */
    @Override
    public void realmSet$ml_username(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_username' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.r, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_username' to null.");
            } else {
                row.getTable().setString(this.columnInfo.r, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$ml_username() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.r);
    }

    /**
     * Writes ml_password through column s; getPassword and setPassword below are routed here.
     */
    @Override
    public void realmSet$ml_password(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_password' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.s, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_password' to null.");
            } else {
                row.getTable().setString(this.columnInfo.s, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$ml_password() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.s);
    }

    /**
     * Writes ml_userauth through column t, with the same checks.
     */
    @Override
    public void realmSet$ml_userauth(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_userauth' to null.");
            } else {
                this.proxyState.row.setString(this.columnInfo.t, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ml_userauth' to null.");
            } else {
                row.getTable().setString(this.columnInfo.t, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String realmGet$ml_userauth() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.t);
    }

    /**
     * During construction, the list is applied only when default values are accepted and "offers"
     * is not in excludeFields. In that case an unmanaged list is first rebuilt so that every plain
     * Offer is copied into this Realm with copyToRealm. After construction the value is used as
     * given, so each element must already be a managed object.
     */
    @Override
    public void realmSet$offers(RealmList<Offer> value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("offers")) {
                return;
            }

            // A managed list already holds proxies, so only an unmanaged list needs its elements
            // copied.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Offer> managedOffers = new RealmList<>();
                Iterator<Offer> iterator = value.iterator();

                while (iterator.hasNext()) {
                    Offer offer = iterator.next();
                    // A plain object gets a new managed row. Null and existing proxies are kept as
                    // they are, and checkValidObject below decides whether they are usable.
                    if (offer != null && !(offer instanceof RealmObjectProxy)) {
                        managedOffers.add(realm.copyToRealm(offer, new ImportFlag[0]));
                    } else {
                        managedOffers.add(offer);
                    }
                }

                // From here on the method works on the managed copy, not on the caller's list.
                value = managedOffers;
            }
        }

        this.proxyState.realm.checkIfValid();
        // Live native list of the links stored in column u of this row.
        OsList linkList = this.proxyState.row.getModelList(this.columnInfo.u);
        int linkListCount;
        int i;
        // Equal sizes allow an in-place overwrite. With 3 links stored and 3 offers given,
        // positions 0, 1 and 2 are each pointed at the matching offer's row, and no link is
        // removed or added.
        if (value != null && (long) value.size() == linkList.size()) {
            linkListCount = value.size();

            for (i = 0; i < linkListCount; ++i) {
                RealmModel linkedObject = value.get(i);
                // Rejects an element that is not a valid managed object of this Realm before the
                // cast on the next line reads its row index.
                this.proxyState.checkValidObject(linkedObject);
                linkList.setRow((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Different sizes, or a null value, clear the whole list first, and null then leaves
            // it empty. For example, 3 stored and 5 given leaves 0 after clearing, and then 5
            // links are appended in the given order.
            OsList.nativeRemoveAll(linkList.nativePtr);
            if (value == null) {
                return;
            }

            linkListCount = value.size();

            for (i = 0; i < linkListCount; ++i) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex();
                OsList.nativeAddRow(linkList.nativePtr, index);
            }
        }

    }

    /**
     * Builds the RealmList once and reuses it. It is a live view over the row's OsList, so links
     * changed later show through the same instance.
     */
    @Override
    public RealmList<Offer> realmGet$offers() {
        this.proxyState.realm.checkIfValid();
        if (this.offersRealmList != null) {
            return this.offersRealmList;
        } else {
            Class<Offer> modelClass = Offer.class;
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.u);
            this.offersRealmList = new RealmList<>(modelClass, osList, this.proxyState.realm);
            return this.offersRealmList;
        }
    }

    /**
     * Mirrors realmSet$offers for the contracts list in column v, copying plain Contract objects
     * into this Realm with copyToRealm while under construction.
     */
    @Override
    public void realmSet$contracts(RealmList<Contract> value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("contracts")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Contract> managedContracts = new RealmList<>();
                Iterator<Contract> iterator = value.iterator();

                while (iterator.hasNext()) {
                    Contract contract = iterator.next();
                    if (contract != null && !(contract instanceof RealmObjectProxy)) {
                        managedContracts.add(realm.copyToRealm(contract, new ImportFlag[0]));
                    } else {
                        managedContracts.add(contract);
                    }
                }

                value = managedContracts;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList linkList = this.proxyState.row.getModelList(this.columnInfo.v);
        int linkListCount;
        int i;
        // With 2 contracts stored and 2 given, both positions are overwritten in place; 2 stored
        // and 0 given falls through to clearing, which leaves the list empty.
        if (value != null && (long) value.size() == linkList.size()) {
            linkListCount = value.size();

            for (i = 0; i < linkListCount; ++i) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                linkList.setRow((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(linkList.nativePtr);
            if (value == null) {
                return;
            }
            linkListCount = value.size();
            for (i = 0; i < linkListCount; ++i) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex();
                OsList.nativeAddRow(linkList.nativePtr, index);
            }
        }
    }

    /**
     * Creates the live Contract list on first use and returns the same instance after that.
     */
    @Override
    public RealmList<Contract> realmGet$contracts() {
        this.proxyState.realm.checkIfValid();
        if (this.contractsRealmList != null) {
            return this.contractsRealmList;
        } else {
            Class<Contract> modelClass = Contract.class;
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.v);
            this.contractsRealmList = new RealmList<>(modelClass, osList, this.proxyState.realm);
            return this.contractsRealmList;
        }
    }

    /**
     * Returns null for a null cell instead of calling getDate on it.
     */
    @Override
    public Date realmGet$lastOffersUpdate() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.w) ? null : this.proxyState.row.getDate(this.columnInfo.w);
    }

    /**
     * Unlike the string setters, this one accepts null and stores it as a null cell, both after
     * construction and as a default during construction.
     */
    @Override
    public void realmSet$lastOffersUpdate(Date value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.w);
            } else {
                this.proxyState.row.setDate(this.columnInfo.w, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.w, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.w, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Null-aware read of column x, like realmGet$lastOffersUpdate.
     */
    @Override
    public Date realmGet$lastContractsUpdate() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNull(this.columnInfo.x) ? null : this.proxyState.row.getDate(this.columnInfo.x);
    }

    /**
     * Same null-accepting rules as realmSet$lastOffersUpdate, applied to column x.
     */
    @Override
    public void realmSet$lastContractsUpdate(Date value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.x);
            } else {
                this.proxyState.row.setDate(this.columnInfo.x, value);
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.x, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.x, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Binds this proxy to the realm, row and column keys in the per-thread
     * BaseRealm.objectContext. Because of the null check, later calls do nothing, so the binding
     * happens once. The context must be filled before the proxy is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (AddressColumnInfo) objectContext.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            // acceptDefaultValue and excludeFields decide, while the object is under construction,
            // which setter calls reach the row.
            this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            this.proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    // The model's accessors, served from the row.
    @Override public void setUserAuth(String value) { realmSet$userAuth(value); }
    /**
     * Each plain accessor forwards to the matching realmGet$ or realmSet$ method, so it follows
     * that method's null and construction rules.
     */
    @Override public String getUserAuth() { return realmGet$userAuth(); }
    @Override public void setId(String value) { realmSet$id(value); }
    @Override public String getId() { return realmGet$id(); }
    @Override public void setCustomerNumber(String value) { realmSet$customerNumber(value); }
    @Override public String getCustomerNumber() { return realmGet$customerNumber(); }
    @Override public void setTitle(String value) { realmSet$title(value); }
    @Override public String getTitle() { return realmGet$title(); }
    @Override public void setSalutation(String value) { realmSet$salutation(value); }
    @Override public String getSalutation() { return realmGet$salutation(); }
    @Override public void setFirstName(String value) { realmSet$firstName(value); }
    @Override public String getFirstName() { return realmGet$firstName(); }
    @Override public void setLastName(String value) { realmSet$lastName(value); }
    @Override public String getLastName() { return realmGet$lastName(); }
    @Override public void setCompany(String value) { realmSet$company(value); }
    @Override public String getCompany() { return realmGet$company(); }
    @Override public void setStreet(String value) { realmSet$street(value); }
    @Override public String getStreet() { return realmGet$street(); }
    @Override public void setCountry(String value) { realmSet$country(value); }
    @Override public String getCountry() { return realmGet$country(); }
    @Override public void setPostCode(String value) { realmSet$postCode(value); }
    @Override public String getPostCode() { return realmGet$postCode(); }
    @Override public void setCity(String value) { realmSet$city(value); }
    @Override public String getCity() { return realmGet$city(); }
    @Override public void setMlUsername(String value) { realmSet$ml_username(value); }
    @Override public String getMlUsername() { return realmGet$ml_username(); }
    /**
     * The password accessors map to the ml_password column in s.
     */
    @Override public void setPassword(String value) { realmSet$ml_password(value); }
    @Override public String getPassword() { return realmGet$ml_password(); }
    @Override public void setMlUserauth(String value) { realmSet$ml_userauth(value); }
    @Override public String getMlUserauth() { return realmGet$ml_userauth(); }
    /**
     * setOffers goes through realmSet$offers, so on a constructed proxy every element must already
     * be managed by this Realm.
     */
    @Override public void setOffers(RealmList<Offer> value) { realmSet$offers(value); }
    @Override public RealmList<Offer> getOffers() { return realmGet$offers(); }
    @Override public void setContracts(RealmList<Contract> value) { realmSet$contracts(value); }
    @Override public RealmList<Contract> getContracts() { return realmGet$contracts(); }
    @Override public Date getLastOffersUpdate() { return realmGet$lastOffersUpdate(); }
    @Override public void setLastOffersUpdate(Date value) { realmSet$lastOffersUpdate(value); }
    @Override public Date getLastContractsUpdate() { return realmGet$lastContractsUpdate(); }
    @Override public void setLastContractsUpdate(Date value) { realmSet$lastContractsUpdate(value); }

    /**
     * Exposes this object's realm and row, which the list setters read from linked proxies through
     * this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal when they share the realm file path, the table name and the row index.
     * Two separate Java objects for one row therefore compare equal, while a plain Customer never
     * equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || fa.class != o.getClass()) return false;

        fa otherAddress = (fa) o;

        String path = this.proxyState.realm.getPath();
        String otherPath = otherAddress.proxyState.realm.getPath();
        // Null-tolerant comparison: the paths match when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = otherAddress.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return this.proxyState.row.getIndex() == otherAddress.proxyState.row.getIndex();

    }

    /**
     * Combines the same three values that equals compares, so equal proxies get equal hashes.
     * Starting from seed 17, the result is 31*17 = 527 plus the path hash. It is then multiplied
     * by 31 and the table name hash added, then multiplied by 31 again and the folded row index
     * added.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.realm.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();
        byte seed = 17;
        int result = 31 * seed + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its high half into its low half. For row 5
        // the high half is 0, so the term is 5. For index 4294967296 (1 shifted left by 32) the
        // low half is 0 and the high half is 1, which gives 1.
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * An object whose row was deleted or whose realm is closed prints as "Invalid object" without
     * any row read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // Each field is printed as {name:value}, separated by commas and enclosed in Customer
            // = proxy[ and ]. The realm is checked before every string read.
            StringBuilder builder = new StringBuilder("Customer = proxy[").append("{id:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.f)).append("}");
            builder.append(",");
            builder.append("{userAuth:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.g)).append("}");
            builder.append(",");
            builder.append("{customerNumber:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.h)).append("}");
            builder.append(",");
            builder.append("{title:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.i)).append("}");
            builder.append(",");
            builder.append("{salutation:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.j)).append("}");
            builder.append(",");
            builder.append("{firstName:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.k)).append("}");
            builder.append(",");
            builder.append("{lastName:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.l)).append("}");
            builder.append(",");
            builder.append("{company:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.m)).append("}");
            builder.append(",");
            builder.append("{street:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.n)).append("}");
            builder.append(",");
            builder.append("{country:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.o)).append("}");
            builder.append(",");
            builder.append("{postCode:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.p)).append("}");
            builder.append(",");
            builder.append("{city:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.q)).append("}");
            builder.append(",");
            builder.append("{ml_username:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.r)).append("}");
            builder.append(",");
            builder.append("{ml_password:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.s)).append("}");
            builder.append(",");
            builder.append("{ml_userauth:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.t)).append("}");
            builder.append(",");
            // Lists contribute their element type and current size rather than their elements.
            builder.append("{offers:");
            builder.append("RealmList<Offer>[");
            builder.append(realmGet$offers().size());
            AppUtils.appendAll(builder, "]", "}", ",", "{contracts:");
            // Null dates print as the text null; any other date goes through
            // StringBuilder.append(Object), which uses Date.toString.
            return builder.append("RealmList<Contract>[").append(realmGet$contracts().size()).append("]").append("}").append(",")
                    .append("{lastOffersUpdate:").append(this.realmGet$lastOffersUpdate() != null ? (Object) this.realmGet$lastOffersUpdate() : "null").append("}").append(",")
                    .append("{lastContractsUpdate:").append(this.realmGet$lastContractsUpdate() != null ? (Object) this.realmGet$lastContractsUpdate() : "null").append("}").append("]")
                    .toString();
        }
    }

    /**
     * With update set, a JSON id that matches an existing row makes the method edit that row;
     * otherwise a new object is created with the given id. Only keys present in the JSON are
     * written, so an absent key leaves its column untouched. An explicit JSON null clears a list
     * or date, but throws IllegalArgumentException for any string field, since those columns are
     * required.
     */
    public static Customer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the names of list properties that the JSON sets itself, so that creating the
        // object does not first fill them with defaults.
        List<String> excludeFields = new ArrayList<>(2);

        fa obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(Customer.class);
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            // Key of the id column, taken from the open schema rather than from a fixed position.
            long pkColumnIndex = ((AddressColumnInfo) schema.getColumnInfo(Customer.class)).f;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so both a missing and a null id
            // skip the lookup and leave rowIndex at -1.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }

            if (rowIndex != -1L) {
                // The context is filled, read by the constructor and then cleared in finally, so
                // an exception cannot leave this row bound for the next proxy created on this
                // thread.
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.getSchema();
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.getColumnInfo(Customer.class);
                    List<String> emptyList = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // An existing row receives no defaults while its proxy is being constructed.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = emptyList;
                    obj = new fa();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false, or when no row carries the JSON id.
        if (obj == null) {
            if (json.has("offers")) {
                excludeFields.add("offers");
            }

            if (json.has("contracts")) {
                excludeFields.add("contracts");
            }

            // An object cannot be created without an id entry at all. A key that is present with
            // JSON null is accepted and passed on as a null primary key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }

            if (json.isNull("id")) {
                // The true flag asks for default values for every field except the list fields
                // named in excludeFields.
                obj = (fa) realm.createObjectInternal(Customer.class, null, true, excludeFields);
            } else {
                obj = (fa) realm.createObjectInternal(Customer.class, json.getString("id"), true, excludeFields);
            }
        }

        // A key that is present but null reaches the setter with null, which throws because
        // userAuth is required; every string field below behaves the same way.
        if (json.has("userAuth")) {
            if (json.isNull("userAuth")) {
                obj.realmSet$userAuth(null);
            } else {
                obj.realmSet$userAuth(json.getString("userAuth"));
            }
        }

        if (json.has("customerNumber")) {
            if (json.isNull("customerNumber")) {
                obj.realmSet$customerNumber(null);
            } else {
                obj.realmSet$customerNumber(json.getString("customerNumber"));
            }
        }

        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }

        if (json.has("salutation")) {
            if (json.isNull("salutation")) {
                obj.realmSet$salutation(null);
            } else {
                obj.realmSet$salutation(json.getString("salutation"));
            }
        }

        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.realmSet$firstName(null);
            } else {
                obj.realmSet$firstName(json.getString("firstName"));
            }
        }

        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.realmSet$lastName(null);
            } else {
                obj.realmSet$lastName(json.getString("lastName"));
            }
        }

        if (json.has("company")) {
            if (json.isNull("company")) {
                obj.realmSet$company(null);
            } else {
                obj.realmSet$company(json.getString("company"));
            }
        }

        if (json.has("street")) {
            if (json.isNull("street")) {
                obj.realmSet$street(null);
            } else {
                obj.realmSet$street(json.getString("street"));
            }
        }

        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country(json.getString("country"));
            }
        }

        if (json.has("postCode")) {
            if (json.isNull("postCode")) {
                obj.realmSet$postCode(null);
            } else {
                obj.realmSet$postCode(json.getString("postCode"));
            }
        }

        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.realmSet$city(null);
            } else {
                obj.realmSet$city(json.getString("city"));
            }
        }

        if (json.has("ml_username")) {
            if (json.isNull("ml_username")) {
                obj.realmSet$ml_username(null);
            } else {
                obj.realmSet$ml_username(json.getString("ml_username"));
            }
        }

        if (json.has("ml_password")) {
            if (json.isNull("ml_password")) {
                obj.realmSet$ml_password(null);
            } else {
                obj.realmSet$ml_password(json.getString("ml_password"));
            }
        }

        if (json.has("ml_userauth")) {
            if (json.isNull("ml_userauth")) {
                obj.realmSet$ml_userauth(null);
            } else {
                obj.realmSet$ml_userauth(json.getString("ml_userauth"));
            }
        }

        // A JSON null empties the list, while an array replaces its contents, building or updating
        // each Offer through OfferRealmProxy with the same update flag. For example, an array of 2
        // offers against 4 stored links leaves exactly those 2, in array order.
        if (json.has("offers")) {
            if (json.isNull("offers")) {
                obj.realmSet$offers((RealmList<Offer>) null);
            } else {
                // Cleared first, so the array's entries replace the stored links instead of being
                // appended after them.
                obj.realmGet$offers().clear();
                JSONArray offersArray = json.getJSONArray("offers");

                for (int i = 0; i < offersArray.length(); ++i) {
                    Offer offer = OfferRealmProxy.createOrUpdateUsingJsonObject(realm, offersArray.getJSONObject(i), update);
                    obj.realmGet$offers().add(offer);
                }
            }
        }

        // Contracts get the same treatment, with each element built or updated by
        // ContractRealmProxy.
        if (json.has("contracts")) {
            if (json.isNull("contracts")) {
                obj.realmSet$contracts((RealmList<Contract>) null);
            } else {
                obj.realmGet$contracts().clear();
                JSONArray contractsArray = json.getJSONArray("contracts");

                for (int i = 0; i < contractsArray.length(); ++i) {
                    Contract contract = ContractRealmProxy.createOrUpdateUsingJsonObject(realm, contractsArray.getJSONObject(i), update);
                    obj.realmGet$contracts().add(contract);
                }
            }
        }

        // A string value is parsed by JsonUtils.stringToDate. Any other value is read with getLong
        // as milliseconds since the epoch, so 0 gives the epoch itself and 86400000 one day later.
        if (json.has("lastOffersUpdate")) {
            if (json.isNull("lastOffersUpdate")) {
                obj.realmSet$lastOffersUpdate(null);
            } else {
                Object timestamp = json.get("lastOffersUpdate");
                if (timestamp instanceof String) {
                    obj.setLastOffersUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$lastOffersUpdate(new Date(json.getLong("lastOffersUpdate")));
                }
            }
        }

        // Same string-or-milliseconds handling for lastContractsUpdate.
        if (json.has("lastContractsUpdate")) {
            if (json.isNull("lastContractsUpdate")) {
                obj.realmSet$lastContractsUpdate(null);
            } else {
                Object timestamp = json.get("lastContractsUpdate");
                if (timestamp instanceof String) {
                    obj.setLastContractsUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$lastContractsUpdate(new Date(json.getLong("lastContractsUpdate")));
                }
            }
        }

        // In the update path this is the existing row wrapped in a proxy; otherwise it is the
        // newly created object.
        return obj;
    }

    /**
     * Writes a Customer into the row with the same id, creating that row if none exists, and
     * returns its row index. Unlike insert, every scalar column is written, null strings included,
     * and both lists are replaced, so the row ends up matching the object. No proxy is built:
     * values go straight to the table through native calls on tableNativePtr.
     */
    public static long insertOrUpdate(Realm realm, Customer object, Map<RealmModel, Long> cache) {
        // An object managed by a Realm at the same path is already stored, so its row index is
        // returned and nothing is written. Managed objects of another Realm are copied like plain
        // ones.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        } else {
            Table table = realm.getSchema().getTable(Customer.class);
            long tableNativePtr = table.nativePtr;
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            AddressColumnInfo columnInfo = (AddressColumnInfo) schema.getColumnInfo(Customer.class);

            long pkColumnIndex = columnInfo.f;
            String primaryKey = object.realmGet$id();
            long rowIndex = -1L;
            // A null id skips the lookup and leads straight to creating a row with a null key.
            if (primaryKey != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            }

            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
            }

            // Recorded before the lists are written, so an Offer or Contract that links back to
            // this object finds the row in the cache instead of writing it again.
            cache.put(object, rowIndex);
            String realmGet$userAuth = object.realmGet$userAuth();
            if (realmGet$userAuth != null) {
                // The false flag writes an ordinary value rather than a default; every native
                // setter in this method passes false the same way.
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userAuth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }

            String realmGet$customerNumber = object.realmGet$customerNumber();
            if (realmGet$customerNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$customerNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }

            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }

            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$salutation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }

            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }

            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            String realmGet$company = object.realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }

            String realmGet$street = object.realmGet$street();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$street, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }

            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }

            String realmGet$postCode = object.realmGet$postCode();
            if (realmGet$postCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$postCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }

            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }

            String realmGet$ml_username = object.realmGet$ml_username();
            if (realmGet$ml_username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$ml_username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }

            String realmGet$ml_password = object.realmGet$ml_password();
            if (realmGet$ml_password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$ml_password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }

            String realmGet$ml_userauth = object.realmGet$ml_userauth();
            if (realmGet$ml_userauth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$ml_userauth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }

            // Same size: each position is pointed at the element's row. Otherwise the list is
            // cleared and rebuilt in order. Elements not yet in the cache are written by
            // OfferRealmProxy.insert, which returns the row index to link to.
            OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.u);
            RealmList<Offer> offersList = object.realmGet$offers();
            if (offersList != null && (long) offersList.size() == offersOsList.size()) {
                int count = offersList.size();

                for (int i = 0; i < count; ++i) {
                    Offer offerItem = offersList.get(i);
                    Long cacheItem = cache.get(offerItem);
                    if (cacheItem == null) {
                        cacheItem = OfferRealmProxy.insert(realm, offerItem, cache);
                    }

                    // The cached or freshly returned row index becomes the link target at position
                    // i.
                    offersOsList.setRow((long) i, cacheItem);
                }
            } else {
                // Clearing first means a null list on the object leaves the stored list empty.
                OsList.nativeRemoveAll(offersOsList.nativePtr);
                if (offersList != null) {
                    Iterator<Offer> iterator = offersList.iterator();

                    while (iterator.hasNext()) {
                        Offer offerItem = iterator.next();
                        Long cacheItem = cache.get(offerItem);
                        if (cacheItem == null) {
                            cacheItem = OfferRealmProxy.insert(realm, offerItem, cache);
                        }

                        OsList.nativeAddRow(offersOsList.nativePtr, cacheItem);
                    }
                }
            }

            // Contracts follow the same overwrite-or-rebuild pattern, writing uncached elements
            // through ContractRealmProxy.insertOrUpdate.
            OsList contractsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.v);
            RealmList<Contract> contractsList = object.realmGet$contracts();
            if (contractsList != null && (long) contractsList.size() == contractsOsList.size()) {
                int count = contractsList.size();

                for (int i = 0; i < count; ++i) {
                    Contract contractItem = contractsList.get(i);
                    Long cacheItem = cache.get(contractItem);
                    if (cacheItem == null) {
                        cacheItem = ContractRealmProxy.insertOrUpdate(realm, contractItem, cache);
                    }

                    contractsOsList.setRow((long) i, cacheItem);
                }
            } else {
                OsList.nativeRemoveAll(contractsOsList.nativePtr);
                if (contractsList != null) {
                    Iterator<Contract> iterator = contractsList.iterator();

                    while (iterator.hasNext()) {
                        Contract contractItem = iterator.next();
                        Long cacheItem = cache.get(contractItem);
                        if (cacheItem == null) {
                            cacheItem = ContractRealmProxy.insertOrUpdate(realm, contractItem, cache);
                        }

                        OsList.nativeAddRow(contractsOsList.nativePtr, cacheItem);
                    }
                }
            }

            // Dates are stored as millisecond timestamps taken from getTime, and a null date
            // clears the cell.
            Date realmGet$lastOffersUpdate = object.realmGet$lastOffersUpdate();
            if (realmGet$lastOffersUpdate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.w, rowIndex, realmGet$lastOffersUpdate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }

            Date realmGet$lastContractsUpdate = object.realmGet$lastContractsUpdate();
            if (realmGet$lastContractsUpdate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.x, rowIndex, realmGet$lastContractsUpdate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Returns a managed Customer for the given object. An object already managed by this Realm
     * comes back unchanged, an object from a Realm on another thread is refused, and a source
     * already copied during this operation returns its copy from the cache. With update set and a
     * row matching the id, that row is overwritten and wrapped; otherwise a new row is created and
     * its lists are filled after the proxy is cached.
     */
    public static Customer copyOrUpdate(Realm realm, AddressColumnInfo columnInfo, Customer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // The thread check comes first, so even an object of the same file held on another
            // thread throws instead of being returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole operation, so shared
        // or cyclic references end up pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        } else {
            fa realmObject = null;
            boolean updateExisting = false;
            if (update) {
                Table table = realm.getSchema().getTable(Customer.class);
                long pkColumnIndex = columnInfo.f;
                String primaryKey = object.realmGet$id();
                // Lookup by primary key: -1 means no row has this id, so the object is created as
                // new further below.
                long rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
                if (rowIndex == -1L) {
                    updateExisting = false;
                } else {
                    try {
                        UncheckedRow row = table.getUncheckedRow(rowIndex);
                        List<String> emptyList = Collections.emptyList();
                        objectContext.realm = realm;
                        objectContext.row = row;
                        objectContext.columnInfo = columnInfo;
                        objectContext.acceptDefaultValue = false;
                        objectContext.excludeFields = emptyList;
                        // The existing row is wrapped with acceptDefaultValue false so no defaults
                        // land on it, and the cache entry is added before the lists are copied.
                        realmObject = new fa();
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.clear();
                    }
                    updateExisting = true;
                }
            }

            Customer result = realmObject;
            if (updateExisting) {
                // Overwrites the existing row with all values of the given object.
                Table table = realm.getSchema().getTable(Customer.class);
                // columnInfo.e is given to the builder. Every column, lists included, is added
                // below, and updateExistingObject then writes them all over the matching row.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.addString(columnInfo.f, object.getId());
                builder.addString(columnInfo.g, object.getUserAuth());
                builder.addString(columnInfo.h, object.getCustomerNumber());
                builder.addString(columnInfo.i, object.getTitle());
                builder.addString(columnInfo.j, object.getSalutation());
                builder.addString(columnInfo.k, object.getFirstName());
                builder.addString(columnInfo.l, object.getLastName());
                builder.addString(columnInfo.m, object.getCompany());
                builder.addString(columnInfo.n, object.getStreet());
                builder.addString(columnInfo.o, object.getCountry());
                builder.addString(columnInfo.p, object.getPostCode());
                builder.addString(columnInfo.q, object.getCity());
                builder.addString(columnInfo.r, object.getMlUsername());
                builder.addString(columnInfo.s, object.getPassword());
                builder.addString(columnInfo.t, object.getMlUserauth());
                // Each list element comes from the cache or is copied with update true, regardless
                // of the caller's flag.
                RealmList<Offer> offersList = object.realmGet$offers();
                if (offersList != null) {
                    RealmList<Offer> managedOffers = new RealmList<>();

                    for (int i = 0; i < offersList.size(); ++i) {
                        Offer offerItem = offersList.get(i);
                        Offer cacheOffer = (Offer) cache.get(offerItem);
                        if (cacheOffer != null) {
                            managedOffers.add(cacheOffer);
                        } else {
                            RealmSchema linkSchema = realm.getSchema();
                            linkSchema.checkIndices();
                            managedOffers.add(OfferRealmProxy.copyOrUpdate(realm, (OfferRealmProxy.OfferColumnInfo) linkSchema.getColumnInfo(Offer.class), offerItem, true, cache, flags));
                        }
                    }

                    builder.addObjectList(columnInfo.u, managedOffers);
                } else {
                    // A null list is written as an empty list, so the stored offers are cleared
                    // rather than kept.
                    builder.addObjectList(columnInfo.u, new RealmList<Offer>());
                }

                RealmList<Contract> contractsList = object.realmGet$contracts();
                if (contractsList != null) {
                    RealmList<Contract> managedContracts = new RealmList<>();

                    for (int i = 0; i < contractsList.size(); ++i) {
                        Contract contractItem = contractsList.get(i);
                        Contract cacheContract = (Contract) cache.get(contractItem);
                        if (cacheContract != null) {
                            managedContracts.add(cacheContract);
                        } else {
                            RealmSchema linkSchema = realm.getSchema();
                            linkSchema.checkIndices();
                            managedContracts.add(ContractRealmProxy.copyOrUpdate(realm, (ContractRealmProxy.ContractColumnInfo) linkSchema.getColumnInfo(Contract.class), contractItem, true, cache, flags));
                        }
                    }

                    builder.addObjectList(columnInfo.v, managedContracts);
                } else {
                    // Likewise, a null contracts list clears the stored contracts.
                    builder.addObjectList(columnInfo.v, new RealmList<Contract>());
                }

                builder.addDate(columnInfo.w, object.getLastOffersUpdate());
                builder.addDate(columnInfo.x, object.getLastContractsUpdate());
                // Writes all collected values to the existing row in one step; the method still
                // returns the proxy created above.
                builder.updateExistingObject();
            } else {
                RealmObjectProxy cachedObject = cache.get(object);
                if (cachedObject != null) {
                    return (Customer) cachedObject;
                }

                Table table = realm.getSchema().getTable(Customer.class);
                // For a new row the builder receives only scalar columns; the lists are attached
                // afterwards through the new proxy.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                builder.addString(columnInfo.f, object.getId());
                builder.addString(columnInfo.g, object.getUserAuth());
                builder.addString(columnInfo.h, object.getCustomerNumber());
                builder.addString(columnInfo.i, object.getTitle());
                builder.addString(columnInfo.j, object.getSalutation());
                builder.addString(columnInfo.k, object.getFirstName());
                builder.addString(columnInfo.l, object.getLastName());
                builder.addString(columnInfo.m, object.getCompany());
                builder.addString(columnInfo.n, object.getStreet());
                builder.addString(columnInfo.o, object.getCountry());
                builder.addString(columnInfo.p, object.getPostCode());
                builder.addString(columnInfo.q, object.getCity());
                builder.addString(columnInfo.r, object.getMlUsername());
                builder.addString(columnInfo.s, object.getPassword());
                builder.addString(columnInfo.t, object.getMlUserauth());
                builder.addDate(columnInfo.w, object.getLastOffersUpdate());
                builder.addDate(columnInfo.x, object.getLastContractsUpdate());
                // createNewObject returns the new row, and the per-thread context is then filled
                // by hand so that the constructor binds the proxy to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                ColumnInfo addressColumnInfo = schema.getColumnInfo(Customer.class);
                List<String> emptyList = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = addressColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = emptyList;

                fa managedCopy = new fa();
                // Cleared once the constructor has read the context, so later proxies on this
                // thread do not pick up this row.
                newObjectContext.clear();
                // Cached before the lists are copied, so an Offer or Contract that links back to
                // this Customer reuses this copy instead of recursing into it again.
                cache.put(object, managedCopy);
                RealmList<Offer> offersList = object.realmGet$offers();
                int i;
                if (offersList != null) {
                    // Clearing first leaves the copy holding exactly the source elements, in
                    // source order.
                    RealmList<Offer> managedOffers = managedCopy.realmGet$offers();
                    managedOffers.clear();

                    for (i = 0; i < offersList.size(); ++i) {
                        Offer offerItem = offersList.get(i);
                        Offer cacheOffer = (Offer) cache.get(offerItem);
                        if (cacheOffer != null) {
                            managedOffers.add(cacheOffer);
                        } else {
                            RealmSchema linkSchema = realm.getSchema();
                            linkSchema.checkIndices();
                            // Uncached offers are copied or updated with the caller's update flag,
                            // unlike the update branch above, which always passes true.
                            managedOffers.add(OfferRealmProxy.copyOrUpdate(realm, (OfferRealmProxy.OfferColumnInfo) linkSchema.getColumnInfo(Offer.class), offerItem, update, cache, flags));
                        }
                    }
                }

                RealmList<Contract> contractsList = object.realmGet$contracts();
                if (contractsList != null) {
                    // Contracts are filled the same way through ContractRealmProxy.copyOrUpdate.
                    RealmList<Contract> managedContracts = managedCopy.realmGet$contracts();
                    managedContracts.clear();

                    for (i = 0; i < contractsList.size(); ++i) {
                        Contract contractItem = contractsList.get(i);
                        Contract cacheContract = (Contract) cache.get(contractItem);
                        if (cacheContract != null) {
                            managedContracts.add(cacheContract);
                        } else {
                            RealmSchema linkSchema = realm.getSchema();
                            linkSchema.checkIndices();
                            managedContracts.add(ContractRealmProxy.copyOrUpdate(realm, (ContractRealmProxy.ContractColumnInfo) linkSchema.getColumnInfo(Contract.class), contractItem, update, cache, flags));
                        }
                    }
                }

                result = managedCopy;
            }

            return result;
        }
    }

    /**
     * Adds a new row for an object whose id must not exist yet, and returns its row index. Only
     * non-null fields are written, so a null string or date leaves the new row's cell as created,
     * and the lists are only appended to. An existing id throws.
     */
    public static long insert(Realm realm, Customer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            return objectProxy.realmGet$proxyState().row.getIndex();
        } else {
            Table table = realm.getSchema().getTable(Customer.class);
            long tableNativePtr = table.nativePtr;
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            AddressColumnInfo columnInfo = (AddressColumnInfo) schema.getColumnInfo(Customer.class);
            long pkColumnIndex = columnInfo.f;
            String primaryKey = object.realmGet$id();
            // A null id is never looked up, so it cannot hit the duplicate check and goes on to
            // row creation with a null key.
            if ((primaryKey != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey) : -1L) != -1L) {
                // A row with this primary key already exists; Table.a reports it by throwing.
                Table.throwDuplicatePrimaryKeyException((Object) primaryKey);
                throw null;
            }

            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
            // Cached before the lists for the same reason as in insertOrUpdate: back links resolve
            // to this row.
            cache.put(object, rowIndex);
            String realmGet$userAuth = object.realmGet$userAuth();
            if (realmGet$userAuth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userAuth, false);
            }

            String realmGet$customerNumber = object.realmGet$customerNumber();
            if (realmGet$customerNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$customerNumber, false);
            }

            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$title, false);
            }

            String realmGet$salutation = object.realmGet$salutation();
            if (realmGet$salutation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$salutation, false);
            }

            String realmGet$firstName = object.realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$firstName, false);
            }

            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$lastName, false);
            }

            String realmGet$company = object.realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$company, false);
            }

            String realmGet$street = object.realmGet$street();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$street, false);
            }

            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$country, false);
            }

            String realmGet$postCode = object.realmGet$postCode();
            if (realmGet$postCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$postCode, false);
            }

            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$city, false);
            }

            String realmGet$ml_username = object.realmGet$ml_username();
            if (realmGet$ml_username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$ml_username, false);
            }

            String realmGet$ml_password = object.realmGet$ml_password();
            if (realmGet$ml_password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$ml_password, false);
            }

            String realmGet$ml_userauth = object.realmGet$ml_userauth();
            if (realmGet$ml_userauth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$ml_userauth, false);
            }

            RealmList<Offer> offersList = object.realmGet$offers();
            if (offersList != null) {
                // The row is new, so its offers list starts empty and elements are only appended;
                // offers not yet cached are written through OfferRealmProxy.insertNew.
                OsList offersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.u);
                Iterator<Offer> iterator = offersList.iterator();

                while (iterator.hasNext()) {
                    Offer offerItem = iterator.next();
                    Long cacheItem = cache.get(offerItem);
                    if (cacheItem == null) {
                        cacheItem = OfferRealmProxy.insertNew(realm, offerItem, cache);
                    }

                    OsList.nativeAddRow(offersOsList.nativePtr, cacheItem);
                }
            }

            RealmList<Contract> contractsList = object.realmGet$contracts();
            if (contractsList != null) {
                // Contracts not yet cached are written through ContractRealmProxy.insert and then
                // appended.
                OsList contractsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.v);
                Iterator<Contract> iterator = contractsList.iterator();

                while (iterator.hasNext()) {
                    Contract contractItem = iterator.next();
                    Long cacheItem = cache.get(contractItem);
                    if (cacheItem == null) {
                        cacheItem = ContractRealmProxy.insert(realm, contractItem, cache);
                    }

                    OsList.nativeAddRow(contractsOsList.nativePtr, cacheItem);
                }
            }

            // Stored as a millisecond timestamp and skipped when null.
            Date realmGet$lastOffersUpdate = object.realmGet$lastOffersUpdate();
            if (realmGet$lastOffersUpdate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.w, rowIndex, realmGet$lastOffersUpdate.getTime(), false);
            }

            Date realmGet$lastContractsUpdate = object.realmGet$lastContractsUpdate();
            if (realmGet$lastContractsUpdate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.x, rowIndex, realmGet$lastContractsUpdate.getTime(), false);
            }

            // Returned so that a caller can link to the new row.
            return rowIndex;
        }
    }
}
