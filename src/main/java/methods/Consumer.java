package methods;

/** Takes the reply message that goes back to the caller. */
public interface Consumer {
    void handleReply(Object reply);
}
