package store;

/** The store the dropped-event metrics are read from and cleared in. */
public interface MetricsStore {
}
