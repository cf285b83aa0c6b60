/*
 * Immutable holder of JSON writing settings. The constructor stores each argument as given, with
 * no copies of the maps, so later changes to a passed map show through these fields.
 */
package app.json;

import java.util.Map;

/** How values are written as JSON: encoders by type, the fallback encoder and whether nulls are skipped. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, Object> encoderMap;
    public final Map<Class<?>, Object> valueEncoderMap;
    public final Object defaultEncoder;
    public final boolean skipNulls;

    public JsonEncoderConfig(Map<Class<?>, Object> encoderMap, Map<Class<?>, Object> valueEncoderMap, Object defaultEncoder, boolean skipNulls) {
        this.encoderMap = encoderMap;
        this.valueEncoderMap = valueEncoderMap;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }
}
