// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): one DataRegistry entry (value kept as text, typed by its key).
package io.selvedex.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigItem {
    public static class DataTypeMismatchException extends Exception {}

    public final ConfigKey key;
    public final String value;
    public final int priority;
    public final String provider;
    public final boolean persistence;
    public final DataType type;

    public ConfigItem(ConfigKey key, Object value, int priority, String provider, boolean persistence) {
        this.key = key;
        this.value = value == null ? null : String.valueOf(value);
        this.priority = priority;
        this.provider = provider;
        this.persistence = persistence;
        this.type = key == null ? null : key.type;
    }

    public String asString() { return value; }

    public long asLong() { return Long.parseLong(value); }

    public JSONObject getJson() throws JSONException {
        return new JSONObject().put("key", key.code()).put("src_value", value).put("provider", provider)
                .put("priority", priority).put("is_persistence", persistence);
    }
}
