// Sentry stand-in (stubs/).
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
