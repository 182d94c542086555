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
     * The shared, read-only set of the six model classes this mediator serves, sized for six
     * entries. Every class added here needs a branch in each dispatch method below. Otherwise
     * calls for it reach the final else and throw.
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
        // A new map is built per call. Its keys must be exactly the classes in MODEL_CLASSES, each
        // paired with the schema info of its proxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        map.put(app.model.Waypoint.class, app.model2.Ba.B);
        map.put(app.model.Reservation.class, e.b.ra.v);
        map.put(app.model.Contract.class, e.b.xa.m);
        map.put(app.model.BookingDetails.class, e.b.va.ba);
        map.put(app.model.Contact.class, e.b.za.h);
        map.put(app.model.Invoice.class, e.b.ta.q);
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, so callers that try to add or remove get
        // UnsupportedOperationException.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The returned names are not the Java names: Waypoint reports "Port", BookingDetails
        // "Boat" and Invoice "Base". Renaming a Java class leaves its reported name as it is
        // unless this string changes too.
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
    public void b(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Proxies subclass their model class, so getSuperclass recovers the model class, while a
        // plain instance uses its own class. A null obj fails with NullPointerException before any
        // branch runs.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        // No checkClass runs first here, so a class outside MODEL_CLASSES is caught only by the
        // final else.
        if (clazz.equals(app.model.Waypoint.class)) {
            app.model2.Ba.b(realm, (app.model.Waypoint) obj, cache);
        } else if (clazz.equals(app.model.Reservation.class)) {
            e.b.ra.b(realm, (app.model.Reservation) obj, cache);
        } else if (clazz.equals(app.model.Contract.class)) {
            e.b.xa.b(realm, (app.model.Contract) obj, cache);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            e.b.va.b(realm, (app.model.BookingDetails) obj, cache);
        } else if (clazz.equals(app.model.Contact.class)) {
            e.b.za.b(realm, (app.model.Contact) obj, cache);
        } else if (clazz.equals(app.model.Invoice.class)) {
            e.b.ta.b(realm, (app.model.Invoice) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(app.model.Waypoint.class)) {
            return app.model2.Ba.a(schemaInfo);
        } else if (clazz.equals(app.model.Reservation.class)) {
            return e.b.ra.a(schemaInfo);
        } else if (clazz.equals(app.model.Contract.class)) {
            return e.b.xa.a(schemaInfo);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            return e.b.va.a(schemaInfo);
        } else if (clazz.equals(app.model.Contact.class)) {
            return e.b.za.a(schemaInfo);
        } else if (clazz.equals(app.model.Invoice.class)) {
            return e.b.ta.a(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is set before the proxy constructor runs and is cleared in finally. The
        // values passed in are therefore not left set after a return or after a throw from the
        // cast, checkClass or the unlisted-class branch.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.b.get();
        try {
            // A baseRealm that is not a BaseRealm fails this cast with ClassCastException. It is
            // still inside the try, so the clear runs.
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.model.Waypoint.class)) {
                return clazz.cast(new app.model2.Ba());
            } else if (clazz.equals(app.model.Reservation.class)) {
                return clazz.cast(new e.b.ra());
            } else if (clazz.equals(app.model.Contract.class)) {
                return clazz.cast(new e.b.xa());
            } else if (clazz.equals(app.model.BookingDetails.class)) {
                return clazz.cast(new e.b.va());
            } else if (clazz.equals(app.model.Contact.class)) {
                return clazz.cast(new e.b.za());
            } else if (clazz.equals(app.model.Invoice.class)) {
                return clazz.cast(new e.b.ta());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            contextData.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> options) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // In every branch, schema.a() runs before schema.f is read. The column info is cast to the
        // matching proxy's a_2 type, which throws ClassCastException if the registered info is of
        // another type.
        if (clazz.equals(app.model.Waypoint.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(app.model2.Ba.a(realm, (app.model2.Ba.a_2) schema.f.a(app.model.Waypoint.class), (app.model.Waypoint) obj, update, cache, options));
        } else if (clazz.equals(app.model.Reservation.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.ra.a(realm, (e.b.ra.a_2) schema.f.a(app.model.Reservation.class), (app.model.Reservation) obj, update, cache, options));
        } else if (clazz.equals(app.model.Contract.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.xa.a(realm, (e.b.xa.a_2) schema.f.a(app.model.Contract.class), (app.model.Contract) obj, update, cache, options));
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.va.a(realm, (e.b.va.a_2) schema.f.a(app.model.BookingDetails.class), (app.model.BookingDetails) obj, update, cache, options));
        } else if (clazz.equals(app.model.Contact.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.za.a(realm, (e.b.za.a_2) schema.f.a(app.model.Contact.class), (app.model.Contact) obj, update, cache, options));
        } else if (clazz.equals(app.model.Invoice.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.ta.a(realm, (e.b.ta.a_2) schema.f.a(app.model.Invoice.class), (app.model.Invoice) obj, update, cache, options));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void a(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the class as b does and passes the caller's cache through untouched.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.model.Waypoint.class)) {
            app.model2.Ba.a(realm, (app.model.Waypoint) obj, cache);
        } else if (clazz.equals(app.model.Reservation.class)) {
            e.b.ra.a(realm, (app.model.Reservation) obj, cache);
        } else if (clazz.equals(app.model.Contract.class)) {
            e.b.xa.a(realm, (app.model.Contract) obj, cache);
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            e.b.va.a(realm, (app.model.BookingDetails) obj, cache);
        } else if (clazz.equals(app.model.Contact.class)) {
            e.b.za.a(realm, (app.model.Contact) obj, cache);
        } else if (clazz.equals(app.model.Invoice.class)) {
            e.b.ta.a(realm, (app.model.Invoice) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // The update flag reaches the JSON method of every class except Contact.
        if (clazz.equals(app.model.Waypoint.class)) {
            return clazz.cast(app.model2.Ba.a(realm, json, update));
        } else if (clazz.equals(app.model.Reservation.class)) {
            return clazz.cast(e.b.ra.a(realm, json, update));
        } else if (clazz.equals(app.model.Contract.class)) {
            return clazz.cast(e.b.xa.a(realm, json, update));
        } else if (clazz.equals(app.model.BookingDetails.class)) {
            return clazz.cast(e.b.va.a(realm, json, update));
        } else if (clazz.equals(app.model.Contact.class)) {
            // The JSON method for Contact takes no update flag, so update has no effect for this
            // class.
            return clazz.cast(e.b.za.a(realm, json));
        } else if (clazz.equals(app.model.Invoice.class)) {
            return clazz.cast(e.b.ta.a(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
