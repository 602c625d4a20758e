/*
 * Keeps upload events, per-source drop counts and the last metrics upload time in one SQLite
 * database. It serves as both the event store and the metrics store. Callers reach the database
 * through getDatabase or runQuery, and close cursors with useCursor.
 */
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import metrics.DropReason;

/** The event store: events, drop counts per log source and reason, the last metrics upload. */
public final class SqlStorage extends SQLiteOpenHelper implements MetricsStore, EventStore {
    public interface Clock {
        long getTime();
    }

    public static final class Config {
        public final long maxAgeMs;

        public Config(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }

    public final Clock clock;
    public final Config config;

    /** A null name keeps the database in memory. */
    public SqlStorage(Context context, String name, Clock clock, Config config) {
        // Schema version 1 with the default cursor factory; onCreate runs only when the database
        // file is first created.
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        // The composite primary key keeps one row per log source and reason, which recordDropped
        // relies on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // The state table is seeded with the creation time, so the first metrics window starts
        // when the database was created.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the database on first use and hands back the same open instance
        // afterwards.
        return getWritableDatabase();
    }

    /** Adds count to the drops stored for that log source and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        // INSERT OR IGNORE makes sure a zero row exists, then UPDATE adds to it. Example: with no
        // row, count 3 gives 0 then 3, and a later count of 2 gives 5.
        getDatabase().execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
        getDatabase().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    /**
     * The cursor is closed in finally, so it is released even when the function throws; the
     * function's return value is passed through.
     */
    public static <T> T useCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Hands the writable database to the query function and returns its result.
     */
    public <T> T runQuery(Function<SQLiteDatabase, T> query) {
        return query.apply(getDatabase());
    }
}
