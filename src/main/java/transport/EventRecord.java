package transport;

/** A transport whose events wait in the store. */
public final class EventRecord {
    public final String transportName;

    public EventRecord(String transportName) {
        this.transportName = transportName;
    }
}
