// Sentry stand-in (stubs/).
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.PropagationContext;

public final class TracingUtils {
    /** Starts a new trace on the scope. */
    public static void b(IScope scope, PropagationContext previous) {
        scope.setPropagationContext(new PropagationContext());
    }

    /** Sets the given context on the scope. */
    public static void c(IScope scope, PropagationContext propagationContext) {
        scope.setPropagationContext(propagationContext);
    }
}
