/*
 * Tests DispatchAdapter through its reply, wake-lock, completion, cancellation, key-event and
 * provider paths. The kind number passed first selects each behaviour, and the second argument is
 * its target. Replies are caught by a MethodResult whose consumer stores each message in the reply
 * field.
 */
package app.files.channel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.PowerManager;

import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

import helpers.*;
import keyboard.KeyEventChannel;
import reply.MethodResult;
import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    /**
     * Holds the last message handed to the test's consumer and is overwritten by each respond
     * call.
     */
    private Object reply;

    /**
     * Wraps one gathered value, "gathered", with a reply type and a capturing channel, then
     * finishes the adapter with the given task.
     */
    private void respond(int kind, int type, TaskResult task) {
        new DispatchAdapter(kind, new PendingReply(type, new ArrayList<>(List.of("gathered")), new MethodResult(message -> reply = message))).onResponse(task);
    }

    private static TaskResult done(Object result) {
        TaskResult task = new TaskResult();
        task.setResult(result);
        return task;
    }

    @Test
    public void aFinishedTaskRepliesItsResultBeforeTheValuesAndAFailedOneItsException() {
        // With kind 0 the task's result "ignored" is absent: the reply is null followed by the
        // gathered value.
        respond(0, 0, done("ignored"));
        assertEquals(Arrays.asList(null, "gathered"), reply);
        ResultMessage message = new ResultMessage();
        // With kind 1 and type 3 or 4, the task's result comes first, followed by the gathered
        // values.
        respond(1, 3, done(message));
        assertEquals(List.of(message, "gathered"), reply);
        respond(1, 4, done(List.of(1)));
        assertEquals(List.of(List.of(1), "gathered"), reply);
        TaskResult failed = new TaskResult();
        failed.setException(new IllegalStateException("no route"));
        // A failed task replies with the error triple of exception class name, message and null.
        respond(1, 5, failed);
        assertEquals(Arrays.asList("java.lang.IllegalStateException", "no route", null), reply);
    }

    @Test
    public void finishingReleasesTheWakeLockCompletesTheTaskOrCancelsTheFuture() {
        Intent intent = new Intent("work");
        // acquire tags the intent with the wake lock's id; kind 7 must find that lock through the
        // intent and release it.
        IntentHelper.acquire(RuntimeEnvironment.getApplication(), intent);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        new DispatchAdapter(7, intent).onResponse(done(null));
        assertFalse(wakeLock.isHeld());

        EventChannelHolder holder = new EventChannelHolder();
        // Kind 8 completes the holder's task; kind 9 cancels the hour-long future before it runs.
        new DispatchAdapter(8, holder).onResponse(done(null));
        assertTrue(holder.completion.isComplete());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new DispatchAdapter(9, future).onResponse(done(null));
        assertTrue(future.isCancelled());
        executor.shutdown();
    }

    @Test
    public void theKeyEventAnswerReachesTheSenderAndMalformedOnesCountAsUnhandled() {
        KeyEventChannel sender = new KeyEventChannel();
        // The outer adapter wraps an inner adapter that holds the sender, so each reply must pass
        // through both to reach the sender.
        DispatchAdapter adapter = new DispatchAdapter(0, new DispatchAdapter(0, sender));
        adapter.handleReply(new JSONObject(Map.of("handled", true)));
        assertTrue(sender.handled);
        adapter.handleReply(new JSONObject());
        assertFalse(sender.handled);
        // Setting handled to true first shows that the null reply below resets it to false rather
        // than leaving it unchanged.
        sender.onHandled(true);
        adapter.handleReply(null);
        assertFalse(sender.handled);
    }

    @Test
    public void theProviderGivesBackItsTarget() {
        // Kind 6 returns the wrapped target unchanged from provide, whatever container is passed,
        // here null.
        assertSame(this, new DispatchAdapter(6, this).provide(null));
    }
}
