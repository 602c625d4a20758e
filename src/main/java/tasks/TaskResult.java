/*
 * Holds the outcome of a task that completes once, set by one thread and read by others.
 * Completion is guarded by a synchronized method, and readers check complete before using the
 * result or exception.
 */
package tasks;

/** A task that completes once, with a result or with an exception. */
public final class TaskResult {
    /**
     * Volatile and written last in complete, so a thread that reads it as true also sees the
     * result and exception stored before it.
     */
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        // A task completed with setResult(null) still counts as successful, because only an
        // exception makes this false.
        return complete && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private synchronized void complete(Object result, Exception exception) {
        // A second completion throws, whichever setter made the first one.
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }
}
