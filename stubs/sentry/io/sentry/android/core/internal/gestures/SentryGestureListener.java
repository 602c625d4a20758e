// Sentry stand-in (stubs/).
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;

public final class SentryGestureListener {
    public final String transactionName;

    /**
     * Takes only a transaction name, unlike Sentry's listener, which is built from an activity and
     * options.
     */
    public SentryGestureListener(String transactionName) {
        this.transactionName = transactionName;
    }

    public static void c(SentryGestureListener listener, IScope scope) {
        scope.setTransaction(listener.transactionName);
    }
}
