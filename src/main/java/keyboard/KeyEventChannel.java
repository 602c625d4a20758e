package keyboard;

/** The key event channel's sender: it keeps whether the framework handled the last key event. */
public final class KeyEventChannel {
    /** Null until an answer comes. */
    public Boolean handled;

    public void onHandled(boolean handled) {
        this.handled = handled;
    }
}
