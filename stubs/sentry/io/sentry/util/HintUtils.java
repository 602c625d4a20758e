// Sentry stand-in (stubs/).
package io.sentry.util;

import io.sentry.ILogger;

public final class HintUtils {
    public interface SentryHintFallback {
        void accept(Object value, Class clazz);
    }

    public interface SentryNullableConsumer {
        void accept(Object value);
    }

    /** Logs that the value is not of that class. */
    public static void a(ILogger logger, Object value, Class clazz) {
        logger.log("%s is not %s", value == null ? "null" : value.getClass().getCanonicalName(), clazz.getCanonicalName());
    }

    /** Hands the value on. */
    public static void b(SentryNullableConsumer consumer, Object value, Class clazz) {
        consumer.accept(value);
    }
}
