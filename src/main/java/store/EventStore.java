package store;

/** The store that keeps the events waiting for upload. */
public interface EventStore {
}
