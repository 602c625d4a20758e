package app.files.channel;

import java.util.ArrayList;

/** A reply waiting on a task: its type, the values gathered and its channel. */
public final class PendingReply {
    public final int type;
    public final ArrayList values;
    public final reply.MethodResult channel;

    public PendingReply(int type, ArrayList values, reply.MethodResult channel) {
        this.type = type;
        this.values = values;
        this.channel = channel;
    }

    /** Replies [exception class name, message, null]. */
    public void fail(Exception exception) {
        channel.error(exception.getClass().getName(), exception.getMessage(), null);
    }
}
