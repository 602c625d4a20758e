package io.sentry;

/** Sentry stand-in (stubs/). */
public interface ScopeCallback {
    void run(IScope scope);
}
