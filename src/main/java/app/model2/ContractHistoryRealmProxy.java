/*
 * Binds an Agent model to a stored ContractHistory table whose schema has four required string
 * columns and one string list. Each proxy reads and writes through the row in proxyState, using
 * column indices held in ContractHistoryColumnInfo. realm$injectObjectContext must fill both of
 * these from the thread-local object context before any accessor runs. The static helpers store
 * objects in three ways: createUsingJsonObject builds a managed object from JSON, insert and
 * insertOrUpdate write unmanaged objects straight into native columns, and copyOrUpdate uses an
 * object builder, then sets up the context and wraps the new row in a fresh proxy.
 */
package app.model2;

import io.realm.*;

import app.booking.model.Agent;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractHistoryRealmProxy extends Agent
    implements RealmObjectProxy, ContractHistoryInterface {

  /**
   * Built once when the class loads; it declares the table name, five persisted properties and
   * zero computed ones, in the same order the column info resolves them.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Resolved column indices for this table, taken from the object context in
   * realm$injectObjectContext.
   */
  public ContractHistoryColumnInfo columnInfo;
  public ProxyState<Agent> proxyState;

  /**
   * Cached wrapper over the stored history list, created lazily by getHistory and reused by later
   * calls on the same proxy.
   */
  public RealmList<String> history;

  /**
   * Ends the construction phase, after which the setters skip their default-value branch and
   * validate the realm before each write.
   */
  public ContractHistoryRealmProxy() {
    proxyState.setConstructionFinished();
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContractHistory", 5, 0);
    // Each string property is flagged as not a primary key, not indexed and required, so its
    // column can never hold null and the setters reject null up front.
    builder.addPersistedProperty("agentName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkinDate", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("checkoutDate", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("boatName", RealmFieldType.STRING, false, false, true);
    // The history list is not marked required, so its elements may be null; setHistory, insert and
    // insertOrUpdate add null cells for null items.
    builder.addPersistedValueListProperty("history", RealmFieldType.STRING_LIST, false);

    return builder.build();
  }

  /**
   * Looks up the column indices for this table in the given schema, so indices always match the
   * file being opened.
   */
  public static ContractHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ContractHistoryColumnInfo(schemaInfo);
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs only once per proxy: a non-null proxyState means the context was already injected, so
    // later calls keep the original realm and row.
    if (proxyState != null) return;
    // The thread-local context must be filled by the caller right before the proxy is constructed,
    // as copyOrUpdate does with realm, row, column info and flags.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (ContractHistoryColumnInfo) context.columnInfo;
    proxyState = new ProxyState<Agent>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Validates the realm (open and on its own thread) and then reads the string at the resolved
   * column index; the other string getters follow the same pattern.
   */
  @Override
  public String getAgentName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.agentNameIndex);
  }

  @Override
  public void setAgentName(String value) {
    // While the object is being constructed, the call is ignored unless default values are
    // accepted; when they are, the value goes straight to the table with the default flag set to
    // true.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      // The column is required, so null is rejected in both branches before anything reaches
      // storage.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'agentName' to null.");
      }
      row.getTable().setString(columnInfo.agentNameIndex, row.getIndex(), value, true);
      return;
    }

    // Normal path after construction: the realm is validated before the row is written.
    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'agentName' to null.");
    }
    proxyState.row.setString(columnInfo.agentNameIndex, value);
  }

  @Override
  public String getCheckinDate() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkinDateIndex);
  }

  /**
   * Same two-phase rule as setAgentName: a default write during construction, a validated write
   * afterwards, and null always rejected.
   */
  @Override
  public void setCheckinDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkinDate' to null.");
      }
      row.getTable().setString(columnInfo.checkinDateIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'checkinDate' to null.");
    }
    proxyState.row.setString(columnInfo.checkinDateIndex, value);
  }

  @Override
  public String getCheckoutDate() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.checkoutDateIndex);
  }

  /**
   * Same two-phase rule as setAgentName, applied to the checkout date column.
   */
  @Override
  public void setCheckoutDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'checkoutDate' to null.");
      }
      row.getTable().setString(columnInfo.checkoutDateIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'checkoutDate' to null.");
    }
    proxyState.row.setString(columnInfo.checkoutDateIndex, value);
  }

  @Override
  public String getBoatName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.boatNameIndex);
  }

  /**
   * Same two-phase rule as setAgentName, applied to the boat name column.
   */
  @Override
  public void setBoatName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'boatName' to null.");
      }
      row.getTable().setString(columnInfo.boatNameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'boatName' to null.");
    }
    proxyState.row.setString(columnInfo.boatNameIndex, value);
  }

  @Override
  public RealmList<String> getHistory() {
    proxyState.realm.checkIfValid();

    // Returns the cached wrapper, so repeated calls share one RealmList over the same stored list.
    if (history != null) {
      return history;
    }

    // Wraps this row's native string list, so changes made through the wrapper go straight to
    // storage.
    history =
        new RealmList<>(
            String.class, proxyState.row.getValueList(columnInfo.historyIndex, RealmFieldType.STRING_LIST), proxyState.realm);

    return history;
  }

  @Override
  public void setHistory(RealmList<String> list) {
    // During construction the list is left untouched when defaults are off, or when a JSON import
    // listed history as excluded so that it can fill the list itself afterwards.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (proxyState.excludeFields.contains("history")) return;
    }
    proxyState.realm.checkIfValid();
    OsList attachmentList =
        proxyState.row.getValueList(columnInfo.historyIndex, RealmFieldType.STRING_LIST);
    // Clears the stored list first so that it ends up mirroring the argument; a null argument
    // leaves it empty. Example: stored [a, b] with argument [c, null] becomes [c, null].
    OsList.nativeRemoveAll(attachmentList.nativePtr);
    if (list == null) {
      return;
    }
    for (String item : list) {
      if (item == null) {
        OsList.nativeAddNull(attachmentList.nativePtr);
      } else {
        OsList.nativeAddString(attachmentList.nativePtr, item);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal when they share the realm's canonical path, the table name and the row
    // index; the exact-class check means any object that is not a ContractHistoryRealmProxy
    // compares unequal.
    if (this == o) {
      return true;
    }
    if (o != null && ContractHistoryRealmProxy.class == o.getClass()) {
      ContractHistoryRealmProxy other = (ContractHistoryRealmProxy) o;
      String path = proxyState.realm.configuration.canonicalPath;
      String otherPath = other.proxyState.realm.configuration.canonicalPath;
      // Null-safe comparison: two null paths count as equal, while a null and a non-null path do
      // not.
      if (path != null ? !path.equals(otherPath) : otherPath != null) {
        return false;
      }
      String tableName = proxyState.row.getTable().getName();
      String otherTableName = other.proxyState.row.getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
        return false;
      }
      return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same three values that equals compares, using the 17/31 scheme, so equal proxies
    // get equal hashes.
    String path = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + (path != null ? path.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by xoring its high and low halves; for example,
    // index 0x100000002 gives 1 xor 0x100000002, which truncates to 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Checking validity first means a deleted row or closed realm yields fixed text instead of an
    // exception from the row reads below.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each field is written as {name:value}, separated by commas.
    StringBuilder stringBuilder =
        new StringBuilder("ContractHistory = proxy[").append("{agentName:");
    proxyState.realm.checkIfValid();
    stringBuilder.append(proxyState.row.getString(columnInfo.agentNameIndex)).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{checkinDate:");
    proxyState.realm.checkIfValid();
    stringBuilder.append(proxyState.row.getString(columnInfo.checkinDateIndex)).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{checkoutDate:");
    proxyState.realm.checkIfValid();
    stringBuilder.append(proxyState.row.getString(columnInfo.checkoutDateIndex)).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{boatName:");
    proxyState.realm.checkIfValid();
    stringBuilder.append(proxyState.row.getString(columnInfo.boatNameIndex)).append("}");

    // The list is shown only by its size, giving text such as ContractHistory =
    // proxy[{agentName:A},{checkinDate:B},{checkoutDate:C},{boatName:D},{history:RealmList<String>[2]}].
    stringBuilder
        .append(",")
        .append("{history:")
        .append("RealmList<String>[")
        .append(getHistory().size())
        .append("]")
        .append("}")
        .append("]");

    return stringBuilder.toString();
  }

  /**
   * Holds the resolved index of each property plus the highest column index, which copyOrUpdate
   * passes to the object builder.
   */
  public static final class ContractHistoryColumnInfo extends ColumnInfo {
    public long agentNameIndex;
    public long checkinDateIndex;
    public long checkoutDateIndex;
    public long boatNameIndex;
    public long historyIndex;
    public long maxColumnIndex;

    public ContractHistoryColumnInfo(OsSchemaInfo schemaInfo) {
      // Five columns, created as mutable, so copy can later overwrite the indices in place.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContractHistory");
      this.agentNameIndex = addColumnDetails("agentName", "agentName", objectSchemaInfo);
      this.checkinDateIndex = addColumnDetails("checkinDate", "checkinDate", objectSchemaInfo);
      this.checkoutDateIndex = addColumnDetails("checkoutDate", "checkoutDate", objectSchemaInfo);
      this.boatNameIndex = addColumnDetails("boatName", "boatName", objectSchemaInfo);
      this.historyIndex = addColumnDetails("history", "history", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ContractHistoryColumnInfo src = (ContractHistoryColumnInfo) rawSrc;
      final ContractHistoryColumnInfo dst = (ContractHistoryColumnInfo) rawDst;
      dst.agentNameIndex = src.agentNameIndex;
      dst.checkinDateIndex = src.checkinDateIndex;
      dst.checkoutDateIndex = src.checkoutDateIndex;
      dst.boatNameIndex = src.boatNameIndex;
      dst.historyIndex = src.historyIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  @SuppressWarnings("cast")
  public static Agent createUsingJsonObject(
      Realm realm, JSONObject json)
      throws JSONException {
    // When the JSON carries history, that field is excluded from default initialisation, so
    // setHistory skips it while the object is created and the JSON list is written at the end.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("history")) {
      excludeFields.add("history");
    }
    // The true argument asks for default values to be applied while the managed object is created.
    Agent obj = realm.createObjectInternal(Agent.class, true, excludeFields);

    // Absent keys are skipped and leave the field as created, but an explicit JSON null is passed
    // to the setter as null, which this class's setters reject with IllegalArgumentException.
    if (json.has("agentName")) {
      if (json.isNull("agentName")) {
        obj.setAgentName(null);
      } else {
        obj.setAgentName((String) json.getString("agentName"));
      }
    }
    if (json.has("checkinDate")) {
      if (json.isNull("checkinDate")) {
        obj.setCheckinDate(null);
      } else {
        obj.setCheckinDate((String) json.getString("checkinDate"));
      }
    }
    if (json.has("checkoutDate")) {
      if (json.isNull("checkoutDate")) {
        obj.setCheckoutDate(null);
      } else {
        obj.setCheckoutDate((String) json.getString("checkoutDate"));
      }
    }

    if (json.has("boatName")) {
      if (json.isNull("boatName")) {
        obj.setBoatName(null);
      } else {
        obj.setBoatName((String) json.getString("boatName"));
      }
    }

    // Copies the JSON history array into the object's managed list through ProxyUtils.
    ProxyUtils.setRealmListWithJsonObject(obj.getHistory(), json, "history");

    return obj;
  }

  /**
   * An object already managed by a realm at the same canonical path is not written again; its
   * existing row index is returned.
   */
  public static long insert(
      Realm realm, Agent object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    // Resolves the target realm's table and column indices, because an unmanaged object carries
    // neither.
    Table table = realm.schema.getTable(Agent.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ContractHistoryColumnInfo columnInfo =
        (ContractHistoryColumnInfo) schema.columnIndices.getColumnInfo(Agent.class);
    // Creates an empty row and records the object-to-row mapping in cache before any column is
    // filled.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    // Each string is written with the default flag set to false, and a null value is written as a
    // null cell.
    String realmGet$agentName = object.getAgentName();
    if (realmGet$agentName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.agentNameIndex, rowIndex, realmGet$agentName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.agentNameIndex, rowIndex, false);
    }

    String realmGet$checkinDate = object.getCheckinDate();
    if (realmGet$checkinDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkinDateIndex, rowIndex, realmGet$checkinDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkinDateIndex, rowIndex, false);
    }

    String realmGet$checkoutDate = object.getCheckoutDate();
    if (realmGet$checkoutDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkoutDateIndex, rowIndex, realmGet$checkoutDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkoutDateIndex, rowIndex, false);
    }

    String realmGet$boatName = object.getBoatName();
    if (realmGet$boatName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatNameIndex, rowIndex, realmGet$boatName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.boatNameIndex, rowIndex, false);
    }

    // The list is cleared and then refilled from the object's history, so the stored list matches
    // it element for element, with null items kept as null cells.
    OsList attachmentList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.historyIndex);
    OsList.nativeRemoveAll(attachmentList.nativePtr);
    RealmList<String> history = object.getHistory();
    if (history != null) {
      for (String attachment : history) {
        if (attachment == null) {
          OsList.nativeAddNull(attachmentList.nativePtr);
        } else {
          OsList.nativeAddString(attachmentList.nativePtr, attachment);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Throws when the object belongs to a realm on another thread, and returns an object already
   * managed at the same canonical path unchanged.
   */
  public static Agent copyOrUpdate(
      Realm realm,
      ContractHistoryColumnInfo columnInfo,
      Agent object,
      boolean update,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {

    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }

    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    // An object already copied during this call chain returns its earlier proxy, so shared
    // references produce a single copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Agent) cachedRealmObject;
    }

    Agent realmObject = (Agent) cache.get(object);
    if (realmObject == null) {
      Table table = realm.schema.getTable(Agent.class);
      // Builds the new row from all five values in one step, sized by maxColumnIndex and following
      // the given import flags.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
      builder.addString(columnInfo.agentNameIndex, object.getAgentName());
      builder.addString(columnInfo.checkinDateIndex, object.getCheckinDate());
      builder.addString(columnInfo.checkoutDateIndex, object.getCheckoutDate());
      builder.addString(columnInfo.boatNameIndex, object.getBoatName());
      builder.addStringList(columnInfo.historyIndex, object.getHistory());
      UncheckedRow row = builder.createNewObject();
      // Fills the thread-local context that realm$injectObjectContext reads, constructs the proxy,
      // and then clears the context so a later construction cannot pick up this row.
      final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      RealmSchema schema = realm.getSchema();
      schema.checkIndices();
      ColumnInfo columnInfo2 = schema.columnIndices.getColumnInfo(Agent.class);
      final List<String> excludeFields = Collections.emptyList();
      context.realm = realm;
      context.row = row;
      context.columnInfo = columnInfo2;
      // Defaults are turned off because the row already holds the copied values.
      context.acceptDefaultValue = false;
      context.excludeFields = excludeFields;
      realmObject = new ContractHistoryRealmProxy();
      context.clear();
      cache.put(object, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  /**
   * Uses the same managed-object shortcut and row creation as insert, but a null string is not
   * written, so that cell keeps whatever value the new row was created with.
   */
  public static long insertOrUpdate(
      Realm realm, Agent object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(Agent.class);
    long tableNativePtr = table.nativePtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ContractHistoryColumnInfo columnInfo =
        (ContractHistoryColumnInfo) schema.columnIndices.getColumnInfo(Agent.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    String realmGet$agentName = object.getAgentName();
    if (realmGet$agentName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.agentNameIndex, rowIndex, realmGet$agentName, false);
    }

    String realmGet$checkinDate = object.getCheckinDate();
    if (realmGet$checkinDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkinDateIndex, rowIndex, realmGet$checkinDate, false);
    }

    String realmGet$checkoutDate = object.getCheckoutDate();
    if (realmGet$checkoutDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkoutDateIndex, rowIndex, realmGet$checkoutDate, false);
    }

    String realmGet$boatName = object.getBoatName();
    if (realmGet$boatName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boatNameIndex, rowIndex, realmGet$boatName, false);
    }

    // Unlike insert, the list is filled only when the object's history is non-null, and items are
    // appended without clearing first.
    RealmList<String> addressLinesList = object.getHistory();
    if (addressLinesList != null) {
      OsList addressLinesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.historyIndex);
      for (String addressLinesItem : addressLinesList) {
        if (addressLinesItem == null) {
          OsList.nativeAddNull(addressLinesOsList.nativePtr);
        } else {
          OsList.nativeAddString(addressLinesOsList.nativePtr, addressLinesItem);
        }
      }
    }

    return rowIndex;
  }
}
