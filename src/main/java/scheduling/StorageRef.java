package scheduling;

/** The store whose drop counts are cleared after a metrics upload. */
public final class StorageRef {
    public final store.MetricsStore store;

    public StorageRef(store.MetricsStore store) {
        this.store = store;
    }
}
