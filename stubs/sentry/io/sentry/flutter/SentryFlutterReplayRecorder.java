// Sentry stand-in (stubs/).
package io.sentry.flutter;

import io.sentry.IScope;

public final class SentryFlutterReplayRecorder {
    public static void a(internal.ReplayRecorder recorder, IScope scope) {
        recorder.replayId = scope.getReplayId();
    }
}
