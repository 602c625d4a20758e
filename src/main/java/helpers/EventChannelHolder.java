package helpers;

import tasks.TaskResult;

/** Holds the task that completes when the event channel is done. */
public final class EventChannelHolder {
    public final TaskResult completion = new TaskResult();
}
