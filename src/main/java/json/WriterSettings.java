package json;

import java.util.HashMap;
import java.util.Map;

/** The encoders a JsonValueWriter writes other classes through, and whether it leaves nulls out. */
public final class WriterSettings {
    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public WriterSettings(Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
