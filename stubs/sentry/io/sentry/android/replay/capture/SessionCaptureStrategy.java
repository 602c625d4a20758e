// Sentry stand-in (stubs/).
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public final class SessionCaptureStrategy {
    public final String currentReplayId;

    /**
     * Takes only a replay id, unlike Sentry's session strategy, whose constructor takes
     * SentryOptions among others.
     */
    public SessionCaptureStrategy(String currentReplayId) {
        this.currentReplayId = currentReplayId;
    }

    public static void d(SessionCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
