package components;

/** A handler on a method channel: it answers each call through the call's result. */
public interface Callback {
    void onMethodCall(methods.MethodCall methodCall, methods.Result result);
}
