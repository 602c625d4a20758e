package app.files.channel;

import java.util.HashMap;

/** The channel table: channel name -> the handler registered for it. */
public final class Registry {
    public static final HashMap<String, components.Callback> entries = new HashMap<>();
}
