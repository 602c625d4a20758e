package methods;

/** The outcome of a method call: a result, an error or no such method. */
public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
