package io.sentry;

import java.util.UUID;

/** Sentry stand-in (stubs/). */
public final class PropagationContext {
    public final String traceId = UUID.randomUUID().toString();
}
