// Proxy of Ledger over the "Currencies" table: each accessor reads or writes its column of the row in proxyState.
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

import app.ledger.types.CurrencyAmount;
import app.ledger.types.Ledger;

public class CurrenciesRealmProxy extends Ledger implements RealmObjectProxy {

    public static final class CurrenciesColumnInfo extends ColumnInfo {
        public long currenciesColumn;
        public long dateColumn;
        public long maxColumnIndexValue;

        public CurrenciesColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Currencies");
            this.currenciesColumn = addColumnDetails("currencies", "currencies", objectSchemaInfo);
            this.dateColumn = addColumnDetails("date", "lastUpdate", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CurrenciesColumnInfo src = (CurrenciesColumnInfo) rawSrc;
            final CurrenciesColumnInfo dst = (CurrenciesColumnInfo) rawDst;
            dst.currenciesColumn = src.currenciesColumn;
            dst.dateColumn = src.dateColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Currencies", 2, 0);
        builder.addPersistedLinkProperty("currencies", RealmFieldType.LIST, "Currency");
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public CurrenciesColumnInfo columnInfo;
    public ProxyState<Ledger> proxyState;
    public RealmList<CurrencyAmount> currenciesRealmList;

    public CurrenciesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CurrenciesColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Ledger>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public RealmList<CurrencyAmount> getCurrencies() {
        proxyState.realm.checkIfValid();
        if (currenciesRealmList != null) {
            return currenciesRealmList;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.currenciesColumn);
        currenciesRealmList = new RealmList<CurrencyAmount>(CurrencyAmount.class, osList, proxyState.realm);
        return currenciesRealmList;
    }

    @Override
    public void setCurrencies(RealmList<CurrencyAmount> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("currencies")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<CurrencyAmount> original = value;
                value = new RealmList<CurrencyAmount>();
                for (CurrencyAmount item : original) {
                    value.add(item == null || RealmObject.isManaged(item) ? item : realm.copyToRealm(item));
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.currenciesColumn);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (CurrencyAmount item : value) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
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
    public void setDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateColumn);
            return;
        }
        proxyState.row.setDate(columnInfo.dateColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static CurrenciesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CurrenciesColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static Ledger createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        Ledger obj = null;
        obj = realm.createObjectInternal(Ledger.class, true, excludeFields);
        if (json.has("currencies")) {
            obj.getCurrencies().clear();
            if (!json.isNull("currencies")) {
                JSONArray array = json.getJSONArray("currencies");
                for (int i = 0; i < array.length(); i++) {
                    obj.getCurrencies().add(CurrencyProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                obj.setDate(null);
            } else {
                Object timestamp = json.get("lastUpdate");
                obj.setDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("lastUpdate")));
            }
        }
        return obj;
    }

    public static Ledger copyOrUpdate(Realm realm, CurrenciesColumnInfo columnInfo, Ledger object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ledger) cachedRealmObject;
        }
        Table table = realm.getTable(Ledger.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addDate(columnInfo.dateColumn, object.getDate());
        long rowIndex = builder.createNewObject().getIndex();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        CurrenciesRealmProxy realmObject = new CurrenciesRealmProxy();
        objectContext.clear();
        cache.put(object, realmObject);
        RealmList<CurrencyAmount> currenciesList = object.getCurrencies();
        if (currenciesList != null && currenciesList != realmObject.getCurrencies()) {
            RealmList<CurrencyAmount> managed = realmObject.getCurrencies();
            managed.clear();
            for (CurrencyAmount item : new java.util.ArrayList<CurrencyAmount>(currenciesList)) {
                CurrencyAmount cacheItem = (CurrencyAmount) cache.get(item);
                managed.add(cacheItem != null ? cacheItem : CurrencyProxy.copyOrUpdate(realm, (CurrencyProxy.CurrencyColumnInfo) realm.getSchema().getColumnInfo(CurrencyAmount.class), item, update, cache, flags));
            }
        }
        return realmObject;
    }

    public static long insert(Realm realm, Ledger object, Map<RealmModel, Long> cache) {
        Ledger managed = copyOrUpdate(realm, (CurrenciesColumnInfo) realm.getSchema().getColumnInfo(Ledger.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, Ledger object, Map<RealmModel, Long> cache) {
        Ledger managed = copyOrUpdate(realm, (CurrenciesColumnInfo) realm.getSchema().getColumnInfo(Ledger.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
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
        CurrenciesRealmProxy other = (CurrenciesRealmProxy) o;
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
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
