// Sentry stand-in (stubs/).
package io.sentry;

/**
 * Four members here, unlike Sentry's IScope, which declares many more.
 */
public interface IScope {
    void setPropagationContext(PropagationContext propagationContext);

    void setTransaction(String transaction);

    void setReplayId(String replayId);

    String getReplayId();
}
