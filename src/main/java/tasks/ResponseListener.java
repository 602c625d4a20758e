package tasks;

/** Called when a task has finished. */
public interface ResponseListener {
    void onResponse(TaskResult response);
}
