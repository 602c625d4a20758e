package methods;

/** Gives one component out of a container. */
public interface Provider {
    Object provide(container.Container container);
}
