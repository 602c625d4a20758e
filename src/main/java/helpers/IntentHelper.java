package helpers;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/** Holds a partial wake lock for an intent while its work runs, and releases it when done. */
public final class IntentHelper {
    private static final String EXTRA_WAKE_LOCK_ID = "app.files.channel.wakelockid";
    private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    private static int nextId = 1;

    /** Acquires a partial wake lock and tags the intent with its id. */
    public static synchronized void acquire(Context context, Intent intent) {
        PowerManager.WakeLock wakeLock = context.getSystemService(PowerManager.class)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "document_direct:intent");
        wakeLock.acquire(60_000);
        intent.putExtra(EXTRA_WAKE_LOCK_ID, nextId);
        wakeLocks.put(nextId++, wakeLock);
    }

    public static synchronized void complete(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        PowerManager.WakeLock wakeLock = wakeLocks.get(id);
        if (wakeLock != null) {
            wakeLock.release();
            wakeLocks.remove(id);
        }
    }
}
