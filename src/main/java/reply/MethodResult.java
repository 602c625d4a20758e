package reply;

import java.util.Arrays;
import java.util.Collections;

import methods.Consumer;
import methods.Result;

/** Hands the consumer success as [result], an error as [code, message, details], no such method as null. */
public final class MethodResult implements Result {
    private final Consumer consumer;

    public MethodResult(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void success(Object result) {
        consumer.handleReply(Collections.singletonList(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        consumer.handleReply(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        consumer.handleReply(null);
    }

    /** Sends a reply message as it is. */
    public void reply(Object message) {
        consumer.handleReply(message);
    }
}
