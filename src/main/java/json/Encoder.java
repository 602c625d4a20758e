package json;

import java.io.IOException;

/** Writes one value through the writer: an object encoder its fields, a value encoder the value. */
public interface Encoder {
    void encode(Object value, JsonValueWriter writer) throws IOException;
}
