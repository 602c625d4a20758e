package helpers;

import java.util.ArrayList;

/** The parts of metrics.Metrics while they are gathered. */
public final class ResultHolder {
    public long[] window;
    public ArrayList sourceMetrics;
    public Object globalMetrics;
    public String namespace;
}
