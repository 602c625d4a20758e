package io.sentry;

/** Sentry stand-in (stubs/). */
public interface IScope {
    void setPropagationContext(PropagationContext propagationContext);

    void setTransaction(String transaction);

    void setReplayId(String replayId);

    String getReplayId();
}
