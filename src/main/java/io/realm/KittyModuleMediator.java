/*
 * Maps four ledger model classes to their proxy classes and forwards Realm's per-class operations
 * to static methods of those proxies, with one if/else chain on the class per operation.
 * MODEL_CLASSES fixes which classes are known. The schema map, name lookup, column-info factory,
 * instance factory and the copy, insert and JSON chains all pair each class with the same proxy.
 * That pairing spans calls, because copyOrUpdate casts the column info built in createColumnInfo
 * back to that proxy's own type. Any class that matches no branch ends in the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A RealmProxyMediator for the model classes of this module.
 */
@io.realm.annotations.RealmModule
public class KittyModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable view over a set filled once by the static block below, and getModelClasses
     * hands out this same instance, so no caller can add or remove classes. A class added here
     * also needs a branch in every chain of this mediator; otherwise its operations fall through
     * to getMissingProxyClassException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(app.ledger.types.CurrencyAmount.class);
        modelClasses.add(app.ledger.types.Transaction.class);
        modelClasses.add(app.ledger.types.Ledger.class);
        modelClasses.add(app.ledger.types.Project.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so a caller that changes the result does not
        // affect later calls. Its keys are the same four classes as MODEL_CLASSES, and each is
        // paired with the schema description held by the proxy that the other chains use for it.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        map.put(app.ledger.types.CurrencyAmount.class, app.model2.CurrencyProxy.expectedObjectSchemaInfo);
        map.put(app.ledger.types.Transaction.class, app.model2.BookingRealmProxy.expectedObjectSchemaInfo);
        map.put(app.ledger.types.Ledger.class, app.model2.CurrenciesRealmProxy.expectedObjectSchemaInfo);
        map.put(app.ledger.types.Project.class, app.model2.KittyRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The names are fixed strings rather than clazz.getSimpleName(), so they can differ from
        // the Java names: CurrencyAmount gives "Currency", Transaction gives "Booking", Ledger
        // gives "Currencies" and Project gives "Kitty".
        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            return "Currency";
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            return "Booking";
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            return "Currencies";
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            return "Kitty";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of its proxy, which newInstance shows to be a subclass
        // of the model class, so getSuperclass() recovers the model class; for example, a managed
        // Transaction is a BookingRealmProxy and resolves to Transaction. An unmanaged object is
        // matched on its own class. Because the branches compare with equals, a non-proxy subclass
        // of a model class matches none of them.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            app.model2.CurrencyProxy.insert(realm, (app.ledger.types.CurrencyAmount) obj, cache);
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            app.model2.BookingRealmProxy.insert(realm, (app.ledger.types.Transaction) obj, cache);
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            app.model2.CurrenciesRealmProxy.insert(realm, (app.ledger.types.Ledger) obj, cache);
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            app.model2.KittyRealmProxy.insert(realm, (app.ledger.types.Project) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // The ColumnInfo returned is the proxy-specific subtype that copyOrUpdate later casts
        // schema.getColumnInfo(...) to, so each branch here must name the same proxy as its
        // counterpart there, or that cast throws ClassCastException.
        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            return app.model2.CurrencyProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            return app.model2.BookingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            return app.model2.CurrenciesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            return app.model2.KittyRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before any proxy is built, because the proxies use no-argument
        // constructors and can only pick up the realm, row, column info, default-value flag and
        // excluded fields from here.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        try {
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try after the context is set, so a rejected class
            // still passes through the finally block that clears it.
            checkClass(clazz);

            if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class, so a mispaired branch fails here rather than later.
                return clazz.cast(new app.model2.CurrencyProxy());
            } else if (clazz.equals(app.ledger.types.Transaction.class)) {
                return clazz.cast(new app.model2.BookingRealmProxy());
            } else if (clazz.equals(app.ledger.types.Ledger.class)) {
                return clazz.cast(new app.model2.CurrenciesRealmProxy());
            } else if (clazz.equals(app.ledger.types.Project.class)) {
                return clazz.cast(new app.model2.KittyRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the context on every exit, return or exception, so this
            // row's data is not left behind for the next construction.
            contextData.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> options) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            // In each branch, checkIndices() is called on the schema before getColumnInfo(...) for
            // the class. The result is cast to that proxy's column-info type, and obj, update,
            // cache and options are forwarded unchanged. The proxy's result is then cast back to
            // E.
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.CurrencyProxy.copyOrUpdate(realm, (app.model2.CurrencyProxy.CurrencyColumnInfo) schema.getColumnInfo(app.ledger.types.CurrencyAmount.class), (app.ledger.types.CurrencyAmount) obj, update, cache, options));
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.BookingRealmProxy.copyOrUpdate(realm, (app.model2.BookingRealmProxy.BookingColumnInfo) schema.getColumnInfo(app.ledger.types.Transaction.class), (app.ledger.types.Transaction) obj, update, cache, options));
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.CurrenciesRealmProxy.copyOrUpdate(realm, (app.model2.CurrenciesRealmProxy.CurrenciesColumnInfo) schema.getColumnInfo(app.ledger.types.Ledger.class), (app.ledger.types.Ledger) obj, update, cache, options));
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.KittyRealmProxy.copyOrUpdate(realm, (app.model2.KittyRealmProxy.KittyColumnInfo) schema.getColumnInfo(app.ledger.types.Project.class), (app.ledger.types.Project) obj, update, cache, options));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is resolved exactly as in insert, so a managed proxy and an unmanaged instance
        // of the same model take the same branch.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            app.model2.CurrencyProxy.insertOrUpdate(realm, (app.ledger.types.CurrencyAmount) obj, cache);
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            app.model2.BookingRealmProxy.insertOrUpdate(realm, (app.ledger.types.Transaction) obj, cache);
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            app.model2.CurrenciesRealmProxy.insertOrUpdate(realm, (app.ledger.types.Ledger) obj, cache);
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            app.model2.KittyRealmProxy.insertOrUpdate(realm, (app.ledger.types.Project) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class comes in as an argument, so no superclass step is needed. The update flag is
        // forwarded as given, and a JSONException from the proxy is not caught, so it reaches the
        // caller.
        checkClass(clazz);

        if (clazz.equals(app.ledger.types.CurrencyAmount.class)) {
            return clazz.cast(app.model2.CurrencyProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.ledger.types.Transaction.class)) {
            return clazz.cast(app.model2.BookingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.ledger.types.Ledger.class)) {
            return clazz.cast(app.model2.CurrenciesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.ledger.types.Project.class)) {
            return clazz.cast(app.model2.KittyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true, with no dependence on any model class or realm.
        return true;
    }
}
