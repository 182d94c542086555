/*
 * Maps an Offer onto a row of the "Offer" table in an embedded Realm database, so reads and writes
 * go straight to that row instead of to Java fields. The static schema description and
 * OfferColumnInfo supply the native column indices that every accessor and writer uses. Unmanaged
 * Offer objects enter the table in three ways: copyOrUpdate (which uses newRealm or update),
 * insert and insertNew for bulk writes that build no proxy, and createOrUpdateUsingJsonObject. A
 * proxy is usable only after realm$injectObjectContext has copied the realm, row and column info
 * from the per-thread BaseRealm.objectContext. For that reason each creator fills the context,
 * constructs the proxy and then clears it.
 */
package app.model2;

import app.model.realm.support.AppUtils;
import io.realm.*;

import app.booking.model.Offer;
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
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferRealmProxy extends Offer
    implements RealmObjectProxy, OfferRealmInterface {

  /**
   * Holds the native column index of each Offer property, looked up by name in a realm's schema.
   * Every getter, setter and writer in the proxy passes these indices to the row or table, so they
   * must come from the same schema as the row being touched.
   */
  public static final class OfferColumnInfo extends ColumnInfo {
    /**
     * Read from the schema after all columns are registered. newRealm and update pass it to
     * OsObjectBuilder as the bound for the column indices they add.
     */
    public long maxColumnIndex;
    public long idColumn, offerNumberColumn, boatTypeColumn, boatIdColumn, baseIdColumn,
        portIdColumn, areaIdColumn, checkInDateColumn, checkInLocationColumn, checkOutDateColumn,
        checkOutLocationColumn, baseNameColumn, areaNameDeColumn, areaNameEnColumn,
        portNameDeColumn, portNameEnColumn, imagesColumn, priceColumn, priceWithExtrasColumn;

    /**
     * Registers the 19 persisted columns of Offer plus one backlink. The 19 given to super is that
     * column count, so a new property needs both a higher count and a matching addColumnDetails
     * line.
     */
    public OfferColumnInfo(OsSchemaInfo schemaInfo) {
      super(19, true);
      // Each addColumnDetails call passes the same string as the Java name and the stored column
      // name, so the two must stay equal for the lookup in the schema to succeed.
      OsObjectSchemaInfo ss = schemaInfo.getObjectSchemaInfo("Offer");
      this.idColumn = addColumnDetails("id", "id", ss);
      this.offerNumberColumn = addColumnDetails("offerNumber", "offerNumber", ss);
      this.boatTypeColumn = addColumnDetails("boatType", "boatType", ss);
      this.boatIdColumn = addColumnDetails("boatId", "boatId", ss);
      this.baseIdColumn = addColumnDetails("baseId", "baseId", ss);
      this.portIdColumn = addColumnDetails("portId", "portId", ss);
      this.areaIdColumn = addColumnDetails("areaId", "areaId", ss);
      this.checkInDateColumn = addColumnDetails("checkInDate", "checkInDate", ss);
      this.checkInLocationColumn = addColumnDetails("checkInLocation", "checkInLocation", ss);
      this.checkOutDateColumn = addColumnDetails("checkOutDate", "checkOutDate", ss);
      this.checkOutLocationColumn = addColumnDetails("checkOutLocation", "checkOutLocation", ss);
      this.baseNameColumn = addColumnDetails("baseName", "baseName", ss);
      this.areaNameDeColumn = addColumnDetails("areaNameDe", "areaNameDe", ss);
      this.areaNameEnColumn = addColumnDetails("areaNameEn", "areaNameEn", ss);
      this.portNameDeColumn = addColumnDetails("portNameDe", "portNameDe", ss);
      this.portNameEnColumn = addColumnDetails("portNameEn", "portNameEn", ss);
      this.imagesColumn = addColumnDetails("images", "images", ss);
      this.priceColumn = addColumnDetails("price", "price", ss);
      this.priceWithExtrasColumn = addColumnDetails("priceWithExtras", "priceWithExtras", ss);
      // The "address" property has no column of its own. It resolves to the Address rows whose
      // "offers" list points at this row.
      addBacklinkDetails(schemaInfo, "address", "Address", "offers");
      this.maxColumnIndex = ss.getMaxColumnIndex();
    }

    @Override
    @SuppressWarnings({"checkstyle:AvoidInlineConditionals", "ConstantConditions"})
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      OfferColumnInfo source = (OfferColumnInfo) src;
      OfferColumnInfo target = (OfferColumnInfo) dst;
      target.idColumn = source.idColumn;
      target.offerNumberColumn = source.offerNumberColumn;
      target.boatTypeColumn = source.boatTypeColumn;
      target.boatIdColumn = source.boatIdColumn;
      target.baseIdColumn = source.baseIdColumn;
      target.portIdColumn = source.portIdColumn;
      target.areaIdColumn = source.areaIdColumn;
      target.checkInDateColumn = source.checkInDateColumn;
      target.checkInLocationColumn = source.checkInLocationColumn;
      target.checkOutDateColumn = source.checkOutDateColumn;
      target.checkOutLocationColumn = source.checkOutLocationColumn;
      target.baseNameColumn = source.baseNameColumn;
      target.areaNameDeColumn = source.areaNameDeColumn;
      target.areaNameEnColumn = source.areaNameEnColumn;
      target.portNameDeColumn = source.portNameDeColumn;
      target.portNameEnColumn = source.portNameEnColumn;
      target.imagesColumn = source.imagesColumn;
      target.priceColumn = source.priceColumn;
      target.priceWithExtrasColumn = source.priceWithExtrasColumn;
      // maxColumnIndex is copied as well, because the builders in newRealm and update size their
      // work by it.
      target.maxColumnIndex = source.maxColumnIndex;
    }
  }

  /**
   * Describes the Offer table to the database: 19 persisted properties and one computed backlink,
   * built once when the class loads.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  static {
    // The two numbers are the persisted and computed property counts, and they must agree with the
    // add calls below: 18 plain strings plus images make 19, and address makes 1.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Offer", 19, 1);
    // The flags of addPersistedProperty are primary key, indexed and required. Only id is a
    // primary key and indexed. Every plain string column is marked required, which is why each
    // setter refuses null.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
    builder.addPersistedProperty("offerNumber", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("boatType", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("boatId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("baseId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("portId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("areaId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkInDate", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkInLocation", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkOutDate", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkOutLocation", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("baseName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("areaNameDe", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("areaNameEn", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("portNameDe", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("portNameEn", RealmFieldType.STRING, false, false, true);
    // images is a list of strings whose elements are not required, so the list may hold null
    // items. The writers store those items with nativeAddNull.
    builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
    builder.addPersistedProperty("price", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("priceWithExtras", RealmFieldType.STRING, false, false, true);
    // A computed backlink: nothing is stored for it, and its value comes from the offers list of
    // Address rows.
    builder.addComputedLinkProperty("address", "Address", "offers");
    schemaInfo = builder.build();
  }

  /**
   * Set from the thread's object context in realm$injectObjectContext. Every accessor reads its
   * column indices from here.
   */
  public OfferColumnInfo columnInfo;
  /**
   * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext runs, and
   * almost every method dereferences it without a check.
   */
  public ProxyState<Offer> proxyState;
  /**
   * A lazily built wrapper over the row's images column, kept so that getImages builds it only
   * once.
   */
  public RealmList<String> imagesList;

  /**
   * proxyState must already be set when this body runs, by realm$injectObjectContext reading the
   * context the caller filled. Ending construction moves each setter out of its underConstruction
   * branch and into its checked write path.
   */
  public OfferRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Builds column indices for the given schema, so callers can get an OfferColumnInfo without
   * calling the nested constructor directly.
   */
  public static OfferColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OfferColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed Offer for object in realm. It gives back the same instance if the object
   * already lives in this realm, or a cached result if this pass already handled it. When update
   * is true and the id is found, it returns the existing row overwritten with object's values;
   * otherwise it creates a new row. cache maps source objects to their managed copies for the
   * whole pass, so an object reached twice is written only once.
   */
  public static Offer copyOrUpdate(Realm realm, OfferColumnInfo columnInfo, Offer object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy whose realm is null is unmanaged, and it is handled below like a plain Offer.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // A managed object from another thread is rejected with IllegalArgumentException before
        // anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this "
                  + "Realm instance.");
        }
        // The same file path on the same thread means the object is already in this realm, so it
        // is returned unchanged. A managed object from a different path falls through and is
        // copied like an unmanaged one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // The per-thread context that the proxy constructor reads through realm$injectObjectContext.
    // It must be filled before new OfferRealmProxy() and cleared afterwards.
    BaseRealm.RealmObjectContext contextData =
        (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Offer) cachedRealmObject;
    }

    Offer realmObject = null;
    // Looks up the row whose id equals object.getId(). For example, an id already stored at row 4
    // gives rowIndex 4 and an in-place update, while an id not in the table gives -1 and turns the
    // call into a plain insert.
    if (update) {
      Table table = realm.getSchema().getTable(Offer.class);
      long pkColumnIndex = columnInfo.idColumn;
      long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
      if (rowIndex == -1L) {
        update = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          contextData.realm = realm;
          contextData.row = row;
          contextData.columnInfo = columnInfo;
          contextData.acceptDefaultValue = false;
          contextData.excludeFields = Collections.emptyList();
          // Binds the new proxy to the found row. It is cached before update runs, so later
          // references to the same source object resolve to this proxy.
          realmObject = new OfferRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps the found row from leaking into the next proxy built on this
          // thread, even if construction throws.
          contextData.clear();
        }
      }
    }

    if (update) {
      // update writes every field value onto the existing row and returns this same proxy.
      realmObject = update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      // Checks the cache again before a row is created. A hit returns the cached proxy instead of
      // adding a second row.
      cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        realmObject = (Offer) cachedRealmObject;
      } else {
        realmObject = newRealm(realm, columnInfo, object, update, cache, flags);
      }
    }
    return realmObject;
  }

  /**
   * Creates one new row from all of newObject's values, returns a proxy bound to that row and
   * records the proxy in cache. The update flag is not read here.
   */
  @SuppressWarnings("cast")
  private static OfferRealmProxy newRealm(Realm realm, OfferColumnInfo columnInfo, Offer newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getSchema().getTable(Offer.class);
    // All 19 values are collected in the builder first, and createNewObject then writes them
    // together, so the new row appears with every column set.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.idColumn, newObject.getId());
    builder.addString(columnInfo.offerNumberColumn, newObject.getOfferNumber());
    builder.addString(columnInfo.boatTypeColumn, newObject.getBoatType());
    builder.addString(columnInfo.boatIdColumn, newObject.getBoatId());
    builder.addString(columnInfo.baseIdColumn, newObject.getBaseId());
    builder.addString(columnInfo.portIdColumn, newObject.getPortId());
    builder.addString(columnInfo.areaIdColumn, newObject.getAreaId());
    builder.addString(columnInfo.checkInDateColumn, newObject.getCheckInDate());
    builder.addString(columnInfo.checkInLocationColumn, newObject.getCheckInLocation());
    builder.addString(columnInfo.checkOutDateColumn, newObject.getCheckOutDate());
    builder.addString(columnInfo.checkOutLocationColumn, newObject.getCheckOutLocation());
    builder.addString(columnInfo.baseNameColumn, newObject.getBaseName());
    builder.addString(columnInfo.areaNameDeColumn, newObject.getAreaNameDe());
    builder.addString(columnInfo.areaNameEnColumn, newObject.getAreaNameEn());
    builder.addString(columnInfo.portNameDeColumn, newObject.getPortNameDe());
    builder.addString(columnInfo.portNameEnColumn, newObject.getPortNameEn());
    // The images list is given to the builder as one value list, alongside the scalar columns.
    builder.addStringList(columnInfo.imagesColumn, newObject.getImages());
    builder.addString(columnInfo.priceColumn, newObject.getPrice());
    builder.addString(columnInfo.priceWithExtrasColumn, newObject.getPriceWithExtras());

    // Inserts the row built from the collected values. The returned row is the one the new proxy
    // will read and write.
    UncheckedRow row = builder.createNewObject();
    BaseRealm.RealmObjectContext contextData =
        (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmSchema schema = realm.getSchema();
    schema.checkIndices();
    // The proxy gets the schema's current column info, looked up after checkIndices, rather than
    // the columnInfo argument.
    ColumnInfo columnInfo1 = schema.getColumnInfo(Offer.class);
    List<String> excludeFields = Collections.emptyList();
    contextData.realm = realm;
    contextData.row = row;
    contextData.columnInfo = columnInfo1;
    contextData.acceptDefaultValue = false;
    contextData.excludeFields = excludeFields;
    OfferRealmProxy realmObject = new OfferRealmProxy();
    // Cleared right after construction, so later proxies on this thread do not pick up this row.
    contextData.clear();
    cache.put(newObject, realmObject);
    return realmObject;
  }

  /**
   * Sends every column, the id included, to the builder and asks it to update the existing object
   * instead of creating one. It then returns realmObject, the proxy copyOrUpdate already bound to
   * the row it found for this id.
   */
  private static Offer update(Realm realm, OfferColumnInfo columnInfo, Offer realmObject,
      Offer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getSchema().getTable(Offer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.idColumn, newObject.getId());
    builder.addString(columnInfo.offerNumberColumn, newObject.getOfferNumber());
    builder.addString(columnInfo.boatTypeColumn, newObject.getBoatType());
    builder.addString(columnInfo.boatIdColumn, newObject.getBoatId());
    builder.addString(columnInfo.baseIdColumn, newObject.getBaseId());
    builder.addString(columnInfo.portIdColumn, newObject.getPortId());
    builder.addString(columnInfo.areaIdColumn, newObject.getAreaId());
    builder.addString(columnInfo.checkInDateColumn, newObject.getCheckInDate());
    builder.addString(columnInfo.checkInLocationColumn, newObject.getCheckInLocation());
    builder.addString(columnInfo.checkOutDateColumn, newObject.getCheckOutDate());
    builder.addString(columnInfo.checkOutLocationColumn, newObject.getCheckOutLocation());
    builder.addString(columnInfo.baseNameColumn, newObject.getBaseName());
    builder.addString(columnInfo.areaNameDeColumn, newObject.getAreaNameDe());
    builder.addString(columnInfo.areaNameEnColumn, newObject.getAreaNameEn());
    builder.addString(columnInfo.portNameDeColumn, newObject.getPortNameDe());
    builder.addString(columnInfo.portNameEnColumn, newObject.getPortNameEn());
    // The images list is replaced as a whole, together with the scalar columns.
    builder.addStringList(columnInfo.imagesColumn, newObject.getImages());
    builder.addString(columnInfo.priceColumn, newObject.getPrice());
    builder.addString(columnInfo.priceWithExtrasColumn, newObject.getPriceWithExtras());
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Writes object into realm without building a proxy and returns its row index. It creates the
   * row if the id is new, and otherwise overwrites every column of the existing row. A managed
   * object already in this realm path only reports its own row index, and nothing is written.
   * cache records the row index for object, so callers that walk many objects can refer back to
   * it.
   */
  public static long insert(Realm realm, Offer object, Map<RealmModel, Long> cache) {
    // Only the realm path is compared here before the existing row index is returned.
    if (object  instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null
          && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().row.getIndex();
      }
    }
    // The table's native pointer is read once, and every column write below goes through the
    // static native setters with it.
    Table table = realm.getSchema().getTable(Offer.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.getSchema();
    schema.checkIndices();
    OfferColumnInfo columnInfo = (OfferColumnInfo) schema.getColumnInfo(Offer.class);
    long pkColumnIndex = columnInfo.idColumn;
    String primaryKeyValue = object.getId();
    long rowIndex = -1;
    // A null id skips the lookup and leaves rowIndex at -1, so the code goes straight to creating
    // a row with null as its primary key value.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1) {
      // Reached only when no row has this id. Otherwise the existing row is reused and
      // overwritten, which makes insert an upsert.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Recorded before the field writes, so the mapping exists even if a later write throws.
    cache.put(object, rowIndex);
    // Every scalar column is written in both cases, and a null getter result becomes an explicit
    // null, so an existing row keeps none of its old values. The trailing false is the
    // default-value flag, which marks these as ordinary writes.
    String realmGet$offerNumber = object.getOfferNumber();
    if (realmGet$offerNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerNumberColumn, rowIndex, realmGet$offerNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offerNumberColumn, rowIndex, false);
    }
    String realmGet$boatType = object.getBoatType();
    if (realmGet$boatType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatTypeColumn, rowIndex, realmGet$boatType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.boatTypeColumn, rowIndex, false);
    }
    String realmGet$boatId = object.getBoatId();
    if (realmGet$boatId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatIdColumn, rowIndex, realmGet$boatId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.boatIdColumn, rowIndex, false);
    }
    String realmGet$baseId = object.getBaseId();
    if (realmGet$baseId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.baseIdColumn, rowIndex, realmGet$baseId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.baseIdColumn, rowIndex, false);
    }
    String realmGet$portId = object.getPortId();
    if (realmGet$portId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portIdColumn, rowIndex, realmGet$portId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.portIdColumn, rowIndex, false);
    }
    String realmGet$areaId = object.getAreaId();
    if (realmGet$areaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaIdColumn, rowIndex, realmGet$areaId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.areaIdColumn, rowIndex, false);
    }
    String realmGet$checkInDate = object.getCheckInDate();
    if (realmGet$checkInDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkInDateColumn, rowIndex, realmGet$checkInDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkInDateColumn, rowIndex, false);
    }
    String realmGet$checkInLocation = object.getCheckInLocation();
    if (realmGet$checkInLocation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkInLocationColumn, rowIndex, realmGet$checkInLocation,
          false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkInLocationColumn, rowIndex, false);
    }
    String realmGet$checkOutDate = object.getCheckOutDate();
    if (realmGet$checkOutDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkOutDateColumn, rowIndex, realmGet$checkOutDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkOutDateColumn, rowIndex, false);
    }
    String realmGet$checkOutLocation = object.getCheckOutLocation();
    if (realmGet$checkOutLocation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkOutLocationColumn, rowIndex, realmGet$checkOutLocation,
          false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkOutLocationColumn, rowIndex, false);
    }
    String realmGet$baseName = object.getBaseName();
    if (realmGet$baseName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.baseNameColumn, rowIndex, realmGet$baseName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.baseNameColumn, rowIndex, false);
    }
    String realmGet$areaNameDe = object.getAreaNameDe();
    if (realmGet$areaNameDe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaNameDeColumn, rowIndex, realmGet$areaNameDe, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.areaNameDeColumn, rowIndex, false);
    }
    String realmGet$areaNameEn = object.getAreaNameEn();
    if (realmGet$areaNameEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaNameEnColumn, rowIndex, realmGet$areaNameEn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.areaNameEnColumn, rowIndex, false);
    }
    String realmGet$portNameDe = object.getPortNameDe();
    if (realmGet$portNameDe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portNameDeColumn, rowIndex, realmGet$portNameDe, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.portNameDeColumn, rowIndex, false);
    }
    String realmGet$portNameEn = object.getPortNameEn();
    if (realmGet$portNameEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portNameEnColumn, rowIndex, realmGet$portNameEn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.portNameEnColumn, rowIndex, false);
    }
    // The row's images list is emptied first, so afterwards it holds exactly object's items. A
    // null list from object leaves it empty.
    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColumn);
    OsList.nativeRemoveAll(imagesOsList.nativePtr);
    RealmList<String> imagesList = object.getImages();
    if (imagesList != null) {
      for (String imagesItem : imagesList) {
        // Null items are kept as null elements. For example, [a, null, b] ends as three stored
        // elements with the middle one null.
        if (imagesItem == null) {
          OsList.nativeAddNull(imagesOsList.nativePtr);
        } else {
          OsList.nativeAddString(imagesOsList.nativePtr, imagesItem);
        }
      }
    }

    String realmGet$price = object.getPrice();
    if (realmGet$price != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceColumn, rowIndex, realmGet$price, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.priceColumn, rowIndex, false);
    }
    String realmGet$priceWithExtras = object.getPriceWithExtras();
    if (realmGet$priceWithExtras != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceWithExtrasColumn, rowIndex, realmGet$priceWithExtras,
          false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.priceWithExtrasColumn, rowIndex, false);
    }
    // The row index is returned whether the row was new or reused.
    return rowIndex;
  }

  /**
   * Like insert, but only for a new id: if a row with the same id exists,
   * Table.throwDuplicatePrimaryKeyException is called. Because the row is fresh, null fields are
   * skipped and keep the values the row was created with, and images are only appended.
   */
  public static long insertNew(Realm realm, Offer object, Map<RealmModel, Long> cache) {
    if (object  instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null
          && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().row.getIndex();
      }
    }
    Table table = realm.getSchema().getTable(Offer.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.getSchema();
    schema.checkIndices();
    OfferColumnInfo columnInfo = (OfferColumnInfo) schema.getColumnInfo(Offer.class);
    long pkColumnIndex = columnInfo.idColumn;
    String primaryKeyValue = object.getId();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A null id also skips the lookup and creates a row whose primary key is null.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // an object with this primary key already exists
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
      throw null;
    }
    // The row index is cached under the source object before any field is written, as in insert.
    cache.put(object, rowIndex);
    // Unlike insert, a null value is not written at all, so nativeSetNull never appears in this
    // method.
    String realmGet$offerNumber = object.getOfferNumber();
    if (realmGet$offerNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerNumberColumn, rowIndex, realmGet$offerNumber, false);
    }
    String realmGet$boatType = object.getBoatType();
    if (realmGet$boatType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatTypeColumn, rowIndex, realmGet$boatType, false);
    }
    String realmGet$boatId = object.getBoatId();
    if (realmGet$boatId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatIdColumn, rowIndex, realmGet$boatId, false);
    }
    String realmGet$baseId = object.getBaseId();
    if (realmGet$baseId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.baseIdColumn, rowIndex, realmGet$baseId, false);
    }
    String realmGet$portId = object.getPortId();
    if (realmGet$portId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portIdColumn, rowIndex, realmGet$portId, false);
    }
    String realmGet$areaId = object.getAreaId();
    if (realmGet$areaId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaIdColumn, rowIndex, realmGet$areaId, false);
    }
    String realmGet$checkInDate = object.getCheckInDate();
    if (realmGet$checkInDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkInDateColumn, rowIndex, realmGet$checkInDate, false);
    }
    String realmGet$checkInLocation = object.getCheckInLocation();
    if (realmGet$checkInLocation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkInLocationColumn, rowIndex, realmGet$checkInLocation,
          false);
    }
    String realmGet$checkOutDate = object.getCheckOutDate();
    if (realmGet$checkOutDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkOutDateColumn, rowIndex, realmGet$checkOutDate, false);
    }
    String realmGet$checkOutLocation = object.getCheckOutLocation();
    if (realmGet$checkOutLocation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkOutLocationColumn, rowIndex, realmGet$checkOutLocation,
          false);
    }
    String realmGet$baseName = object.getBaseName();
    if (realmGet$baseName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.baseNameColumn, rowIndex, realmGet$baseName, false);
    }
    String realmGet$areaNameDe = object.getAreaNameDe();
    if (realmGet$areaNameDe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaNameDeColumn, rowIndex, realmGet$areaNameDe, false);
    }
    String realmGet$areaNameEn = object.getAreaNameEn();
    if (realmGet$areaNameEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.areaNameEnColumn, rowIndex, realmGet$areaNameEn, false);
    }
    String realmGet$portNameDe = object.getPortNameDe();
    if (realmGet$portNameDe != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portNameDeColumn, rowIndex, realmGet$portNameDe, false);
    }
    String realmGet$portNameEn = object.getPortNameEn();
    if (realmGet$portNameEn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.portNameEnColumn, rowIndex, realmGet$portNameEn, false);
    }
    // No removeAll is needed, since the row was just created. A null images list adds nothing.
    RealmList<String> imagesList = object.getImages();
    if (imagesList != null) {
      OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColumn);
      for (String imagesItem : imagesList) {
        if (imagesItem == null) {
          OsList.nativeAddNull(imagesOsList.nativePtr);
        } else {
          OsList.nativeAddString(imagesOsList.nativePtr, imagesItem);
        }
      }
    }

    String realmGet$price = object.getPrice();
    if (realmGet$price != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceColumn, rowIndex, realmGet$price, false);
    }
    String realmGet$priceWithExtras = object.getPriceWithExtras();
    if (realmGet$priceWithExtras != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceWithExtrasColumn, rowIndex, realmGet$priceWithExtras,
          false);
    }
    return rowIndex;
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) return;
    BaseRealm.RealmObjectContext contextData =
        (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cast requires the context to hold OfferColumnInfo. Each creator in this class stores
    // Offer's column info there.
    this.columnInfo = (OfferColumnInfo) contextData.columnInfo;
    proxyState = new ProxyState<>(this);
    proxyState.realm = contextData.realm;
    proxyState.row = contextData.row;
    proxyState.acceptDefaultValue = contextData.acceptDefaultValue;
    proxyState.excludeFields = contextData.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    ProxyState<Offer> state = proxyState;
    String realmName = state.realm.getPath();
    String tableName = state.row.getTable().getName();
    long rowIndex = state.row.getIndex();

    int result = 17;
    // Each step multiplies by 31 before adding, so the same parts in a different order give a
    // different hash; a null path or table name contributes 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void setId(String value) {
    // During construction the call is ignored, since the row already got its primary key when it
    // was created. Afterwards any call throws RealmException, even one passing the current value.
    if (proxyState.underConstruction) {
      return;
    }
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String getId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.idColumn);
  }

  @Override
  public String getOfferNumber() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.offerNumberColumn);
  }

  @Override
  public void setOfferNumber(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'offerNumber' to null.");
      }
      // Writes through the table by row index with the default flag true, marking the value as one
      // set while the object was being built.
      proxyState.row.getTable().setString(columnInfo.offerNumberColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'offerNumber' to null.");
    }
    // After construction the value goes through the bound row, which already knows its own index.
    proxyState.row.setString(columnInfo.offerNumberColumn, value);
  }

  @Override
  public String getBoatType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.boatTypeColumn);
  }

  @Override
  public void setBoatType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'boatType' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.boatTypeColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'boatType' to null.");
    }
    proxyState.row.setString(columnInfo.boatTypeColumn, value);
  }

  @Override
  public String getBoatId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.boatIdColumn);
  }

  @Override
  public void setBoatId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'boatId' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.boatIdColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'boatId' to null.");
    }
    proxyState.row.setString(columnInfo.boatIdColumn, value);
  }

  @Override
  public String getBaseId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.baseIdColumn);
  }

  @Override
  public void setBaseId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'baseId' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.baseIdColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'baseId' to null.");
    }
    proxyState.row.setString(columnInfo.baseIdColumn, value);
  }

  @Override
  public String getPortId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.portIdColumn);
  }

  @Override
  public void setPortId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'portId' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.portIdColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'portId' to null.");
    }
    proxyState.row.setString(columnInfo.portIdColumn, value);
  }

  @Override
  public String getAreaId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.areaIdColumn);
  }

  @Override
  public void setAreaId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.areaIdColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
    }
    proxyState.row.setString(columnInfo.areaIdColumn, value);
  }

  @Override
  public String getCheckInDate() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkInDateColumn);
  }

  @Override
  public void setCheckInDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkInDate' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.checkInDateColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'checkInDate' to null.");
    }
    proxyState.row.setString(columnInfo.checkInDateColumn, value);
  }

  @Override
  public String getCheckInLocation() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkInLocationColumn);
  }

  @Override
  public void setCheckInLocation(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkInLocation' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.checkInLocationColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'checkInLocation' to null.");
    }
    proxyState.row.setString(columnInfo.checkInLocationColumn, value);
  }

  @Override
  public String getCheckOutDate() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkOutDateColumn);
  }

  @Override
  public void setCheckOutDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkOutDate' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.checkOutDateColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'checkOutDate' to null.");
    }
    proxyState.row.setString(columnInfo.checkOutDateColumn, value);
  }

  @Override
  public String getCheckOutLocation() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkOutLocationColumn);
  }

  @Override
  public void setCheckOutLocation(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkOutLocation' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.checkOutLocationColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'checkOutLocation' to null.");
    }
    proxyState.row.setString(columnInfo.checkOutLocationColumn, value);
  }

  @Override
  public String getBaseName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.baseNameColumn);
  }

  @Override
  public void setBaseName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'baseName' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.baseNameColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'baseName' to null.");
    }
    proxyState.row.setString(columnInfo.baseNameColumn, value);
  }

  @Override
  public String getAreaNameDe() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.areaNameDeColumn);
  }

  @Override
  public void setAreaNameDe(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'areaNameDe' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.areaNameDeColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'areaNameDe' to null.");
    }
    proxyState.row.setString(columnInfo.areaNameDeColumn, value);
  }

  @Override
  public String getAreaNameEn() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.areaNameEnColumn);
  }

  @Override
  public void setAreaNameEn(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'areaNameEn' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.areaNameEnColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'areaNameEn' to null.");
    }
    proxyState.row.setString(columnInfo.areaNameEnColumn, value);
  }

  @Override
  public String getPortNameDe() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.portNameDeColumn);
  }

  @Override
  public void setPortNameDe(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'portNameDe' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.portNameDeColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'portNameDe' to null.");
    }
    proxyState.row.setString(columnInfo.portNameDeColumn, value);
  }

  @Override
  public String getPortNameEn() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.portNameEnColumn);
  }

  @Override
  public void setPortNameEn(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'portNameEn' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.portNameEnColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'portNameEn' to null.");
    }
    proxyState.row.setString(columnInfo.portNameEnColumn, value);
  }

  @Override
  public RealmList<String> getImages() {
    proxyState.realm.checkIfValid();
    if (imagesList != null) {
      return imagesList;
    }
    Class<String> _class = String.class;
    OsList system = proxyState.row.getValueList(
        columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
    imagesList = new RealmList<>(_class, system, proxyState.realm);
    return imagesList;
  }

  @Override
  public void setImages(RealmList<String> value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("images")) {
        return;
      }
    }
    proxyState.realm.checkIfValid();
    OsList system = proxyState.row.getValueList(
        columnInfo.imagesColumn, RealmFieldType.STRING_LIST);
    // The stored list is emptied before value is checked, so setImages(null) leaves an empty list
    // rather than the old items.
    OsList.nativeRemoveAll(system.nativePtr);
    if (value == null) {
      return;
    }
    // Items are appended in the order value yields them, and null items stay as null elements.
    for (String item : value) {
      if (item == null) {
        OsList.nativeAddNull(system.nativePtr);
      } else {
        OsList.nativeAddString(system.nativePtr, item);
      }
    }
  }

  @Override
  public String getPrice() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.priceColumn);
  }

  @Override
  public void setPrice(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.priceColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
    }
    proxyState.row.setString(columnInfo.priceColumn, value);
  }

  @Override
  public String getPriceWithExtras() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.priceWithExtrasColumn);
  }

  @Override
  public void setPriceWithExtras(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'priceWithExtras' to null.");
      }
      proxyState.row.getTable().setString(columnInfo.priceWithExtrasColumn, proxyState.row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'priceWithExtras' to null.");
    }
    proxyState.row.setString(columnInfo.priceWithExtrasColumn, value);
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // AppUtils.newBuilderWith receives the class label and the label of the first field, id.
    StringBuilder stringBuilder = AppUtils.newBuilderWith("Offer = proxy[", "{id:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.idColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{offerNumber:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.offerNumberColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{boatType:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.boatTypeColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{boatId:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.boatIdColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{baseId:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.baseIdColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{portId:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.portIdColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{areaId:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.areaIdColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{checkInDate:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.checkInDateColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{checkInLocation:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.checkInLocationColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{checkOutDate:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.checkOutDateColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{checkOutLocation:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.checkOutLocationColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{baseName:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.baseNameColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{areaNameDe:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.areaNameDeColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{areaNameEn:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.areaNameEnColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{portNameDe:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.portNameDeColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{portNameEn:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.portNameEnColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{images:");
    // getImages builds and keeps the list wrapper if that has not happened yet, so toString can
    // create imagesList as a side effect.
    stringBuilder.append("RealmList<String>[").append(getImages().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{price:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.priceColumn, stringBuilder, "}");
    stringBuilder.append(",");
    stringBuilder.append("{priceWithExtras:");
    proxyState.realm.checkIfValid();
    AppUtils.appendNumber(proxyState.row, columnInfo.priceWithExtrasColumn, stringBuilder, "}");
    // Ends with "]" and no trailing comma, since a comma follows every field except the last.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Class<?> clazz = o.getClass();
    Class<?> myClass = OfferRealmProxy.class;
    // Comparing getClass rejects an unmanaged Offer and any subclass, even one carrying the same
    // values.
    if (myClass != clazz) return false;
    OfferRealmProxy aRealmObject = (OfferRealmProxy) o;
    String path = proxyState.realm.getPath();
    String otherPath = aRealmObject.proxyState.realm.getPath();
    // Null-safe path comparison: two null paths count as equal, while one null path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aRealmObject.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.row.getIndex() == aRealmObject.proxyState.row.getIndex();
  }

  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static Offer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Holds at most "images", added only when that key is present, and is passed to
    // createObjectInternal.
    final List<String> excludeFields = new ArrayList<String>(1);
    Offer obj = null;
    OfferRealmProxy objProxy = null;
    if (update) {
      Table table = realm.getSchema().getTable(Offer.class);
      RealmSchema schema = realm.getSchema();
      schema.checkIndices();
      long pkColumnIndex = ((OfferColumnInfo) schema.getColumnInfo(Offer.class)).idColumn;

      long rowIndex = -1L;
      // A JSON null or absent id skips the lookup, so no existing row matches and creation is
      // tried instead.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext contextData =
            (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The same fill, construct and clear sequence as copyOrUpdate, with clear in finally.
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          RealmSchema rowSchema = realm.getSchema();
          rowSchema.checkIndices();
          ColumnInfo columnInfo = rowSchema.getColumnInfo(Offer.class);
          List<String> emptyExcludeFields = Collections.emptyList();
          contextData.realm = realm;
          contextData.row = row;
          contextData.columnInfo = columnInfo;
          contextData.acceptDefaultValue = false;
          contextData.excludeFields = emptyExcludeFields;
          // Bound to the existing row, and its constructor finishes construction, so the setters
          // below write directly to the row.
          objProxy = new OfferRealmProxy();
        } finally {
          contextData.clear();
        }
      }
    }

    // Reached when update is false or no row matched the id.
    if (objProxy == null) {
      if (json.has("images")) {
        excludeFields.add("images");
      }

      if (json.has("id")) {
        // An explicit JSON null id asks for an object with a null primary key.
        if (json.isNull("id")) {
          objProxy = (OfferRealmProxy) realm.createObjectInternal(
              Offer.class, null, true,
              excludeFields);
        } else {
          objProxy = (OfferRealmProxy) realm.createObjectInternal(
              Offer.class, json.getString("id"), true,
              excludeFields);
        }
      } else {
        // A missing key always ends here: json.isNull is true for an absent key, so the update
        // lookup above matched no row either.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    // Every property below uses the same has and isNull checks. For example, JSON
    // {"id":"7","price":"120"} against an existing row 7 changes only price.
    if (json.has("offerNumber")) {
      if (json.isNull("offerNumber")) {
        // A JSON null reaches the setter as null, which throws IllegalArgumentException because
        // offerNumber is a required column.
        objProxy.setOfferNumber(null);
      } else {
        objProxy.setOfferNumber((String) json.getString("offerNumber"));
      }
    }

    if (json.has("boatType")) {
      if (json.isNull("boatType")) {
        objProxy.setBoatType(null);
      } else {
        objProxy.setBoatType((String) json.getString("boatType"));
      }
    }

    if (json.has("boatId")) {
      if (json.isNull("boatId")) {
        objProxy.setBoatId(null);
      } else {
        objProxy.setBoatId((String) json.getString("boatId"));
      }
    }

    if (json.has("baseId")) {
      if (json.isNull("baseId")) {
        objProxy.setBaseId(null);
      } else {
        objProxy.setBaseId((String) json.getString("baseId"));
      }
    }

    if (json.has("portId")) {
      if (json.isNull("portId")) {
        objProxy.setPortId(null);
      } else {
        objProxy.setPortId((String) json.getString("portId"));
      }
    }

    if (json.has("areaId")) {
      if (json.isNull("areaId")) {
        objProxy.setAreaId(null);
      } else {
        objProxy.setAreaId((String) json.getString("areaId"));
      }
    }

    if (json.has("checkInDate")) {
      if (json.isNull("checkInDate")) {
        objProxy.setCheckInDate(null);
      } else {
        objProxy.setCheckInDate((String) json.getString("checkInDate"));
      }
    }

    if (json.has("checkInLocation")) {
      if (json.isNull("checkInLocation")) {
        objProxy.setCheckInLocation(null);
      } else {
        objProxy.setCheckInLocation((String) json.getString("checkInLocation"));
      }
    }

    if (json.has("checkOutDate")) {
      if (json.isNull("checkOutDate")) {
        objProxy.setCheckOutDate(null);
      } else {
        objProxy.setCheckOutDate((String) json.getString("checkOutDate"));
      }
    }

    if (json.has("checkOutLocation")) {
      if (json.isNull("checkOutLocation")) {
        objProxy.setCheckOutLocation(null);
      } else {
        objProxy.setCheckOutLocation((String) json.getString("checkOutLocation"));
      }
    }

    if (json.has("baseName")) {
      if (json.isNull("baseName")) {
        objProxy.setBaseName(null);
      } else {
        objProxy.setBaseName((String) json.getString("baseName"));
      }
    }

    if (json.has("areaNameDe")) {
      if (json.isNull("areaNameDe")) {
        objProxy.setAreaNameDe(null);
      } else {
        objProxy.setAreaNameDe((String) json.getString("areaNameDe"));
      }
    }

    if (json.has("areaNameEn")) {
      if (json.isNull("areaNameEn")) {
        objProxy.setAreaNameEn(null);
      } else {
        objProxy.setAreaNameEn((String) json.getString("areaNameEn"));
      }
    }

    if (json.has("portNameDe")) {
      if (json.isNull("portNameDe")) {
        objProxy.setPortNameDe(null);
      } else {
        objProxy.setPortNameDe((String) json.getString("portNameDe"));
      }
    }

    if (json.has("portNameEn")) {
      if (json.isNull("portNameEn")) {
        objProxy.setPortNameEn(null);
      } else {
        objProxy.setPortNameEn((String) json.getString("portNameEn"));
      }
    }

    // images is handled by ProxyUtils, which receives the managed list from getImages, the JSON
    // object and the key. This call is made whether or not the key is present.
    ProxyUtils.setRealmListWithJsonObject(objProxy.getImages(), json, "images");

    if (json.has("price")) {
      if (json.isNull("price")) {
        objProxy.setPrice(null);
      } else {
        objProxy.setPrice((String) json.getString("price"));
      }
    }

    if (json.has("priceWithExtras")) {
      if (json.isNull("priceWithExtras")) {
        objProxy.setPriceWithExtras(null);
      } else {
        objProxy.setPriceWithExtras((String) json.getString("priceWithExtras"));
      }
    }

    // The result is the proxy itself, now managed by realm.
    obj = objProxy;
    return obj;
  }
}
