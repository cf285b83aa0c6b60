// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's small helpers for nulls, bundles and event attributes.
package io.selvedex.sdk.utils;

import android.os.Bundle;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {
    /** PREFIX writes an attribute's value as "type:value" (string:, long:, double:, boolean:). */
    public enum FixType { PREFIX }

    public static boolean isNull(Object o) { return o == null; }

    public static boolean notNull(Object o) { return o != null; }

    public static boolean isNullOrEmpty(String s) { return s == null || s.isEmpty(); }

    public static boolean isNullOrEmpty(Map<?, ?> m) { return m == null || m.isEmpty(); }

    public static Object replaceWithJSONNull(Object o) { return o == null ? JSONObject.NULL : o; }

    public static Bundle convertToBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        return bundle;
    }

    /** Keeps the first max keys of the object (null stays null). */
    public static JSONObject truncate(JSONObject json, int max) {
        if (json == null || json.length() <= max) return json;
        JSONObject out = new JSONObject();
        Iterator<String> keys = json.keys();
        try {
            for (int i = 0; i < max && keys.hasNext(); i++) {
                String key = keys.next();
                out.put(key, json.get(key));
            }
        } catch (JSONException e) {
            return json;
        }
        return out;
    }

    public static JSONObject parseValueWithDataType(JSONObject json, FixType type) {
        JSONObject out = new JSONObject();
        if (json == null) return out;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = json.opt(key);
            try {
                out.put(key, v instanceof String ? "string:" + v
                        : v instanceof Integer || v instanceof Long ? "long:" + v
                        : v instanceof Number ? "double:" + v
                        : v instanceof Boolean ? "boolean:" + v : v);
            } catch (JSONException ignored) {
            }
        }
        return out;
    }
}
