/*
 * Turns log_event_dropped rows into metrics.Metrics. Each row is grouped by log source into an
 * EnumMap of reason to count. The time window then runs from the stored last upload time to
 * storage.clock now.
 */
package queries;

import android.database.Cursor;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import helpers.ResultHolder;
import metrics.DropReason;
import metrics.Metrics;
import store.SqlStorage;

/** Kind 3, the only one here: log_event_dropped rows into metrics.Metrics. */
public final class CursorCallback implements Function<Cursor, Object> {
    private final SqlStorage storage;
    private final Map<String, Map<DropReason, Long>> counts;
    private final ResultHolder parts;
    private final int kind;

    public CursorCallback(SqlStorage storage, Map<String, Map<DropReason, Long>> counts, ResultHolder parts, int kind) {
        this.storage = storage;
        this.counts = counts;
        this.parts = parts;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        // Columns are read by position: 0 is the log source, 1 is the reason ordinal, 2 is the
        // dropped count, so the query feeding this cursor must select them in that order.
        while (cursor.moveToNext()) {
            // Reasons are stored by ordinal, so an ordinal outside DropReason.values() throws
            // ArrayIndexOutOfBoundsException; a repeated source and reason pair keeps the later
            // row's count.
            counts.computeIfAbsent(cursor.getString(0), source -> new EnumMap<>(DropReason.class))
                    .put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        // parts.sourceMetrics must already be a list; it receives one Map.Entry per source after
        // all rows are grouped.
        parts.sourceMetrics.addAll(counts.entrySet());
        // An empty global_log_event_state table makes the window start at 0.
        long lastUpload = SqlStorage.useCursor(
                storage.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                state -> state.moveToFirst() ? state.getLong(0) : 0L);
        // Example: last upload 1000 and a clock reading of 5000 give a window of {1000, 5000}.
        parts.window = new long[] {lastUpload, storage.clock.getTime()};
        return new Metrics(parts);
    }
}
