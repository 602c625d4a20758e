/*
 * Lists every transport that has at least one stored event, as EventRecords, from one query on the
 * events table.
 */
package functions;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

import store.SqlStorage;
import transport.EventRecord;

/** Kind 2, the only one here: an EventRecord for each transport with stored events. */
public final class QueryFunction implements Function<SQLiteDatabase, Object> {
    private final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // DISTINCT gives one record per transport name however many events it has; no rows gives
        // an empty list, and useCursor closes the cursor even if reading fails.
        return SqlStorage.useCursor(db.rawQuery("SELECT DISTINCT transport_name FROM events", new String[0]), cursor -> {
            ArrayList<EventRecord> records = new ArrayList<>();
            while (cursor.moveToNext()) {
                records.add(new EventRecord(cursor.getString(0)));
            }
            return records;
        });
    }
}
