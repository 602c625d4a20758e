package methods;

import org.json.JSONObject;

/** One call on a method channel: the method's name and its named arguments. */
public final class MethodCall {
    public final String method;
    private final JSONObject arguments;

    public MethodCall(String method, JSONObject arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments.isNull(key) ? null : arguments.opt(key);
    }
}
