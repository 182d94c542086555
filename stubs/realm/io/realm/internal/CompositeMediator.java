// Stand-in for Realm's io.realm.internal.modules.CompositeMediator: joins the mediators of several
// modules into one.
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CompositeMediator extends RealmProxyMediator {
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators = new LinkedHashMap<>();

    public CompositeMediator(RealmProxyMediator... proxyMediators) {
        for (RealmProxyMediator mediator : proxyMediators) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                mediators.put(clazz, mediator);
            }
        }
    }

    private RealmProxyMediator mediator(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = mediators.get(originalClass(clazz));
        if (mediator == null) {
            throw getMissingProxyClassException(clazz);
        }
        return mediator;
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        for (RealmProxyMediator mediator : new LinkedHashSet<>(mediators.values())) {
            map.putAll(mediator.getExpectedObjectSchemaInfoMap());
        }
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return mediator(clazz).createColumnInfo(clazz, osSchemaInfo);
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        return mediator(clazz).getSimpleClassName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        return mediator(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return Collections.unmodifiableSet(mediators.keySet());
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return mediator(object.getClass()).copyOrUpdate(realm, object, update, cache, flags);
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        mediator(object.getClass()).insert(realm, object, cache);
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        mediator(object.getClass()).insertOrUpdate(realm, object, cache);
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        return mediator(clazz).createOrUpdateUsingJsonObject(clazz, realm, json, update);
    }

    @Override
    public boolean transformerApplied() {
        for (RealmProxyMediator mediator : mediators.values()) {
            if (!mediator.transformerApplied()) {
                return false;
            }
        }
        return true;
    }
}
