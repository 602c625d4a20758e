// Sentry stand-in (stubs/).
package io.sentry;

/**
 * Built without options here, unlike Sentry's Scope, whose constructor takes SentryOptions.
 */
public final class Scope implements IScope {
    public interface IWithPropagationContext {
        void accept(PropagationContext propagationContext);
    }

    public PropagationContext propagationContext;
    public String transaction;
    public String replayId;

    @Override
    public void setPropagationContext(PropagationContext propagationContext) {
        this.propagationContext = propagationContext;
    }

    @Override
    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    @Override
    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    @Override
    public String getReplayId() {
        return replayId;
    }
}
