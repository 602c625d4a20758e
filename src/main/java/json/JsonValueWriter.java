/*
 * Serializes values to JSON through android.util.JsonWriter, recursing into maps and collections.
 * Classes outside the built-in set go to the objectEncoders or valueEncoders map or to the
 * fallback. Encoders write back through this same instance via add and write.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/** Writes JSON: String, Number, Boolean, Map and Collection itself, other classes through the encoders. */
public final class JsonValueWriter {
    public final Writer writer;
    private final JsonWriter json;
    private final Map<Class<?>, Encoder> objectEncoders;
    private final Map<Class<?>, Encoder> valueEncoders;
    private final Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * The built-in checks come first, so an encoder registered for a String, Number, Boolean, Map
     * or Collection class is never consulted.
     */
    public JsonValueWriter write(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys pass through String.valueOf, so a null key is written as "null"; values go
                // through add, so null map values are dropped when ignoreNullValues is set.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                // Elements go through write rather than add, so a null element is written as JSON
                // null even when ignoreNullValues is set.
                write(item);
            }
            json.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            json.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            json.endObject();
        } else {
            // A value encoder must write exactly one JSON value, for example a Base64 string; an
            // unknown class gets the fallback encoder.
            valueEncoders.getOrDefault(value.getClass(), fallbackEncoder).encode(value, this);
        }
        return this;
    }

    public JsonValueWriter add(String name, Object value) throws IOException {
        // Nulls are skipped only here, name and all, which keeps a dangling name out of the
        // object.
        if (value != null || !ignoreNullValues) {
            json.name(name);
            write(value);
        }
        return this;
    }

    /**
     * Flushes the JsonWriter into the underlying writer without closing either one.
     */
    public void finish() throws IOException {
        json.flush();
    }
}
