/*
 * Schedules a wake-up broadcast about 30 seconds out for a transport's upload. The intent carries
 * the attempt number as an extra.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import transport.EventRecord;

/** Wakes the upload of a transport's events with an AlarmManager alarm, the attempt in its intent. */
public final class AlarmScheduler {
    public static final String EXTRA_ATTEMPT = "attemptNumber";
    private static final long DELAY_MS = 30_000;
    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /** Leaves an alarm already pending for that transport alone, unless force. */
    public void schedule(EventRecord eventRecord, int attempt, boolean force) {
        // The transport name is put into the data URI because extras do not count when matching
        // PendingIntents; each transport therefore gets its own alarm, while the attempt number
        // does not tell two alarms apart.
        Intent intent = new Intent("com.example.document_direct.UPLOAD").setPackage(context.getPackageName())
                .setData(Uri.fromParts("transport", eventRecord.transportName, null)).putExtra(EXTRA_ATTEMPT, attempt);
        // FLAG_NO_CREATE only looks up a matching PendingIntent and returns null when none exists,
        // so a non-null result means an alarm is already pending.
        if (!force && PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        // FLAG_UPDATE_CURRENT puts the new attempt extra into an existing PendingIntent, and set()
        // with the same PendingIntent replaces the earlier alarm; ELAPSED_REALTIME_WAKEUP wakes
        // the device when the delay ends.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + DELAY_MS, pendingIntent);
    }
}
