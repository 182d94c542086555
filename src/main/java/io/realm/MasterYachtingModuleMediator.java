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
     * The shared, read-only set of the six model classes for this module. Each entry needs a
     * branch in every dispatch method below. An entry without one reaches the final else and
     * throws.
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
        // A new map is built on every call, so changes by a caller do not carry over. Its keys
        // must match MODEL_CLASSES one for one.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        map.put(app.booking.model.Agent.class, e.b.ha.f);
        map.put(app.booking.model.CrewMember.class, e.b.na.n);
        map.put(app.booking.model.Contract.class, e.b.ja.Q);
        map.put(app.booking.model.Customer.class, e.b.fa.t);
        map.put(app.booking.model.Offer.class, e.b.pa.t);
        map.put(app.booking.model.Address2.class, e.b.la.e_4);
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable set instance on every call, and callers cannot change it.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The reported names do not follow the Java names: Agent is "ContractHistory", Customer is
        // "Address" and Address2 is "ContractTransfer", while CrewMember, Contract and Offer keep
        // their own names. Keep these strings as they are when renaming Java classes.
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
    public void b(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // For a proxy, the superclass is the model class; for a plain instance, its own class is
        // used. A null obj throws NullPointerException here.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        // There is no checkClass call before this chain, so an unlisted class is caught only by
        // the final else.
        if (clazz.equals(app.booking.model.Agent.class)) {
            e.b.ha.b(realm, (app.booking.model.Agent) obj, cache);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            e.b.na.b(realm, (app.booking.model.CrewMember) obj, cache);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            e.b.ja.b(realm, (app.booking.model.Contract) obj, cache);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            e.b.fa.b(realm, (app.booking.model.Customer) obj, cache);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            e.b.pa.b(realm, (app.booking.model.Offer) obj, cache);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            e.b.la.b(realm, (app.booking.model.Address2) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(app.booking.model.Agent.class)) {
            return e.b.ha.a(schemaInfo);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            return e.b.na.a(schemaInfo);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            return e.b.ja.a(schemaInfo);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            return e.b.fa.a(schemaInfo);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            return e.b.pa.a(schemaInfo);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            return e.b.la.a(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before the proxy is constructed. The finally block clears it even
        // if the BaseRealm cast, checkClass or the unlisted-class branch throws.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.b.get();
        try {
            // When baseRealm is not a BaseRealm, this cast throws ClassCastException inside the
            // try, so the clear still runs.
            contextData.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.booking.model.Agent.class)) {
                return clazz.cast(new e.b.ha());
            } else if (clazz.equals(app.booking.model.CrewMember.class)) {
                return clazz.cast(new e.b.na());
            } else if (clazz.equals(app.booking.model.Contract.class)) {
                return clazz.cast(new e.b.ja());
            } else if (clazz.equals(app.booking.model.Customer.class)) {
                return clazz.cast(new e.b.fa());
            } else if (clazz.equals(app.booking.model.Offer.class)) {
                return clazz.cast(new e.b.pa());
            } else if (clazz.equals(app.booking.model.Address2.class)) {
                return clazz.cast(new e.b.la());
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

        // schema.a() is called before schema.f is read in every branch. The info found for the
        // class is cast to that proxy's a_2 type, and mismatched info throws ClassCastException.
        if (clazz.equals(app.booking.model.Agent.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.ha.a(realm, (e.b.ha.a_2) schema.f.a(app.booking.model.Agent.class), (app.booking.model.Agent) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.na.a(realm, (e.b.na.a_2) schema.f.a(app.booking.model.CrewMember.class), (app.booking.model.CrewMember) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.ja.a(realm, (e.b.ja.a_2) schema.f.a(app.booking.model.Contract.class), (app.booking.model.Contract) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.fa.a(realm, (e.b.fa.a_2) schema.f.a(app.booking.model.Customer.class), (app.booking.model.Customer) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.pa.a(realm, (e.b.pa.a_2) schema.f.a(app.booking.model.Offer.class), (app.booking.model.Offer) obj, update, cache, options));
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            RealmSchema schema = realm.k_3;
            schema.a();
            return clazz.cast(e.b.la.a(realm, (e.b.la.a_2) schema.f.a(app.booking.model.Address2.class), (app.booking.model.Address2) obj, update, cache, options));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void a(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Class resolution matches b, and the cache map goes to the per-class method as given.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(app.booking.model.Agent.class)) {
            e.b.ha.a(realm, (app.booking.model.Agent) obj, cache);
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            e.b.na.a(realm, (app.booking.model.CrewMember) obj, cache);
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            e.b.ja.a(realm, (app.booking.model.Contract) obj, cache);
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            e.b.fa.a(realm, (app.booking.model.Customer) obj, cache);
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            e.b.pa.a(realm, (app.booking.model.Offer) obj, cache);
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            e.b.la.a(realm, (app.booking.model.Address2) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // Agent and Address2 use a JSON method without the update flag, so update has no effect
        // for them. The other four classes receive it.
        if (clazz.equals(app.booking.model.Agent.class)) {
            return clazz.cast(e.b.ha.a(realm, json));
        } else if (clazz.equals(app.booking.model.CrewMember.class)) {
            return clazz.cast(e.b.na.a(realm, json, update));
        } else if (clazz.equals(app.booking.model.Contract.class)) {
            return clazz.cast(e.b.ja.a(realm, json, update));
        } else if (clazz.equals(app.booking.model.Customer.class)) {
            return clazz.cast(e.b.fa.a(realm, json, update));
        } else if (clazz.equals(app.booking.model.Offer.class)) {
            return clazz.cast(e.b.pa.a(realm, json, update));
        } else if (clazz.equals(app.booking.model.Address2.class)) {
            return clazz.cast(e.b.la.a(realm, json));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
