// Sentry stand-in (stubs/).
package io.sentry;

public interface ILogger {
    void log(String message, Object... args);
}
