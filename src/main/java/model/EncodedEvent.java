package model;

import java.util.List;
import java.util.Map;

/** An event batch: a log source and its events, each a name -> value map. */
public final class EncodedEvent {
    public final String logSource;
    public final List<Map<String, Object>> events;

    public EncodedEvent(String logSource, List<Map<String, Object>> events) {
        this.logSource = logSource;
        this.events = events;
    }
}
