// Sentry stand-in (stubs/).
package io.sentry;

import java.util.UUID;

public final class PropagationContext {
    /**
     * A dashed UUID string here, unlike Sentry's PropagationContext, whose trace id is a SentryId.
     */
    public final String traceId = UUID.randomUUID().toString();
}
