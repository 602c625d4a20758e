package io.sentry;

/** Sentry stand-in (stubs/). */
public interface ILogger {
    void log(String message, Object... args);
}
