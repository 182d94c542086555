/*
 * Maps six model classes from app.model to their proxy classes and forwards Realm's per-class
 * operations to static methods of those proxies, with one if/else chain on the class per
 * operation. MODEL_CLASSES fixes the known set, and the same class-to-proxy pairing appears in the
 * schema map and in every chain. Because of that pairing, the proxy that builds a class's column
 * info in createColumnInfo is also the one whose column-info type copyOrUpdate casts to.
 * Operations that take an object first reduce a managed proxy to its model class, while the ones
 * that take a class use it directly. A class outside the chains ends in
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
public class ListModuleMediator extends RealmProxyMediator {

    /**
     * Set of the six classes this mediator serves. It is wrapped as unmodifiable once at class
     * initialisation and returned as is by getModelClasses. Each class listed must also appear as
     * a key in getExpectedObjectSchemaInfoMap and as a branch in every chain below, or its
     * operations end in getMissingProxyClassException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(app.model.Waypoint.class);
        modelClasses.add(app.model.Reservation.class);
        modelClasses.add(app.model.Contract.class);
        modelClasses.add(app.model.BookingDetails.class);
        modelClasses.add(app.model.Contact.class);
        modelClasses.add(app.model.Invoice.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is created per call, so changing the returned map leaves the next call's
        // result untouched. It holds one entry for each class in MODEL_CLASSES, with each class
        // pointing at the schema description kept by its proxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        map.put(app.model.Waypoint.class, app.model2.PortRealmProxy.expectedObjectSchemaInfo);
        map.put(app.model.Reservation.class, app.model2.AreaRealmProxy.expectedObjectSchemaInfo);
        map.put(app.model.Contract.class, app.model2.CheckinRealmProxy.EXPECTED_OBJECT_SCHEMA_INFO);
        map.put(app.model.BookingDetails.class, app.model2.BoatRealmProxy.expectedObjectSchemaInfo);
        map.put(app.model.Contact.class, app.model2.ExtraRealmProxy.expectedObjectSchemaInfo);
        map.put(app.model.Invoice.class, app.model2.BaseRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable instance rather than a copy.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The names come from fixed strings, so they can differ from the Java class names:
        // Waypoint yields "Port", Reservation yields "Area", Contract yields "Checkin",
        // BookingDetails yields "Boat", Contact yields "Extra" and Invoice yields "Base".
        if (clazz.equals(app.model.Waypoint.class)) {
            return "Port";
        } else if (clazz.equals(app.model.Reservation.class)) {
            return "Area";
        } else if (clazz.equals(app.model.Contract.class)) {
            return "Checkin";
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            return "Boat";
        } else if (clazz.equals(app.model.Contact.class)) {
            return "Extra";
        } else if (clazz.equals(app.model.Invoice.class)) {
            return "Base";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of its proxy, a subclass of the model class, so
        // getSuperclass() gives the model class; for example, a managed Waypoint is a
        // PortRealmProxy and resolves to Waypoint. Since matching uses equals, an unmanaged
        // instance of some other subclass of Waypoint matches no branch and gets the missing-proxy
        // exception.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.model.Waypoint.class)) {
            app.model2.PortRealmProxy.insert(realm, (app.model.Waypoint) obj, cache);
        } else if (clazz.equals(app.model.Reservation.class)) {
            app.model2.AreaRealmProxy.insert(realm, (app.model.Reservation) obj, cache);
        } else if (clazz.equals(app.model.Contract.class)) {
            app.model2.CheckinRealmProxy.insertUnique(realm, (app.model.Contract) obj, cache);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            app.model2.BoatRealmProxy.insert(realm, (app.model.BookingDetails) obj, cache);
        } else if (clazz.equals(app.model.Contact.class)) {
            app.model2.ExtraRealmProxy.insert(realm, (app.model.Contact) obj, cache);
        } else if (clazz.equals(app.model.Invoice.class)) {
            app.model2.BaseRealmProxy.insert(realm, (app.model.Invoice) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Each proxy builds its own ColumnInfo subtype from schemaInfo. copyOrUpdate later reads
        // that object back from the schema and casts it to the proxy's type, for example
        // PortColumnInfo for Waypoint or BaseColumnInfo for Invoice, so the pairing here must
        // match the one there.
        if (clazz.equals(app.model.Waypoint.class)) {
            return app.model2.PortRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model.Reservation.class)) {
            return app.model2.AreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model.Contract.class)) {
            return app.model2.CheckinRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            return app.model2.BoatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model.Contact.class)) {
            return app.model2.ExtraRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model.Invoice.class)) {
            return app.model2.BaseRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before construction, because every proxy here is created through a
        // no-argument constructor. The realm, row, column info, default-value flag and excluded
        // fields are placed where that constructor can pick them up.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        try {
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked inside the try and after the context is set, so a rejected class still leads
            // to the context being cleared.
            checkClass(clazz);

            if (clazz.equals(app.model.Waypoint.class)) {
                // clazz.cast confirms at run time that the new proxy is assignable to the
                // requested model class, so a wrongly paired proxy throws ClassCastException here.
                return clazz.cast(new app.model2.PortRealmProxy());
            } else if (clazz.equals(app.model.Reservation.class)) {
                return clazz.cast(new app.model2.AreaRealmProxy());
            } else if (clazz.equals(app.model.Contract.class)) {
                return clazz.cast(new app.model2.CheckinRealmProxy());
            } else if (clazz.equals(app.model.BookingDetails.class)) {
                return clazz.cast(new app.model2.BoatRealmProxy());
            } else if (clazz.equals(app.model.Contact.class)) {
                return clazz.cast(new app.model2.ExtraRealmProxy());
            } else if (clazz.equals(app.model.Invoice.class)) {
                return clazz.cast(new app.model2.BaseRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including when checkClass or a proxy constructor throws, so
            // neither the realm nor the row stays in the context after this call.
            contextData.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> options) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(app.model.Waypoint.class)) {
            // For the matched class, checkIndices() is called on the schema before
            // getColumnInfo(...) reads that class's column info. The column info is cast to the
            // proxy's own type, and obj, update, cache and options are forwarded unchanged. The
            // proxy's result is cast back to E.
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.PortRealmProxy.copyOrUpdate(realm, (app.model2.PortRealmProxy.PortColumnInfo) schema.getColumnInfo(app.model.Waypoint.class), (app.model.Waypoint) obj, update, cache, options));
        } else if (clazz.equals(app.model.Reservation.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.AreaRealmProxy.copyOrUpdate(realm, (app.model2.AreaRealmProxy.AreaColumnInfo) schema.getColumnInfo(app.model.Reservation.class), (app.model.Reservation) obj, update, cache, options));
        } else if (clazz.equals(app.model.Contract.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.CheckinRealmProxy.copyOrUpdate(realm, (app.model2.CheckinRealmProxy.CheckinColumnInfo) schema.getColumnInfo(app.model.Contract.class), (app.model.Contract) obj, update, cache, options));
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.BoatRealmProxy.copyOrUpdate(realm, (app.model2.BoatRealmProxy.BoatColumnInfo) schema.getColumnInfo(app.model.BookingDetails.class), (app.model.BookingDetails) obj, update, cache, options));
        } else if (clazz.equals(app.model.Contact.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.ExtraRealmProxy.copyIntoRealm(realm, (app.model2.ExtraRealmProxy.ExtraColumnInfo) schema.getColumnInfo(app.model.Contact.class), (app.model.Contact) obj, update, cache, options));
        } else if (clazz.equals(app.model.Invoice.class)) {
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            return clazz.cast(app.model2.BaseRealmProxy.copyOrUpdate(realm, (app.model2.BaseRealmProxy.BaseColumnInfo) schema.getColumnInfo(app.model.Invoice.class), (app.model.Invoice) obj, update, cache, options));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is resolved the same way as in insert, so a managed proxy is reduced to its
        // model class before the chain is walked.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.model.Waypoint.class)) {
            app.model2.PortRealmProxy.insertOrUpdate(realm, (app.model.Waypoint) obj, cache);
        } else if (clazz.equals(app.model.Reservation.class)) {
            app.model2.AreaRealmProxy.insertOrUpdate(realm, (app.model.Reservation) obj, cache);
        } else if (clazz.equals(app.model.Contract.class)) {
            app.model2.CheckinRealmProxy.insert(realm, (app.model.Contract) obj, cache);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            app.model2.BoatRealmProxy.insertOrUpdate(realm, (app.model.BookingDetails) obj, cache);
        } else if (clazz.equals(app.model.Contact.class)) {
            app.model2.ExtraRealmProxy.insertOrUpdate(realm, (app.model.Contact) obj, cache);
        } else if (clazz.equals(app.model.Invoice.class)) {
            app.model2.BaseRealmProxy.insertOrUpdate(realm, (app.model.Invoice) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The caller supplies the class, so no superclass step is needed. A JSONException raised
        // while a proxy reads the object is declared here, not caught, and passes straight to the
        // caller.
        checkClass(clazz);

        if (clazz.equals(app.model.Waypoint.class)) {
            // The update flag is passed through as given, and the proxy's result is cast to E at
            // run time.
            return clazz.cast(app.model2.PortRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.model.Reservation.class)) {
            return clazz.cast(app.model2.AreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.model.Contract.class)) {
            return clazz.cast(app.model2.CheckinRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            return clazz.cast(app.model2.BoatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.model.Contact.class)) {
            return clazz.cast(app.model2.ExtraRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        } else if (clazz.equals(app.model.Invoice.class)) {
            return clazz.cast(app.model2.BaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true, independent of the model classes and of any state in this
        // mediator.
        return true;
    }
}
