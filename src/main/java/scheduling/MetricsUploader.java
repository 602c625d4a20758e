package scheduling;

/** Hands every transport with stored events to the scheduler. */
public final class MetricsUploader {
    public final store.EventStore store;
    public final AlarmScheduler scheduler;

    public MetricsUploader(store.EventStore store, AlarmScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
