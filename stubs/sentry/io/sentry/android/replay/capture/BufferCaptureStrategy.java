// Sentry stand-in (stubs/).
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public final class BufferCaptureStrategy {
    public final String currentReplayId;

    /**
     * Takes only a replay id, unlike Sentry's strategy, whose constructor takes SentryOptions
     * among others.
     */
    public BufferCaptureStrategy(String currentReplayId) {
        this.currentReplayId = currentReplayId;
    }

    public static void c(BufferCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
