/*
 * Tests the event store's ageing and drop bookkeeping through DispatchAdapter kinds. The tests
 * expect kind 3 to delete old events and return how many went, kind 2 to return Metrics, kind 4 to
 * clear the drop counts and stamp the upload time, and kind 5 to leave one alarm per transport.
 * Each test starts from five events stored while the shared clock reads 100000 ms, then moves the
 * clock to 1000000 ms.
 */
package app.files.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import metrics.*;
import scheduling.*;
import store.SqlStorage;
import transport.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-element array, so the clock lambda handed to SqlStorage sees every later write to
     * now[0].
     */
    private final long[] now = {100_000};
    private SqlStorage storage;
    private SQLiteDatabase db;

    @Before
    public void fill() {
        storage = new SqlStorage(context, null, () -> now[0], new SqlStorage.Config(600_000));
        db = storage.getDatabase();
        for (Object[] event : new Object[][] {{"a", 100_000}, {"a", 300_000}, {"a", 900_000}, {"b", 200_000}, {"b", 950_000}}) {
            db.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", event);
        }
        // With the 600000 ms age these tests assume, events before 400000 ms are now old: 100000,
        // 200000 and 300000, so three of the five.
        now[0] = 1_000_000;
    }

    private String column(String sql) {
        return DatabaseUtils.stringForQuery(db, sql, null);
    }

    private Object run(int kind, Object target) {
        return new DispatchAdapter(kind, target).executeTask();
    }

    @Test
    public void oldEventsAreDeletedAndCountedAsDroppedPerTransport() {
        // Five earlier drops for a, plus its two aged events, give the expected 7; b's one aged
        // event gives 1.
        storage.recordDropped(5, DropReason.MESSAGE_TOO_OLD, "a");
        assertEquals(3, run(3, storage));
        assertEquals("900000 950000", column("SELECT group_concat(timestamp_ms, ' ') FROM events"));
        Metrics metrics = (Metrics) run(2, storage);
        assertEquals("[a={MESSAGE_TOO_OLD=7}, b={MESSAGE_TOO_OLD=1}]", metrics.sourceMetrics.toString());
        assertEquals(List.of(100_000L, 1_000_000L), List.of(metrics.window[0], metrics.window[1]));
    }

    @Test
    public void nothingOldEnoughDeletesNothing() {
        // The cutoff becomes 500000 - 600000, which is below every timestamp, so nothing is aged.
        now[0] = 500_000;
        assertEquals(0, run(3, storage));
        // No aged events also means no drop rows: all 5 events stay and log_event_dropped is
        // empty.
        assertEquals("5 0", column("SELECT (SELECT count(*) FROM events) || ' ' || count(*) FROM log_event_dropped"));
    }

    @Test
    public void clearingTheMetricsStampsTheUploadTime() {
        run(3, storage);
        // Kind 4 takes a StorageRef around the storage. The expected stamp equals the clock,
        // 1000000, and the rows written by kind 3 are gone.
        run(4, new StorageRef(storage));
        assertEquals("1000000 0", column("SELECT last_metrics_upload_ms || ' ' || (SELECT count(*) FROM log_event_dropped) FROM global_log_event_state"));
    }

    @Test
    public void eachTransportGetsOneAlarmAndAPendingOneIsLeftAlone() {
        AlarmScheduler scheduler = new AlarmScheduler(context);
        run(5, new MetricsUploader(storage, scheduler));
        // Scheduling a again with false keeps its pending attempt-1 alarm; with true, the alarm is
        // replaced by attempt 3.
        scheduler.schedule(new EventRecord("a"), 2, false);
        assertEquals(List.of("transport:a 1", "transport:b 1"), alarms());
        scheduler.schedule(new EventRecord("a"), 3, true);
        assertEquals(List.of("transport:a 3", "transport:b 1"), alarms());
    }

    private List<String> alarms() {
        // Each alarm becomes its intent's data URI and attempt extra, sorted so that scheduling
        // order does not matter.
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .map(intent -> intent.getData() + " " + intent.getIntExtra(AlarmScheduler.EXTRA_ATTEMPT, 0))
                .sorted().collect(Collectors.toList());
    }
}
