/*
 * Uses DispatchAdapter as Sentry scope callbacks and fallbacks and checks what each kind leaves
 * behind. Kinds 10 to 13 copy a transaction name or replay id between their target and the Scope,
 * and kind 0 is used both ways round.
 */
package io.sentry;

import static org.junit.Assert.*;

import app.files.channel.DispatchAdapter;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.*;
import io.sentry.util.HintUtils;

import java.util.*;

import org.junit.Test;

import internal.ReplayRecorder;

public class ScopeCallbacksTest {
    @Test
    public void eachKindLeavesItsMarkOnTheScope() {
        Scope scope = new Scope();
        new DispatchAdapter(10, new SentryGestureListener("ui.click")).run(scope);
        assertEquals("ui.click", scope.transaction);
        new DispatchAdapter(11, new BufferCaptureStrategy("buffer-1")).run(scope);
        assertEquals("buffer-1", scope.replayId);
        new DispatchAdapter(12, new SessionCaptureStrategy("session-2")).run(scope);
        // Kind 13 copies the replay id that kind 12 just set, so it must run after kind 12.
        ReplayRecorder recorder = new ReplayRecorder();
        new DispatchAdapter(13, recorder).run(scope);
        assertEquals("session-2", recorder.replayId);

        PropagationContext given = new PropagationContext();
        new DispatchAdapter(0, given).run(scope);
        assertSame(given, scope.propagationContext);
        // With the scope as target, accept replaces the given context with a new one instead of
        // setting it.
        new DispatchAdapter(0, scope).accept(given);
        assertNotSame(given, scope.propagationContext);
    }

    @Test
    public void theFallbackLogsOrHandsTheValueOn() {
        List<Object> seen = new ArrayList<>();
        // Integer 3 checked against String is logged through the format "%s is not %s".
        new DispatchAdapter(14, (ILogger) (message, args) -> seen.add(String.format(message, args))).accept(3, String.class);
        new DispatchAdapter(15, (HintUtils.SentryNullableConsumer) seen::add).accept("hint", String.class);
        assertEquals(List.of("java.lang.Integer is not java.lang.String", "hint"), seen);
    }
}
