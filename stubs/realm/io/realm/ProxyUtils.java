// Stand-in for Realm's io.realm.ProxyUtils: fills a value list from a JSON array field.
package io.realm;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProxyUtils {
    /** A missing field leaves the list alone; null or an array replaces its content. */
    @SuppressWarnings("unchecked")
    public static <E> void setRealmListWithJsonObject(RealmList<E> realmList, JSONObject jsonObject, String fieldName) throws JSONException {
        if (!jsonObject.has(fieldName)) {
            return;
        }
        realmList.clear();
        if (jsonObject.isNull(fieldName)) {
            return;
        }
        JSONArray array = jsonObject.getJSONArray(fieldName);
        for (int i = 0; i < array.length(); i++) {
            Object value = array.isNull(i) ? null : array.get(i);
            if (value instanceof Number && realmList.clazz == Double.class) {
                value = ((Number) value).doubleValue();
            } else if (value instanceof Number && realmList.clazz == Long.class) {
                value = ((Number) value).longValue();
            } else if (value != null && realmList.clazz == Date.class) {
                value = value instanceof Number ? new Date(((Number) value).longValue())
                        : io.realm.internal.android.JsonUtils.stringToDate(value.toString());
            }
            realmList.add((E) value);
        }
    }
}
