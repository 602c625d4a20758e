package metrics;

import java.util.List;

/** The dropped-event metrics: per log source the drop counts by reason, over a time window. */
public final class Metrics {
    /** {start, end} in ms: from the last metrics upload to now. */
    public final long[] window;
    /** One entry per log source: the source -> its counts by DropReason. */
    public final List sourceMetrics;

    public Metrics(helpers.ResultHolder parts) {
        this.window = parts.window;
        this.sourceMetrics = parts.sourceMetrics;
    }
}
