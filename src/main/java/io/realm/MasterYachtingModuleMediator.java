/*
 * Maps six model classes from app.booking.model to their proxy classes and forwards Realm's
 * per-class operations to static methods of those proxies, with one if/else chain on the class per
 * operation. MODEL_CLASSES fixes which classes are known. The schema map, name lookup, column-info
 * factory, instance factory and the copy, insert and JSON chains all pair each class with the same
 * proxy. That pairing matters because copyOrUpdate casts the column info that createColumnInfo
 * built back to that proxy's own type. Operations that take an object first reduce a managed proxy
 * to its model class; any class that matches no branch ends in getMissingProxyClassException.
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
public class MasterYachtingModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable set of the six classes, filled once by the static block and returned directly
     * by getModelClasses. The same six classes are the keys of getExpectedObjectSchemaInfoMap and
     * the branches of every chain below. A class added here without those branches fails with
     * getMissingProxyClassException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(app.booking.model.Agent.class);
        modelClasses.add(app.booking.model.CrewMember.class);
        modelClasses.add(app.booking.model.Contract.class);
        modelClasses.add(app.booking.model.Customer.class);
        modelClasses.add(app.booking.model.Offer.class);
        modelClasses.add(app.booking.model.Address2.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built per call, so the caller may alter it freely. Its keys match
        // MODEL_CLASSES one for one, and each value is the schema description held by the proxy
        // that the chains use for that class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        map.put(app.booking.model.Agent.class, app.model2.ContractHistoryRealmProxy.schemaInfo);
        map.put(app.booking.model.CrewMember.class, e.b.na.expectedObjectSchemaInfo);
        map.put(app.booking.model.Contract.class, app.model2.ContractRealmProxy.expectedObjectSchemaInfo);
        map.put(app.booking.model.Customer.class, e.b.fa.expectedObjectSchemaInfo);
        map.put(app.booking.model.Offer.class, app.model2.OfferRealmProxy.schemaInfo);
        map.put(app.booking.model.Address2.class, app.model2.ContractTransferRealmProxy.SCHEMA_INFO);
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Hands back the same unmodifiable set object on every call.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Several returned names differ from the Java class names because they are fixed strings:
        // Agent gives "ContractHistory", Customer gives "Address" and Address2 gives
        // "ContractTransfer". CrewMember, Contract and Offer keep their own names.
        if (clazz.equals(app.booking.model.Agent.class)) {
            return "ContractHistory";
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            return "CrewMember";
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            return "Contract";
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            return "Address";
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            return "Offer";
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            return "ContractTransfer";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Managed objects are proxy instances whose superclass is the model class, so
        // getSuperclass() recovers it; for example, a managed Contract is a ContractRealmProxy and
        // is dispatched as Contract. An unmanaged object is matched on its own class. Because
        // matching uses equals, a non-proxy subclass of a model class finds no branch.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.booking.model.Agent.class)) {
            app.model2.ContractHistoryRealmProxy.insert(realm, (app.booking.model.Agent) obj, cache);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            e.b.na.insert(realm, (app.booking.model.CrewMember) obj, cache);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            app.model2.ContractRealmProxy.insert(realm, (app.booking.model.Contract) obj, cache);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            e.b.fa.insert(realm, (app.booking.model.Customer) obj, cache);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            app.model2.OfferRealmProxy.insertNew(realm, (app.booking.model.Offer) obj, cache);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            app.model2.ContractTransferRealmProxy.insertNonNullFields(realm, (app.booking.model.Address2) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // The column info built here is what copyOrUpdate reads back from the schema and casts.
        // For Agent it must be a ContractHistoryColumnInfo, and for Address2 a
        // ContractTransferColumnInfo. Each branch here and its counterpart in copyOrUpdate
        // therefore have to name the same proxy.
        if (clazz.equals(app.booking.model.Agent.class)) {
            return app.model2.ContractHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            return e.b.na.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            return app.model2.ContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            return e.b.fa.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            return app.model2.OfferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            return app.model2.ContractTransferRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxies are created with no-argument constructors. So the realm, row, column info,
        // default-value flag and excluded fields are put into this context first, where the
        // constructor can pick them up.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        try {
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked inside the try after the context is set, so a rejected class still leaves
            // the context cleared by the finally block.
            checkClass(clazz);

            if (clazz.equals(app.booking.model.Agent.class)) {
                // clazz.cast verifies at run time that the proxy is an instance of the requested
                // model class; a mispaired branch would throw ClassCastException here.
                return clazz.cast(new app.model2.ContractHistoryRealmProxy());
            } else if (clazz.equals(app.booking.model.CrewMember.class)) {
                return clazz.cast(new e.b.na());
            } else if (clazz.equals(app.booking.model.Contract.class)) {
                return clazz.cast(new app.model2.ContractRealmProxy());
            } else if (clazz.equals(app.booking.model.Customer.class)) {
                return clazz.cast(new e.b.fa());
            } else if (clazz.equals(app.booking.model.Offer.class)) {
                return clazz.cast(new app.model2.OfferRealmProxy());
            } else if (clazz.equals(app.booking.model.Address2.class)) {
                return clazz.cast(new app.model2.ContractTransferRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, whether normal or exceptional, keeps this call's row and
            // column info from staying in the context for the next object built.
            contextData.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> options) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(app.booking.model.Agent.class)) {
            // In each branch, the schema's checkIndices() runs before getColumnInfo(...) for the
            // class. The column info is cast to the proxy's own type and handed to the proxy
            // together with obj, update, cache and options, all unchanged. The proxy's result is
            // cast back to E.
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.ContractHistoryRealmProxy.copyOrUpdate(realm, (app.model2.ContractHistoryRealmProxy.ContractHistoryColumnInfo) schema.getColumnInfo(app.booking.model.Agent.class), (app.booking.model.Agent) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(e.b.na.copyOrUpdate(realm, (e.b.na.CrewMemberColumnInfo) schema.getColumnInfo(app.booking.model.CrewMember.class), (app.booking.model.CrewMember) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.ContractRealmProxy.copyOrUpdate(realm, (app.model2.ContractRealmProxy.ContractColumnInfo) schema.getColumnInfo(app.booking.model.Contract.class), (app.booking.model.Contract) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(e.b.fa.copyOrUpdate(realm, (e.b.fa.AddressColumnInfo) schema.getColumnInfo(app.booking.model.Customer.class), (app.booking.model.Customer) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.OfferRealmProxy.copyOrUpdate(realm, (app.model2.OfferRealmProxy.OfferColumnInfo) schema.getColumnInfo(app.booking.model.Offer.class), (app.booking.model.Offer) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.ContractTransferRealmProxy.copyOrUpdate(realm, (app.model2.ContractTransferRealmProxy.ContractTransferColumnInfo) schema.getColumnInfo(app.booking.model.Address2.class), (app.booking.model.Address2) obj, update, cache, options));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The model class is found as in insert, so a managed and an unmanaged instance of the
        // same model reach the same branch.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.booking.model.Agent.class)) {
            app.model2.ContractHistoryRealmProxy.insertOrUpdate(realm, (app.booking.model.Agent) obj, cache);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            e.b.na.insertOrUpdate(realm, (app.booking.model.CrewMember) obj, cache);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            app.model2.ContractRealmProxy.insertOrUpdate(realm, (app.booking.model.Contract) obj, cache);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            e.b.fa.insertOrUpdate(realm, (app.booking.model.Customer) obj, cache);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            app.model2.OfferRealmProxy.insert(realm, (app.booking.model.Offer) obj, cache);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            app.model2.ContractTransferRealmProxy.insertWithNulls(realm, (app.booking.model.Address2) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class is given by the caller, so there is no superclass step. A JSONException from a
        // proxy is declared rather than caught, and passes on to the caller.
        checkClass(clazz);

        if (clazz.equals(app.booking.model.Agent.class)) {
            return clazz.cast(app.model2.ContractHistoryRealmProxy.createUsingJsonObject(realm, json));
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            return clazz.cast(e.b.na.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            // The update flag is forwarded as given, and the proxy's result is cast to E at run
            // time.
            return clazz.cast(app.model2.ContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            return clazz.cast(e.b.fa.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            return clazz.cast(app.model2.OfferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            return clazz.cast(app.model2.ContractTransferRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true; the value does not vary with any model class or realm.
        return true;
    }
}
