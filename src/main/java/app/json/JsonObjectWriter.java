/*
 * Serializes a value tree to JSON through Android's JsonWriter, choosing the form by runtime type
 * in write. Maps become objects keyed by String.valueOf of each key, and iterables become arrays,
 * both by recursing into write. Numbers and booleans are written as native JSON values, and any
 * other object as its toString text. Call write for the value, then finish to push the buffered
 * text to the Writer.
 */
package app.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes a value as JSON: numbers, booleans and strings as themselves, maps as objects, iterables
 * as arrays, anything else as its string form.
 */
public final class JsonObjectWriter {
    public final JsonWriter jsonWriter;
    private final boolean skipNulls;

    public JsonObjectWriter(Writer writer, Map<Class<?>, Object> encoderMap, Map<Class<?>, Object> valueEncoderMap,
            Object defaultEncoder, boolean skipNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.skipNulls = skipNulls;
    }

    public JsonObjectWriter write(Object value) throws IOException {
        // Null has to be handled first, because the final branch calls toString on the value.
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // With skipNulls, a null entry writes neither name nor value; without it, an entry
                // a→null comes out as "a":null.
                if (entry.getValue() == null && skipNulls) {
                    continue;
                }
                // Keys of any type become strings, so an Integer key 1 is written as "1" and a
                // null key as "null".
                jsonWriter.name(String.valueOf(entry.getKey()));
                write(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(item);
            }
            jsonWriter.endArray();
        } else {
            jsonWriter.value(value.toString());
        }
        return this;
    }

    /**
     * Flushes without closing, so the caller still owns the Writer.
     */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
